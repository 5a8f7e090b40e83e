/*
 * Logged-in user profile with derived helpers. isGirl infers gender, isAuth and isBindSocialCard
 * classify the registration state, and getHiddenIdCard masks the ID number through CommonUtils.
 * When state is empty, both state checks load it from the register_state preference and store it
 * in the field.
 */
package com.torrivio.eleccard.model;

import android.text.TextUtils;

import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.eleccard.app.MyApplication;

public class LoginInfoBean {

    /**
     * mobile,未注册为空串
     */

    public String mobile;
    /**
     * 性别
     */

    public String gender;
    /**
     * 头像
     */

    public String picUrl;
    public String token;
    /**
     * 注册认证状态，例如UNBIND、IDENTIFIEDANDBIND
     */

    public String state;
    /**
     * 验证结果文字描述
     */

    public String stateMessage;
    public String patientId;
    /**
     * 出生日期
     */

    public String birthday;
    public String name;
    public String address;
    public String signStatus;
    public String idCardNo;
    public String logFromOther; // 是否来自验证


    /**
     * 性别为“女”，或身份证号倒数第二位为偶数时视为女性
     */
    public boolean isGirl () {
        // Any gender other than 女, including empty, falls through to the ID number check.
        if (!TextUtils.isEmpty(gender) && "女".equals(gender)) {
            return true;
        } else if (!TextUtils.isEmpty(idCardNo) && idCardNo.length() > 2) {
            // Takes the second-to-last character: an ID ending in 8X yields 8, which is even, so
            // the result is true. A non-digit there makes parseInt throw; the exception is
            // swallowed and the result is false.
            String girl=idCardNo.substring(idCardNo.length()-2,idCardNo.length()-1);
            System.out.println("idCardNo:" + idCardNo + "-->isGirl:" + girl);
            try {
                if (Integer.parseInt(girl) % 2 == 0) {
                    return true;
                }
            }catch(Exception e){}
        }

        return false;
    }

    public boolean isAuth() {
        if (TextUtils.isEmpty(state)) {
            state = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("register_state", "");
        }


        if ("UNBIND".equals(state) || "IDENTIFIEDANDBIND".equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBindSocialCard() {
        if (TextUtils.isEmpty(state)) {
            state = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("register_state", "");
        }

        if ("IDENTIFIEDANDBIND".equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    public String getHiddenIdCard() {
        return CommonUtils.getHiddenIdCardString(idCardNo);
    }
}
