package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyreto.compass.renren.bean.ProductBean;

/**
 * Click listener that carries the caller's popup callback together with the text field, product
 * and image. All of them are bound when the listener is built.
 */
final class ShowPopTuiCount16Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final EditText editText;
    private final ProductBean productBean;
    private final ImageView imageView;

    private ShowPopTuiCount16Listener(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, ProductBean productBean, ImageView imageView) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
        this.editText = editText;
        this.productBean = productBean;
        this.imageView = imageView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, ProductBean productBean, ImageView imageView) {
        return new ShowPopTuiCount16Listener(manager, onPopupWindowClickListener, editText, productBean, imageView);
    }

    /**
     * Every factory call returns a new instance that holds its own captured references.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, ProductBean productBean, ImageView imageView) {
        return new ShowPopTuiCount16Listener(manager, onPopupWindowClickListener, editText, productBean, imageView);
    }

    /**
     * Order is callback, text field, product, image, clicked view, matching the count-12 listener.
     * The manager method must keep this order.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopTuiCount$16(this.listener, this.editText, this.productBean, this.imageView, view);
    }
}
