package com.torrivio.eleccard.model;

/**
 * 实时挂号
 */
public class RegisterRealTimeBean {
    /**
     * Every field is a plain String, fee included, so amounts and codes are carried exactly as
     * received with no parsing here.
     */
    public String patient_id;
    public String hospital_id;//医院编码
    public String registration_type;//(预留字段)终端标识
    public String hospital_area_id;
    public String visit_time;//当天预约的时间段
    public String department_name;//科室名称
    public String department_code;//科室代码（传递前置流程中的64号源科室代码）
    public String department_address;//科室地址
    public String doctor_name;//医生姓名
    public String doctor_code;//医生代码
    public String sub_diagnostic_fee;//挂号费用（传递前置流程中的64号源的挂号费）
    public String clinic_date;//出诊日期
    public String clinic_time;//上下午名称
    public String source_no;//医院号代码（传递前置流程中的64号源号码）
    public String clinic_time_quantum;//时间段
    public String schedule_id;//排班唯一标识
    public String doctor_id;//医生ID，(预留字段)
    public String subscription_id;//预约唯一标识
    public String source_order;//序号(传递前置流程中的64号源的排队号)
}
