/*
 * Part of the backend replacement (see Backend.java): each insured person's accounts and records,
 * seeded from data.json ("accounts": "people" by ID number). Contributions follow from each
 * person's jobs (unit, months, pay base) and the contribution rates; benefits are periods of one
 * record a month. The medical account's changes follow from its
 * contributions, its seeded changes and the consumptions (seeded and paid in the run), and every
 * balance and total is counted from these records. Certificates are drawn as PNG images served
 * here; mails and stop/continue-insurance applications are kept.
 */
package eleccard.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Accounts {

    /** Contribution record types, by the query that answers them. */
    private static final List<String> YLYB = Arrays.asList("YLBXJFJL", "YBZHZZJL");
    private static final List<String> GSSY = Arrays.asList("SHIYEBXJFJL", "SYBXJFJL", "GSBXJFJL");
    /** Columns of the certificate image, in this order. */
    private static final List<String> TYPES = Arrays.asList("YLBXJFJL", "YBZHZZJL", "SHIYEBXJFJL", "GSBXJFJL", "SYBXJFJL");
    private static final List<String> BENEFITS = Arrays.asList("YLBXJTQJL", "SYBXCXJL", "SYBXTQJL", "GSBXCXJL");
    private static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");

    /** A mail that mail.do was asked to send. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String url;

        Mail(String to, String subject, String url) {
            this.to = to;
            this.subject = subject;
            this.url = url;
        }
    }

    private static final class Change {
        String je, szlx, szny, szrq;
    }

    private static final class Fee {
        String fybm, fyje, fylx;
    }

    private static final class Consumption {
        String bke022, fyze, jzdw, grzhzf, qtjz, tczf, yllx;
        List<Fee> list = new ArrayList<>();
    }

    private static final class Contribution {
        String dwmc, dzny, jfjs, dwyj, gryj, jnze;
    }

    private static final class Benefit {
        String date, type, money;
    }

    private static final class Account {
        JsonObject seed;
        final List<Consumption> consumptions = new ArrayList<>();
        final List<Map<String, Object>> applications = new ArrayList<>();
    }

    private final Backend backend;
    private final Map<String, Account> byId = new HashMap<>();
    /** Served certificate path -> ID number of its owner. */
    private final Map<String, String> images = new HashMap<>();
    private final List<Mail> mails = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(Backend backend) {
        this.backend = backend;
        for (Map.Entry<String, JsonElement> e : backend.data("accounts").getAsJsonObject("people").entrySet()) {
            Account account = new Account();
            account.seed = e.getValue().getAsJsonObject();
            for (JsonElement c : array(account.seed, "consumptions")) {
                JsonObject o = c.getAsJsonObject();
                account.consumptions.add(consumption(o.get("date").getAsString(), o.get("hospital").getAsString(),
                        o.get("kind").getAsString(), money(o, "total"), money(o, "fund"), money(o, "account"),
                        money(o, "self")));
            }
            byId.put(e.getKey(), account);
        }
        backend.route("rest/personal/queryInfo", this::personalInfo);
        backend.route("rest/personal/queryYBZHMX", call -> page(changes(account(call)), call.str("pageNum"), call.str("pageSize"), null));
        backend.route("rest/personal/queryYbzhXfjl", call -> page(sorted(account(call).consumptions), call.str("pageNum"), call.str("pageSize"), null));
        backend.route("rest/socialSecurity/queryPensionAccount", call -> pension(call.user()));
        backend.route("rest/personal/queryYLYBJFJL", call -> contributions(call, YLYB));
        backend.route("rest/personal/queryGSSYJFJL", call -> contributions(call, GSSY));
        backend.route("rest/personal/queryDYLQJL", this::benefits);
        backend.route("rest/router/wsb/WS-B0036", this::retirement);
        backend.route("rest/router/wsb/WS-B0043", this::apply);
        backend.route("rest/router/wsb/WS-B0044", this::applications);
        backend.route("rest/router/disease2/cbzm.do", this::certificate);
        backend.route("rest/router/disease2/mail.do", this::mail);
    }

    /** The medical account balance of the person with this ID number, or null without an account. */
    public BigDecimal balance(String idCardNo) {
        synchronized (backend) {
            Account account = byId.get(idCardNo);
            return account == null ? null : balance(account);
        }
    }

    /**
     * A payment made with the medical insurance card (total = fund + account + cash): kept as a
     * consumption record of today, its personal-account part taken from the account. Fails when
     * there is no account or it holds less than that part.
     */
    public void consume(String idCardNo, String hospital, String kind, BigDecimal total, BigDecimal fund,
                        BigDecimal account) {
        synchronized (backend) {
            Account a = byId.get(idCardNo);
            if (a == null) {
                throw new Backend.Fail("未查询到您的医保账户信息");
            }
            if (total.subtract(fund).subtract(account).signum() < 0 || fund.signum() < 0 || account.signum() < 0) {
                throw new Backend.Fail("支付金额有误");
            }
            if (balance(a).compareTo(account) < 0) {
                throw new Backend.Fail("医保个人账户余额不足");
            }
            a.consumptions.add(consumption(LocalDate.now().toString(), hospital, kind, total, fund, account,
                    BigDecimal.ZERO));
        }
    }

    /** The mails mail.do was asked to send, oldest first. */
    public List<Mail> mails() {
        synchronized (backend) {
            return new ArrayList<>(mails);
        }
    }

    private Account account(Backend.Call call) {
        Account account = byId.get(call.user().idCardNo);
        if (account == null) {
            throw new Backend.Fail("未查询到您的参保信息");
        }
        return account;
    }

    // ---- records ----

    private static Consumption consumption(String date, String hospital, String kind, BigDecimal total,
                                           BigDecimal fund, BigDecimal account, BigDecimal self) {
        Consumption c = new Consumption();
        c.bke022 = date;
        c.jzdw = hospital;
        c.yllx = kind;
        c.fyze = text(total);
        c.tczf = text(fund);
        c.grzhzf = text(account);
        c.qtjz = text(self);
        fee(c, "YB00", "费用总额", total);
        fee(c, "YB01", "统筹基金支付", fund);
        fee(c, "YB02", "个人账户支付", account);
        fee(c, "YB03", "个人现金支付", total.subtract(fund).subtract(account).subtract(self));
        if (self.signum() > 0) {
            fee(c, "YB04", "个人自费", self);
        }
        return c;
    }

    private static void fee(Consumption c, String code, String name, BigDecimal amount) {
        Fee fee = new Fee();
        fee.fybm = code;
        fee.fylx = name;
        fee.fyje = text(amount);
        c.list.add(fee);
    }

    private static List<Consumption> sorted(List<Consumption> consumptions) {
        List<Consumption> list = new ArrayList<>(consumptions);
        list.sort(Comparator.comparing((Consumption c) -> c.bke022).reversed());
        return list;
    }

    /** One record a month over each seeded job that pays type, newest first. */
    private List<Contribution> contributions(Account account, String type) {
        List<Contribution> list = new ArrayList<>();
        JsonArray rates = backend.data("accounts").getAsJsonObject("rates").getAsJsonArray(type);
        for (JsonElement j : array(account.seed, "jobs")) {
            JsonObject o = j.getAsJsonObject();
            if (o.has("types") && !o.getAsJsonArray("types").contains(new com.google.gson.JsonPrimitive(type))) {
                continue;
            }
            BigDecimal base = money(o, "base");
            BigDecimal unit = base.multiply(new BigDecimal(rates.get(0).getAsString()));
            BigDecimal person = base.multiply(new BigDecimal(rates.get(1).getAsString()));
            for (YearMonth m : months(o)) {
                Contribution c = new Contribution();
                c.dwmc = o.get("unit").getAsString();
                c.dzny = m.format(YM);
                c.jfjs = text(base);
                c.dwyj = text(unit);
                c.gryj = text(person);
                c.jnze = text(unit.add(person));
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((Contribution c) -> c.dzny).reversed());
        return list;
    }

    /** The medical account's changes, newest first: contributions in, seeded changes, consumptions out. */
    private List<Change> changes(Account account) {
        List<Change> list = new ArrayList<>();
        for (Contribution c : contributions(account, "YBZHZZJL")) {
            list.add(change(c.dzny + "15", "102", new BigDecimal(c.gryj)));
        }
        for (JsonElement e : array(account.seed, "changes")) {
            JsonObject o = e.getAsJsonObject();
            list.add(change(o.get("szrq").getAsString(), o.get("szlx").getAsString(), money(o, "je")));
        }
        for (Consumption c : account.consumptions) {
            if (new BigDecimal(c.grzhzf).signum() > 0) {
                list.add(change(c.bke022.replace("-", ""), "204", new BigDecimal(c.grzhzf)));
            }
        }
        list.sort(Comparator.comparing((Change c) -> c.szrq).reversed());
        return list;
    }

    private static Change change(String date, String code, BigDecimal amount) {
        Change c = new Change();
        c.szrq = date;
        c.szny = date.substring(0, 6);
        c.szlx = code;
        c.je = text(amount);
        return c;
    }

    private BigDecimal balance(Account account) {
        BigDecimal balance = money(account.seed, "medicalOpening");
        for (Change c : changes(account)) {
            BigDecimal je = new BigDecimal(c.je);
            balance = c.szlx.startsWith("1") ? balance.add(je) : balance.subtract(je);
        }
        return balance;
    }

    /** A page of list: {"lst": "Y" on the last page else "N", "dataList": [...]}, plus extra fields. */
    private static Map<String, Object> page(List<?> list, String pageNum, String pageSize, Map<String, Object> extra) {
        int num;
        int size;
        try {
            num = Integer.parseInt(pageNum);
            size = Integer.parseInt(pageSize);
        } catch (NumberFormatException e) {
            throw new Backend.Fail("分页参数有误");
        }
        if (num < 1 || size < 1) {
            throw new Backend.Fail("分页参数有误");
        }
        int from = Math.min(list.size(), (num - 1) * size);
        int to = Math.min(list.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("lst", to >= list.size() ? "Y" : "N");
        page.put("dataList", list.subList(from, to));
        if (extra != null) {
            page.putAll(extra);
        }
        return page;
    }

    // ---- queries ----

    private Object personalInfo(Backend.Call call) {
        Account account = account(call);
        Map<String, Object> info = person(call.user(), account);
        String latest = "";
        for (String type : TYPES) {
            List<Contribution> list = contributions(account, type);
            if (!list.isEmpty() && list.get(0).dzny.compareTo(latest) > 0) {
                latest = list.get(0).dzny;
            }
        }
        info.put("ybzhye", text(balance(account)));
        info.put("zjjnyf", latest);
        info.put("zjylbxjfje", latestTotal(account, "YLBXJFJL"));
        info.put("zjgsbxjfje", latestTotal(account, "GSBXJFJL"));
        info.put("zjsybxjfje", latestTotal(account, "SYBXJFJL"));
        info.put("zjshiyebxjfje", latestTotal(account, "SHIYEBXJFJL"));
        return info;
    }

    private static Map<String, Object> person(Users.User user, Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("personalCode", account.seed.get("personalCode").getAsString());
        info.put("idCardNo", user.idCardNo);
        info.put("birthday", user.birthday);
        info.put("unit", account.seed.get("unit").getAsString());
        return info;
    }

    private String latestTotal(Account account, String type) {
        List<Contribution> list = contributions(account, type);
        return list.isEmpty() ? "0.00" : list.get(0).jnze;
    }

    private Object pension(Users.User user) {
        Account account = byId.get(user.idCardNo);
        List<Contribution> list = account == null ? Collections.emptyList() : contributions(account, "YLBXJFJL");
        if (list.isEmpty()) {
            throw new Backend.Fail("未查询到您的养老保险账户");
        }
        BigDecimal person = BigDecimal.ZERO;
        BigDecimal unit = BigDecimal.ZERO;
        for (Contribution c : list) {
            person = person.add(new BigDecimal(c.gryj));
            unit = unit.add(new BigDecimal(c.dwyj));
        }
        Map<String, Object> info = person(user, account);
        info.put("yjjnys", String.valueOf(list.size()));
        info.put("grjfje", text(person));
        info.put("dwjfje", text(unit));
        info.put("syjnje", list.get(0).jnze);
        info.put("ylbxzhye", text(money(account.seed, "pensionOpening").add(person)));
        return info;
    }

    private Object contributions(Backend.Call call, List<String> types) {
        String type = call.str("type");
        if (!types.contains(type)) {
            throw new Backend.Fail("不支持的缴费记录类型：" + type);
        }
        Account account = account(call);
        Map<String, Object> extra = new LinkedHashMap<>();
        if (type.equals("YBZHZZJL")) {
            extra.put("accountBalance", text(balance(account)));
        } else if (type.equals("YLBXJFJL")) {
            BigDecimal balance = money(account.seed, "pensionOpening");
            for (Contribution c : contributions(account, type)) {
                balance = balance.add(new BigDecimal(c.gryj));
            }
            extra.put("accountBalance", text(balance));
        }
        return page(contributions(account, type), call.str("pageNum"), call.str("pageSize"), extra);
    }

    private Object benefits(Backend.Call call) {
        String type = call.str("type");
        if (!BENEFITS.contains(type)) {
            throw new Backend.Fail("不支持的待遇记录类型：" + type);
        }
        List<Benefit> list = new ArrayList<>();
        JsonObject benefits = account(call).seed.getAsJsonObject("benefits");
        for (JsonElement p : benefits == null ? new JsonArray() : array(benefits, type)) {
            JsonObject o = p.getAsJsonObject();
            for (YearMonth m : months(o)) {
                Benefit b = new Benefit();
                b.date = m.toString();
                b.type = o.get("kind").getAsString();
                b.money = text(money(o, "money"));
                list.add(b);
            }
        }
        list.sort(Comparator.comparing((Benefit b) -> b.date).reversed());
        return page(list, call.str("pageNum"), call.str("pageSize"), null);
    }

    // ---- router services (BRCommonBean / BRCommonBean2 answers) ----

    private static Map<String, Object> router(String busiCode, String info, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("tradeCode", "00");
        answer.put("busiCode", busiCode);
        answer.put("code", busiCode);
        answer.put("info", info);
        answer.put("codeMessage", info);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> result(String result) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result);
        return data;
    }

    private Object retirement(Backend.Call call) {
        Account account = byId.get(call.user().idCardNo);
        List<Object> data = new ArrayList<>();
        if (account != null && account.seed.has("retirement")) {
            data.add(result(account.seed.get("retirement").getAsString()));
        }
        return router("0000", "成功", data);
    }

    private Object apply(Backend.Call call) {
        String type = call.str("type");
        String area = call.str("AREA");
        if (!type.equals("1") && !type.equals("2")) {
            return router("0001", "请选择申请类型", null);
        }
        if (type.equals("1") && area.isEmpty()) {
            return router("0001", "请选择所属区域", null);
        }
        Account account = account(call);
        Map<String, Object> application = new LinkedHashMap<>();
        application.put("aaa027", area);
        application.put("type", type);
        application.put("aae036", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        application.put("aae016", "待审核");
        application.put("aae015", "");
        application.put("errmsg", "");
        account.applications.add(0, application);
        return router("0000", "成功", Collections.singletonList(result("OK")));
    }

    @SuppressWarnings("unchecked")
    private Object applications(Backend.Call call) {
        Map<String, Object> page = page(account(call).applications, call.str("pagenum"), call.str("pagesize"), null);
        return router("0000", "成功", new ArrayList<>((List<Object>) page.get("dataList")));
    }

    private Object certificate(Backend.Call call) {
        String code = call.str("functionCode");
        YearMonth from;
        YearMonth to;
        String name;
        try {
            if (code.equals("BR-A0001")) {
                from = YearMonth.parse(call.str("aae041"), YM);
                to = YearMonth.parse(call.str("aae042"), YM);
                name = "参保证明";
            } else if (code.equals("BR-A0002")) {
                from = YearMonth.parse(call.str("year") + "01", YM);
                to = from.plusMonths(11);
                name = "个人权益单";
            } else {
                throw new Backend.Fail("服务暂未开通：" + code);
            }
        } catch (java.time.DateTimeException e) {
            return router("0001", "查询期间有误", null);
        }
        if (to.isBefore(from) || from.plusMonths(36).isBefore(to.plusMonths(1))) {
            return router("0001", "查询期间有误，最长可查询36个月", null);
        }
        Account account = account(call);
        // Rows are the months, columns the insurance types; a paid month is a filled cell.
        int months = (int) from.until(to, java.time.temporal.ChronoUnit.MONTHS) + 1;
        boolean[][] paid = new boolean[months][TYPES.size()];
        boolean any = false;
        for (int t = 0; t < TYPES.size(); t++) {
            for (Contribution c : contributions(account, TYPES.get(t))) {
                YearMonth m = YearMonth.parse(c.dzny, YM);
                if (!m.isBefore(from) && !m.isAfter(to)) {
                    paid[(int) from.until(m, java.time.temporal.ChronoUnit.MONTHS)][t] = true;
                    any = true;
                }
            }
        }
        if (!any) {
            return router("0001", "所选期间内没有您的参保缴费记录，无法出具" + name, null);
        }
        String path = "/certificates/" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ".png";
        backend.file(path, drawCertificate(paid, code.equals("BR-A0002")));
        images.put(path, call.user().idCardNo);
        Map<String, Object> data = result("OK");
        data.put("pdfUrl", backend.baseUrl + path.substring(1));
        data.put("type", "JPG");
        data.put("aae016", account.seed.get("personalCode").getAsString());
        data.put("aae015", from.format(YM) + "-" + to.format(YM));
        Map<String, Object> answer = router("0000", "成功", data);
        answer.put("imgUrl", path);
        return answer;
    }

    private Object mail(Backend.Call call) {
        String to = call.str("receiver");
        if (!to.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return router("0001", "邮箱格式不正确", null);
        }
        String url = call.str("mailContent");
        String path = url.startsWith(backend.baseUrl) ? url.substring(backend.baseUrl.length() - 1) : "";
        if (!call.user().idCardNo.equals(images.get(path))) {
            return router("0001", "未找到要发送的证明，请重新查询", null);
        }
        String subject = "BR-A0002".equals(call.str("mailFunctionCode")) ? "社会保险个人权益单" : "参保证明";
        mails.add(new Mail(to, subject, url));
        return router("0000", subject + "已发送至邮箱" + to, result("OK"));
    }

    // ---- helpers ----

    /** The months from "from" to "to", or to last month when "to" is absent (still going on). */
    private static List<YearMonth> months(JsonObject period) {
        List<YearMonth> list = new ArrayList<>();
        YearMonth to = period.has("to") ? YearMonth.parse(period.get("to").getAsString(), YM) : YearMonth.now().minusMonths(1);
        for (YearMonth m = YearMonth.parse(period.get("from").getAsString(), YM); !m.isAfter(to); m = m.plusMonths(1)) {
            list.add(m);
        }
        return list;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static BigDecimal money(JsonObject o, String name) {
        return o.has(name) ? new BigDecimal(o.get(name).getAsString()) : BigDecimal.ZERO;
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The certificate as a PNG: a title band (blue for the insurance certificate, green for the
     * rights statement), one row a month with a filled cell per insurance type paid, and a red seal.
     */
    private static byte[] drawCertificate(boolean[][] paid, boolean statement) {
        int cell = 8;
        int width = 40 + TYPES.size() * (cell * 3);
        int height = 60 + paid.length * cell + 50;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xFFFFFF);
        fill(pixels, width, 0, 0, width, 30, statement ? 0x2E8B57 : 0x1E5AA8);
        for (int m = 0; m < paid.length; m++) {
            for (int t = 0; t < TYPES.size(); t++) {
                int x = 20 + t * cell * 3;
                int y = 45 + m * cell;
                fill(pixels, width, x, y, cell * 3 - 2, cell - 2, paid[m][t] ? 0x3CB371 : 0xE0E0E0);
            }
        }
        int cx = width - 35;
        int cy = height - 28;
        for (int y = cy - 22; y <= cy + 22; y++) {
            for (int x = cx - 22; x <= cx + 22; x++) {
                int d = (x - cx) * (x - cx) + (y - cy) * (y - cy);
                if (d <= 22 * 22 && d >= 18 * 18 || d <= 16) {
                    pixels[y * width + x] = 0xD22222;
                }
            }
        }
        return png(width, height, pixels);
    }

    private static void fill(int[] pixels, int width, int x0, int y0, int w, int h, int rgb) {
        for (int y = y0; y < y0 + h; y++) {
            Arrays.fill(pixels, y * width + x0, y * width + x0 + w, rgb);
        }
    }

    /** An 8-bit RGB PNG of the pixels (0xRRGGBB, row by row). */
    private static byte[] png(int width, int height, int[] pixels) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        int p = pixels[y * width + x];
                        z.write(p >> 16);
                        z.write(p >> 8);
                        z.write(p);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(d, "IHDR", header.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
