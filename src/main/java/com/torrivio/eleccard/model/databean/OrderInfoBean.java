/*
 * Serializable record that combines a payment order with registration data, such as amount,
 * status, trade number, hospital, department and patient. Its one method builds the hospital label
 * shown to users from the hospital name and an optional area name.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 挂号的时候，既包含支付信息也包含挂号信息
 */
public class OrderInfoBean implements Serializable {

    public String id;
    public String trade_no;
    public String patient_card;
    public String real_name;
    public String patient_name;
    public String hospital_id;
    public String patient_id;
    public String customer_id;
    public String his_message;
    public String his_status;
    public String his_id;

    public String fee_type;
    public String create_time;
    public String order_status;  //支付的状态  "0"待支付，“1"已支付
    public String order_amount; //元
    public String endorse_no;  //his成功返回的反馈码(成功时此值不为空且不能参与签名,失败时此值为空)
    public String pay_type;
    public String update_time;

    public String biz_id;  //tradeNo
    public String data_src;
    public String sign;
    public String p_hospital_id;

    public String fee_date;
    public String detail_status;
    public String hospital_area_id;
    public String hospital_name;
    public String area_name;
    public String department_name;
    public String id_card;

    /**
     * A Boolean wrapper, so it can be null when no value was set, in addition to true or false.
     */
    public Boolean has_detail;

    /**
     * With area_name null or empty the result is hospital_name alone; otherwise the two are joined
     * by a hyphen, e.g. "City Hospital" and "East" give "City Hospital-East".
     */
    public String getFullHospitalName() {
        return TextUtils.isEmpty(area_name) ? hospital_name : hospital_name + "-" + area_name;
    }
}
