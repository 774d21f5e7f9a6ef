/*
 * Walks the registration paths from the login screen: the free register screen, and the paid one
 * chosen by the dictionary type 15 setting. It also covers the profile completion screens and, for
 * paid registration, the payment screen. Helpers read private fields by reflection to learn when
 * loads are done, and fill and submit the register form. Another helper waits for a dialog newer
 * than any seen before a tap, and one answers the sex and area pickers. Each test checks toasts
 * and screens in the app, then the users, tokens and vip_orders data in the store, read under its
 * lock.
 */
package com.cyreto.compass.renren.ui.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.mine.vip.PayVipAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {

    /** From the login screen, once the paid-registration setting (dictionary type 15) has come, to the register screen. */
    private <T extends android.app.Activity> T registerScreen(Class<T> cls) {
        LoginAct login = start(LoginAct.class);
        // isFeeOn must equal whether the paid screen is expected. A test asking for RegisterVipAct
        // therefore waits until the setting has turned it on, and the filled member count shows
        // the screen's other load is done.
        waitFor("the paid-registration setting", () -> field(login, "isFeeOn").equals(cls.equals(RegisterVipAct.class))
                && !text(login, R.id.tvNum).isEmpty());
        click(login, R.id.rbTiaokuan);
        click(login, R.id.tvRegister);
        return next(cls);
    }

    /**
     * Looks only at fields declared by the object's own class, not its superclasses. Reflection
     * failures become unchecked exceptions that fail the test.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void fill(android.app.Activity a, String name, String psd, String sure) {
        type(a, R.id.etUserName, name);
        type(a, R.id.etPsd, psd);
        type(a, R.id.etPsdSure, sure);
        click(a, R.id.tvSubmit);
    }

    /** Taps a row and waits for the dialog it opens, a newer one than any shown before the tap. */
    private <D extends Dialog> D dialogOf(android.app.Activity a, int id, Class<D> cls) {
        // Remembering the latest dialog before the tap lets the wait tell a new dialog apart from
        // one still on record. An example is the sex sheet, which is still recorded when the area
        // picker opens next.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        waitFor("the dialog of the tapped row", () -> ShadowDialog.getLatestDialog() != before
                && cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /** Picks the sex sheet's item and the city picker's first province, city and district. */
    private void pickSexAndArea(android.app.Activity a, int sexItem) {
        // The area picker is opened only once the region list has loaded, so it has provinces to
        // offer.
        waitFor("the region tree", () -> !((java.util.List<?>) field(a, "customCityDataList")).isEmpty());
        // Item indexes follow the sex sheet's order: the tests pick item 1 and store sex 2, or
        // pick item 0 and store sex 1.
        shadowOf(dialogOf(a, R.id.llSex, AlertDialog.class)).clickOnItem(sexItem);
        // Draining the looper lets the pick take effect before the next dialog is opened.
        idle();
        dialogOf(a, R.id.llArea, AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void registeringOpensTheHomeAndTheProfileIsCompleted() {
        RegisterAct register = registerScreen(RegisterAct.class);
        // RR1002 is a referral code the store accepts; it is saved as the new user's use_code.
        type(register, R.id.etCode, "RR1002");
        click(register, R.id.rbTiaokuan);
        fill(register, "newbie", "abc123", "abc123");
        waitFor("the registration", register::isFinishing);
        next(TabHomeActivity.class);
        JSONObject u;
        DataManager data = DataManager.getInstance(app);
        synchronized (store) {
            u = store.row("users", "username", "newbie");
            assertEquals("RR1002", u.getString("use_code"));
            assertEquals(u.getString("user_id"), store.tokens.get(data.readTempData("token_znz"))[1]);
        }
        assertTrue(data.isLogin());

        // the profile, with the token the registration saved
        InfoCompleteAct info = start(new Intent(app, InfoCompleteAct.class).putExtra("from", "编辑"), InfoCompleteAct.class);
        click(info, R.id.tvQuanyi);
        QuanyiAct quanyi = next(QuanyiAct.class);
        ShadowWebView web = shadowOf((WebView) quanyi.findViewById(R.id.wvContent));
        waitFor("the benefits text", () -> web.getLastLoadDataWithBaseURL() != null);
        synchronized (store) {
            assertTrue(web.getLastLoadDataWithBaseURL().data
                    .contains(store.rows("dicts", "type", "6").get(0).getString("content")));
        }
        type(info, R.id.etName, "王五");
        type(info, R.id.etPhone, "13900000009");
        pickSexAndArea(info, 1);
        DatePickerDialog date = dialogOf(info, R.id.llBirthday, DatePickerDialog.class);
        // DatePickerDialog months start at zero, so month 4 here is May, saved as 1995-05-17.
        date.updateDate(1995, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(info, R.id.tvSubmitInfo);
        waitFor("the saved profile", info::isFinishing);
        assertEquals("保存成功", toast());
        synchronized (store) {
            assertEquals("王五|2|1995-05-17|江苏省南京市玄武区", u.getString("name") + "|" + u.getString("sex") + "|"
                    + u.getString("birthday") + "|" + u.getString("province") + u.getString("city") + u.getString("area"));
        }
    }

    @Test
    public void registrationChecksEachFieldThenTheServer() {
        RegisterAct register = registerScreen(RegisterAct.class);
        // Each case lists user name, password, confirmation and the expected toast, ordered so
        // that only one check fails at a time. A 5-character password shows the 6 to 12 length
        // rule. The last case has every field valid and is stopped only by the unticked terms box.
        String[][] cases = {
                {"", "abc123", "abc123", "请输入用户名"},
                {"newbie", "", "abc123", "请输入密码"},
                {"newbie", "abc12", "abc12", "请输入6-12位密码"},
                {"newbie", "abc123", "", "请确认密码"},
                {"newbie", "abc123", "abc12", "请输入6-12位确认密码"},
                {"newbie", "abc123", "abc124", "两次密码输入不一致"},
                {"newbie", "abc123", "abc123", "请阅读并同意服务条款和隐私政策"},
        };
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        click(register, R.id.rbTiaokuan);
        // demo already exists, so the server refuses the name. Then a fresh name with the unknown
        // code RR9999 is refused for the code, and no user row is created.
        fill(register, "demo", "abc123", "abc123");
        waitFor("the server's refusal", () -> "该用户名已被注册".equals(toast()));
        type(register, R.id.etCode, "RR9999");
        fill(register, "newbie", "abc123", "abc123");
        waitFor("the server's refusal", () -> "推荐码不存在".equals(toast()));
        assertFalse(register.isFinishing());
        synchronized (store) {
            assertNull(store.row("users", "username", "newbie"));
        }
        assertFalse(DataManager.getInstance(app).isLogin());
    }

    @Test
    public void thePaidRegistrationReachesPaymentWhichAnswersUnpaid() {
        synchronized (store) {
            // A value of 1 in the type 15 row turns on paid registration, so the login screen
            // opens RegisterVipAct.
            store.rows("dicts", "type", "15").get(0).put("value", "1");
        }
        RegisterVipAct register = registerScreen(RegisterVipAct.class);
        click(register, R.id.rbTiaokuan);
        fill(register, "payer", "abc123", "abc123");
        waitFor("the check", register::isFinishing);

        InfoCompleteVipAct info = next(InfoCompleteVipAct.class);
        waitFor("the price", () -> field(info, "priceZhengshi") != null);
        type(info, R.id.etName, "赵六");
        type(info, R.id.etPhone, "13900000008");
        // Submitting before any sex is picked is refused on the screen.
        click(info, R.id.tvSubmit);
        assertEquals("请选择性别", toast());
        pickSexAndArea(info, 0);
        click(info, R.id.tvSubmit);
        waitFor("the registration", info::isFinishing);
        JSONObject u;
        synchronized (store) {
            u = store.row("users", "username", "payer");
            assertEquals("赵六|1|江苏省", u.getString("name") + "|" + u.getString("sex") + "|" + u.getString("province"));
        }

        PayVipAct pay = next(PayVipAct.class);
        assertEquals("您需要支付¥199.00元", text(pay, R.id.tvPrice));
        click(pay, R.id.tvSubmit);
        // The payment answers as failed. The order row stays with type 1, state 1 and price
        // 199.00, and the user remains non-VIP.
        waitFor("the payment's answer", pay::isFinishing);
        assertEquals("支付失败", toast());
        synchronized (store) {
            JSONObject order = store.row("vip_orders", "user_id", u.getString("user_id"));
            assertEquals("1|1|199.00", order.getString("type") + "|" + order.getString("state") + "|" + order.getString("pay_price"));
            assertEquals("0", u.getString("is_vip"));
        }
    }
}
