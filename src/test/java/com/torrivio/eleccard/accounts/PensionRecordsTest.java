/*
 * Checks the pension account summary and the paged record lists reached from the personal account
 * screen. Expected figures are computed from the backend's seeded contribution history and the
 * current month. List screens load ten rows a page. scrollToEnd imitates a scroll ending at the
 * last row so that the screen asks for the next page, while rows polls the adapter count as it
 * grows. The last test covers the empty view and the dialog for a user without a pension account.
 */
package com.torrivio.eleccard.accounts;

import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.MySocialRecordActivity;
import com.torrivio.eleccard.views.activities.MyTreatmentActivity;
import com.torrivio.eleccard.views.activities.PensionAccountActivity;
import com.torrivio.eleccard.views.activities.PersonalAccountActivity;
import com.torrivio.eleccard.views.activities.SocialBaseActivity;
import com.torrivio.eleccard.views.activities.TreatmentInfoActivity;

import org.junit.Test;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

/** Pension account, contribution records by type and benefit records, paged. */
public class PensionRecordsTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(ListView list) {
        // A list whose adapter is not set yet counts as empty, so waitFor can poll it from the
        // start.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Scrolls the list to its last row and lets go, as a person asking for more. */
    private static void scrollToEnd(ListView list) {
        // Selects the last loaded row and lets the UI settle. It then calls the list's registered
        // scroll listener with SCROLL_STATE_IDLE, as a scroll ending at the bottom would.
        list.setSelection(rows(list) - 1);
        AppHost.settle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void pensionAccountAndPagedContributions() {
        SignIn.zhang();
        // 36 months at the first unit (pay base 4500), then every month since 2022-09 (6000)
        int later = (int) ChronoUnit.MONTHS.between(YearMonth.of(2022, 9), YearMonth.now());
        open(PersonalAccountActivity.class).findViewById(R.id.rl_pension_account).performClick();
        PensionAccountActivity pension = follow(PensionAccountActivity.class);
        waitFor(() -> !text(pension, R.id.txt_personalcode).isEmpty());
        // For example, with later = 12: 48 months in all, paid 36×360 + 12×480 = 12960 + 5760 =
        // 18720.00, and the balance adds 2100 to that, giving 20820.00. Both 360 and 480 are 8% of
        // their pay base.
        assertEquals(String.valueOf(36 + later), text(pension, R.id.txt_month_saled));
        assertEquals((36 * 360 + later * 480) + ".00", text(pension, R.id.txt_per_saled));
        assertEquals((2100 + 36 * 360 + later * 480) + ".00", text(pension, R.id.txt_per_sale_left));
        // Last month's total is the unit's 960.00 plus the personal 480.00, as the record row
        // below shows.
        assertEquals("1440.00", text(pension, R.id.txt_last_month_saled));

        pension.findViewById(R.id.rl_pay_recd).performClick();
        SocialBaseActivity records = follow(SocialBaseActivity.class);
        ListView list = records.findViewById(R.id.lst_info);
        // Waits for the first page, then settles so that no further load is pending when the count
        // is checked at exactly 10.
        waitFor(() -> rows(list) >= 10);
        AppHost.settle();
        assertEquals(10, rows(list));
        assertTrue(texts(list).containsAll(java.util.List.of("扬州文昌科技有限公司",
                YearMonth.now().minusMonths(1).toString().replace("-", ""), "缴费基数：6000.00", "单位缴纳：960.00",
                "个人缴纳：480.00", "缴纳总额：1440.00")));
        // Reaching the end loads page two and doubles the rows to 20.
        scrollToEnd(list);
        waitFor(() -> rows(list) >= 20);
        AppHost.settle();
        assertEquals(20, rows(list));
    }

    @Test
    public void benefitRecordsLoadTheirNextPage() {
        SignIn.zhang();
        open(PersonalAccountActivity.class).findViewById(R.id.rl_down_record).performClick();
        follow(MyTreatmentActivity.class).findViewById(R.id.rl_job).performClick();
        TreatmentInfoActivity benefits = follow(TreatmentInfoActivity.class);
        ListView list = benefits.findViewById(R.id.lst_treatment);
        waitFor(() -> rows(list) == 10);
        assertTrue(texts(list).containsAll(java.util.List.of("2022-08", "失业保险金", "1680.00")));
        scrollToEnd(list);
        // fourteen months of unemployment benefit: page 2 holds the last four
        waitFor(() -> rows(list) == 14);
        // Index 13 is the fourteenth and last row. getView builds it from the adapter so its date
        // can be read.
        assertEquals("2021-07", ((TextView) list.getAdapter().getView(13, null, list)
                .findViewById(R.id.txt_treatment_date)).getText().toString());
    }

    @Test
    public void recordsWithNothingShowTheEmptyViewAndNoPensionAccountIsSaid() {
        SignIn.zhang();
        open(PersonalAccountActivity.class).findViewById(R.id.rl_up_record).performClick();
        follow(MySocialRecordActivity.class).findViewById(R.id.rl_born_recd).performClick();
        SocialBaseActivity born = follow(SocialBaseActivity.class);
        // This record list fills a full first page of 10 rows.
        waitFor(() -> rows(born.findViewById(R.id.lst_info)) == 10);
        // 张三 drew no pension: the pension benefits list is empty
        MyTreatmentActivity treatments = open(MyTreatmentActivity.class);
        treatments.findViewById(R.id.rl_retire).performClick();
        TreatmentInfoActivity none = follow(TreatmentInfoActivity.class);
        View empty = none.findViewById(R.id.rl_nodata);
        // With no benefit records, the empty view becomes visible instead of the list.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(texts(empty).contains("暂无数据"));

        // 李四 pays only medical insurance
        SignIn.li();
        open(PensionAccountActivity.class);
        // A user with no pension account gets a dialog saying so when the pension account screen
        // is opened.
        waitFor(() -> dialogTexts().contains("未查询到您的养老保险账户"));
    }
}
