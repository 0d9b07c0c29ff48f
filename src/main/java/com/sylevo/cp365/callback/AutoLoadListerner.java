/*
 * Scroll listener that hands the end-of-list event to the one AutoLoadCallBack given at
 * construction.
 */
package com.sylevo.cp365.callback;

import android.widget.AbsListView;

/**
 * Calls back once each time a list stops scrolling with its last item in view.
 */
public class AutoLoadListerner implements AbsListView.OnScrollListener {

    public interface AutoLoadCallBack {
        void execute(String s);
    }

    private final AutoLoadCallBack mCallBack;

    public AutoLoadListerner(AutoLoadCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checking only when scrolling stops keeps a fling from firing repeatedly. The getCount()
        // > 0 test matters because an empty list reports last position -1, which equals 0 - 1 and
        // would otherwise fire.
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            // Passes an empty string, so the callback learns nothing about the list.
            mCallBack.execute("");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
