/*
 * Makes two asynchronous HTTP calls through a shared OkHttp client and reports the outcome through
 * CallBackNet. sign posts a JSON body built from application settings and the caller's fields to
 * the Biap main URL and passes back the response's result string; getopenID posts an empty JSON
 * body to an OPENID path built from channel, sign number and caller fields and passes back the
 * parsed openid. Callbacks run on OkHttp's worker thread, not the caller's.
 */
package appframe.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.OpenIDBean;

import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void sign(String aac002, String aac003, String aab301, CallBackNet callBackNet) {
        // Leaves signSeq, signNo, aac067, historyFlag and openId null; fastjson's default
        // serialization omits null map values, so those keys are not sent.
        sign(aac002, aac003, aab301, null, null, null, null, null, callBackNet);

    }

    public interface CallBackNet {
        void onFail(String msg);

        void onSuccess(String jsonStr);
    }

    public static void sign(String aac002, String aac003, String aab301, String AT, String RT, String aac067, String historyFlag, String openId, CallBackNet callBackNet) {


        Map<String, Object> map = new HashMap<>();
        map.put("accessKey", MyApplication.accessKey);
        map.put("channelNo", MyApplication.channelNo);
        // aab301 and openId are added only when non-empty, so blank values are left out rather
        // than sent as empty strings.
        if (!TextUtils.isEmpty(aab301)) {
            map.put("aab301", aab301);
        }
        map.put("aac002", aac002);
        map.put("aac003", aac003);
        // The AT and RT arguments are sent under the keys signSeq and signNo.
        map.put("signSeq", AT);
        map.put("signNo", RT);
        map.put("aac067", aac067);
        map.put("historyFlag", historyFlag);
        if (!TextUtils.isEmpty(openId)) {
            map.put("openId", openId);
        }
        map.put("treatmentAuth", "1");
        String postBody = JSONObject.toJSONString(map);
        Request request = new Request.Builder()
                .url(Biap.getInstance().getMainUrl())
                .post(RequestBody.create(JSON, postBody))
                .build();
        // The call is queued rather than executed, so sign returns before the network request
        // finishes.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBackNet != null)
                    callBackNet.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful status with a null callback also takes the else branch, so the
                // response is closed in that case too.
                if (response.isSuccessful() && callBackNet != null) {
                    String jsonResult = response.body().string();
                    Map<String, Object> responseResult = JSONObject.parseObject(jsonResult, Map.class);
                    callBackNet.onSuccess((String) responseResult.get("result"));
                } else {
                    response.close();
                    if (callBackNet != null)
                        callBackNet.onFail("签名接口获取失败");
                }
            }
        });


    }

    public static void getopenID(String aac002, String aac003, String authNo, CallBackNet callBackNet) {
        Request request;
        // This environment URL selects a direct call whose base comes from the eleccard.openid_url
        // system property, with a built-in default; any other environment sends the same path as
        // the service parameter of the portal forward endpoint and adds the X-TOKEN header.
        if (MyApplication.environmentUrl.equals("https://mdev.e-sscard.com")) {
            request = new Request.Builder()
                    .url(System.getProperty("eleccard.openid_url", "http://203.0.113.10:8080") + "/OPENID/" + MyApplication.channelNo + "/" + MyApplication.signNO + "/" + aac002 + "/" + aac003 + "/" + authNo)
                    .post(RequestBody.create(JSON, ""))
                    .build();
        } else {
            //使用portal接口的语法
            request = new Request.Builder()
                    .url(MyApplication.environmentUrl + "/portal/forward/order?service=/OPENID/" + MyApplication.channelNo + "/" + MyApplication.signNO + "/" + aac002 + "/" + aac003 + "/" + authNo)
                    .addHeader("X-TOKEN", MyApplication.token)
                    .post(RequestBody.create(JSON, ""))
                    .build();
        }
        // Unlike in sign, these callbacks do not check callBackNet for null, so a caller must pass
        // one.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBackNet.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    callBackNet.onFail("openid接口获取失败");
                } else {
                    try {
                        OpenIDBean openIDBean = JSONObject.parseObject(response.body().string(), OpenIDBean.class);
                        // A msgCode of 100000 counts as success; any other code passes the
                        // server's msg to onFail.
                        if (openIDBean.getMsgCode() == 100000) {
                            callBackNet.onSuccess(openIDBean.getResult().getOpenid());
                        } else {
                            callBackNet.onFail(openIDBean.getMsg());
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

}
