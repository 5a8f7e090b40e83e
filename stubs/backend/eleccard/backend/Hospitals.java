/*
 * Part of the backend replacement (see Backend.java): cities, hospitals, departments, doctors and
 * their schedules (reference data in data.json "hospitals", dates counted from today), each user's
 * appointments and registrations, and lab reports. A schedule has one source per visit time; a
 * booking takes one, a cancel gives it back. The hospitals "yzzyyadmin" and "yzsfybjyadmin" ("Z")
 * answer the schedule query in the app's other bean.
 */
package eleccard.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static eleccard.backend.Backend.list;
import static eleccard.backend.Backend.ok;

/**
 * Serves the hospital routes from data.json and from state held in memory, and keeps nothing
 * beyond the run. `schedules(hospitalId)` builds one `Schedule` per template the first time a
 * hospital is asked for and caches it under `hospitalId.index`; `find` rebuilds that cache from
 * the id's prefix. `visitTimes` hands out source ids of the form `scheduleId#index` and records
 * the schedule the user looked at in `viewed`. `book` uses that record when no source or schedule
 * is sent, marks the slot taken and stores a `Booking` keyed by `SUB`/`REG` plus a running serial.
 * `cancel` frees the slot and sets status "3", and `history` and `detail` then read the same
 * stored bean.
 */
public final class Hospitals {

    /** One doctor's (or a department's general clinic) half day: one source per visit time. */
    private static final class Schedule {
        String id;
        JsonObject dept;
        JsonObject doctor;
        String date;
        String time;
        String money;
        List<String> times = new ArrayList<>();
        boolean[] taken;

        int left() {
            int n = 0;
            for (boolean t : taken) {
                n += t ? 0 : 1;
            }
            return n;
        }
    }

    private static final class Booking {
        Users.User user;
        Schedule schedule;
        int source;
        final Map<String, Object> bean = new LinkedHashMap<>();
    }

    /** The fields of the app's SubscriptionRegisterInfoBean; the screens read them as "" when unset. */
    private static final String[] BEAN = ("id customer_id hospital_area_id subscription_id clinic_date "
            + "clinic_time_quantum department_category_name registration_address clinic_type sub_time_quantum "
            + "department_id data_from visit_time doctor_id status doctor_code update_date reg_sub_time_quantum "
            + "doctor_name patient_pat_no department_logo create_date hospital_id photo schedule_id data_source "
            + "department_code reg_status patient_id clinic_week patient_card cancel_time hisRegisterId "
            + "registration_time clinic_time department_address clinic_address register_id registration_date "
            + "id_card number_addr hospital_area_name real_name his_id patient_gender tel patient_phone "
            + "registration_type his_ordernumber hospital_addr department_name patient_birthday hospital_name "
            + "isTransfer type isPay sub_diagnostic_fee area_name").split(" ");

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Backend backend;
    private final JsonObject data;
    private final Map<String, Schedule> schedules = new LinkedHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** The schedule whose visit times each user (by mobile) looked at last. */
    private final Map<String, Schedule> viewed = new HashMap<>();
    private int serial;

    Hospitals(Backend backend) {
        this.backend = backend;
        this.data = backend.data("hospitals");
        backend.route("cities/qryCitiesByPCode", this::cities);
        backend.route("hospital/qryHospitalListByPHospitalId", this::hospitals);
        backend.route("department/qryAllDepartment", call -> departments(call, false));
        backend.route("department/qryAllDepartmentRealTime", call -> departments(call, true));
        backend.route("schedule/qryByClinicDate", this::period);
        backend.route("schedule/qrySchedule", this::oneDay);
        backend.route("schedule/qryVisitTime", call -> ok(list(visitTimes(call.user(), find(call.str("resource_id"))))));
        backend.route("register/addRegister", call -> book(call, "2"));
        backend.route("register/addRegisterRealTime", call -> book(call, "2"));
        backend.route("subscription/addSubscription", call -> book(call, "1"));
        backend.route("subscription/addSubscriptionRealTime", call -> book(call, "1"));
        backend.route("subscription/cancelSubscriptionRealTime", call -> cancel(call, "subscription_id"));
        backend.route("subscription/cancelSubscription", call -> cancel(call, "subscription_id"));
        backend.route("register/cancelRegister", call -> cancel(call, "register_id"));
        backend.route("register/queryOrderFrmHisRealTime", call -> history(call, true));
        backend.route("register/queryRegisterByCusId", call -> history(call, false));
        backend.route("register/queryRegSubDetailById", this::detail);
        backend.route("report/reportList", this::reports);
        backend.route("report/reportDetail", this::report);
        backend.page("/satisfaction.html", "text/html; charset=utf-8", data.get("satisfaction").getAsString());
    }

    /** The registration fee of a user's booking (by its id), or null when the user has none such. */
    public String fee(Users.User user, String id) {
        Booking b = bookings.get(id);
        return b == null || b.user != user ? null : (String) b.bean.get("sub_diagnostic_fee");
    }

    static boolean isZ(String hospitalId) {
        return "yzzyyadmin".equals(hospitalId) || "yzsfybjyadmin".equals(hospitalId);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static String week(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    private static String s(JsonObject o, String name) {
        return o == null || !o.has(name) ? "" : o.get(name).getAsString();
    }

    private Object cities(Backend.Call call) {
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Map<String, Object> city : Backend.rows(data.getAsJsonArray("cities"), backend.gson)) {
            if (call.str("city_code").equals(city.remove("p_code"))) {
                cities.add(city);
            }
        }
        return ok(list(cities));
    }

    private JsonObject hospital(String id) {
        for (JsonElement e : data.getAsJsonArray("list")) {
            if (s(e.getAsJsonObject(), "hospital_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail("医院不存在");
    }

    private Object hospitals(Backend.Call call) {
        String county = call.str("county").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> h : Backend.rows(data.getAsJsonArray("list"), backend.gson)) {
            if (call.str("p_hospital_id").equals(h.get("p_hospital_id"))
                    && (county.isEmpty() || county.equals(h.get("county")))
                    && ((String) h.get("hospital_name")).contains(call.str("hospital_name"))) {
                found.add(h);
            }
        }
        return ok(list(found));
    }

    private String area(String areaId) {
        return "288888".equals(areaId) ? "东院区" : "299999".equals(areaId) ? "西院区" : "";
    }

    /**
     * The department groups, each with its departments whose names hold department_name;
     * RealTime: the departments themselves as the app's flat DepartmentCategory rows.
     */
    private Object departments(Backend.Call call, boolean flat) {
        if (!call.str("hospital_id").isEmpty()) {
            hospital(call.str("hospital_id"));
        }
        String name = call.str("department_name");
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonElement g : data.getAsJsonArray("departments")) {
            List<Map<String, Object>> depts = new ArrayList<>();
            for (JsonElement d : g.getAsJsonObject().getAsJsonArray("departmentList")) {
                JsonObject dept = d.getAsJsonObject();
                if (!s(dept, "department_name").contains(name)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                if (flat) {
                    row.put("id", s(dept, "department_id"));
                    row.put("category_name", s(dept, "department_name"));
                    row.put("category_address", area(call.str("hospital_area_id")) + s(dept, "address"));
                    answer.add(row);
                } else {
                    row.put("department_id", s(dept, "department_id"));
                    row.put("department_name", s(dept, "department_name"));
                    depts.add(row);
                }
            }
            if (!flat && !depts.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("id", s(g.getAsJsonObject(), "id"));
                group.put("category_name", s(g.getAsJsonObject(), "category_name"));
                group.put("departmentList", depts);
                answer.add(group);
            }
        }
        return ok(list(answer));
    }

    private JsonObject department(String id) {
        for (JsonElement g : data.getAsJsonArray("departments")) {
            for (JsonElement d : g.getAsJsonObject().getAsJsonArray("departmentList")) {
                if (s(d.getAsJsonObject(), "department_id").equals(id)) {
                    return d.getAsJsonObject();
                }
            }
        }
        throw new Backend.Fail("科室不存在");
    }

    /** The schedules of a hospital, made from data.json's templates the first time they are asked for. */
    private List<Schedule> schedules(String hospitalId) {
        hospital(hospitalId);
        List<Schedule> list = new ArrayList<>();
        JsonArray templates = data.getAsJsonArray("schedules");
        for (int i = 0; i < templates.size(); i++) {
            String id = hospitalId + "." + i;
            Schedule sc = schedules.get(id);
            if (sc == null) {
                JsonObject t = templates.get(i).getAsJsonObject();
                sc = new Schedule();
                sc.id = id;
                sc.dept = department(s(t, "department_id"));
                for (JsonElement d : data.getAsJsonArray("doctors")) {
                    if (s(d.getAsJsonObject(), "doctor_id").equals(s(t, "doctor_id"))) {
                        sc.doctor = d.getAsJsonObject();
                    }
                }
                sc.date = day(t.get("day").getAsInt());
                sc.time = s(t, "clinic_time");
                sc.money = sc.doctor == null ? s(sc.dept, "fee") : s(sc.doctor, "money");
                for (JsonElement v : t.getAsJsonArray("times")) {
                    sc.times.add(v.getAsString());
                }
                sc.taken = new boolean[sc.times.size()];
                schedules.put(id, sc);
            }
            list.add(sc);
        }
        return list;
    }

    private Schedule find(String id) {
        int dot = id.lastIndexOf('.');
        if (dot > 0) {
            schedules(id.substring(0, dot));
        }
        Schedule sc = schedules.get(id);
        if (sc == null) {
            throw new Backend.Fail("排班不存在");
        }
        return sc;
    }

    /** One schedule as the app's DepartmentCommonScheduleDetailBean / SpecialScheduleListBean. */
    private Map<String, Object> row(Schedule sc) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("scheduleId", sc.id);
        r.put("schedule_id", sc.id);
        r.put("resource_id", sc.id);
        r.put("reg_date", sc.date);
        r.put("clinic_date", sc.date);
        r.put("clinic_time", sc.time);
        r.put("clinic_time_quantum", sc.times.get(0).substring(0, 5) + "-" + sc.times.get(sc.times.size() - 1).substring(6));
        r.put("department_id", s(sc.dept, "department_id"));
        r.put("doctor_id", s(sc.doctor, "doctor_id"));
        r.put("money", sc.money);
        r.put("clinic_fee", sc.money);
        r.put("have_number", String.valueOf(sc.left()));
        r.put("have_no", String.valueOf(sc.left()));
        r.put("clinic_distribution_no", String.valueOf(sc.left()));
        return r;
    }

    /** The days from..to, each with has_num "1" when one of the schedules that day has a source left. */
    private List<Map<String, Object>> days(List<Schedule> list, String from, String to) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (Schedule sc : list) {
            if (sc.date.compareTo(from) < 0 || sc.date.compareTo(to) > 0) {
                continue;
            }
            Map<String, Object> found = null;
            for (Map<String, Object> d : days) {
                found = sc.date.equals(d.get("clinic_date")) ? d : found;
            }
            if (found == null) {
                found = new LinkedHashMap<>();
                found.put("clinic_date", sc.date);
                found.put("has_num", "0");
                days.add(found);
            }
            if (sc.left() > 0) {
                found.put("has_num", "1");
            }
        }
        days.sort((a, b) -> ((String) a.get("clinic_date")).compareTo((String) b.get("clinic_date")));
        return days;
    }

    private Map<String, Object> doctor(JsonObject doctor, JsonObject dept, List<Schedule> list, String from, String to, boolean z) {
        Map<String, Object> d = backend.gson.fromJson(doctor == null ? new JsonObject() : doctor, LinkedHashMap.class);
        if (doctor == null) {
            d.put("money", s(dept, "fee"));
        }
        d.put("department_id", s(dept, "department_id"));
        d.put("department_code", s(dept, "department_id"));
        d.put("department_name", s(dept, "department_name"));
        d.put("department_address", s(dept, "address"));
        d.put("scheduleSourceList", days(list, from, to));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Schedule sc : list) {
            rows.add(row(sc));
        }
        d.put(z ? "specialScheduleList" : "listScheduleVo", rows);
        d.put("isQryVisitTime", true);
        d.put("hasScheduleFlag", !rows.isEmpty());
        return d;
    }

    /** A department's schedules from start to end: its experts, and its general clinic. */
    private Object period(Backend.Call call) {
        String hospitalId = call.need("hospital_id", "请先选择医院");
        JsonObject dept = department(call.need("department_id", "请先选择科室"));
        String from = call.str("start");
        String to = call.str("end");
        Map<JsonObject, List<Schedule>> byDoctor = new LinkedHashMap<>();
        List<Schedule> general = new ArrayList<>();
        for (Schedule sc : schedules(hospitalId)) {
            if (sc.dept != dept || sc.date.compareTo(from) < 0 || sc.date.compareTo(to) > 0) {
                continue;
            }
            if (sc.doctor == null) {
                general.add(sc);
            } else {
                byDoctor.computeIfAbsent(sc.doctor, k -> new ArrayList<>()).add(sc);
            }
        }
        boolean z = isZ(hospitalId);
        List<Map<String, Object>> doctors = new ArrayList<>();
        for (Map.Entry<JsonObject, List<Schedule>> e : byDoctor.entrySet()) {
            doctors.add(doctor(e.getKey(), dept, e.getValue(), from, to, z));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("department_id", s(dept, "department_id"));
        answer.put("department_code", s(dept, "department_id"));
        answer.put("department_name", s(dept, "department_name"));
        answer.put("department_address", area(call.str("hospital_area_id")) + s(dept, "address"));
        answer.put(z ? "department_summary" : "department_feature", s(dept, "feature"));
        answer.put("scheduleSourceList", days(general, from, to));
        answer.put("hasScheduleFlag", !doctors.isEmpty() || !general.isEmpty());
        if (z) {
            answer.put("doctorList", doctors);
        } else {
            // the app keeps a department's general clinic as the first entry of doctorList
            List<Map<String, Object>> generalList = new ArrayList<>();
            generalList.add(doctor(null, dept, general, from, to, false));
            answer.put("doctorList", generalList);
            answer.put("specialDoctorList", doctors);
        }
        return ok(answer);
    }

    /** With schedule_id: that schedule's visit times; else a department's general clinic on one day. */
    private Object oneDay(Backend.Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!call.str("schedule_id").isEmpty()) {
            answer.put("scheduleTimelist", visitTimes(call.user(), find(call.str("schedule_id"))));
            return ok(answer);
        }
        JsonObject dept = department(call.need("department_id", "请先选择科室"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Schedule sc : schedules(call.need("hospital_id", "请先选择医院"))) {
            if (sc.dept == dept && sc.doctor == null && sc.date.equals(call.str("clinic_date"))) {
                rows.add(row(sc));
            }
        }
        Map<String, Object> general = new LinkedHashMap<>();
        general.put("schedule_name", "普通门诊");
        general.put("scheduleList", rows);
        List<Object> generalList = new ArrayList<>();
        generalList.add(general);
        answer.put("department_id", s(dept, "department_id"));
        answer.put("department_name", s(dept, "department_name"));
        answer.put("department_address", s(dept, "address"));
        answer.put("generalScheduleList", generalList);
        return ok(answer);
    }

    /** The visit times of a schedule, hava_no "1" where the source is left; the user is seen looking at it. */
    private List<Map<String, Object>> visitTimes(Users.User user, Schedule sc) {
        viewed.put(user.mobile, sc);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < sc.times.size(); i++) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("source_id", sc.id + "#" + i);
            v.put("source_no", String.valueOf(i + 1));
            v.put("seq", String.valueOf(i + 1));
            v.put("source_order", String.valueOf(i + 1));
            v.put("schedule_id", sc.id);
            v.put("clinic_date", sc.date);
            v.put("clinic_time", sc.time);
            v.put("clinic_time_quantum", sc.times.get(i));
            v.put("visit_time", sc.times.get(i));
            v.put("hava_no", sc.taken[i] ? "0" : "1");
            v.put("doctor_name", s(sc.doctor, "doctor_name"));
            v.put("doctor_code", s(sc.doctor, "doctor_code"));
            v.put("department_name", s(sc.dept, "department_name"));
            v.put("department_code", s(sc.dept, "department_id"));
            list.add(v);
        }
        return list;
    }

    /**
     * Books a source: the one of source_no when sent, else the first one left in schedule_id's
     * schedule, else in the schedule whose times the user looked at last (general clinics send
     * neither). type "1" is an appointment, "2" a registration.
     */
    private Object book(Backend.Call call, String type) {
        Users.User user = call.user();
        String hospitalId = call.need("hospital_id", "请先选择医院");
        JsonObject hospital = hospital(hospitalId);
        String date = call.need("clinic_date", "请选择就诊日期");
        if (!user.patientId.equals(call.str("patient_id"))) {
            throw new Backend.Fail("就诊人信息有误");
        }
        String source = call.str("source_no");
        Schedule sc = source.contains("#") ? find(source.substring(0, source.indexOf('#')))
                : !call.str("schedule_id").isEmpty() ? find(call.str("schedule_id")) : viewed.get(user.mobile);
        if (sc == null || !sc.date.equals(date)) {
            throw new Backend.Fail("请选择就诊时间");
        }
        int index = source.contains("#") ? Integer.parseInt(source.substring(source.indexOf('#') + 1)) : -1;
        for (int i = 0; index < 0 && i < sc.taken.length; i++) {
            index = sc.taken[i] ? -1 : i;
        }
        if (index < 0 || index >= sc.taken.length || sc.taken[index]) {
            throw new Backend.Fail(sc.left() == 0 ? "当前排班号源已满，请选择其他排班" : "该时段已被预约，请选择其他时段");
        }
        for (Booking b : bookings.values()) {
            if (b.user == user && hospitalId.equals(b.bean.get("hospital_id")) && b.schedule.dept == sc.dept
                    && b.schedule.date.equals(date)
                    && !"3".equals(b.bean.get("status"))) {
                return new Backend.Status("1".equals(b.bean.get("type")) ? "sub_exists_in_department"
                        : "reg_exists_in_department", (String) b.bean.get("id"), null);
            }
        }
        sc.taken[index] = true;
        Booking b = new Booking();
        b.user = user;
        b.schedule = sc;
        b.source = index;
        for (String field : BEAN) {
            b.bean.put(field, "");
        }
        String id = (type.equals("1") ? "SUB" : "REG") + String.format("%06d", ++serial);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        boolean expert = sc.doctor != null;
        Object[] values = {"id", id, "subscription_id", id, "register_id", type.equals("2") ? id : "",
                "his_id", "HIS" + id, "his_ordernumber", "HIS" + id, "schedule_id", sc.id, "type", type,
                "status", type.equals("1") ? "0" : "1", "reg_status", "1", "customer_id", user.mobile,
                "patient_id", user.patientId, "real_name", user.name, "id_card", user.idCardNo, "tel", user.mobile,
                "patient_gender", user.gender, "hospital_id", hospitalId, "hospital_name", s(hospital, "hospital_name"),
                "hospital_addr", s(hospital, "address"), "hospital_area_id", call.str("hospital_area_id"),
                "hospital_area_name", area(call.str("hospital_area_id")), "department_id", s(sc.dept, "department_id"),
                "department_code", s(sc.dept, "department_id"), "department_name", s(sc.dept, "department_name"),
                "department_address", s(sc.dept, "address"), "clinic_address", s(sc.dept, "address"),
                "number_addr", "门诊楼一楼自助机", "doctor_id", s(sc.doctor, "doctor_id"),
                "doctor_code", s(sc.doctor, "doctor_code"), "doctor_name", s(sc.doctor, "doctor_name"),
                "registration_type", expert ? "clinic_specialist" : "clinic_general",
                "clinic_type", expert ? "专家门诊" : "普通门诊", "clinic_date", sc.date, "clinic_week", week(sc.date),
                "clinic_time", sc.time, "clinic_time_quantum", sc.times.get(index), "visit_time", sc.times.get(index),
                "sub_diagnostic_fee", sc.money, "data_source", "扬州智慧人社", "data_from", "app",
                "create_date", now, "registration_date", sc.date, "registration_time", now};
        for (int i = 0; i < values.length; i += 2) {
            b.bean.put((String) values[i], values[i + 1]);
        }
        bookings.put(id, b);
        return ok(b.bean);
    }

    private Booking mine(Users.User user, String id) {
        Booking b = bookings.get(id);
        if (b == null || b.user != user) {
            throw new Backend.Fail("未找到该预约挂号记录");
        }
        return b;
    }

    private Object cancel(Backend.Call call, String idField) {
        Booking b = mine(call.user(), call.need(idField, "未找到该预约挂号记录"));
        if ("3".equals(b.bean.get("status"))) {
            throw new Backend.Fail("该记录已取消");
        }
        b.schedule.taken[b.source] = false;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        b.bean.put("status", "3");
        b.bean.put("reg_status", "3");
        b.bean.put("cancel_time", now);
        b.bean.put("update_date", now);
        return ok(b.bean);
    }

    /** The user's bookings with a clinic date from start_date to end_date: RealTime at the non-Z hospitals, else at hospital_id. */
    private Object history(Backend.Call call, boolean realTime) {
        Users.User user = call.user();
        String from = call.str("start_date");
        String to = call.str("end_date").isEmpty() ? "9999" : call.str("end_date");
        List<Object> list = new ArrayList<>();
        for (Booking b : bookings.values()) {
            String hospitalId = (String) b.bean.get("hospital_id");
            String date = (String) b.bean.get("clinic_date");
            if (b.user == user && (realTime ? !isZ(hospitalId) : hospitalId.equals(call.str("hospital_id")))
                    && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                list.add(0, b.bean);
            }
        }
        return ok(list(list));
    }

    private Object detail(Backend.Call call) {
        Booking b = mine(call.user(), call.need("id", "未找到该预约挂号记录"));
        if (!call.str("type").isEmpty() && !call.str("type").equals(b.bean.get("type"))) {
            throw new Backend.Fail("未找到该预约挂号记录");
        }
        return ok(b.bean);
    }

    /** The user's own reports (data.json "reports", by patientId) of one scope. */
    private Object reports(Backend.Call call) {
        Users.User user = call.user();
        if (!call.str("patient_id").isEmpty() && !call.str("patient_id").equals(user.patientId)) {
            throw new Backend.Fail("只能查询本人的报告");
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "patient_id").equals(user.patientId) && s(r, "report_scope").equals(call.str("report_scope"))) {
                list.add(report(user, r, false));
            }
        }
        return ok(list(list));
    }

    private Map<String, Object> report(Users.User user, JsonObject r, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : new String[]{"report_id", "report_name", "report_type", "report_scope"}) {
            m.put(f, s(r, f));
        }
        m.put("report_date", day(r.get("day").getAsInt()));
        m.put("real_name", user.name);
        m.put("gender", user.gender);
        m.put("age", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(user.birthday.substring(0, 4))));
        m.put("status", "1");
        if (detail) {
            m.put("inspect_date", m.get("report_date"));
            m.put("inspect_name", s(r, "report_name"));
            m.put("report_message", s(r, "report_message"));
            m.put("report_result", s(r, "report_result"));
            m.put("itemList", r.has("itemList") ? Backend.rows(r.getAsJsonArray("itemList"), backend.gson) : new ArrayList<>());
        }
        return m;
    }

    private Object report(Backend.Call call) {
        Users.User user = call.user();
        for (JsonElement e : data.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "patient_id").equals(user.patientId) && s(r, "report_id").equals(call.str("report_id"))) {
                return ok(report(user, r, true));
            }
        }
        throw new Backend.Fail("报告不存在");
    }
}
