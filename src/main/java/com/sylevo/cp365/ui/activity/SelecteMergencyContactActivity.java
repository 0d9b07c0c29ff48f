/*
 * Lets the user edit an emergency contact's name and phone, prefilled from the "name" and "phone"
 * extras that getSelectEmergencyIntent builds. TextWatchers copy each field's text into name and
 * phone as it changes. saveData checks the two values and returns them under the same keys with
 * RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.util.StringUtil;

public class SelecteMergencyContactActivity extends BaseActivity {

    private static final String KEY_NAME = "name";
    private static final String KEY_PHONE = "phone";

    MyAutoCompleteTextView et_name;
    MyAutoCompleteTextView et_phone;
    private String name = "";
    private String phone = "";

    /**
     * The checks run in order: empty name, empty phone, then StringUtil.verifyPhone. The first
     * failure shows its toast and keeps the screen open. For example, name "A" with phone "" stops
     * at the phone prompt. A name of only spaces is not empty and passes.
     */
    public void saveData() {
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (!TextUtils.isEmpty(phone) && !StringUtil.verifyPhone(phone)) {
            showToast("请输入正确手机号");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_PHONE, phone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mergency_contract);

        initEditText();

        // An absent extra gives null here, which TextUtils.isEmpty in saveData treats as empty.
        name = getIntent().getStringExtra(KEY_NAME);
        phone = getIntent().getStringExtra(KEY_PHONE);

        et_name.setText(name);
        et_phone.setText(phone);
    }

    /**
     * Callers should start this intent for a result and read the reply with the same "name" and
     * "phone" keys.
     */
    public static Intent getSelectEmergencyIntent(Context context, String name, String phone) {
        Intent intentSelect = new Intent(context, SelecteMergencyContactActivity.class);
        intentSelect.putExtra(KEY_NAME, name);
        intentSelect.putExtra(KEY_PHONE, phone);
        return intentSelect;
    }


    /**
     * Each change copies the field's whole current text into the matching field, so name and phone
     * always match the inputs. The before and after callbacks are left empty.
     */
    private void initEditText() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
