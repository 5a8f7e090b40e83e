/*
 * Keeps results for social card management screens: reset password, send code, small-payment
 * setting query and update, phone query and change, status query, temporary loss and card lock
 * each assign success_data to a field before the matching type goes to emitStoreChange. Several
 * action types share one field, so a field reflects whichever of them came last. Public setters
 * and the public validMethod field let other code change this state too, and a later action
 * overwrites such changes.
 */
package com.torrivio.eleccard.stores;

import appframe.network.request.CommonParams;
import appframe.network.request.SetNoPwdParams;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean;
import com.torrivio.eleccard.model.SocialCardManagerBean;

public class SocialCardManageStore extends Store {
    private SetNoPwdParams setNoPwdParams;
    private CommonParams commonParams;
    /**
     * Shared by action_reset_pwd, action_microPaySetting, action_sbkMobileChange and
     * action_sbkTemporaryLoss; a reader must check which event fired to know which reply
     * getCommonBean holds.
     */
    private BRCommonBean commonBean;
    /**
     * Written by both action_sbkStatusQuery and action_lockESocialCard, so it holds the reply of
     * whichever ran last.
     */
    private SocialCardManagerBean socialCardManagerBean;
    /**
     * Set from action_send_code as a String; being public, it can be read or written without the
     * accessors below.
     */
    public String validMethod;

    public SocialCardManagerBean getSocialCardManagerBean() {
        return socialCardManagerBean;
    }

    public void setSocialCardManagerBean(SocialCardManagerBean socialCardManagerBean) {
        this.socialCardManagerBean = socialCardManagerBean;
    }

    public String getValidMethod() {
        return validMethod;
    }

    public void setValidMethod(String validMethod) {
        this.validMethod = validMethod;
    }

    public CommonParams getCommonParams() {
        return commonParams;
    }

    public void setCommonParams(CommonParams commonParams) {
        this.commonParams = commonParams;
    }

    public SocialCardManageStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action){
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
            case "action_reset_pwd":
                commonBean= (BRCommonBean) action.getData().get("success_data");
                emitStoreChange("action_reset_pwd");
                break;
            case "action_send_code":
                // A success_data of any type other than String throws ClassCastException here, and
                // the emit is skipped.
                validMethod= (String) action.getData().get("success_data");
                emitStoreChange("action_send_code");
                break;
            case "action_microPaySettingQuery":
                // The query reply is kept as the request type SetNoPwdParams, in that shape for
                // later reads through getSetNoPwdParams.
                setNoPwdParams= (SetNoPwdParams) action.getData().get("success_data");
                emitStoreChange("action_microPaySettingQuery");
                break;
            case "action_microPaySetting":
                commonBean= (BRCommonBean) action.getData().get("success_data");
                emitStoreChange("action_microPaySetting");
                break;
            case "action_sbkMobileQuery":
                commonParams= (CommonParams) action.getData().get("success_data");
                emitStoreChange("action_sbkMobileQuery");
                break;
            // Only forwards the token as the payload; none of the fields change.
            case "rest/js/authToken":
                emitStoreChange("rest/js/authToken", action.getData().get("success_data"));
                break;
            case "action_sbkMobileChange":
                commonBean= (BRCommonBean) action.getData().get("success_data");
                emitStoreChange("action_sbkMobileChange");
                break;
            case "action_sbkStatusQuery":
                socialCardManagerBean= (SocialCardManagerBean) action.getData().get("success_data");
                emitStoreChange("action_sbkStatusQuery");
                break;
            case "action_sbkTemporaryLoss":
                commonBean= (BRCommonBean) action.getData().get("success_data");
                emitStoreChange("action_sbkTemporaryLoss");
                break;
            case "action_lockESocialCard":
                socialCardManagerBean= (SocialCardManagerBean) action.getData().get("success_data");
                emitStoreChange("action_lockESocialCard");
                break;
        }
    }

    public SetNoPwdParams getSetNoPwdParams() {
        return setNoPwdParams;
    }

    public void setSetNoPwdParams(SetNoPwdParams setNoPwdParams) {
        this.setNoPwdParams = setNoPwdParams;
    }

    public BRCommonBean getCommonBean() {
        return commonBean;
    }

    public void setCommonBean(BRCommonBean commonBean) {
        this.commonBean = commonBean;
    }
}
