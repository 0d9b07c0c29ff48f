/*
 * Draws a vertical strip of index letters, centred in the view, and turns touches on it into
 * letter choices. removeB narrows the letters to those present in a list. onDraw and
 * dispatchTouchEvent compute the same cell geometry, so a touch maps to the letter drawn under it,
 * which is highlighted, reported and shown in the optional dialog until the finger lifts.
 */
package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引条：触摸字母时回调，并在中间的提示框显示该字母
 */
public class SideBar extends View {

    private static final String[] ALL_LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Replaced whole by removeB, possibly from another thread; readers copy it to a local first so
     * one draw or touch uses one array.
     */
    private volatile String[] letters = ALL_LETTERS;
    /**
     * Index of the highlighted letter in letters, or -1 for none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    /**
     * Keeps only the letters some item of the list is grouped under. Only fills the array, so it
     * may run off the main thread; the caller redraws.
     */
    public void removeB(List<SortModel> list) {
        // Keeps ALL_LETTERS order with each letter once; null sort letters match nothing, and an
        // empty list leaves no letters, so nothing is drawn.
        List<String> present = new ArrayList<>();
        for (String letter : ALL_LETTERS) {
            for (SortModel model : list) {
                if (model.getSortLetters() != null && letter.equals(model.getSortLetters().trim().toUpperCase())) {
                    present.add(letter);
                    break;
                }
            }
        }
        letters = present.toArray(new String[0]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] letters = this.letters;
        if (letters.length == 0) {
            return;
        }
        int width = getWidth();
        // Cells are never taller than with all 27 letters: for a height of 540 and 5 letters,
        // min(108, 20) is 20, and top is (540 - 100) / 2 = 220.
        int singleHeight = Math.min(getHeight() / letters.length, getHeight() / ALL_LETTERS.length);
        int top = (getHeight() - singleHeight * letters.length) / 2;
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(singleHeight * 0.7f);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            float x = width / 2f - paint.measureText(letters[i]) / 2;
            float y = top + singleHeight * i + singleHeight * 0.8f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        String[] letters = this.letters;
        if (letters.length == 0) {
            return true;
        }
        int singleHeight = Math.min(getHeight() / letters.length, getHeight() / ALL_LETTERS.length);
        int top = (getHeight() - singleHeight * letters.length) / 2;
        // Cells are 0 high when the view is under 27 pixels, giving -1. The cast truncates toward
        // zero: with top 220 and cells of 20, y 205 gives -0.75, hence 0.
        int index = singleHeight == 0 ? -1 : (int) ((event.getY() - top) / singleHeight);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letters[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }
}
