package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener that holds the manager, an Activity and a LinearLayout fixed at creation. Holding
 * the Activity keeps it reachable for as long as this listener is reachable.
 */
final class PopupWindowManager$$Lambda$27 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final Activity arg$2;
    private final LinearLayout arg$3;

    private PopupWindowManager$$Lambda$27(PopupWindowManager popupWindowManager, Activity activity, LinearLayout linearLayout) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = activity;
        this.arg$3 = linearLayout;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Activity activity, LinearLayout linearLayout) {
        return new PopupWindowManager$$Lambda$27(popupWindowManager, activity, linearLayout);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Activity activity, LinearLayout linearLayout) {
        return new PopupWindowManager$$Lambda$27(popupWindowManager, activity, linearLayout);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The captured values go first, in the same order, and the clicked view goes last.
        this.arg$1._lambda$showPopCardGoods$26(this.arg$2, this.arg$3, view);
    }
}
