/*
 * Shows one service point on a Baidu map. It reads the coordinate and text extras sent by the
 * exam-place list, places a marker there, centres the map on it and starts a reverse geocode whose
 * result may replace address and sets region. jumpToMap combines address and region with the
 * user's stored location to launch Baidu Map driving directions, falling back to the web
 * directions page. CallPhone offers to dial the mobile extra. The map view is paused, resumed and
 * destroyed along with the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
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
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

public class MedicallyMapViewActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    TextView addressTv;
    MapView mapView;

    private BaiduMap mBaiduMap = null;
    private BMapManager mBMapManager = null;
    GeoCoder mSearch = null;

    /**
     * address and region start as null; region is only ever set by the reverse geocode callback.
     */
    String latLng = "", addressBottom = "", title = "", mobile = "", address, region;
    double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview_medically);

        mBaiduMap = mapView.getMap();
        // The zoom is set before centring; the position is applied separately at the end of
        // onCreate.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30));
        // Must run before the marker is built, because it sets latitude and longitude; without it
        // the marker would sit at 0,0.
        initBundle();

        OverlayOptions overlayOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_icon_onmap))
                .flat(true)
                .title(address);
        mBaiduMap.addOverlay(overlayOptions);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(new LatLng(latitude, longitude)));
    }


    private void initBundle() {
        // Results of this geocoder arrive asynchronously in onGetReverseGeoCodeResult on this
        // activity.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        latLng = getIntent().getStringExtra("p_latitude_longitude");

        // The extra must be non-null and contain '_', or this throws. It is sent as
        // "latitude_longitude".
        latitude = Double.parseDouble(latLng.split("_")[0]);
        // For "30.5_114.3" this gives latitude 30.5 and longitude 114.3; any part after a second
        // '_' is ignored.
        longitude = Double.parseDouble(latLng.split("_")[1]);

        title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");
        addressBottom = getIntent().getStringExtra("addressBottom");
        mobile = getIntent().getStringExtra("mobile");
        // The text is the address, then the contact line on a new line; the contact line is passed
        // as the part to draw with the given colour and size 12.
        addressTv.setText(StringUtil.showDiffSizeString(address + "\n" + addressBottom, addressBottom, "#89000000", 12));

        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(new LatLng(latitude, longitude));
        // Until this lookup returns successfully, address holds the intent value and region is
        // still null.
        mSearch.reverseGeoCode(option);

        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super, and the geocoder is released as well, so neither
        // outlives the screen.
        mapView.onDestroy();
        mapView = null;
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    void jumpToMap() {
        // Both values are stored strings and go into the URI as they are, as "latitude,longitude".
        String latitude = CaiboSetting.getStringAttr(this, "LATITUDE");
        String longtitude = CaiboSetting.getStringAttr(this, "LONGTITUDE");
        Intent intent;
        try {
            // If Baidu Map cannot be launched, the exception is caught below and the same route is
            // opened as a web page instead.
            intent = Intent.getIntentOld("intent://map/direction?" +
                    "origin=latlng:" + latitude + "," + longtitude +   //起点
                    "|name:我的位置" +         //起点名称
                    "&destination=" + Uri.encode(address.trim()) +   //终点
                    "&region=" + Uri.encode(region) +
                    "&mode=driving" +          //导航路线方式
                    "&src=yourCompanyName|yourAppName" +    //调用程序
                    "#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end");
            startActivity(intent); //启动调用
        } catch (Exception e) {
            // 未能启动百度地图客户端时改用网页版导航
            Uri uri = Uri
                    .parse("http://api.map.baidu.com/direction?" +
                            "origin=latlng:" + latitude + "," + longtitude +   //起点
                            "|name:我的位置" +         //起点名称
                            "&destination=" + Uri.encode(address.trim()) +   //终点
                            "&region=" + Uri.encode(region) +
                            "&mode=driving" +          //导航路线方式
                            "&output=html" +
                            "&src=yourCompanyName|yourAppName");
            // The fallback asks for HTML output and opens through any app that handles ACTION_VIEW
            // for this URI.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    void CallPhone() {

        // Offers the point's mobile number and a cancel choice.
        Util.showDailDialog(this, "是否拨打电话？", new String[]{mobile, "取消"});
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Failed or empty lookups keep the address that came with the intent, and region stays
        // unset.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // Address and region are replaced only when the result carries a POI list.
        if (result.getPoiList() != null) {
            address = result.getAddress();
            region = result.getAddressDetail().district;
        }
    }
}
