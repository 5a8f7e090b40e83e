/*
 * Same response envelope as BRCommonBean, but data holds a single BRDataBean instead of a list.
 */
package com.torrivio.eleccard.model;

public class BRCommonBean2 {

    /**
     * 受保证信息
     */

    public BRDataBean data;
    public String code;
    public String codeMessage;
    public String busiCode;

    /**
     * msg消息，“成功”是正确结果
     */

    public String info;
    /**
     * 单据的URL，不是全路径
     */

    public String imgUrl;
    /**
     * http code
     */

    public String tradeCode;


}
