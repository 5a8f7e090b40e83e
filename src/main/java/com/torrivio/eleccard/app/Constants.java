/*
 * Holds app-wide constants: preference and extra keys, server status codes, disease-type name and
 * code tables, and a few values computed once when the class first initializes. APP_VER and
 * DEVICE_TOKEN call MyApplication.getInstance() during that initialization, so their values are
 * fixed by whatever the application holds at first access to Constants. Status codes come in
 * separate families whose numeric strings overlap with different meanings. The login-state strings
 * are the ones FuncPermissionUtil compares against.
 */
package com.torrivio.eleccard.app;

import android.os.Build;
import android.text.TextUtils;

import appframe.network.update.UpdateChecker;
import appframe.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class Constants {
    /**
     * 微信开放平台应用ID
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Both version strings are read once, at class initialization, and stay fixed for the life of
     * the process.
     */
    public static final String APP_VER = UpdateChecker.getVersionName(MyApplication.getInstance());
    public static final String SYSTEM_VER = android.os.Build.VERSION.RELEASE;

    /**
     * Twenty-two names. DIS_TYPE_TOWN_ID holds the same count, so index i here lines up with index
     * i there; for example, index 0 pairs with M99002.
     */
    public static final String[] DIS_TYPE_TOWN = {"血液透析"
            ,"恶性肿瘤"
            ,"高血压Ⅱ期及以上"
            ,"糖尿病"
            , "慢性肝炎及肝硬化（失代偿）"
            ,"精神分裂症和情感性精神障碍"
            , "器官移植抗排异治疗"
            , "帕金森氏病及综合征"
            , "（类）风湿关节炎"
            , "系统性红斑狼疮"
            , "慢性再生障碍性贫血"
            , " 慢性肾功能不全"
            ,"肺结核"
            , " 血友病"
            , "阿尔茨海默氏症"
            , "冠心病"
            , "中风后遗症"
            , "肺心病"
            ,"子宫内膜异位症"
            ,"慢性肾小球肾炎"
            ,"系统性硬皮病"
            ,"原发性血小板增多症"
    };
    /**
     * Codes skip M99008 and M99021 to M99028, so a code cannot be computed from an index; it must
     * be looked up by position.
     */
    public static final String[] DIS_TYPE_TOWN_ID = {"M99002"
            ,"M99003"
            ,"M99004"
            ,"M99005"
            , "M99006"
            ,"M99007"
            , "M99009"
            , "M99010"
            , "M99011"
            , "M99012"
            , "M99013"
            , "M99014"
            ,"M99015"
            , "M99016"
            , "M99017"
            , "M99018"
            , "M99019"
            , "M99020"
            ,"M99029"
            ,"M99030"
            ,"M99031"
            ,"M99032"
    };
    /**
     * Sixteen names, matched by position with the sixteen codes in DIS_TYPE_VOLLEY_ID.
     */
    public static final String[] DIS_TYPE_VOLLEY = { "血液透析","恶性肿瘤","高血压合并靶器官重度损害", "糖尿病",
    "慢性肝炎及肝硬化（失代偿）","精神分裂症和情感性精神障碍","肝、肾器官移植","帕金森氏病及综合征",
            "（类）风湿关节炎","系统性红斑狼疮","再生障碍性贫血","慢性肾功能不全","肺结核","血友病","冠心病","中风后遗症"};
    /**
     * Gaps at S99008 and S99017 mean position, not arithmetic, links a code to its name; for
     * example, index 14 (冠心病) is S99018.
     */
    public static final String[] DIS_TYPE_VOLLEY_ID = {"S99002","S99003","S99004","S99005","S99006","S99007","S99009","S99010","S99011","S99012","S99013",
            "S99014","S99015","S99016","S99018","S99019"};
    /**
     * Its two codes, S99002 and S99003, also appear in DIS_TYPE_VOLLEY_ID with other meanings, so
     * a code alone does not tell which table it came from.
     */
    public static final String[] PRE_TYPE_VOLLEY = {"门诊", "非因外伤住院"};
    public static final String[] PRE_TYPE_VOLLEY_ID = {"S99002", "S99003"};
    /**
     * Non-final and starts as null; the static block below fills it.
     */
    public static String DEVICE_TOKEN ;
    static {
        // During class initialization DEVICE_TOKEN is still null, so this test passes and the
        // token is loaded from shared preferences, falling back to an empty string when none was
        // stored. KEY_DEVICE_TOKEN is a compile-time constant, so using it before its declaration
        // is allowed.
        if(TextUtils.isEmpty(DEVICE_TOKEN)){
            DEVICE_TOKEN = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString(Constants.KEY_DEVICE_TOKEN,"");
        }
    }
    //用户头像
    public static String PICPATH ;
    /**
     * File name for the user's avatar image; PICPATH is non-final and stays null until something
     * assigns it.
     */
    public static final String PICNAME ="userpic.jpg";

    public static final String ISLOGIN = "islogin";
    public static final String NAME = "name";
    public static final String IDCARD = "idcard";

    public static final String HOSPITAL_AREA_ID = "hospital_area_id";
    public static final String HOSPITAL_ID = "";
    public static final String P_HOSPITAL_ID = "yzdxfsyyadmin";

    //订阅挂号状态常量
    /**
     * 未挂号
     */
    public static final String SUBSCRIPTION_STATE_TO_REGISTER = "0";
    /**
     * 待就诊
     */
    public static final String SUBSCRIPTION_STATE_TO_VISIT = "1";

    /**
     * 已就诊
     */
    public static final String SUBSCRIPTION_STATE_REGISTERED = "2";
    /**
     * 已取消
     */
    public static final String SUBSCRIPTION_STATE_CANCELED = "3";
    /**
     * 已爽约
     */
    public static final String SUBSCRIPTION_STATE_MISS = "4";
    /**
     * 待缴费
     */
    public static final String SUBSCRIPTION_STATE_TO_PAY = "7";


    /**
     * The string values below serve as lookup keys, so renaming one breaks any data already stored
     * or passed under the old key.
     */
    public static final String HAS_USED = "has_used";

    public static final String KEY_USER_PASSWORD = "password";
    public static final String KEY_USER_LOGIN_NAME = "login_name";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_VERIFY_CODE = "verify_code";

    public static final String KEY_PAY_TYPE= "payType";

    public static final String PAY_TYPE_ALIPAY = "alipayApp";
    public static final String PAY_TYPE_WECHAT = "wechatApp";
    //挂号记录列表项：已挂号
    public static final String REGISTER_STATE_TO_PAY = "1";//待缴费
    /**
     * These register states are not numbered in display order, and they clash with the
     * SUBSCRIPTION_STATE values: "1" means to-visit there but to-pay here, and "7" means to-pay
     * there but refunded here, so the two families must not be mixed.
     */
    public static final String REGISTER_STATE_TO_VISIT = "2";//待就诊
    public static final String REGISTER_STATE_ALREADY_VISIT = "0";//已就诊
    public static final String REGISTER_STATE_CANCEL = "3";//挂号取消
    public static final String REGISTER_STATE_REFUNDING = "4";//退款中
    public static final String REGISTER_STATE_IN_PROCESS = "6";//处理中
    public static final String REGISTER_STATE_PAY_FAILED = "5";// 缴费失败
    public static final String REGISTER_STATE_REFUNDED = "7";//已退款
    public static final String REGISTER_STATE_PAYED = "8";//已缴费
    public static final String REGISTER_STATE_ABNORMAL = "9";//异常

    /**
     * Login-state strings. FuncPermissionUtil treats IDENTIFIEDANDBIND as passing both the
     * real-name and bind-card checks, and UNBIND as passing only the real-name check. Any other
     * value, including UNREG or null, needs real-name authentication.
     */
    public static final String REGISTER_STATE_UNIDENTIFIED = "UNIDENTIFIED";//未认证
    public static final String REGISTER_STATE_IDENTIFIEDANDBIND = "IDENTIFIEDANDBIND";//已认证并绑定
    public static final String REGISTER_STATE_UNREG = "UNREG";//未认证未绑定
    public static final String REGISTER_STATE_NOMATCHINFO = "NOMATCHINFO";//无相关信息
    public static final String REGISTER_STATE_UNBIND = "UNBIND";//未绑定


    public static final String SEND_CODE_TYPE_CHANGE_DEV = "CHANGE_DEVICE_TOKEN";//修改设备发验证码

    public static final String WHERE_FROM = "where_from";
    //挂号类型：预约
    public static final String RECORD_TYPE_SUBSCRIPTION = "1";
    //挂号类型：当天
    public static final String RECORD_TYPE_REGISTER = "2";
    public static final String KEY_SHOW_CARD_FRONT = "show_card_front";
    public static final String KEY_REGISTER_STATE = "register_state";

    /**
     * Also read by the static block above to restore DEVICE_TOKEN.
     */
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String KEY_PUSH_MSG = "push_msg";//推送消息

    public static final String KEY_PAY_INFO = "pay_info";
    public static final String KEY_PAY_RESULT = "pay_result";
    public static final String KEY_ERROR_MSG = "error_msg";
    public static final String KEY_SUCCESS_DATA = "success_data";

    /**
     * 剩余免密额度
     */
    public static final String KEY_NO_PASSWORD_AMOUNT = "no_password_amount";
    /**
     * 免密是否打开
     */
    public static final String KEY_NO_PASSWORD_OPEN = "no_password_open";

    /**
     * The two entries labelled 预约挂号 have different values (100103 and 100104), so code comparing
     * against them must pick the intended one.
     */
    public static final int FROM_DOCTOR_TO_APPOINTMENT_REGISTER = 100101;//专家挂号
    public static final int FROM_DEPARTMENT_TO_APPOINTMENT_REGISTER = 100102;//科室挂号
    public static final int FROM_APPOINTMENT_TO_APPOINTMENT_HISTORY = 100103;//预约挂号
    public static final int FROM_APPOINTMENT_LIST_TO_APPOINTMENT_HISTORY = 100104;//预约挂号


    public static final String KEY_E_SOCIAL_NUMBER = "e_social_number";
    public static final String AUTH_FLAG="auth_flag";
    public static final String AUTHSOCIALSTATUS="authSocialStatus";
    public static final String BINDSOCIALSTATUS="bindSocialStatus";
    public static final String AUTHBANKSTATUS="authBankStatus";

    /**
     * 科室预约状态 号源
     */
    public static final String SCHEDULE_NO_NUM = "0";
    public static final String SCHEDULE_HAS_NUM = "1";

    public static final String KEY_SOCIAL_ACCOUNT_TYPE = "social_type";
    public static final String SOCIAL_ACCOUNT_TYPE_QUERY = "social_type_query";

    public static final String VALUE_FUNCTION_SUBSCRIPTION = "subscription";
    public static final String VALUE_FUNCTION_REGISTER = "register";
    public static final String VALUE_FUNCTION_SUB_REG = "subAndReg";

    /**
     * 4.4版本及以上
     */
    public static final boolean sIsKitKatO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;


    /**
     * Double-brace initialization builds an anonymous HashMap subclass filled by its instance
     * initializer. Because final fixes only the reference, entries can still be added or removed
     * at runtime. A get on a key not listed returns null.
     */
    public static final HashMap<String, String> BANKMAP = new HashMap<String,String>() {
        {
            put("95319", "江苏银行");
            put("95533", "建设银行");
            put("95558", "中信银行");
            put("95559", "交通银行");
            put("95566", "中国银行");
            put("95580", "邮储银行");
            put("95588", "工商银行");
            put("95595", "光大银行");
            put("95599", "农业银行");
            put("96008", "农商行");

        }
    };
}
