package com.cyreto.compass.renren.utils;

import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener that fixes one ShareBean at creation. The bean is held by reference, so later
 * changes to it are what the manager sees.
 */
final class PopupWindowManager$$Lambda$33 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final ShareBean arg$2;

    private PopupWindowManager$$Lambda$33(PopupWindowManager popupWindowManager, ShareBean shareBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$33(popupWindowManager, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$33(popupWindowManager, shareBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The bean goes first and the clicked view goes last.
        this.arg$1._lambda$showPopShareAPP$32(this.arg$2, view);
    }
}
