/*
 * Checks the personal account, the medical account, the account-change list and the consumption
 * records against figures held by the test backend, and checks the backend's own rule when a
 * payment is made. Screens load asynchronously, so each test polls with waitFor until a field or
 * adapter appears before reading it. The expected balance is read from the backend first and then
 * compared with what the screens show. The payment test changes the backend before signing in, so
 * the screens must show the new consumption.
 */
package com.torrivio.eleccard.accounts;

import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.PersonalAccountActivity;
import com.torrivio.eleccard.views.activities.SocialAccountActivity;
import com.torrivio.eleccard.views.activities.SocialAccountConsumeDetailActivity;
import com.torrivio.eleccard.views.activities.SocialAccountCostDetailActivity;
import com.torrivio.eleccard.views.activities.SocialAccountPayRecordActivity;
import com.torrivio.eleccard.views.activities.SocialConsumeRecordActivity;
import com.torrivio.eleccard.views.widget.MyExpandableListView;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import eleccard.backend.Accounts;
import eleccard.backend.Backend;

/** Personal and medical account info, the account's changes and consumption records. */
public class MedicalAccountTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        // Returns the shown text of a TextView by id. A cast error fails the test if the id names
        // another view type.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks child 0 of group 0 of an expanded month list, as a tap on its first record. */
    private static void clickFirstRecord(MyExpandableListView list) {
        // Position 0 is the header of group 0, so position 1 is its first child while the group is
        // expanded. The id passed is the adapter's own id for that position.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
    }

    @Test
    public void accountInfoChangesAndConsumptionWithDetail() {
        SignIn.zhang();
        // toPlainString avoids exponent notation, so the text can be compared with the screen's
        // plain decimal.
        String balance = BACKEND.area(Accounts.class).balance(SignIn.ZHANG_ID).toPlainString();
        // YearMonth prints as yyyy-MM; dropping the dash gives the yyyyMM form the screen shows.
        String lastMonth = YearMonth.now().minusMonths(1).toString().replace("-", "");

        PersonalAccountActivity personal = open(PersonalAccountActivity.class);
        // The personal screen fills in once the backend answers; an empty code field means it has
        // not yet.
        waitFor(() -> !text(personal, R.id.txt_personalcode).isEmpty());
        assertEquals("3210021001234", text(personal, R.id.txt_personalcode));
        assertEquals("扬州文昌科技有限公司", text(personal, R.id.txt_unit));
        assertEquals(balance, text(personal, R.id.txt_ybzhye));
        assertEquals(lastMonth, text(personal, R.id.txt_zjjnyf));
        assertEquals("1440.00", text(personal, R.id.txt_zjylbxjfje));
        assertEquals("24.00", text(personal, R.id.txt_zjgsbxjfje));

        personal.findViewById(R.id.rl_social).performClick();
        SocialAccountActivity medical = follow(SocialAccountActivity.class);
        // The medical screen prefixes the balance with ¥, so the wait ends only when that same
        // balance has loaded.
        waitFor(() -> text(medical, R.id.current_balance).equals("¥" + balance));
        assertEquals("1990-01-01", text(medical, R.id.birthday));

        medical.findViewById(R.id.cost_record).performClick();
        SocialAccountPayRecordActivity changes = follow(SocialAccountPayRecordActivity.class);
        MyExpandableListView changeList = changes.findViewById(R.id.lst_info);
        // The list gets its adapter only when the records arrive, and reading texts earlier would
        // find nothing.
        waitFor(() -> changeList.getExpandableListAdapter() != null);
        // newest first: last month's contribution in, and the seeded consumptions of November out
        List<String> shown = texts(changeList);
        assertTrue(shown.toString(), shown.contains("个人缴费划入个人账户"));
        assertTrue(shown.toString(), shown.contains("-80.00"));
        // Opening the first record must lead to the change detail screen.
        clickFirstRecord(changeList);
        follow(SocialAccountCostDetailActivity.class);

        medical.findViewById(R.id.consume_record).performClick();
        SocialConsumeRecordActivity consumption = follow(SocialConsumeRecordActivity.class);
        MyExpandableListView consumeList = consumption.findViewById(R.id.consume);
        waitFor(() -> consumeList.getExpandableListAdapter() != null);
        assertTrue(texts(consumeList).containsAll(List.of("扬州大学附属医院", "2026-11-20", "¥236.50")));
        clickFirstRecord(consumeList);
        SocialAccountConsumeDetailActivity detail = follow(SocialAccountConsumeDetailActivity.class);
        // The four parts add up to the total: 120.00 + 80.00 + 24.50 + 12.00 = 236.50. The row for
        // the last part must be visible.
        assertEquals("¥236.50", text(detail, R.id.fyze));
        assertEquals("¥120.00", text(detail, R.id.tczf));
        assertEquals("¥80.00", text(detail, R.id.grzhzf));
        assertEquals("¥24.50", text(detail, R.id.grxjzf));
        assertEquals("¥12.00", text(detail, R.id.self_amount));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_self_amount).getVisibility());
    }

    @Test
    public void anEmptyConsumptionListShowsTheEmptyView() {
        SignIn.li();
        SocialConsumeRecordActivity consumption = open(SocialConsumeRecordActivity.class);
        View empty = consumption.findViewById(R.id.rl_empty);
        // The backend holds no consumption for this user, so the empty view must become visible.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(texts(empty).contains("暂无数据"));
    }

    /** A payment made with the card counts in the records: consumption, account change, balance. */
    @Test
    public void paymentsCountInTheAccountAndOverdrawingIsRefused() {
        Accounts accounts = BACKEND.area(Accounts.class);
        // The last BigDecimal passed to consume is what leaves the personal account. Of a 100.00
        // total, the balance drops by exactly 50.00.
        BigDecimal before = accounts.balance(SignIn.ZHANG_ID);
        accounts.consume(SignIn.ZHANG_ID, "扬州市中医院", "门诊", new BigDecimal("100.00"),
                new BigDecimal("30.00"), new BigDecimal("50.00"));
        assertEquals(before.subtract(new BigDecimal("50.00")), accounts.balance(SignIn.ZHANG_ID));
        try {
            // Charging the old balance again now asks 50.00 more than is left. The backend throws
            // Fail with the insufficient-balance message.
            accounts.consume(SignIn.ZHANG_ID, "扬州市中医院", "住院", new BigDecimal("99999.00"),
                    BigDecimal.ZERO, before);
            // Reached only if consume did not throw. The catch below takes only Backend.Fail, so
            // any other exception also fails the test.
            throw new AssertionError("an overdraft was taken");
        } catch (Backend.Fail fail) {
            assertEquals("医保个人账户余额不足", fail.getMessage());
        }

        // Signing in only after the backend change means the screens load with the new consumption
        // already in place.
        SignIn.zhang();
        SocialConsumeRecordActivity consumption = open(SocialConsumeRecordActivity.class);
        MyExpandableListView list = consumption.findViewById(R.id.consume);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // The new record is dated today and shows its 100.00 total. The change list shows only the
        // 50.00 taken from the account.
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("扬州市中医院", LocalDate.now().toString(), "¥100.00")));
        SocialAccountPayRecordActivity changes = open(SocialAccountPayRecordActivity.class);
        MyExpandableListView changeList = changes.findViewById(R.id.lst_info);
        waitFor(() -> changeList.getExpandableListAdapter() != null);
        assertTrue(texts(changeList).toString(), texts(changeList).containsAll(List.of("医保消费", "-50.00")));
    }
}
