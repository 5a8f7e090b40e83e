/*
 * Exercises hospital screens reached outside the main tile grid: the waiting screen with its
 * department tab, report screens for two report scopes with lab and examination details, and the
 * satisfaction survey page. Each test logs in first. The first two set the current hospital
 * through choose before opening a screen directly with open. The survey test also fetches the
 * loaded URL over HTTP from BACKEND to check the page body.
 */
package com.torrivio.eleccard.hospital;

import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.IntelligentQueueActivity;
import com.torrivio.eleccard.views.activities.IntelligentWaitActivity;
import com.torrivio.eleccard.views.activities.ReportActivity;
import com.torrivio.eleccard.views.activities.ReportDetailActivity;
import com.torrivio.eleccard.views.activities.ReportListActivity;
import com.torrivio.eleccard.views.activities.SatisfactionActivity;
import com.torrivio.eleccard.views.activities.SatisfactionWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The waiting screen and its department list, reports, the satisfaction pages. */
public class OtherServicesTest extends HospitalJobs {

    @Test
    public void waitingTabsAndTheDepartmentListForQueueing() {
        login();
        choose("yzdxfsyyadmin", "扬州大学附属医院");
        IntelligentWaitActivity wait = open(IntelligentWaitActivity.class);
        // The screen's texts are passed as the failure message, so a hidden button reports what
        // was on screen.
        assertTrue(texts(wait).toString(), wait.findViewById(R.id.btn_dep).getVisibility() == View.VISIBLE);

        // Switching to the department tab builds the two lists. The wait checks that the group
        // list exists and that it has an adapter, since either may be missing until the tab has
        // loaded.
        wait.findViewById(R.id.rb_dep).performClick();
        waitFor(() -> wait.findViewById(R.id.list_parent) != null
                && ((ListView) wait.findViewById(R.id.list_parent)).getAdapter() != null);
        ListView groups = wait.findViewById(R.id.list_parent);
        ListView departments = wait.findViewById(R.id.list_child);
        // There are three groups, and the child list starts with the departments of group 0.
        assertEquals(3, groups.getAdapter().getCount());
        assertEquals(List.of("心血管内科", "消化内科"), texts(departments));
        // Tapping group 1 reloads the child list, so the wait compares contents rather than
        // counts.
        tap(groups, 1);
        waitFor(() -> texts(departments).equals(List.of("骨科", "普外科")));
        // Tapping a department opens the queue screen for it.
        tap(departments, 0);
        follow(IntelligentQueueActivity.class);

        // Back on the warn tab, the department lists are gone from the view tree, so findViewById
        // returns null, and the warn button is left invisible.
        wait.findViewById(R.id.rb_warn).performClick();
        waitFor(() -> wait.findViewById(R.id.list_parent) == null);
        assertEquals(View.INVISIBLE, wait.findViewById(R.id.btn_warn).getVisibility());
    }

    @Test
    public void reportsOfAScopeAndOneDetail() {
        login();
        choose("yzdxfsyyadmin", "扬州大学附属医院");
        ReportActivity report = open(ReportActivity.class);
        // The seed patient's name on screen shows the patient is loaded before a scope is picked.
        assertTrue(texts(report).contains("张三"));
        press(report.findViewById(R.id.rl_select));
        // The scope picker is a PopupWindow and is not among the activity's views, so it is taken
        // from the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press(pop.getContentView().findViewById(R.id.txt_body_report));
        assertTrue(texts(report).contains("体检报告"));
        press(report.findViewById(R.id.btn_report));
        ReportListActivity list = follow(ReportListActivity.class);
        ListView reports = list.findViewById(R.id.lst_report);
        waitFor(() -> reports.getAdapter() != null);
        // This patient has one physical-exam report.
        assertEquals(1, reports.getAdapter().getCount());
        assertTrue(texts(reports.getAdapter().getView(0, null, reports)).contains("年度体检肝功能"));

        // outpatient reports: a lab table and an examination with its findings
        press(report.findViewById(R.id.rl_select));
        // Picks the outpatient scope from the popup opened by the press above; the report screen
        // stays open behind the list screens and is reused.
        press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txt_report));
        press(report.findViewById(R.id.btn_report));
        ReportListActivity outpatient = follow(ReportListActivity.class);
        ListView rows = outpatient.findViewById(R.id.lst_report);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Row 0 is the lab table with three item rows; row 1 is the examination whose detail shows
        // its findings as text.
        tap(rows, 0);
        ReportDetailActivity lab = follow(ReportDetailActivity.class);
        ListView items = lab.findViewById(R.id.lv_report_list);
        waitFor(() -> items.getAdapter() != null);
        assertEquals(3, items.getAdapter().getCount());
        // The middle item's text combines a status with its value in parentheses.
        assertTrue(texts(items.getAdapter().getView(1, null, items)).contains("正常(168)"));
        // rows still belongs to the outpatient list screen, which stays usable after the first
        // detail screen opens.
        tap(rows, 1);
        ReportDetailActivity xray = follow(ReportDetailActivity.class);
        waitFor(() -> texts(xray).contains("胸部未见明显异常。"));
        assertTrue(texts(xray).contains("双肺纹理清晰，心影大小正常。"));
    }

    @Test
    public void satisfactionPagesOpenFromThisMachine() throws Exception {
        login();
        SatisfactionActivity satisfaction = open(SatisfactionActivity.class);
        press(satisfaction.findViewById(R.id.btn_second));
        SatisfactionWebActivity web = follow(SatisfactionWebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The page must come from BACKEND's base URL; fetching it over HTTP confirms the survey
        // title is in the served page.
        assertEquals(BACKEND.baseUrl + "satisfaction.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("就医满意度随访问卷"));
        }
    }
}
