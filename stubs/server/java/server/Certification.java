package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** Certification steps, id-card check, roles, services, titles, hospitals, institutions, symptoms, VIP certification. */
class Certification {
    /** verifyNurseUserInfo field → user record member. */
    private static final String[][] NURSE_FIELDS = {
            {"departmentId", "departmentsId"}, {"duty", "duty"}, {"professionCode", "roleProfessionCode"},
            {"profile", "introduction"}, {"emergencyContactName", "emergencycontact"}, {"emergencyContactPhone", "emergencymobile"},
            {"practiceCode", "practiceCode"}, {"practiceStart", "practiceTime"}, {"practiceStartTime", "dPracticeStartTimeString"},
            {"practiceEndTime", "dPracticeEndTimeString"}, {"hospitalId", "hospital"}, {"province", "province"}, {"city", "city"},
            {"realName", "userRealName"}, {"idCardNo", "idCardNo"}, {"credentialImg", "certificatePhoto1"},
            {"credentialContinueImg", "certificatePhoto2"}, {"credentialChangeImg", "certificatePhoto3"},
            {"idCardHoldImg", "idcardImg"}, {"idCardFrontImg", "positiveIdCardImg"}, {"headPicUrl", "overallHeadImg"},
            {"backIdCardImg", "backIdCardImg"}};
    /** verifyUserInfo field → user record member. */
    private static final String[][] USER_FIELDS = {
            {"realName", "userRealName"}, {"idCardNo", "idCardNo"}, {"sex", "userSex"}, {"headPicUrl", "overallHeadImg"},
            {"userPartId", "userPartId"}, {"userJobLevel", "duty"}, {"userService", "userService"}, {"province", "province"},
            {"city", "city"}, {"hospital", "hospital"}, {"registerHospital", "registerHospital"}, {"department", "departmentsId"},
            {"treatCode", "symptom"}, {"treatName", "skilledSymptom"}, {"goodAt", "serviceIntroduction"},
            {"eduBackground", "educationalBackground"}, {"winning", "academicResearch"}, {"workCardPicUrl", "otherImg"},
            {"company", "company"}, {"nativePlace", "nativePlace"}, {"address", "address"},
            {"addressLatitudeLongitude", "addressLatitudeLongitude"}, {"nickName", "nickName"},
            {"userIdCardPicUrl", "positiveIdCardImg"}, {"introduction", "introduction"}, {"emergencyContact", "emergencycontact"},
            {"emergencyMobile", "emergencymobile"}, {"institution", "organizenumber"}, {"practiceTime", "practiceTime"},
            {"district", "areaName"}, {"bankCardPicPositive", "idcardImg"}, {"bankCardPicNegative", "backIdCardImg"}};
    /** verifyNurseUserInfo step → the flag it completes. */
    private static final String[][] STEP_FLAGS = {{"1", "flagAuthenBaseInfo"}, {"2", "flagAuthenCertifacation"},
            {"3", "flagAuthenIdentity"}, {"6", "flagPersonIntro"}};

    private final Store store;

    Certification(Store store) {
        this.store = store;
    }

    /** The nurse certification: the user becomes a nurse (002); the title is professionCode, the duty a nurseDuty code. */
    public JsonObject verifyNurseUserInfo(Call call) {
        JsonObject user = call.user();
        String step = call.need("step", "步骤");
        user.addProperty("userPartId", "002");
        copy(call, user, NURSE_FIELDS);
        JsonObject title = store.find("titles", "title_code", Json.s(user, "roleProfessionCode"));
        if (title != null) {
            user.addProperty("professionName", Json.s(title, "title_name"));
        }
        JsonObject duty = store.find("nurseDuty", "code", Json.s(user, "duty"));
        if (duty != null) {
            user.addProperty("dutyName", Json.s(duty, "vale"));
        }
        for (String[] flag : STEP_FLAGS) {
            if (flag[0].equals(step)) {
                user.addProperty(flag[1], "1");
            }
        }
        if ("4".equals(step)) {
            user.addProperty("practiceCheckStatus", "1");
        }
        if (!"1".equals(Json.s(user, "userStatus")) && !"2".equals(Json.s(user, "userStatus"))
                && "1".equals(Json.s(user, "flagAuthenBaseInfo")) && "1".equals(Json.s(user, "flagAuthenCertifacation"))
                && "1".equals(Json.s(user, "flagAuthenIdentity"))) {
            submit(user);
        }
        return Json.o("message", "保存成功");
    }

    /** storeNum "3" saves the services, "4" submits the whole profile; a bankCardNo binds a bank card. */
    public JsonObject verifyUserInfo(Call call) {
        JsonObject user = call.user();
        if (!call.s("bankCardNo").isEmpty()) {
            Money.bindCard(store, user, call);
            return Json.o("message", "银行卡已绑定");
        }
        copy(call, user, USER_FIELDS);
        if (!call.s("experienced").isEmpty()) {
            user.addProperty("experienced", Integer.parseInt("0" + call.s("experienced").replaceAll("\\D", "")));
        }
        if ("3".equals(call.s("storeNum"))) {
            user.addProperty("flagGoodAtService", "1");
        } else if ("4".equals(call.s("storeNum"))) {
            for (String[] flag : STEP_FLAGS) {
                user.addProperty(flag[1], "1");
            }
            if (!"2".equals(Json.s(user, "userStatus"))) {
                submit(user);
            }
        }
        return Json.o("message", "保存成功");
    }

    private void submit(JsonObject user) {
        user.addProperty("userStatus", "1");
        user.addProperty("userStatusRemark", "资料审核中");
        user.addProperty("_submittedAt", Store.now());
    }

    /** Copies the non-empty fields and fills the names that go with the codes. */
    private void copy(Call call, JsonObject user, String[][] fields) {
        for (String[] field : fields) {
            if (!call.s(field[0]).isEmpty()) {
                user.addProperty(field[1], call.s(field[0]));
            }
        }
        String idCard = Json.s(user, "idCardNo");
        if (idCard.length() == 18) {
            user.addProperty("userIdCardNo", idCard);
            user.addProperty("userSex", (idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2");
            user.addProperty("age", String.valueOf(java.time.Year.now().getValue() - Integer.parseInt(idCard.substring(6, 10))));
        }
        user.addProperty("userHeadPicUrl", Json.s(user, "overallHeadImg"));
        user.addProperty("roleCode", Json.s(user, "userPartId"));
        JsonObject hospital = store.find("hospitals", "id", Json.s(user, "hospital"));
        if (hospital != null) {
            user.addProperty("hospitalName", Json.s(hospital, "name"));
            user.add("hospitals", Json.of(List.of(Json.o("citycode", Json.s(hospital, "cityCode"), "hospital_name", Json.s(hospital, "name"),
                    "hostpital_id", Json.s(hospital, "id"), "provincecode", Json.s(hospital, "provinceCode"), "userid", user.get("userid")))));
        }
        // departmentsId is "firstId_secondId" as the app's pickers send it (or one id)
        String departmentsId = Json.s(user, "departmentsId");
        JsonObject department = store.find("departments", "id", departmentsId.substring(departmentsId.lastIndexOf('_') + 1));
        if (department != null) {
            JsonObject parent = store.find("departments", "id", Json.s(department, "_parent"));
            user.addProperty("secondDepartmentId", Integer.parseInt(Json.s(department, "id")));
            user.addProperty("secondDepartmentName", Json.s(department, "name"));
            user.addProperty("firstDepartmentId", parent == null ? 0 : Integer.parseInt(Json.s(parent, "id")));
            user.addProperty("firstDepartmentName", parent == null ? "" : Json.s(parent, "name"));
        }
        JsonObject title = store.find("titles", "title_code", Json.s(user, "duty"));
        if (title != null) {
            user.addProperty("dutyName", Json.s(title, "title_name"));
        }
        JsonObject profession = store.find("services", "code", Json.s(user, "roleProfessionCode"));
        if (profession != null) {
            user.addProperty("professionName", Json.s(profession, "name"));
        }
        JsonObject institution = store.find("institutions", "institutionId", Json.s(user, "organizenumber"));
        if (institution != null) {
            user.addProperty("organizename", Json.s(institution, "name"));
        }
    }

    public JsonObject selectIdCard(Call call) {
        JsonObject user = call.user();
        String idCard = call.s("idCard").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw new Refusal("0001", "请输入正确的身份证号");
        }
        for (JsonObject other : store.all("users", "idCardNo", idCard)) {
            if (other != user) {
                throw new Refusal("0001", "该身份证号已被其他账号使用");
            }
        }
        return Json.o("message", "身份证号可用");
    }

    public JsonObject getSelectRoleData(Call call) {
        return Json.o("data", Json.page(store.table("roles"), 0, Integer.MAX_VALUE));
    }

    public JsonObject verifyUserRoleCode(Call call) {
        JsonObject user = call.user();
        if (store.find("roles", "code", call.s("roleCode")) == null) {
            throw new Refusal("0001", "请选择身份");
        }
        user.addProperty("userPartId", call.s("roleCode"));
        user.addProperty("roleCode", call.s("roleCode"));
        return Json.o("message", "身份已选择");
    }

    /** The services, titles and duties of a role, each marked when the user has chosen it. */
    public JsonObject getDoctorServiceData(Call call) {
        JsonObject user = store.userOfToken(call.s("token"));
        List<String> chosen = Arrays.asList(Json.s(user, "userService").split(","));
        String role = call.s("roleCode");
        JsonArray doctor = new JsonArray();
        for (JsonObject row : store.table("doctorServices")) {
            JsonObject item = Json.open(row);
            item.addProperty("isCheckPrice", chosen.contains(Json.s(row, "code")));
            item.getAsJsonArray("child").forEach(child -> child.getAsJsonObject()
                    .addProperty("isChildPriceCheck", chosen.contains(Json.s(child.getAsJsonObject(), "code"))));
            doctor.add(item);
        }
        JsonArray other = new JsonArray();
        for (JsonObject row : store.all("services", "_role", role)) {
            JsonObject item = Json.open(row);
            item.addProperty("isCheck", chosen.contains(Json.s(row, "code")));
            other.add(item);
        }
        JsonArray title = new JsonArray();
        for (JsonObject row : store.all("titles", "_role", role)) {
            JsonObject item = Json.open(row);
            item.addProperty("isCheck", Json.s(row, "title_code").equals(Json.s(user, "duty")));
            title.add(item);
        }
        return Json.o("data", Json.o("doctor", doctor, "other", other, "title", title,
                "nurseDuty", Json.page(store.table("nurseDuty"), 0, Integer.MAX_VALUE)));
    }

    /** Hospitals whose name holds the keyword, in the city (a code or a name) when one is given. */
    public JsonObject getHospitalData(Call call) {
        String keyword = call.s("keyword");
        String city = call.s("city").isEmpty() ? call.s("areaName") : call.s("city");
        String byName = Accounts.cityCode(store, "", city);
        String cityCode = byName.isEmpty() ? city : byName;
        JsonArray data = new JsonArray();
        for (JsonObject row : store.table("hospitals")) {
            if (Json.s(row, "name").contains(keyword) && (cityCode.isEmpty() || Json.s(row, "cityCode").equals(cityCode))) {
                data.add(Json.open(row));
            }
        }
        JsonObject user = store.userOfToken(call.s("token"));
        JsonObject practice = user == null ? null : store.find("hospitals", "id", Json.s(user, "hospital"));
        return Json.o("data", data, "practiceHospital", practice == null ? null : Json.open(practice));
    }

    public JsonObject getHospitalSjData(Call call) {
        return getHospitalData(call);
    }

    public JsonObject getInstitutionListInfo(Call call) {
        return Json.o("data", Json.page(store.table("institutions"), 0, Integer.MAX_VALUE));
    }

    /** The departments (no _parent), each with its sub-departments. */
    public JsonObject getDepartmentData(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject row : store.all("departments", "_parent", "")) {
            JsonArray child = new JsonArray();
            for (JsonObject sub : store.all("departments", "_parent", Json.s(row, "id"))) {
                child.add(Json.o("id", Json.s(sub, "id"), "name", Json.s(sub, "name")));
            }
            data.add(Json.o("id", Json.s(row, "id"), "name", Json.s(row, "name"), "child", child));
        }
        return Json.o("data", data);
    }

    public JsonObject getSymptomData(Call call) {
        JsonObject user = store.userOfToken(call.s("token"));
        List<String> chosen = Arrays.asList(Json.s(user, "symptom").split(","));
        JsonArray data = new JsonArray();
        for (JsonObject row : store.table("symptoms")) {
            if (call.s("departmentId").isEmpty() || Json.s(row, "_department").equals(call.s("departmentId"))) {
                JsonObject item = Json.open(row);
                item.addProperty("isCheck", chosen.contains(Json.s(row, "diseaseId")));
                data.add(item);
            }
        }
        return Json.o("data", data);
    }

    /** The user has seen the "certification passed" page. */
    public JsonObject updateCheckPassFlag(Call call) {
        call.user().addProperty("checkPassFlag", "1");
        return Json.o();
    }

    // ---- VIP certification (paid tiers)

    public JsonObject getNurseCertificationList(Call call) {
        call.user();
        return Json.o("data", Json.page(store.table("certificationTiers"), 0, Integer.MAX_VALUE));
    }

    public JsonObject getNurseCertificationInfo(Call call) {
        JsonObject tier = store.find("certificationTiers", "certificationType", call.s("tier"));
        if (tier == null) {
            throw new Refusal("0001", "没有该认证");
        }
        return Json.o("data", tier.get("_info"));
    }

    public JsonObject addNurseCertificationLog(Call call) {
        JsonObject user = call.user();
        JsonObject tier = store.find("certificationTiers", "certificationType", call.s("certificationType"));
        if (tier == null) {
            throw new Refusal("0001", "没有该认证");
        }
        long now = System.currentTimeMillis();
        store.table("certificationLog").add(Json.o("_userId", Json.s(user, "userId"), "_type", call.s("certificationType"),
                "createDate", Store.format(now), "endDate", Store.format(now + 365L * 24 * 3600 * 1000),
                "wechat", Json.s(tier.getAsJsonObject("_info"), "customerServiceWechat"), "pic", tier.get("pic")));
        user.addProperty("certificationType", call.s("certificationType"));
        return Json.o("message", "已提交");
    }

    public JsonObject getNurseCertification(Call call) {
        JsonObject user = call.user();
        JsonObject last = null;
        for (JsonObject row : store.all("certificationLog", "_userId", Json.s(user, "userId"))) {
            if (Json.s(row, "_type").equals(call.s("certificationType"))) {
                last = row;
            }
        }
        if (last == null) {
            throw new Refusal("0001", "您还未开通该认证");
        }
        return Json.o("data", Json.open(last));
    }
}
