/*
 * Shows a three-part home-situation form (living arrangement, income, pets) for one order,
 * restores earlier answers and returns the chosen answers to the caller. initData loads a saved
 * DataBean for the order id and copies its three strings into liveStr, incomeStr and petStr. It
 * then lets initView tick the matching radio buttons, and only after that attaches the listeners.
 * Every listener rewrites one of the three strings and calls SetSaveBtnState, which recomputes
 * canSaveState and restyles the save button. onClick reads canSaveState to either return the
 * strings in a RESULT_OK intent or show a toast naming the first missing answer. An "Other" answer
 * is stored as the button text, a '#', then the typed text.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.IOException;

public class NurseReportHomeZkActivity extends BaseActivity {

    /**
     * Set from the "order_id" extra in initData and used only to build the storage key.
     */
    String orderId = "";
    RadioButton nursereportHomeLiveDujuRbtn;
    RadioButton nursereportHomeLiveZinvtongRbtn;
    RadioButton nursereportHomeLiveOtherRbtn;
    EditText nursereportHomeLiveEt;
    RadioGroup nursereportHomeLiveGroup;
    RadioButton nursereportHomeMoneyLowRbtn;
    RadioButton nursereportHomeMoneyNormalRbtn;
    RadioButton nursereportHomeMoneyMiddleRbtn;
    RadioButton nursereportHomeMoneyHighRbtn;
    RadioGroup nursereportHomeMoneyGroup;
    RadioButton nursereportHomePetNoneRbtn;
    RadioButton nursereportHomePetCatRbtn;
    RadioButton nursereportHomePetDogRbtn;
    RadioButton nursereportHomePetOtherRbtn;
    EditText nursereportHomePetEt;
    RadioGroup nursereportHomePetGroup;
    Button saveBtn;
    /**
     * Never null after initData, because each load failure falls back to an empty DataBean.
     */
    public ReportResultData.DataBean mClientData;
    /**
     * These three answer strings are the state that SetSaveBtnState checks and onClick returns.
     * They start empty, and an empty string means not answered.
     */
    String liveStr = "";
    String incomeStr = "";
    String petStr = "";

    /**
     * Written only by SetSaveBtnState and read by onClick, so it reflects the last time the
     * answers were rechecked.
     */
    boolean canSaveState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_reportehome);
        // initData reads the view fields, so it runs after setContentView.
        initData();
    }

    private void initData() {
        // If the extra is absent, orderId becomes null, and string concatenation then builds the
        // key from the text "null".
        orderId = getIntent().getStringExtra("order_id");
        // Reads the stored value under "yihu" plus the order id. An empty or missing value skips
        // deserialization entirely.
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId))) {
            try {
                mClientData = deSerialization(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId));
            } catch (IOException e) {
                // Either exception falls back to a blank DataBean, so an unreadable stored value
                // starts the form empty instead of stopping the activity.
                e.printStackTrace();
                mClientData = new ReportResultData.DataBean();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                mClientData = new ReportResultData.DataBean();
            }
        } else {
            mClientData = new ReportResultData.DataBean();
        }
        // Null answers become empty strings, so the later length, contains and split calls never
        // see null.
        liveStr = mClientData.getLive() == null ? "" : mClientData.getLive();
        incomeStr = mClientData.getIncome() == null ? "" : mClientData.getIncome();
        petStr = mClientData.getPet() == null ? "" : mClientData.getPet();

        // initView runs before any listener is attached, so its setChecked calls do not fire the
        // group callbacks. Otherwise, checking the restored Other button would run setText("") and
        // wipe the text just restored into the field.
        initView();

        nursereportHomeLiveGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The callback's id is the newly checked button. Choosing a fixed option hides and
                // clears the text field. Choosing Other shows an empty field and stores the button
                // text plus '#', which SetSaveBtnState treats as unanswered until text is typed.
                switch (i) {
                    case R.id.nursereport_home_live_duju_rbtn:
                        nursereportHomeLiveEt.setVisibility(View.GONE);
                        nursereportHomeLiveEt.setText("");
                        liveStr = nursereportHomeLiveDujuRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_live_zinvtong_rbtn:
                        nursereportHomeLiveEt.setVisibility(View.GONE);
                        nursereportHomeLiveEt.setText("");
                        liveStr = nursereportHomeLiveZinvtongRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_live_other_rbtn:
                        nursereportHomeLiveEt.setVisibility(View.VISIBLE);
                        nursereportHomeLiveEt.setText("");
                        // For button text X this stores "X#". split('#') drops the trailing empty
                        // part and gives length 1, so saving stays disabled.
                        liveStr = nursereportHomeLiveOtherRbtn.getText().toString() + "#";
                        SetSaveBtnState();
                        break;
                    default:
                        break;
                }
            }
        });

        nursereportHomeMoneyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Income has no free-text option, so any checked button fully answers it.
                switch (i) {
                    case R.id.nursereport_home_money_low_rbtn:
                        incomeStr = nursereportHomeMoneyLowRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_money_normal_rbtn:
                        incomeStr = nursereportHomeMoneyNormalRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_money_middle_rbtn:
                        incomeStr = nursereportHomeMoneyMiddleRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_money_high_rbtn:
                        incomeStr = nursereportHomeMoneyHighRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    default:
                        break;
                }
            }
        });

        nursereportHomePetGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same pattern as the living group: three fixed options hide and clear the field,
                // and Other shows it and stores the label plus '#'.
                switch (i) {
                    case R.id.nursereport_home_pet_none_rbtn:
                        nursereportHomePetEt.setVisibility(View.GONE);
                        nursereportHomePetEt.setText("");
                        petStr = nursereportHomePetNoneRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_pet_cat_rbtn:
                        nursereportHomePetEt.setVisibility(View.GONE);
                        nursereportHomePetEt.setText("");
                        petStr = nursereportHomePetCatRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_pet_dog_rbtn:
                        nursereportHomePetEt.setVisibility(View.GONE);
                        nursereportHomePetEt.setText("");
                        petStr = nursereportHomePetDogRbtn.getText().toString();
                        SetSaveBtnState();
                        break;
                    case R.id.nursereport_home_pet_other_rbtn:
                        nursereportHomePetEt.setVisibility(View.VISIBLE);
                        nursereportHomePetEt.setText("");
                        petStr = nursereportHomePetOtherRbtn.getText().toString() + "#";
                        SetSaveBtnState();
                        break;
                    default:
                        break;
                }
            }
        });

        nursereportHomeLiveEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing updates liveStr only while Other is checked. The setText("") calls in the
                // group callback also reach this watcher; when a fixed option was just chosen,
                // this check leaves liveStr for the callback to set. Example: text "abc" under
                // Other button text X gives "X#abc".
                if (nursereportHomeLiveOtherRbtn.isChecked()) {
                    liveStr = nursereportHomeLiveOtherRbtn.getText().toString() + "#" + s.toString();
                }
                SetSaveBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nursereportHomePetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the living watcher for the pet answer, updating petStr only while Other
                // is checked.
                if (nursereportHomePetOtherRbtn.isChecked()) {
                    petStr = nursereportHomePetOtherRbtn.getText().toString() + "#" + s.toString();
                }
                SetSaveBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // A '#' marks an Other answer: the part after the first '#' goes back into the field and
        // Other is checked. For "X#abc", split gives ["X", "abc"] and the field shows "abc". For
        // "X#", split gives ["X"], so the field is left empty.
        if (liveStr.contains("#")) {
            nursereportHomeLiveEt.setVisibility(View.VISIBLE);
            if (liveStr.split("#").length > 1) {
                nursereportHomeLiveEt.setText(liveStr.split("#")[1]);
            } else {
                nursereportHomeLiveEt.setText("");
            }
            nursereportHomeLiveOtherRbtn.setChecked(true);
        } else {
            // A value without '#' that matches no button text leaves the group unchecked. liveStr
            // still keeps that value, so SetSaveBtnState counts it as answered.
            if (liveStr.equals(nursereportHomeLiveDujuRbtn.getText().toString())) {
                nursereportHomeLiveDujuRbtn.setChecked(true);
                nursereportHomeLiveEt.setVisibility(View.GONE);
            } else if (liveStr.equals(nursereportHomeLiveZinvtongRbtn.getText().toString())) {
                nursereportHomeLiveZinvtongRbtn.setChecked(true);
                nursereportHomeLiveEt.setVisibility(View.GONE);
            }
        }

        // Matches by button label text, so the stored income string must equal one of the labels
        // exactly to show as checked.
        if (incomeStr.equals(nursereportHomeMoneyLowRbtn.getText().toString())) {
            nursereportHomeMoneyLowRbtn.setChecked(true);
        } else if (incomeStr.equals(nursereportHomeMoneyNormalRbtn.getText().toString())) {
            nursereportHomeMoneyNormalRbtn.setChecked(true);
        } else if (incomeStr.equals(nursereportHomeMoneyMiddleRbtn.getText().toString())) {
            nursereportHomeMoneyMiddleRbtn.setChecked(true);
        } else if (incomeStr.equals(nursereportHomeMoneyHighRbtn.getText().toString())) {
            nursereportHomeMoneyHighRbtn.setChecked(true);
        }

        // Same restore rule as the living answer, applied to the pet group and its text field.
        if (petStr.contains("#")) {
            nursereportHomePetEt.setVisibility(View.VISIBLE);
            if (petStr.split("#").length > 1) {
                nursereportHomePetEt.setText(petStr.split("#")[1]);
            } else {
                nursereportHomePetEt.setText("");
            }
            nursereportHomePetOtherRbtn.setChecked(true);
        } else {
            if (petStr.equals(nursereportHomePetNoneRbtn.getText().toString())) {
                nursereportHomePetNoneRbtn.setChecked(true);
                nursereportHomePetEt.setVisibility(View.GONE);
            } else if (petStr.equals(nursereportHomePetCatRbtn.getText().toString())) {
                nursereportHomePetCatRbtn.setChecked(true);
                nursereportHomePetEt.setVisibility(View.GONE);
            } else if (petStr.equals(nursereportHomePetDogRbtn.getText().toString())) {
                nursereportHomePetDogRbtn.setChecked(true);
                nursereportHomePetEt.setVisibility(View.GONE);
            }
        }
        // Sets the save button's look and canSaveState for the restored answers before the user
        // changes anything.
        SetSaveBtnState();
    }

    /**
     * Save is enabled only when all three answers are complete. Living and pet must each be
     * non-empty without '#', or have non-empty text after the first '#'; income only needs to be
     * non-empty. Example: live "X#" with income and pet set: split gives length 1, so the outer
     * test fails and the disabled style is applied.
     */
    private void SetSaveBtnState() {
        if ((liveStr.length() > 0 && !liveStr.contains("#"))
                || (liveStr.contains("#") && liveStr.split("#").length > 1 && !TextUtils.isEmpty(liveStr.split("#")[1]))) {
            if (incomeStr.length() > 0) {
                if ((petStr.length() > 0 && !petStr.contains("#"))
                        || (petStr.contains("#") && petStr.split("#").length > 1 && !TextUtils.isEmpty(petStr.split("#")[1]))) {
                    // Enabled look. The other three branches apply the same disabled look and
                    // clear canSaveState.
                    saveBtn.setBackgroundResource(R.drawable.green_pressandnormal);
                    saveBtn.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                    canSaveState = true;
                } else {
                    saveBtn.setBackgroundResource(R.drawable.green_kuang_enable);
                    saveBtn.setTextColor(getResources().getColor(R.color.white));
                    canSaveState = false;
                }
            } else {
                saveBtn.setBackgroundResource(R.drawable.green_kuang_enable);
                saveBtn.setTextColor(getResources().getColor(R.color.white));
                canSaveState = false;
            }
        } else {
            saveBtn.setBackgroundResource(R.drawable.green_kuang_enable);
            saveBtn.setTextColor(getResources().getColor(R.color.white));
            canSaveState = false;
        }
    }

    /**
     * Bound to the save button. When every answer is complete, it returns the three strings under
     * the extras liveStr, incomeStr and petStr with RESULT_OK and closes. Otherwise it leaves the
     * activity open.
     */
    public void onClick() {
        if (canSaveState) {
            Intent mIntent = new Intent();
            mIntent.putExtra("liveStr", liveStr);
            mIntent.putExtra("incomeStr", incomeStr);
            mIntent.putExtra("petStr", petStr);
            this.setResult(RESULT_OK, mIntent);
            showToast("保存成功");
            finish();
        } else {
            // Checks run in form order, and only the first failing one shows a toast: living
            // unchosen, living Other with no text, income unchosen, pet unchosen, pet Other with
            // no text.
            if (TextUtils.isEmpty(liveStr)) {
                showToast("请选择居住情况");
            } else if (!TextUtils.isEmpty(liveStr) && liveStr.contains("#") && (liveStr.split("#").length < 2 || TextUtils.isEmpty(liveStr.split("#")[1]))) {
                showToast("请填写居住情况");
            } else if (TextUtils.isEmpty(incomeStr)) {
                showToast("请选择收入情况");
            } else if (TextUtils.isEmpty(petStr)) {
                showToast("请选择家中宠物情况");
            } else if (!TextUtils.isEmpty(petStr) && petStr.contains("#") && (petStr.split("#").length < 2 || TextUtils.isEmpty(petStr.split("#")[1]))) {
                showToast("请填写家中宠物情况");
            }
        }
    }
}
