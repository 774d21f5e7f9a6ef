package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.renren.bean.ProductBean;

/**
 * Click listener that binds an activity and a product. The activity stays reachable for as long as
 * a view holds this listener.
 */
final class ShowPopProductTag1Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final Activity activity;
    private final ProductBean productBean;

    private ShowPopProductTag1Listener(PopupWindowManager popupWindowManager, Activity activity, ProductBean productBean) {
        this.manager = popupWindowManager;
        this.activity = activity;
        this.productBean = productBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, Activity activity, ProductBean productBean) {
        return new ShowPopProductTag1Listener(manager, activity, productBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, Activity activity, ProductBean productBean) {
        return new ShowPopProductTag1Listener(manager, activity, productBean);
    }

    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopProductTag$1(this.activity, this.productBean, view);
    }
}
