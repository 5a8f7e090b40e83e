/*
 * Drives the mask-appointment screens against the BACKEND test backend and checks what the user
 * sees against the records it keeps. The pharmacies helper opens the pharmacy list from row 0 of
 * the menu grid and stores that screen in the shared field, so that Hand.back can step back
 * through it. The first test books at pharmacy row 0 and finds the booking in the applications
 * list, and that pharmacy's count goes from 12 to 13. The second test checks that a full pharmacy
 * is refused, and so is a second booking in the same batch. The third opens the rules page.
 */
package com.torrivio.eleccard.declarations;

import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.nextStarted;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static com.torrivio.eleccard.declarations.Hand.ZHANG;
import static com.torrivio.eleccard.declarations.Hand.row;
import static com.torrivio.eleccard.declarations.Hand.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.MaskAppointmentActivity;
import com.torrivio.eleccard.views.activities.MaskAppointmentDetailActivity;
import com.torrivio.eleccard.views.activities.MaskAppointmentInfoActivity;
import com.torrivio.eleccard.views.activities.PharmacyListActivity;
import com.torrivio.eleccard.views.activities.ReservationInquiryActivity;
import com.torrivio.eleccard.views.activities.ReservationInquiryDetailActivity;
import com.torrivio.eleccard.views.activities.YaohaoActivity;

import org.junit.Test;

import java.util.List;

import eleccard.backend.Declarations;

/** A mask appointment at a pharmacy, the applications, a full pharmacy, the rules. */
public class MaskAppointmentTest extends AppTest {

    /**
     * Each pharmacies call overwrites this field, so it always holds the most recently opened
     * list, which is the screen the tests step back through.
     */
    private PharmacyListActivity screen;

    /**
     * The list's adapter is set only after the screen has opened, so rows read before waitFor
     * returns could be missing; each call opens a fresh list, so counts are re-read.
     */
    private ListView pharmacies(MaskAppointmentActivity menu) {
        row((ListView) menu.findViewById(R.id.gv_chronicdisease), 0);
        screen = follow(PharmacyListActivity.class);
        ListView list = screen.findViewById(R.id.lst_declare);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void appointmentAtAPharmacyShowsInTheApplications() {
        Hand.login();
        MaskAppointmentActivity menu = open(MaskAppointmentActivity.class);
        ListView list = pharmacies(menu);
        // Row 0 starts with 12 bookings; one booking by this test should raise it to 13.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("广陵大药房", "已预约：12")));
        row(list, 0);
        MaskAppointmentDetailActivity detail = follow(MaskAppointmentDetailActivity.class);
        assertTrue(texts(detail).containsAll(List.of("张三", "每人限购10片", "广陵大药房", "扬州市广陵区文昌中路88号")));
        tap(detail, R.id.btn_submit3);
        MaskAppointmentInfoActivity info = follow(MaskAppointmentInfoActivity.class);
        // The number is taken from the record the backend kept, so the info screen is checked
        // against whatever number was issued rather than a fixed value.
        String number = (String) BACKEND.area(Declarations.class).kept(Declarations.MASK, ZHANG).get(0).fields.get("KKZ001");
        assertTrue(texts(info).containsAll(List.of(number, "广陵大药房")));
        // Stepping back through the info, detail and list screens leaves the menu on top, ready
        // for the next grid tap.
        Hand.back(info, detail, screen);

        // the applications, opened from the menu: only that screen starts
        row((ListView) menu.findViewById(R.id.gv_chronicdisease), 1);
        ReservationInquiryActivity records = follow(ReservationInquiryActivity.class);
        ListView applied = records.findViewById(R.id.lst_declare);
        waitFor(() -> applied.getAdapter() != null);
        // Opening the applications must not start a second screen on top of the records list.
        assertNull(nextStarted());
        assertTrue(texts(applied.getAdapter().getView(0, null, applied)).containsAll(List.of(number, "待抽取", "广陵大药房")));
        row(applied, 0);
        ReservationInquiryDetailActivity one = follow(ReservationInquiryDetailActivity.class);
        assertTrue(texts(one).containsAll(List.of("待抽取", "广陵大药房", "扬州市广陵区文昌中路88号", number)));
        Hand.back(one, records);

        // the booking counts against the pharmacy
        list = pharmacies(menu);
        // The list is opened again, so this reads the count after the booking: 12 plus one gives
        // 13.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("已预约：13"));
    }

    @Test
    public void fullPharmacyAndSecondAppointmentAreRefused() {
        Hand.login();
        MaskAppointmentActivity menu = open(MaskAppointmentActivity.class);
        ListView list = pharmacies(menu);
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("已约满"));
        row(list, 1);
        // The refusal message is read from index 1 of the dialog's texts.
        assertEquals("该药店已约满，为避免人员聚集，请选择其他药店购买", dialogTexts().get(1));
        // A full pharmacy leads to no detail screen.
        assertNull(nextStarted());

        // the last place of a pharmacy, then a second appointment in the same batch
        row(list, 2);
        MaskAppointmentDetailActivity detail = follow(MaskAppointmentDetailActivity.class);
        tap(detail, R.id.btn_submit3);
        Hand.back(follow(MaskAppointmentInfoActivity.class), detail);
        // Row 0 still has room, so the refusal that follows comes from the one-per-batch rule, not
        // from a full pharmacy.
        row(list, 0);
        MaskAppointmentDetailActivity again = follow(MaskAppointmentDetailActivity.class);
        tap(again, R.id.btn_submit3);
        assertEquals(List.of("您已预约本批次口罩，请勿重复预约", "确定"), dialogTexts());
        // The refused second booking adds no record, so the backend still holds only the first.
        assertEquals(1, BACKEND.area(Declarations.class).kept(Declarations.MASK, ZHANG).size());
        Hand.back(again, screen);
        list = pharmacies(menu);
        assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("已约满"));
    }

    @Test
    public void rulesPage() {
        Hand.login();
        MaskAppointmentActivity menu = open(MaskAppointmentActivity.class);
        tap(menu, R.id.see);
        YaohaoActivity rules = follow(YaohaoActivity.class);
        // The rules text appears after the screen opens, so the test waits for its first rule
        // instead of reading it at once.
        waitFor(() -> texts(rules).stream().anyMatch(t -> t.startsWith("1. 每人每批次限预约一次")));
        assertNull(nextStarted());
    }
}
