/*
 * ListView whose rows can be dragged left to expose a menu for each row. setAdapter wraps the
 * caller's adapter so each row becomes a SwipeMenuLayout, holding the row view plus a menu built
 * by the SwipeMenuCreator. The list handles the touches itself: onDown picks the touched row and
 * closes any other open row, a sideways drag past the touch slop becomes a swipe that scrolls that
 * row, and release snaps the row open or shut. mOpenRow tracks the single open row. Tapping a menu
 * item shuts its row and reports the adapter position, the menu and the item index.
 */
package com.sylevo.cp365.customview.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * 可侧滑出菜单的 ListView：每行向左滑动露出 {@link SwipeMenuCreator} 建的菜单，滑过菜单宽度一半
 * 松手即展开，否则收回；同时只展开一行。点菜单项回调
 * {@link OnMenuItemClickListener#onMenuItemClick(int, SwipeMenu, int)} 并收回菜单。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Minimum drag distance, in pixels, before a move counts as a swipe.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * The row's scroll offset at touch down, so a drag that starts on an open row continues from
     * its open position.
     */
    private int mDownScrollX;
    private boolean mSwiping;
    private SwipeMenuLayout mTouchRow;
    /**
     * The one row left open. It is shut when a touch lands on any other row or on empty space.
     */
    private SwipeMenuLayout mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wrapping gives each row its menu. A null adapter passes through unwrapped.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recording the down here as well as in onTouchEvent means a down that a child consumes
        // still sets the swipe start point.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Once the drag is horizontal, the list takes the gesture from the child, so the
            // remaining events arrive in onTouchEvent.
            mSwiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping && isHorizontalSwipe(ev)) {
                    mSwiping = true;
                    // A cancel copy goes to ListView so it ends its own handling of this gesture
                    // before the row starts moving.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // The row follows the finger: scroll = start offset + leftward distance,
                    // clamped in moveMenu. Down at x 300 on a closed row and now at 220 gives a
                    // scroll of 80 px.
                    mTouchRow.moveMenu((int) (mDownScrollX + mDownX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The row snaps open only past half the menu width. With a 240 px menu, a
                    // release at 121 opens it and a release at exactly 120 closes it.
                    if (mTouchRow.getScrollX() > mTouchRow.getMenuWidth() / 2) {
                        mTouchRow.moveMenu(mTouchRow.getMenuWidth());
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.moveMenu(0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        // Off any row, pointToPosition gives -1, and the resulting index falls outside the visible
        // children, so getChildAt returns null. Any child that is not a SwipeMenuLayout also
        // leaves mTouchRow null.
        View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
        mTouchRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        // Touching anything other than the open row shuts that row at once, without animation.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.moveMenu(0);
            mOpenRow = null;
        }
        mDownScrollX = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
        // A swipe needs a row with a non-empty menu and a move past the slop that is more sideways
        // than vertical. With a slop of 8, dx 12 and dy 5 is a swipe, but dx 12 and dy 15 is not.
        return mTouchRow != null && mTouchRow.getMenuWidth() > 0 && dx > mTouchSlop && dx > dy;
    }

    private void onMenuItemClick(SwipeMenuLayout row, int index) {
        row.moveMenu(0);
        // Clears the record only when this row was the one tracked as open.
        if (mOpenRow == row) {
            mOpenRow = null;
        }
        if (mOnMenuItemClickListener != null) {
            mOnMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * 一行：内容占满列表宽度，菜单紧贴在内容右边（屏幕外），滚动本行即露出菜单。
     */
    private class SwipeMenuLayout extends FrameLayout {
        private View content;
        private final LinearLayout menuView;
        private final SwipeMenu menu;
        /**
         * The adapter position last bound to this row, reported on menu clicks. It is rewritten on
         * every getView.
         */
        private int position;

        SwipeMenuLayout(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            menuView = new LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            // Builds one TextView per item, left to right in list order, each as wide as the
            // item's width and as tall as the row.
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.getTitle());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                tv.setTextColor(item.getTitleColor());
                tv.setBackground(item.getBackground());
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClick(SwipeMenuLayout.this, index);
                    }
                });
                menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The menu is added first. setContent later inserts the row view at index 0, ahead of
            // it.
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void setContent(View view) {
            // Skips the re-add when the adapter returned the same view it was given.
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(content, 0);
            }
        }

        /**
         * Sums the item widths on every call, so items of 120 and 100 px give 220.
         */
        int getMenuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void moveMenu(int scrollX) {
            // Clamps the scroll to 0..menu width, so a drag right never goes past closed and a
            // drag left stops once the menu is fully shown.
            scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            // The row takes the width it is given unless that width is unspecified, and takes its
            // height from the content. The menu is then measured to exactly the menu width and
            // that height.
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            // Places the menu just past the row's right edge, off screen until the row scrolls
            // left by up to its width.
            menuView.layout(r - l, 0, r - l + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
        }
    }

    /**
     * 把原 adapter 的每一行包进 {@link SwipeMenuLayout}。
     */
    private class SwipeMenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row;
            // A reused row keeps the menu it was built with, because the creator does not run
            // again, and the row is scrolled back shut.
            if (convertView instanceof SwipeMenuLayout) {
                row = (SwipeMenuLayout) convertView;
                row.setContent(mAdapter.getView(position, row.content, parent));
                row.moveMenu(0);
            } else {
                // Each new row gets a fresh menu from the creator when one is set. Without a
                // creator the menu is empty and the row cannot swipe.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new SwipeMenuLayout(parent.getContext(), menu);
                row.setContent(mAdapter.getView(position, null, parent));
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
