package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener fixing one EditText at creation. The field holds the view itself, so its content
 * at click time is what the manager can read.
 */
final class PopupWindowManager$$Lambda$44 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final EditText arg$2;

    private PopupWindowManager$$Lambda$44(PopupWindowManager popupWindowManager, EditText editText) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = editText;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, EditText editText) {
        return new PopupWindowManager$$Lambda$44(popupWindowManager, editText);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, EditText editText) {
        return new PopupWindowManager$$Lambda$44(popupWindowManager, editText);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The text field goes first and the clicked view goes last.
        this.arg$1._lambda$showPopIDCard$43(this.arg$2, view);
    }
}
