/*
 * Caches appointment-booking data from dispatched actions and emits change events when it is
 * updated. Each case in onAction matches an action type string. Data cases cast the action's
 * "success_data" entry into a field and emit the type with no payload, so listeners must call the
 * getter afterwards. Error, duplicate, token and payment cases hand their payload straight to
 * emitStoreChange and keep nothing. Every field is null until its action has arrived, and each new
 * action of that type overwrites it.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.DepartNewScheduleInfoBean;
import com.torrivio.eleccard.model.DepartmentBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.model.databean.CityInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentCategory;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.model.databean.VisitTimeBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;

import java.util.List;

public class AppointStore extends Store {

    /**
     * Bookable dates for a department, filled by "action_query_schedulebyperiod"; the z-named
     * field beside it holds the detail for one chosen date from "action_query_schedulebyperiodz".
     */
    DepartmentScheduleInfoBean mDepartmentSchedule;
    ZDepartmentScheduleInFoBean mDepartmentSchedulez;

    SubscriptionRegisterInfoBean mSubRegInfo;
    /**
     * Shared by the doctor-based and department-based time-slot queries, so it holds whichever of
     * the two arrived last.
     */
    List<VisitTimeBean> mVisitTimeList;

    private List<DepartmentCategory> departmentCategoryList;
    private List<HospitalInfoBean> hospitalInfoBeanList;
    private DepartmentBean departmentBean;

    private List<CityInfoBean> cityList;

    /**
     * Filled by "get_schedule_by_day_with_doctor" and read through getmDepartNewSchedule; null
     * before that action.
     */
    private DepartNewScheduleInfoBean mDepartNewSchedule;

    public DepartNewScheduleInfoBean getmDepartNewSchedule() {
        return mDepartNewSchedule;
    }

    public DepartmentBean getDepartmentBean() {
        return departmentBean;
    }

    public AppointStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Unlisted types are ignored without emitting anything.
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;

                /**
                 * 医院无数据
                 */
            case "call_his_data_error":
                emitStoreChange("call_his_data_error");
                break;

                /**
                 * 挂号或预约失败
                 */
            case "sub_or_reg_error":
                // Failure cases pass the "error_msg" entry as payload so the receiver can show it,
                // unlike the bare request markers above.
                emitStoreChange("sub_or_reg_error",action.getData().get("error_msg"));
                break;

                /**
                 * 医院重复挂号或预约
                 */
            case "action_duplicate_sub_reg":
                emitStoreChange("action_duplicate_sub_reg", action.getData().get("success_data"));
                break;
                /**
                 * 获取医院列表信息
                 */
            case "action_get_hospitallist":
                // Unchecked cast: the element type is not verified here, so a list holding other
                // elements only fails when a caller reads an element.
                hospitalInfoBeanList = (List<HospitalInfoBean>) action.getData().get("success_data");
                emitStoreChange("action_get_hospitallist");
                break;

                /**
                 * 获取城市列表信息
                 */
            case "action_get_cities":
                cityList = (List<CityInfoBean>) action.getData().get("success_data");
                emitStoreChange("action_get_cities");
                break;

                /**
                 * 获取科室列表信息
                 */
            case "action_get_departmentlist":
                departmentCategoryList = (List<DepartmentCategory>) action.getData().get("success_data");
                emitStoreChange("action_get_departmentlist");
                break;
            case "action_get_departmentlist2":
                // Stores into departmentBean but emits "action_get_departmentlist", the same event
                // as the case above. A receiver of that event therefore cannot tell whether
                // getDepartmentCategoryList or getDepartmentBean was refreshed without checking
                // both.
                departmentBean = (DepartmentBean) action.getData().get("success_data");
                emitStoreChange("action_get_departmentlist");
                break;



                /**
                 *  获取科室可预约日期
                 */
            case "action_query_schedulebyperiod":
                mDepartmentSchedule = (DepartmentScheduleInfoBean)action.getData().get("success_data");
                emitStoreChange("action_query_schedulebyperiod");
                break;

                /**
                 *  获取指定预约日期详情
                 */
            case "action_query_schedulebyperiodz":
                mDepartmentSchedulez = (ZDepartmentScheduleInFoBean) action.getData().get("success_data");
                emitStoreChange("action_query_schedulebyperiodz");
                break;
            case "get_schedule_by_day_with_doctor":
                mDepartNewSchedule = (DepartNewScheduleInfoBean) action.getData().get("success_data");
                emitStoreChange("get_schedule_by_day_with_doctor");
                break;
                /**
                 *  获取预约挂号信息结果
                 */
            case "action_get_appoint":
                mSubRegInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("action_get_appoint");
                break;

                /**
                 *  查询就诊时间段by 医生
                 */
            case "get_doctor_time_by_day":
                // Same field as the department case below; a doctor query followed by a department
                // query leaves only the department slots.
                mVisitTimeList = (List<VisitTimeBean>) action.getData().get("success_data");
                emitStoreChange("get_doctor_time_by_day");
                break;

                /**
                 *  查询就诊时间段by 科室
                 */
            case "get_depart_time_by_day":
                mVisitTimeList = (List<VisitTimeBean>) action.getData().get("success_data");
                emitStoreChange("get_depart_time_by_day");
                break;

            case "rest_js_signtoken":
                // Signing-token and upload results are passed through uncached, like the
                // auth-token case below.
                emitStoreChange("rest_js_signtoken",action.getData().get("success_data"));
                break;
            case "rest/js/signUpload":
                emitStoreChange("rest/js/signUpload",action.getData().get("success_data"));
                break;
            case "rest/js/authToken":
                emitStoreChange("rest/js/authToken", action.getData().get("success_data"));
                break;
                /**
                 * 支付信息
                 */
            case "get_pay_info":
                // Payment info is forwarded as the event payload rather than cached, so no getter
                // here exposes it.
                emitStoreChange("get_pay_info",action.getData().get("success_data"));
                break;
        }
    }

    public List<DepartmentCategory> getDepartmentCategoryList() {
        return departmentCategoryList;
    }

    public List<HospitalInfoBean> getHospitalInfoBeanList() {
        return hospitalInfoBeanList;
    }

    public List<CityInfoBean> getCityList() {
        return cityList;
    }

    public DepartmentScheduleInfoBean getDepartmentScheduleInfoBean(){
        return  mDepartmentSchedule;
    }

    public ZDepartmentScheduleInFoBean getDepartmentScheduleInfoBeanZ(){
        return  mDepartmentSchedulez;
    }

    /**
     * Returns whichever time-slot list was stored last, or null if neither query has completed.
     */
    public List<VisitTimeBean> getVisitTimeList(){
        return mVisitTimeList;
    }

    public SubscriptionRegisterInfoBean getSubRegInfo() {
        return mSubRegInfo;
    }
}
