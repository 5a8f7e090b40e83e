package com.torrivio.eleccard.model;

import java.io.Serializable;

/**
 * Every code is a string, so compare SH_STATUS, LX001, AAB042 and TYPE against "0", "1" or "2",
 * not against ints.
 */
public class DieasePreBean implements Serializable {
    public String PHONE; // 手机号
    public String SH_STATUS; // 0-未签名成功，1-签名成功
    public String LX001; // 申请类型： 1：大病初次申请 2：大病待遇认定申请
    public String AAE135; // 代办人身份证
    public String AAB042; // 定点类型（0城镇居民门诊 . 1定点门诊 . 2移动医疗）
    public String SH_DETAIL; // 审核结果详情
    public String AAC003; // 姓名
    public String AAB043; // 病种编号
    public String TYPE; // 灾后重建（0不是 . 1是）
}
