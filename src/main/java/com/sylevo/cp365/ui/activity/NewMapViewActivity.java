/*
 * Shows one address on a Baidu map and hands it to an external map app for driving directions.
 * onCreate reads the coordinates and address from the intent through initBundle, drops a marker
 * there and centres the map; initBundle also starts a reverse geocode whose callback may replace
 * address and set region. jumpToMap checks which of three map apps have launcher activities and
 * opens a full-width chooser; picking an installed one builds that app's route URI, converting
 * coordinates to GCJ-02 for two of them. The map view follows the activity through onResume,
 * onPause and onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.OnSheetItemClickListener;
import com.sylevo.cp365.dialog.MapNaivDialog;

import java.util.List;

public class NewMapViewActivity extends BaseActivity implements
        OnGetGeoCoderResultListener {

    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.bendi_btn)
    Button bendiBtn;
    private BaiduMap mBaiduMap = null;
    private BMapManager mBMapManager = null;
    /**
     * Created in initBundle and destroyed in onDestroy; its results are delivered to this
     * activity's listener methods.
     */
    GeoCoder mSearch = null; // 搜索模块
    /**
     * Parsed from the intent extra and treated as BD09LL whenever they are converted for another
     * app.
     */
    double latitude;
    double longitude;
    /**
     * Starts as the intent's address and may be replaced by the reverse-geocode result; every
     * navigation URI trims and encodes it as the destination name, so it must be non-null before a
     * choice is made.
     */
    String address;
    String region;
    String latLng = "";

    @OnClick(R.id.ib_title_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview);
        mBaiduMap = mapView.getMap();
        // Sets an initial zoom; the map is recentred on the marker once initBundle has filled
        // latitude and longitude.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30f));

        // Must run before the marker is built, because the LatLng below reads the coordinates it
        // parses.
        initBundle();

        // 添加一个高亮显示的Marker
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.position_icon_onmap);
        LatLng p = new LatLng(latitude, longitude);
        OverlayOptions option = new MarkerOptions().position(p).icon(bitmap)
                .flat(true).title(address);
        mBaiduMap.addOverlay(option);
        // 更新地图
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(p));
    }


    private void initBundle() {

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        latLng = getIntent().getStringExtra("p_latitude_longitude");
        // The extra is "longitude_latitude": "116.40_39.90" gives longitude 116.40 and latitude
        // 39.90; a missing extra or one without an underscore throws here.
        latitude = Double.parseDouble(latLng.split("_")[1]);
        longitude = Double.parseDouble(latLng.split("_")[0]);

        address = getIntent().getStringExtra("address");
        // The text view keeps the intent's address even if the reverse geocode later changes the
        // address field.
        addressTv.setText(getIntent().getStringExtra("address"));
        // 发起反地理编码请求(LatLng 中的第一个参数为纬度,第二个参数为经度)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();

        reverseGeoCodeOption.location(new LatLng(latitude, longitude));
        // The answer arrives later in onGetReverseGeoCodeResult, possibly after the user has
        // already opened the chooser.
        mSearch.reverseGeoCode(reverseGeoCodeOption);

    }

    // 跳转导航页面
    @OnClick(R.id.bendi_btn)
    void jumpToMap() {

        // Each label doubles as the installed flag: the click handler compares it with the plain
        // name, so a label carrying the "(未安装)" suffix means not installed.
        String tecent = isInstallApp(this, "com.tencent.map") ? "腾讯地图"
                : "腾讯地图(未安装)";


        String baidu = isInstallApp(this, "com.baidu.BaiduMap") ? "百度地图"
                : "百度地图(未安装)";

        String gaode = isInstallApp(this, "com.autonavi.minimap") ? "高德地图"
                : "高德地图(未安装)";
        MapNaivDialog dialog = new MapNaivDialog(mContext, tecent,
                baidu, gaode, new OnSheetItemClickListener() {
            @Override
            public void onClick(int position) {
                // Position 0 is handled as the com.tencent.map choice, 1 as com.baidu.BaiduMap and
                // 2 as com.autonavi.minimap; any other value does nothing.
                switch (position) {
                    case 0:
                        if (tecent.equals("腾讯地图")) {
                            startTencentNavi(mContext);
                        } else {
                            Toast.makeText(mContext, "请下载腾讯地图", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;
                    case 1:
                        if (baidu.equals("百度地图")) {
                            startBaiduNavi(mContext);
                        } else {
                            Toast.makeText(mContext, "请下载百度地图", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;
                    case 2:
                        if (gaode.equals("高德地图")) {
                            startAMapNavi(mContext);
                        } else {
                            Toast.makeText(mContext, "请下载高德地图", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;
                }
            }
        });
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        // The attributes are changed after show() and written back, stretching the dialog to the
        // display's full width.
        WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
    }


    private void startAMapNavi(Context context) {
        Intent intent = new Intent();
        // Converted to GCJ-02 before going into the amapuri route plan, while startBaiduNavi
        // passes the coordinates through unchanged.
        double[] latLng = transformLatLng(context, latitude, longitude, "GCJ02");
        double dlat = latLng[0];
        double dlon = latLng[1];
        String dev = "dev=0";
        String style = "&t=0";
        String sourceAPP = "&sourceApplication=" + context.getString(R.string.app_name);
        // Trimming and URI-encoding keep spaces or separators in the address from breaking the
        // query string.
        String dname = "&dname=" + Uri.encode(address.trim());
        // 驾车
        String uriString = "amapuri://route/plan/?" + dev + sourceAPP + dname + "&dlat=" + dlat + "&dlon=" + dlon + style;
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(uriString));
        context.startActivity(intent);
    }

    /**
     * Returns {latitude, longitude}: "GCJ02" converts from BD09LL with CoordinateConverter,
     * "BAIDU09" copies the input, and any other type string yields {0, 0}.
     */
    private double[] transformLatLng(Context context, double startLat, double startLon, String type){
        double[] latLng = new double[]{0,0};
        switch (type) {
            case "GCJ02":
                CoordinateConverter converter = new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.BD09LL);
                converter.coord(new LatLng(startLat, startLon));
                LatLng desLatLng = converter.convert();
                latLng = new double[]{desLatLng.latitude,desLatLng.longitude};
                break;
            case "BAIDU09":
                latLng = new double[]{startLat, startLon};
                break;
        }
        return latLng;
    }

    private void startBaiduNavi(Context context) {
        double[] latLng = transformLatLng(context, latitude,longitude, "BAIDU09");
        double dlat = latLng[0];
        double dlon = latLng[1];
        Intent intent = new Intent();
        // The destination joins the encoded name and "latlng:lat,lon" with a "|", asks for driving
        // mode, and passes this app's package name as src.
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(address.trim()) + "|latlng:" + dlat + "," + dlon + "&mode=driving&src=" + context.getPackageName()));
        context.startActivity(intent);
    }

    private void startTencentNavi(Context context) {
        double[] latLng = transformLatLng(context, latitude,longitude, "GCJ02");
        double dlat = latLng[0];
        double dlon = latLng[1];
        String dname = "&to=" + Uri.encode(address.trim());

        // Plans a drive from the current location to the GCJ-02 point, with the encoded address as
        // the destination name.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive&tocoord="+dlat+","+dlon+
                        "&fromcoord=CurrentLocation"+dname+
                        "&referer=YOUR_TENCENT_MAP_KEY"));
        context.startActivity(intent);

    }

    /**
     * Lists every activity answering a launcher MAIN intent and returns true at the first whose
     * package matches ignoring case; an app with no launcher entry counts as not installed.
     */
    private boolean isInstallApp(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);


        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL);
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            String packageNames = resolveInfo.activityInfo.applicationInfo.packageName;

            if (packageNames.equalsIgnoreCase(packageName)) {
                return true;

            }

        }
        return false;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

        // Only reverse geocoding is requested in this class, so a forward-geocode result is
        // ignored.
        return;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        // A null, failed or POI-less reply keeps the intent's address and leaves region as it was.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.getPoiList() == null) {
            return;
        }
        address = result.getAddress();
        region = result.getAddressDetail().district;

    }

    @Override
    protected void onDestroy() {
        // mapView is nulled after destroy, so a repeated call skips the map teardown.
        if (mapView != null) {
            // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mapView.onDestroy();
            mapView = null;

        }
        if (mSearch != null) {
            mSearch.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
        super.onResume();
    }

}
