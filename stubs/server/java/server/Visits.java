package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The steps of serving a taken order. A home visit: goToDoor (isGo "0" → "1"), arriveToDoor (orderStep.arriveDate),
 * the consent (orderStep.zqtysUrl) and the care report (orderStep.reportId), the patient's confirmation
 * (orderStep.user_signature), then affirmDoor / doorForCompany finish the visit: it joins _visits, and the order is
 * served (orderStatus "2") after its last visit or waits for the next one (goSize + 1, steps cleared).
 * Samples (blood draw, exam, genetic): goToDoor, getDoor (sampled → served), physicalTestHandle (handed to a centre),
 * saveReport (the result, read by getReport). Escorts: checkUpdateAccompanyTime starts and ends the service.
 */
class Visits {
    private final Store store;

    Visits(Store store) {
        this.store = store;
    }

    /** Ends one visit; the order is served after its last one. */
    private void finishVisit(JsonObject order) {
        JsonArray visits = order.getAsJsonArray("_visits");
        visits.add(Json.o("ID", visits.size() + 1, "ORDERID", Integer.parseInt(Json.s(order, "orderId")), "OPERATETIME", Store.now()));
        order.addProperty("isGo", "0");
        order.addProperty("_nextGoTime", "");
        if (visits.size() >= Math.max(1, (int) Json.d(order, "times"))) {
            order.addProperty("orderStatus", "2");
            JsonObject nurse = store.userById(Json.s(order, "_nurseId"));
            Money.income(store, nurse, Orders.income(store, order), "1", Json.s(order, "service") + "服务收入");
            nurse.addProperty("countOrder", String.valueOf((int) Json.d(nurse, "countOrder") + 1));
        } else {
            order.addProperty("goSize", String.valueOf(visits.size() + 1));
            JsonObject step = Orders.step(order);
            for (String member : new String[]{"arriveDate", "zqtysUrl", "user_signature", "reportId"}) {
                step.addProperty(member, "");
            }
        }
    }

    public JsonObject goToDoor(Call call) {
        JsonObject order = Orders.serving(call);
        if (!"0".equals(Json.s(order, "isGo"))) {
            throw new Refusal("0001", "您已出发");
        }
        order.addProperty("isGo", "1");
        order.addProperty("_nextGoTime", "");
        return Json.o("message", "已出发，请注意安全");
    }

    public JsonObject arriveToDoor(Call call) {
        JsonObject order = Orders.serving(call);
        if (!"1".equals(Json.s(order, "isGo"))) {
            throw new Refusal("0001", "请先出发上门");
        }
        Orders.step(order).addProperty("arriveDate", Store.now());
        return Json.o("message", "已到达服务地点");
    }

    /** Finishes the visit of a one-patient order: the report and the patient's confirmation must be there. */
    public JsonObject affirmDoor(Call call) {
        JsonObject order = Orders.serving(call);
        JsonObject step = Orders.step(order);
        if (Json.s(step, "arriveDate").isEmpty()) {
            throw new Refusal("0001", "请先到达服务地点");
        }
        if (Json.s(step, "reportId").isEmpty()) {
            throw new Refusal("0001", "请先填写护理报告");
        }
        if (Json.s(step, "user_signature").isEmpty()) {
            throw new Refusal("0001", "请先让用户确认服务");
        }
        finishVisit(order);
        return Json.o("message", "本次服务已完成");
    }

    /** Finishes the visit of a company order (several patients, one report of them all). */
    public JsonObject doorForCompany(Call call) {
        JsonObject order = Orders.serving(call);
        if (Json.d(order, "companyId") <= 0) {
            throw new Refusal("0001", "这不是企业订单");
        }
        if (Json.s(Orders.step(order), "arriveDate").isEmpty()) {
            throw new Refusal("0001", "请先到达服务地点");
        }
        finishVisit(order);
        return Json.o("message", "本次服务已完成");
    }

    /** Sample taken (blood draw, exam, genetic) or drugs delivered: the order is served. */
    public JsonObject getDoor(Call call) {
        JsonObject order = Orders.serving(call);
        if (order.has("medicalList")) {
            order.addProperty("medicineStatus", "2");
        } else if (!"1".equals(Json.s(order, "isGo"))) {
            throw new Refusal("0001", "请先出发上门");
        }
        finishVisit(order);
        if (!order.has("medicalList")) {
            order.addProperty("PHYSICAL_SEND_STATUS", "0");
        }
        return Json.o("message", order.has("medicalList") ? "已送达" : "采样已完成，请将样品送往定点中心");
    }

    /** The sample is handed to the centre addressId: its result can now be uploaded (physicalStatus "2"). */
    public JsonObject physicalTestHandle(Call call) {
        JsonObject order = Orders.mine(call);
        if (!"2".equals(Json.s(order, "orderStatus"))) {
            throw new Refusal("0001", "请先完成采样");
        }
        JsonObject point = store.find("jinYuPoints", "acceptAddId", call.s("addressId"));
        if (point == null) {
            throw new Refusal("0001", "请选择配送定点");
        }
        order.addProperty("PHYSICAL_SEND_STATUS", "1");
        order.addProperty("PHYSICAL_SEND_ADDRESS", Json.s(point, "name") + " " + Json.s(point, "address"));
        order.addProperty("physicalStatus", "2");
        return Json.o("message", "交接成功");
    }

    /** The result of the test (physicalStatus "2" → "3", the report can be read). */
    public JsonObject saveReport(Call call) {
        JsonObject order = Orders.mine(call);
        if (!"2".equals(Json.s(order, "physicalStatus")) && !"3".equals(Json.s(order, "physicalStatus"))) {
            throw new Refusal("0001", "样品尚未交接，不能上传报告");
        }
        order.addProperty("_testReport", call.need("reportContent", "报告内容"));
        order.addProperty("physicalStatus", "3");
        return Json.o("message", "报告已上传");
    }

    /** The test report saved by saveReport (the pictures' URLs, comma-joined); empty before. */
    public JsonObject getReport(Call call) {
        return Json.o("reportContent", Json.s(Orders.mine(call), "_testReport"));
    }

    /** The patient refused the drugs: the order is cancelled. */
    public JsonObject rejectMedicineOrder(Call call) {
        JsonObject order = Orders.serving(call);
        order.addProperty("orderStatus", "3");
        order.addProperty("medicineStatus", "3");
        return Json.o("message", "已拒收");
    }

    public JsonObject setNextGoToDoorTime(Call call) {
        JsonObject order = Orders.serving(call);
        order.addProperty("_nextGoTime", call.need("startTime", "下次上门时间"));
        return Json.o("message", "已设置下次上门提醒");
    }

    public JsonObject cancelNextGoToDoorTime(Call call) {
        JsonObject order = Orders.serving(call);
        if (Json.s(order, "_nextGoTime").isEmpty()) {
            throw new Refusal("0001", "没有设置上门提醒");
        }
        order.addProperty("_nextGoTime", "");
        return Json.o("message", "已取消上门提醒");
    }

    /** Recordings (type "1") or medical-waste pictures (type "2") of the visit goSize. */
    public JsonObject addNurseServiceRecord(Call call) {
        JsonObject order = Orders.mine(call);
        JsonArray urls = call.list("urlList");
        if (urls.isEmpty()) {
            throw new Refusal("0001", "请上传文件");
        }
        for (JsonElement url : urls) {
            order.getAsJsonArray("_records").add(Json.o("goSize", call.s("goSize"), "type", call.s("type"), "url", url.getAsString(), "date", Store.now()));
        }
        return Json.o("message", "已保存");
    }

    /** The finished visits of the order. */
    public JsonObject getNurseServiceRecordList(Call call) {
        call.user();
        return Json.o("list", Orders.order(store, call.s("orderId")).getAsJsonArray("_visits").deepCopy());
    }

    /** The picture of the confirmation sheet. */
    public JsonObject getUpdateOrderConfirmPic(Call call) {
        Orders.mine(call).addProperty("CONFIRM_PIC", call.need("picUrl", "图片"));
        return Json.o("message", "已上传");
    }

    /** The signed consent of this visit. */
    public JsonObject saveZqtys(Call call) {
        JsonObject order = Orders.serving(call);
        String url = call.need("picUrl", "签名");
        Orders.step(order).addProperty("zqtysUrl", url);
        order.addProperty("ZQTYH_URL", url);
        return Json.o("message", "已保存");
    }

    /** The questions of the evaluation (key: the service code, or an order number). */
    public JsonObject getEvaluationInfo(Call call) {
        JsonObject order = store.find("orders", "orderId", call.s("key"));
        String key = order == null ? call.s("key") : Json.s(order, "serviceCode");
        JsonObject evaluations = store.object("evaluations");
        return Json.o("data", (evaluations.has(key) ? evaluations.get(key) : evaluations.get("default")).deepCopy());
    }

    /** The answers of the evaluation, with a picture of the filled form. */
    public JsonObject saveYHpgb(Call call) {
        JsonObject order = Orders.mine(call);
        JsonArray answers = call.list("answers");
        if (answers.isEmpty()) {
            throw new Refusal("0001", "请完成评估");
        }
        order.add("_evaluation", answers);
        order.addProperty("YHPGB_URL", call.s("screenshotUrl"));
        return Json.o("message", "评估已提交");
    }

    /** The patient confirms the visit of the report reportId with a signature. */
    public JsonObject setPatientConfirmNurseService(Call call) {
        JsonObject user = call.user();
        JsonObject report = store.find("reports", "reportId", call.s("reportId"));
        JsonObject order = report == null ? null : store.find("orders", "orderId", Json.s(report, "_orderId"));
        if (order == null || !Json.s(order, "_nurseId").equals(Json.s(user, "userId"))) {
            throw new Refusal("0001", "护理报告不存在");
        }
        String signature = call.need("userSignature", "用户签名");
        Orders.step(order).addProperty("user_signature", signature);
        report.addProperty("_patientRemark", call.s("patientRemark"));
        if (report.has("data")) {
            report.getAsJsonObject("data").addProperty("user_signature", signature);
        }
        return Json.o("message", "用户已确认");
    }

    /** An escort's new appointment date; the patient is told with the message. */
    public JsonObject updatePeizhenServiceDate(Call call) {
        JsonObject order = Orders.serving(call);
        order.addProperty("ghDate", call.need("serviceDate", "就诊时间"));
        if (!call.s("dateForServer").isEmpty()) {
            order.addProperty("serviceTimeStart", call.s("dateForServer"));
        }
        order.addProperty("isChangeDate", "1");
        Messages.add(store, Json.s(order, "userId"), "2", "就诊时间变更", call.s("message").isEmpty()
                ? "您的陪诊时间已改为" + call.s("serviceDate") : call.s("message"), Json.s(order, "orderId"));
        return Json.o("message", "已修改");
    }

    /** serverType "0" starts the escort, "1" ends it (the order is served). */
    public JsonObject checkUpdateAccompanyTime(Call call) {
        JsonObject order = Orders.serving(call);
        if ("0".equals(call.s("serverType"))) {
            if (!Json.s(order, "serviceTimeStart1").isEmpty()) {
                throw new Refusal("0001", "服务已开始");
            }
            order.addProperty("serviceTimeStart1", Store.now());
            return Json.o("message", "服务已开始");
        }
        if (Json.s(order, "serviceTimeStart1").isEmpty()) {
            throw new Refusal("0001", "请先开始服务");
        }
        order.addProperty("serviceTimeEnd1", Store.now());
        finishVisit(order);
        return Json.o("message", "服务已结束");
    }

    /** The receipt of an escort's insured costs. */
    public JsonObject saveInsuranceConsumPic(Call call) {
        JsonObject order = Orders.mine(call);
        order.addProperty("insuranceConsumPic", call.need("picUrl", "凭证"));
        order.addProperty("insuranceStatus", "1");
        return Json.o("message", "凭证已上传");
    }

    /** The nurse's note on the order (the "with a note" tab of my orders). */
    public JsonObject saveOrderRemark(Call call) {
        Orders.mine(call).addProperty("_remark", call.s("remark"));
        return Json.o("message", "备注已保存");
    }
}
