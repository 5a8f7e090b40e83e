/*
 * Covers password reset, password change and mobile change end to end, checking the dialogs and
 * toasts the app shows and the user records the backend keeps. SMS codes are read from the backend
 * once it has sent them, keyed by mobile and purpose, so each code entry follows the tap that
 * requests it. Passwords are compared with the backend as MD5 digests of the plain text, and each
 * change is proved by a later login that refuses the old value and accepts the new one. closeAll
 * between phases destroys every screen so the next login starts fresh.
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

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.LoginActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.ModifyMobileActivity;
import com.torrivio.eleccard.views.activities.ModifyPasswordActivity;
import com.torrivio.eleccard.views.activities.ResetPwdActivtiy;
import com.torrivio.eleccard.views.activities.SafeSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import appframe.utils.MD5Utils;

/** Resetting a forgotten password; changing the login password and mobile. */
public class PasswordAndMobileTest extends AppTest {

    @Test
    public void resetForgottenPasswordWithAnSmsCode() {
        LoginActivity login = AppHost.open(LoginActivity.class);
        tap(login, R.id.tv_forgot_password);
        ResetPwdActivtiy reset = AppHost.follow(ResetPwdActivtiy.class);
        // Ten digits, one short of a full mobile number, so the app refuses it locally.
        type(reset, R.id.edt_mobile, "1380013800");
        tap(reset, R.id.tv_verify_code);
        waitDialog("手机号格式不正确");
        // The code button stays enabled, which shows no code request went out for the bad number.
        assertTrue(reset.findViewById(R.id.tv_verify_code).isEnabled());

        type(reset, R.id.edt_mobile, "13800138000");
        tap(reset, R.id.tv_verify_code);
        // sms waits until the backend has sent a RESET_PASSWORD code to this mobile, then returns
        // it.
        type(reset, R.id.et_verify_code, sms("13800138000", "RESET_PASSWORD"));
        type(reset, R.id.edt_password, "new456");
        type(reset, R.id.edt_password2, "new457");
        tap(reset, R.id.btn_reset);
        waitDialog("两次输入的密码不一致");
        // After the mismatch the backend still stores the MD5 of the original password.
        assertEquals(MD5Utils.Md5("abc123"), users().byMobile("13800138000").password);
        type(reset, R.id.edt_password2, "new456");
        tap(reset, R.id.btn_reset);
        waitDialog("密码重置成功，您可以返回重新登陆了");
        AppHost.clickInDialog("确定");
        assertTrue(reset.isFinishing());

        // The login screen opened at the start of this test is still open beneath the finished
        // reset screen.
        type(login, R.id.et_phone_number, "13800138000");
        type(login, R.id.et_password, "abc123");
        tap(login, R.id.btn_login);
        // The old password is now refused, which shows the reset reached the backend.
        waitDialog("密码错误，请重新输入");
        type(login, R.id.et_password, "new456");
        tap(login, R.id.btn_login);
        Account.started(MainActivity.class);
    }

    @Test
    public void changePasswordAndMobileHoldAtTheNextLogin() {
        Account.logIn("13800138000", "abc123");
        SafeSettingActivity safe = AppHost.open(SafeSettingActivity.class);
        assertTrue(AppHost.texts(safe).contains("13800138000"));
        tap(safe, R.id.rl_modify_pwd);
        ModifyPasswordActivity password = AppHost.follow(ModifyPasswordActivity.class);
        type(password, R.id.edt_old_password, "abc123");
        type(password, R.id.edt_new_password, "abc456");
        tap(password, R.id.btn_confirm);
        // abc456 contains letters, and the dialog asks for a 6 to 16 digit password, so it is
        // refused; 112233 then passes.
        waitDialog("请设置6~16位数字密码");
        type(password, R.id.edt_new_password, "112233");
        tap(password, R.id.btn_confirm);
        // The toast is read only once the screen has finished, after the backend has accepted the
        // change.
        AppHost.waitFor(password::isFinishing);
        assertEquals("更换密码成功，下次登录请使用新密码登录", ShadowToast.getTextOfLatestToast());

        tap(safe, R.id.rl_change_phone);
        ModifyMobileActivity mobile = AppHost.follow(ModifyMobileActivity.class);
        assertTrue(AppHost.texts(mobile).contains("当前手机号:13800138000"));
        type(mobile, R.id.edt_mobile, "13700137000");
        tap(mobile, R.id.txt_sendcode);
        type(mobile, R.id.edt_code, sms("13700137000", "CHPHONE"));
        type(mobile, R.id.edt_password, "112233");
        tap(mobile, R.id.btn_confirm);
        AppHost.waitFor(mobile::isFinishing);
        assertEquals("更换手机号成功，下次登录请使用新手机号登录", ShadowToast.getTextOfLatestToast());
        // The old mobile no longer finds a user, so the record was moved rather than copied.
        assertNull(users().byMobile("13800138000"));

        // All screens are destroyed; the fresh login screen still shows the new mobile, so the app
        // kept it in its own storage.
        AppHost.closeAll();
        LoginActivity login = AppHost.open(LoginActivity.class);
        assertEquals("13700137000", ((android.widget.TextView) login.findViewById(R.id.et_phone_number)).getText().toString());
        type(login, R.id.et_password, "abc123");
        tap(login, R.id.btn_login);
        waitDialog("密码错误，请重新输入");
        type(login, R.id.et_password, "112233");
        tap(login, R.id.btn_login);
        Account.started(MainActivity.class);
    }

    @Test
    public void backendRefusesWrongCodesPasswordsAndTakenMobiles() {
        ResetPwdActivtiy reset = AppHost.open(ResetPwdActivtiy.class);
        type(reset, R.id.edt_mobile, "13800138000");
        tap(reset, R.id.tv_verify_code);
        String code = sms("13800138000", "RESET_PASSWORD");
        // Picks a code that surely differs from the one sent: 111111 when the backend sent 000000,
        // otherwise 000000.
        type(reset, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.edt_password, "new456");
        type(reset, R.id.edt_password2, "new456");
        tap(reset, R.id.btn_reset);
        waitDialog("短信验证码错误，请重新输入");
        // Closing every screen leaves the login that follows starting from a new login screen.
        AppHost.closeAll();

        Account.logIn("13800138000", "abc123");
        ModifyPasswordActivity password = AppHost.open(ModifyPasswordActivity.class);
        // abc124 differs from the stored abc123, so the backend refuses the change.
        type(password, R.id.edt_old_password, "abc124");
        type(password, R.id.edt_new_password, "112233");
        tap(password, R.id.btn_confirm);
        waitDialog("原密码错误");

        ModifyMobileActivity mobile = AppHost.open(ModifyMobileActivity.class);
        // This mobile already belongs to another seeded user, so no code is sent for it.
        type(mobile, R.id.edt_mobile, "13900139000");
        tap(mobile, R.id.txt_sendcode);
        waitDialog("该手机号已注册");
        type(mobile, R.id.edt_mobile, "13700137000");
        tap(mobile, R.id.txt_sendcode);
        type(mobile, R.id.edt_code, sms("13700137000", "CHPHONE"));
        // The right code with a wrong password still fails; the two asserts below show that
        // neither the mobile nor the password changed.
        type(mobile, R.id.edt_password, "abc124");
        tap(mobile, R.id.btn_confirm);
        waitDialog("密码错误，请重新输入");
        assertNull(users().byMobile("13700137000"));
        assertEquals(MD5Utils.Md5("abc123"), users().byMobile("13800138000").password);
    }
}
