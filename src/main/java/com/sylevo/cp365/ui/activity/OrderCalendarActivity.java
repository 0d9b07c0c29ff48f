package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import com.sylevo.cp365.R;

import java.util.Locale;

/**
 * Order calendar of the orders tab: a tapped day opens CalendarOrderListActivity with the day as
 * "yyyy-MM-dd" under "titlestr".
 */
public class OrderCalendarActivity extends BaseActivity implements CalendarView.OnDateChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_calendar);
        getSupportActionBar().setTitle("订单日历");
        ((CalendarView) findViewById(R.id.order_calendar_view)).setOnDateChangeListener(this);
    }

    /**
     * month counts from 0, as CalendarView gives it.
     */
    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Intent intent = new Intent(this, CalendarOrderListActivity.class);
        intent.putExtra("titlestr", String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
        startActivity(intent);
    }
}
