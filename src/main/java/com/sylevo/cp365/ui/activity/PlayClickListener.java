/*
 * Forwards a click on whatever view it is attached to into task.activity.play, passing the sound
 * string fixed at construction.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final MyTask task;
    final String sound;

    PlayClickListener(MyTask task, String sound) {
        this.task = task;
        this.sound = sound;
    }

    @Override
    public void onClick(View v) {
        task.activity.play(sound);
    }
}
