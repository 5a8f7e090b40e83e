/*
 * Turns app-level calls into backend requests. Each public method fills a parameter object with
 * its arguments plus a few fixed values, wraps it in a RequestParams or PageRequestParams envelope
 * with a request token, and passes the envelope to one ApiService method built for
 * NetPathConstants.SERVER_URL. Most methods read the token from MyApplication when they run, then
 * go through the proxied service and applySchedulers, both inherited from Api. Login,
 * registration, verification-code, ID-check and password-reset calls send an empty token instead,
 * and several of them use the unproxied service. The only field here is the lazily created
 * instance returned by getInstance, so callers reach every endpoint through that one object.
 */
package appframe.network.retrofit;

import appframe.network.request.CommonPageParams;
import appframe.network.request.CommonParams;
import appframe.network.request.LoginParams;
import appframe.network.request.OffsetMedicalRequest;
import appframe.network.request.PageRequestParams;
import appframe.network.request.PayParams;
import appframe.network.request.QueryHospitalListParams;
import appframe.network.request.RealNameParams;
import appframe.network.request.RequestParams;
import appframe.network.request.SetNoPwdParams;
import appframe.network.request.SubscriptionRegisterParams;
import appframe.network.request.quyu.AppointmentParams;
import appframe.network.request.quyu.AppraiseItemParams;
import appframe.network.request.quyu.AppraiseParams;
import appframe.network.request.quyu.CommonPayParams;
import appframe.network.request.quyu.CommonReportParams;
import appframe.network.request.quyu.CommonUserActionParams;
import appframe.network.request.quyu.DepartmentParams;
import appframe.network.request.quyu.DoctorParams;
import appframe.network.request.quyu.MessageParams;
import appframe.network.request.quyu.QueryMessageListParams;
import appframe.network.request.quyu.ReadMessageParams;
import appframe.network.request.quyu.SocialCardManagerParams;
import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;
import appframe.network.update.UpdateChecker;
import appframe.utils.MobileManager;

import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.app.MyConstants;
import com.torrivio.eleccard.app.NetPathConstants;
import com.torrivio.eleccard.model.BRCommonBean;
import com.torrivio.eleccard.model.BRCommonBean2;
import com.torrivio.eleccard.model.ClaimUnemploymentScheduleBean;
import com.torrivio.eleccard.model.CommonBean;
import com.torrivio.eleccard.model.DepartNewScheduleInfoBean;
import com.torrivio.eleccard.model.DepartmentBean;
import com.torrivio.eleccard.model.DieaseBean;
import com.torrivio.eleccard.model.DieasePreBean;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.model.InsureRecordBean;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.MenuBean;
import com.torrivio.eleccard.model.OffsetMedicalComBean;
import com.torrivio.eleccard.model.OffsetMedicalPicBean;
import com.torrivio.eleccard.model.OffsetMedicalPicPreBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.model.PensionAccountBean;
import com.torrivio.eleccard.model.PersonalAccountBean;
import com.torrivio.eleccard.model.PharmacyBean;
import com.torrivio.eleccard.model.PicBean;
import com.torrivio.eleccard.model.ProfessionalTitleBean;
import com.torrivio.eleccard.model.RegisterRealTimeBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.SocialCardManagerBean;
import com.torrivio.eleccard.model.SocialConsumeRecordBean;
import com.torrivio.eleccard.model.SocialNumberBean;
import com.torrivio.eleccard.model.SocialPayRecordBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.model.TreatmentRecordBean;
import com.torrivio.eleccard.model.UserPic;
import com.torrivio.eleccard.model.databean.AppraiseDataBean;
import com.torrivio.eleccard.model.databean.CityInfoBean;
import com.torrivio.eleccard.model.databean.DayExpenseBean;
import com.torrivio.eleccard.model.databean.DepartmentCategory;
import com.torrivio.eleccard.model.databean.DepartmentDetailInfo;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DoctorDetailInfo;
import com.torrivio.eleccard.model.databean.DoctorInfoBean;
import com.torrivio.eleccard.model.databean.ECardBalanceBean;
import com.torrivio.eleccard.model.databean.HospitalAreaInfoBean;
import com.torrivio.eleccard.model.databean.HospitalFunctionBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.model.databean.HospitalizationDayExpense;
import com.torrivio.eleccard.model.databean.HospitalizationPayBean;
import com.torrivio.eleccard.model.databean.MessageConfigBean;
import com.torrivio.eleccard.model.databean.MessageItemBean;
import com.torrivio.eleccard.model.databean.MessageListBean;
import com.torrivio.eleccard.model.databean.NewsBean;
import com.torrivio.eleccard.model.databean.OrderChannelInfoBean;
import com.torrivio.eleccard.model.databean.OrderInfoBean;
import com.torrivio.eleccard.model.databean.OutpatientClinicNoBean;
import com.torrivio.eleccard.model.databean.OutpatientPayDetailBean;
import com.torrivio.eleccard.model.databean.OutpatientPayItemBean;
import com.torrivio.eleccard.model.databean.OutpatientPayRecordBean;
import com.torrivio.eleccard.model.databean.OutpatientPayRecordDetailBean;
import com.torrivio.eleccard.model.databean.OutpatientPayRecordDetailItemBean;
import com.torrivio.eleccard.model.databean.OutpatientSourceBean;
import com.torrivio.eleccard.model.databean.PatientCardInfoBean;
import com.torrivio.eleccard.model.databean.PatientInfoBean;
import com.torrivio.eleccard.model.databean.PatientPartBean;
import com.torrivio.eleccard.model.databean.PrepaidRecordBean;
import com.torrivio.eleccard.model.databean.ReportBean;
import com.torrivio.eleccard.model.databean.ReportDetailBean;
import com.torrivio.eleccard.model.databean.UserInfoBean;
import com.torrivio.eleccard.model.databean.VisitTimeBean;
import com.torrivio.eleccard.model.databean.WebsiteColumnBean;
import com.torrivio.eleccard.model.databean.WebsiteHospitalInfoBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBeanData;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificatePicBean;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public class ApiWrapper extends Api {

    /**
     * The single shared instance. It is created on the first getInstance call and never replaced.
     * It holds no per-request data, so one instance can serve every caller.
     */
    private static ApiWrapper mInstance;

    /**
     * Private, so instances come only from getInstance, which keeps this class to one instance.
     */
    private ApiWrapper() {
    }

    public static ApiWrapper getInstance() {
        // Locks on the class object on every call, not only the first. Two threads racing on the
        // first call therefore cannot both see null and build two instances. The cost is one
        // monitor enter on each lookup.
        synchronized (ApiWrapper.class) {
            if (mInstance == null) {
                mInstance = new ApiWrapper();
            }
            return mInstance;
        }

    }

    /**
     * Asks Api.getService for a service bound to the base URL in NetPathConstants.SERVER_URL.
     * Whether that service object is reused between calls is decided inside Api. Methods that call
     * this directly skip the wrapping done by getApiServiceProxy.
     */
    private ApiService prepareApiService() {
        return getService(NetPathConstants.SERVER_URL);
    }

    /**
     * Wraps the plain service from prepareApiService with Api.getProxy. Most endpoints below go
     * through this wrapped instance. The bind-card, bank-card, real-name, login, ID-check,
     * registration and updatePassword calls use the plain one instead.
     */
    private ApiService getApiServiceProxy() {
        return getProxy(prepareApiService());
    }

    /**
     * 取消挂号预约
     *
     * @param subscription_id 挂号id
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(String hospital_id, String subscription_id) {
        // Only subscription_id and hospital_id are filled in the shared
        // SubscriptionRegisterParams; register_id stays unset. This is how the body is told apart
        // from the register cancellation, which fills the other id.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.subscription_id = subscription_id;
        data.hospital_id = hospital_id;

        RequestParams postData = new RequestParams();
        // The token is read now, while the Observable is being built, and stored in postData. A
        // token that changes before subscription is not picked up; the request carries the value
        // read here.
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().cancelSubscription(postData));
    }

    /**
     * 取消挂号预约
     *
     * @param subscription_id 挂号id
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscriptionz(String hospital_id, String subscription_id) {
        // Builds the same body as cancelSubscription. The only difference is the service method,
        // cancelSubscriptionz, so choosing between the two methods chooses which backend route
        // gets the request.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.subscription_id = subscription_id;
        data.hospital_id = hospital_id;

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().cancelSubscriptionz(postData));
    }

    /**
     * 取消挂号
     *
     * @param register_id 挂号id
     * @param hospital_id 医院id
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(String hospital_id, String register_id) {
        // Same shape as the subscription cancel, but the id goes into register_id and
        // subscription_id is left unset. Argument order is hospital first, then register id, as in
        // the other cancel methods.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.register_id = register_id;
        data.hospital_id = hospital_id;

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().cancelRegister(postData));
    }

    /**
     * 取消挂号
     *
     * @param register_id 挂号id
     * @param hospital_id 医院id
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegisterz(String hospital_id, String register_id) {
        // Identical body to cancelRegister. Only the target differs: the request goes to
        // cancelRegisterz.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.register_id = register_id;
        data.hospital_id = hospital_id;

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().cancelRegisterz(postData));
    }

    /**
     * 登录状态查询
     */
    public Observable<MResponse<LoginInfoBean>> getRegisterStateInfo() {
        // Sends an empty CommonParams, so the only thing identifying the user is the token
        // captured here. The reply from getRegisterInfo is decoded as LoginInfoBean.
        CommonParams data = new CommonParams();

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().getRegisterInfo(postData));
    }

    /**
     * 查询当前账户
     */
    public Observable<MResponse<SocialNumberBean>> getSocialNumber() {
        // Sends an empty CommonParams to getSocialNumber. querySocialNumber hits the same endpoint
        // but fills eSocialNumber, so the two calls differ only in whether that key carries a
        // value.
        CommonParams data = new CommonParams();

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().getSocialNumber(postData));
    }

    /**
     * 查询待缴费信息
     */
    public Observable<MResponse<PayInfoBean>> getMedicare(String hospital_id, String biz_id, String esocialNumber, String data_src, String patient_id) {
        // The social number goes into the field spelled esocialNumber (lower-case s). That field
        // is separate from the eSocialNumber field used by querySocialNumber, and swapping them
        // would send the number under a different key. The other four arguments are copied
        // one-to-one.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        data.esocialNumber = esocialNumber;
        data.data_src = data_src;
        data.biz_id = biz_id;
        data.patient_id = patient_id;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().getMedicare(postData));
    }

    /**
     * 获取当前用户信息
     */
    public Observable<MResponse<SocialNumberBean>> querySocialNumber(String eSocialNumber) {
        // Same getSocialNumber endpoint as the no-argument method, with eSocialNumber added to the
        // otherwise empty body. The value is copied as given, null included.
        CommonParams data = new CommonParams();
        data.eSocialNumber = eSocialNumber;

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().getSocialNumber(postData));
    }

    /**
     * 查询当前账户
     */
    public Observable<MResponse<PayInfoBean>> queryPayInfo() {
        // Empty body sent to queryPayInfo. The reply type PayInfoBean is the same one getMedicare
        // returns, but this call carries no hospital or business id, only the token.
        CommonParams data = new CommonParams();

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryPayInfo(postData));
    }

    /**
     * 密码支付
     */
    public Observable<MResponse<PayResultBean>> payBySocialPwd(String hospitalId, String bizId, String eSocialCode,
                                                               String eSocialPassword, String validateType,
                                                               String accountPayStatus) {
        // The five required payment arguments are copied straight into PayParams, without checks
        // on length or format of the password.
        PayParams data = new PayParams();
        data.hospitalId = hospitalId;
        data.bizId = bizId;
        data.eSocialCode = eSocialCode;
        data.eSocialPassword = eSocialPassword;
        data.validateType = validateType;
        //账户支付状态非空时才传递
        if (!"".equals(accountPayStatus)) {
            data.accountPayStatus = accountPayStatus;
        }
        // The envelope carries the current token and goes through the proxy and applySchedulers,
        // like the other payment calls.
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().payBySocialPwd(postData));
    }

    /**
     * 同步登录设置密码
     */
    public Observable<MResponse<LoginInfoBean>> syncLogin(String mobile, String password, String validCode) {
        // deviceType is fixed to "ANDROID", and deviceToken is read from Constants.DEVICE_TOKEN
        // when this method runs, so a device token set afterwards is not included.
        LoginParams data = new LoginParams();
        data.mobile = mobile;
        data.password = password;
        data.deviceType = "ANDROID";
        data.deviceToken = Constants.DEVICE_TOKEN;
        data.validCode = validCode;

        RequestParams postData = new RequestParams();
        // The empty requestToken means this request does not depend on any stored session token.
        postData.requestToken = "";
        postData.requestData = data;

        // Unlike doLogin, which builds the same body, the service Observable is returned directly:
        // it is not passed through applySchedulers and not routed through the proxy. Whatever
        // applySchedulers would add is left to the caller.
        return prepareApiService().doLogin(postData);
    }

    /**
     * 登录
     */
    public Observable<MResponse<LoginInfoBean>> doLogin(String mobile, String password, String validCode) {
        // Same body as syncLogin: mobile, password, validCode, the fixed device type and
        // Constants.DEVICE_TOKEN read at call time.
        LoginParams data = new LoginParams();
        data.mobile = mobile;
        data.password = password;
        data.deviceType = "ANDROID";
        data.deviceToken = Constants.DEVICE_TOKEN;
        data.validCode = validCode;

        RequestParams postData = new RequestParams();
        postData.requestToken = "";
        postData.requestData = data;

        // Uses the plain service from prepareApiService rather than the proxy, but unlike
        // syncLogin it does pass through applySchedulers.
        return applySchedulers(prepareApiService().doLogin(postData));
    }

    /**
     * 获取验证码
     */
    public Observable<MResponse<Object>> getValidCode(String mobile, String type) {
        // type is passed through untouched and is not checked here. The request goes with an empty
        // token but, unlike doLogin, through the proxied service.
        CommonParams data = new CommonParams();
        data.mobile = mobile;
        data.type = type;

        RequestParams postData = new RequestParams();
        postData.requestToken = "";
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().getValidCode(postData));
    }

    /**
     * 实名校验 (手机号是否注册)
     */
    public Observable<MResponse<LoginInfoBean>> doRegistIDcard(String userName, String idCardNo) {
        // Only the name and the ID number are sent, with an empty token, to getAuthnameIDcard on
        // the plain service. The answer is decoded as LoginInfoBean, the same type login returns.
        CommonParams data = new CommonParams();
        data.userName = userName;
        data.idCardNo = idCardNo;

        RequestParams postData = new RequestParams();
        postData.requestToken = "";
        postData.requestData = data;

        return applySchedulers(prepareApiService().getAuthnameIDcard(postData));
    }

    /**
     * 注册
     */
    public Observable<MResponse<LoginInfoBean>> doRegist(String mobile, String validCode, String password,
                                                         String userName, String idCardNo) {
        // All five registration fields are copied into one CommonParams. Nothing is validated
        // here, so empty or null values reach the server unchanged.
        CommonParams data = new CommonParams();
        data.mobile = mobile;
        data.validCode = validCode;
        data.password = password;
        data.userName = userName;
        data.idCardNo = idCardNo;

        RequestParams postData = new RequestParams();
        postData.requestToken = "";
        postData.requestData = data;

        return applySchedulers(prepareApiService().doRegist(postData));
    }

    /**
     * 绑定社保卡
     */
    public Observable<MResponse<Object>> doBindCard(String socialCardNo, String socialPassword, String validCode) {
        // Uses LoginParams rather than CommonParams and fills only socialCardNo and
        // socialPassword. The request carries the current token and goes to the unproxied service.
        LoginParams data = new LoginParams();
        data.socialCardNo = socialCardNo;
        data.socialPassword = socialPassword;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(prepareApiService().doBindCard(postData));
    }

    /**
     * 获取银行卡验证码
     */
    public Observable<MResponse<CommonBean>> getBankValidCode(String bankCardNo, String name, String mobile) {
        // The bank card number, name and mobile are also carried in LoginParams. The reply is a
        // CommonBean from the unproxied service.
        LoginParams data = new LoginParams();
        data.bankCardNo = bankCardNo;
        data.name = name;
        data.mobile = mobile;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(prepareApiService().getBankValidCode(postData));
    }

    /**
     * 银行卡实名验证
     */
    public Observable<MResponse<UserPic>> doNameCertification(String bankCardNo, String validCode, String validMethod) {
        // validMethod is sent as given. Together with bankCardNo and validCode it goes in
        // RealNameParams to the plain service, and the reply is decoded as UserPic.
        RealNameParams data = new RealNameParams();
        data.bankCardNo = bankCardNo;
        data.validCode = validCode;
        data.validMethod = validMethod;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(prepareApiService().doNameCertification(postData));
    }

    /**
     * 获取社保卡人脸图片
     */
    public Observable<MResponse<UserPic>> getUserPic() {
        // Empty body through the proxy. The reply type UserPic is shared with doNameCertification.
        CommonParams data = new CommonParams();

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().getUserPic(postData));
    }

    /**
     * 变更用户手机号
     */
    public Observable<MResponse<Object>> updateMobile(String newPhone, String validateCode, String password) {
        // Watch the key names: the code goes in validateCode here, not in the validCode field used
        // by login and registration, and the new number goes in newPhone rather than mobile.
        CommonParams data = new CommonParams();
        data.validateCode = validateCode;
        data.newPhone = newPhone;
        data.password = password;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().updateMobile(postData));
    }

    /**
     * 提交密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public Observable<MResponse<Object>> updateSettingPassword(String oldPassword, String newPassword) {
        // The old and new passwords are copied as given into CommonParams, with the current token,
        // and sent through the proxy.
        CommonParams data = new CommonParams();
        data.oldPassword = oldPassword;
        data.newPassword = newPassword;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().updateSettingPassword(postData));
    }

    /**
     * 退出登录
     */
    public Observable<MResponse<Object>> loginOut(String mobile) {
        // The body sends Constants.DEVICE_TOKEN with the mobile number, the same device token that
        // login sends. The session token is read at call time, so build this request before
        // clearing the stored token; otherwise it carries whatever getToken returns afterwards.
        CommonParams data = new CommonParams();
        data.mobile = mobile;
        data.deviceToken = Constants.DEVICE_TOKEN;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().loginOut(postData));
    }

    /**
     * 个人账户余额查询
     */
    public Observable<MResponse<PensionAccountBean>> queryPensionAccount() {
        // Empty body; the account is identified only by the token.
        CommonParams data = new CommonParams();
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryPensionAccount(postData));
    }

    /**
     * 参保信息查询
     */
    public Observable<MResponse<PersonalAccountBean>> queryPersonalAccount() {
        // Same empty-body pattern as queryPensionAccount, but sent to queryPersonalAccount and
        // decoded as PersonalAccountBean.
        CommonParams data = new CommonParams();
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryPersonalAccount(postData));
    }


    /**
     * 就医享用清单
     */
    public Observable<MResponse<InsureRecordBean>> queryInsureRecord(String pageNum, String pageSize, String type) {
        // Paging values are strings passed through unchecked. The wrapper neither adds one nor
        // clamps them, so the caller's numbering is what the server sees. type is sent alongside
        // them.
        CommonParams data = new CommonParams();
        data.pageNum = pageNum;
        data.pageSize = pageSize;
        data.type = type;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryInsureRecord(postData));
    }

    /**
     * 待遇领取清单
     */
    public Observable<MResponse<InsureRecordBean>> queryIncrementRecord(String pageNum, String pageSize, String type) {
        // Same three keys and the same InsureRecordBean reply type as queryInsureRecord; only the
        // endpoint, queryIncrementRecord, differs.
        CommonParams data = new CommonParams();
        data.pageNum = pageNum;
        data.pageSize = pageSize;
        data.type = type;

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryIncrementRecord(postData));
    }

    /**
     * 就诊记录
     */
    public Observable<MResponse<TreatmentRecordBean>> getTreatmentRecord(String pageNum, String pageSize, String type) {
        // Same paging shape again, sent to getTreatmentRecord and decoded as TreatmentRecordBean.
        CommonParams data = new CommonParams();
        data.pageNum = pageNum;
        data.pageSize = pageSize;
        data.type = type;

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().getTreatmentRecord(postData));
    }

    /**
     * 实时挂号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscriptionRealTime(RegisterRealTimeBean param) {
        // The caller's RegisterRealTimeBean is placed in a typed RequestParams as the body, with
        // no extra fields added. Anything the caller leaves empty is sent empty.
        RequestParams<RegisterRealTimeBean> postData = new RequestParams<>();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = param;

        return applySchedulers(getApiServiceProxy().addSubscriptionRealTime(postData));
    }

    /**
     * 复诊实时挂号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscriptionz(RegisterRealTimeBean param) {
        // Identical wrapping to addSubscriptionRealTime; only the service method,
        // addSubscriptionz, differs.
        RequestParams<RegisterRealTimeBean> postData = new RequestParams<>();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = param;

        return applySchedulers(getApiServiceProxy().addSubscriptionz(postData));
    }

    /**
     * 实时挂号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegisterRealTime(RegisterRealTimeBean param) {
        // Same body type as the subscription variants, but routed to addRegisterRealTime.
        RequestParams<RegisterRealTimeBean> postData = new RequestParams<>();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = param;

        return applySchedulers(getApiServiceProxy().addRegisterRealTime(postData));
    }

    /**
     * 实时复诊挂号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(RegisterRealTimeBean param) {
        // Same wrapping once more, sent to addRegister.
        RequestParams<RegisterRealTimeBean> postData = new RequestParams<>();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = param;

        return applySchedulers(getApiServiceProxy().addRegister(postData));
    }

    /**
     * 查询医院列表
     */
    public Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryHospitalList(String county, String hospital_name) {
        QueryHospitalListParams data = new QueryHospitalListParams();
        // p_hospital_id and app_version are fixed strings here. queryNoMedCardHospital reads the
        // version from UpdateChecker instead, so once the build version is not "1.0" the two calls
        // report different versions.
        data.p_hospital_id = "yzrsqyyltadmin";
        data.app_version = "1.0";
        data.county = county;
        data.hospital_name = hospital_name;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryHospitalList(postData));
    }

    /**
     * 社保账户支付流水
     */
    public Observable<MResponse<SocialPayRecordBean>> queryYBZHMX(int pageNum) {
        // pageNum is turned into a string by concatenation, so 3 becomes "3". The page size is
        // fixed to "10".
        CommonPageParams data = new CommonPageParams();
        data.pageNum = pageNum + "";
        data.pageSize = "10";
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryYBZHMX(postData));
    }

    /**
     * 社保账户消费记录
     */
    public Observable<MResponse<SocialConsumeRecordBean>> queryYbzhXfjl(int pageNum, int pageSize) {
        // Same conversion: pageNum 2 becomes "2", and the page size sent is the literal "10".
        CommonPageParams data = new CommonPageParams();
        data.pageNum = pageNum + "";
        data.pageSize = "10";
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().queryYbzhXfjl(postData));
    }

    /**
     * 重置密码
     */
    public Observable<MResponse<Object>> resetPwd(String mobile, String validCode, String password) {
        // Sent with an empty token through the proxied service. The body carries mobile, validCode
        // and the new password.
        CommonParams data = new CommonParams();
        data.mobile = mobile;
        data.validCode = validCode;
        data.password = password;

        RequestParams postData = new RequestParams();
        postData.requestToken = "";
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().resetPwd(postData));
    }

    /**
     * 修改电子健康卡密码
     */
    public Observable<MResponse<BRCommonBean>> modifyECardPwd(String originalPassword, String eSocialPassword) {
        // The old password goes in originalPassword and the new one in eSocialPassword. The same
        // eSocialPassword key carries the current card password in setNoPwd and sbkMobileChange.
        CommonParams data = new CommonParams();
        data.originalPassword = originalPassword;
        data.eSocialPassword = eSocialPassword;

        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().modifyECardPwd(postData));
    }

    /**
     * 设置缴费模式
     */
    public Observable<MResponse<BRCommonBean>> setNoPwd(String microPayMode, String microPayLimit, String eSocialPassword) {
        // Mode, limit and card password are all strings, and microPayLimit gets no range check.
        // qryNoPwd reads them back in the same SetNoPwdParams shape.
        SetNoPwdParams data = new SetNoPwdParams();
        data.microPayLimit = microPayLimit;
        data.microPayMode = microPayMode;
        data.eSocialPassword = eSocialPassword;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().setNoPwd(postData));
    }


    /**
     * 查询缴费模式
     */
    public Observable<MResponse<SetNoPwdParams>> qryNoPwd() {
        // The reply is decoded into SetNoPwdParams, the class setNoPwd sends, so a field added
        // there appears in both the request and the reply.
        CommonParams data = new CommonParams();
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().qryNoPwd(postData));
    }


    /**
     * 社保卡预留手机号查询
     */
    public Observable<MResponse<CommonParams>> sbkMobileQuery() {
        // Empty body. The reply reuses CommonParams as its data type.
        CommonParams data = new CommonParams();
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().sbkMobileQuery(postData));
    }


    /**
     * 社保卡预留手机号变更
     */
    public Observable<MResponse<BRCommonBean>> sbkMobileChange(String mobile, String eSocialPassword, String validCode) {
        // The new mobile, its verification code and the card password travel together in one
        // request.
        CommonParams data = new CommonParams();
        data.mobile = mobile;
        data.validCode = validCode;
        data.eSocialPassword = eSocialPassword;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().sbkMobileChange(postData));
    }

    /**
     * 社保卡临时挂失
     */
    public Observable<MResponse<BRCommonBean>> sbkTemporaryLoss() {
        // Empty body; the card is identified only by the token.
        CommonParams data = new CommonParams();
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().sbkTemporaryLoss(postData));
    }


    /**
     * 社保卡状态查询
     */
    public Observable<MResponse<SocialCardManagerBean>> sbkStatusQuery() {
        // A bare Object is the body, so the request data has no fields of its own. The reply is a
        // SocialCardManagerBean, the same type lockESocialCard returns.
        Object data = new Object();
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().sbkStatusQuery(postData));
    }


    /**
     * 锁定/解锁电子社保卡
     */
    public Observable<MResponse<SocialCardManagerBean>> lockESocialCard(String lock) {
        // Locking and unlocking share this one call. The lock string decides which, and it is sent
        // without any check here.
        SocialCardManagerParams data = new SocialCardManagerParams();
        data.lock = lock;
        RequestParams postData = new RequestParams();
        postData.requestToken = MyApplication.getInstance().getToken();
        postData.requestData = data;

        return applySchedulers(getApiServiceProxy().lockESocialCard(postData));
    }

    /**
     * 查询挂号预约列表
     */
    public Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterList(String hospital_id, String doctor_code, String patient_id, String hospital_area_id, String dept_code, String start_date, String end_date) {
        // All seven filters are copied one-to-one, null included, so the server alone decides how
        // a missing filter affects the list.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.hospital_id = hospital_id;
        data.doctor_code = doctor_code;
        data.hospital_area_id = hospital_area_id;
        data.dept_code = dept_code;
        data.start_date = start_date;
        data.end_date = end_date;
        data.patient_id = patient_id;
        // A plain RequestParams is used here, so no paging fields go with the filters.
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryRegister(post));
    }

    /**
     * 查询挂号预约详情
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegisterList(String id, String type) {
        // This overload of queryRegisterList takes two strings; Java picks it by argument count.
        // It returns a single record from queryRegisterz1 rather than a list, with the lookup key
        // in id and the kind in type.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.id = id;
        data.type = type;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryRegisterz1(post));
    }

    /**
     * 查询挂号预约列表
     */
    public Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterListz(String hospital_id, String doctor_code, String patient_id, String hospital_area_id, String dept_code, String start_date, String end_date) {
        // Same seven filters as queryRegisterList; only the endpoint, queryRegisterz, differs.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.hospital_id = hospital_id;
        data.doctor_code = doctor_code;
        data.hospital_area_id = hospital_area_id;
        data.dept_code = dept_code;
        data.start_date = start_date;
        data.end_date = end_date;
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryRegisterz(post));
    }


    /**
     * 修改密码
     */
    public Observable<MResponse<Object>> updatePassword(String userId, String oldPassword, String newPassword) {
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = "";
        post.requestData = data;
        return applySchedulers(prepareApiService().updatePassword(post));
    }

    /**
     * 查询医院功能列表
     */
    public Observable<MResponse<CommonListResponse<HospitalFunctionBean>>> queryHospitalFunctionList(String hospital_id) {
        // Only hospital_id is sent; the reply arrives wrapped in CommonListResponse.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryHospitalFunction(post));
    }

    /**
     * 查询城市
     */
    public Observable<MResponse<CommonListResponse<CityInfoBean>>> queryCityList() {
        // city_code is a fixed value rather than a parameter, so every call sends the same code.
        QueryHospitalListParams data = new QueryHospitalListParams();
        data.city_code = "321000";
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryCityList(post));
    }

    /**
     * 查询科室列表
     *
     * @param hospital_id
     * @param hospital_area_id
     */
    public Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(String hospital_id, String hospital_area_id, String department_name) {
        // department_name is sent with the two ids. A null name and a filled name go to the same
        // endpoint, and any filtering is left to the server.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        data.hospital_area_id = hospital_area_id;
        data.department_name = department_name;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryDepartmentList(post));
    }

    /**
     * 查询科室列表
     *
     * @param hospital_id
     * @param hospital_area_id
     */
    public Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryAllDepartment(String hospital_id, String hospital_area_id, String department_name) {
        // Same three keys as queryDepartmentList; only the service method, queryAllDepartment,
        // differs.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        data.hospital_area_id = hospital_area_id;
        data.department_name = department_name;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryAllDepartment(post));
    }

    /**
     * 院区排班时间段查询
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(String hospital_id, String hospital_area_id, String department_id, String start, String end, String subType) {
        // start and end are passed as strings without checking their order or format.
        AppointmentParams data = new AppointmentParams();
        data.hospital_id = hospital_id;
        data.hospital_area_id = hospital_area_id;
        data.department_id = department_id;
        data.start = start;
        data.end = end;
        data.subType = subType;
        // PageRequestParams with pageNumber set to 1 and pageSize left at its default, so this
        // request always asks for the first page.
        PageRequestParams post = new PageRequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        post.pageNumber = 1;
        return applySchedulers(getApiServiceProxy().queryScheduleByPeriod(post));
    }

    /**
     * 复诊院区排班时间段查询
     */
    public Observable<MResponse<ZDepartmentScheduleInFoBean>> queryScheduleByPeriodZ(String hospital_id, String hospital_area_id, String department_id, String start, String end, String subType) {
        // Same body and page settings as queryScheduleByPeriod. It differs in the endpoint and in
        // decoding the reply as ZDepartmentScheduleInFoBean.
        AppointmentParams data = new AppointmentParams();
        data.hospital_id = hospital_id;
        data.hospital_area_id = hospital_area_id;
        data.department_id = department_id;
        data.start = start;
        data.end = end;
        data.subType = subType;
        PageRequestParams post = new PageRequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        post.pageNumber = 1;
        return applySchedulers(getApiServiceProxy().queryScheduleByPeriodZ(post));
    }


    /**
     * 查询当日或接下来某天排班
     *
     * @param hospital_id
     * @param department_id
     * @param doctor_id
     * @param clinic_date
     * @param type
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByDay(String hospital_id, String department_id, String doctor_id, String clinic_date, String type, String schedule_id) {
        // search_condition is set to null explicitly, so this call never carries a search term;
        // fuyouqueryScheduleByDay is the variant that takes one.
        AppointmentParams data = new AppointmentParams();
        data.hospital_id = hospital_id;
        data.schedule_id = schedule_id;
        data.department_id = department_id;
        data.clinic_date = clinic_date;
        data.doctor_id = doctor_id;
        data.search_condition = null;
        data.type = type;
        PageRequestParams post = new PageRequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        post.pageNumber = 1;
        return applySchedulers(getApiServiceProxy().queryScheduleByDay(post));
    }

    /**
     * 查询当日或接下来某天排班
     *
     * @param department_id
     * @param clinic_date
     * @param doctor_id
     * @param search_condition
     * @param type
     */
    public Observable<MResponse<DepartNewScheduleInfoBean>> fuyouqueryScheduleByDay(String department_id, String clinic_date, String doctor_id, String search_condition, String type) {
        AppointmentParams data = new AppointmentParams();
        // hospital_id is a fixed string here instead of a parameter.
        data.hospital_id = "yzdxfsyyadmin";
        data.department_id = department_id;
        data.clinic_date = clinic_date;
        data.doctor_id = doctor_id;
        // doctor_id is also copied into doctor_code, so whichever key the server reads gets the
        // same value.
        data.doctor_code = doctor_id;
        data.search_condition = search_condition;
        data.type = type;
        PageRequestParams post = new PageRequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        post.pageNumber = 1;
        // Unlike the other schedule calls, this one also sets pageSize, to
        // MyConstants.COMMON_PAGE_SIZE, while pageNumber stays 1.
        post.pageSize = MyConstants.COMMON_PAGE_SIZE;
        return applySchedulers(getApiServiceProxy().fuyouqueryScheduleByDay(post));
    }

    /**
     * 查询就诊时间段
     *
     * @param hospital_id
     * @param doctor_code
     * @param doctor_id
     */
    public Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(String hospital_id, String clinic_date, String doctor_code, String doctor_id,
                                                                                   String clinic_time, String department_id, String resource_id) {
        // Seven values are copied one-to-one into AppointmentParams. A plain RequestParams wraps
        // them, so no paging fields are sent.
        AppointmentParams data = new AppointmentParams();
        data.hospital_id = hospital_id;
        data.clinic_time = clinic_time;
        data.clinic_date = clinic_date;
        data.doctor_code = doctor_code;
        data.department_id = department_id;
        data.resource_id = resource_id;
        data.doctor_id = doctor_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryVisitTime(post));
    }

    /**
     * 门诊住院每日费用查询
     *
     * @param hospital_id
     * @param fee_date
     */
    public Observable<MResponse<CommonListResponse<DayExpenseBean>>> queryOneDay(String hospital_id, String fee_date, String patient_id) {
        // fee_date is passed as a string with no format check, alongside the hospital and patient
        // ids.
        CommonUserActionParams data = new CommonUserActionParams();
        data.hospital_id = hospital_id;
        data.fee_date = fee_date;
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryOneDay(post));
    }

    /**
     * 住院预交金记录查询
     *
     * @param hospital_id
     */
    public Observable<MResponse<PrepaidRecordBean>> qryPrepaidRecord(String hospital_id, String payment_serial_num, String patient_id) {
        // The body is CommonUserActionParams with the hospital and patient ids. queryPrepaidRecord
        // is a separate call that uses CommonPayParams and a different endpoint.
        CommonUserActionParams data = new CommonUserActionParams();
        data.hospital_id = hospital_id;
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().qryPrepaidRecord(post));
    }

    /**
     * 报告列表查询
     *
     * @param hospital_id
     * @param report_scope
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> qryReportList(String hospital_id, String report_scope, String patient_id) {
        // report_scope is passed through as given, with the hospital and patient ids.
        CommonReportParams data = new CommonReportParams();
        data.hospital_id = hospital_id;
        data.patient_id = patient_id;
        data.report_scope = report_scope;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().qryReportList(post));
    }


    /**
     * 门诊缴费当日就诊记录查询
     *
     * @param hospital_id
     * @param patient_id
     */
    public Observable<MResponse<CommonListResponse<OutpatientClinicNoBean>>> qryClinicNoList(String hospital_id, String patient_id) {
        // Shares its reply type with queryClinicNoList, which sends the same two keys in
        // CommonPayParams to a different endpoint.
        CommonReportParams data = new CommonReportParams();
        data.hospital_id = hospital_id;
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().qryClinicNoList(post));
    }


    /**
     * 门诊缴费记录查询
     *
     * @param hospital_id
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayItemBean>>> qryOutpatientPayRecords(String hospital_id, String clinic_no, String clinic_date, String patient_id) {
        // clinic_no and clinic_date are copied without checks, along with the hospital and patient
        // ids.
        CommonReportParams data = new CommonReportParams();
        data.hospital_id = hospital_id;
        data.patient_id = patient_id;
        data.clinic_no = clinic_no;
        data.clinic_date = clinic_date;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().qryOutpatientPayRecords(post));
    }

    /**
     * 报告详情查询
     *
     * @param hospital_id
     * @param report_type
     * @param report_id
     */
    public Observable<MResponse<ReportDetailBean>> qryReportDetail(String hospital_id, String real_name, String report_type, String report_id, String patient_id, String report_name) {
        // Sends six keys, including real_name and report_name. queryReportDetail is the shorter
        // variant without those two, on another endpoint.
        CommonReportParams data = new CommonReportParams();
        data.hospital_id = hospital_id;
        data.patient_id = patient_id;
        data.real_name = real_name;
        data.report_type = report_type;
        data.report_id = report_id;
        data.report_name = report_name;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().qryReportDetail(post));
    }

    /**
     * 查询用户基本信息
     */
    public Observable<MResponse<UserInfoBean>> queryUserInfo() {
        // Empty body; the user is taken from the token.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryUserInfo(post));
    }

    /**
     * 修改用户基本信息
     */
    public Observable<MResponse<Object>> modifyUserInfo(UserInfoBean userInfo) {
        // Sends the object returned by copyWithoutHeadPic rather than userInfo itself; head
        // pictures go through changeHeadPic instead. A null userInfo throws NullPointerException
        // here, before any request is built.
        UserInfoBean data = userInfo.copyWithoutHeadPic();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().modifyUserInfo(post));
    }

    /**
     * 更换头像
     */
    public Observable<MResponse<Object>> changeHeadPic(String fileContent, String fileExtName) {
        // fileContent travels inside the body as a string, together with its extension, and no
        // size limit is applied here.
        CommonUserActionParams data = new CommonUserActionParams();
        data.fileContent = fileContent;
        data.fileExtName = fileExtName;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().changeHeadPic(post));
    }


    /**
     * 查询就诊人列表
     */
    public Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList() {
        // Empty body; the list of patients depends only on the token.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryPatientList(post));
    }

    /**
     * 设置默认就诊人
     *
     * @param patient_id
     * @param is_default
     */
    public Observable<MResponse<Object>> updateDefaultPatient(String patient_id, boolean is_default) {
        // is_default is a Java boolean, unlike most flags in this class, which are strings.
        CommonUserActionParams data = new CommonUserActionParams();
        data.patient_id = patient_id;
        data.is_default = is_default;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().updateDefaultPatient(post));
    }

    /**
     * 查询就诊人诊疗卡列表
     *
     * @param patient_id
     */
    public Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(String patient_id) {
        // Only patient_id is sent.
        CommonUserActionParams data = new CommonUserActionParams();
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryPatientCardList(post));
    }

    /**
     * 添加诊疗卡
     *
     * @param patient_id
     * @param hospital_id
     * @param receiveno
     */
    public Observable<MResponse<Object>> addPatientCard(String patient_id, String hospital_id, String receiveno) {
        // The receiveno argument is stored in the patient_card field. deletePatientCard uses that
        // same key for the card it removes.
        CommonUserActionParams data = new CommonUserActionParams();
        data.patient_id = patient_id;
        data.hospital_id = hospital_id;
        data.patient_card = receiveno;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().addPatientCard(post));
    }

    /**
     * 删除诊疗卡
     *
     * @param patient_id
     * @param hospital_id
     * @param patient_card
     */
    public Observable<MResponse<Object>> deletePatientCard(String patient_id, String hospital_id, String patient_card) {
        // Same three keys as addPatientCard, so a card is named by patient, hospital and card
        // number.
        CommonUserActionParams data = new CommonUserActionParams();
        data.patient_id = patient_id;
        data.hospital_id = hospital_id;
        data.patient_card = patient_card;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().deletePatientCard(post));
    }

    /**
     * 修改就诊人信息
     *
     * @param paras
     */
    public Observable<MResponse<Object>> updatePatientInfo(CommonUserActionParams paras) {
        // The caller's CommonUserActionParams is sent unchanged, so it has to hold every key the
        // update needs before this is called.
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = paras;
        return applySchedulers(getApiServiceProxy().updatePatientInfo(post));
    }

    /**
     * 删除就诊人
     */
    public Observable<MResponse<Object>> deletePatient(String patient_id) {
        // Only patient_id is sent.
        CommonUserActionParams data = new CommonUserActionParams();
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().deletePatient(post));
    }

    /**
     * 查询报告单列表
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(String hospital_id, String patient_id, String patient_card, String report_scope) {
        // Adds patient_card to the filters that qryReportList sends, and goes to queryReportList.
        CommonReportParams data = new CommonReportParams();
        data.hospital_id = hospital_id;
        data.patient_card = patient_card;
        data.patient_id = patient_id;
        data.report_scope = report_scope;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryReportList(post));
    }

    /**
     * 查询报告单详情
     */
    public Observable<MResponse<ReportDetailBean>> queryReportDetail(String hospital_id, String patient_id, String report_type, String report_id) {
        // report_type and report_id are sent with the hospital and patient ids.
        CommonReportParams data = new CommonReportParams();
        data.hospital_id = hospital_id;
        data.report_type = report_type;
        data.report_id = report_id;
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryReportDetail(post));
    }

    /**
     * 门诊缴费记录查询
     */
    public Observable<MResponse<OutpatientPayRecordBean>> queryOutpatientPayRecord(String hospital_id, String patient_id, String clinic_no) {
        // Returns one OutpatientPayRecordBean rather than a list.
        CommonPayParams data = new CommonPayParams();
        data.patient_id = patient_id;
        data.hospital_id = hospital_id;
        data.clinic_no = clinic_no;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryOutpatientPayRecord(post));
    }


    /**
     * 门诊缴费详情查询
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(String hospital_id, String his_id, String patient_id) {
        // his_id is sent with the patient and hospital ids, and the reply is a list of detail
        // items.
        CommonPayParams data = new CommonPayParams();
        data.his_id = his_id;
        data.patient_id = patient_id;
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryOutpatientFeeDetail(post));
    }

    /**
     * 住院预交金记录查询
     */
    public Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(String hospital_id, String patient_id, String serial_number) {
        CommonPayParams data = new CommonPayParams();
        data.patient_id = patient_id;
        data.serial_number = serial_number;
        data.hospital_id = hospital_id;
        // real_name is set to the empty string explicitly, rather than left at the field's
        // default.
        data.real_name = "";
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryPrepaidRecord(post));
    }

    /**
     * 住院每日费用记录查询
     */
    public Observable<MResponse<HospitalizationDayExpense>> queryPrepaidDayExpense(String hospital_id, String patient_id, String serial_number, String fee_date) {
        // Goes to the queryDayExpense endpoint, with fee_date and serial_number copied as given.
        CommonPayParams data = new CommonPayParams();
        data.patient_id = patient_id;
        data.fee_date = fee_date;
        data.serial_number = serial_number;
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryDayExpense(post));
    }

    /**
     * 创建订单
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patient_id, String totle_amt, String data_src, String biz_id, String real_name, String idcard, String param
            , String hospital_id) {
        // totle_amt is a string and is not parsed or checked here.
        CommonPayParams data = new CommonPayParams();
        data.patient_id = patient_id;
        data.hospital_id = hospital_id;
        data.totle_amt = totle_amt;
        data.data_src = data_src;
        data.biz_id = biz_id;
        // biz_id is written to both biz_id and visit_id, so the two keys always match.
        data.visit_id = biz_id;
        data.real_name = real_name;
        data.id_card = idcard;
        data.param = param;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().createOrder(post));
    }

    /**
     * 创建订单
     */
    public Observable<MResponse<OrderInfoBean>> createOrderTrail(String patient_id, String totle_amt, String data_src, String biz_id, String extend_json, String clinic_no, String param
            , String hospital_id) {
        // Same createOrder endpoint as createOrder, but this body carries extend_json and
        // clinic_no instead of real_name and id_card.
        CommonPayParams data = new CommonPayParams();
        data.patient_id = patient_id;
        data.hospital_id = hospital_id;
        data.totle_amt = totle_amt;
        data.data_src = data_src;
        data.biz_id = biz_id;
        // visit_id again mirrors biz_id.
        data.visit_id = biz_id;
        data.extend_json = extend_json;
        data.clinic_no = clinic_no;
        data.param = param;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().createOrder(post));
    }

    /**
     * 选择支付渠道
     */
    public Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(String id, String trade_no, String order_amount, String pay_type, String hospital_id) {
        // The order is identified by id and trade_no. order_amount is a string sent as given, and
        // pay_type is not checked here.
        CommonPayParams data = new CommonPayParams();
        data.hospital_id = hospital_id;
        data.id = id;
        data.trade_no = trade_no;
        data.order_amount = order_amount;
        data.pay_type = pay_type;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().selectPayChannel(post));
    }

    /**
     * 查询订单状态
     */
    public Observable<MResponse<OrderInfoBean>> queryOrderStatus(String hospital_id, String trade_no) {
        // The reply is an OrderInfoBean, the same type createOrder returns, looked up by trade_no
        // and hospital_id.
        CommonPayParams data = new CommonPayParams();
        data.hospital_id = hospital_id;
        data.trade_no = trade_no;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryOrderStatus(post));
    }

    /**
     * 查询已缴费订单列表
     */
    public Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(String hospital_id, String qry_type, String patient_id, String trade_no) {
        // qry_type and trade_no are passed through as given with the hospital and patient ids.
        CommonPayParams data = new CommonPayParams();
        data.hospital_id = hospital_id;
        data.trade_no = trade_no;
        data.qry_type = qry_type;
        data.patient_id = patient_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryPaidOrder(post));
    }

    /**
     * 查询已缴费订单详情列表
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayDetailBean>>> qryOutpatientPaidDetails(String hospital_id, String qry_type, String patient_id, String trade_no, String his_id) {
        // Same keys as queryPaidOrder plus his_id, sent to qryOutpatientPaidDetails.
        CommonPayParams data = new CommonPayParams();
        data.hospital_id = hospital_id;
        data.trade_no = trade_no;
        data.qry_type = qry_type;
        data.patient_id = patient_id;
        data.his_id = his_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().qryOutpatientPaidDetails(post));
    }

    /**
     * 查询门诊就诊序号列表
     */
    public Observable<MResponse<CommonListResponse<OutpatientClinicNoBean>>> queryClinicNoList(String hospital_id, String patient_id) {
        // The CommonPayParams counterpart of qryClinicNoList, with the same two keys.
        CommonPayParams data = new CommonPayParams();
        data.patient_id = patient_id;
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryClinicNoList(post));
    }

    /**
     * 查询已缴费订单详情
     */
    public Observable<MResponse<OutpatientPayRecordDetailBean>> queryPaidOrderDetail(String hospital_id, String his_id, String patient_id, String trade_no, String real_name, String id_card) {
        // real_name and id_card travel with the order keys in the same body.
        CommonPayParams data = new CommonPayParams();
        data.hospital_id = hospital_id;
        data.trade_no = trade_no;
        data.patient_id = patient_id;
        data.his_id = his_id;
        data.real_name = real_name;
        data.id_card = id_card;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryPaidOrderDetail(post));
    }

    /**
     * 科室详情
     *
     * @param department_id
     */
    public Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(String department_id) {
        // Only department_id is sent; no hospital id goes with it.
        DepartmentParams data = new DepartmentParams();
        data.department_id = department_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getDepartmentInfo(post));
    }

    /**
     * 查询医生列表
     *
     * @param hospital_id
     * @param department_id
     * @param search_condition
     */
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(String hospital_id, String department_id, String search_condition) {
        // search_condition is passed as given. queryFamousDoctorList sends the same three keys to
        // another endpoint.
        DepartmentParams data = new DepartmentParams();
        data.hospital_id = hospital_id;
        data.department_id = department_id;
        data.search_condition = search_condition;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getDoctorList(post));
    }

    /**
     * 医生详情
     */
    public Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(String doctor_id) {
        // Only doctor_id is sent.
        DoctorParams data = new DoctorParams();
        data.doctor_id = doctor_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getDoctorInfo(post));
    }

    /**
     * 预约挂号
     *
     * @param hospital_id
     * @param patient_id
     * @param schedule_id
     * @param registration_type
     * @param visit_time
     * @param source_no
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(String hospital_id, String patient_id, String schedule_id,
                                                                               String registration_type, String visit_time, String source_no) {
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.patient_id = patient_id;
        data.schedule_id = schedule_id;
        data.registration_type = registration_type;
        data.hospital_id = hospital_id;
        data.visit_time = visit_time;
        data.source_no = source_no;
        // data_from is the fixed string "2" for every call of this method, whatever the caller
        // passes.
        data.data_from = "2";

        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().addSubscription(post));
    }

    /**
     * 查询预约详情
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(String hospital_id, String type, String subscription_id) {
        // subscription_id goes into the generic id key, paired with type, the same keys the
        // two-string queryRegisterList uses.
        SubscriptionRegisterParams data = new SubscriptionRegisterParams();
        data.id = subscription_id;
        data.type = type;
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryRegSubDetail(post));
    }

    /**
     * 查询页面
     */
    public Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(String hospital_id) {
        // Only hospital_id is sent.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryWebsiteColumnList(post));
    }

    /**
     * 医院信息(官方网站)
     */
    public Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo() {
        // Empty body; no hospital id is included.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryWebsiteHospitalInfo(post));
    }

    /**
     * 查询网站简介
     */
    public Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(String app_version) {
        CommonParams data = new CommonParams();
        // A PageRequestParams fixed at page 1 wraps an empty CommonParams.
        PageRequestParams post = new PageRequestParams();
        post.pageNumber = 1;
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryWebsiteNews(post));
    }

    /**
     * 意见反馈
     */
    public Observable<MResponse<Object>> addSuggest(String remark) {
        // remark is sent with no length limit applied here.
        CommonParams data = new CommonParams();
        data.remark = remark;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().addSuggest(post));
    }

    /**
     * 查询评价模板
     *
     * @param seat_code
     * @param hospital_id
     */
    public Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(String seat_code, String hospital_id) {
        // Sends seat_code and hospital_id.
        CommonParams data = new CommonParams();
        data.seat_code = seat_code;
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getAppraiseTemplates(post));
    }

    /**
     * 提交评价
     *
     * @param id
     */
    public Observable<MResponse<Object>> addAppraise(String id, List<AppraiseItemParams> list) {
        // id goes into register_id. The list is set as given, so an empty list is sent empty and a
        // null list as null.
        AppraiseParams data = new AppraiseParams();
        data.register_id = id;
        data.list = list;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;

        return applySchedulers(getApiServiceProxy().addAppraise(post));
    }

    /**
     * 查询电子卡余额
     */
    public Observable<MResponse<ECardBalanceBean>> queryECardBalance(String hospital_id, PatientInfoBean patientInfoBean) {
        // Four fields are read from the PatientInfoBean at call time. A null bean throws
        // NullPointerException before the request is built.
        CommonUserActionParams data = new CommonUserActionParams();
        data.hospital_id = hospital_id;
        data.patient_id = patientInfoBean.patient_id;
        data.real_name = patientInfoBean.real_name;
        data.id_card = patientInfoBean.id_card;
        data.phone = patientInfoBean.phone;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryEcardBalance(post));
    }

    /**
     * 查询时间段机器
     *
     * @param hospital_id
     * @param data_src
     */
    public Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(String hospital_id, String data_src) {
        // data_src is passed through as given.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        data.data_src = data_src;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getPartList(post));
    }

    /**
     * 查询门诊号源
     */
    public Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(String hospital_id, String order_id, String page) {
        // page is stored as a string in CommonParams.pageNumber, not in the envelope's paging
        // fields.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        data.order_id = order_id;
        data.pageNumber = page;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryOutpatientSource(post));
    }

    /**
     * 查询消息分组列表
     */
    public Observable<MResponse<CommonListResponse<MessageItemBean>>> queryMessageGroup() {
        CommonParams data = new CommonParams();
        // Uses PageRequestParams without setting paging, so the envelope's own default values are
        // sent.
        PageRequestParams post = new PageRequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryMessageGroup(post));
    }

    /**
     * 查询消息列表
     */
    public Observable<MResponse<MessageListBean>> queryMessageList(int pageNumber, int pageSize, String message_type, String status) {
        // message_type goes in mess_type and status in is_group, as strings.
        QueryMessageListParams data = new QueryMessageListParams();
        data.pageNumber = pageNumber;
        data.pageSize = pageSize;
        data.mess_type = message_type;
        data.is_group = status;
        //is_group: true:消息分组，false:消息列表。
        PageRequestParams post = new PageRequestParams();
        // Paging is set twice, in QueryMessageListParams and in the PageRequestParams envelope, so
        // both levels carry the same numbers; page 2 with size 20 appears in each.
        post.pageNumber = pageNumber;
        post.pageSize = pageSize;
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryMessageList(post));
    }


    /**
     * 阅读消息
     */
    public Observable<MResponse<Object>> readMessage(String message_id) {
        // mess_id carries the message id. deleteMessage builds the same shape.
        ReadMessageParams data = new ReadMessageParams();
        data.mess_id = message_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().readMessage(post));
    }

    /**
     * 查询职称
     */
    public Observable<MResponse<CommonListResponse<ProfessionalTitleBean>>> qryUserTitle() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().qryUserTitle(post));
    }

    /**
     * 删除消息
     */
    public Observable<MResponse<Object>> deleteMessage(String message_id) {
        // Same ReadMessageParams body as readMessage, sent to deleteMessage.
        ReadMessageParams data = new ReadMessageParams();
        data.mess_id = message_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().deleteMessage(post));
    }


    /**
     * 查询院区
     */
    public Observable<MResponse<CommonListResponse<HospitalAreaInfoBean>>> queryHospitalArea(String hospital_id) {
        // Only hospital_id is sent.
        CommonParams data = new CommonParams();
        data.hospital_id = hospital_id;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryHospitalArea(post));
    }

    /**
     * 查询可预约就诊卡医院
     */
    public Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryNoMedCardHospital(String hospital_name, String county) {
        QueryHospitalListParams data = new QueryHospitalListParams();
        // p_hospital_id is a fixed string.
        data.p_hospital_id = "yzdxfsyyadmin";
        data.hospital_name = hospital_name;
        data.county = county;
        // The version is read through UpdateChecker.getVersionName each time this runs, unlike
        // queryHospitalList's fixed "1.0".
        data.app_version = UpdateChecker.getVersionName(MyApplication.getInstance());
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryNoMedCardHospital(post));
    }

    /**
     * 查询消息配置信息
     */
    public Observable<MResponse<MessageConfigBean>> queryMessageConfig(String hospital_id, String message_code) {
        MessageParams data = new MessageParams();
        data.p_hospital_id = "yzdxfsyyadmin";
        data.hospital_id = hospital_id;
        data.message_code = message_code;
        // message_type is fixed to "Notice". p_hospital_id is also a fixed string, while
        // hospital_id and message_code come from the caller.
        data.message_type = "Notice";
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryMessageConfig(post));
    }

    /**
     * 查询科室医生列表
     */
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> queryFamousDoctorList(String hospital_id, String department_id, String search_condition) {
        // Same DepartmentParams keys as getDoctorList, sent to queryFamousDoctorList.
        DepartmentParams data = new DepartmentParams();
        data.hospital_id = hospital_id;
        data.department_id = department_id;
        data.search_condition = search_condition;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryFamousDoctorList(post));
    }

    /**
     * 获取签名token
     */
    public Observable<MResponse<SignTokenBean>> signToken() {
        CommonParams data = new CommonParams();
        // The body is handed to MobileManager.setInfo before wrapping, so whatever that call sets
        // on it travels with the request.
        MobileManager.setInfo(data);
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().signToken(post));
    }

    /**
     * 上传至F端
     */
    public Observable<MResponse<Object>> signUpload(String callbackJson) {
        CommonParams data = new CommonParams();
        MobileManager.setInfo(data);
        // callbackJson is assigned after setInfo, so it replaces any value setInfo might place in
        // the same field.
        data.callbackJson = callbackJson;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().signUpload(post));
    }

    /**
     * 授权Token接口
     */
    public Observable<MResponse<SignTokenBean>> authToken() {
        CommonParams data = new CommonParams();
        MobileManager.setInfo(data);
        // Likewise set after setInfo, so setInfo cannot overwrite the version sent.
        data.sdk_version = "02";// 签名版本,V1.0.0:默认,V2.0.0:02
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().authToken(post));
    }


    /**
     * 查询病种列表
     */
    public Observable<MResponse<DieaseBean>> getDiseaseList() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getDiseaseList(post));
    }

    /**
     * 失业人员创业资质认证
     */
    public Observable<MResponse<EntrepreneurshipBean>> quaByUnemployment() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().quaByUnemployment(post));
    }


    /**
     * 就业补助领取申请
     */
    public Observable<MResponse<BRCommonBean>> claimUnemployment(String BANK_NO, String BANK_ACCOUNT, String PHONE_NO, String AREA, String ADDRESS, String STREET, String AAA027) {
        // The upper-case keys, from BANK_NO to AAA027, are copied straight from the arguments, and
        // none of them is validated here.
        CommonParams data = new CommonParams();
        data.BANK_NO = BANK_NO;
        data.BANK_ACCOUNT = BANK_ACCOUNT;
        data.PHONE_NO = PHONE_NO;
        data.AREA = AREA;
        data.STREET = STREET;
        data.ADDRESS = ADDRESS;
        data.AAA027 = AAA027;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().claimUnemployment(post));
    }

    /**
     * 就业补助领取申请记录查询
     */
    public Observable<MResponse<CommonListResponse<LocalEntreBean>>> claimUnemploymentRecords() {
        CommonParams data = new CommonParams();
        // Always asks for page "1" with "60" rows, so records past the first 60 are not requested
        // by this call.
        data.pageNumber = "1";//第几页
        data.pageSize = "60";//每页几条
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().claimUnemploymentRecords(post));
    }

    /**
     * 就业补助领取申请进度查询
     */
    public Observable<MResponse<ClaimUnemploymentScheduleBean>> claimUnemploymentSchedule(String APP_RECORD_NO) {
        // Only APP_RECORD_NO is sent.
        CommonParams data = new CommonParams();
        data.APP_RECORD_NO = APP_RECORD_NO;//申请日志号
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().claimUnemploymentSchedule(post));
    }

    /**
     * 包括开业补贴以及持续经营补贴的详细情况
     */
    public Observable<MResponse<CommonListResponse<LocalEntreBean>>> claimUnemploymentDetail(String SUBSIDY_TYPE, String page) {
        CommonParams data = new CommonParams();
        data.SUBSIDY_TYPE = SUBSIDY_TYPE;
        // page is passed as a string, and the page size is fixed to "10".
        data.pageNumber = page;//第几页
        data.pageSize = "10";//每页几条
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().claimUnemploymentDetail(post));
    }


    /**
     * 获取相关字典
     */
    public Observable<MResponse<CommonListResponse<LocalEntreBean>>> dataDictionary(String AAA100) {
        // The one-argument form leaves AAA102 unset.
        CommonParams data = new CommonParams();
        data.AAA100 = AAA100;//字典代码
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().dataDictionary(post));
    }


    /**
     * 二级字典获取相关字典
     * AAA102    父字典代码，查询子字典时使用
     */
    public Observable<MResponse<CommonListResponse<LocalEntreBean>>> dataDictionary(String AAA100, String AAA102) {
        // Same dataDictionary endpoint as the one-argument form, with AAA102 added.
        CommonParams data = new CommonParams();
        data.AAA100 = AAA100;//字典代码
        data.AAA102 = AAA102;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().dataDictionary(post));
    }


    /**
     * 散发疫情码预约
     */
    public Observable<MResponse<CommonListResponse<DieasePreBean>>> getPreDiseaseList() {
        CommonParams data = new CommonParams();
        // functionCode is a fixed string, and the request always asks for page "1" of "100".
        data.functionCode = "querySporadicSchedule";
        data.pageSize = "100";
        data.pageNumber = "1";
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getPreDiseaseList(post));
    }


    /**
     * 应急供应保
     */
    public Observable<MResponse<PharmacyBean>> getPharmacyList() {
        // Empty body. getPharmacyList, applyMask, applyQuery and ruleQuery all decode their reply
        // as PharmacyBean.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getPharmacyList(post));
    }

    /**
     * 申请口罩
     */
    public Observable<MResponse<PharmacyBean>> applyMask(String BATCH, String AAB001, String PRMNUM) {
        // BATCH, AAB001 and PRMNUM are copied as given.
        CommonParams data = new CommonParams();
        data.BATCH = BATCH;
        data.AAB001 = AAB001;
        data.PRMNUM = PRMNUM;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().applyMask(post));
    }

    /**
     * 获取申请记录
     */
    public Observable<MResponse<PharmacyBean>> applyQuery() {
        // Empty body; the reply type is shared with applyMask.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().applyQuery(post));
    }

    /**
     * 获取口罩相关规则
     */
    public Observable<MResponse<PharmacyBean>> ruleQuery() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().ruleQuery(post));
    }


    /**
     * 添加异地数据
     */
    public Observable<MResponse<Object>> addDisease(String item1, String item2, String item3, String item4, List<PicBean> pics) throws JSONException {
        // JSONException is declared, so callers must catch or declare it. The four strings go into
        // CHANNEL, YB_TYPE, DIS_TYPE and CONTENT, and the picture list into data.
        CommonParams data = new CommonParams();
        data.CHANNEL = item1;
        data.YB_TYPE = item2;
        data.DIS_TYPE = item3;
        data.CONTENT = item4;
        data.data = pics;

        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().addDisease(post));
    }

    /**
     * 散发疫情码预约
     */
    public Observable<MResponse<Object>> addPreDisease(String item1, String item2, String item3, String item4, List<OffsetMedicalPicPreBean> pics) throws JSONException {
        // Also declares JSONException. item1 goes in TYPE and the picture list in PIC.
        CommonParams data = new CommonParams();
        data.TYPE = item1;
        data.PIC = pics;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().addPreDisease(post));
    }

    /**
     * 异地看病列表
     */
    public Observable<MResponse<CommonListResponse<DieaseBean>>> getCheckStatus() {
        // Empty body; the reply is a list of DieaseBean.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getCheckStatus(post));
    }

    /**
     * 异地看病新建申请
     */
    public Observable<MResponse<Object>> addPlaceDoctor(String item1, String item2, String item3, List<OffsetMedicalPicBean> pics) {
        // Note the key DOCTOR_TYPE here: getRegisterType sends its value under the different field
        // DoctorType of the same OffsetMedicalRequest class.
        OffsetMedicalRequest data = new OffsetMedicalRequest();
        data.CITY = item1;
        data.YB_TYPE = item2;
        data.DOCTOR_TYPE = item3;
        data.data = pics;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().addPlaceDoctor(post));
    }

    /**
     * 获取个人菜单
     */
    public Observable<MResponse<MenuBean>> getAppPersonMenu() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getAppPersonMenu(post));
    }


    /**
     * 异地看病参保地
     */
    public Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getYBTYPE() {
        // Empty body. getYBTYPE, getDocType, getCity and getPlaceDoctorCheck all return lists of
        // OffsetMedicalComBean.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getYBTYPE(post));
    }

    /**
     * 异地看病就医人类型
     */
    public Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getDocType() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getDocType(post));
    }

    /**
     * 异地看病挂号类型
     */
    public Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getRegisterType(String item1) {
        // item1 goes in the DoctorType field.
        OffsetMedicalRequest data = new OffsetMedicalRequest();
        data.DoctorType = item1;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getRegisterType(post));
    }

    /**
     * 异地看病城市
     */
    public Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getCity() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getCity(post));
    }

    /**
     * 异地看病审核结果
     */
    public Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getPlaceDoctorCheck() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getPlaceDoctorCheck(post));
    }

    /**
     * 所有科室列表
     */
    public Observable<MResponse<DepartmentBean>> getAllDePartMent() {
        // Empty body.
        CommonParams data = new CommonParams();
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getAllDePartMent(post));
    }


    /**
     * workCertificate
     */
    //获取基本信息详细信息
    public Observable<MResponse<WorkCertificateBean>> queryBasicInfor() {
        CommonParams data = new CommonParams();
        // functionCode is set to the string "queryBasicInfor".
        data.functionCode = "queryBasicInfor";
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().queryBasicInfor(post));
    }

    /**
     * workCenter
     */

    //天擎新增信息
    public Observable<MResponse<WorkCertificateBean>> workCommFun(WorkCenterRequestPara workCenterRequestPara) {
        // The caller's WorkCenterRequestPara is the body as given, with nothing added, and goes to
        // the workFunc endpoint.
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = workCenterRequestPara;
        return applySchedulers(getApiServiceProxy().workFunc(post));
    }

    //天擎查询信息
    public Observable<MResponse<WorkCertificateBeanData<LocalEntreBean>>> workFuncData(WorkCenterRequestPara workCenterRequestPara) {
        // Same body as workCommFun, but sent to workFuncData and decoded as
        // WorkCertificateBeanData<LocalEntreBean>.
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = workCenterRequestPara;
        return applySchedulers(getApiServiceProxy().workFuncData(post));
    }

    //画面图片文件ID上传信息
    public Observable<MResponse<WorkCertificateBean>> uploadPic(WorkCertificatePicBean workCertificatePicBean) {
        // The caller's WorkCertificatePicBean is the body unchanged.
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = workCertificatePicBean;
        return applySchedulers(getApiServiceProxy().uploadPic(post));
    }

    //提交匹配结果
    public Observable<MResponse<WorkCertificateBean>> suggestion(WorkCenterRequestPara workCenterRequestPara) {
        // The caller's WorkCenterRequestPara is the body unchanged.
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = workCenterRequestPara;
        return applySchedulers(getApiServiceProxy().suggestion(post));
    }


    /**
     * 参保证明
     */
    public Observable<MResponse<BRCommonBean2>> getCbzm(String aae041, String aae042) {
        CommonParams data = new CommonParams();
        // functionCode is a fixed string. aae041 and aae042 are copied as given.
        data.functionCode = "BR-A0001";
        data.aae041 = aae041;
        data.aae042 = aae042;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getCbzm(post));
    }


    /**
     * 个人权益单
     */
    public Observable<MResponse<BRCommonBean2>> getGrqyd(String year) {
        CommonParams data = new CommonParams();
        // functionCode is a fixed string, and year is sent as a string.
        data.functionCode = "BR-A0002";
        data.year = year;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getGrqyd(post));
    }


    /**
     * 发送邮件
     *
     * @param mailFunctionCode
     * @param receiver
     * @param mailContent
     */
    public Observable<MResponse<BRCommonBean2>> sendEmail(String mailFunctionCode, String receiver, String mailContent) {
        CommonParams data = new CommonParams();
        // The caller's mailFunctionCode is a separate key from functionCode, which stays fixed.
        data.functionCode = "BR-M0001";
        data.receiver = receiver;
        data.mailFunctionCode = mailFunctionCode;
        data.mailContent = mailContent;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().sendEmail(post));
    }

    /**
     * 查询地址信息
     */
    public Observable<MResponse<BRCommonBean>> getDaAddr() {
        CommonParams data = new CommonParams();
        // functionCode is the only key set.
        data.functionCode = "WS-B0036";
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().getDaAddr(post));
    }

    /**
     * 灵活用工弹性参保
     *
     * @param area
     * @param type
     */
    public Observable<MResponse<BRCommonBean>> tbxb(String area, String type) {
        CommonParams data = new CommonParams();
        // area goes into the upper-case AREA key, the same field claimUnemployment fills.
        data.functionCode = "WS-B0043";
        data.type = type;
        data.AREA = area;
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().tbxb(post));
    }

    /**
     * 灵活用工弹性参保进度查询
     */
    public Observable<MResponse<BRCommonBean>> tbxbSearh() {
        CommonParams data = new CommonParams();
        data.functionCode = "WS-B0044";
        // Uses the lower-case pagenum and pagesize keys, which are distinct from the pageNumber
        // and pageSize fields used elsewhere, and sends page "1" of "10" to the service method
        // tbxbSearch.
        data.pagenum = "1";
        data.pagesize = "10";
        RequestParams post = new RequestParams();
        post.requestToken = MyApplication.getInstance().getToken();
        post.requestData = data;
        return applySchedulers(getApiServiceProxy().tbxbSearch(post));
    }
}
