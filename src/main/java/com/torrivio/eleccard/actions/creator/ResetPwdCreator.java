/*
 * Checks user input locally, then calls ApiWrapper either to request a password-reset SMS code or
 * to reset the password, and reports the results through the dispatcher. Input that fails a check
 * dispatches "common_fail" and returns before "request_start", so no "request_end" is sent for it.
 * The code request dispatches "send_code_succeed_end" on its rejected-input path as well as from
 * onFinish.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;
import appframe.utils.MD5Utils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;

/**
 * 重置用户密码
 *
 */
public class ResetPwdCreator extends BaseRxAction {

    public ResetPwdCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取短信验证码
     */

    public void getVerfiyCode(String mobile) {
        // The pattern accepts exactly eleven digits with a leading 1. A 1 followed by ten digits
        // passes, while a ten-digit string or an eleven-digit one starting with 2 fails. Null and
        // empty input are caught first by TextUtils.isEmpty.
        if (TextUtils.isEmpty(mobile) || !mobile.matches("^[1][0-9][0-9]{9}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号格式不正确");
            mDispatcher.dispatch("send_code_succeed_end");
            return;
        }
        mDispatcher.dispatch("request_start");
        // The fixed type "RESET_PASSWORD" is passed to getValidCode together with the mobile
        // number.
        addSubscription(ApiWrapper.getInstance().getValidCode(mobile, "RESET_PASSWORD"), new MyCallBack<Object>() {
            @Override
            public void onSuccess(String code, String msg, Object response) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("send_code_succeed", "success_data", code);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.d("onFailure:" + msg);
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
                mDispatcher.dispatch("send_code_succeed_end");
            }
        });


    }

    /**
     * 重置密码
     *
     * @param mobile
     * @param verificationCode
     */
    public void resetPwd(String mobile, String verificationCode, String password) {
        if (TextUtils.isEmpty(mobile) || !mobile.matches("^[1][0-9][0-9]{9}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号格式不正确");
            return;
        }
        // Length is measured after trim, so surrounding spaces do not count toward the six
        // characters; the value passed on to ApiWrapper is the original string.
        if (TextUtils.isEmpty(verificationCode) || verificationCode.trim().length() != 6) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入6位短信验证码");
            return;
        }
        // The password needs at least six characters after trimming. It is passed through
        // MD5Utils.Md5 first, so the raw text is not among the ApiWrapper arguments.
        if (TextUtils.isEmpty(password) || password.trim().length() < 6) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入长度不少于6位的密码");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().resetPwd(mobile, verificationCode, MD5Utils.Md5(password)), new MyCallBack<Object>() {
            @Override
            public void onSuccess(String code, String msg, Object response) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    // On success only the code string is dispatched as data, since the Object
                    // response is not used.
                    mDispatcher.dispatch("reset_password", "success_data", code);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.d("onFailure:" + msg);
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
