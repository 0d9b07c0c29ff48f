/*
 * Shows the home-visit time settings screen: onCreate inflates the time-setting layout and sets a
 * fixed action bar title, which requires the base activity to provide a support action bar.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;

public class HomeTimeSettingActivity extends BaseActivity {

    TextView time_1;
    TextView time_2;
    TextView time_3;
    TextView time_4;
    TextView time_5;
    RelativeLayout rl_time1;
    RelativeLayout rl_time2;
    RelativeLayout rl_time3;
    RelativeLayout rl_time4;
    RelativeLayout rl_time5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_setting);
        getSupportActionBar().setTitle("可上门时间");
    }
}
