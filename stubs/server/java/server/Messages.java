package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's messages: notices (MessageData rows) and private messages (records with "_group", listed grouped by
 * conversation); STATUS "0" unread, "1" read.
 */
class Messages {
    private final Store store;

    Messages(Store store) {
        this.store = store;
    }

    /**
     * Sends a notice to the user; one about an order routes to it as the message list reads a route: jumpId "1"
     * (the order's detail) and OTHER_MSG {"orderType": "1", "orderId": …, "msg_type": type}.
     */
    static void add(Store store, String userId, String type, String title, String content, String orderId) {
        String id = store.newId();
        String jumpId = orderId.isEmpty() ? "" : "1";
        String other = orderId.isEmpty() ? "" : Json.o("orderType", "1", "orderId", orderId, "msg_type", type).toString();
        store.table("messages").add(0, Json.o("msg_id", id, "_userId", userId, "TITLE", title, "CONTENT", content,
                "SYSTEMCONTENT", content, "CREATE_DATE_STR", Store.now(), "MSG_TYPE", type, "JUMPID", jumpId, "jumpId", jumpId,
                "STATUS", "0", "ORDERBY", id, "OTHER_MSG", other, "SYSTEMPICURL", ""));
    }

    private List<JsonObject> of(JsonObject user, boolean privateOnes) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.all("messages", "_userId", Json.s(user, "userId"))) {
            if (row.has("_group") == privateOnes) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject mine(JsonObject user, String msgId) {
        JsonObject row = store.find("messages", "msg_id", msgId);
        if (row == null || !Json.s(row, "_userId").equals(Json.s(user, "userId"))) {
            throw new Refusal("0001", "消息不存在");
        }
        return row;
    }

    private JsonObject unread(JsonObject user, String message) {
        int count = 0;
        for (JsonObject row : store.all("messages", "_userId", Json.s(user, "userId"))) {
            if ("0".equals(Json.s(row, "STATUS"))) {
                count++;
            }
        }
        return Json.o("message", message, "allCount", String.valueOf(count));
    }

    /**
     * getMessageNoticeList(userId, offset, pageSize, status): notices from the 1-based index offset;
     * getMessageNoticeList(userId, pageNum): the private messages grouped by conversation, ten a page.
     */
    public JsonObject getMessageNoticeList(Call call) {
        JsonObject user = call.user();
        if (call.fields.containsKey("pageSize")) {
            int size = Math.max(1, call.i("pageSize", 10));
            return Json.o("data", Json.page(of(user, false), Math.max(1, call.i("offset", 1)) - 1, size));
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject row : of(user, true)) {
            JsonObject group = groups.computeIfAbsent(Json.s(row, "_group"), name -> Json.o("CONTENT", "",
                    "isBoughtFlag", Json.s(row, "_bought"), "STATUS", "1", "msgList", new JsonArray(), "_last", ""));
            group.getAsJsonArray("msgList").add(Json.o("msg_id", Json.s(row, "msg_id"), "STATUS", Json.s(row, "STATUS"),
                    "OTHER_MSG", Json.s(row, "OTHER_MSG")));
            if (Json.s(row, "CREATE_DATE_STR").compareTo(Json.s(group, "_last")) >= 0) {
                // the conversation's last message
                group.addProperty("CONTENT", Json.s(row, "CONTENT"));
                group.addProperty("_last", Json.s(row, "CREATE_DATE_STR"));
            }
            if ("0".equals(Json.s(row, "STATUS"))) {
                group.addProperty("STATUS", "0");
            }
        }
        return Json.o("data", Json.page(groups.values(), (Math.max(1, call.i("pageNum", 1)) - 1) * 10, 10));
    }

    public JsonObject getNOReadmessageNum(Call call) {
        return unread(call.user(), "成功");
    }

    /** getUpdateMessage(msgId) and getUpdateMessage(userId, msgId): marks the message read. */
    public JsonObject getUpdateMessage(Call call) {
        JsonObject user = call.user();
        mine(user, call.s("msgId")).addProperty("STATUS", "1");
        return unread(user, "已读");
    }

    public JsonObject getUpdateMessageForNotify(Call call) {
        return getUpdateMessage(call);
    }

    public JsonObject getDelMessageItem(Call call) {
        JsonObject user = call.user();
        store.table("messages").remove(mine(user, call.s("msgId")));
        return Json.o("message", "已删除");
    }

    public JsonObject updateAllMessage(Call call) {
        JsonObject user = call.user();
        for (JsonObject row : of(user, false)) {
            row.addProperty("STATUS", "1");
        }
        return unread(user, "全部已读");
    }

    public JsonObject updatePrivateMessageStatus(Call call) {
        JsonObject user = call.user();
        for (JsonElement id : call.list("msgIds")) {
            mine(user, id.getAsString()).addProperty("STATUS", "1");
        }
        return unread(user, "已读");
    }
}
