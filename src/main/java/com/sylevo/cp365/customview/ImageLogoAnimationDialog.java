/*
 * AlertDialog that plays a frame-by-frame logo animation from onCreate until dismiss.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.sylevo.cp365.R;

public class ImageLogoAnimationDialog extends AlertDialog {
    ImageView animationIv;
    private AnimationDrawable animationDrawable;

    public ImageLogoAnimationDialog(Context context) {
        super(context);
    }

    public ImageLogoAnimationDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom view is set before super.onCreate because AlertDialog installs its content
        // during that call.
        View view = getLayoutInflater().inflate(R.layout.imagelogo_animation_layout, null);
        animationIv = (ImageView) view.findViewById(R.id.animation_iv);
        setView(view);
        super.onCreate(savedInstanceState);
        animationIv.setImageResource(R.drawable.image_logo_animation);
        // The drawable resource must be an animation-list, or this cast throws ClassCastException.
        animationDrawable = (AnimationDrawable) animationIv.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void dismiss() {
        // Skipped when dismiss runs before onCreate, while both fields are still null; the
        // drawable is read again from the ImageView before it is stopped.
        if (null != animationDrawable && null != animationIv) {
            animationDrawable = (AnimationDrawable) animationIv.getDrawable();
            animationDrawable.stop();
        }
        super.dismiss();
    }
}
