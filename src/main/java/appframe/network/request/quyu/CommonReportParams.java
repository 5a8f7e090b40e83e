package appframe.network.request.quyu;

/**
 * Report query filters; every field is an optional string, null when unset.
 */
public class CommonReportParams {
//查询类型	1:所有卡,2:绑定的就诊卡
    public String query_type;
    //就诊日期	 String(10)	 否
    public String clinic_date;
    //报告类型
    public String report_type;
   //就诊号	 String(30)	 否
    public String clinic_no;
   //真实姓名	String(10)	 否
    public String real_name;
   //院内患者编号	 否
    public String patient_id;
   //就诊卡号	 否
    public String patient_card;

    public String hospital_id;

    public String report_id;

    public String report_name;

    public String report_scope;
}
