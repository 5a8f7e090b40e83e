/*
 * Pads schedule lists so that each doctor's list has one entry for each date string from the start
 * date to the end date, in ascending order. The public methods check the range, then replace each
 * nonempty source list with a padded copy built by the matching private helper. The two pairs of
 * methods do the same work for two bean families, DepartmentScheduleInfoBean and
 * ZDepartmentScheduleInFoBean. Days with no source entry get a new bean built from the date and
 * "0".
 */
package com.torrivio.eleccard.utils;

import appframe.utils.DateUtils;

import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleSourceBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 排班数据按日期补全，缺失的日期补一条默认记录
 */
public class ScheduleUtils {
    public static void ensureScheduleListData(String startDateStr , String endDateStr , DepartmentScheduleInfoBean scheduleInfo){
        Date startDate = DateUtils.strToDate(startDateStr);
        Date endDate = DateUtils.strToDate(endDateStr);
        // Nothing changes when either date fails to parse or the start is not strictly before the
        // end, so a one-day range is left as given.
        if(startDate == null || endDate == null || !startDate.before(endDate))
            return;

        if(scheduleInfo == null){
            return;
        }

        //1、处理普通科室
        if(scheduleInfo.departmentHasNum()){
            // The ordinary department's padded list is built from getDepartmentSchedule() and
            // stored on the first doctor entry.
            scheduleInfo.doctorList.get(0).scheduleSourceList = ensureScheduleListItemData(startDateStr , endDateStr , scheduleInfo.getDepartmentSchedule());
        }

        //2、处理专家科室
        if(scheduleInfo.specialDoctorList != null && scheduleInfo.specialDoctorList.size() > 0){
            int size = scheduleInfo.specialDoctorList.size();
            for(int i = 0 ; i < size ; i ++){
                List<DepartmentScheduleSourceBean> scheduleSourceList = scheduleInfo.specialDoctorList.get(i).scheduleSourceList;
                // Doctors whose list is null or empty are skipped, so they get no placeholder
                // days.
                if(scheduleSourceList != null && scheduleSourceList.size() > 0){
                    scheduleInfo.specialDoctorList.get(i).scheduleSourceList = ensureScheduleListItemData(startDateStr , endDateStr , scheduleSourceList);
                }
            }
        }

    }

    /**
     * Same range check as ensureScheduleListData, applied to every doctor in doctorList that has a
     * nonempty list.
     */
    public static void ensureScheduleListDataZ(String startDateStr , String endDateStr , ZDepartmentScheduleInFoBean scheduleInfo){
        Date startDate = DateUtils.strToDate(startDateStr);
        Date endDate = DateUtils.strToDate(endDateStr);
        if(startDate == null || endDate == null || !startDate.before(endDate))
            return;

        if(scheduleInfo == null){
            return;
        }

        //处理普通科室
        if(scheduleInfo.doctorList != null && scheduleInfo.doctorList.size() > 0){
            int size = scheduleInfo.doctorList.size();
            for(int i = 0 ; i < size ; i ++){
                List<ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX> scheduleSourceList = scheduleInfo.doctorList.get(i).scheduleSourceList;
                if(scheduleSourceList != null && scheduleSourceList.size() > 0){
                    scheduleInfo.doctorList.get(i).scheduleSourceList = ensureScheduleListItemDataZ(startDateStr , endDateStr , scheduleSourceList);
                }
            }
        }
    }


    /**
     * Same algorithm as ensureScheduleListItemData below, for the Z bean's list type.
     */
    private static List<ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX>  ensureScheduleListItemDataZ(String startDateStr, String endDateStr,
                                                                                                                        List<ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX> sourceList) {
        List<ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX> list = new ArrayList<>();
        int size = sourceList.size();
        boolean hasSame = false;
        while (!endDateStr.equals(startDateStr)){
            hasSame = false;
            for(int j = 0 ; j < size ; j ++){
                if(endDateStr.equals(sourceList.get(j).clinic_date)){
                    list.add(sourceList.get(j));
                    hasSame = true;
                    break;
                }
            }
            if(!hasSame){
                ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX bean = new ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX(endDateStr , "0");
                list.add(bean);
            }
            endDateStr = DateUtils.getDayBefore(endDateStr);
        }

        hasSame = false;
        for(int j = 0 ; j < size ; j ++){
            if(endDateStr.equals(sourceList.get(j).clinic_date)){
                list.add(sourceList.get(j));
                hasSame = true;
                break;
            }
        }
        if(!hasSame){
            ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX bean = new ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX(endDateStr , "0");
            list.add(bean);
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Builds the padded list newest first and reverses it at the end. For a range from day D to
     * day D+2, the loop adds D+2 and then D+1, the code after the loop adds D, and the reverse
     * gives D, D+1, D+2. Source entries dated outside the range are dropped.
     */
    private static List<DepartmentScheduleSourceBean> ensureScheduleListItemData(String startDateStr , String endDateStr , List<DepartmentScheduleSourceBean> sourceList) {
        List<DepartmentScheduleSourceBean> list = new ArrayList<>();
        int size = sourceList.size();
        boolean hasSame = false;
        // The loop ends only when the string equals startDateStr exactly, so both dates must be in
        // the form that DateUtils.getDayBefore produces.
        while (!endDateStr.equals(startDateStr)){
            hasSame = false;
            // The linear search takes the first entry with this clinic_date; any later duplicates
            // for the same date are dropped.
            for(int j = 0 ; j < size ; j ++){
                if(endDateStr.equals(sourceList.get(j).clinic_date)){
                    list.add(sourceList.get(j));
                    hasSame = true;
                    break;
                }
            }
            if(!hasSame){
                // Placeholder for a date that has no source entry.
                DepartmentScheduleSourceBean bean = new DepartmentScheduleSourceBean(endDateStr , "0");
                list.add(bean);
            }
            endDateStr = DateUtils.getDayBefore(endDateStr);
        }

        // The loop stops before reaching the start date, so the start date is matched here
        // separately.
        hasSame = false;
        for(int j = 0 ; j < size ; j ++){
            if(endDateStr.equals(sourceList.get(j).clinic_date)){
                list.add(sourceList.get(j));
                hasSame = true;
                break;
            }
        }
        if(!hasSame){
            DepartmentScheduleSourceBean bean = new DepartmentScheduleSourceBean(endDateStr , "0");
            list.add(bean);
        }
        // Reversal turns the newest-first build order into ascending date order.
        Collections.reverse(list);
        return list;
    }
}
