/*
 * Flat set of string fields describing an appointment order, with hospital, doctor, schedule and
 * patient identifiers. The one numeric field, total, is a boxed Integer.
 */
package appframe.network.request;

public class SubscriptionRegisterParams {
    //新增预约订单
    public String subscription_id;
    public String id;
    public String schedule_id;
    public String dept_code;
    public String registration_type;
    public String trade_no;
    public String his_no;
    public String start_date;
    public String end_date;
    public String type;
    public String hospital_area_id;
    public String visit_time;
    public String register_id;
    public String doctor_code;
    public String doctor_id;
    public String patient_id;
    public String data_from;

    public String hospital_id;
    public String hospital_name;
    public String source_no;
    /**
     * Boxed Integer rather than int, so it stays null when unset instead of defaulting to 0.
     */
    public Integer total;
}
