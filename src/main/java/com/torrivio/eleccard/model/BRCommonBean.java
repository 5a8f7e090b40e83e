/*
 * Response envelope carrying a list of BRDataBean results, alongside status code and message
 * fields, an image URL and tradeCode.
 */
package com.torrivio.eleccard.model;

import java.util.List;

public class BRCommonBean {

    /**
     * 受保证信息
     */

    public List<BRDataBean> data;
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
