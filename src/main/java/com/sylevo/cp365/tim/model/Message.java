/*
 * Wraps a TIMMessage as one chat row, and subclasses supply the rendering, saving and summary
 * text. getBubbleView sets up the shared parts of the row: the time header, the description, the
 * avatar and the group sender name. It then returns the left or right container for the subclass
 * to fill, and clearView empties that container. setHasTime should run before getBubbleView so
 * that the time header reflects the gap to the previous message. checkRevoke and getRevokeSummary
 * render revoked messages instead of the normal bubble.
 */
package com.sylevo.cp365.tim.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.tim.adapter.ChatAdapter.ViewHolder;
import com.sylevo.cp365.tim.utils.TimeUtil;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;

public abstract class Message {
    protected final String TAG = "Message";
    /**
     * Package-private with no setter here; every method except the desc and hasTime accessors
     * dereferences it, so it must be set first.
     */
    TIMMessage message;
    /**
     * Stays false until setHasTime is called.
     */
    private boolean hasTime;
    private String desc;

    public Message() {
    }

    public TIMMessage getMessage() {
        return message;
    }

    abstract public void showMessage(final ViewHolder viewholder, Context context);
    abstract public void save();
    abstract public String getSummary();

    public RelativeLayout getBubbleView(ViewHolder viewholder) {
        // Only the visibility depends on hasTime; the time text below is set either way.
        if (hasTime) {
            viewholder.systemMessage.setVisibility(View.VISIBLE);
        } else {
            viewholder.systemMessage.setVisibility(View.GONE);
        }

        viewholder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));

        showDesc(viewholder);

        //头像和群名
        if (message.isSelf()) {
            viewholder.leftPanel.setVisibility(View.GONE);
            viewholder.rightPanel.setVisibility(View.VISIBLE);

            // Own messages use the current account's overallHeadImg, replaced by "" when it is
            // empty.
            String saleheadUrl= !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().overallHeadImg)? CaiboApp.getInstance().getCurrentAccount().overallHeadImg:"";

            GlideUtil.setNormalImage(CaiboApp.getContext(),saleheadUrl,viewholder.rightAvatar, R.drawable.icon_head_default_new, R.drawable.icon_head_default_new);
            // Own messages go into the right container, other people's into the left one.
            return viewholder.rightMessage;
        } else {
            viewholder.leftPanel.setVisibility(View.VISIBLE);
            viewholder.rightPanel.setVisibility(View.GONE);
            String headUrl= CaiboSetting.getStringAttr(CaiboApp.getContext(), "mey_mheadurl", "");
            GlideUtil.setNormalImage(CaiboApp.getContext(),headUrl,viewholder.leftAvatar,R.drawable.icon_head_default_new,R.drawable.icon_head_default_new);

            // The sender label appears only in group chats, and the name falls back from name card
            // to nickname to sender ID.
            if (message.getConversation().getType() == TIMConversationType.Group) {
                viewholder.sender.setVisibility(View.VISIBLE);
                String name = "";
                if (message.getSenderGroupMemberProfile() != null) {
                    name = message.getSenderGroupMemberProfile().getNameCard();
                    //群成员群名片
                }
                if (name.equals("") && message.getSenderProfile() != null) {
                    name = message.getSenderProfile().getNickName();
                    //群成员昵称
                }
                if (name.equals("")) {
                    name = message.getSender();
                    //name使用userID代替
                }
                viewholder.sender.setText(name);
            } else {
                viewholder.sender.setVisibility(View.GONE);
            }
            return viewholder.leftMessage;
        }
    }


    public void showStatus(ViewHolder viewholder) {
        // Statuses without a case, such as HasRevoked, leave both indicators as they were on a
        // reused holder.
        switch (message.status()) {
            case Sending:
                viewholder.error.setVisibility(View.GONE);
                viewholder.sending.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                viewholder.error.setVisibility(View.GONE);
                viewholder.sending.setVisibility(View.GONE);
                break;
            case SendFail:
                viewholder.error.setVisibility(View.VISIBLE);
                viewholder.sending.setVisibility(View.GONE);
                // A failed send also hides the left panel.
                viewholder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * Returns null unless the message is revoked. For own messages the name shown is the current
     * account's trueName; otherwise it is the sender's ID.
     */
    String getRevokeSummary() {
        if (message.status() == TIMMessageStatus.HasRevoked){
            if (!message.isSelf()) {
                return getSender()+"撤回了一条消息";
            }
            // For your own revoked message the account's trueName is prefixed when it is
            // non-empty; otherwise only the notice is returned.
            return !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().trueName)?CaiboApp.getInstance().getCurrentAccount().trueName+"撤回了一条消息":"撤回了一条消息";
        }
        return null;
    }

    public void remove(){
        TIMMessageExt messageExt = new TIMMessageExt(message);
        messageExt.remove();
    }

    public boolean getHasTime() {
        return hasTime;
    }


    public void setHasTime(TIMMessage prevMessage) {
        if (prevMessage == null){
            hasTime = true;
            return;
        }
        // Strictly greater: timestamps 1000 then 1300 give 300, so no header; 1301 gives 301, so a
        // header.
        hasTime = (message.timestamp() - prevMessage.timestamp() > 5*60);
    }


    public boolean isSendFail(){
        return message.status() == TIMMessageStatus.SendFail;
    }

    protected void clearView(ViewHolder viewHolder){
        // Each call repeats the whole row setup, and both return the same container because isSelf
        // does not change.
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    /**
     * Revoked rows hide both panels and show getSummary in the system line; returning true lets
     * the caller skip normal rendering.
     */
    boolean checkRevoke(ViewHolder viewholder){
        if (message.status() == TIMMessageStatus.HasRevoked){
            viewholder.leftPanel.setVisibility(View.GONE);
            viewholder.rightPanel.setVisibility(View.GONE);
            viewholder.systemMessage.setVisibility(View.VISIBLE);
            viewholder.systemMessage.setText(getSummary());
            return true;
        }
        return false;
    }

    public String getSender() {
        // Null becomes "" so the revoke notice never starts with "null".
        if (message.getSender() == null)
            return "";
        return message.getSender();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    private void showDesc(ViewHolder viewholder) {
        // A null or empty desc hides rightDesc; only the right-side field is used, even for
        // messages from others.
        if (this.desc != null && !this.desc.equals("")) {
            viewholder.rightDesc.setVisibility(View.VISIBLE);
            viewholder.rightDesc.setText(this.desc);
        } else {
            viewholder.rightDesc.setVisibility(View.GONE);
        }
    }

}
