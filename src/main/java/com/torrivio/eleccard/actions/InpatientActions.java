/*
 * Action keys for inpatient one-day lists and prepaid records.
 */
package com.torrivio.eleccard.actions;

public interface InpatientActions {
    String ACTION_GET_ONE_DAY_LIST = "get_one_day";
    String ACTION_GET_PREPAID_RECORD = "get_prepaid_record";
}
