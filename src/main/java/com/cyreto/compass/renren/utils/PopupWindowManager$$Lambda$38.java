package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener fixing an Activity and a Bitmap array at creation.
 */
final class PopupWindowManager$$Lambda$38 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final Activity arg$2;
    private final Bitmap[] arg$3;

    private PopupWindowManager$$Lambda$38(PopupWindowManager popupWindowManager, Activity activity, Bitmap[] bitmapArr) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = activity;
        // Only the array reference is stored. Elements set or replaced after creation are what the
        // manager sees on click.
        this.arg$3 = bitmapArr;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Activity activity, Bitmap[] bitmapArr) {
        return new PopupWindowManager$$Lambda$38(popupWindowManager, activity, bitmapArr);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Activity activity, Bitmap[] bitmapArr) {
        return new PopupWindowManager$$Lambda$38(popupWindowManager, activity, bitmapArr);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The activity goes first, then the array, then the clicked view.
        this.arg$1._lambda$showPopShareCode$37(this.arg$2, this.arg$3, view);
    }
}
