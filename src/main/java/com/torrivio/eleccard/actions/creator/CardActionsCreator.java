/*
 * Sends electronic social-card requests through the ApiWrapper singleton and turns each outcome
 * into an event on the dispatcher given at construction. Each public method registers an API
 * observable with a MyCallBack through the inherited addSubscription, and the callback picks the
 * event type and attaches either a payload under success_data or an error text under error_msg.
 * getSocialCard and querySocialNumber dispatch request_start before the call and request_end in
 * onFinish, while queryPayInfo sends neither.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SocialNumberBean;

public class CardActionsCreator extends BaseRxAction {

    /**
     * Hands the dispatcher to BaseRxAction; every event in this class goes out through the
     * inherited mDispatcher.
     */
    public CardActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    public void getSocialCard() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getSocialNumber(),
                new MyCallBack<SocialNumberBean>() {
                    @Override
                    public void onSuccess(String status, String code, SocialNumberBean socialNumberBean) {
                        // Only a status exactly equal to FAIL counts as an error, and then the
                        // code argument, not a message, becomes error_msg; any other status,
                        // including null or empty, yields get_card with the bean.
                        if(!TextUtils.isEmpty(status)&&"FAIL".equals(status))
                            mDispatcher.dispatch("unique_fail", "error_msg", code);
                        else
                            mDispatcher.dispatch("get_card","success_data", socialNumberBean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch("unique_fail","error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * No request_start or request_end is sent here, the status is not inspected, and onFailure
     * dispatches nothing, so listeners only ever hear get_pay_info.
     */
    public void queryPayInfo() {
        addSubscription(ApiWrapper.getInstance().queryPayInfo(),
                new MyCallBack<PayInfoBean>() {
                    @Override
                    public void onSuccess(String status, String code, PayInfoBean payInfoBean) {
                        mDispatcher.dispatch("get_pay_info", "success_data",payInfoBean);
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    @Deprecated
    public void querySocialNumber(String cardNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().querySocialNumber(cardNo),
                new MyCallBack<SocialNumberBean>() {
                    @Override
                    public void onSuccess(String status, String code, SocialNumberBean socialNumberBean) {

                        // Unlike getSocialCard, every onSuccess reaches get_card_info whatever the
                        // status, and failures go to common_fail rather than unique_fail.
                        mDispatcher.dispatch("get_card_info", "success_data",socialNumberBean);

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch("common_fail","error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }
}
