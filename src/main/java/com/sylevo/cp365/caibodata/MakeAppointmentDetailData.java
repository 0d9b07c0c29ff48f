/*
 * Holds one server response as a code and message envelope whose data field carries a DataEntity
 * record of an order, the people on both sides of it, its times and prices, media slots, reports
 * and display flags. The fields are laid out for Gson-style binding by field name, and the one
 * @SerializedName makes priceOnly read and write the key only_price instead. Every scalar is a
 * String, so numbers, flags and dates stay as text and any parsing is left to callers. Nested
 * lists and objects hang off DataEntity, and beyond plain accessors and toString the types hold no
 * logic, so no call order is required.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Envelope with three fields and plain accessors. Unlike the nested DataEntity it does not
 * implement Serializable, so only the data part can go through Java serialization on its own, and
 * code or message have to be read out of this object separately.
 */
public class MakeAppointmentDetailData {

    /**
     * Status code kept as text, so callers compare it as a String, for example with equals, rather
     * than as a number; it is null when the JSON has no code key.
     */
    private String code;
    private String message;
    /**
     * Holds the whole payload; it stays null when the response carries no data key, so callers of
     * getData() need a null check before reading any detail field.
     */
    private DataEntity data;
    public void setCode(String code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setData(DataEntity data) {
        this.data = data;
    }
    public String getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an outer instance through its implicit
     * no-argument constructor, which is also what runs the field initialisers below. Each value is
     * a String, a list or a nested type, and each accessor reads or writes one field with no
     * checks, so whatever the JSON held, including null, is what callers get.
     */
    public static class DataEntity implements Serializable {

        private String orderId;
        private String userId;
        private String userName;
        private String userSex;
        /**
         * Ages are Strings; a caller that needs a number must parse them and handle null or
         * non-numeric text, since nothing here validates them.
         */
        private String userAge;
        private String userHeadPicUrl;
        private String patientSex;
        private String patientAge;
        private String relationship;
        private String desc;
        /**
         * serviceTimeEnd and serviceTimeStart are separate text values with no ordering check
         * between them; this class never compares or parses them.
         */
        private String serviceTimeEnd;
        /**
         * Distance arrives already as text; no unit conversion or rounding is applied here.
         */
        private String distance;
        /**
         * Status and flag fields such as checkStatus, orderStatus and payStatus are raw text
         * codes; this class defines no constants for their values, so callers compare against
         * literal strings.
         */
        private String checkStatus;
        private String hasTransfusionExperience;
        private String roleType;
        private String departName;
        private String serverUserProfessionName;
        private String serverUserHospital;
        private String orderType;
        private String scrambleDate;
        private String serverUserName;
        private String serviceTimeStart;
        private String subService;
        private String orderStatus;
        private String serverUserProfessionCode;
        private String serverUserDepartment;
        /**
         * Price values in this class, such as price, packagePrice, incomePrice and extraPrice, are
         * text, so arithmetic on them needs parsing first; in Java "10.5" + "2" concatenates to
         * "10.52" instead of adding.
         */
        private String price;
        private String address;
        private String payStatus;
        private String isNeedTools;
        private String experienced;
        private String serverUserHeadPicUrl;
        private String serverUserIntroduction;
        private String service;
        private String times;
        private String prizeStatus;
        private String serverUserId;
        private String mobile;
        private String serverUserMobile;
        private String patientName;
        /**
         * Audio is held in four fixed slots rather than a list; each slot is independent and may
         * be null, so a caller walking them checks each one, and a fifth item has nowhere to go
         * without a new field.
         */
        private String voice1;
        private String voice2;
        private String voice3;
        private String voice4;
        /**
         * Same four-slot pattern as voice1 to voice4, here for pictures, with the same per-slot
         * null handling.
         */
        private String picture1;
        private String picture2;
        private String picture3;
        private String picture4;
        /**
         * Rating values are text as well; starCount has to be parsed before it can be used as a
         * count.
         */
        private String starCount;
        private String publicEvaluation;
        private String evaluationContent;
        private String pzUserIdcard;
        private String pzDoctorName;
        private String pzGhUserName;
        private String pzGhHospital;
        private String pzGhType;
        /**
         * The annotation makes this field bind to the JSON key only_price for both reading and
         * writing, so a key named priceOnly in the JSON is not read into it; the Java name can
         * change freely without affecting the mapping.
         */
        @SerializedName("only_price")
        private String priceOnly;
        /**
         * The upper-case name is kept as written because, without an annotation, the exact field
         * name is the JSON key; CONFIRM_PIC and the other upper-case fields below depend on that
         * spelling.
         */
        private String CONFIRM_PIC;
        /**
         * Initialised to an empty string, so when the JSON lacks this key the getter returns ""
         * instead of null. One string holds both parts, unlike the separate latitude and longitude
         * fields further down.
         */
        private String p_latitude_longitude = "";
        private String nativePlace;
        /**
         * Both default to "", so an absent key reads as empty text, not null; a check written as
         * "1".equals(getIsHasTool()) gives false for both the empty default and an explicit null.
         */
        private String isHasTool = "";
        private String isHasMedicina = "";
        /**
         * Defaults to "0": a response without insuranceStatus leaves getInsuranceStatus()
         * returning "0", while "insuranceStatus":"1" makes it return "1". The default exists only
         * when the object is built through the constructor, as Gson does for this class;
         * insuranceStatus1 follows the same rule independently.
         */
        private String insuranceStatus = "0";
        private String insuranceStatus1 = "0";
        /**
         * Defaults to "" like the fields above; its accessors are spelled getaPrice and setaPrice,
         * with a lower-case a after get and set.
         */
        private String aPrice = "";
        private String scope;

        private String ghDate;
        private String ghServiceTime;
        /**
         * Elements are of the non-static inner class CompanyPatientList; the list itself is null
         * when the key is absent.
         */
        private List<CompanyPatientList> companyPatientList;

        /**
         * A total sent as its own text value; it is not computed from the addedService list here,
         * so it reflects only what the response carried.
         */
        private String addedServiceTotalPrice;
        /**
         * Declared as ArrayList rather than List, so whatever assigns it must supply an ArrayList;
         * setAddedService and getAddedService keep that concrete type.
         */
        private ArrayList<AddedServiceEntity> addedService;
        private String packagePrice;
        /**
         * Reachable through two accessor pairs, getCREATE_TIME/setCREATE_TIME and
         * getCreateTime/setCreateTime, which read and write this same field.
         */
        private String CREATE_TIME;
        private String communicateFlag;
        private String visible;
        private String healthArchivesId;
        private String month;
        private String subServiceCode;
        private String archivesId;
        private String serviceCode;
        /**
         * Starts with a capital S, so its JSON key is ServiceDescrip with that capital, and its
         * setter assigns it without this. because the parameter name differs in case.
         */
        private String ServiceDescrip;
        private String remark;
        /**
         * The consignee fields are independent text values; consigneeLatitudeLongitude holds one
         * combined value like p_latitude_longitude, and consigneeCitycode is kept apart from
         * consigneeCity with nothing here keeping them in step.
         */
        private String consigneeAddress;
        private String consigneeProvince;
        private String consigneeCity;
        private String consigneeCitycode;
        private String consigneeLatitudeLongitude;
        private String consigneeMobile;
        private String consigneeName;
        private String isChangeDate;
        /**
         * The two PHYSICAL_SEND fields bind to keys spelled exactly in upper case, and their
         * getters and setters keep that spelling in the method names.
         */
        private String PHYSICAL_SEND_STATUS;
        private String PHYSICAL_SEND_ADDRESS;
        private String versionFlag;
        private String isGo;
        /**
         * goSize is sent as text next to the isGo flag; this class draws no link between the two.
         */
        private String goSize;
        private String isOutSourced;
        private String ghHospitalRegFlow;
        private String diseaseName;
        /**
         * Entries are DiseaseListData, a static nested type; diseaseName above is a separate
         * single string that the class does not derive from this list.
         */
        private ArrayList<DiseaseListData> diseaseList;
        private String patientId;
        private String patientMail;
        private String patientHealthId;
        private String incomePrice;
        /**
         * Income lines, each a name and a price string; incomePrice above is a separate value and
         * is not summed from them here.
         */
        private List<IncomePriceList> incomePriceList;
        private String messageFlag;
        /**
         * A second start and end pair beside serviceTimeStart and serviceTimeEnd; the class stores
         * all four separately and never copies one pair into the other.
         */
        private String serviceTimeStart1;
        private String serviceTimeEnd1;
        /**
         * Kept beside pzGhType in the same way, together with the isUpdateGhType flag; the three
         * are independent fields that this class does not relate.
         */
        private String pzGhType1;
        private String isUpdateGhType;
        /**
         * Separate coordinate strings, distinct from the combined p_latitude_longitude; neither
         * one is parsed or range-checked here.
         */
        private String latitude;
        private String longitude;
        private String sysDate;
        private OrderStepData orderStep;
        private String companyOrderFlag;
        /**
         * A count sent as text; it is not computed from companyPatientList.size(), so a list of
         * two entries can sit beside a value of "3" with no check here.
         */
        private String companyPatientSize;
        private String companyId;
        /**
         * Nested report object built from a JSON object under this key; it is null when the key is
         * absent, so readers check it before calling its getters.
         */
        private PatientNurseReportNew patientNurseReportNew;
        private String recordNoticeVideo;//是否显示现场记录 "1":显示
        private String recordNoticeTime;//现场记录上传时间 例如"10分钟内",recordNoticeVideo为0时，该字段为空
        private String recordNoticeFlag;//是否显示调查问卷回访超时
        private String YHPGB_URL;//用户临床评估量表
        private String ZQTYH_URL;//用户知情同意书
        private String ghNurseName;//陪护护士姓名
        private String ghNurseMobile;//陪护护士电话
        private String ghRemark;//陪护信息
        private String showHistoryReport;//之前的订单数量 ,如果是0就不显示原有的报告，直接显示“报告未添加或待审核，请稍等”
        private String mechanismName;//机构名称
        private String qrUrl;
        private String extraPaymentName;//加价支付项目名称
        private String  extraPaymentType;//加价支付类型 "0"待支付 "1"支付成功 "2"支付中 "3"支付失败
        private String extraPrice;//加价支付金额
        private String setNextTimeFlag;//是否显示开启下次生日生日的价格功能  如果是1，可以主动设置； 如果是0，则隐藏这个功能
        private String accompanyInsure; //陪诊险"insurance_flag":"0", "暂未开通陪诊险" "insurance_flag":"1", "成功开通陪诊险""insurance_flag":"1", "正在开通中"
        private String accompanyInsureTip;//陪诊险提醒语    "insurance_flag":"0" //暂未开通陪诊险，请查看 》  "insurance_flag":"1", //成功开通陪诊险//  "insurance_flag":"1", //正在开通中
        private String packageInformation;//套餐信息提醒语
        private String patientMobile; //病人联系方式
        private String  physicalStatus;//手术问诊单
        //定制套餐的id num price
        private String pkgId;
        /**
         * pkgNum and pkgPrice are text like the other numeric values, so a total of count times
         * price needs both parsed first; for "2" and "30" that gives 60.
         */
        private String  pkgNum;
        private String  pkgPrice;
        private String  pkgName;
        //进入页面是否首次通知
        private String isFirstCall;
        private String orderNurseStatus;
        private String insuranceConsumPic;//理赔资料 保险凭证
        private String isInstitutionFlag;

        /**
         * Each image kind is a single string field rather than a list, and each is null when its
         * key is missing.
         */
        private String prescriptionPic;  //处方单
        private String medicinePic; //药品图片
        private String casePic; //病例图
        private String liveCondPic; //生活实况

        public String getPhysicalStatus() {
            return physicalStatus;
        }

        public void setPhysicalStatus(String physicalStatus) {
            this.physicalStatus = physicalStatus;
        }

        public String getPkgId() {
            return pkgId;
        }

        public void setPkgId(String pkgId) {
            this.pkgId = pkgId;
        }

        public String getPkgNum() {
            return pkgNum;
        }

        public void setPkgNum(String pkgNum) {
            this.pkgNum = pkgNum;
        }

        public String getPkgPrice() {
            return pkgPrice;
        }

        public void setPkgPrice(String pkgPrice) {
            this.pkgPrice = pkgPrice;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getIsFirstCall() {
            return isFirstCall;
        }

        public void setIsFirstCall(String isFirstCall) {
            this.isFirstCall = isFirstCall;
        }

        public String getOrderNurseStatus() {
            return orderNurseStatus;
        }

        public void setOrderNurseStatus(String orderNurseStatus) {
            this.orderNurseStatus = orderNurseStatus;
        }

        public String getInsuranceConsumPic() {
            return insuranceConsumPic;
        }

        public void setInsuranceConsumPic(String insuranceConsumPic) {
            this.insuranceConsumPic = insuranceConsumPic;
        }

        public String getIsInstitutionFlag() {
            return isInstitutionFlag;
        }

        public void setIsInstitutionFlag(String isInstitutionFlag) {
            this.isInstitutionFlag = isInstitutionFlag;
        }

        public String getPrescriptionPic() {
            return prescriptionPic;
        }

        public void setPrescriptionPic(String prescriptionPic) {
            this.prescriptionPic = prescriptionPic;
        }

        public String getMedicinePic() {
            return medicinePic;
        }

        public void setMedicinePic(String medicinePic) {
            this.medicinePic = medicinePic;
        }

        public String getCasePic() {
            return casePic;
        }

        public void setCasePic(String casePic) {
            this.casePic = casePic;
        }

        public String getLiveCondPic() {
            return liveCondPic;
        }

        public void setLiveCondPic(String liveCondPic) {
            this.liveCondPic = liveCondPic;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

        public String getPackageInformation() {
            return packageInformation;
        }

        public void setPackageInformation(String packageInformation) {
            this.packageInformation = packageInformation;
        }

        public String getAccompanyInsureTip() {
            return accompanyInsureTip;
        }

        public void setAccompanyInsureTip(String accompanyInsureTip) {
            this.accompanyInsureTip = accompanyInsureTip;
        }

        public String getAccompanyInsure() {
            return accompanyInsure;
        }

        public void setAccompanyInsure(String accompanyInsure) {
            this.accompanyInsure = accompanyInsure;
        }

        public String getShowHistoryReport() {
            return showHistoryReport;
        }

        public void setShowHistoryReport(String showHistoryReport) {
            this.showHistoryReport = showHistoryReport;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        public void setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
        }

        public String getExtraPrice() {
            return extraPrice;
        }

        public void setExtraPrice(String extraPrice) {
            this.extraPrice = extraPrice;
        }

        public String getExtraPaymentType() {
            return extraPaymentType;
        }

        public void setExtraPaymentType(String extraPaymentType) {
            this.extraPaymentType = extraPaymentType;
        }

        public String getExtraPaymentName() {
            return extraPaymentName;
        }

        public void setExtraPaymentName(String extraPaymentName) {
            this.extraPaymentName = extraPaymentName;
        }

        public String getSetNextTimeFlag() {
            return setNextTimeFlag;
        }

        public void setSetNextTimeFlag(String setNextTimeFlag) {
            this.setNextTimeFlag = setNextTimeFlag;
        }

        public String getGhNurseName() {
            return ghNurseName;
        }

        public void setGhNurseName(String ghNurseName) {
            this.ghNurseName = ghNurseName;
        }

        public String getGhNurseMobile() {
            return ghNurseMobile;
        }

        public void setGhNurseMobile(String ghNurseMobile) {
            this.ghNurseMobile = ghNurseMobile;
        }

        public String getGhRemark() {
            return ghRemark;
        }

        public void setGhRemark(String ghRemark) {
            this.ghRemark = ghRemark;
        }

        public String getZQTYH_URL() {
            return ZQTYH_URL;
        }

        public void setZQTYH_URL(String ZQTYH_URL) {
            this.ZQTYH_URL = ZQTYH_URL;
        }

        public String getYHPGB_URL() {
            return YHPGB_URL;
        }

        public void setYHPGB_URL(String YHPGB_URL) {
            this.YHPGB_URL = YHPGB_URL;
        }

        public String getRecordNoticeFlag() {
            return recordNoticeFlag;
        }

        public void setRecordNoticeFlag(String recordNoticeFlag) {
            this.recordNoticeFlag = recordNoticeFlag;
        }

        public String getRecordNoticeTime() {
            return recordNoticeTime;
        }

        public void setRecordNoticeTime(String recordNoticeTime) {
            this.recordNoticeTime = recordNoticeTime;
        }

        public String getRecordNoticeVideo() {
            return recordNoticeVideo;
        }

        public void setRecordNoticeVideo(String recordNoticeVideo) {
            this.recordNoticeVideo = recordNoticeVideo;
        }

        /**
         * Returns the stored report object itself, not a copy, so changes made through its setters
         * are seen by every holder of this DataEntity.
         */
        public PatientNurseReportNew getPatientNurseReportNew() {
            return patientNurseReportNew;
        }

        public void setPatientNurseReportNew(PatientNurseReportNew patientNurseReportNew) {
            this.patientNurseReportNew = patientNurseReportNew;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyPatientSize() {
            return companyPatientSize;
        }

        public void setCompanyPatientSize(String companyPatientSize) {
            this.companyPatientSize = companyPatientSize;
        }

        public String getCompanyOrderFlag() {
            return companyOrderFlag;
        }

        public void setCompanyOrderFlag(String companyOrderFlag) {
            this.companyOrderFlag = companyOrderFlag;
        }

        /**
         * Reads the orderStep field, so the JSON key is orderStep; the Data suffix exists only in
         * the accessor names, and renaming the field to match them would change the key it binds
         * to.
         */
        public OrderStepData getOrderStepData() {
            return orderStep;
        }

        public void setOrderStepData(OrderStepData orderStepData) {
            this.orderStep = orderStepData;
        }

        /**
         * Returns the stored list reference, so adding or removing entries through the result
         * changes this entity's list directly; it is null when the response had no such key.
         */
        public List<IncomePriceList> getIncomePriceList() {
            return incomePriceList;
        }

        public void setIncomePriceList(List<IncomePriceList> incomePriceList) {
            this.incomePriceList = incomePriceList;
        }

        public String getSysDate() {
            return sysDate;
        }

        public void setSysDate(String sysDate) {
            this.sysDate = sysDate;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getIsUpdateGhType() {
            return isUpdateGhType;
        }

        public void setIsUpdateGhType(String isUpdateGhType) {
            this.isUpdateGhType = isUpdateGhType;
        }

        public String getPzGhType1() {
            return pzGhType1;
        }

        public void setPzGhType1(String pzGhType1) {
            this.pzGhType1 = pzGhType1;
        }

        public String getGhServiceTime() {
            return ghServiceTime;
        }

        public void setGhServiceTime(String ghServiceTime) {
            this.ghServiceTime = ghServiceTime;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientMail() {
            return patientMail;
        }

        public void setPatientMail(String patientMail) {
            this.patientMail = patientMail;
        }

        public String getPatientHealthId() {
            return patientHealthId;
        }

        public void setPatientHealthId(String patientHealthId) {
            this.patientHealthId = patientHealthId;
        }

        public String getIncomePrice() {
            return incomePrice;
        }

        public void setIncomePrice(String incomePrice) {
            this.incomePrice = incomePrice;
        }

        public String getMessageFlag() {
            return messageFlag;
        }

        public void setMessageFlag(String messageFlag) {
            this.messageFlag = messageFlag;
        }

        public String getServiceTimeStart1() {
            return serviceTimeStart1;
        }

        public void setServiceTimeStart1(String serviceTimeStart1) {
            this.serviceTimeStart1 = serviceTimeStart1;
        }

        public String getServiceTimeEnd1() {
            return serviceTimeEnd1;
        }

        public void setServiceTimeEnd1(String serviceTimeEnd1) {
            this.serviceTimeEnd1 = serviceTimeEnd1;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        /**
         * Returns the same ArrayList instance that was set or parsed, with no copy, so edits by
         * the caller show up here.
         */
        public ArrayList<DiseaseListData> getDiseaseList() {
            return diseaseList;
        }

        public void setDiseaseList(ArrayList<DiseaseListData> diseaseList) {
            this.diseaseList = diseaseList;
        }

        public String getGhHospitalRegFlow() {
            return ghHospitalRegFlow;
        }

        public void setGhHospitalRegFlow(String ghHospitalRegFlow) {
            this.ghHospitalRegFlow = ghHospitalRegFlow;
        }

        public String getIsOutSourced() {
            return isOutSourced;
        }

        public void setIsOutSourced(String isOutSourced) {
            this.isOutSourced = isOutSourced;
        }

        public String getGoSize() {
            return goSize;
        }

        public void setGoSize(String goSize) {
            this.goSize = goSize;
        }

        public String getIsGo() {
            return isGo;
        }

        public void setIsGo(String isGo) {
            this.isGo = isGo;
        }

        public String getVersionFlag() {
            return versionFlag;
        }

        public void setVersionFlag(String versionFlag) {
            this.versionFlag = versionFlag;
        }

        public String getPHYSICAL_SEND_ADDRESS() {
            return PHYSICAL_SEND_ADDRESS;
        }

        public void setPHYSICAL_SEND_ADDRESS(String PHYSICAL_SEND_ADDRESS) {
            this.PHYSICAL_SEND_ADDRESS = PHYSICAL_SEND_ADDRESS;
        }

        public String getPHYSICAL_SEND_STATUS() {
            return PHYSICAL_SEND_STATUS;
        }

        public void setPHYSICAL_SEND_STATUS(String PHYSICAL_SEND_STATUS) {
            this.PHYSICAL_SEND_STATUS = PHYSICAL_SEND_STATUS;
        }

        public String getIsChangeDate() {
            return isChangeDate;
        }

        public void setIsChangeDate(String isChangeDate) {
            this.isChangeDate = isChangeDate;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getCommunicateFlag() {
            return communicateFlag;
        }

        public void setCommunicateFlag(String communicateFlag) {
            this.communicateFlag = communicateFlag;
        }

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getHealthArchivesId() {
            return healthArchivesId;
        }

        public void setHealthArchivesId(String healthArchivesId) {
            this.healthArchivesId = healthArchivesId;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public void setSubServiceCode(String subServiceCode) {
            this.subServiceCode = subServiceCode;
        }

        public String getArchivesId() {
            return archivesId;
        }

        public void setArchivesId(String archivesId) {
            this.archivesId = archivesId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceDescrip() {
            return ServiceDescrip;
        }

        /**
         * Assigns without this. because the lower-case parameter does not shadow the capitalised
         * field; if the parameter were renamed ServiceDescrip, this line would assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setServiceDescrip(String serviceDescrip) {
            ServiceDescrip = serviceDescrip;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeProvince() {
            return consigneeProvince;
        }

        public void setConsigneeProvince(String consigneeProvince) {
            this.consigneeProvince = consigneeProvince;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public String getConsigneeCitycode() {
            return consigneeCitycode;
        }

        public void setConsigneeCitycode(String consigneeCitycode) {
            this.consigneeCitycode = consigneeCitycode;
        }

        public String getConsigneeLatitudeLongitude() {
            return consigneeLatitudeLongitude;
        }

        public void setConsigneeLatitudeLongitude(String consigneeLatitudeLongitude) {
            this.consigneeLatitudeLongitude = consigneeLatitudeLongitude;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getGhDate() {
            return ghDate;
        }

        public void setGhDate(String ghDate) {
            this.ghDate = ghDate;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        /**
         * The lower-case a follows the field name aPrice; the result is "" rather than null when
         * the response left the key out.
         */
        public String getaPrice() {
            return aPrice;
        }

        public void setaPrice(String aPrice) {
            this.aPrice = aPrice;
        }

        public String getInsuranceStatus1() {
            return insuranceStatus1;
        }

        public void setInsuranceStatus1(String insuranceStatus1) {
            this.insuranceStatus1 = insuranceStatus1;
        }

        /**
         * Returns the stored list directly, without copying, so edits to it change this entity.
         */
        public List<CompanyPatientList> getCompanyPatientList() {
            return companyPatientList;
        }

        public void setCompanyPatientList(List<CompanyPatientList> companyPatientList) {
            this.companyPatientList = companyPatientList;
        }

        public String getAddedServiceTotalPrice() {
            return addedServiceTotalPrice;
        }

        public void setAddedServiceTotalPrice(String addedServiceTotalPrice) {
            this.addedServiceTotalPrice = addedServiceTotalPrice;
        }

        /**
         * The ArrayList return type matches the field, so callers can use ArrayList-specific
         * methods on the result without a cast.
         */
        public ArrayList<AddedServiceEntity> getAddedService() {
            return addedService;
        }

        public void setAddedService(ArrayList<AddedServiceEntity> addedService) {
            this.addedService = addedService;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getIsHasTool() {
            return isHasTool;
        }

        public void setIsHasTool(String isHasTool) {
            this.isHasTool = isHasTool;
        }

        public String getIsHasMedicina() {
            return isHasMedicina;
        }

        public void setIsHasMedicina(String isHasMedicina) {
            this.isHasMedicina = isHasMedicina;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        /**
         * Alias of getCREATE_TIME: after setCreateTime("t1"), getCREATE_TIME() returns "t1", and
         * after setCREATE_TIME("t2"), this method returns "t2".
         */
        public String getCreateTime() {
            return CREATE_TIME;
        }

        public void setCreateTime(String createTime) {
            this.CREATE_TIME = createTime;
        }

        /**
         * Returns "" when the key was absent, because of the field initialiser, but null if a
         * caller passed null to the setter.
         */
        public String getP_latitude_longitude() {
            return p_latitude_longitude;
        }

        public void setP_latitude_longitude(String p_latitude_longitude) {
            this.p_latitude_longitude = p_latitude_longitude;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        /**
         * Writes the field that is bound to the key only_price; the setter name has no tie to that
         * JSON key.
         */
        public void setPriceOnly(String priceOnly) {
            this.priceOnly = priceOnly;
        }

        public String getPriceOnly() {
            return priceOnly;
        }

        public String getPzUserIdcard() {
            return pzUserIdcard;
        }

        public void setPzUserIdcard(String pzUserIdcard) {
            this.pzUserIdcard = pzUserIdcard;
        }

        public String getPzDoctorName() {
            return pzDoctorName;
        }

        public void setPzDoctorName(String pzDoctorName) {
            this.pzDoctorName = pzDoctorName;
        }

        public String getPzGhUserName() {
            return pzGhUserName;
        }

        public void setPzGhUserName(String pzGhUserName) {
            this.pzGhUserName = pzGhUserName;
        }

        public String getPzGhHospital() {
            return pzGhHospital;
        }

        public void setPzGhHospital(String pzGhHospital) {
            this.pzGhHospital = pzGhHospital;
        }

        public String getPzGhType() {
            return pzGhType;
        }

        public void setPzGhType(String pzGhType) {
            this.pzGhType = pzGhType;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public void setUserHeadPicUrl(String userHeadPicUrl) {
            this.userHeadPicUrl = userHeadPicUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setServiceTimeEnd(String serviceTimeEnd) {
            this.serviceTimeEnd = serviceTimeEnd;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public void setPicture2(String picture2) {
            this.picture2 = picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public void setPicture3(String picture3) {
            this.picture3 = picture3;
        }

        public String getPicture4() {
            return picture4;
        }

        public void setPicture4(String picture4) {
            this.picture4 = picture4;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public void setHasTransfusionExperience(String hasTransfusionExperience) {
            this.hasTransfusionExperience = hasTransfusionExperience;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public void setServerUserProfessionName(String serverUserProfessionName) {
            this.serverUserProfessionName = serverUserProfessionName;
        }

        public void setServerUserHospital(String serverUserHospital) {
            this.serverUserHospital = serverUserHospital;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setScrambleDate(String scrambleDate) {
            this.scrambleDate = scrambleDate;
        }

        public void setServerUserName(String serverUserName) {
            this.serverUserName = serverUserName;
        }

        public void setServiceTimeStart(String serviceTimeStart) {
            this.serviceTimeStart = serviceTimeStart;
        }

        public void setSubService(String subService) {
            this.subService = subService;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setServerUserProfessionCode(String serverUserProfessionCode) {
            this.serverUserProfessionCode = serverUserProfessionCode;
        }

        public void setServerUserDepartment(String serverUserDepartment) {
            this.serverUserDepartment = serverUserDepartment;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setIsNeedTools(String isNeedTools) {
            this.isNeedTools = isNeedTools;
        }

        public void setExperienced(String experienced) {
            this.experienced = experienced;
        }

        public void setServerUserHeadPicUrl(String serverUserHeadPicUrl) {
            this.serverUserHeadPicUrl = serverUserHeadPicUrl;
        }

        public void setServerUserIntroduction(String serverUserIntroduction) {
            this.serverUserIntroduction = serverUserIntroduction;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setPrizeStatus(String prizeStatus) {
            this.prizeStatus = prizeStatus;
        }

        public void setServerUserId(String serverUserId) {
            this.serverUserId = serverUserId;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public String getPicture1() {
            return picture1;
        }

        public String getDistance() {
            return distance;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getHasTransfusionExperience() {
            return hasTransfusionExperience;
        }

        public String getUserId() {
            return userId;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getDepartName() {
            return departName;
        }

        public String getServerUserProfessionName() {
            return serverUserProfessionName;
        }

        public String getServerUserHospital() {
            return serverUserHospital;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getScrambleDate() {
            return scrambleDate;
        }

        public String getServerUserName() {
            return serverUserName;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getSubService() {
            return subService;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getServerUserProfessionCode() {
            return serverUserProfessionCode;
        }

        public String getServerUserDepartment() {
            return serverUserDepartment;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getIsNeedTools() {
            return isNeedTools;
        }

        public String getExperienced() {
            return experienced;
        }

        public String getServerUserHeadPicUrl() {
            return serverUserHeadPicUrl;
        }

        public String getServerUserIntroduction() {
            return serverUserIntroduction;
        }

        public String getService() {
            return service;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getServerUserId() {
            return serverUserId;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getMobile() {
            return mobile;
        }

        public String getVoice1() {
            return voice1;
        }

        public void setVoice1(String voice1) {
            this.voice1 = voice1;
        }

        public String getVoice2() {
            return voice2;
        }

        public void setVoice2(String voice2) {
            this.voice2 = voice2;
        }

        public String getVoice3() {
            return voice3;
        }

        public void setVoice3(String voice3) {
            this.voice3 = voice3;
        }

        public String getVoice4() {
            return voice4;
        }

        public void setVoice4(String voice4) {
            this.voice4 = voice4;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getServerUserMobile() {
            return serverUserMobile;
        }

        public void setServerUserMobile(String serverUserMobile) {
            this.serverUserMobile = serverUserMobile;
        }




        public String getStarCount() {
            return starCount;
        }

        public void setStarCount(String starCount) {
            this.starCount = starCount;
        }

        public String getPublicEvaluation() {
            return publicEvaluation;
        }

        public void setPublicEvaluation(String publicEvaluation) {
            this.publicEvaluation = publicEvaluation;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public String getCONFIRM_PIC() {
            return CONFIRM_PIC;
        }

        public void setCONFIRM_PIC(String CONFIRM_PIC) {
            this.CONFIRM_PIC = CONFIRM_PIC;
        }

        /**
         * Builds one line listing the fields from orderId through nativePlace in declaration
         * order, each as name='value'; fields declared after nativePlace, including the lists,
         * nested objects, coordinates and price extras, do not appear in the output.
         */
        @Override
        public String toString() {
            // String concatenation prints a null field as the text null, so with orderId "A1" and
            // userId null the result starts DataEntity{orderId='A1', userId='null', which looks
            // the same as a userId whose text is literally null.
            return "DataEntity{" +
                    "orderId='" + orderId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userSex='" + userSex + '\'' +
                    ", userAge='" + userAge + '\'' +
                    ", userHeadPicUrl='" + userHeadPicUrl + '\'' +
                    ", patientSex='" + patientSex + '\'' +
                    ", patientAge='" + patientAge + '\'' +
                    ", relationship='" + relationship + '\'' +
                    ", desc='" + desc + '\'' +
                    ", serviceTimeEnd='" + serviceTimeEnd + '\'' +
                    ", distance='" + distance + '\'' +
                    ", checkStatus='" + checkStatus + '\'' +
                    ", hasTransfusionExperience='" + hasTransfusionExperience + '\'' +
                    ", roleType='" + roleType + '\'' +
                    ", departName='" + departName + '\'' +
                    ", serverUserProfessionName='" + serverUserProfessionName + '\'' +
                    ", serverUserHospital='" + serverUserHospital + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", scrambleDate='" + scrambleDate + '\'' +
                    ", serverUserName='" + serverUserName + '\'' +
                    ", serviceTimeStart='" + serviceTimeStart + '\'' +
                    ", subService='" + subService + '\'' +
                    ", orderStatus='" + orderStatus + '\'' +
                    ", serverUserProfessionCode='" + serverUserProfessionCode + '\'' +
                    ", serverUserDepartment='" + serverUserDepartment + '\'' +
                    ", price='" + price + '\'' +
                    ", address='" + address + '\'' +
                    ", payStatus='" + payStatus + '\'' +
                    ", isNeedTools='" + isNeedTools + '\'' +
                    ", experienced='" + experienced + '\'' +
                    ", serverUserHeadPicUrl='" + serverUserHeadPicUrl + '\'' +
                    ", serverUserIntroduction='" + serverUserIntroduction + '\'' +
                    ", service='" + service + '\'' +
                    ", times='" + times + '\'' +
                    ", prizeStatus='" + prizeStatus + '\'' +
                    ", serverUserId='" + serverUserId + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", serverUserMobile='" + serverUserMobile + '\'' +
                    ", patientName='" + patientName + '\'' +
                    ", voice1='" + voice1 + '\'' +
                    ", voice2='" + voice2 + '\'' +
                    ", voice3='" + voice3 + '\'' +
                    ", voice4='" + voice4 + '\'' +
                    ", picture1='" + picture1 + '\'' +
                    ", picture2='" + picture2 + '\'' +
                    ", picture3='" + picture3 + '\'' +
                    ", picture4='" + picture4 + '\'' +
                    ", starCount='" + starCount + '\'' +
                    ", publicEvaluation='" + publicEvaluation + '\'' +
                    ", evaluationContent='" + evaluationContent + '\'' +
                    ", pzUserIdcard='" + pzUserIdcard + '\'' +
                    ", pzDoctorName='" + pzDoctorName + '\'' +
                    ", pzGhUserName='" + pzGhUserName + '\'' +
                    ", pzGhHospital='" + pzGhHospital + '\'' +
                    ", pzGhType='" + pzGhType + '\'' +
                    ", priceOnly='" + priceOnly + '\'' +
                    ", CONFIRM_PIC='" + CONFIRM_PIC + '\'' +
                    ", p_latitude_longitude='" + p_latitude_longitude + '\'' +
                    ", nativePlace='" + nativePlace + '\'' +
                    '}';
        }


        /**
         * Static nested, so it can be created on its own with new
         * MakeAppointmentDetailData.DataEntity.DiseaseListData(); each entry pairs a name with an
         * id, both text.
         */
        public static class DiseaseListData implements Serializable {

            private String diseaseName;
            private String diseaseId;

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public String getDiseaseId() {
                return diseaseId;
            }

            public void setDiseaseId(String diseaseId) {
                this.diseaseId = diseaseId;
            }
        }

        /**
         * One income line of name and price text; the price needs parsing before it can be added
         * to other lines.
         */
        public static class IncomePriceList implements Serializable {
            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Static nested holder for one report; its fields use snake_case names, which are also the
         * JSON keys under default naming, so blood_pressure is read from the key blood_pressure
         * and not bloodPressure.
         */
        public static class PatientNurseReportNew implements Serializable{
            private String diagnose;//诊断
            /**
             * Vital values are kept as text exactly as received; no unit or range is checked here.
             */
            private String temperature;//体温
            private String pulse;//脉搏
            private String breathe;//呼吸
            /**
             * Held as one string, so splitting it into separate readings is left to whoever reads
             * it.
             */
            private String blood_pressure;//血压
            private String nurse_remark;//护士工作情况
            private String nurse_signature;// 陪护护士签名

            public String getDiagnose() {
                return diagnose;
            }

            public void setDiagnose(String diagnose) {
                this.diagnose = diagnose;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getPulse() {
                return pulse;
            }

            public void setPulse(String pulse) {
                this.pulse = pulse;
            }

            public String getBreathe() {
                return breathe;
            }

            public void setBreathe(String breathe) {
                this.breathe = breathe;
            }

            public String getBlood_pressure() {
                return blood_pressure;
            }

            public void setBlood_pressure(String blood_pressure) {
                this.blood_pressure = blood_pressure;
            }

            public String getNurse_remark() {
                return nurse_remark;
            }

            public void setNurse_remark(String nurse_remark) {
                this.nurse_remark = nurse_remark;
            }

            public String getNurse_signature() {
                return nurse_signature;
            }

            public void setNurse_signature(String nurse_signature) {
                this.nurse_signature = nurse_signature;
            }
        }

        /**
         * Non-static inner class, so every instance carries a hidden reference to an enclosing
         * DataEntity; Java serialization of an element therefore writes that DataEntity as well,
         * which works because DataEntity is Serializable too.
         */
        public class CompanyPatientList implements Serializable {

            private String companyPatientName;
            /**
             * Age text as sent, with the same parsing concern as userAge and patientAge.
             */
            private String companyPatientAge;
            private String companyHealthArchivesId;
            private String companyPatientSex;


            public String getCompanyPatientSex() {
                return companyPatientSex;
            }

            public void setCompanyPatientSex(String companyPatientSex) {
                this.companyPatientSex = companyPatientSex;
            }

            public String getCompanyPatientName() {
                return companyPatientName;
            }

            public void setCompanyPatientName(String companyPatientName) {
                this.companyPatientName = companyPatientName;
            }

            public String getCompanyPatientAge() {
                return companyPatientAge;
            }

            public void setCompanyPatientAge(String companyPatientAge) {
                this.companyPatientAge = companyPatientAge;
            }

            public String getCompanyHealthArchivesId() {
                return companyHealthArchivesId;
            }

            public void setCompanyHealthArchivesId(String companyHealthArchivesId) {
                this.companyHealthArchivesId = companyHealthArchivesId;
            }
        }

        /**
         * A non-static inner class like CompanyPatientList, so constructing one in code needs an
         * enclosing DataEntity. Like CompanyPatientList it implements Serializable.
         */
        public class AddedServiceEntity implements Serializable {

            /**
             * The item and its price are both text; the total for all items is the separate
             * addedServiceTotalPrice field in DataEntity.
             */
            private String addedServiceItem;
            private String addedServicePrice;

            public void setAddedServicePrice(String addedServicePrice) {
                this.addedServicePrice = addedServicePrice;
            }
            public void setAddedServiceItem(String addedServiceItem) {
                this.addedServiceItem = addedServiceItem;
            }
            public String getAddedServicePrice() {
                return addedServicePrice;
            }
            public String getAddedServiceItem() {
                return addedServiceItem;
            }
        }

        /**
         * Non-static inner class like CompanyPatientList: creating one in code takes the form
         * entity.new OrderStepData(), where entity is a DataEntity, and serialising it also writes
         * that enclosing DataEntity.
         */
        public class OrderStepData implements Serializable {
            private String arriveDate;//护士到达时间
            private String zqtysUrl;//通用知情同意书列表
            /**
             * Snake_case field, so under default naming the JSON key is user_signature; its
             * accessor pair keeps the underscore in the method names.
             */
            private String user_signature;
            /**
             * Report id as text; the class keeps it apart from the PatientNurseReportNew object,
             * with no link between the two here.
             */
            private String  reportId;

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getArriveDate() {
                return arriveDate;
            }

            public void setArriveDate(String arriveDate) {
                this.arriveDate = arriveDate;
            }

            public String getZqtysUrl() {
                return zqtysUrl;
            }

            public void setZqtysUrl(String zqtysUrl) {
                this.zqtysUrl = zqtysUrl;
            }

            public String getUser_signature() {
                return user_signature;
            }

            public void setUser_signature(String user_signature) {
                this.user_signature = user_signature;
            }
        }

    }
}
