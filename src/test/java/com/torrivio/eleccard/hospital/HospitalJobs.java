package com.torrivio.eleccard.hospital;


import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.views.activities.HospitalizeActivity;
import com.torrivio.eleccard.views.activities.MainActivity;

/** The hospital area's tests: the seed user logged in as the app does, a hospital chosen. */
public abstract class HospitalJobs extends AppTest {

    static final String PATIENT = "P0001";

    static MainActivity login() {
        return AppHost.logIn("13800138000", "abc123");
    }

    /** The hospital hub, opened from the home page's 看病就医 button. */
    static HospitalizeActivity hub(MainActivity main) {
        press(main.findViewById(R.id.see_doctor));
        return AppHost.follow(HospitalizeActivity.class);
    }

    /** The current hospital, kept as HospitalizeActivity keeps a pick. */
    static HospitalInfoBean choose(String id, String name) {
        HospitalInfoBean bean = new HospitalInfoBean(name, "三级甲等", id, "");
        MyApplication.getInstance().setCurrentHospital(bean);
        return bean;
    }

    /** Clicks view and lets the main looper run (ButterKnife lets one click through per loop). */
    static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row position of a list or grid, as a finger would. */
    static void tap(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }
}
