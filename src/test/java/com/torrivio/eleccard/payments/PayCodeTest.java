/*
 * Drives the e-card pay-code flow end to end in Robolectric. Each test logs the seed user in,
 * opens a screen that shows the pay code, and waits until the backend card holds one. It then
 * plays the merchant by calling Payments.charge on the in-process BACKEND, follows the screens the
 * app starts in reply through AppHost, checks their texts and dialogs, and compares the medical
 * account balance from balance() before and after. Tests that count confirmations first drain
 * AppHost's queue of started intents, so starts() sees only what the charge causes.
 */
package com.torrivio.eleccard.payments;

import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.home.MainScreen;
import com.torrivio.eleccard.views.activities.ElectronicSocialCardActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.PayConfirmActivity;
import com.torrivio.eleccard.views.activities.PayConfirmActivityFirst;
import com.torrivio.eleccard.views.activities.PayResultActivity;
import com.torrivio.eleccard.views.activities.SocialSelectActivity;
import com.torrivio.eleccard.views.widget.LoadingDialog;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import eleccard.backend.Backend;
import eleccard.backend.Cards;
import eleccard.backend.Payments;
import eleccard.backend.Users;

/** A hospital charges the pay code the e-card shows; the user confirms it. */
public class PayCodeTest extends PaymentJobs {

    @Test
    public void chargeOnPayCodeConfirmedWithThePayPassword() {
        // login() also sets 扬州大学附属医院 as the current hospital, whose code yzdxfsyyadmin is the
        // merchant in every charge in this class.
        login();
        Cards.Card card = BACKEND.area(Cards.class).card(BACKEND.area(Users.class).byMobile("13800138000"));
        open(ElectronicSocialCardActivity.class);
        // A charge needs the code, so nothing goes on until the backend card has one.
        waitFor(() -> card.payCode != null);
        // The snapshot is taken before any charge, and later checks compare against it rather than
        // a fixed seeded number.
        BigDecimal before = balance();

        // the merchant scans the code; the e-card screen's polling opens the confirmation
        BACKEND.area(Payments.class).charge(card.payCode, "30.00", "yzdxfsyyadmin");
        PayConfirmActivity confirm = follow(PayConfirmActivity.class);
        // The confirmation must show the split 30.00 = 18.00 from the fund + 12.00 from the
        // personal account + 0 in cash.
        assertTrue(texts(confirm).containsAll(List.of("医保扫码支付", "扬州大学附属医院", "¥30.00",
                "统筹基金支付", "¥18.00", "个人账户支付", "¥12.00", "个人现金支付", "¥0")));

        // typed into the app's own password dialog, a wrong pay password is refused
        PayConfirmActivityFirst first = open(new Intent(confirm, PayConfirmActivityFirst.class)
                .putExtra("pay_info", confirm.getIntent().getSerializableExtra("pay_info")));
        // press idles the main looper after the click, so the dialog it opens is already known to
        // ShadowDialog on the next line.
        press(first, R.id.confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayPasswordDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.pay_password_input)).setText("000000");
        // No button is pressed after the six digits are set; the test only waits for the refusal
        // text to appear.
        waitFor(() -> AppHost.dialogTexts().contains("支付密码错误，请重新输入"));
        // The refused attempt must leave the account untouched.
        assertEquals(before, balance());
        // The first-step screen is closed and the looper settled before the confirmation's own
        // button is pressed.
        first.finish();
        AppHost.settle();

        // on the confirmation, the SDK's password page checks it
        press(confirm, R.id.confirm);
        PayResultActivity result = follow(PayResultActivity.class);
        assertTrue(texts(result).containsAll(List.of("支付成功", "¥30.00")));
        // Only the 12.00 personal-account part leaves the balance; the fund part and the zero cash
        // part do not, and the earlier wrong password took nothing.
        assertEquals(before.subtract(new BigDecimal("12.00")), balance());
    }

    /** The self-paid part left unpaid in Alipay: paying again is refused, with no spinner left over it. */
    @Test
    public void aSecondPayAfterACancelledAlipayShowsWhyItIsRefused() {
        login();
        Cards.Card card = BACKEND.area(Cards.class).card(BACKEND.area(Users.class).byMobile("13800138000"));
        open(ElectronicSocialCardActivity.class);
        waitFor(() -> card.payCode != null);
        BACKEND.area(Payments.class).charge(card.payCode, "99999.00", "yzdxfsyyadmin");
        PayConfirmActivity confirm = follow(PayConfirmActivity.class);
        ((RadioButton) confirm.findViewById(R.id.alipay)).setChecked(true);
        press(confirm, R.id.confirm);
        // The cancellation reaches the screen only through the app's order-status polling, so the
        // looper is advanced in 3-second steps until its dialog shows.
        waitPolling(() -> AppHost.dialogTexts().contains("支付取消"));
        AppHost.clickInDialog("确定");
        // A second tap on the same confirmation must be refused with 该笔费用已支付 instead of starting
        // another payment.
        press(confirm, R.id.confirm);
        waitFor(() -> AppHost.dialogTexts().contains("该笔费用已支付"));
        // Every dialog ever shown is checked, not only the latest, so a loading spinner still open
        // behind the refusal would fail the test.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void passwordFreeChargeWithinTheLimitIsPaidWithoutAsking() {
        login();
        Cards.Card card = BACKEND.area(Cards.class).card(BACKEND.area(Users.class).byMobile("13800138000"));
        // Password-free mode and its limit are set on the backend card before the e-card screen
        // opens and before the charge.
        card.microPayMode = "1";
        card.microPayLimit = "100";
        open(ElectronicSocialCardActivity.class);
        waitFor(() -> card.payCode != null);
        BigDecimal before = balance();

        // 30.00 is below the limit of 100, so no password step is expected.
        BACKEND.area(Payments.class).charge(card.payCode, "30.00", "yzdxfsyyadmin");
        // The confirmation is still started, but no tap follows; the result screen has to come on
        // its own.
        follow(PayConfirmActivity.class);
        PayResultActivity result = follow(PayResultActivity.class);
        assertTrue(texts(result).contains("医保部分密码确认成功\n个人现金支付部分请在定点机构自行处理"));
        // The same 12.00 personal-account part is taken as in the password case.
        assertEquals(before.subtract(new BigDecimal("12.00")), balance());
    }

    @Test
    public void unknownCodeRefusedAndPaidChargeNeitherOfferedNorPaidAgain() {
        login();
        Cards.Card card = BACKEND.area(Cards.class).card(BACKEND.area(Users.class).byMobile("13800138000"));
        open(ElectronicSocialCardActivity.class);
        waitFor(() -> card.payCode != null);
        Payments payments = BACKEND.area(Payments.class);
        try {
            // The backend never issued this 18-digit code, so charge must throw Backend.Fail;
            // fail() catches a charge that goes through.
            payments.charge("660000000000000000", "20.00", "yzdxfsyyadmin");
            fail();
        } catch (Backend.Fail refused) {
            assertEquals("无效的电子社保卡支付码", refused.getMessage());
        }

        payments.charge(card.payCode, "20.00", "yzdxfsyyadmin");
        PayConfirmActivity confirm = follow(PayConfirmActivity.class);
        press(confirm, R.id.confirm);
        follow(PayResultActivity.class);
        // This is the balance after the one real payment, and the replay below must not change it.
        BigDecimal paid = balance();
        // Settling lets any further polling run before the started screens are inspected.
        AppHost.settle();
        // Drains every queued start; none of them may be a new confirmation for the charge already
        // paid.
        for (Intent started; (started = AppHost.nextStarted()) != null; ) {
            assertNotEquals(PayConfirmActivity.class.getName(), started.getComponent().getClassName());
        }

        // A fresh first-step screen carrying the old pay_info replays the paid charge through the
        // app's own password dialog.
        PayConfirmActivityFirst first = open(new Intent(confirm, PayConfirmActivityFirst.class)
                .putExtra("pay_info", confirm.getIntent().getSerializableExtra("pay_info")));
        press(first, R.id.confirm);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pay_password_input)).setText("135790");
        waitFor(() -> AppHost.dialogTexts().contains("该笔费用已支付"));
        assertEquals(paid, balance());
    }

    @Test
    public void eachPayCodeEntryOpensOneConfirmationPerCharge() {
        // The user is marked signed before logging in, and all three entries below are used in
        // that state.
        BACKEND.area(Users.class).byMobile("13800138000").signStatus = "Y";
        MainActivity main = login();
        // shownPayCode leaves the card with a code and the queue of started screens empty.
        Cards.Card card = shownPayCode();
        Payments payments = BACKEND.area(Payments.class);

        // 首页 → 医保支付 → 电子社保卡
        AppHost.click(main.getWindow().getDecorView(), "医保支付");
        SocialSelectActivity select = follow(SocialSelectActivity.class);
        press(select, R.id.ll_code);
        // Settled so that the entry's screen is fully started before the merchant charges.
        AppHost.settle();
        payments.charge(card.payCode, "45.60", "yzdxfsyyadmin");
        // Exactly one is expected: a second screen still polling the same code would start a
        // second confirmation and make this 2.
        assertEquals(1, confirmations(starts()));
        // This entry's screen is closed before the next entry is tried.
        select.finish();

        // 我的 → 电子社保码
        AppHost.click(main.getWindow().getDecorView(), "我的");
        press(main, R.id.rl_my_card);
        AppHost.settle();
        payments.charge(card.payCode, "33.30", "yzdxfsyyadmin");
        assertEquals(1, confirmations(starts()));

        // 首页 → tile 电子社保卡
        AppHost.click(main.getWindow().getDecorView(), "首页");
        MainScreen.tap(MainScreen.open(15), "电子社保卡");
        AppHost.settle();
        payments.charge(card.payCode, "21.10", "yzdxfsyyadmin");
        assertEquals(1, confirmations(starts()));
    }

    @Test
    public void homeTileLeftAndReturnedToKeepsNoOldPolling() {
        BACKEND.area(Users.class).byMobile("13800138000").signStatus = "Y";
        MainActivity main = login();
        Cards.Card card = shownPayCode();

        // 首页 → tile 电子社保卡, then 我的 and back to 首页: the home page is built anew
        MainScreen.tap(MainScreen.open(15), "电子社保卡");
        AppHost.settle();
        AppHost.click(main.getWindow().getDecorView(), "我的");
        AppHost.click(main.getWindow().getDecorView(), "首页");
        // The settle lets the rebuilt home page finish before the 我的 entry is opened.
        AppHost.settle();

        // 我的 → 电子社保码: only its own polling shows the charge
        AppHost.click(main.getWindow().getDecorView(), "我的");
        press(main, R.id.rl_my_card);
        AppHost.settle();
        BACKEND.area(Payments.class).charge(card.payCode, "12.50", "yzdxfsyyadmin");
        // Exactly one is expected; a confirmation started by the home tile's earlier polling would
        // add a second.
        assertEquals(1, confirmations(starts()));
    }

    /** The signed user's card, once the e-card has shown its pay code and been closed again. */
    private static Cards.Card shownPayCode() {
        Cards.Card card = BACKEND.area(Cards.class).card(BACKEND.area(Users.class).byMobile("13800138000"));
        ElectronicSocialCardActivity shown = open(ElectronicSocialCardActivity.class);
        waitFor(() -> card.payCode != null);
        // The e-card screen is closed once it has a code, so no screen showing it is left when the
        // test goes on.
        shown.finish();
        AppHost.settle();
        // Drains every start queued so far, so a later starts() counts only what follows.
        while (AppHost.nextStarted() != null) {
            // the e-card's own screens
        }
        return card;
    }

    /**
     * Counts the started intents whose component is PayConfirmActivity, and relies on each intent
     * in the list naming a component.
     */
    private static long confirmations(List<Intent> starts) {
        return starts.stream().filter(i -> PayConfirmActivity.class.getName().equals(i.getComponent().getClassName())).count();
    }
}
