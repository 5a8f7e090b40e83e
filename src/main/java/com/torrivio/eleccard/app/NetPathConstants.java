/*
 * Holds the backend base address, the update-check address and the relative endpoint paths that
 * the app's network calls use. A static initializer sets the two addresses once, when the class is
 * first initialized. It picks defaults by ProjectConfig.isDebug() and then lets the system
 * properties eleccard.server_url and eleccard.update_url replace either one. The other fields are
 * compile-time string constants, grouped by service area: hospital, masks, social card, user,
 * employment, disease assessment, orders, messages and patients. Each path has no leading slash,
 * and SERVER_URL ends with one, so appending a path after SERVER_URL gives a full address.
 */
package com.torrivio.eleccard.app;

import appframe.ProjectConfig;

/**
 * Every member is static, so callers read the values through the class name and never need an
 * instance.
 */
public class NetPathConstants {

    /**
     * Not final, because the static block below assigns it; its value is settled once class
     * initialization finishes.
     */
    public static String URL_APP_UPDATE;

    public static String SERVER_URL ;

    static {
        // ProjectConfig.isDebug() is consulted only here, during class initialization, so
        // switching debug mode later does not change either address.
        if(ProjectConfig.isDebug()){
            // Debug-build defaults; the system property override further down can still replace
            // them.
            SERVER_URL =  "http://app.example:8080/eHospitalArea/";
            URL_APP_UPDATE="http://update.example/pub/app/q/yangzhou_hrss.json";
        }else{
            // Release-build defaults; both branches go through the same property override
            // afterward.
            SERVER_URL =  "http://app.example:8080/eHospitalArea/";
            URL_APP_UPDATE="http://update.example/pub/app/q/yangzhou_hrss.json";
        }
        // Settings (Java system properties) point the app at another backend, e.g. on this machine.
        SERVER_URL = System.getProperty("eleccard.server_url", SERVER_URL);
        // This runs after the branch above, so a set property always wins over the build default.
        // It is read only once, so a property such as -Deleccard.update_url=... must be set before
        // anything first touches this class; setting it afterward leaves the field unchanged.
        URL_APP_UPDATE = System.getProperty("eleccard.update_url", URL_APP_UPDATE);
    }


    /**
     * These static final String literals are compile-time constants, so Java copies their values
     * into the classes that use them; after changing a value, those callers must be recompiled
     * too, or they keep the old path.
     */
    public static final String URL_DEPARTMENT_INFO = "department/qryDeptIntroduce";//科室信息
    public static final String URL_DOCTOR_INFO = "doctor/qryDocIntroduce";//医生致行信息


    /**
     * The mask reservation calls all share the "rest/mask/" prefix: the rule query, the record
     * query, the application itself and the pharmacy list for pickup.
     */
    public static final String URL_RULEQUERY = "rest/mask/ruleQuery"; //当季口罩预约已有规则查询
    public static final String URL_APPLYQUERY = "rest/mask/applyQuery"; //当季口罩预约记录查询
    public static final String URL_APPLYMASK = "rest/mask/applyMask"; //口罩申请接口
    public static final String URL_GETPHARMACYLIST = "rest/mask/getPharmacyList"; //得到口罩领取药房列表


    /**
     * The electronic social card operations sit under "rest/social/", covering the payment
     * password, the bound phone number, the micro-pay signing, status, temporary loss, locking and
     * the bank binding.
     */
    public static final String URL_CHANGEECARDPWD = "rest/social/payKeyChange";//电子社保卡修改消费密码
    public static final String URL_SBKMOBILEQUERY = "rest/social/sbkMobileQuery";//电子社保卡手机号查询
    public static final String URL_SBKMOBILECHANGE = "rest/social/sbkMobileChange";//电子社保卡手机号修改
    public static final String URL_MICROPAYSETTINGQUERY = "rest/social/microPaySettingQuery";   //签约信息查询
    public static final String URL_MICROPAYSETTING = "rest/social/microPaySetting";   //微信签约、解约
    public static final String URL_SBKSTATUSQUERY = "rest/social/sbkStatusQuery";   //电子社保卡用户状态查询
    public static final String URL_SBKTEMPORARYLOSS = "rest/social/sbkTemporaryLoss";   //电子社保卡临时挂失
    public static final String URL_SBKLOCKESOCIALCARD = "rest/social/lockESocialCard";   //电子社保卡用户锁定，解锁
    public static final String URL_SOCIAL_BIND = "rest/social/bindBankCard";   //社保卡绑定银行

    /**
     * These two are one level higher, directly under "rest/", and are separate endpoints despite
     * carrying the same trailing comment.
     */
    public static final String URL_QUERY_SOCIAL_NUMBER = "rest/querySocialInfo";   // 查询社保卡档案和手机号
    public static final String URL_GET_SOCIAL_NUMBER = "rest/getESocialNumber";   // 查询社保卡档案和手机号


    /**
     * Account calls use "rest/user/", while the subscription and registration paths a few lines
     * down have no "rest/" prefix, so one base address serves two path styles.
     */
    public static final String URL_USER_REGISTER     ="rest/user/register";//注册
    public static final String URL_USER_BANKVALIDCODE ="rest/user/bankValidCode";//申请用户绑定银行卡动态码
    public static final String URL_USER_AUTHNAMEIDCARD="rest/user/authNameIdCard";//实名认证
    /**
     * Holds the same string as URL_ADDSUBSCRIPTION further down; the two are independent
     * constants, so editing one leaves the other pointing at the old path.
     */
    public static final String URL_ADD_SUBSCRIPTION="subscription/addSubscription";//预约
    public static final String URL_ADDSUBSCRIPTIONREALTIME="subscription/addSubscriptionRealTime";//实时预约
    public static final String URL_CANCELSUBSCRIPTION="subscription/cancelSubscription";//取消预约

    /**
     * Unlike URL_QUERY_REGISTER, which queries by customer id, this path queries order history in
     * real time.
     */
    public static final String URL_QUERY_SUB_REG_HISTORY="register/queryOrderFrmHisRealTime";//查询预约挂号历史
    public static final String URL_ADD_REGISTER="register/addRegister";//挂号
    public static final String URL_GETVALIDCODE = "rest/user/validCode"; // 获取验证码
    /**
     * Pairs with URL_LOGIN_OUT below; both are under "rest/user/".
     */
    public static final String URL_LOGIN = "rest/user/brlogin";//登录
    public static final String URL_GETAPPPERSONMENU = "rest/setup/getAppPersonMenu"; //应用菜单
    public static final String URL_AUTHTOKEN="rest/js/authToken";//获得軟件授权
    public static final String URL_SIGNTOKEN="rest/js/signToken";
    public static final String URL_SIGNUPLOAD="rest/js/signUpload";//认证上传
    public static final String URL_SAVESUGGESTION="rest/func/saveSuggestion";//意见反馈
    public static final String URL_RESETPWD="rest/user/resetPassword";//忘记密码，重置密码
    public static final String URL_USERTITLEQUERY="rest/personal/userTitleQuery";//查询个人信息
    public static final String URL_PERSONAL_QUERYINFO="rest/personal/queryInfo";//查询个人信息
    public static final String URL_PERSONAL_QUERYYBZHZZJL="rest/personal/queryGSSYJFJL";//查询个人信息
    public static final String URL_PERSONAL_QUERYBXJFJL ="rest/personal/queryYLYBJFJL";//查询个人信息
    public static final String URL_QUERY_YBZHMX = "rest/personal/queryYBZHMX"; //查询医保账户明细
    public static final String URL_QUERY_YBZHXFJL = "rest/personal/queryYbzhXfjl";//查询医保账户消费信息
    public static final String URL_PERSONAL_QUERYDYLQJL="rest/personal/queryDYLQJL";//待遇领取记录查询

    /**
     * The logout path sits in the same "rest/user/" family as the login path.
     */
    public static final String URL_LOGIN_OUT = "rest/user/brLoginOut"; // 注销登录

    /**
     * This "rest/user/changePwd" path differs from URL_UPDATE_PASSWORD ("auth/updatePwd") at the
     * end of the class, so pick the constant by its path, not by its name.
     */
    public static final String URL_SETTING_UPDATE_PASSWORD = "rest/user/changePwd"; // 设置--修改密码
    public static final String URL_UPDATE_MOBILE = "rest/user/changePhone"; // 设置--更换手机

    /**
     * This is a different endpoint from URL_USER_REGISTER ("rest/user/register"), although both
     * carry the same comment.
     */
    public static final String URL_REGISTER = "auth/registerUser"; // 注册

    /**
     * Fetches the survey template whose answers are submitted through URL_ADD_APPRAISE.
     */
    public static final String URL_GET_APPRAISE_ITEMS = "appraise/getAppraiseTemplate"; // 获取满意度调查题目
    public static final String URL_ADD_APPRAISE = "appraise/addAppraise"; // 提交满意度评价

    /**
     * Not the same path as URL_SAVESUGGESTION ("rest/func/saveSuggestion"), although both are
     * labelled feedback.
     */
    public static final String URL_ADD_SUGGEST = "suggest/addSuggestInfo"; // 意见反馈

    /**
     * Holds the same string as URL_QUERY_ALL_DEPART_Z; URL_QUERY_ALL_DEPART is the real-time
     * variant with its own path.
     */
    public static final String URL_QRY_ALL_DEPARTMENT = "department/qryAllDepartment";

    // 上传图片
    public static final String URL_EMPLOYMENT_UPLOADPIC="rest/employment/uploadPic";

    /** 查询养老账户 */
    public static final String URL_QUERY_PENSIONACCOUNT = "rest/socialSecurity/queryPensionAccount";

    /** 查询医生的类型 */
    public static final String URL_GETDOCTORTYPE = "rest/disease/getDoctorType";

    /** 查询可做心脑血管的症状 */
    public static final String URL_GETDISEASELIST = "rest/disease/getDiseaseList";

    /** 申请心脑血管健康评估 */
    public static final String URL_ADDDISEASE = "rest/disease/addDisease";

    /** 查询心脑血管健康评估进度 */
    public static final String URL_GETCHECKSTATUS = "rest/disease/getCheckStatus";

    /** 查询全科审核状态 */
    public static final String URL_GETPLACEDOCTORCHECK = "rest/disease/getPlaceDoctorCheck";

    /** 查询城市信息 */
    public static final String URL_GETCITY = "rest/disease/getCity";

    /** 查询挂号类型信息 */
    public static final String URL_GETREGISTERTYPE = "rest/disease/getRegisterType";

    /** 查询医保类型 */
    public static final String URL_GETYBTYPE = "rest/disease/getYbType";

    /** 发起全科审核请求 */
    public static final String URL_ADDPLACEDOCTOR = "rest/disease/addPlaceDoctor";

    /** 发送比对结果给用户邮箱 */
    public static final String URL_SENDCBZMMAIL = "rest/router/disease2/mail.do";
    /** 下载比对证明 */
    public static final String URL_GETCBZMPDF = "rest/router/disease2/cbzm.do";

    /**
     * Calls under "rest/router/wsb/" end in a service code rather than a descriptive name; the
     * code segment alone picks the backend operation.
     */
    public static final String URL_GETDAADDR = "rest/router/wsb/WS-B0036";

    /** 停保续保办理 */
    public static final String URL_TBXB = "rest/router/wsb/WS-B0043";

    /**
     * Shares the "rest/router/wsb/" prefix with the renewal path just above and differs only in
     * its final service code.
     */
    public static final String URL_TBXBSEARCH = "rest/router/wsb/WS-B0044";

    /**
     * A shared employment path under "rest/employment/", next to the more specific employment
     * endpoints further down.
     */
    public static final String URL_EMPLOYMENT_COMMON = "rest/employment/common";

    /** 动态码重发*/
    public static final String URL_GET_VALID_CODE = "auth/sendValidCode";
    /** 查询住院日费用 */
    public static final String URL_QUERY_PREPAID_DAY_EXPENSE = "inhospital/qryDayExpense";
    /** 查询预交款 */
    public static final String URL_QUERY_PREPAID_RECORD = "inhospital/qryPrepaidRecord";
    /** 个人信息查询*/
    public static final String URL_QUERY_USER_INFO = "userinfo/qryUserInfo";
    /** 个人信息修改*/
    public static final String URL_MODIFY_USER_INFO = "userinfo/updateUserinfo";
    /** 查询医院病区区域*/
    public static final String URL_QUERY_HOSPITAL_AREA = "hospital/qryHospitalAreaByHospitalId";
    /** 查询医生列表*/
    public static final String URL_GET_DOCTOR_LIST_BY_DEPARTMENT = "doctor/qryDoctorsByDepartmentId";
    /** 查询个人消息*/
    public static final String URL_QUERY_MESSAGE_LIST = "message/qryMessageList";
    /** 删除个人消息*/
    public static final String URL_DELETE_MESSAGE = "message/deleteMessage";
    /** 读取个人消息*/
    public static final String URL_READ_MESSAGE = "message/readMessage";
    /** 查询个人消息设置*/
    public static final String URL_QUERY_MESSAGE_CONFIG = "messageConfig/qryMessageConfig";
    /** 用户头像修改上传*/
    public static final String URL_CHANGE_HEAD_PIC = "userinfo/changeHeadPic";
    /** 查询就诊卡*/
    public static final String URL_PATIENT_CARD_LIST = "patient/qryPatientCardList";
    /** 添加就诊卡*/
    public static final String URL_ADD_PATIENT_CARD = "patient/addPatientCard";
    /** 删除就诊卡*/
    public static final String URL_DELETE_PATIENT_CARD = "patient/deletePatientCard";
    /** 删除特殊就诊人*/
    public static final String URL_DELETE_PATIENT = "patient/delPatient";

    /** 选择支付方式*/
    public static final String URL_SELECT_PAY_CHANNEL = "order/UnifiedOrder";

    /** 实时挂号*/
    public static final String URL_ADDREGISTERREALTIME = "register/addRegisterRealTime";
    /** 零星报销申请*/
    public static final String URL_ADDSPORADIC = "rest/sporadic/addSporadic";
    /** 预约*/
    public static final String URL_ADDSUBSCRIPTION = "subscription/addSubscription";
    /** 银行卡认证*/
    public static final String URL_AUTH_BANKCARD = "rest/auth/bankCard";
    /** 取消实时挂号*/
    public static final String URL_CANCEL_REGISTER = "register/cancelRegisterRealTime";
    /** 取消挂号*/
    public static final String URL_CANCEL_REGISTERZ = "register/cancelRegister";
    /** 取消实时预约*/
    public static final String URL_CANCEL_SUB = "subscription/cancelSubscriptionRealTime";
    /** 创建订单*/
    public static final String URL_CREATE_ORDER = "order/createOrder";
    /** 医保试算*/
    public static final String URL_GET_MEDICARE_TRIAL = "order/medicare/trial";
    /** 智能导诊部位列表*/
    public static final String URL_GET_PART_LIST = "smartGuide/getPartList";
    /** 用户信息校验*/
    public static final String URL_GET_REGISTER_INFO = "rest/user/userInfoCheck";
    /** 获取用户头像*/
    public static final String URL_GET_USER_PIC = "rest/user/getUserPic";
    /** 社保密码支付*/
    public static final String URL_PAY_BY_SOCIAL_PWD = "rest/scanPay/payBySocialPwd";
    /** 失业金申领*/
    public static final String URL_QRY_ALL_CLAIMUNEMPLOYMENT = "rest/employment/claimUnemployment";
    /** 失业金申领详情*/
    public static final String URL_QRY_ALL_CLAIMUNEMPLOYMENTDETAIL = "rest/employment/claimUnemploymentDetail";
    /** 失业金申领记录*/
    public static final String URL_QRY_ALL_CLAIMUNEMPLOYMENTRECORDS = "rest/employment/claimUnemploymentRecords";
    /** 失业金申领进度*/
    public static final String URL_QRY_ALL_CLAIMUNEMPLOYMENTSCHEDULE = "rest/employment/claimUnemploymentSchedule";
    /** 数据字典*/
    public static final String URL_QRY_ALL_DATADICTIONARY = "rest/employment/dataDictionary";
    /**
     * Lives under "rest/employment/" beside the data-dictionary path above, as its own endpoint.
     */
    public static final String URL_QRY_ALL_DATADICTIONARY_BAMK_NO = "rest/employment/URL_QRY_ALL_DATADICTIONARY_BAMK_NO";
    /** 失业资格查询*/
    public static final String URL_QRY_ALL_QUABYUNEMPLOYMENT = "rest/employment/quaByUnemployment";
    /** 零星报销进度查询*/
    public static final String URL_QUERYSPORADICSCHEDULE = "rest/sporadic/querySporadicSchedule";
    /** 实时查询全部科室*/
    public static final String URL_QUERY_ALL_DEPART = "department/qryAllDepartmentRealTime";
    /** 查询全部科室*/
    public static final String URL_QUERY_ALL_DEPART_Z = "department/qryAllDepartment";
    /** 城市列表*/
    public static final String URL_QUERY_CITY_LIST = "cities/qryCitiesByPCode";
    /** 电子卡余额*/
    public static final String URL_QUERY_ECARD_BALANCE = "eCard/qryECardBalance";
    /** 名医列表*/
    public static final String URL_QUERY_FAMOUS_DOCTOR_LIST = "doctor/qryFamousDoctorList";
    /** 医院功能列表*/
    public static final String URL_QUERY_HOSPITAL_FUNCTION_LIST = "hospital/qryFunctionList";
    /** 医院列表*/
    public static final String URL_QUERY_HOSPITAL_LIST = "hospital/qryHospitalListByPHospitalId";
    /** 消息分组列表*/
    public static final String URL_QUERY_MESSAGE_GROUP = "message/qryMessageGroupList";
    /** 不支持医保卡的医院*/
    public static final String URL_QUERY_NO_MEDCARD_HOSPITAL = "hospital/qryNotSupportedMedCardHospitalList";
    /** 订单状态*/
    public static final String URL_QUERY_ORDER_STATUS = "order/qryOrderStatus";
    /** 门诊号列表*/
    public static final String URL_QUERY_OUTPATIENT_CLINIC_NO_LIST = "outpatient/qryClinicNoList";
    /** 门诊缴费明细*/
    public static final String URL_QUERY_OUTPATIENT_FEE_DETAIL = "outpatient/qryOutpatientPayDetails";
    /** 门诊缴费记录*/
    public static final String URL_QUERY_OUTPATIENT_PAY_RECORD = "outpatient/qryOutpatientPayRecords";
    /** 智能导诊门诊号源*/
    public static final String URL_QUERY_OUTPATIENT_SOURCE = "smartGuide/queryOutpatientSource";
    /** 已缴费记录*/
    public static final String URL_QUERY_PAID_RECORD = "order/qryPaidRecord";
    /** 已缴费明细*/
    public static final String URL_QUERY_PAID_RECORD_DETAIL = "outpatient/qryOutpatientPaidDetails";
    /** 就诊人列表*/
    public static final String URL_QUERY_PATIENT_LIST = "patient/patientList";
    /** 扫码支付信息*/
    public static final String URL_QUERY_PAY_INFO = "rest/scanPay/queryPayInfo";
    /** 挂号记录*/
    public static final String URL_QUERY_REGISTER = "register/queryRegisterByCusId";
    /** 挂号预约详情*/
    public static final String URL_QUERY_REG_SUB_DETAIL = "register/queryRegSubDetailById";
    /** 报告详情*/
    public static final String URL_QUERY_REPORT_DETAIL = "report/reportDetail";
    /** 报告列表*/
    public static final String URL_QUERY_REPORT_LIST = "report/reportList";
    /** 按日期查询排班*/
    public static final String URL_QUERY_SCHEDULE_BY_DATE = "schedule/qrySchedule";
    /** 按时段查询排班*/
    public static final String URL_QUERY_SCHEDULE_BY_PERIOD = "schedule/qryByClinicDate";
    /** 查询就诊时间*/
    public static final String URL_QUERY_VISIT_DATE = "schedule/qryVisitTime";
    /** 网站栏目列表*/
    public static final String URL_QUERY_WEBSITE_CONTENT_LIST = "content/queryCategories";
    /** 医院信息*/
    public static final String URL_QUERY_WEBSITE_HOSPITAL_INFO = "hospital/qryHospitalById";
    /** 新闻*/
    public static final String URL_QUERY_WEBSITE_NEWS = "content/queryNews";
    /** 设置默认就诊人*/
    public static final String URL_UPDATE_DEFAULT_PATIENT = "patient/updateDefaultPatient";
    /** 修改密码*/
    public static final String URL_UPDATE_PASSWORD = "auth/updatePwd";
    /** 修改就诊人信息*/
    public static final String URL_UPDATE_PATIENT_INFO = "patient/updatePatient";
}
