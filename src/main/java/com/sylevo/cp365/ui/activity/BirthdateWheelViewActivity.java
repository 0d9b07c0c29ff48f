package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * One-column wheel picker of the nursing report and escort offer screens; it returns the choice
 * under "firstColum" and its position under "firstIndex", as PracticingTimeWheelViewActivity does.
 */
public class BirthdateWheelViewActivity extends PracticingTimeWheelViewActivity {

    public static Intent getPickViewActivityOne(Context context, int type, String title, ArrayList<String> list) {
        return getOneIntent(context, BirthdateWheelViewActivity.class, type, title, list);
    }
}
