package com.torrivio.eleccard.alipay;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2: resultStatus (e.g. "9000" paid, "8000" processing,
 * "4000" failed, "6001" cancelled), result (the signed response to verify) and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
