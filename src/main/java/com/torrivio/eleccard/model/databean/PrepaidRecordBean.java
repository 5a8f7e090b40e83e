/*
 * Balance summary of a prepaid account, with total, remaining and used amounts and a serial number
 * all kept as strings. The sample values satisfy total = remaining + used (500 = 380 + 120), but
 * nothing here enforces that relation.
 */
package com.torrivio.eleccard.model.databean;

/**
 * 余额查询
 */
public class PrepaidRecordBean {

    /**
     * totle_amt : 500
     * remain_amt : 380
     * used_amt : 120
     * serial_number : 756884
     * settlementFeeList : [{"his_id":"1111","status":"1","item_name":"云南白药","amount":1.00,"units":"盒","price":1.00,"create_date":"2016-03-09 12:34:22.0","exec_dept_name":"门诊药房3','ypfl':'1"},{"his_id":"2222","status":"2","item_name":"红药水","amount":1.00,"units":"盒","price":1.00,"create_date":"2016-03-09 12:34:22.0","exec_dept_name":"住院药房2","ypfl":"1"},{"his_id":"3333","status":"3","item_name":"酒精","amount":1.00,"units":"盒","price":1.00,"create_date":"2016-03-09 12:34:22.0","exec_dept_name":"消毒","ypfl":"2"}]
     */

    public String totle_amt;
    public String remain_amt;
    public String used_amt;
    public String serial_number;
    /**
     * Declared as a single String although the sample holds an array of fee objects, so individual
     * entries have to be parsed out of this text separately.
     */
    public String settlementFeeList; //最近消费的记录


}
