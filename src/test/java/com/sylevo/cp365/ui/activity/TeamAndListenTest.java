package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.activity.listen.MyListenActivity;
import com.sylevo.cp365.ui.fragment.ImMessageFragment;
import com.sylevo.cp365.ui.fragment.ListenOrderListFragment;
import com.sylevo.cp365.ui.fragment.MyTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamAndListenTest {

    @Test
    public void listenHostsNoticesAndOrdersAndCountsUnreadNotices() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("getMessageNoticeList", "{\"code\":\"0000\",\"data\":[]}")
                    .answer("getNurseListener", "{\"code\":\"0000\",\"data\":[]}")
                    .answer("getUserInfo", "{\"code\":\"0000\",\"user\":{\"checkUrll\":\"\"}}")
                    .answer("getNOReadmessageNum", "{\"code\":\"0000\",\"allCount\":\"4\"}");
            MyListenActivity activity = Robolectric.buildActivity(MyListenActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.my_listen_viewpager);
            TabLayout tabs = activity.findViewById(R.id.my_listen_tab);

            assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof ImMessageFragment);
            assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1) instanceof ListenOrderListFragment);
            ScreensTestServer.waitFor(() -> "消息(4)".contentEquals(tabs.getTabAt(0).getText()));
            assertEquals("消息(4)", tabs.getTabAt(0).getText().toString());
        }
    }

    @Test
    public void teamShowsTheCallersProfileAndPassesTheRulePageToItsTeamPage() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("getMyTeam", "{\"code\":\"0000\",\"data\":[]}")
                    .answer("getMyTeamCashRecord", "{\"code\":\"0000\",\"data\":[]}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class)
                    .putExtra("personal_imgurl", "").putExtra("personal_name", "张三")
                    .putExtra("h5_url", "http://m.app.example/bonus.shtml").putExtra("recommedCount", "6");
            MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class, intent).setup().get();

            assertEquals("张三", ((TextView) activity.findViewById(R.id.my_team_name_tv)).getText().toString());
            assertTrue(((TextView) activity.findViewById(R.id.my_team_recommed_tv)).getText().toString().endsWith("6"));
            ViewPager pager = activity.findViewById(R.id.my_team_viewpager);
            assertEquals(4, pager.getAdapter().getCount());
            MyTeamFragment team = (MyTeamFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
            assertEquals("http://m.app.example/bonus.shtml", team.getArguments().getString("h5_url"));
        }
    }
}
