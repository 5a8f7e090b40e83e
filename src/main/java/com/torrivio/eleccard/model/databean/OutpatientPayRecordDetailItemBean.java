package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

/**
 * 缴费记录中余额查询未处理的数据结构
 *
 */
public class OutpatientPayRecordDetailItemBean implements Serializable {


    /**
     * his_id : 1111
     * item_name : 云南白药
     * amount : 1.00
     * units : 盒
     * price : 1.00
     * create_date : 2016-03-09 12:34:22
     * exec_dept_name : 门诊药房3
     * ypfl : 1
     */

    public String his_id;
    public String item_name;
    /**
     * amount and price come as decimal text such as "1.00" and stay strings, so no rounding
     * happens here.
     */
    public String amount;

    public String units;
    public String price;
    public String create_date;
    public String exec_dept_name;
    public String ypfl;

    public String charges; //订单金额  代替amount、price

    public String item_spec; //规格

}
