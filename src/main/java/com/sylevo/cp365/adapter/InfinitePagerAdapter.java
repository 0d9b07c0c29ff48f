/*
 * Forwards every PagerAdapter call to the wrapped adapter and changes only the positions. Saved
 * state, the primary item and the update brackets all belong to the wrapped adapter.
 */
package com.sylevo.cp365.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 无限循环的 PagerAdapter：页数报得很大，每个位置按 position % 真实页数 交给被包装的 adapter，
 * 于是可以一直向后翻。真实页数为 0 时没有页。
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /**
     * Integer.MAX_VALUE / 2, that is 1073741823 pages, reported while the wrapped adapter has any
     * page.
     */
    private static final int MAX_COUNT = Integer.MAX_VALUE / 2;

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // 被包装的 adapter 数据变化时，让 ViewPager 也刷新
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return adapter.getCount() == 0 ? 0 : MAX_COUNT;
    }

    private int realPosition(int position) {
        // With 3 real pages, position 7 maps to 7 % 3 = 1. The divisor is the live count, so a
        // change in the wrapped adapter changes the mapping of every position.
        return position % adapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, realPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, realPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The objects come from the wrapped adapter's instantiateItem, so only that adapter can
        // match them to views.
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, realPosition(position), object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
