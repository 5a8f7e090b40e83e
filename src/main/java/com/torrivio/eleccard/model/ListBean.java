/*
 * One schedule slot: an availability flag and slot identifier, clinic date, time and period, the
 * department and doctor it belongs to, and source identifiers and ordering.
 */
package com.torrivio.eleccard.model;

public class ListBean {
    /**
     * 是否有号 0，无号，1，有号
     */
    public String hava_no;
    /**
     * 如果有号返回号段标识，没有返回“”
     */
    public String source_no;
    /**
     * Like every field here, this is a plain string, so callers parse any time value themselves.
     */
    public String clinic_time_quantum;

    public String clinic_date;
    public String clinic_time;

    public String department_id;
    public String department_code;
    public String department_name;

    public String registration_address;

    public String source_type;

    public String department_address;
    public String schedule_id;// 排班号ID
    public String doctor_code;// 医生编号
    public String source_order;// 号源顺序
    public String doctor_name;// 医生名字
    public String doctor_id;// 医生ID
    public String source_id;// 号源ID
    public String visit_time;// 就诊时间戳
    public String seq;
    public String original_message;
}
