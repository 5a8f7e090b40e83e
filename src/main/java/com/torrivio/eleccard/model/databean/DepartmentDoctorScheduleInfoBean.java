/*
 * A doctor's scheduling entry within a department: profile fields, per-date availability in
 * scheduleSourceList and slot details. hasNum checks that availability, and getScheduleByDay picks
 * one date's slots from listScheduleVo.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartmentDoctorScheduleInfoBean implements Serializable {
    public String department_id;//	String	科室ID
    public String doctor_name;//	String	医生名称
    public String cli_job_title;//	String	职称
    public String doctor_id;//	String	医生ID
    public String doctor_code;//	String	医院医生代码
    public String doctor_specialty;//	String	擅长描述
    public String doctor_summary;//	String	医生简介
    public String photo;//	String	医生照片
    public String money;//	String	挂号费用
    public List<DepartmentScheduleSourceBean> scheduleSourceList;//	List	排班表字段
    public List<DepartmentCommonScheduleDetailBean> specialScheduleList;//	List	排班号源信息	否
    public Boolean isQryVisitTime;//	true为专科,false为综合
    public String department_name;//	String	科室名
    public String department_code;//	String	科室代码
    public String department_address;//	String	地址
    public String scheduleId;

    /**
     * Protected, so outside this class and its package it is reached only through getScheduleByDay
     * or from subclasses.
     */
    protected List<DepartmentCommonScheduleDetailBean> listScheduleVo;//当isQryVisitTime为false时，专给综合列表用

    public boolean hasScheduleFlag;//检查科室是否有医生列表

    /**
     * True as soon as any entry's has_num equals the string 1; a null or empty list, or values
     * such as 0 or null, give false.
     */
    public boolean hasNum() {
        if (scheduleSourceList == null || scheduleSourceList.size() == 0) {
            return false;
        }
        int length = scheduleSourceList.size();
        for (int i = 0; i < length; i++) {
            if ("1".equals(scheduleSourceList.get(i).has_num)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用于获取listScheduleVo的信息，过滤clinic_date，返回一个List给综合用
     *
     * @param clinic_date
     * @return
     */
    public List<DepartmentCommonScheduleDetailBean> getScheduleByDay(String clinic_date) {
        // Always returns a new list, which is empty when the date is blank or listScheduleVo is
        // null or empty, so callers never get null.
        if (!TextUtils.isEmpty(clinic_date) && listScheduleVo != null && listScheduleVo.size() != 0) {
            List<DepartmentCommonScheduleDetailBean> dayScheduleList = new ArrayList<>();
            int length = listScheduleVo.size();
            DepartmentCommonScheduleDetailBean schedule;
            for (int i = 0; i < length; i++) {
                schedule = listScheduleVo.get(i);
                // Exact string match against reg_date, so 2016-08-11 only picks slots whose
                // reg_date is written the same way.
                if (clinic_date.equals(schedule.reg_date)) {
                    dayScheduleList.add(schedule);
                }
            }
            return dayScheduleList;
        }
        return new ArrayList<>();
    }

    public boolean shouldEllipsisSpecialty = true;
}
