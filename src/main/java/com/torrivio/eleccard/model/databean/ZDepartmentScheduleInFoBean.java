/*
 * Models a department's visiting schedule together with its doctors and each doctor's bookable
 * days and time slots. The nested DoctorListBean carries two schedule views: scheduleSourceList
 * marks per day whether numbers are available, and specialScheduleList holds detailed slots.
 * hasNum scans the first view, getScheduleByDay filters the second by date,
 * SpecialScheduleListBean.getClinicTimeNum turns a slot's period name into a code, and
 * ScheduleSourceListBeanX works out and caches the weekday for its date.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import appframe.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 科室出诊信息
 */
public class ZDepartmentScheduleInFoBean implements Serializable {

    /**
     * Kept as a raw String, not a typed list, unlike generalDoctorList and scheduleSourceList
     * below.
     */
    public String listSchedule;
    public String department_id;
    public String department_code;
    public String department_name;
    public String department_address;
    public String department_summary;
    public String department_feature;
    public String department_logo;

    /**
     * Also a raw String, while generalDoctorList holds typed elements.
     */
    public String specialDoctorList;
    public List<DepartmentScheduleSourceBean> generalDoctorList;

    public List<DepartmentScheduleSourceBean> scheduleSourceList;


    public List<DoctorListBean> doctorList;

    public String doctor_specialty;
    public String doctor_name;

    public boolean hasScheduleFlag;




    /**
     * Same two fields as ScheduleSourceListBeanX but with no constructor or weekday lookup;
     * DoctorListBean.scheduleSourceList uses the X type, not this one.
     */
    public static class ScheduleSourceListBean implements Serializable{
        public String clinic_date;
        public String has_num;
    }




    /**
     * One doctor of the department, with profile, fee, scheduling identifiers and that doctor's
     * own schedule lists; the methods below read only scheduleSourceList and specialScheduleList.
     */
    public static class DoctorListBean implements Serializable {

        public String xkh000;
        public String doctor_id;
        public String doctor_code;
        public String doctor_name;
        public String sub_no;
        public String cli_job_id;
        public String cli_job_title;
        public String doctor_summary;
        public String doctor_specialty;
        public String photo;
        public String photo_Base64;
        public String status;
        public String money;
        public String hisksbh;
        public String department_id;
        public String department_code;
        public String department_name;
        public String department_address;
        public String doctorSchType;
        public String hava_no;
        public String scheduleId;
        public String source_id;
        public String seq;
        public String isQryVisitTime;

        /**
         * Raw String like listSchedule in the outer class.
         */
        public String listScheduleVo;
        public String duration;
        public String clinic_time_quantum;
        public String clinic_time;
        public String reg_date;


        public boolean hasScheduleFlag;

        public List<ScheduleSourceListBeanX> scheduleSourceList;
        public List<SpecialScheduleListBean> specialScheduleList;

        public String score;


        /**
         * Starts true; nothing in this class changes it.
         */
        public boolean shouldEllipsisSpecialty = true;


        /**
         * True only when some entry's has_num equals exactly "1"; a null or empty list, or values
         * such as "0", null or " 1", give false. Example: has_num values "0","1" return true at
         * the second entry.
         */
        public boolean hasNum() {
            if (scheduleSourceList == null || scheduleSourceList.size() == 0) {
                return false;
            }
            int size = scheduleSourceList.size();
            for (int i = 0; i < size; i++) {
                // Calling equals on the literal keeps a null has_num from throwing.
                if ("1".equals(scheduleSourceList.get(i).has_num)) {
                    return true;
                }

            }
            return false;
        }

        /**
         * 获取某一天的出诊信息
         *
         * @return
         */
        public List<SpecialScheduleListBean> getScheduleByDay(String day) {
            // Each empty case returns a fresh ArrayList, so callers may add to the result without
            // touching this bean.
            if (TextUtils.isEmpty(day)) {
                return new ArrayList<>();

            } else {
                if (specialScheduleList == null || specialScheduleList.size() == 0) {
                    return new ArrayList<>();
                }

                List<SpecialScheduleListBean> targetList = new ArrayList<>();
                int size = specialScheduleList.size();
                for (int i = 0; i < size; i++) {
                    SpecialScheduleListBean bean = specialScheduleList.get(i);
                    // Matching is exact string equality, so "2017-06-15" does not match
                    // "2017-6-15"; matches keep their original order, and a null clinic_date never
                    // matches.
                    if (day.equals(bean.clinic_date)) {
                        targetList.add(bean);

                    }
                }
                return targetList;
            }
        }

        /**
         * 时间段特殊处理
         *
         */
        public static  class SpecialScheduleListBean implements Serializable {
            /**
             * Fields of one detailed schedule slot: date, period, department, doctor, source,
             * address, week and fee data.
             */
            public String clinic_date;
            public String clinic_time;
            public String clinic_time_quantum;
            public String schedule_type;
            public String clinic_type;
            public String register_level; //挂号级别
            public String department_id;
            public String department_code;
            public String schedule_id;
            public String schedule_id_array;
            public String department_name;
            public String schedule_name;
            public String doctor_id;
            public String doctor_code;
            public String doctor_name;
            public String start_date;
            public String end_date;
            public String has_source;
            public String visit_time;
            public String type_id;
            public String clinic_no_type;
            public String resource_type;
            public String have_number;
            public String resource_id;
            public String create_date;
            public String update_date;
            public String clinic_address;
            public String clinic_week;
            public String clinic_distribution_no;
            public String hospital_id;
            public String doctor_specialty;
            public String doctor_summary;
            public String photo;
            public String money;
            public String clinic_fee; //第三方控制挂号价格
            public String registe_fee;  //挂号自费挂号费
            /**
             * Primitive boolean, so it reads false whenever no value was set.
             */
            public boolean clinic_status; //费用减免后，余额为0 ，是否可以预约挂号0： 不可以1： 可以



            /**
             * 将时间段名称转换为编号：上午 1，中午 2，下午 3，夜班 4，早班 5，其他为空串
             * @return
             */
            public String getClinicTimeNum(){
                // Needed before the switch, because switching on a null String throws
                // NullPointerException.
                if(TextUtils.isEmpty(clinic_time)){
                    return "";
                }

                String timeNumStr = "";
                // Cases compare with String.equals, so only exact text matches; anything else,
                // e.g. "下午 " with a trailing space, leaves the result "".
                switch (clinic_time) {
                    case "上午":
                        timeNumStr = "1";
                        break;

                    case "中午":
                        timeNumStr = "2";
                        break;

                    case "下午":
                        timeNumStr = "3";
                        break;

                    case "夜班":
                        timeNumStr = "4";
                        break;

                    case "早班":
                        timeNumStr = "5";
                        break;
                }
                return timeNumStr;
            }

        }

        // 具体时间段
        public static class ScheduleSourceListBeanX implements Serializable {

            /**
             * clinic_date : 2017-06-15
             * has_num : 1
             */

            public String clinic_date;
            public String has_num;
            /**
             * Filled lazily by getClinicWeekDay and then reused; assigning it directly bypasses
             * the lookup.
             */
            public String clinicWeekDay; //星期几

            /**
             * @param clinic_date
             * @param has_num
             */
            public ScheduleSourceListBeanX(String clinic_date, String has_num) {
                // clinicWeekDay is not set here; it stays null until getClinicWeekDay first runs.
                this.clinic_date = clinic_date;
                this.has_num = has_num;
            }

            /**
             * The first call with an empty clinicWeekDay asks TimeUtils.getWeekDay for clinic_date
             * and stores the answer; later calls return the stored value, so a later change to
             * clinic_date is not reflected. If the lookup yields an empty value, the next call
             * tries again.
             */
            public String getClinicWeekDay() {
                if (TextUtils.isEmpty(clinicWeekDay)) {
                    clinicWeekDay = TimeUtils.getWeekDay(clinic_date);

                }

                return clinicWeekDay;
            }

        }

    }

}
