package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyreto.compass.renren.bean.ProductBean;

/**
 * Click listener that binds a text field, a product and an image. Here the text field comes before
 * the product, unlike the count-9 and count-10 listeners.
 */
final class ShowPopTuiCount13Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final EditText editText;
    private final ProductBean productBean;
    private final ImageView imageView;

    private ShowPopTuiCount13Listener(PopupWindowManager popupWindowManager, EditText editText, ProductBean productBean, ImageView imageView) {
        this.manager = popupWindowManager;
        this.editText = editText;
        this.productBean = productBean;
        this.imageView = imageView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, EditText editText, ProductBean productBean, ImageView imageView) {
        return new ShowPopTuiCount13Listener(manager, editText, productBean, imageView);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, EditText editText, ProductBean productBean, ImageView imageView) {
        return new ShowPopTuiCount13Listener(manager, editText, productBean, imageView);
    }

    /**
     * The product is held by reference, so changes made to it after construction are visible when
     * the click arrives.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopTuiCount$13(this.editText, this.productBean, this.imageView, view);
    }
}
