/*
 * Shows and edits one order's nurse exam report: five free-text vital signs plus four values
 * (consciousness, spirit, self-care, skin) chosen from lists passed in by the caller. init
 * restores a previously stored report, fills the views, and only then attaches the text watchers.
 * Each selector opens a picker activity, and onActivityResult writes the chosen value back and
 * recomputes whether saving is allowed. Saving sends every field back to the caller as intent
 * extras and finishes the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.IOException;
import java.util.ArrayList;

public class NurseReportExamActivity extends BaseActivity {
    @Bind(R.id.et_temperature)
    EditText etTemperature;
    @Bind(R.id.et_pulse)
    EditText etPulse;
    @Bind(R.id.et_breathe)
    EditText etBreathe;
    @Bind(R.id.et_high_tension)
    EditText etHighTension;
    @Bind(R.id.et_low_tension)
    EditText etLowTension;
    @Bind(R.id.tv_consciousness)
    TextView tvConsciousness;
    @Bind(R.id.tv_spirit)
    TextView tvSpirit;
    @Bind(R.id.tv_selfcare)
    TextView tvSelfcare;
    @Bind(R.id.tv_skin)
    TextView tvSkin;
    @Bind(R.id.bottom_line_divide)
    View bottomLineDivide;
    @Bind(R.id.et_skin)
    EditText etSkin;
    @Bind(R.id.save_btn)
    Button saveBtn;
    @Bind(R.id.ll_skin)
    LinearLayout llSkin;
    /**
     * Read from the "order_id" extra and used to build the preference key under which the report
     * is stored.
     */
    String orderId = "";
    /**
     * Holds the last result of changeBtnState.
     */
    boolean canSaveState = false;
    /**
     * Set to true by either text watcher whenever a bound field changes after init has attached
     * the watchers.
     */
    boolean hasChange = false;
    /**
     * These empty lists are replaced in init by the caller's extras; getStringArrayListExtra
     * returns null when an extra is absent.
     */
    ArrayList<String> consciousnessList = new ArrayList<>();
    ArrayList<String> spiritList = new ArrayList<>();
    ArrayList<String> selfCareList = new ArrayList<>();
    ArrayList<String> skinList = new ArrayList<>();
    /**
     * The restored report, or an empty bean when nothing is stored or it cannot be read back.
     */
    public ReportResultData.DataBean mClientData;
    AlarmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportexam_layout);

        // The toolbar's navigation arrow follows the same path as the hardware back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        init();
    }

    private void init() {
        orderId = getIntent().getStringExtra("order_id");
        // The key is "yihu" followed by the order id, so order "42" reads the stored value under
        // "yihu42".
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId))) {
            try {
                // Both kinds of failure fall back to an empty bean, so the screen opens blank
                // instead of crashing.
                mClientData = deSerialization(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId));
            } catch (IOException e) {
                e.printStackTrace();
                mClientData = new ReportResultData.DataBean();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                mClientData = new ReportResultData.DataBean();
            }
        } else {
            mClientData = new ReportResultData.DataBean();
        }

        consciousnessList = getIntent().getStringArrayListExtra("consciousness");
        spiritList = getIntent().getStringArrayListExtra("spirit");
        selfCareList = getIntent().getStringArrayListExtra("selfcare");
        skinList = getIntent().getStringArrayListExtra("skin");

        // The views are filled before any watcher is attached, so loading the saved values neither
        // sets hasChange nor restyles the button.
        etTemperature.setText(mClientData.getTemperature());
        etPulse.setText(mClientData.getPulse());
        etBreathe.setText(mClientData.getBreathe());
        etHighTension.setText(mClientData.getHigh_tension());
        etLowTension.setText(mClientData.getLow_tension());
        tvConsciousness.setText(mClientData.getConsciousness());
        tvSpirit.setText(mClientData.getSpirit());
        tvSelfcare.setText(mClientData.getSelf_care());
        // A skin value containing "其他" is stored as "其他#detail". For example, "其他#abc" puts "其他"
        // in tvSkin and "abc" in etSkin, shows the detail row and hides the divider.
        if (mClientData.getSkin() != null && mClientData.getSkin().contains("其他")) {
            tvSkin.setText(mClientData.getSkin().split("#")[0]);
            etSkin.setText(mClientData.getSkin().replace("其他#", ""));
            llSkin.setVisibility(View.VISIBLE);
            bottomLineDivide.setVisibility(View.GONE);
        } else {
            tvSkin.setText(mClientData.getSkin());
            llSkin.setVisibility(View.GONE);
            bottomLineDivide.setVisibility(View.VISIBLE);
        }

        // The vital-sign fields are not needed for saving, so their watcher only records the
        // change and does not recompute the button state.
        etTemperature.addTextChangedListener(textWatcher2);
        etPulse.addTextChangedListener(textWatcher2);
        etBreathe.addTextChangedListener(textWatcher2);
        etHighTension.addTextChangedListener(textWatcher2);
        etLowTension.addTextChangedListener(textWatcher2);
        // The required selectors and the skin detail use the watcher that recomputes the button
        // state on every edit.
        tvConsciousness.addTextChangedListener(textWatcher);
        tvSpirit.addTextChangedListener(textWatcher);
        tvSelfcare.addTextChangedListener(textWatcher);
        tvSkin.addTextChangedListener(textWatcher);
        etSkin.addTextChangedListener(textWatcher);
        // Sets the first button style from the restored values.
        changeBtnState();
    }

    /**
     * Used for the fields that decide whether saving is allowed, so every edit both marks a change
     * and restyles the save button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasChange = true;
            changeBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasChange = true;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 改变按钮状态  true可以保存
    private boolean changeBtnState() {
        // Consciousness, self-care and spirit must all be non-empty. Skin must be either a
        // non-empty choice other than "其他", or "其他" with a non-empty detail. For example, "其他"
        // with an empty detail fails and gives the outlined style with white text.
        if (tvConsciousness.getText().length() > 0 && tvSelfcare.getText().length() > 0 && tvSpirit.getText().length() > 0 &&
                ((tvSkin.getText().length() > 0 && !tvSkin.getText().toString().equals("其他")) || (tvSkin.getText().toString().equals("其他") && etSkin.getText().length() > 0))) {
            saveBtn.setBackgroundResource(R.drawable.green_pressandnormal);
            saveBtn.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
            canSaveState = true;
        } else {
            saveBtn.setBackgroundResource(R.drawable.green_kuang_enable);
            saveBtn.setTextColor(getResources().getColor(R.color.white));
            canSaveState = false;
        }
        return canSaveState;
    }

    /**
     * Each picker uses its own request code, 2001 to 2004, so onActivityResult knows which field
     * to fill.
     */
    @OnClick({R.id.tv_consciousness, R.id.tv_spirit, R.id.tv_selfcare, R.id.tv_skin, R.id.save_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_consciousness:
                startActivityForResult(BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "", consciousnessList), 2001);
                break;
            case R.id.tv_spirit:
                startActivityForResult(BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "", spiritList), 2002);
                break;
            case R.id.tv_selfcare:
                startActivityForResult(BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "", selfCareList), 2003);
                break;
            case R.id.tv_skin:
                startActivityForResult(BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "", skinList), 2004);
                break;
            case R.id.save_btn:
                // Recomputes the state from the current views instead of trusting canSaveState.
                if (changeBtnState()) {
                    showToast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("temperature", etTemperature.getText().toString());
                    intent.putExtra("pulse", etPulse.getText().toString());
                    intent.putExtra("breathe", etBreathe.getText().toString());
                    intent.putExtra("high_tension", etHighTension.getText().toString());
                    intent.putExtra("low_tension", etLowTension.getText().toString());
                    intent.putExtra("consciousness", tvConsciousness.getText().toString());
                    intent.putExtra("spirit", tvSpirit.getText().toString());
                    intent.putExtra("self_care", tvSelfcare.getText().toString());
                    // "其他" is joined with its detail as "其他#detail", the same format init splits
                    // on load; any other choice is sent unchanged.
                    intent.putExtra("skin", tvSkin.getText().toString() + (tvSkin.getText().toString().equals("其他") ? "#" + etSkin.getText().toString() : ""));
                    // The caller reads the values back under these extra keys, which differ from
                    // the keys the option lists came in under.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The checks run in the same order as the save rule, so only the first missing
                    // item is reported.
                    if (tvConsciousness.getText().length() == 0) {
                        showToast("请选择患者的神志");
                    } else if (tvSpirit.getText().length() == 0) {
                        showToast("请选择患者的精神状态");
                    } else if (tvSelfcare.getText().length() == 0) {
                        showToast("请选择患者的自理能力");
                    } else if (tvSkin.getText().length() == 0) {
                        showToast("请选择患者的皮肤状况");
                    } else if (tvSkin.getText().toString().equals("其他") && etSkin.getText().length() == 0) {
                        showToast("请填写患者的皮肤状况");
                        // Moves focus to the empty detail field so the user can type it directly.
                        etSkin.requestFocus();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            String value;
            // The picker returns the chosen entry under "firstColum".
            value = data.getStringExtra("firstColum");
            switch (requestCode) {
                case 2001:
                    tvConsciousness.setText(value);
                    break;
                case 2002:
                    tvSpirit.setText(value);
                    break;
                case 2003:
                    tvSelfcare.setText(value);
                    break;
                case 2004:
                    // setText here already fires the watcher before the detail row is updated.
                    // Clearing etSkin in both branches drops any earlier detail whenever a new
                    // skin choice is made.
                    tvSkin.setText(value);
                    if (value.equals("其他")) {
                        llSkin.setVisibility(View.VISIBLE);
                        bottomLineDivide.setVisibility(View.GONE);
                        etSkin.setText("");
                    } else {
                        llSkin.setVisibility(View.GONE);
                        bottomLineDivide.setVisibility(View.VISIBLE);
                        etSkin.setText("");
                    }
                    break;
            }
            // A final recompute runs after every view, including the cleared detail, holds its new
            // value.
            changeBtnState();
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so values reach the caller only through the save button.
        // FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity if it is already on top of the task.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
