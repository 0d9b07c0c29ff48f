package com.sylevo.cp365.util.climimg;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CropImageViewTest {

    private static void drag(CropImageView view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void cropReturnsTheFramedPartAtTheRequestedSize() {
        // 400x200 原图：左半红、右半蓝，显示在 200x100 的视图里（缩小一半）
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                source.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        view.setDrawable(new BitmapDrawable(view.getResources(), source), 100, 100);

        drag(view, 100, -500); // 框被拦在图片左边
        Bitmap left = view.getCropImage();
        assertEquals(100, left.getWidth());
        assertEquals(100, left.getHeight());
        assertEquals(Color.RED, left.getPixel(50, 50));

        drag(view, 100, 600); // 拖到最右
        assertEquals(Color.BLUE, view.getCropImage().getPixel(50, 50));
    }
}
