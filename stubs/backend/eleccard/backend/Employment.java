/*
 * Part of the backend replacement (see Backend.java): employment services. Eligibility for the
 * unemployment benefit, the skill subsidy and the flexible-employment subsidy comes from each
 * person's entry in data.json ("employment"/"people", by ID number); the dictionaries (banks,
 * streets by district code, occupations) from "dictionaries". Each application (unemployment
 * claim, employment card, skill subsidy, flexible employment) is kept per user with the pictures
 * uploaded for it (rest/employment/uploadPic); the employment office's review and payouts are
 * review() and grant(), which the records, schedules and payout lists read back.
 */
package eleccard.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Employment {

    public static final String UNEMPLOYMENT = "unemployment";
    public static final String CARD = "card";
    public static final String SKILL = "skill";
    public static final String FLEXIBLE = "flexible";

    /** One application as the office keeps it. */
    public static final class Application {
        public final String kind;
        public final String recordNo;
        public final String mobile;
        /** The request's fields as sent. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** The uploaded pictures, by the field that names them (HKB_1, DIPLOMA, ...). */
        public final Map<String, byte[]> pictures = new LinkedHashMap<>();
        public final String submitted;
        /** "2" in review, "1" approved, "0" rejected. */
        public String checkResult = "2";
        public String checked;
        public String opinion;
        public String unit;
        /** Months granted and paid. */
        public int periods;
        public int paid;

        Application(String kind, String recordNo, String mobile, String submitted) {
            this.kind = kind;
            this.recordNo = recordNo;
            this.mobile = mobile;
            this.submitted = submitted;
        }
    }

    /** A picture uploaded and not yet used by an application. */
    private static final class Upload {
        final String prefix;
        final byte[] bytes;

        Upload(String prefix, byte[] bytes) {
            this.prefix = prefix;
            this.bytes = bytes;
        }
    }

    private final Backend backend;
    private final JsonObject data;
    private final List<Application> applications = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    /** Basic information registered through the app, by mobile. */
    private final Map<String, Map<String, String>> basicInfo = new HashMap<>();
    /** Payout rows by mobile + "/" + subsidy type ("01", "02", "03", "FLEX"). */
    private final Map<String, List<Map<String, Object>>> payouts = new HashMap<>();
    /** Issued employment cards by mobile. */
    private final Map<String, Map<String, Object>> cards = new HashMap<>();
    private int sequence;

    Employment(Backend backend) {
        this.backend = backend;
        this.data = backend.data("employment");
        backend.route("rest/employment/quaByUnemployment", call -> unemploymentQualification(call.user()));
        backend.route("rest/employment/dataDictionary", call -> list(dictionary(call.str("AAA100"), call.str("AAA102"))));
        backend.route("rest/employment/claimUnemployment", this::claimUnemployment);
        backend.route("rest/employment/claimUnemploymentRecords", call -> list(records(call.user(), UNEMPLOYMENT)));
        backend.route("rest/employment/claimUnemploymentSchedule", this::claimSchedule);
        backend.route("rest/employment/claimUnemploymentDetail", this::claimPayouts);
        backend.route("rest/employment/uploadPic", this::uploadPic);
        backend.route("rest/employment/common", this::common);
        backend.route("rest/personal/userTitleQuery", this::titles);
    }

    /** The applications of a user (by mobile) of a kind, oldest first. */
    public synchronized List<Application> applications(String mobile, String kind) {
        List<Application> found = new ArrayList<>();
        for (Application a : applications) {
            if (a.mobile.equals(mobile) && a.kind.equals(kind)) {
                found.add(a);
            }
        }
        return found;
    }

    /**
     * The office's decision on an application. An approved unemployment claim is granted the
     * person's benefit months, a flexible-employment one the months of its term (three years, or
     * five up to retirement), paid a month a grant; an approved card
     * application issues the card.
     */
    public synchronized void review(Application a, boolean pass, String opinion) {
        a.checkResult = pass ? "1" : "0";
        a.opinion = opinion;
        a.checked = now();
        if (!pass) {
            return;
        }
        JsonObject person = person(user(a.mobile));
        if (UNEMPLOYMENT.equals(a.kind)) {
            a.periods = Integer.parseInt(text(person, "HDLQQX"));
        } else if (FLEXIBLE.equals(a.kind)) {
            a.periods = "1".equals(a.fields.get("ENJOY_TIME")) ? 36 : 60;
        } else if (CARD.equals(a.kind)) {
            issueCard(a);
        }
    }

    /** Pays the next period of an approved unemployment claim or flexible-employment subsidy. */
    public synchronized void grant(Application a) {
        if (!"1".equals(a.checkResult) || a.paid >= a.periods) {
            throw new IllegalStateException("nothing to pay on " + a.recordNo);
        }
        a.paid++;
        JsonObject person = person(user(a.mobile));
        if (UNEMPLOYMENT.equals(a.kind)) {
            String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
            payout(a, "01", month, text(person, "monthly"));
            payout(a, "02", month, text(person, "medical"));
            return;
        }
        double pension = Double.parseDouble(text(person, "pension"));
        double medical = Double.parseDouble(text(person, "flexMedical"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("GRANT_TIME", now().substring(0, 10));
        row.put("PENSION_AMOUNT", String.format(Locale.ROOT, "%.2f", pension));
        row.put("MEDICAL_AMOUNT", String.format(Locale.ROOT, "%.2f", medical));
        row.put("TOTAL_AMOUNT", String.format(Locale.ROOT, "%.2f", pension + medical));
        rows(a.mobile, "FLEX").add(0, row);
    }

    private void payout(Application a, String type, String month, String amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("SUBSIDY_TYPE", type);
        row.put("SSNY", month);
        row.put("GRANT_TIME", now().substring(0, 10));
        row.put("GRANT_AMOUNT", amount);
        row.put("BANK_NO", bankName(a.fields.get("BANK_NO")));
        row.put("BANK_CARD_NO", a.fields.get("BANK_ACCOUNT"));
        rows(a.mobile, type).add(0, row);
    }

    private List<Map<String, Object>> rows(String mobile, String type) {
        return payouts.computeIfAbsent(mobile + "/" + type, k -> new ArrayList<>());
    }

    // ---- unemployment benefit ----

    private synchronized Object unemploymentQualification(Users.User user) {
        JsonObject person = person(user);
        Map<String, Object> answer = new LinkedHashMap<>();
        String refusal = unemploymentRefusal(user, person);
        answer.put("success", refusal == null);
        answer.put("code", refusal == null ? "0" : "1");
        answer.put("codeMessage", refusal == null ? "" : "您暂不符合申领条件");
        if (refusal != null) {
            answer.put("reason", refusal);
            return answer;
        }
        answer.put("AAC003", user.name);
        answer.put("AAE135", user.idCardNo);
        answer.put("AAA027", text(person, "AAA027"));
        answer.put("AGENCY", agency(text(person, "AAA027")));
        answer.put("AGENCY_TEL", "0514-87346451");
        for (String key : new String[]{"HDBXJBZ", "HDLQQX", "DYXS_KSSJ", "DYXS_JSSJ", "BANK_NO", "BANK_ACCOUNT"}) {
            answer.put(key, text(person, key));
        }
        answer.put("BANK_NAME", bankName(text(person, "BANK_NO")));
        return answer;
    }

    /** Why user may not claim the benefit now, or null. */
    private String unemploymentRefusal(Users.User user, JsonObject person) {
        if (person == null || !person.get("unemployed").getAsBoolean()) {
            return person == null ? "未查询到您的失业登记信息" : text(person, "reason");
        }
        for (Application a : applications(user.mobile, UNEMPLOYMENT)) {
            if (!"0".equals(a.checkResult)) {
                return "您已提交过失业保险金申领（" + a.recordNo + "）";
            }
        }
        return null;
    }

    private synchronized Object claimUnemployment(Backend.Call call) {
        Users.User user = call.user();
        Map<String, Object> answer = new LinkedHashMap<>();
        String refusal = unemploymentRefusal(user, person(user));
        String bank = call.need("BANK_NO", "请选择发卡银行");
        call.need("BANK_ACCOUNT", "请输入银行卡号");
        call.need("PHONE_NO", "请输入手机号");
        String area = call.need("AREA", "请选择地址");
        call.need("ADDRESS", "请输入详细地址");
        if (refusal == null && bankName(bank) == null) {
            refusal = "发卡银行不正确";
        }
        if (refusal == null && !street(area, call.need("STREET", "请选择街道"))) {
            refusal = "所选街道不在所选区域内";
        }
        if (refusal != null) {
            answer.put("code", "-1");
            answer.put("codeMessage", refusal);
            return answer;
        }
        Application a = keep(UNEMPLOYMENT, user, call.params);
        a.unit = agency(area);
        answer.put("code", "0");
        answer.put("codeMessage", "提交成功");
        answer.put("busiCode", a.recordNo);
        return answer;
    }

    private synchronized Object claimSchedule(Backend.Call call) {
        Users.User user = call.user();
        String recordNo = call.need("APP_RECORD_NO", "缺少申请记录号");
        Application a = application(user, UNEMPLOYMENT, recordNo);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("success", true);
        answer.put("APPLY_TIME", a.submitted);
        answer.put("APPLY_STATE", "1");
        answer.put("CHECK_RESULT", a.checkResult);
        answer.put("SHWCSJ", a.checked);
        answer.put("YDFFYS", String.valueOf(a.periods));
        answer.put("YJFFYS", String.valueOf(a.paid));
        return answer;
    }

    private synchronized Object claimPayouts(Backend.Call call) {
        Users.User user = call.user();
        String type = call.need("SUBSIDY_TYPE", "缺少补贴类型");
        Map<String, Object> answer = page(rows(user.mobile, type), call);
        if (((List<?>) answer.get("data")).isEmpty()) {
            answer.put("code", "1");
            answer.put("codeMessage", "暂无更多发放明细");
        }
        return answer;
    }

    // ---- rest/employment/common ----

    private synchronized Object common(Backend.Call call) {
        Users.User user = call.user();
        String function = call.need("functionCode", "缺少功能代码");
        switch (function) {
            case "queryBasicInfor":
                return basicInfo(user);
            case "uploadBasicInfor":
                return uploadBasicInfo(user, call);
            case "dataDictionary":
                return list(dictionary(call.need("AAA100", "缺少字典代码"), call.str("AAA102")));
            case "queryEmploymentCard":
                return card(user);
            case "applyEmploymentCard":
                return applyCard(user, call);
            case "applyEmploymentCardRes":
                return page(records(user, CARD), call);
            case "quaSkillsSubsidies":
                return skillQualification(user);
            case "applySkillsSubsidies":
                return applySkill(user, call);
            case "skillsSubsidiesRecords":
                return page(records(user, SKILL), call);
            case "quaFlexibleEmployment":
                return flexibleQualification(user);
            case "applyFlexibleEmployment":
                return applyFlexible(user, call);
            case "flexibleEmploymentRecords":
                return page(records(user, FLEXIBLE), call);
            case "flexibleEmploymentSchedule":
                return flexibleSchedule(user, call);
            case "flexibleEmploymentDetail":
                return page(rows(user.mobile, "FLEX"), call);
            default:
                throw new Backend.Fail("服务暂未开通：" + function);
        }
    }

    private Object basicInfo(Users.User user) {
        JsonObject person = person(user);
        boolean known = basicInfo.containsKey(user.mobile)
                || person != null && person.has("basic") && person.get("basic").getAsBoolean();
        Map<String, Object> answer = result(known ? null : "未查询到您的基本信息，请先登记");
        if (known) {
            answer.put("AAC003", user.name);
            answer.put("AAE135", user.idCardNo);
        }
        return answer;
    }

    private Object uploadBasicInfo(Users.User user, Backend.Call call) {
        String[][] required = {{"AAE135", "请输入证件号码！"}, {"BIRTHDAY", "请输入出生日期！"}, {"NATION", "请选择民族！"},
                {"HKXZ", "请选择户口性质！"}, {"GJORDQ", "请输入国籍或地区！"}, {"HELTH_STATE", "请选择健康状况！"},
                {"HJSZDXZHF", "请输入户籍区划编号或名称！"}, {"HJDZ", "请输入户籍地址！"},
                {"CZDSZDXZHF", "请输入常住地址编号或名称！"}, {"CZDZ", "请输入常住地址！"}, {"EDUCATION", "请选择学历！"}};
        for (String[] field : required) {
            call.need(field[0], field[1]);
        }
        if (!user.idCardNo.equalsIgnoreCase(call.str("AAE135"))) {
            throw new Backend.Fail("证件号码与实名认证信息不一致");
        }
        Map<String, String> info = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            info.put(e.getKey(), call.str(e.getKey()));
        }
        basicInfo.put(user.mobile, info);
        return result(null);
    }

    private Object card(Users.User user) {
        Map<String, Object> card = cards.get(user.mobile);
        Map<String, Object> answer = result(null);
        answer.put("LICENSE_TAG", card == null ? "0" : "1");
        if (card != null) {
            answer.putAll(card);
        }
        return answer;
    }

    private void issueCard(Application a) {
        Users.User user = user(a.mobile);
        JsonObject person = person(user);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("AAC003", user.name);
        card.put("AAE135", user.idCardNo);
        card.put("GENDER", user.gender);
        card.put("BIRTHDAY", user.birthday == null ? null : user.birthday.replace("-", ""));
        String nation = a.fields.get("NATION");
        JsonObject nations = data.getAsJsonObject("nations");
        card.put("NATION", nations.has(nation) ? nations.get(nation).getAsString() : nation);
        card.put("LICENSE_NO", a.fields.get("AREA") + new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%06d", ++sequence));
        card.put("GRANT_TIME", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        card.put("GRANTER", a.unit);
        card.put("data", person == null ? new ArrayList<>() : backend.gson.fromJson(person.get("registrations"), List.class));
        cards.put(a.mobile, card);
    }

    private Object applyCard(Users.User user, Backend.Call call) {
        call.need("NATION", "请选择民族！");
        call.need("EDUCATION", "请选择学历！");
        call.need("HELTH_STATE", "请填写健康状况！");
        call.need("PHONE_NO", "请输入联系电话！");
        String area = call.need("AREA", "请选择地址！");
        if (cards.containsKey(user.mobile)) {
            return result("您已申领过就业创业证，请勿重复申领！");
        }
        for (Application a : applications(user.mobile, CARD)) {
            if ("2".equals(a.checkResult)) {
                return result("您的就业创业证申领正在审核中，请勿重复提交");
            }
        }
        String refusal = pictures(user, call, new String[][]{{"HKB_1", "310_HKB_"}, {"HKB_2", "310_HKB_"},
                {"DIPLOMA", "310_DIPLOMA"}}, "户口簿和毕业证照片");
        if (refusal != null) {
            return result(refusal);
        }
        Application a = keep(CARD, user, call.params);
        a.unit = agency(area);
        takePictures(a);
        return result(null);
    }

    private Object skillQualification(Users.User user) {
        JsonObject person = person(user);
        int months = person == null ? 0 : Integer.parseInt(text(person, "SYJFYS_36"));
        if (months < 12) {
            return result("您暂不符合申领条件");
        }
        Map<String, Object> answer = result(null);
        answer.put("AAC003", user.name);
        answer.put("AAE135", user.idCardNo);
        answer.put("PHONE_NO", user.mobile);
        for (String key : new String[]{"BANK_NO", "BANK_ACCOUNT", "NIT_NAME", "AAA027", "SYJFYS", "SYJFYS_36"}) {
            answer.put(key, text(person, key));
        }
        return answer;
    }

    private Object applySkill(Users.User user, Backend.Call call) {
        Map<String, Object> eligible = asMap(skillQualification(user));
        if (!"0".equals(eligible.get("code"))) {
            return eligible;
        }
        String job = call.need("JOB_WORK", "请输入职业工种！");
        if (!dictionary("JOB_WORK", "").stream().anyMatch(row -> job.equals(row.get("AAA102")))) {
            return result("工种输入错误！");
        }
        String level = call.need("JOB_LEVEL", "请选择职业等级！");
        if (!level.matches("[123]")) {
            return result("职业等级不正确");
        }
        call.need("PHONE_NO", "请输入手机号！");
        call.need("PAY_UNIT_NAME", "请输入缴费单位名称！");
        String number = call.need("LEC_NUM", "请输入证书编号！");
        call.need("LEC_TIME", "请选择证书取得时间！");
        for (Application a : applications(user.mobile, SKILL)) {
            if (number.equals(a.fields.get("LEC_NUM")) && !"0".equals(a.checkResult)) {
                return result("该证书已申领过技能提升补贴");
            }
        }
        String refusal = pictures(user, call, new String[][]{{"LEC_URL", "313_LEC_URL_"}}, "证书照片");
        if (refusal != null) {
            return result(refusal);
        }
        Application a = keep(SKILL, user, call.params);
        a.unit = agency(text(person(user), "AAA027"));
        takePictures(a);
        return result(null);
    }

    private Object flexibleQualification(Users.User user) {
        JsonObject person = person(user);
        if (person == null || !person.get("difficult").getAsBoolean()) {
            return result("您暂不符合灵活就业社保补贴申领条件");
        }
        Map<String, Object> answer = result(null);
        answer.put("AAC003", user.name);
        answer.put("AAE135", user.idCardNo);
        answer.put("BANK_NO", text(person, "BANK_NO"));
        answer.put("BANK_ACCOUNT", text(person, "BANK_ACCOUNT"));
        return answer;
    }

    private Object applyFlexible(Users.User user, Backend.Call call) {
        Map<String, Object> eligible = asMap(flexibleQualification(user));
        if (!"0".equals(eligible.get("code"))) {
            return eligible;
        }
        String enjoy = call.need("ENJOY_TIME", "请选择享受期限！");
        String start = call.need("START_TIME", "请选择开始年月！");
        String end = call.need("END_TIME", "请选择截止年月！");
        call.need("PHONE_NO", "请输入联系电话！");
        String area = call.need("AREA", "请选择地址！");
        if (!enjoy.matches("[12]") || !start.matches("\\d{6}") || !end.matches("\\d{6}") || start.compareTo(end) > 0) {
            return result("享受期限或起止年月不正确");
        }
        if (!street(area, call.need("STREET", "请选择街道！"))) {
            return result("所选街道不在所选区域内");
        }
        for (Application a : applications(user.mobile, FLEXIBLE)) {
            if (!"0".equals(a.checkResult)) {
                return result("您已提交过灵活就业社保补贴申请（" + a.recordNo + "）");
            }
        }
        String refusal = pictures(user, call, new String[][]{{"HKB_1", "316_HKB_"}, {"HKB_2", "316_HKB_"},
                {"AAE135_1", "316_AAE135_"}, {"AAE135_2", "316_AAE135_"}}, "户口簿和身份证照片");
        if (refusal != null) {
            return result(refusal);
        }
        Application a = keep(FLEXIBLE, user, call.params);
        a.unit = agency(area);
        takePictures(a);
        return result(null);
    }

    private Object flexibleSchedule(Users.User user, Backend.Call call) {
        Application a = application(user, FLEXIBLE, call.need("APP_RECORD_NO", "缺少申请记录号"));
        Map<String, Object> answer = result(null);
        answer.put("APP_RECORD_NO", a.recordNo);
        answer.put("APPLY_TIME", a.submitted);
        answer.put("CHECK_RESULT", a.checkResult);
        answer.put("CHECK_OPINION", a.opinion);
        answer.put("SHWCSJ", a.checked);
        answer.put("YDFFYS", String.valueOf(a.periods));
        answer.put("YJFFYS", String.valueOf(a.paid));
        return answer;
    }

    // ---- pictures ----

    private synchronized Object uploadPic(Backend.Call call) {
        Users.User user = call.user();
        String prefix = call.need("prefix", "缺少图片类型");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(call.need("content", "图片内容为空"));
        } catch (IllegalArgumentException e) {
            throw new Backend.Fail("图片内容有误");
        }
        boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) {
            throw new Backend.Fail("请上传jpg或png格式的图片");
        }
        String filename = prefix + "_" + user.mobile + "_" + (++sequence) + "." + (png ? "png" : "jpg");
        uploads.put(filename, new Upload(prefix, bytes));
        Map<String, Object> answer = result(null);
        answer.put("filename", filename);
        return answer;
    }

    /**
     * Checks that each named field holds its own picture that this user uploaded for that kind of
     * document (its prefix; the pages of one document may come back in any order).
     */
    private String pictures(Users.User user, Backend.Call call, String[][] expected, String what) {
        List<String> names = new ArrayList<>();
        for (String[] field : expected) {
            String name = call.str(field[0]);
            Upload upload = uploads.get(name);
            if (upload == null || names.contains(name) || !name.contains("_" + user.mobile + "_")
                    || !upload.prefix.startsWith(field[1])) {
                return "请上传" + what;
            }
            names.add(name);
        }
        return null;
    }

    /** Moves the pictures an application names from the uploads to the application. */
    private void takePictures(Application a) {
        for (Map.Entry<String, String> field : a.fields.entrySet()) {
            Upload upload = uploads.remove(field.getValue());
            if (upload != null) {
                a.pictures.put(field.getKey(), upload.bytes);
            }
        }
    }

    // ---- titles ----

    private synchronized Object titles(Backend.Call call) {
        Users.User user = call.user();
        JsonObject person = person(user);
        List<Map<String, Object>> list = new ArrayList<>();
        if (person != null) {
            for (Map<String, Object> row : Backend.rows(person.getAsJsonArray("titles"), backend.gson)) {
                row.put("idCardNo", user.idCardNo);
                row.put("userName", user.name);
                list.add(row);
            }
        }
        Map<String, Object> answer = result(null);
        answer.put("list", list);
        return answer;
    }

    // ---- shared ----

    /** The rows of dictionary AAA100; streets (TOWN) are those of district AAA102. */
    private List<Map<String, Object>> dictionary(String name, String parent) {
        JsonElement entries = data.getAsJsonObject("dictionaries").get(name);
        if (entries == null) {
            throw new Backend.Fail("字典不存在：" + name);
        }
        if (entries.isJsonObject()) {
            JsonElement children = entries.getAsJsonObject().get(parent);
            entries = children == null ? new JsonArray() : children;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : entries.getAsJsonArray()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("AAA100", name);
            row.put("AAA102", e.getAsJsonArray().get(0).getAsString());
            row.put("AAA103", e.getAsJsonArray().get(1).getAsString());
            rows.add(row);
        }
        return rows;
    }

    private boolean street(String area, String street) {
        return dictionary("TOWN", area).stream().anyMatch(row -> street.equals(row.get("AAA102")));
    }

    private String bankName(String code) {
        for (Map<String, Object> row : dictionary("BAMK_NO", "")) {
            if (row.get("AAA102").equals(code)) {
                return (String) row.get("AAA103");
            }
        }
        return null;
    }

    private String agency(String area) {
        JsonObject agencies = data.getAsJsonObject("agencies");
        return agencies.has(area) ? agencies.get(area).getAsString() : "扬州市就业服务中心";
    }

    private Application keep(String kind, Users.User user, JsonObject params) {
        String prefix = kind.substring(0, 2).toUpperCase(Locale.ROOT);
        Application a = new Application(kind, prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", ++sequence), user.mobile, now());
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getValue().isJsonNull() && !"functionCode".equals(e.getKey())) {
                a.fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        applications.add(a);
        return a;
    }

    private Application application(Users.User user, String kind, String recordNo) {
        for (Application a : applications(user.mobile, kind)) {
            if (a.recordNo.equals(recordNo)) {
                return a;
            }
        }
        throw new Backend.Fail("未查询到该申请记录");
    }

    /** A user's applications of a kind as record rows, newest first. */
    private List<Map<String, Object>> records(Users.User user, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Application a : applications(user.mobile, kind)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("APP_RECORD_NO", a.recordNo);
            row.put("SUBMISSION_TIME", a.submitted);
            row.put("APPLY_TIME", a.submitted);
            row.put("CHECK_RESULT", a.checkResult);
            row.put("CHECK_TIME", a.checked);
            row.put("CHECK_OPINION", a.opinion);
            row.put("CHECK_UNIT", a.unit);
            row.put("AGENCY", a.unit);
            row.put("HKSZD", a.fields.get("AREA"));
            rows.add(0, row);
        }
        return rows;
    }

    /** One page (pageNumber from 1, pageSize) of rows, with the total. */
    private Map<String, Object> page(List<Map<String, Object>> rows, Backend.Call call) {
        int size = number(call.str("pageSize"), 10);
        int from = (number(call.str("pageNumber"), 1) - 1) * size;
        Map<String, Object> answer = result(null);
        answer.put("totalCount", String.valueOf(rows.size()));
        answer.put("data", new ArrayList<>(rows.subList(Math.min(Math.max(from, 0), rows.size()),
                Math.min(Math.max(from, 0) + size, rows.size()))));
        return answer;
    }

    private static int number(String text, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> answer = result(null);
        answer.put("data", rows);
        return answer;
    }

    /** code "0", or code "1" with the refusal as codeMessage. */
    private static Map<String, Object> result(String refusal) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", refusal == null ? "0" : "1");
        answer.put("codeMessage", refusal == null ? "成功" : refusal);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object answer) {
        return (Map<String, Object>) answer;
    }

    private JsonObject person(Users.User user) {
        JsonObject people = data.getAsJsonObject("people");
        return people.has(user.idCardNo) ? people.getAsJsonObject(user.idCardNo) : null;
    }

    private Users.User user(String mobile) {
        return backend.area(Users.class).byMobile(mobile);
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
