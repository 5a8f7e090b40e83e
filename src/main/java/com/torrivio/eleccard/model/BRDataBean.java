/*
 * Plain result record of public string fields, each null until set. result and errmsg carry the
 * outcome; the rest identify the record and its receipt.
 */
package com.torrivio.eleccard.model;

public class BRDataBean {

    /**
     * 结果 OK/ERROR
     */

    public String result;

    /**
     * 错误信息
     */

    public String errmsg;

    /**
     * 保单流水号
     */

    public String aae036;

    /**
     * 组织机构代码
     */

    public String aaa027;

    /**
     * 保函回执地址
     */

    public String pdfUrl;

    /**
     * PDF还是POST
     */

    public String type;

    /**
     * 养老保险号码
     */
    public String aae016;

    /**
     * 保证期限（起止日期）
     */
    public String aae015;
}
