package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TznursePbPlaceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The nurse's usual service places of the schedule (extra "placeInfo", absent when there are
 * none): address and door number of each.
 */
public class TzNursePbPlaceActivity extends BaseActivity {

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
        List<String> rows = new ArrayList<>();
        Serializable placeInfo = getIntent().getSerializableExtra("placeInfo");
        if (placeInfo != null) {
            // The schedule's place beans and getNurseAddress's carry the same fields.
            Gson gson = new Gson();
            List<TznursePbPlaceData.PlaceInfoBean> places = gson.fromJson(gson.toJson(placeInfo),
                    new TypeToken<List<TznursePbPlaceData.PlaceInfoBean>>() { }.getType());
            for (TznursePbPlaceData.PlaceInfoBean place : places) {
                rows.add((place.getAddress() == null ? "" : place.getAddress())
                        + (TextUtils.isEmpty(place.getDoorplate()) ? "" : " " + place.getDoorplate()));
            }
        }
        ListView listView = (ListView) findViewById(R.id.nurse_pb_place_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setEmptyView(findViewById(R.id.nurse_pb_place_empty));
    }
}
