/*
 * Shows the user's points and a list of point records, fetched once when the screen opens.
 * onCreate sets up the toolbar back arrow, the points text and a RecyclerView with a
 * CoinsRecordAdapter. It then calls getMyIntegralRecord, which requests the records behind a
 * dialog and fills both views when the code is "0000".
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.CoinsRecordAdapter;
import com.sylevo.cp365.caibodata.MyCoinsrecordData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * What the daily sign-ins brought: the points held and the latest point records (first page of
 * getMyIntegralRecord), opened from the home tab's "已签到" button.
 */
public class SignDetailActivity extends BaseActivity {

    TextView coinsTv;
    private CoinsRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        setTitle("签到明细");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With the home-as-up arrow shown, tapping it closes the screen.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coinsTv = (TextView) findViewById(R.id.sign_detail_coins_tv);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.sign_detail_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinsRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        getMyIntegralRecord();
    }

    private void getMyIntegralRecord() {
        showDialog("查询中...");
        bindObservable(mAppClient.getMyIntegralRecord("1"), new Action1<MyCoinsrecordData>() {
            @Override
            public void call(MyCoinsrecordData data) {
                closeDialog();
                // TextUtils.equals tolerates a null code, which then falls to the toast branch.
                if (TextUtils.equals("0000", data.getCode())) {
                    coinsTv.setText("我的积分：" + data.getData().getVirtualChangeIntegral());
                    // The adapter receives the record list as it arrives; the points text and the
                    // list are filled from the same response.
                    adapter.setData(data.getData().getIntegralList());
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            // Closes the dialog on failure as well, so a failed request does not leave it on
            // screen.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
