/*
 * Checks two message screens built straight from intents. The message centre shows the count from
 * its messageNum extra in its title and hosts MessageFragment in message_content. Once
 * getNOReadmessageNum has been answered, the title takes allCount from the server reply instead.
 * The detail screen puts its time and content extras into two TextViews without any server.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Test
    public void messageCentreHostsTheListAndRecountsUnreadMessages() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            // answer returns the server, so the replies chain. The notice list is empty, so only
            // the count matters here.
            server.answer("getMessageNoticeList", "{\"code\":\"0000\",\"data\":[]}")
                    .answer("getNOReadmessageNum", "{\"code\":\"0000\",\"allCount\":\"2\"}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("messageNum", "3");
            MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();

            // The title comes from the extra "3" before any reply has arrived.
            assertEquals("消息(3)", activity.getTitle().toString());
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.message_content) instanceof MessageFragment);

            // Called directly rather than through the UI. The reply's allCount of 2 then replaces
            // the 3, which the wait polls for.
            activity.getNOReadmessageNum();
            ScreensTestServer.waitFor(() -> activity.getTitle().toString().equals("消息(2)"));
            assertEquals("消息(2)", activity.getTitle().toString());
        }
    }

    @Test
    public void messageDetailShowsTheNoticeItWasGiven() {
        // Only time and content are checked. The other extras are there so the screen can set up
        // from the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("msgId", "9").putExtra("orderType", "2").putExtra("orderId", "")
                .putExtra("msgType", "system001").putExtra("content", "您的资料已审核通过").putExtra("time", "2024-05-01 10:00");
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();

        assertEquals("2024-05-01 10:00", ((TextView) activity.findViewById(R.id.message_detail_time)).getText().toString());
        assertEquals("您的资料已审核通过", ((TextView) activity.findViewById(R.id.message_detail_content)).getText().toString());
    }
}
