/*
 * Serializable bag of public request fields for many unrelated calls, with no methods or
 * validation. A caller fills only the fields its request needs and the rest stay null. Several
 * keys appear under more than one spelling or casing, such as type and TYPE, eSocialNumber and
 * esocialNumber, and pageNum, pagenum and pageNumber. Each spelling is a separate field, so
 * setting one leaves the others null.
 */
package appframe.network.request;

import java.io.Serializable;
import java.util.List;

/**
 * 通用参数
 */

public class CommonParams implements Serializable {
    public String patient_id;
    public String oldPassword;
    public String newPassword;
    public String type;
    public String deviceToken;
    public String rootApp;
    public String idCardNo;
    public String userName;
    public String hospital_id;
    public String mobile;
    public String validCode;  // 短信验证码
    public String AAA100;
    public String AAA102;
    public String AAB001;
    public String AAA027;
    public String ADDRESS;
    public String APP_RECORD_NO;
    // 社保卡
    public List PIC;
    public String data_src;
    public String biz_id;
    public String devicMAC;//设备唯一标识，手机MAC地址
    public String equipmentNumber;//设备唯一标识
    public String uuid;
    public String operatingSystemVersion;//系统版本
    public String password;
    public String token;//请求令牌
    public String channel_no;//渠道绑定
    public String DIS_TYPE;
    public String aae041;
    public String aae042;
    public String BATCH;
    public String netReach;
    public String STREET;//街道号
    public String BANK_ACCOUNT;//银行账户名
    public String callbackJson;//回调json
    public String eSocialPassword;//社保密码
    public String BANK_NO;//银行账号
    public String YB_TYPE;//医保类型
    public String CONTENT;
    public String eSocialNumber;
    public String TYPE;
    public String SUBSIDY_TYPE;

    /**
     * Paging is kept as strings here and again as pagesize/pagenum and pageNumber below. Whichever
     * of these the caller fills, the others remain null.
     */
    public String pageSize;
    public String pageNum;
    public String year;
    public String originalPassword;
    public String PRMNUM;
    public String auth_center_seq;

    public String hospital_area_id;

    public String department_name;
    public String pagesize;
    public String pagenum;
    public String CHANNEL;//渠道标志参数
    public String esocialNumber;
    public String functionCode;
    public String newPhone;
    /**
     * A raw List, so the element type isn't checked when compiling. Because the class is
     * Serializable, Java serialization of an instance succeeds only if every element is itself
     * serializable.
     */
    public List data;
    public String validateCode;
    public String mailContent;
    public String mailFunctionCode;
    public String pageNumber;
    public String AREA;
    public String PHONE_NO;
    public String receiver;
    public String sdk_version;
    public String remark;
    public String seat_code;
    public String order_id;
}
