/*
 * Covers the splash screen's privacy popup and what follows it. The first three tests wait for the
 * popup and then tap agree, decline or the terms link. They check the saved IS_ARGEE_XIEYI flag,
 * whether the splash finishes, and which activity starts next. The last two save the flag
 * beforehand, so no popup appears. The splash then moves on by itself or, if destroyed early,
 * starts nothing.
 */
package com.cyreto.compass.renren.ui.login;

import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstStartTest extends AppTestCase {

    @Test
    public void agreeingToThePrivacyPopupSavesItAndOpensTheHome() {
        SplashAct splash = start(SplashAct.class);
        waitFor("the privacy popup", () -> popup() != null && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tvSubmit));
        assertTrue(DataManager.getInstance(app).readBooleanTempData("IS_ARGEE_XIEYI"));
        assertTrue(splash.isFinishing());
        next(TabHomeActivity.class);
    }

    @Test
    public void decliningClosesTheAppWithoutSaving() {
        SplashAct splash = start(SplashAct.class);
        waitFor("the privacy popup", () -> popup() != null && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tvCancel));
        assertTrue(splash.isFinishing());
        // Declining finishes the splash but leaves the agreement flag unset.
        assertFalse(DataManager.getInstance(app).readBooleanTempData("IS_ARGEE_XIEYI"));
    }

    @Test
    public void theTermsLinkOpensTheServersText() {
        start(SplashAct.class);
        waitFor("the privacy popup", () -> popup() != null && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tvXieyi));
        ProtocolCommonAct terms = next(ProtocolCommonAct.class);
        ShadowWebView web = shadowOf((WebView) terms.findViewById(R.id.wvContent));
        // The terms arrive later, so the web view is polled until some data has been loaded. Only
        // then is its content compared with the type 5 dictionary row.
        waitFor("the terms", () -> web.getLastLoadDataWithBaseURL() != null);
        synchronized (store) {
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains(store.rows("dicts", "type", "5").get(0).getString("content")));
        }
        assertEquals("服务条款和隐私政策", text(terms, R.id.znzNavTitle));
    }

    @Test
    public void onceAgreedAShopAccountGoesStraightToTheShopHome() {
        DataManager.getInstance(app).saveBooleanTempData("IS_ARGEE_XIEYI", true);
        loginAs("business", "1");
        SplashAct splash = start(SplashAct.class);
        waitFor("the splash to go on", splash::isFinishing);
        // With the flag already saved, no popup was ever created.
        assertTrue(popup() == null);
        next(TabHomeShopActivity.class);
    }

    @Test
    public void leavingTheSplashWithinItsSecondOpensNothing() throws Exception {
        DataManager.getInstance(app).saveBooleanTempData("IS_ARGEE_XIEYI", true);
        // The splash is built, taken through its whole lifecycle and destroyed at once. The test
        // then sleeps 1.5 s, longer than the second in the test's name, and drains the looper so
        // any delayed start would have fired. None must have been queued.
        Robolectric.buildActivity(SplashAct.class).setup().pause().stop().destroy();
        Thread.sleep(1500);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
