/*
 * Builds a two-page pager with the notices page first and the orders page second, and ties it to a
 * tab bar. After setup it asks the server for the unread count and rewrites the first tab's label
 * with that count. ImMessageFragment can call getNOReadmessageNum again later to refresh the
 * label.
 */
package com.sylevo.cp365.ui.activity.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyPagerAdapter;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.fragment.ImMessageFragment;
import com.sylevo.cp365.ui.fragment.ListenOrderListFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * "Listen-in" from the home tab: two pages, the IM notices (ImMessageFragment) and the
 * community orders (ListenOrderListFragment); the notices tab shows the unread count.
 */
public class MyListenActivity extends BaseActivity {

    TabLayout tabLayout;
    /**
     * Holds the plain tab titles, so a new count is appended to the base title rather than to a
     * label that already has a count.
     */
    private final List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_listen);
        setTitle("我的倾听");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments and titles are matched by index; getNOReadmessageNum relies on index 0 being
        // the notices page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ImMessageFragment());
        fragments.add(new ListenOrderListFragment());
        titles.add("消息");
        titles.add("订单");
        ViewPager viewPager = (ViewPager) findViewById(R.id.my_listen_viewpager);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout = (TabLayout) findViewById(R.id.my_listen_tab);
        // Creates the tabs from the adapter's titles, and must come before getNOReadmessageNum,
        // which reads getTabAt(0).
        tabLayout.setupWithViewPager(viewPager);
        getNOReadmessageNum();
    }

    /** Asks the server for the unread count again (ImMessageFragment calls it after a read). */
    public void getNOReadmessageNum() {
        // Expects a current account to exist, since its userId is read directly.
        bindObservable(mAppClient.getNOReadmessageNum(CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        // Any code other than "0000" leaves the tab label unchanged.
                        if ("0000".equals(feedBackData.code)) {
                            String count = feedBackData.allCount;
                            // A count of "5" gives "消息(5)", while an empty or "0" count restores
                            // the plain "消息".
                            tabLayout.getTabAt(0).setText(TextUtils.isEmpty(count) || "0".equals(count)
                                    ? titles.get(0) : titles.get(0) + "(" + count + ")");
                        }
                    }
                }, new ErrorAction(this));
    }
}
