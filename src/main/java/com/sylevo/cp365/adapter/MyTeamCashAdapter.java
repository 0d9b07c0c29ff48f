/*
 * Feeds a RecyclerView with commission records. setData replaces the list and redraws it.
 * onCreateViewHolder inflates an item_my_cash row whose views ButterKnife binds into ViewHolder.
 * onBindViewHolder then writes one record's fields into that row. The commission shown depends on
 * the user type stored through CaiboSetting, and Glide loads the product icon.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyTeamCashData;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;
import java.util.List;

/**
 *  用于“我的”二级分销的“我的提成”
 *
 */

public class MyTeamCashAdapter extends RecyclerView.Adapter<MyTeamCashAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until the first setData call.
     */
    private List<MyTeamCashData.DataBean> teamIncomes = new ArrayList<>();
    private Context context;

    public MyTeamCashAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. The list must not be null,
     * because getItemCount calls size on it.
     */
    public void setData(List<MyTeamCashData.DataBean> teamIncomes) {
        this.teamIncomes = teamIncomes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_cash, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyTeamCashAdapter.ViewHolder holder, int position) {
        MyTeamCashData.DataBean dataBean = teamIncomes.get(position);

        holder.timeTV.setText(dataBean.getCreateTime());
        holder.nameTV.setText(dataBean.getGoodsName());
        holder.titleTV.setText(dataBean.getUserName());
        // A goods count of 3 is shown as "x3".
        holder.numTV.setText("x" + dataBean.getGoodsNums());
        holder.priceTV.setText(dataBean.getPrice());
        holder.orderTV.setText(dataBean.getOrderId());

        // The stored type is read again on every bind. "1" shows getNsplit; any other value, such
        // as "2", shows getSsplit. Both are prefixed with ¥.
        String shopTypes = CaiboSetting.getStringAttr(context, "key_usertype");
        //按用户类型显示对应的提成
        if (shopTypes.equals("1")) {
            holder.profitTV.setText("¥" + dataBean.getNsplit());

        } else {
            holder.profitTV.setText("¥" + dataBean.getSsplit());

        }
        // Glide loads the icon asynchronously into imgIV, using the adapter's context.
        Glide.with(this.context).load(dataBean.getIcon()).into( holder.imgIV);

    }

    @Override
    public int getItemCount() {
        return teamIncomes.size();
    }


    public class  ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.titleTV)
        TextView titleTV;
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.imgIV)
        ImageView imgIV;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.priceTV)
        TextView priceTV;
        @Bind(R.id.numTV)
        TextView numTV;
        @Bind(R.id.profitTV)
        TextView profitTV;
        @Bind(R.id.txt1)
        TextView txt1;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.orderTV)
        TextView orderTV;
        @Bind(R.id.timeTV)
        TextView timeTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView; onBindViewHolder relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
