package com.cyreto.compass.renren.utils;

import android.view.View;

import com.cyreto.compass.renren.bean.ProductBean;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

/**
 * Sends a click to the manager's _lambda$showPopProductTag$4 with a list, flag, product and popup
 * listener captured at creation.
 */
final class PopProductTagClickA implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final List productList;
    private final boolean flag;
    private final ProductBean product;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private PopProductTagClickA(PopupWindowManager popupWindowManager, List list, boolean flag, ProductBean product, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.productList = list;
        this.flag = flag;
        this.product = product;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener createInstance(PopupWindowManager popupWindowManager, List list, boolean flag, ProductBean product, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopProductTagClickA(popupWindowManager, list, flag, product, onPopupWindowClickListener);
    }

    /**
     * The fields are final, so they never change after building. The list is kept by reference, so
     * changes made to it later are visible at click time.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, List list, boolean flag, ProductBean product, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopProductTagClickA(popupWindowManager, list, flag, product, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The handler expects this order: list, flag, product, listener, then the clicked view.
        this.manager._lambda$showPopProductTag$4(this.productList, this.flag, this.product, this.listener, view);
    }
}
