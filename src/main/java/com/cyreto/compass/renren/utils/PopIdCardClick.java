package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener for the ID-card popup. It passes the popup listener and both input fields, fixed
 * when it was built, to the manager's _lambda$showPopIDCard$44.
 */
final class PopIdCardClick implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final EditText firstEditText;
    private final EditText secondEditText;

    private PopIdCardClick(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
        this.firstEditText = editText;
        this.secondEditText = editText2;
    }

    private static View.OnClickListener createInstance(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        return new PopIdCardClick(popupWindowManager, onPopupWindowClickListener, editText, editText2);
    }

    /**
     * Public factory, the same as the private constructor and createInstance. No argument is
     * checked for null.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        return new PopIdCardClick(popupWindowManager, onPopupWindowClickListener, editText, editText2);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The handler expects this order: listener, first field, second field, then the clicked
        // view.
        this.manager._lambda$showPopIDCard$44(this.listener, this.firstEditText, this.secondEditText, view);
    }
}
