/*
 * Part of the backend replacement (see Backend.java): the medical declarations of the app's
 * home items: chronic disease (慢性病申报), off-site treatment (异地就医申报), retail
 * reimbursement pre-review (零星报销预审) and mask appointments (口罩预约). Each declaration is
 * kept per user (by mobile) with its types, its pictures (Base64, as the app sends them) and a
 * review state that the progress lists read back. The lookups and the pharmacies come from
 * data.json "declarations".
 */
package eleccard.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Declarations {

    /** Kinds of declaration, as kept. */
    public static final String CHRONIC = "chronic";
    public static final String OFFSITE = "offsite";
    public static final String RETAIL = "retail";
    public static final String MASK = "mask";

    /** One kept declaration: the fields its list and detail answer, and the pictures sent with it. */
    public static final class Record {
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public final JsonArray pics;

        Record(JsonArray pics) {
            this.pics = pics;
        }
    }

    /** Review state of a new declaration: 未审核 (chronic, off-site), 待审核 (retail), 待抽取 (mask). */
    private static final String UNREVIEWED = "4";
    private static final String RETAIL_WAITING = "1";
    private static final String MASK_WAITING = "0";

    private final Backend backend;
    private final JsonObject data;
    private final Map<String, List<Record>> kept = new HashMap<>();
    private final Map<String, Integer> booked = new HashMap<>();
    private int serial;

    Declarations(Backend backend) {
        this.backend = backend;
        this.data = backend.data("declarations");
        for (JsonElement e : mask().getAsJsonArray("pharmacies")) {
            JsonObject p = e.getAsJsonObject();
            booked.put(p.get("AAB001").getAsString(), p.get("booked").getAsInt());
        }
        backend.route("rest/disease/getDiseaseList", this::diseaseList);
        backend.route("rest/disease/addDisease", this::addDisease);
        backend.route("rest/disease/getCheckStatus", call -> list(rows(call, CHRONIC)));
        backend.route("rest/disease/getYbType", call -> list(Backend.rows(data.getAsJsonArray("insuranceTypes"), backend.gson)));
        backend.route("rest/disease/getCity", call -> list(Backend.rows(data.getAsJsonArray("cities"), backend.gson)));
        backend.route("rest/disease/getDoctorType", call -> list(Backend.rows(data.getAsJsonArray("doctorTypes"), backend.gson)));
        backend.route("rest/disease/getRegisterType", this::registerTypes);
        backend.route("rest/disease/addPlaceDoctor", this::addPlaceDoctor);
        backend.route("rest/disease/getPlaceDoctorCheck", call -> list(rows(call, OFFSITE)));
        backend.route("rest/sporadic/addSporadic", this::addSporadic);
        backend.route("rest/sporadic/querySporadicSchedule", call -> list(rows(call, RETAIL)));
        backend.route("rest/mask/ruleQuery", call -> Collections.singletonMap("RULE", mask().get("rule").getAsString()));
        backend.route("rest/mask/getPharmacyList", this::pharmacies);
        backend.route("rest/mask/applyMask", this::applyMask);
        backend.route("rest/mask/applyQuery", call -> answer("0", null, rows(call, MASK)));
    }

    /** The declarations of one kind the user with this mobile made, oldest first. */
    public List<Record> kept(String kind, String mobile) {
        List<Record> records = kept.get(kind + "/" + mobile);
        return records == null ? new ArrayList<>() : records;
    }

    private Record keep(String kind, Users.User user, JsonArray pics) {
        Record record = new Record(pics);
        kept.computeIfAbsent(kind + "/" + user.mobile, k -> new ArrayList<>()).add(record);
        return record;
    }

    private List<Map<String, Object>> rows(Backend.Call call, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record record : kept(kind, call.user().mobile)) {
            rows.add(record.fields);
        }
        Collections.reverse(rows);
        return rows;
    }

    /** A list answer the app reads as CommonListResponse.data. */
    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        return Collections.singletonMap("data", rows);
    }

    private String nextSerial(String prefix) {
        serial++;
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", serial);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /**
     * The pictures of a declaration: at least one, each with content. Fails with message when
     * there is none.
     */
    private static JsonArray pictures(Backend.Call call, String list, String content, String message) {
        JsonElement e = call.params.get(list);
        JsonArray pics = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (pics.size() == 0) {
            throw new Backend.Fail(message);
        }
        for (JsonElement pic : pics) {
            JsonElement detail = pic.isJsonObject() ? pic.getAsJsonObject().get(content) : null;
            if (detail == null || detail.isJsonNull() || detail.getAsString().isEmpty()) {
                throw new Backend.Fail("图片读取失败，请重新上传");
            }
        }
        return pics;
    }

    // Chronic disease

    /** The diseases of an insurance type, id -> name. */
    private JsonObject diseases(String ybType) {
        JsonObject diseases = data.getAsJsonObject("diseases").getAsJsonObject(ybType);
        if (diseases == null) {
            throw new Backend.Fail("请选择医保类型");
        }
        return diseases;
    }

    private Object addDisease(Backend.Call call) {
        Users.User user = call.user();
        if (!data.getAsJsonArray("channels").contains(backend.gson.toJsonTree(call.str("CHANNEL")))) {
            throw new Backend.Fail("请选择申请渠道");
        }
        String ybType = call.need("YB_TYPE", "请选择医保类型");
        // the app's code table writes some ids with a leading space
        String disease = call.need("DIS_TYPE", "请选择门特病种").trim();
        JsonElement name = diseases(ybType).get(disease);
        if (name == null) {
            throw new Backend.Fail("所选病种不属于该医保类型");
        }
        String content = call.need("CONTENT", "请输入简介");
        JsonArray pics = pictures(call, "data", "PIC_DETAIL", "请上传病历资料");
        for (Record record : kept(CHRONIC, user.mobile)) {
            if (disease.equals(record.fields.get("DIS_TYPE")) && !"2".equals(record.fields.get("CHECKTYPE"))) {
                throw new Backend.Fail("该病种已申报，请勿重复申报");
            }
        }
        Record record = keep(CHRONIC, user, pics);
        record.fields.put("DDA001", nextSerial("MB"));
        record.fields.put("YB_TYPE", ybType);
        record.fields.put("DIS_TYPE", disease);
        record.fields.put("dis_TYPE", name.getAsString());
        record.fields.put("CHANNEL", call.str("CHANNEL"));
        record.fields.put("CONTENT", content);
        record.fields.put("CHECKTYPE", UNREVIEWED);
        record.fields.put("CHECKDETAIL", "资料已提交，等待审核");
        record.fields.put("AAB043", "已受理");
        record.fields.put("AAB036", today());
        return null;
    }

    /** The user's declared disease: the latest declaration not refused, or nothing. */
    private Object diseaseList(Backend.Call call) {
        List<Record> records = kept(CHRONIC, call.user().mobile);
        for (int i = records.size() - 1; i >= 0; i--) {
            if (!"2".equals(records.get(i).fields.get("CHECKTYPE"))) {
                return records.get(i).fields;
            }
        }
        return null;
    }

    // Off-site treatment

    private static boolean hasCode(JsonArray lookup, String key, String value) {
        for (JsonElement e : lookup) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonArray registerTypesOf(String doctorType) {
        JsonArray types = data.getAsJsonObject("registerTypes").getAsJsonArray(doctorType);
        if (types == null) {
            throw new Backend.Fail("请先选择就医类型");
        }
        return types;
    }

    private Object registerTypes(Backend.Call call) {
        return list(Backend.rows(registerTypesOf(call.need("DoctorType", "请先选择就医类型")), backend.gson));
    }

    private boolean isCity(String name) {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if ("2".equals(city.get("CITY_LV").getAsString()) && name.equals(city.get("CITY_NAME").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private Object addPlaceDoctor(Backend.Call call) {
        Users.User user = call.user();
        String city = call.need("CITY", "请选择就医城市");
        if (!isCity(city)) {
            throw new Backend.Fail("暂不支持该就医城市");
        }
        String ybType = call.need("YB_TYPE", "请选择医保类型");
        if (!hasCode(data.getAsJsonArray("insuranceTypes"), "AAA102", ybType)) {
            throw new Backend.Fail("请选择医保类型");
        }
        String doctorType = call.need("DOCTOR_TYPE", "请选择就医类型");
        JsonArray regTypes = registerTypesOf(doctorType);
        JsonArray pics = pictures(call, "data", "PIC_DETAIL", "请至少选择一张照片");
        String regType = "";
        for (JsonElement pic : pics) {
            JsonElement type = pic.getAsJsonObject().get("REG_TYPE");
            regType = type == null || type.isJsonNull() ? "" : type.getAsString();
            if (!hasCode(regTypes, "AAA102", regType)) {
                throw new Backend.Fail("请选择登记类型！");
            }
        }
        Record record = keep(OFFSITE, user, pics);
        record.fields.put("DDA001", nextSerial("YD"));
        record.fields.put("AAC003", user.name);
        record.fields.put("YB_TYPE", ybType);
        record.fields.put("DOCTOR_TYPE", doctorType);
        record.fields.put("REG_TYPE", regType);
        record.fields.put("CITY", city);
        record.fields.put("CHECKTYPE", UNREVIEWED);
        record.fields.put("CHECKDETAIL", "资料已提交，等待审核");
        record.fields.put("AAB043", data.get("reviewer").getAsString());
        record.fields.put("AAE036", today());
        return null;
    }

    // Retail reimbursement pre-review

    private Object addSporadic(Backend.Call call) {
        Users.User user = call.user();
        String type = call.str("TYPE");
        if (!data.getAsJsonObject("retailTypes").has(type)) {
            throw new Backend.Fail("请选择预审类型");
        }
        JsonArray pics = pictures(call, "PIC", "PICTURE", "请上传资料");
        Record record = keep(RETAIL, user, pics);
        record.fields.put("AAC003", user.name);
        record.fields.put("AAE135", user.idCardNo);
        record.fields.put("PHONE", user.mobile);
        record.fields.put("TYPE", type);
        record.fields.put("SH_STATUS", RETAIL_WAITING);
        record.fields.put("SH_DETAIL", "");
        record.fields.put("AAB043", data.get("reviewer").getAsString());
        record.fields.put("AAB042", today());
        return null;
    }

    // Masks

    private JsonObject mask() {
        return data.getAsJsonObject("mask");
    }

    /** A PharmacyBean answer: inner code, its message, and the rows. */
    private static Map<String, Object> answer(String code, String message, List<Map<String, Object>> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("codeMessage", message);
        answer.put("data", rows);
        return answer;
    }

    private Object pharmacies(Backend.Call call) {
        call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : mask().getAsJsonArray("pharmacies")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("BATCH", mask().get("batch").getAsString());
            row.put("AAB001", p.get("AAB001").getAsString());
            row.put("AAB004", p.get("AAB004").getAsString());
            row.put("AAB006", p.get("AAB006").getAsString());
            row.put("PRMSUM", String.valueOf(booked.get(p.get("AAB001").getAsString())));
            rows.add(row);
        }
        return answer("0", null, rows);
    }

    private JsonObject pharmacy(String id) {
        for (JsonElement e : mask().getAsJsonArray("pharmacies")) {
            if (id.equals(e.getAsJsonObject().get("AAB001").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Books one appointment of the current batch at a pharmacy that is not full; one per user and batch. */
    private Object applyMask(Backend.Call call) {
        Users.User user = call.user();
        String batch = mask().get("batch").getAsString();
        JsonObject pharmacy = pharmacy(call.str("AAB001"));
        if (pharmacy == null || !batch.equals(call.str("BATCH"))) {
            return answer("-1", "药店不存在或本批次预约已结束", null);
        }
        String id = pharmacy.get("AAB001").getAsString();
        if (booked.get(id) >= mask().get("limit").getAsInt()) {
            return answer("-1", "该药店已约满，为避免人员聚集，请选择其他药店购买", null);
        }
        for (Record record : kept(MASK, user.mobile)) {
            if (batch.equals(record.fields.get("BATCH"))) {
                return answer("-1", "您已预约本批次口罩，请勿重复预约", null);
            }
        }
        booked.put(id, booked.get(id) + 1);
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        Record record = keep(MASK, user, new JsonArray());
        record.fields.put("KKZ001", nextSerial("KZ"));
        record.fields.put("BATCH", batch);
        record.fields.put("AAB001", id);
        record.fields.put("AAB004", pharmacy.get("AAB004").getAsString());
        record.fields.put("AAB006", pharmacy.get("AAB006").getAsString());
        record.fields.put("AAB043", time);
        record.fields.put("PRMNUM", call.str("PRMNUM"));
        record.fields.put("STATUS", MASK_WAITING);
        Map<String, Object> answer = answer("0", null, null);
        answer.put("KKZ001", record.fields.get("KKZ001"));
        answer.put("AAB043", pharmacy.get("AAB004").getAsString());
        answer.put("AAE066", time);
        return answer;
    }
}
