// Stand-in for the Tencent IM SDK's TIMGroupMemberInfo: a group member's card.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private String nameCard;

    public String getNameCard() {
        return nameCard;
    }
}
