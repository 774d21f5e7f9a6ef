/*
 * Handles a download link that opens the app. It reads only the "code" query parameter from the
 * launching intent's URI and saves it as temp data under "OTHER_CODE" when it is non-blank. After
 * a 300 ms timer, on the main thread, it opens the home tab with the base helper and then clears
 * ActivityStackManager. The fullscreen splash layout is shown in the meantime.
 */
package com.cyreto.compass.renren.ui.common;

import android.net.Uri;
import android.view.WindowManager;

import com.socks.library.KLog;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 通过链接唤起app，保存邀请码后打开首页。
 */
public class SchemeDownloadAct extends BaseAppActivity {

    /*
 * 链接参数：
 * code	邀请码
    */
    @Override
    protected int[] getLayoutResource() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new int[]{R.layout.act_splash};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void initializeVariate() {
        // Without a data URI, nothing is saved and no navigation happens.
        Uri data = getIntent().getData();
        if (data != null) {
            KLog.e("data.getHost()---->" + data.getHost());
            KLog.e("data.getQuery()---->" + data.getQuery());
            KLog.e("data.getQueryParam---->" + data.getQueryParameter("sku_id"));

            String code = data.getQueryParameter("code");
            //保存邀请码信息
            if (!ZStringUtil.isBlank(code) && !code.equals("undefi")) {
                mDataManager.saveTempData("OTHER_CODE", code);
            }

            // This completes once after 300 ms, and the navigation runs on the main thread in
            // doOnCompleted.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        //跳转首页
                        gotoActivityWithClearStack(TabHomeActivity.class);
                        ActivityStackManager.getInstance().killAllActivity();
                    }).subscribe();
        }
    }

    @Override
    protected void loadDataFromServer() {
    }
}
