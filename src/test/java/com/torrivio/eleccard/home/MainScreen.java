package com.torrivio.eleccard.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** The main screen's tabs as the tests of this area use them. */
public final class MainScreen {

    private MainScreen() {
    }

    /** Logs in on the login screen; the main screen it starts stays open. */
    static void login(String mobile, String password) {
        AppHost.logIn(mobile, password);
    }

    /** The open MainActivity, or a new one, once the home grid holds tiles tiles. */
    public static MainActivity open(int tiles) {
        MainActivity main = AppHost.opened(MainActivity.class);
        AppHost.waitFor(() -> tiles(main, -1).size() == tiles);
        while (AppHost.nextStarted() != null) {
            // the storage permission request of a new one
        }
        return main;
    }

    /** The labels of the home grid's page, or of all its pages (page -1), in order. */
    static List<String> tiles(Activity main, int page) {
        ViewPager pager = main.findViewById(R.id.main_gv);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.gv_home);
            for (int j = 0; (page < 0 || page == i) && j < grid.getAdapter().getCount(); j++) {
                labels.add((String) grid.getAdapter().getItem(j));
            }
        }
        return labels;
    }

    /** Taps the home grid's tile that shows label. */
    public static void tap(Activity main, String label) {
        ViewPager pager = main.findViewById(R.id.main_gv);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.gv_home);
            for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                if (label.equals(grid.getAdapter().getItem(j))) {
                    grid.performItemClick(grid.getChildAt(j), j, j);
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** The class name of the screen the app started last since the previous call, or null. */
    static String started() {
        Intent intent = lastStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static Intent lastStarted() {
        // lets the click's posted work run too (ButterKnife takes no second click until then)
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        for (Intent i; (i = AppHost.nextStarted()) != null; ) {
            last = i.getComponent() == null ? last : i;
        }
        return last;
    }
}
