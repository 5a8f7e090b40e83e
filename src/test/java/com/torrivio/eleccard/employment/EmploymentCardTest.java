/*
 * Exercises the employment card application form through the helpers of EmploymentScreens and the
 * office() backend. The first test picks a district and street from the user centre and shows that
 * changing the district clears the street. The second shows that deleting from a full row of
 * household pictures leaves an empty slot. The third fills and submits the form, is first refused
 * for a missing second household picture, and then checks the stored codes and picture bytes and
 * the records list. After office() approves the application, a repeat application is refused and
 * the user centre shows the issued card.
 */
package com.torrivio.eleccard.employment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.views.activities.workcertificate.EmploymentCardShow;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateApplyActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateApplyRecordsActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateMainActivity;
import com.torrivio.eleccard.views.widget.ImageReportLoadViewComm;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import eleccard.backend.Employment;

public class EmploymentCardTest extends EmploymentScreens {

    @Test
    public void theFormOpenedFromTheUserCentrePicksADistrictsStreet() {
        // AppHost.logIn returns the main screen, whose bottom tab 我的 leads to the user centre.
        MainActivity main = AppHost.logIn(ZHANG, "abc123");
        AppHost.click(main.getWindow().getDecorView(), "我的");
        click(main.findViewById(R.id.rl_my_employment_card));
        press("在线申领");
        WorkCertificateApplyActivity form = AppHost.follow(WorkCertificateApplyActivity.class);
        click(form.findViewById(R.id.et_adde));
        pickDistrict("广陵区");
        click(form.findViewById(R.id.et_street));
        pick(1);
        // pick(1) takes the second street of 广陵区.
        assertEquals("汶河街道", ((EditText) form.findViewById(R.id.et_street)).getText().toString());
        // another district drops the street and the code that submit sends as STREET
        click(form.findViewById(R.id.et_adde));
        pickDistrict("江都区");
        assertEquals("", ((EditText) form.findViewById(R.id.et_street)).getText().toString());
        assertNull(form.findViewById(R.id.et_street).getTag());
    }

    @Test
    public void aPictureDeletedFromAFullRowLeavesAnEmptySlotToAddAgain() throws Exception {
        login(ZHANG, "abc123");
        WorkCertificateMainActivity main = AppHost.open(WorkCertificateMainActivity.class);
        clickItem((GridView) main.findViewById(R.id.gv_chronicdisease), 0);
        WorkCertificateApplyActivity form = AppHost.follow(WorkCertificateApplyActivity.class);
        ImageReportLoadViewComm household = form.findViewById(R.id.img_photo);
        addPhoto(form, household, "household-1");
        addPhoto(form, household, "household-2");
        ViewGroup slots = household.findViewById(R.id.ll_root);
        // Deleting the first of two pictures keeps the row at two children: the remaining picture
        // and an empty slot.
        click(slots.getChildAt(0).findViewById(R.id.img_out_delelte));
        assertEquals(2, slots.getChildCount());
        // The empty slot at index 1 shows no delete button.
        assertEquals(View.GONE, slots.getChildAt(1).findViewById(R.id.img_out_delelte).getVisibility());
    }

    @Test
    public void applyWithPicturesThenSeeItListedAndRefusedOnceIssued() throws Exception {
        login(ZHANG, "abc123");
        WorkCertificateMainActivity main = AppHost.open(WorkCertificateMainActivity.class);
        GridView items = main.findViewById(R.id.gv_chronicdisease);
        clickItem(items, 0);
        WorkCertificateApplyActivity form = AppHost.follow(WorkCertificateApplyActivity.class);
        // The form fills in the name and shows only a masked id number.
        assertTrue(AppHost.texts(form).containsAll(List.of("张三", "3210**********1234")));
        click(form.findViewById(R.id.et_mz));
        pick(0);
        click(form.findViewById(R.id.et_xl));
        pick(2);
        click(form.findViewById(R.id.et_hkxz));
        pick(0);
        click(form.findViewById(R.id.et_jkinfo));
        pick(0);
        ImageReportLoadViewComm household = form.findViewById(R.id.img_photo);
        addPhoto(form, household, "household-1");
        addPhoto(form, form.findViewById(R.id.img_photo_byz), "diploma");
        ((EditText) form.findViewById(R.id.et_phone_number)).setText("13800138000");
        // Only one household picture has been added so far, so submit is refused for needing two.
        click(form.findViewById(R.id.btn_confirm));
        shows("户口簿必须上传两张照片！");
        press("确定");

        addPhoto(form, household, "household-2");
        click(form.findViewById(R.id.et_adde));
        pickDistrict("广陵区");
        click(form.findViewById(R.id.et_street));
        pick(0);
        ((EditText) form.findViewById(R.id.et_addrs)).setText("文昌中路1号");
        click(form.findViewById(R.id.check_btn));
        answerLate("310_HKB_1", "310_HKB_2");
        click(form.findViewById(R.id.btn_confirm));
        shows("提交成功");
        press("确定");
        AppHost.waitFor(form::isFinishing);

        Employment.Application card = office().applications(ZHANG, Employment.CARD).get(0);
        // Picked rows are stored as codes: nation row 0 gives 01 and education row 2 gives 21.
        assertEquals("01", card.fields.get("NATION"));
        assertEquals("21", card.fields.get("EDUCATION"));
        // Street row 0 in 广陵区 is stored as 321002001.
        assertEquals("321002001", card.fields.get("STREET"));
        assertEquals(Set.of("HKB_1", "HKB_2", "DIPLOMA"), card.pictures.keySet());
        // The pictures are compared with the files of the same name plus .jpg in the form's files
        // directory.
        assertArrayEquals(Files.readAllBytes(new File(form.getFilesDir(), "diploma.jpg").toPath()), card.pictures.get("DIPLOMA"));
        assertArrayEquals(Files.readAllBytes(new File(form.getFilesDir(), "household-1.jpg").toPath()), card.pictures.get("HKB_1"));

        clickItem(items, 1);
        WorkCertificateApplyRecordsActivity records = AppHost.follow(WorkCertificateApplyRecordsActivity.class);
        ListView list = records.findViewById(R.id.list_view);
        // The records list fills after the screen opens, so the test waits for at least one row
        // rather than just an adapter.
        AppHost.waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("审核中", "广陵区就业服务中心")));

        // Once the office approves the application, row 0 of the grid refuses a repeat instead of
        // opening the form.
        office().review(card, true, "同意发证");
        clickItem(items, 0);
        shows("您已申领过就业创业证，请勿重复申领！");

        // The user centre finds the issued card and shows it.
        MainActivity home = AppHost.opened(MainActivity.class);
        AppHost.click(home.getWindow().getDecorView(), "我的");
        // The card icon only becomes visible after the user centre has found the issued card, so
        // the test waits for it before clicking.
        AppHost.waitFor(() -> home.findViewById(R.id.img_employment) != null
                && home.findViewById(R.id.img_employment).getVisibility() == View.VISIBLE);
        AppHost.click(home.findViewById(R.id.rl_my_employment_card), "就业创业证");
        EmploymentCardShow show = AppHost.follow(EmploymentCardShow.class);
        List<String> shown = AppHost.texts(show);
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "321002199001011234", "男", "汉族", "广陵区就业服务中心", "失业登记")));
        // The card number starts with 321002 followed by the first four characters of the
        // application's submitted value.
        assertTrue(shown.stream().anyMatch(text -> text.startsWith("就业创业证编号：321002" + card.submitted.substring(0, 4))));
    }
}
