/*
 * Part of the backend replacement (see Backend.java): users, their MD5 passwords, login tokens,
 * devices, SMS codes and registration state. The seed users come from data.json ("users"), with
 * the people the social security system knows ("people": name, ID number, 人员识别号, social card
 * pay password, bank cards with their reserved mobiles). Also the account paths (registration,
 * real-name certification, card binding, passwords, mobile, suggestions) and the pages that the
 * app's WebViewActivity opens (data.json "pages", served at their own paths).
 */
package eleccard.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Users {

    public static final class User {
        public String mobile;
        /** MD5 of the password, lower-case hex, as the app sends it. */
        public String password;
        public String name;
        public String idCardNo;
        public String gender;
        public String birthday;
        public String address;
        public String patientId;
        /** UNREG, UNIDENTIFIED, UNBIND or IDENTIFIEDANDBIND. */
        public String state;
        /** "Y" once the e-card is signed. */
        public String signStatus;
        /** Base64 of the avatar, or null. */
        public String pic;
        /** The push device token of the last device that logged in. */
        public String device;
    }

    private final Backend backend;
    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    final Map<String, User> sdkTokens = new HashMap<>();
    /** The people the social security system knows, by ID number. */
    private final Map<String, JsonObject> people = new HashMap<>();
    private final Map<String, List<String>> suggestions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Users(Backend backend) {
        this.backend = backend;
        for (JsonElement e : backend.data("users").getAsJsonArray("seed")) {
            JsonObject seed = e.getAsJsonObject();
            User user = backend.gson.fromJson(seed, User.class);
            user.password = md5(seed.get("plainPassword").getAsString());
            byMobile.put(user.mobile, user);
        }
        for (JsonElement e : backend.data("users").getAsJsonArray("people")) {
            people.put(e.getAsJsonObject().get("idCardNo").getAsString(), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> page : backend.data("pages").entrySet()) {
            backend.page(page.getKey(), "text/html; charset=utf-8", page.getValue().getAsString());
        }
        backend.route("rest/user/brlogin", this::login);
        backend.route("rest/user/userInfoCheck", call -> info(call.user()));
        backend.route("rest/user/getUserPic", this::userPic);
        backend.route("rest/user/brLoginOut", this::logout);
        backend.route("rest/user/validCode", this::validCode);
        backend.route("rest/js/signToken", call -> sdkToken(call.user(), "ST"));
        backend.route("rest/js/authToken", call -> sdkToken(call.user(), "AT"));
        backend.route("rest/js/signUpload", this::signUpload);
        backend.route("rest/user/authNameIdCard", call -> {
            person(call.str("userName"), call.str("idCardNo"));
            return null;
        });
        backend.route("rest/user/register", this::register);
        backend.route("rest/user/bankValidCode", this::bankValidCode);
        backend.route("rest/auth/bankCard", this::bankCard);
        backend.route("rest/social/bindBankCard", this::bindCard);
        backend.route("rest/user/resetPassword", this::resetPassword);
        backend.route("rest/user/changePwd", this::changePassword);
        backend.route("rest/user/changePhone", this::changePhone);
        backend.route("rest/func/saveSuggestion", this::suggestion);
    }

    /** The known person of this name and ID number, not yet registered; fails otherwise. */
    private JsonObject person(String name, String idCardNo) {
        if (name.isEmpty() || idCardNo.isEmpty()) {
            throw new Backend.Fail("请输入姓名和身份证号");
        }
        if (!idCardNo.matches("\\d{17}[\\dX]")) {
            throw new Backend.Fail("身份证号格式不正确");
        }
        JsonObject person = people.get(idCardNo);
        if (person == null || !person.get("name").getAsString().equals(name)) {
            throw new Backend.Fail("姓名与身份证号不一致");
        }
        for (User user : byMobile.values()) {
            if (idCardNo.equals(user.idCardNo)) {
                throw new Backend.Fail("该身份证号已注册");
            }
        }
        return person;
    }

    private Object register(Backend.Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        if (byMobile.containsKey(mobile)) {
            throw new Backend.Fail("该手机号已注册");
        }
        JsonObject person = person(call.str("userName"), call.str("idCardNo"));
        String password = call.need("password", "请输入密码");
        checkCode(mobile, "REG", call.str("validCode"));
        User user = new User();
        user.mobile = mobile;
        user.password = password.toLowerCase();
        user.name = person.get("name").getAsString();
        user.idCardNo = person.get("idCardNo").getAsString();
        user.gender = user.idCardNo.charAt(16) % 2 == 1 ? "男" : "女";
        user.birthday = user.idCardNo.replaceAll("^\\d{6}(\\d{4})(\\d{2})(\\d{2}).*", "$1-$2-$3");
        user.address = person.get("address").getAsString();
        user.patientId = String.format("P%04d", byMobile.size() + 1);
        user.state = "UNIDENTIFIED";
        user.signStatus = "N";
        byMobile.put(mobile, user);
        return info(user);
    }

    /** The bank card cardNo of the person with user's ID number, or null. */
    private JsonObject bankCard(User user, String cardNo) {
        JsonObject person = people.get(user.idCardNo);
        if (person != null) {
            for (JsonElement card : person.getAsJsonArray("bankCards")) {
                if (card.getAsJsonObject().get("cardNo").getAsString().equals(cardNo)) {
                    return card.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The bank checks the card against the user's name and ID and texts a code to its reserved mobile. */
    private Object bankValidCode(Backend.Call call) {
        User user = call.user();
        JsonObject card = bankCard(user, call.str("bankCardNo"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (card == null || !user.name.equals(call.str("name"))) {
            answer.put("code", "1");
            answer.put("codeMessage", "银行卡信息与身份信息不一致");
            return answer;
        }
        sendCode(card.get("mobile").getAsString(), "BANK");
        answer.put("code", "0");
        answer.put("codeMessage", "验证码已发送至银行预留手机号");
        answer.put("validMethod", "SMS");
        return answer;
    }

    /** Real-name certification: code "0" certified (state UNBIND), "-1" wrong SMS code, "1" refused. */
    private Object bankCard(Backend.Call call) {
        User user = call.user();
        JsonObject card = bankCard(user, call.str("bankCardNo"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (card == null || !"SMS".equals(call.str("validMethod"))) {
            answer.put("code", "1");
            answer.put("codeMessage", "银行卡信息与身份信息不一致");
            return answer;
        }
        try {
            checkCode(card.get("mobile").getAsString(), "BANK", call.str("validCode"));
        } catch (Backend.Fail wrongCode) {
            answer.put("code", "-1");
            answer.put("codeMessage", wrongCode.getMessage());
            return answer;
        }
        if ("UNIDENTIFIED".equals(user.state)) {
            user.state = "UNBIND";
        }
        answer.put("code", "0");
        answer.put("codeMessage", "实名认证成功");
        return answer;
    }

    /** Binds the social card: its 人员识别号 and the MD5 of its 6-digit pay password. */
    private Object bindCard(Backend.Call call) {
        User user = call.user();
        if ("UNIDENTIFIED".equals(user.state)) {
            throw new Backend.Fail("请先进行实名认证");
        }
        JsonObject person = people.get(user.idCardNo);
        if (person == null || !person.get("personNo").getAsString().equalsIgnoreCase(call.str("socialCardNo"))) {
            throw new Backend.Fail("人员识别号与身份信息不一致");
        }
        if (!md5(person.get("payPassword").getAsString()).equalsIgnoreCase(call.str("socialPassword"))) {
            throw new Backend.Fail("社保卡密码错误");
        }
        user.state = "IDENTIFIEDANDBIND";
        return null;
    }

    private Object resetPassword(Backend.Call call) {
        User user = byMobile.get(call.str("mobile"));
        if (user == null) {
            throw new Backend.Fail("您输入的手机号码还未注册");
        }
        String password = call.need("password", "请输入密码");
        checkCode(user.mobile, "RESET_PASSWORD", call.str("validCode"));
        user.password = password.toLowerCase();
        return null;
    }

    private Object changePassword(Backend.Call call) {
        User user = call.user();
        if (!user.password.equalsIgnoreCase(call.str("oldPassword"))) {
            throw new Backend.Fail("原密码错误");
        }
        user.password = call.need("newPassword", "请输入新密码").toLowerCase();
        return null;
    }

    private Object changePhone(Backend.Call call) {
        User user = call.user();
        String mobile = call.need("newPhone", "请输入手机号");
        if (!user.password.equalsIgnoreCase(call.str("password"))) {
            throw new Backend.Fail("密码错误，请重新输入");
        }
        if (byMobile.containsKey(mobile)) {
            throw new Backend.Fail("该手机号已注册");
        }
        checkCode(mobile, "CHPHONE", call.str("validateCode"));
        byMobile.remove(user.mobile);
        user.mobile = mobile;
        byMobile.put(mobile, user);
        return null;
    }

    /** Keeps a suggestion of 1 to 400 characters under the user's mobile (code "0"). */
    private Object suggestion(Backend.Call call) {
        User user = call.user();
        String content = call.str("content").trim();
        Map<String, Object> answer = new LinkedHashMap<>();
        if (content.isEmpty() || content.length() > 400) {
            answer.put("code", "1");
            answer.put("codeMessage", content.isEmpty() ? "请输入建议内容" : "字数不能超过400字");
            return answer;
        }
        suggestions.computeIfAbsent(user.mobile, m -> new ArrayList<>()).add(content);
        answer.put("code", "0");
        answer.put("codeMessage", "提交成功");
        return answer;
    }

    /** The suggestions kept from the user of this mobile, oldest first. */
    public List<String> suggestions(String mobile) {
        return suggestions.getOrDefault(mobile, new ArrayList<>());
    }

    /**
     * A token for the sign-in SDK's pages: "ST..." opens its main (sign) page, "AT..." its
     * password page. The SDK's result carries the token back.
     */
    private Object sdkToken(User user, String kind) {
        String token = kind + Long.toHexString(random.nextLong());
        sdkTokens.put(token, user);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", token);
        answer.put("channel_no", "3210");
        return answer;
    }

    /** The user a sign-in SDK token was issued to, or null. */
    public User sdkTokenUser(String token) {
        return sdkTokens.get(token);
    }

    /** The SDK's sign result for a token of this user: the e-card counts as signed. */
    private Object signUpload(Backend.Call call) {
        User user = call.user();
        JsonObject result = backend.gson.fromJson(call.str("callbackJson"), JsonObject.class);
        String token = result == null || !result.has("token") ? "" : result.get("token").getAsString();
        if (sdkTokens.get(token) != user || !token.startsWith("ST")) {
            throw new Backend.Fail("签发信息校验失败");
        }
        user.signStatus = "Y";
        return null;
    }

    public User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The last SMS code sent to mobile for purpose, as the user reads it on the phone. */
    public String smsCode(String mobile, String purpose) {
        return codes.get(mobile + "/" + purpose);
    }

    /** Checks and uses up an SMS code. */
    void checkCode(String mobile, String purpose, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile + "/" + purpose))) {
            throw new Backend.Fail("短信验证码错误，请重新输入");
        }
        codes.remove(mobile + "/" + purpose);
    }

    /** Sends (keeps) a new 6-digit code for mobile and purpose. */
    String sendCode(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + purpose, code);
        return code;
    }

    private Object validCode(Backend.Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        String type = call.str("type");
        if (("REG".equals(type) || "CHPHONE".equals(type)) && byMobile.containsKey(mobile)) {
            throw new Backend.Fail("该手机号已注册");
        }
        if (!"REG".equals(type) && !"CHPHONE".equals(type) && !byMobile.containsKey(mobile)
                && !"CHANGE_SOCIAL_MOBILE".equals(type)) {
            throw new Backend.Fail("您输入的手机号码还未注册");
        }
        sendCode(mobile, type);
        return null;
    }

    private Object login(Backend.Call call) {
        User user = byMobile.get(call.str("mobile"));
        if (user == null) {
            throw new Backend.Fail("您输入的手机号码还未注册");
        }
        if (!user.password.equalsIgnoreCase(call.str("password"))) {
            throw new Backend.Fail("密码错误，请重新输入");
        }
        String device = call.str("deviceToken");
        if (user.device != null && !user.device.equals(device)) {
            if (call.str("validCode").isEmpty()) {
                Map<String, Object> other = new LinkedHashMap<>();
                other.put("logFromOther", "Y");
                return other;
            }
            checkCode(user.mobile, "CHANGE_DEVICE_TOKEN", call.str("validCode"));
        }
        user.device = device;
        byToken.values().remove(user);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(token, user);
        Map<String, Object> info = info(user);
        info.put("token", token);
        info.put("logFromOther", "N");
        return info;
    }

    /** The LoginInfoBean fields of user. */
    Map<String, Object> info(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("mobile", user.mobile);
        info.put("name", user.name);
        info.put("idCardNo", user.idCardNo);
        info.put("gender", user.gender);
        info.put("birthday", user.birthday);
        info.put("address", user.address);
        info.put("patientId", user.patientId);
        info.put("state", user.state);
        info.put("stateMessage", stateMessage(user.state));
        info.put("signStatus", user.signStatus);
        return info;
    }

    private static String stateMessage(String state) {
        switch (state) {
            case "IDENTIFIEDANDBIND":
                return "已实名认证并绑定社保卡";
            case "UNBIND":
                return "已实名认证，未绑定社保卡";
            case "UNIDENTIFIED":
                return "未实名认证";
            default:
                return "未注册";
        }
    }

    private Object userPic(Backend.Call call) {
        User user = call.user();
        Map<String, Object> pic = new LinkedHashMap<>();
        pic.put("code", user.pic == null ? "0" : "1");
        pic.put("codeMessage", user.pic == null ? "未上传头像" : "成功");
        pic.put("pic", user.pic);
        return pic;
    }

    private Object logout(Backend.Call call) {
        byToken.values().remove(call.user());
        return null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
