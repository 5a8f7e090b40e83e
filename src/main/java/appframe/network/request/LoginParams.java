/*
 * Serializable holder of the fields sent when logging in, registering and binding a device. All
 * are strings that stay null unless set. Two password fields, user_password and password, are kept
 * apart.
 */
package appframe.network.request;

import java.io.Serializable;

public class LoginParams implements Serializable {
    public String user_name;
    public String user_password;
    public String password;
    // 注册 参数
    public String mobile;
    public String idCardNo;
    public String name;
    public String bankMobile;//银行预留手机号
    public String bankCardNo;//银行卡卡号
    public String validCode;  // 短信验证码
    public String p_hospital_id;
    // 设备 devicetoken,devicetype
    public String deviceToken;
    public String deviceType;
    public String socialCardNo;
    public String socialPassword;
}
