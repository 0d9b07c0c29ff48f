/*
 * Shows the steps of a withdrawal as a vertical timeline in a RecyclerView, with one row per
 * TxBean. The constructor copies the caller's list into the adapter's own list, and getItemCount
 * and onBindViewHolder read only that copy. Rows 0 and 1 always show the fixed "withdrawal
 * started" and "platform reviewing" steps as done. Row 2 turns the status string into a pending,
 * approved or failed step. Later rows take their title from the item's description and may show a
 * failure message. Each bind resets shared view state first, because holders are reused across
 * positions.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReflectProgressData;

import java.util.ArrayList;
import java.util.List;

public class ReflectProgressAdapter extends RecyclerView.Adapter<ReflectProgressAdapter.ReflectProgressHolder> {

    /**
     * Owned copy of the steps, so later changes to the caller's list do not reach the adapter.
     */
    private List<ReflectProgressData.TxBean> processTxList = new ArrayList<>();
    private Context mContext;

    /**
     * The list passed in is copied with addAll; the adapter has no other method that replaces or
     * updates it.
     */
    public ReflectProgressAdapter(Context mContext, List<ReflectProgressData.TxBean> txList) {
        this.mContext = mContext;
        processTxList.clear();
        processTxList.addAll(txList);
    }

    @Override
    public ReflectProgressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row pick up the RecyclerView's
        // layout params without being added twice.
        return new ReflectProgressHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reflect_progress_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReflectProgressHolder holder, final int position) {
        ReflectProgressData.TxBean item = processTxList.get(position);

        // A reused holder may come from row 0, where the upper connector and top-right view were
        // hidden, or from a row that showed a failure message. These resets restore the default
        // before the switch changes anything.
        holder.reflect_creat_line.setVisibility(View.VISIBLE);
        holder.right_top_view.setVisibility(View.VISIBLE);
        holder.tv_desc.setVisibility(View.GONE);

        // 前三步为固定步骤，之后的步骤按 status 和 txDesc 显示
        switch (position){
            // The first step has nothing above it, so its upper connector and the top-right view
            // are hidden.
            case 0:
                holder.reflect_creat_line.setVisibility(View.GONE);
                holder.right_top_view.setVisibility(View.GONE);
                holder.tv_title.setText("发起提现");
                holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_success));
                holder.reflect_creat_iv.setImageResource(R.drawable.reflect_completed);
                holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                break;
            // The review step is always drawn as completed, whatever this item's status is.
            case 1://平台审核中
                holder.tv_title.setText("平台审核中");
                holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_success));
                holder.reflect_creat_iv.setImageResource(R.drawable.reflect_completed);

                holder.reflect_creat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                break;
            case 2:
                // Status "0", "1" or "2" means the step is still pending. It gets the pending
                // colour, the unfinished icon and a muted upper connector.
                if(item.getStatus().equals("0") ||
                        item.getStatus().equals("1") ||
                        item.getStatus().equals("2") ){
                    holder.tv_title.setText("更新中...");
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_doing));
                    holder.reflect_creat_iv.setImageResource(R.drawable.reflect_uncompleted);
                    holder.reflect_creat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.reflect_text));
                    holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                }else if(item.getStatus().equals("3") ){
                    holder.tv_title.setText("审核成功");
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_success));
                    holder.reflect_creat_iv.setImageResource(R.drawable.reflect_completed);
                    holder.reflect_creat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                    holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));

                }else if(item.getStatus().equals("-1")
                        || item.getStatus().equals("-2")
                        || item.getStatus().equals("-3")){
                    // Statuses "-1", "-2" and "-3" all show as a failed withdrawal, with the fail
                    // colour and fail icon.
                    holder.tv_title.setText("提现失败");
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_fail));
                    holder.reflect_creat_iv.setImageResource(R.drawable.reflect_fail);
                    holder.reflect_creat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                    holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                }


                break;
            // Rows after the third use the item's own description as the title. Here status "0"
            // means pending, "1" done and "2" failed. The constant-first equals form keeps a null
            // status from throwing.
            default:
                if("0".equals(item.getStatus())){
                    holder.tv_title.setText(item.getTxDesc());
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_doing));
                    holder.reflect_creat_iv.setImageResource(R.drawable.reflect_uncompleted);
                    holder.reflect_creat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.reflect_text));
                    holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                }else if("1".equals(item.getStatus())){
                    holder.tv_title.setText(item.getTxDesc());
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_success));
                    holder.reflect_creat_iv.setImageResource(R.drawable.reflect_completed);
                    holder.reflect_creat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                    holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                }else if("2".equals(item.getStatus())){
                    holder.tv_title.setText(item.getTxDesc());
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.reflect_status_fail));
                    holder.reflect_creat_iv.setImageResource(R.drawable.reflect_fail);
                    holder.reflect_creat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                    holder.reflect_creat_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.allcolor));
                }

                // The failure message shows only when it is non-empty. Otherwise tv_desc stays
                // hidden by the reset above.
                if (!(TextUtils.isEmpty(item.getWdFailureMsg()) )) {
                    holder.tv_desc.setText(item.getWdFailureMsg());
                    holder.tv_desc.setVisibility(View.VISIBLE);
                }

                break;
        }

        // The time is set on every row, whatever branch ran, so a reused holder never keeps a
        // stale time.
        holder.reflect_create_time.setText(item.getTxTime());

        // Only the last row hides its lower connector. For example, with 4 items, position 3 hides
        // it and positions 0 to 2 show it.
        holder.reflect_creat_line2.setVisibility(position == (processTxList.size() - 1) ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return processTxList.size() ;
    }


    /**
     * The fields are package-private so the binder in the same package can assign them.
     * ButterKnife fills them in the constructor.
     */
    public static class ReflectProgressHolder extends RecyclerView.ViewHolder {

        ImageView reflect_creat_iv;
        ImageView reflect_creat_line;
        View right_top_view;
        ImageView reflect_creat_line2;

        TextView tv_title;
        TextView reflect_create_time;
        TextView tv_desc;

        public ReflectProgressHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
