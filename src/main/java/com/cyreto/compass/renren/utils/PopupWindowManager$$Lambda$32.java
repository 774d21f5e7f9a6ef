package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener holding a ShareManager, an Activity and a ShareBean fixed at creation.
 */
final class PopupWindowManager$$Lambda$32 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final ShareManager arg$2;
    private final Activity arg$3;
    private final ShareBean arg$4;

    private PopupWindowManager$$Lambda$32(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = shareManager;
        this.arg$3 = activity;
        this.arg$4 = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$32(popupWindowManager, shareManager, activity, shareBean);
    }

    /**
     * This factory has the same parameters as Lambda$30 and Lambda$31. Only the target method
     * differs.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$32(popupWindowManager, shareManager, activity, shareBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Argument order is share manager, activity, bean, then the clicked view.
        this.arg$1._lambda$showPopShareAPP$31(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
