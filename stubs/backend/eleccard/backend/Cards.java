/*
 * Part of the backend replacement (see Backend.java): each user's social security card, seeded
 * from data.json ("cards", by ID number): its numbers and bank, the physical card's status
 * (sbkStatus 1 normal, 2 reported lost, 3 cancelled), the e-card's state (eSocialCardStatus
 * 0 open, 1 locked by the user, -1 disabled by the office), the MD5 pay password, the reserved
 * mobile and the password-free payment setting. It issues the e-card's pay code.
 */
package eleccard.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Cards {

    public static final class Card {
        public String idCardNo;
        public String socialCardNo;
        public String bankCardNo;
        /** The bank's service number, which names the bank (95566 Bank of China, ...). */
        public String bankNo;
        public String cardDate;
        public String sbkStatus;
        public String eSocialCardStatus;
        /** MD5 of the six-digit pay password, lower-case hex, as the app sends it. */
        public String payPassword;
        public String mobile;
        /** "1" password-free payment on, "0" off; microPayLimit is the limit per payment in yuan. */
        public String microPayMode;
        public String microPayLimit;
        /** The pay code issued last (shown as barcode and QR code) and when, in ms. */
        public String payCode;
        public long payCodeTime;
    }

    /** The SDK's result type once its password page has accepted the pay password. */
    private static final String SDK_PASSWORD_OK = "009";

    private final Backend backend;
    private final Map<String, Card> byIdCardNo = new HashMap<>();

    Cards(Backend backend) {
        this.backend = backend;
        for (Map.Entry<String, JsonElement> e : backend.data("cards").entrySet()) {
            JsonObject seed = e.getValue().getAsJsonObject();
            Card card = backend.gson.fromJson(seed, Card.class);
            card.idCardNo = e.getKey();
            card.payPassword = Users.md5(seed.get("plainPayPassword").getAsString());
            byIdCardNo.put(card.idCardNo, card);
        }
        backend.route("rest/getESocialNumber", call -> payCode(call.user()));
        backend.route("rest/social/sbkStatusQuery", call -> status(need(call), "查询成功"));
        backend.route("rest/social/sbkTemporaryLoss", this::reportLost);
        backend.route("rest/social/lockESocialCard", this::lock);
        backend.route("rest/social/payKeyChange", this::changePassword);
        backend.route("rest/social/sbkMobileQuery", this::mobile);
        backend.route("rest/social/sbkMobileChange", this::changeMobile);
        backend.route("rest/social/microPaySettingQuery", this::microPay);
        backend.route("rest/social/microPaySetting", this::setMicroPay);
    }

    /** The user's card, or null when the user has none. */
    public Card card(Users.User user) {
        return user == null || user.idCardNo == null ? null : byIdCardNo.get(user.idCardNo);
    }

    /** Fails unless md5 is the pay password of the user's card. */
    public void checkPayPassword(Users.User user, String md5) {
        Card card = card(user);
        if (card == null) {
            throw new Backend.Fail("您尚未绑定社保卡");
        }
        if (!card.payPassword.equalsIgnoreCase(md5)) {
            throw new Backend.Fail("支付密码错误，请重新输入");
        }
    }

    private Card need(Backend.Call call) {
        Card card = card(call.user());
        if (card == null) {
            throw new Backend.Fail("您尚未绑定社保卡");
        }
        return card;
    }

    /**
     * A new pay code for the card from its number and the time: "66" and 16 digits. A card that
     * cannot pay gets code -1 (e-card locked or disabled), -2 (reported lost) or -3 (cancelled).
     * A user without a card gets no data, which the app reads as "no e-card".
     */
    private Object payCode(Users.User user) {
        Card card = card(user);
        if (card == null) {
            return null;
        }
        card.payCodeTime = System.currentTimeMillis();
        BigInteger hash = new BigInteger(Users.md5(card.socialCardNo + "/" + card.payCodeTime), 16);
        card.payCode = String.format("66%016d", hash.mod(BigInteger.TEN.pow(16)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "2".equals(card.sbkStatus) ? "-2" : "3".equals(card.sbkStatus) ? "-3"
                : "0".equals(card.eSocialCardStatus) ? "0" : "-1");
        answer.put("esocialNumber", card.payCode);
        answer.put("idCardNo", card.idCardNo);
        answer.put("socialCardNo", card.socialCardNo);
        answer.put("bankCardNo", card.bankCardNo);
        answer.put("bankNo", card.bankNo);
        answer.put("cardDate", card.cardDate);
        return answer;
    }

    private static Map<String, Object> status(Card card, String message) {
        Map<String, Object> answer = done(message);
        answer.put("sbkStatus", card.sbkStatus);
        answer.put("eSocialCardStatus", card.eSocialCardStatus);
        answer.put("lock", card.eSocialCardStatus);
        return answer;
    }

    private static Map<String, Object> done(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("codeMessage", message);
        return answer;
    }

    private Object reportLost(Backend.Call call) {
        Card card = need(call);
        if (!"1".equals(card.sbkStatus)) {
            throw new Backend.Fail("社保卡当前状态不能挂失");
        }
        card.sbkStatus = "2";
        return done("社保卡临时挂失成功");
    }

    /** lock "1" locks the e-card, "0" opens it again; one the office disabled stays disabled. */
    private Object lock(Backend.Call call) {
        Card card = need(call);
        String lock = call.str("lock");
        if (!"1".equals(lock) && !"0".equals(lock)) {
            throw new Backend.Fail("参数错误：lock");
        }
        if ("-1".equals(card.eSocialCardStatus)) {
            throw new Backend.Fail("电子社保卡已被社保禁用，请到人工窗口办理");
        }
        card.eSocialCardStatus = lock;
        return status(card, "1".equals(lock) ? "电子社保卡已关闭" : "电子社保卡已开启");
    }

    private Object changePassword(Backend.Call call) {
        Card card = need(call);
        if (!card.payPassword.equalsIgnoreCase(call.str("originalPassword"))) {
            throw new Backend.Fail("原支付密码错误");
        }
        card.payPassword = call.need("eSocialPassword", "请输入新支付密码").toLowerCase();
        return done("支付密码修改成功");
    }

    private Object mobile(Backend.Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("mobile", need(call).mobile);
        return answer;
    }

    /** The new mobile needs the SMS code sent to it ("CHANGE_SOCIAL_MOBILE") and the pay password. */
    private Object changeMobile(Backend.Call call) {
        Users.User user = call.user();
        checkPayPassword(user, call.str("eSocialPassword"));
        String mobile = call.need("mobile", "请输入手机号");
        backend.area(Users.class).checkCode(mobile, "CHANGE_SOCIAL_MOBILE", call.str("validCode"));
        card(user).mobile = mobile;
        return done("预留手机号修改成功");
    }

    private Object microPay(Backend.Call call) {
        Card card = need(call);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("microPayMode", card.microPayMode);
        answer.put("microPayLimit", card.microPayLimit);
        return answer;
    }

    /**
     * Mode "1" with a limit of 50, 200 or 500 yuan, or mode "0". The pay password is the card's
     * MD5 one, or the SDK's "009" when its password page has checked it.
     */
    private Object setMicroPay(Backend.Call call) {
        Users.User user = call.user();
        if (!SDK_PASSWORD_OK.equals(call.str("eSocialPassword"))) {
            checkPayPassword(user, call.str("eSocialPassword"));
        }
        Card card = need(call);
        String mode = call.str("microPayMode");
        String limit = call.str("microPayLimit");
        if ("1".equals(mode) && !limit.matches("50|200|500")) {
            throw new Backend.Fail("免密额度须为50、200或500元");
        } else if (!"1".equals(mode) && !"0".equals(mode)) {
            throw new Backend.Fail("参数错误：microPayMode");
        }
        card.microPayMode = mode;
        card.microPayLimit = "1".equals(mode) ? limit : "";
        return done("1".equals(mode) ? "免密支付已开启，额度" + limit + "元/笔" : "免密支付已关闭");
    }
}
