/*
 * Draws a horizontal line under each visible item of a vertical RecyclerView. getItemOffsets
 * reserves dividerHeight pixels below every item, and onDraw paints a rectangle exactly into that
 * gap across the list's width inside its padding. The colour starts fixed and can be replaced from
 * a colour resource.
 */
package com.sylevo.cp365.util.recyclerutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的分割线：每个条目下方一条 dividerHeight 像素高的线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerDecoration(Context context, int dividerHeight) {
        mContext = context;
        mDividerHeight = dividerHeight;
        mPaint.setColor(0xFFE5E5E5);
    }

    public void setDividerColorId(int colorId) {
        // colorId is a colour resource id, not a colour value; it is resolved against the context
        // given to the constructor.
        mPaint.setColor(ContextCompat.getColor(mContext, colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, e.g. bottom 300, bottomMargin 8 and
            // height 2 paint rows 308 to 310, matching the gap that getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
