/*
 * A text view that draws its text rotated 45 degrees clockwise about a pivot worked out from a
 * drawable's height and the text's line height. Each draw decodes the drawable, measures a font,
 * computes the pivot, rotates the canvas and then lets TextView draw.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

public class TextView45 extends TextView {

	public TextView45(Context context) {
		super(context);
	}

	public TextView45(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextView45(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor switches the view to a software layer.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.FILL);
		Path path = new Path();
		path.moveTo(0, 0);// 起点位置
		path.lineTo(100, 0);
		path.lineTo(300, 200);
		path.lineTo(300, 300);
		path.lineTo(0, 0);
		// Decoded on every draw; only its height is used.
		Bitmap bitmap1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home_tips_new);

		int imageHeight = bitmap1.getHeight();
		bitmap1.getWidth();

		Paint mTextPaint = new Paint();
		mTextPaint.setTextSize(getTextSize());
		Paint.FontMetrics fm1 = mTextPaint.getFontMetrics();
		// top is negative, so descent - top is the full line height. Example: top -22 and descent
		// 5.6 give ceil(27.6) + 2 = 30.
		float textHeight = (float) Math.ceil(fm1.descent - fm1.top) + 2;

		// For an image height of 40 and a textHeight of 28, x is 1.414 × 40 / 4 - 28, which is
		// about -13.9.
		float x = (float) (Math.sqrt(2) * imageHeight / 4 - textHeight);


		// Example: with width 200, height 60, textHeight 28 and x -13.9, the pivot is (114 - 13.9,
		// 44 - 13.9) = (100.1, 30.1); the rotation is set before super.onDraw so the text is drawn
		// rotated.
		canvas.rotate(45, x+(getMeasuredWidth()+textHeight)/2, x+(getMeasuredHeight()+textHeight)/2);
		super.onDraw(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
