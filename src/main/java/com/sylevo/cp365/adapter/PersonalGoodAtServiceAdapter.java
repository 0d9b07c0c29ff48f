/*
 * Shows service names as toggleable items in a RecyclerView. The list passed to the constructor is
 * used directly, so clicks change the caller's own DataBean objects. onBindViewHolder colours each
 * name by its isSelected flag. It also installs a click listener that flips the flag and redraws
 * the whole list.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.GoodAtServiceData;

import java.util.ArrayList;

public class PersonalGoodAtServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<GoodAtServiceData.DataBean> mlist;
    Context mContext;
    public LayoutInflater mInflater; // 布局装配器对象
    String year = "year";
    String draworderid="";

    public PersonalGoodAtServiceAdapter(Context mContext, ArrayList<GoodAtServiceData.DataBean> mlist ) {
        this.mlist = mlist;
        this.mContext = mContext;
        this.mInflater = mInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.good_at_service_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final GoodAtServiceData.DataBean info = mlist.get(position);
        // isSelected 1 gives allcolor; 0 or any other value gives text_102.
        if (info.getIsSelected() ==1){
            myViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.allcolor));
        } else {
            myViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.text_102));
        }

        myViewHolder.mTextView.setText(info.getServiceName());
        // Each bind replaces the listener and captures this position's bean. A recycled row
        // therefore toggles the entry it currently shows.
        myViewHolder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 becomes 1, and any other value becomes 0. notifyDataSetChanged then rebinds
                // every row, so the colour follows the new flag.
                info.setIsSelected (info.getIsSelected()==0?1:0);
                notifyDataSetChanged();
            }
        });


}

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_good_at_service_item)
        TextView mTextView;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
