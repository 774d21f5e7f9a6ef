package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;

/**
 * Third listener with share manager, activity and share bean, routed to a separate manager method.
 */
final class ShowPopShare22Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final ShareManager shareManager;
    private final Activity activity;
    private final ShareBean shareBean;

    private ShowPopShare22Listener(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.manager = popupWindowManager;
        this.shareManager = shareManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShowPopShare22Listener(manager, shareManager, activity, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShowPopShare22Listener(manager, shareManager, activity, shareBean);
    }

    /**
     * Forwards the captured share manager, activity and bean, followed by the clicked view.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopShare$22(this.shareManager, this.activity, this.shareBean, view);
    }
}
