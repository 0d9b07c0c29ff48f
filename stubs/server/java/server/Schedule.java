package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Working hours (arrangeWork rows: _userId, date yyyyMMdd, the chosen hours of settings.workHours), the nurse's usual
 * places (nurseAddresses), sharing the position (openPosition), the emergency contact and the sample centres.
 */
class Schedule {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** The schedule shows five weeks from the Monday of this one. */
    private static final int WEEKS = 5;
    private final Store store;

    Schedule(Store store) {
        this.store = store;
    }

    private JsonArray places(JsonObject user) {
        return Json.page(store.all("nurseAddresses", "_userId", Json.s(user, "userId")), 0, Integer.MAX_VALUE);
    }

    private JsonObject day(JsonObject user, String date) {
        for (JsonObject row : store.all("arrangeWork", "_userId", Json.s(user, "userId"))) {
            if (Json.s(row, "date").equals(date)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject getArrangeWork(Call call) {
        JsonObject user = call.user();
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        JsonArray hours = store.object("settings").getAsJsonArray("workHours");
        JsonArray days = new JsonArray();
        JsonObject weeks = new JsonObject();
        for (int i = 0; i < WEEKS * 7; i++) {
            LocalDate date = monday.plusDays(i);
            JsonObject saved = day(user, date.format(DAY));
            JsonArray slots = new JsonArray();
            for (JsonElement hour : hours) {
                boolean chosen = saved != null && saved.getAsJsonArray("hours").contains(hour);
                slots.add(Json.o("hours", hour, "arrangeenable", date.isBefore(today) ? "0" : "1", "arrangechoose", chosen ? "1" : "0"));
            }
            days.add(Json.o("time", date.format(DAY), "timelist", slots));
            if (i % 7 == 0) {
                weeks.addProperty("week" + (i / 7 + 1), date.format(DAY) + "-" + date.plusDays(6).format(DAY));
            }
        }
        JsonArray places = places(user);
        return Json.o("is_add", places.isEmpty() ? "0" : "1", "sysdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss")),
                "place_info", places, "week_start_end_time", weeks, "arrange_work_info", Json.o("week_data", days));
    }

    /** infoJson: the schedule as getArrangeWork answered it, with arrangechoose set; past days stay as they were. */
    public JsonObject saveArrangeWork(Call call) {
        JsonObject user = call.user();
        if (places(user).isEmpty()) {
            throw new Refusal("0001", "请先添加常在地点");
        }
        JsonArray days;
        try {
            days = JsonParser.parseString(call.need("infoJson", "排班")).getAsJsonObject().getAsJsonArray("week_data");
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            throw new Refusal("0001", "排班数据有误");
        }
        if (days == null) {
            throw new Refusal("0001", "排班数据有误");
        }
        String today = LocalDate.now().format(DAY);
        JsonArray hours = store.object("settings").getAsJsonArray("workHours");
        for (JsonElement element : days) {
            JsonObject day = element.getAsJsonObject();
            String date = Json.s(day, "time");
            if (!date.matches("\\d{8}") || date.compareTo(today) < 0) {
                continue;
            }
            JsonArray chosen = new JsonArray();
            for (JsonElement slot : day.getAsJsonArray("timelist")) {
                JsonObject s = slot.getAsJsonObject();
                if ("1".equals(Json.s(s, "arrangechoose")) && hours.contains(s.get("hours"))) {
                    chosen.add(s.get("hours"));
                }
            }
            JsonObject saved = day(user, date);
            if (saved == null) {
                store.table("arrangeWork").add(Json.o("_userId", Json.s(user, "userId"), "date", date, "hours", chosen));
            } else {
                saved.add("hours", chosen);
            }
        }
        return Json.o("message", "排班已保存");
    }

    public JsonObject getNurseAddress(Call call) {
        JsonArray places = places(call.user());
        return Json.o("is_add", places.isEmpty() ? "0" : "1", "place_info", places);
    }

    /** placeInfo: the user's whole list of places (address, doorplate, latitude, longitude, citycode); each needs an address. */
    public JsonObject saveNurseAddress(Call call) {
        String userId = Json.s(call.user(), "userId");
        List<JsonObject> places = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(call.need("placeInfo", "常在地点")).getAsJsonArray()) {
                JsonObject place = element.getAsJsonObject();
                if (Json.s(place, "address").isEmpty()) {
                    throw new Refusal("0001", "请选择地点");
                }
                JsonObject row = Json.o("_userId", userId);
                for (String field : new String[]{"address", "doorplate", "latitude", "longitude", "citycode"}) {
                    row.addProperty(field, Json.s(place, field));
                }
                places.add(row);
            }
        } catch (JsonParseException | IllegalStateException e) {
            throw new Refusal("0001", "常在地点数据有误");
        }
        store.table("nurseAddresses").removeIf(row -> Json.s(row, "_userId").equals(userId));
        store.table("nurseAddresses").addAll(places);
        return Json.o("message", "常在地点已保存");
    }

    /** "1" when the user has working hours from today on. */
    public JsonObject isHaveArrangeWork(Call call) {
        JsonObject user = call.user();
        String today = LocalDate.now().format(DAY);
        boolean any = false;
        for (JsonObject row : store.all("arrangeWork", "_userId", Json.s(user, "userId"))) {
            any |= Json.s(row, "date").compareTo(today) >= 0 && !row.getAsJsonArray("hours").isEmpty();
        }
        return Json.o("is_have_arrange_work", any ? "1" : "0");
    }

    /** flag "1": the user shares the position (orders near it are offered); "0": not. */
    public JsonObject openPosition(Call call) {
        JsonObject user = call.user();
        String flag = call.s("flag");
        if (!flag.equals("0") && !flag.equals("1")) {
            throw new Refusal("0001", "参数错误");
        }
        user.addProperty("openPositionStatus", flag);
        return Json.o("message", flag.equals("1") ? "已开启" : "已关闭");
    }

    public JsonObject updateEmergencyContacts(Call call) {
        JsonObject user = call.user();
        String name = call.need("contactName", "紧急联系人");
        if (!call.s("phone").matches("1\\d{10}")) {
            throw new Refusal("0001", "请输入正确的手机号");
        }
        user.addProperty("emergencycontact", name);
        user.addProperty("emergencymobile", call.s("phone"));
        return Json.o("message", "保存成功");
    }

    /** The sample centres of the city. */
    public JsonObject getJinYuPointList(Call call) {
        call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("jinYuPoints")) {
            if (call.s("cityCode").isEmpty() || Json.s(row, "_cityCode").equals(call.s("cityCode"))) {
                rows.add(row);
            }
        }
        return Json.o("data", Json.page(rows, 0, Integer.MAX_VALUE));
    }
}
