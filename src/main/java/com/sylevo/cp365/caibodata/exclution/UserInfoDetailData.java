/*
 * Holds one response made of a message string, a code string and a nested DataEntity record, with
 * every value kept in a private field behind a getter and setter pair. DataEntity carries many
 * String attributes, five int fields and a list of HospitalsEntity rows, and each HospitalsEntity
 * carries four strings and an int. No method reads or changes any field other than its own, so no
 * call order is required and values enter only through the setters. Nothing is validated, parsed,
 * copied or defaulted beyond Java's own field defaults.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

/**
 * There is no declared constructor, so Java supplies a public no-argument one, and a fresh
 * instance starts with message, data and code all null. equals and hashCode are not overridden, so
 * two instances holding the same values are still unequal unless they are the same object.
 */
public class UserInfoDetailData {

    /**
     * message and code are both free text; nothing here checks or interprets either, so a null
     * from their getters means the setter was never called or was given null.
     */
    private String message;
    /**
     * data stays null until setData is called, so callers must check getData for null before
     * reading any nested attribute.
     */
    private DataEntity data;
    private String code;

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes made through that
     * reference show through getData, and one DataEntity may end up shared by several outer
     * instances.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    /**
     * Static nested class, so it can be created as new UserInfoDetailData.DataEntity() without an
     * outer instance, and it holds no link back to the enclosing response. Like the outer class it
     * has only the implicit no-argument constructor.
     */
    public static class DataEntity {

        /**
         * Every String field below starts as null, and its getter returns exactly what was last
         * set; empty strings, whitespace or text in any format pass through unchanged.
         */
        private String emergencycontact;
        private String emergencymobile;
        /**
         * userStatus and userStatusRemark are stored separately; no method keeps the remark
         * consistent with the status.
         */
        private String userStatus;
        private String userStatusRemark;
        private String checkUrl;
        private String checkPage;
        /**
         * idcardImg, positiveIdCardImg and backIdCardImg are three independent fields; setting one
         * never fills or clears the others.
         */
        private String idcardImg;
        private String roleCode;
        private String personalType;
        private String submitType;
        private String userSex;
        private String userRealName;
        private String idCardNo;
        /**
         * age and practiceAge are Strings, unlike the int fields further down, so no arithmetic or
         * range check happens here and any conversion to a number falls to the caller, which must
         * cope with null or non-numeric text.
         */
        private String age;
        private String practiceAge;
        private String address;
        private String serverType;
        private String roleProfessionCode;
        private String duty;
        private String dutyName;
        private String practiceTime;
        private String practiceCode;
        private String practiceType;
        private String professionName;
        private String introduction;
        private String serviceIntroduction;
        /**
         * Kept as a single String; nothing here splits it into separate coordinates or checks its
         * format.
         */
        private String addressLatitudeLongitude;
        private String nativePlace;
        private String company;
        private String areaName;
        private String serviceName;
        /**
         * sub_ServiceName keeps its underscore, and getSub_ServiceName and setSub_ServiceName
         * mirror it exactly, so any mapping keyed on field or accessor names must use this
         * spelling.
         */
        private String sub_ServiceName;
        private String secondDepartmentName;
        private String hospitalName;
        private String skilledSymptom;
        private String educationalBackground;
        private String academicResearch;
        private String symptom;
        private String firstDepartmentName;
        /**
         * The certificatePhoto fields are independent slots; nothing orders, counts or compacts
         * them, so certificatePhoto3 set while certificatePhoto2 is null is kept exactly that way.
         */
        private String certificatePhoto1;
        private String certificatePhoto2;
        private String overallHeadImg;
        private String otherImg;
        private String certificatePhoto3;
        private String certificatePhoto4;
        /**
         * The flagAuthen fields are Strings rather than booleans, so each can be null, and no
         * method derives flagAuthen from flagAuthenBaseInfo, flagAuthenIdentity or
         * flagAuthenCertifacation; each one holds only what its own setter was given.
         */
        private String flagAuthen;
        private String flagAuthenBaseInfo;
        private String flagAuthenIdentity;
        private String flagAuthenCertifacation;
        private String flagGoodAtService;
        private String flagPersonIntro;
        /**
         * May be null or empty, and it is kept as the same List object passed to setHospitals,
         * with no defensive copy on the way in or out.
         */
        private List<HospitalsEntity> hospitals;
        private String organizenumber;
        private String organizename;
        private String certificatePhoto5;
        private String certificatePhoto6;
        private String positiveIdCardImg;
        private String backIdCardImg;

        /**
         * province and city are free text and have no link to the citycode and provincecode held
         * on each HospitalsEntity; nothing keeps them in agreement.
         */
        private String province;
        private String city;
        /**
         * Both practice times are plain text; no parsing or start-before-end check happens, so an
         * end earlier than the start is stored without complaint.
         */
        private String dPracticeStartTimeString;
        private String dPracticeEndTimeString;
        /**
         * hospital, hospitalName and the hospitals list are three separate fields; setting one
         * never updates the others, so readers must decide which one to consult.
         */
        private String hospital;

        /**
         * The int fields cannot be null and default to 0, so a value that was never set and an
         * explicit 0 look the same through their getters.
         */
        private int experienced;
        /**
         * This userid is independent of the userid on each HospitalsEntity; nothing checks that
         * the two match.
         */
        private int userid;

        private int secondDepartmentId;
        private int firstDepartmentId;
        /**
         * serviceDistance accepts any int, including negative values; no range is enforced on set
         * or read.
         */
        private int serviceDistance;

        public String getEmergencycontact() {
            return emergencycontact;
        }

        public void setEmergencycontact(String emergencycontact) {
            this.emergencycontact = emergencycontact;
        }

        public String getEmergencymobile() {
            return emergencymobile;
        }

        public void setEmergencymobile(String emergencymobile) {
            this.emergencymobile = emergencymobile;
        }

        public String getCheckUrl() {
            return checkUrl;
        }

        public void setCheckUrl(String checkUrl) {
            this.checkUrl = checkUrl;
        }

        public String getCheckPage() {
            return checkPage;
        }

        public void setCheckPage(String checkPage) {
            this.checkPage = checkPage;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getUserStatusRemark() {
            return userStatusRemark;
        }

        public void setUserStatusRemark(String userStatusRemark) {
            this.userStatusRemark = userStatusRemark;
        }

        public String getPositiveIdCardImg() {
            return positiveIdCardImg;
        }

        public void setPositiveIdCardImg(String positiveIdCardImg) {
            this.positiveIdCardImg = positiveIdCardImg;
        }

        public String getBackIdCardImg() {
            return backIdCardImg;
        }

        public void setBackIdCardImg(String backIdCardImg) {
            this.backIdCardImg = backIdCardImg;
        }

        public String getCertificatePhoto5() {
            return certificatePhoto5;
        }

        public void setCertificatePhoto5(String certificatePhoto5) {
            this.certificatePhoto5 = certificatePhoto5;
        }

        public String getCertificatePhoto6() {
            return certificatePhoto6;
        }

        public void setCertificatePhoto6(String certificatePhoto6) {
            this.certificatePhoto6 = certificatePhoto6;
        }

        public String getIdcardImg() {
            return idcardImg;
        }

        public void setIdcardImg(String idcardImg) {
            this.idcardImg = idcardImg;
        }

        public String getPracticeAge() {
            return practiceAge;
        }

        public void setPracticeAge(String practiceAge) {
            this.practiceAge = practiceAge;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getRoleProfessionCode() {
            return roleProfessionCode;
        }

        public void setRoleProfessionCode(String roleProfessionCode) {
            this.roleProfessionCode = roleProfessionCode;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getPersonalType() {
            return personalType;
        }

        public void setPersonalType(String personalType) {
            this.personalType = personalType;
        }

        public String getPracticeType() {
            return practiceType;
        }

        public void setPracticeType(String practiceType) {
            this.practiceType = practiceType;
        }

        public String getServerType() {
            return serverType;
        }

        public void setServerType(String serverType) {
            this.serverType = serverType;
        }

        public String getSubmitType() {
            return submitType;
        }

        public void setSubmitType(String submitType) {
            this.submitType = submitType;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * The accessor names keep the field's lowercase d right after get and set, so
         * getdPracticeStartTimeString and setdPracticeStartTimeString are the exact names, and the
         * same holds for the end-time pair below.
         */
        public String getdPracticeStartTimeString() {
            return dPracticeStartTimeString;
        }

        public void setdPracticeStartTimeString(String dPracticeStartTimeString) {
            this.dPracticeStartTimeString = dPracticeStartTimeString;
        }

        public String getdPracticeEndTimeString() {
            return dPracticeEndTimeString;
        }

        public void setdPracticeEndTimeString(String dPracticeEndTimeString) {
            this.dPracticeEndTimeString = dPracticeEndTimeString;
        }

        public String getPracticeCode() {
            return practiceCode;
        }

        public void setPracticeCode(String practiceCode) {
            this.practiceCode = practiceCode;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getOrganizenumber() {
            return organizenumber;
        }

        public void setOrganizenumber(String organizenumber) {
            this.organizenumber = organizenumber;
        }

        public String getOrganizename() {
            return organizename;
        }

        public void setOrganizename(String organizename) {
            this.organizename = organizename;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getServiceIntroduction() {
            return serviceIntroduction;
        }

        public void setServiceIntroduction(String serviceIntroduction) {
            this.serviceIntroduction = serviceIntroduction;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressLatitudeLongitude() {
            return addressLatitudeLongitude;
        }

        public void setAddressLatitudeLongitude(String addressLatitudeLongitude) {
            this.addressLatitudeLongitude = addressLatitudeLongitude;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        /**
         * Stores the list reference itself; adding or removing elements through the caller's list
         * afterwards changes what getHospitals returns.
         */
        public void setHospitals(List<HospitalsEntity> hospitals) {
            this.hospitals = hospitals;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it modifies this object's
         * state; the result is null when setHospitals was never called or was given null.
         */
        public List<HospitalsEntity> getHospitals() {
            return hospitals;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSub_ServiceName() {
            return sub_ServiceName;
        }

        public void setSub_ServiceName(String sub_ServiceName) {
            this.sub_ServiceName = sub_ServiceName;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        /**
         * Any int is stored as given, with no clamping or validation, matching every other setter
         * in the class.
         */
        public void setServiceDistance(int serviceDistance) {
            this.serviceDistance = serviceDistance;
        }

        public void setExperienced(int experienced) {
            this.experienced = experienced;
        }

        /**
         * Overwrites the previous value outright; setting userid here does not touch the userid of
         * any HospitalsEntity in hospitals.
         */
        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setEducationalBackground(String educationalBackground) {
            this.educationalBackground = educationalBackground;
        }

        public void setSecondDepartmentId(int secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setAcademicResearch(String academicResearch) {
            this.academicResearch = academicResearch;
        }

        public void setFirstDepartmentId(int firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        /**
         * Returns 0 when setServiceDistance was never called, the same as an explicit 0.
         */
        public int getServiceDistance() {
            return serviceDistance;
        }

        public int getExperienced() {
            return experienced;
        }

        public int getUserid() {
            return userid;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getEducationalBackground() {
            return educationalBackground;
        }

        public int getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getAcademicResearch() {
            return academicResearch;
        }

        public int getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public String getCertificatePhoto2() {
            return certificatePhoto2;
        }

        public void setCertificatePhoto2(String certificatePhoto2) {
            this.certificatePhoto2 = certificatePhoto2;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public String getOtherImg() {
            return otherImg;
        }

        public void setOtherImg(String otherImg) {
            this.otherImg = otherImg;
        }

        public String getCertificatePhoto3() {
            return certificatePhoto3;
        }

        public void setCertificatePhoto3(String certificatePhoto3) {
            this.certificatePhoto3 = certificatePhoto3;
        }

        public String getCertificatePhoto4() {
            return certificatePhoto4;
        }

        public void setCertificatePhoto4(String certificatePhoto4) {
            this.certificatePhoto4 = certificatePhoto4;
        }

        public String getFlagAuthen() {
            return flagAuthen;
        }

        public void setFlagAuthen(String flagAuthen) {
            this.flagAuthen = flagAuthen;
        }

        public String getFlagGoodAtService() {
            return flagGoodAtService;
        }

        public void setFlagGoodAtService(String flagGoodAtService) {
            this.flagGoodAtService = flagGoodAtService;
        }

        public String getFlagPersonIntro() {
            return flagPersonIntro;
        }

        public void setFlagPersonIntro(String flagPersonIntro) {
            this.flagPersonIntro = flagPersonIntro;
        }

        public String getFlagAuthenBaseInfo() {
            return flagAuthenBaseInfo;
        }

        public void setFlagAuthenBaseInfo(String flagAuthenBaseInfo) {
            this.flagAuthenBaseInfo = flagAuthenBaseInfo;
        }

        public String getFlagAuthenIdentity() {
            return flagAuthenIdentity;
        }

        public void setFlagAuthenIdentity(String flagAuthenIdentity) {
            this.flagAuthenIdentity = flagAuthenIdentity;
        }

        public String getFlagAuthenCertifacation() {
            return flagAuthenCertifacation;
        }

        public void setFlagAuthenCertifacation(String flagAuthenCertifacation) {
            this.flagAuthenCertifacation = flagAuthenCertifacation;
        }

        /**
         * Static nested inside DataEntity, so a row can be created as new
         * UserInfoDetailData.DataEntity.HospitalsEntity() with no enclosing instance; each row is
         * a standalone record with no reference back to the list or its owner.
         */
        public static class HospitalsEntity {
            private String citycode;
            private String hospital_name;
            /**
             * hostpital_id is a String, unlike userid, and its accessors keep the same spelling,
             * so mappings keyed on names must match it exactly.
             */
            private String hostpital_id;
            private String provincecode;
            /**
             * Defaults to 0 when never set, as with the int fields of DataEntity, so an unset row
             * and a row set to 0 cannot be told apart.
             */
            private int userid;

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setHostpital_id(String hostpital_id) {
                this.hostpital_id = hostpital_id;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setProvincecode(String provincecode) {
                this.provincecode = provincecode;
            }

            /**
             * Returns this row's own userid, which may differ from DataEntity's userid; no method
             * compares them.
             */
            public int getUserid() {
                return userid;
            }

            public String getHostpital_id() {
                return hostpital_id;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            /**
             * citycode and provincecode are returned as stored text; nothing here maps them to
             * names or checks them against province and city on DataEntity.
             */
            public String getCitycode() {
                return citycode;
            }

            public String getProvincecode() {
                return provincecode;
            }
        }
    }
}
