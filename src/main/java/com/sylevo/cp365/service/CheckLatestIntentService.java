/*
 * For each intent it asks the location client for a fix on the main thread and, when the logged-in
 * account has status "2" and a cached longitude, latitude, city and city code, sends those values
 * to the server through mAppClient's keepOnline call. The fix arrives asynchronously, so the
 * listener writes it into CaiboSetting and a later intent reads it under the same keys.
 * Dependencies are injected while the instance is constructed. The notification helpers share one
 * channel and post under caller-given ids.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.di.component.CheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.component.DaggerCheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.CaiboSetting;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static com.sylevo.cp365.util.LogUtils.LOGD;
import static com.sylevo.cp365.util.LogUtils.makeLogTag;

public class CheckLatestIntentService extends IntentService {

    /**
     * Ids passed to notify; posting again with an id that is still showing replaces that
     * notification.
     */
    public static final int NOTIFYID_ORDER = 1;
    public static final int NOTIFYID_MSG = 0;
    public static final String TAG = makeLogTag(CheckLatestIntentService.class);
    /**
     * Created or refreshed by getNotifyChannelId before each notification is built.
     */
    private static final String NOTIFY_CHANNEL_ID = "cp365_notify";

    @Inject
    AppClient mAppClient;

    public static final String KEY_NOTIFY_PRIVATEMSG = "sx";
    public static final String KEY_NOTIFY_ORDER = "order";

    /**
     * Created lazily in initMap on the main thread and kept for later intents to this service
     * instance.
     */
    LocationClient mLocClient = null;
    MyLocationListenner myListener = null;
    /**
     * Province of the latest fix, written by the listener.
     */
    String province = "";

    /**
     * Field initializers and instance blocks run in textual order, so the component exists before
     * the block below injects with it; CaiboApp must already be set up when the service is
     * constructed.
     */
    CheckLatestIntentServiceComponent component = DaggerCheckLatestIntentServiceComponent.builder().appComponent(CaiboApp.getInstance().getComponent()).checkNewIntentServiceModule(new CheckNewIntentServiceModule(this)).build();
    {
        component.inject(this);
        LOGD(TAG, "start");
    }

    private void initMap() {
        // observeOn posts the work to the main looper, so onHandleIntent goes on without waiting
        // for the client to be created or started.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                LOGD(TAG,"initMap");
                // Builds the client and listener only once; later intents only call start again.
                if (myListener == null || mLocClient == null) {
                    myListener = new MyLocationListenner();
                    try {
                        // Privacy consent is given before construction; if construction throws,
                        // mLocClient stays null and no location is requested.
                        LocationClient.setAgreePrivacy(true);
                        mLocClient = new LocationClient(CaiboApp.getInstance());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (mLocClient != null) {
                        mLocClient.registerLocationListener(myListener);
                        LocationClientOption option = new LocationClientOption();
                        option.setOpenGps(true);
                        option.setIsNeedAddress(true);
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                        option.setCoorType("bd09ll");
                        // A 1000 ms span would repeat fixes, but the listener stops the client on
                        // its first callback, so each start yields at most one fix.
                        option.setScanSpan(1000);
                        mLocClient.setLocOption(option);
                    }
                }
                if (mLocClient != null) {
                    mLocClient.start();
                }
            }
        });
    }

    public CheckLatestIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Starts a fresh fix for the next run; the reads below see only what an earlier fix
        // stored.
        initMap();
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if(account==null)return;
        // These keys must match the ones the listener writes, including the spelling "LONGTITUDE".
        String long_temp = CaiboSetting.getStringAttr(this,"LONGTITUDE");
        String lat_temp = CaiboSetting.getStringAttr(this,"LATITUDE");
        String city_temp = CaiboSetting.getStringAttr(this,"CITY","");
        String city_code = CaiboSetting.getStringAttr(this,"CITYCODE","");
        // Every value must be non-empty and userStatus must be exactly "2"; for example status "1"
        // or no cached city code ends the intent without a request.
        if(TextUtils.isEmpty(account.userPartId)||TextUtils.isEmpty(long_temp)||TextUtils.isEmpty(lat_temp)||TextUtils.isEmpty(city_temp)||TextUtils.isEmpty(city_code)||TextUtils.isEmpty(account.userStatus)|| !account.userStatus.equals("2"))return;
      // Null optional account fields are sent as empty strings.
      mAppClient.keepOnline(account.userId,long_temp,lat_temp,account.userPartId,account.roleProfessionCode!=null?account.roleProfessionCode:"",account.hospital!=null?account.hospital:"",account.departmentsId!=null?account.departmentsId:"",city_code,city_temp)
                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe(new Action1<KeepOnlineData>() {
                    @Override
                    public void call(KeepOnlineData keepOnlineData) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Returns 0 when the key has never been stored.
     */
    public int getCurCount(String key) {
        return CaiboSetting.getIntAttr(this, key, 0);
    }

    private String getNotifyChannelId() {
        // Channels exist only from Android O; below that NotificationCompat ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (nm != null) {
                // Creating a channel whose id already exists is allowed and does not make a
                // duplicate.
                nm.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return NOTIFY_CHANNEL_ID;
    }

    public void showOrderNotifycation(Intent intent, String title, String msg, String arrangeId, int id) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getNotifyChannelId());
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher));

        // Request code 0 with FLAG_UPDATE_CURRENT makes all such pending intents with a matching
        // intent share one entry, so the newest extras replace those of older notifications still
        // shown.
        PendingIntent pendingIntentNoti =
                PendingIntent.getActivity(this, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntentNoti);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        // The notification is removed when the user taps it.
        mBuilder.setAutoCancel(true);

        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        mNotifyMgr.notify(id, notification);
    }

    /**
     * Like showOrderNotifycation, but the caller builds the PendingIntent.
     */
    public void showNotifycation(PendingIntent intent, String title, String msg, int id) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getNotifyChannelId());
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher));
        mBuilder.setContentIntent(intent);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        mBuilder.setAutoCancel(true);

        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        mNotifyMgr.notify(id, notification);
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stops updates before any checks, so even a null result ends this request.
            mLocClient.stop();
            if (location == null) {
                return;
            }
            // Skips fixes whose coordinates are Double.MIN_VALUE.
            if (location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                String location_message = String.format("纬度：%f 经度：%f", location.getLatitude(), location.getLongitude());
                if (!TextUtils.isEmpty(String.valueOf(location.getLongitude())))
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));

                if (!TextUtils.isEmpty(String.valueOf(location.getLatitude())))
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
                LOGD(TAG,location_message);

                String city_name = location.getCity();
                String district_name = location.getDistrict();
                String city_code = location.getCityCode();
                // Only non-empty values are stored, so an earlier city, district or code stays in
                // place when a fix lacks one.
                if (!TextUtils.isEmpty(district_name))
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "area_name", district_name);
                if (!TextUtils.isEmpty(city_name))
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city_name);
                if (!TextUtils.isEmpty(city_code))
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);

                LOGD(TAG,"-----city_code-------"+city_code);
                province = location.getProvince();

            }
        }
    }
}
