package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyreto.compass.renren.bean.ProductBean;

/**
 * Click listener that also carries the caller's popup callback, along with the text field, product
 * and image. All five references are fixed once the listener is created.
 */
final class ShowPopCount12Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final EditText editText;
    private final ProductBean productBean;
    private final ImageView imageView;

    private ShowPopCount12Listener(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, ProductBean productBean, ImageView imageView) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
        this.editText = editText;
        this.productBean = productBean;
        this.imageView = imageView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, ProductBean productBean, ImageView imageView) {
        return new ShowPopCount12Listener(manager, onPopupWindowClickListener, editText, productBean, imageView);
    }

    /**
     * Each factory call builds a new instance; no instance is shared or reused.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, ProductBean productBean, ImageView imageView) {
        return new ShowPopCount12Listener(manager, onPopupWindowClickListener, editText, productBean, imageView);
    }

    /**
     * This order differs from the count-9 and count-10 listeners: callback first, then the text
     * field before the product.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopCount$12(this.listener, this.editText, this.productBean, this.imageView, view);
    }
}
