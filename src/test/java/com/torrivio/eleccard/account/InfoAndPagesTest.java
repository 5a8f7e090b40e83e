/*
 * Drives the app's secondary screens the way a person would, against the backend replacement that
 * AppTest resets before each test. Screens are opened directly or followed from the intents the
 * app starts, input goes in through Account's type and tap helpers, and results are read back from
 * visible texts, dialogs, shared preferences and the backend's own records. Two tests log in first
 * through AppHost.logIn, which leaves the main screen open beneath. The push test relies on the
 * app reacting to a delivered message by starting the offline screen.
 */
package com.torrivio.eleccard.account;

import static com.torrivio.eleccard.account.Account.tap;
import static com.torrivio.eleccard.account.Account.type;
import static com.torrivio.eleccard.account.Account.users;
import static com.torrivio.eleccard.account.Account.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.AboutTorrivioActivity;
import com.torrivio.eleccard.views.activities.AboutUsActivity;
import com.torrivio.eleccard.views.activities.LoginActivity;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.NoticeActivity;
import com.torrivio.eleccard.views.activities.OfflineNotifyActivity;
import com.torrivio.eleccard.views.activities.PersonalInfoActivity;
import com.torrivio.eleccard.views.activities.RegistUserInfoActivity;
import com.torrivio.eleccard.views.activities.RegisterProtocolActivity;
import com.torrivio.eleccard.views.activities.Suggestion;
import com.torrivio.eleccard.views.activities.UnemploymentBenefitsActivity;
import com.torrivio.eleccard.views.activities.UserGuidActivity;
import com.torrivio.eleccard.views.activities.UserRegisterProtocolActivity;
import com.torrivio.eleccard.views.activities.WebViewActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import appframe.network.update.UpdateChecker;
import appframe.utils.SharedPreferencesUtils;

/** Personal info and suggestions; the protocol, about, guide, notice and web pages. */
public class InfoAndPagesTest extends AppTest {

    @Test
    public void personalInfoAndASuggestionKept() {
        // Logging in first lets the personal info screen load this mobile's profile from the
        // backend.
        Account.logIn("13800138000", "abc123");
        List<String> info = AppHost.texts(AppHost.open(PersonalInfoActivity.class));
        assertTrue(info.toString(), info.containsAll(List.of("张三", "男", "1990-01-01", "13800138000",
                "江苏省扬州市广陵区文昌中路1号")));

        Suggestion suggestion = AppHost.open(Suggestion.class);
        // 401 copies of one character is exactly one over the 400 limit that the expected dialog
        // states.
        type(suggestion, R.id.et_suggestion, String.join("", Collections.nCopies(401, "长")));
        tap(suggestion, R.id.btn_confirm);
        waitDialog("字数不能超过400字！");
        type(suggestion, R.id.et_suggestion, "希望增加医保报销进度查询");
        tap(suggestion, R.id.btn_confirm);
        waitDialog("提交成功！");
        // The backend holds only the accepted text, so the over-long one was refused in the app
        // before any request went out.
        assertEquals(List.of("希望增加医保报销进度查询"), users().suggestions("13800138000"));
        AppHost.clickInDialog("确定");
        // Confirming the success dialog finishes the suggestion screen.
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void protocolAboutGuideAndNoticePagesShowTheirContent() {
        // Tapping txt_regist on the registration info screen starts the declaration screen, which
        // follow then opens.
        tap(AppHost.open(RegistUserInfoActivity.class), R.id.txt_regist);
        String declaration = AppHost.texts(AppHost.follow(RegisterProtocolActivity.class)).toString();
        assertTrue(declaration, declaration.contains("注册使用声明") && declaration.contains("本人真实身份信息注册"));
        assertTrue(AppHost.texts(AppHost.open(UserRegisterProtocolActivity.class)).contains("用户注册协议"));
        assertTrue(AppHost.texts(AppHost.open(AboutTorrivioActivity.class)).contains("关于我们"));
        // The storage permission is granted before the about screen opens, ahead of the update
        // check tapped below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutUsActivity about = AppHost.open(AboutUsActivity.class);
        // The expected line is the app name, a space and the version name that UpdateChecker reads
        // for this package.
        assertTrue(AppHost.texts(about).toString(), AppHost.texts(about).contains(
                about.getString(R.string.app_name) + " " + UpdateChecker.getVersionName(about)));
        tap(about, R.id.tv_update);
        waitDialog("您的APP已经是最新版本无须更新");

        UserGuidActivity guide = AppHost.open(UserGuidActivity.class);
        // Merely opening the guide sets has_used in shared preferences.
        assertTrue(SharedPreferencesUtils.getInstance(guide).getBoolean("has_used", false));
        ViewPager pages = guide.findViewById(R.id.vp_guid);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the 3 pages; settle lets the pager reach it before btn_start is
        // tapped.
        pages.setCurrentItem(2);
        AppHost.settle();
        tap(guide, R.id.btn_start);
        // started waits up to 20 seconds for a LoginActivity start and fails the test if none
        // comes.
        Account.started(LoginActivity.class);

        NoticeActivity notice = AppHost.open(NoticeActivity.class);
        assertTrue(AppHost.texts(notice).toString().contains("《江苏省失业保险规定》"));
        // check_btn is tapped before btn_confirm, and only then is the benefits screen's start
        // awaited.
        tap(notice, R.id.check_btn);
        tap(notice, R.id.btn_confirm);
        Account.started(UnemploymentBenefitsActivity.class);
    }

    @Test
    public void webPagesComeFromThisMachine() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The viewid extra picks the page; this value maps to tab2.html under the backend's base
        // URL.
        WebViewActivity web = AppHost.open(intent.putExtra("viewid", "服务网点"));
        String url = shadowOf((WebView) web.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        assertEquals(BACKEND.baseUrl + "yzrs/tab2.html", url);
        // Fetching the loaded URL over HTTP shows the page comes from the backend replacement and
        // carries the same label.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("服务网点"));
        }
    }

    @Test
    public void pushWhileLoggedInBringsTheOfflineNoticeAndReLoginReturnsToMain() throws Exception {
        Account.logIn("13800138000", "abc123");
        // The message body carries a title and text, and the offline screen shows that text.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(new UMessage(new JSONObject(
                "{\"body\":{\"title\":\"下线通知\",\"text\":\"您的登录已失效，请重新登录\"}}")));
        OfflineNotifyActivity offline = AppHost.follow(OfflineNotifyActivity.class);
        // By the time the offline screen is reached the app has already marked itself logged out.
        assertFalse(MyApplication.getInstance().isLogin());
        assertTrue(AppHost.texts(offline).contains("您的登录已失效，请重新登录"));
        tap(offline, R.id.re_login);
        // With the same device still on record, re-login goes straight back to the main screen and
        // restores the login state.
        Account.started(MainActivity.class);
        assertTrue(MyApplication.getInstance().isLogin());

        // the usual cause: a login on another phone; re-login here then starts a fresh login
        users().byMobile("13800138000").device = "another-phone";
        // Changing the device on the backend record is what sends this second re-login to the
        // login screen rather than to main.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(new UMessage(new JSONObject(
                "{\"body\":{\"title\":\"下线通知\",\"text\":\"您的账号已在其他设备登录\"}}")));
        offline = AppHost.follow(OfflineNotifyActivity.class);
        tap(offline, R.id.re_login);
        Account.started(LoginActivity.class);
    }
}
