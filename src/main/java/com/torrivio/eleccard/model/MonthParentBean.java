/*
 * Groups a month's SocialAccountPayRecordBean records with the month string.
 */
package com.torrivio.eleccard.model;

import java.util.List;

public class MonthParentBean {
    /**
     * 某月 结算记录
     */
    public List<SocialAccountPayRecordBean> dataList;
    public String month;
}
