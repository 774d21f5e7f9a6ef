package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;

/**
 * One of three share listeners with identical captured state: share manager, activity and share
 * bean. Only the manager method they call differs.
 */
final class ShowPopShare20Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final ShareManager shareManager;
    private final Activity activity;
    private final ShareBean shareBean;

    private ShowPopShare20Listener(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.manager = popupWindowManager;
        this.shareManager = shareManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShowPopShare20Listener(manager, shareManager, activity, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShowPopShare20Listener(manager, shareManager, activity, shareBean);
    }

    /**
     * Forwards the share manager, activity, share bean and clicked view in that order.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopShare$20(this.shareManager, this.activity, this.shareBean, view);
    }
}
