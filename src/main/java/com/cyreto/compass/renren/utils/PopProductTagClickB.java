package com.cyreto.compass.renren.utils;

import android.view.View;

import com.cyreto.compass.renren.bean.ProductBean;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

/**
 * Sends a click to the manager's _lambda$showPopProductTag$5 with a list, product and popup
 * listener captured at creation. Unlike PopProductTagClickA, it passes no flag.
 */
final class PopProductTagClickB implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final List productList;
    private final ProductBean product;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private PopProductTagClickB(PopupWindowManager popupWindowManager, List list, ProductBean product, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.productList = list;
        this.product = product;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener createInstance(PopupWindowManager popupWindowManager, List list, ProductBean product, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopProductTagClickB(popupWindowManager, list, product, onPopupWindowClickListener);
    }

    /**
     * The list is kept by reference, so changes made to it after building are visible at click
     * time. No argument is checked for null.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, List list, ProductBean product, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopProductTagClickB(popupWindowManager, list, product, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The handler expects this order: list, product, listener, then the clicked view.
        this.manager._lambda$showPopProductTag$5(this.productList, this.product, this.listener, view);
    }
}
