/*
 * Groups one month's SocialConsumeBean records under that month's label.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;
import java.util.List;

public class MonthConsumeParentBean implements Serializable {
    /**
     * 这个月的 消费记录列表
     */
    public List<SocialConsumeBean> dataList;
    /**
     * 月份
     */
    public String month;
}
