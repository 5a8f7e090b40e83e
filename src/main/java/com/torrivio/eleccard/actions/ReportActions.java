/*
 * Action keys for a report list and one report's detail.
 */
package com.torrivio.eleccard.actions;

public interface ReportActions {
    String ACTION_GET_REPORT_LIST = "get_report_list";
    String ACTION_GET_REPORT_DETAIL = "get_report_detail";
}
