/*
 * Stand-in for the WeChat open SDK's pay request (com.tencent.mm.opensdk.modelpay.PayReq), which
 * cannot be had here: the app id the server's pay parameters name.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
}
