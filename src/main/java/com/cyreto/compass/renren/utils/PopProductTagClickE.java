package com.cyreto.compass.renren.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Sends a click to the manager's _lambda$showPopProductTag$8. It holds only the manager, so the
 * clicked view is the only input.
 */
final class PopProductTagClickE implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopProductTagClickE(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener createInstance(PopupWindowManager popupWindowManager) {
        return new PopProductTagClickE(popupWindowManager);
    }

    /**
     * Public factory. The manager is stored as given, without a null check.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopProductTagClickE(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.manager._lambda$showPopProductTag$8(view);
    }
}
