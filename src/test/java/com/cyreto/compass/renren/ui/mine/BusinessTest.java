/*
 * Tests how buyer 1 lists, promotes and reviews businesses; the store starts with two businesses
 * for that buyer. The add test fills the form rows by title, picks a type and a discount, and
 * searches a place. It answers the image picker twice, waiting for each upload before submitting
 * and confirming, then checks the stored business and its state in the list. The other tests open
 * an admitted business's detail and send a yearly review that renames it. They also tap the
 * detail's pictures while the store is locked, before the detail has arrived.
 */
package com.cyreto.compass.renren.ui.mine;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.server.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BusinessTest extends MineCase {

    private BusinessListAct list() {
        loginAs("user", "1");
        BusinessListAct list = start(BusinessListAct.class);
        waitFor("my businesses", () -> listSize(list) == 2);
        return list;
    }

    @Test
    public void aBusinessIsPromotedWithItsPicturesDiscountAndPlace() throws Exception {
        BusinessListAct list = list();
        click(list, R.id.znzNavRight);
        BusinessAddAct add = next(BusinessAddAct.class);
        // The type and discount pickers are opened only once both choice lists have loaded.
        waitFor("the choices", () -> !((java.util.List<?>) field(add, "typeList")).isEmpty()
                && !((java.util.List<?>) field(add, "zhekouList")).isEmpty());
        typeRow(add, "商家名称", "好运面馆");
        typeRow(add, "商家电话", "025-88886666");
        click(row(add, "商家类型"));
        pick(0);
        click(row(add, "商家折扣"));
        // Type item 0 is stored as classification_id 1 and discount item 2 as discount_id 3, as
        // checked after submission.
        pick(2);
        typeRow(add, "详细地址", "中山路8号");
        click(row(add, "商家定位"));
        LoactionAct place = next(LoactionAct.class);
        type(place, R.id.etSearch, "珠江路");
        click(place, R.id.tvSearch);
        android.support.v7.widget.RecyclerView rv = place.findViewById(R.id.rvRecycler);
        waitFor("the places", () -> rv.getAdapter().getItemCount() == 1);
        // The recycler view is measured and laid out by hand so that a view holder exists for
        // position 0 and can be tapped.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // The picked place's address becomes the location row's value and is later stored as
        // house_number.
        assertEquals("南京市玄武区珠江路20号", text((android.view.View) row(add, "商家定位").getParent(), R.id.znzRowValue));
        typeRow(add, "联系人", "王老板");
        typeRow(add, "手机号", "13800000009");
        typeRow(add, "密码", "654321");
        typeRow(add, "密码确认", "654321");
        typeRow(add, "营业执照号", "91320100MA1");
        typeRow(add, "商家介绍", "手工面");
        click(add, R.id.ivImageZhizhao);
        // Each picker answer returns a picture of the given width and height. Each upload fills
        // its URL field, and the licence URL must match the stored business_license_path.
        answerPicker(add, 400, 300);
        waitFor("the licence upload", () -> field(add, "imgUrlZhizhao") != null);
        click(add, R.id.ivImageMentou);
        answerPicker(add, 300, 400);
        waitFor("the shop front upload", () -> field(add, "imgUrlMentou") != null);
        click(add, R.id.tvSubmit);
        press(AlertDialog.BUTTON_POSITIVE);
        waitFor("the check-in", add::isFinishing);
        assertEquals("入驻成功", toast());
        // The row is cloned under read so the checks below use a fixed copy. tj_user_id 1 is the
        // promoting buyer, and sh_state 1 goes with the 审核中 state shown in the list.
        JSONObject b = read(() -> (JSONObject) store.row("businesses", "phone", "13800000009").clone());
        assertEquals("好运面馆|1|3|南京市玄武区珠江路20号|1|1", b.getString("business_name") + "|" + b.getString("classification_id") + "|"
                + b.getString("discount_id") + "|" + b.getString("house_number") + "|" + b.getString("tj_user_id") + "|" + b.getString("sh_state"));
        assertEquals(b.getString("business_license_path"), field(add, "imgUrlZhizhao"));
        waitFor("the list again", () -> listSize(list) == 3);
        assertEquals("审核中", text(listRow(list, 2), R.id.tvState));
        // Tapping a business still under review only shows a toast.
        click(listRow(list, 2));
        assertEquals("正在审核中，请耐心等待", toast());
    }

    @Test
    public void anAdmittedBusinessShowsItsDetailAndIsReviewedYearly() {
        synchronized (store) {
            // Business 1's effective time is set ten days ahead, 10 × 86400000 ms, and its detail
            // then offers 年度审核.
            store.business("1").put("effective_time", Store.fmt(System.currentTimeMillis() + 10 * 86400000L));
        }
        BusinessListAct list = list();
        click(listRow(list, 0));
        BusinessDetailAct detail = next(BusinessDetailAct.class);
        waitFor("the detail", () -> text(detail, R.id.tvSubmit).equals("年度审核"));
        assertEquals("鲜果小铺", text((android.view.View) row(detail, "商家名称").getParent(), R.id.znzRowValue));
        click(detail, R.id.tvSubmit);
        BusinessAddAct edit = next(BusinessAddAct.class);
        typeRow(edit, "商家名称", "鲜果小铺二店");
        click(edit, R.id.tvSubmit);
        press(AlertDialog.BUTTON_POSITIVE);
        waitFor("the review sent", edit::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("鲜果小铺二店", read(() -> store.business("1").getString("business_name")));
        // Sending the review also closes the detail, and the list reloads with the new name.
        waitFor("the detail closed and the list again", () -> detail.isFinishing() && text(listRow(list, 0), R.id.tvTitle).equals("鲜果小铺二店"));
    }

    @Test
    public void theDetailsPicturesWaitForTheDetail() {
        BusinessListAct list = list();
        click(listRow(list, 0));
        BusinessDetailAct detail;
        synchronized (store) { // the server holds its reply: the detail has not come yet
            detail = next(BusinessDetailAct.class);
            // Both picture taps come before the detail exists. The detail must still load and show
            // its data once the lock is released.
            click(detail, R.id.ivImage1);
            click(detail, R.id.ivImage2);
        }
        waitFor("the detail", () -> text(detail, R.id.tvSubmit).equals("年度审核"));
        assertEquals("鲜果小铺", text((android.view.View) row(detail, "商家名称").getParent(), R.id.znzRowValue));
    }
}
