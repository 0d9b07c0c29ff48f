/*
 * Shows team members in a RecyclerView. setData replaces the member list and redraws it. Each
 * item_my_member row gets its views through ButterKnife in ViewHolder. onBindViewHolder fills in
 * the creation date, the user name and a head picture loaded by Glide.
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
import com.sylevo.cp365.caibodata.MyTeamMemberData;

import java.util.ArrayList;
import java.util.List;

/**
 *  二级分销 “我的”的 我的团队成员
 */
public class MyTeamMemberAdapter extends RecyclerView.Adapter<MyTeamMemberAdapter.ViewHolder>{

    /**
     * Empty until setData is called, so the list first shows no rows.
     */
    private List<MyTeamMemberData.DataBean> teamMembers = new ArrayList<>();
    private Context context;

    public MyTeamMemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows.
     */
    public void setData(List<MyTeamMemberData.DataBean>  teamMembers) {
        this.teamMembers = teamMembers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyTeamMemberAdapter.ViewHolder holder, int position) {
        MyTeamMemberData.DataBean dataBean = teamMembers.get(position);
        holder.timeTV.setText(dataBean.getCreateDate());
        holder.nameTV.setText(dataBean.getUserName());
        // If the head picture fails to load, Glide shows img_default_nurse in its place.
        Glide.with(context).load(dataBean.getUserHeadPicUrl()).error(R.drawable.img_default_nurse).into(holder.headTV);

    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }


    public class  ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.timeTV)
        TextView timeTV;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.headTV)
        ImageView headTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three @Bind fields from itemView. It must run before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
