package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyreto.compass.renren.bean.ProductBean;

/**
 * Captures the same values as the count-9 listener but routes clicks to a different manager
 * method, so the two handlers stay separate.
 */
final class ShowPopCount10Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final EditText editText;
    private final ImageView imageView;
    private final ProductBean productBean;

    private ShowPopCount10Listener(PopupWindowManager popupWindowManager, ProductBean productBean, EditText editText, ImageView imageView) {
        this.manager = popupWindowManager;
        this.productBean = productBean;
        this.editText = editText;
        this.imageView = imageView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ProductBean productBean, EditText editText, ImageView imageView) {
        return new ShowPopCount10Listener(manager, productBean, editText, imageView);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ProductBean productBean, EditText editText, ImageView imageView) {
        return new ShowPopCount10Listener(manager, productBean, editText, imageView);
    }

    /**
     * Passes product, text field, image and clicked view in that order. The references are the
     * ones captured when the listener was built.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopCount$10(this.productBean, this.editText, this.imageView, view);
    }
}
