/*
 * Action keys for cancelling subscriptions or registrations, their history, and per-day department
 * or doctor times.
 */
package com.torrivio.eleccard.actions;

public interface SubRegActions {
     /**
      * AppointmentActions declares the same name with the same value.
      */
     String ACTION_CANCEL_SUBSCRIPTION = "cancel_subscription";
     String ACTION_CANCEL_REGISTER = "cancel_register";
     String ACTION_GET_SUB_REG_HISTORY="get_sub_reg_history";
     String ACTION_GET_DEPART_TIME_BY_DAY="get_depart_time_by_day";
     String ACTION_GET_DOCTOR_TIME_BY_DAY="get_doctor_time_by_day";
}
