/*
 * Shows the frozen amount and its reason from the Intent, with an up arrow that finishes the
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;

/**
 * The frozen part of the balance (extra "FreezeFee") and why it is frozen ("freezeFeeRemark"),
 * as CCMyAccountActivity last read them.
 */
public class CCFreezeMoneyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freeze_money);
        setTitle("冻结金额");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's navigation arrow only finishes, returning to the caller.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing FreezeFee shows "0.00" without formatting; a present value goes through
        // StringUtil.formatToSepara.
        String freezeFee = getIntent().getStringExtra("FreezeFee");
        ((TextView) findViewById(R.id.freeze_money_tv)).setText(freezeFee == null ? "0.00" : StringUtil.formatToSepara(freezeFee));
        // A missing remark leaves the text empty.
        String remark = getIntent().getStringExtra("freezeFeeRemark");
        ((TextView) findViewById(R.id.freeze_money_remark_tv)).setText(remark == null ? "" : remark);
    }
}
