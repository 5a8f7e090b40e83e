/*
 * Checks the home grid of the main screen for two users: the tiles from local items and from each
 * user's menu, paged eight at a time; the carousel and its dots; the screen each tile or button
 * starts; and the claim prompt that stands in for gated screens until the e-card is signed.
 * Logging in, opening the main screen, reading tiles and tapping them all go through MainScreen
 * helpers. The signing test waits for both the backend user's sign status and the app's own flag
 * before tapping the gated tiles again.
 */
package com.torrivio.eleccard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.CbzmActivity;
import com.torrivio.eleccard.views.activities.HospitalizeActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.MaskAppointmentActivity;
import com.torrivio.eleccard.views.activities.PersonalAccountActivity;
import com.torrivio.eleccard.views.activities.SocialAccountActivity;
import com.torrivio.eleccard.views.activities.SocialSelectActivity;
import com.torrivio.eleccard.views.activities.WebViewActivity;

import org.junit.Test;

import java.util.List;

import eleccard.backend.Users;

/** The home tab: its grid from the local items and the backend's menu, its tiles, the e-card sign flow. */
public class HomeTest extends AppTest {

    /**
     * The prompt shown instead of a gated screen while the card is unsigned; its only button is
     * 立即申领.
     */
    private static final String REMIND = "您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领";

    @Test
    public void gridShowsLocalAndMenuTilesAndEachOpensItsScreen() {
        MainScreen.login("13800138000", "abc123");
        // The argument equals the number of tiles asserted below: 8 on page 0 plus 7 on page 1
        // makes 15.
        MainActivity main = MainScreen.open(15);

        // local 1|2|4|8|9|10, then the menu with 8004 moved to its front, eight to a page
        assertEquals(List.of("个人信息", "医保账户", "社保卡管理", "参保证明", "停保续保", "离退休状态", "口罩预约", "电子社保卡"),
                MainScreen.tiles(main, 0));
        assertEquals(List.of("查档案", "查成绩", "补贴申请", "慢性病申报", "异地就医申报", "零星报销预审", "有奖答题"),
                MainScreen.tiles(main, 1));
        // Two pages of tiles, so the page dots are visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.gv_dots).getVisibility());
        // the carousel moves on by itself, its dots following
        ViewPager news = main.findViewById(R.id.news);
        // The item is compared modulo 3, so landing on the second of three slides on any pass
        // counts.
        AppHost.waitFor(() -> news.getCurrentItem() % 3 == 1);
        assertTrue(main.findViewById(R.id.mark_cxyl).isSelected());
        assertFalse(main.findViewById(R.id.mark_qkyl).isSelected());

        MainScreen.tap(main, "参保证明");
        assertEquals(CbzmActivity.class.getName(), MainScreen.started());
        MainScreen.tap(main, "口罩预约");
        assertEquals(MaskAppointmentActivity.class.getName(), MainScreen.started());
        MainScreen.tap(main, "查成绩");
        // A menu tile starts WebViewActivity, with the tile's title in the viewid extra.
        Intent web = MainScreen.lastStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("查成绩", web.getStringExtra("viewid"));
        AppHost.click(main.getWindow().getDecorView(), "看病就医");
        assertEquals(HospitalizeActivity.class.getName(), MainScreen.started());
        AppHost.click(main.getWindow().getDecorView(), "人社政策");
        web = MainScreen.lastStarted();
        // Here viewid is read as a CharSequence, unlike the String extra the tile sets.
        assertEquals("人社政策", web.getCharSequenceExtra("viewid").toString());

        // the card is not signed: a gated tile or button asks to claim it instead
        MainScreen.tap(main, "个人信息");
        assertEquals(List.of(REMIND, "立即申领"), AppHost.dialogTexts());
        // The prompt replaces the tile's screen; nothing is started.
        assertNull(MainScreen.started());
        AppHost.click(main.getWindow().getDecorView(), "医保支付");
        assertEquals(REMIND, AppHost.dialogTexts().get(0));
        assertNull(MainScreen.started());
    }

    @Test
    public void signTheCardFromHomeThenGatedTilesOpen() {
        MainScreen.login("13800138000", "abc123");
        MainActivity main = MainScreen.open(15);
        Users.User user = BACKEND.area(Users.class).byMobile("13800138000");

        MainScreen.tap(main, "电子社保卡");
        AppHost.clickInDialog("立即申领");
        // signToken, the SDK's sign result for that token, signUpload
        AppHost.waitFor(() -> "Y".equals(user.signStatus));
        AppHost.waitFor(() -> MyApplication.getInstance().getSignStatus());
        // Lets remaining work finish before the gated tiles are tapped.
        AppHost.settle();

        MainScreen.tap(main, "个人信息");
        assertEquals(PersonalAccountActivity.class.getName(), MainScreen.started());
        MainScreen.tap(main, "医保账户");
        Intent account = MainScreen.lastStarted();
        assertEquals(SocialAccountActivity.class.getName(), account.getComponent().getClassName());
        // The account tile passes social_type so the account screen opens in query mode.
        assertEquals("social_type_query", account.getStringExtra("social_type"));
        AppHost.click(main.getWindow().getDecorView(), "医保支付");
        assertEquals(SocialSelectActivity.class.getName(), MainScreen.started());
        // Once the card is signed, the claim prompt no longer appears.
        assertFalse(AppHost.dialogTexts().contains(REMIND));
    }

    @Test
    public void eachUserGetsTheirOwnMenuAndEightTilesMakeOnePage() {
        MainScreen.login("13900139000", "xyz789");
        MainActivity main = MainScreen.open(8);

        assertEquals(List.of("个人信息", "医保账户", "社保卡管理", "参保证明", "停保续保", "离退休状态", "口罩预约", "慢性病申报"),
                MainScreen.tiles(main, -1));
        // Eight tiles fit on one page, so the dots are hidden.
        assertEquals(View.GONE, main.findViewById(R.id.gv_dots).getVisibility());
        // No claim prompt appears when the screen opens.
        assertTrue(AppHost.dialogTexts().isEmpty());
    }
}
