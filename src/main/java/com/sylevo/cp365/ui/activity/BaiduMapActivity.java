/*
 * Control follows two paths that end in one list. At start the location client asks for a fix, and
 * onReceiveLocation stops it, keeps the city and city code, centres the map and asks the GeoCoder
 * for a reverse geocode, whose nearby places fill places. A keyword search sends a city search, in
 * that stored city, to PoiSearch, and its results replace the same list. The adapter reads places
 * directly, so every result goes through showPlaces, and a tap hands the chosen entry to
 * returnPlace, which ends the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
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
import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place: the places near the current location, or those a keyword search finds in its
 * city. The tapped place goes back to the caller with RESULT_OK and the extras "name",
 * "Address", "Lat", "Lon" and "cityCode" (the code of the located city, in which it lies).
 */
public class BaiduMapActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    MapView mapView;
    EditText searchEdit;
    LocationClient mLocClient;
    GeoCoder mGeoCoder;
    PoiSearch mPoiSearch;
    /**
     * Filled only by onReceiveLocation; until a fix arrives, search() passes this empty string as
     * the city.
     */
    private String city = "";
    /**
     * Stays empty if no fix arrives before a tap, and the result then carries an empty cityCode.
     */
    private String cityCode = "";
    /**
     * Backing list of mAdapter; it is final and changed in place, so the adapter always reads the
     * same object.
     */
    private final List<PoiInfo> places = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        setTitle("选择地点");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapView = (MapView) findViewById(R.id.baidu_map_view);
        mapView.getMap().setMyLocationEnabled(true);
        searchEdit = (EditText) findViewById(R.id.baidu_map_search_edit);
        findViewById(R.id.baidu_map_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return places.size();
            }

            @Override
            public Object getItem(int i) {
                return places.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses a recycled row when the ListView offers one and inflates a new row only
                // when view is null.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.arrayadapter_item_one, viewGroup, false);
                }
                ((TextView) view.findViewById(R.id.poi_name)).setText(places.get(i).name);
                ((TextView) view.findViewById(R.id.poi_address)).setText(addressOf(places.get(i)));
                return view;
            }
        };
        ListView listView = (ListView) findViewById(R.id.baidu_map_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes places directly, since the adapter shows every entry in order
                // with no header or filter.
                returnPlace(places.get(i));
            }
        });

        // Both searches answer through this activity's listener methods, not through return
        // values.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // Privacy consent is set before the LocationClient is constructed below.
        LocationClient.setAgreePrivacy(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // Address data is requested because onReceiveLocation reads the city and city code from
        // the fix; bd09ll is the coordinate type of the point passed to the map and GeoCoder.
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private static String addressOf(PoiInfo poi) {
        // Joins city and address with no separator, each null part as empty: city "A" and address
        // null give "A", and both null give an empty string.
        return (poi.city == null ? "" : poi.city) + (poi.address == null ? "" : poi.address);
    }

    private void search() {
        String keyword = searchEdit.getText().toString().trim();
        // A blank or whitespace-only keyword sends no search and keeps the current list.
        if (keyword.isEmpty()) {
            return;
        }
        hideKeyboard();
        // Asks for the first page of at most 20 results; no later page is requested, so only those
        // can show.
        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(0).pageCapacity(20));
    }

    private void showPlaces(List<PoiInfo> found) {
        // The new list replaces the old one rather than adding to it, and notifyDataSetChanged
        // makes the ListView redraw from it.
        places.clear();
        places.addAll(found);
        mAdapter.notifyDataSetChanged();
    }

    private void returnPlace(PoiInfo poi) {
        Intent data = new Intent();
        data.putExtra("name", poi.name);
        data.putExtra("Address", addressOf(poi));
        data.putExtra("Lat", poi.location.latitude);
        data.putExtra("Lon", poi.location.longitude);
        data.putExtra("cityCode", cityCode);
        setResult(RESULT_OK, data);
        finish();
    }

    /** One fix is enough: the map moves there and lists the places around it. */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopped at once, so no later fix can recentre the map or reload the list.
        mLocClient.stop();
        // mapView is null only after onDestroy, so a fix that lands after the screen is gone is
        // not used.
        if (location == null || mapView == null) {
            showToast("当前位置查询失败");
            return;
        }
        // A null city or code from the fix is kept as an empty string.
        city = location.getCity() == null ? "" : location.getCity();
        cityCode = location.getCityCode() == null ? "" : location.getCityCode();
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    /**
     * Left empty: this screen asks the GeoCoder only for reverse geocoding.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result, an error code or a missing list all keep the current list and only show a
        // toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null) {
            showToast("抱歉，未能找到结果");
            return;
        }
        showPlaces(result.getPoiList());
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // On failure the earlier list, from the location or a past search, stays on screen.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null) {
            showToast("未找到结果");
            return;
        }
        showPlaces(result.getAllPoi());
    }

    /**
     * No detail or indoor search is sent here, so these three callbacks stay empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    protected void onResume() {
        // The MapView follows the activity's resume and pause calls, as the map view needs.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before the searches and map are
        // destroyed; mapView is then set to null, which onReceiveLocation checks.
        mLocClient.unRegisterLocationListener(this);
        mLocClient.stop();
        mPoiSearch.destroy();
        mGeoCoder.destroy();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }
}
