// Stand-in for the electronic social security card SDK (hc.mhis.paic.com.essclibrary), an outside
// sign-in and payment-password service, written for this project from its callers.
package hc.mhis.paic.com.essclibrary.listener;

/**
 * Receives the SDK's result for a page started with EsscSDK.startSdk: a JSON object string whose
 * "actionType" says what happened.
 */
public interface ESSCCallBack {
    void onESSCResult(String result);
}
