/*
 * Walks an inpatient stay through its payment screens. It checks the totals on the stay summary
 * and tries a 500 top-up twice: Alipay ends in a failed result, and WeChat opens the result screen
 * once on return. It then reads the daily expenses for today and for an earlier date picked in a
 * dialog, and lists the payment records. Two more tests check that an amount above the server
 * limit shows the server's message, and that a hospital with no stay shows zeros and a toast.
 */
package com.torrivio.eleccard.payments;

import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.views.activities.HospitalizePayRecordActivity;
import com.torrivio.eleccard.views.activities.InpatientInfoActivity;
import com.torrivio.eleccard.views.activities.InpatientPayConfirmActivity;
import com.torrivio.eleccard.views.activities.InpatientPaymentActivity;
import com.torrivio.eleccard.views.activities.InpatientResultActivity;
import com.torrivio.eleccard.views.activities.InpatientToPayActivity;
import com.torrivio.eleccard.views.activities.InpatientUsedActivity;
import com.torrivio.eleccard.views.widget.pickerview.TimePickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

/** The stay's prepayments, a top-up, the daily expenses and the records. */
public class InpatientTest extends PaymentJobs {

    /**
     * Reads a view's text by id; it throws ClassCastException if the view is not a TextView and
     * NullPointerException if no view has that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void prepaymentTopUpDailyExpensesAndRecords() {
        login();
        // prepaid 3000 + 1000; four days of 154.80 a day, with 380 and 140 extra on the first two
        InpatientPaymentActivity hub = open(InpatientPaymentActivity.class);
        hub.findViewById(R.id.btn_next).performClick();
        InpatientInfoActivity info = follow(InpatientInfoActivity.class);
        // The wait ends once the stay's figures arrive; 4000.00 is the sum of the two prepayments,
        // 3000 + 1000.
        waitFor(() -> "4000.00元".equals(text(info, R.id.txt_pay_need)));
        // Used is 4 × 154.80 + 380 + 140 = 619.20 + 520 = 1139.20, and left is 4000 − 1139.20 =
        // 2860.80.
        assertEquals("1139.20元", text(info, R.id.txt_used));
        assertEquals("2860.80元", text(info, R.id.txt_left));

        info.findViewById(R.id.btn_topay).performClick();
        InpatientToPayActivity amount = follow(InpatientToPayActivity.class);
        // The preset 500 button sets the amount that the order screen then shows.
        amount.findViewById(R.id.amt500).performClick();
        amount.findViewById(R.id.btn_topay).performClick();
        InpatientPayConfirmActivity order = follow(InpatientPayConfirmActivity.class);
        assertEquals("500", text(order, R.id.amt));
        ((RadioGroup) order.findViewById(R.id.rg)).check(R.id.alipay);
        order.findViewById(R.id.confirm).performClick();
        // Alipay's stand-in pays nothing; the result screen reads the order's status until it gives up
        InpatientResultActivity result = follow(InpatientResultActivity.class);
        // The failure view appears only after the result screen's status queries end, so this wait
        // uses waitPolling rather than waitFor.
        waitPolling(() -> result.findViewById(R.id.pay_fail).getVisibility() == View.VISIBLE);
        assertEquals("支付取消", text(result, R.id.pay_error_text));
        // back from the result screen: the order screen comes back without opening it again
        AppHost.leaveAndReturn(order);
        assertEquals(null, AppHost.nextStarted());
        // WeChat: coming back from its app opens the result screen once
        ((RadioGroup) order.findViewById(R.id.rg)).check(R.id.weichat);
        order.findViewById(R.id.confirm).performClick();
        AppHost.settle();
        AppHost.leaveAndReturn(order);
        follow(InpatientResultActivity.class);
        AppHost.leaveAndReturn(order);
        // The second leaveAndReturn must start nothing, so the result screen opens only on the
        // first return after confirming.
        assertEquals(null, AppHost.nextStarted());
        InpatientInfoActivity again = open(InpatientInfoActivity.class);
        // Reopening the summary still shows 4000.00 prepaid, since neither top-up was paid.
        waitFor(() -> "4000.00元".equals(text(again, R.id.txt_pay_need)));

        // The hub activity is still alive, so its daily-expense button can be clicked after the
        // other screens.
        hub.findViewById(R.id.btn_day_clear).performClick();
        InpatientUsedActivity used = follow(InpatientUsedActivity.class);
        ListView fees = used.findViewById(R.id.listview);
        // Today's total is one day's 154.80, spread over three fee rows.
        waitFor(() -> "154.80".equals(text(used, R.id.totle_amt)));
        assertEquals(3, fees.getAdapter().getCount());
        used.findViewById(R.id.tv_more_date).performClick();
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        LocalDate admitted = LocalDate.now().minusDays(3);
        // Sets the picker to three days ago, which is the first day of the stay if today counts as
        // the fourth.
        picker.setTime(Date.from(admitted.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        picker.findViewById(R.id.time_picker_confirm).performClick();
        // That day's total is 154.80 + 380 = 534.80, and the extra fee adds a fourth row.
        waitFor(() -> "534.80".equals(text(used, R.id.totle_amt)));
        assertEquals(admitted.toString(), text(used, R.id.txt_patient_date));
        assertEquals(4, fees.getAdapter().getCount());
        assertTrue(texts(fees.getAdapter().getView(3, null, fees)).containsAll(List.of("检查费", "380.00元")));

        // The history link is found by its text in the summary screen's window, which is still
        // open.
        AppHost.click(info.getWindow().getDecorView(), "历史记录");
        HospitalizePayRecordActivity records = follow(HospitalizePayRecordActivity.class);
        records.findViewById(R.id.query_btn).performClick();
        waitFor(() -> texts(records).contains("¥1000.00"));
        assertTrue(texts(records).containsAll(List.of("住院预缴金", "¥3000.00")));
        // Counting the 1000.00 entry exactly once catches a prepayment listed twice.
        assertEquals(1, texts(records).stream().filter("¥1000.00"::equals).count());
    }

    /** An order the server refuses (above the 50000 limit) shows the server's message. */
    @Test
    public void aRefusedPrepaymentOrderShowsTheServerMessage() {
        login();
        InpatientToPayActivity amount = open(InpatientToPayActivity.class);
        ((EditText) amount.findViewById(R.id.input_amt)).setText("60000");
        amount.findViewById(R.id.btn_topay).performClick();
        InpatientPayConfirmActivity order = follow(InpatientPayConfirmActivity.class);
        ((RadioGroup) order.findViewById(R.id.rg)).check(R.id.alipay);
        order.findViewById(R.id.confirm).performClick();
        // The 60000 amount passes the input screen and reaches the order screen; only the server's
        // reply, shown in a dialog, states the allowed range.
        waitFor(() -> AppHost.dialogTexts().contains("请输入正确的预缴金额（0.01-50000元）"));
    }

    @Test
    public void noStayAtAnotherHospital() {
        login();
        // The current hospital is replaced with one where the seed user has no stay.
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean("扬州市中医院", "三级甲等", "yzzyyadmin", ""));
        InpatientUsedActivity used = open(InpatientUsedActivity.class);
        waitFor(() -> "未查询到您的住院信息".equals(ShadowToast.getTextOfLatestToast()));
        // With no stay, the screen keeps a zero total and an adapter that exists but is empty.
        assertEquals("0.00", text(used, R.id.totle_amt));
        assertEquals(0, ((ListView) used.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
