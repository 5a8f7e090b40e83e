/*
 * Checks the error messages the backend returns for requests the hospital screens depend on. It
 * calls the action creators directly and catches the failure actions the dispatcher delivers. A
 * Failures subscriber records each common_fail message, and next runs one request and returns the
 * message it added. The first call is made before login to get the expired-session refusal, so the
 * order of calls in the test matters.
 */
package com.torrivio.eleccard.hospital;

import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;

import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.actions.creator.ReportActionsCreator;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.RegisterRealTimeBean;

import appframe.utils.DateUtils;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The backend's refusals the hospital jobs rest on, as the creators report them. */
public class HospitalRulesTest extends HospitalJobs {

    /** Stands where a screen's store stands: keeps each failure message. */
    public static class Failures {
        /**
         * Messages are kept in arrival order and are only appended to, because next reads them by
         * index.
         */
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onAction(Action action) {
            // Only failure actions are recorded; any other action type passing through the
            // dispatcher is ignored.
            if ("common_fail".equals(action.getType())) {
                messages.add((String) action.getData().get("error_msg"));
            }
        }
    }

    private final Failures failures = new Failures();

    /**
     * Unregisters after each test so this test's subscriber does not keep collecting actions from
     * the dispatcher returned by get().
     */
    @After
    public void unregister() {
        Dispatcher.get().unRegister(failures);
    }

    /**
     * Notes the list size before running the request, then waits for at least one new message and
     * returns the first one added after that point, so earlier failures are never returned again.
     */
    private String next(Runnable request) {
        int before = failures.messages.size();
        request.run();
        waitFor(() -> failures.messages.size() > before);
        return failures.messages.get(before);
    }

    /**
     * Builds a same-day general-clinic registration at one hospital for the given patient, with no
     * time slot filled in.
     */
    private static RegisterRealTimeBean registration(String patient) {
        RegisterRealTimeBean bean = new RegisterRealTimeBean();
        bean.hospital_id = "yzdxfsyyadmin";
        bean.patient_id = patient;
        bean.clinic_date = DateUtils.getCurrentDate();
        bean.registration_type = "clinic_general";
        return bean;
    }

    @Test
    public void refusals() {
        Dispatcher.get().register(failures);
        AppointmentCreator appoint = new AppointmentCreator(Dispatcher.get());
        ReportActionsCreator reports = new ReportActionsCreator(Dispatcher.get());

        // Before login the backend answers with the expired-session message, which is why login
        // comes only after this line.
        assertEquals("登录已失效，请重新登录", next(() -> appoint.addRegisterRealTime(registration(PATIENT))));
        login();
        assertEquals("就诊人信息有误", next(() -> appoint.addRegisterRealTime(registration("P0002"))));
        // a general clinic sends no time: without a schedule looked at there is none to take
        assertEquals("请选择就诊时间", next(() -> appoint.addRegisterRealTime(registration(PATIENT))));
        // A hospital id the backend does not know gives the missing-hospital message.
        assertEquals("医院不存在", next(() -> appoint.queryAllDepartment("nosuchadmin", "", "")));

        // reports belong to the user
        assertEquals("只能查询本人的报告", next(() -> reports.qryReportList("yzdxfsyyadmin", "1", "P0002")));
        // A report id with no record is refused even for the logged-in user's own patient.
        assertEquals("报告不存在", next(() -> reports.qryReportDetail("yzdxfsyyadmin",
                MyApplication.getInstance().getLoginInfo().name, "1", "R2001", PATIENT, "尿常规")));
    }
}
