package com.torrivio.eleccard.model;

/**
 * 就诊记录
 * "money": 金额
 * "date": 日期
 * "type": 类型
 */
public class TreatmentBean {
    /**
     * Money, date and type all stay strings as received.
     */
    public String money;
    public String date;
    public String type;
}
