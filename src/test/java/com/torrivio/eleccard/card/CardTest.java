/*
 * Checks the e-card screen and the card management screens against the backend's card record for
 * the seed user. Each test logs in and sometimes sets card fields directly to build a state. It
 * then opens a screen, waits for its request, and asserts both the text shown and the fields the
 * backend kept. Helpers decode barcode and QR images back to text, tap and drain the main looper,
 * fill text views, and wait for a dialog by message and dismiss it. The last test feeds frames to
 * the scan screen's scanner, reached through reflection.
 */
package com.torrivio.eleccard.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChangeSocialCardPasswordCreator;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.views.activities.ChangeSocialCardPayPasswordActivity;
import com.torrivio.eleccard.views.activities.ChangeSocialMobileActivity;
import com.torrivio.eleccard.views.activities.ElectronicSocialCardActivity;
import com.torrivio.eleccard.views.activities.LockESocialCardActivity;
import com.torrivio.eleccard.views.activities.LockSocialCardActivity;
import com.torrivio.eleccard.views.activities.QrySocialCardStatusActivity;
import com.torrivio.eleccard.views.activities.ScanCodeActivity;
import com.torrivio.eleccard.views.activities.SetNoPasswordAmountActivity;
import com.torrivio.eleccard.views.widget.BarCodeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appframe.scancode.QRScanner;
import appframe.utils.MD5Utils;
import appframe.utils.ZXingUtils;
import eleccard.backend.Cards;
import eleccard.backend.Users;

/** The e-card with its pay code, and the card management screens. */
public class CardTest extends AppTest {

    /**
     * Mobile number of the seed user who holds a card; card() looks the card up by it.
     */
    private static final String ZHANG = "13800138000";

    private static void login(String mobile, String password) {
        AppHost.logIn(mobile, password);
    }

    /**
     * Returns the backend's own card object for that user. Tests change its fields to set up a
     * state before opening a screen, and read them afterwards to see what the app's requests
     * changed.
     */
    private static Cards.Card card() {
        return BACKEND.area(Cards.class).card(BACKEND.area(Users.class).byMobile(ZHANG));
    }

    /**
     * Copies the drawable's pixels into an ARGB array and lets MultiFormatReader find the format,
     * so one helper reads both the barcode and the QR image. The image must be a BitmapDrawable,
     * and decode throws when no code is found.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * EditText extends TextView, so this also fills the input fields.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits for the dialog with message, and closes it. */
    private static void dialogSays(String message) {
        AppHost.waitFor(() -> AppHost.dialogTexts().contains(message));
        // Dismisses the newest dialog, taken to be the one carrying message; the next test step
        // then sees the screen again.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void eCardShowsCardWithBarcodeAndQrOfIssuedPayCode() throws Exception {
        login(ZHANG, "abc123");
        Cards.Card card = card();
        ElectronicSocialCardActivity screen = AppHost.open(ElectronicSocialCardActivity.class);
        // The card number appearing marks that the card request has answered and the screen is
        // filled.
        AppHost.waitFor(() -> AppHost.texts(screen).contains("E32100012345"));

        assertTrue(AppHost.texts(screen).containsAll(List.of("张三", "1990年01月01日", "321002199001011234",
                "服务电话 (人力资源社会保障：12333  中国银行：95566)")));
        assertEquals("621661  0100012345678", ((TextView) screen.findViewById(R.id.card_num)).getText().toString());
        // The issued pay code is 66 followed by 16 digits, 18 characters in all; both images must
        // encode exactly that string.
        assertTrue(card.payCode.matches("66\\d{16}"));
        assertEquals(card.payCode, decode((ImageView) screen.findViewById(R.id.bar_code)));
        assertEquals(card.payCode, decode((ImageView) screen.findViewById(R.id.qr_code)));

        click(screen, R.id.bar_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping the barcode opens a BarCodeDialog with the same code, and a tap on its container
        // closes it at once.
        assertTrue(dialog instanceof BarCodeDialog && dialog.isShowing());
        assertEquals(card.payCode, decode((ImageView) dialog.findViewById(R.id.bar_code)));
        dialog.findViewById(R.id.code_container).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eCardOfUserWithoutCardClosesWithTheCodesMessage() {
        // The second seed user has no card: the e-card screen finishes with a toast, and the
        // status screen answers with a dialog instead.
        login("13900139000", "xyz789");
        ElectronicSocialCardActivity screen = AppHost.open(ElectronicSocialCardActivity.class);
        AppHost.waitFor(screen::isFinishing);
        assertEquals("未获取到电子社保卡信息！", ShadowToast.getTextOfLatestToast());
        AppHost.open(QrySocialCardStatusActivity.class);
        dialogSays("您尚未绑定社保卡");
    }

    @Test
    public void eCardNotUsableShowsErrorViewWithoutCodes() {
        login(ZHANG, "abc123");
        // "2" is the value the report-lost step in the next test leaves on the card. Set before
        // opening, it makes the screen show its error state with the card layout INVISIBLE.
        card().sbkStatus = "2";
        ElectronicSocialCardActivity screen = AppHost.open(ElectronicSocialCardActivity.class);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("电子社保卡状态异常"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_eCard).getVisibility());
        ImageView image = screen.findViewById(R.id.iv_img);
        // getCreatedFromResId names the drawable resource the image was loaded from, so the exact
        // error picture can be checked.
        assertEquals(R.drawable.card_eg_negative1, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cardStatusReportLostAndLockUnlockECard() {
        login(ZHANG, "abc123");
        QrySocialCardStatusActivity status = AppHost.open(QrySocialCardStatusActivity.class);
        AppHost.waitFor(() -> AppHost.texts(status).containsAll(List.of("省卡正常", "电子社保卡状态正常")));

        LockSocialCardActivity lost = AppHost.open(LockSocialCardActivity.class);
        // The button turns visible only after the status loads; tapping earlier would find it
        // hidden.
        AppHost.waitFor(() -> lost.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE);
        click(lost, R.id.btn_complete);
        // Reporting the card lost needs a confirmation, then a success dialog follows, and the
        // backend field changes to "2".
        AppHost.clickInDialog("确定");
        dialogSays("社保卡临时挂失成功");
        assertEquals("2", card().sbkStatus);
        QrySocialCardStatusActivity again = AppHost.open(QrySocialCardStatusActivity.class);
        AppHost.waitFor(() -> AppHost.texts(again).contains("省卡已经被挂失"));

        LockESocialCardActivity lock = AppHost.open(LockESocialCardActivity.class);
        AppHost.waitFor(() -> lock.findViewById(R.id.btn_lock).getVisibility() == View.VISIBLE);
        click(lock, R.id.btn_lock);
        // The lock asks for confirmation at once, with no request yet, so no wait is needed.
        assertTrue(AppHost.dialogTexts().contains("你真的要关闭电子社保卡吗？"));
        AppHost.clickInDialog("确定");
        // After the lock the unlock button shows, the lock button is GONE and the backend field is
        // "1". Unlocking needs no confirmation and sets the field back to "0".
        AppHost.waitFor(() -> lock.findViewById(R.id.btn_unlock).getVisibility() == View.VISIBLE);
        assertEquals("电子社保卡已关闭", ((TextView) lock.findViewById(R.id.tv_cardstatus)).getText().toString());
        assertEquals(View.GONE, lock.findViewById(R.id.btn_lock).getVisibility());
        assertEquals("1", card().eSocialCardStatus);

        click(lock, R.id.btn_unlock);
        AppHost.waitFor(() -> lock.findViewById(R.id.btn_lock).getVisibility() == View.VISIBLE);
        assertEquals("0", card().eSocialCardStatus);
    }

    @Test
    public void cancelledOrDisabledCardOffersNoActionAndBackendRefusesThem() {
        login(ZHANG, "abc123");
        // With these values neither screen offers its action: report-lost stays INVISIBLE and
        // unlock stays GONE.
        card().sbkStatus = "3";
        card().eSocialCardStatus = "-1";
        LockSocialCardActivity lost = AppHost.open(LockSocialCardActivity.class);
        AppHost.waitFor(() -> lost.findViewById(R.id.btn_complete).getVisibility() == View.INVISIBLE);
        lost.finish();
        LockESocialCardActivity lock = AppHost.open(LockESocialCardActivity.class);
        AppHost.waitFor(() -> AppHost.texts(lock).contains("如需解除禁用，请到扬州市人力资源与社保保障局人工窗口办理"));
        assertEquals(View.GONE, lock.findViewById(R.id.btn_unlock).getVisibility());

        // Calls the creator directly, past the screens that hide the buttons, so each backend
        // refusal is seen as a dialog.
        ChangeSocialCardPasswordCreator actions = new ChangeSocialCardPasswordCreator(Dispatcher.get());
        actions.sbkTemporaryLoss();
        dialogSays("社保卡当前状态不能挂失");
        actions.lockESocialCard("0");
        dialogSays("电子社保卡已被社保禁用，请到人工窗口办理");
        // An amount outside 50, 200 or 500 is refused first. A valid amount with a wrong password
        // hash is refused next. The card fields stay as set.
        actions.setNoPwdAmount(true, "1000", "009");
        dialogSays("免密额度须为50、200或500元");
        actions.setNoPwdAmount(true, "50", MD5Utils.Md5("000000"));
        dialogSays("支付密码错误，请重新输入");
        assertEquals("3", card().sbkStatus);
        assertEquals("0", card().microPayMode);
    }

    @Test
    public void changePayPassword() {
        login(ZHANG, "abc123");
        ChangeSocialCardPayPasswordActivity screen = AppHost.open(ChangeSocialCardPayPasswordActivity.class);
        // The two new entries differ, so the refusal comes before the old password is checked.
        type(screen, R.id.old_password, "135790");
        type(screen, R.id.new_password, "246810");
        type(screen, R.id.new_password2, "246811");
        click(screen, R.id.btn_complete);
        dialogSays("两次密码输入不一致，请重新输入");

        // A wrong old password is refused and the stored hash stays unchanged, as the assertion
        // below shows.
        type(screen, R.id.old_password, "111111");
        type(screen, R.id.new_password2, "246810");
        click(screen, R.id.btn_complete);
        dialogSays("原支付密码错误");
        // The backend keeps the lower-case MD5 hex of the password, so the expected hash is
        // lowercased before comparing.
        assertEquals(MD5Utils.Md5("135790").toLowerCase(), card().payPassword);

        type(screen, R.id.old_password, "135790");
        click(screen, R.id.btn_complete);
        dialogSays("修改成功");
        assertEquals(MD5Utils.Md5("246810").toLowerCase(), card().payPassword);
    }

    @Test
    public void payPasswordLinkOpensServicePointsPage() {
        login(ZHANG, "abc123");
        ChangeSocialCardPayPasswordActivity screen = AppHost.open(ChangeSocialCardPayPasswordActivity.class);
        // The button reveals a message whose first ClickableSpan opens the next screen; the span
        // is clicked directly because Robolectric does not route text taps to spans.
        click(screen, R.id.btn_nothave);
        TextView message = screen.findViewById(R.id.tv_nothavemes);
        android.text.Spanned text = (android.text.Spanned) message.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(message);
        assertEquals("服务网点", AppHost.nextStarted().getStringExtra("viewid"));
    }

    @Test
    public void changeReservedMobileWithSmsCodeAndPayPassword() {
        login(ZHANG, "abc123");
        ChangeSocialMobileActivity screen = AppHost.open(ChangeSocialMobileActivity.class);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("当前手机号：13800138000"));
        type(screen, R.id.edt_mobile, "13700137000");
        click(screen, R.id.tv_verify_code);
        dialogSays("验证码发送成功");
        // Reads the code the backend issued for that number and purpose, so the test needs no real
        // SMS.
        String code = BACKEND.area(Users.class).smsCode("13700137000", "CHANGE_SOCIAL_MOBILE");
        type(screen, R.id.et_verify_code, code);
        click(screen, R.id.btn_complete);
        // Completing opens a pay-password dialog. Setting the input's text alone, with no further
        // tap, sends the password.
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.pay_password_input);
        password.setText("000000");
        dialogSays("支付密码错误，请重新输入");
        // After a wrong password the card's mobile is unchanged; the right one then stores the new
        // number.
        assertEquals(ZHANG, card().mobile);
        password.setText("135790");
        dialogSays("设置成功");
        assertEquals("13700137000", card().mobile);
    }

    @Test
    public void passwordFreePaymentThroughSdkPasswordPage() {
        login(ZHANG, "abc123");
        // The backend is preset to password-free mode with a 500 limit before the screen opens, so
        // the screen must read this state.
        card().microPayMode = "1";
        card().microPayLimit = "500";
        SetNoPasswordAmountActivity screen = AppHost.open(SetNoPasswordAmountActivity.class);
        Switch on = screen.findViewById(R.id.no_password_switch);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("500元/笔") && on.isChecked());

        click(screen, R.id.no_password_amount);
        // The amount choices live in a popup window, not a dialog, so the button is found through
        // the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_200).performClick();
        click(screen, R.id.btn_complete);
        dialogSays("免密支付已开启，额度200元/笔");
        assertEquals("200", card().microPayLimit);

        // Turning the switch off makes the amount picker refuse with a dialog, and completing then
        // sets the backend mode to "0".
        on.performClick();
        click(screen, R.id.no_password_amount);
        dialogSays("请先开启免密支付");
        click(screen, R.id.btn_complete);
        dialogSays("免密支付已关闭");
        assertEquals("0", card().microPayMode);
    }

    @Test
    public void scannedCodeIsHandledAsTheScreenDoes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanCodeActivity screen = AppHost.open(ScanCodeActivity.class);
        // The private scanner field is read by reflection so frames can be fed straight to it,
        // without a camera.
        java.lang.reflect.Field field = ScanCodeActivity.class.getDeclaredField("mScanner");
        field.setAccessible(true);
        QRScanner scanner = (QRScanner) field.get(screen);

        // A blank 200 by 200 bitmap holds no code: onFrame returns false and no dialog appears.
        assertFalse(scanner.onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertNull(ShadowDialog.getLatestDialog());
        // A 20-digit code from this bitmap is decoded and kept as the last result. The screen does
        // not accept it and shows its cannot-recognise dialog; confirming that dialog finishes the
        // screen.
        assertTrue(scanner.onFrame(ZXingUtils.cretaeBitmapSimaple("66123456789012345678")));
        assertEquals("66123456789012345678", scanner.getLastResult().getText());
        assertTrue(AppHost.dialogTexts().contains("无法正确识别，请确认二维码是否正常"));
        AppHost.clickInDialog("确定");
        assertTrue(screen.isFinishing());
    }
}
