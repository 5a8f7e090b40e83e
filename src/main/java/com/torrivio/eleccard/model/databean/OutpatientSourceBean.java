package com.torrivio.eleccard.model.databean;

/**
 * 今日号源情况查询
 */
public class OutpatientSourceBean {

    public String clinic_date;
    public String department_address;  //科室地址
    public String department_name;//科室名称
    public String has_source;//是否有号
    public String hospital_id;
    public String department_id;//科室id
    public String source;//号源
    /**
     * source and left_source are counts held as text. Parse them before comparing them as numbers.
     */
    public String left_source;//剩余号源
    public String log;//日志

}
