/*
 * Feeds chat messages into rows inflated from the given layout, caching each row's views in a
 * ViewHolder stored as the view's tag. For each row it passes the previous message to setHasTime,
 * then lets the message fill the holder itself through showMessage. The adapter itself holds no
 * drawing logic.
 */
package com.sylevo.cp365.tim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.tim.model.Message;

import java.util.List;

/**
 * 聊天消息列表：每行左右两侧各一个头像和气泡，由消息自己
 * {@link Message#showMessage(ViewHolder, Context)} 决定显示哪一侧、填什么内容。
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    private final int resourceId;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            // Passing the parent with attachToRoot false applies the layout's own layout
            // parameters while leaving attachment to the list.
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // Recycled rows always carry the holder set when they were inflated.
            viewHolder = (ViewHolder) view.getTag();
        }
        Message data = getItem(position);
        if (position > 0) {
            // Gets the previous row's TIMMessage, or null for the first row. It is set again on
            // every bind because inserts at the front shift positions.
            data.setHasTime(getItem(position - 1).getMessage());
        } else {
            data.setHasTime(null);
        }
        data.showMessage(viewHolder, getContext());
        return view;
    }

    public static class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView systemMessage;
        public TextView rightDesc;
        public ImageView leftAvatar;
        public ImageView rightAvatar;

        /**
         * Looks each view up once per inflated row; an id missing from the layout leaves its field
         * null. The sendError view is held as error.
         */
        ViewHolder(View view) {
            leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            sending = (ProgressBar) view.findViewById(R.id.sending);
            error = (ImageView) view.findViewById(R.id.sendError);
            sender = (TextView) view.findViewById(R.id.sender);
            systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            rightDesc = (TextView) view.findViewById(R.id.rightDesc);
            leftAvatar = (ImageView) view.findViewById(R.id.leftAvatar);
            rightAvatar = (ImageView) view.findViewById(R.id.rightAvatar);
        }
    }
}
