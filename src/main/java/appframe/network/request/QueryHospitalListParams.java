package appframe.network.request;

/**
 * 查询医院列表 请求参数实体
 */

public class QueryHospitalListParams {
    /**
     * Lengths in these comments are declared sizes; nothing here enforces them.
     */
    public String p_hospital_id;//String(3)	医院类型（大类：1医院）
    public String hospital_name;//String(32)	医院名称
    public String county;//String(16)	区县
    public String city_code;//String(16)	市名
    public String app_version;//app版本号
}
