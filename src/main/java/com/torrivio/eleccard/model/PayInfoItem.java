/*
 * One fee line of a payment: type, amount, display colour, a needSelfPay marker and fee type code,
 * all strings.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;

public class PayInfoItem implements Serializable {
    public String feeType;
    public String pay;
    public String colour;
    public String needSelfPay;
    public String feeTypeCode;

    /**
     * The no-argument constructor leaves every field null.
     */
    public PayInfoItem() {
    }

    public PayInfoItem(String feeType,String pay,String colour,String needSelfPay,String feeTypeCode){
        this.feeType = feeType;
        this.pay = pay;
        this.colour = colour;
        this.needSelfPay = needSelfPay;
        this.feeTypeCode = feeTypeCode;
    }
}
