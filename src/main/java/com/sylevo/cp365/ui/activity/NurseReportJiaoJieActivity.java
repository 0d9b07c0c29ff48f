/*
 * Edits the service record and transfer content of a nurse report and returns them to the caller.
 * init restores earlier text from a serialized bean stored under "yihu" plus the order id, fills
 * both fields, then attaches one shared TextWatcher. Every text change reruns changeBtnState,
 * which restyles the save button and sets canSaveState. onClick reads canSaveState and either
 * returns both texts with RESULT_OK or points the user to the first empty field. Touches on either
 * field keep the parent from intercepting while that field can still scroll.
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

/**
 * 护士报告——交接部分
 */

public class NurseReportJiaoJieActivity extends BaseActivity implements View.OnTouchListener {


    /**
     * 服务记录
     */
    EditText baseinfoZhenduanEt;
    /**
     * 交接内容
     */
    EditText baseinfoZhengzhuangEt;
    /**
     * 保存按钮
     */
    Button saveBtn;
    public ReportResultData.DataBean mClientData;
    String orderId = "";
    AlarmDialog dialog;
    /**
     * Set only by changeBtnState; it is true exactly when both fields were non-empty at the last
     * check.
     */
    boolean canSaveState = false;//能否保存状态
    boolean hasChange = false;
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
            // Runs after every edit of either field, so the button style and canSaveState follow
            // the current text.
            changeBtnState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaojie_layout);
        init();
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //改变保存按钮的状态
    private void changeBtnState() {
        // Both fields need at least one character; for example, a record of "ok" with empty
        // transfer content gives the disabled style and canSaveState false.
        if (baseinfoZhenduanEt.getText().length() > 0 &&
                baseinfoZhengzhuangEt.getText().length() > 0) {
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

        // A missing extra makes orderId null, and the concatenation below then builds the key
        // "yihunull".
        orderId = getIntent().getStringExtra("order_id");
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId))) {
            try {
                // If deserialization throws, the exception is only printed and mClientData stays
                // null, which the check below replaces with an empty bean.
                mClientData = deSerialization(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            mClientData = new ReportResultData.DataBean();
        }
        if (mClientData == null) {
            mClientData = new ReportResultData.DataBean();
        }
        baseinfoZhenduanEt.setOnTouchListener(this);
        baseinfoZhengzhuangEt.setOnTouchListener(this);

        // Text is set before the watcher is added, so the restored values neither mark hasChange
        // nor trigger a check; changeBtnState is called once at the end instead.
        baseinfoZhenduanEt.setText(mClientData.getService_record() == null? "":mClientData.getService_record());
        baseinfoZhengzhuangEt.setText(mClientData.getTransfer_content() != null ? mClientData.getTransfer_content() : "");

        baseinfoZhenduanEt.addTextChangedListener(textWatcher);
        baseinfoZhengzhuangEt.addTextChangedListener(textWatcher);

        changeBtnState();
    }


    /**
     * Runs from the save button. On success, both texts go back to the caller with RESULT_OK.
     * Otherwise the first empty field, service record before transfer content, gets a
     * toast and focus.
     */
    public void onClick() {
        if (canSaveState) {
            Intent intent = new Intent();
            intent.putExtra("service_record", baseinfoZhenduanEt.getText().toString());
            intent.putExtra("transfer_content", baseinfoZhengzhuangEt.getText().toString());
            setResult(RESULT_OK, intent);
            showToast("保存成功");
            finish();
        } else {
            if (baseinfoZhenduanEt.getText().length() == 0) {
                showToast("请输入服务记录");
                baseinfoZhenduanEt.requestFocus();
                return;
            }
            if (baseinfoZhengzhuangEt.getText().length() == 0) {
                showToast("请输入交接内容");
                baseinfoZhengzhuangEt.requestFocus();
                return;
            }


        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //只有触摸EditText就请求parent不要拦截
        if (v.getId() == R.id.baseinfo_zhenduan_et) {
            // While the field can still scroll, the parent is told not to intercept, so drags
            // scroll the text; on ACTION_UP the request is lifted again.
            if (canVerticalScroll(baseinfoZhenduanEt)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (v.getId() == R.id.baseinfo_zhengzhuang_et) {
            if (canVerticalScroll(baseinfoZhengzhuangEt)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the EditText itself, so cursor placement and
        // scrolling still work.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Equal heights mean nothing to scroll. If the content is shorter than the view, the
        // difference is negative and the test below also gives false at scrollY 0.
        if (scrollDifference == 0) {
            return false;
        }

        // True when scrolled down at all or not yet at the end. For example, content 600 and a
        // view of 400 with paddings 20 and 20 give extent 360 and difference 240, so scrollY 0 is
        // true because 0 < 239.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void onBackPressed() {
            // Back and the toolbar arrow open MainActivity with FLAG_ACTIVITY_SINGLE_TOP instead
            // of calling super, so no result is set on this path.
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
