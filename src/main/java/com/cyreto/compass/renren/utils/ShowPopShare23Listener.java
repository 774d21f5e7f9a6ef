package com.cyreto.compass.renren.utils;

import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;

/**
 * Share listener that needs only the share bean, with no share manager or activity.
 */
final class ShowPopShare23Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final ShareBean shareBean;

    private ShowPopShare23Listener(PopupWindowManager popupWindowManager, ShareBean shareBean) {
        this.manager = popupWindowManager;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ShareBean shareBean) {
        return new ShowPopShare23Listener(manager, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ShareBean shareBean) {
        return new ShowPopShare23Listener(manager, shareBean);
    }

    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopShare$23(this.shareBean, view);
    }
}
