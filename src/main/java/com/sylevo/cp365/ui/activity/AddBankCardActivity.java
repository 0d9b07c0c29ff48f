package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * Adding a bank card for withdrawals (from InternetBankDrawActivity): the card holder is the
 * account's real name; the nurse enters the bank, its address and the card number. The server
 * interface of the first commit has no call that stores a card, so the filled form is only
 * checked here.
 */
public class AddBankCardActivity extends BaseActivity {

    EditText bankEt;
    EditText addressEt;
    EditText numberEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        setTitle("添加银行卡");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.add_bank_card_holder_tv)).setText("持卡人：" + getUserName());
        bankEt = (EditText) findViewById(R.id.add_bank_card_bank_et);
        addressEt = (EditText) findViewById(R.id.add_bank_card_address_et);
        numberEt = (EditText) findViewById(R.id.add_bank_card_number_et);
        findViewById(R.id.add_bank_card_commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        if (TextUtils.isEmpty(bankEt.getText().toString().trim())
                || TextUtils.isEmpty(addressEt.getText().toString().trim())
                || TextUtils.isEmpty(numberEt.getText().toString().trim())) {
            showToast("请填写完整的银行卡信息");
        }
    }
}
