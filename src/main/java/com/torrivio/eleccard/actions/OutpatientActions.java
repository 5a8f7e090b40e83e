/*
 * Action keys for outpatient payment records and clinic number lists.
 */
package com.torrivio.eleccard.actions;

public interface OutpatientActions {
    String ACTION_GET_OUTPATIENT_PAY_RECORDS = "get_outpatient_pay_records";
    String ACTION_GET_CLINIC_NO_LIST = "get_clinic_no_list";
}
