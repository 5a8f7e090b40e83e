/*
 * Serializable payment summary holding totals and per-channel amounts as strings, hospital and
 * trade identifiers, a status flag in tradeEndFlag, and payDetail listing the fee lines as
 * PayInfoItem entries.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;
import java.util.List;

public class PayInfoBean implements Serializable {

    public String topPay;//选项相关
    public String topContent;

    public String totalPay;
    public String pay;//个人现金支付
    public String selfPay;//支付宝/微信/银行卡
    public String accountPay;//医保支付
    public String socialPay;//社保支付

    public String hospitalId;
    public String bizId;//交易号
    public String payChannel;//交易号来源
    public String tradeEndFlag;//交易状态标记：0待支付，1支付成功，2支付失败，3已退款，4已超时；6:因为掉单问题，所有老院划价单支付成功的，交易订单号会丢失，订单，本字段会被置为6.对于这样的订单，可能会退款，所以不能让用户继续点击go继续缴费
    public List<PayInfoItem> payDetail;  //支付明细
    public String transactionId;
    public String feeTypeCode;
    public String torrivioHospitalId;
    public String microPayMode;

    public String hospitalName;
    public String eSocialCode;
    public String accountStatus;
}
