package appframe.network.request.quyu;

/**
 * 社保卡 管理 操作参数
 */

public class SocialCardManagerParams {
    /**
     * lock is a string flag; accepted values are not checked here.
     */
    public String lock;
}
