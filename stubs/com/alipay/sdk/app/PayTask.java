// Stand-in for the Alipay SDK (com.alipay.sdk.app), a billing service, written for this project
// from its callers.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order through Alipay. Nothing can be paid in this stand-in: payV2 answers that the user
 * cancelled (resultStatus "6001"). Only a test may set another resultStatus, with
 * setResultStatusForTest; the payment's real outcome is still only what the app's server reports.
 */
public class PayTask {
    private static final String CANCELLED = "6001";
    private static volatile String sResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order described by orderInfo. Returns the keys "resultStatus", "result" and
     * "memo". Called off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = sResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo(status));
        return result;
    }

    /** For tests only: the resultStatus that payV2 answers from now on; null restores "6001". */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus == null ? CANCELLED : resultStatus;
    }

    /** The meaning of Alipay's result codes. */
    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "支付成功";
            case "8000":
                return "正在处理中";
            case "4000":
                return "订单支付失败";
            case "5000":
                return "重复请求";
            case "6001":
                return "用户中途取消";
            case "6002":
                return "网络连接出错";
            case "6004":
                return "支付结果未知";
            default:
                return "";
        }
    }
}
