/*
 * Backs a list of SortModel rows grouped by letter; each row shows its name, and the first row of
 * each group also shows a header. A row's group is the first char of its trimmed, upper-cased sort
 * letters. The first row of a group is found by scanning from the top for the first row with the
 * same group.
 */
package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 按字母分组的列表。Each row is a vertical LinearLayout: child 0 is the group letter, shown on
 * the first row of its group, child 1 the name (callers read the name from child 1).
 */
public class SortAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Replaced by updateListView and kept by reference; every call reads it directly.
     */
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.mContext = context;
        this.list = list;
    }

    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are assumed to be LinearLayouts built below, with the header at index 0
        // and the name at index 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView catalog = new TextView(mContext);
            catalog.setBackgroundColor(Color.parseColor("#f2f2f2"));
            catalog.setTextColor(Color.parseColor("#999999"));
            catalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            catalog.setPadding(dp(15), dp(4), dp(15), dp(4));
            TextView name = new TextView(mContext);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding(dp(15), dp(12), dp(15), dp(12));
            row.addView(catalog);
            row.addView(name);
        }
        SortModel model = list.get(position);
        TextView catalog = (TextView) row.getChildAt(0);
        // Each row scans from the top, so binding cost grows with the list; in an unsorted list a
        // later run of the same letter shows no header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(letterOf(model));
        } else {
            catalog.setVisibility(View.GONE);
        }
        ((TextView) row.getChildAt(1)).setText(model.getName());
        return row;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 + 0.5, truncated to 23.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String letterOf(SortModel model) {
        // A null sort value falls into "#"; the header shows the whole trimmed text, while
        // grouping uses only its first char.
        return model.getSortLetters() == null ? "#" : model.getSortLetters().trim().toUpperCase();
    }

    /**
     * The group letter of the row at position, as a char value.
     */
    public int getSectionForPosition(int position) {
        String letter = letterOf(list.get(position));
        // Blank sort letters trim to "" and also group under '#'; for "b" the result is 'B', 66.
        return letter.length() == 0 ? '#' : letter.charAt(0);
    }

    /**
     * The first row whose group letter is section, or -1 when no row has it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }
}
