package com.cyreto.compass.renren.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Sends a click to the manager's _lambda$showPopPricy$52, along with the popup listener captured
 * at creation.
 */
final class PopPricyClickB implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private PopPricyClickB(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener createInstance(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopPricyClickB(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Public factory. The manager and listener are stored as given. Nothing here checks them for
     * null.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopPricyClickB(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The listener goes before the clicked view.
        this.manager._lambda$showPopPricy$52(this.listener, view);
    }
}
