/*
 * Shows account transactions as RecyclerView rows, one per MyAccountData.ListBean, grouped under
 * year headers. onBindViewHolder signs and colours the amount by Type and cuts the year, month-day
 * and hour-minute from fixed positions in OperateDate. It compares this row's year with the
 * previous row's to decide whether a year header appears. Rows with a draw order id and
 * AccountType "4" show an arrow and open ReflectProgressActivity when tapped. The constructor's
 * list is used directly, so callers that change it must notify the adapter.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.ui.activity.ReflectProgressActivity;

import java.util.ArrayList;

/**
 * 我的账户列表
 */

public class MyAccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MyAccountData.ListBean> mlist = new ArrayList<>();
    public LayoutInflater mInflater;
    Context mContext;
    /**
     * Scratch value for the year check; onBindViewHolder resets it on every call, so nothing
     * carries over from whichever row was bound before.
     */
    String year = "year";

    public MyAccountDetailAdapter(Context c, ArrayList<MyAccountData.ListBean> allAccountList) {
        this.mlist = allAccountList;
        this.mContext = c;
        mInflater = LayoutInflater.from(c);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cashifo_item_tv_time)
        TextView tv_time_month;//月-日
        @Bind(R.id.cashinfo_item_tv_hour)
        TextView tv_time_hour;//14.10
        @Bind(R.id.ll_shuxian_three)
        ImageView time_ll_top_line;
        @Bind(R.id.year_img)
        ImageView time_ll_top_year_img;
        @Bind(R.id.year_tv)
        TextView time_ll_top_year_tv;
        @Bind(R.id.time_year_ll)
        LinearLayout time_year_ll;
        @Bind(R.id.cashifo_item_money_tv)
        TextView cashinfo_money_tv;
        @Bind(R.id.cashifo_item_moneyyuan_tv)
        TextView cashinfo_moneyyuan_tv;
        @Bind(R.id.cashifo_item_moneyfrom_tv)
        TextView cashinfo_moneyfrom_tv;
        @Bind(R.id.cashifo_item_type_tv)
        TextView cashinfo_moneytype_tv;
        @Bind(R.id.right_img)
        ImageView right_img;
        @Bind(R.id.ll_shuxian)
        ImageView shuxianIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myaccount_cashinfo_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        MyViewHolder holder = (MyViewHolder) h;
        MyAccountData.ListBean mydata = mlist.get(position);
        //"Type": 1=收入

        if (!TextUtils.isEmpty(mydata.getType()) && mydata.getType().equals("1")) {
            // Only a Type of exactly "1" counts as income: JFNum 50 gives a red "+50元". Any other
            // Type, empty included, gives a light green "-50元".
            holder.cashinfo_money_tv.setText("+" + mydata.getJFNum() + "元");
            holder.cashinfo_money_tv.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.cashinfo_money_tv.setText("-" + mydata.getJFNum() + "元");
            holder.cashinfo_money_tv.setTextColor(mContext.getResources().getColor(R.color.light_green));
        }
        if(!TextUtils.isEmpty(mlist.get(position).getDrawOrderId())&&mlist.get(position).getAccountType().equals("4")){
            holder.right_img.setVisibility(View.VISIBLE);
        }else{
            holder.right_img.setVisibility(View.GONE);
        }
        //"AccountType": 4 提现
        if (position == mlist.size() - 1) {
            holder.shuxianIv.setVisibility(View.GONE);
        } else {
            holder.shuxianIv.setVisibility(View.VISIBLE);
        }
        holder.cashinfo_moneyfrom_tv.setText(mydata.getMemo());

        //获取当前item的转换时间
        String currentYear = "";
        String currentMonth = "";
        String currentTime = "";
        // Needs 17 or more characters: "2016-08-10 14:10:00" gives "2016", "08-10" and "14:10".
        // Shorter values leave all three empty, which clears the date views on a recycled row.
        if (!TextUtils.isEmpty(mydata.getOperateDate()) && mydata.getOperateDate().length() > 16) {
            currentYear = mydata.getOperateDate().substring(0, 4); //2016
            currentMonth = mydata.getOperateDate().substring(5, 10);// 08-10
            currentTime = mydata.getOperateDate().substring(11, 16); // 00：00
        }

        year = "year";
        // Row 0 keeps the placeholder "year", which no four-digit year equals. Other rows take the
        // previous row's year, or "" if that row's date is too short.
        if (position > 0) {
            String prevDate = mlist.get(position - 1).getOperateDate();
            year = "";
            if (!TextUtils.isEmpty(prevDate) && prevDate.length() > 16) {
                year = prevDate.substring(0, 4);
            }
        }
        //如果上一个年份不同，那么显示线、显示此时的年份、显示此item
        if (!year.equals(currentYear)) {
            // The year is compared with the previous row in list order.
            // It is updated here so it holds this row's year.
            year = currentYear;
            // Reached when the years differ. A previous row dated "2016-12-31 ..." and this row
            // dated "2017-01-02 ..." give "2016" against "2017", so the header shows 2017. Two
            // rows with short dates both give "" and show no header.
            holder.time_year_ll.setVisibility(View.VISIBLE);
            holder.time_ll_top_line.setVisibility(View.VISIBLE);
            holder.time_ll_top_year_img.setVisibility(View.GONE);
            holder.time_ll_top_year_tv.setVisibility(View.VISIBLE);
            holder.time_ll_top_year_tv.setText(year);
        } else {
            //年份相同，不显示年份
            holder.time_year_ll.setVisibility(View.GONE);
            holder.time_ll_top_year_img.setVisibility(View.GONE);
            holder.time_ll_top_line.setVisibility(View.GONE);
            holder.time_ll_top_year_tv.setVisibility(View.GONE);
        }
        //针对第一个item的情况
        if (position == 0) {
            // Overrides the year check for the top row. The header area stays visible but shows
            // the year image instead of the text, and the line is INVISIBLE so its space is kept.
            year = currentYear;
            holder.time_year_ll.setVisibility(View.VISIBLE);
            holder.time_ll_top_year_tv.setVisibility(View.GONE);
            holder.time_ll_top_line.setVisibility(View.INVISIBLE);
            holder.time_ll_top_year_img.setVisibility(View.VISIBLE);

        }
        holder.tv_time_month.setText(currentMonth);
        holder.tv_time_hour.setText(currentTime);

        holder.itemView.setTag(mlist.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up mlist at click time, using the position captured at bind. Launching
                // from the application context requires FLAG_ACTIVITY_NEW_TASK on Android.
                if(!TextUtils.isEmpty(mlist.get(position).getDrawOrderId())&&mlist.get(position).getAccountType().equals("4")){
                    Intent intent = new Intent(mContext.getApplicationContext(),ReflectProgressActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("drawOrderId",mlist.get(position).getDrawOrderId());
                    mContext.getApplicationContext().startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
}
