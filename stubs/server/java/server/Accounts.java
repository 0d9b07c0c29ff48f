/*
 * Answers the nurse app's account actions against the shared Store of JSON rows: each public
 * method takes a Call, reads its string fields, and returns a JsonObject answer or throws a
 * Refusal with a code and message. The password, re-login, one-key and third-party logins all end
 * in loggedIn, which may set the user's city from the located Baidu code and issues or keeps the
 * token, and withSettings, which adds the seed's appSettings and the call's base URL. A phone that
 * has only a patient account is refused with 0116 by nurse. Registration, binding, password reset
 * and both deletions pass the SMS code to store.checkSms first. getUserInfo and getUserInfoDetail
 * call review, which passes a submitted certification once reviewSeconds have gone by.
 */
package server;

import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/** Login, sign-up, SMS codes, captchas, phone binding, passwords, log out, account deletion, user info, online state. */
class Accounts {
    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    // ---- answers shared by the login actions

    /** The LoginData / ThirdLoginData answer for a user who is now logged in with a new token. */
    JsonObject loggedIn(JsonObject user, String cityCode) {
        return loggedIn(user, cityCode, store.newToken(user));
    }

    /** cityCode: the Baidu code of the city the app located, which becomes the user's city. */
    private JsonObject loggedIn(JsonObject user, String cityCode, String token) {
        String located = cityCode(store, cityCode, "");
        if (!located.isEmpty()) {
            user.addProperty("cityCode", located);
        }
        JsonObject info = Json.open(user);
        info.add("pushTags", Json.of(List.of(Json.s(user, "userPartId"), Json.s(user, "cityCode"))));
        info.addProperty("pushAlias", Json.s(user, "userId"));
        return Json.o("code", "0000", "message", "登录成功", "token", token, "sessionId", store.newId(),
                "appId", Json.s(store.object("settings"), "appId"), "user", info, "userInfoDetail", Json.open(user),
                "isVerifyUserInfo", "0".equals(Json.s(user, "userStatus")) ? "0" : "1");
    }

    /**
     * The app's settings that the login and user-info answers carry (the seed's appSettings, and
     * uploadpichost: the host that relative file URLs are under).
     */
    private JsonObject withSettings(JsonObject answer, Call call) {
        store.object("appSettings").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue().deepCopy()));
        answer.addProperty("uploadpichost", call.base);
        return answer;
    }

    /**
     * The server's code of a city the app names by its Baidu city code ("131") or by its name, with or without 市
     * ("北京", "北京市"); "" when the city is not one of the seed's cities.
     */
    static String cityCode(Store store, String baiduCode, String name) {
        for (JsonObject city : store.table("cities")) {
            if (!baiduCode.isEmpty() && Json.s(city, "baiduCode").equals(baiduCode)
                    || !name.isEmpty() && (Json.s(city, "name").equals(name) || Json.s(city, "name").equals(name + "市"))) {
                return Json.s(city, "code");
            }
        }
        return "";
    }

    /** The nurse account of the phone, or the answer the app expects when there is none. */
    private JsonObject nurse(String phone) {
        JsonObject user = store.user(phone, "nurse");
        if (user == null && store.user(phone, "patient") != null) {
            throw new Refusal(Json.o("code", "0116", "message", "该手机号已注册患者端账号，可更换手机号或注销患者端后再注册",
                    "loginMobile", phone));
        }
        if (user == null) {
            throw new Refusal("0001", "该手机号未注册");
        }
        if ("1".equals(Json.s(user, "userAccountStatus"))) {
            throw new Refusal("0001", "该账号已停用，请联系客服");
        }
        return user;
    }

    private static String phone(Call call) {
        String phone = call.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("0001", "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Call call, String field) {
        String password = call.s(field);
        if (password.length() < 6) {
            throw new Refusal("0001", "密码至少6位");
        }
        return password;
    }

    /** A new nurse account from the seed's template. */
    private JsonObject newUser(String phone, String password) {
        JsonObject user = store.object("newUser").deepCopy();
        String id = store.newId();
        user.addProperty("userId", id);
        user.addProperty("userid", Integer.parseInt(id));
        user.addProperty("userMobile", phone);
        user.addProperty("userName", phone);
        user.addProperty("createDate", Store.now());
        user.addProperty("_kind", "nurse");
        user.addProperty("_password", password);
        user.add("_thirdLogins", new JsonObject());
        store.table("users").add(user);
        return user;
    }

    // ---- login

    public JsonObject getLogin(Call call) {
        JsonObject user = nurse(phone(call));
        if (Json.s(user, "_password").isEmpty() || !Json.s(user, "_password").equals(call.s("password"))) {
            throw new Refusal("0002", "密码错误");
        }
        return withSettings(loggedIn(user, call.s("cityCode")), call);
    }

    /** encryptedToken is the access token, AES/ECB with one of the app's 16-character keys, in Base64. */
    public JsonObject getReLogin(Call call) {
        String token = call.s("token");
        for (String key : System.getProperty("cp365.server.aesKeys", "YOUR_AES_KEY_16B,REPLACE_ME_KEY16").split(",")) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                token = new String(cipher.doFinal(Base64.getMimeDecoder().decode(call.s("encryptedToken"))), StandardCharsets.UTF_8);
                break;
            } catch (Exception wrongKey) {
                // try the next key
            }
        }
        JsonObject user = store.userOfToken(token);
        if (user == null) {
            throw new Refusal("0100", "登录已失效，请重新登录");
        }
        return withSettings(loggedIn(user, call.s("cityCode"), token), call); // the app keeps the token it has
    }

    /** One-key login: the carrier's token stands for a phone number (the seed's oneKeyTokens). */
    public JsonObject mobileQuery(Call call) {
        String phone = Json.s(store.object("oneKeyTokens"), call.s("loginToken"));
        if (phone.isEmpty()) {
            throw new Refusal("0001", "一键登录失败，请使用其他方式登录");
        }
        return withSettings(loggedIn(nurse(phone), ""), call);
    }

    public JsonObject getThirdLogin(Call call) {
        String source = call.need("loginSource", "登录方式");
        String id = call.need("thirdLoginId", "第三方账号");
        for (JsonObject user : store.table("users")) {
            if (user.has("_thirdLogins") && id.equals(Json.s(user.getAsJsonObject("_thirdLogins"), source))) {
                JsonObject answer = loggedIn(nurse(Json.s(user, "userMobile")), call.s("cityCode"));
                answer.addProperty("thirdLoginSource", source);
                answer.addProperty("thirdLoginId", id);
                return withSettings(answer, call);
            }
        }
        throw new Refusal(Json.o("code", "0205", "message", "该账号未绑定手机号", "thirdLoginSource", source, "thirdLoginId", id));
    }

    // ---- codes

    public JsonObject getAuthCodeSend(Call call) {
        String phone = phone(call);
        String type = call.s("type");
        if ("0".equals(type)) {
            if (store.user(phone, "nurse") != null) {
                throw new Refusal("0001", "该手机号已注册，请直接登录");
            }
            if (store.user(phone, "patient") != null) {
                nurse(phone); // answers 0116
            }
        } else if ("1".equals(type)) {
            nurse(phone);
        } else if ("6".equals(type) && store.user(phone, "patient") == null
                && !phone.equals(Json.s(store.userOfToken(call.s("token")), "userMobile"))) {
            // type 6: deleting the phone's patient-app account, or the logged-in user's own account
            throw new Refusal("0001", "该手机号没有患者端账号");
        }
        return Json.o("message", "验证码已发送", "codeid", store.sendSms(phone, type));
    }

    public JsonObject getVerifyCodeConfirm(Call call) {
        store.checkSms(phone(call), call.s("verifyCodeId"), call.s("reference"), false);
        return Json.o("message", "验证成功", "codeid", call.s("verifyCodeId"));
    }

    /**
     * getVerify(): a new captcha; getVerify(phone, loginSource): whether the phone may be bound, with a captcha
     * ("0102" when the phone has no account yet: binding makes one, whose password is set next).
     */
    public JsonObject getVerify(Call call) {
        if (call.fields.containsKey("phone")) {
            JsonObject user = store.user(phone(call), "nurse");
            if (user != null && !Json.s(user.getAsJsonObject("_thirdLogins"), call.s("loginSource")).isEmpty()) {
                throw new Refusal("0001", "该手机号已绑定其他账号");
            }
            if (user == null) {
                throw new Refusal("0102", "该手机号尚未注册，绑定后请设置登录密码");
            }
        }
        String key = store.newCaptcha();
        String url = URLEncoder.encode(call.base + "/captcha/" + key + ".png", StandardCharsets.UTF_8);
        return Json.o("data", Json.o("key", key, "imgUrl", url));
    }

    public JsonObject checkVerify(Call call) {
        boolean right = store.checkCaptcha(call.s("verifyKey"), call.s("verifyResult"));
        return Json.o("message", right ? "验证成功" : "验证码错误", "data", right);
    }

    // ---- accounts

    public JsonObject doRegister(Call call) {
        String phone = phone(call);
        String password = password(call, "password");
        if (store.user(phone, "nurse") != null) {
            throw new Refusal("0001", "该手机号已注册，请直接登录");
        }
        if (store.user(phone, "patient") != null) {
            nurse(phone);
        }
        store.checkSms(phone, call.s("verifyCodeId"), call.s("authCode"), true);
        JsonObject user = newUser(phone, password);
        JsonObject inviter = store.user(call.s("reference"), "nurse");
        if (inviter != null) {
            user.addProperty("recommendId", Json.s(inviter, "userId"));
        }
        JsonObject answer = loggedIn(user, "");
        answer.addProperty("message", "注册成功");
        return withSettings(answer, call);
    }

    /**
     * Binds a third-party login to the phone's account (made when the phone has none; then the SMS code stays
     * valid for setting the new account's password with getFindPassword).
     */
    public JsonObject doBoundPhone(Call call) {
        String phone = phone(call);
        String source = call.need("loginSource", "登录方式");
        String id = call.need("thirdLoginId", "第三方账号");
        JsonObject user = store.user(phone, "nurse");
        store.checkSms(phone, call.s("verifyCodeId"), call.s("authCode"), user != null);
        if (user == null) {
            if (store.user(phone, "patient") != null) {
                nurse(phone);
            }
            user = newUser(phone, call.s("password"));
        }
        JsonObject logins = user.getAsJsonObject("_thirdLogins");
        if (!Json.s(logins, source).isEmpty() && !Json.s(logins, source).equals(id)) {
            throw new Refusal("0001", "该手机号已绑定其他账号");
        }
        logins.addProperty(source, id);
        return Json.o("message", "绑定成功");
    }

    public JsonObject getFindPassword(Call call) {
        String phone = phone(call);
        JsonObject user = nurse(phone);
        String password = password(call, "password");
        store.checkSms(phone, call.s("verifyCodeId"), call.s("authCode"), true);
        user.addProperty("_password", password);
        return Json.o("message", "密码已重置");
    }

    public JsonObject getResetPwd(Call call) {
        JsonObject user = call.user();
        if (!Json.s(user, "_password").equals(call.s("oldPassword"))) {
            throw new Refusal("0002", "原密码错误");
        }
        if (call.s("newPassword").length() < 6 || call.s("newPassword").equals(call.s("oldPassword"))) {
            throw new Refusal("0003", "新密码至少6位且不能与原密码相同");
        }
        user.addProperty("_password", call.s("newPassword"));
        return Json.o("message", "密码已修改");
    }

    public JsonObject doLoginOut(Call call) {
        JsonObject user = call.user();
        user.addProperty("onlineStatus", "0");
        store.dropToken(call.s("token"));
        return Json.o("message", "已退出登录");
    }

    /** Deletes the phone's patient-app account, so the phone can sign up here. */
    public JsonObject accountCancel(Call call) {
        String phone = phone(call);
        JsonObject patient = store.user(phone, "patient");
        if (patient == null) {
            throw new Refusal("0001", "该手机号没有患者端账号");
        }
        store.checkSms(phone, call.s("verifyId"), call.s("authCode"), true);
        if (!Json.s(patient, "_cannotCancel").isEmpty()) {
            throw new Refusal("0003", Json.s(patient, "_cannotCancel"));
        }
        store.table("users").remove(patient);
        return Json.o("message", "患者端账号已注销");
    }

    /** Deletes the logged-in nurse's own account. */
    public JsonObject cancellationAccount(Call call) {
        JsonObject user = call.user();
        String phone = phone(call);
        if (!phone.equals(Json.s(user, "userMobile"))) {
            throw new Refusal("0001", "请输入本账号的手机号");
        }
        store.checkSms(phone, call.s("verifyCodeId"), call.s("reference"), true);
        if (Json.d(user, "userValidFee") > 0 || Json.d(user, "freezeFee") > 0) {
            throw new Refusal("0001", "账户还有余额，请先提现后再注销");
        }
        String id = Json.s(user, "userId");
        store.table("users").remove(user);
        store.table("bankCards").removeIf(card -> Json.s(card, "USER_ID").equals(id));
        store.dropTokensOf(id);
        return Json.o("message", "账号已注销");
    }

    // ---- user info

    /** Applies the review of a submitted certification once its time has come (settings: reviewSeconds). */
    void review(JsonObject user) {
        if ("1".equals(Json.s(user, "userStatus")) && !Json.s(user, "_submittedAt").isEmpty()
                && Store.millis(Json.s(user, "_submittedAt")) + Store.seconds("reviewSeconds", 60) * 1000 <= System.currentTimeMillis()) {
            user.addProperty("userStatus", "2");
            user.addProperty("userFlagAuthen", "1");
            user.addProperty("flagAuthen", "1");
            user.addProperty("checkPassFlag", "0");
            user.addProperty("verifyPassTimes", String.valueOf((int) Json.d(user, "verifyPassTimes") + 1));
            user.addProperty("userStatusRemark", "审核通过");
            Messages.add(store, Json.s(user, "userId"), "1", "认证审核通过", "恭喜您，您的资料已审核通过，可以开始接单了。", "");
        }
    }

    public JsonObject getUserInfo(Call call) {
        JsonObject user = call.user();
        review(user);
        JsonObject answer = Json.open(user);
        String id = Json.s(user, "userId");
        answer.addProperty("isCheckIn", Content.signedToday(store, id) ? "1" : "0");
        answer.addProperty("recommedCount", String.valueOf(store.all("users", "recommendId", id).size()));
        double bonus = 0;
        for (JsonObject row : store.all("bonuses", "_userId", id)) {
            bonus += Json.d(row, "bonusFee");
        }
        answer.addProperty("myBonus", Json.money(bonus));
        answer.addProperty("appId", Json.s(store.object("settings"), "appId"));
        answer.add("user", Json.open(user));
        answer.add("userInfoDetail", Json.open(user));
        return withSettings(answer, call);
    }

    public JsonObject getUserInfoDetail(Call call) {
        JsonObject user = call.user();
        review(user);
        return Json.o("data", Json.open(user));
    }

    // ---- online

    public JsonObject setOnlineStatus(Call call) {
        JsonObject user = call.user();
        if (!"2".equals(Json.s(user, "userStatus"))) {
            throw new Refusal("0001", "资料审核通过后才能上线接单");
        }
        user.addProperty("onlineStatus", "1");
        user.addProperty("_deviceId", call.s("deviceId"));
        user.addProperty("longitude", call.s("longitude"));
        user.addProperty("latitude", call.s("latitude"));
        return Json.o("message", "已上线");
    }

    public JsonObject setOfflineStatus(Call call) {
        call.user().addProperty("onlineStatus", "0");
        return Json.o("message", "已下线");
    }

    /** The position and the city the app located (its Baidu code and name) become the user's, as the server's city code. */
    public JsonObject keepOnline(Call call) {
        JsonObject user = call.user();
        for (String field : new String[]{"longitude", "latitude"}) {
            if (!call.s(field).isEmpty()) {
                user.addProperty(field, call.s(field));
            }
        }
        String cityCode = cityCode(store, call.s("cityCode"), call.s("city"));
        if (!cityCode.isEmpty()) {
            user.addProperty("cityCode", cityCode);
        }
        user.addProperty("_lastSeen", Store.now());
        return Json.o("onlineStatus", Json.s(user, "onlineStatus"));
    }
}
