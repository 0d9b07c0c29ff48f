/*
 * Horizontal strip of three wheel columns, each a PickerUIListView that knows its column number,
 * all five rows tall at 40dp per row. Adapters read the shared row height and the centre and side
 * text colours back from this view when binding rows, which is why the colour setters refresh
 * every column that has data. A column calls onSelected after a reported selection, and that hides
 * the whole picker when auto-dismiss is on. dispatchDraw draws two lines around the middle row on
 * top of the children.
 */
package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 一到三列的滚轮选择器。每列用 {@link #setItems(Context, List, int)} 填数据，
 * {@link #setColumn(int)} 决定显示几列；某列停在新的一项时回调该列的
 * {@link PickerUIItemClickListener}（which 为列号 1～3，position 为数据下标）。
 * 中间一行上下各画一条线。
 */
public class PickerUI extends LinearLayout {

    /**
     * The count is odd so that one row sits in the centre; the lines are drawn VISIBLE_ROWS / 2
     * rows from the top.
     */
    private static final int VISIBLE_ROWS = 5;

    public PickerUIListView mPickerUIListView;
    public PickerUIListView mPickerUIListView2;
    public PickerUIListView mPickerUIListView3;

    /**
     * This is 40dp in pixels. Both the column height and each adapter row's height derive from it,
     * which keeps rows aligned with the drawn lines.
     */
    private final int mRowHeight;
    private final Paint mLinePaint = new Paint();
    private int mColorTextCenter = Color.parseColor("#333333");
    private int mColorTextNoCenter = Color.parseColor("#999999");
    private boolean mItemsClickable = true;
    private boolean mAutoDismiss = true;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mRowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPickerUIListView = addColumn(context, 1);
        mPickerUIListView2 = addColumn(context, 2);
        mPickerUIListView3 = addColumn(context, 3);
        // All three columns exist from the start, but only the first is shown until setColumn is
        // called with more.
        setColumn(1);
    }

    private PickerUIListView addColumn(Context context, int which) {
        PickerUIListView listView = new PickerUIListView(context, this, which);
        // Zero width with weight 1 splits the width evenly among the shown columns; a GONE column
        // takes no share.
        addView(listView, new LayoutParams(0, mRowHeight * VISIBLE_ROWS, 1));
        return listView;
    }

    private PickerUIListView column(int which) {
        // Any value other than 2 or 3, such as 0 or 4, falls back to the first column.
        return which == 3 ? mPickerUIListView3 : which == 2 ? mPickerUIListView2 : mPickerUIListView;
    }

    /**
     * 设置第 which 列（1～3）的数据，选中第一项。
     */
    public void setItems(Context context, List<String> items, int which) {
        // The column replaces its adapter, which resets its highlight to the first item and
        // scrolls back to the top.
        column(which).setItems(items);
    }

    /**
     * 显示前 count 列。
     */
    public void setColumn(int count) {
        // The first column is never hidden, so a count below 2 shows one column and a count above
        // 3 shows three.
        mPickerUIListView2.setVisibility(count >= 2 ? VISIBLE : GONE);
        mPickerUIListView3.setVisibility(count >= 3 ? VISIBLE : GONE);
    }

    /**
     * 中间一行文字颜色（颜色值，同 {@link #setLinesColor(int)}）。
     */
    public void setColorTextCenter(int color) {
        mColorTextCenter = color;
        refreshColumns();
    }

    /**
     * 其他行文字颜色（颜色值）。
     */
    public void setColorTextNoCenter(int color) {
        mColorTextNoCenter = color;
        refreshColumns();
    }

    private void refreshColumns() {
        for (PickerUIListView listView : new PickerUIListView[]{mPickerUIListView, mPickerUIListView2, mPickerUIListView3}) {
            // Columns that were never given items have no adapter and are skipped.
            if (listView.getPickerUIAdapter() != null) {
                listView.getPickerUIAdapter().notifyDataSetChanged();
            }
        }
    }

    int getRowHeight() {
        return mRowHeight;
    }

    int getColorTextCenter() {
        return mColorTextCenter;
    }

    int getColorTextNoCenter() {
        return mColorTextNoCenter;
    }

    /**
     * 选择器背景色（颜色资源）。
     */
    public void setBackgroundColorPanel(int colorRes) {
        // Takes a colour resource id, unlike setLinesColor and the text-colour setters, which take
        // colour values.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * 中间一行上下两条线的颜色（颜色值）。
     */
    public void setLinesColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setItemsClickables(boolean clickable) {
        mItemsClickable = clickable;
    }

    boolean isItemsClickable() {
        return mItemsClickable;
    }

    /**
     * 选中后是否自动隐藏选择器。
     */
    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    public void setSettings(PickerUISettings settings) {
        // Only the auto-dismiss flag is copied; a later setAutoDismiss call overrides it.
        mAutoDismiss = settings.isAutoDismiss();
    }

    /**
     * 显示选择器，第一列停在第 position 项。
     */
    public void slide(int position) {
        setVisibility(VISIBLE);
        if (mPickerUIListView.getPickerUIAdapter() != null) {
            // Only the first column is moved, and only if it has items. notify is false, so no
            // listener fires and the picker does not hide itself.
            mPickerUIListView.select(position, false);
        }
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener first, PickerUIItemClickListener second,
                                              PickerUIItemClickListener third) {
        mPickerUIListView.setPickerUIListener(first);
        mPickerUIListView2.setPickerUIListener(second);
        mPickerUIListView3.setPickerUIListener(third);
    }

    void onSelected() {
        if (mAutoDismiss) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With 5 rows, 5 / 2 = 2, so the lines are drawn 2 and 3 row heights down, for example at
        // 80dp and 120dp.
        int top = mRowHeight * (VISIBLE_ROWS / 2);
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mRowHeight, getWidth(), top + mRowHeight, mLinePaint);
    }

    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }
}
