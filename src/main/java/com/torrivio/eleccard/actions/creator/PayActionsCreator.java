/*
 * Drives the app's payment flow by turning network replies and SDK results into named events on
 * the shared dispatcher. An order is created, a channel is chosen to get Alipay or WeChat
 * parameters, and the matching SDK is launched. The Alipay result comes back through a handler,
 * which dispatches query_pay so listeners can poll the server with queryOrderStatus. Polling
 * reschedules itself through a second handler until a final status arrives or a retry counter
 * reaches its limit. Every network call is bracketed by request_start and request_end events.
 */
package com.torrivio.eleccard.actions.creator;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;
import appframe.utils.MD5Utils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.eleccard.alipay.PayResult;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.databean.OrderChannelInfoBean;
import com.torrivio.eleccard.model.databean.OrderInfoBean;

import java.util.Map;

/**
 * The only state shared across calls is the two retry counters and the two handlers; everything
 * else is passed in or read from the reply.
 */
public class PayActionsCreator extends BaseRxAction {
    /**
     * Tags Alipay result messages so mHandler can tell them apart from any other message it
     * receives.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this creator, so it
     * must be constructed on a Looper thread such as the main thread; Alipay results are then
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the Map returned by payV2 in startZhiFuBaoPay, which is why
                    // the unchecked cast is safe only for SDK_PAY_FLAG messages.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mDispatcher.dispatch("query_pay");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        mDispatcher.dispatch("query_pay");

                    } else {
                        mDispatcher.dispatch("query_pay");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Counts polls that came back with status "1" or "6"; once it reaches 12, polling stops with a
     * failure event.
     */
    int mQueryOrderStatusTimes = 0;
    /**
     * Counts polls that came back with status "2", kept apart from the counter above so each
     * status has its own limit.
     */
    int mOrderStatusTimes = 0;
    /**
     * Receives the delayed messages queued by queryOrderStatus, whose obj is the trade number to
     * poll again.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The repeat query takes the hospital id from the current hospital in the application,
            // not the hospitalNo given to the first call.
            queryOrderStatus(MyApplication.getInstance().getCurrentHospital().hospital_id,(String) msg.obj);
        }
    };
    public PayActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Fetches a sign token; a reply is forwarded under rest/js/authToken only when its code is
     * "SUCCESS" or "success", and any other code becomes common_fail.
     */
    public void authToken() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().authToken(), new MyCallBack<SignTokenBean>() {
            @Override
            public void onSuccess(String code, String message, SignTokenBean result) {
                LogUtils.d("onSuccess:" + code);
                if(code.equals("SUCCESS")||code.equals("success")) {
                    mDispatcher.dispatch("rest/js/authToken", "success_data", result);
                }else{

                    mDispatcher.dispatch("common_fail",
                            "error_msg", message);
                }
            }

            @Override
            public void onFailure(int errorType, String message) {
                LogUtils.d("onFailure:" + message);
                mDispatcher.dispatch("common_fail",
                        "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Pays through the social-card password path, taking hospital, business and card ids from the
     * PayInfoBean.
     */
    public void payBySocialPwd(PayInfoBean sid, String password,String questionId,String answer) {
        mDispatcher.dispatch("request_start");
        // The password is sent only as its MD5 hash, alongside the security question id and
        // answer.
        addSubscription(ApiWrapper.getInstance().payBySocialPwd(sid.hospitalId, sid.bizId, sid.eSocialCode, MD5Utils.Md5(password),questionId,answer),
                new MyCallBack<PayResultBean>() {
                    @Override
                    public void onSuccess(String code, String message, PayResultBean result) {
                        System.out.println("LoginActionsCreator: login onSuccess");
                        // Success needs a reply body with a non-empty code; the value of that code
                        // is left for the password_result listener to judge.
                        if (result != null
                                && !TextUtils.isEmpty(result.code)) {
                            mDispatcher.dispatch("password_result", "success_data", result);
                        } else {
                            mDispatcher.dispatch("common_fail",
                                    "error_msg", message);
                        }

                    }

                    @Override
                    public void onFailure(int errorType, String message) {
                        System.out.println("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch("common_fail",
                                "error_msg", message);
                    }

                    @Override
                    public void onFinish() {
                        System.out.println("LoginActionsCreator: login onFinish");
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Asks the server for channel payment parameters; any success reply is forwarded without
     * checking its code.
     */
    public void selectPayChannel(String transType,String merchantNo,String amount,final String pay_type, String hospitalId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().selectPayChannel(transType, merchantNo, amount, pay_type, hospitalId),
                new MyCallBack<OrderChannelInfoBean>() {
                    @Override
                    public void onSuccess(String code, String message, OrderChannelInfoBean result) {
                        // The pay_type is returned as payType so the listener knows whether to
                        // call startZhiFuBaoPay or startWeiXinPay.
                        mDispatcher.dispatch("select_pay_channel", "success_data", result,"payType", pay_type);
                    }

                    @Override
                    public void onFailure(int errorType, String message) {
                        mDispatcher.dispatch("common_fail",
                                "error_msg", message);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Creates an order and hands the whole OrderInfoBean to listeners under prepay_order.
     */
    public void createPrepayOrder(String bizType,String cardNo,String hospitalId,String bizId,String extra1,String amount,String is_check,String social_code) {
        // Both poll counters are reset here and nowhere else, so a new order started through
        // createPrepaySDKOrder inherits any counts already reached.
        mQueryOrderStatusTimes = 0;
        mOrderStatusTimes = 0;
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().createOrder(cardNo, bizType, hospitalId, bizId, extra1, amount, is_check, social_code),
                new MyCallBack<OrderInfoBean>() {
                    @Override
                    public void onSuccess(String code, String message, OrderInfoBean result) {
                        mDispatcher.dispatch("prepay_order", "success_data", result);
                    }

                    @Override
                    public void onFailure(int errorType, String message) {
                        mDispatcher.dispatch("common_fail",
                                "error_msg", message);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Creates an order and then chains straight into selectPayChannel, so one call yields trade_no
     * followed by select_pay_channel.
     */
    public void createPrepaySDKOrder( final String pay_type,String bizType,String cardNo,String hospitalId,String bizId,String extra1,String amount,String is_check,final String torrivioHospitalId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().createOrder(cardNo, bizType, hospitalId, bizId, extra1, amount, is_check, torrivioHospitalId),
                new MyCallBack<OrderInfoBean>() {
                    @Override
                    public void onSuccess(String code, String message, OrderInfoBean result) {
                        // Both casings of the success code are accepted; any other code ends the
                        // chain with common_fail.
                        if(code.equals("SUCCESS")||code.equals("success")){
                            mDispatcher.dispatch("trade_no", "success_data", result.trade_no);
                            // "alipay" maps to channel alipayApp and "weichat" to wechatApp; any
                            // other pay_type dispatches only trade_no and requests no channel.
                            switch (pay_type){
                                case "alipay":
                                    // The order id is passed as transType and the trade number as
                                    // merchantNo.
                                    selectPayChannel(result.id,result.trade_no, result.order_amount, "alipayApp",torrivioHospitalId);
                                    break;
                                case "weichat":
                                    selectPayChannel(result.id,result.trade_no, result.order_amount, "wechatApp",torrivioHospitalId);
                                    break;
                            }
                         }else{
                            mDispatcher.dispatch("common_fail",
                                    "error_msg", message);
                         }
                    }

                    @Override
                    public void onFailure(int errorType, String message) {
                        mDispatcher.dispatch("common_fail",
                                "error_msg", message);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Builds a WeChat PayReq from the channel reply; the payment result is not returned here.
     */
    public void startWeiXinPay(Context context, IWXAPI api, OrderChannelInfoBean mOrderChannelInfo){
        // The app id comes from the server reply and is stored in the global constant before
        // registering, so later WeChat code sees this id.
        Constants.WX_APP_ID = mOrderChannelInfo.appid;
        api.registerApp(Constants.WX_APP_ID);
        System.out.println(mOrderChannelInfo);
        PayReq req = new PayReq();
        req.appId = mOrderChannelInfo.appid;
        req.partnerId = mOrderChannelInfo.partnerid;
        req.prepayId = mOrderChannelInfo.prepayid;
        req.nonceStr = mOrderChannelInfo.noncestr;
        req.timeStamp = mOrderChannelInfo.timestamp;
        // Fixed package value used for WeChat app payments.
        req.packageValue = "Sign=WXPay";
        req.sign = mOrderChannelInfo.sign;
        LogUtils.i("d", "调起支付的package串：" + req.packageValue);
        // sendReq returns whether the request was handed to WeChat, and that value is only logged.
        LogUtils.i("d", "调起微信支付的：" + api.sendReq(req));
    }


    /**
     * payInfo is the signed order string for Alipay.
     */
    public void startZhiFuBaoPay(final Activity activity,final String payInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                System.out.println("payInfo:"+payInfo);
                // payV2 blocks until the user finishes in the Alipay UI, which is why it runs on
                // its own thread; the second argument shows the SDK loading screen.
                Map<String, String> result = alipay.payV2(payInfo, true);
                LogUtils.i("=======","===result===="+result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posts the result map back to mHandler's thread, where the status is read and
                // query_pay is dispatched.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Polls the server for an order's status and maps each status code to a final event or another
     * poll.
     */
    public void queryOrderStatus(String hospitalNo, final String tradeNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOrderStatus(hospitalNo, tradeNo),
                new MyCallBack<OrderInfoBean>() {
                    @Override
                    public void onSuccess(String code, String message, OrderInfoBean result) {
                        System.out.println("queryOrderStatus:"+result.order_status);
                        // A null or empty status dispatches nothing beyond request_end.
                        if (!TextUtils.isEmpty(result.order_status)) {
                            switch (result.order_status) {
                                case "1":
                                case "6":
                                    // The counter is checked before it is incremented: counts 0 to
                                    // 11 each queue a new poll 3000 ms later, so up to 12 polls of
                                    // about 36 seconds run before the 13th reply fails.
                                    if (mQueryOrderStatusTimes< 12) {
                                        Message msg = mHandler2.obtainMessage();
                                        msg.obj= tradeNo;
                                        mHandler2.sendMessageDelayed(msg, 3000);
                                    }else {
                                        mDispatcher.dispatch("pay_failed", "error_msg", "支付取消");
                                    }
                                    mQueryOrderStatusTimes++;
                                break;
                                case "2":
                                    // Same limit of 12 polls at 3000 ms, counted separately so
                                    // "1"/"6" replies do not use up this status's retries.
                                    if (mOrderStatusTimes< 12) {
                                        Message msg = mHandler2.obtainMessage();
                                        msg.obj = tradeNo;
                                        mHandler2.sendMessageDelayed(msg, 3000);
                                    }else {
                                        mDispatcher.dispatch("pay_failed", "error_msg", "系统处理中");
                                    }
                                    mOrderStatusTimes++;
                                    break;
                                // Only status "9" ends the poll with pay_succeed.
                                case "9":
                                    mDispatcher.dispatch("pay_succeed");
                                    break;
                                // These three statuses and any unlisted code share the same
                                // failure message, while "7" gets its own.
                                case "3":
                                case "4":
                                case "10":
                                    mDispatcher.dispatch("pay_failed", "error_msg", "支付失败");
                                    break;
                                case "7":
                                    mDispatcher.dispatch("pay_failed", "error_msg", "支付异常，请前往医院收费窗口咨询。");
                                    break;
                                default:
                                    mDispatcher.dispatch("pay_failed", "error_msg", "支付失败");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String message) {
                        // A transport or server error during polling ends the flow with
                        // pay_failed, not common_fail as in the other requests.
                        mDispatcher.dispatch("pay_failed", "error_msg",message);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }
}
