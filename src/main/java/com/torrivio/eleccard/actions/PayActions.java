/*
 * Action keys for payment info, payment records and their details, payment success and the
 * password confirmation result.
 */
package com.torrivio.eleccard.actions;

public interface PayActions {

    String ACTION_GET_PAY_INFO = "get_pay_info";
    String ACTION_QUERY_PAY_RECORD = "query_pay_record";
    String ACTION_QUERY_PAY_RECORD_DETAILS = "query_pay_record_details";
    String ACTION_PAY_SUCCESS = "pay_success";
    String ACTION_PASSWORD_CONFIRM_RESULT = "password_result";
}
