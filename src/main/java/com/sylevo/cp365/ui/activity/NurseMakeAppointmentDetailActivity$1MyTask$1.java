/*
 * Click listener that plays the captured string through the activity reached from its MyTask.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class NurseMakeAppointmentDetailActivity$1MyTask$1 implements View.OnClickListener {
    final NurseMakeAppointmentDetailActivity.MyTask task;
    final String s;

    NurseMakeAppointmentDetailActivity$1MyTask$1(NurseMakeAppointmentDetailActivity.MyTask task, String s) {
        this.task = task;
        this.s = s;
    }

    @Override
    public void onClick(View view) {
        // s is fixed when the listener is built, so every click replays that same value.
        task.activity.play(s);
    }
}
