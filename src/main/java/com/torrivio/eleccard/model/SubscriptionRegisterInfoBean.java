package com.torrivio.eleccard.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable so it can be passed as a whole; every field is a String apart from isTransfer,
 * isPay and isExtended.
 */
public class SubscriptionRegisterInfoBean implements Serializable {
    public String id;//	String	流水号
    public String customer_id;//	String	关联的客户流水号
    public String hospital_area_id;
    public String subscription_id;//	String	预约唯一标识
    public String clinic_date;//	String	就诊日期
    public String clinic_time_quantum;//	String	就诊时间段
    public String department_category_name;//	String	科室名
    public String registration_address;//	String	取号地点
    public String clinic_type;//	String	就诊类型
    public String sub_time_quantum;//	String	预约时间段
    public String department_id;//	String	科室ID
    public String data_from;//	String	流水数据来源
    public String visit_time;//	String	就诊时间
    public String doctor_id;//	String	医生ID
    public String status;//	String	流水状态:1有效,0无效
    public String doctor_code;//	String	医院医生代码
    public String update_date;//	String	最后操作时间
    public String reg_sub_time_quantum;//	String	注册时间段
    public String doctor_name;//	String	医生姓名
    public String patient_pat_no;
    public String department_logo;//	String	科室logo
    public String create_date;//	String	流水创建时间
    public String hospital_id;//	String	医院ID
    public String photo;//	String	医生照片
    public String schedule_id;//	String	排班ID
    public String data_source;//	String	数据来源，手机端
    public String department_code;//	String	医院科室代码
    public String reg_status;//	String	注册状态
    public String patient_id;//	String	患者ID
    public String clinic_week;//	String	就诊周日期
    public String patient_card;//	String	卡号:md5
    public String cancel_time;//	String	取消预约操作时间
    public String hisRegisterId;//	String	his_register_id
    public String registration_time;//	String	取号时间
    public String clinic_time;//	String	就诊时间
    public String department_address;
    public String clinic_address;//	String	门诊地址
    public String register_id;//	String	挂号唯一标识
    public String registration_date;//	String	取号时间
    public String id_card;//	String	身份证号:md5
    public String number_addr;//	String	号码器号
    public String hospital_area_name;
    public String real_name;//	String	姓名:des
    public String his_id;//	String	his_id
    public String patient_gender;//	String	性别
    public String tel;//	String	手机号:md5
    public String patient_phone;//	String	患者手机
    public String registration_type;//	String	取号状态
    public String his_ordernumber;//	String	his_msg
    public String hospital_addr;//	String	医院地址
    public String department_name;//	String	科室名
    public String patient_birthday;//	String	患者生日:des
    public String hospital_name;
    /**
     * isTransfer and isPay are boxed Booleans, so they stay null until set, which is distinct from
     * false.
     */
    public Boolean isTransfer;
    public String type;//判断预约挂号跳转界面使用；1：跳转医院选择界面
    /**
     * 挂号就诊用*/
    public Boolean isPay;
    public String sub_diagnostic_fee;
    public boolean isExtended = false;

    /**
     * Prefers hisRegisterId and falls back to his_ordernumber when hisRegisterId is null or empty;
     * the fallback itself may be null.
     */
    public String getQueueNumber() {
        if (TextUtils.isEmpty(hisRegisterId)) {
            return his_ordernumber;
        } else {
            return hisRegisterId;
        }
    }

    /**
     * Joins with a hyphen, e.g. hospital "A" and area "B" give "A-B"; a null or empty area_name
     * returns the hospital name alone.
     */
    public String getFullHospitalName() {
        if (TextUtils.isEmpty(area_name)) {
            return hospital_name;
        } else {
            return hospital_name + "-" + area_name;
        }
    }
    /**
     * area_name is separate from hospital_area_name and is the one getFullHospitalName reads.
     */
    public String area_name;

}
