/*
 * A dialog listing extra charges, one row per price entry, with a total line and a button that
 * dismisses it. setData passes the list to the inner adapter, which replaces its list and
 * refreshes all rows. The caller fills the total through getTvTotlaPay.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

import java.util.ArrayList;
import java.util.List;

public class SupplyPayDialog extends Dialog {
    private Context context;

    /**
     * Nothing here sets its text; callers do so through the getter.
     */
    private TextView tvTotlaPay;
    private RecyclerView recycleviewSupplyPay;
    private TextView tvKnow;

    private SupplyPayAdapter supplyPayAdapter;

    public SupplyPayDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_supply_pay);
        setCanceledOnTouchOutside(true);
        // Runs after setContentView so findViewById can find the views.
        initView();
    }

    private void initView() {
        tvTotlaPay = (TextView) findViewById(R.id.tv_totla_pay);
        recycleviewSupplyPay = (RecyclerView) findViewById(R.id.recycleview_supply_pay);
        recycleviewSupplyPay.setLayoutManager(new LinearLayoutManager(context));
        supplyPayAdapter = new SupplyPayAdapter();
        recycleviewSupplyPay.setAdapter(supplyPayAdapter);

        tvKnow = (TextView) findViewById(R.id.tv_know);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A click listener set on this view by a caller replaces the dismiss listener set in initView.
     */
    public TextView getTvKnow() {
        return tvKnow;
    }

    public TextView getTvTotlaPay() {
        return tvTotlaPay;
    }

    public void setData(List<MakeAppointmentDetailData.DataEntity.IncomePriceList> data) {
        supplyPayAdapter.setData(data);
    }

    class SupplyPayAdapter extends RecyclerView.Adapter<SupplyPayAdapter.ViewHolder> {

        /**
         * Starts empty so the list shows no rows before setData is called.
         */
        private List<MakeAppointmentDetailData.DataEntity.IncomePriceList> data = new ArrayList<>();

        public void setData(List<MakeAppointmentDetailData.DataEntity.IncomePriceList> data) {
            // Keeps the caller's list itself, so later changes to it appear only after another
            // refresh.
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public SupplyPayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with false gives the row its layout params while leaving the
            // RecyclerView to attach it.
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_supply_pay, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(SupplyPayAdapter.ViewHolder holder, int position) {
            if (data.size() > 0) {
                // Concatenating with "" turns the name into text; a null name shows as "null".
                holder.tvSupplyTitle.setText(data.get(position).getName() + "");
                // Example: a price of 30 shows as "30元".
                holder.tvSupplyContent.setText(data.get(position).getPrice() + "元");
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvSupplyTitle;
            TextView tvSupplyContent;

            public ViewHolder(View rootView) {
                super(rootView);
                tvSupplyTitle = (TextView) rootView.findViewById(R.id.tv_supply_title);
                tvSupplyContent = (TextView) rootView.findViewById(R.id.tv_supply_content);
            }
        }
    }
}
