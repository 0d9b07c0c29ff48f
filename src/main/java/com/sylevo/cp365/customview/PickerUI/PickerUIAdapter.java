/*
 * BaseAdapter for one column. Its positions run two blank rows, then the data, then two more blank
 * rows, so the count is size + 4. getView styles the row at the selected position larger and in
 * the picker's centre colour, and every other row in the side colour; the row height and colours
 * come from the owning PickerUI.
 */
package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 选择器一列的数据：前后各补两行空白，使第一项和最后一项也能停在中间一行。
 * 位置 = 数据下标 + 2；{@link #handleSelectEvent(int)} 标出中间选中的一行。
 */
public class PickerUIAdapter extends BaseAdapter {

    static final int PADDING = 2;

    private final Context mContext;
    private final List<String> mItems;
    private final PickerUI mPickerUI;
    /**
     * Position 2 is the first data item, so before any selection the first item is highlighted.
     */
    private int mSelected = PADDING;

    PickerUIAdapter(Context context, List<String> items, PickerUI pickerUI) {
        mContext = context;
        mItems = items;
        mPickerUI = pickerUI;
    }

    /**
     * 选中位置（含前面两行空白）改为 position 并刷新。
     */
    public void handleSelectEvent(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    int getItemsCount() {
        return mItems.size();
    }

    @Override
    public int getCount() {
        return mItems.size() + 2 * PADDING;
    }

    @Override
    public String getItem(int position) {
        int index = position - PADDING;
        // Positions outside the data return an empty string, which is how the padding rows render
        // blank.
        return index >= 0 && index < mItems.size() ? mItems.get(index) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // The row height equals PickerUI's row height, so five rows exactly fill the column
            // and line up with the drawn lines.
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mPickerUI.getRowHeight()));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
        }
        boolean center = position == mSelected;
        tv.setText(getItem(position));
        // Size and colour are set on every bind, because a recycled view still carries the
        // previous row's style.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, center ? 18 : 15);
        tv.setTextColor(center ? mPickerUI.getColorTextCenter() : mPickerUI.getColorTextNoCenter());
        return tv;
    }
}
