package com.torrivio.eleccard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.torrivio.eleccard.views.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start command (not a test; surefire's default run skips this name):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the backend replacement, then the app from its manifest (MyApplication, then the
 * launcher activity), follows the screens it opens until it settles, and prints the screen
 * reached. -Deleccard.login=MOBILE/PASSWORD logs in on the login screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static {
        AppHost.backend();
    }

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Activity screen = AppHost.open(new Intent(launcher).setClassName(found.get(0).activityInfo.packageName,
                found.get(0).activityInfo.name));
        String login = System.getProperty("eleccard.login", "");
        for (int hops = 0; hops < 10; hops++) {
            print(screen);
            if (screen instanceof LoginActivity && login.contains("/")) {
                ((TextView) screen.findViewById(R.id.et_phone_number)).setText(login.split("/")[0]);
                ((TextView) screen.findViewById(R.id.et_password)).setText(login.split("/")[1]);
                System.out.println("== logging in as " + login.split("/")[0]);
                screen.findViewById(R.id.btn_login).performClick();
                login = "";
            }
            Intent next = null;
            long end = System.currentTimeMillis() + 5000;
            while (next == null && System.currentTimeMillis() < end) {
                AppHost.settle();
                next = AppHost.nextStarted();
                if (next != null && next.getComponent() == null) {
                    System.out.println("== outside the app: " + next);
                    next = null;
                }
            }
            if (next == null) {
                break;
            }
            screen = AppHost.open(next);
        }
        System.out.println("== settled on " + screen.getClass().getSimpleName());
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
