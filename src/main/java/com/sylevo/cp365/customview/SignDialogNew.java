/*
 * A dialog showing a sign-in result over a transparent, centered window. init inflates the layout,
 * configures the window, looks up the title image, content text, coin count and coin type views,
 * and attaches a rotation animation to the background image. The getters hand those views to the
 * caller, which fills them in before showing the dialog. Tapping outside closes it.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;

public class SignDialogNew extends Dialog {
    private Context context;
    private Window window = null;

    private ImageView imgTopTitle;
    private TextView tvSignContent;
    private TextView tvGetCoinNum;
    private ImageView imgGetCoinType;

    public SignDialogNew(Context context) {
        super(context, R.style.DialogBackgroundNull);
        this.context = context;
        init();
    }

    public ImageView getImgTopTitle() {
        return imgTopTitle;
    }

    public TextView getTvSignContent() {
        return tvSignContent;
    }

    public TextView getTvGetCoinNum() {
        return tvGetCoinNum;
    }

    public ImageView getImgGetCoinType() {
        return imgGetCoinType;
    }

    private void init() {
        setContentView(R.layout.dialog_new_sign);
        // Runs after setContentView so the window it configures already holds the content.
        windowDeploy();
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        imgTopTitle = (ImageView) findViewById(R.id.img_top_title);
        tvSignContent = (TextView) findViewById(R.id.tv_sign_content);
        tvGetCoinNum = (TextView) findViewById(R.id.tv_get_coin_num);
        imgGetCoinType = (ImageView) findViewById(R.id.img_get_coin_type);

        ImageView imgBg = (ImageView) findViewById(R.id.img_bg);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        // A linear interpolator makes the rotation run at constant speed instead of the default
        // easing.
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        imgBg.setAnimation(anim);
    }

    private void windowDeploy() {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismiss();
    }
}
