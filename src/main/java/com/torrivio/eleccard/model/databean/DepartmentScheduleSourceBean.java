/*
 * One date in a schedule with its has_num availability flag, plus a cached weekday label.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import appframe.utils.TimeUtils;

import java.io.Serializable;

public class DepartmentScheduleSourceBean implements Serializable {
    public DepartmentScheduleSourceBean(){

    }
    public DepartmentScheduleSourceBean(String clinic_date, String has_num){
        this.clinic_date = clinic_date;
        this.has_num = has_num;
    }
    public String clinic_date;//	String	日期
    public String has_num;//	String	是否有号
    private String clinicWeekDay;
    /**
     * 用于专科中获取周几
     *
     * @return
     */
    public String getClinicWeekDay() {
        // Computed from clinic_date through TimeUtils.getWeekDay on first use and then cached;
        // later changes to clinic_date do not refresh a non-empty cached value.
        if (TextUtils.isEmpty(clinicWeekDay)){
           clinicWeekDay = TimeUtils.getWeekDay(clinic_date);
        }
        return clinicWeekDay;
    }
}
