/*
 * Reads a city name from the launching intent, looks up its numeric city ID through Baidu offline
 * map search, requests the service point list for that code and shows the points in a vertical
 * list. Tapping an entry's address opens MedicallyMapViewActivity with that point's coordinates
 * and contact text. Tapping the row itself returns the chosen point to the caller with RESULT_OK
 * and closes the screen. mDatas is shared: the network callback fills it and the adapter reads it
 * directly by position.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class MedicallyExamPlaceActivity extends BaseActivity implements MKOfflineMapListener {

    RecyclerView mRecyclerView;
    MedicallyAdapte mAdapter;

    /**
     * Backing list for MedicallyAdapte, with no copy between them; any change here must be
     * followed by a notify call on mAdapter for the list to redraw.
     */
    public ArrayList<JinYuPointData.DataBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medically_exam_place_layout);

        // initData calls mRecyclerView straight away, so that field must already be non-null when
        // this line runs.
        initData();
    }

    private void initData() {
        MKOfflineMap mOffline = new MKOfflineMap();
        mOffline.init(this);
        String city = getIntent().getStringExtra("city");
        // Stays empty when the lookup fails: a missing city extra or an empty search result throws
        // inside the try, the exception is swallowed, and the request below is still sent with
        // this value.
        String cityCode = "";
        try {
            // Only the first match is used; for example, a search returning two cities takes the
            // cityID of index 0.
            cityCode = String.valueOf(mOffline.searchCity(city).get(0).cityID);
        } catch (Exception e) {
        }
        // The offline map instance serves only this one lookup, so it is released before the list
        // is set up.
        mOffline.destroy();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new MedicallyAdapte();
        mRecyclerView.setAdapter(mAdapter);
        // Success results go to the callback below; failures go to ErrorAction, and mDatas is left
        // unchanged in that case.
        bindObservable(mAppClient.getJinYuPointList(cityCode), new Action1<JinYuPointData>() {
            @Override
            public void call(JinYuPointData data) {
                // Only code "0000" counts as success; any other code leaves the current list
                // untouched.
                if (data.getCode().equals("0000")) {
                    mDatas.clear();
                    if (data.getData().size() > 0) {
                        mDatas.addAll(data.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorAction(this));
    }

    public class MedicallyAdapte extends RecyclerView.Adapter<MedicallyAdapte.MedicallyViewHolder> {

        @Override
        public MedicallyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.medically_place_item, viewGroup, false);
            return new MedicallyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MedicallyViewHolder holder, int position) {
            // Declared final so both click listeners capture the item bound to this row, not
            // whatever position the holder is reused for later.
            final JinYuPointData.DataBean myData = mDatas.get(position);
            holder.medicallyPlaceItemHospitalNameTv.setText(myData.getAccpet());
            holder.medicallyPlaceItemNurseNameTv.setText(myData.getName() + "   " + myData.getMobile());
            holder.medicallyPlaceItemPostionTv.setText(myData.getAddress());
            holder.medicallyPlaceItemPostionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MedicallyExamPlaceActivity.this, MedicallyMapViewActivity.class);
                    // Joined as "latitude_longitude", which the map activity splits on '_'; for
                    // example, 30.5 and 114.3 become "30.5_114.3".
                    intent.putExtra("p_latitude_longitude", myData.getLatitude() + "_" + myData.getLongitude());
                    intent.putExtra("title", myData.getAccpet());
                    intent.putExtra("address", myData.getAddress());
                    intent.putExtra("addressBottom", myData.getName() + "   " + myData.getMobile());
                    intent.putExtra("mobile", myData.getMobile());
                    startActivity(intent);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.medicallyPlaceItemCheckbox.setChecked(true);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The whole point object is returned under "pointinfo", so the caller must
                    // read it back as a serializable extra.
                    bundle.putSerializable("pointinfo", myData);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public class MedicallyViewHolder extends RecyclerView.ViewHolder {
            TextView medicallyPlaceItemHospitalNameTv;
            TextView medicallyPlaceItemNurseNameTv;
            TextView medicallyPlaceItemPostionTv;
            CheckBox medicallyPlaceItemCheckbox;

            public MedicallyViewHolder(View itemView) {
                super(itemView);
                // Fills the holder's four view fields from the inflated item layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The offline map is used only for a synchronous city search, so state callbacks are ignored.
     */
    @Override
    public void onGetOfflineMapState(int type, int state) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
