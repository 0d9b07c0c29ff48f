/*
 * RecyclerView adapter that lists withdrawal records as a timeline. Each row shows the amount in
 * yuan, the draw type and the status, plus date and time text cut from the record's time string.
 * Tapping a row opens the detail screen for that record's draw order id. A year header appears on
 * the first row and wherever the year changes, found by comparing with the neighbouring list entry
 * rather than with rows bound earlier.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.ui.activity.PersonalDrawDetailActivity;

import java.util.ArrayList;

public class CashInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<DrawRecords.DataEntity> mlist;
    Context mContext;
    public LayoutInflater mInflater;
    /**
     * Holds the year of the row bound last. It starts as "year".
     */
    String year = "year";
    String draworderid = "";

    public CashInfoAdapter(Context mContext, ArrayList<DrawRecords.DataEntity> mlist) {
        this.mlist = new ArrayList<>();
        // The caller's list is kept by reference, so the caller's changes show only after it
        // notifies the adapter.
        this.mlist = mlist;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myaccount_cashinfo_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final DrawRecords.DataEntity info = mlist.get(position);
        viewHolder.cashinfo_money_tv.setText(info.getMoney() + "元");
        viewHolder.cashinfo_moneyfrom_tv.setText(info.getDraw_type());
        viewHolder.cashinfo_moneytype_tv.setText(info.getStatus());
        viewHolder.cashinfo_moneytype_tv.setVisibility(View.VISIBLE);
        String year = "";
        String month = "";
        String time = "";
        // The time must have at least 17 characters: characters 0-3 become the year, 5-9 the month
        // text and 11-15 the time. A shorter or empty value leaves all three blank.
        if (!TextUtils.isEmpty(info.getTime()) && info.getTime().length() > 16) {
            year = info.getTime().substring(0, 4);
            month = info.getTime().substring(5, 10);
            time = info.getTime().substring(11, 16);
        }
        // The header shows when this row's year differs from the year of the row before it in
        // the list, so it does not depend on bind order.
        String prevYear = position > 0 ? yearOf(mlist.get(position - 1)) : "year";
        // The first row compares against the sentinel "year". Two neighbouring rows whose times
        // are both too short compare equal as blank years and share one header.
        if (!prevYear.equals(year)) {
            this.year = year;
            viewHolder.time_year_ll.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_line.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_img.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_tv.setText(this.year);
        } else {
            viewHolder.time_year_ll.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_img.setVisibility(View.GONE);
            viewHolder.time_ll_top_line.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.GONE);
        }
        // The first row always shows the header block, but it swaps the year text for the image
        // and makes the top line INVISIBLE, which keeps its space without drawing it.
        if (position == 0) {
            this.year = year;
            viewHolder.time_year_ll.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.GONE);
            viewHolder.time_ll_top_line.setVisibility(View.INVISIBLE);
            viewHolder.time_ll_top_year_img.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_time_month.setText(month);
        viewHolder.tv_time_hour.setText(time);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order id is read when the row is tapped, and the new-task flag lets the
                // detail activity start even from a context that is not an activity.
                draworderid = info.getDraw_order_id();
                Intent intent = PersonalDrawDetailActivity.getPersonalDrActivity(mContext, draworderid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Applies the same length rule as onBindViewHolder, so a neighbour's year and the row's own
     * year stay comparable, including when both are blank.
     */
    private String yearOf(DrawRecords.DataEntity entity) {
        String t = entity.getTime();
        return !TextUtils.isEmpty(t) && t.length() > 16 ? t.substring(0, 4) : "";
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView cashinfo_money_tv;
        TextView cashinfo_moneyfrom_tv;
        TextView cashinfo_moneytype_tv;
        TextView cashinfo_moneyyuan_tv;
        ImageView time_ll_top_line;
        TextView time_ll_top_year_tv;
        ImageView time_ll_top_year_img;
        LinearLayout time_year_ll;
        TextView tv_time_month;
        TextView tv_time_hour;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the view fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
