/*
 * Shows team members in a RecyclerView, with each row's look chosen by userType. Rows with "1" are
 * nurses whose recommended users can be expanded into a nested list, and rows with "2" are
 * patients with a button that opens a chat. setData swaps in a new list and redraws every row. The
 * expanded state lives on each DataData item through isVisible and setVisible, so it survives
 * scrolling and recycling. The click listeners change both the item and the holder's views.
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

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MyTeamData;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.MyMeasureListView;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.ViewHolder> {

    private List<MyTeamData.DataData> mDatas = new ArrayList<>();
    private Context context;

    /**
     * The context is used for inflation and Glide, and for patient rows it is cast to
     * BaseActivity, so it must be a BaseActivity when patient rows can be tapped.
     */
    public MyTeamAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyTeamData.DataData> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_team, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyTeamData.DataData team = mDatas.get(position);
        if (TextUtils.equals("1", team.getUserType())) {
            holder.tvTeamRole.setText("护士");
            holder.tvTeamRole.setBackgroundResource(R.drawable.bg_nurse_green);
            try{
                // The arrow shows only when there are recommended users. If getRecommendUsers
                // throws, for example on a null list, the catch hides the arrow too.
                if(team.getRecommendUsers().size()<=0){
                    holder.imgRightBtn.setVisibility(View.GONE);
                }else {
                    holder.imgRightBtn.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
                holder.imgRightBtn.setVisibility(View.GONE);
            }


            // Applies the item's stored state, so a recycled holder shows this member's expanded
            // or collapsed list and not the previous member's.
            if (!team.isVisible()) {
                holder.listView.setVisibility(View.GONE);
                holder.imgRightBtn.setImageResource(R.drawable.icon_arraw_toright);
            } else {
                holder.listView.setVisibility(View.VISIBLE);
                holder.imgRightBtn.setImageResource(R.drawable.icon_arraw_down);
            }
            holder.imgTeamAvator.setImageResource(R.drawable.img_default_nurse);
            Glide.with(context).load(team.getUserHeadPicUrl()).error(R.drawable.img_default_nurse).into(holder.imgTeamAvator);
            // Toggles the flag on the item and updates the views directly, without a notify call.
            // The next bind reads the same flag, so the two stay consistent.
            holder.imgRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (team.isVisible()) {
                        team.setVisible(false);
                        holder.listView.setVisibility(View.GONE);
                        holder.imgRightBtn.setImageResource(R.drawable.icon_arraw_toright);
                    } else {
                        team.setVisible(true);
                        holder.listView.setVisibility(View.VISIBLE);
                        holder.imgRightBtn.setImageResource(R.drawable.icon_arraw_down);
                    }
                }
            });
        }
        if (TextUtils.equals("2", team.getUserType())) {
            holder.tvTeamRole.setText("患者");
            holder.tvTeamRole.setBackgroundResource(R.drawable.bg_patient_yellow);
            holder.imgRightBtn.setImageResource(R.drawable.icon_message_to_patient);
            holder.imgRightBtn.setVisibility(View.VISIBLE);
            holder.listView.setVisibility(View.GONE);
            // The default avatar is set first, and error() uses the same image when the Glide load
            // fails.
            holder.imgTeamAvator.setImageResource(R.drawable.img_default_patient);
            Glide.with(context).load(team.getUserHeadPicUrl()).error(R.drawable.img_default_patient).into(holder.imgTeamAvator);
            holder.imgRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the chat target through CaiboSetting with order id "" and order type
                    // "5", then starts the chat with the same user id, name and avatar.
                    ChatRongYunData data = new ChatRongYunData();
                    data.setReciverUserId(team.getUserId());
                    data.setReciverUserHeadPic(team.getUserHeadPicUrl());
                    data.setOrderId("");
                    data.setReciverUserName(team.getUserName());
                    data.setOrderType("5");
                    CaiboSetting.setObject(context, data);
                    ((BaseActivity) context).startTimChat(team.getUserId(), team.getUserName(), team.getUserHeadPicUrl());
                }
            });

        }

        // Empty or null names fall back to the fixed placeholder text.
        if (!TextUtils.isEmpty(team.getUserName())) {
            holder.tvTeamName.setText("" + team.getUserName());
        } else {
            holder.tvTeamName.setText("未设置昵称");
        }

        // Runs for every row, including patients whose list is hidden, and passes the item's
        // recommend users to TeamRecommendAdapter as they are.
        holder.listView.setAdapter(new TeamRecommendAdapter(context, team.getRecommendUsers()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_team_avator)
        ImageView imgTeamAvator;
        @Bind(R.id.tv_team_name)
        TextView tvTeamName;
        @Bind(R.id.tv_team_role)
        TextView tvTeamRole;
        @Bind(R.id.img_right_btn)
        ImageView imgRightBtn;
        @Bind(R.id.listView)
        MyMeasureListView listView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
