/*
 * Collects string keys for login, verification codes, passwords, profile and header photos, social
 * cards, name certification, doctor, hospital and department lookups, messages, cities,
 * micro-payment settings, signing, and pension and insurance accounts. Each field is an implicit
 * public static final compile-time constant, so its literal is copied into the code that uses it,
 * and that code must be recompiled after a value changes. The values follow no single pattern:
 * some carry an action_ prefix, some use camelCase or slashes. A value therefore cannot be derived
 * from its constant name.
 */
package com.torrivio.eleccard.actions;

public interface UserActions {
    /**
     * Its value is spelled login_frome_other, so compare through the constant rather than a
     * retyped literal.
     */
    String ACTION_LOGIN_FROM_OTHER = "login_frome_other";
    String ACTION_LOGIN_SUCCESS = "login_success";
    String ACTION_LOGIN_OUT = "action_login_out";
    String ACTION_SET_PASSWORD = "set_password";
    String ACTION_SEND_CODE = "action_send_code";
    String ACTION_DELETE_MSG = "action_delete_msg";
    String ACTION_SEND_CODE_SUCCEED = "send_code_succeed";
    String ACTION_SEND_CODE_SUCCEED_END = "send_code_succeed_end";
    String ACTION_FORGET_PASSWORD = "forget_password";
    String ACTION_VALIDATE_CODE_SUCCEED = "validate_code_succeed";
    String ACTION_RESET_PWD = "action_reset_pwd";
    /**
     * This key's value is reset_password, while ACTION_RESET_PWD uses action_reset_pwd, so the two
     * names do not map to their values in the same way.
     */
    String ACTION_RESET_PWD_SUCCEED = "reset_password";
    String ACTION_GET_SOCIAL_CARD = "get_card";
    String ACTION_GET_SOCIAL_CARD_INFO = "get_card_info";
    String ACTION_UPDATE_USER_INFO = "update_user_info";
    String ACTION_GET_USER_INFO = "get_user_info";
    String ACTION_SOCIAL_BIND = "social_bind";
    String ACTION_MODIFY_PASSWORD = "modify_password";
    String ACTION_MODIFY_PHONE = "modify_phone";
    String ACTION_QUERY_TREATMENT_RECORD = "action_query_treatment_record";
    String ACTION_GET_STATE = "action_get_state";
    String ACTION_USER_AUTHNAMEIDCARD = "action_user_authnameidcard";
    String ACTION_NAME_CERTIFICATION = "name_certification";
    String ACTION_NAME_CERTIFICATION_FAIL = "action_name_certification_fail";
    String ACTION_NAME_SMS_ERROR = "action_name_sms_error";
    String ACTION_UPLOAD_USER_NEW_HEADER = "upload_header";
    String ACTION_PREPARE_PHOTO_FILE = "init_photo";
    String ACTION_PREPARE_USER_HEADER = "prepare_header";
    String ACTION_GETPLACEDOCTORCHECK = "action_getplacedoctorcheck";

    String ACTION_GETYBTYPE = "action_getybtype";

    String ACTION_GETREGISTERTYPE = "action_getregistertype";

    String ACTION_ADDPLACEDOCTOR = "action_addplacedoctor";

    String ACTION_GETDOCTORTYPE = "action_getdoctortype";

    String ACTION_GET_DEPARTMENTLIST = "action_get_departmentlist";

    /**
     * This key has its own value, distinct from ACTION_GET_DEPARTMENTLIST, so each must be handled
     * on its own.
     */
    String ACTION_GET_DEPARTMENTLIST2 = "action_get_departmentlist2";

    String ACTION_GET_HOSPITALLIST = "action_get_hospitallist";

    /**
     * The value keeps camelCase, and String equality is case-sensitive, so a lowercased copy will
     * not match.
     */
    String ACTION_ACTION_SBKLOCKESOCIALCARD = "action_lockESocialCard";


    String ACTION_SBKMOBILEQUERY = "action_sbkMobileQuery";


    String ACTION_GET_REGISTER_STATE = "action_get_register_state";
    String ACTION_ACTION_SBKTEMPORARYLOSS = "action_sbkTemporaryLoss";
    String ACTION_ACTION_SBKMOBILECHANGE = "action_sbkMobileChange";
    String ACTION_ACTION_SBKSTATUSQUERY = "action_sbkStatusQuery";
    String ACTION_URL_USERTITLEQUERY = "action_url_usertitlequery";
    String ACTION_GET_CITIES = "action_get_cities";
    String ACTION_SUGGESTION = "action_suggestion";
    /**
     * The value reads action_duplicate_sub_reg, not get_sub_reg, so searching by the name's
     * wording will not find where the value is used.
     */
    String ACTION_GET_SUB_REG = "action_duplicate_sub_reg";
    String ACTION_GET_APPOINT = "action_get_appoint";
    String ACTION_GET_MSGLIST = "action_get_msglist";

    String ACTION_GETCITY = "action_getcity";

    String ACTION_QUERY_PATIENTS_NAME="query_patients_name";

    String ACTION_MICROPAYSETTING="action_microPaySetting";
    String ACTION_MICROPAYSETTINGQUERY="action_microPaySettingQuery";

    /**
     * This value and REST_JS_SIGNUPLOAD contain slashes, while REST_JS_SIGNTOKEN uses underscores,
     * so the three do not share one format.
     */
    String REST_JS_AUTHTOKEN = "rest/js/authToken";
    String REST_JS_SIGNTOKEN = "rest_js_signtoken";
    String REST_JS_SIGNUPLOAD = "rest/js/signUpload";
    String ACTION_BANK_SEND_CODE = "action_bank_send_code";
    String ACTION_QUERY_PENSION_ACCOUNT = "action_query_pension_account";
    String ACTION_QUERY_PERSONAL_ACCOUNT = "action_query_personal_account";
    String ACTION_QUERY_INCREMENT_RECORD = "action_query_increment_record";
    String ACTION_QUERY_INSURE_RECORD = "action_query_insure_record";

    /**
     * These two values differ only by the trailing z, so both must be matched exactly.
     */
    String ACTION_QUERY_SCHEDULEBYPERIOD="action_query_schedulebyperiod";
    String ACTION_QUERY_SCHEDULEBYPERIODZ="action_query_schedulebyperiodz";
    }
