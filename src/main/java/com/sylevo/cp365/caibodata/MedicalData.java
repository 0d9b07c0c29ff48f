/*
 * Holds one response made of a code, a message and a single DataEntity, which groups an order's
 * people, prices, addresses, prescription images and a list of medicines. Every value is a plain
 * field with matching get and set methods, with no checks, conversion or defaults. A field that is
 * never set stays null, or 0 for the int medicalId. DataEntity nests one MedicalListEntity per
 * medicine, and the order-level totals sit beside that list instead of being computed from it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * 开具问诊单
 */

public class MedicalData {

    /**
     * code and message are raw strings and nothing here checks their content, so callers must
     * compare them as text; for example "200" and "0200" are different values.
     */
    private String code;
    private String message;
    /**
     * One object, not a list; getData returns null until setData is called, so callers that read
     * order fields need their own null check first.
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
     * All amounts, dates, counts and statuses in an order are strings. Arithmetic on them needs
     * parsing first, and a value such as "12.50" keeps its exact text instead of turning into a
     * floating-point number.
     */
    public static class DataEntity {

        private String orderId;
        private String orderStatus;
        private String createDate;
        private String userId;
        private String userName;
        private String userMobile;
        private String userAddress;
        /**
         * amount sits next to medicalTotalAmount, reducePrice and transFee, but nothing here links
         * them, and no total is recomputed when one of them is set.
         */
        private String amount;
        private String medUserId;
        private String medUserMobile;
        private String medNickName;
        private String songUserId;
        private String songUserMobile;
        private String songUserName;
        /**
         * Holds whatever list reference was set, and getMedicalList returns that same reference.
         * Changes made through it are seen by every holder of this DataEntity, and it stays null
         * if never set.
         */
        private List<MedicalListEntity> medicalList;
        private String remark;
        /**
         * Four fixed slots instead of a list. An order with fewer images leaves the later slots
         * null, and a fifth image would need a new field plus its accessors.
         */
        private String prescriptionImgUrl1;
        private String prescriptionImgUrl2;
        private String prescriptionImgUrl3;
        private String prescriptionImgUrl4;
        //原开方价格
        private String medicalTotalAmount;
        //优惠价格
        private String reducePrice;
        //运费
        private String transFee;
        //用药方案状态 1=未处理 2=已处理
        private String medicineStatus;
        //医生手机号是否同步 1=否
        private String medUserMobileOpen;
        //病人手机号是否同步 1=否
        private String userMobileOpen;
        //送药人手机号是否同步
        private String songUserMobileOpen;
        //医院地址
        private String medAddress;
        //医院地址经纬度
        private String latitudeLongitude;
        //病人地址经纬度
        private String userLatitudeLongitude;
        //药品种类
        private String medicalCount;

        /**
         * The three price fields are independent strings. For example, medicalTotalAmount "100",
         * reducePrice "20" and transFee "10" stay exactly as set, and a payable figure such as 100
         * - 20 + 10 = 90 must be worked out by the caller after parsing.
         */
        public String getMedicalTotalAmount() {
            return medicalTotalAmount;
        }

        public void setMedicalTotalAmount(String medicalTotalAmount) {
            this.medicalTotalAmount = medicalTotalAmount;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public String getTransFee() {
            return transFee;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }

        /**
         * Stores any text unchanged, including values outside those named in the field comment.
         */
        public void setMedicineStatus(String medicineStatus) {
            this.medicineStatus = medicineStatus;
        }

        public String getMedicineStatus() {
            return medicineStatus;
        }

        /**
         * The ...Open flags are text and are null when never set. Compare them with the literal
         * first, as in "1".equals(getMedUserMobileOpen()), so that an unset flag does not throw.
         */
        public String getMedUserMobileOpen() {
            return medUserMobileOpen;
        }

        public void setMedUserMobileOpen(String medUserMobileOpen) {
            this.medUserMobileOpen = medUserMobileOpen;
        }

        public String getUserMobileOpen() {
            return userMobileOpen;
        }

        public void setUserMobileOpen(String userMobileOpen) {
            this.userMobileOpen = userMobileOpen;
        }

        public String getSongUserMobileOpen() {
            return songUserMobileOpen;
        }

        public void setSongUserMobileOpen(String songUserMobileOpen) {
            this.songUserMobileOpen = songUserMobileOpen;
        }

        public String getMedAddress() {
            return medAddress;
        }

        public void setMedAddress(String medAddress) {
            this.medAddress = medAddress;
        }

        /**
         * Coordinates stay as one combined string; splitting it into latitude and longitude is
         * left to callers.
         */
        public String getLatitudeLongitude() {
            return latitudeLongitude;
        }

        public void setLatitudeLongitude(String latitudeLongitude) {
            this.latitudeLongitude = latitudeLongitude;
        }

        public String getUserLatitudeLongitude() {
            return userLatitudeLongitude;
        }

        public void setUserLatitudeLongitude(String userLatitudeLongitude) {
            this.userLatitudeLongitude = userLatitudeLongitude;
        }

        /**
         * DataEntity.medicalCount is separate from the medicalCount of each MedicalListEntity.
         * Setting one never changes the other, and nothing keeps it equal to the size of
         * medicalList.
         */
        public String getMedicalCount() {
            return medicalCount;
        }

        public void setMedicalCount(String medicalCount) {
            this.medicalCount = medicalCount;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setMedUserId(String medUserId) {
            this.medUserId = medUserId;
        }

        public void setMedUserMobile(String medUserMobile) {
            this.medUserMobile = medUserMobile;
        }

        public void setMedNickName(String medNickName) {
            this.medNickName = medNickName;
        }

        public void setSongUserId(String songUserId) {
            this.songUserId = songUserId;
        }

        public void setSongUserMobile(String songUserMobile) {
            this.songUserMobile = songUserMobile;
        }

        public void setSongUserName(String songUserName) {
            this.songUserName = songUserName;
        }

        public void setMedicalList(List<MedicalListEntity> medicalList) {
            this.medicalList = medicalList;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getAmount() {
            return amount;
        }

        public String getMedUserId() {
            return medUserId;
        }

        public String getMedUserMobile() {
            return medUserMobile;
        }

        public String getMedNickName() {
            return medNickName;
        }

        public String getSongUserId() {
            return songUserId;
        }

        public String getSongUserMobile() {
            return songUserMobile;
        }

        public String getSongUserName() {
            return songUserName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPrescriptionImgUrl1() {
            return prescriptionImgUrl1;
        }

        public void setPrescriptionImgUrl1(String prescriptionImgUrl1) {
            this.prescriptionImgUrl1 = prescriptionImgUrl1;
        }

        public String getPrescriptionImgUrl2() {
            return prescriptionImgUrl2;
        }

        public void setPrescriptionImgUrl2(String prescriptionImgUrl2) {
            this.prescriptionImgUrl2 = prescriptionImgUrl2;
        }

        public String getPrescriptionImgUrl3() {
            return prescriptionImgUrl3;
        }

        public void setPrescriptionImgUrl3(String prescriptionImgUrl3) {
            this.prescriptionImgUrl3 = prescriptionImgUrl3;
        }

        public String getPrescriptionImgUrl4() {
            return prescriptionImgUrl4;
        }

        public void setPrescriptionImgUrl4(String prescriptionImgUrl4) {
            this.prescriptionImgUrl4 = prescriptionImgUrl4;
        }

        public List<MedicalListEntity> getMedicalList() {
            return medicalList;
        }

        /**
         * One medicine line inside an order. medicalId is the only int field, so a missing id
         * reads as 0 instead of null; every other value, prices and counts included, is text.
         */
        public static class MedicalListEntity {
            private String medicalPic;
            private int medicalId;
            private String medicalName;
            private String medicalSpec;
            private String medicalAmount;
            private String medicalCount;
            /**
             * promotionPrice and medicalAmount are both kept, and nothing here decides which one
             * applies.
             */
            private String promotionPrice;
            private String prodent;
            private String prescriptionflag;
            public String getPrescriptionflag() {
                return prescriptionflag;
            }

            public void setPrescriptionflag(String prescriptionflag) {
                this.prescriptionflag = prescriptionflag;
            }
            public String getPromotionPrice() {
                return promotionPrice;
            }

            public void setPromotionPrice(String promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public String getProdent() {
                return prodent;
            }

            public void setProdent(String prodent) {
                this.prodent = prodent;
            }

            public String getMedicalPic() {
                return medicalPic;
            }

            public void setMedicalPic(String medicalPic) {
                this.medicalPic = medicalPic;
            }
            /**
             * Takes a primitive int, so it cannot record a missing id; callers see 0 both when it
             * is unset and when it is set to 0.
             */
            public void setMedicalId(int medicalId) {
                this.medicalId = medicalId;
            }

            public void setMedicalName(String medicalName) {
                this.medicalName = medicalName;
            }

            public void setMedicalSpec(String medicalSpec) {
                this.medicalSpec = medicalSpec;
            }

            public void setMedicalAmount(String medicalAmount) {
                this.medicalAmount = medicalAmount;
            }

            public void setMedicalCount(String medicalCount) {
                this.medicalCount = medicalCount;
            }

            public int getMedicalId() {
                return medicalId;
            }

            public String getMedicalName() {
                return medicalName;
            }

            public String getMedicalSpec() {
                return medicalSpec;
            }

            public String getMedicalAmount() {
                return medicalAmount;
            }

            public String getMedicalCount() {
                return medicalCount;
            }
        }
    }
}
