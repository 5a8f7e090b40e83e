/*
 * Part of the backend replacement (see Backend.java): users, their MD5 passwords, login tokens,
 * devices, SMS codes and registration state. The seed users come from data.json ("users").
 */
package eleccard.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
    private final SecureRandom random = new SecureRandom();

    Users(Backend backend) {
        this.backend = backend;
        for (JsonElement e : backend.data("users").getAsJsonArray("seed")) {
            JsonObject seed = e.getAsJsonObject();
            User user = backend.gson.fromJson(seed, User.class);
            user.password = md5(seed.get("plainPassword").getAsString());
            byMobile.put(user.mobile, user);
        }
        backend.route("rest/user/brlogin", this::login);
        backend.route("rest/user/userInfoCheck", call -> info(call.user()));
        backend.route("rest/user/getUserPic", this::userPic);
        backend.route("rest/user/brLoginOut", this::logout);
        backend.route("rest/user/validCode", this::validCode);
        backend.route("rest/js/signToken", call -> sdkToken(call.user(), "ST"));
        backend.route("rest/js/authToken", call -> sdkToken(call.user(), "AT"));
        backend.route("rest/js/signUpload", this::signUpload);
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
        if ("REG".equals(type) && byMobile.containsKey(mobile)) {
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
