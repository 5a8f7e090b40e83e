/*
 * Drives the hospital area through its screens under Robolectric. The first test logs in the seed
 * user, picks a city and a hospital from the selection list, and hands the pick back to the hub.
 * It then opens each tile of the hospital's main page. The other tests check four things: search
 * text typed before the list loads leaves the list empty; the hospital at the last position is
 * refused with a dialog; the default hospital set in settings is saved and shows checked on a
 * fresh screen; and claiming the card from the pay-code entry counts the user as signed.
 */
package com.torrivio.eleccard.hospital;

import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.nextStarted;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import appframe.utils.SharedPreferencesUtils;
import com.torrivio.eleccard.views.activities.HosHelpPictrueActivity;
import com.torrivio.eleccard.views.activities.HospitalHelpActivity;
import com.torrivio.eleccard.views.activities.HospitalInfoActivity;
import com.torrivio.eleccard.views.activities.HospitalMainActivity;
import com.torrivio.eleccard.views.activities.HospitalMapActivity;
import com.torrivio.eleccard.views.activities.HospitalNewsActivity;
import com.torrivio.eleccard.views.activities.HospitalPharmacyActivity;
import com.torrivio.eleccard.views.activities.HospitalSelectActivity;
import com.torrivio.eleccard.views.activities.HospitalizeActivity;
import com.torrivio.eleccard.views.activities.DepartmentSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import eleccard.backend.Users;

/**
 * A city and a hospital; the hospital's main page and its pages; the default hospital in
 * settings; the card claimed from the page's pay code.
 */
public class HospitalChoiceTest extends HospitalJobs {

    /**
     * Reads each name straight from the adapter's items instead of from rendered rows, so it
     * relies on the adapter holding HospitalInfoBean objects; an empty adapter gives an empty
     * list.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((HospitalInfoBean) list.getAdapter().getItem(i)).hospital_name);
        }
        return names;
    }

    @Test
    public void chooseCityAndHospitalThenItsPages() {
        HospitalizeActivity hub = hub(login());
        hub.findViewById(R.id.rl_select_hospital).performClick();
        HospitalSelectActivity select = follow(HospitalSelectActivity.class);
        GridView cities = select.findViewById(R.id.gv_select_city);
        ListView hospitals = select.findViewById(R.id.lst_hospital);
        // Five is the size of the hospital list before any city is tapped; waiting for it also
        // makes sure the screen's data has arrived before the city grid is read.
        waitFor(() -> hospitals.getAdapter().getCount() == 5);
        List<String> cityNames = new ArrayList<>();
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            cityNames.add(((com.torrivio.eleccard.model.databean.CityInfoBean) cities.getAdapter().getItem(i)).city_name);
        }
        assertEquals(List.of("全部", "广陵区", "邗江区", "江都区"), cityNames);

        // Position 2 is the third entry of the city list asserted above; the wait below ends only
        // once the hospital list is narrowed to that district's two hospitals.
        tap(cities, 2);
        waitFor(() -> names(hospitals).equals(List.of("扬州市妇幼保健院", "扬州市第三人民医院")));
        ((EditText) select.findViewById(R.id.search)).setText("妇幼");
        // The search filter applies at once, with no wait, and keeps one of the two district
        // hospitals.
        assertEquals(List.of("扬州市妇幼保健院"), names(hospitals));
        tap(hospitals, 0);
        assertTrue(select.isFinishing());
        // Picking a row finishes the selection screen; its result intent is then handed to the hub
        // through receiveResult, so the hub shows the chosen name.
        Intent result = shadowOf(select).getResultIntent();
        shadowOf(hub).receiveResult(new Intent(hub, HospitalSelectActivity.class), Activity.RESULT_OK, result);
        assertTrue(texts(hub).contains("扬州市妇幼保健院"));

        // a later start comes back to the hospital kept in the preferences
        MyApplication.getInstance().setCurrentHospital(null);
        // The expected id is that of the hospital picked from the list, so this proves the pick
        // was persisted and not only held in memory.
        assertEquals("yzsfybjyadmin", MyApplication.getInstance().getCurrentHospital().hospital_id);

        // Tile 5 of the hub's grid opens the hospital's main page.
        tap(hub.findViewById(R.id.gv_hospitalize), 5);
        HospitalMainActivity main = follow(HospitalMainActivity.class);
        GridView tiles = main.findViewById(R.id.gv_hospital);
        // pages and titles are parallel arrays indexed by tile position. A null entry, here
        // position 2, is skipped and never tapped. Three tiles lead to the same help screen and
        // are told apart only by their titles.
        Class<?>[] pages = {HospitalInfoActivity.class, DepartmentSelectActivity.class, null,
                HospitalHelpActivity.class, HospitalHelpActivity.class, HospitalMapActivity.class,
                HospitalNewsActivity.class, HospitalHelpActivity.class};
        String[] titles = {"医院介绍", "科室介绍", null, "楼层导航", "就医指南", "医院地图", "新闻动态", "使用帮助"};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                continue;
            }
            tap(tiles, i);
            // The cast is unchecked, but every non-null entry in pages is an Activity subclass.
            Activity page = follow((Class<? extends Activity>) pages[i]);
            assertTrue(titles[i], texts(page).contains(titles[i]));
            // For each of the three help tiles, the first row of the help list must open the
            // picture screen.
            if (page instanceof HospitalHelpActivity) {
                tap(page.findViewById(R.id.lst_help), 0);
                follow(HosHelpPictrueActivity.class);
            }
        }
    }

    /**
     * The activity is only created, not started, so the search text is typed while the adapter is
     * still empty. A count of zero shows the filter runs on an empty list without failing.
     */
    @Test
    public void typingBeforeTheListArrivesIsHarmlessAndAClosedHospitalIsRefused() {
        login();
        ActivityController<HospitalSelectActivity> controller = Robolectric.buildActivity(HospitalSelectActivity.class).create();
        HospitalSelectActivity select = controller.get();
        ListView hospitals = select.findViewById(R.id.lst_hospital);
        ((EditText) select.findViewById(R.id.search)).setText("人民");
        assertEquals(0, hospitals.getAdapter().getCount());
        try {
            // The finally block pauses, stops and destroys the hand-built controller even when an
            // assertion fails.
            controller.start().resume().visible();
            waitFor(() -> hospitals.getAdapter().getCount() == 5);
            // Position 4, the last of the five hospitals, is refused with a dialog, and the screen
            // must stay open instead of finishing as it does after a valid pick.
            tap(hospitals, 4);
            assertTrue(dialogTexts().contains("该医院暂未开通"));
            assertTrue(!select.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void defaultHospitalInSettingsIsKept() {
        login();
        // The same intent, with its flag extra, opens both instances below, so the second one
        // reads what the first one saved.
        Intent intent = new Intent(MyApplication.getInstance(), HospitalPharmacyActivity.class).putExtra("flag", "1");
        HospitalPharmacyActivity settings = open(intent);
        ListView list = settings.findViewById(R.id.lst_hospitalpharmacy);
        // The adapter may still be null while the list loads, so the wait checks for null before
        // counting the five rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // Clicks the default control inside a row view freshly made by the adapter for position 1;
        // the index saved under the preference key must equal that position.
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_default).performClick();
        assertEquals(1, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getInt("isDefult", -1));

        HospitalPharmacyActivity again = open(intent);
        ListView list2 = again.findViewById(R.id.lst_hospitalpharmacy);
        waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 5);
        // A second instance reads the saved index back. Row 1 shows the selected checkbox drawable
        // and row 0 the unselected one, compared by the resource id each background was created
        // from.
        assertEquals(R.drawable.check_square_s, shadowOf(list2.getAdapter().getView(1, null, list2)
                .findViewById(R.id.img_name).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.check_square_n, shadowOf(list2.getAdapter().getView(0, null, list2)
                .findViewById(R.id.img_name).getBackground()).getCreatedFromResId());
    }

    @Test
    public void cardSignedFromThePayCodeEntryCountsAsSigned() {
        // Pressing the pay-code entry as an unsigned user offers a claim dialog. After confirming
        // it, the wait polls the backend's user record until its sign status is Y.
        HospitalizeActivity hub = hub(login());
        press(hub.findViewById(R.id.ll_code));
        AppHost.clickInDialog("立即申领");
        // signToken, the SDK's sign result for that token, signUpload
        waitFor(() -> "Y".equals(BACKEND.area(Users.class).byMobile("13800138000").signStatus));
        // The app's own status is read only after settling, because the backend record can change
        // before the app has handled the reply.
        AppHost.settle();

        assertTrue(MyApplication.getInstance().getSignStatus());
        // Once the app counts the card as signed, pressing the entry again opens no dialog.
        press(hub.findViewById(R.id.ll_code));
        assertTrue(dialogTexts().isEmpty());
    }
}
