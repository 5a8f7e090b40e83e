/*
 * Message filter by code, type, hospital and hospital type.
 */
package appframe.network.request.quyu;

public class MessageParams {
    //消息实体
    public String message_code;
    //消息状态类型
    public String message_type;
    //医院ID
    public String hospital_id;
    //医院类型 1
    public String p_hospital_id;

}
