package com.cyreto.compass.renren.utils;

import android.view.View;

/**
 * Holds only the manager. A click forwards the clicked view alone.
 */
final class ShowPopShare19Listener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private ShowPopShare19Listener(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new ShowPopShare19Listener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new ShowPopShare19Listener(manager);
    }

    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopShare$19(view);
    }
}
