/*
 * Fills a ListView-style list of recommended team members, one row per entry, from a list shared
 * with the caller. getView reuses row views through a tagged ViewHolder. It sets the role badge
 * and avatar from the user type and fills the name, using a fallback when the name is empty.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyTeamData;

import java.util.ArrayList;
import java.util.List;

class TeamRecommendAdapter extends BaseAdapter {
    private List<MyTeamData.DataData.RecommendUsersData> recommendUsers = new ArrayList<>();
    private Context context;

    public TeamRecommendAdapter(Context context, List<MyTeamData.DataData.RecommendUsersData> recommendUsers) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so changes the caller makes show up
        // in getCount and getView.
        this.recommendUsers=recommendUsers;
    }

    @Override
    public int getCount() {
        return recommendUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow a member after the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row view is inflated only when there is none to reuse. Its holder is stored as the
        // tag so later calls can skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_team_member, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MyTeamData.DataData.RecommendUsersData recommendedUser = recommendUsers.get(position);

        // User type "1" gets the nurse badge and default nurse avatar. Glide then loads the head
        // picture, falling back to that default on error.
        if (TextUtils.equals("1",recommendedUser.getUserType())) {
            viewHolder.tvTeamRole.setText("护士");
            viewHolder.tvTeamRole.setBackgroundResource(R.drawable.bg_nurse_green);
            viewHolder.imgTeamMemberAvator.setImageResource(R.drawable.img_default_nurse);
                Glide.with(context).load(recommendedUser.getUserHeadPicUrl()).placeholder(R.drawable.img_default_nurse).error(R.drawable.img_default_nurse).into(viewHolder.imgTeamMemberAvator);
        }

        // User type "2" gets the patient badge and avatar in the same way. Any other type leaves
        // the badge and avatar as the reused row last had them.
        if (TextUtils.equals("2",recommendedUser.getUserType())) {
            viewHolder.tvTeamRole.setText("患者");
            viewHolder.tvTeamRole.setBackgroundResource(R.drawable.bg_patient_yellow);
            viewHolder.imgTeamMemberAvator.setImageResource(R.drawable.img_default_patient);
                Glide.with(context).load(recommendedUser.getUserHeadPicUrl()).placeholder(R.drawable.img_default_patient).error(R.drawable.img_default_patient).into(viewHolder.imgTeamMemberAvator);
        }

        // An empty or null name is replaced with a "nickname not set" label.
        if (!TextUtils.isEmpty(recommendedUser.getUserName())) {
            viewHolder.tvTeamMemberName.setText(""+recommendedUser.getUserName());
        } else {
            viewHolder.tvTeamMemberName.setText("未设置昵称");
        }

        return convertView;
    }

    /**
     * Inner holder whose fields ButterKnife fills from the row view when the holder is
     * constructed.
     */
    public class ViewHolder {
        ImageView imgTeamMemberAvator;
        TextView tvTeamMemberName;
        TextView tvTeamRole;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
