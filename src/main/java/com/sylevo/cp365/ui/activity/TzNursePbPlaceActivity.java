/*
 * Keeps the nurse's place list in memory, shows each place as one text row, and adds a place
 * returned by the map screen. The list starts from the "placeInfo" extra, converted into
 * PlaceInfoBean objects by a JSON round trip. To add a place, the map result and the typed door
 * number become a new bean, which is appended to a copy of the list. That whole copy is sent to
 * saveNurseAddress, and the in-memory list is replaced only when the server answers "0000". The
 * door number must be typed before the map is opened, because it is read when the map result
 * arrives.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.TznursePbPlaceData;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.network.ErrorAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The nurse's usual service places of the schedule (extra "placeInfo", absent when there are
 * none): address and door number of each. A place picked on the map (BaiduMapActivity), with its
 * city code and the door number typed here, is added, the whole list is saved (saveNurseAddress),
 * and the screen answers RESULT_OK so that the schedule reloads its places.
 */
public class TzNursePbPlaceActivity extends BaseActivity {

    /**
     * onActivityResult checks this code so that it handles only results coming back from the map
     * screen.
     */
    private static final int REQUEST_PLACE = 1;

    private final Gson gson = new Gson();
    /**
     * Source of the displayed rows; it changes only after the server accepts a save, and
     * showPlaces derives rows from it.
     */
    private final List<TznursePbPlaceData.PlaceInfoBean> places = new ArrayList<>();
    /**
     * The adapter wraps this same list, so showPlaces refills it in place and then notifies the
     * adapter, rather than replacing it.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Read when the map result arrives, not when the add button is pressed, and cleared only after
     * a successful save.
     */
    EditText doorplateEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_pb_place);
        setTitle("常在地点");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Serializable placeInfo = getIntent().getSerializableExtra("placeInfo");
        // A null extra leaves the list empty, and the empty view then shows; the conversion
        // matches fields by name, so a field PlaceInfoBean lacks is dropped.
        if (placeInfo != null) {
            // The schedule's place beans and getNurseAddress's carry the same fields.
            places.addAll(gson.<List<TznursePbPlaceData.PlaceInfoBean>>fromJson(gson.toJson(placeInfo),
                    new TypeToken<List<TznursePbPlaceData.PlaceInfoBean>>() { }.getType()));
        }
        ListView listView = (ListView) findViewById(R.id.nurse_pb_place_list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(mAdapter);
        // Shown instead of the list whenever rows is empty.
        listView.setEmptyView(findViewById(R.id.nurse_pb_place_empty));
        // Must run after mAdapter is assigned, since showPlaces calls notifyDataSetChanged on it.
        showPlaces();
        doorplateEt = (EditText) findViewById(R.id.nurse_pb_place_doorplate_et);
        findViewById(R.id.nurse_pb_place_add_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TzNursePbPlaceActivity.this, BaiduMapActivity.class), REQUEST_PLACE);
            }
        });
    }

    /**
     * Rebuilds every row from places: address "A" with doorplate "3-201" gives "A 3-201", a null
     * address gives "", and an empty doorplate adds no trailing space.
     */
    private void showPlaces() {
        rows.clear();
        for (TznursePbPlaceData.PlaceInfoBean place : places) {
            rows.add((place.getAddress() == null ? "" : place.getAddress())
                    + (TextUtils.isEmpty(place.getDoorplate()) ? "" : " " + place.getDoorplate()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map screen, another request code or a missing intent changes nothing.
        if (requestCode != REQUEST_PLACE || resultCode != RESULT_OK || data == null) {
            return;
        }
        TznursePbServerData.PlaceInfoBean place = new TznursePbServerData.PlaceInfoBean();
        place.setAddress(data.getStringExtra("Address"));
        // Missing "Lat" or "Lon" extras fall back to 0, which is stored as "0.0".
        place.setLatitude(String.valueOf(data.getDoubleExtra("Lat", 0)));
        place.setLongitude(String.valueOf(data.getDoubleExtra("Lon", 0)));
        place.setDoorplate(doorplateEt.getText().toString().trim());
        place.setCitycode(data.getStringExtra("cityCode"));
        // A copy, so a failed save leaves places and the typed door number as they were.
        final List<TznursePbPlaceData.PlaceInfoBean> saved = new ArrayList<>(places);
        // The JSON round trip turns the server bean into the list's bean type by field name.
        saved.add(gson.fromJson(gson.toJson(place), TznursePbPlaceData.PlaceInfoBean.class));
        // The whole list is sent, not only the new place.
        bindObservable(mAppClient.saveNurseAddress(gson.toJson(saved)), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if ("0000".equals(baseData.getCode())) {
                    places.clear();
                    places.addAll(saved);
                    showPlaces();
                    doorplateEt.setText("");
                    // The result is set only after a successful save, so the schedule reloads only
                    // if something was saved.
                    setResult(RESULT_OK);
                }
                // The server's message is toasted whether or not the save succeeded.
                showToast(baseData.getMessage());
            }
        }, new ErrorAction(this));
    }
}
