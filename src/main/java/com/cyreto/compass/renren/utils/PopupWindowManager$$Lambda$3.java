package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyreto.compass.renren.bean.ProductBean;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener that fixes a ProductBean, an EditText and an ImageView at creation.
 */
final class PopupWindowManager$$Lambda$3 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final ProductBean arg$2;
    private final EditText arg$3;
    private final ImageView arg$4;

    private PopupWindowManager$$Lambda$3(PopupWindowManager popupWindowManager, ProductBean productBean, EditText editText, ImageView imageView) {
        this.arg$1 = popupWindowManager;
        // The fields hold references, not copies. A change made to the bean or the views after
        // creation is what the manager receives.
        this.arg$2 = productBean;
        this.arg$3 = editText;
        this.arg$4 = imageView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, ProductBean productBean, EditText editText, ImageView imageView) {
        return new PopupWindowManager$$Lambda$3(popupWindowManager, productBean, editText, imageView);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, ProductBean productBean, EditText editText, ImageView imageView) {
        return new PopupWindowManager$$Lambda$3(popupWindowManager, productBean, editText, imageView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Argument order is bean, text field, image, then the clicked view.
        this.arg$1._lambda$showPopProductTag$2(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
