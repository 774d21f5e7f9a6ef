/*
 * Full-screen splash that waits one second and then launches the home screen directly, or first
 * shows a privacy popup if the stored agreement flag is not set. Accepting the popup saves the
 * flag and launches the home screen, while any other answer closes the splash. doLaunch picks the
 * shop or the regular home screen from the stored user type. The timer subscription is kept in a
 * field so onDestroy can cancel it.
 */
package com.cyreto.compass.renren.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.renren.utils.PopupWindowManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashAct extends BaseAppActivity {


    @Bind(R.id.ivImage)
    ImageView ivImage;
    private Subscription timer;

    @Override
    protected int[] getLayoutResource() {
        // Full-screen mode is set on the window inside the layout hook, alongside returning the
        // splash layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return new int[]{R.layout.act_splash};
    }

    @Override
    protected void initializeVariate() {
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task is being
        // brought forward, so the splash finishes itself.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        if (mDataManager.readBooleanTempData("IS_ARGEE_XIEYI")) {
            // The timer emits once after one second. observeOn moves the completion onto the main
            // thread, which starting activities and showing the popup both require.
            timer = Observable
                    .timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> doLaunch())
                    .subscribe();
        } else {
            timer = Observable
                    .timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        //隐私政策弹框
                        PopupWindowManager.getInstance(activity).showPopPricy(ivImage, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {
                                // Only "yes" saves the flag, so declining closes the splash and
                                // the popup appears again on the next launch.
                                if (type.equals("yes")) {
                                    mDataManager.saveBooleanTempData("IS_ARGEE_XIEYI", true);
                                    doLaunch();
                                } else {
                                    finish();
                                }
                            }
                        });
                    })
                    .subscribe();
        }
    }

    private void doLaunch() {
        if (mDataManager.isShoper()) {
            gotoActivity(TabHomeShopActivity.class);
        } else {
            gotoActivity(TabHomeActivity.class);
        }
        // Finishing keeps the splash out of the back stack behind the home screen.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a timer that is still pending, so neither the launch nor the popup fires after
        // the activity is destroyed.
        timer.unsubscribe();
    }
}
