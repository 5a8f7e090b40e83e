/*
 * Tracks one payment flow for a booking: the password result, prepay order, chosen channel with
 * its unified order, appointment details and trade number are each stored from success_data, then
 * the matching type goes to emitStoreChange. pay_succeed, query_pay and pay_failed only emit, and
 * rest/js/authToken forwards its success_data as the event payload without keeping it. Each field
 * keeps only the latest value and is null until set.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.model.databean.OrderChannelInfoBean;
import com.torrivio.eleccard.model.databean.OrderInfoBean;

public class PaySecondStore extends Store {
    public SubscriptionRegisterInfoBean getmSubRegInfo() {
        return mSubRegInfo;
    }

    private SubscriptionRegisterInfoBean mSubRegInfo;//预约挂号详情
    String trade_no;
    public String getTrade_no() {
        return trade_no;
    }

    public PaySecondStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "password_result":
                mPayResult= (PayResultBean) action.getData().get("success_data");
                emitStoreChange("password_result");
                break;
            case "prepay_order":
                mOrderInfo= (OrderInfoBean) action.getData().get("success_data");
                emitStoreChange("prepay_order");
                break;
            // Reads two keys from one action: success_data becomes the unified order and payType
            // becomes the selected channel string; both are set before the single emit, so they
            // describe the same selection.
            case "select_pay_channel":
                mUnifiedOrderInfo= (OrderChannelInfoBean) action.getData().get("success_data");
                mSelectedPayChannel= (String) action.getData().get("payType");
                emitStoreChange("select_pay_channel");
                break;
            case "pay_succeed":
                emitStoreChange("pay_succeed");
                break;
            // The payload is error_msg, as with common_fail, but nothing is stored, so a listener
            // must take the message from the event.
            case "pay_failed":
                emitStoreChange("pay_failed",action.getData().get("error_msg"));
                break;
            case "query_pay":
                emitStoreChange("query_pay");
                break;
            case "action_get_appoint":
                mSubRegInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("action_get_appoint");
                break;
            // The token is not cached; a listener that misses this event cannot read it from a
            // getter.
            case "rest/js/authToken":
                emitStoreChange("rest/js/authToken",action.getData().get("success_data"));
                break;
            case "trade_no":
                // A success_data that is not a String throws ClassCastException and skips the
                // emit.
                trade_no= (String) action.getData().get("success_data");
                emitStoreChange("trade_no");
                break;
        }
    }
    PayResultBean mPayResult;
    OrderInfoBean mOrderInfo;
    String mSelectedPayChannel;
    OrderChannelInfoBean mUnifiedOrderInfo;



    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public PayResultBean getPayResult() {
        return mPayResult;
    }

    public String getSelectedPayChannel() {
        return mSelectedPayChannel;
    }

    public OrderChannelInfoBean getUnifiedOrderInfo() {
        return mUnifiedOrderInfo;
    }
}
