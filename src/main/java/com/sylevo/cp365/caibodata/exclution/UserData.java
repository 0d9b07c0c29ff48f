/*
 * Carries one user's account, profile and status values as plain fields with get/set pairs, split
 * across the outer UserData and two static nested records, UserEntity and UserInfoDetailEntity,
 * which are reached through getUser and getUserInfoDetail. There is no logic: every setter stores
 * its argument unchanged, every getter returns the stored value, and nothing validates, converts
 * or links fields to one another. Every field of both nested classes is a String, and so is every
 * outer field except user and userInfoDetail. The nested objects are held by reference, so
 * changing an object returned by getUser or getUserInfoDetail changes what this UserData holds.
 */
package com.sylevo.cp365.caibodata.exclution;

/**
 * Fields are declared in scattered places, some after the accessors that use them; Java resolves
 * them regardless of order, so moving a declaration does not change behavior.
 */
public class UserData {
	private String certificationType;//认证类型

	/**
	 * Returns null until setSignWithdrawalStatus has been called, like every outer getter here.
	 */
	public String getSignWithdrawalStatus() {
		return signWithdrawalStatus;
	}

	public void setSignWithdrawalStatus(String signWithdrawalStatus) {
		this.signWithdrawalStatus = signWithdrawalStatus;
	}

	private String signWithdrawalStatus;//签约认证状态


	public String getCertificationType() {
		return certificationType;
	}

	public void setCertificationType(String certificationType) {
		this.certificationType = certificationType;
	}

	/**
	 * These four fields start as null and are independent; setting one never touches another.
	 */
	private String appId;
	/**
	 * Because the getter is named getIsListenFlag and the type is String, bean-based mapping sees
	 * a property called isListenFlag, not listenFlag; renaming the accessors changes the name
	 * outside code must use.
	 */
	private String isListenFlag;
	private String signInfoStatus;
 	/**
 	 * Stored as plain text with no URL parsing, so malformed text is kept and returned exactly as
 	 * set.
 	 */
 	private String poowayUrl;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getIsListenFlag() {
		return isListenFlag;
	}

	public void setIsListenFlag(String isListenFlag) {
		this.isListenFlag = isListenFlag;
	}

	public String getSignInfoStatus() {
		return signInfoStatus;
	}

	public void setSignInfoStatus(String signInfoStatus) {
		this.signInfoStatus = signInfoStatus;
	}

	public String getPoowayUrl() {
		return poowayUrl;
	}

	public void setPoowayUrl(String poowayUrl) {
		this.poowayUrl = poowayUrl;
	}

	/**
	 * Held as text; nothing here checks that it is numeric, so any code that counts with it must
	 * parse it and handle a parse failure or null.
	 */
	private String verifyPassTimes;

	public String getVerifyPassTimes() {
		return verifyPassTimes;
	}

	public void setVerifyPassTimes(String verifyPassTimes) {
		this.verifyPassTimes = verifyPassTimes;
	}

	/**
	 * Both are text, not numbers: a value such as "12.50" must be parsed before arithmetic, and an
	 * empty or non-numeric value is accepted unchanged.
	 */
	private String countOrder;
	private String monthOrderSumFee;

	/**
	 * Bean introspection derives the property name checkedTD from getCheckedTD, matching this
	 * field name, so field-based and accessor-based mapping agree.
	 */
	private String checkedTD;


	public String getCountOrder() {
		return countOrder;
	}

	public void setCountOrder(String countOrder) {
		this.countOrder = countOrder;
	}

	public String getMonthOrderSumFee() {
		return monthOrderSumFee;
	}

	public void setMonthOrderSumFee(String monthOrderSumFee) {
		this.monthOrderSumFee = monthOrderSumFee;
	}

	public String getCheckedTD() {
		return checkedTD;
	}

	public void setCheckedTD(String checkedTD) {
		this.checkedTD = checkedTD;
	}

	/**
	 * The accessors for todayJL and tomorrowJL only copy references; the two fields have no
	 * connection to each other.
	 */
	public String getTodayJL() {
		return todayJL;
	}

	public void setTodayJL(String todayJL) {
		this.todayJL = todayJL;
	}

	public String getTomorrowJL() {
		return tomorrowJL;
	}

	public void setTomorrowJL(String tomorrowJL) {
		this.tomorrowJL = tomorrowJL;
	}

	public String getUserFlagAuthen() {
		return userFlagAuthen;
	}

	public void setUserFlagAuthen(String userFlagAuthen) {
		this.userFlagAuthen = userFlagAuthen;
	}

	private String todayJL;
	private String tomorrowJL;
	private String userFlagAuthen;

	/**
	 * The underscore is part of the bean property name check_url2, so external names must keep it;
	 * it is separate from the checkUrl and checkUrll fields in the nested classes.
	 */
	public String getCheck_url2() {
		return check_url2;
	}

	public void setCheck_url2(String check_url2) {
		this.check_url2 = check_url2;
	}

	private String check_url2;

	public String getNurseCheckRemark() {
		return nurseCheckRemark;
	}

	public void setNurseCheckRemark(String nurseCheckRemark) {
		this.nurseCheckRemark = nurseCheckRemark;
	}

	private String nurseCheckRemark;



	/**
	 * A String rather than a boolean, so callers must compare text with equals; null means it was
	 * never set.
	 */
	private String isCheckIn;

	public String getIsCheckIn() {
		return isCheckIn;
	}

	public void setIsCheckIn(String isCheckIn) {
		this.isCheckIn = isCheckIn;
	}

	private String serverType;

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	/**
	 * message and code are text; compare code with equals, not ==, because two equal strings need
	 * not be the same object.
	 */
	private String message;

    /**
     * Stays null until setUserInfoDetail runs, so a chained call such as
     * getUserInfoDetail().getUserid() throws NullPointerException on an unfilled object.
     */
    private UserInfoDetailEntity userInfoDetail;

    private String code;

    /**
     * Same rule as userInfoDetail: null until setUser, so check before chaining.
     */
    private UserEntity user;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserInfoDetail(UserInfoDetailEntity userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the reference given, so later changes made through the caller's reference are also
     * seen through getUser.
     */
    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held object itself, so changes made to it are also changes to this UserData.
     */
    public UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }

    public String getCode() {
        return code;
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     * Static, so it can be created without an outer instance, as new UserData.UserEntity(), and it
     * cannot see the outer fields.
     */
    public static class UserEntity {
        private String weight;
        private String answerSize;
        private String userPwd;
        private String userRealName;
        private String attentionSize;
        private String userType;
        private String virtualChangeIntegral;
        private String virtualIntegral;
        private String height;
        private String waistline;
        /**
         * Independent of UserInfoDetailEntity.userid; nothing keeps the two equal, so code that
         * relies on them matching must check it.
         */
        private String userId;
        private String userName;
        private String createDate;
        /**
         * The fee fields userValidFee, freezeFee and userNoChangeFee are text and never parsed
         * here; any sum or comparison must convert them first.
         */
        private String userValidFee;
        private String commentsSize;
        private String freezeFee;
        private String sid;
        private String virtualIntegralStatus;
        private String recommendId;
        private String praiseSize;
        private String userAccountStatus;
        private String userPartId;
        private String operateDate;
        private String userNoChangeFee;
        private String userStatus;
        private String userSex;
        private String userMobile;
		private String userHeadPicUrl;
        private String userIdCardNo;
        private String nickName;
        /**
         * The only field in this file with an initializer, so getCheckUrll returns a non-null
         * String even before any set, while every other getter here returns null in that case.
         */
        private String checkUrl = "";

		/**
		 * The codes in the comment below are not enforced: any text, including null, is stored as
		 * given.
		 */
		private String openPositionStatus;
//未认证0、已经开诊1、认证失败3、审核中4

		public String getOpenPositionStatus() {
			return openPositionStatus;
		}

		public void setOpenPositionStatus(String openPositionStatus) {
			this.openPositionStatus = openPositionStatus;
		}

		/**
		 * The only constructor; it adds nothing beyond the checkUrl initializer, and declaring it
		 * keeps a public no-argument constructor even if others are added.
		 */
		public UserEntity() {
        }

		/**
		 * The accessor names end in "Urll" while the field is checkUrl, so bean-based mapping sees
		 * a property checkUrll and field-based mapping sees checkUrl; renaming either side changes
		 * which external name is matched.
		 */
		public String getCheckUrll() {
			return checkUrl;
		}

		public void setCheckUrll(String checkUrl) {
			this.checkUrl = checkUrl;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getUserIdCardNo() {
            return userIdCardNo;
        }

        public void setUserIdCardNo(String userIdCardNo) {
            this.userIdCardNo = userIdCardNo;
        }

        /**
         * Like every setter in this class, stores the argument as is, including null, and
         * overwrites the previous value.
         */
        public void setUserHeadPicUrl(String userHeadPicUrl) {
            this.userHeadPicUrl = userHeadPicUrl;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setAnswerSize(String answerSize) {
            this.answerSize = answerSize;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public void setAttentionSize(String attentionSize) {
            this.attentionSize = attentionSize;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVirtualChangeIntegral(String virtualChangeIntegral) {
            this.virtualChangeIntegral = virtualChangeIntegral;
        }

        public void setVirtualIntegral(String virtualIntegral) {
            this.virtualIntegral = virtualIntegral;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setUserValidFee(String userValidFee) {
            this.userValidFee = userValidFee;
        }

        public void setCommentsSize(String commentsSize) {
            this.commentsSize = commentsSize;
        }

        public void setFreezeFee(String freezeFee) {
            this.freezeFee = freezeFee;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setVirtualIntegralStatus(String virtualIntegralStatus) {
            this.virtualIntegralStatus = virtualIntegralStatus;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setPraiseSize(String praiseSize) {
            this.praiseSize = praiseSize;
        }

        public void setUserAccountStatus(String userAccountStatus) {
            this.userAccountStatus = userAccountStatus;
        }

        public void setUserPartId(String userPartId) {
            this.userPartId = userPartId;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setUserNoChangeFee(String userNoChangeFee) {
            this.userNoChangeFee = userNoChangeFee;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        /**
         * Returns the stored value unchanged, null if never set.
         */
        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getWeight() {
            return weight;
        }

        public String getAnswerSize() {
            return answerSize;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getAttentionSize() {
            return attentionSize;
        }

        public String getUserType() {
            return userType;
        }

        public String getVirtualChangeIntegral() {
            return virtualChangeIntegral;
        }

        public String getVirtualIntegral() {
            return virtualIntegral;
        }

        public String getHeight() {
            return height;
        }

        public String getWaistline() {
            return waistline;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUserValidFee() {
            return userValidFee;
        }

        public String getCommentsSize() {
            return commentsSize;
        }

        public String getFreezeFee() {
            return freezeFee;
        }

        public String getSid() {
            return sid;
        }

        public String getVirtualIntegralStatus() {
            return virtualIntegralStatus;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getPraiseSize() {
            return praiseSize;
        }

        public String getUserAccountStatus() {
            return userAccountStatus;
        }

        public String getUserPartId() {
            return userPartId;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getUserNoChangeFee() {
            return userNoChangeFee;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getUserMobile() {
            return userMobile;
        }
    }

    /**
     * Static nested record for profile details. departmentsId, roleProfessionCode, checkUrll,
     * hospital and skilledSymptom are public, so they can be written directly as well as through
     * their setters; both routes change the same field.
     */
    public static class UserInfoDetailEntity {
        /**
         * Separate from UserEntity.commentsSize, and likewise praiseSize and attentionSize;
         * setting one copy never updates the other.
         */
        private String commentsSize;
        private String professionName;
        public String departmentsId;
        public String roleProfessionCode;
        private String praiseSize;
        /**
         * Lower-case "userid" yields bean property userid, which differs from UserEntity's userId;
         * mappers keyed on names treat them as different.
         */
        private String userid;
        private String certificatePhoto1;
        private String secondDepartmentId;
        private String firstDepartmentId;
        private String firstDepartmentName;
        private String feedbackate;
		public String checkUrll;
		/**
		 * The listed codes are not checked; any text is kept.
		 */
		private String checkPassFlag;//签约诊所是否已通过审核 0：未签约 1:审核中 2:已通过 3:未通过
		private String practiceCheckStatus;
		private String practiceRemark;
		private String checkPage;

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

		private String emergencycontact;//紧急联系者姓名
		private String emergencymobile;//紧急联系者手机

		/**
		 * Returns the raw code, so a test for approval compares against "2" with equals; null when
		 * never set.
		 */
		public String getCheckPassFlag() {
			return checkPassFlag;
		}

		public void setCheckPassFlag(String checkPassFlag) {
			this.checkPassFlag = checkPassFlag;
		}

		public String getPracticeCheckStatus() {
			return practiceCheckStatus;
		}

		public void setPracticeCheckStatus(String practiceCheckStatus) {
			this.practiceCheckStatus = practiceCheckStatus;
		}

		public String getPracticeRemark() {
			return practiceRemark;
		}

		public void setPracticeRemark(String practiceRemark) {
			this.practiceRemark = practiceRemark;
		}

		public String getCheckPage() {
			return checkPage;
		}

		public void setCheckPage(String checkPage) {
			this.checkPage = checkPage;
		}

		public String getCheckUrll() {
			return checkUrll;
		}

		public void setCheckUrll(String checkUrll) {
			this.checkUrll = checkUrll;
		}
		/**
		 * hospital and hospitalName are separate fields with separate accessors; setting one
		 * leaves the other unchanged.
		 */
		public String hospital;
		private String subscribeSize;


		public String getHospital() {
			return hospital;
		}

		public void setHospital(String hospital) {
			this.hospital = hospital;
		}

		public String getDepartmentsId() {
			return departmentsId;
		}

		public void setDepartmentsId(String departmentsId) {
			this.departmentsId = departmentsId;
		}

		 /**
		  * Independent of symptom; each has its own accessors and neither is derived from the
		  * other.
		  */
		 public String skilledSymptom;

		public String getSkilledSymptom() {
			return skilledSymptom;
		}

		public void setSkilledSymptom(String skilledSymptom) {
			this.skilledSymptom = skilledSymptom;
		}

		public String getRoleProfessionCode() {
			return roleProfessionCode;
		}

		public void setRoleProfessionCode(String roleProfessionCode) {
			this.roleProfessionCode = roleProfessionCode;
		}

		/**
		 * All start null; the getters return null until the matching setter runs.
		 */
		private String angelValue;
        private String attentionSize;
        private String heartNum;
        private String symptom;
        private String hospitalName;
        private String secondDepartmentName;
        private String overallHeadImg;


		private String uncheckCopyWriting;//弹框文案


		public String getAngelValue() {
			return angelValue;
		}

		public void setAngelValue(String angelValue) {
			this.angelValue = angelValue;
		}

		/**
		 * The field and accessors share the spelling feedbackate, so bean property and field names
		 * agree.
		 */
		public String getFeedbackate() {
			return feedbackate;
		}

		public void setFeedbackate(String feedbackate) {
			this.feedbackate = feedbackate;
		}

		public String getHeartNum() {
			return heartNum;
		}

		public void setHeartNum(String heartNum) {
			this.heartNum = heartNum;
		}

		public String getCommentsSize() {
			return commentsSize;
		}

		public void setCommentsSize(String commentsSize) {
			this.commentsSize = commentsSize;
		}

		public String getAttentionSize() {
            return attentionSize;
        }

        public void setAttentionSize(String attentionSize) {
            this.attentionSize = attentionSize;
        }

        public String getPraiseSize() {
            return praiseSize;
        }

        public void setPraiseSize(String praiseSize) {
            this.praiseSize = praiseSize;
        }

		public String getSubscribeSize() {
			return subscribeSize;
		}

		public void setSubscribeSize(String subscribeSize) {
			this.subscribeSize = subscribeSize;
		}

		public String getProfessionName() {
			return professionName;
		}

		public void setProfessionName(String professionName) {
			this.professionName = professionName;
		}

		/**
		 * Setters and getters for the remaining detail fields only store and return references,
		 * with no checks.
		 */
		public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public void setSecondDepartmentId(String secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setFirstDepartmentId(String firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public String getUserid() {
            return userid;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        public String getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

		/**
		 * Returns the text for the prompt dialog exactly as stored; null if never set.
		 */
		public String getUncheckCopyWriting() {
			return uncheckCopyWriting;
		}

		public void setUncheckCopyWriting(String uncheckCopyWriting) {
			this.uncheckCopyWriting = uncheckCopyWriting;
		}
	}

	/**
	 * Outer-level field declared after both nested classes; it belongs to UserData, not to either
	 * nested record.
	 */
	private String bonusUrl;

	public String getBonusUrl() {
		return bonusUrl;
	}

	public void setBonusUrl(String bonusUrl) {
		this.bonusUrl = bonusUrl;
	}

	/**
	 * The property name follows the field spelling recommedCount, so external names must match it
	 * exactly; held as text, so parse before counting.
	 */
	private String recommedCount;

	public String getRecommedCount() {
		return recommedCount;
	}

	public void setRecommedCount(String recommedCount) {
		this.recommedCount = recommedCount;
	}

	/**
	 * Text, not a number; any total or comparison must convert it first and handle null.
	 */
	private String myBonus;



	public String getMyBonus() {
		return myBonus;
	}

	public void setMyBonus(String myBonus) {
		this.myBonus = myBonus;
	}
}
