/*
 * Drives the login, settings, password and customer-service screens under Robolectric and checks
 * both what the screens show and what the shared store holds afterwards. Each test starts an
 * activity and acts on its views. It waits with waitFor for answers that arrive later, and follows
 * the next started activity with next. Store reads happen inside synchronized blocks on the store.
 * The private helpers confirm a dialog by its message, tap a settings row by its title, and fill
 * and submit the password form.
 */
package com.cyreto.compass.renren.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.common.KefuAct;
import com.cyreto.compass.renren.ui.mine.PsdSettingAct;
import com.cyreto.compass.renren.ui.mine.SettingAct;
import com.cyreto.compass.server.Store;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password, change of password and log-out. */
public class AccountTest extends AppTestCase {

    /**
     * Waits until the latest alert dialog carries exactly this message, then taps its positive
     * button. Matching the text means an older dialog still on record is never confirmed by
     * mistake.
     */
    private void confirm(String message) {
        waitFor(message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Scans the common row group for the first row whose title view reads exactly the given title
     * and taps that row's content view. If no row matches, the test fails.
     */
    private void clickRow(Activity a, String title) {
        ViewGroup rows = a.findViewById(R.id.commonRowGroup);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.znzRowTitle)).getText().toString())) {
                click(row.findViewById(R.id.znzRowContent));
                return;
            }
        }
        fail("no row " + title);
    }

    /**
     * Each call overwrites all three fields and submits, so a test can call it repeatedly on the
     * same screen to try one mistake after another.
     */
    private void fill(Activity a, String old, String psd, String sure) {
        type(a, R.id.etPsdOld, old);
        type(a, R.id.etPsdNew, psd);
        type(a, R.id.etPsdSure, sure);
        click(a, R.id.tvSubmit);
    }

    @Test
    public void aForgottenPasswordLeadsToCustomerService() {
        LoginAct login = start(LoginAct.class);
        click(login, R.id.rbTiaokuan);
        click(login, R.id.tvForget);
        confirm("是否联系客服电话修改密码？");
        KefuAct kefu = next(KefuAct.class);
        JSONObject row;
        JSONObject shopRow;
        // The expected rows are cloned under the store's lock, so later changes to the store
        // cannot alter them. Type 2 is for the screen reached from login, and type 4 is for when a
        // shop is logged in.
        synchronized (store) {
            row = (JSONObject) store.rows("dicts", "type", "2").get(0).clone();
            shopRow = (JSONObject) store.rows("dicts", "type", "4").get(0).clone();
        }
        waitFor("the service row", () -> row.getString("value").equals(text(kefu, R.id.tvPhone)));
        assertEquals(row.getString("content"), text(kefu, R.id.tvName));

        synchronized (store) {
            // Once shop 1 is logged in, the service screen is expected to show the type 4 row
            // instead, checked on a fresh start of the screen.
            loginAs("business", "1");
        }
        KefuAct shopKefu = start(KefuAct.class);
        waitFor("the shop service row", () -> shopRow.getString("value").equals(text(shopKefu, R.id.tvPhone)));
    }

    @Test
    public void aBuyerChangesThePasswordAndLogsInAgain() {
        loginAs("user", "1");
        SettingAct setting = start(SettingAct.class);
        clickRow(setting, "修改密码");
        PsdSettingAct psd = next(PsdSettingAct.class);
        fill(psd, "123456", "abc123", "abc123");
        confirm("密码修改成功，请重新登录");
        next(LoginAct.class);
        synchronized (store) {
            // The store keeps the new password only as Store.hash of it. A successful change
            // leaves no token at all, and the app's saved login is gone as well.
            assertEquals(Store.hash("abc123"), store.user("1").getString("_password"));
            assertTrue(store.tokens.isEmpty());
        }
        assertFalse(DataManager.getInstance(app).isLogin());
    }

    @Test
    public void theOldPasswordIsCheckedByTheServerForAShop() {
        loginAs("business", "1");
        PsdSettingAct psd = start(PsdSettingAct.class);
        // The first three submissions are refused on the screen itself, each with its own toast
        // and no wait. The fourth has a wrong old password that only the server can catch.
        fill(psd, "", "abc123", "abc123");
        assertEquals("请输入旧密码", toast());
        fill(psd, "123456", "abc123", "");
        assertEquals("请再次输入新密码", toast());
        fill(psd, "123456", "abc123", "abc124");
        assertEquals("两次密码输入不一致", toast());
        fill(psd, "654321", "abc123", "abc123");
        waitFor("the server's refusal", () -> "原密码错误".equals(toast()));
        // The refused change leaves the shop's stored hash at the old password.
        synchronized (store) {
            assertEquals(Store.hash("123456"), store.business("1").getString("_password"));
        }

        fill(psd, "123456", "abc123", "abc123");
        confirm("密码修改成功，请重新登录");
        next(LoginAct.class);
        // Changing the shop's password touches only the business record; user 1 still has the hash
        // of 123456.
        synchronized (store) {
            assertEquals(Store.hash("abc123"), store.business("1").getString("_password"));
            assertEquals(Store.hash("123456"), store.user("1").getString("_password"));
        }
    }

    @Test
    public void loggingOutClearsTheSavedLogin() {
        loginAs("user", "1");
        // This saved account name is expected to survive log-out and prefill the login screen's
        // user name field.
        DataManager.getInstance(app).saveTempData("account", "demo");
        SettingAct setting = start(SettingAct.class);
        click(setting, R.id.tvLogout);
        confirm("是否退出登录");
        // Confirming finishes the settings screen at once, before the login screen is taken from
        // the started activities.
        assertTrue(setting.isFinishing());
        LoginAct login = next(LoginAct.class);
        DataManager data = DataManager.getInstance(app);
        assertFalse(data.isLogin());
        assertEquals("", data.readTempData("token_znz"));
        assertFalse(data.isShoper());
        assertEquals("demo", text(login, R.id.etUserName));
    }
}
