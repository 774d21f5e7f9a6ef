package com.cyreto.compass.renren.utils;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that forwards every key event to the manager. The manager's boolean result decides
 * whether the event counts as consumed.
 */
final class InitPopupWindow0KeyListener implements View.OnKeyListener {
    private final PopupWindowManager manager;

    private InitPopupWindow0KeyListener(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnKeyListener get$Lambda(PopupWindowManager manager) {
        return new InitPopupWindow0KeyListener(manager);
    }

    public static View.OnKeyListener lambdaFactory$(PopupWindowManager manager) {
        return new InitPopupWindow0KeyListener(manager);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return this.manager._lambda$initPopupWindow$0(view, keyCode, keyEvent);
    }
}
