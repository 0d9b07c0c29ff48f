/*
 * Records one finger's strokes into a single Path and draws it with a round-capped black line.
 * onTouchEvent extends the path and sets the shared CaiboApp.isSingatureName flag once a stroke
 * moves or lifts. clear resets the path and redraws, leaving that flag as it is.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylevo.cp365.CaiboApp;

/**
 * 手写签名板：手指划过的笔迹画在视图上（截图即得到签名图片）。一旦画了笔迹就置
 * {@link CaiboApp#isSingatureName}，{@link #clear()} 擦掉全部笔迹。
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float lastX, lastY;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp wide, so a screen density of 2.0 gives an 8-pixel line.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture, so vertical strokes still
                // reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the previous and current points, using the previous
                // point as control, which smooths the line. For example, last (10,10) and now
                // (20,30) add a curve ending at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                CaiboApp.isSingatureName = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                CaiboApp.isSingatureName = true;
                break;
            default:
                return false;
        }
        // Only handled actions reach this point, because the others return false first, so the
        // next segment starts from the last point that was drawn.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
