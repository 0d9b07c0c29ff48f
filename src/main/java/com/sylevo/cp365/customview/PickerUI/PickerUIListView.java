/*
 * ListView column that snaps to the nearest whole row when scrolling goes idle and selects the
 * data item in the middle. It also selects a tapped data row when the picker allows clicks.
 * Because the adapter puts two blank rows in front, data item i sits at list position i + 2, which
 * is the middle row when list position i is at the top. select scrolls, sets the adapter's
 * highlight and, when notifying, calls the listener and then PickerUI.onSelected.
 */
package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * 选择器的一列：可见五行，滑动停下后对齐到整行，中间一行为选中项并回调监听。
 * 允许点击时，点某一行即把它滚到中间并选中。
 */
public class PickerUIListView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private final PickerUI mPickerUI;
    private final int mWhich;
    private PickerUIAdapter mAdapter;
    private PickerUI.PickerUIItemClickListener mListener;

    PickerUIListView(Context context, PickerUI pickerUI, int which) {
        super(context);
        mPickerUI = pickerUI;
        mWhich = which;
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(this);
        setOnItemClickListener(this);
    }

    public PickerUIAdapter getPickerUIAdapter() {
        return mAdapter;
    }

    void setItems(List<String> items) {
        mAdapter = new PickerUIAdapter(getContext(), items, mPickerUI);
        setAdapter(mAdapter);
        // Position 0 at the top shows the two blank rows with the first item in the middle, which
        // matches the adapter's default highlight.
        setSelection(0);
    }

    void setPickerUIListener(PickerUI.PickerUIItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 把第 index 项（数据下标）放到中间一行并选中。
     */
    void select(int index, boolean notify) {
        setSelection(index);
        // The adapter needs the list position, so the padding is added back here.
        mAdapter.handleSelectEvent(index + PickerUIAdapter.PADDING);
        if (notify) {
            if (mListener != null) {
                mListener.onItemClickPickerUI(mWhich, index, mAdapter.getItem(index + PickerUIAdapter.PADDING));
            }
            mPickerUI.onSelected();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int index = getFirstVisiblePosition();
        // If more than half of the top row has scrolled off, the next row is nearer; for example,
        // with rows of 120px and a top of -70, -70 < -60, so the index moves up by one.
        if (first.getTop() < -first.getHeight() / 2) {
            index++;
        }
        // Clamping keeps the middle row off the trailing blank rows, and select's setSelection
        // snaps the list to a whole row.
        select(Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1)), true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the blank padding rows give an index outside the data range and are ignored.
        int index = position - PickerUIAdapter.PADDING;
        if (mPickerUI.isItemsClickable() && index >= 0 && index < mAdapter.getItemsCount()) {
            select(index, true);
        }
    }
}
