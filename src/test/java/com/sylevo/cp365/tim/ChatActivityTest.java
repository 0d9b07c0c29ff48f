package com.sylevo.cp365.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.util.CaiboSetting;
import com.tencent.imsdk.TIMConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void pushOpensTheChatWithTheSenderAndTheNurseCanWrite() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            CaiboSetting.setStringAttr(RuntimeEnvironment.getApplication(), "mey_musername", "李四");
            ChatActivity.navToChat(RuntimeEnvironment.getApplication(), "u7", TIMConversationType.C2C);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("u7", started.getStringExtra("identify"));
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
            assertEquals("李四", chat.getTitle().toString());
            ((EditText) chat.findViewById(R.id.chat_input)).setText("您好，我马上到");
            chat.findViewById(R.id.chat_send).performClick();

            ListView list = chat.findViewById(R.id.chat_list);
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            RelativeLayout bubble = row.findViewById(R.id.rightMessage);
            assertEquals("您好，我马上到", ((TextView) bubble.getChildAt(0)).getText().toString());
            assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
        }
    }
}
