/*
 * Constants shared across the app: a fixed hospital id and page size, activity request codes,
 * error codes, SharedPreferences keys (the hospital keys back MyApplication's current-hospital
 * persistence), extra keys, and server status and function codes as strings. Almost all are
 * compile-time String or int constants, which Java copies into the code that uses them, so reading
 * them does not initialise this class. Only DEVICE_ID, APP_VER and SYSTEM_VER are computed at
 * class initialisation. DEVICE_ID and APP_VER call MyApplication.getInstance(), so the first
 * access must come after MyApplication.onCreate has set the instance.
 */
package com.torrivio.eleccard.app;

import android.os.Build;

import appframe.network.update.UpdateChecker;
import appframe.utils.MobileManager;

public class MyConstants {

    public static final String P_HOSPITAL_ID = "yzdxfsyyadmin";
    public static final int COMMON_PAGE_SIZE = 10;

    /**
     * Payment error codes, used as int values under KEY_PAY_ERROR_CODE.
     */
    public static final int PAY_ERROR_OUT_OF_TIME = 1;//支付超时
    public static final int PAY_ERROR_OTHER_ERROR = 2;//其他错误

    //---请求码---
    public static final int REQUEST_CODE_ADD_PATIENT = 5;
    public static final int REQUEST_CODE_SELECT_HOSPITAL = 17;

    //---错误码---
    public static final int UNIQUE_ERROR_CODE_5_PATIENT_CARD = 5;
    public static final int UNIQUE_ERROR_CODE_6_SOCIAL_CARD = 6;
    public static final int UNIQUE_ERROR_CODE_7_PATIENT_SOCIAL = 7;

    //---app参数--------------------------------------------------------------
    public static final String DEVICE_ID = new MobileManager(MyApplication.getInstance()).getMEID();
    public static final String APP_VER = UpdateChecker.getVersionName(MyApplication.getInstance());
    public static final String SYSTEM_VER = Build.VERSION.RELEASE;

    static {
        // Runs after DEVICE_ID and APP_VER in textual order, so both are already set when printed.
        System.out.println("DEVICE_ID:" + DEVICE_ID + "--->APP_VER:" + APP_VER);
    }

    //---SharedPreferences Key------------------------------------------------
    public static final String KEY_HOSPITAL_ID = "hospitalId";
    public static final String KEY_HOSPITAL_NAME = "hospitalName";
    public static final String KEY_HOSPITAL_LEVEL = "hospitalLevel";
    public static final String KEY_HOSPITAL_SATISFACTION_URL = "hospitalSatisfactionUrl";
    public static final String KEY_HOSPITAL_AREA_ID = "hospitalAreaId";
    //---其他Key------------------------------------------------
    public static final String KEY_IS_PAY_SUCCESS = "isPaySuccess";
    public static final String KEY_HOSPITAL_INFO = "hospitalInfo";
    public static final String KEY_SELECT_HOSPITAL_FOR_DATA = "select_hospital_for_data";
    public static final String KEY_ORDER_INFO = "payOrderInfo";
    public static final String KEY_PAY_ERROR_CODE = "pay_error_code";
    public static final String KEY_PAY_ERROR_MSG = "pay_error_msg";

    public static final String KEY_FUNCTION_CODE = "function_code";
    public static final String KEY_FUNCTION_VIEW_ID = "function_view_id";

    public static final String KEY_DOCTOR_SCHEDULE_INFO = "doctorScheduleInfo";
    public static final String KEY_DEPARTMENT_SCHEDULE_INFO = "departdoctorScheduleInfo";
    public static final String KEY_SCHEDULE_SOURCE_INFO = "scheduleSourceBean";

    public static final String KEY_OUTPATIENT_PAY_RECORD = "payRecord";
    public static final String KEY_OUTPATIENT_PAY_RECORD_ITEM = "payRecordItem";
    public static final String KEY_OUTPATIENT_CLINIC_NO_LIST = "clinic_no_list";

    public static final String KEY_PAY_ORDER = "payOrder";

    public static final String KEY_PREPAID_RECORD = "prepaidRecord";

    public static final String KEY_PATIENT_INFO = "patientDetailsInfo";
    /**
     * Same string as the "patientId" preference key written by MyApplication.setLoginInfo.
     */
    public static final String KEY_PATIENT_ID = "patientId";

    public static final String KEY_REPORT_TYPE = "reportType";
    public static final String KEY_REPORT_INFO = "reportInfo";

    public static final String KEY_SUBSCRIPTION_REGISTER_INFO = "sub_reg_info";
    public static final String KEY_SYMPTOM_INFO = "symptom_info";

    public static final String KEY_PATIENT_CARD_INFO = "patientCardDetailsInfo";
    public static final String KEY_PATIENT_CARD_ORDER = "card_order";

    //---相应编码--------------------------------------------------------------
    public static final String SCHEDULE_HAS_NUM = "1"; //有号
    public static final String SCHEDULE_NO_NUM = "0";   //无号
    public static final String SCHEDULE_STOP_TREAT = "2";   //停诊且停约

    //排班查询类型
    public static final String QUERY_SCHEDULE_TYPE_ALL = "1";
    public static final String QUERY_SCHEDULE_TYPE_DEPART = "2";
    public static final String QUERY_SCHEDULE_TYPE_DOCTOR = "3";

    //医院信息：医院介绍
    public static final String HOSPITAL_INFO_NEWS = "医院动态";
    public static final String HOSPITAL_INFO_NEWS_2 = "新闻动态";

    //评价项类型
    public static final String EVALITEM_TYPE_STAR = "星级";
    public static final String EVALITEM_TYPE_TEXT = "文本";

    public static final String QUERY_TYPE_OUTPATIENT = "OUTPATIENT";        //门诊查询
    public static final String QUERY_TYPE_CARD_RECHARGE = "ECARDPAY";//手机就诊卡充值查询
    public static final String QUERY_TYPE_HOSPITALIZATION = "INHOSPITAL";    //住院查询
    //预交金缴费对象编号类型
    public static final String VALUE_ECARD_PAY = "eCardPay";

    public static final String INFO_TYPE_REGISTER = "1";    //注册
    public static final String INFO_TYPE_MODIFY_PASSWORD = "2";    //修改密码
    public static final String INFO_TYPE_MODIFY_PHONE = "3";    //修改手机号

    public static final String PAY_TYPE_WECHAT = "wechatApp";  //微信支付
    public static final String PAY_TYPE_ALIPAY = "alipayApp";   //支付宝支付
    public static final String PAY_TYPE_ECARD = "eCardPay";  //电子卡支付

    //---友盟推送---
    //消息类型
    public static final String VALUE_MESSAGE_TYPE_SUBREG = "SubAndRegNotice";   //预约推送

    //预约登记的状态---status
    public static final String REGISTER_STATE_TO_PAY = "1";             //待支付
    public static final String REGISTER_STATE_TO_VISIT = "2";           //待就诊
    public static final String REGISTER_STATE_CANCEL = "3";             //已取消、已退号
    public static final String REGISTER_STATE_REFUNDING = "4";          //退款中
    public static final String REGISTER_STATE_PAY_FAILED = "5";         //支付失败
    public static final String REGISTER_STATE_IN_PROCESS = "6";         //进行中
    public static final String REGISTER_STATE_REFUNDED = "7";           //已退款
    public static final String REGISTER_STATE_PAYED = "8";              //已支付
    public static final String REGISTER_STATE_ABNORMAL = "9";           //异常
    public static final String REGISTER_STATE_ALREADY_VISIT = "0";      //已就诊

    //挂号状态---status
    public static final String SUBSCRIPTION_STATE_TO_REGISTER = "0";    //待预约
    public static final String SUBSCRIPTION_STATE_TO_VISIT = "1";   //待就诊
    public static final String SUBSCRIPTION_STATE_REGISTERED = "2";   //已挂号
    public static final String SUBSCRIPTION_STATE_CANCELED = "3";   //已取消
    public static final String SUBSCRIPTION_STATE_MISS = "4";   //预约失败
    public static final String SUBSCRIPTION_STATE_TO_PAY = "7";   //待支付

    //预约挂号记录类型
    public static final String RECORD_TYPE_SUBSCRIPTION = "1";      //预约记录
    public static final String RECORD_TYPE_REGISTER = "2";          //挂号记录

    //门诊缴费项类型
    public static final String OUTPATIENT_PAID_RECORD_TYPE_INSPECTIONS = "1";
    public static final String OUTPATIENT_PAID_RECORD_TYPE_MEDICINE = "2";

    //查看报告分类
    public static final String REPORT_TYPE_RESULT = "2";            //体检——查看结果
    public static final String REPORT_TYPE_INSPECT = "1";           //体检——检验报告

    //挂号类别
    public static final String REGISTRATION_TYPE_GENERAL = "clinic_general";        //普通门诊
    public static final String REGISTRATION_TYPE_SPECIALIST = "clinic_specialist";  //专家门诊

    //适用性别

    public static final String VALUE_SUIT_GENDER_ALL = "3";         //适用性别——全部

    //---新功能-----
    //新接口的功能名称
    public static final String VALUE_FUNCTION_REGISTER = "register";              //挂号接口
    public static final String VALUE_FUNCTION_SUBSCRIPTION = "subscription";      //预约接口
    public static final String VALUE_FUNCTION_QUERY_ORDER = "qryOrder";         //预约、挂号记录查询
    public static final String VALUE_FUNCTION_QUERY_REPORT = "qryReport";        //检验报告查询
    public static final String VALUE_FUNCTION_OUT_PATIENT_PAY = "outpatientPay";            //门诊缴费
    public static final String VALUE_FUNCTION_E_CARD_PAY = "eCardPay";              //预交金充值
    public static final String VALUE_FUNCTION_HOSPITAL_INFO = "qryHospitalInfo";          //医院信息查询接口
    public static final String VALUE_FUNCTION_IN_HOSPITAL_PAY = "inhospitalPay";
    public static final String VALUE_FUNCTION_SUB_REG = "subAndReg";
    public static final String VALUE_FUNCTION_SMART_GUIDE = "smartGuide";
	
    //预约、挂号服务标识
    public static final String VALUE_SUBSCRIPTION_PAY = "subscription";       //预约充值
    public static final String VALUE_REGISTER_PAY = "register";             //挂号充值
    //门诊充值
    public static final String VALUE_OUTPATIENT_PAY = "hisSrc";
    //住院预交金充值
    public static final String VALUE_HOSPITALIZATION_PAY = "prepaySrc";

}
