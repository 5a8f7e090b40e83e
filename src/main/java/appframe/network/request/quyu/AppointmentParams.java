/*
 * String-only filters for schedule and clinic lookups. The comments on clinic_date and clinic_time
 * show the expected formats. Unset fields stay null.
 */
package appframe.network.request.quyu;

/**
 * 挂号预约（停诊通知&出诊信息）
 */
public class AppointmentParams {
    //时间 2017-11-08
    public String clinic_date;
    //午别（1:上，2:下，3:晚,a:上午,b:全天,c:下午,d:晚上,e:上半夜,f:下半夜）
    public String clinic_time;
    //院区ID
    public String hospital_area_id;
    //医院ID
    public String hospital_id;
    //排班ID
    public String schedule_id;
    //科室ID
    public String department_id;
    //医生ID
    public String doctor_id;
    //科室名称或医生名称
    public String search_condition;

    public String type;

    public String subType;

    public String resource_id;

    public String start;

    public String end;

    public String doctor_code;
}
