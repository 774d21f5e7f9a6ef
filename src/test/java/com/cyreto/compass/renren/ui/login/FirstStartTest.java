package com.cyreto.compass.renren.ui.login;

import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        assertFalse(DataManager.getInstance(app).readBooleanTempData("IS_ARGEE_XIEYI"));
    }

    @Test
    public void onceAgreedAShopAccountGoesStraightToTheShopHome() {
        DataManager.getInstance(app).saveBooleanTempData("IS_ARGEE_XIEYI", true);
        loginAs("business", "1");
        SplashAct splash = start(SplashAct.class);
        waitFor("the splash to go on", splash::isFinishing);
        assertTrue(popup() == null);
        next(TabHomeShopActivity.class);
    }
}
