// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a billing service, written for this
// project from its callers.
package com.tencent.mm.opensdk.modelpay;

/**
 * A request to WeChat to pay a prepaid order, filled from the app's server's order answer.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
