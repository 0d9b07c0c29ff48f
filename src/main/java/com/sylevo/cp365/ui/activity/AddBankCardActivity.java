package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * Adding a bank card for withdrawals (from InternetBankDrawActivity, which reloads its card list
 * when it shows again): the card holder is the account's real name; the nurse picks the bank and
 * enters the city of the branch and the card number. The card is bound through verifyUserInfo's
 * bank slots (withdrawBank, bankCardNo), the city in its city slot.
 */
public class AddBankCardActivity extends BaseActivity {

    Spinner bankSp;
    EditText cityEt;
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
        bankSp = (Spinner) findViewById(R.id.add_bank_card_bank_sp);
        cityEt = (EditText) findViewById(R.id.add_bank_card_city_et);
        numberEt = (EditText) findViewById(R.id.add_bank_card_number_et);
        findViewById(R.id.add_bank_card_commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String city = cityEt.getText().toString().trim();
        String number = numberEt.getText().toString().trim();
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(number)) {
            showToast("请填写完整的银行卡信息");
            return;
        }
        String bankId = InternetBankDrawActivity.getBankId(bankSp.getSelectedItem().toString());
        bindObservable(mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId, "", "", "", "", "", "", "",
                "", city, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                bankId, "", number, "", "", "", ""), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                showToast(verifyUserInfo.getMessage());
                if ("0000".equals(verifyUserInfo.getCode())) {
                    finish();
                }
            }
        }, new ErrorAction(this));
    }
}
