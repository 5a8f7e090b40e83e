/*
 * Describes one outpatient payment entry with its amounts, status, timestamps and itemized fee
 * lines. getFeeDate picks a single date to show from three timestamp fields that are not filled in
 * the same way for every entry.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 门诊缴费中item模型   列表中，再点击具体的项目，跳转到另一个界面展示那一整套内容
 */
public class OutpatientPayItemBean implements Serializable {

    public String id; //数据表中的主键
    public String trade_no;
    public String his_id;
    public String patient_card;
    public String real_name;
    public String recipe_key;
    public String visit_id;
    public String fee_type;
    public String order_amount;
    public String detail_status; // 交易状态 0 待支付，1 已支付，2 取消订单，3 失败订单，4 退款,5 挂号已支付，待退款,6 挂号已退费,7 其他状态
    public String create_time;
    public String fee_date;
    public String update_time;
    /**
     * Boolean wrapper, so null is possible besides true and false.
     */
    public Boolean has_detail;
    /**
     * Uses the same item type as OutpatientPayRecordDetailBean.list.
     */
    public List<OutpatientPayRecordDetailItemBean> feeDetail; //交易记录




    /**
     * Returns the first non-empty value, e.g. fee_date "" and update_time "2017-02-06 12:43:09"
     * gives the update_time; create_time is returned as-is even when it is null or empty.
     */
    public String getFeeDate() {  //返回的各自字段不统一，依次取 fee_date、update_time、create_time
        if (!TextUtils.isEmpty(fee_date)) {
            return fee_date;
        }

        if (!TextUtils.isEmpty(update_time)) {
            return update_time;
        }

        return create_time;

    }

}
