/*
 * Holds general action keys for request start and end, shared and unique failures, data and
 * subscription errors, intent handling, and employment card, subsidy, flexible-employment, PDF,
 * email, upload and address actions.
 */
package com.torrivio.eleccard.actions;

public interface BaseActions {
    String ACTION_DIFFER_INTENT = "diff_intent";
    String ACTION_SAVE_INTENT_DATA = "save_intent";
    String ACTION_REQUEST_START = "request_start";
    /**
     * UNIQUE_ACTION_FAIL and COMMON_ACTION_FAIL carry different values, so a receiver must match
     * each one separately.
     */
    String UNIQUE_ACTION_FAIL = "unique_fail";
    String ACTION_REQUEST_END = "request_end";
    String COMMON_ACTION_FAIL = "common_fail";
    String CALL_HIS_DATA_ERROR = "call_his_data_error";
    String SUB_OR_REG_ERROR = "sub_or_reg_error";
    String ACTION_DATADICTIONARY = "ACTION_DATADICTIONARY";
    /**
     * This key and the next two drop the ACTION_ prefix from their values, while most other
     * uppercase keys repeat the full constant name, so a value cannot be derived from its name.
     */
    String ACTION_APPLYEMPLOYMENTCARD = "APPLYEMPLOYMENTCARD";
    String ACTION_APPLYEMPLOYMENTCARDRES = "APPLYEMPLOYMENTCARDRES";
    String ACTION_QUERYEMPLOYMENTCARD = "QUERYEMPLOYMENTCARD";
    String ACTION_APPLYTBXB = "ACTION_APPLYTBXB";
    String ACTION_APPLYSKILLSSUBSIDIES = "ACTION_APPLYSKILLSSUBSIDIES";
    String ACTION_APPLYFLEXIBLEEMPLOYMENT = "ACTION_APPLYFLEXIBLEEMPLOYMENT";
    String ACTION_SEARCHTBXB = "ACTION_SEARCHTBXB";
    String ACTION_SKILLSSUBSIDIESRECORDS = "ACTION_SKILLSSUBSIDIESRECORDS";
    String ACTION_FLEXIBLEEMPLOYMENTRECORDS = "ACTION_FLEXIBLEEMPLOYMENTRECORDS";
    String ACTION_FLEXIBLEEMPLOYMENTSCHEDULE = "ACTION_FLEXIBLEEMPLOYMENTSCHEDULE";
    String ACTION_FLEXIBLEEMPLOYMENTDETAIL = "ACTION_FLEXIBLEEMPLOYMENTDETAIL";
    String ACTION_QUASKILLSSUBSIDIES = "ACTION_QUASKILLSSUBSIDIES";
    String ACTION_QUAFLEXIBLEEMPLOYMENT = "ACTION_QUAFLEXIBLEEMPLOYMENT";
    String ACTION_GETPDFURL = "ACTION_GETPDFURL";
    String ACTION_UPLOADBASICINFOR_SUCCESS = "ACTION_UPLOADBASICINFOR_SUCCESS";
    /**
     * The values are case-sensitive strings, so they must be compared exactly as written.
     */
    String ACTION_SEND_EMAIL="ACTION_SEND_EMAIL";
    String ACTION_UPLOADPIC_SUCCESS="ACTION_UPLOADPIC_SUCCESS";
    String ACTION_GETDAADDR = "ACTION_GETDAADDR";
}
