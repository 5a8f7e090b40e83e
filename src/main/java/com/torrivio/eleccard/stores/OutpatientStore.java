/*
 * Caches outpatient query results from dispatched actions: the clinic number list, payment item
 * list, card info and payment info each land in their own field, then the matching type is passed
 * to emitStoreChange, and screens read them back through the getters. Each field holds only the
 * most recent response and stays null until its action first arrives. Types not listed in the
 * switch are ignored, with no emit.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SocialNumberBean;
import com.torrivio.eleccard.model.databean.OutpatientClinicNoBean;
import com.torrivio.eleccard.model.databean.OutpatientPayItemBean;

import java.util.List;

public class OutpatientStore extends Store {

    List<OutpatientClinicNoBean> outpatientClinicNoBeans;
    List<OutpatientPayItemBean> outpatientPayItemBeans;
    SocialNumberBean mSocNumInfo;
    public List<OutpatientClinicNoBean> getOutpatientClinicNoBeans() {
        return outpatientClinicNoBeans;
    }
    public List<OutpatientPayItemBean> getOutpatientPayItemBeans() {
        return outpatientPayItemBeans;
    }

    public OutpatientStore(Dispatcher dispatcher) {
        super(dispatcher);
    }
    public PayInfoBean getmPayInfo() {
        return mPayInfo;
    }

    public SocialNumberBean getmSocNumInfo() {
        return mSocNumInfo;
    }

    private PayInfoBean mPayInfo;

    /**
     * Each field is assigned before its emit, so a listener that calls a getter on that event sees
     * the new value; common_fail passes error_msg as the payload and changes no field.
     */
    @Override
    @Subscribe
    public void onAction(Action action) {
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "get_clinic_no_list":
                outpatientClinicNoBeans= (List<OutpatientClinicNoBean>) action.getData().get("success_data");
                emitStoreChange("get_clinic_no_list");
                break;
            case "get_outpatient_pay_records":
                outpatientPayItemBeans= (List<OutpatientPayItemBean>) action.getData().get("success_data");
                emitStoreChange("get_outpatient_pay_records");
                break;
            // success_data must be a SocialNumberBean here; any other type throws
            // ClassCastException before the emit.
            case "get_card":
                mSocNumInfo = (SocialNumberBean) action.getData().get("success_data");
                emitStoreChange("get_card");
                break;
            case "get_pay_info":
                mPayInfo = (PayInfoBean) action.getData().get("success_data");
                emitStoreChange("get_pay_info");
                break;
        }
    }
}
