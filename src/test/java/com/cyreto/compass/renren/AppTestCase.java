package com.cyreto.compass.renren;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.renren.db.DbManagerSearch;
import com.cyreto.compass.renren.utils.AppUtils;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.server.StubServer;
import com.cyreto.compass.server.Store;
import com.cyreto.compass.umeng.share.ShareManager;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's real screens under Robolectric against a fresh replacement server (stubs/server) per test.
 * The app's singletons keep the Application of the test that made them, and the event bus the screens of earlier
 * tests, so they are dropped before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    protected Store store;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        for (Class<?> c : new Class<?>[]{PopupWindowManager.class, AppUtils.class, DataManager.class, ShareManager.class,
                DbManagerSearch.class, ActivityStackManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // screens of earlier tests stay subscribed: a fresh bus keeps them from answering this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = StubServer.start(0);
        store = server.store();
        System.setProperty("znz.base.url", server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets the calls still running reach their screens in this test, not the next one, then stops the server. */
    @After
    public void stopServer() throws Exception {
        Field field = ZnzRetrofitUtil.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) ((Retrofit) field.get(ZnzRetrofitUtil.getInstance())).callFactory();
        long end = System.currentTimeMillis() + 5000;
        do {
            idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        Thread.sleep(50);
        idle();
        server.stop();
    }

    /** Saves a login the way LoginAct does, with a token the server issued for that account. */
    protected void loginAs(String kind, String id) {
        DataManager data = DataManager.getInstance(app);
        data.saveTempData("token_znz", store.issueToken(kind, id));
        data.saveBooleanTempData("is_login", true);
        data.saveTempData("ACCOUNT_TYPE", "business".equals(kind) ? "shoper" : "normal");
    }

    /** Reads the server's store under its lock: the server changes it on its own threads. */
    protected <T> T read(Supplier<T> what) {
        synchronized (store) {
            return what.get();
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app, cls), cls);
    }

    protected <T extends Activity> T start(Intent intent, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen the app asked for last, checking its class. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + cls.getName());
        }
        return start(intent, cls);
    }

    /** Runs the main looper, past the app's double-click guard. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits in real time for what the server's answers or the app's timers bring. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
    }

    protected void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view whose text is exactly text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }
}
