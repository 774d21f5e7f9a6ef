package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;

import com.cyreto.compass.renren.bean.PingTuanBean;

import java.util.List;

/**
 * Click listener that binds a countdown timer, the activity, the popup callback, a list and a
 * PingTuanBean. All are fixed at construction.
 */
final class ShowPopPing18Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final CountDownTimer timer;
    private final Activity activity;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * A raw List, so element types are not checked here. Whatever the caller supplied is forwarded
     * unchanged.
     */
    private final List list;
    private final PingTuanBean pingTuanBean;

    private ShowPopPing18Listener(PopupWindowManager popupWindowManager, CountDownTimer countDownTimer, Activity activity, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PingTuanBean pingTuanBean) {
        this.manager = popupWindowManager;
        this.timer = countDownTimer;
        this.activity = activity;
        this.listener = onPopupWindowClickListener;
        this.list = list;
        this.pingTuanBean = pingTuanBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, CountDownTimer countDownTimer, Activity activity, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PingTuanBean pingTuanBean) {
        return new ShowPopPing18Listener(manager, countDownTimer, activity, onPopupWindowClickListener, list, pingTuanBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, CountDownTimer countDownTimer, Activity activity, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PingTuanBean pingTuanBean) {
        return new ShowPopPing18Listener(manager, countDownTimer, activity, onPopupWindowClickListener, list, pingTuanBean);
    }

    /**
     * Six values go through in fixed order: timer, activity, callback, list, bean, and finally the
     * clicked view.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopPing$18(this.timer, this.activity, this.listener, this.list, this.pingTuanBean, view);
    }
}
