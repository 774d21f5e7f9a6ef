/*
 * Drives the app as its host would, under Robolectric, and prints what a user would see. One
 * polling loop does the work. Each pass builds any pending activity and drains the main looper. It
 * then compares the newest popup, dialog and toast with those seen on the pass before, so each is
 * printed once. Last, it takes the next activity the app asked to start. Screens stay alive until
 * time runs out; then all are finished, and the stub server is stopped if this run started it.
 */
package com.cyreto.compass.renren;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part for the app, under Robolectric. Starts the replacement server from stubs/server
 * (unless -Dznz.base.url names another server), lets Robolectric create the manifest's application, starts the
 * manifest's launcher activity, runs the main looper for -Dstart.seconds (default 4) and prints each screen that
 * opens, with the texts it shows, and each popup, dialog and toast. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Stays null when -Dznz.base.url names an outside server, so the cleanup at the end stops
        // only a server this run started.
        StubServer server = null;
        if (System.getProperty("znz.base.url") == null) {
            server = StubServer.start(Integer.getInteger("server.port", 0));
            System.setProperty("znz.base.url", server.getBaseUrl());
        }
        System.out.println("server: " + System.getProperty("znz.base.url"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Null when the manifest has no launcher activity; then the loop only idles and polls.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        // The last popup, dialog and toast seen. A later pass prints one only when it differs from
        // these, so a popup left open is not printed again.
        Object popup = null, dialog = null, toast = null;
        // -Dstart.seconds=10 gives end = now + 10000 ms of real time; without the property it is
        // 4000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 4);
        while (System.currentTimeMillis() < end) {
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() takes the activity through create, start and resume to visible, so its
                // views exist before their texts are read.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                screens.add(activity);
                System.out.println("== screen " + cls.getName() + ": " + texts(activity.getWindow().getDecorView()));
            }
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            if (p != null && p != popup && p.isShowing()) {
                System.out.println("== popup: " + texts(p.getContentView()));
            }
            popup = p;
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != dialog && d.isShowing()) {
                System.out.println("== dialog: " + texts(d.getWindow().getDecorView()));
            }
            dialog = d;
            if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
            toast = ShadowToast.getLatestToast();
            // Takes the next intent the app started and not yet consumed; it becomes a screen on
            // the next pass.
            intent = shadowOf(app).getNextStartedActivity();
            // Sleeps only when no screen is pending, which leaves the server's replies time to
            // arrive between passes.
            if (intent == null) {
                Thread.sleep(50);
            }
        }
        for (Activity a : screens) {
            a.finish();
        }
        if (server != null) {
            server.stop();
        }
        System.out.println("stopped");
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view drops its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field reports its hint instead. For example, a label "A" followed by an
            // empty field with hint "B" yields "A | B".
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
