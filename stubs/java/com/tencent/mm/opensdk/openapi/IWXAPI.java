/*
 * Stand-in for the WeChat open SDK's API object (com.tencent.mm.opensdk.openapi.IWXAPI), which
 * cannot be had here and needs the WeChat app. Instead of an entry Activity the answer goes to
 * the handler passed with the request, as an error code: 0 paid, -1 failed, -2 cancelled.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    int ERR_OK = 0;
    int ERR_USER_CANCEL = -2;

    void sendReq(PayReq req, IWXAPIEventHandler handler);

    interface IWXAPIEventHandler {
        void onResp(int errCode);
    }
}
