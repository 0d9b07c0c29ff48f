/*
 * Lists MyLoveInfoData records in a RecyclerView, one my_love_listitem row per record.
 * onBindViewHolder copies handletype, getlovenum and exchangelovenum straight into three text
 * views. It also splits operationTime into a date and a time. The list passed to the constructor
 * is used as is, so getItemCount follows its current size.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.MyLoveInfoData;

import java.util.ArrayList;

public class MyLoveInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MyLoveInfoData> mlist = new ArrayList<>();
    public LayoutInflater mInflater;
    Context mContext;
    String year = "year";

    /**
     * Keeps the caller's list reference and builds an inflater from c. Rows are inflated in
     * onCreateViewHolder from the parent's context instead.
     */
    public MyLoveInfoAdapter(Context c, ArrayList<MyLoveInfoData> list) {
        this.mlist = list;
        this.mContext = c;
        mInflater = LayoutInflater.from(c);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind({R.id.love_type})
        TextView love_type;
        @Bind({R.id.getlove_num})
        TextView getlove_num;
        @Bind({R.id.exchagelove_num})
        TextView exchagelove_num;
        @Bind({R.id.time_year})
        TextView time_year;
        @Bind({R.id.time_hour})
        TextView time_hour;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_love_listitem, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        MyViewHolder holder = (MyViewHolder) h;
        MyLoveInfoData myLoveInfoData = mlist.get(position);
        holder.love_type.setText(myLoveInfoData.handletype);
        holder.getlove_num.setText(myLoveInfoData.getlovenum);
        holder.exchagelove_num.setText(myLoveInfoData.exchangelovenum);

        //获取当前item的转换时间
        String currentDate = "";
        String currentTime = "";
        // currentDate gets the full date and currentTime gets hour and minute.
        // For example, "2016-08-10 14:10:00" gives "2016-08-10" and "14:10". Values of 16
        // characters or fewer leave both views empty.
        if (!TextUtils.isEmpty(myLoveInfoData.operationTime) && myLoveInfoData.operationTime.length() > 16) {
            currentDate = myLoveInfoData.operationTime.substring(0, 10); //年-月-日
            currentTime = myLoveInfoData.operationTime.substring(11, 16);// 时:分

        }
        // Both views are set on every bind, even to empty strings, so a recycled holder never
        // keeps the time of a previous record.
        holder.time_hour.setText(currentTime);
        holder.time_year.setText(currentDate);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
}
