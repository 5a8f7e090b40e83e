/*
 * Holds results of employment and unemployment-claim requests and emits change events when they
 * are updated. onAction either caches the action's "success_data" entry in a field and emits the
 * bare type, to be read back through a getter, or forwards a payload directly without keeping it.
 * The claim-records, claim-detail and data-dictionary responses all write the same
 * localEntreBeanList, so its getter returns whichever of those three arrived last.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.ClaimUnemploymentScheduleBean;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.model.LocalEntreBean;

import java.util.List;

public class EntrepreneurshipStore extends Store {

    private List<LocalEntreBean> localEntreBeanList;
    private List<LocalEntreBean> localEntreBeanList2;
    /**
     * Qualification result from "rest/employment/quaByUnemployment"; null until that action
     * arrives.
     */
    private EntrepreneurshipBean mEntre;

    public EntrepreneurshipStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public List<LocalEntreBean> getLocalEntreBeanList() {
        return localEntreBeanList;
    }

    public List<LocalEntreBean> getLocalEntreBeanList2() {
        return localEntreBeanList2;
    }

    public EntrepreneurshipBean getmEntre() {
        return mEntre;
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
            case "rest_js_signtoken":
                emitStoreChange("rest_js_signtoken", action.getData().get("success_data"));
                break;
            case "rest/employment/quaByUnemployment":
                mEntre = (EntrepreneurshipBean) action.getData().get("success_data");
                emitStoreChange("rest/employment/quaByUnemployment");
                break;
            case "rest/employment/claimUnemployment":
                // Submitting a claim emits the event only; nothing in the action's data is read or
                // stored.
                emitStoreChange("rest/employment/claimUnemployment");
                break;
            case "rest/employment/claimUnemploymentRecords":
                // Also overwritten by the detail and dictionary cases below, so it must be read
                // right after this event, before another of those actions arrives.
                localEntreBeanList = (List<LocalEntreBean>) action.getData().get("success_data");
                emitStoreChange("rest/employment/claimUnemploymentRecords");
                break;
            case "rest/employment/claimUnemploymentSchedule":
                claimUnemploymentScheduleBean = (ClaimUnemploymentScheduleBean) action.getData().get("success_data");
                emitStoreChange("rest/employment/claimUnemploymentSchedule");
                break;
            case "rest/employment/claimUnemploymentDetail":
                localEntreBeanList = (List<LocalEntreBean>) action.getData().get("success_data");
                emitStoreChange("rest/employment/claimUnemploymentDetail");
                break;
            case "rest/employment/dataDictionary":
                localEntreBeanList = (List<LocalEntreBean>) action.getData().get("success_data");
                emitStoreChange("rest/employment/dataDictionary");
                break;
            case "rest/employment/URL_QRY_ALL_DATADICTIONARY_BAMK_NO":
                // The only writer of localEntreBeanList2, keeping bank-number entries apart from
                // the shared list.
                localEntreBeanList2 = (List<LocalEntreBean>) action.getData().get("success_data");
                emitStoreChange("rest/employment/URL_QRY_ALL_DATADICTIONARY_BAMK_NO");
                break;
            case "rest/employment/common":
                emitStoreChange("rest/employment/common", action.getData().get("success_data"));
                break;
            case "ACTION_DATADICTIONARY":
                // Passes the whole data object, not its "success_data" entry, so receivers look up
                // the keys they need themselves.
                emitStoreChange("ACTION_DATADICTIONARY", action.getData());
                break;
        }
    }

    /**
     * Declared after onAction, which Java allows; filled only by the claim-schedule case.
     */
    private ClaimUnemploymentScheduleBean claimUnemploymentScheduleBean;

    public ClaimUnemploymentScheduleBean getClaimUnemploymentScheduleBean() {
        return claimUnemploymentScheduleBean;
    }
}
