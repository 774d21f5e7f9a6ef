/*
 * Both pay methods show the progress dialog and ask the server for pay parameters built from
 * currentOrderCode and order_res. They then pass those parameters to the Alipay or WeChat SDK. The
 * SDK's outcome goes through payResult, which hides the dialog and calls onPayResult with a code.
 * A failed server request only hides the dialog, and onPayResult is not called for it.
 */
package com.cyreto.compass.renren.base;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付页基类：按currentOrderCode向服务端取支付参数，交给支付宝或微信，结果交给onPayResult：
 * 1 支付宝成功，2 支付宝失败，3 微信成功，4 微信失败，8 微信取消。
 */
public abstract class BaseAppPayActivity extends BaseAppActivity {
    /**
     * Must be set before handleAliPay or handleWeixinPay, because it is read when the request
     * parameters are built.
     */
    protected String currentOrderCode;
    /**
     * 订单来源：1 混合支付，3 虚拟支付，4 拼团支付；会员订单不设置
     */
    protected String order_res;

    protected abstract void onPayResult(int result);

    private Map<String, String> payParams() {
        Map<String, String> params = new HashMap<>();
        params.put("order_code", currentOrderCode);
        // order_res is left out whenever ZStringUtil.isBlank is true for it, which is the
        // member-order case in the field's comment.
        if (!ZStringUtil.isBlank(order_res)) {
            params.put("order_res", order_res);
        }
        return params;
    }

    private void payResult(int result) {
        hidePd();
        onPayResult(result);
    }

    /**
     * 支付宝支付：object是支付串，支付在子线程里进行
     */
    protected void handleAliPay() {
        showPd();
        mModel.request(apiService.requestPayParams(payParams()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                String orderInfo = responseOriginal.getString("object");
                // payV2 runs on the IO scheduler, and its result map is read on the main thread. A
                // resultStatus of "9000" gives 1; any other value, or none, gives 2.
                Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> payResult("9000".equals(result.get("resultStatus")) ? 1 : 2));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hidePd();
            }
        });
    }

    /**
     * 微信支付：object是预支付参数
     */
    protected void handleWeixinPay() {
        showPd();
        mModel.request(apiService.requestWeixinPayParams(payParams()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                JSONObject object = responseOriginal.getJSONObject("object");
                PayReq req = new PayReq();
                req.appId = object.getString("appid");
                // The SDK's error code maps to 3 for ERR_OK, 8 for ERR_USER_CANCEL and 4 for any
                // other code.
                WXAPIFactory.createWXAPI(activity, req.appId).sendReq(req, errCode ->
                        payResult(errCode == IWXAPI.ERR_OK ? 3 : errCode == IWXAPI.ERR_USER_CANCEL ? 8 : 4));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hidePd();
            }
        });
    }
}
