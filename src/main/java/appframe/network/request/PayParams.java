package appframe.network.request;

/**
 * 支付相关参数集合
 */

public class PayParams {
    /**
     * 选择是否使用账户支付，1.表示使用，0.表示不使用
     */
    public String accountPayStatus;
    /**
     * 医院ID
     */
    public String hospitalId;

    /**
     * 业务ID
     */
    public String bizId;
    /**
     * 验证方式
     */
    public String validateType;
    // 社保账号
    public String eSocialCode;
    // 社保密码
    public String eSocialPassword;
}
