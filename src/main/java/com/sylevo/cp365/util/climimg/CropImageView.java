/*
 * Lets the user place a fixed-ratio frame over an image and cuts that part out of the source
 * bitmap. setDrawable stores the image and target size, and layoutImage, run again from
 * onSizeChanged, places image and frame once the view has a size. Touch moves shift only the
 * frame, clamped to the image area, and onDraw shades everything outside it. getCropImage maps the
 * frame from view pixels back to bitmap pixels.
 */
package com.sylevo.cp365.util.climimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪头像：图片按比例完整显示在视图中间，上面是一个宽高比为 cropWidth:cropHeight 的裁剪框，
 * 手指拖动裁剪框选区域（框不出图片）。图片须为 BitmapDrawable。{@link #getCropImage()} 返回框内的原图部分，
 * 缩放为 cropWidth x cropHeight。
 */
public class CropImageView extends View {

    private Drawable mDrawable;
    /**
     * Used both as the frame's aspect ratio and as the size of the returned bitmap.
     */
    private int mCropWidth, mCropHeight;
    /** 图片在视图中的显示区域 */
    private final Rect mImageRect = new Rect();
    /** 裁剪框在视图中的位置 */
    private final RectF mCropRect = new RectF();
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint();
    /**
     * Last touch position, so each move shifts the frame by the distance since the previous event.
     */
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black for the area outside the frame.
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDrawable(Drawable drawable, int cropWidth, int cropHeight) {
        mDrawable = drawable;
        mCropWidth = cropWidth;
        mCropHeight = cropHeight;
        // Before the view has a size, layoutImage returns early and onSizeChanged places the image
        // later.
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * 图片居中完整显示；裁剪框居中，取图片显示区域内能放下的最大框的 80%。
     */
    private void layoutImage() {
        if (mDrawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = mDrawable.getIntrinsicWidth(), dh = mDrawable.getIntrinsicHeight();
        // A 2000x1000 image in a 1000x800 view gets scale min(0.5, 0.8) = 0.5, shows at 1000x500,
        // left 0, top 150.
        float scale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        int w = Math.round(dw * scale), h = Math.round(dh * scale);
        int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        mImageRect.set(left, top, left + w, top + h);
        mDrawable.setBounds(mImageRect);

        // A 200x200 target in that 1000x500 area gives min(5, 2.5) * 0.8 = 2, so a 400x400 frame
        // centred on the image.
        float frameScale = Math.min((float) w / mCropWidth, (float) h / mCropHeight) * 0.8f;
        float fw = mCropWidth * frameScale, fh = mCropHeight * frameScale;
        mCropRect.set(mImageRect.centerX() - fw / 2, mImageRect.centerY() - fh / 2,
                mImageRect.centerX() + fw / 2, mImageRect.centerY() + fh / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // Returning true on down is what keeps the move events coming.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX, dy = event.getY() - mLastY;
                // 框不出图片显示区域
                dx = Math.max(mImageRect.left - mCropRect.left, Math.min(dx, mImageRect.right - mCropRect.right));
                // The lower bound is the gap to the image's top edge (zero or negative) and the
                // upper bound the gap to its bottom, so a large move stops with the frame flush
                // against the edge.
                dy = Math.max(mImageRect.top - mCropRect.top, Math.min(dy, mImageRect.bottom - mCropRect.bottom));
                mCropRect.offset(dx, dy);
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable == null) {
            return;
        }
        mDrawable.draw(canvas);
        // 框外变暗
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mShadePaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mShadePaint);
        // Left and right strips span only the frame's height, so the four rectangles cover the
        // outside without overlapping.
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    /**
     * 框内的原图部分，缩放为 cropWidth x cropHeight；还没有图片或尚未布局时返回 null。
     */
    public Bitmap getCropImage() {
        if (mDrawable == null || mImageRect.isEmpty()) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) mDrawable).getBitmap();
        // Source pixels per view pixel; one factor serves both axes because the image keeps its
        // aspect ratio. A 2000-pixel-wide source shown 1000 wide gives 2, so a frame 300 view
        // pixels from the image's left edge starts at x 600.
        float scale = (float) source.getWidth() / mImageRect.width();
        // The clamps keep rounding from reaching outside the bitmap, which createBitmap would
        // reject with an exception.
        int x = Math.max(0, Math.round((mCropRect.left - mImageRect.left) * scale));
        int y = Math.max(0, Math.round((mCropRect.top - mImageRect.top) * scale));
        int w = Math.min(source.getWidth() - x, Math.round(mCropRect.width() * scale));
        int h = Math.min(source.getHeight() - y, Math.round(mCropRect.height() * scale));
        Bitmap part = Bitmap.createBitmap(source, x, y, w, h);
        // The cut part is scaled to exactly cropWidth x cropHeight.
        return Bitmap.createScaledBitmap(part, mCropWidth, mCropHeight, true);
    }
}
