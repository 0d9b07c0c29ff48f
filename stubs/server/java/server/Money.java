package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/**
 * Balance, account records, bank cards, withdrawals, the id-card back image, agreements and signatures.
 * A user's balance: userValidFee (can be drawn) and freezeFee (drawn, not yet paid out). A withdrawal moves money
 * from the first to the second and is paid out (status "3") drawSeconds after it was made. One the bank sent back
 * (seeded: status "2", its last processing step "2" with the reason) stays frozen until it is issued again to another
 * card. Processing steps (_tx, the app's processTxList): status "0" under way, "1" done, "2" failed.
 * Amounts of account records are unsigned: type "1" is income, "2" outgo.
 */
class Money {
    private final Store store;

    Money(Store store) {
        this.store = store;
    }

    /** Adds income to the balance and writes the account record. */
    static void income(Store store, JsonObject user, double amount, String accountType, String memo) {
        user.addProperty("userValidFee", Json.money(Json.d(user, "userValidFee") + amount));
        store.table("accountLog").add(0, Json.o("_userId", Json.s(user, "userId"), "type", "1", "accountType", accountType,
                "drawOrderId", "", "JFNum", Json.money(amount), "memo", memo, "operateDate", Store.now()));
    }

    /** Binds a bank card from verifyUserInfo's withdrawBank (bank code), bankCardNo, province, city. */
    static void bindCard(Store store, JsonObject user, Call call) {
        String number = call.s("bankCardNo").replace(" ", "");
        String bank = call.s("withdrawBank");
        if (!number.matches("\\d{12,19}") || Json.s(store.object("banks"), bank).isEmpty()) {
            throw new Refusal("0001", "请输入正确的银行卡信息");
        }
        List<JsonObject> cards = store.all("bankCards", "USER_ID", Json.s(user, "userId"));
        if (cards.size() >= 5) {
            throw new Refusal("0001", "最多绑定5张银行卡");
        }
        for (JsonObject card : cards) {
            if (Json.s(card, "USER_BANK_CARDNUMBER").equals(number)) {
                throw new Refusal("0001", "该银行卡已绑定");
            }
        }
        store.table("bankCards").add(Json.o("ID", Integer.parseInt(store.newId()), "USER_ID", user.get("userid"), "USER_BANK", bank,
                "USER_BANK_CARDNUMBER", number, "USER_BANK_ADDRESS", Json.s(store.object("banks"), bank) + call.s("city"),
                "USER_PROVINCE", call.s("province"), "USER_CITY", call.s("city"), "STATUS", "1", "_mobile", call.s("bankMobile")));
    }

    /** Pays out the user's withdrawals whose time has come. */
    private void settle(JsonObject user) {
        long due = System.currentTimeMillis() - Store.seconds("drawSeconds", 120) * 1000;
        for (JsonObject draw : store.all("drawOrders", "_userId", Json.s(user, "userId"))) {
            if ("0".equals(Json.s(draw, "_status")) && draw.get("_at").getAsLong() <= due) {
                draw.addProperty("_status", "3");
                draw.addProperty("drawEndDate", Store.now());
                user.addProperty("freezeFee", Json.money(Json.d(user, "freezeFee") - Json.d(draw, "money")));
                step(draw, "1", "已到账", "");
            }
        }
    }

    private static void step(JsonObject draw, String status, String desc, String failure) {
        draw.getAsJsonArray("_tx").add(Json.o("txTime", Store.now(), "txDesc", desc, "status", status, "wdFailureMsg", failure));
    }

    private static String statusText(String status) {
        return status.startsWith("-") || "2".equals(status) ? "提现失败" : "3".equals(status) ? "已到账" : "处理中";
    }

    private JsonObject draw(JsonObject user, String drawOrderId) {
        JsonObject draw = store.find("drawOrders", "draw_order_id", drawOrderId);
        if (draw == null || !Json.s(draw, "_userId").equals(Json.s(user, "userId"))) {
            throw new Refusal("0001", "提现记录不存在");
        }
        return draw;
    }

    private JsonObject card(JsonObject user, String bankNo, String cardNum) {
        for (JsonObject card : store.all("bankCards", "USER_ID", Json.s(user, "userId"))) {
            if (Json.s(card, "USER_BANK_CARDNUMBER").equals(cardNum) && Json.s(card, "USER_BANK").equals(bankNo)) {
                return card;
            }
        }
        throw new Refusal("0001", "请选择已绑定的银行卡");
    }

    private boolean drawing(JsonObject user) {
        for (JsonObject draw : store.all("drawOrders", "_userId", Json.s(user, "userId"))) {
            if (Json.s(draw, "_status").matches("[012]")) {
                return true;
            }
        }
        return false;
    }

    public JsonObject getAccountDetail(Call call) {
        JsonObject user = call.user();
        settle(user);
        String today = LocalDate.now().toString();
        double daily = 0, monthly = 0;
        List<JsonObject> rows = store.all("accountLog", "_userId", Json.s(user, "userId"));
        for (JsonObject row : rows) {
            if ("1".equals(Json.s(row, "type"))) {
                double amount = Json.d(row, "JFNum");
                daily += Json.s(row, "operateDate").startsWith(today) ? amount : 0;
                monthly += Json.s(row, "operateDate").startsWith(today.substring(0, 7)) ? amount : 0;
            }
        }
        int size = Math.max(1, call.i("pageSize", 10));
        int page = Math.max(1, call.i("pageNum", 1));
        double valid = Json.d(user, "userValidFee"), frozen = Json.d(user, "freezeFee");
        return Json.o("nowAmount", Json.money(valid + frozen), "ableUseFee", Json.money(valid), "dailySumFee", Json.money(daily),
                "monthSumFee", Json.money(monthly), "freezeFee", Json.money(frozen),
                "freezeFeeRemark", frozen > 0 ? "提现处理中的金额" : "", "list", Json.page(rows, (page - 1) * size, size));
    }

    public JsonObject getUserDrawFee(Call call) {
        JsonObject user = call.user();
        settle(user);
        double valid = Json.d(user, "userValidFee"), frozen = Json.d(user, "freezeFee");
        return Json.o("drawFee", Json.money(valid), "freezeFee", Json.money(frozen), "validFee", Json.money(valid + frozen),
                "realName", Json.s(user, "userRealName"));
    }

    public JsonObject getWithDrawRemind(Call call) {
        JsonObject user = call.user();
        settle(user);
        boolean busy = drawing(user);
        return Json.o("data", Json.o("withDrawsSatus", busy ? "2" : "1", "withDrawsSatusDesc", busy ? "您有一笔提现正在处理中，请到账后再提现" : "",
                "withDrawText", Json.s(store.object("settings"), "withDrawText")));
    }

    public JsonObject getBankCardList(Call call) {
        return Json.o("data", Json.page(store.all("bankCards", "USER_ID", Json.s(call.user(), "userId")), 0, Integer.MAX_VALUE));
    }

    public JsonObject deleteBankCardByCardId(Call call) {
        JsonObject user = call.user();
        JsonObject card = store.find("bankCards", "ID", call.s("cardId"));
        if (card == null || !Json.s(card, "USER_ID").equals(Json.s(user, "userId"))) {
            throw new Refusal("0001", "银行卡不存在");
        }
        store.table("bankCards").remove(card);
        return Json.o("message", "已删除");
    }

    public JsonObject getDrawMoney(Call call) {
        JsonObject user = call.user();
        settle(user);
        if (!"2".equals(Json.s(user, "signInfoStatus")) || "1".equals(Json.s(user, "signWithdrawalStatus"))) {
            throw new Refusal("0001", "请先签署协议");
        }
        if (Json.s(user, "backIdCardImg").isEmpty()) {
            throw new Refusal("0001", "请先上传身份证反面照片");
        }
        if (drawing(user)) {
            throw new Refusal("0001", "您有一笔提现正在处理中");
        }
        JsonObject card = card(user, call.s("bankNo"), call.s("cardNum"));
        double amount;
        try {
            amount = Double.parseDouble(call.s("drawMoney"));
        } catch (NumberFormatException e) {
            throw new Refusal("0001", "请输入提现金额");
        }
        double minimum = Json.d(store.object("settings"), "minDraw");
        if (amount < minimum) {
            throw new Refusal("0001", "最低提款" + Json.money(minimum) + "元");
        }
        if (amount > Json.d(user, "userValidFee") + 1e-9) {
            throw new Refusal("0001", "可提现余额不足");
        }
        user.addProperty("userValidFee", Json.money(Json.d(user, "userValidFee") - amount));
        user.addProperty("freezeFee", Json.money(Json.d(user, "freezeFee") + amount));
        String id = "TX" + store.newId();
        JsonObject draw = Json.o("draw_order_id", id, "_userId", Json.s(user, "userId"), "money", Json.money(amount),
                "draw_type", "银行卡", "time", Store.now(), "drawStartDate", Store.now(), "drawEndDate", "", "_status", "0",
                "_at", System.currentTimeMillis(), "_tx", new JsonArray());
        useCard(store, draw, card);
        step(draw, "0", "提现申请已提交", "");
        store.table("drawOrders").add(0, draw);
        store.table("accountLog").add(0, Json.o("_userId", Json.s(user, "userId"), "type", "2", "accountType", "4",
                "drawOrderId", id, "JFNum", Json.money(amount), "memo", "提现", "operateDate", Store.now()));
        return Json.o("message", "提现申请已提交");
    }

    /** bankName: the bank's name; bankNo: its code (the app picks the bank's icon by it); _cardNo: the card. */
    private static void useCard(Store store, JsonObject draw, JsonObject card) {
        draw.addProperty("bankName", Json.s(store.object("banks"), Json.s(card, "USER_BANK")));
        draw.addProperty("bankNo", Json.s(card, "USER_BANK"));
        draw.addProperty("_cardNo", Json.s(card, "USER_BANK_CARDNUMBER"));
    }

    /** Issues a withdrawal the bank sent back again, to the card now chosen. */
    public JsonObject withdrawalsTxAgain(Call call) {
        JsonObject user = call.user();
        JsonObject draw = draw(user, call.s("drawOrderId"));
        if (!"2".equals(Json.s(draw, "_status"))) {
            throw new Refusal("0001", "该提现无需重新提交");
        }
        useCard(store, draw, card(user, call.s("bankNo"), call.s("cardNum")));
        draw.addProperty("_status", "0");
        draw.addProperty("_at", System.currentTimeMillis());
        draw.addProperty("wdFailureMsg", "");
        step(draw, "0", "已重新发放至" + Json.s(draw, "bankName"), "");
        return Json.o("message", "已重新提交");
    }

    public JsonObject getDrawMoneyRecords(Call call) {
        JsonObject user = call.user();
        settle(user);
        JsonArray data = Json.page(store.all("drawOrders", "_userId", Json.s(user, "userId")),
                Math.max(0, call.i("offset", 0)), Math.max(1, call.i("pageSize", 10)));
        data.forEach(row -> row.getAsJsonObject().addProperty("status", statusText(Json.s(store.find("drawOrders",
                "draw_order_id", Json.s(row.getAsJsonObject(), "draw_order_id")), "_status"))));
        return Json.o("data", data);
    }

    public JsonObject getDrawMoneyDetail(Call call) {
        JsonObject user = call.user();
        settle(user);
        JsonObject draw = draw(user, call.s("drawOrderId"));
        return Json.o("data", Json.o("fee", Json.s(draw, "money"), "drawstart_date", Json.s(draw, "drawStartDate"),
                "status", statusText(Json.s(draw, "_status")), "draw_order_id", Json.s(draw, "draw_order_id"),
                "draw_type", Json.s(draw, "draw_type"), "orderCheckReason", Json.s(draw, "wdFailureMsg")));
    }

    public JsonObject getReflectProgress(Call call) {
        JsonObject user = call.user();
        settle(user);
        JsonObject draw = draw(user, call.s("drawOrderId"));
        return Json.o("data", Json.o("bankName", Json.s(draw, "bankName"), "bankNo", Json.s(draw, "bankNo"),
                "drawEndDate", Json.s(draw, "drawEndDate"), "drawOrderId", Json.s(draw, "draw_order_id"),
                "drawStartDate", Json.s(draw, "drawStartDate"), "fee", Json.s(draw, "money"),
                "predictDate", Store.format(draw.get("_at").getAsLong() + Store.seconds("drawSeconds", 120) * 1000),
                "status", Json.s(draw, "_status"), "wdFailureMsg", Json.s(draw, "wdFailureMsg"), "withdrawTo", Json.s(draw, "draw_type"),
                "processTxList", draw.get("_tx")));
    }

    // ---- id-card back image, agreements, signatures

    /** status "2": the back of the id card is missing (withdrawing needs it), "1": it is there. */
    public JsonObject backIdCardImgInfo(Call call) {
        boolean missing = Json.s(call.user(), "backIdCardImg").isEmpty();
        return Json.o("data", Json.o("status", missing ? "2" : "1", "result", missing ? "提现前请补充身份证反面照片" : ""));
    }

    public JsonObject saveBackIdCardImg(Call call) {
        call.user().addProperty("backIdCardImg", call.need("backInfoImgUrl", "身份证反面照片"));
        return Json.o("message", "保存成功");
    }

    /** The agreement of the kind zType, with the user's name (and id-card prefix) filled in. */
    public JsonObject getConsentInfo(Call call) {
        JsonObject user = call.user();
        JsonObject agreement = store.object("agreements").getAsJsonObject(call.s("zType"));
        if (agreement == null) {
            throw new Refusal("0001", "协议不存在");
        }
        JsonObject data = new JsonObject();
        for (String part : new String[]{"title", "head", "body", "foot"}) {
            data.addProperty(part, Json.s(agreement, part).replace("{name}", Json.s(user, "userRealName"))
                    .replace("{idCardPrefix}", call.s("idCardPrefix")));
        }
        return Json.o("data", data);
    }

    /** Signs the service agreement (028). */
    public JsonObject saveSignInfo(Call call) {
        JsonObject user = sign(call, "signInfo");
        user.addProperty("signInfoStatus", "2");
        return Json.o("message", "签署成功");
    }

    /** Signs the withdrawal agreement (029). */
    public JsonObject saveWithDrawSign(Call call) {
        JsonObject user = sign(call, "withdrawal");
        user.addProperty("signWithdrawalStatus", "2");
        return Json.o("message", "签署成功");
    }

    private JsonObject sign(Call call, String kind) {
        JsonObject user = call.user();
        store.table("signatures").add(Json.o("_userId", Json.s(user, "userId"), "kind", kind, "userName", call.s("userName"),
                "picUrl", call.need("picUrl", "签名"), "signPortName", call.s("signPortName"), "date", Store.now()));
        return user;
    }
}
