package com.sylevo.cp365;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.DaggerAppComponent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.AppClient_Factory;
import com.sylevo.cp365.service.AudioService;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.TzKeepService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The Application: holds the AppClient, the account store and the session (token, session id,
 * city), and starts the location and background services.
 */
public class CaiboApp extends Application {
    private static final String TAG = LogUtils.makeLogTag(CaiboApp.class);
    private static final String KEY_CURRENT_ACCOUNT = "current_account";
    /** The access token, under the name that ShopMallActivity reads it by. */
    private static final String KEY_ACCESS_TOKEN = "userpasswd";
    private static final String KEY_SESSION_ID = "sessionId";

    private static CaiboApp instance;

    /** The bound recording service; MainActivity sets it when bound. */
    public static AudioService audioService;
    /** Whether the signature screen holds a drawn signature. */
    public static boolean isSingatureName;

    @Inject
    public AppClient mAppClient;
    @Inject
    public AccountManager mAccountManager;

    private AppComponent mComponent;
    public String city = "";
    private String cityCode = "";
    public String chatId = "";
    public DisplayMetrics displayMetrics;
    private boolean needGetPosition;
    private String savePlaceStr = "";
    private String loggedOutToken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        displayMetrics = getResources().getDisplayMetrics();
        CaiboApp_MembersInjector.create(new Provider<AccountManager>() {
            @Override
            public AccountManager get() {
                return new AccountManager(CaiboApp.this);
            }
        }, AppClient_Factory.create()).injectMembers(this);
        mComponent = DaggerAppComponent.create();
        city = CaiboSetting.getStringAttr(this, "CITY", "");
        cityCode = CaiboSetting.getStringAttr(this, "CITYCODE", "");
    }

    public static CaiboApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public AppComponent getComponent() {
        return mComponent;
    }

    /**
     * The logged-in account: the stored account whose user id the login recorded, or null.
     */
    public Account getCurrentAccount() {
        return mAccountManager.getAccount(CaiboSetting.getStringAttr(this, KEY_CURRENT_ACCOUNT));
    }

    public boolean isLogin() {
        return getCurrentAccount() != null;
    }

    /**
     * Forgets the logged-in account: its stored row, the current-account mark and the token. The
     * token is kept in memory as the one logged out, for the doLoginOut request that the screens
     * send after this.
     */
    public void doLogout() {
        if (getAccesstoken().length() > 0) {
            loggedOutToken = getAccesstoken();
        }
        String userId = CaiboSetting.getStringAttr(this, KEY_CURRENT_ACCOUNT);
        if (userId.length() > 0) {
            mAccountManager.deleteAccount(userId);
        }
        CaiboSetting.setStringAttr(this, KEY_CURRENT_ACCOUNT, "");
        setAccesstoken("");
        setSessionId("");
    }

    /**
     * Logout forced by the server or a push (token refused, account frozen or deleted): also
     * stops the push of this account.
     */
    public void doMGLogout() {
        doLogout();
        stopAPNService();
    }

    /** The token that the last doLogout forgot ("" before any). */
    public String getLoggedOutToken() {
        return loggedOutToken;
    }

    public String getAccesstoken() {
        return CaiboSetting.getStringAttr(this, KEY_ACCESS_TOKEN);
    }

    public void setAccesstoken(String accesstoken) {
        CaiboSetting.setStringAttr(this, KEY_ACCESS_TOKEN, accesstoken);
    }

    public void setSessionId(String sessionId) {
        CaiboSetting.setStringAttr(this, KEY_SESSION_ID, sessionId);
    }

    /** The channel id sent as source to the H5 pages. */
    public String getSid() {
        return BuildConfig.FLAVOR;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /** An id of this installation, made once. */
    public String getUUID() {
        String uuid = CaiboSetting.getStringAttr(this, "uuid");
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            CaiboSetting.setStringAttr(this, "uuid", uuid);
        }
        return uuid;
    }

    public String getServiceMobile() {
        return CaiboSetting.getStringAttr(this, "serviceMobile", "");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The maker of the device in lower case, e.g. "xiaomi" or "huawei". */
    public static String getSystemSys() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** A new file in the cache folder for the next recorded segment. */
    public String getMyAudioRecordFilePath() {
        return getCachePath(this) + File.separator + System.currentTimeMillis() + "_audio.amr";
    }

    /** Deletes the recordings (.amr) left in the cache folder. */
    public static void clearAudioFiles() {
        File[] files = new File(getCachePath(getContext())).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".amr")) {
                file.delete();
            }
        }
    }

    public String getPatchPath() {
        return getFilesDir().getAbsolutePath() + File.separator + "patch.apatch";
    }

    /**
     * Called once a downloaded patch is written to getPatchPath(); the app has no hot-patch
     * loader, so the patch only waits there.
     */
    public void loadPatch() {
        LogUtils.LOGD(TAG, "patch saved: " + getPatchPath());
    }

    /** Starts the heartbeat (location and keepOnline). */
    public void startCheckNew() {
        startService(new Intent(this, CheckLatestIntentService.class));
    }

    public void stopAPNService() {
        new ServiceManager(this).stopService();
    }

    /** Keeps the push registration id of this device. */
    public void savePushDeviceRegId(String regId) {
        CaiboSetting.setStringAttr(this, "pushRegId", regId);
    }

    /** Registers the logged-in user with Xiaomi push, by alias. */
    public void miPushInit() {
        Account account = getCurrentAccount();
        if (account != null) {
            MiPushClient.setAlias(this, account.userId, null);
        }
    }

    /** The version code of the Huawei mobile services on this device, 0 when absent. */
    public int getHwid() {
        try {
            return getPackageManager().getPackageInfo("com.huawei.hwid", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The EMUI API level (system property ro.build.hw_emui_api_level), 0 elsewhere. */
    public int getEmuiApiLevel() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object level = properties.getMethod("get", String.class, String.class)
                    .invoke(null, "ro.build.hw_emui_api_level", "0");
            return Integer.parseInt((String) level);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Starts a location fix that refreshes the cached position and city. */
    public void initMap() {
        locateUser(null);
    }

    /**
     * Requests one location fix; it is cached (LONGTITUDE, LATITUDE, CITY, CITYCODE) and then
     * given to callback, if any.
     */
    public void locateUser(final ILocateCallback callback) {
        LocationClient.setAgreePrivacy(true);
        final LocationClient client = new LocationClient(this);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                if (location == null) {
                    return;
                }
                if (location.getCity() != null && location.getCity().length() > 0) {
                    city = location.getCity();
                    cityCode = location.getCityCode();
                    CaiboSetting.setStringAttr(CaiboApp.this, "CITY", city);
                    CaiboSetting.setStringAttr(CaiboApp.this, "CITYCODE", cityCode);
                }
                CaiboSetting.setStringAttr(CaiboApp.this, "LONGTITUDE", String.valueOf(location.getLongitude()));
                CaiboSetting.setStringAttr(CaiboApp.this, "LATITUDE", String.valueOf(location.getLatitude()));
                if (callback != null) {
                    callback.onLocate(location);
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.start();
    }

    /**
     * Reports the logged-in user's position to the server (the keepOnline heartbeat); the
     * answer is not used.
     */
    public void upLoadPosition(String longitude, String latitude) {
        Account account = getCurrentAccount();
        if (account == null) {
            return;
        }
        mAppClient.keepOnline(account.userId, longitude, latitude, nonNull(account.userPartId),
                nonNull(account.roleProfessionCode), nonNull(account.hospital), nonNull(account.departmentsId),
                cityCode, city)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<KeepOnlineData>() {
                    @Override
                    public void call(KeepOnlineData keepOnlineData) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.LOGE(TAG, "upLoadPosition: " + throwable);
                    }
                });
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public boolean isNeedGetPosition() {
        return needGetPosition;
    }

    /** Turning it on starts TzKeepService, which fetches a fix and uploads it. */
    public void setNeedGetPosition(boolean needGetPosition) {
        this.needGetPosition = needGetPosition;
        if (needGetPosition) {
            startService(new Intent(this, TzKeepService.class).setAction(TzKeepService.ACTION_KEEPSERVICE));
        }
    }

    /** The address of the last position uploaded. */
    public void setSavePlaceStr(String savePlaceStr) {
        this.savePlaceStr = savePlaceStr;
    }
}
