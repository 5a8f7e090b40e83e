/*
 * Declares the Retrofit contract through which the app reaches its backend for patient cards,
 * social-security card management, login and registration, hospital departments, doctors and
 * schedules, appointment booking, orders and payments, reports, messages and several regional
 * service lookups. Every call is a POST whose JSON body is a RequestParams or PageRequestParams
 * wrapper around a typed payload. Every reply is an MResponse envelope whose data field is typed
 * per method. Several methods share one path and differ only in the bean the reply is mapped into,
 * so the caller picks the method that matches the shape it expects.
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
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.model.PensionAccountBean;
import com.torrivio.eleccard.model.PersonalAccountBean;
import com.torrivio.eleccard.model.PharmacyBean;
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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations at runtime, so the interface has no
 * code of its own. Each path is relative, with no leading slash, and is resolved against the base
 * URL given to the Retrofit builder, which must end in a slash. Returning io.reactivex.Observable
 * needs an RxJava 2 call adapter factory on that builder. Each Observable is cold: nothing is sent
 * until it is subscribed, and each subscription sends a new request. It emits one envelope and
 * completes, or signals onError for transport failures and for non-2xx HTTP status.
 */
public interface ApiService {

    /**
     * Lists a user's patient cards. This and the other patient operations below share the
     * CommonUserActionParams body type, so the fields set in that payload decide which patient or
     * card is affected.
     */
    @POST("patient/qryPatientCardList")
    Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Reads the electronic card balance. The amount arrives inside ECardBalanceBean as the
     * envelope's data, not in the envelope itself.
     */
    @POST("eCard/qryECardBalance")
    Observable<MResponse<ECardBalanceBean>> queryEcardBalance(@Body RequestParams<CommonUserActionParams> params);

    //删除就诊人
    @POST("patient/delPatient")
    Observable<MResponse<Object>> deletePatient(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Removes one card from a patient, as opposed to deletePatient, which removes the patient
     * record. Its data is typed Object, so callers should judge the outcome from the envelope
     * fields rather than from a typed payload.
     */
    @POST("patient/deletePatientCard")
    Observable<MResponse<Object>> deletePatientCard(@Body RequestParams<CommonUserActionParams> params);

    //更新默认就诊人
    @POST("patient/updateDefaultPatient")
    Observable<MResponse<Object>> updateDefaultPatient(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Updates patient details on the patient/ path. Profile updates for the logged-in user itself
     * go through modifyUserInfo on the userinfo/ path instead.
     */
    @POST("patient/updatePatient")
    Observable<MResponse<Object>> updatePatientInfo(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Attaches a card to an existing patient. The same CommonUserActionParams body is used as for
     * the delete and update calls above it.
     */
    @POST("patient/addPatientCard")
    Observable<MResponse<Object>> addPatientCard(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Returns the body-part list under the smartGuide/ path as a CommonListResponse of
     * PatientPartBean.
     */
    @POST("smartGuide/getPartList")
    Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(@Body RequestParams<CommonParams> params);

    /**
     * One of several password endpoints in this interface. This one is rest/user/resetPassword;
     * changePwd and auth/updatePwd further down are separate server paths. Callers must use the
     * one that matches the flow they are in.
     */
    @POST("rest/user/resetPassword")
    Observable<MResponse<Object>> resetPwd(@Body RequestParams<CommonParams> params);

    /**
     * 新增--认证中心
     */

    /**
     * 查询社保卡管理账号和状态
     */
    @POST("rest/social/sbkStatusQuery")
    Observable<MResponse<SocialCardManagerBean>> sbkStatusQuery(@Body RequestParams<Object> params);
    /**
     * 社保卡挂失
     */
    @POST("rest/social/sbkTemporaryLoss")
    Observable<MResponse<BRCommonBean>> sbkTemporaryLoss(@Body RequestParams<Object> params);

    /**
     * 社保卡解挂
     */
    @POST("rest/social/lockESocialCard")
    Observable<MResponse<SocialCardManagerBean>> lockESocialCard(@Body RequestParams<SocialCardManagerParams> params);

    /**
     * 修改社保卡关联手机号
     */
    @POST("rest/social/sbkMobileChange")
    Observable<MResponse<BRCommonBean>> sbkMobileChange(@Body RequestParams<CommonParams> params);

    /**
     * 是否设置免密支付
     */
    @POST("rest/social/microPaySettingQuery")
    Observable<MResponse<SetNoPwdParams>> qryNoPwd(@Body RequestParams<CommonParams> params);

    /**
     * 设置免密支付
     */
    @POST("rest/social/microPaySetting")
    Observable<MResponse<BRCommonBean>> setNoPwd(@Body RequestParams<SetNoPwdParams> params);

    /**
     * 社保卡查询关联手机号
     */
    @POST("rest/social/sbkMobileQuery")
    Observable<MResponse<CommonParams>> sbkMobileQuery(@Body RequestParams<CommonParams> params);

    /**
     * 获取用户信息
     */
    @POST("rest/user/userInfoCheck")
    Observable<MResponse<LoginInfoBean>> getRegisterInfo(@Body RequestParams<CommonParams> params);

    /**
     * 修改电e宝支付密码
     */
    @POST("rest/social/payKeyChange")
    Observable<MResponse<BRCommonBean>> modifyECardPwd(@Body RequestParams<CommonParams> params);

    /**
     * 认证个人信息录入
     */
    @POST("rest/user/authNameIdCard")
    Observable<MResponse<LoginInfoBean>> getAuthnameIDcard(@Body RequestParams<CommonParams> params);

    /**
     * 获取校验码
     */
    @POST("rest/user/bankValidCode")
    Observable<MResponse<CommonBean>> getBankValidCode(@Body RequestParams<LoginParams> params);

    /**
     * 绑定银行卡
     */
    @POST("rest/social/bindBankCard")
    Observable<MResponse<Object>> doBindCard(@Body RequestParams<LoginParams> params);

    /**
     * Fetches the user's picture as a UserPic. doNameCertification also returns UserPic, so one
     * bean covers both replies.
     */
    @POST("rest/user/getUserPic")
    Observable<MResponse<UserPic>> getUserPic(@Body RequestParams<CommonParams> params);


    /**
     * 功能菜单相关
     */

    @POST("rest/router/disease2/cbzm.do")
    Observable<MResponse<BRCommonBean2>> getCbzm(@Body RequestParams<CommonParams> params);

    /**
     * Sends exactly the same request as getCbzm: same path, same body type and same BRCommonBean2
     * reply. Given identical params the two calls cannot be told apart on the wire. Any difference
     * in outcome comes only from what the caller puts into CommonParams.
     */
    @POST("rest/router/disease2/cbzm.do")
    Observable<MResponse<BRCommonBean2>> getGrqyd (@Body RequestParams<CommonParams> params);



    /**
     * The rest/router/wsb/ paths, here and in the two mail-related calls below, carry a code
     * segment rather than a descriptive name. The reply is mapped to BRCommonBean, not
     * BRCommonBean2 as on the disease2 router paths.
     */
    @POST("rest/router/wsb/WS-B0036")
    Observable<MResponse<BRCommonBean>> getDaAddr(@Body RequestParams<CommonParams> params);

    // 校验邮箱
    @POST("rest/router/wsb/WS-B0043")
    Observable<MResponse<BRCommonBean>> tbxb(@Body RequestParams<CommonParams> params);

    // 提交邮箱
    @POST("rest/router/wsb/WS-B0044")
    Observable<MResponse<BRCommonBean>> tbxbSearch(@Body RequestParams<CommonParams> params);

    // 发送邮件
    @POST("rest/router/disease2/mail.do")
    Observable<MResponse<BRCommonBean2>> sendEmail(@Body RequestParams<CommonParams> params);

    /**
     * Loads the personal menu configuration into a MenuBean, so the client receives menu data from
     * the server rather than building it locally.
     */
    @POST("rest/setup/getAppPersonMenu")
    Observable<MResponse<MenuBean>> getAppPersonMenu(@Body RequestParams<CommonParams> params);


    /**
     * Requests a verification code. Its data is untyped Object, so a caller only sees success or
     * failure through the envelope.
     */
    @POST("rest/user/validCode")
    Observable<MResponse<Object>> getValidCode(@Body RequestParams<CommonParams> params);

    //电子社保卡-微信二维码
    @POST("rest/getESocialNumber")
    Observable<MResponse<SocialNumberBean>> getSocialNumber(@Body RequestParams<CommonParams> params);

    //产假申请 -- 所需要的一些参数
    @POST("rest/employment/common")
    Observable<MResponse<WorkCertificateBean>> queryBasicInfor(@Body RequestParams<CommonParams> params);

    // 产假申请 需要的方法
    @POST("rest/employment/common")
    Observable<MResponse<WorkCertificateBean>> workFunc(@Body RequestParams<WorkCenterRequestPara> params);

    /**
     * Posts to rest/employment/common like queryBasicInfor and workFunc, but maps the reply into
     * WorkCertificateBeanData<LocalEntreBean>. The path is shared, so the action requested inside
     * WorkCenterRequestPara decides the reply's shape. The caller must choose the method whose
     * declared type fits that action, or fields will not map.
     */
    @POST("rest/employment/common")
    Observable<MResponse<WorkCertificateBeanData<LocalEntreBean>>> workFuncData(@Body RequestParams<WorkCenterRequestPara> params);

    //产假申请 图片上传
    @POST("rest/employment/uploadPic")
    Observable<MResponse<WorkCertificateBean>> uploadPic(@Body RequestParams<WorkCertificatePicBean> params);


    /**
     * 电子就医凭证
     **/
    @POST("rest/disease/getCity")
    Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getCity(@Body RequestParams<CommonParams> params);

    /**
     * Like getCity, getYBTYPE and getPlaceDoctorCheck, this returns a list of
     * OffsetMedicalComBean. The bean is a shared lookup shape, so entries from different endpoints
     * are not interchangeable even though the type is the same.
     */
    @POST("rest/disease/getDoctorType")
    Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getDocType(@Body RequestParams<CommonParams> params);

    /**
     * Another lookup list in the same OffsetMedicalComBean shape. It is kept apart from getDocType
     * only by its server path.
     */
    @POST("rest/disease/getYbType")
    Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getYBTYPE(@Body RequestParams<CommonParams> params);

    /**
     * Returns OffsetMedicalComBean entries, the same element type as the lookups above, under a
     * different path.
     */
    @POST("rest/disease/getPlaceDoctorCheck")
    Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getPlaceDoctorCheck(@Body RequestParams<CommonParams> params);

    /**
     * Returns DieaseBean items wrapped in CommonListResponse. getDiseaseList, by contrast, returns
     * a single DieaseBean, so the same bean appears both as a list element and as a whole reply.
     */
    @POST("rest/disease/getCheckStatus")
    Observable<MResponse<CommonListResponse<DieaseBean>>> getCheckStatus(@Body RequestParams<CommonParams> params);

    /**
     * Submits a new record with a CommonParams body. The reply data is untyped Object.
     */
    @POST("rest/disease/addDisease")
    Observable<MResponse<Object>> addDisease(@Body RequestParams<CommonParams> params);

    /**
     * Fetches dictionary entries as LocalEntreBean items. This is the same element type that
     * claimUnemploymentDetail and claimUnemploymentRecords return, so one bean serves several
     * employment replies.
     */
    @POST("rest/employment/dataDictionary")
    Observable<MResponse<CommonListResponse<LocalEntreBean>>> dataDictionary(@Body RequestParams<CommonParams> params);

    /**
     * Submits an unemployment claim and receives a BRCommonBean result. Progress is read
     * separately through claimUnemploymentSchedule.
     */
    @POST("rest/employment/claimUnemployment")
    Observable<MResponse<BRCommonBean>> claimUnemployment(@Body RequestParams<CommonParams> params);

    /**
     * Returns claim detail as a list of LocalEntreBean rather than a dedicated detail bean.
     */
    @POST("rest/employment/claimUnemploymentDetail")
    Observable<MResponse<CommonListResponse<LocalEntreBean>>> claimUnemploymentDetail(@Body RequestParams<CommonParams> params);

    /**
     * Returns progress as a single ClaimUnemploymentScheduleBean instead of a list.
     */
    @POST("rest/employment/claimUnemploymentSchedule")
    Observable<MResponse<ClaimUnemploymentScheduleBean>> claimUnemploymentSchedule(@Body RequestParams<CommonParams> params);

    /**
     * Queries qualification and maps the reply into EntrepreneurshipBean.
     */
    @POST("rest/employment/quaByUnemployment")
    Observable<MResponse<EntrepreneurshipBean>> quaByUnemployment(@Body RequestParams<CommonParams> params);

    /**
     * Returns past claims as a LocalEntreBean list. This is the same shape as
     * claimUnemploymentDetail, and only the path differs.
     */
    @POST("rest/employment/claimUnemploymentRecords")
    Observable<MResponse<CommonListResponse<LocalEntreBean>>> claimUnemploymentRecords(@Body RequestParams<CommonParams> params);

    /**
     * Sends feedback under rest/func/ with a WorkCenterRequestPara body and a WorkCertificateBean
     * reply, reusing the work-certificate types for a different feature. addSuggest, further down,
     * posts feedback to a different path with CommonParams.
     */
    @POST("rest/func/saveSuggestion")
    Observable<MResponse<WorkCertificateBean>> suggestion(@Body RequestParams<WorkCenterRequestPara> params);


    /////////////////----微门诊


    @POST("appraise/getAppraiseTemplate")
    Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(@Body RequestParams<CommonParams> params);

    /**
     * Posts a filled-in appraisal. Its body type AppraiseParams differs from the CommonParams used
     * to fetch templates.
     */
    @POST("appraise/addAppraise")
    Observable<MResponse<Object>> addAppraise(@Body RequestParams<AppraiseParams> params);

    /**
     * Schedule queries take PageRequestParams rather than RequestParams, so paging fields travel
     * in the outer wrapper. fuyouqueryScheduleByDay hits this same path but maps the reply into
     * DepartNewScheduleInfoBean.
     */
    @POST("schedule/qrySchedule")
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByDay(@Body PageRequestParams<AppointmentParams> params);

    /**
     * Shares its path with queryScheduleByPeriodZ. The two differ only in the result bean,
     * DepartmentScheduleInfoBean here and ZDepartmentScheduleInFoBean there.
     */
    @POST("schedule/qryByClinicDate")
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(@Body PageRequestParams<AppointmentParams> params);

    /**
     * The same request as queryScheduleByPeriod, deserialized into ZDepartmentScheduleInFoBean.
     * Choose it only when the reply has that bean's shape.
     */
    @POST("schedule/qryByClinicDate")
    Observable<MResponse<ZDepartmentScheduleInFoBean>> queryScheduleByPeriodZ(@Body PageRequestParams<AppointmentParams> params);

    /**
     * The same path as queryScheduleByDay, mapped into DepartNewScheduleInfoBean instead of
     * DepartmentScheduleInfoBean.
     */
    @POST("schedule/qrySchedule")
    Observable<MResponse<DepartNewScheduleInfoBean>> fuyouqueryScheduleByDay(@Body PageRequestParams<AppointmentParams> params);

    /**
     * Returns one department's introduction, keyed by the DepartmentParams payload.
     */
    @POST("department/qryDeptIntroduce")
    Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(@Body RequestParams<DepartmentParams> params);

    /**
     * Identical in path, body type and reply type to qryAllDepartmentRealTime, so the two methods
     * send the same request.
     */
    @POST("department/qryAllDepartmentRealTime")
    Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(@Body RequestParams<CommonParams> params);

    /**
     * Duplicate of queryDepartmentList. Either method produces the same call.
     */
    @POST("department/qryAllDepartmentRealTime")
    Observable<MResponse<CommonListResponse<DepartmentCategory>>> qryAllDepartmentRealTime(@Body RequestParams<CommonParams> params);

    /**
     * The non-real-time department list, wrapped in CommonListResponse. getAllDePartMent hits this
     * same path but maps the reply into a single DepartmentBean.
     */
    @POST("department/qryAllDepartment")
    Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryAllDepartment(@Body RequestParams<CommonParams> params);

    /**
     * The same request as queryAllDepartment with a different result mapping, DepartmentBean
     * instead of a list of DepartmentCategory.
     */
    @POST("department/qryAllDepartment")
    Observable<MResponse<DepartmentBean>> getAllDePartMent(@Body RequestParams<CommonParams> params);

    /**
     * Lists hospitals under a parent hospital id carried in QueryHospitalListParams. queryCityList
     * reuses that params type for city lookups.
     */
    @POST("hospital/qryHospitalListByPHospitalId")
    Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryHospitalList(@Body RequestParams<QueryHospitalListParams> params);

    /**
     * Uses the same params and element type as queryHospitalList but a different path. The result
     * is a HospitalInfoBean list restricted by the server.
     */
    @POST("hospital/qryNotSupportedMedCardHospitalList")
    Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryNoMedCardHospital(@Body RequestParams<QueryHospitalListParams> params);

    /**
     * Returns the function entries configured for a hospital as HospitalFunctionBean items.
     */
    @POST("hospital/qryFunctionList")
    Observable<MResponse<CommonListResponse<HospitalFunctionBean>>> queryHospitalFunction(@Body RequestParams<CommonParams> params);

    /**
     * Returns the areas of a hospital, using a CommonParams body rather than
     * QueryHospitalListParams.
     */
    @POST("hospital/qryHospitalAreaByHospitalId")
    Observable<MResponse<CommonListResponse<HospitalAreaInfoBean>>> queryHospitalArea(@Body RequestParams<CommonParams> params);

    /**
     * Lists patients on the patient/patientList path. This is separate from queryPatientCardList,
     * which returns card info rather than patient info.
     */
    @POST("patient/patientList")
    Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList(@Body RequestParams<CommonParams> params);

    /**
     * Reads the user profile as UserInfoBean. modifyUserInfo sends the same bean back as its
     * payload, so a read-modify-write round trip can reuse the object.
     */
    @POST("userinfo/qryUserInfo")
    Observable<MResponse<UserInfoBean>> queryUserInfo(@Body RequestParams<CommonParams> params);

    /**
     * The payload is UserInfoBean itself, not a params class, so every field serialized from that
     * bean is sent.
     */
    @POST("userinfo/updateUserinfo")
    Observable<MResponse<Object>> modifyUserInfo(@Body RequestParams<UserInfoBean> params);

    /**
     * Changes the head picture using the same CommonUserActionParams body type as the patient
     * calls.
     */
    @POST("userinfo/changeHeadPic")
    Observable<MResponse<Object>> changeHeadPic(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Lists featured doctors, keyed by DepartmentParams like getDoctorList.
     */
    @POST("doctor/qryFamousDoctorList")
    Observable<MResponse<CommonListResponse<DoctorInfoBean>>> queryFamousDoctorList(@Body RequestParams<DepartmentParams> params);

    /**
     * Returns one doctor's introduction, keyed by DoctorParams.
     */
    @POST("doctor/qryDocIntroduce")
    Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(@Body RequestParams<DoctorParams> params);

    /**
     * Lists the doctors of a department identified in DepartmentParams.
     */
    @POST("doctor/qryDoctorsByDepartmentId")
    Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(@Body RequestParams<DepartmentParams> params);

    /**
     * Returns available time slots as VisitTimeBean items for the AppointmentParams given.
     */
    @POST("schedule/qryVisitTime")
    Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(@Body RequestParams<AppointmentParams> params);

    /**
     * Creates a registration. This method and the three subscription creators below all return
     * SubscriptionRegisterInfoBean, so booking results share one shape.
     */
    @POST("register/addRegister")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(@Body RequestParams<RegisterRealTimeBean> params);

    /**
     * The real-time variant of addRegister, with the same RegisterRealTimeBean body and reply
     * type.
     */
    @POST("register/addRegisterRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addRegisterRealTime(@Body RequestParams<RegisterRealTimeBean> params);

    /**
     * Takes SubscriptionRegisterParams. addSubscriptionz posts to this same path with a
     * RegisterRealTimeBean body instead.
     */
    @POST("subscription/addSubscription")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * The real-time subscription creator, taking the RegisterRealTimeBean payload.
     */
    @POST("subscription/addSubscriptionRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscriptionRealTime(@Body RequestParams<RegisterRealTimeBean> params);


    /**
     * Same path as addSubscription but a different body class, so the JSON sent depends on which
     * bean the caller fills.
     */
    @POST("subscription/addSubscription")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscriptionz(@Body RequestParams<RegisterRealTimeBean> params);

    /**
     * Despite the plain name, this posts to the RealTime cancel path. cancelRegisterz is the one
     * that posts to register/cancelRegister.
     */
    @POST("register/cancelRegisterRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Posts to the non-real-time register/cancelRegister path, the counterpart of cancelRegister.
     */
    @POST("register/cancelRegister")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegisterz(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Like cancelRegister, the plain name maps to the RealTime path.
     */
    @POST("subscription/cancelSubscriptionRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Posts to subscription/cancelSubscription, the non-real-time path.
     */
    @POST("subscription/cancelSubscription")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscriptionz(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Queries registrations by customer id. queryRegister uses the real-time path, with the same
     * params and result types.
     */
    @POST("register/queryRegisterByCusId")
    Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterz(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Queries orders in real time from the server side, returning a list of
     * SubscriptionRegisterInfoBean.
     */
    @POST("register/queryOrderFrmHisRealTime")
    Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegister(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Identical to queryRegSubDetail in path, body type and reply type.
     */
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegisterz1(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Duplicate of queryRegisterz1. It returns one registration or subscription detail.
     */
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Feedback submission on suggest/. The reply data is untyped Object.
     */
    @POST("suggest/addSuggestInfo")
    Observable<MResponse<Object>> addSuggest(@Body RequestParams<CommonParams> params);

    /**
     * Creates an order. The returned OrderInfoBean is the same type queryOrderStatus returns, so
     * one bean tracks an order across both calls.
     */
    @POST("order/createOrder")
    Observable<MResponse<OrderInfoBean>> createOrder(@Body RequestParams<CommonPayParams> params);

    /**
     * Lists cities by parent code, reusing QueryHospitalListParams as its body.
     */
    @POST("cities/qryCitiesByPCode")
    Observable<MResponse<CommonListResponse<CityInfoBean>>> queryCityList(@Body RequestParams<QueryHospitalListParams> params);

    /**
     * Posts to order/UnifiedOrder with CommonPayParams and returns OrderChannelInfoBean for the
     * chosen channel.
     */
    @POST("order/UnifiedOrder")
    Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(@Body RequestParams<CommonPayParams> params);

    /**
     * Lists paid orders as OrderInfoBean items, using the same CommonPayParams body as order
     * creation.
     */
    @POST("order/qryPaidRecord")
    Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(@Body RequestParams<CommonPayParams> params);

    /**
     * Reads an order's status into OrderInfoBean. Each subscription sends a new request, so
     * polling means resubscribing.
     */
    @POST("order/qryOrderStatus")
    Observable<MResponse<OrderInfoBean>> queryOrderStatus(@Body RequestParams<CommonPayParams> params);

    /**
     * Reads message configuration with a MessageParams body.
     */
    @POST("messageConfig/qryMessageConfig")
    Observable<MResponse<MessageConfigBean>> queryMessageConfig(@Body RequestParams<MessageParams> params);

    /**
     * The same request as queryReportDetail: same path, body type and reply.
     */
    @POST("report/reportDetail")
    Observable<MResponse<ReportDetailBean>> qryReportDetail(@Body RequestParams<CommonReportParams> params);

    /**
     * Duplicate of queryReportList. Either method sends the same request.
     */
    @POST("report/reportList")
    Observable<MResponse<CommonListResponse<ReportBean>>> qryReportList(@Body RequestParams<CommonReportParams> params);

    /**
     * Deletes messages named in ReadMessageParams, the same body type that readMessage uses.
     */
    @POST("message/deleteMessage")
    Observable<MResponse<Object>> deleteMessage(@Body RequestParams<ReadMessageParams> params);

    /**
     * Marks messages read. The reply data is untyped Object.
     */
    @POST("message/readMessage")
    Observable<MResponse<Object>> readMessage(@Body RequestParams<ReadMessageParams> params);

    /**
     * A paged message-group query. Its PageRequestParams wrapper carries the paging fields around
     * a CommonParams payload.
     */
    @POST("message/qryMessageGroupList")
    Observable<MResponse<CommonListResponse<MessageItemBean>>> queryMessageGroup(@Body PageRequestParams<CommonParams> params);

    /**
     * A paged message query whose payload is QueryMessageListParams. The reply is a
     * MessageListBean rather than a CommonListResponse.
     */
    @POST("message/qryMessageList")
    Observable<MResponse<MessageListBean>> queryMessageList(@Body PageRequestParams<QueryMessageListParams> params);

    // 首页-官网首页
    @POST("smartGuide/queryOutpatientSource")
    Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(@Body RequestParams<CommonParams> params);

    // 首页->官网首页
    @POST("content/queryNews")
    Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(@Body PageRequestParams<CommonParams> params);

    // 首页->官网首页
    @POST("hospital/qryHospitalById")
    Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo(@Body RequestParams<CommonParams> params);

    // 首页->官网首页
    @POST("content/queryCategories")
    Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(@Body RequestParams<CommonParams> params);

    // 首页->报告查询列表
    @POST("report/reportList")
    Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(@Body RequestParams<CommonReportParams> params);

    // 首页->检查报告-详情
    @POST("report/reportDetail")
    Observable<MResponse<ReportDetailBean>> queryReportDetail(@Body RequestParams<CommonReportParams> params);

    // 我的->就诊记录
    @POST("outpatient/qryOutpatientPayDetails")
    Observable<MResponse<CommonListResponse<OutpatientPayDetailBean>>> qryOutpatientPaidDetails(@Body RequestParams<CommonPayParams> params);

    // 我的->使用记录-门诊缴费记录
    @POST("outpatient/qryClinicNoList")
    Observable<MResponse<CommonListResponse<OutpatientClinicNoBean>>> qryClinicNoList(@Body RequestParams<CommonReportParams> params);

    // 我的->使用记录-门诊缴费记录
    @POST("outpatient/qryOutpatientPayRecords")
    Observable<MResponse<CommonListResponse<OutpatientPayItemBean>>> qryOutpatientPayRecords(@Body RequestParams<CommonReportParams> params);

    // 就诊记录-门诊缴费记录-门诊缴费详情
    @POST("outpatient/qryOutpatientPayRecords")
    Observable<MResponse<OutpatientPayRecordBean>> queryOutpatientPayRecord(@Body RequestParams<CommonPayParams> params);

    // 就诊记录-门诊缴费记录
    @POST("outpatient/qryClinicNoList")
    Observable<MResponse<CommonListResponse<OutpatientClinicNoBean>>> queryClinicNoList(@Body RequestParams<CommonPayParams> params);

    // 就诊记录-门诊缴费记录
    @POST("outpatient/qryOutpatientPaidDetails")
    Observable<MResponse<OutpatientPayRecordDetailBean>> queryPaidOrderDetail(@Body RequestParams<CommonPayParams> params);

    // 就诊记录-门诊缴费记录-门诊缴费详情
    @POST("outpatient/qryOutpatientPayDetails")
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(@Body RequestParams<CommonPayParams> params);

    // 我的->使用记录-预存记录
    @POST("inhospital/qryPrepaidRecord")
    Observable<MResponse<PrepaidRecordBean>> qryPrepaidRecord(@Body RequestParams<CommonUserActionParams> params);

    // 新艾滋住院费用antherView
    @POST("inhospital/qryPrepaidRecord")
    Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(@Body RequestParams<CommonPayParams> params);

    // 新艾滋日消费费用antherView
    @POST("inhospital/qryDayExpense")
    Observable<MResponse<HospitalizationDayExpense>> queryDayExpense(@Body RequestParams<CommonPayParams> params);

    // 新艾滋日消费费用antherView
    @POST("inhospital/qryDayExpense")
    Observable<MResponse<CommonListResponse<DayExpenseBean>>> queryOneDay(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Posts to order/medicare/trial and returns a PayInfoBean, the same bean queryPayInfo returns.
     */
    @POST("order/medicare/trial")
    Observable<MResponse<PayInfoBean>> getMedicare(@Body RequestParams<CommonParams> params);

    //电子健保卡余额查询
    @POST("rest/socialSecurity/queryPensionAccount")
    Observable<MResponse<PensionAccountBean>> queryPensionAccount(@Body RequestParams<CommonParams> params);

    //  电子健保卡个人账户查询
    @POST("rest/personal/queryInfo")
    Observable<MResponse<PersonalAccountBean>> queryPersonalAccount(@Body RequestParams<CommonParams> params);

    // 社保 就医记录
    @POST("rest/personal/queryDYLQJL")
    Observable<MResponse<TreatmentRecordBean>> getTreatmentRecord(@Body RequestParams<CommonParams> params);

    // 工伤就业记录
    @POST("rest/personal/queryGSSYJFJL")
    Observable<MResponse<InsureRecordBean>> queryIncrementRecord(@Body RequestParams<CommonParams> params);

    // 城镇就业记录
    @POST("rest/personal/queryYLYBJFJL")
    Observable<MResponse<InsureRecordBean>> queryInsureRecord(@Body RequestParams<CommonParams> params);

    /**
     * Paging here travels inside the payload as CommonPageParams within RequestParams, unlike the
     * PageRequestParams wrapper the message and schedule queries use.
     */
    @POST("rest/personal/queryYBZHMX")
    Observable<MResponse<SocialPayRecordBean>> queryYBZHMX(@Body RequestParams<CommonPageParams> params);

    // 执业信息查询
    @POST("rest/personal/userTitleQuery")
    Observable<MResponse<CommonListResponse<ProfessionalTitleBean>>> qryUserTitle(@Body RequestParams<CommonParams> params);

    // 消费记录查询
    @POST("rest/personal/queryYbzhXfjl")
    Observable<MResponse<SocialConsumeRecordBean>> queryYbzhXfjl(@Body RequestParams<CommonPageParams> params);

    //获取签名密钥
    @POST("rest/js/signToken")
    Observable<MResponse<SignTokenBean>> signToken(@Body RequestParams<CommonParams> params);

    //参保证明
    @POST("rest/js/authToken")
    Observable<MResponse<SignTokenBean>> authToken(@Body RequestParams<CommonParams> params);

    /**
     * Uploads data under rest/js/. The reply is untyped, unlike signToken and authToken, which
     * return SignTokenBean.
     */
    @POST("rest/js/signUpload")
    Observable<MResponse<Object>> signUpload(@Body RequestParams<CommonParams> params);

    //申购数
    @POST("rest/mask/applyQuery")
    Observable<MResponse<PharmacyBean>> applyQuery(@Body RequestParams<CommonParams> params);
    //申请口罩
    @POST("rest/mask/applyMask")
    Observable<MResponse<PharmacyBean>> applyMask(@Body RequestParams<CommonParams> params);
    //口罩规则
    @POST("rest/mask/ruleQuery")
    Observable<MResponse<PharmacyBean>> ruleQuery(@Body RequestParams<CommonParams> params);
    //药店列表
    @POST("rest/mask/getPharmacyList")
    Observable<MResponse<PharmacyBean>> getPharmacyList(@Body RequestParams<CommonParams> params);

    /**
     * 认证中心 + 合并后的
     */

    //照片上传
    @POST("rest/auth/bankCard")
    Observable<MResponse<UserPic>> doNameCertification(@Body RequestParams<RealNameParams> params);

    //登录
    @POST("rest/user/brlogin")
    Observable<MResponse<LoginInfoBean>> login(@Body RequestParams<LoginParams> loginParamsRequestParams);

    /**
     * Identical to login: same path, body type and reply, so either call performs the same login.
     */
    @POST("rest/user/brlogin")
    Observable<MResponse<LoginInfoBean>> doLogin(@Body RequestParams<LoginParams> loginParamsRequestParams);

    //退出
    @POST("rest/user/brLoginOut")
    Observable<MResponse<Object>> loginOut(@Body RequestParams<CommonParams> loginParamsRequestParams);

    //密码重置
    @POST("rest/user/changePwd")
    Observable<MResponse<Object>> updateSettingPassword(@Body RequestParams<CommonParams> resetPwdRequestParams);

    /**
     * Posts to auth/updatePwd, outside the rest/user/ group that changePwd and resetPassword
     * belong to.
     */
    @POST("auth/updatePwd")
    Observable<MResponse<Object>> updatePassword(@Body RequestParams<CommonParams> resetPwdRequestParams);

    /**
     * Changes the account's mobile number. This is separate from sbkMobileChange, which changes
     * the number linked to the social-security card.
     */
    @POST("rest/user/changePhone")
    Observable<MResponse<Object>> updateMobile(@Body RequestParams<CommonParams> params);

    //注册
    @POST("rest/user/register")
    Observable<MResponse<LoginInfoBean>> doRegist(@Body RequestParams<CommonParams> registerRequestParams);

    //注册
    @POST("auth/registerUser")
    Observable<MResponse<Object>> register(@Body RequestParams<CommonParams> registerRequestParams);

    // 就诊信息查询
    @POST("rest/scanPay/queryPayInfo")
    Observable<MResponse<PayInfoBean>> queryPayInfo(@Body RequestParams<CommonParams> cardConfigRequestParams);

    /**
     * Pays with PayParams, not the CommonParams body that queryPayInfo uses, and returns a
     * PayResultBean.
     */
    @POST("rest/scanPay/payBySocialPwd")
    Observable<MResponse<PayResultBean>> payBySocialPwd(@Body RequestParams<PayParams> params);

    // 电子就医凭证总页面查询
    @POST("rest/disease/getDiseaseList")
    Observable<MResponse<DieaseBean>> getDiseaseList(@Body RequestParams<CommonParams> params);

    //互联网
    @POST("rest/sporadic/addSporadic")
    Observable<MResponse<Object>> addPreDisease(@Body RequestParams<CommonParams> params);

    //互联网-->queryPreViewController
    @POST("rest/sporadic/querySporadicSchedule")
    Observable<MResponse<CommonListResponse<DieasePreBean>>> getPreDiseaseList(@Body RequestParams<CommonParams> params);

    //线下诊断-》选择医生预约页面
    @POST("rest/disease/getRegisterType")
    Observable<MResponse<CommonListResponse<OffsetMedicalComBean>>> getRegisterType(@Body RequestParams<OffsetMedicalRequest> params);

    //线下诊断-》院内就诊-》选择医生预约-》填写就诊人信息
    @POST("rest/disease/addPlaceDoctor")
    Observable<MResponse<Object>> addPlaceDoctor(@Body RequestParams<OffsetMedicalRequest> params);


}
