/*
 * Handles a link that opens the app and sends the user to the home tab with a product detail page
 * on top. The link's query parameters are read from the launching intent's data URI in
 * initializeVariate, where all the work happens. A non-blank invite code is saved as temp data
 * under "OTHER_CODE". After a 300 ms timer, on the main thread, it starts the home activity and
 * the detail activity together, then clears ActivityStackManager. The splash layout stays on
 * screen, fullscreen, while it waits.
 */
package com.cyreto.compass.renren.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.socks.library.KLog;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 通过链接唤起app，打开首页和商品对应详情页面。
 */
public class SchemeAct extends BaseAppActivity {

    /*
 * 链接参数：
 * type	类型，1是普通直销，2是团购，3是拼团
 * sku_id	产品Id
 * tg_group_id	团购或者拼团的团Id
 * code	邀请码
 */
    @Override
    protected int[] getLayoutResource() {
        // The fullscreen flag is set inside the layout callback, so the splash screen shows
        // without the status bar.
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
        // When the activity is started without a data URI, no navigation happens and the splash
        // screen stays up.
        Uri data = getIntent().getData();
        if (data != null) {
            KLog.e("data.getHost()---->" + data.getHost());
            KLog.e("data.getQuery()---->" + data.getQuery());
            KLog.e("data.getQueryParam---->" + data.getQueryParameter("sku_id"));

            // getQueryParameter returns null for a missing parameter, so any of these four values
            // may be null.
            String tg_group_id = data.getQueryParameter("tg_group_id");
            String type = data.getQueryParameter("type");
            String sku_id = data.getQueryParameter("sku_id");
            String code = data.getQueryParameter("code");
            //保存邀请码信息
            if (!ZStringUtil.isBlank(code) && !code.equals("undefi")) {
                mDataManager.saveTempData("OTHER_CODE", code);
            }

            // The timer emits once after 300 ms and then completes, so the navigation in
            // doOnCompleted runs once on the main thread.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        //跳转首页
                        //跳转详情页打开相对应页签
                        Intent intent = new Intent(context, TabHomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent detailIntent = new Intent(context, ProductDetailAct.class);
                        // sku_id is passed as "id" even when it is null.
                        detailIntent.putExtra("id", sku_id);
                        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This null check is needed because a switch on a null String throws
                        // NullPointerException; a value outside 1 to 3, such as "4", leaves "from"
                        // unset.
                        if (type != null) {
                            switch (type) {
                                case "1":
                                    detailIntent.putExtra("from", "直销");
                                    break;
                                case "2":
                                    detailIntent.putExtra("from", "团购");
                                    break;
                                case "3":
                                    detailIntent.putExtra("from", "拼团");
                                    break;
                            }
                        }

                        if (!ZStringUtil.isBlank(tg_group_id)) {
                            detailIntent.putExtra("tg_group_id", tg_group_id);
                        }
                        // startActivities stacks the intents in array order, so the detail page is
                        // on top and Back returns to home.
                        context.startActivities(new Intent[]{intent, detailIntent});
                        // The activities tracked by ActivityStackManager are closed only after
                        // both new activities have been requested.
                        ActivityStackManager.getInstance().killAllActivity();
                    }).subscribe();
        }
    }

    @Override
    protected void loadDataFromServer() {
    }
}
