/*
 * Walks the hospital booking flow across its screens: the hub and its notice, the department list,
 * the doctor list, the time screen with its picker, the booking detail, the history tabs, and
 * cancelling. The static helpers chain, each returning the screen the next one takes: departments,
 * then doctors, then a doctor row's button or generalClinic, then book, after which follow picks
 * up the detail screen. Each test logs in and chooses a hospital first. Bookings use up schedule
 * sources on the backend, and a cancel gives them back, so a second booking of a taken slot is
 * refused until the first is cancelled. Every test runs on a fixed 411 by 891 dp screen.
 */
package com.torrivio.eleccard.hospital;

import static com.torrivio.eleccard.AppHost.click;
import static com.torrivio.eleccard.AppHost.clickInDialog;
import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.AppointDetailActivity;
import com.torrivio.eleccard.views.activities.AppointmentSelectDepartActivity;
import com.torrivio.eleccard.views.activities.AppointmentSelectDoctorActivity;
import com.torrivio.eleccard.views.activities.AppoitmentSelectTimeActivity;
import com.torrivio.eleccard.views.activities.HospitalizeActivity;
import com.torrivio.eleccard.views.activities.MyAppointmentRegisterActivity;
import com.torrivio.eleccard.views.adapters.TabPagerAdapter;
import com.torrivio.eleccard.views.fragments.GeneralClinicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Booking with a doctor or a general clinic, its detail, history and cancel. */
@Config(qualifiers = "w411dp-h891dp")
public class BookingTest extends HospitalJobs {

    /** From the hub's 预约挂号 (after its notice) to the department list of the east area. */
    static AppointmentSelectDepartActivity departments(boolean area) {
        HospitalizeActivity hub = open(HospitalizeActivity.class);
        // Taps the first cell of the hub's grid, then confirms the notice dialog it opens.
        tap(hub.findViewById(R.id.gv_hospitalize), 0);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        AppointmentSelectDepartActivity depart = follow(AppointmentSelectDepartActivity.class);
        // When area is true, the department screen's latest dialog is answered with its txt_east
        // button; callers pass false where no such dialog is expected.
        if (area) {
            press(ShadowDialog.getLatestDialog().findViewById(R.id.txt_east));
        }
        ListView list = depart.findViewById(R.id.lst_department);
        // Every hospital the tests pick is expected to list six departments.
        waitFor(() -> list.getAdapter().getCount() == 6);
        return depart;
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item's view is built fresh with a null convertView, so items off screen count
            // too, and the texts of all items are joined in order.
            rows.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** Taps the department, then waits for the doctors' tab to fill. */
    static AppointmentSelectDoctorActivity doctors(AppointmentSelectDepartActivity depart, String name) {
        ListView list = depart.findViewById(R.id.lst_department);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Clicks each row whose texts include name; the scan does not stop at the first match.
            if (texts(row).contains(name)) {
                click(row, name);
            }
        }
        AppointmentSelectDoctorActivity doctor = follow(AppointmentSelectDoctorActivity.class);
        // The doctor list may be missing or still empty at first, so the wait checks both for the
        // view and for a laid-out child.
        waitFor(() -> doctor.findViewById(R.id.lv_doctors) != null
                && ((ListView) doctor.findViewById(R.id.lv_doctors)).getChildCount() > 0);
        return doctor;
    }

    /** On the time screen: the schedule row, then the visit time in the picker, then submit. */
    static void book(Activity time, String row, String visitTime) {
        // Finds the schedule row by its text anywhere on the time screen; clicking it opens a
        // picker dialog of visit times.
        click(time.getWindow().getDecorView(), row);
        waitFor(() -> dialogTexts().contains(visitTime));
        clickInDialog(visitTime);
        // Submitting sends the booking with the time picked in the dialog.
        press(time.findViewById(R.id.btn_submit_appoint));
    }

    @Test
    public void bookWithADoctorThenCancelAndRegisterTheSameDay() {
        login();
        choose("yzdxfsyyadmin", "扬州大学附属医院");
        AppointmentSelectDepartActivity depart = departments(true);
        ListView list = depart.findViewById(R.id.lst_department);
        // Six departments give eleven texts, because a row shows its letter heading only when it
        // starts a letter group; the two "内科" matches below give three.
        assertEquals(List.of("E", "耳鼻喉科", "G", "骨科", "P", "普外科", "X", "心血管内科", "消化内科", "Y", "眼科"), rows(list));
        ((EditText) depart.findViewById(R.id.search)).setText("内科");
        // Typing into search filters the adapter down to the two matching departments.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("X", "心血管内科", "消化内科"), rows(list));

        AppointmentSelectDoctorActivity doctor = doctors(depart, "心血管内科");
        ListView doctors = doctor.findViewById(R.id.lv_doctors);
        View wang = doctors.getChildAt(0);
        // The first doctor's row offers both "挂号" and "预约", and also shows "无号".
        assertTrue(texts(wang).containsAll(List.of("王建国", "主任医师", "挂号", "预约", "无号")));
        // "预约" opens the time screen in booking mode, marked by "确认预约"; "挂号" further down gives
        // "确认挂号".
        click(wang, "预约");
        AppoitmentSelectTimeActivity time = follow(AppoitmentSelectTimeActivity.class);
        assertTrue(texts(time).contains("确认预约"));
        book(time, "下午  14:00-14:30", "14:00-14:30");
        AppointDetailActivity detail = follow(AppointDetailActivity.class);
        // The detail shows the status "待挂号", the department, the ¥15.00 fee and the user's name.
        assertTrue(texts(detail).containsAll(List.of("待挂号", "心血管内科", "¥15.00元", "张三")));
        assertNotNull(((ImageView) detail.findViewById(R.id.bar_code)).getDrawable());

        // the doctor's only afternoon source is gone: the same slot again is refused
        press(time.findViewById(R.id.btn_submit_appoint));
        // The time screen stays open behind the detail, so its submit can be pressed again; the
        // taken source makes the server refuse.
        waitFor(() -> dialogTexts().contains("当前排班号源已满，请选择其他排班"));

        // "历史记录" is clicked on the department screen, which is still open beneath the others.
        click(depart.getWindow().getDecorView(), "历史记录");
        MyAppointmentRegisterActivity history = follow(MyAppointmentRegisterActivity.class);
        waitFor(() -> texts(history).contains("心血管内科"));
        assertTrue(texts(history).contains("待挂号"));
        history.finish();

        // Cancels, then confirms with the dialog's txt_regist button.
        press(detail.findViewById(R.id.cancel_sub));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.txt_regist));
        waitFor(() -> texts(detail).containsAll(List.of("取消成功", "重新预约")));
        // the source came back: the same screen books it again
        press(time.findViewById(R.id.btn_submit_appoint));
        // The new detail is closed at once; it only proves that the returned source was booked
        // again.
        follow(AppointDetailActivity.class).finish();
        detail.finish();
        time.finish();

        // same-day registration with the same doctor
        click(doctors.getChildAt(0), "挂号");
        AppoitmentSelectTimeActivity today = follow(AppoitmentSelectTimeActivity.class);
        assertTrue(texts(today).contains("确认挂号"));
        // The second half hour of the morning row, 08:30-09:00, is picked rather than the first.
        book(today, "上午  08:00-09:30", "08:30-09:00");
        AppointDetailActivity registration = follow(AppointDetailActivity.class);
        assertTrue(texts(registration).contains("待挂号"));
        // The time must appear somewhere in the joined texts of the registration screen.
        assertTrue(texts(registration).toString().contains("08:30-09:00"));
    }

    @Test
    public void historyTabStaysFilteredWhenTheScreenComesBack() {
        login();
        choose("yzzyyadmin", "扬州市中医院");
        // Books at a hospital that shows no area dialog, through its general clinic.
        AppoitmentSelectTimeActivity time = generalClinic(doctors(departments(false), "心血管内科"), "预约");
        waitFor(() -> texts(time).contains("普通门诊费用：6.00元"));
        book(time, "上午  08:00-09:30", "09:00-09:30");
        follow(AppointDetailActivity.class);

        // setup takes the history screen through create, start and resume under a controller, so
        // the test can pause and resume it itself.
        ActivityController<MyAppointmentRegisterActivity> controller = Robolectric.buildActivity(MyAppointmentRegisterActivity.class).setup();
        try {
            MyAppointmentRegisterActivity history = controller.get();
            waitFor(() -> texts(history).contains("心血管内科"));
            // the 待支付 tab: the 待挂号 booking is not in it, also after the screen is back
            ((TabLayout) history.findViewById(R.id.tab)).getTabAt(2).select();
            AppHost.settle();
            // getItem(2) is the fragment behind the third tab, "待支付"; its view is read directly,
            // whichever page is current.
            View page = ((TabPagerAdapter) ((ViewPager) history.findViewById(R.id.viewpager)).getAdapter()).getItem(2).getView();
            // The new booking is "待挂号", so the unpaid tab does not list it.
            assertFalse(texts(page).contains("心血管内科"));
            // Pausing and resuming stand in for the screen coming back; the tab must keep its
            // filter afterwards.
            controller.pause().resume();
            AppHost.settle();
            assertFalse(texts(page).contains("心血管内科"));
        } finally {
            // Tears the controller down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    /** A cancel the server refuses (the booking was cancelled meanwhile from its history) shows the server's message. */
    @Test
    public void aRefusedCancelShowsTheServerMessage() {
        login();
        choose("yzdxfsyyadmin", "扬州大学附属医院");
        AppointmentSelectDepartActivity depart = departments(true);
        AppointmentSelectDoctorActivity doctor = doctors(depart, "心血管内科");
        click(((ListView) doctor.findViewById(R.id.lv_doctors)).getChildAt(0), "预约");
        book(follow(AppoitmentSelectTimeActivity.class), "下午  14:00-14:30", "14:00-14:30");
        AppointDetailActivity detail = follow(AppointDetailActivity.class);

        click(depart.getWindow().getDecorView(), "历史记录");
        MyAppointmentRegisterActivity history = follow(MyAppointmentRegisterActivity.class);
        waitFor(() -> texts(history).contains("心血管内科"));
        click(history.getWindow().getDecorView(), "心血管内科");
        // A second detail of the same booking, reached through the history, cancels it first.
        AppointDetailActivity again = follow(AppointDetailActivity.class);
        press(again.findViewById(R.id.cancel_sub));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.txt_regist));
        waitFor(() -> texts(again).contains("取消成功"));

        // Cancels from the first detail, which still shows the booking as open.
        press(detail.findViewById(R.id.cancel_sub));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.txt_regist));
        // The refusal arrives as a toast carrying the server's text.
        waitFor(() -> "该记录已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The stale detail does not switch to the cancelled state.
        assertFalse(texts(detail).contains("取消成功"));
    }

    /** The doctor screen's general-clinic tab, then its day cell showing cell. */
    static AppoitmentSelectTimeActivity generalClinic(AppointmentSelectDoctorActivity doctor, String cell) {
        press(doctor.findViewById(R.id.general_clinic));
        View days = null;
        for (Fragment f : doctor.getSupportFragmentManager().getFragments()) {
            // Keeps the day strip of the last GeneralClinicFragment in the manager's list; other
            // fragments leave days unchanged.
            days = f instanceof GeneralClinicFragment ? f.getView().findViewById(R.id.rv_appointment_data) : days;
        }
        // days is reassigned in the loop, so the lambda below needs a final copy.
        View strip = days;
        // cell is the strip's label, "预约" or "挂号", and the time screen it starts is returned by
        // follow.
        waitFor(() -> texts(strip).contains(cell));
        click(strip, cell);
        return follow(AppoitmentSelectTimeActivity.class);
    }

    @Test
    public void bookWithAGeneralClinicAtBothKindsOfHospital() {
        login();
        choose("yzzyyadmin", "扬州市中医院");
        AppointmentSelectDepartActivity depart = departments(false);
        AppointmentSelectDoctorActivity doctor = doctors(depart, "心血管内科");
        AppoitmentSelectTimeActivity time = generalClinic(doctor, "预约");
        assertTrue(texts(time).toString(), texts(time).containsAll(List.of("心血管内科", "确认预约")));
        // The general clinic's fee, 6.00, appears once the time screen has loaded.
        waitFor(() -> texts(time).contains("普通门诊费用：6.00元"));
        book(time, "上午  08:00-09:30", "09:00-09:30");
        AppointDetailActivity detail = follow(AppointDetailActivity.class);
        assertTrue(texts(detail).containsAll(List.of("待挂号", "心血管内科", "¥6.00元")));
        assertTrue(texts(detail).toString().contains("09:00-09:30"));
        detail.finish();
        time.finish();

        // an expert of the same department that day: the booking already there is offered instead
        click(((ListView) doctor.findViewById(R.id.lv_doctors)).getChildAt(1), "预约");
        // The second doctor row is an expert of the same department, named on the time screen.
        AppoitmentSelectTimeActivity expert = follow(AppoitmentSelectTimeActivity.class);
        assertTrue(texts(expert).contains("李梅"));
        book(expert, "上午  08:00-09:00", "08:30-09:00");
        // A morning slot in the same department on the same day is refused, because the
        // general-clinic booking already exists.
        waitFor(() -> dialogTexts().contains("同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约!"));
        // "详情" opens the existing booking, recognised by its 6.00 general-clinic fee.
        clickInDialog("详情");
        AppointDetailActivity existing = follow(AppointDetailActivity.class);
        assertTrue(texts(existing).toString(), texts(existing).containsAll(List.of("待挂号", "¥6.00元")));
        existing.finish();
        expert.finish();
        doctor.finish();
        // All screens of this hospital are closed before another hospital is chosen.
        depart.finish();

        // the same department on the same day at another hospital is no duplicate
        choose("yzsfybjyadmin", "扬州市妇幼保健院");
        AppoitmentSelectTimeActivity elsewhere = generalClinic(doctors(departments(false), "心血管内科"), "预约");
        book(elsewhere, "上午  08:00-09:30", "08:30-09:00");
        // At a third hospital, the same department and day are booked with no duplicate dialog.
        assertTrue(texts(follow(AppointDetailActivity.class)).containsAll(List.of("待挂号", "扬州市妇幼保健院")));

        // a hospital of the other kind: same-day registration with the general clinic
        choose("yzdxfsyyadmin", "扬州大学附属医院");
        // The hospital from the first test shows the area dialog, hence true.
        AppointmentSelectDoctorActivity other = doctors(departments(true), "心血管内科");
        // The strip's "挂号" cell opens same-day registration rather than booking.
        AppoitmentSelectTimeActivity today = generalClinic(other, "挂号");
        assertTrue(texts(today).contains("普通门诊费用：6.00元"));
        // the time picked is the time booked, not the first source left
        book(today, "下午  14:00-15:00", "14:30-15:00");
        AppointDetailActivity registration = follow(AppointDetailActivity.class);
        assertTrue(texts(registration).containsAll(List.of("待挂号", "¥6.00元")));
        // The regex requires "普通门诊" to come before "14:30-15:00" in the joined texts, so the
        // registration is with the general clinic at the picked time.
        assertTrue(texts(registration).toString().matches(".*普通门诊.*14:30-15:00.*"));
    }
}
