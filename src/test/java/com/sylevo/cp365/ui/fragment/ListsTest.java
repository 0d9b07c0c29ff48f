package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The lists a nurse opens from the tabs, filled from the stand-in server's state. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private AppSession session;

    @Before
    public void start() throws Exception {
        session = new AppSession();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void theOrdersTabListsTheNursesOrdersAndARowOpensItsDetail() throws Exception {
        MainActivity main = session.login("13800000001");
        main.findViewById(R.id.maintab_rbtn_appointment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        OrderListItemFragment all = (OrderListItemFragment) AppSession.visible(main, OrderListItemFragment.class);
        RecyclerView list = all.getView().findViewById(R.id.include_recyclerview);
        ScreensTestServer.waitFor(() -> list.getChildCount() > 0);
        // the page "全部" lists the orders the nurse has taken, as the server holds them
        assertEquals(session.server.store().table("orders").stream()
                .filter(o -> o.has("_nurseId") && o.get("_nurseId").getAsString().equals("10001")).count(),
                list.getAdapter().getItemCount());
        assertTrue(AppSession.shows(list, "2001008"));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("2001008", detail.getStringExtra("orderid"));
        Activity screen = Robolectric.buildActivity(GeneticOrderDetailActivity.class, detail).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(screen.getWindow().getDecorView(), "预约号 2001008"));
        assertTrue(AppSession.shows(screen.getWindow().getDecorView(), "预约号 2001008"));
    }

    @Test
    public void theMessageListShowsTheServersMessages() throws Exception {
        MainActivity main = session.login("13800000001");
        main.findViewById(R.id.ll_message).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();

        MessageFragment fragment = (MessageFragment) messages.getSupportFragmentManager().findFragmentById(R.id.message_content);
        RecyclerView list = fragment.getView().findViewById(R.id.messagecenter_list_recyclerview);
        ScreensTestServer.waitFor(() -> AppSession.shows(list, "您的提现300.00元已到账。"));
        assertTrue(AppSession.shows(list, "您的提现300.00元已到账。"));
    }
}
