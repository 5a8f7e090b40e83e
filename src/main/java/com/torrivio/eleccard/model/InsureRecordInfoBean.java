/*
 * One contribution record of six public string fields, each null until filled.
 */
package com.torrivio.eleccard.model;

public class InsureRecordInfoBean {

    /**
     * 公司养老保险缴费基数
     */

    public String dwyj;
    public String jfjs;
    /**
     * 公司养老保险单月缴费额
     */

    public String dzny;
    /**
     * 公司养老保险缴费额
     */

    public String dwmc;

    /**
     * 个人养老保险单月缴费额
     */

    public String gryj;
    /**
     * 公司养老保险年限
     */

    public String jnze;

}
