package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;

/**
 * Same captured state as the share-20 and share-22 listeners, but tied to its own manager method.
 */
final class ShowPopShare21Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final ShareManager shareManager;
    private final Activity activity;
    private final ShareBean shareBean;

    private ShowPopShare21Listener(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.manager = popupWindowManager;
        this.shareManager = shareManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShowPopShare21Listener(manager, shareManager, activity, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShowPopShare21Listener(manager, shareManager, activity, shareBean);
    }

    /**
     * Order is share manager, activity, share bean, clicked view; the manager method must match
     * it.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopShare$21(this.shareManager, this.activity, this.shareBean, view);
    }
}
