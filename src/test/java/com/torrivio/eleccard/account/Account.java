package com.torrivio.eleccard.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;

import eleccard.backend.Users;

/** What a person does on the account screens: type, tap, read the SMS on the phone, log in. */
final class Account {

    private Account() {
    }

    static Users users() {
        return AppHost.backend().area(Users.class);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until then). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** The code the backend texted to mobile for purpose, once it has. */
    static String sms(String mobile, String purpose) {
        AppHost.waitFor(() -> users().smsCode(mobile, purpose) != null);
        return users().smsCode(mobile, purpose);
    }

    /** Waits for a dialog showing text. */
    static void waitDialog(String text) {
        AppHost.waitFor(() -> AppHost.dialogTexts().contains(text));
    }

    /** Logs in on the login screen; the main screen it starts stays open. */
    static void logIn(String mobile, String password) {
        AppHost.logIn(mobile, password);
    }

    /** Waits until the app starts an activity of type, and gives its intent (without opening it). */
    static Intent started(Class<? extends Activity> type) {
        return AppHost.started(type);
    }
}
