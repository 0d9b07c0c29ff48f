/*
 * Supplies a ViewPager with fragments taken by position from a caller-supplied list, plus optional
 * tab titles. FragmentStatePagerAdapter calls getItem when a page must be created, so the list
 * order is the page order.
 */
package com.sylevo.cp365.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager manager = null;
    private List<Fragment> list = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.manager = fm;
        this.list = list;
    }
    public MyPagerAdapter(FragmentManager fm, List<Fragment> list,List<String> titles) {
        super(fm);
        this.manager = fm;
        this.list = list;
        this.titleList = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titleList fall back to the superclass default. With the
        // two-argument constructor titleList is empty, so every page falls back.
        if (titleList.size()>position) {
            return titleList.get(position);
        }
        return super.getPageTitle(position);
    }
}
