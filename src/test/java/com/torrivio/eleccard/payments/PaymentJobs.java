package com.torrivio.eleccard.payments;

import static com.torrivio.eleccard.AppHost.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.views.activities.MainActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import eleccard.backend.Accounts;

/** The payment tests: the seed user logged in as the app does, 扬州大学附属医院 chosen. */
public abstract class PaymentJobs extends AppTest {

    static final String ID_CARD = "321002199001011234";

    static MainActivity login() {
        MainActivity main = AppHost.logIn("13800138000", "abc123");
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean("扬州大学附属医院", "三级甲等", "yzdxfsyyadmin", ""));
        return main;
    }

    /** Every screen the app starts from now until it settles (at least one). */
    static List<Intent> starts() {
        List<Intent> starts = new ArrayList<>();
        waitFor(() -> {
            for (Intent i; (i = AppHost.nextStarted()) != null; ) {
                starts.add(i);
            }
            return !starts.isEmpty();
        });
        AppHost.settle();
        for (Intent i; (i = AppHost.nextStarted()) != null; ) {
            starts.add(i);
        }
        return starts;
    }

    static BigDecimal balance() {
        return BACKEND.area(Accounts.class).balance(ID_CARD);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits while the app polls an order's status every 3 s: its clock runs 3 s a step. */
    static void waitPolling(BooleanSupplier condition) {
        if (!waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return condition.getAsBoolean();
        }, 30000)) {
            throw new AssertionError("the app did not get there in time");
        }
    }

    /** Taps row position of a list, as a finger would. */
    static void tap(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }
}
