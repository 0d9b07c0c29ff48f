/*
 * Fetches and uploads the device position when the service is started and the user qualifies. The
 * user qualifies when logged in, when the stored "openPositionStatus" flag is "1", and when the
 * app reports that a position is needed. initMap builds one LocationClient and its listener on the
 * main thread, keeps both in fields for later starts, and starts the client. The listener stops
 * the client on its first callback and hands a valid fix to the app. onDestroy unregisters the
 * listener and stops the client.
 */
package com.sylevo.cp365.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TzKeepService extends Service {

    public static final String ACTION_KEEPSERVICE = "keep_service";

    public static final String TAG = LogUtils.makeLogTag(TzKeepService.class);

    /**
     * Created together with myListener in initMap and reused by later start commands; onDestroy
     * releases both.
     */
    LocationClient mLocClient = null;
    MyLocationListenner myListener = null;
    String province = "";

    public TzKeepService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and works only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is null when the system recreates this sticky service, and the action is used
        // only for logging.
        String serviceAction = intent != null ? intent.getAction() : null;
        if (ACTION_KEEPSERVICE.equals(serviceAction)) {

            LogUtils.LOGD(TAG, "TzOnStartCommand: " + ACTION_KEEPSERVICE);
        } else {

            LogUtils.LOGD(TAG, "TzOnStartCommand: " + "startcommand_service");
        }
        // All three checks must pass; with the stored default of "" no location is ever requested.
        if (CaiboApp.getInstance().isLogin() && CaiboSetting.getStringAttr(CaiboApp.getContext(), "openPositionStatus", "").equals("1") && CaiboApp.getInstance().isNeedGetPosition() ) {
            //已登录且开启定位时获取并上传地理位置
            initMap();
        }


        // START_STICKY lets the system restart the service after it is killed, so onStartCommand
        // runs again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Null when initMap never ran or the client constructor threw.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }


    private void initMap() {
        // The single emitted value is ignored; observeOn only moves the client setup onto the main
        // thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                LogUtils.LOGD(TAG, "initMap");
            // Setup runs only while either field is missing, so later start commands go straight
            // to start().
            if (myListener == null || mLocClient==null) {
                myListener = new MyLocationListenner();
                try {
                    //定位初始化
                    LocationClient.setAgreePrivacy(true);
                    // If this throws, mLocClient stays null, the new listener is never registered,
                    // and start() below is skipped.
                    mLocClient = new LocationClient(CaiboApp.getInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mLocClient != null) {
                    mLocClient.registerLocationListener(myListener);
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);                                                //打开gps
                    option.setIsNeedAddress(true);
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
                    option.setCoorType("bd09ll");                               //返回的定位结果是百度经纬度,默认值gcj02
                    // The listener stops the client after the first callback, so each start yields
                    // one fix rather than one per second.
                    option.setScanSpan(1000);                                   //设置发起定位请求的间隔时间为1000ms(低于1000为手动定位一次)
                    mLocClient.setLocOption(option);
                }
            }
                if(mLocClient!=null) {
                    // Runs on every qualifying start command, which requests a fresh fix even when
                    // the client already exists.
                    mLocClient.start();
                }
            }
        });
    }


    //定位监听回调实现
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Stops on every callback, valid or not, so only one result is handled per start().
            mLocClient.stop();

            //Receive Location
            if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                // 定位无效，不上传
            } else {
                // Reached only for a non-null location whose coordinates are not Double.MIN_VALUE;
                // coordinates are uploaded as strings, longitude first, e.g. 116.4 and 39.9 become
                // "116.4" and "39.9".
                CaiboApp.getInstance().setSavePlaceStr(location.getAddrStr());
                CaiboApp.getInstance().upLoadPosition(location.getLongitude() + "", location.getLatitude() + "");
                mLocClient.stop();
            }
        }
    }


}
