/*
 * Caches social-security card and payment data from dispatched actions and emits change events for
 * card screens. "get_card" and "get_pay_info" store their "success_data" entry and emit the bare
 * type. Failure cases forward "error_msg", and request markers forward nothing.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SocialNumberBean;

public class CardStore extends Store {
    PayInfoBean mPayInfo;
    SocialNumberBean mSocialNumberBean;
    SocialNumberBean mSocialInfoBean;

    public CardStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;

            case "unique_fail":
                emitStoreChange("unique_fail",action.getData().get("error_msg"));
                break;
            case "get_card":
                // A missing entry casts to null and is stored as null, which getSocialNumberBean
                // then hides from callers.
                mSocialNumberBean = (SocialNumberBean) action.getData().get("success_data");
                emitStoreChange("get_card");
                break;

                /**
                 *  社保缴费
                 */
            case "get_pay_info":
                mPayInfo = (PayInfoBean) action.getData().get("success_data");
                emitStoreChange("get_pay_info");
                break;
        }
    }

    public PayInfoBean getPayInfo() {
        return mPayInfo;
    }
    public SocialNumberBean getSocialNumberBean() {
        // Never returns null. Before "get_card" has stored a bean, each call builds a fresh empty
        // one, so changes made to it are not kept between calls.
        if(mSocialNumberBean==null){
            return new SocialNumberBean();
        }
        return mSocialNumberBean;
    }
}
