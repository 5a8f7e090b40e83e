/*
 * Checks what the user centre tab shows (name, sign status, avatar) and the screen or dialog each
 * of its entries leads to. Each test edits the user's backend record before logging in, so the app
 * reads the change at login. tab switches to the tab and waits for the user's name to appear.
 * assertOpens clicks an entry and compares the class name of the last screen started, which
 * MainScreen.started finds by draining every intent started since its previous call, so each check
 * sees only its own click. Entries gated on sign status show the REMIND dialog instead of starting
 * a screen.
 */
package com.torrivio.eleccard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.HospitalSelectActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.MyPayRecordActivity;
import com.torrivio.eleccard.views.activities.PersonalInfoActivity;
import com.torrivio.eleccard.views.activities.ProfessionalTitleCertificateActivity;
import com.torrivio.eleccard.views.activities.ReportActivity;
import com.torrivio.eleccard.views.activities.SafeSettingActivity;
import com.torrivio.eleccard.views.activities.SettingsActivity;
import com.torrivio.eleccard.views.activities.SocialAccountActivity;
import com.torrivio.eleccard.views.activities.Suggestion;
import com.torrivio.eleccard.views.activities.workcertificate.EmploymentCardShow;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateApplyActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;

import eleccard.backend.Users;

/** The user centre tab: who is logged in, and the screens its entries open. */
public class UserCenterTest extends AppTest {

    /**
     * The dialog text that the gated entries show to an unsigned user; the signed test checks that
     * it never appears.
     */
    private static final String REMIND = "您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领";

    @Test
    public void userCentreShowsTheUserAndEachEntryOpensItsScreen() {
        // An 8 by 8 bitmap is compressed to PNG and stored as Base64 without line breaks as the
        // user's backend picture, so login has an avatar to fetch.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        BACKEND.area(Users.class).byMobile("13800138000").pic = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        MainScreen.login("13800138000", "abc123");
        // the avatar is fetched at login and kept in a file
        AppHost.waitFor(() -> !TextUtils.isEmpty(MyApplication.getInstance().getLoginInfo().picUrl)
                && new File(MyApplication.getInstance().getLoginInfo().picUrl).length() > 0);
        // open(15) returns once the home grid holds 15 tiles.
        MainActivity main = MainScreen.open(15);
        View centre = tab(main);

        assertEquals("张三", ((TextView) centre.findViewById(R.id.user_name)).getText().toString());
        // With no sign status set, the hint reads "未申领"; the signed test sees "已申领" instead.
        assertEquals("未申领", ((TextView) centre.findViewById(R.id.auth_hint)).getText().toString());
        Drawable avatar = ((ImageView) centre.findViewById(R.id.user_header)).getDrawable();
        assertTrue(avatar instanceof BitmapDrawable);
        // The drawable must not come from the default R.drawable.boy resource, which shows it is
        // the fetched picture.
        assertNotEquals(R.drawable.boy, shadowOf(avatar).getCreatedFromResId());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.card_demo).getVisibility());

        // Clicking the user's name opens the personal info screen.
        assertOpens(centre, "张三", PersonalInfoActivity.class);
        assertOpens(centre, "查阅报告", ReportActivity.class);
        assertOpens(centre, "缴费记录", MyPayRecordActivity.class);
        assertOpens(centre, "我的证书", ProfessionalTitleCertificateActivity.class);
        assertOpens(centre, "安全设置", SafeSettingActivity.class);
        assertOpens(centre, "意见反馈", Suggestion.class);
        assertOpens(centre, "设置", SettingsActivity.class);
        // These three entries need a signed user: each click starts nothing, and the first dialog
        // text is REMIND.
        for (String gated : new String[]{"我的医保账户", "我的预约", "电子社保码"}) {
            AppHost.click(centre, gated);
            assertNull(MainScreen.started());
            assertEquals(REMIND, AppHost.dialogTexts().get(0));
        }

        // the employment card: shown when the backend has one, otherwise offered for application
        AppHost.click(centre, "就业创业证");
        // Either backend outcome passes: the card screen opens, or a dialog offers an application.
        String shown = MainScreen.started();
        if (shown == null) {
            assertEquals("当前未查询到您的就业创业证", AppHost.dialogTexts().get(0));
            // The application screen starts only after the dialog's "在线申领" button is clicked.
            AppHost.clickInDialog("在线申领");
            shown = MainScreen.started();
            assertEquals(WorkCertificateApplyActivity.class.getName(), shown);
        } else {
            assertEquals(EmploymentCardShow.class.getName(), shown);
        }
    }

    @Test
    public void aSignedUsersGatedEntriesOpen() {
        Users.User user = BACKEND.area(Users.class).byMobile("13800138000");
        // Marks the user as signed before login, so the gated entries open their screens.
        user.signStatus = "Y";
        MainScreen.login("13800138000", "abc123");
        MainActivity main = MainScreen.open(15);
        View centre = tab(main);

        assertEquals("已申领", ((TextView) centre.findViewById(R.id.auth_hint)).getText().toString());
        assertOpens(centre, "我的医保账户", SocialAccountActivity.class);
        assertOpens(centre, "我的预约", HospitalSelectActivity.class);
        // No reminder dialog appeared for either gated entry.
        assertFalse(AppHost.dialogTexts().contains(REMIND));
    }

    /** Switches to the user centre tab and returns its view. */
    private static View tab(MainActivity main) {
        AppHost.click(main.getWindow().getDecorView(), "我的");
        // The tab is ready once the user_name view exists and shows the logged-in user's name.
        AppHost.waitFor(() -> main.findViewById(R.id.user_name) != null
                && "张三".contentEquals(((TextView) main.findViewById(R.id.user_name)).getText()));
        // Returns the root of the window that holds rl_user_info, so clicks by label search all of
        // it.
        return main.findViewById(R.id.rl_user_info).getRootView();
    }

    private static void assertOpens(View centre, String entry, Class<?> screen) {
        AppHost.click(centre, entry);
        // The entry label serves as the failure message, naming the entry that opened the wrong
        // screen or none at all.
        assertEquals(entry, screen.getName(), MainScreen.started());
    }
}
