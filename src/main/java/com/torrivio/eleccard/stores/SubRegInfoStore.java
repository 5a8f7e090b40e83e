/*
 * Holds appointment-record data and republishes dispatcher actions as store-change events.
 * onAction receives each action, copies its success_data into the matching field, and emits a
 * change with the same type name. Views then read that field through the getters. Progress and
 * failure actions are only forwarded. getSubRegHistoryListByStatusString filters the stored
 * history by the display label that StateUtils gives each record's status.
 */
package com.torrivio.eleccard.stores;

import android.text.TextUtils;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SocialNumberBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.utils.StateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters return null until the action that fills their field has arrived.
 */
public class SubRegInfoStore extends Store {
    //我的/缴费处 -- 预约挂号记录
    List<SubscriptionRegisterInfoBean> mSubRegHistoryList;
    /**
     * Set only by a cancel_subscription action.
     */
    SubscriptionRegisterInfoBean mSubRegInfo;
    List<SubscriptionRegisterInfoBean> mSubRegStatusHistoryListBy;
    /**
     * Set by a get_card action.
     */
    SocialNumberBean mSocNumInfo;
    /**
     * Set by a get_pay_info action.
     */
    private PayInfoBean mPayInfo;

    public PayInfoBean getmPayInfo() {
        return mPayInfo;
    }

    public SocialNumberBean getmSocNumInfo() {
        return mSocNumInfo;
    }

    public SubRegInfoStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        System.out.println("onAction：" + action.getType());
        // Unknown action types fall through without emitting anything, so listeners only ever see
        // the types listed here.
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                // The failure message from the action's data becomes the event payload; the store
                // keeps no copy of it.
                emitStoreChange("common_fail" , action.getData().get("error_msg"));
                break;

            case "get_sub_reg_history":
                // Replaces the whole history; later filter calls work on this list.
                mSubRegHistoryList = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_sub_reg_history");
                break;
            case "get_card":
                mSocNumInfo = (SocialNumberBean) action.getData().get("success_data");
                emitStoreChange("get_card");
                break;
            case "get_pay_info":
                mPayInfo = (PayInfoBean) action.getData().get("success_data");
                emitStoreChange("get_pay_info");
                break;
            case "cancel_subscription":
                mSubRegInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("cancel_subscription");
                break;

        }
    }

    public SubscriptionRegisterInfoBean getSubRegInfo() {
        return mSubRegInfo;
    }

    public List<SubscriptionRegisterInfoBean> getSubRegHistoryList() {
        return mSubRegHistoryList;
    }

    /**
     * 获取预约的记录
     * @param statusStr 预约的状态字符串；全部：为所有预约记录；其它：为对应状态的预约记录
     */
    public List<SubscriptionRegisterInfoBean> getSubRegHistoryListByStatusString(String statusStr){
        // Null means either that no status was given or that no history has arrived yet.
        if(TextUtils.isEmpty(statusStr) || mSubRegHistoryList == null)
            return null;

        if("全部".equals(statusStr)){
            // Returns the stored list itself, not a copy, so changes made by the caller reach the
            // store.
            return mSubRegHistoryList;
        }else{
            List<SubscriptionRegisterInfoBean> list = new ArrayList<>();
            int size = mSubRegHistoryList.size();
            for (int i = 0; i < size; i++) {
                SubscriptionRegisterInfoBean bean = mSubRegHistoryList.get(i);
                String tempStatusStr = null;
                // Records are matched by label, not raw code, because the two record types use
                // different code tables. A type "1" record with status "1" and a type "2" record
                // with status "2" both become 待就诊, so both match that filter. Records of any other
                // type get no label and never match.
                if("2".equals(bean.type)){
                    //预约挂号
                    tempStatusStr = StateUtils.getRegisterStateString(bean.status).stateStr;
                }else if("1".equals(bean.type)){
                    //预约取号
                    tempStatusStr = StateUtils.getSubscriptionStateString(bean.status).stateStr;
                }
                if(!TextUtils.isEmpty(tempStatusStr) && tempStatusStr.equals(statusStr)){
                    list.add(bean);
                }
            }
            return list;
        }
    }

}
