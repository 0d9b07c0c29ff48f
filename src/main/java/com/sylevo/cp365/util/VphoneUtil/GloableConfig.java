/*
 * Holds process-wide mutable settings and helpers: storage paths, session keys and flags kept in
 * public static fields, device and package lookups, and a registry of publishing-flow Activities.
 * The path fields start empty, and all are plain statics with no synchronization, so any code can
 * overwrite them. Activities added with addPublishActivity stay referenced until
 * finishPublishActivities finishes each one and empties the list.
 */
package com.sylevo.cp365.util.VphoneUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GloableConfig {
    public static String LOGIN_URL = "";

    /**
     * 点赞状态标识
     */
    public static boolean BININTTRUE = true;//已赞状态标识

    /**
     * 是否测试信息
     */
    public static final boolean DEBUG_MODE = true;//是否为测试模式，true：是 false：否

    /**
     * 服务器版本号
     */
    public static final String SERVER_VERSION = "1.2";//版本号

    /**
     * 文件存放路径
     */
    public static String SDCARD_DATABASE_FILENAME = "/data/data/com.linxun.mobile/databases";//默认数据库文件存放路径
    public static final String DATABASE_NAME = "linxun.db";//数据库名

    public static String SDCARD_DATABASE_PATH = "";//数据库路径
    public static String SDCARD_HEADICON_PATH = "";//头像路径
    public static String SDCARD_PICTURE_PATH = "";//拍照图片保存路径
    public static String SDCARD_RECORD_PATH = "";//录音保存路径
    public static String SDCARD_VIDEO_PATH = "";//视频保存路径
    public static String SDCARD_PICTURE_PATH_FILENAME = "";//拍照图片保存文件路径
    public static String SDCARD_RECORD_PATH_ALIYUN = "";//阿里云录音保存文件路径
    public static String SDCARD_VIDEO_PATH_FILENAME = "";//视频发布到阿里云进行转码中保存到阿里云路径
    public static long SDCARD_RECORD_PATH_FILENAME_TIME = 0l;//录音时间
    public static long TIME_BEFORE = 0;//获取验证码时间判断

    public static String frienduserid = "";//好友ID

    public static boolean isDeleteDlgShow = false;//删除对话框是否显示

    public static final String USER_KEY = "USER_KEY";//存储用户信息的key

    public static String SESSIONKEY = "SESSION_KEY_PLACEHOLDER";//SESSIONKEY
    public static String SESSIONKEY_OTHRE = "SESSION_KEY_OTHER_PLACEHOLDER";//SESSIONKEY

    public static synchronized void setContext(Context context) {
    }

    /**
     * 获取手机IMEI码
     *
     * @param context 上下文
     * @return
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        // getDeviceId needs the phone-state permission; a null or empty id is replaced by a fixed
        // fallback, so a returned value is never empty.
        String DEVICE_ID = telephonyManager.getDeviceId();
        if (TextUtils.isEmpty(DEVICE_ID)) {
            DEVICE_ID = "123456";
        }
        return DEVICE_ID;
    }

    /**
     * 获取当前app版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so callers get 0 instead of an exception.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Created lazily on the first add; until then it is null, which finishPublishActivities treats
     * as nothing to finish.
     */
    private static List<Activity> publishActivities;

    //添加视频拍摄以及小视频编辑照片编辑页,Activity退出销毁列表
    public static void addPublishActivity(Activity activity) {
        if (publishActivities == null) {
            publishActivities = new ArrayList<>();
        }
        // Duplicates are allowed, so adding the same Activity twice makes it finish twice.
        publishActivities.add(activity);
    }

    //视频发布时销毁全部Activity
    public static void finishPublishActivities() {
        if (publishActivities == null) {
            return;
        }
        for (Activity activity : publishActivities) {
            activity.finish();
        }
        // Cleared after the loop rather than during it, because removing inside the for-each would
        // throw ConcurrentModificationException.
        publishActivities.clear();
    }
}
