/*
 * Detail of one payment record: status, type, location fields such as address and window, serial
 * and hospital card numbers, and the itemized list of charges.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录具体情况
 */
public class OutpatientPayRecordDetailBean implements Serializable {

    public String status;
    public String type;
    public String address;

    public String window;
    public String serialNo;
    public String hos_cardno;
    public List<OutpatientPayRecordDetailItemBean> list; //流水下面具体缴费项目




}
