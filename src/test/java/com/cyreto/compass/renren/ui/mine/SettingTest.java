/*
 * Exercises SettingAct's rows: the cache size and clearing it, the version check with and without
 * a newer version in the store, the about screen with its terms, and the feedback form's phone
 * check. settings() logs in user 1 and opens the screen, and value() reads a row's right-hand
 * value by its title.
 */
package com.cyreto.compass.renren.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MineCase {

    private SettingAct settings() {
        loginAs("user", "1");
        return start(SettingAct.class);
    }

    private String value(SettingAct s, String title) {
        // row returns a row's clickable content, so its parent is the whole row, which holds
        // znzRowValue.
        return text((android.view.View) row(s, title).getParent(), R.id.znzRowValue);
    }

    @Test
    public void theCacheSizeIsShownAndClearingEmptiesIt() throws Exception {
        File cached = new File(app.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 / 2 is 1,572,864 bytes, and 1,572,864 / 1,048,576 = 1.5, shown as
            // 1.5MB.
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        SettingAct s = settings();
        assertEquals("1.5MB", value(s, "清除缓存"));
        click(row(s, "清除缓存"));
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        // Confirming deletes the file and refreshes the row to 0.0MB at once, with no wait.
        assertEquals("0.0MB", value(s, "清除缓存"));
    }

    @Test
    public void theVersionCheckOffersANewerVersionAndOtherwiseSaysItIsCurrent() {
        SettingAct s = settings();
        assertEquals("当前版本 v1.0", value(s, "检查更新"));
        click(row(s, "检查更新"));
        // With no newer version in the store yet, the check answers with the 已经是最新版本 toast.
        waitFor("the answer", () -> "已经是最新版本".equals(toast()));
        // JSONObject(true) keeps insertion order. The row goes into the versions table so the
        // second check finds version 1.1 while the app shows v1.0.
        JSONObject v = new JSONObject(true);
        v.put("type", "2");
        v.put("version_no", "1.1");
        v.put("state", "2");
        v.put("name", "1.1版本");
        v.put("content", "修复问题");
        v.put("path", "http://example.com/app.apk");
        v.put("is_force_update", "1");
        synchronized (store) {
            store.t("versions").add(v);
        }
        click(row(s, "检查更新"));
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() && "修复问题".equals(dialogMessage()));
        press(AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/app.apk", view.getDataString());
        // The positive button opens the download path with ACTION_VIEW, and the settings screen
        // then finishes.
        assertTrue(s.isFinishing());
    }

    @Test
    public void aboutUsShowsTheVersionAndTheTermsComeFromTheServer() {
        SettingAct s = settings();
        click(row(s, "关于我们"));
        AboutUsAct about = next(AboutUsAct.class);
        assertEquals("我为人人 V1.0", text(about, R.id.tvVer));
        click(about, R.id.tvYinsi);
        ProtocolCommonAct terms = next(ProtocolCommonAct.class);
        // The terms arrive as HTML given to loadDataWithBaseURL; the wait ends once the WebView's
        // shadow has recorded such a load.
        waitFor("the terms", () -> shadowOf((android.webkit.WebView) terms.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) terms.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data.contains("注册即表示同意本平台的服务条款"));
        // The 服务条款 row leads to the same ProtocolCommonAct.
        click(row(s, "服务条款"));
        next(ProtocolCommonAct.class);
    }

    @Test
    public void feedbackIsCheckedThenThanked() {
        SettingAct s = settings();
        click(row(s, "用户反馈"));
        FeedbackAct feedback = next(FeedbackAct.class);
        type(feedback, R.id.etPhone, "12345");
        type(feedback, R.id.etContent, "搜索太慢");
        click(feedback, R.id.tvSubmit);
        // 12345 is not a valid phone, so the submit is refused with a toast and the screen stays
        // open.
        assertEquals("请输入正确的手机号", toast());
        type(feedback, R.id.etPhone, "13911112222");
        click(feedback, R.id.tvSubmit);
        waitFor("the thanks", feedback::isFinishing);
        assertEquals("谢谢您的反馈,我们会尽快处理", toast());
    }
}
