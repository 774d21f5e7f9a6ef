/*
 * Stand-in for the WeChat open SDK's pay request (com.tencent.mm.opensdk.modelpay.PayReq), which
 * cannot be had here: the fields the server's pay parameters fill.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
