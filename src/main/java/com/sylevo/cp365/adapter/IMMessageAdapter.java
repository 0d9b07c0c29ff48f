package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.ListenImMessageListData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists chat conversations; each row is described by the OTHER_MSG JSON of the conversation's
 * first message.
 */
public class IMMessageAdapter extends RecyclerView.Adapter<IMMessageAdapter.ViewHolder> {

    private List<ListenImMessageListData.DataBean> imMessageDatas = new ArrayList<>();
    private Gson gson;
    private Context context;
    private ImMessageClicked imMessageClicked;

    public IMMessageAdapter(Context context) {
        this.context = context;
        gson = new Gson();
    }

    public void setData(List<ListenImMessageListData.DataBean> imMessageDatas) {
        // Keeps the caller's list, not a copy.
        this.imMessageDatas = imMessageDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ListenImMessageListData.DataBean dataBean = imMessageDatas.get(position);
        try {
            // The parsed object is captured by the click listener below. A JSONException, from bad
            // JSON or a missing key, ends binding at that point. Views already set keep their new
            // values and the rest keep their earlier ones.
            final JSONObject otherMsg = new JSONObject(dataBean.getMsgList().get(0).getOTHER_MSG());

            // The default image is set first so a recycled row doesn't show the previous avatar
            // while Glide loads. The same image stays if loading fails.
            holder.imgPatientAvator.setImageResource(R.drawable.img_default_patient);
            Glide.with(context).load(otherMsg.getString("userHeadPic")).error(R.drawable.img_default_patient).into(holder.imgPatientAvator);
            holder.tvUserName.setText(otherMsg.getString("sendUserName") + "");
            holder.tvLastMessage.setText(dataBean.getCONTENT() + "");
            final List<String> listIds = new ArrayList<>();


            int countNum = 0;
            // Unread messages count only when the conversation's STATUS is "0". Each message with
            // STATUS "0" then adds one, and its id is collected for the click listener.
            if (TextUtils.equals("0", dataBean.getSTATUS())) {
                for (ListenImMessageListData.DataBean.MsgListBean bean : dataBean.getMsgList()) {
                    if (TextUtils.equals(bean.getSTATUS(), "0")) {
                        listIds.add(bean.getMsg_id());
                        countNum++;
                    }
                }

                // The badge is hidden when nothing is unread, so a recycled row never keeps an old
                // count.
                if (countNum > 0) {
                    holder.tvNoReadNum.setVisibility(View.VISIBLE);
                    holder.tvNoReadNum.setText(String.valueOf(countNum));
                } else {
                    holder.tvNoReadNum.setVisibility(View.GONE);
                }
            } else {
                holder.tvNoReadNum.setVisibility(View.GONE);
            }


            if (TextUtils.equals(dataBean.getIsBoughtFlag(), "1")) {
                holder.tvIsBought.setText("已购买");
            } else {
                holder.tvIsBought.setText("未购买");
            }

            // Copied to a final local so the anonymous listener can capture it.
            final int finalCountNum = countNum;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told only about conversations with unread messages; the chat
                    // opens either way.
                    if (finalCountNum > 0 && imMessageClicked != null) {
                        imMessageClicked.ImMessageItemClicked(position, listIds);
                    }
                    // A failure reading a key skips opening the chat only; the listener call above
                    // has already run.
                    try {
                        ChatRongYunData rongYunData = new ChatRongYunData();
                        rongYunData.setReciverUserId(otherMsg.getString("sendUserId"));
                        rongYunData.setReciverUserHeadPic(otherMsg.getString("userHeadPic"));
                        rongYunData.setOrderId("");
                        rongYunData.setReciverUserName(otherMsg.getString("sendUserName"));
                        rongYunData.setOrderType("6");
                        CaiboSetting.setObject(context,rongYunData);
                        // chatId is set before the chat starts. The context must be a
                        // BaseActivity, or the cast in the following call throws.
                        CaiboApp.getInstance().chatId = otherMsg.getString("goodsId");
                        ((BaseActivity)context).startTimChat(otherMsg.getString("sendUserId"),otherMsg.getString("sendUserName"),otherMsg.getString("userHeadPic"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return imMessageDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_patient_avator)
        CircleImageView imgPatientAvator;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_no_read_num)
        TextView tvNoReadNum;
        @Bind(R.id.tv_last_message)
        TextView tvLastMessage;
        @Bind(R.id.tv_is_bought)
        TextView tvIsBought;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ImMessageClicked {
        void ImMessageItemClicked(int position, List<String> listIds);
    }

    public void setImMessageItemClickedListener(ImMessageClicked imMessageClicked) {
        this.imMessageClicked = imMessageClicked;
    }
}
