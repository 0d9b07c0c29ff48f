/*
 * Opens one IM conversation through TIMManager, loads all of its locally kept messages into a list
 * shown by ChatAdapter, and sends typed text as new messages. The adapter holds the same
 * messageList object, so the history and send callbacks each change it and then call
 * notifyDataSetChanged. A sent message appears only after the SDK reports success.
 */
package com.sylevo.cp365.tim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.tim.adapter.ChatAdapter;
import com.sylevo.cp365.tim.model.Message;
import com.sylevo.cp365.tim.model.TextMessage;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one user (extra "identify", conversation "type", C2C when absent), titled by the
 * name the caller stored under "mey_musername": the conversation of that user with its messages,
 * and the nurse's text messages sent through it.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Shared by reference with the adapter, which reads it directly; rows are kept oldest first.
     */
    private final List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private TIMConversation conversation;
    EditText input;

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String name = CaiboSetting.getStringAttr(this, "mey_musername", "");
        // Falls back to the identify extra when no name was stored.
        setTitle(TextUtils.isEmpty(name) ? getIntent().getStringExtra("identify") : name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // Without a type extra the conversation is taken as one-to-one (C2C).
        conversation = TIMManager.getInstance().getConversation(type == null ? TIMConversationType.C2C : type,
                getIntent().getStringExtra("identify"));
        adapter = new ChatAdapter(this, R.layout.item_chat_message, messageList);
        ((ListView) findViewById(R.id.chat_list)).setAdapter(adapter);
        // the whole kept conversation (handed over the newest first)
        conversation.getLocalMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                for (TIMMessage message : messages) {
                    // Adding each at index 0 reverses the order, so m3, m2, m1 ends as m1, m2, m3,
                    // above any messages already present. Every message is wrapped as TextMessage,
                    // which shows "" when its first element is not text.
                    messageList.add(0, new TextMessage(message));
                }
                adapter.notifyDataSetChanged();
            }
        });
        input = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) {
            return;
        }
        // Final so the callback can add this wrapper, not the returned TIMMessage, to the list.
        final TextMessage message = new TextMessage(text);
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the input keeps its text and the list is unchanged, so the same text
                // can be sent again.
                showToast(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                messageList.add(message);
                adapter.notifyDataSetChanged();
                input.setText("");
            }
        });
    }
}
