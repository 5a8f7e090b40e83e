/*
 * Holds the mode, limit and social-security password as strings.
 */
package appframe.network.request;

/**
 * 设置免密缴费请求参数
 */

public class SetNoPwdParams {
    public String microPayMode;
    public String microPayLimit;
    public String eSocialPassword;
}
