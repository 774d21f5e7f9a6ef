package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.umeng.share.ShareBean;

/**
 * Holds two views: anchorView, fixed at construction, and the clicked view that arrives in
 * onClick. These may be different views.
 */
final class ShowPopShare24Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final Activity activity;
    private final View anchorView;
    private final ProductBean productBean;
    private final ShareBean shareBean;

    private ShowPopShare24Listener(PopupWindowManager popupWindowManager, Activity activity, View view, ProductBean productBean, ShareBean shareBean) {
        this.manager = popupWindowManager;
        this.activity = activity;
        this.anchorView = view;
        this.productBean = productBean;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, Activity activity, View view, ProductBean productBean, ShareBean shareBean) {
        return new ShowPopShare24Listener(manager, activity, view, productBean, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, Activity activity, View view, ProductBean productBean, ShareBean shareBean) {
        return new ShowPopShare24Listener(manager, activity, view, productBean, shareBean);
    }

    /**
     * anchorView is passed before the product and share bean. The clicked view always goes last.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopShare$24(this.activity, this.anchorView, this.productBean, this.shareBean, view);
    }
}
