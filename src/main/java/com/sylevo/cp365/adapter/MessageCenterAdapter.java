/*
 * Lists message entries in a RecyclerView. Each row shows a fixed type label, the content and the
 * creation date, and is styled as read or unread from the entry's status. Rows inflate
 * messagelistitem, and a tap on a row is passed, with its adapter position, to the MyClickListener
 * given at construction.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.ui.activity.MessageCenterActivity;

import java.util.ArrayList;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    public LayoutInflater mInflater;
    ArrayList<MessageData.DataEntity> mlist = new ArrayList<MessageData.DataEntity>();
    private MyClickListener myClickListener;
    private TextView tv;
    private float x, ux;
    MessageCenterActivity activity;


    public MessageCenterAdapter(MessageCenterActivity in_activity, Context in_context, ArrayList<MessageData.DataEntity> in_messageCenterLsit
            , MyClickListener myClickListener) {
        // Keeps the caller's list rather than a copy, so after changing it the caller must call
        // the notify methods for rows to update.
        mlist = in_messageCenterLsit;
        activity = in_activity;
        mContext = in_context;
        mInflater = LayoutInflater.from(in_context);
        this.myClickListener = myClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messagelistitem, parent, false);
        return new MyViewHolder(view, myClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        MyViewHolder holder = (MyViewHolder) holder1;
        MessageData.DataEntity entity = mlist.get(position);
        holder.mitemType.setText("系统消息");
        holder.mitemContent.setText(entity.getCONTENT());

        holder.mitemTime.setText(entity.getCREATE_DATE_STR());

        // Status "1" marks a read message: the red dot is hidden and all three texts turn gray.
        // Any other status shows the dot and uses black_87. Both branches set every view, so a
        // recycled row never keeps the previous entry's styling.
        if (entity.getSTATUS().equals("1")) {
            holder.redDot.setVisibility(View.GONE);
            holder.mitemContent.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.mitemTime.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.mitemType.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            holder.redDot.setVisibility(View.VISIBLE);
            holder.mitemContent.setTextColor(mContext.getResources().getColor(R.color.black_87));
            holder.mitemTime.setTextColor(mContext.getResources().getColor(R.color.black_87));
            holder.mitemType.setTextColor(mContext.getResources().getColor(R.color.black_87));
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    /**
     * Holds the row views bound by ButterKnife and reports clicks on the whole row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.mitem_type)
        TextView mitemType;
        @Bind(R.id.mitem_time)
        TextView mitemTime;
        @Bind(R.id.mitem_content)
        TextView mitemContent;
        @Bind(R.id.red_dot)
        ImageView redDot;

        private MyClickListener vhClickListener;

        public MyViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.vhClickListener = myClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener a tap does nothing. Otherwise the listener receives the tapped
            // view and the holder's position, looked up when the tap happens rather than stored at
            // bind time.
            if (this.vhClickListener != null) {
                this.vhClickListener.myOnclick(v, getPosition());
            }
        }
    }
}
