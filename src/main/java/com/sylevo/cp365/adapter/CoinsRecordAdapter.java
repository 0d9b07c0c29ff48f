/*
 * RecyclerView adapter for coin records. setData swaps in a new list and redraws every row, and
 * each row shows a signed coin amount, the record's type name and its date.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyCoinsrecordData;

import java.util.ArrayList;
import java.util.List;

public class CoinsRecordAdapter extends RecyclerView.Adapter<CoinsRecordAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before setData is called.
     */
    private List<MyCoinsrecordData.DataData.integralListData> mDatas = new ArrayList<>();
    private Context context;

    public CoinsRecordAdapter(Context context){
        this.context = context;
    }

    public void setData(List<MyCoinsrecordData.DataData.integralListData> data){
        // The given list is stored as is, not copied.
        mDatas = data;
        notifyDataSetChanged();
    }
    @Override
    public CoinsRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coins_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoinsRecordAdapter.ViewHolder holder, int position) {

        MyCoinsrecordData.DataData.integralListData data = mDatas.get(position);
        // Operate type "1" adds a plus sign and "2" a minus sign, so value 10 shows "+10" or
        // "-10". Any other type sets no text, and the view keeps what it last showed.
        if(TextUtils.equals("1", data.getOperateType())){
            holder.tvCoinsNum.setText("+"+data.getIntegralValue());
        }
        if(TextUtils.equals("2", data.getOperateType())){
            holder.tvCoinsNum.setText("-"+data.getIntegralValue());
        }
        // Concatenating with an empty string turns any value, including null, into text before it
        // is set.
        holder.tvRecordTitle.setText(""+data.getTypeName());
        holder.tvRecordTime.setText(""+data.getOperateDate());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecordTitle;
        TextView tvRecordTime;
        TextView tvCoinsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
