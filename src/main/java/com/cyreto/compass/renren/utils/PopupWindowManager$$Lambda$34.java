package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener fixing an Activity, a View, a String and a ShareBean at creation.
 */
final class PopupWindowManager$$Lambda$34 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final Activity arg$2;
    private final View arg$3;
    private final String arg$4;
    private final ShareBean arg$5;

    private PopupWindowManager$$Lambda$34(PopupWindowManager popupWindowManager, Activity activity, View view, String str, ShareBean shareBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = activity;
        // This view is fixed when the listener is built. It is separate from the view that gets
        // clicked.
        this.arg$3 = view;
        this.arg$4 = str;
        this.arg$5 = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Activity activity, View view, String str, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$34(popupWindowManager, activity, view, str, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Activity activity, View view, String str, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$34(popupWindowManager, activity, view, str, shareBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Both views reach the manager: the captured one comes second and the clicked one comes
        // last. Keep this order aligned with the target method.
        this.arg$1._lambda$showPopShareAPP$33(this.arg$2, this.arg$3, this.arg$4, this.arg$5, view);
    }
}
