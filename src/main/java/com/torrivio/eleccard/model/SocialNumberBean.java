/*
 * Holds card numbers and formats the bank card number for display.
 */
package com.torrivio.eleccard.model;

import android.text.TextUtils;

public class SocialNumberBean {
    public String socialCardNo;
    public String bankCardNo;
    public String code;
    public String esocialNumber;
    public String idCardNo;
    public String bankNo;
    public String cardDate;

    /**
     * Puts two spaces after the sixth character, so 1234567890 becomes 123456  7890; null, empty
     * or values of up to six characters return unchanged.
     */
    public String getFormatBankCard() {
        if (TextUtils.isEmpty(bankCardNo) || bankCardNo.length() <= 6) {
            return bankCardNo;
        }
        StringBuffer sb = new StringBuffer(bankCardNo);
        sb.insert(6, "  ");
        return sb.toString();
    }
}
