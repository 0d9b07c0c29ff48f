package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Orders: the home lists, carousel, my orders, search, reminders, counts, the order detail, grab / ignore / offer price,
 * price rate, professions. An order record holds the members of the order detail (MakeAppointmentDetailData) plus
 * _nurseId (who took it, "" while open), _roles (the user roles that may take it), _cityCode, _ignoredBy, _visits
 * (finished visits), _records (recordings and pictures of the visits), _offers and _remark (the nurse's note).
 * orderStatus: "0" open, "1" to serve, "2" served, "3" cancelled, "-1" expired, "5" price offered, "7" cancelled by staff.
 */
class Orders {
    static final Map<String, String> STATUS_TEXT = Map.of("0", "待接单", "1", "待服务", "2", "已服务", "3", "已取消",
            "-1", "已过期", "5", "已报价", "7", "人工取消");
    /** orderStatus → orderNurseStatus, the state a nurse's escort detail reads: "1" open, "3" to serve, "4" served, "5"/"7" cancelled. */
    private static final Map<String, String> NURSE_STATUS = Map.of("0", "1", "1", "3", "2", "4", "3", "5", "7", "7");
    private final Store store;

    Orders(Store store) {
        this.store = store;
    }

    // ---- shared by the order, visit and report actions

    static JsonObject order(Store store, String orderId) {
        JsonObject order = store.find("orders", "orderId", orderId);
        if (order == null) {
            throw new Refusal("0001", "订单不存在");
        }
        return order;
    }

    /** The order of the field orderId, taken by the logged-in user. */
    static JsonObject mine(Call call) {
        JsonObject order = order(call.store, call.s("orderId"));
        if (!Json.s(order, "_nurseId").equals(Json.s(call.user(), "userId"))) {
            throw new Refusal("0001", "这不是您的订单");
        }
        return order;
    }

    /** The order taken by the logged-in user and waiting for service. */
    static JsonObject serving(Call call) {
        JsonObject order = mine(call);
        if (!"1".equals(Json.s(order, "orderStatus"))) {
            throw new Refusal("0001", "订单当前状态为" + STATUS_TEXT.getOrDefault(Json.s(order, "orderStatus"), "未知") + "，不能进行此操作");
        }
        return order;
    }

    /** What the nurse earns of the order: the price less the platform's share (settings.platformRate). */
    static double income(Store store, JsonObject order) {
        return Json.d(order, "price") * (1 - Json.d(store.object("settings"), "platformRate"));
    }

    static JsonObject step(JsonObject order) {
        if (!order.has("orderStep") || !order.get("orderStep").isJsonObject()) {
            order.add("orderStep", Json.o("arriveDate", "", "zqtysUrl", "", "user_signature", "", "reportId", ""));
        }
        return order.getAsJsonObject("orderStep");
    }

    /** Open orders the user may take: status "0", for the user's role, in the user's city, not ignored by the user. */
    private List<JsonObject> open(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.table("orders")) {
            if ("0".equals(Json.s(order, "orderStatus")) && Json.s(order, "_nurseId").isEmpty()
                    && Arrays.asList(Json.s(order, "_roles").split(",")).contains(Json.s(user, "userPartId"))
                    && (Json.s(user, "cityCode").isEmpty() || Json.s(order, "_cityCode").equals(Json.s(user, "cityCode")))
                    && !order.getAsJsonArray("_ignoredBy").contains(Json.of(Json.s(user, "userId")))) {
                rows.add(order);
            }
        }
        return rows;
    }

    /** The user's orders, newest first, with the status "" (all) or one of the given ones. */
    private List<JsonObject> taken(JsonObject user, String... statuses) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.all("orders", "_nurseId", Json.s(user, "userId"))) {
            if (statuses.length == 0 || Arrays.asList(statuses).contains(Json.s(order, "orderStatus"))) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.s(o, "serviceTimeStart")).reversed());
        return rows;
    }

    /** The members of a HomeAppointmentListItemDetail. */
    private static final String[] HOME_ITEM = {"address", "checkStatus", "companyId", "consigneeAddress", "consigneeName", "createTime",
            "depart1", "depart2", "description", "distance", "doctorDoorEndAmount", "doctorName", "extraPrice", "hospital",
            "isInstitutionFlag", "isVoice", "kdbl", "mechanismName", "nurseHelpPrice", "orderId", "orderType", "price", "professionName",
            "realName", "relationship", "roleCode", "service", "serviceCode", "serviceTime", "subService", "sysDate", "times", "userAge", "userSex"};

    /** A HomeAppointmentListItemDetail: every member, "" unless given. */
    static JsonObject homeItem(Object... namesAndValues) {
        JsonObject item = new JsonObject();
        for (String member : HOME_ITEM) {
            item.addProperty(member, "");
        }
        Json.o(namesAndValues).entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
        return item;
    }

    /** An order as a HomeAppointmentListItemDetail; doctorDoorEndAmount (a whole number) and kdbl (a percentage) are an order's extra return. */
    private static JsonObject homeItem(JsonObject o) {
        return homeItem("orderId", Json.s(o, "orderId"), "orderType", Json.s(o, "orderType"), "roleCode", Json.s(o, "roleType"),
                "serviceCode", Json.s(o, "serviceCode"), "service", Json.s(o, "service"), "subService", Json.s(o, "subService"),
                "professionName", Json.s(o, "service"), "price", Json.s(o, "price"), "extraPrice", Json.s(o, "extraPrice"),
                "nurseHelpPrice", Json.s(o, "nurseHelpPrice"), "kdbl", Json.s(o, "kdbl"),
                "doctorDoorEndAmount", Json.s(o, "doctorDoorEndAmount"), "address", Json.s(o, "address"), "distance", Json.s(o, "distance"),
                "consigneeAddress", Json.s(o, "consigneeAddress"), "consigneeName", Json.s(o, "consigneeName"),
                "createTime", Json.s(o, "CREATE_TIME"), "serviceTime", Json.s(o, "serviceTimeStart"), "sysDate", Store.now(),
                "description", Json.s(o, "desc"), "realName", Json.s(o, "patientName"), "relationship", Json.s(o, "relationship"),
                "userAge", Json.s(o, "patientAge"), "userSex", Json.s(o, "patientSex"), "times", Json.s(o, "times"),
                "hospital", Json.s(o, "pzGhHospital"), "doctorName", Json.s(o, "pzDoctorName"), "depart1", Json.s(o, "departName"),
                "depart2", "", "companyId", Json.s(o, "companyId"), "mechanismName", Json.s(o, "mechanismName"),
                "isInstitutionFlag", Json.s(o, "isInstitutionFlag"), "checkStatus", Json.s(o, "checkStatus"),
                "isVoice", Json.s(o, "voice1").isEmpty() ? "0" : "1");
    }

    /** An OrderListData.DataEntity (and MakeAppointmentListItemData.MakeAppointmentItem). */
    static JsonObject listItem(JsonObject o) {
        List<String> staff = new ArrayList<>();
        for (JsonElement p : o.getAsJsonArray("companyPatientList") == null ? new JsonArray() : o.getAsJsonArray("companyPatientList")) {
            staff.add(Json.s(p.getAsJsonObject(), "companyPatientName"));
        }
        return Json.o("order_id", Json.s(o, "orderId"), "orderType", Json.s(o, "orderType"), "role_code", Json.s(o, "roleType"),
                "role_code1", Json.s(o, "roleType"), "servicecode", Json.s(o, "serviceCode"), "service_name", Json.s(o, "service"),
                "service_time", Json.s(o, "serviceTimeStart"), "create_time", Json.s(o, "CREATE_TIME"), "price", Json.s(o, "price"),
                "status", STATUS_TEXT.getOrDefault(Json.s(o, "orderStatus"), ""), "physicalStatus", Json.s(o, "physicalStatus"),
                "real_name", Json.s(o, "patientName"), "relation_ship", Json.s(o, "relationship"), "sex", Json.s(o, "patientSex"),
                "age", Json.s(o, "patientAge"), "address", Json.s(o, "address"), "distance", Json.s(o, "distance"),
                "consigneeAddress", Json.s(o, "consigneeAddress"), "consigneeName", Json.s(o, "consigneeName"),
                "descrip", Json.s(o, "desc"), "hospital", Json.s(o, "pzGhHospital"), "doctor_name", Json.s(o, "pzDoctorName"),
                "department1", Json.s(o, "departName"), "department2", "", "title_name", "", "times", Json.s(o, "times"),
                "remark", Json.s(o, "_remark"), "companyId", Json.s(o, "companyId"), "companyPatientInfoStr", String.join("、", staff),
                "mechanismName", Json.s(o, "mechanismName"), "isInstitutionFlag", Json.s(o, "isInstitutionFlag"),
                "nurseHelpPrice", Json.s(o, "nurseHelpPrice"));
    }

    private static JsonArray items(List<JsonObject> rows, int start, int size) {
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, start); i < rows.size() && items.size() < size; i++) {
            items.add(listItem(rows.get(i)));
        }
        return items;
    }

    // ---- home

    public JsonObject getHomeAppointmentListData(Call call) {
        JsonObject user = call.user();
        JsonArray orders = new JsonArray();
        for (JsonObject order : open(user)) {
            orders.add(homeItem(order));
        }
        JsonArray inquiries = new JsonArray();
        for (JsonObject inquiry : Reports.openInquiries(store, user)) {
            inquiries.add(homeItem("orderId", Json.s(inquiry, "orderId"), "orderType", "1", "roleCode", "001", "companyId", "0",
                    "isInstitutionFlag", "0", "times", "1",
                    "description", Json.s(inquiry, "diseaseDesc"), "realName", Json.s(inquiry, "userRealName"),
                    "userSex", Json.s(inquiry, "userSex"), "userAge", Json.s(inquiry, "userAge"), "relationship", Json.s(inquiry, "relationship"),
                    "depart1", Json.s(inquiry, "departmentName"), "price", Json.s(inquiry, "rewardAmount"),
                    "createTime", Json.s(inquiry, "createTime"), "sysDate", Store.now(), "isVoice", Json.s(inquiry, "voice1").isEmpty() ? "0" : "1"));
        }
        return Json.o("data", Json.o("orderList", orders, "inquiryList", inquiries));
    }

    /** The orders the user has taken and not yet served. */
    public JsonObject getHomeDoneAppointmentListData(Call call) {
        JsonArray orders = new JsonArray();
        for (JsonObject order : taken(call.user(), "1")) {
            orders.add(homeItem(order));
        }
        return Json.o("data", Json.o("orderList", orders, "inquiryList", new JsonArray()));
    }

    /** The ten orders taken last, by anyone (the name shortened to the family name). */
    public JsonObject getHomeAppointmentCarouselData(Call call) {
        call.user();
        List<JsonObject> grabbed = new ArrayList<>();
        for (JsonObject order : store.table("orders")) {
            if (!Json.s(order, "_nurseId").isEmpty() && !Json.s(order, "scrambleDate").isEmpty()) {
                grabbed.add(order);
            }
        }
        grabbed.sort(Comparator.comparing((JsonObject o) -> Json.s(o, "scrambleDate")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject order : grabbed.subList(0, Math.min(10, grabbed.size()))) {
            JsonObject nurse = store.userById(Json.s(order, "_nurseId"));
            JsonObject role = store.find("roles", "code", Json.s(nurse, "userPartId"));
            String name = Json.s(nurse, "userRealName");
            data.add(Json.o("serverName", name.isEmpty() ? "" : name.charAt(0) + "**", "roleName", Json.s(role, "name"),
                    "professionName", Json.s(order, "service"), "service", Json.s(order, "service"), "price", Json.s(order, "price"),
                    "scrambleTime", Json.s(order, "scrambleDate")));
        }
        return Json.o("data", data);
    }

    // ---- my orders

    /** type "0" all, "1" to serve, "2" with a note, "3" finished; offset counts orders. */
    public JsonObject getOrderListData(Call call) {
        JsonObject user = call.user();
        List<JsonObject> rows;
        switch (call.s("type")) {
            case "1":
                rows = taken(user, "1");
                break;
            case "2":
                rows = new ArrayList<>();
                for (JsonObject order : taken(user)) {
                    if (!Json.s(order, "_remark").isEmpty()) {
                        rows.add(order);
                    }
                }
                break;
            case "3":
                rows = taken(user, "2");
                break;
            default:
                rows = taken(user);
        }
        return Json.o("data", items(rows, call.i("offset", 0), Math.max(1, call.i("limit", 10))));
    }

    /** The user's orders served on the day titlestr (yyyy-MM-dd). */
    public JsonObject getOrderRemindList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : taken(call.user())) {
            if (Json.s(order, "serviceTimeStart").startsWith(call.s("titlestr"))) {
                rows.add(order);
            }
        }
        return Json.o("data", items(rows, 0, Integer.MAX_VALUE));
    }

    /** The user's orders whose number, service, patient, address or hospital holds the keyword; pageNum counts from 0. */
    public JsonObject searchOrderByKeyWord(Call call) {
        String keyword = call.need("keyword", "搜索内容");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : taken(call.user())) {
            for (String member : new String[]{"orderId", "service", "patientName", "userName", "address", "pzGhHospital"}) {
                if (Json.s(order, member).contains(keyword)) {
                    rows.add(order);
                    break;
                }
            }
        }
        int size = Math.max(1, call.i("pageSize", 10));
        return Json.o("data", items(rows, Math.max(0, call.i("pageNum", 0)) * size, size));
    }

    /** Waiting work of the "handle" page: orders to serve (num_io_treat) and consultations to answer (num_so_treat). */
    public JsonObject getOrderCountData(Call call) {
        JsonObject user = call.user();
        int inquiries = 0;
        for (JsonObject inquiry : store.all("inquiries", "_doctorId", Json.s(user, "userId"))) {
            inquiries += "1".equals(Json.s(inquiry, "status")) ? 1 : 0;
        }
        return Json.o("data", Json.o("num_io_treat", String.valueOf(taken(user, "1").size()), "num_so_treat", String.valueOf(inquiries)));
    }

    /** type "0" to handle, "1" handled. */
    public JsonObject getMakeAppointmentListData(Call call) {
        JsonObject user = call.user();
        List<JsonObject> rows = "1".equals(call.s("type")) ? taken(user, "2", "3", "7") : taken(user, "1", "5");
        return Json.o("data", items(rows, call.i("offset", 0), Math.max(1, call.i("limit", 10))));
    }

    // ---- detail

    public JsonObject getMakeAppointmentDetailData(Call call) {
        JsonObject user = call.user();
        JsonObject order = order(store, call.s("orderId"));
        boolean mine = Json.s(order, "_nurseId").equals(Json.s(user, "userId"));
        if (!mine && !Json.s(order, "_nurseId").isEmpty()) {
            throw new Refusal("0001", "该订单已被其他人接单");
        }
        JsonObject data = store.object("orderTemplate").deepCopy();
        Json.open(order).entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        double income = income(store, order);
        data.addProperty("incomePrice", Json.money(income));
        data.add("incomePriceList", Json.of(List.of(Json.o("name", "服务费", "price", Json.s(order, "price")),
                Json.o("name", "平台服务费", "price", "-" + Json.money(Json.d(order, "price") - income)))));
        data.addProperty("remark", Json.s(order, "_remark"));
        data.addProperty("communicateFlag", mine ? "1" : "0");
        data.addProperty("setNextTimeFlag", Json.s(order, "_nextGoTime").isEmpty() ? "0" : "1");
        data.addProperty("sysDate", Store.now());
        data.addProperty("orderNurseStatus", NURSE_STATUS.getOrDefault(Json.s(order, "orderStatus"), ""));
        if (!Json.s(order, "latitude").isEmpty()) {
            data.addProperty("p_latitude_longitude", Json.s(order, "longitude") + "_" + Json.s(order, "latitude"));
        }
        if (!mine) {
            data.addProperty("mobile", "");
        }
        return Json.o("data", data);
    }

    /** The drug order of a pharmacy or delivery user (MedicalData). */
    public JsonObject getSelectOrderForShopData(Call call) {
        call.user();
        JsonObject order = order(store, call.s("orderId"));
        JsonArray medicines = order.has("medicalList") ? order.getAsJsonArray("medicalList") : new JsonArray();
        JsonObject nurse = store.userById(Json.s(order, "_nurseId"));
        return Json.o("data", Json.o("orderId", Json.s(order, "orderId"), "orderStatus", Json.s(order, "orderStatus"),
                "createDate", Json.s(order, "CREATE_TIME"), "userId", Json.s(order, "userId"), "userName", Json.s(order, "userName"),
                "userMobile", Json.s(order, "mobile"), "userAddress", Json.s(order, "address"), "amount", Json.s(order, "price"),
                "medUserId", "", "medUserMobile", Json.s(order, "medUserMobile"), "medNickName", Json.s(order, "medNickName"),
                "medAddress", Json.s(order, "medAddress"), "songUserId", Json.s(order, "_nurseId"),
                "songUserMobile", Json.s(nurse, "userMobile"), "songUserName", Json.s(nurse, "userRealName"), "medicalList", medicines,
                "medicalCount", String.valueOf(medicines.size()), "remark", Json.s(order, "desc"),
                "prescriptionImgUrl1", Json.s(order, "prescriptionPic"), "prescriptionImgUrl2", "", "prescriptionImgUrl3", "",
                "prescriptionImgUrl4", "", "medicalTotalAmount", Json.s(order, "medicalTotalAmount"), "reducePrice", Json.s(order, "reducePrice"),
                "transFee", Json.s(order, "transFee"), "medicineStatus", Json.s(order, "medicineStatus"),
                "medUserMobileOpen", Json.s(order, "medUserMobileOpen"), "userMobileOpen", Json.s(order, "userMobileOpen"),
                "songUserMobileOpen", "1", "latitudeLongitude", "", "userLatitudeLongitude",
                Json.s(order, "latitude").isEmpty() ? "" : Json.s(order, "latitude") + "," + Json.s(order, "longitude")));
    }

    // ---- taking orders

    /** Gives the open order to the user. */
    private JsonObject take(JsonObject user, JsonObject order) {
        if (!"2".equals(Json.s(user, "userStatus"))) {
            throw new Refusal("0001", "资料审核通过后才能接单");
        }
        if (!"0".equals(Json.s(order, "orderStatus")) || !Json.s(order, "_nurseId").isEmpty()) {
            throw new Refusal("0001", "手慢了，该订单已被接走");
        }
        if (!Arrays.asList(Json.s(order, "_roles").split(",")).contains(Json.s(user, "userPartId"))) {
            throw new Refusal("0001", "您的身份不能接此类订单");
        }
        order.addProperty("_nurseId", Json.s(user, "userId"));
        order.addProperty("orderStatus", "1");
        order.addProperty("scrambleDate", Store.now());
        order.addProperty("isGo", "0");
        order.addProperty("goSize", "1");
        for (String[] pair : new String[][]{{"serverUserId", "userId"}, {"serverUserName", "userRealName"}, {"serverUserMobile", "userMobile"},
                {"serverUserHeadPicUrl", "userHeadPicUrl"}, {"serverUserHospital", "hospitalName"}, {"serverUserDepartment", "secondDepartmentName"},
                {"serverUserProfessionCode", "roleProfessionCode"}, {"serverUserProfessionName", "professionName"},
                {"serverUserIntroduction", "introduction"}, {"experienced", "experienced"}}) {
            order.addProperty(pair[0], Json.s(user, pair[1]));
        }
        Messages.add(store, Json.s(user, "userId"), "2", "接单成功", "您已接下" + Json.s(order, "service") + "订单，请按时上门服务。", Json.s(order, "orderId"));
        return order;
    }

    /** status "0" grab, "1" ignore, "2" a pharmacy takes a drug order to dispense it. */
    public JsonObject getOrderGrabOrIgnoreData(Call call) {
        JsonObject user = call.user();
        JsonObject order = order(store, call.s("orderId"));
        switch (call.s("status")) {
            case "0":
                take(user, order);
                boolean check = "1".equals(Json.s(order, "checkStatus"));
                return Json.o("message", check ? "接单成功，平台审核后即可服务" : "接单成功", "data", Json.o("checkBy", check ? "1" : "0"));
            case "1":
                if (!order.getAsJsonArray("_ignoredBy").contains(Json.of(Json.s(user, "userId")))) {
                    order.getAsJsonArray("_ignoredBy").add(Json.s(user, "userId"));
                }
                return Json.o("message", "已忽略", "data", Json.o("checkBy", "0"));
            case "2":
                take(user, order);
                order.addProperty("medicineStatus", "1");
                return Json.o("message", "已接单配药", "data", Json.o("checkBy", "0"));
            default:
                throw new Refusal("0001", "未知操作");
        }
    }

    /**
     * An offer of a price (and time) for an open order; the offer is kept and shown as the order's offered price.
     * Without a price, an escort order of orderType "0"/"2" is taken at its own price (PzConfirmOrderActivity).
     */
    public JsonObject getOfferPrice(Call call) {
        JsonObject user = call.user();
        JsonObject order = order(store, call.s("orderId"));
        if (!"0".equals(Json.s(order, "orderStatus"))) {
            throw new Refusal("0001", "该订单已不能报价");
        }
        if (call.s("offerPrice").isEmpty() && "003".equals(Json.s(order, "roleType"))
                && ("0".equals(Json.s(order, "orderType")) || "2".equals(Json.s(order, "orderType")))) {
            take(user, order);
            order.getAsJsonArray("_offers").add(offer(call, user, Json.s(order, "price")));
            return Json.o("message", "接单成功");
        }
        double price;
        try {
            price = Double.parseDouble(call.s("offerPrice"));
        } catch (NumberFormatException e) {
            throw new Refusal("0001", "请输入报价");
        }
        if (price <= 0) {
            throw new Refusal("0001", "请输入报价");
        }
        order.getAsJsonArray("_offers").add(offer(call, user, Json.money(price)));
        order.addProperty("aPrice", Json.money(price));
        return Json.o("message", "报价成功");
    }

    private static JsonObject offer(Call call, JsonObject user, String price) {
        return Json.o("userId", Json.s(user, "userId"), "offerPrice", price, "timeStart", call.s("timeStart"),
                "timeEnd", call.s("timeEnd"), "professionCode", call.s("newProfessionCode"), "date", Store.now());
    }

    /** Takes an escort (registration) order; a1..a5 are the screen's choices, kept with the order. */
    public JsonObject getOfferPrice_forOrderGh(Call call) {
        JsonObject user = call.user();
        JsonObject order = take(user, order(store, call.s("orderId")));
        order.add("_ghChoice", Json.o("a1", call.s("a1"), "a2", call.s("a2"), "a3", call.s("a3"), "a4", call.s("a4"), "a5", call.s("a5")));
        order.addProperty("ghNurseName", Json.s(user, "userRealName"));
        order.addProperty("ghNurseMobile", Json.s(user, "userMobile"));
        return Json.o("message", "接单成功，请按预约时间陪同就诊");
    }

    /** What the user earns of a price: tcblNum is the platform's share. */
    public JsonObject getPriceRate(Call call) {
        order(store, call.s("orderId"));
        double rate = Json.d(store.object("settings"), "platformRate");
        double price;
        try {
            price = Double.parseDouble(call.s("price"));
        } catch (NumberFormatException e) {
            throw new Refusal("0001", "请输入报价");
        }
        return Json.o("offerPriceNum", Json.money(price * (1 - rate)), "tcblNum", rate);
    }

    /** The services of each role (of roleId alone when given). */
    public JsonObject getProfessionList(Call call) {
        JsonArray roles = new JsonArray();
        for (JsonObject role : store.table("roles")) {
            String code = Json.s(role, "code");
            if (!call.s("roleId").isEmpty() && !call.s("roleId").equals(code)) {
                continue;
            }
            JsonArray professions = new JsonArray();
            for (JsonObject service : store.all("services", "_role", code)) {
                professions.add(Json.o("professionId", Json.s(service, "code"), "professionName", Json.s(service, "name")));
            }
            roles.add(Json.o("roleId", code, "proList", professions));
        }
        return Json.o("roleList", roles);
    }
}
