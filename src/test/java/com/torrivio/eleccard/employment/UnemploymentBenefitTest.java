/*
 * Follows an unemployment-benefit claim from the grid, notice and form through submission, a
 * refused second claim, the office's review and two grants, and on to the records, schedule and
 * payout screens. The claim form is filled with bank, district and street pickers and typed
 * fields. The fields the office stored are read back to check the codes the form derived from
 * those picks. A second test covers someone still insured, who is refused before any notice, and a
 * session that has ended on the server.
 */
package com.torrivio.eleccard.employment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.ClaimUnemploymentBenefitsActivity;
import com.torrivio.eleccard.views.activities.ClaimUnemploymentDetailActivity;
import com.torrivio.eleccard.views.activities.ClaimUnemploymentRecordsActivity;
import com.torrivio.eleccard.views.activities.ClaimUnemploymentScheduleActivity;
import com.torrivio.eleccard.views.activities.NoticeActivity;
import com.torrivio.eleccard.views.activities.UnemploymentBenefitsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import eleccard.backend.Employment;

public class UnemploymentBenefitTest extends EmploymentScreens {

    @Test
    public void claimThroughNoticeAndFormThenTrackRecordsScheduleAndPayouts() {
        login(ZHANG, "abc123");
        ClaimUnemploymentBenefitsActivity main = AppHost.open(ClaimUnemploymentBenefitsActivity.class);
        clickItem((GridView) main.findViewById(R.id.gv_chronicdisease), 0);
        NoticeActivity notice = AppHost.follow(NoticeActivity.class);
        click(notice.findViewById(R.id.check_btn));
        click(notice.findViewById(R.id.btn_confirm));

        UnemploymentBenefitsActivity form = AppHost.follow(UnemploymentBenefitsActivity.class);
        // The form arrives prefilled, including the 广陵区 service centre.
        assertTrue(AppHost.texts(form).containsAll(List.of("张三", "321002199001011234", "江苏银行", "广陵区就业服务中心")));
        click(form.findViewById(R.id.channel6));
        // Bank wheel index 5 shows 工商银行 and is stored as BANK_NO 95588.
        pick(5);
        assertEquals("工商银行", ((TextView) form.findViewById(R.id.channel6)).getText().toString());
        click(form.findViewById(R.id.et_adde));
        pickDistrict("邗江区");
        click(form.findViewById(R.id.et_street));
        pick(1);
        // Street wheel index 1 in 邗江区 is 汊河街道, stored as STREET 321003002 under AREA 321003.
        assertEquals("汊河街道", ((TextView) form.findViewById(R.id.et_street)).getText().toString());
        ((EditText) form.findViewById(R.id.et_addrs)).setText("汊河街道兴扬路8号");
        click(form.findViewById(R.id.check_btn));
        // The phone field is still empty, so submitting is refused with the request for a phone
        // number.
        click(form.findViewById(R.id.btn_confirm));
        shows("请输入手机号");
        press("确定");

        ((EditText) form.findViewById(R.id.et_phone_number)).setText("13800138000");
        click(form.findViewById(R.id.btn_confirm));
        // Success closes the form and shows a toast rather than a dialog.
        AppHost.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Employment.Application claim = office().applications(ZHANG, Employment.UNEMPLOYMENT).get(0);
        assertEquals("95588", claim.fields.get("BANK_NO"));
        assertEquals("321003", claim.fields.get("AREA"));
        assertEquals("321003002", claim.fields.get("STREET"));

        // A second claim from the same notice is refused by the office while the first stands.
        UnemploymentBenefitsActivity again = AppHost.open(form.getIntent());
        click(again.findViewById(R.id.et_adde));
        pickDistrict("广陵区");
        click(again.findViewById(R.id.et_street));
        pick(0);
        ((EditText) again.findViewById(R.id.et_addrs)).setText("文昌中路1号");
        ((EditText) again.findViewById(R.id.et_phone_number)).setText("13800138000");
        click(again.findViewById(R.id.btn_confirm));
        // The refusal names the recordNo of the claim already stored.
        shows("您已提交过失业保险金申领（" + claim.recordNo + "）");
        // Still one claim for ZHANG after the refused second submission.
        assertEquals(1, office().applications(ZHANG, Employment.UNEMPLOYMENT).size());

        office().review(claim, true, "符合条件");
        office().grant(claim);
        // Granted twice, so the schedule reads 2 of 12 months paid and the payouts list has at
        // least two rows.
        office().grant(claim);
        clickItem((GridView) main.findViewById(R.id.gv_chronicdisease), 1);
        ClaimUnemploymentRecordsActivity records = AppHost.follow(ClaimUnemploymentRecordsActivity.class);
        ListView list = records.findViewById(R.id.list_view);
        // The claim screen's store hands the records on too, so each row arrives once per open screen.
        AppHost.waitFor(() -> list.getAdapter().getCount() > 0);
        // The row names the centre of the district picked on the form, not the prefilled one.
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("审核通过", "符合条件", "邗江区就业服务中心")));
        clickItem(list, 0);
        ClaimUnemploymentScheduleActivity schedule = AppHost.follow(ClaimUnemploymentScheduleActivity.class);
        AppHost.waitFor(() -> AppHost.texts(schedule).contains("共发放12个月(已发放2个月)"));
        click(schedule.findViewById(R.id.state_jump));
        ClaimUnemploymentDetailActivity payouts = AppHost.follow(ClaimUnemploymentDetailActivity.class);
        ListView rows = payouts.findViewById(R.id.list_view);
        AppHost.waitFor(() -> rows.getAdapter().getCount() >= 2);
        // The first payout row shows the amount, the picked bank and the card number masked with
        // asterisks.
        assertTrue(AppHost.texts(rows.getAdapter().getView(0, null, rows)).containsAll(List.of("1854.00", "工商银行", "6228***********90018")));
    }

    @Test
    public void someoneStillInsuredIsToldWhyAndGetsNoNotice() {
        login(LI, "xyz789");
        ClaimUnemploymentBenefitsActivity main = AppHost.open(ClaimUnemploymentBenefitsActivity.class);
        clickItem((GridView) main.findViewById(R.id.gv_chronicdisease), 0);
        // Grid item 0 is refused with the reason, still insured and paying contributions.
        shows("您暂不符合申领条件 您目前处于参保缴费状态");
        // No screen was started, so the notice never opens.
        assertEquals(null, AppHost.nextStarted());
        press("确定");

        // the session has ended on the server (a login on another phone): the records say so
        MyApplication.getInstance().setToken("ended");
        clickItem((GridView) main.findViewById(R.id.gv_chronicdisease), 1);
        AppHost.follow(ClaimUnemploymentRecordsActivity.class);
        // The records screen still opens and then shows the message to log in again.
        shows("登录已失效，请重新登录");
    }
}
