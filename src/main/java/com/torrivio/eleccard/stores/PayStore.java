/*
 * Holds state for a payment flow: the password result, prepay order, chosen channel with its
 * unified order and the trade number are stored from success_data before the matching type goes to
 * emitStoreChange. Status types such as pay_succeed and query_pay only emit, and rest/js/authToken
 * forwards its data as the payload without storing it. Each field holds the latest value only and
 * is null until set; unlisted types are ignored.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.model.databean.OrderChannelInfoBean;
import com.torrivio.eleccard.model.databean.OrderInfoBean;

public class PayStore extends Store {

    String trade_no;

    public String getTrade_no() {
        return trade_no;
    }

    public PayStore(Dispatcher dispatcher) {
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
            // Both fields come from the same action and are assigned before the one emit, so
            // getSelectedPayChannel and getUnifiedOrderInfo agree when read on this event.
            case "select_pay_channel":
                mUnifiedOrderInfo= (OrderChannelInfoBean) action.getData().get("success_data");
                mSelectedPayChannel= (String) action.getData().get("payType");
                emitStoreChange("select_pay_channel");
                break;
            case "pay_succeed":
                emitStoreChange("pay_succeed");
                break;
            // error_msg is passed on as the payload; no field records the failure.
            case "pay_failed":
                emitStoreChange("pay_failed",action.getData().get("error_msg"));
                break;
            case "query_pay":
                emitStoreChange("query_pay");
                break;
            case "rest/js/authToken":
                emitStoreChange("rest/js/authToken",action.getData().get("success_data"));
                break;
            case "trade_no":
                trade_no= (String) action.getData().get("success_data");
                emitStoreChange("trade_no");
                break;
        }
    }

    /**
     * Package-private fields, so other classes in this package can also read or overwrite them
     * directly.
     */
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
