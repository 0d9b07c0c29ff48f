package com.sylevo.cp365.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.sylevo.cp365.CaiboApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SignatureViewTest {

    private static int drawnPaths(SignatureView view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getPathPaintHistoryCount() == 0 ? 0
                : shadowOf(canvas).getDrawnPath(0).isEmpty() ? 0 : 1;
    }

    @Test
    public void strokeIsDrawnAndMarksSignedUntilCleared() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        SignatureView view = new SignatureView(parent.getContext(), null);
        parent.addView(view);
        view.layout(0, 0, 200, 100);
        CaiboApp.isSingatureName = false;

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 50, 0));

        assertTrue(CaiboApp.isSingatureName);
        assertEquals(1, drawnPaths(view));

        view.clear();
        assertEquals(0, drawnPaths(view));
    }

    @Test
    public void untouchedViewDrawsNothing() {
        CaiboApp.isSingatureName = false;
        SignatureView view = new SignatureView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 200, 100);
        assertEquals(0, drawnPaths(view));
        assertFalse(CaiboApp.isSingatureName);
    }
}
