/*
 * Shows one of three lists in a RecyclerView: order entries, user entries or nurse entries, chosen
 * by an integer mode. setData stores the list for a mode and switches to that mode; addData
 * appends to a mode's list. getItemCount, getItemViewType and onCreateViewHolder all read the
 * current mode, so only one list is visible at a time. onBindViewHolder chooses the list from the
 * holder's class and fills the row, masking phone numbers with mobilePhone.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ta.utdid2.android.utils.StringUtils;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ExtensionOrderData;
import com.sylevo.cp365.caibodata.ExtensionUserAndNurseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExtensionOrderListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers pass these mode codes to setData and addData. Any other value leaves every list
     * untouched and makes getItemCount return 0.
     */
    private final int ORDER = 1;

    private final int USER = 2;

    private final int NURSE = 3;

    private List<ExtensionOrderData.DataBean> extensionOrderList = new ArrayList<>();
    private List<ExtensionUserAndNurseData.DataBean> extensionUserList = new ArrayList<>();
    private List<ExtensionUserAndNurseData.DataBean> extensionNurseList = new ArrayList<>();

    private Context context;

    /**
     * Holds the current mode. It starts at 0, which matches no code, so nothing is shown until
     * setData is called.
     */
    private int viewType;

    public ExtensionOrderListAdapter(Context context) {

        this.context = context;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later addData calls append into
     * the caller's own list. The cast is unchecked: list must hold the bean type that belongs to
     * type.
     */
    public void setData(List<T> list, int type) {
        this.viewType = type;
        if (ORDER == type) {
            this.extensionOrderList = (List<ExtensionOrderData.DataBean>) list;
        }
        if (USER == type) {
            this.extensionUserList = (List<ExtensionUserAndNurseData.DataBean>) list;
        }
        if (NURSE == type) {
            this.extensionNurseList = (List<ExtensionUserAndNurseData.DataBean>) list;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list for type but leaves the current mode unchanged. Adding to a mode that is
     * not showing alters only a hidden list, and a later setData for that mode replaces it.
     */
    public void addData(List<T> list, int type) {

        if (ORDER == type) {
            this.extensionOrderList.addAll((Collection<? extends ExtensionOrderData.DataBean>) list);

        }
        if (USER == type) {
            this.extensionUserList.addAll((Collection<? extends ExtensionUserAndNurseData.DataBean>) list);

        }
        if (NURSE == type) {
            this.extensionNurseList.addAll((Collection<? extends ExtensionUserAndNurseData.DataBean>) list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the list of the current mode. For example, mode 2 with 5 users and 10 orders
        // gives 5.
        int size = 0;
        if (viewType == ORDER) {
            size = extensionOrderList.size();
        }
        if (viewType == USER) {
            size = extensionUserList.size();
        }
        if (viewType == NURSE) {
            size = extensionNurseList.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares the current mode as its view type, and RecyclerView passes that value
        // to onCreateViewHolder.
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ORDER == viewType) {
            return new ORDERViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extension_order, parent, false));
        }
        if (USER == viewType) {
            return new USERViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extension_user, parent, false));
        }
        // Nurse rows reuse the user row layout, so both holder kinds bind the same ids.
        if (NURSE == viewType) {
            return new NURSEViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extension_user, parent, false));
        }
        return new ORDERViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extension_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which list is read. Position indexes that
        // list, and its range matches getItemCount because both follow the current mode.
        if (holder instanceof ORDERViewHolder) {
            ExtensionOrderData.DataBean dataBean = extensionOrderList.get(position);
            ((ORDERViewHolder) holder).tvName.setText(dataBean.getSERVICE_NAME());
            ((ORDERViewHolder) holder).tvPhone.setText("客户电话：" + mobilePhone(dataBean.getEXTENSION_MOBILE()));
            ((ORDERViewHolder) holder).tvOrderId.setText("订  单  号： " + dataBean.getORDER_ID());
            ((ORDERViewHolder) holder).tvOrderTime.setText("下单时间：" + dataBean.getCREATE_DATE());
            ((ORDERViewHolder) holder).tvBonus.setText("奖 励 金：￥" + dataBean.getBOUNTY());
            // TextUtils.equals compares the text, so only a state exactly equal to the fixed label
            // gets the done icon. Any other state, including null, shows the running icon.
            if (TextUtils.equals("已完成", dataBean.getSTATE())) {
                ((ORDERViewHolder) holder).imgState.setImageResource(R.drawable.img_extension_order_state_done);
            } else {
                ((ORDERViewHolder) holder).imgState.setImageResource(R.drawable.img_extension_order_state_running);
            }
        }
        if (holder instanceof USERViewHolder) {
            ExtensionUserAndNurseData.DataBean dataBean = extensionUserList.get(position);
            ((USERViewHolder) holder).tvUserPhone.setText(mobilePhone(dataBean.getREGISTER_USER_MOBILE()));
            ((USERViewHolder) holder).tvDate.setText(dataBean.getCREATE_DATE());
            ((USERViewHolder) holder).tvState.setText(dataBean.getSTATE());
        }
        if (holder instanceof NURSEViewHolder) {
            ExtensionUserAndNurseData.DataBean dataBean = extensionNurseList.get(position);
            ((NURSEViewHolder) holder).tvUserPhone.setText(mobilePhone(dataBean.getREGISTER_USER_MOBILE()));
            ((NURSEViewHolder) holder).tvDate.setText(dataBean.getCREATE_DATE());
            ((NURSEViewHolder) holder).tvState.setText(dataBean.getSTATE());

        }
    }

    public static class ORDERViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_bonus)
        TextView tvBonus;
        @Bind(R.id.img_state)
        ImageView imgState;

        public ORDERViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields from itemView through the matching
            // $$ViewBinder class, so each annotated id must be present in the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class USERViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_user_phone)
        TextView tvUserPhone;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_state)
        TextView tvState;

        public USERViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class NURSEViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_user_phone)
        TextView tvUserPhone;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_state)
        TextView tvState;

        public NURSEViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Keeps the first three and last four characters, masking the rest with '*'.
    public static String mobilePhone(String phone) {
        // An empty phone gives an empty string instead of a masked value.
        if (StringUtils.isEmpty(phone))
            return "";
        StringBuilder me = new StringBuilder();
        me.append(phone.subSequence(0, 3));
        // The mask length is the total length minus the seven characters kept. For example,
        // 12345678901 (11 characters) gives 123****8901, and a 7-character input gets no
        // asterisks.
        for (int i = 0; i < phone.length() - 7; i++) {
            me.append("*");
        }
        return me.append(phone.substring(phone.length() - 4)).toString();
    }
}
