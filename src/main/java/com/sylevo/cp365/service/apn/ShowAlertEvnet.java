package com.sylevo.cp365.service.apn;

import android.content.Intent;

/**
 * A push message for the screen in front, posted on EventBus; the intent holds its extras.
 */
public class ShowAlertEvnet {
    private final Intent intent;

    public ShowAlertEvnet(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
