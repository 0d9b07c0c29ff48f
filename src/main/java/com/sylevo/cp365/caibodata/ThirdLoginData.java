/*
 * Holds the reply to a third-party login: a result code and message, a verification flag, the
 * login source and id, an app id, a token, a UserInfoDetailEntity with hospital and department
 * details, and a UserInfo. Every value is stored exactly as given, with no parsing or validation.
 * The two nested objects are set separately and stay null until set.
 */
package com.sylevo.cp365.caibodata;

/**
 * 第三方登录 data类
 */
public class ThirdLoginData {

    /**
     * code : 5400
     * message : 登录成功
     * isVerifyUserInfo : 2
     * thirdLoginSource : 1
     * thirdLoginId :
     * userInfoDetail : {"firstDepartmentId":"","secondDepartmentId":"","firstDepartmentName":"","secondDepartmentName":"","hospital":"","hospitalName":"","departmentsId":"","symptom":"","overallHeadImg":"","userid":"","roleProfessionCode":""}
     */
    private String code;
    private String message;
    /**
     * isVerifyUserInfo and thirdLoginSource are text even though the sample shows numbers, so
     * compare them as strings, for example "2".equals(getIsVerifyUserInfo()), and not as ints.
     */
    private String isVerifyUserInfo;
    private String thirdLoginSource;
    private String thirdLoginId;
    /**
     * appId and token do not appear in the sample above; each stays null unless its setter is
     * called.
     */
    private String appId;
    private String token;
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Null until setUserInfoDetail is called, so callers reading hospital or department values
     * must check it first.
     */
    private UserInfoDetailEntity userInfoDetail;
    /**
     * Public and also wrapped by getUser and setUser, so a write through either path lands in the
     * same field.
     */
    public UserInfo user;
    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsVerifyUserInfo(String isVerifyUserInfo) {
        this.isVerifyUserInfo = isVerifyUserInfo;
    }

    public void setThirdLoginSource(String thirdLoginSource) {
        this.thirdLoginSource = thirdLoginSource;
    }

    public void setThirdLoginId(String thirdLoginId) {
        this.thirdLoginId = thirdLoginId;
    }

    public void setUserInfoDetail(UserInfoDetailEntity userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getIsVerifyUserInfo() {
        return isVerifyUserInfo;
    }

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }

    public UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Detail block for the logged-in user. professionName and skilledSymptom go beyond the keys
     * listed in the comment below, and the sample does not fill them. Each value is a separate
     * string, so a department id and its name are kept side by side, with nothing checking that
     * they match.
     */
    public static class UserInfoDetailEntity {
        /**
         * firstDepartmentId :
         * secondDepartmentId :
         * firstDepartmentName :
         * secondDepartmentName :
         * hospital :
         * hospitalName :
         * departmentsId :
         * symptom :
         * overallHeadImg :
         * userid :
         * roleProfessionCode :
         */

        private String firstDepartmentId;
        private String secondDepartmentId;
        private String firstDepartmentName;
        private String secondDepartmentName;
        private String hospital;
        private String hospitalName;
        /**
         * departmentsId is kept apart from firstDepartmentId and secondDepartmentId; setting one
         * never updates the others.
         */
        private String departmentsId;
        private String symptom;
        private String overallHeadImg;
        private String userid;
        private String roleProfessionCode;
        private String professionName;//职业名
        /**
         * skilledSymptom sits beside symptom as a second, independent string; setting one leaves
         * the other unchanged.
         */
        private String skilledSymptom;

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }
        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }
        public void setFirstDepartmentId(String firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setSecondDepartmentId(String secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setDepartmentsId(String departmentsId) {
            this.departmentsId = departmentsId;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setRoleProfessionCode(String roleProfessionCode) {
            this.roleProfessionCode = roleProfessionCode;
        }
        public String getHospitalName() {
            return hospitalName;
        }
        public String getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartmentsId() {
            return departmentsId;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getUserid() {
            return userid;
        }

        public String getRoleProfessionCode() {
            return roleProfessionCode;
        }
    }
}
