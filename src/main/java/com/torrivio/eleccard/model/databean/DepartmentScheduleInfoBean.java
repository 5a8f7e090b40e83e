/*
 * Initial schedule data for a department. Its availability check uses the first doctor's sources
 * when a doctor list exists, and the department's own sources otherwise.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;
import java.util.List;

/**
 * 排班信息(初始化)
 */
public class DepartmentScheduleInfoBean implements Serializable {
    public String department_id;
    public String department_name;
    public String department_feature;//	String	科室特点
    public String department_address;
    public String department_logo;
    public List<DepartmentScheduleSourceBean> scheduleSourceList;//	List	号源集合
    public List<DepartmentDoctorScheduleInfoBean> doctorList;//	List	排班信息
    public List<DepartmentDoctorScheduleInfoBean> specialDoctorList;
    public List<VisitTimeBean> scheduleTimelist;//	List	就诊时段信息
    public boolean isQryVisitTime;//	boolean	true:专科；false:综合
    public boolean hasScheduleFlag;//医生是否放号(科室是否放号)

    /**
     * 是否有号
     *
     * @return
     */
    public boolean departmentHasNum() {
        // Only the list chosen by getDepartmentSchedule is checked, so when doctors are present
        // the department's own scheduleSourceList and any later doctors are ignored; a has_num of
        // 1 in any entry means true.
        List<DepartmentScheduleSourceBean> list = getDepartmentSchedule();
        if (list == null || list.size() == 0) {
            return false;
        }
        int length = list.size();
        for (int i = 0; i < length; i++) {
            if ("1".equals(list.get(i).has_num)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 有医生列表时取第一个医生的号源，否则取科室的号源
     *
     * @return
     */
    public List<DepartmentScheduleSourceBean> getDepartmentSchedule() {
        // If the first doctor's scheduleSourceList is null, that null is returned instead of
        // falling back to the department list.
        return doctorList != null && doctorList.size() != 0 ? doctorList.get(0).scheduleSourceList : scheduleSourceList;
    }

    public boolean shouldEllipsisSpecialty = true;
}
