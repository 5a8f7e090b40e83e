package com.torrivio.eleccard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.eleccard.views.activities.LoginActivity;
import com.torrivio.eleccard.views.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import eleccard.backend.Backend;

/**
 * Runs the app in its host as a person would: the backend replacement on this machine, screens
 * started from their intents, the main looper run until the app settles.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the backend replacement (once) and points the app's settings at it. */
    public static Backend backend() {
        return Backend.start();
    }

    /** Runs the main looper (and its clock) until condition holds, while requests go out. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            reap();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static void waitFor(BooleanSupplier condition) {
        if (!waitFor(condition, 20000)) {
            throw new AssertionError("the app did not get there in time");
        }
    }

    /** Lets pending requests finish and the main looper run: about one second of the app's life. */
    public static void settle() {
        long[] until = {System.currentTimeMillis() + 1000};
        waitFor(() -> System.currentTimeMillis() > until[0], 5000);
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Destroys the activities that finished, as the system does. */
    private static void reap() {
        for (ActivityController<?> controller : new ArrayList<>(OPENED)) {
            if (controller.get().isFinishing()) {
                OPENED.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }

    /** Destroys every activity still open (at the end of a test). */
    public static void closeAll() {
        STARTED.clear();
        for (ActivityController<?> controller : new ArrayList<>(OPENED)) {
            OPENED.remove(controller);
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that failed half-way still gets the others closed
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes the activity that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            OPENED.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The user leaves screen (for another app, or a screen above it) and comes back to it. */
    public static void leaveAndReturn(Activity screen) {
        for (ActivityController<?> controller : OPENED) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().start().resume();
            }
        }
        settle();
    }

    /** Activities the app started that no test step has taken yet, in order. */
    private static final LinkedList<Intent> STARTED = new LinkedList<>();

    private static void drainStarted() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            STARTED.add(i);
        }
    }

    /** The next activity the app started (from any screen), or null. */
    public static Intent nextStarted() {
        drainStarted();
        return STARTED.poll();
    }

    /**
     * Logs in on the login screen, as a person does, and opens the main screen it starts: the
     * screens a test opens next have MainActivity and its fragments beneath, as in the app.
     */
    public static MainActivity logIn(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = follow(MainActivity.class);
        while (nextStarted() != null) {
            // the main screen's storage permission request
        }
        return main;
    }

    /** The newest open activity of type, or, when none is open, a new one from its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T opened(Class<T> type) {
        reap();
        for (int k = OPENED.size() - 1; k >= 0; k--) {
            if (type.isInstance(OPENED.get(k).get())) {
                return (T) OPENED.get(k).get();
            }
        }
        return open(type);
    }

    /** Waits for the app to start an activity of type, and opens it. */
    public static <T extends Activity> T follow(Class<T> type) {
        return open(started(type));
    }

    /** Waits for the app to start an activity of type, and gives its intent (without opening it). */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // The last start of it is taken (a screen may be started twice); screens started
            // before it are passed over, those started after it stay for later steps.
            drainStarted();
            int last = -1;
            for (int k = 0; k < STARTED.size(); k++) {
                Intent i = STARTED.get(k);
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    last = k;
                }
            }
            for (int k = 0; k <= last; k++) {
                found[0] = STARTED.poll();
            }
            return last >= 0;
        });
        return found[0];
    }

    /** The texts of the visible TextViews under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog on top, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the visible view under root that shows text (a button, a row's label). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Clicks what shows text in the dialog on top. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        click(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
