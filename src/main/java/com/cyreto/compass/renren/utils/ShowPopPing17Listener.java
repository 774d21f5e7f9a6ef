package com.cyreto.compass.renren.utils;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Click listener that carries one specific countdown timer, so the manager receives that same
 * timer instance on every click.
 */
final class ShowPopPing17Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final CountDownTimer timer;

    private ShowPopPing17Listener(PopupWindowManager popupWindowManager, CountDownTimer countDownTimer) {
        this.manager = popupWindowManager;
        this.timer = countDownTimer;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, CountDownTimer countDownTimer) {
        return new ShowPopPing17Listener(manager, countDownTimer);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, CountDownTimer countDownTimer) {
        return new ShowPopPing17Listener(manager, countDownTimer);
    }

    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopPing$17(this.timer, view);
    }
}
