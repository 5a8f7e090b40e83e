/*
 * Sends appointment-related requests through ApiWrapper and turns each reply into a named event on
 * the shared Dispatcher, so screens react to events rather than to callbacks. Most methods follow
 * one shape: dispatch "request_start", register the call with the inherited addSubscription, then
 * in the MyCallBack route an accepted reply to a method-specific key under "success_data", a
 * rejected code or onFailure to "common_fail" under "error_msg", and onFinish to "request_end".
 * Which success codes are accepted differs per method, and some routes add extra keys such as
 * "call_his_data_error" or "sub_or_reg_error". queryPayInfo emits no start or end events at all.
 * getAppointmentDetailFromList can return before emitting anything.
 */
package com.torrivio.eleccard.actions.creator;

import android.content.Context;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.DateUtils;
import appframe.utils.LogUtils;
import appframe.utils.StringUtils;

import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.DepartNewScheduleInfoBean;
import com.torrivio.eleccard.model.DepartmentBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.RegisterRealTimeBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.model.databean.CityInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentCategory;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.model.databean.VisitTimeBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;
import com.torrivio.eleccard.utils.ScheduleUtils;

import java.util.List;

/**
 * Holds no state of its own; every method reads only mDispatcher from BaseRxAction and the
 * ApiWrapper singleton, so one instance can issue many requests whose events interleave on the
 * dispatcher.
 */
public class AppointmentCreator extends BaseRxAction {

    /**
     * The dispatcher passed here is the one every event below is sent to, so stores must register
     * on this same instance to receive the replies.
     */
    public AppointmentCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * Fetches one day's schedule through fuyouqueryScheduleByDay, passing all five arguments
     * straight through.
     */
    public void queryScheduleByDay(String hospitalId,String parentdeptid,String deptid, String docid, final String date) {
        mDispatcher.dispatch("request_start");

        // request_start is dispatched before the subscription is added, so listeners see the start
        // even if the reply arrives immediately.
        addSubscription(ApiWrapper.getInstance().fuyouqueryScheduleByDay(hospitalId, parentdeptid, deptid,docid,date),
                new MyCallBack<DepartNewScheduleInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, DepartNewScheduleInfoBean data) {
                        // No code check happens here: whatever code the reply carries, the bean
                        // goes out as "get_schedule_by_day_with_doctor", and only onFailure leads
                        // to "common_fail".
                        mDispatcher.dispatch("get_schedule_by_day_with_doctor", "success_data", data);
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

/*查询缴费内容*/
    public void queryPayInfo(final Context context ){
        // No "request_start" is dispatched and onFinish is empty, so listeners that pair
        // request_start with request_end see no events from this call.
        addSubscription(ApiWrapper.getInstance().queryPayInfo(), new MyCallBack<PayInfoBean>() {
            @Override
            public void onSuccess(String code, String msg, PayInfoBean bean) {
                // Only the uppercase "SUCCESS" is handed on; the screen opens the payment page,
                // stops its polling and closes the SDK. Any other code, and onFailure, does
                // nothing and dispatches nothing.
                if (code.equals("SUCCESS")) {
                    mDispatcher.dispatch("get_pay_info", "success_data", bean);
                }
            }

            @Override
            public void onFailure(int errno, String strMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Obtains a sign token and publishes it as "rest_js_signtoken"; the code is written to the log
     * before it is checked.
     */
    public void signToken(){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().signToken(),
                new MyCallBack<SignTokenBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SignTokenBean data) {
                        LogUtils.d("onSuccess:"+code);
                        // Accepts the code in either all-uppercase or all-lowercase form; a
                        // mixed-case code such as "Success" falls to the else branch and is
                        // reported through "common_fail" with the server's msg.
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            mDispatcher.dispatch("rest_js_signtoken", "success_data", data);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                         }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        LogUtils.d("onFailure:"+strMsg);
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Uploads with the given regno and, on an accepted code, records the signed state in
     * MyApplication before announcing it.
     */
    public void signUpload(String regno){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().signUpload(regno),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String code, String msg, Object data) {
                        LogUtils.d("onSuccess:"+code);
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            // The status is set before the event is dispatched, so any handler of
                            // "rest/js/signUpload" that reads the sign status already finds "Y";
                            // on a rejected code or on failure the status is left as it was.
                            MyApplication.getInstance().setSignStatus("Y");
                            mDispatcher.dispatch("rest/js/signUpload", "success_data", data);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        LogUtils.d("onFailure:"+strMsg);
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Same flow as signToken but against authToken, publishing under "rest/js/authToken"; both
     * accept the same two spellings of success.
     */
    public void authToken(){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().authToken(),
                new MyCallBack<SignTokenBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SignTokenBean data) {
                        LogUtils.d("onSuccess:"+code);
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            mDispatcher.dispatch("rest/js/authToken", "success_data", data);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        LogUtils.d("onFailure:"+strMsg);
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }


    /**
     * 城市列表
     */
    public void queryCityList() {
        // Loads the city list; onFailure and onFinish also print a fixed line to standard output
        // before dispatching.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryCityList(),
                new MyCallBack<CommonListResponse<CityInfoBean>>() {
                    @Override
                    public void onSuccess(String code, String msg, CommonListResponse<CityInfoBean> data) {
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            // Only data.list is dispatched, not the CommonListResponse wrapper, so
                            // listeners on "action_get_cities" receive a List of CityInfoBean.
                            mDispatcher.dispatch("action_get_cities", "success_data", data.list);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }
                    //错误回调
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        System.out.println("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }
                    //完成回调
                    @Override
                    public void onFinish() {
                        System.out.println("LoginActionsCreator: login onFinish");
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 医院列表
     */
    public void queryHospitalList(String regionCode, String keyword) {
        // regionCode and keyword are passed unchanged to queryHospitalList; this method does no
        // blank check of its own.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryHospitalList(regionCode, keyword),
                new MyCallBack<CommonListResponse<HospitalInfoBean>>() {
                    @Override
                    public void onSuccess(String code, String msg, CommonListResponse<HospitalInfoBean> data) {
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            // As with cities, the unwrapped list goes out, here under
                            // "action_get_hospitallist".
                            mDispatcher.dispatch("action_get_hospitallist", "success_data", data.list);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }
                    //错误回调
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        System.out.println("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }
                    //完成回调
                    @Override
                    public void onFinish() {
                        System.out.println("LoginActionsCreator: login onFinish");
                        mDispatcher.dispatch("request_end");
                    }
                });
    }


    /**
     * 科室
     */
    public void queryDepartmentList2(String hospitalId, String branchCode, String deptParentCode) {

        // The loading events bracket the call just as in the list queries that follow.
        mDispatcher.dispatch("request_start");

        // Ignores all three parameters and dispatches the whole DepartmentBean, not a list, under
        // the store's "action_get_departmentlist2" key.
        addSubscription(ApiWrapper.getInstance().getAllDePartMent(),
                new MyCallBack<DepartmentBean>() {
                    @Override
                    public void onSuccess(String code, String msg, DepartmentBean data) {
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            // Accepts either spelling of success, as the list queries do.
                            mDispatcher.dispatch("action_get_departmentlist2", "success_data", data);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }
                    //错误回调
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        System.out.println("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }
                    //完成回调
                    @Override
                    public void onFinish() {
                        System.out.println("LoginActionsCreator: login onFinish");
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 科室
     */
    public void queryDepartmentList(String hospitalId, String branchCode, String deptParentCode) {

        // Sends the three ids to queryDepartmentList and publishes the unwrapped list of
        // DepartmentCategory.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryDepartmentList(hospitalId, branchCode, deptParentCode),
                new MyCallBack<CommonListResponse<DepartmentCategory>>() {
                    @Override
                    public void onSuccess(String code, String msg, CommonListResponse<DepartmentCategory> data) {
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            // Shares the "action_get_departmentlist" key with queryAllDepartment,
                            // so a reply cannot be traced back to the method that sent it.
                            mDispatcher.dispatch("action_get_departmentlist", "success_data", data.list);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }
                    //错误回调
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        System.out.println("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }
                    //完成回调
                    @Override
                    public void onFinish() {
                        System.out.println("LoginActionsCreator: login onFinish");
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 科室
     */
    public void queryAllDepartment(String hospitalId, String branchCode, String deptParentCode) {

        // Identical flow to queryDepartmentList but calls queryAllDepartment on the API.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryAllDepartment(hospitalId, branchCode, deptParentCode),
                new MyCallBack<CommonListResponse<DepartmentCategory>>() {
                    @Override
                    public void onSuccess(String code, String msg, CommonListResponse<DepartmentCategory> data) {
                        if (code.equals("SUCCESS")|| code.equals("success")) {
                            // Any code other than the two success spellings becomes "common_fail"
                            // carrying the server's msg.
                            mDispatcher.dispatch("action_get_departmentlist", "success_data", data.list);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }
                    //错误回调
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        System.out.println("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }
                    //完成回调
                    @Override
                    public void onFinish() {
                        System.out.println("LoginActionsCreator: login onFinish");
                        mDispatcher.dispatch("request_end");
                    }
                });
    }


    /**
     * 排班信息
     */

    public  void queryScheduleByPeriod(String hospitalId, String departId, String docttorId){
        // Both ends of the window are computed once, before the request, and captured as finals so
        // the success handler works with exactly the dates that were sent.
        final String startTime= DateUtils.getCurrentDate();
        // The end date is today plus 7 days; for a start on day 1 the request carries day 1 and
        // day 8.
        final String endTime=DateUtils.dateToStr(DateUtils.addDay(7));
        mDispatcher.dispatch("request_start");
        // The fixed "3" is sent as the last argument on every call from this method.
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriod(hospitalId,departId,docttorId,startTime,endTime,"3"),
                new MyCallBack<DepartmentScheduleInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, DepartmentScheduleInfoBean data) {
                        LogUtils.d("onSuccess---");
                        // Only the lowercase "success" is accepted here, and a null bean is
                        // treated as an error; either rejection dispatches the fixed message
                        // "数据错误！" (data error) instead of the server's msg.
                        if (code.equals("success") && data != null){
                            // The bean is passed through ScheduleUtils.ensureScheduleListData with
                            // the same start and end strings before it is dispatched, so listeners
                            // get the bean as that call leaves it.
                            ScheduleUtils.ensureScheduleListData(startTime,endTime,data);
                            mDispatcher.dispatch("action_query_schedulebyperiod",
                                    "success_data", data);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", "数据错误！");
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        // errno 333 is singled out and sent as "call_his_data_error"; every other
                        // failure code goes to "common_fail", so screens can handle the two cases
                        // separately.
                        if (errno == 333){
                            mDispatcher.dispatch("call_his_data_error", "error_msg", strMsg);
                        }else {
                            mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Mirrors queryScheduleByPeriod but uses the Z variants of the API call, the bean type, the
     * ScheduleUtils helper and the event key.
     */
    public void queryScheduleByPeriod_z(String hospitalId, String departId, String docttorId){
        final String startTime= DateUtils.getCurrentDate();
        // Uses a 6-day offset instead of 7: a start on day 1 gives an end of day 7, one day
        // shorter than queryScheduleByPeriod.
        final String endTime=DateUtils.dateToStr(DateUtils.addDay(6));
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriodZ(hospitalId,departId,docttorId,startTime,endTime,"3"),
                new MyCallBack<ZDepartmentScheduleInFoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, ZDepartmentScheduleInFoBean data) {
                        LogUtils.d("onSuccess---");
                        if (code.equals("success") && data != null){
                            // Must run before the dispatch so listeners of
                            // "action_query_schedulebyperiodz" receive the bean after
                            // ensureScheduleListDataZ has processed it.
                            ScheduleUtils.ensureScheduleListDataZ(startTime,endTime,data);
                            mDispatcher.dispatch("action_query_schedulebyperiodz",
                                    "success_data", data);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", "数据错误！");
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        if (errno == 333){
                            mDispatcher.dispatch("call_his_data_error", "error_msg", strMsg);
                        }else {
                            mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }


    /**
     * 查询排班时间段
     */
    public void queryScheduleVisitTime(String branchCode, String id,
                                       final String docId, final String deptId, final String type, String queryType){

        // type and docId are captured as finals because the success handler needs type to choose
        // the event key.
        mDispatcher.dispatch("request_start");

        // The date argument is always null here, and type is not sent; queryType is forwarded in
        // its place.
        addSubscription(ApiWrapper.getInstance().queryScheduleByDay(branchCode, id, docId,deptId,null, queryType),
                new MyCallBack<DepartmentScheduleInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, DepartmentScheduleInfoBean data) {
                        // The reply's code is not checked; the scheduleTimelist field is read
                        // directly from the bean.
                        List<VisitTimeBean> list= data.scheduleTimelist;
                        // type "3" routes to the doctor key; any other value, including null,
                        // takes the department branch.
                        if("3".equals(type)){
                            if(list != null && list.size() > 0){
                                mDispatcher.dispatch("get_doctor_time_by_day", "success_data",list);
                            }else{
                                // In the "3" branch an empty or null list is reported as "无排班数据"
                                // (no schedule data).
                                mDispatcher.dispatch("common_fail", "error_msg", "无排班数据");
                            }
                        }else{
                            // In the department branch an empty or null list dispatches nothing,
                            // so only "request_end" reaches listeners.
                            if(list != null && list.size() > 0){
                                mDispatcher.dispatch("get_depart_time_by_day", "success_data",list);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {

                        mDispatcher.dispatch("request_end");
                    }
                });
    }


    /**
     * 查询排班列表
     */
    public void queryVisitTime(String branchCode, String id,
                               final String docId, String date, String deptId,/*科室id*/
                               String type,
                               String queryType,
                               final String scheduleType){/*3 医生排班*/

        // Unlike queryScheduleVisitTime, both type and queryType are sent to the server, while
        // scheduleType, which is never sent, picks the event key.
        mDispatcher.dispatch("request_start");

        // All seven request arguments are passed through unchanged.
        addSubscription(ApiWrapper.getInstance().queryVisitTime(branchCode, id, docId, date,deptId, type, queryType),
                new MyCallBack<CommonListResponse<VisitTimeBean>>() {
                    /**
                     * @param data 排班列表
                     */
                    @Override
                    public void onSuccess(String code, String msg, CommonListResponse<VisitTimeBean> data) {

                        // The list is taken from data.list without checking the reply's code.
                        List<VisitTimeBean> list = data.list;
                        // scheduleType "3" sends the list as "get_doctor_time_by_day", and an
                        // empty result becomes "common_fail".
                        if("3".equals(scheduleType)){
                            if(list != null && list.size() > 0){
                                mDispatcher.dispatch("get_doctor_time_by_day", "success_data",list);
                            }else{
                                mDispatcher.dispatch("common_fail", "error_msg", "无排班数据");
                            }
                        }else{
                            // Any other scheduleType uses "get_depart_time_by_day" and stays
                            // silent on an empty list, as in queryScheduleVisitTime.
                            if(list != null && list.size() > 0){
                                mDispatcher.dispatch("get_depart_time_by_day", "success_data",list);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {

                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 预约实时
     */
    public void addSubscriptionRealTime(RegisterRealTimeBean params){
        // Submits the booking bean to addSubscriptionRealTime; the reply handling below is
        // repeated in addSubscriptionz, addRegisterRealTime and addRegister.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().addSubscriptionRealTime(params),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean data) {
                        // Only the lowercase "success" counts; the bean goes out as
                        // "action_get_appoint", the same key the three other booking methods use.
                        if (code.equals("success")) {
                            mDispatcher.dispatch("action_get_appoint", "success_data", data);
                        } else if(code.equals("sub_order_already_paid")||code.equals("sub_exists_in_department")||code.equals("reg_order_already_paid")||code.equals("reg_exists_in_department")){
                            // The four listed codes keep both code and msg in an ErrorBean under
                            // "sub_or_reg_error", so a listener can tell which of the four cases
                            // occurred, while other codes lose the code and send only msg to
                            // "common_fail".
                            ErrorBean errorBean=new ErrorBean(code,msg);
                            mDispatcher.dispatch("sub_or_reg_error", "error_msg", errorBean);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {

                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Same request flow and reply routing as addSubscriptionRealTime, but sent through
     * addSubscriptionz.
     */
    public void addSubscriptionz(RegisterRealTimeBean params){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().addSubscriptionz(params),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean data) {
                        if (code.equals("success")) {
                            // Shares "action_get_appoint" with the other booking methods, so a
                            // listener cannot tell from the key which one produced the reply.
                            mDispatcher.dispatch("action_get_appoint", "success_data", data);
                        } else if(code.equals("sub_order_already_paid")||code.equals("sub_exists_in_department")||code.equals("reg_order_already_paid")||code.equals("reg_exists_in_department")){
                            ErrorBean errorBean=new ErrorBean(code,msg);
                            mDispatcher.dispatch("sub_or_reg_error", "error_msg", errorBean);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {

                        mDispatcher.dispatch("request_end");
                    }
                });
    }



    /**
     * Same reply routing as the two methods above, but submitted through addRegisterRealTime.
     */
    public void addRegisterRealTime(RegisterRealTimeBean params){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addRegisterRealTime(params),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean data) {
                        if (code.equals("success")) {
                            mDispatcher.dispatch("action_get_appoint", "success_data", data);
                        } else if(code.equals("sub_order_already_paid")||code.equals("sub_exists_in_department")||code.equals("reg_order_already_paid")||code.equals("reg_exists_in_department")){
                            ErrorBean errorBean=new ErrorBean(code,msg);
                            // The four duplicate or already-paid codes are matched exactly as in
                            // the other booking methods; any new code must be added to all four
                            // copies.
                            mDispatcher.dispatch("sub_or_reg_error", "error_msg", errorBean);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {

                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Fourth copy of the booking flow, sent through addRegister.
     */
    public void addRegister(RegisterRealTimeBean params) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addRegister(params),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean data) {
                        if (code.equals("success")) {
                            mDispatcher.dispatch("action_get_appoint", "success_data", data);
                        } else if(code.equals("sub_order_already_paid")||code.equals("sub_exists_in_department")||code.equals("reg_order_already_paid")||code.equals("reg_exists_in_department")){
                            ErrorBean errorBean=new ErrorBean(code,msg);
                            mDispatcher.dispatch("sub_or_reg_error", "error_msg", errorBean);
                        } else {
                            // Codes outside "success" and the four listed ones become a plain
                            // "common_fail" with the server's msg.
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {

                        mDispatcher.dispatch("request_end");
                    }
                });
    }



    /**
     * 查询我的已预约订单
     */
    public void getAppointmentDetailFromList(String cardNumber, String cardNumberTypeCode) {

        // Both values must pass StringUtils.isBlank; otherwise the method returns before
        // "request_start", so no start and end pair is emitted and listeners receive nothing at
        // all.
        if (StringUtils.isBlank(cardNumber) || StringUtils.isBlank(cardNumberTypeCode)) {
            return;
        }

        // request_start is dispatched only after the guard, which keeps every start matched by the
        // end dispatched from onFinish.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryRegisterList(cardNumber, cardNumberTypeCode),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg,  SubscriptionRegisterInfoBean data) {
                        if (code.equals("success")) {
                            // The result of queryRegisterList is published as
                            // "action_duplicate_sub_reg", and only the lowercase "success" is
                            // accepted.
                            mDispatcher.dispatch("action_duplicate_sub_reg","success_data", data);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int errno, String strMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", strMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }
}
