// Stand-in for gelitenight's WaveHelper: moves a WaveView's waves endlessly until cancelled.
package com.gelitenight.waveview.library;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class WaveHelper {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Only the wave shift animates here; the library also animates water level and amplitude, and
     * its start shows the wave.
     */
    public WaveHelper(final WaveView waveView) {
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaveShift((Float) animation.getAnimatedValue());
            }
        });
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
