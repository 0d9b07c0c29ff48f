/*
 * Lets the user choose a place on a Baidu map and hands it back to the calling screen as the
 * activity result. A device location fix, the end of a map pan or zoom, a geocoded city and a
 * tapped keyword-search hit each lead to a reverse geocode of one point. The shared flag
 * isFromPoiSearch decides whether that callback refills the nearby-places list (myData) or
 * finishes at once with the tapped search hit. Typing feeds suggestions into the autocomplete box,
 * and the search button runs a city POI search into myBtnData, shown in the btnll overlay. Both
 * exit paths put the same extras into the result, including a city_code looked up through the
 * offline map's city search.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MapResultData;
import com.sylevo.cp365.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Registered as listener for clicks on the search and location buttons, for suggestion results and
 * for geocode and reverse-geocode results; the offline map callback is empty.
 */
public class MGBaiduMapActivity extends BaseActivity implements View.OnClickListener, OnGetSuggestionResultListener, OnGetGeoCoderResultListener, MKOfflineMapListener {

    GeoCoder mSearch = null; //地理编码

    private MapView mapView = null;

    ImageView locationBtn;

    LocationClient mLocClient = null;

    /**
     * Places around the point last reverse-geocoded, shown in mListview; picking one finishes the
     * activity with it.
     */
    ArrayList<MapResultData> myData = new ArrayList<>();
    /**
     * Keyword search hits shown in BtnListView; picking one starts a reverse geocode rather than
     * finishing at once.
     */
    ArrayList<MapResultData> myBtnData = new ArrayList<>();

    BaseAdapter mAdapter;

    BaseAdapter mBtnAdapter;

    AutoCompleteTextView searchEdit;

    ListView mListview;

    LinearLayout btnll;

    TextView searchBtn;

    ListView BtnListView;

    TextView cityEdit;

    /**
     * City name from the last successful location fix.
     */
    String citys = "";

    private SuggestionSearch mSuggestionSearch = null;

    private ArrayAdapter<String> sugAdapter = null;

    private BaiduMap mBaiduMap = null;

    PoiSearch mPoiSearch;

    LatLng localLatLng;

    /**
     * Read by onGetReverseGeoCodeResult to choose between finishing with a search hit (true) and
     * refilling the nearby list (false); that callback resets it to false after a successful
     * result.
     */
    boolean isFromPoiSearch = false;

    /**
     * Index into myBtnData of the last tapped search hit; it stays -1 until a hit is tapped and is
     * read when the reverse geocode of that hit succeeds.
     */
    int selectedIndex = -1;

    /**
     * A null result or RESULT_NOT_FOUND shows a toast; NO_ERROR replaces myBtnData and shows the
     * overlay; any other error code changes nothing.
     */
    OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(MGBaiduMapActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                myBtnData.clear();
                for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                    String name = poiResult.getAllPoi().get(i).name;
                    // City and address are joined with no separator, so city "A" and address "B"
                    // show as "AB".
                    String address = poiResult.getAllPoi().get(i).city + poiResult.getAllPoi().get(i).address;
                    LatLng latLng = poiResult.getAllPoi().get(i).location;
                    // The flag is set once results arrive, before any hit is tapped; it stays true
                    // until a map move, location fix or geocoded city sets it back to false before
                    // its own reverse-geocode request.
                    isFromPoiSearch = true;
                    MapResultData data = new MapResultData();
                    data.address = address;
                    data.location = latLng;
                    data.name = name;
                    // After clear(), inserting at index i appends, so the list keeps the search
                    // order.
                    myBtnData.add(i, data);
                }

                btnll.setVisibility(View.VISIBLE);
                // The cancel label switches onClick from searching to hiding the overlay.
                searchBtn.setText("取消");
                mBtnAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(MGBaiduMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MGBaiduMapActivity.this, poiDetailResult.getName() + ": " + poiDetailResult.getAddress(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Request code shared by the city field's startActivityForResult and the check in
     * onActivityResult.
     */
    static final int CHANGE_CITY_CODE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city name from ChangeCityActivity is used as both the city and the address to
        // geocode; the answer arrives in onGetGeoCodeResult, which recentres the map.
        if (requestCode == CHANGE_CITY_CODE && resultCode == RESULT_OK) {
            cityEdit.setText(data.getStringExtra("cityName"));
            GeoCodeOption option = new GeoCodeOption();
            option.city(data.getStringExtra("cityName"));
            option.address(data.getStringExtra("cityName"));
            // The value geocode returns is turned into a string only so it can be logged.
            String res = "" + mSearch.geocode(option);
            Log.w("Baidu", res);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgbaidu_maplayout);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("");

        mapView = (MapView) findViewById(R.id.bdmapView);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30.0f));
        locationBtn = (ImageView) findViewById(R.id.location_btn);
        searchEdit = (AutoCompleteTextView) findViewById(R.id.search_edit);

        mListview = (ListView) findViewById(R.id.searchresult_listview);
        btnll = (LinearLayout) findViewById(R.id.btnll);
        searchBtn = (TextView) findViewById(R.id.search_btn);
        BtnListView = (ListView) findViewById(R.id.btnsearch_listview);
        cityEdit = (TextView) findViewById(R.id.city_edit);

        cityEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MGBaiduMapActivity.this, ChangeCityActivity.class), CHANGE_CITY_CODE);
            }
        });

        // Prefills the city field from the app-wide city, or with a placeholder when that is
        // empty.
        if (CaiboApp.getInstance().city.length() > 0) {
            cityEdit.setText(CaiboApp.getInstance().city);
        } else {
            cityEdit.setText("未设定城市");
        }

        searchBtn.setOnClickListener(this);

        locationBtn.setOnClickListener(this);

        //提示
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
        searchEdit.setAdapter(sugAdapter);

        //建议
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        //地理编码
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // Any edit turns the cancel label back to the search label. Empty text hides the overlay
        // and clears myBtnData. Other text requests suggestions for the typed keyword in the city
        // field's text, or in its hint when StringUtil.checkNull returns true for that text.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (searchBtn.getText().equals("取消")) {
                    searchBtn.setText("搜索");
                }
                if (charSequence == null) {
                    return;
                }
                if (charSequence.length() <= 0) {
                    // The visibility check keeps the data from being cleared when the overlay is
                    // already hidden.
                    if (btnll.getVisibility() == View.VISIBLE) {
                        myBtnData.clear();
                        mBtnAdapter.notifyDataSetChanged();
                        btnll.setVisibility(View.GONE);
                    }
                    return;
                }
                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(charSequence.toString())
                        .city(StringUtil.checkNull(cityEdit.getText()) ? (cityEdit.getHint()).toString() : cityEdit.getText().toString()));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //搜索
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);

        //位置
        try {
            // If construction throws, mLocClient stays null and the option setup below is skipped.
            mLocClient = new LocationClient(this);
            LocationClient.setAgreePrivacy(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLocClient != null) {
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            // The 1000 ms scan span asks for repeated fixes, but MyLocationListenner stops the
            // client on its first callback, so each start gives one fix.
            option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
            mLocClient.setLocOption(option);
        }

        // Nearby-places adapter; rows reuse the recycled view and inflate arrayadapter_item_one
        // only when none is given.
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return myData == null ? 0 : myData.size();
            }

            @Override
            public Object getItem(int i) {
                return myData.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.arrayadapter_item_one, viewGroup, false);
                }
                TextView pName = view.findViewById(R.id.poi_name);
                pName.setText(myData.get(i).name);
                TextView pAddress = view.findViewById(R.id.poi_address);
                pAddress.setText(myData.get(i).address);
                return view;
            }
        };
        mListview.setAdapter(mAdapter);

        // Returns the tapped nearby place: latitude under "Lan", longitude under "Lon", plus
        // address, region names and name. A temporary offline map is created, searched for the
        // city and destroyed; city_code is the first match's cityID as a string and is left out
        // when nothing matches.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putDouble("Lan", myData.get(i).lat);
                bundle.putDouble("Lon", myData.get(i).lon);
                bundle.putString("Address", myData.get(i).address);
                bundle.putString("province", myData.get(i).province);
                bundle.putString("district", myData.get(i).district);
                bundle.putString("city", myData.get(i).city);
                bundle.putString("name", myData.get(i).name);
                MKOfflineMap localMKOfflineMap = new MKOfflineMap();
                localMKOfflineMap.init(MGBaiduMapActivity.this);
                ArrayList<MKOLSearchRecord> localArrayList = localMKOfflineMap.searchCity(myData.get(i).city);
                localMKOfflineMap.destroy();
                if (localArrayList != null && !localArrayList.isEmpty()) {
                    bundle.putString("city_code", "" + localArrayList.get(0).cityID);
                }
                it.putExtras(bundle);
                setResult(RESULT_OK, it);
                finish();
            }
        });

        // Search-hit adapter using the same row layout and view reuse as mAdapter.
        mBtnAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return myBtnData == null ? 0 : myBtnData.size();
            }

            @Override
            public Object getItem(int i) {
                return myBtnData.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                //item
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.arrayadapter_item_one, viewGroup, false);
                }
                TextView pName = view.findViewById(R.id.poi_name);
                pName.setText(myBtnData.get(i).name);
                TextView pAddress = view.findViewById(R.id.poi_address);
                pAddress.setText(myBtnData.get(i).address);
                return view;
            }
        };

        BtnListView.setAdapter(mBtnAdapter);

        // The hit itself carries no province, district or city, so its location is
        // reverse-geocoded; the flag and selectedIndex make the callback finish with this hit's
        // name and the geocoded region.
        BtnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                ReverseGeoCodeOption reverseOption = new ReverseGeoCodeOption();
                BtnListView.setSelection(index);
                selectedIndex = index;
                isFromPoiSearch = true;
                reverseOption.location(myBtnData.get(index).location);
                mSearch.reverseGeoCode(reverseOption);
            }
        });

        // Touching the map hides the soft keyboard; any exception is rethrown unchecked.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }
        });


        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             * @param mapStatus 地图状态改变开始时的地图状态
             * @param reason 地图状态改变开始的原因
             */
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                // getCurrentFocus() can return null when no view has focus; the resulting
                // exception is swallowed, so the keyboard is left as it is.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }
            }

            /**
             * 地图状态改变开始
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }
            }

            // When a pan or zoom ends, the new centre is reverse-geocoded with the flag false, so
            // the nearby list follows the map.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ReverseGeoCodeOption reverseOption = new ReverseGeoCodeOption();
                reverseOption.location(mapStatus.target);
                isFromPoiSearch = false;
                mSearch.reverseGeoCode(reverseOption);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

        //开始定位
        mLocClient.start();
    }


    /**
     * For the search button the label picks the action: with "搜索" a non-empty keyword gives a POI
     * search for page 0 with 20 results in the chosen city; with any other label the overlay is
     * hidden and the label restored, and myBtnData is kept.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(searchBtn)) {
            if (searchBtn.getText().toString().equals("搜索")) {
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        mPoiSearch.searchInCity((new PoiCitySearchOption())
                                .city(StringUtil.checkNull(cityEdit.getText()) ? (cityEdit.getHint()).toString() : cityEdit.getText().toString())
                                .keyword(searchEdit.getText().toString())
                                .pageNum(0)
                                .pageCapacity(20));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                }
            } else {
                btnll.setVisibility(View.GONE);
                searchBtn.setText("搜索");

            }
        } else if (view.equals(locationBtn)) {
            //定位
            if (mLocClient != null && mLocClient.isStarted()) {
                mLocClient.stop();
            }

            try {
                // Here privacy consent is set before the client is built; a failure leaves the
                // previous client in mLocClient.
                LocationClient.setAgreePrivacy(true);
                mLocClient = new LocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mLocClient != null) {
                mLocClient.registerLocationListener(myListener);
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setIsNeedAddress(true);
                option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
                option.setCoorType("bd09ll");
                option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
                mLocClient.setLocOption(option);
                mLocClient.start();
            }
        }

    }

    /**
     * 获取建议列表回调
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // Refills the dropdown with the non-null suggestion keys. A null result or null list
        // leaves the old suggestions in place.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        sugAdapter.clear();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null)
                sugAdapter.add(info.key);
        }
        // With no keys the adapter is invalidated instead of changed, so the views treat the old
        // data as no longer valid.
        if (sugAdapter.getCount() == 0) {
            sugAdapter.notifyDataSetInvalidated();
        } else {
            sugAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        //得到一个大概位置
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            MapStatus mMapStatus = new MapStatus.Builder().target(result.getLocation()).zoom(12.0f).build();
            //定义MapStatusUpdate对象，以便描述地图状态
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mapView.getMap().setMapStatus(mMapStatusUpdate);
            ReverseGeoCodeOption reverseOption = new ReverseGeoCodeOption();
            reverseOption.location(mMapStatus.target);
            isFromPoiSearch = false;
            mSearch.reverseGeoCode(reverseOption);
        }
    }

    /**
     * All reverse-geocode requests end here, and isFromPoiSearch tells which kind was sent last.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the nearby list is emptied only for map-driven requests, so an open search
        // overlay keeps its hits; the flag is not reset on this path.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null) {
            if (!isFromPoiSearch) {
                myData.clear();
                mAdapter.notifyDataSetChanged();
            }
            Toast.makeText(MGBaiduMapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        } else {
            // Finish path: coordinates, address and region come from the reverse geocode, the name
            // from the tapped hit in myBtnData, and city_code from the same offline-map lookup as
            // the nearby-list click.
            if (isFromPoiSearch) {
                final String address = result.getAddress();
                final String district = result.getAddressDetail().district;
                final String province = result.getAddressDetail().province;
                final String city = result.getAddressDetail().city;
                final double lat2 = result.getLocation().latitude;
                final double lon2 = result.getLocation().longitude;
                LatLng latLng = result.getLocation();
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putDouble("Lan", lat2);
                bundle.putDouble("Lon", lon2);
                bundle.putString("Address", address);
                bundle.putString("province", province);
                bundle.putString("district", district);
                bundle.putString("city", city);
                bundle.putString("name", myBtnData.get(selectedIndex).name);
                MKOfflineMap localMKOfflineMap = new MKOfflineMap();
                localMKOfflineMap.init(MGBaiduMapActivity.this);
                ArrayList<MKOLSearchRecord> localArrayList = localMKOfflineMap.searchCity(city);
                localMKOfflineMap.destroy();
                if (localArrayList != null && !localArrayList.isEmpty()) {
                    bundle.putString("city_code", "" + localArrayList.get(0).cityID);
                }
                it.putExtras(bundle);
                setResult(RESULT_OK, it);
                finish();
            } else {
                // List path: name, address and coordinates come from each POI, while district,
                // province and city come from the whole result, so every row has the same region
                // fields.
                myData.clear();
                for (int i = 0; i < result.getPoiList().size(); i++) {
                    String name = result.getPoiList().get(i).name;
                    String address = result.getPoiList().get(i).address;
                    String district = result.getAddressDetail().district;
                    String province = result.getAddressDetail().province;
                    String city = result.getAddressDetail().city;
                    double lat2 = result.getPoiList().get(i).location.latitude;
                    double lon2 = result.getPoiList().get(i).location.longitude;
                    LatLng latLng = result.getPoiList().get(i).location;
                    MapResultData data = new MapResultData();
                    data.address = address;
                    data.location = latLng;
                    data.lat = lat2;
                    data.lon = lon2;
                    data.district = district;
                    data.province = province;
                    data.city = city;
                    data.name = name;
                    myData.add(i, data);
                }
                mAdapter.notifyDataSetChanged();
            }
            // Reset only after a successful result; the next result defaults to the list path
            // unless a search-hit tap sets the flag again.
            isFromPoiSearch = false;
        }
    }

    /**
     * Handles a location fix. The client is stopped at once, so each start() gives one callback. A
     * null fix, a destroyed map, or either coordinate equal to Double.MIN_VALUE shows a toast.
     * Otherwise overlays are cleared, the my-location marker is set, the city field gets the fix's
     * city, the map is centred and the point is reverse-geocoded for the nearby list.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            mLocClient.stop();

            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null
                    || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                Toast.makeText(MGBaiduMapActivity.this, "当前位置查询失败", Toast.LENGTH_SHORT).show();
            } else {
                mBaiduMap.clear();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 设置获取到的方向信息
                        .direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                citys = location.getCity();
                // This replaces any city the user picked earlier, so the next search and
                // suggestions are scoped to the located city.
                cityEdit.setText(citys);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                ReverseGeoCodeOption reverseOption = new ReverseGeoCodeOption();
                reverseOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
                isFromPoiSearch = false;
                mSearch.reverseGeoCode(reverseOption);

            }
        }
    }

    /**
     * Single listener instance, registered on each client built in onCreate and onClick.
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Reads a static int field by name through reflection; the object passed to getInt is ignored
     * for static fields. Any failure, such as a missing or non-int field, is printed and gives -1.
     */
    private static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the search objects, then stops the location client and unregisters the listener
        // before the map view is torn down.
        mSuggestionSearch.destroy();
        mPoiSearch.destroy();
        mSearch.destroy();
        mLocClient.stop();
        mLocClient.unRegisterLocationListener(myListener);
        if (mLocClient.isStarted()) {
            mLocClient.stop();
        }
        if (mapView != null) {
            mapView.onDestroy();
            // Nulling mapView makes any later location callback take the failure branch instead of
            // drawing on a destroyed map.
            mapView = null;
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        // Forwards pause to the MapView, as the map SDK expects for each lifecycle step.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // onResume时，调用地图对象的onResume()方法
        // 重新绘制加载地图
        mapView.onResume();
        super.onResume();
    }

    /**
     * Offline map state events are ignored.
     */
    @Override
    public void onGetOfflineMapState(int i, int i1) {

    }

}
