/*
 * Holds the logged-in account's identity, its status fields and its push settings. Every field
 * except pushAlias is read-only after parsing.
 */
package com.sylevo.cp365.caibodata;

import java.util.Set;

/**
 * The account part of a login answer.
 */
public class UserInfo {

    private String userId;
    private String userMobile;
    private String userRealName;
    private String userType;
    private String userName;
    private String userIdCardNo;
    private String userStatus;
    private String userPartId;
    private String userAccountStatus;
    /**
     * A count kept as text, so callers must parse it before comparing.
     */
    private String verifyPassTimes;
    /**
     * A Set, so any duplicate tags in the answer collapse to one.
     */
    private Set<String> pushTags;
    /**
     * Public with no getter, so code reads and writes it directly, unlike the private fields
     * above.
     */
    public String pushAlias;

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIdCardNo() {
        return userIdCardNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserPartId() {
        return userPartId;
    }

    public String getUserAccountStatus() {
        return userAccountStatus;
    }

    public String getVerifyPassTimes() {
        return verifyPassTimes;
    }

    public Set<String> getPushTags() {
        return pushTags;
    }
}
