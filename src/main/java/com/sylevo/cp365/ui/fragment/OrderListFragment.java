/*
 * Hosts four order list pages in a ViewPager with matching tabs. When the view is created,
 * initData builds one OrderListItemFragment per index and adds a page-change listener that tells
 * each newly selected page to run searchCallBack. It then defers adapter and tab setup with post,
 * after which the first page gets the same call. The adapter indexes the fragment list and the
 * title array by position, so both must stay the same length.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {
    TabLayout mTabLayout;

    ViewPager mViewPager;

    private int type;
    private List<OrderListItemFragment> mFragmentList;

    /**
     * Titles are matched to pages by index, so their order is the order of the pages built in
     * initData.
     */
    private String[] mTitles = new String[]{"全部", "待服务", "有备注", "已完成"};

    MyOrderListAdapter myOrderListAdapter;

    OrderListItemFragment myOrderListFragment;

    public interface SearchCallBack {
        void searchCallBack();
    }

    public class MyOrderListAdapter extends FragmentPagerAdapter {
        private List<OrderListItemFragment> list_fragment;
        private String[] list_Title;

        public MyOrderListAdapter(FragmentManager fm, List<OrderListItemFragment> list_fragment, String[] list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title[position];
        }
    }

    void showSaveDialog() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so
        // no call permission is needed; the number is built by appending the int literal to the
        // tel scheme.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + 110));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void initData() {
        // The list is rebuilt each time the view is created, so a recreated view starts with fresh
        // page fragments.
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            OrderListItemFragment orderListItemFragment = new OrderListItemFragment();
            // Each page gets its index as a string argument; myOrderListFragment is left pointing
            // at the last page built.
            myOrderListFragment = OrderListItemFragment.newInstance("" + i);
            mFragmentList.add(myOrderListFragment);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached for
            // that position, so this reaches the live page and tells it to refresh.
            @Override
            public void onPageSelected(int position) {
                ((OrderListItemFragment) myOrderListAdapter.instantiateItem(mViewPager, position)).searchCallBack();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Adapter setup is posted to the view's message queue so it runs after the current pass;
        // the child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                myOrderListAdapter = new MyOrderListAdapter(getChildFragmentManager(), mFragmentList, mTitles);
                mViewPager.setAdapter(myOrderListAdapter);
                // A limit of 4 exceeds the three neighbours any page can have, so all four pages
                // stay created once built.
                mViewPager.setOffscreenPageLimit(4);
                mTabLayout.setupWithViewPager(mViewPager);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                // onPageSelected does not fire for the initial page, so the first page is told to
                // run searchCallBack explicitly.
                if (mFragmentList.size() > 0)
                    ((OrderListItemFragment) myOrderListAdapter.instantiateItem(mViewPager, 0)).searchCallBack();
            }
        });
    }
}
