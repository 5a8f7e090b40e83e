/*
 * Tests the app's start and login flow through WelcomeActivity. With no update published, the
 * welcome screen goes to login. With a newer version set in BACKEND.update, it first offers the
 * update, and accepting it downloads the served file and hands it to an installer intent. Logging
 * in saves the mobile number and password in SharedPreferences, which outlast AppHost.closeAll, so
 * a later start goes straight to MainActivity until the user logs out or the backend records
 * another device for the user.
 */
package com.torrivio.eleccard.start;

import static com.torrivio.eleccard.AppHost.click;
import static com.torrivio.eleccard.AppHost.clickInDialog;
import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.settle;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.LoginActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.SettingsActivity;
import com.torrivio.eleccard.views.activities.WelcomeActivity;

import appframe.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import eleccard.backend.Users;

/** The app starts from its launcher, logs in, starts again logged in, logs out. */
public class StartAndLoginTest extends AppTest {

    /**
     * Only fills both fields and clicks; callers wait or settle for the outcome themselves.
     */
    private static void typeLogin(LoginActivity login, String mobile, String password) {
        ((TextView) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Expects login to be the next screen started, logs in as the seed user, and returns the main
     * screen that follows.
     */
    private static MainActivity logIn() {
        typeLogin(follow(LoginActivity.class), "13800138000", "abc123");
        return follow(MainActivity.class);
    }

    @Test
    public void firstStartWithoutUpdateOpensLogin() {
        // Nothing is added to BACKEND.update here, so no update dialog stands between the welcome
        // screen and login.
        open(WelcomeActivity.class);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(AppHost.texts(login).contains("登录"));
    }

    @Test
    public void newerVersionIsOfferedAndDecliningGoesOn() {
        // Version 2.0 with code 2 and a content text; the test expects the app to treat it as
        // newer and show the text in a dialog.
        BACKEND.update.addProperty("versionName", "2.0");
        BACKEND.update.addProperty("versionCode", 2);
        BACKEND.update.addProperty("content", "新版本说明");
        BACKEND.update.addProperty("url", BACKEND.baseUrl + "eleccard-2.0.apk");
        open(WelcomeActivity.class);
        waitFor(() -> dialogTexts().contains("新版本说明"));
        // While the dialog is up, no screen has started; login follows only once the update is
        // declined.
        assertNull(AppHost.nextStarted());
        clickInDialog("以后再说");
        follow(LoginActivity.class);
    }

    @Test
    public void acceptedUpdateReachesTheInstallerThroughTheAppsFileProvider() throws Exception {
        BACKEND.update.addProperty("versionName", "2.0");
        BACKEND.update.addProperty("versionCode", 2);
        BACKEND.update.addProperty("content", "新版本说明");
        // any file the backend serves stands for the package
        BACKEND.update.addProperty("url", BACKEND.baseUrl + "update.json");
        // Storage write and installs from unknown sources are granted up front, so neither is
        // asked for during the update.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // as on a phone, the public Download folder lies in the external storage root
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        open(WelcomeActivity.class);
        waitFor(() -> dialogTexts().contains("新版本说明"));
        clickInDialog("立即更新");
        // A one-element array lets the lambda keep the intent it found; each waitFor round
        // consumes started intents until one is an ACTION_VIEW.
        Intent[] installer = new Intent[1];
        waitFor(() -> (installer[0] = AppHost.nextStarted()) != null && Intent.ACTION_VIEW.equals(installer[0].getAction()));

        Uri apk = installer[0].getData();
        // The saved file is named from versionName as update_2.0.apk and reaches the installer as
        // a content URI of the app's file provider under download/.
        assertEquals("content://com.torrivio.eleccard.fileprovider/download/update_2.0.apk", apk.toString());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update_2.0.apk");
        // The served update.json holds the content text, so finding that text in the saved file
        // shows the downloaded bytes are the ones served.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("新版本说明"));
    }

    @Test
    public void logInOpensMainWithThreeTabsAndSavesTheLogin() {
        open(WelcomeActivity.class);
        MainActivity main = logIn();
        for (String tab : new String[]{"首页", "消息", "我的"}) {
            assertTrue(tab, AppHost.texts(main).contains(tab));
        }
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(main);
        // The credentials are kept as typed, under the keys login_name and password.
        assertEquals("13800138000", prefs.getString("login_name", ""));
        assertEquals("abc123", prefs.getString("password", ""));
        // 张三 is the name the backend returns for the seed user's login.
        assertEquals("张三", MyApplication.getInstance().getLoginInfo().name);
    }

    @Test
    public void loginMistakesAreRefused() {
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, "13800138000", "wrong99");
        // The backend refuses the wrong password and the app shows the reason in a dialog.
        waitFor(() -> dialogTexts().contains("密码错误，请重新输入"));
        clickInDialog("确定");

        // An empty mobile number and then one starting with 2 are refused, each checked after a
        // settle rather than a waitFor.
        typeLogin(login, "", "abc123");
        settle();
        assertTrue(dialogTexts().contains("请输入手机号"));
        clickInDialog("确定");
        typeLogin(login, "23800138000", "abc123");
        settle();
        assertTrue(dialogTexts().contains("您输入的手机号不正确"));
        // After all three mistakes, the login screen is still open and no other screen has been
        // started.
        assertFalse(login.isFinishing());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void savedLoginStartsStraightIntoMainAndLogOutReturnsToLogin() {
        open(WelcomeActivity.class);
        logIn();
        // Closes every screen while the saved preferences stay, so the next start sees the saved
        // login.
        AppHost.closeAll();

        open(WelcomeActivity.class);
        follow(MainActivity.class);

        SettingsActivity settings = open(SettingsActivity.class);
        // Logging out through settings goes back to login and must also clear the saved login, as
        // the next start shows.
        settings.findViewById(R.id.btn_logout).performClick();
        clickInDialog("确定");
        follow(LoginActivity.class);
        AppHost.closeAll();

        open(WelcomeActivity.class);
        follow(LoginActivity.class);
    }

    @Test
    public void savedLoginAfterALoginOnAnotherDeviceStartsAtTheLoginScreen() {
        open(WelcomeActivity.class);
        logIn();
        AppHost.closeAll();
        // The backend records another device after the login was saved, and the saved login then
        // no longer opens the main screen.
        BACKEND.area(Users.class).byMobile("13800138000").device = "another-phone";

        open(WelcomeActivity.class);
        follow(LoginActivity.class);
    }
}
