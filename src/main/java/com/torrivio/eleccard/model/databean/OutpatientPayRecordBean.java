/*
 * A group of outpatient payment items under one clinic_no value, with an isSelectPay flag that
 * starts false.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;
import java.util.List;

/**
 * 流水 分类显示
 */
public class OutpatientPayRecordBean implements Serializable {



    public List<OutpatientPayItemBean> list;
    public String clinic_no;
    public boolean isSelectPay;


}
