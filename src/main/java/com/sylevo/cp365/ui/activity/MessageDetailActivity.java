/*
 * Fills the screen once in onCreate and never refreshes it. A missing extra is read as null, which
 * a TextView shows as empty text.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * One notice: its time and text (extras "time" and "content"). The message list marks it read.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        setTitle("消息详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow closes this screen directly rather than navigating to a parent screen.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.message_detail_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.message_detail_content)).setText(getIntent().getStringExtra("content"));
    }
}
