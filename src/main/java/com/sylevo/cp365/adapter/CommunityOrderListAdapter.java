/*
 * RecyclerView adapter for community service orders, with the list supplied through setData. Each
 * row shows the product name, a status label worked out from order and payment status, the service
 * fee, the user name and the creation date. A tap hands the row's order bean to the listener
 * registered through setOnItemClickListener. Label text and label colour are chosen by two
 * separate checks on the order status.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CommunityOrderListData;

import java.util.ArrayList;
import java.util.List;

public class CommunityOrderListAdapter extends RecyclerView.Adapter<CommunityOrderListAdapter.ViewHolder> {
    /**
     * Starts empty so the list shows nothing until setData is called.
     */
    private List<CommunityOrderListData.DataBean> orders = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CommunityOrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommunityOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommunityOrderListAdapter.ViewHolder holder, int position) {
        final CommunityOrderListData.DataBean order = orders.get(position);
        holder.tvName.setText(order.getPRODUCT_NAME());
        // Clearing the label first keeps a recycled holder from showing the previous order's
        // status when the cases below set nothing.
        holder.tvOrderStatus.setText("");
        switch (order.getORDERSTATUS()) {
            case -1:
                holder.tvOrderStatus.setText("已取消");
                break;
            case 0:
                // Status 0 reads the payment status: 0 gives awaiting payment, 1 gives completed,
                // and anything else leaves the label empty.
                if (order.getPAYSTATUS() == 0) {
                    holder.tvOrderStatus.setText("待付款");
                }
                if (1 == order.getPAYSTATUS()) {
                    holder.tvOrderStatus.setText("已完成");
                }
                break;
            case 7:
                // Status 7 shows refunded only with payment status 2.
                if (2 == order.getPAYSTATUS()) {
                    holder.tvOrderStatus.setText("已退款");
                }
                break;
            // Statuses 1 and 4, any unmatched pay status and any unknown status set no text, so
            // the label stays empty.
            case 1:
                break;
            case 2:
                holder.tvOrderStatus.setText("已取消");
                break;
            case 3:
                holder.tvOrderStatus.setText("退款中");
                break;
            case 4:
                break;
        }
        // Statuses -1, 2, 3 and 7 are drawn grey and all others amber. For example, status 7 with
        // payment status 1 gets an empty grey label, while status 0 with payment status 1 shows
        // completed in amber.
        if (-1 == order.getORDERSTATUS() || 2 == order.getORDERSTATUS() || 3 == order.getORDERSTATUS() || 7 == order.getORDERSTATUS()) {
            holder.tvOrderStatus.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tvOrderStatus.setTextColor(Color.parseColor("#FCB224"));
        }
        // An empty or null user name hides the whole user-name row instead of showing blank text.
        if (TextUtils.isEmpty(order.getUSER_NAME())) {
            holder.orderlistHospitalLl.setVisibility(View.GONE);
        } else {
            holder.tvUserName.setText(order.getUSER_NAME());
            holder.orderlistHospitalLl.setVisibility(View.VISIBLE);
        }

        // The price is wrapped as 服务费<price>元, with the number formatted by String.valueOf.
        holder.tvMoney.setText("服务费"+String.valueOf(order.getPRICE())+"元");
        holder.tvOrderTime.setText(order.getCREATE_DATE());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set, or after it is set to null, do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(order);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvOrderStatus;
        TextView tvMoney;

        TextView tvUserName;
        LinearLayout orderlistHospitalLl;
        TextView tvOrderTime;
        TextView tvChat;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(CommunityOrderListData.DataBean dataEntity);
    }

    public void setData(List<CommunityOrderListData.DataBean> data) {
        orders = data;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
