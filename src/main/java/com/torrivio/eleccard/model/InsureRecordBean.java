/*
 * List of InsureRecordInfoBean entries plus an account balance string.
 */
package com.torrivio.eleccard.model;

import java.util.List;

public class InsureRecordBean {

    /**
     * 顶层lst
     */

    public String lst;
    /**
     * 一层数组
     */

    public List<InsureRecordInfoBean> dataList;
    public String accountBalance;


}
