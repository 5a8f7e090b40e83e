/*
 * Drives the real-name certification and card-binding flow under Robolectric, with the test
 * backend behind it, and checks both the screens and the backend's user record after each step.
 * Each test logs in first and then works on RealNameCertificationActivity. The success test
 * carries the same user on through BindCardActivity, and ends on the start button of the status
 * screen it kept from before binding. smsDialog and enterCode are shared by both tests to find and
 * answer the verification-code dialog.
 */
package com.torrivio.eleccard.account;

import static com.torrivio.eleccard.account.Account.sms;
import static com.torrivio.eleccard.account.Account.tap;
import static com.torrivio.eleccard.account.Account.type;
import static com.torrivio.eleccard.account.Account.users;
import static com.torrivio.eleccard.account.Account.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.FuncPermissionUtil;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.BindCardActivity;
import com.torrivio.eleccard.views.activities.BindSuccessActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.RealNameCertificationActivity;
import com.torrivio.eleccard.views.activities.RegistStatusActivity;
import com.torrivio.eleccard.views.widget.InputSMSDialog;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Real-name certification by bank card and SMS code, then binding the social card. */
public class RealNameAndBindTest extends AppTest {

    /**
     * 19 digits. The first test also types it with the first digit dropped, which leaves 18 digits
     * and brings up the length error.
     */
    private static final String CARD = "6228480012345678901";

    /** The SMS dialog the certification screen opened, once it shows. */
    private static Dialog smsDialog() {
        // A one-element array, so the polling lambda can hand back what it finds. A plain local
        // could not be assigned from inside the lambda.
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            // Scans every dialog Robolectric has recorded as shown, so the last InputSMSDialog
            // still showing wins. waitFor repeats the scan until one is found.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof InputSMSDialog && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void enterCode(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.input_sms_code)).setText(code);
        tap(dialog.findViewById(R.id.input_sms_confirm));
    }

    @Test
    public void certifyByBankCardThenBindTheSocialCard() {
        Account.logIn("13900139000", "xyz789");
        // Before certification, the personal-info function still needs authentication.
        assertEquals(FuncPermissionUtil.FUNCTION_NEED_AUTH,
                FuncPermissionUtil.getFuncPermissionState(FuncPermissionUtil.FUNCTION_PERSON_INFO));

        RealNameCertificationActivity certify = AppHost.open(RealNameCertificationActivity.class);
        assertTrue(AppHost.texts(certify).contains("李四"));
        // CARD.substring(1) leaves 18 digits, one short, and the app answers with the digit-count
        // dialog.
        type(certify, R.id.bank_num, CARD.substring(1));
        tap(certify, R.id.btn_next);
        waitDialog("银行卡号位数不正确");

        type(certify, R.id.bank_num, CARD);
        tap(certify, R.id.btn_next);
        // sms reads the BANK code the backend issued to this mobile, so the right code is entered.
        enterCode(smsDialog(), sms("13900139000", "BANK"));
        RegistStatusActivity status = AppHost.follow(RegistStatusActivity.class);
        // Certification moves the user to UNBIND both on the server and in the app's cached login
        // info, and it unlocks personal info.
        assertEquals("UNBIND", users().byMobile("13900139000").state);
        assertEquals("UNBIND", MyApplication.getInstance().getLoginInfo().state);
        assertEquals(FuncPermissionUtil.FUNCTION_PERMISSION_GRANTED,
                FuncPermissionUtil.getFuncPermissionState(FuncPermissionUtil.FUNCTION_PERSON_INFO));

        // While the user is unbound, the electronic-card function is refused and a dialog appears.
        // Its 是 button leads to BindCardActivity.
        assertFalse(FuncPermissionUtil.handlerFuncPermission(status, FuncPermissionUtil.FUNCTION_ELEC_CARD));
        AppHost.clickInDialog("是");
        BindCardActivity bind = AppHost.follow(BindCardActivity.class);
        assertTrue(AppHost.texts(bind).contains("李四"));
        type(bind, R.id.edt_patient_card, "K32100300002");
        tap(bind, R.id.pay_password);
        // No confirm button is tapped. The test expects the six typed digits alone to lead to
        // BindSuccessActivity.
        Dialog pay = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PayPasswordDialog)
                .findFirst().get();
        ((EditText) pay.findViewById(R.id.pay_password_input)).setText("654321");
        AppHost.follow(BindSuccessActivity.class);
        assertEquals("IDENTIFIEDANDBIND", users().byMobile("13900139000").state);
        // The same check on the same status screen now passes, because the state is
        // IDENTIFIEDANDBIND.
        assertTrue(FuncPermissionUtil.handlerFuncPermission(status, FuncPermissionUtil.FUNCTION_ELEC_CARD));

        // 立即申领电子社保卡 right away: signed on the server, and counted so by the app at once
        assertFalse(MyApplication.getInstance().getSignStatus());
        // status is the screen kept from before binding. Its start button signs the user on the
        // server, and the app's flag follows without a reload.
        tap(status, R.id.btn_start);
        AppHost.started(MainActivity.class);
        assertEquals("Y", users().byMobile("13900139000").signStatus);
        assertTrue(MyApplication.getInstance().getSignStatus());
    }

    @Test
    public void certificationRefusesAnotherCardAndAWrongCode() {
        Account.logIn("13900139000", "xyz789");
        RealNameCertificationActivity certify = AppHost.open(RealNameCertificationActivity.class);
        type(certify, R.id.bank_num, "6217001234567890123");
        tap(certify, R.id.btn_next);
        waitDialog("银行卡信息与身份信息不一致");
        assertNull(users().smsCode("13800138000", "BANK"));

        type(certify, R.id.bank_num, CARD);
        tap(certify, R.id.btn_next);
        Dialog dialog = smsDialog();
        String code = sms("13900139000", "BANK");
        // Types whichever of 000000 and 111111 differs from the issued code, so the entry is wrong
        // whatever the backend sent. An issued 000000 gives 111111; any other code gives 000000.
        enterCode(dialog, code.equals("000000") ? "111111" : "000000");
        waitDialog("短信验证码错误，请重新输入");
        // A refused code leaves the user uncertified on the server.
        assertEquals("UNIDENTIFIED", users().byMobile("13900139000").state);
    }
}
