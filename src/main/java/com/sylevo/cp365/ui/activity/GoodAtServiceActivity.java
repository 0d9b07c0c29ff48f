/*
 * Requests the service list, turns each returned entry into a speciality bean with isSelected 0,
 * and shows the beans in a RecyclerView. mList is the backing list handed to the adapter at
 * construction, so a load refills it in place and notifies the adapter instead of replacing it.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.PersonalGoodAtServiceAdapter;
import com.sylevo.cp365.caibodata.GoodAtServiceData;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The nurse's services (getDoctorServiceData for role "002") as items to mark as specialities, in
 * PersonalGoodAtServiceAdapter.
 */
public class GoodAtServiceActivity extends BaseActivity {

    /**
     * final and shared with the adapter; assigning a new list here would leave the adapter on the
     * old one.
     */
    private final ArrayList<GoodAtServiceData.DataBean> mList = new ArrayList<>();
    private PersonalGoodAtServiceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_at_service);
        getSupportActionBar().setTitle("擅长服务");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.good_at_service_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonalGoodAtServiceAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        getServices();
    }

    private void getServices() {
        bindObservable(mAppClient.getDoctorServiceData("002", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData data) {
                // Missing data at any level toasts the server message and leaves the current list
                // unchanged.
                if (!"0000".equals(data.getCode()) || data.getData() == null || data.getData().getOther() == null) {
                    showToast(data.getMessage());
                    return;
                }
                // The service beans are read from JSON, as the server sends them: name, not picked.
                JsonArray services = new JsonArray();
                for (OtherServiceData.DataEntity.OtherEntity other : data.getData().getOther()) {
                    JsonObject service = new JsonObject();
                    service.addProperty("serviceName", other.getName());
                    service.addProperty("isSelected", 0);
                    services.add(service);
                }
                // Gson maps the two properties onto DataBean fields of matching JSON names; other
                // fields keep their defaults.
                ArrayList<GoodAtServiceData.DataBean> beans = new Gson().fromJson(services,
                        new TypeToken<ArrayList<GoodAtServiceData.DataBean>>() {
                        }.getType());
                // clear before addAll, so a repeat load replaces the rows instead of appending
                // them.
                mList.clear();
                mList.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        }, new ErrorAction(this));
    }
}
