package com.cyreto.compass.renren.utils;

import android.view.View;

/**
 * Holds only the manager. Each click passes just the clicked view on.
 */
final class ShowPopShare25Listener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private ShowPopShare25Listener(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new ShowPopShare25Listener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new ShowPopShare25Listener(manager);
    }

    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopShare$25(view);
    }
}
