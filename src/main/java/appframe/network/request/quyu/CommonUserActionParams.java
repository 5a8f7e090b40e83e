package appframe.network.request.quyu;

/**
 * Shared by card bind and unbind actions; is_default is a Boolean, so null differs from false.
 */
public class CommonUserActionParams {
    //绑定渠道：1:微信，2:支付宝
    public String bind_channel;
    //被解绑就诊卡院内编号
    public String patient_id;
   //被解绑就诊卡的真实姓名
    public String real_name;
   //被解绑就诊卡的身份证号
    public String id_card;
    //被解绑就诊卡的就诊卡号
    public String patient_card;
 //手机号
    public String phone;
    //验证码
    public String serial_number;
    //门诊医院院区id
    public String hospital_id;
    public String fee_date;
    //授权文件类型
    public String fileExtName;
    //授权文件内容(base64编码文件内容)
    public String fileContent;
    //就诊卡添加 是否默认就诊人
    public Boolean is_default;

    public String relationship;
}
