/*
 * Draws a grey ring and, while an animator exists, a 90-degree arc that goes around once every 1.5
 * seconds. start() creates the animator, whose updates store the angle and redraw the view. stop()
 * cancels the animator and drops it, and onDraw treats a non-null animator as the running flag.
 * Detaching from and reattaching to the window pause and resume a kept animator without clearing
 * it.
 */
package com.sylevo.cp365.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 首页接单开关外圈：接单中（{@link #start()}）一段绿色圆弧绕圈转动，停止接单（{@link #stop()}）
 * 只剩灰色圆环。
 */
public class CircleProgressBar extends View {

    private static final int COLOR_RUNNING = Color.parseColor("#1CC6A3");
    private static final int COLOR_STOPPED = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /**
     * The latest animated angle, 0 to 360, written by the update listener and read by onDraw.
     */
    private float startAngle;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three dp converted to pixels, for example 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        // A second start() while running is ignored, so extra animators never pile up.
        if (isRunning()) {
            return;
        }
        // A linear, endless sweep from 0 to 360 every 1500 ms gives a steady 240 degrees per
        // second.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the angle and then asks for a redraw.
                startAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Nulling the animator is what marks the bar as stopped; invalidate then redraws only
            // the grey ring.
            animator = null;
        }
        invalidate();
    }

    private boolean isRunning() {
        return animator != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels but keeps the reference, so the bar still counts as running and no updates reach
        // the detached view.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a kept animator only if it is not already started; the angle begins again from
        // 0.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the ring's outer edge stays inside the view; with
        // a 9 px stroke on a 100 px view, the oval runs from 4.5 to 95.5.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(COLOR_STOPPED);
        // The full grey ring is drawn first so the green arc sits on top of it.
        canvas.drawArc(oval, 0, 360, false, paint);
        if (isRunning()) {
            paint.setColor(COLOR_RUNNING);
            // Subtracting 90 moves angle 0, which Canvas puts at 3 o'clock, to the top; the arc
            // then sweeps 90 degrees clockwise from there.
            canvas.drawArc(oval, startAngle - 90, 90, false, paint);
        }
    }
}
