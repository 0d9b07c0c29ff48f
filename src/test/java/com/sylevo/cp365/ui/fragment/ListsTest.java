/*
 * Opens the lists a nurse reaches from MainActivity's tabs and from the promotion, listen and team
 * screens, then waits for each list or pager to fill from the server. Counts and texts are
 * compared with the server's tables. A row click is checked through the intent Robolectric
 * recorded rather than a launched screen, and the test then builds the next screen itself from
 * that intent. Some tests first edit the store so the screens load the changed data at login.
 */
package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MessageActivity;
import com.sylevo.cp365.ui.activity.MyTeamActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.listen.MyListenActivity;
import com.sylevo.cp365.ui.activity.extension.ExtensionMainActivity;
import com.sylevo.cp365.ui.activity.extension.ExtensionOrderListActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lists a nurse opens from the tabs, filled from the stand-in server's state. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void theOrdersTabListsTheNursesOrdersAndARowOpensItsDetail() throws Exception {
        MainActivity main = session.login("13800000001");
        main.findViewById(R.id.maintab_rbtn_appointment).performClick();
        // Idling lets the tab switch and the pager's first page set up before the visible fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        OrderListItemFragment all = (OrderListItemFragment) AppSession.visible(main, OrderListItemFragment.class);
        RecyclerView list = all.getView().findViewById(R.id.include_recyclerview);
        // Waits for at least one row. The count below takes only orders whose _nurseId is 10001,
        // and it checks has() first because Gson gives null for a missing member and getAsString
        // on that would throw.
        ScreensTestServer.waitFor(() -> list.getChildCount() > 0);
        // the page "全部" lists the orders the nurse has taken, as the server holds them
        assertEquals(session.server.store().table("orders").stream()
                .filter(o -> o.has("_nurseId") && o.get("_nurseId").getAsString().equals("10001")).count(),
                list.getAdapter().getItemCount());
        // Order 2001008 must be among the rows; it is also the first row, which the click further
        // down relies on.
        assertTrue(AppSession.shows(list, "2001008"));

        // the page 有备注 lists only the order with the nurse's note
        ((TabLayout) main.findViewById(R.id.my_order_tablayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the third tab changes the visible fragment, so its list is looked up again
        // instead of reusing the first page's list.
        RecyclerView noted = AppSession.visible(main, OrderListItemFragment.class).getView().findViewById(R.id.include_recyclerview);
        ScreensTestServer.waitFor(() -> AppSession.shows(noted, "2001005"));
        assertEquals(1, noted.getAdapter().getItemCount());
        ((TabLayout) main.findViewById(R.id.my_order_tablayout)).getTabAt(0).select();
        // Going back to the first page puts the held list on screen again, so its first row, order
        // 2001008, is the one clicked.
        shadowOf(Looper.getMainLooper()).idle();

        list.getChildAt(0).performClick();
        // Robolectric queues the started intent instead of opening the screen, so the orderid
        // extra is checked first and the detail screen is then built from the intent.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("2001008", detail.getStringExtra("orderid"));
        Activity screen = Robolectric.buildActivity(GeneticOrderDetailActivity.class, detail).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(screen.getWindow().getDecorView(), "预约号 2001008"));
        assertTrue(AppSession.shows(screen.getWindow().getDecorView(), "预约号 2001008"));
    }

    @Test
    public void anOrderWithoutAServiceCodeOpensTheNursingDetailNotTheGeneticOne() throws Exception {
        // The order's serviceCode is blanked before login so the orders list loads it already
        // changed; the row click must then start the nursing detail screen.
        session.order("2001003").addProperty("serviceCode", "");
        MainActivity main = session.login("13800000001");
        Intent detail = AppSession.openFromOrdersTab(main, "2001003");
        assertEquals(NurseMakeAppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aMessageOpensItsOrderAndADeletedOneIsGoneFromTheServer() throws Exception {
        MainActivity main = session.login("13800000001");
        main.findViewById(R.id.ll_message).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        RecyclerView list = messages.get().findViewById(R.id.messagecenter_list_recyclerview);
        ScreensTestServer.waitFor(() -> AppSession.shows(list, "您的提现300.00元已到账。"));
        assertTrue(AppSession.shows(list, "附近有一个居家护理订单，快去看看吧。"));

        AppSession.row(list, "附近有一个居家护理订单，快去看看吧。").findViewById(R.id.layout_content).performClick();
        // Robolectric keeps one queue of started intents for the app, so main's shadow also sees
        // what MessageActivity starts. Peek leaves the intent queued for the assertion to take,
        // and the wait allows for it being started some time after the click.
        ScreensTestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && "2001001".equals(shadowOf(main).peekNextStartedActivity().getStringExtra("orderid")));
        assertEquals("2001001", shadowOf(main).getNextStartedActivity().getStringExtra("orderid"));

        // The nurse's message count is taken before the delete, so the server side can later be
        // checked as exactly one fewer.
        int before = messagesOf("10001");
        AppSession.row(list, "您的提现300.00元已到账。").findViewById(R.id.tv_delete).performClick();
        // One second of looper time lets the row's removal run before the list is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AppSession.shows(list, "您的提现300.00元已到账。"));
        // The server count is awaited only after the screen is destroyed, so the test passes
        // whether the delete is sent at the click or when the screen closes.
        messages.pause().stop().destroy();
        ScreensTestServer.waitFor(() -> messagesOf("10001") < before);
        assertEquals(before - 1, messagesOf("10001"));
    }

    @Test
    public void thePromotionPagesListTheServicesAndThePromotedOrders() throws Exception {
        MainActivity main = session.login("13800000001");
        main.findViewById(R.id.home_extension_img).performClick();
        ExtensionMainActivity extension = Robolectric.buildActivity(ExtensionMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView services = extension.findViewById(R.id.recycleview);
        ScreensTestServer.waitFor(() -> services.getAdapter().getItemCount() > 1);
        // findViewById on the list returns the first laid-out match, so this is the detail link of
        // the first service; its intent is kept to build the order list.
        services.findViewById(R.id.tv_extension_detail).performClick();
        Intent detail = shadowOf(extension).getNextStartedActivity();
        // Scrolling and idling lay out the second item so that its text can be found.
        services.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSession.shows(services, "居家护理"));

        ExtensionOrderListActivity orders = Robolectric.buildActivity(ExtensionOrderListActivity.class, detail).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(orders.getWindow().getDecorView(), "2001017"));
        assertTrue(AppSession.shows(orders.getWindow().getDecorView(), "2001017"));
    }

    @Test
    public void theTeamShowsItsMembersAndWhatTheirOrdersEarned() throws Exception {
        MainActivity main = session.login("13800000001");
        main.findViewById(R.id.listen_in).performClick();
        MyListenActivity listen = Robolectric.buildActivity(MyListenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        listen.findViewById(R.id.iv_im_message_empty).performClick();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(listen).getNextStartedActivity()).setup().get();
        ViewPager pages = team.findViewById(R.id.my_team_viewpager);

        // ViewPager builds only the current page and its neighbours by default, so each page is
        // selected before its text is awaited: page 3 holds the members, and page 1 holds an order
        // with its service.
        pages.setCurrentItem(3);
        ScreensTestServer.waitFor(() -> AppSession.shows(pages, "周医生") && AppSession.shows(pages, "吴健"));
        assertTrue(AppSession.shows(pages, "周医生") && AppSession.shows(pages, "吴健"));
        pages.setCurrentItem(1);
        ScreensTestServer.waitFor(() -> AppSession.shows(pages, "2001028") && AppSession.shows(pages, "上门问诊"));
        assertTrue(AppSession.shows(pages, "2001028") && AppSession.shows(pages, "上门问诊"));
    }

    @Test
    public void theListenScreenLoadsTheNextTenConversationsAtTheBottom() throws Exception {
        List<JsonObject> messages = session.server.store().table("messages");
        JsonObject chat = messages.stream().filter(m -> "5101".equals(m.get("msg_id").getAsString())).findFirst().get();
        // Adds ten copies of conversation 5101 with their own ids, 5901 to 59010, and their own
        // group names; deepCopy keeps addProperty from changing the original.
        for (int i = 1; i <= 10; i++) {
            JsonObject other = chat.deepCopy();
            other.addProperty("msg_id", "590" + i);
            other.addProperty("_group", "患者 " + i);
            messages.add(other);
        }
        // The expected counts are a first page of 10 and 1 more loaded at the bottom, 11 in all.
        MainActivity main = session.login("13800000001");
        main.findViewById(R.id.listen_in).performClick();
        MyListenActivity listen = Robolectric.buildActivity(MyListenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = listen.findViewById(R.id.recycleview);
        ScreensTestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Idling after the first rows appear lets the rest of that load finish before the exact
        // count of 10 is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling far past any possible length reaches the end whatever the row height; the next
        // page is expected once the end is reached.
        list.scrollBy(0, 100000);
        ScreensTestServer.waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void thePatientListShowsTheNursesChats() throws Exception {
        // No screen adds PatientFragment yet; it is hosted as MainActivity's other tabs are.
        MainActivity main = session.login("13800000001");
        PatientFragment patients = new PatientFragment();
        // commitNow adds the fragment at once, so its view exists when the wait starts.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, patients).commitNow();
        ScreensTestServer.waitFor(() -> AppSession.shows(patients.getView(), "赵敏"));
        assertTrue(AppSession.shows(patients.getView(), "赵敏") && AppSession.shows(patients.getView(), "孙立"));
    }

    private int messagesOf(String userId) {
        return (int) session.server.store().table("messages").stream()
                .filter(m -> userId.equals(m.get("_userId").getAsString())).count();
    }
}
