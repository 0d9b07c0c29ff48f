/*
 * Shows a vertical list of order-grab carousel entries fetched for the user. init starts
 * getHomeAppointmentCarouselData and sets up the RecyclerView with CarouselAdapter. On a "0000"
 * response with data, the shared list is replaced and the adapter refreshed. Each row renders one
 * entry as a single sentence built from its time, server name, service and price.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CarouselListActivity extends BaseActivity {
    public static final String TAG = LogUtils.makeLogTag(CarouselListActivity.class);
    private RecyclerView rv;
    private CarouselAdapter adapter;
    /**
     * Evaluated when the instance is constructed, before onCreate runs.
     */
    private String userId = getUserId_2();
    /**
     * Shared between the response handler, which writes it, and CarouselAdapter, which reads it
     * for count and rows.
     */
    private List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carousellist);
        init();
    }

    private void init() {
        // The request is issued before rv and adapter are assigned; its success callback calls
        // adapter.notifyDataSetChanged.
        initHomeAppointmentCarousel();
        rv = findViewById(R.id.carousel_recyclerview);
        adapter = new CarouselAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setAdapter(adapter);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);

    }

    private void initHomeAppointmentCarousel() {

        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId), new Action1<HomeAppointmentCarouselData>() {
            @Override
            public void call(HomeAppointmentCarouselData data) {

                closeDialog();
                Log.i(TAG, "查询首页抢单轮播接口===================================== " + data.toString());
                if (data.getCode().equals("0000")) {

                    // A null or empty data list leaves the current entries untouched instead of
                    // clearing them.
                    if (data.getData() != null && data.getData().size() > 0) {

                        list.clear();
                        list.addAll(data.getData());

                        Log.i(TAG, list.size() + "");
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    showToast(data.getMessage());
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Runs the default error handling first, then closes the loading dialog.
                super.call(throwable);
                closeDialog();
            }
        });

    }

    class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(CarouselListActivity.this).inflate(R.layout.item_carousel, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail entity = list.get(position);

            String scrambleTime = entity.getScrambleTime();
            // Starts empty so that an empty scrambleTime yields no time text.
            String[] split = new String[]{};
            if (!TextUtils.isEmpty(scrambleTime)) {
                split = scrambleTime.split(" ");
            }
            String s = "";
            // Time part (HH:mm) of the scramble timestamp, when present
            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                // For "X 14:05:33", split[1] is "14:05:33" and s becomes "14:05". If there is no
                // second part, s stays "" and the row starts with the server name.
                s = split[1].substring(0, 5);
            }
            entity.getProfessionName();
            String serverName = entity.getServerName();
            entity.getRoleName();
            String service = entity.getService();
            String price = entity.getPrice();
            // Joins time, server name, "抢到", service, price and "元预约" with no separators.
            holder.tvCarousel.setText(s + serverName + "抢到" + service + price + "元预约");


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCarousel;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds tvCarousel from itemView so onBindViewHolder can write into it.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
