package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

/**
 * Full patient record. Coded values such as gender, relationship and bind_channel are kept as the
 * raw strings listed below, and nothing here checks them.
 */
public class PatientInfoBean implements Serializable {

    public String hospital_id;

    // 就诊人ID
    public String patient_id;

    // 就诊卡号
    public String patient_card;

    // 真实姓名
    public String real_name;

    // 性别(1.男 2.女)
    public String gender;

    // 生日
    public String birthday;

    // 身份证号
    public String id_card;

    // 电话
    public String phone;

    // 邮箱
    public String email;

    // 省
    public String province;

    // 市、区
    public String city;

    // 县
    public String district;

    // 街道
    public String street;

    // 详细地址
    public String addr;

    public String create_date;

    public String update_date;

    // 绑定渠道(在数据字典中维护)(WEIXIN:微信,APP:移动终端)
    public String bind_channel;

    public String serial_number;

    // 照片
    public String photo;

    // 是否启用 1是 其他值为否
    public boolean is_default;

    // 与就诊人关系(0:本人，1:配偶，2:子，3:父，4:兄弟，5:同事，6:母，7:朋友,8:其他,9:子女)
    public String relationship;

}
