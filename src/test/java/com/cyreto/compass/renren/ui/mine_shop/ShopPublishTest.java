/*
 * Drives the shop owner's publishing screens from start to finish as business 1. Each test opens
 * the list for one kind of content from the home tab's row group, then adds, edits and deletes an
 * entry through the real activities. Each step is checked twice: once against the list rows on
 * screen and once against the rows the in-memory store holds for business_id 1. The tests rely on
 * the seed data. Each list starts with exactly one row, and a new or edited entry shows at row 0
 * of both the list and the store table. Store reads hold its monitor, either by synchronized or by
 * going through read.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.renren.ui.mine_shop.publish.PublishAddAct;
import com.cyreto.compass.renren.ui.mine_shop.publish.PublishDetailAct;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopPublishTest extends ShopTestCase {

    /**
     * Logs in as the shop and taps tvTab4, then the row titled kind. It returns the
     * MineShopListAct that opens, but only after its adapter holds exactly rows items, so a
     * changed seed count fails here rather than later.
     */
    private MineShopListAct openList(String kind, int rows) {
        shopLogin();
        TabHomeShopActivity home = start(TabHomeShopActivity.class);
        click(home, R.id.tvTab4);
        tapRow(home.findViewById(R.id.commonRowGroup), kind);
        MineShopListAct list = next(MineShopListAct.class);
        waitFor("the shop's " + kind, () -> listSize(list) == rows);
        return list;
    }

    /**
     * Goes through listRow, which lays the list out first. A row below the 5000-pixel layout has
     * no view, and the findViewById call then throws.
     */
    private String rowText(Activity list, int i, int id) {
        return ((TextView) listRow(list, i).findViewById(id)).getText().toString();
    }

    /**
     * Treats the layout's last child as the add tile. The count is taken before the tap, so the
     * wait asks for exactly one more image: with 2 shown, it waits for 3.
     */
    private void addPicture(Activity a, int color) throws Exception {
        UploadImageLayout upload = a.findViewById(R.id.uploadImage);
        int before = upload.getImageList().size();
        click(upload.getChildAt(upload.getChildCount() - 1));
        pickPicture(a, color);
        waitFor("the picked picture", () -> upload.getImageList().size() == before + 1);
    }

    /**
     * Filters by business_id "1", the business that shopLogin saves. Only the lookup runs under
     * the lock; the returned list is read after the lock is released.
     */
    private List<JSONObject> rows(String table) {
        synchronized (store) {
            return store.rows(table, "business_id", "1");
        }
    }

    @Test
    public void anActivityIsAddedWithAPictureThenEditedAndDeleted() throws Exception {
        // The seeded activity is already approved, so the new one is told apart by its "审核中"
        // state.
        MineShopListAct list = openList("特价活动", 1);
        assertEquals("已通过", rowText(list, 0, R.id.tvState));
        click(list, R.id.znzNavRight);
        ActivityAddAct add = next(ActivityAddAct.class);
        type(add, R.id.etContent, "草莓买二送一");
        addPicture(add, Color.RED);
        click(add, R.id.tvSubmit);
        waitFor("the new activity in the list", () -> listSize(list) == 2);
        assertEquals("创建成功", toast());
        assertEquals("草莓买二送一", rowText(list, 0, R.id.tvTitle));
        assertEquals("审核中", rowText(list, 0, R.id.tvState));
        // The picture is stored as store.host + "/app/" + key; stripping that prefix must give a
        // key that store.uploads holds.
        String picture = rows("activities").get(0).getString("img_path");
        assertTrue(picture, read(() -> store.uploads.containsKey(picture.substring((store.host + "/app/").length()))));

        // Tapping an activity row opens the same ActivityAddAct, filled with the saved text.
        click(listRow(list, 0));
        ActivityAddAct edit = next(ActivityAddAct.class);
        assertEquals("草莓买二送一", text(edit, R.id.etContent));
        type(edit, R.id.etContent, "草莓买三送一");
        click(edit, R.id.tvSubmit);
        waitFor("the edited activity", () -> rowText(list, 0, R.id.tvTitle).equals("草莓买三送一"));
        // Editing only the text must leave img_path unchanged.
        assertEquals(picture, rows("activities").get(0).getString("img_path"));

        click(listRow(list, 0));
        ActivityAddAct delete = next(ActivityAddAct.class);
        click(delete, R.id.znzNavRight);
        confirm();
        waitFor("the list without it", () -> listSize(list) == 1);
        // After the delete, the only row left must be the seeded one.
        assertEquals("周末满100减20", rows("activities").get(0).getString("activity_name"));
        assertEquals(1, rows("activities").size());
    }

    @Test
    public void aJobIsAddedEditedAndDeleted() {
        MineShopListAct list = openList("招聘", 1);
        click(list, R.id.znzNavRight);
        JobAddAct add = next(JobAddAct.class);
        type(add, R.id.etName, "收银员");
        type(add, R.id.etPrice, "4000-5000");
        type(add, R.id.etContent, "早班，熟悉收银系统");
        click(add, R.id.tvSubmit);
        waitFor("the new job in the list", () -> listSize(list) == 2);
        // Row 0 is the new job, so its price is the one just typed.
        assertEquals("4000-5000", rowText(list, 0, R.id.tvPrice));

        click(listRow(list, 0));
        JobAddAct edit = next(JobAddAct.class);
        assertEquals("早班，熟悉收银系统", text(edit, R.id.etContent));
        type(edit, R.id.etPrice, "4500-5500");
        click(edit, R.id.tvSubmit);
        waitFor("the edited job", () -> rowText(list, 0, R.id.tvPrice).equals("4500-5500"));
        // Only the price was edited, so the name saved at creation must stay.
        assertEquals("收银员", rows("recruits").get(0).getString("recruit_name"));

        click(listRow(list, 0));
        JobAddAct delete = next(JobAddAct.class);
        click(delete, R.id.znzNavRight);
        confirm();
        waitFor("the list without it", () -> listSize(list) == 1);
        assertEquals("招聘店员", rowText(list, 0, R.id.tvTitle));
    }

    @Test
    public void aPostIsAddedWithPicturesShownEditedAndDeleted() throws Exception {
        // Posts are read from the "recruits" table, the same table the job test reads.
        MineShopListAct list = openList("企业发布", 1);
        click(list, R.id.znzNavRight);
        PublishAddAct add = next(PublishAddAct.class);
        type(add, R.id.etTitle, "周年店庆");
        type(add, R.id.etContent, "全场八折");
        addPicture(add, Color.RED);
        addPicture(add, Color.GREEN);
        click(add, R.id.tvSubmit);
        waitFor("the new post in the list", () -> listSize(list) == 2);
        assertEquals(2, rows("recruits").get(0).getJSONArray("picture_list").size());

        // Tapping a post row opens the read-only PublishDetailAct; editing goes through the row's
        // llEdit instead.
        click(listRow(list, 0));
        PublishDetailAct detail = next(PublishDetailAct.class);
        waitFor("the post", () -> "周年店庆".equals(text(detail, R.id.tvTitle)));
        assertEquals("鲜果小铺", text(detail, R.id.tvName));
        // The detail's rvRecycler shows one item per picture, 2 here.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvRecycler)).getAdapter().getItemCount());

        click(listRow(list, 0).findViewById(R.id.llEdit));
        PublishAddAct edit = next(PublishAddAct.class);
        UploadImageLayout pictures = edit.findViewById(R.id.uploadImage);
        // Waits until the 2 saved pictures have loaded before adding another. Otherwise addPicture
        // would count 0 before and wait for only 1.
        waitFor("the post's pictures", () -> pictures.getImageList().size() == 2);
        addPicture(edit, Color.BLUE);
        type(edit, R.id.etContent, "全场七折");
        click(edit, R.id.tvSubmit);
        waitFor("the edited post", () -> rowText(list, 0, R.id.tvContent).equals("全场七折"));
        // The 2 kept pictures plus the new blue one give 3.
        assertEquals(3, rows("recruits").get(0).getJSONArray("picture_list").size());

        click(listRow(list, 0).findViewById(R.id.llEdit));
        PublishAddAct delete = next(PublishAddAct.class);
        click(delete, R.id.znzNavRight);
        confirm();
        waitFor("the list without it", () -> listSize(list) == 1);
        assertEquals("新店开业 全场九折", rowText(list, 0, R.id.tvTitle));
    }

    @Test
    public void aPictureRemovedWhileEditingAPostStaysRemoved() throws Exception {
        MineShopListAct list = openList("企业发布", 1);
        // The test takes this seeded post to be recruit_id 2, holding two pictures.
        click(listRow(list, 0).findViewById(R.id.llEdit));
        PublishAddAct edit = next(PublishAddAct.class);
        UploadImageLayout pictures = edit.findViewById(R.id.uploadImage);
        waitFor("the post's pictures", () -> pictures.getImageList().size() == 2);
        // Child 1 of the first picture tile is tapped as its remove control.
        click(((ViewGroup) pictures.getChildAt(0)).getChildAt(1));
        addPicture(edit, Color.BLUE);
        click(edit, R.id.tvSubmit);
        // The content is unchanged, so the list text can't signal the save; the test waits for the
        // edit screen to finish instead.
        waitFor("the edited post", edit::isFinishing);
        JSONArray kept = read(() -> store.row("recruits", "recruit_id", "2").getJSONArray("picture_list"));
        assertEquals(2, kept.size());
        // The removed first picture must not come back. The seed's second picture moves to index
        // 0, and with the new one, 2 remain.
        assertTrue(kept.getJSONObject(0).getString("path").endsWith("/app/img/r2b.png"));
    }
}
