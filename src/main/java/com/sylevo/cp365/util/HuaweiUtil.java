/*
 * Wraps the OpenHwID account SDK. initSDK registers a login proxy whose callback turns the
 * returned user map into a UserInfo parcel and delivers it to the caller's Handler, and a static
 * flag records that registration happened. login and logout call into the SDK only after initSDK,
 * and return whether they did. UserInfo carries the account fields inside the Message bundle.
 */
package com.sylevo.cp365.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hwid.openapi.OpenHwID;
import com.huawei.hwid.openapi.out.IHwIDCallBack;

import java.util.HashMap;

public class HuaweiUtil {

    /**
     * Message.what value by which the handler recognises a completed login.
     */
    public static final int HuaweiLoginMsgSuccess = 10000;
    private static final String appKey = "YOUR_HUAWEI_APP_ID";
    private static boolean isInit;

    public static void initSDK(Activity context, final Handler handler) {
        Bundle extMap = new Bundle();
        // 显示华为帐号的子账号按钮
        extMap.putString("gameSubAcctBtn", "0");
        // 不显示手机短信登录方式
        extMap.putBoolean("useSMSLogin", false);
        // 使用新的获取昵称接口
        extMap.putInt("getNickName", 1);
        /*
		*	设置登录代理。
		*	参数说明：
		*       参数1：当前Activity。
		*       参数2：应用ID。
		*       参数3：用户登录后返回用户信息的回调方法。
		*       参数4：扩展参数。
		*/
        OpenHwID.setLoginProxy(context, appKey, new IHwIDCallBack() {
            @Override
            public void onUserInfo(HashMap map) {

                // Sending a Message hands the result to whatever thread owns the handler; the
                // receiver reads it back with getParcelable("UserInfo").
                Message m = new Message();
                m.what = HuaweiLoginMsgSuccess;

                Bundle data = new Bundle();
                UserInfo ui = new UserInfo();
                // Map values are cast to String, so a value of another type throws
                // ClassCastException inside the callback, and a missing key gives null. userState
                // and userValidState are never set here and stay 0.
                ui.userID = (String) map.get("userID");
                ui.userName = (String) map.get("userName");
                ui.accessToken = (String) map.get("accessToken");
                data.putParcelable("UserInfo", ui);
                m.setData(data);

                handler.sendMessage(m);
            }
        }, extMap);
        // Set only after setLoginProxy returns, so an exception there leaves login and logout
        // returning false.
        isInit = true;
    }

    public static boolean login() {
        if (isInit) {
            Bundle extMap = new Bundle();
            OpenHwID.login(extMap);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 登出华为帐号。
     */
    public static boolean logout() {
        if (isInit) {
            OpenHwID.logout();
            return true;
        }
        return false;
    }

    public static class UserInfo implements Parcelable {

        /**
         * Reads the fields in the same order writeToParcel writes them; the two must change
         * together or the values shift.
         */
        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {

            @Override
            public UserInfo createFromParcel(Parcel source) {
                UserInfo ui = new UserInfo();
                ui.userID = source.readString();
                ui.userName = source.readString();
                ui.accessToken = source.readString();
                ui.userState = source.readInt();
                ui.userValidState = source.readInt();
                return ui;
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
        public String userID;
        public String userName;
        public String accessToken;
        public int userState;
        public int userValidState;

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userID);
            dest.writeString(userName);
            dest.writeString(accessToken);
            dest.writeInt(userState);
            dest.writeInt(userValidState);
        }
    }
}
