package com.torrivio.eleccard.views.activities.workcertificate.model;

import java.io.Serializable;

/**
 * Request parameters, all as public strings, including pageNumber, pageSize and month counts, so
 * numbers are passed as text. A field that is not set stays null. Serializable, so it can travel
 * in an Intent extra.
 */
public class WorkCenterRequestPara implements Serializable {
    //用户信息主键
    public String AAA100;
    public String AAC003;
    public String mobile;//手机号
    public String AAA102;
    public String GJORDQ;//国籍或地区
    public String LTXBZ;//离退休标志
    public String NATION;//民族
    public String BIRTHDAY;//出生日期
    public String EDUCATION;//文化程度
    public String CZDSZDXZHF;//常住地市州地县自行
    public String JOB_WORK;//现工作单位
    public String HJSZDXZHF;//户籍所在地市州地县自行
    public String JOB_LEVEL;//职务等级
    public String AAE135_2;//单位社会信用代码（证件号）
    public String HKXZ;//户口性质
    public String DDA001;//灵活就业人员缴费类型
    public String PHONE_NO;//固定电话
    public String MOB_PHONE;//移动电话
    public String HKB_1;//户口簿姓名
    public String HKB_2;//户口簿地址
    public String CZDZ;//常住地址
    public String HJDZ;
    public String PAYEE_NAME;//开户银行名称
    public String BANK_NO;//银行账号
    public String APP_EVENT_ID;//申请经办事件id
    public String APP_RECORD_NO;//申请记录编号
    public String AAE135_TYPE;//民非企业单位证件类型
    public String AAE135;//证件号
    public String AAE135_1;//社会保险编号
    public String UNIT_NAME;//单位名称
    public String HELTH_STATE;//健康状况
    public String SYJFYS;//城镇居民基本医疗保险累计缴费月数（原）
    public String SYJFYS_36;//36个月总的累计缴费月数
    public String STREET;//常住地街道乡镇
    public String ADDRESS;//常住地路
    public String BANK_ACCOUNT;//银行账户
    public String AREA;//户籍地自行
    public String LCE_CATEGORY;//专业技术资格名称
    public String LEC_NUM;//证书编号
    public String LEC_URL;//资格证书扫描件附件id
    public String UNIT_AREA;
    public String DIPLOMA;
    public String PAY_UNIT_NAME;
    public String GENDER;
    public String SBBH;
    public String LEC_TIME;
    public String ENJOY_TIME;
    public String START_TIME;
    public String END_TIME;
    public String content;
    /**
     * Paging values are strings too; the caller formats them.
     */
    public String functionCode;
    public String pageNumber;
    public String pageSize;
}
