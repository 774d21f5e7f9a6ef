package com.cyreto.compass.renren.utils;

import android.view.View;

/**
 * Click listener that holds only the manager. The clicked view is the only event data passed on.
 */
final class ShowPopCount11Listener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private ShowPopCount11Listener(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new ShowPopCount11Listener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new ShowPopCount11Listener(manager);
    }

    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopCount$11(view);
    }
}
