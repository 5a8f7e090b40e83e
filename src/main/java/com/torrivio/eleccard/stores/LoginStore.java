/*
 * Tracks login, registration and verification results from dispatched actions and reports each as
 * a store-change event. Success cases cast the "success_data" entry into a field and emit the bare
 * type, while error cases forward their "error_msg" entry so it can be shown. Several verification
 * steps share one code field, so getCode reflects only the most recent of them. No case resets any
 * field, including "action_login_out", which only emits, so earlier values survive later actions.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LoginInfoBean;

public class LoginStore extends Store{
    LoginInfoBean loginInfoBean;
    /**
     * Written by "action_user_authnameidcard", "validate_code_succeed" and "social_bind"; the last
     * of these to arrive wins.
     */
    String code;
    /**
     * Set by "name_certification" and returned by getUnCode.
     */
    String certificationCode;
    String authSocialStatus;
    /**
     * Public with no getter; set only from the "action_bank_send_code" payload.
     */
    public String validMethod;
    public LoginStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "action_name_certification_fail":
                emitStoreChange("action_name_certification_fail",action.getData().get("error_msg"));
                break;
            case "action_name_sms_error":
                emitStoreChange("action_name_sms_error",action.getData().get("error_msg"));
                break;
            case "login_name_error":
                emitStoreChange("login_name_error",action.getData().get("error_msg"));
                break;
            case "password_error":
                emitStoreChange("password_error",action.getData().get("error_msg"));
                break;
            case "login_frome_other":
                emitStoreChange("login_frome_other");
                break;
            case "login_success":
                // The cast throws ClassCastException if the payload is not a LoginInfoBean; a
                // missing entry leaves the field null while still emitting success.
                loginInfoBean = (LoginInfoBean) action.getData().get("success_data");
                emitStoreChange("login_success");
                break;
            case "action_user_authnameidcard":
                // Cast to String; a payload of any other type throws before the event is emitted.
                code = (String) action.getData().get("success_data");
                emitStoreChange("action_user_authnameidcard");
                break;
            case "validate_code_succeed":
                code = (String) action.getData().get("success_data");
                emitStoreChange("validate_code_succeed");
                break;
            case "send_code_succeed":
                emitStoreChange("send_code_succeed");
                break;
            case "action_bank_send_code":
                validMethod = (String) action.getData().get("success_data");
                emitStoreChange("action_bank_send_code");
                break;
            case "name_certification":
                certificationCode = (String) action.getData().get("success_data");
                emitStoreChange("name_certification");
                break;
            case "action_get_register_state":
                // mRegisterState is declared after this method, which Java permits.
                mRegisterState = (LoginInfoBean) action.getData().get("success_data");
                emitStoreChange("action_get_register_state");
                break;
            case "social_bind":
                code = (String) action.getData().get("success_data");
                emitStoreChange("social_bind");
                break;
            case "modify_phone":
                emitStoreChange("modify_phone");
                break;
            case "modify_password":
                emitStoreChange("modify_password");
                break;
            case "action_login_out":
                // Emits only; loginInfoBean and the code fields keep their earlier values.
                emitStoreChange("action_login_out");
                break;
            case "rest_js_signtoken":
                emitStoreChange("rest_js_signtoken", action.getData().get("success_data"));
                break;
            case "rest/js/signUpload":
                emitStoreChange("rest/js/signUpload", action.getData().get("success_data"));
                break;
            case "rest/js/authToken":
                emitStoreChange("rest/js/authToken", action.getData().get("success_data"));
                break;
            case "action_suggestion":
                emitStoreChange("action_suggestion");
                break;
        }
    }

    public LoginInfoBean getRegisterStateInfo() {
        return mRegisterState;
    }

    /**
     * Registration state from "action_get_register_state", kept apart from loginInfoBean although
     * both have the same type.
     */
    LoginInfoBean mRegisterState;

    public LoginInfoBean getLoginInfoBean() {
        return loginInfoBean;
    }

    public String getCode() {
        return code;
    }
    /**
     * Returns the certification code, not the shared verification code that getCode returns.
     */
    public String getUnCode() {
        return certificationCode;
    }
}
