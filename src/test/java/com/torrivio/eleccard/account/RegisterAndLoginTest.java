/*
 * Walks registration and new-device login through the app's screens against the test backend, then
 * checks the stored user record and the app's login state. Registration takes two screens:
 * RegistUserInfoActivity checks name and ID number, then passes the name on to RegistActivity in
 * its launch Intent. Each SMS code is read back from the backend with sms. The login test first
 * changes the stored device, so that the password login is sent on to the SMS check.
 */
package com.torrivio.eleccard.account;

import static com.torrivio.eleccard.account.Account.sms;
import static com.torrivio.eleccard.account.Account.tap;
import static com.torrivio.eleccard.account.Account.type;
import static com.torrivio.eleccard.account.Account.users;
import static com.torrivio.eleccard.account.Account.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.LoginActivity;
import com.torrivio.eleccard.views.activities.LoginVerifyActivity;
import com.torrivio.eleccard.views.activities.LoginVerifyInputCodeActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.RegistActivity;
import com.torrivio.eleccard.views.activities.RegistStatusActivity;
import com.torrivio.eleccard.views.activities.RegistUserInfoActivity;

import org.junit.Test;

import eleccard.backend.Users;

/** Registering an account, and logging in from a new device. */
public class RegisterAndLoginTest extends AppTest {

    @Test
    public void registerLogsInAndShowsTheState() {
        LoginActivity login = AppHost.open(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegistUserInfoActivity info = AppHost.follow(RegistUserInfoActivity.class);
        type(info, R.id.et_name, "王芳");
        tap(info, R.id.txt_forget_password);
        tap(info, R.id.btn_next);
        // Typing the name alone is not enough; a prompt for the ID number comes first.
        waitDialog("请输入身份证号");

        type(info, R.id.edt_id_card, "321002199203150025");
        tap(info, R.id.btn_next);
        // Account.started returns the Intent that RegistUserInfoActivity launched. The test checks
        // the carried userName, then starts RegistActivity with that Intent through AppHost.open.
        Intent next = Account.started(RegistActivity.class);
        assertEquals("王芳", next.getStringExtra("userName"));
        RegistActivity regist = AppHost.open(next);
        type(regist, R.id.edt_mobile, "13700137000");
        tap(regist, R.id.tv_verify_code);
        // The REG code is read after tv_verify_code was tapped to request it, so the tap must come
        // first.
        type(regist, R.id.et_verify_code, sms("13700137000", "REG"));
        type(regist, R.id.edt_password, "wf2024");
        tap(regist, R.id.txt_forget_password);
        tap(regist, R.id.btn_next);

        RegistStatusActivity status = AppHost.follow(RegistStatusActivity.class);
        assertTrue(AppHost.texts(status).contains("注册成功"));
        Users.User user = users().byMobile("13700137000");
        assertEquals("王芳", user.name);
        assertEquals("UNIDENTIFIED", user.state);
        // Registration also logs the new user in: the app's login info holds the mobile and the
        // uncertified state straight away.
        assertEquals("UNIDENTIFIED", MyApplication.getInstance().getLoginInfo().state);
        assertEquals("13700137000", MyApplication.getInstance().getLoginInfo().mobile);
    }

    @Test
    public void registrationRefusesWhatTheSystemDoesNotKnow() {
        RegistUserInfoActivity info = AppHost.open(RegistUserInfoActivity.class);
        tap(info, R.id.txt_forget_password);
        type(info, R.id.et_name, "王五");
        type(info, R.id.edt_id_card, "321002199203150025");
        tap(info, R.id.btn_next);
        // The name does not match the ID number on record, so registration stops here.
        waitDialog("姓名与身份证号不一致");
        type(info, R.id.et_name, "张三");
        // A matching name and ID that already belong to an account are refused as already
        // registered.
        type(info, R.id.edt_id_card, "321002199001011234");
        tap(info, R.id.btn_next);
        waitDialog("该身份证号已注册");

        RegistActivity regist = AppHost.open(RegistActivity.class);
        type(regist, R.id.edt_mobile, "13800138000");
        tap(regist, R.id.tv_verify_code);
        waitDialog("该手机号已注册");
        // An already registered mobile gets a dialog, and no REG code is issued for it.
        assertNull(users().smsCode("13800138000", "REG"));
    }

    @Test
    public void loginFromANewDeviceGoesThroughTheSmsCheck() {
        // A server-side device value other than the app's Constants.DEVICE_TOKEN makes the
        // password login ask for SMS verification.
        users().byMobile("13800138000").device = "another-phone";
        LoginActivity login = AppHost.open(LoginActivity.class);
        type(login, R.id.et_phone_number, "13800138000");
        type(login, R.id.et_password, "abc123");
        tap(login, R.id.btn_login);

        LoginVerifyActivity verify = AppHost.follow(LoginVerifyActivity.class);
        // The masked mobile keeps the first three and last two digits.
        assertTrue(AppHost.texts(verify).toString().contains("138******00"));
        tap(verify, R.id.start_verify);
        LoginVerifyInputCodeActivity input = AppHost.follow(LoginVerifyInputCodeActivity.class);
        String code = sms("13800138000", "CHANGE_DEVICE_TOKEN");
        // Types whichever of 000000 and 111111 differs from the issued code, so this first try is
        // always wrong.
        type(input, R.id.code, code.equals("000000") ? "111111" : "000000");
        tap(input, R.id.confirm_btn);
        waitDialog("短信验证码错误，请重新输入");

        type(input, R.id.code, code);
        tap(input, R.id.confirm_btn);
        Account.started(MainActivity.class);
        // After the right code, the server stores this app's device token in place of the other
        // one.
        assertEquals(Constants.DEVICE_TOKEN, users().byMobile("13800138000").device);
        assertTrue(MyApplication.getInstance().isLogin());
    }
}
