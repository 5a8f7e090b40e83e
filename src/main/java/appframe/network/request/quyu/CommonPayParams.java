package appframe.network.request.quyu;

public class CommonPayParams {
    public String serial_number;
    public String biz_id;
    /**
     * Amounts are strings; order_amount and totle_amt are separate fields, set independently.
     */
    public String order_amount;
    public String id;//关联his处方表id或关联his门诊缴费上传主体表id
    public String his_id;//同qry_rec重复，冗余字段
    public String data_src;//同qry_rec重复，冗余字段
    public String param;//校验结果返回字段
    public String pay_type;//支付类型1：微信，2：支付宝
    public String qry_type;//缴费查询流水类型：1：处方，2：缴费
    public String trade_no;//交易流水号
    public String visit_id;//挂号id
    public String clinic_no;//实际就诊号
    public String hospital_id;//门诊医院id
    public String hospital_area_id;//院区id
    public String patient_id;//院内患者编号
    public String real_name;//姓名
    public String id_card;//身份证号
    public String totle_amt;//总金额
    public String fee_date;//费用日期
    /**
     * Holds a JSON string; its contents are not parsed here.
     */
    public String extend_json;//扩展字段
}
