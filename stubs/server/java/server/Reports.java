/*
 * Serves the care report, order message, chat and online consultation actions by reading and
 * changing the tables of the shared Store, answering with JSON objects and throwing Refusal for
 * error answers. Most actions first call call.user(), and the list actions page their rows with
 * Json.page. All three report forms go through save. When the order's current visit already has a
 * report of the same kind, save removes it and reuses its id. Otherwise it takes a fresh Store id,
 * adding 20000000 for the "new" form, and links the id to a visit of an order whose status is "1".
 * Consultations move from status "0" to "1" when a user takes them in getInquiryGrabOrIgnoreData,
 * and openInquiries hides those a user has ignored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Care reports in their three forms: "old" (a filled copy of reportTemplate, ids below 20000000), "new" (the fixed
 * fields of ReportResultData, ids above 20000000) and "qy" (one report for the patients of a company order); a report
 * of the visit being served becomes its orderStep.reportId. Also the report constants, home-care messages, unread chat
 * counts, the chat patients, listen-in orders and online consultations (records of "inquiries": status "0" open,
 * "1" taken by _doctorId, "2" answered).
 */
class Reports {
    /** The members of a "new" report, in the order of the long form of savePatientNurseReportNew. */
    private static final String[] NEW_FIELDS = {"before_symptom", "current_symptom", "user_signature", "consciousness", "low_tension",
            "high_tension", "service_record", "spirit", "skin", "self_care", "breathe", "transfer_content", "operation_history",
            "nurse_signature", "diagnose", "is_propaganda", "temperature", "pulse", "allergy_history", "medication", "live", "income", "pet"};
    private final Store store;

    Reports(Store store) {
        this.store = store;
    }

    /** Open consultations the user may take. */
    static List<JsonObject> openInquiries(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inquiry : store.table("inquiries")) {
            if ("0".equals(Json.s(inquiry, "status")) && Json.s(inquiry, "_roles").contains(Json.s(user, "userPartId"))
                    && !Json.s(user, "userPartId").isEmpty() && !ignored(inquiry).contains(Json.of(Json.s(user, "userId")))) {
                rows.add(inquiry);
            }
        }
        return rows;
    }

    private static JsonArray ignored(JsonObject inquiry) {
        if (!inquiry.has("_ignoredBy")) {
            inquiry.add("_ignoredBy", new JsonArray());
        }
        return inquiry.getAsJsonArray("_ignoredBy");
    }

    private JsonObject report(String reportId, String kind) {
        JsonObject report = store.find("reports", "reportId", reportId);
        if (report == null || !Json.s(report, "_kind").equals(kind)) {
            throw new Refusal("0001", "护理报告不存在");
        }
        return report;
    }

    /** Stores the report; when the order's current visit already has one, that one is written over. */
    private JsonObject save(Call call, JsonObject order, String kind, JsonObject report) {
        JsonObject user = call.user();
        String current = order == null ? "" : Json.s(Orders.step(order), "reportId");
        JsonObject old = current.isEmpty() ? null : store.find("reports", "reportId", current);
        String id;
        if (old != null && Json.s(old, "_kind").equals(kind)) {
            id = current;
            store.table("reports").remove(old);
        } else {
            long next = Long.parseLong(store.newId());
            id = String.valueOf("new".equals(kind) ? 20000000L + next : next);
        }
        report.addProperty("reportId", id);
        report.addProperty("_kind", kind);
        report.addProperty("_docId", Json.s(user, "userId"));
        report.addProperty("creatDate", Store.now());
        if (!report.has("signName")) {
            report.addProperty("signName", Json.s(user, "userRealName"));
        }
        if (order != null) {
            report.addProperty("_orderId", Json.s(order, "orderId"));
            report.addProperty("_companyId", Json.s(order, "companyId"));
            report.addProperty("serviceCont", Json.s(order, "service"));
            // the order's patient: its record id (patientId) and its user id (userId) both find the report
            report.addProperty("_patientId", Json.s(order, "patientId"));
            report.addProperty("_patientUserId", Json.s(order, "userId"));
            if ("1".equals(Json.s(order, "orderStatus"))) {
                Orders.step(order).addProperty("reportId", id);
            }
        }
        store.table("reports").add(report);
        return Json.o("message", "护理报告已保存", "reportId", id);
    }

    private JsonObject myOrder(Call call) {
        return call.s("orderId").isEmpty() ? null : Orders.mine(call);
    }

    // ---- templates and constants

    public JsonObject GetConstantById(Call call) {
        return store.object("reportConstants").deepCopy();
    }

    public JsonObject getPatientNurseReportData(Call call) {
        return Json.o("data", Json.page(store.table("reportTemplate"), 0, Integer.MAX_VALUE));
    }

    // ---- the three forms

    /** The old form: reportCont is the filled template (JSON). */
    public JsonObject savePatientNurseReport(Call call) {
        String content = call.need("reportCont", "报告内容");
        JsonParser.parseString(content);
        JsonObject report = Json.o("reportCont", content, "signName", call.s("signName"), "_patientId", call.s("patientId"),
                "_archivesId", call.s("archivesId"));
        return save(call, myOrder(call), "old", report);
    }

    public JsonObject getPatientNurseReport(Call call) {
        call.user();
        JsonObject report = report(call.s("reportId"), "old");
        return Json.o("data", Json.o("reportCont", Json.s(report, "reportCont"), "signName", Json.s(report, "signName")));
    }

    /** The new form, either as the detail screen's short report (field report) or as the long form's fields. */
    public JsonObject savePatientNurseReportNew(Call call) {
        JsonObject order = Orders.mine(call);
        JsonObject data = new JsonObject();
        for (String field : NEW_FIELDS) {
            data.addProperty(field, call.s(field));
        }
        if (call.s("report").startsWith("{")) {
            JsonObject shortForm = JsonParser.parseString(call.s("report")).getAsJsonObject();
            String[] pressure = Json.s(shortForm, "blood_pressure").split("/");
            data.addProperty("diagnose", Json.s(shortForm, "diagnose"));
            data.addProperty("temperature", Json.s(shortForm, "temperature"));
            data.addProperty("pulse", Json.s(shortForm, "pulse"));
            data.addProperty("breathe", Json.s(shortForm, "breathe"));
            data.addProperty("high_tension", pressure[0]);
            data.addProperty("low_tension", pressure.length > 1 ? pressure[1] : "");
            data.addProperty("service_record", Json.s(shortForm, "nurse_remark"));
            data.addProperty("nurse_signature", Json.s(shortForm, "nurse_signature"));
            order.add("patientNurseReportNew", shortForm);
        }
        if (Json.s(data, "service_record").isEmpty() && Json.s(data, "diagnose").isEmpty()) {
            throw new Refusal("0001", "请填写护理报告");
        }
        data.addProperty("create_date", Store.now());
        data.addProperty("patient_real_name", Json.s(order, "patientName"));
        data.addProperty("patient_age", Json.s(order, "patientAge"));
        data.addProperty("patient_sex", Json.s(order, "patientSex"));
        JsonObject report = Json.o("data", data, "serverName", call.s("serverName"));
        return save(call, order, "new", report);
    }

    public JsonObject getPatientNurseReportNew(Call call) {
        call.user();
        return Json.o("data", report(call.s("reportId"), "new").get("data").deepCopy());
    }

    /** One report for all the patients of a company order. */
    public JsonObject saveMultiPatientNurseReportQY(Call call) {
        JsonObject order = Orders.mine(call);
        JsonObject report = Json.o("signName", call.s("signName"), "isMultiPatient", "1",
                "data", Json.o("serviceNum", call.need("serviceNum", "服务人数"), "serviceRecord", call.need("serviceRecord", "服务记录"),
                        "nurseSignature", call.need("nurseSignature", "护士签名"), "serviceName", call.s("serviceName")));
        return save(call, order, "qy", report);
    }

    public JsonObject getPatientQYNurseReport(Call call) {
        call.user();
        return Json.o("data", report(call.s("reportId"), "qy").get("data").deepCopy());
    }

    /** The reports of a patient (or of an order), newest first; needReport "1" while the order's visit lacks one. */
    public JsonObject selectPatientNurseReportList(Call call) {
        call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject report : store.table("reports")) {
            if (call.s("patientId").isEmpty() ? Json.s(report, "_orderId").equals(call.s("orderId"))
                    : Json.s(report, "_patientId").equals(call.s("patientId")) || Json.s(report, "_patientUserId").equals(call.s("patientId"))) {
                rows.add(0, Json.o("reportId", Json.s(report, "reportId"), "creatDate", Json.s(report, "creatDate"),
                        "serviceCont", Json.s(report, "serviceCont"), "signName", Json.s(report, "signName"),
                        "companyId", Json.s(report, "_companyId"), "isMultiPatient", "qy".equals(Json.s(report, "_kind")) ? "1" : "0"));
            }
        }
        JsonObject order = store.find("orders", "orderId", call.s("orderId"));
        boolean need = order != null && "1".equals(Json.s(order, "orderStatus")) && Json.s(Orders.step(order), "reportId").isEmpty();
        int size = Math.max(1, call.i("pageSize", 15));
        return Json.o("data", Json.o("needReport", need ? "1" : "0",
                "reportList", Json.page(rows, (Math.max(1, call.i("pageNo", 1)) - 1) * size, size)));
    }

    // ---- messages around an order

    public JsonObject getHomeCareMessage(Call call) {
        call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("homeCareMessages")) {
            if (call.s("orderId").isEmpty() ? Json.s(row, "_patientInfoId").equals(call.s("patientInfoId"))
                    : Json.s(row, "_orderId").equals(call.s("orderId"))) {
                rows.add(0, row);
            }
        }
        int size = Math.max(1, call.i("pageSize", 20));
        return Json.o("data", Json.page(rows, (Math.max(1, call.i("pageNo", 1)) - 1) * size, size));
    }

    public JsonObject saveHomeCareMessage(Call call) {
        JsonObject user = call.user();
        store.table("homeCareMessages").add(Json.o("_orderId", call.s("orderId"), "_patientInfoId", call.s("patientInfoId"),
                "_monitorId", call.s("monitorId"), "_from", Json.s(user, "userId"), "createTime", Store.now(),
                "message", call.need("message", "留言")));
        return Json.o("message", "留言成功");
    }

    /** The unread chat messages of the order sent to the user. */
    public JsonObject selectOrderResource(Call call) {
        JsonObject user = call.user();
        int count = 0;
        for (JsonObject row : store.all("chatMessages", "_orderId", call.s("orderId"))) {
            count += Json.s(row, "_toUserId").equals(Json.s(user, "userId")) && "0".equals(Json.s(row, "_read")) ? 1 : 0;
        }
        return Json.o("data", String.valueOf(count));
    }

    /** The user's chats, one row per patient, newest message first. */
    public JsonObject getPatientList(Call call) {
        JsonObject user = call.user();
        Map<String, JsonObject> chats = new LinkedHashMap<>();
        for (JsonObject row : store.all("chatMessages", "_toUserId", Json.s(user, "userId"))) {
            JsonObject chat = chats.computeIfAbsent(Json.s(row, "_fromUser"), from -> Json.o("FROMUSER", from, "REAL_NAME", Json.s(row, "REAL_NAME"),
                    "USER_HEADPIC_URL", Json.s(row, "USER_HEADPIC_URL"), "TYPE", 0, "UNREADCOUNTER", 0, "status", "0", "MSGCREATETIME_STR", ""));
            if (Json.s(row, "MSGCREATETIME_STR").compareTo(Json.s(chat, "MSGCREATETIME_STR")) >= 0) {
                chat.addProperty("CONTENT", Json.s(row, "CONTENT"));
                chat.addProperty("MSGCREATETIME_STR", Json.s(row, "MSGCREATETIME_STR"));
            }
            if ("0".equals(Json.s(row, "_read"))) {
                chat.addProperty("UNREADCOUNTER", chat.get("UNREADCOUNTER").getAsInt() + 1);
            }
        }
        List<JsonObject> rows = new ArrayList<>(chats.values());
        rows.sort((a, b) -> Json.s(b, "MSGCREATETIME_STR").compareTo(Json.s(a, "MSGCREATETIME_STR")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ROWNO", String.valueOf(i + 1));
        }
        return Json.o("data", Json.page(rows, Math.max(0, call.i("offset", 0)), Math.max(1, call.i("limit", 10))));
    }

    /** Removes the chat with the patient fromUser. */
    public JsonObject deletePatient(Call call) {
        JsonObject user = call.user();
        boolean removed = store.table("chatMessages").removeIf(row -> Json.s(row, "_toUserId").equals(Json.s(user, "userId"))
                && Json.s(row, "_fromUser").equals(call.s("fromUser")));
        if (!removed) {
            throw new Refusal("0001", "会话不存在");
        }
        return Json.o("message", "已删除");
    }

    public JsonObject getNurseListener(Call call) {
        return Json.o("data", Json.page(store.all("listenOrders", "_userId", Json.s(call.user(), "userId")), 0, Integer.MAX_VALUE));
    }

    // ---- online consultations

    /** type "0" taken and waiting for an answer, "1" answered. */
    public JsonObject getInterrogationListData(Call call) {
        JsonObject user = call.user();
        String status = "1".equals(call.s("type")) ? "2" : "1";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inquiry : store.all("inquiries", "_doctorId", Json.s(user, "userId"))) {
            if (Json.s(inquiry, "status").equals(status)) {
                rows.add(Json.o("order_id", Json.s(inquiry, "orderId"), "patient_user_id", Json.s(inquiry, "patientUserId"),
                        "real_name", Json.s(inquiry, "userRealName"), "sex", Json.s(inquiry, "userSex"), "age", Json.s(inquiry, "userAge"),
                        "relation_ship", Json.s(inquiry, "relationship"), "department", Json.s(inquiry, "departmentName"),
                        "disease_desc", Json.s(inquiry, "diseaseDesc"), "create_time", Json.s(inquiry, "createTime"),
                        "status", status, "isNewAnswer", Json.s(inquiry, "isNewAnswer"), "user_head_pic", Json.s(inquiry, "userHeadpicUrl")));
            }
        }
        return Json.o("data", Json.page(rows, Math.max(0, call.i("offset", 0)), Math.max(1, call.i("limit", 10))));
    }

    public JsonObject getOnlineInterrogationDetailData(Call call) {
        JsonObject user = call.user();
        JsonObject inquiry = store.find("inquiries", "orderId", call.s("orderId"));
        if (inquiry == null || !(Json.s(inquiry, "_doctorId").isEmpty() || Json.s(inquiry, "_doctorId").equals(Json.s(user, "userId")))) {
            throw new Refusal("0001", "问诊不存在");
        }
        JsonObject data = Json.open(inquiry);
        data.addProperty("age", Json.s(inquiry, "userAge"));
        data.addProperty("sex", Json.s(inquiry, "userSex"));
        return Json.o("data", data);
    }

    /** status "0" takes the consultation, "1" ignores it. */
    public JsonObject getInquiryGrabOrIgnoreData(Call call) {
        JsonObject user = call.user();
        JsonObject inquiry = store.find("inquiries", "orderId", call.s("orderId"));
        if (inquiry == null) {
            throw new Refusal("0001", "问诊不存在");
        }
        if ("1".equals(call.s("status"))) {
            ignored(inquiry).add(Json.s(user, "userId"));
            return Json.o("message", "已忽略");
        }
        if (!openInquiries(store, user).contains(inquiry)) {
            throw new Refusal("0001", "手慢了，该问诊已被接走");
        }
        inquiry.addProperty("_doctorId", Json.s(user, "userId"));
        inquiry.addProperty("status", "1");
        return Json.o("message", "接诊成功");
    }
}
