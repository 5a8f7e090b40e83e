/*
 * Walks the skill-subsidy and flexible-employment screens as a user would: from the main grid
 * through the notice and the form to submission. The backend office then reviews or grants the
 * application, and the test checks what the records, progress and payout screens show. Fields are
 * filled through the pickers, text fields and gallery helpers of EmploymentScreens. The
 * application the office stored, with its fields and picture bytes, is read back to confirm which
 * codes the form sent. Backend hooks delay one picture's answer or drop another's upload, to check
 * that pictures stay matched to their fields and that a failed upload stops the submission.
 */
package com.torrivio.eleccard.employment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.views.activities.workcertificate.FlexibleEmploymentApplyActivity;
import com.torrivio.eleccard.views.activities.workcertificate.FlexibleEmploymentDetailActivity;
import com.torrivio.eleccard.views.activities.workcertificate.FlexibleEmploymentItemActivity;
import com.torrivio.eleccard.views.activities.workcertificate.FlexibleEmploymentMainActivity;
import com.torrivio.eleccard.views.activities.workcertificate.FlexibleEmploymentRecordsActivity;
import com.torrivio.eleccard.views.activities.workcertificate.SkillMainActivity;
import com.torrivio.eleccard.views.activities.workcertificate.SkillSubsidesItemActivity;
import com.torrivio.eleccard.views.activities.workcertificate.SkillSubsidesRecordsActivity;
import com.torrivio.eleccard.views.activities.workcertificate.SkillSubsidiesApplyActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateCreator;
import com.torrivio.eleccard.views.activities.workcertificate.WorkNoticeActivity;
import com.torrivio.eleccard.views.widget.ImageReportLoadViewComm;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import eleccard.backend.Employment;

public class SubsidyTest extends EmploymentScreens {

    @Test
    public void skillSubsidyThroughTheNoticeThenItsRecordAndProgress() throws Exception {
        login(LI, "xyz789");
        SkillMainActivity main = AppHost.open(SkillMainActivity.class);
        GridView items = main.findViewById(R.id.gv_chronicdisease);
        clickItem(items, 0);
        WorkNoticeActivity notice = AppHost.follow(WorkNoticeActivity.class);
        click(notice.findViewById(R.id.check_btn));
        click(notice.findViewById(R.id.btn_confirm));
        SkillSubsidiesApplyActivity form = AppHost.follow(SkillSubsidiesApplyActivity.class);
        // The form arrives prefilled from LI's record: name, phone, bank, masked card number and
        // employer.
        assertTrue(AppHost.texts(form).containsAll(List.of("李四", "13900139000", "工商银行", "6212***********6789", "扬州市文汇机械有限公司")));

        AutoCompleteTextView occupation = form.findViewById(R.id.et_zygz);
        // The suggestion adapter is set only once the occupations have loaded, so reading item 3
        // must wait for it.
        AppHost.waitFor(() -> occupation.getAdapter() != null);
        // Typing the occupation narrows the suggestions to it; the person then taps it.
        occupation.setText((String) occupation.getAdapter().getItem(3));
        // Position 0 of the narrowed list is the chosen occupation; the listener is called
        // directly, with null views.
        AppHost.waitFor(() -> occupation.getAdapter().getCount() == 1);
        occupation.getOnItemClickListener().onItemClick(null, null, 0, 0);
        click(form.findViewById(R.id.et_zydj));
        // Level wheel index 1, which the office later stores as JOB_LEVEL "2".
        pick(1);
        ((EditText) form.findViewById(R.id.et_jfdw)).setText("扬州市文汇机械有限公司");
        ((EditText) form.findViewById(R.id.et_zsbh)).setText("JN20260815321");
        click(form.findViewById(R.id.et_zssj));
        // The date picker is confirmed without turning its wheels.
        click(top().findViewById(R.id.time_picker_confirm));
        click(form.findViewById(R.id.check_btn));
        // Submitting with no certificate photo is refused, asking for the certificate picture.
        click(form.findViewById(R.id.btn_confirm));
        shows("必须上传证书照片！");
        press("确定");

        addPhoto(form, form.findViewById(R.id.img_photo), "certificate");
        click(form.findViewById(R.id.btn_confirm));
        press("提交申请");
        shows("提交成功");
        press("确定");
        // The form finishes once the success dialog is confirmed, so the stored application can be
        // read.
        AppHost.waitFor(form::isFinishing);
        Employment.Application skill = office().applications(LI, Employment.SKILL).get(0);
        // 6-18-02-04 is item 3's occupation code, which the user never typed; BANK_NO 95588 is
        // derived from LI's prefilled bank.
        assertEquals("6-18-02-04", skill.fields.get("JOB_WORK"));
        assertEquals("2", skill.fields.get("JOB_LEVEL"));
        assertEquals("95588", skill.fields.get("BANK_NO"));
        assertTrue(skill.pictures.containsKey("LEC_URL"));

        // Approved with a remark, so the records row must show both the status and the remark.
        office().review(skill, true, "材料齐全");
        // Grid item 1 of the same main screen opens the records list.
        clickItem(items, 1);
        SkillSubsidesRecordsActivity records = AppHost.follow(SkillSubsidesRecordsActivity.class);
        ListView list = records.findViewById(R.id.list_view);
        AppHost.waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("审核通过", "材料齐全")));
        clickItem(list, 0);
        SkillSubsidesItemActivity progress = AppHost.follow(SkillSubsidesItemActivity.class);
        // The progress screen for the approved record shows the approval awaiting publication.
        assertTrue(AppHost.texts(progress).contains("审核通过，等待公示"));
    }

    /**
     * Same path as the test above, except the occupation text is set without waiting for the
     * suggestions to narrow and without tapping one; the office must still receive the code and
     * not the name.
     */
    @Test
    public void anOccupationTypedInFullWithoutTappingTheSuggestionIsSentAsItsCode() throws Exception {
        login(LI, "xyz789");
        SkillMainActivity main = AppHost.open(SkillMainActivity.class);
        clickItem((GridView) main.findViewById(R.id.gv_chronicdisease), 0);
        WorkNoticeActivity notice = AppHost.follow(WorkNoticeActivity.class);
        click(notice.findViewById(R.id.check_btn));
        click(notice.findViewById(R.id.btn_confirm));
        SkillSubsidiesApplyActivity form = AppHost.follow(SkillSubsidiesApplyActivity.class);
        AutoCompleteTextView occupation = form.findViewById(R.id.et_zygz);
        AppHost.waitFor(() -> occupation.getAdapter() != null);
        occupation.setText((String) occupation.getAdapter().getItem(3));
        click(form.findViewById(R.id.et_zydj));
        pick(1);
        ((EditText) form.findViewById(R.id.et_jfdw)).setText("扬州市文汇机械有限公司");
        ((EditText) form.findViewById(R.id.et_zsbh)).setText("JN20260815322");
        click(form.findViewById(R.id.et_zssj));
        click(top().findViewById(R.id.time_picker_confirm));
        click(form.findViewById(R.id.check_btn));
        addPhoto(form, form.findViewById(R.id.img_photo), "certificate");
        click(form.findViewById(R.id.btn_confirm));
        press("提交申请");
        shows("提交成功");
        // The full name typed in still reaches the office as the code 6-18-02-04.
        assertEquals("6-18-02-04", office().applications(LI, Employment.SKILL).get(0).fields.get("JOB_WORK"));
    }

    @Test
    public void flexibleEmploymentThroughTheNoticeThenProgressAndPayouts() throws Exception {
        login(ZHANG, "abc123");
        FlexibleEmploymentMainActivity main = AppHost.open(FlexibleEmploymentMainActivity.class);
        FlexibleEmploymentApplyActivity form = flexibleForm();
        // The form arrives prefilled with ZHANG's name, bank and masked card number.
        assertTrue(AppHost.texts(form).containsAll(List.of("张三", "江苏银行", "6228***********0018")));
        ImageReportLoadViewComm household = form.findViewById(R.id.img_photo);
        addPhoto(form, household, "household-1");
        addPhoto(form, household, "household-2");
        ImageReportLoadViewComm idCard = form.findViewById(R.id.img_photo_idcard);
        // Fills the first id slot; the next call replaces this picture through slot 0.
        addPhoto(form, idCard, "id-blurred");
        // chosen again for the filled slot: it takes the place of the first one
        addPhoto(form, idCard, "id-front", 0);
        // Replacing a picture adds no slot: the view holds one filled slot plus the empty slot
        // that addPhoto uses for adding.
        assertEquals(2, ((ViewGroup) idCard.findViewById(R.id.ll_root)).getChildCount());
        ((EditText) form.findViewById(R.id.et_phone_number)).setText("13800138000");
        // With only one id picture, submitting is refused with the request for both sides of the
        // id card.
        click(form.findViewById(R.id.btn_confirm));
        shows("请上传身份证正反面照片！");
        press("确定");

        // The back of the card goes into the empty slot, making two id pictures.
        addPhoto(form, idCard, "id-back");
        click(form.findViewById(R.id.et_adde));
        pickDistrict("江都区");
        click(form.findViewById(R.id.et_street));
        // Street wheel index 1, stored later as STREET 321012101.
        pick(1);
        ((EditText) form.findViewById(R.id.et_addrs)).setText("小纪镇人民路3号");
        click(form.findViewById(R.id.check_btn));
        // The front's upload is answered only after the back's, so answers arrive in a different
        // order from the requests; each picture must still land under its own field.
        answerLate("316_AAE135_1", "316_AAE135_2");
        click(form.findViewById(R.id.btn_confirm));
        press("提交申请");
        shows("提交成功");
        press("确定");
        AppHost.waitFor(form::isFinishing);
        Employment.Application flexible = office().applications(ZHANG, Employment.FLEXIBLE).get(0);
        assertEquals("321012101", flexible.fields.get("STREET"));
        // Exactly four pictures, each under its field key; the replaced picture leaves no extra
        // entry.
        assertEquals(Set.of("HKB_1", "HKB_2", "AAE135_1", "AAE135_2"), flexible.pictures.keySet());
        // AAE135_1 holds exactly the bytes of id-front, so the replacement took effect and the
        // late answer was not swapped with AAE135_2.
        assertArrayEquals(Files.readAllBytes(new File(form.getFilesDir(), "id-front.jpg").toPath()), flexible.pictures.get("AAE135_1"));

        office().review(flexible, true, "同意补贴");
        // One grant after the review, so the progress screen reports 1 month paid.
        office().grant(flexible);
        FlexibleEmploymentRecordsActivity records = AppHost.open(FlexibleEmploymentRecordsActivity.class);
        ListView list = records.findViewById(R.id.list_view);
        AppHost.waitFor(() -> list.getAdapter().getCount() > 0);
        clickItem(list, 0);
        FlexibleEmploymentItemActivity progress = AppHost.follow(FlexibleEmploymentItemActivity.class);
        AppHost.waitFor(() -> AppHost.texts(progress).contains("审核完成，等待补贴发放"));
        // The text right after the approval label carries the term the office approved, 36 months
        // with 1 paid after the single grant.
        assertTrue(AppHost.texts(progress).get(AppHost.texts(progress).indexOf("审核通过") + 1).startsWith("核定36个月(已发放1个月)"));

        // Grid item 3 of the main screen opens the payouts list.
        clickItem((GridView) main.findViewById(R.id.gv_chronicdisease), 3);
        FlexibleEmploymentDetailActivity payouts = AppHost.follow(FlexibleEmploymentDetailActivity.class);
        ListView rows = payouts.findViewById(R.id.list_view);
        AppHost.waitFor(() -> rows.getAdapter().getCount() > 0);
        // The first payout row shows 487.20 and 176.40 together with 663.60, which is their sum.
        assertTrue(AppHost.texts(rows.getAdapter().getView(0, null, rows)).containsAll(List.of("487.20", "176.40", "663.60")));
    }

    @Test
    public void aFlexibleApplicationWhosePictureFailsToGoUpIsToldSoAndNotSent() throws Exception {
        login(ZHANG, "abc123");
        AppHost.open(FlexibleEmploymentMainActivity.class);
        FlexibleEmploymentApplyActivity form = flexibleForm();
        ImageReportLoadViewComm household = form.findViewById(R.id.img_photo);
        addPhoto(form, household, "household-1");
        addPhoto(form, household, "household-2");
        ImageReportLoadViewComm idCard = form.findViewById(R.id.img_photo_idcard);
        addPhoto(form, idCard, "id-front");
        addPhoto(form, idCard, "id-back");
        ((EditText) form.findViewById(R.id.et_phone_number)).setText("13800138000");
        click(form.findViewById(R.id.et_adde));
        pickDistrict("江都区");
        click(form.findViewById(R.id.et_street));
        pick(1);
        click(form.findViewById(R.id.check_btn));
        // the line drops while the second household page goes up
        BACKEND.beforeAnswer = (path, request) -> {
            if (request.contains("\"316_HKB_2\"")) {
                throw new IllegalStateException("line dropped");
            }
        };
        click(form.findViewById(R.id.btn_confirm));
        press("提交申请");
        // The failure surfaces as the network message.
        shows("网络连接失败，请检查网络");
        // The office stores nothing, so the pictures that did go up are not sent on as an
        // application.
        assertTrue(office().applications(ZHANG, Employment.FLEXIBLE).isEmpty());
    }

    /** The flexible-employment form, reached through its notice, with term and start month picked. */
    private static FlexibleEmploymentApplyActivity flexibleForm() {
        // Nothing in the app asks for this qualification (the screen's handler for it is dead).
        new WorkCertificateCreator(Dispatcher.get()).quaFlexibleEmployment();
        // The qualification request leads to the notice screen, which follow picks up as the next
        // started activity.
        WorkNoticeActivity notice = AppHost.follow(WorkNoticeActivity.class);
        click(notice.findViewById(R.id.check_btn));
        click(notice.findViewById(R.id.btn_confirm));
        FlexibleEmploymentApplyActivity form = AppHost.follow(FlexibleEmploymentApplyActivity.class);
        // Term wheel index 0 and start-month wheel index 1, picked before the form is returned to
        // the tests.
        click(form.findViewById(R.id.et_xsqx));
        pick(0);
        click(form.findViewById(R.id.et_start_date));
        pick(1);
        return form;
    }
}
