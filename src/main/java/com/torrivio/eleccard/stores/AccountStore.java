/*
 * Turns dispatched actions, keyed by a type string, into store-change events for account screens.
 * onAction prints each incoming type and then handles it in one of three ways. It may forward the
 * type alone, or forward it with one entry of the action's data. Otherwise it first caches the
 * data's "success_data" entry in a field and emits the bare type, so listeners read the bean back
 * through the matching getter after the event. Fields stay null until their action arrives, and a
 * later action of the same type replaces the earlier value.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PensionAccountBean;
import com.torrivio.eleccard.model.PersonalAccountBean;
import com.torrivio.eleccard.model.SocialConsumeRecordBean;
import com.torrivio.eleccard.model.SocialPayRecordBean;

public class AccountStore extends Store {
    PersonalAccountBean mPersonalAccountBean;
    PensionAccountBean mPensionAccountBean;
    SocialPayRecordBean mSocialPayRecordBean;
    SocialConsumeRecordBean mSocialConsumeRecordBean;
    public AccountStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Runs for every action, including types the switch below ignores.
        System.out.println("onAction："+action.getType());
        // Types not listed fall through with no effect and no event; a null type would throw, as
        // switching on a null String does.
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

            case "action_query_pension_account":
                // The cast throws ClassCastException if the payload is another type; a missing
                // entry stores null and still emits the event.
                mPensionAccountBean = (PensionAccountBean) action.getData().get("success_data");
                emitStoreChange("action_query_pension_account");
                break;
            case "action_query_personal_account":
                mPersonalAccountBean = (PersonalAccountBean) action.getData().get("success_data");
                emitStoreChange("action_query_personal_account");
                break;
                /**
                 *  获取交易详情
                 */
            case "query_social_account_detail":
                mSocialPayRecordBean = (SocialPayRecordBean)action.getData().get("success_data");
                emitStoreChange("query_social_account_detail");
                break;

                /**
                 *  获取消费详情
                 */
            case "action_query_social_consume":
                mSocialConsumeRecordBean = (SocialConsumeRecordBean) action.getData().get("success_data");
                emitStoreChange("action_query_social_consume");
                break;

             case "rest/js/authToken":
                 // The token payload is passed straight through and not kept, so no getter can
                 // read it later.
                 emitStoreChange("rest/js/authToken", action.getData().get("success_data"));
                 break;
        }
    }

    public SocialConsumeRecordBean getSocialConsumeRecordBean() {
        return mSocialConsumeRecordBean;
    }

    public PensionAccountBean getPensionAccountBean() {
        return mPensionAccountBean;
    }

    public PersonalAccountBean getPersonalAccountBean() {
        return mPersonalAccountBean;
    }

    public SocialPayRecordBean getSocialAccountDetail(){
        return  mSocialPayRecordBean;
    }
}
