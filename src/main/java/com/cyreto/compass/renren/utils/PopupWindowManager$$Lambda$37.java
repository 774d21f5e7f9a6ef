package com.cyreto.compass.renren.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener bound to a single manager. Each click passes only the clicked view on.
 */
final class PopupWindowManager$$Lambda$37 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$37(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$37(popupWindowManager);
    }

    /**
     * Builds a new listener on every call, so two calls never return the same object.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$37(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopCardApp$36(view);
    }
}
