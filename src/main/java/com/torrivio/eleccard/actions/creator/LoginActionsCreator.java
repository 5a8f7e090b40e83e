/*
 * Turns the app's account actions into server calls and dispatcher events: login, registration,
 * identity and bank-card verification, phone and password changes, signing keys, logout and
 * suggestions. Most public methods check their input first; a failed check dispatches
 * "common_fail" with an "error_msg" and returns before any request. Otherwise they dispatch
 * "request_start", subscribe to an ApiWrapper call through addSubscription, map the result to a
 * success event or "common_fail", and dispatch "request_end" from onFinish. login instead chains
 * into getRegisterState, which sends "login_success" and "request_end" and may save the user's
 * picture to disk. Shared state lives in the MyApplication singleton (token, login info, sign and
 * register state) and in SharedPreferences under "login_name", "password" and "islogin".
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;
import android.util.Base64;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;
import appframe.utils.LogUtils;
import appframe.utils.MD5Utils;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.CommonBean;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.UserPic;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Uses mDispatcher and addSubscription, which come from BaseRxAction. Callers listen on the same
 * dispatcher for the event names dispatched here.
 */
public class LoginActionsCreator extends BaseRxAction {
    /**
     * The dispatcher handed to the base class is the one every result and error event in this
     * class is sent through.
     */
    public LoginActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Takes no input checks and sends signData as given. On success it records sign status "Y"
     * before dispatching, so listeners reacting to "rest/js/signUpload" already see the updated
     * status.
     */
    public void signUpload( String signData) {
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().signUpload(signData),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, Object data) {
                        LogUtils.d("onSuccess:" + msgCode);
                        // Only the exact codes "SUCCESS" and "success" count as success; for
                        // example "Success" falls into the else branch and is reported as
                        // "common_fail" with the server's msg.
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            //请求成功后更改前台的签章状态为Y
                            MyApplication.getInstance().setSignStatus("Y");
                            mDispatcher.dispatch("rest/js/signUpload", "success_data", data);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }

                });
    }
    //登录
    public void login(String account, final String password,String userType) {
        // Each early return dispatches "common_fail" without "request_start", so no loading state
        // is opened for invalid input.
        LogUtils.d("login:" + account);
        if (TextUtils.isEmpty(account)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        // Requires a "1" followed by exactly ten digits, eleven characters in all: "13800000000"
        // passes, "23800000000" and the ten-digit "1380000000" fail.
        if(!account.matches("^[1][0-9][0-9]{9}$")){
            mDispatcher.dispatch("common_fail", "error_msg", "您输入的手机号不正确");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入密码");
            return;
        }
        // Allows 6 to 16 ASCII letters or digits: "abc123" passes, "abc12" (five characters) and
        // "abc_123" (underscore) fail.
        if (!password.matches("^[\\da-zA-Z]{6,16}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的密码");
            return;
        }
        mDispatcher.dispatch("request_start");
        // Only the MD5 of the password is sent. The empty-string concatenation forces a String
        // result, turning a null into the text "null".
        String encryptPasssword = "" + MD5Utils.Md5(password);
        addSubscription(
                ApiWrapper.getInstance().doLogin(account, encryptPasssword,userType),
                new MyCallBack<LoginInfoBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, LoginInfoBean data) {
                        LogUtils.d("LoginActionsCreator: login onSuccess");
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // When the server flags the account as logged in elsewhere with "Y",
                            // no token or credentials are saved. "request_end" is sent here
                            // because this callback's onFinish does not send it.
                            if (!TextUtils.isEmpty(data.logFromOther)&&data.logFromOther.equals("Y")){
                                mDispatcher.dispatch("login_frome_other");
                                mDispatcher.dispatch("request_end");
                                return;
                            }
                            // The token and login info are stored before getRegisterState runs, so
                            // that request and anything reacting to "login_success" can read them
                            // from MyApplication.
                            MyApplication.getInstance().setToken(data.token);
                            // Saves the account, the entered password and a logged-in flag to
                            // SharedPreferences; updateMobile and updatePassword later overwrite
                            // the same "login_name" and "password" keys, and doLoginOut reads
                            // "login_name".
                            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", account);
                            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password", password);
                            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin", true);
                            MyApplication.getInstance().setSignStatus(data.signStatus);//保存签名静脉状态
                            MyApplication.getInstance().setLoginInfo(data);
                            // "login_success" is not dispatched here; getRegisterState sends it,
                            // and its onFinish sends "request_end", so the loading state spans
                            // both requests.
                            getRegisterState(data);
                        } else {
                            // Every branch that does not reach getRegisterState must send
                            // "request_end" itself, or the loading state opened above would never
                            // close.
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                            mDispatcher.dispatch("request_end");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                        mDispatcher.dispatch("request_end");
                    }


                    @Override
                    public void onFinish() {
                        // Logs only, on purpose: a "request_end" here could arrive while
                        // getRegisterState is still running.
                        LogUtils.d("LoginActionsCreator: login onFinish");
                    }
                });
    }

    // 获取用户注册状态
    public void getRegisterState(final LoginInfoBean loginModel){
        // Subscribed directly rather than through addSubscription, and it sends no "request_start"
        // of its own because login has already sent one.
        ApiWrapper.getInstance().getRegisterStateInfo()
                .subscribe(new MyCallBack<LoginInfoBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, LoginInfoBean model) {
                        // Succeeds only with a non-null model whose state is non-empty; msgCode is
                        // not checked. The event carries loginModel, the bean from login, not the
                        // state model fetched here.
                        if (model != null && !TextUtils.isEmpty(model.state)) {
                            LogUtils.d("model.state："+model.state);
                            MyApplication.getInstance().setRegisterState(model);

                            mDispatcher.dispatch("login_success", "success_data", loginModel);
                            // Case-insensitive, so "identifiedandbind" also triggers the picture
                            // request. "login_success" has already been dispatched, so the picture
                            // is fetched in the background after listeners have run.
                            if ("IDENTIFIEDANDBIND".equalsIgnoreCase(model.state)) {
                                LogUtils.d("请求头像");
                        // This request sends no start or end events, and its failures are not
                        // reported.
                        ApiWrapper.getInstance().getUserPic()
                                .subscribe(new MyCallBack<UserPic>() {
                                    @Override
                                    public void onSuccess(String msgCode, String msg, UserPic userPic) {
                                        if (userPic != null) {
                                            // A file is written only when code is "1" and pic is
                                            // non-empty; any other code, or an empty pic, leaves
                                            // picUrl as it was.
                                            if ("1".equals(userPic.code)) {
                                                if (TextUtils.isEmpty(userPic.pic)) {
                                                    return;
                                                }
                                                // picUrl is set to the file path before writing; if
                                                // writing throws, the catch below clears it to "" so
                                                // no half-written path is kept.
                                                String path = Constants.PICPATH + "userpic.jpg";
                                                MyApplication.getInstance().getLoginInfo().picUrl = path;
                                                File file = new File(path);
                                                // Deleting and recreating the file replaces any
                                                // picture left by an earlier login instead of
                                                // appending to it.
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                                try {
                                                    file.createNewFile();
                                                    FileOutputStream outStream = new FileOutputStream(file);
                                                    try {
                                                        // pic is Base64 text decoded with DEFAULT flags; the
                                                        // finally block closes the stream even when the
                                                        // write or flush throws.
                                                        outStream.write(Base64.decode(userPic.pic, Base64.DEFAULT));
                                                        outStream.flush();
                                                    } finally {
                                                        outStream.close();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    MyApplication.getInstance().getLoginInfo().picUrl = "";
                                                }

                                            }
                                        }

                                    }

                                    // Picture fetch errors are ignored on purpose: login has
                                    // already succeeded and no loading state depends on this
                                    // request.
                                    @Override
                                    public void onFailure(int errorCode, String errorMsg) {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                            }

                        } else {
                            // Reached when the state is missing or empty, even if the server
                            // returned a success code; the fixed message reports a login failure
                            // caused by the register-state lookup.
                            mDispatcher.dispatch("common_fail", "error_msg", "登陆失败，获取注册状态失败！");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mDispatcher.dispatch("common_fail", "error_msg", "登陆失败，获取注册状态失败！");

                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading state that login opened with "request_start", whether
                        // the state lookup succeeded or failed.
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //发送短信验证码
    public void sendVerifyCode(String mobile, String purpose) {
        // Uses the same eleven-digit rule as login. purpose is passed to the server unchanged.
        if (TextUtils.isEmpty(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        if(!mobile.matches("^[1][0-9][0-9]{9}$")){
            mDispatcher.dispatch("common_fail", "error_msg", "手机号格式不正确");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().getValidCode(mobile, purpose),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, Object data) {
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // The event carries msgCode itself as its data.
                            mDispatcher.dispatch("send_code_succeed", "success_data", msgCode);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }



    //标识用户身份证信息
    public void doRegistIDcard(String registName, String cardNo) {
        // Both fields are only checked for emptiness; the server is left to judge the ID number's
        // format.
        if (TextUtils.isEmpty(registName)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入身份证号");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().doRegistIDcard(registName, cardNo),
                new MyCallBack<LoginInfoBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, LoginInfoBean data) {
                        LogUtils.d("onSuccess:");
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // The returned LoginInfoBean is not used; only msgCode is forwarded.
                            mDispatcher.dispatch("action_user_authnameidcard", "success_data", msgCode);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });



    }

    //用户注册
    public void doRegist(String usernmae, String valCode, String password,String doRegistzfIsBinding,String type) {
        // The pattern "^[1][0-9]{10}$" accepts the same numbers as login's, a "1" plus ten digits.
        // The password is not checked for emptiness or format here, only hashed.
        if (TextUtils.isEmpty(usernmae)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        if(!usernmae.matches("^[1][0-9]{10}$")){
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(valCode)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入验证码");
            return;
        }
        // An empty password is still hashed and sent; the "" + prefix also turns a null hash into
        // the text "null".
        String encryptPasssword = "" + MD5Utils.Md5(password);
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().doRegist(usernmae, valCode, encryptPasssword,doRegistzfIsBinding,type),
                new MyCallBack<LoginInfoBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, LoginInfoBean data) {
                        LogUtils.d("onSuccess:" + msgCode);
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // On success listeners get "validate_code_succeed" carrying msgCode;
                            // the returned bean is ignored.
                            mDispatcher.dispatch("validate_code_succeed", "success_data", msgCode);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }



    //更改手机号
    public void updateMobile(String mobile, String valCode,final String password){
        // Phone format is judged by CommonUtils.isMobileNum, not by the regex used in login and
        // doRegist, so the two rules can differ.
        if (TextUtils.isEmpty(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        if(!CommonUtils.isMobileNum(mobile)){
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(valCode)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入验证码");
            return;
        }
        // password is used twice: hashed for the request, and kept as entered for saving on
        // success.
        String encryptPasssword = "" + MD5Utils.Md5(password);

        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().updateMobile(mobile,valCode,encryptPasssword),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, Object data) {
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // Only after the server accepts the change are the new number and the
                            // entered password stored, so a later read of "login_name" gets the
                            // new number.
                            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", mobile);
                            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password", password);
                            mDispatcher.dispatch("modify_phone");
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //更改密码
    public void updatePassword(String oldpwd,final String newPwd){
        // The old password is only checked for emptiness. The new one must be 6 to 16 digits,
        // stricter than login's letters-or-digits rule: "123456" passes here, "abc123" passes
        // login but fails here.
        if (TextUtils.isEmpty(oldpwd)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)||!newPwd.matches("^[0-9]{6,16}$")){
            mDispatcher.dispatch("common_fail", "error_msg", "请设置6~16位数字密码");
            return;
        }
        // Both passwords are sent as MD5 hashes, matching how login sends them.
        String pwd = "" + MD5Utils.Md5(oldpwd);
        String nPwd = "" + MD5Utils.Md5(newPwd);

        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().updateSettingPassword(pwd,nPwd),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, Object data) {
                        // On success the stored "password" preference is replaced with the new
                        // password as entered, not its hash.
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {

                            //修改本地密码
                            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password",newPwd);
                            mDispatcher.dispatch("modify_password");
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });



    }

    //绑定实名用户卡
    public void doBindCard(String personNo,String password,String doRegistzfIsBinding){
        // The person number must be exactly 12 characters; content is not checked, so any 12
        // characters pass.
        if (TextUtils.isEmpty(personNo)){
            mDispatcher.dispatch("common_fail", "error_msg", "人员识别号不能为空");
            return;
        }
        if (personNo.length()!=12){
            mDispatcher.dispatch("common_fail", "error_msg", "人员识别号格式不正确");
            return;
        }
        // The password must be exactly six digits, e.g. "123456"; "12345" or "12345a" fail.
        if (TextUtils.isEmpty(password)||!password.matches("^[0-9]{6}$")){
            mDispatcher.dispatch("common_fail", "error_msg", "请输入6位数字密码");
            return;
        }

        // Hashed without the "" + prefix used elsewhere, so a null hash would be passed to the
        // request as null.
        String encryptPassword = MD5Utils.Md5(password);
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().doBindCard(personNo,encryptPassword,doRegistzfIsBinding),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, Object data) {
                        LogUtils.d("onSuccess:" + msgCode);
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            mDispatcher.dispatch("social_bind", "success_data", msgCode);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //获得用户的注册状态
    public void getAuthSocial() {
        // Calls the same endpoint as getRegisterState, but opens and closes its own loading state
        // and dispatches "action_get_register_state" instead of "login_success".
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().getRegisterStateInfo(),
                new MyCallBack<LoginInfoBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, LoginInfoBean data) {
                        LogUtils.d("onSuccess:" + msgCode);
                        LogUtils.d("model.state："+(data != null ? data.state : null));
                        // Like getRegisterState, success depends only on a non-empty state; the
                        // stored register state is updated before listeners run.
                        if (data != null && !TextUtils.isEmpty(data.state)) {
                            MyApplication.getInstance().setRegisterState(data);


                            mDispatcher.dispatch("action_get_register_state", "success_data", data);

                        } else {
                            // On an empty state the server's msg is shown, even when msgCode
                            // reports success.
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //银行卡实名认证
    public void doNameCertification(final String mCardNum, String bankCheckCode, String mobile){
        // Only card number and code are checked for emptiness; mobile is sent unchecked.
        if (TextUtils.isEmpty(mCardNum)) {
            mDispatcher.dispatch("common_fail", "error_msg", "银行卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(bankCheckCode)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入验证码");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().doNameCertification(mCardNum, bankCheckCode,mobile ),
                new MyCallBack<UserPic>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, UserPic data) {
                        LogUtils.d("onSuccess:" + msgCode);
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // Nested result codes: "0" gives "name_certification", "-1" gives
                            // "action_name_sms_error", and anything else, e.g. "2", gives
                            // "action_name_certification_fail"; all three carry msgCode.
                            if("0".equals(data.code)){
                                mDispatcher.dispatch("name_certification","success_data",msgCode);
                            } else if ("-1".equals(data.code)){
                                mDispatcher.dispatch("action_name_sms_error","success_data",msgCode);
                            }else {
                                mDispatcher.dispatch("action_name_certification_fail","success_data",msgCode);
                            }

                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    // 发送银行卡验证码
    public void getBankValidCode(String mCardNum, String id_card, String mobile) {
        // The card number must be exactly 19 characters. id_card is only checked for emptiness,
        // and mobile is not checked.
        if (TextUtils.isEmpty(mCardNum)) {
            mDispatcher.dispatch("common_fail", "error_msg", "银行卡号不能为空");
            return;
        }
        if (mCardNum.length()!=19) {
            mDispatcher.dispatch("common_fail", "error_msg", "银行卡号位数不正确");
            return;
        }
        if (TextUtils.isEmpty(id_card)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入姓名");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().getBankValidCode(mCardNum, id_card,mobile),
                new MyCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, CommonBean data) {
                        LogUtils.d("onSuccess:" + msgCode+" validMethod:");
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // Even with a success msgCode, a nested code other than "0" is shown
                            // as a failure with the server's codeMessage; on "0" the event carries
                            // validMethod.
                            if (data.code.equals("0")){
                                mDispatcher.dispatch("action_bank_send_code", "success_data", data.validMethod);
                            } else {
                                mDispatcher.dispatch("common_fail", "error_msg",data.codeMessage );
                            }
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //退出登录
    public void doLoginOut( ) {
        // Reads the account saved by login or updateMobile; with none saved, the empty default is
        // sent. Nothing stored locally is cleared here.
        String name=SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().loginOut(name),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, Object data) {
                        LogUtils.d("onSuccess:" + msgCode);
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // Listeners on "action_login_out" get msgCode; the token and
                            // preferences are left for them to handle.
                            mDispatcher.dispatch("action_login_out", "success_data", msgCode);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //签名静脉获取密钥
    public void signToken() {
        // No input is needed; the key is requested with the token stored at login.
        mDispatcher.dispatch("request_start");
        addSubscription(
                ApiWrapper.getInstance().signToken(),
                new MyCallBack<SignTokenBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, SignTokenBean data) {
                        LogUtils.d("onSuccess:" + msgCode);
                        if (msgCode.equals("SUCCESS") || msgCode.equals("success")) {
                            // The whole SignTokenBean is passed on as "success_data".
                            mDispatcher.dispatch("rest_js_signtoken", "success_data", data);
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //投诉建议
    public void suggestion(String phone,String content) {
        // "request_start" is sent before the body is built. phone and content are not checked and
        // go to the server as given.
        mDispatcher.dispatch("request_start");

        WorkCenterRequestPara postBody = new WorkCenterRequestPara();
        // functionCode names the server operation inside the request body; "saveSuggestions"
        // selects saving a suggestion.
        postBody.functionCode = "saveSuggestions";
        postBody.mobile = phone;
        postBody.content = content;

        addSubscription(
                ApiWrapper.getInstance().suggestion(postBody),
                new MyCallBack<WorkCertificateBean>() {
                    @Override
                    public void onSuccess(String msgCode, String msg, WorkCertificateBean data) {
                        // Unlike the other callbacks this match ignores case, so "SUCCESS",
                        // "success" and "Success" all pass, and a null msgCode simply counts as
                        // failure.
                        if ("success".equalsIgnoreCase(msgCode)) {
                            // A nested code of "0" means the suggestion was saved; any other code
                            // shows the server's codeMessage.
                            if ("0".equals(data.code)){
                                mDispatcher.dispatch("action_suggestion");
                            } else {
                                mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                            }
                        } else {
                            mDispatcher.dispatch("common_fail", "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }
}
