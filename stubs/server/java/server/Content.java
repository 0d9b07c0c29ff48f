package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

/** Settings and feedback, update check, app elements, ads, banners, news, knowledge, sign-in points, coins, love points, bonuses. */
class Content {
    private final Store store;

    Content(Store store) {
        this.store = store;
    }

    static boolean signedToday(Store store, String userId) {
        String today = LocalDate.now().toString();
        for (JsonObject row : store.all("signIns", "_userId", userId)) {
            if (Json.s(row, "date").equals(today)) {
                return true;
            }
        }
        return false;
    }

    /** Adds to (or takes from) the user's coins and writes the coin record (unsigned; operateType "1" in, "2" out). */
    static void addCoins(Store store, JsonObject user, int coins, String operateType, String typeName) {
        int balance = (int) Json.d(user, "virtualIntegral") + coins;
        user.addProperty("virtualIntegral", String.valueOf(balance));
        user.addProperty("virtualChangeIntegral", String.valueOf(balance));
        store.table("integralLog").add(0, Json.o("_userId", Json.s(user, "userId"), "integralValue", String.valueOf(Math.abs(coins)),
                "operateDate", Store.now(), "operateType", operateType, "typeName", typeName));
    }

    public JsonObject getFeedBack(Call call) {
        JsonObject user = call.user();
        String content = call.need("content", "反馈内容");
        store.table("feedback").add(Json.o("_userId", Json.s(user, "userId"), "content", content, "mobile", call.s("mobile"),
                "versionName", call.s("versionName"), "model", call.s("model"), "release", call.s("release"), "date", Store.now()));
        return Json.o("message", "感谢您的反馈", "allCount", String.valueOf(store.all("feedback", "_userId", Json.s(user, "userId")).size()));
    }

    /** The personal page fields (skills, education, research, pictures, introduction). */
    public JsonObject getUpdateUserInfo(Call call) {
        JsonObject user = call.user();
        String[][] fields = {{"skilledSymptom", "skilledSymptom"}, {"educationalBackground", "educationalBackground"},
                {"academicResearch", "academicResearch"}, {"imgID1", "certificatePhoto4"}, {"imgID2", "certificatePhoto5"},
                {"imgID3", "certificatePhoto6"}, {"introduction", "introduction"}};
        for (String[] field : fields) {
            if (call.fields.containsKey(field[0])) {
                user.addProperty(field[1], call.s(field[0]));
            }
        }
        return Json.o("message", "保存成功", "allCount", "0");
    }

    /** Compares the app's version with the latest one of the seed. */
    public JsonObject getUpdate(Call call) {
        JsonObject latest = store.object("update");
        boolean newer = compare(Json.s(latest, "version"), call.s("versionName")) > 0;
        JsonObject answer = Json.open(latest);
        answer.addProperty("isUpdate", newer ? "1" : "0");
        return answer;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The images and colours of the asked element ids (key_<id>_image1, ...). */
    public JsonObject getAppElements(Call call) {
        JsonObject data = new JsonObject();
        for (String id : call.s("ids").split(",")) {
            store.object("appElements").entrySet().stream().filter(e -> e.getKey().startsWith("key_" + id.trim() + "_"))
                    .forEach(e -> data.add(e.getKey(), e.getValue()));
        }
        return Json.o("data", data);
    }

    public JsonObject getADSInterstitial(Call call) {
        return Json.o("data", Json.s(store.object("interstitials"), call.s("position")));
    }

    public JsonObject getHomeAdvertisement(Call call) {
        return Json.o("data", shown(store.table("homeAds"), "state", null, null));
    }

    public JsonObject getBanners(Call call) {
        JsonObject answer = Json.o("data", shown(store.table("banners"), "STATE", "_position", call.s("position")));
        answer.addProperty("updateTime", Store.now());
        return answer;
    }

    public JsonObject getNewsRolling(Call call) {
        return Json.o("data", shown(store.table("news"), null, "TYPE", call.s("userType")));
    }

    public JsonObject getyidianNews(Call call) {
        return Json.o("data", shown(store.table("yidianNews"), null, null, null));
    }

    public JsonObject getKnowleageInfo(Call call) {
        return Json.o("data", Json.o("knowleageList", shown(store.table("knowledge"), null, null, null)));
    }

    /** The rows whose state member is "1" (when given) and whose key member equals the value (when given). */
    private static JsonArray shown(List<JsonObject> rows, String state, String key, String value) {
        JsonArray shown = new JsonArray();
        for (JsonObject row : rows) {
            if ((state == null || "1".equals(Json.s(row, state))) && (key == null || value.isEmpty() || Json.s(row, key).equals(value))) {
                shown.add(Json.open(row));
            }
        }
        return shown;
    }

    /** /nurseUpload.action (every upload call): stores the part "myfile" and answers its URL, served under /files/. */
    public JsonObject nurseUpload(Call call) throws IOException {
        call.user();
        byte[] file = call.files.get("myfile");
        if (file == null || file.length == 0) {
            throw new Refusal("0001", "请选择文件");
        }
        String name = String.valueOf(call.fileNames.get("myfile"));
        String stored = store.newId() + (name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.\\w]", "") : "");
        Files.write(call.uploads.resolve(stored), file);
        return Json.o("message", "上传成功", "url", call.base + "/files/" + stored);
    }

    // ---- sign-in, coins, love points, bonuses

    /** Daily sign-in: the streak grows on consecutive days, and so do the coins (up to 7 days' worth). */
    public JsonObject ucCheckIn(Call call) {
        JsonObject user = call.user();
        String id = Json.s(user, "userId");
        if (signedToday(store, id)) {
            throw new Refusal("0001", "今天已经签到过了");
        }
        int streak = 1;
        for (JsonObject row : store.all("signIns", "_userId", id)) {
            if (Json.s(row, "date").equals(LocalDate.now().minusDays(1).toString())) {
                streak = (int) Json.d(row, "streak") + 1;
            }
        }
        int points = (int) Json.d(store.object("settings"), "signInPoints") * Math.min(streak, 7);
        store.table("signIns").add(Json.o("_userId", id, "date", LocalDate.now().toString(), "streak", streak));
        addCoins(store, user, points, "1", "签到");
        return Json.o("message", "签到成功", "data", Json.o("angles", String.valueOf(streak), "point", String.valueOf(points)));
    }

    public JsonObject getMyIntegralRecord(Call call) {
        JsonObject user = call.user();
        int page = Math.max(1, call.i("pageNum", 1));
        return Json.o("data", Json.o("integralList", Json.page(store.all("integralLog", "_userId", Json.s(user, "userId")), (page - 1) * 10, 10),
                "virtualChangeIntegral", Json.s(user, "virtualChangeIntegral")));
    }

    /** Coins to money: settings.coinsPerYuan coins make one yuan of balance; at least settings.minCoinsExchange coins. */
    public JsonObject exchangeIntegral(Call call) {
        JsonObject user = call.user();
        int coins = call.i("coinsNum", 0);
        int rate = (int) Json.d(store.object("settings"), "coinsPerYuan");
        int minimum = (int) Json.d(store.object("settings"), "minCoinsExchange");
        if (coins <= 0 || coins < minimum) {
            throw new Refusal("0001", "积分余额" + minimum + "以上可以提现");
        }
        if (coins > Json.d(user, "virtualChangeIntegral")) {
            throw new Refusal("0001", "可兑换金币不足");
        }
        addCoins(store, user, -coins, "2", "兑换现金");
        Money.income(store, user, coins / (double) rate, "3", "金币兑换");
        return Json.o("message", "兑换成功");
    }

    public JsonObject getLoveListInfo(Call call) {
        JsonObject user = call.user();
        String month = LocalDate.now().toString().substring(0, 7);
        double all = 0, in = 0, out = 0;
        for (JsonObject row : store.all("loveLog", "_userId", Json.s(user, "userId"))) {
            double value = Json.d(row, "value");
            all += value;
            if (Json.s(row, "date").startsWith(month)) {
                if (value > 0) {
                    in += value;
                } else {
                    out -= value;
                }
            }
        }
        return Json.o("allJF", String.valueOf((int) all), "monthInJF", String.valueOf((int) in), "monthOutJF", String.valueOf((int) out));
    }

    public JsonObject getMyBonusList(Call call) {
        JsonObject user = call.user();
        int size = Math.max(1, call.i("pageSize", 20));
        int page = Math.max(1, call.i("pageNo", 1));
        return Json.o("data", Json.page(store.all("bonuses", "_userId", Json.s(user, "userId")), (page - 1) * size, size));
    }
}
