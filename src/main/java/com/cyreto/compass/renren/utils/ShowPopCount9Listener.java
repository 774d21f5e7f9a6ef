package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyreto.compass.renren.bean.ProductBean;

/**
 * Click listener that binds a product, a text field and an image to one manager, all fixed at
 * construction. Each click is forwarded together with the clicked view.
 */
final class ShowPopCount9Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final EditText editText;
    private final ImageView imageView;
    private final ProductBean productBean;

    private ShowPopCount9Listener(PopupWindowManager popupWindowManager, ProductBean productBean, EditText editText, ImageView imageView) {
        this.manager = popupWindowManager;
        this.productBean = productBean;
        this.editText = editText;
        this.imageView = imageView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ProductBean productBean, EditText editText, ImageView imageView) {
        return new ShowPopCount9Listener(manager, productBean, editText, imageView);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ProductBean productBean, EditText editText, ImageView imageView) {
        return new ShowPopCount9Listener(manager, productBean, editText, imageView);
    }

    /**
     * The argument order must match the manager method: product, then text field, then image, then
     * the clicked view.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopCount$9(this.productBean, this.editText, this.imageView, view);
    }
}
