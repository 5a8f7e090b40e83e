/*
 * Drives the in-app payment flow by sending server requests through ApiWrapper and reporting each
 * outcome as a named action on the shared Dispatcher. Every network method dispatches
 * "request_start" first and "request_end" from onFinish. Results travel under "success_data", and
 * errors under "error_msg" with "common_fail" or the pay-failed action. A typical path creates an
 * order with createPrepaySDKOrder, which chains into selectPayChannel, and the channel data then
 * feeds startWeiXinPay or startZhiFuBaoPay. Alipay results come back through mHandler, and
 * queryOrderStatus polls the server through mHandler2, keeping its retry counts in two instance
 * fields shared across calls.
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
import com.torrivio.eleccard.model.RegisterRealTimeBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.model.databean.OrderChannelInfoBean;
import com.torrivio.eleccard.model.databean.OrderInfoBean;

import java.util.Map;

/**
 * 订单创建支付获取结果
 */

public class PayActionsSecondCreator extends BaseRxAction {
    /**
     * Value of Message.what that marks an Alipay result posted from the payment thread; mHandler
     * ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the Alipay result map on the thread whose Looper this Handler was bound to when the
     * creator was built, so dispatching happens off the payment thread. Every status, whether
     * "9000", "8000" or anything else, dispatches the same ACTION_QUERY_PAY_RESULT, leaving the
     * final outcome to the server order query.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in startZhiFuBaoPay; the cast
                    // is unchecked because Message stores it as Object.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mDispatcher.dispatch(PayOrderActions.ACTION_QUERY_PAY_RESULT);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        mDispatcher.dispatch(PayOrderActions.ACTION_QUERY_PAY_RESULT);
                    } else {
                        // 其他支付错误
                        mDispatcher.dispatch(PayOrderActions.ACTION_QUERY_PAY_RESULT);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PayActionsSecondCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * 从服务器拿签名
     */
    public void authToken() {
        mDispatcher.dispatch("request_start");
        // Success requires the response code "SUCCESS" or "success"; any other code is reported as
        // "common_fail" with the server message, even though the call itself completed.
        addSubscription(ApiWrapper.getInstance().authToken(), new MyCallBack<SignTokenBean>() {
            @Override
            public void onSuccess(String code, String msg, SignTokenBean data) {
                LogUtils.d("onSuccess:" + code);
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/js/authToken", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.d("onFailure:" + msg);
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 输入支付密码
     */
    public void payBySocialPwd(PayInfoBean info, String payPwd, String mobile, String sign) {
        mDispatcher.dispatch("request_start");
        // The payment password is sent only as its MD5 hash; hospital, business id and social code
        // are read from info, so info must not be null.
        addSubscription(ApiWrapper.getInstance().payBySocialPwd(info.hospitalId, info.bizId, info.eSocialCode, MD5Utils.Md5(payPwd), mobile, sign), new MyCallBack<PayResultBean>() {
            @Override
            public void onSuccess(String errorCode, String msg, PayResultBean data) {
                System.out.println("LoginActionsCreator: login onSuccess");
                // A reply counts as successful only when it has a body with a non-empty code,
                // whatever the errorCode argument says; otherwise the server message goes out as
                // "common_fail".
                if (null != data && !TextUtils.isEmpty(data.code)) {
                    mDispatcher.dispatch("password_result", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 选择支付渠道
     */
    public void selectPayChannel(String purpose, String trade_no, String amount, String pay_channel, String hospitalId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().selectPayChannel(purpose, trade_no, amount, pay_channel, hospitalId), new MyCallBack<OrderChannelInfoBean>() {
            @Override
            public void onSuccess(String errorCode, String msg, OrderChannelInfoBean data) {
                // The chosen pay_channel is passed back with the channel data under "payType", so
                // listeners can tell which payment app the data is for; no code check is made, so
                // any onSuccess is dispatched as success.
                mDispatcher.dispatch(PayOrderActions.ACTION_SELECT_PAY_CHANNEL, "success_data", data, "payType", pay_channel);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 创建预支付订单
     */
    public void createPrepayOrder(String hospitalId, String userId, String tradeNo, String purpose, String originId, String payChannel, String payWay, String couponId) {
        mDispatcher.dispatch("request_start");
        // Calls createOrderTrail, not createOrder, and dispatches any onSuccess reply unchecked as
        // ACTION_CREATE_PREPAY_ORDER.
        addSubscription(ApiWrapper.getInstance().createOrderTrail(userId, hospitalId, tradeNo, purpose, originId, payChannel, payWay, couponId), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(String errorCode, String msg, OrderInfoBean data) {
                mDispatcher.dispatch(PayOrderActions.ACTION_CREATE_PREPAY_ORDER, "success_data", data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 创建预支付订单
     */
    public void createPrepaySDKOrder(String payType, String hospitalId, String userId, String tradeNo, String purpose, String originId, String payChannel, String payWay, String torrivioHospitalId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().createOrder(userId, hospitalId, tradeNo, purpose, originId, payChannel, payWay, torrivioHospitalId), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(String code, String msg, OrderInfoBean data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    // The trade number is dispatched before the channel request starts, so
                    // listeners hold it before the channel reply arrives.
                    mDispatcher.dispatch("trade_no", "success_data", data.trade_no);
                    // Maps "alipay" to the channel "alipayApp" and "weichat" to "wechatApp",
                    // passing the order id as purpose and torrivioHospitalId again as hospital.
                    // Any other payType gets no channel request, so only "trade_no" is dispatched.
                    // The chained call sends its own "request_start" and "request_end".
                    switch (payType) {
                        case "alipay":
                            selectPayChannel(data.id, data.trade_no, data.order_amount, "alipayApp", torrivioHospitalId);
                            break;
                        case "weichat":
                            selectPayChannel(data.id, data.trade_no, data.order_amount, "wechatApp", torrivioHospitalId);
                            break;
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 微信调起
     *
     * @param context
     * @param api
     * @param bean
     */
    public void startWeiXinPay(Context context, IWXAPI api, OrderChannelInfoBean bean) {
        // The server-supplied appid overwrites the global Constants.WX_APP_ID before registration,
        // so later code reading that constant sees this order's value.
        com.torrivio.eleccard.app.Constants.WX_APP_ID = bean.appid;
        api.registerApp(com.torrivio.eleccard.app.Constants.WX_APP_ID);

        System.out.println(bean);

        // Every PayReq field except packageValue comes from the channel reply; packageValue is the
        // fixed "Sign=WXPay" string used for WeChat app payments.
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = bean.sign;

        LogUtils.i("d", "调起支付的package串：" + request.packageValue);

        // sendReq only reports whether the request was handed to WeChat; the payment result does
        // not come back through this method.
        LogUtils.i("d", "调起微信支付的：" + api.sendReq(request));
    }

    /**
     * 支付宝
     *
     * @param context
     * @param payInfo
     */
    public void startZhiFuBaoPay(final Activity context, final String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result map is posted to mHandler tagged with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                System.out.println("payInfo:" + payInfo);
                Map<String, String> result = alipay.payV2(payInfo, true);
                LogUtils.i("=======", "===result====" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Retry count for statuses "1" and "6", kept on the instance so it survives between chained
     * queryOrderStatus calls.
     */
    int mQueryOrderStatusTimes = 0;
    /**
     * Separate retry count for status "2", so each waiting state gets its own twelve tries.
     */
    int mOrderStatusTimes = 0;

    /**
     * 查询订单（此接口可获取订单状态）
     */
    public void queryOrderStatus(String hospitalId, final String tradNo) {
        // Polls the order status: waiting statuses schedule another call through mHandler2 three
        // seconds later, and final statuses dispatch success or a failure message.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOrderStatus(hospitalId, tradNo), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(String errorCode, String msg, OrderInfoBean data) {
                System.out.println("queryOrderStatus:" + data.order_status);
                if (!TextUtils.isEmpty(data.order_status)) {
                    switch (data.order_status) {
                        case "1":
                        case "6":
                            // 最多重试12次，每次间隔3秒
                            if (mQueryOrderStatusTimes < 12) {
                                // obtainMessage leaves what at 0, which the hasMessages(0) check
                                // below relies on. Example: twelve retries at 3000 ms give about
                                // 36 seconds of waiting; on the thirteenth "1" or "6" reply the
                                // counter is 12, so "支付取消" is dispatched instead of another poll.
                                Message message = mHandler2.obtainMessage();
                                message.obj = tradNo;
                                mHandler2.sendMessageDelayed(message, 3000L);
                            } else {
                                mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "支付取消");
                            }
                            mQueryOrderStatusTimes++;
                            break;
                        case "2":
                            if (mOrderStatusTimes < 12) {
                                Message message = mHandler2.obtainMessage();
                                message.obj = tradNo;
                                mHandler2.sendMessageDelayed(message, 3000L);
                            } else {
                                mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "系统处理中");
                            }
                            mOrderStatusTimes++;
                            break;
                        case "9":
                            mDispatcher.dispatch(PayOrderActions.ACTION_PAY_SUCCEED);
                            break;
                        case "3":
                        case "4":
                        case "10":
                            mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "支付失败");
                            break;
                        case "7":
                            mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "支付异常，请前往医院收费窗口咨询。");
                            break;
                        default:
                            mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "支付失败");
                            break;
                    }
                }
                // Counters reset only when no poll is queued: after a final status, after retries
                // run out (the counter was raised to 13 just above), or on an empty order_status.
                // The next payment then starts from zero.
                if (!mHandler2.hasMessages(0)) {
                    mQueryOrderStatusTimes = 0;
                    mOrderStatusTimes = 0;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A network failure ends polling: both counters are cleared and the error goes out
                // as UNIQUE_ERROR_PAY_FAILED rather than "common_fail".
                mQueryOrderStatusTimes = 0;
                mOrderStatusTimes = 0;
                mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Runs each delayed poll on the handler's thread, re-querying with MyApplication's current
     * hospital id rather than the hospitalId given to the first queryOrderStatus call.
     */
    private Handler mHandler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String trade_no = (String) msg.obj;
            queryOrderStatus(MyApplication.getInstance().getCurrentHospital().hospital_id, trade_no);
        }

    };

    /**
     * 添加实时登记
     */
    public void addRegister(RegisterRealTimeBean addRegisterBean) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addRegister(addRegisterBean), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean data) {
                // Unlike the other requests here, only the lowercase code "success" is accepted;
                // "SUCCESS" is reported as "common_fail".
                if (code.equals("success")) {
                    mDispatcher.dispatch("action_get_appoint", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
