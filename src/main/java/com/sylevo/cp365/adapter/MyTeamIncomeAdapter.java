/*
 * Lists income entries in a RecyclerView, one item_my_incomes row per entry in teamIncomes.
 * setData swaps in a new list and redraws. onBindViewHolder writes the amount, name and time,
 * picks a badge from the level and recommendation flags, and builds a description from the user
 * type, recommendation flag and type name. TextUtils.equals accepts null on either side, so
 * missing flags fall to the default branches.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyTeamIncomeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分销 “我的” 我的收益
 */
public class MyTeamIncomeAdapter extends RecyclerView.Adapter<MyTeamIncomeAdapter.ViewHolder> {
    private List<MyTeamIncomeData.DataData.IntegralListData> teamIncomes = new ArrayList<>();
    private Context context;

    public MyTeamIncomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setData(List<MyTeamIncomeData.DataData.IntegralListData> teamIncomes) {
        this.teamIncomes = teamIncomes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_incomes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyTeamIncomeAdapter.ViewHolder holder, int position) {
        MyTeamIncomeData.DataData.IntegralListData integralListDataBean = teamIncomes.get(position);
        // An integral value of 20 is shown as "+20".
        holder.tvIncomeAmount.setText("+" + integralListDataBean.getIntegralValue());
        // Appending "" turns the name into a String, so a null name appears as the text "null".
        holder.tvIncomeTitle.setText(integralListDataBean.getUserRealName() +"");

        // Level "1" or recommendation flag "1" gives the thumb badge. Every other combination,
        // including null flags, gives the four-square badge.
        if (TextUtils.equals("1", integralListDataBean.getUserLevel()) || TextUtils.equals("1", integralListDataBean.getIsRecommend())) {
            holder.imgSign.setImageResource(R.drawable.icon_good_thumb);

        } else {
            holder.imgSign.setImageResource(R.drawable.icon_four_square);

        }
        // Cleared first because rows are recycled. If no branch below matches (for example user
        // type "3"), the row would otherwise keep the previous entry's description.
        holder.tvIncomeDescribe.setText("");
        // User types "1" and "2" are handled the same way. Flag "1" gives 本人 and flag "2" gives
        // 直接推荐, each followed by four spaces and the type name. For example, flag "2" with type
        // name "Bonus" gives "直接推荐    Bonus".
        if(TextUtils.equals("1",integralListDataBean.getUserType())){//会员
            if(TextUtils.equals("1", integralListDataBean.getIsRecommend())){
                holder.tvIncomeDescribe.setText("本人" + "    "+ integralListDataBean.getTypeName());
            }
            if(TextUtils.equals("2", integralListDataBean.getIsRecommend())){
                holder.tvIncomeDescribe.setText("直接推荐" + "    "+ integralListDataBean.getTypeName());
            }
        }
        if(TextUtils.equals("2",integralListDataBean.getUserType())){//代理
            if(TextUtils.equals("1", integralListDataBean.getIsRecommend())){
                holder.tvIncomeDescribe.setText("本人" + "    "+ integralListDataBean.getTypeName());
            }
            if(TextUtils.equals("2", integralListDataBean.getIsRecommend())){
                holder.tvIncomeDescribe.setText("直接推荐" + "    "+ integralListDataBean.getTypeName());
            }
        }
        holder.tvIncomeTime.setText(""+ integralListDataBean.getOperateDate());


    }

    @Override
    public int getItemCount() {
        return teamIncomes.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_income_title)
        TextView tvIncomeTitle;
        @Bind(R.id.tv_income_describe)
        TextView tvIncomeDescribe;
        @Bind(R.id.tv_income_amount)
        TextView tvIncomeAmount;
        @Bind(R.id.tv_income_time)
        TextView tvIncomeTime;
        @Bind(R.id.img_sign)
        ImageView imgSign;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
