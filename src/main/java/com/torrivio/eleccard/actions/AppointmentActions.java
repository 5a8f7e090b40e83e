/*
 * Holds string keys naming appointment actions. As interface fields they are implicitly public
 * static final compile-time constants, so each literal is copied into the code that uses it, and
 * that code must be recompiled when a value changes.
 */
package com.torrivio.eleccard.actions;

public interface AppointmentActions {
    String ACTION_GET_DEPARTMENT_LIST = "get_department";
    String ACTION_GET_DOCTOR_SCHEDULE_LIST = "get_schedule";
    String ACTION_GET_VISIT_TIME = "get_visit";
    String ACTION_CREATE_PREPAY_ORDER = "prepay_order";
    /**
     * SubRegActions declares the same name with the same value, so code matching on the string
     * cannot tell the two apart.
     */
    String ACTION_CANCEL_SUBSCRIPTION = "cancel_subscription";
    String ACTION_ADD_SUBSCRIPTION_SUCCESS = "add_subscription_sc";
    String ACTION_GET_APPOINTMENT_HISTORY_LIST = "appointment_history_list";
    String ACTION_SELECT_VISIT_TIME = "select_visit_time";
    String ACTION_GET_SCHEDULE_BY_DAY = "get_schedule_by_day";
    String ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR = "get_schedule_by_day_with_doctor";
    String ACTION_QUERY_HOSPITALAREABYHOSPITALID = "query_hospitalareabyhospitalid";
    String ACTION_QUERY_ECARDBALANCE = "query_ecardbalance";
    String ACTION_QUERY_SUB_DETAIL = "query_sub_detail";
    String ACTION_ADD_REGIST_SUCCESS = "action_add_regist_success";
    String ACTION_GET_FAST_APPOINT = "fast_appoint";
}
