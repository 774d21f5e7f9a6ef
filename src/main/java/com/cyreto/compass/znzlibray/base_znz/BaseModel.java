/*
 * Runs an Rx request through a fixed pipeline: choose a host screen, show that mode's indicator,
 * read and parse the body on an io thread, then on the main thread hide the indicator and call
 * onSuccess or onFail. Both the result path and the error path hide the indicator before calling
 * the listener.
 */
package com.cyreto.compass.znzlibray.base_znz;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.znzlibray.base.BaseActivity;
import com.cyreto.compass.znzlibray.base.BaseFragment;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * 发请求:io线程执行,主线程回调。回复 {"code":0,...} 为成功,其它code以msg失败,网络错误也算失败。
 * mode 2:请求期间显示进度框;mode 3:页面加载,请求期间显示加载中
 */
public class BaseModel {
    private final Context context;

    /**
     * context可以是界面、应用上下文或null;没有界面时进度框显示在当前界面上
     */
    public BaseModel(Context context) {
        this.context = context;
    }

    public BaseModel(Activity activity, BaseFragment fragment) {
        this(activity);
    }

    public void request(Observable<ResponseBody> observable, ZnzHttpListener listener) {
        // Mode 1 shows no indicator, since showProgress acts only for modes 2 and 3.
        request(observable, listener, 1);
    }

    public void request(Observable<ResponseBody> observable, ZnzHttpListener listener, int mode) {
        // If the context is not an Activity (the application context or null), the top of the
        // activity stack is used instead.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStackManager.getInstance().currentActivity();
        // host is null for any mode other than 2 or 3, or when the screen is not a BaseActivity,
        // and then no indicator is shown.
        BaseActivity host = (mode == 2 || mode == 3) && activity instanceof BaseActivity ? (BaseActivity) activity : null;
        showProgress(host, mode, true);
        observable.subscribeOn(Schedulers.io())
                .map(body -> {
                    try {
                        // The body is read and parsed off the main thread; an IOException is
                        // wrapped so it reaches the error callback, and a parse failure throws and
                        // reaches it the same way.
                        return JSON.parseObject(body.string());
                    } catch (IOException e) {
                        throw Exceptions.propagate(e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    showProgress(host, mode, false);
                    // fastjson's getIntValue reads a missing code as 0, so a reply without code
                    // also goes to onSuccess.
                    if (response.getIntValue("code") == 0) {
                        listener.onSuccess(response);
                    } else {
                        // msg is passed as is, so it may be null when the reply has none.
                        listener.onFail(response.getString("msg"));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showProgress(host, mode, false);
                    // Every error, whether network, read or parse, reaches the listener as this
                    // one fixed message.
                    listener.onFail("网络连接失败,请稍后重试");
                });
    }

    private void showProgress(BaseActivity host, int mode, boolean show) {
        if (host == null) {
            return;
        }
        // Mode 2 uses the blocking dialog, and mode 3 the centred spinner that does not block.
        if (mode == 2) {
            if (show) host.showPd(); else host.hidePd();
        } else {
            if (show) host.showLoding(); else host.hideLoding();
        }
    }
}
