/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi), which cannot
 * be had here. No money moves: the stand-in API answers every pay request unpaid, with
 * ERR_USER_CANCEL. WXAPIFactory.api is the object that answers; tests may set their own from
 * test code.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI api = (req, handler) -> handler.onResp(IWXAPI.ERR_USER_CANCEL);

    public static IWXAPI createWXAPI(Context context, String appId) {
        return api;
    }
}
