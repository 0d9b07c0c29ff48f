package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The team and promotion pages. The team of a user: the accounts signed up with the user as inviter (recommendId),
 * nurses (userType "1") and patients ("2"), and their own invitees (the second level). The team earns the user
 * settings.teamRate of every served order that a member placed or served.
 */
class Team {
    private final Store store;

    Team(Store store) {
        this.store = store;
    }

    private List<JsonObject> invited(String userId) {
        return store.all("users", "recommendId", userId);
    }

    private static String type(JsonObject user) {
        return "patient".equals(Json.s(user, "_kind")) ? "2" : "1";
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Served orders of the team, newest first, each with the member it counts for and the level ("1" invited by the user). */
    private List<Object[]> teamOrders(JsonObject user) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject first : invited(Json.s(user, "userId"))) {
            addOrders(rows, first, "1");
            for (JsonObject second : invited(Json.s(first, "userId"))) {
                addOrders(rows, second, "2");
            }
        }
        rows.sort((a, b) -> Json.s((JsonObject) b[0], "scrambleDate").compareTo(Json.s((JsonObject) a[0], "scrambleDate")));
        return rows;
    }

    private void addOrders(List<Object[]> rows, JsonObject member, String level) {
        for (JsonObject order : store.table("orders")) {
            String id = Json.s(member, "userId");
            if ("2".equals(Json.s(order, "orderStatus")) && (Json.s(order, "userId").equals(id) || Json.s(order, "_nurseId").equals(id))) {
                rows.add(new Object[]{order, member, level});
            }
        }
    }

    private double share(JsonObject order) {
        return Json.d(order, "price") * Json.d(store.object("settings"), "teamRate");
    }

    /** Pages of 20; pageNumber 0 or 1 is the first, n the n-th. */
    private static int start(Call call) {
        return Math.max(0, call.i("pageNumber", 0) - 1) * 20;
    }

    public JsonObject getMyTeam(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject member : invited(Json.s(call.user(), "userId"))) {
            JsonArray recommended = new JsonArray();
            for (JsonObject second : invited(Json.s(member, "userId"))) {
                recommended.add(Json.o("userName", Json.s(second, "userRealName"), "userHeadPicUrl", Json.s(second, "userHeadPicUrl"),
                        "userType", type(second)));
            }
            data.add(Json.o("userId", Json.s(member, "userId"), "userName", Json.s(member, "userRealName"),
                    "userHeadPicUrl", Json.s(member, "userHeadPicUrl"), "userType", type(member), "recommendUsers", recommended, "visible", false));
        }
        return Json.o("data", data);
    }

    public JsonObject getMyTeamCashRecord(Call call) {
        JsonArray data = new JsonArray();
        List<Object[]> rows = teamOrders(call.user());
        for (int i = start(call); i < rows.size() && data.size() < 20; i++) {
            JsonObject order = (JsonObject) rows.get(i)[0];
            JsonObject member = (JsonObject) rows.get(i)[1];
            String share = Json.money(share(order));
            data.add(Json.o("orderId", Json.s(order, "orderId"), "goodsName", Json.s(order, "service"), "goodsNums", Json.s(order, "times"),
                    "price", Json.s(order, "price"), "userId", Json.s(member, "userId"), "userName", Json.s(member, "userRealName"),
                    "orderStatus", Orders.STATUS_TEXT.get("2"), "nsplit", share, "ssplit", share, "icon", "",
                    "createTime", Json.s(order, "scrambleDate")));
        }
        return Json.o("data", data);
    }

    public JsonObject getMyTeamIntegralRecord(Call call) {
        JsonArray list = new JsonArray();
        List<Object[]> rows = teamOrders(call.user());
        for (int i = start(call); i < rows.size() && list.size() < 20; i++) {
            JsonObject order = (JsonObject) rows.get(i)[0];
            JsonObject member = (JsonObject) rows.get(i)[1];
            list.add(Json.o("integralValue", Json.money(share(order)), "isRecommend", rows.get(i)[2], "userLevel", rows.get(i)[2],
                    "operateDate", Json.s(order, "scrambleDate"), "typeName", Json.s(order, "service"),
                    "userRealName", Json.s(member, "userRealName"), "userType", type(member)));
        }
        return Json.o("data", Json.o("integralList", list));
    }

    public JsonObject getMyTeamMemberRecord(Call call) {
        List<JsonObject> rows = invited(Json.s(call.user(), "userId"));
        JsonArray data = new JsonArray();
        for (int i = start(call); i < rows.size() && data.size() < 20; i++) {
            data.add(Json.o("userName", Json.s(rows.get(i), "userRealName"), "userHeadPicUrl", Json.s(rows.get(i), "userHeadPicUrl"),
                    "createDate", Json.s(rows.get(i), "createDate")));
        }
        return Json.o("data", data);
    }

    // ---- promotion

    public JsonObject extensionServiceType(Call call) {
        call.user();
        return Json.o("data", Json.page(store.table("extensionServiceTypes"), 0, Integer.MAX_VALUE));
    }

    /** The services one can promote (of the type extensionServiceType when given). */
    public JsonObject extensionServiceInfo(Call call) {
        call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("extensionServices")) {
            if (call.s("extensionServiceType").isEmpty() || Json.s(row, "_type").equals(call.s("extensionServiceType"))) {
                rows.add(row);
            }
        }
        return Json.o("data", Json.page(rows, Math.max(0, call.i("offset", 0)), Math.max(1, call.i("limit", 20))));
    }

    /** The accounts signed up through the user (type "1" nurses, "2" patients, when given). */
    public JsonObject extensionInfo(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : invited(Json.s(call.user(), "userId"))) {
            if (call.s("type").isEmpty() || call.s("type").equals(type(member))) {
                String state = "2".equals(type(member)) || "2".equals(Json.s(member, "userStatus")) ? "成功" : "待认证";
                rows.add(Json.o("ID", Integer.parseInt(Json.s(member, "userId")), "EXTENSION_USER_ID", Integer.parseInt(Json.s(member, "userId")),
                        "CREATE_DATE", Json.s(member, "createDate"), "EXTENSION_MOBILE", masked(Json.s(member, "userMobile")),
                        "REGISTER_USER_MOBILE", masked(Json.s(member, "userMobile")), "USER_TYPE", type(member), "STATUS", state, "STATE", state));
            }
        }
        return Json.o("data", Json.page(rows, Math.max(0, call.i("offset", 0)), Math.max(1, call.i("limit", 20))));
    }

    /** The orders placed or served by the accounts the user brought, with the user's bounty. */
    public JsonObject extensionOrder(Call call) {
        JsonObject user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : invited(Json.s(user, "userId"))) {
            String id = Json.s(member, "userId");
            for (JsonObject order : store.table("orders")) {
                if (Json.s(order, "userId").equals(id) || Json.s(order, "_nurseId").equals(id)) {
                    rows.add(Json.o("ID", Integer.parseInt(Json.s(order, "orderId")), "ORDER_ID", Json.s(order, "orderId"),
                            "SERVICE_NAME", Json.s(order, "service"), "SERVICECODE", Json.s(order, "serviceCode"), "ROLETYPE", Json.s(order, "roleType"),
                            "CREATE_DATE", Json.s(order, "CREATE_TIME"), "USER_MOBILE", masked(Json.s(member, "userMobile")),
                            "EXTENSION_MOBILE", Json.s(user, "userMobile"), "BOUNTY", (int) share(order),
                            "STATE", "2".equals(Json.s(order, "orderStatus")) ? "已完成" : Orders.STATUS_TEXT.getOrDefault(Json.s(order, "orderStatus"), "")));
                }
            }
        }
        return Json.o("data", Json.page(rows, Math.max(0, call.i("offset", 0)), Math.max(1, call.i("limit", 20))));
    }
}
