/*
 * Lets the user fill in six free-text patient details for an order and hands them back to the
 * calling screen. init restores earlier values from a string stored under "yihu" plus the order
 * id, fills the fields, and only then attaches one shared TextWatcher. Every edit re-runs
 * changeBtnState, which restyles the save button and sets canSaveState. onClick reads that flag:
 * when it is set, all six texts go back as result extras; otherwise the user is prompted for the
 * first empty field. Touch handling lets a field scroll its own text inside a scrolling parent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.IOException;

public class NurseReportBaseInfoActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Set from the "order_id" extra in init and appended to "yihu" to form the storage key.
     */
    String orderId = "";

    //保存
    Button saveBtn;
    /**
     * True only while all six fields are non-empty; written by changeBtnState and read by onClick.
     */
    boolean canSaveState = false;

    AlarmDialog dialog;

    EditText baseinfoZhenduanEt;
    EditText baseinfoZhengzhuangEt;
    EditText baseinfoYongyaoEt;
    EditText baseinfoGuomingEt;
    EditText baseinfoJiwangEt;
    EditText baseinfoShoushuEt;


    /**
     * Holds the restored values used to prefill the fields; init leaves it non-null.
     */
    public ReportResultData.DataBean mClientData;

    boolean hasChange = false;

    /**
     * A single watcher is shared by all six fields, so an edit to any one of them rechecks the
     * whole form.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasChange = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after the text has been updated, so the length checks in changeBtnState see the
            // new contents.
            changeBtnState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseinfo_layout);
        // The toolbar back arrow goes through onBackPressed, so it behaves the same as the system
        // back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // init dereferences the view fields, so they must already be bound by this point.
        init();
    }

    /**
     * Example: with five fields filled and the last one empty, the else branch applies the
     * green_kuang_enable background and white text and sets canSaveState to false. Typing one
     * character into the last field switches the button to the green style and sets the flag to
     * true.
     */
    private void changeBtnState() {
        if (baseinfoZhenduanEt.getText().length() > 0 && baseinfoZhengzhuangEt.getText().length() > 0 && baseinfoYongyaoEt.getText().length() > 0 && baseinfoGuomingEt.getText().length() > 0 && baseinfoJiwangEt.getText().length() > 0 && baseinfoShoushuEt.getText().length() > 0) {
            saveBtn.setBackgroundResource(R.drawable.green_pressandnormal);
            saveBtn.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
            canSaveState = true;
        } else {
            saveBtn.setBackgroundResource(R.drawable.green_kuang_enable);
            saveBtn.setTextColor(getResources().getColor(R.color.white));
            canSaveState = false;
        }
    }


    private void init() {
        orderId = getIntent().getStringExtra("order_id");

        // A non-empty stored entry is decoded into mClientData; an empty or absent entry gives a
        // fresh DataBean.
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId))) {
            try {
                mClientData = deSerialization(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            mClientData = new ReportResultData.DataBean();
        }
        // This covers a decode that threw, which leaves mClientData null, and a decode that
        // returned null, so the getters below never run on a null bean.
        if (mClientData == null) {
            mClientData = new ReportResultData.DataBean();
        }

        baseinfoZhenduanEt.setOnTouchListener(this);
        baseinfoZhengzhuangEt.setOnTouchListener(this);
        baseinfoYongyaoEt.setOnTouchListener(this);
        baseinfoGuomingEt.setOnTouchListener(this);
        baseinfoJiwangEt.setOnTouchListener(this);
        baseinfoShoushuEt.setOnTouchListener(this);

        baseinfoZhenduanEt.setText(mClientData.getDiagnose() == null ? "" : mClientData.getDiagnose());
        baseinfoZhengzhuangEt.setText(mClientData.getCurrent_symptom() == null ? "" : mClientData.getCurrent_symptom());
        baseinfoYongyaoEt.setText(mClientData.getMedication() == null ? "" : mClientData.getMedication());
        baseinfoGuomingEt.setText(mClientData.getAllergy_history() == null ? "" : mClientData.getAllergy_history());
        baseinfoJiwangEt.setText(mClientData.getBefore_symptom() == null ? "" : mClientData.getBefore_symptom());
        baseinfoShoushuEt.setText(mClientData.getOperation_history() == null ? "" : mClientData.getOperation_history());

        // Watchers are attached only after the prefill, so restoring saved text neither sets
        // hasChange nor triggers changeBtnState; the explicit call below styles the button for the
        // restored state instead.
        baseinfoZhenduanEt.addTextChangedListener(textWatcher);
        baseinfoZhengzhuangEt.addTextChangedListener(textWatcher);
        baseinfoYongyaoEt.addTextChangedListener(textWatcher);
        baseinfoGuomingEt.addTextChangedListener(textWatcher);
        baseinfoJiwangEt.addTextChangedListener(textWatcher);
        baseinfoShoushuEt.addTextChangedListener(textWatcher);
        changeBtnState();
    }


    /**
     * Relies on canSaveState as last set by changeBtnState rather than re-reading the fields. When
     * any field is empty, only one prompt is shown.
     */
    public void onClick() {
        if (canSaveState) {
            Intent data = new Intent();
            data.putExtra("diagnose", baseinfoZhenduanEt.getText().toString());
            data.putExtra("current_symptom", baseinfoZhengzhuangEt.getText().toString());
            data.putExtra("medication", baseinfoYongyaoEt.getText().toString());
            data.putExtra("allergy_history", baseinfoGuomingEt.getText().toString());
            data.putExtra("before_symptom", baseinfoJiwangEt.getText().toString());
            data.putExtra("operation_history", baseinfoShoushuEt.getText().toString());
            // The caller receives RESULT_OK with the six extras; this method writes nothing back
            // to the stored entry.
            setResult(RESULT_OK, data);
            showToast("保存成功");
            this.finish();
        } else {
            // The fields are checked top-down, so if the first and third are empty, only the first
            // gets the prompt and the focus.
            if (baseinfoZhenduanEt.getText().length() == 0) {
                showToast("请输入患者的诊断");
                baseinfoZhenduanEt.requestFocus();
            } else if (baseinfoZhengzhuangEt.getText().length() == 0) {
                showToast("请输入患者的目前症状");
                baseinfoZhengzhuangEt.requestFocus();
            } else if (baseinfoYongyaoEt.getText().length() == 0) {
                showToast("请输入患者的用药情况");
                baseinfoYongyaoEt.requestFocus();
            } else if (baseinfoGuomingEt.getText().length() == 0) {
                showToast("请输入患者的过敏史");
                baseinfoGuomingEt.requestFocus();
            } else if (baseinfoJiwangEt.getText().length() == 0) {
                showToast("请输入患者的既往病史");
                baseinfoJiwangEt.requestFocus();
            } else if (baseinfoShoushuEt.getText().length() == 0) {
                showToast("请输入患者的手术史");
                baseinfoShoushuEt.requestFocus();
            }
        }
    }

    /**
     * While a field can scroll its own text, its ancestors are told not to intercept the touch, so
     * a drag scrolls the text rather than the surrounding container; on ACTION_UP interception is
     * allowed again. Returning false leaves the event to the EditText's normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.baseinfo_zhenduan_et && canVerticalScroll(baseinfoZhenduanEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (v.getId() == R.id.baseinfo_zhengzhuang_et && canVerticalScroll(baseinfoZhengzhuangEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (v.getId() == R.id.baseinfo_yongyao_et && canVerticalScroll(baseinfoYongyaoEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (v.getId() == R.id.baseinfo_guoming_et && canVerticalScroll(baseinfoGuomingEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (v.getId() == R.id.baseinfo_jiwang_et && canVerticalScroll(baseinfoJiwangEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (v.getId() == R.id.baseinfo_shoushu_et && canVerticalScroll(baseinfoShoushuEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Treats the field as scrollable when its laid-out text is taller than the area inside the
     * compound paddings. Example: a layout height of 300, a view height of 200 and paddings of 10
     * and 10 give a range of 300 - 180 = 120, so a scrollY of 0 returns true. With a layout height
     * of 150 the range is -30, and a scrollY of 0 fails both tests, returning false.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Zero means the text exactly fills the visible area, leaving nothing to scroll.
        if (scrollRange == 0) {
            return false;
        } else {
            return (scrollY > 0 || scrollY < scrollRange - 1) ? true : false;
        }
    }

    /**
     * Instead of finishing, back brings up MainActivity with FLAG_ACTIVITY_SINGLE_TOP, which
     * reuses it only if it is already at the top of the task; no result is set on this path.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
