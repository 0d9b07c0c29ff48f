// Stand-in for the Tencent IM SDK's TIMUserProfile: a user's profile.
package com.tencent.imsdk;

public class TIMUserProfile {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
