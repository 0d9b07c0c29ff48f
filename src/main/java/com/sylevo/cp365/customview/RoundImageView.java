/*
 * An image view that clips its drawing to a rounded rectangle whose four corner radii come from
 * XML attributes. init reads a shared radius and one radius per corner; any corner left at the
 * default takes the shared value. onLayout caches the view size, and onDraw builds the clip path
 * from that size before ImageView draws. Below API 18 the view uses a software layer, because
 * clipPath is not supported on hardware-accelerated canvases there.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sylevo.cp365.R;

public class RoundImageView extends ImageView {
    /**
     * Serves both as the default for a missing attribute and as the marker that a corner was not
     * set.
     */
    private int defaultRadius = 0;


    public RoundImageView(Context context) {
        this(context, null);
    }


    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Zero until the first layout, so the first draws skip clipping.
     */
    float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    /**
     * 提供自定义的圆角大小
     */
    private int radius;
    private int rightTopRadius;
    private int leftTopRadius;
    private int leftBottomRadius;
    private int rightBottomRadius;

    /**
     * A corner set explicitly to 0 cannot be told apart from an absent one, so it also takes
     * radius. Example: radius 8 with left_top_radius 4 gives corners of 4, 8, 8, 8.
     */
    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Round_Angle_Image_View);
        radius = a.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_radius, defaultRadius);
        leftTopRadius = a.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_left_top_radius, defaultRadius);
        rightTopRadius = a.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_right_top_radius, defaultRadius);
        leftBottomRadius = a.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_left_bottom_radius, defaultRadius);
        rightBottomRadius = a.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_right_bottom_radius, defaultRadius);

        //值全部赋值为radius
        if (leftTopRadius == defaultRadius) {
            leftTopRadius = radius;
        }
        if (rightTopRadius == defaultRadius) {
            rightTopRadius = radius;
        }
        if (leftBottomRadius == defaultRadius) {
            leftBottomRadius = radius;
        }
        if (rightBottomRadius == defaultRadius) {
            rightBottomRadius = radius;
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Views of 12 pixels or less in either dimension are drawn unclipped.
        if (width > 12 && height > 12) {
            Path path = new Path();
            // Holds x and y radius pairs clockwise from top-left, the order addRoundRect expects.
            float[] middle = {leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius};
            path.addRoundRect(new RectF(0, 0, width, height), middle, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }


}
