/*
 * Carries the parameters of a payment request, all as strings, and renders some of them as a
 * readable block through toString.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class OrderChannelInfoBean implements Serializable {


    public String appid;
    public String partnerid;
    public String packageid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String body;
    public String sign;
    public String signType;
    public String trade_no; //tradeNo


    /**
     * Prints a header line, then appid, partnerid, prepayid, noncestr, timestamp and sign one per
     * line, then a footer; packageid, body, signType and trade_no are left out of the output.
     */
    @Override
    public String toString() {

        return "微信支付请求参数---------\n" +
                "appid:" + appid + "\n" +
                "partnerid:" + partnerid + "\n" +
                "prepayid:" + prepayid + "\n" +
                "noncestr:" + noncestr + "\n" +
                "timestamp:" + timestamp + "\n" +
                "sign:" + sign + "\n" +
                "-------------";
    }
}
