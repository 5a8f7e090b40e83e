/*
 * Checks two employment screens for people with and without stored data, using the login, click,
 * pick, shows and press helpers of EmploymentScreens. The first test calls queryBasicInfor(1)
 * directly for LI. This leads to the personal-information form, which is filled and refused for a
 * missing name, and then accepted. The same query then leads to the card's main screen instead.
 * The second test reads LI's title certificate, then logs in as ZHANG, who has none, and checks
 * the userTitleQuery preference after each lookup.
 */
package com.torrivio.eleccard.employment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.views.activities.EntrepreneurshipActivity;
import com.torrivio.eleccard.views.activities.ProfessionalTitleCertificateActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCenterPersonerInfoActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import appframe.utils.SharedPreferencesUtils;

/**
 * Shares the employment screen helpers, including the LI and ZHANG logins, with the card tests.
 */
public class BasicInfoAndTitlesTest extends EmploymentScreens {

    @Test
    public void unregisteredPersonRegistersBasicInfoThenReachesTheCardScreen() {
        login(LI, "xyz789");
        AppHost.open(EntrepreneurshipActivity.class);
        // The screen's own grid never asks for the basic information (its handler is dead).
        new EntrepreneurshipCreator(Dispatcher.get()).queryBasicInfor(1);
        // LI has no basic information yet, so the query opens the personal-information form.
        WorkCenterPersonerInfoActivity form = AppHost.follow(WorkCenterPersonerInfoActivity.class);
        click(form.findViewById(R.id.et_id_type));
        choose("居民身份证（户口薄）");
        ((EditText) form.findViewById(R.id.et_id_no)).setText("321003198505052346");
        click(form.findViewById(R.id.et_brithday));
        // The birthday picker opens as a separate view on top and is confirmed with its default
        // date.
        click(top().findViewById(R.id.time_picker_confirm));
        click(form.findViewById(R.id.et_mz));
        pick(2);
        click(form.findViewById(R.id.et_hk));
        pick(1);
        ((EditText) form.findViewById(R.id.et_state)).setText("中国");
        click(form.findViewById(R.id.et_jk));
        pick(0);
        click(form.findViewById(R.id.et_ltx));
        choose("否");
        ((EditText) form.findViewById(R.id.et_hjno)).setText("321003");
        ((EditText) form.findViewById(R.id.et_hjstr)).setText("邗江区文汇西路2号");
        ((EditText) form.findViewById(R.id.et_addrno)).setText("321003");
        ((EditText) form.findViewById(R.id.et_addrstr)).setText("邗江区文汇西路2号");
        click(form.findViewById(R.id.et_eduction));
        pick(2);
        // Every field but the name has been filled, so the refusal shows the name check.
        click(form.findViewById(R.id.btn_confirm));
        shows("请输入姓名！");
        press("确定");

        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        click(form.findViewById(R.id.btn_confirm));
        shows("信息正在录入系统，请稍后查看");
        press("确定");
        // The form closes on its own once the entry has been accepted.
        AppHost.waitFor(form::isFinishing);

        // The same query now reaches the card's main screen, which shows that the registration
        // took effect.
        new EntrepreneurshipCreator(Dispatcher.get()).queryBasicInfor(1);
        AppHost.follow(WorkCertificateMainActivity.class);
    }

    /** Taps an option of the pop-up list on top. */
    private static void choose(String option) {
        // Only the most recently shown popup is searched for the option text, so this must follow
        // straight after the click that opened it.
        AppHost.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), option);
        idle();
    }

    @Test
    public void titleCertificatesOrTheNoticeThatThereAreNone() {
        login(LI, "xyz789");
        ProfessionalTitleCertificateActivity titles = AppHost.open(ProfessionalTitleCertificateActivity.class);
        ListView list = titles.findViewById(R.id.lst_title);
        AppHost.waitFor(() -> list.getAdapter() != null);
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).containsAll(List.of(
                "姓名：李四", "职称资格：机械工程师（中级）", "证书编号：JS2019032100458", "发证机构：江苏省人力资源和社会保障厅")));
        // A found certificate leaves userTitleQuery set to true in the preferences.
        assertTrue(SharedPreferencesUtils.getInstance(titles).getBoolean("userTitleQuery", false));

        login(ZHANG, "abc123");
        AppHost.open(ProfessionalTitleCertificateActivity.class);
        shows("暂未查询到个人证书信息");
        // Reading with a default of true and getting false shows that the flag was actually
        // written as false for a person with no certificate.
        assertEquals(false, SharedPreferencesUtils.getInstance(titles).getBoolean("userTitleQuery", true));
    }
}
