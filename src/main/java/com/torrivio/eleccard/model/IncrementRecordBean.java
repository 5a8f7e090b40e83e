/*
 * Wraps a list of IncrementBean entries with the person's birthday, unit, ID number and personal
 * code.
 */
package com.torrivio.eleccard.model;

import java.util.List;

public class IncrementRecordBean {

    /**
     * 顶层数值
     */

    public String lst;
    /**
     * 一层数组
     */

    public List<IncrementBean> dataList;

    public String birthday;
    public String unit;
    public String idCardNo;
    public String personalCode;

}
