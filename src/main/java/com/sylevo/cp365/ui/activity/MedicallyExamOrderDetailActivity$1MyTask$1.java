package com.sylevo.cp365.ui.activity;

import android.view.View;

// Plays the voice recording at the given path when clicked.
class MedicallyExamOrderDetailActivity$1MyTask$1 implements View.OnClickListener {

    final MyTask task;

    /**
     * The path is fixed at construction, so each listener replays exactly one recording.
     */
    final String path;

    MedicallyExamOrderDetailActivity$1MyTask$1(MyTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        this.task.this$0.play(path);
    }
}
