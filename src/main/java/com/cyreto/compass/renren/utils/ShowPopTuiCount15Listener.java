package com.cyreto.compass.renren.utils;

import android.view.View;

/**
 * Holds only the manager. Each click forwards just the clicked view to its handler.
 */
final class ShowPopTuiCount15Listener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private ShowPopTuiCount15Listener(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new ShowPopTuiCount15Listener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new ShowPopTuiCount15Listener(manager);
    }

    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopTuiCount$15(view);
    }
}
