package com.torrivio.eleccard.model;

import java.io.Serializable;
import java.util.List;

/**
 * bke022	String	合计金额
 * fyze	String	统筹基金支付
 * jzdw	String	单位统筹金额
 * grzhzf	String	个人账户支付
 * qtjz	String	个人自费部分
 * tczf	String	医保就诊类型
 * list	List<ConsumeBean>	消费费用明细
 */
public class SocialConsumeBean implements Serializable {
    /**
     * All amounts are kept as strings, exactly as received, with no parsing here.
     */
    public String bke022;
    public String fyze;
    public String jzdw;
    public String grzhzf;
    public String qtjz;
    public String tczf;
    public String yllx;
    public List<ConsumeBean> list;
}
