/*
 * Covers the profile side of the Mine area: the head picture from the system picker through upload
 * and back on screen, MineInfoAct's lines and its edit form InfoCompleteAct, and a member's VIP
 * lines with their links to renewal and the silver-card upgrade. Each test logs in as user 1, then
 * compares what the screen shows with what the store recorded, read through read().
 */
package com.cyreto.compass.renren.ui.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.login.InfoCompleteAct;
import com.cyreto.compass.renren.ui.mine.vip.PayVipAct;
import com.cyreto.compass.renren.ui.mine.vip.VipYingAct;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.TimeUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProfileTest extends MineCase {

    @Test
    public void theHeadPictureIsPickedCompressedUploadedAndShown() throws Exception {
        loginAs("user", "1");
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.tvTab4);
        ImageView iv = mineFrag(home).getView().findViewById(R.id.ivImage);
        click(iv);
        // The picker answers with a 1600 x 1200 PNG, and the bytes that reach the store must be a
        // 600 x 600 JPEG.
        answerPicker(home, 1600, 1200);
        // The wait ends once the HEAD_IMAGE temp value is an upload path, which marks the upload
        // as answered.
        waitFor("the new head picture", () -> DataManager.getInstance(app).readTempData("HEAD_IMAGE").contains("/app/upload/"));
        String url = read(() -> store.user("1").getString("head_img_path"));
        // Uploads are keyed by the URL from upload/ on, so this substring maps head_img_path to
        // the bytes received.
        byte[] sent = read(() -> store.uploads.get(url.substring(url.indexOf("upload/"))));
        assertEquals(0xff, sent[0] & 0xff); // a JPEG
        Bitmap b = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(600, b.getWidth()); // cut square and scaled under 1280
        assertEquals(600, b.getHeight());
        assertEquals(url, DataManager.getInstance(app).readTempData("HEAD_IMAGE"));
        // The ImageView is filled asynchronously, so its bitmap width is polled instead of
        // asserted.
        waitFor("the picture shown", () -> iv.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() == 600);
    }

    @Test
    public void theProfileShowsTheServersValuesAndEditingNameSexBirthdayAndCitySavesThem() {
        loginAs("user", "1");
        MineInfoAct info = start(MineInfoAct.class);
        // tvName reaching 张三 shows the profile reply has been applied before the other lines are
        // checked.
        waitFor("the profile", () -> text(info, R.id.tvName).equals("张三"));
        assertEquals("男", text(info, R.id.tvSex));
        assertEquals("1990-01-01", text(info, R.id.tvBirthday));
        assertEquals("江苏省南京市玄武区", text(info, R.id.tvArea));
        assertEquals("非会员", text(info, R.id.tvVip));
        assertEquals("您还不是我为人人会员VIP", text(info, R.id.tvTime));
        click(info, R.id.llEdit);
        InfoCompleteAct edit = next(InfoCompleteAct.class);
        waitFor("the form filled", () -> text(edit, R.id.etName).equals("张三"));
        type(edit, R.id.etName, "王五");
        click(edit, R.id.llSex);
        // pick(1) takes the second entry of the sex sheet, which is saved as sex 2 and shown as 女.
        pick(1);
        click(edit, R.id.llBirthday);
        ((DatePickerDialog) dialog()).getDatePicker().updateDate(1995, 4, 17);
        press(AlertDialog.BUTTON_POSITIVE);
        // The region list loads on its own, so the wait makes sure customCityDataList has entries
        // before the area picker opens.
        waitFor("the regions", () -> !((java.util.List<?>) field(edit, "customCityDataList")).isEmpty());
        click(edit, R.id.llArea);
        // City 1 and district 1 of the first province give 江苏省苏州市吴中区, and the store keeps 苏州市 and
        // 吴中区 as city and area.
        pickCity(1, 1);
        assertEquals("江苏省苏州市吴中区", text(edit, R.id.tvArea));
        click(edit, R.id.tvSubmitInfo);
        waitFor("the save", edit::isFinishing);
        JSONObject u = read(() -> (JSONObject) store.user("1").clone());
        assertEquals("王五|2|1995-05-17|苏州市|吴中区", u.getString("name") + "|" + u.getString("sex") + "|"
                + u.getString("birthday") + "|" + u.getString("city") + "|" + u.getString("area"));
        // The info screen picks up the edit only after InfoCompleteAct finishes, so the new name
        // is polled.
        waitFor("the profile reloaded", () -> text(info, R.id.tvName).equals("王五"));
        assertEquals("女", text(info, R.id.tvSex));
        assertEquals("1995-05-17", text(info, R.id.tvBirthday));
        assertEquals("江苏省苏州市吴中区", text(info, R.id.tvArea));
    }

    @Test
    public void aMembersLinesShowTheEndDateAndLeadToRenewalAndTheSilverCard() {
        // An end 30 days ahead keeps the membership current, and the expected text is formatted
        // from the same millis string the store holds.
        long end = System.currentTimeMillis() + 30 * 86400000L;
        synchronized (store) {
            store.user("1").put("vip_type", "1");
            store.user("1").put("is_vip", "1");
            store.user("1").put("vip_end_time", String.valueOf(end));
        }
        loginAs("user", "1");
        MineInfoAct info = start(MineInfoAct.class);
        waitFor("the profile", () -> text(info, R.id.tvVip).equals("正式会员VIP"));
        assertEquals("我为人人会员VIP将于" + TimeUtils.millis2String(String.valueOf(end)) + "到期", text(info, R.id.tvTime));
        assertEquals("续费会员", text(info, R.id.tvSubmit));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvUpVip).getVisibility());
        // The price is waited for before tvSubmit is tapped; with it set, PayVipAct shows ¥199.00.
        waitFor("the price", () -> field(info, "price") != null);
        click(info, R.id.tvSubmit);
        PayVipAct pay = next(PayVipAct.class);
        assertEquals("您需要支付¥199.00元", text(pay, R.id.tvPrice));
        click(info, R.id.tvUpVip);
        next(VipYingAct.class);
    }
}
