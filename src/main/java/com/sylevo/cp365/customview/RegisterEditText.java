/*
 * An edit text that draws a status icon at its right edge and clears its text when a tap lands on
 * that icon's area. The two-argument constructor reads the register_type attribute and loads three
 * bitmaps and a paint. While focused, onDraw shows a clear icon, or the match icon for the confirm
 * type. When unfocused, it checks the text (Util.doValidPassword for passwords, a byte-length and
 * character rule for user names, the isConfirmRight flag for confirmation) and draws an ok or
 * warning icon. Each draw sets misVisiable and isclear, which the gesture listener reads on
 * touch-down to decide whether to clear the text.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.Util;

import java.io.UnsupportedEncodingException;

/**
 * 可以设置点击编辑框边的x按钮清空当前输入框的文字
 * 并且可以对输入框内容进行相应的限制
 */

public class RegisterEditText extends AppCompatEditText {
    /**
     * Fed every touch in onTouchEvent; its listener does the tap-to-clear hit test.
     */
    GestureDetector mGestureDetector;

    //偏移
    float mXOffset = 10;
    /**
     * Subtracted from the vertically centered Y, so a positive value lifts the icon and zero keeps
     * it centered.
     */
    float mYOffset = 0;
    /**
     * The icon size used for placing every icon comes from this bitmap, so the ok and warning
     * icons are positioned as if they were the same size.
     */
    Bitmap closeBitMap;
    Bitmap warnBitmap;
    Bitmap rightBitmap;
    public static final int TYPE_USERNAME = 1;
    public static final int TYPE_PASSWORD = 2;
    //确认密码
    public static final int TYPE_CONFIRM = 3;
    //两次密码输入是否一致
    boolean isConfirmRight;
    float mImgIcoHeight;
    float mImgIcoWidth;


    /**
     * Set by each icon drawn in onDraw; together with isclear it decides in onDown whether a tap
     * may clear the text.
     */
    boolean misVisiable = false;
    /**
     * Starts true, so before any focus change onDraw takes the focused branch; onFocusChanged
     * keeps it current.
     */
    boolean mOnFocus = true;
    //绘图对象
    Paint mPaint;
    /*
     * 可以有效的限制是账号 账号名称 还是 设置密码的框
     */
    private int type;
    /**
     * Only the validation branches write this: true with the warning icon, false with the ok icon.
     */
    boolean isclear;


    /**
     * Invalidates only when the value changes; for TYPE_CONFIRM this flag alone picks the ok or
     * warning icon.
     */
    public void setIsConfirmRight(boolean isConfirmRight) {
        if (this.isConfirmRight != isConfirmRight) {
            this.isConfirmRight = isConfirmRight;
            invalidate();
        }
    }

    /**
     * The Constructor of the TextView
     *
     * @param context The context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public RegisterEditText(Context context) {
        super(context);
    }

    public RegisterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RegisterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //obtain custom Attrbuteset
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.RegisterEditText, 0, 0);
        try {
            // Without the attribute the field behaves as a user-name box.
            type = a.getInt(R.styleable.RegisterEditText_register_type, TYPE_USERNAME);
        } finally {
            // In finally so the TypedArray is returned even if reading the attribute throws.
            a.recycle();
        }
        // Must run before the first onDraw, which draws with the bitmaps and paint loaded here.
        InitGestureDetector();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The detector sees the event first so onDown can clear the text; super still handles the
        // cursor and selection.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no text, no icon is drawn, and misVisiable and isclear keep the values from the
        // last draw.
        if (TextUtils.isEmpty(getText().toString())) {
            super.onDraw(canvas);
            return;
        }
        if (mOnFocus) {
            if (type == TYPE_CONFIRM) {
                drawConfirmIcon(canvas);
            } else {
                if (getText().length() > 0) {
                    misVisiable = true;
                    //        有焦点时画的图片
                    canvas.drawBitmap(closeBitMap, getImgPositionX(), getImgPositionY(), mPaint);
                } else{
                    misVisiable = false;
                }
            }
        } else {
            if (type == TYPE_PASSWORD) {
                String password = getText().toString();
                // A result of 0 counts as valid and gets the ok icon; any other result gets the
                // warning icon.
                if (!TextUtils.isEmpty(password) && Util.doValidPassword(password) == 0) {

                    misVisiable = false;
                    isclear = false;
                    canvas.drawBitmap(rightBitmap, getImgPositionX(), getImgPositionY(), mPaint);
                } else {
                    misVisiable = true;
                    isclear = true;
                    canvas.drawBitmap(warnBitmap, getImgPositionX(), getImgPositionY(), mPaint);
                }
            } else if (type == TYPE_USERNAME) {
                String userName = getText().toString();
                int length;
                try {
                    // GB2312 gives one byte per ASCII letter or digit and two per Chinese
                    // character, so the 4–16 limit allows, for example, 16 letters or 8 Chinese
                    // characters.
                    length = userName.getBytes("gb2312").length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // If the charset is unavailable, a length of 0 fails the minimum of 4, so the
                    // warning icon is shown.
                    length = 0;
                }
                // Example: "abc" is 3 bytes and gets the warning icon; "12345" is all digits and
                // gets the warning icon; "中文ab" is 2+2+1+1 = 6 bytes of allowed characters and
                // gets the ok icon.
                if (!userName.matches("[0-9]+") && length <= 16 && length >= 4 && userName.matches("[a-zA-Z0-9\u4E00-\u9FFF]+")) {
                    misVisiable = false;
                    isclear = false;
                    canvas.drawBitmap(rightBitmap, getImgPositionX(), getImgPositionY(), mPaint);
                } else {
                    misVisiable = true;
                    isclear = true;
                    canvas.drawBitmap(warnBitmap, getImgPositionX(), getImgPositionY(), mPaint);
                }
            } else if (type == TYPE_CONFIRM) {
                drawConfirmIcon(canvas);
            }
        }
        // The icon is drawn first, so the text is painted over it.
        super.onDraw(canvas);
    }

    private void drawConfirmIcon(Canvas canvas) {
        if (!TextUtils.isEmpty(getText().toString())) {
            if (isConfirmRight) {
                misVisiable = false;
                isclear = false;
                canvas.drawBitmap(rightBitmap, getImgPositionX(), getImgPositionY(), mPaint);
            } else {
                misVisiable = true;
                isclear = true;
                canvas.drawBitmap(warnBitmap, getImgPositionX(), getImgPositionY(), mPaint);
            }
        }
    }


    /**
     * Checks in this order: rejects a string that repeats one digit, any uppercase letter, an
     * all-digit string, any character outside lowercase letters, digits and underscore, and a run
     * of ascending or descending digits. It then requires a length of 6 to 16. Example: "abc_12"
     * passes, and "Abc123" fails on the uppercase letter.
     */
    public boolean doValidPassword(String password) {
        // For "777777" the pattern becomes ([0-9])\1{5}, one digit followed by five copies of it.
        if (password.matches("([0-9])\\1{" + (password.length()-1) + "}")) return false;//number

        if (password.matches(".*[A-Z].*")) return false;

        if (password.matches("[0-9]*")) return false;//number

        if (!password.matches("[a-z0-9_]+")) return false;

        if (isConsecutiveNum(password,-1) || isConsecutiveNum(password,1)) return false;

        if (password.length() < 6 || password.length() > 16) return false;//len

        return true;
    }

    /**
     * Returns true only when the first character is a digit and each later character is a digit
     * exactly diff above the one before it. With diff 1, "123456" is true; with diff -1, "654321"
     * is true. A single digit is true because the loop never runs.
     */
    private boolean isConsecutiveNum(String password,int diff) {
        char firstChar = password.charAt(0);

        if (firstChar >= '0' && firstChar <= '9') {
            int tmp = firstChar - '0';

            for (int i = 1; i < password.length(); i++) {
                char c = password.charAt(i);
                if (c >= '0' && c <= '9') {
                    int n = c - '0';
                    // There is no wrap-around: in "8901", 9 + 1 is 10, not 0, so the method
                    // returns false.
                    if (n == tmp + diff) tmp = n;
                    else
                        return false;
                } else return false;
            }

            return true;
        }

        return false;
    }

    //根据图片宽度和View的宽度确定x的坐标
    private float getImgPositionX() {
        // Example: a width of 300 with a 40-pixel icon and an offset of 10 puts the icon's left
        // edge at 250.
        return getWidth() - mImgIcoWidth - mXOffset;
    }

    //根据图片的高度和View的高度确定Y的坐标
    private float getImgPositionY() {
        // Example: a height of 100 with a 40-pixel icon gives (100 - 40) / 2 = 30.
        return (getHeight() - mImgIcoHeight) / 2 - mYOffset;
    }

    public Paint initPaint(int color, int textSize, Paint.Style style) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setStyle(style);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * The detector is created once, but the bitmaps are decoded on every call, which lets
     * onAttachedToWindow reload them after they were recycled.
     */
    private void InitGestureDetector() {
        if (mGestureDetector == null) {
            LearnGestureListener listener = new LearnGestureListener();
            mGestureDetector = new GestureDetector(getContext(), listener);
        }
        closeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.login_closeicon);
        mImgIcoWidth = closeBitMap.getWidth();
        mImgIcoHeight = closeBitMap.getHeight();
        warnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.register_edittexticon_warn);
        rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.register_edittexticon_ok);
        mPaint = initPaint(0xff0000ff, 0, Paint.Style.STROKE);

    }


    class LearnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            super.onDown(e);
            // The hit box runs from the icon's left and top edges to the view's right and bottom
            // edges, so it is larger than the icon; in the examples above, a tap clears only when
            // x > 250 and y > 30.
            if (misVisiable || isclear) {
                float x = e.getX();
                float y = e.getY();
                //判断触摸位置在矩形里面
                if (x > getImgPositionX() && x < getWidth() && y > getImgPositionY() && y < getHeight()) {
                    setText("");
                }
            }
            // Returning true from onDown keeps the detector tracking the rest of the gesture.
            return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新加载已释放的图片
        if (closeBitMap != null && closeBitMap.isRecycled()) {
            InitGestureDetector();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //释放图片
        recyclerBigmap(closeBitMap);
        recyclerBigmap(rightBitmap);
        recyclerBigmap(warnBitmap);
    }

    /**
     * Paired with onAttachedToWindow: bitmaps recycled on detach are decoded again on the next
     * attach.
     */
    public void recyclerBigmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        this.mOnFocus = focused;
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

}
