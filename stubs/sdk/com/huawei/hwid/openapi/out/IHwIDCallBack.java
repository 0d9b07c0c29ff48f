// Stand-in for the Huawei ID SDK's IHwIDCallBack.
package com.huawei.hwid.openapi.out;

import java.util.HashMap;

public interface IHwIDCallBack {
    void onUserInfo(HashMap map);
}
