/*
 * Pays outpatient bills from the visit list through the confirmation screen. It checks the
 * insurance split, the card balance, the bills left open and the payment records. The helpers
 * chain: visits or visit open the list and then one visit's bill screen, and toPay clicks the pay
 * button and opens the single confirmation screen it started. Three tests cover a bill fully
 * covered by insurance, a self-paid part left as cash for the hospital, and a self-paid part sent
 * to Alipay that stays unpaid.
 */
package com.torrivio.eleccard.payments;

import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.HospitalizeActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.OutpatientDetailActivity;
import com.torrivio.eleccard.views.activities.OutpatientListActivity;
import com.torrivio.eleccard.views.activities.OutpatientListInfoActivity;
import com.torrivio.eleccard.views.activities.OutpatientPayRecordActivity;
import com.torrivio.eleccard.views.activities.OutpatientPayRecordDetailActivity;
import com.torrivio.eleccard.views.activities.PayConfirmActivitySecond;
import com.torrivio.eleccard.views.activities.PayResultActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/** Outpatient bills paid with the e-card, or left unpaid by Alipay. */
public class OutpatientPaymentTest extends PaymentJobs {

    /**
     * Returns the texts of a row view freshly made by the adapter for position, not of a row
     * already on screen.
     */
    static List<String> row(AdapterView<?> list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** The list of visits with unpaid bills, then the visit at position with its bills. */
    static OutpatientListInfoActivity visit(int position, int bills) {
        OutpatientListActivity visits = open(OutpatientListActivity.class);
        ListView list = visits.findViewById(R.id.lst_aut);
        // The wait expects exactly two visits, so this helper only fits states where neither visit
        // is fully paid; bills is the bill count expected for the chosen visit.
        waitFor(() -> list.getAdapter().getCount() == 2);
        tap(list, position);
        OutpatientListInfoActivity info = follow(OutpatientListInfoActivity.class);
        ListView recipes = info.findViewById(R.id.lst_info);
        waitFor(() -> recipes.getAdapter().getCount() == bills);
        return info;
    }

    /** 看病就医 on the home page, then 门诊缴费: the visits with unpaid bills. */
    static OutpatientListActivity visits(MainActivity main) {
        main.findViewById(R.id.see_doctor).performClick();
        // Tile 1 of the hub's grid opens the outpatient visit list.
        tap(follow(HospitalizeActivity.class).findViewById(R.id.gv_hospitalize), 1);
        return follow(OutpatientListActivity.class);
    }

    /** 去缴费: the card's pay code, the trial, and the one confirmation screen it opens. */
    static PayConfirmActivitySecond toPay(OutpatientListInfoActivity info) {
        info.findViewById(R.id.btn_topay).performClick();
        // The starts recorded after the click must be exactly one, for the confirmation screen,
        // which is then opened from that same intent so its extras reach it.
        List<Intent> starts = starts();
        assertEquals(1, starts.size());
        assertEquals(PayConfirmActivitySecond.class.getName(), starts.get(0).getComponent().getClassName());
        return open(starts.get(0));
    }

    @Test
    public void billListedWithItemsPaidAndRecordedWithDetail() {
        MainActivity main = login();
        // The balance is read before paying so its change can be checked exactly with BigDecimal.
        BigDecimal before = balance();
        OutpatientListActivity visits = visits(main);
        ListView list = visits.findViewById(R.id.lst_aut);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The first visit's 67.10 is the sum of its two bills, 42.10 + 25.00.
        assertTrue(row(list, 0).containsAll(List.of("呼吸内科", "医生：王建国", "门诊号：MZ202612001", "¥67.10")));
        assertTrue(row(list, 1).containsAll(List.of("皮肤科", "¥50.00")));

        tap(list, 0);
        OutpatientListInfoActivity info = follow(OutpatientListInfoActivity.class);
        waitFor(() -> ((ListView) info.findViewById(R.id.lst_info)).getAdapter().getCount() == 2);
        ListView recipes = info.findViewById(R.id.lst_info);
        assertTrue(row(recipes, 0).containsAll(List.of("西药费", "¥42.10")));
        assertTrue(row(recipes, 1).containsAll(List.of("化验费", "¥25.00")));
        tap(recipes, 0);
        OutpatientDetailActivity detail = follow(OutpatientDetailActivity.class);
        ListView items = detail.findViewById(R.id.list_infos);
        assertEquals(2, items.getAdapter().getCount());
        // The drug line shows 2 boxes at 16.80, making 33.60.
        assertTrue(row(items, 0).containsAll(List.of("阿莫西林胶囊(0.25g×24粒)", "2盒", "¥16.80", "¥33.60")));

        // 67.10 covered: the fund pays 60%, the medical account the rest, nothing is self-paid
        PayConfirmActivitySecond confirm = toPay(info);
        // 60% of 67.10 is 40.26 from the fund, and the remaining 26.84 comes from the personal
        // account.
        assertTrue(texts(confirm).containsAll(List.of("门诊缴费", "¥67.10", "扬州大学附属医院",
                "统筹基金支付", "¥40.26", "个人账户支付", "¥26.84", "个人现金支付", "¥0")));
        press(confirm, R.id.confirm);
        PayResultActivity result = follow(PayResultActivity.class);
        assertTrue(texts(result).contains("支付成功"));
        // Only the account's 26.84 leaves the card balance.
        assertEquals(before.subtract(new BigDecimal("26.84")), balance());

        OutpatientListActivity after = open(OutpatientListActivity.class);
        ListView left = after.findViewById(R.id.lst_aut);
        // The paid visit drops out, leaving the other visit as the single row.
        waitFor(() -> left.getAdapter().getCount() == 1);
        assertTrue(row(left, 0).contains("皮肤科"));

        AppHost.click(after.getWindow().getDecorView(), "缴费记录");
        OutpatientPayRecordActivity records = follow(OutpatientPayRecordActivity.class);
        waitFor(() -> texts(records).contains("门诊缴费"));
        assertTrue(texts(records).containsAll(List.of("扬州大学附属医院", "¥67.10")));
        // The amount appears once, so the payment is recorded a single time.
        assertEquals(1, Collections.frequency(texts(records), "¥67.10"));
        AppHost.click(records.getWindow().getDecorView(), "门诊缴费");
        OutpatientPayRecordDetailActivity voucher = follow(OutpatientPayRecordDetailActivity.class);
        ListView lines = voucher.findViewById(R.id.listview);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 3);
        // The voucher uses the full-width yuan sign, unlike the list screens.
        assertTrue(texts(voucher).containsAll(List.of("门诊缴费", "￥67.10", "张三", "扬州大学附属医院")));
        assertTrue(row(lines, 2).containsAll(List.of("血常规", "1", "￥25.00")));
    }

    @Test
    public void cashForTheSelfPaidPartLeavesItToTheHospitalAndTheBillOpen() {
        login();
        BigDecimal before = balance();
        // 50.00: 18.00 covered (fund 10.80, account 7.20), the 32.00 ointment is self-paid
        PayConfirmActivitySecond confirm = toPay(visit(1, 1));
        assertTrue(texts(confirm).containsAll(List.of("¥10.80", "¥7.20", "¥32.00")));
        ((RadioButton) confirm.findViewById(R.id.xianxia)).setChecked(true);
        press(confirm, R.id.confirm);
        PayResultActivity result = follow(PayResultActivity.class);
        assertTrue(texts(result).contains("医保部分密码确认成功\n个人现金支付部分请在定点机构自行处理"));
        // Only the account's 7.20 is charged to the balance.
        assertEquals(before.subtract(new BigDecimal("7.20")), balance());

        // the insurance part is settled: the bill waits for the cash at the window
        OutpatientListInfoActivity again = visit(1, 1);
        again.findViewById(R.id.btn_topay).performClick();
        // Paying the same bill again is refused with a dialog, because its insurance part is
        // already settled.
        waitFor(() -> AppHost.dialogTexts().contains("医保部分已结算，自费部分请至收费窗口缴纳"));
    }

    @Test
    public void alipayForTheSelfPaidPartEndsUnpaid() {
        login();
        PayConfirmActivitySecond confirm = toPay(visit(1, 1));
        ((RadioButton) confirm.findViewById(R.id.alipay)).setChecked(true);
        press(confirm, R.id.confirm);
        // Alipay's stand-in pays nothing: the order stays unpaid through the app's status polls
        waitPolling(() -> AppHost.dialogTexts().contains("支付取消"));
        ListView left = open(OutpatientListActivity.class).findViewById(R.id.lst_aut);
        // Both visits are still listed, so the unpaid Alipay order left the bill open.
        waitFor(() -> left.getAdapter().getCount() == 2);
    }
}
