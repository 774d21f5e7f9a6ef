package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener fixing a caller's OnPopupWindowClickListener and two EditTexts at creation.
 */
final class PopupWindowManager$$Lambda$43 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final EditText arg$3;
    private final EditText arg$4;

    private PopupWindowManager$$Lambda$43(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        // Both text fields share one type. Swapping the two arguments in the factory still
        // compiles but hands the manager the fields in reverse.
        this.arg$3 = editText;
        this.arg$4 = editText2;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        return new PopupWindowManager$$Lambda$43(popupWindowManager, onPopupWindowClickListener, editText, editText2);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        return new PopupWindowManager$$Lambda$43(popupWindowManager, onPopupWindowClickListener, editText, editText2);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The order sent on is callback, first text field, second text field, then the clicked
        // view.
        this.arg$1._lambda$showPopApply$42(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
