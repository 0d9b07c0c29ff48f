/*
 * Runs the chat job end to end in Robolectric: a nurse logs in, opens the first order on the
 * appointment tab, opens its chat, sends two messages, destroys the chat screen and opens it
 * again. The reopened list must show both texts as right-hand bubbles in the order sent. The IM
 * SDK's local C2C conversation with the order's userId must also hold two messages. openChat and
 * send are the steps reused for each open and each message. The AppSession opened in
 * try-with-resources holds the server and the login for the whole test.
 */
package com.sylevo.cp365.tim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.fragment.OrderListItemFragment;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The nurse writes to the patient of an order; the chat keeps its messages when opened again. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @Test
    public void theChatWithThePatientKeepsItsMessagesOnReopening() throws Exception {
        try (AppSession session = new AppSession()) {
            MainActivity main = session.login("13800000001");
            main.findViewById(R.id.maintab_rbtn_appointment).performClick();
            // Idling the main looper runs the tab switch's fragment transactions, so the fragment
            // search below sees the appointment tab's lists.
            shadowOf(Looper.getMainLooper()).idle();
            // Order lists are child fragments of the tab fragments. The one both visible and with
            // its user-visible hint set is the list on screen, and finding none throws
            // AssertionError.
            RecyclerView orders = main.getSupportFragmentManager().getFragments().stream()
                    .flatMap(tab -> tab.getChildFragmentManager().getFragments().stream())
                    .filter(f -> f instanceof OrderListItemFragment && f.isVisible() && f.getUserVisibleHint())
                    .findFirst().orElseThrow(AssertionError::new).getView().findViewById(R.id.include_recyclerview);
            // waitFor polls until the server's answer has put at least one row into the list.
            ScreensTestServer.waitFor(() -> orders.getChildCount() > 0);
            orders.getChildAt(0).performClick();
            // Robolectric does not launch activities itself, so the detail screen is built from
            // the intent the row click started.
            GeneticOrderDetailActivity detail = Robolectric.buildActivity(GeneticOrderDetailActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            // Showing this order number confirms that the first row is order 2001008, whose
            // patient is looked up next.
            ScreensTestServer.waitFor(() -> AppSession.shows(detail.getWindow().getDecorView(), "预约号 2001008"));
            // The patient id comes from the server's own orders table, so the chat's extra is
            // compared with stored data rather than with what the app shows.
            String patient = session.server.store().table("orders").stream()
                    .filter(o -> o.get("orderId").getAsString().equals("2001008"))
                    .findFirst().orElseThrow(AssertionError::new).get("userId").getAsString();

            ActivityController<ChatActivity> chat = openChat(detail);
            // The chat must be opened with the patient's userId as its "identify" extra.
            assertEquals(patient, chat.get().getIntent().getStringExtra("identify"));
            send(chat.get(), "您好，我明天九点到");
            send(chat.get(), "请准备好身份证");
            // A full pause, stop and destroy means the reopened screen can only get the messages
            // back from storage, not from the first instance.
            chat.pause().stop().destroy();

            ChatActivity reopened = openChat(detail).get();
            ListView list = reopened.findViewById(R.id.chat_list);
            // Exactly two rows: a lost or duplicated message changes the count.
            assertEquals(2, list.getAdapter().getCount());
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                // A null convertView makes the adapter inflate a fresh row. The text is taken as
                // the first child of rightMessage, so both rows must be outgoing bubbles.
                RelativeLayout bubble = list.getAdapter().getView(i, null, list).findViewById(R.id.rightMessage);
                shown.add(((TextView) bubble.getChildAt(0)).getText().toString());
            }
            assertEquals(List.of("您好，我明天九点到", "请准备好身份证"), shown);

            // the IM service holds the conversation with that patient
            List<TIMMessage> kept = new ArrayList<>();
            // kept is read by the assertion right after this call with no wait, so it passes only
            // if onSuccess has already run. onError leaves kept empty and the count check fails.
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, patient)
                    .getLocalMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<TIMMessage> messages) {
                            kept.addAll(messages);
                        }
                    });
            assertEquals(2, kept.size());
        }
    }

    private static ActivityController<ChatActivity> openChat(GeneticOrderDetailActivity detail) {
        ScreensTestServer.enableButterKnifeClicks();
        detail.findViewById(R.id.order_detail_sixin_fl).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Checks that the click started ChatActivity and not another screen before building it
        // from that intent.
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        // An emptied input shows the send was taken. Text left in the field means the click did
        // not send.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
    }
}
