/*
 * Hosts a two-tab screen with a person's health record and their assessment report. onCreate reads
 * intent extras into fields, and the fragment factories use them. The radio group listener creates
 * each fragment lazily on its first selection. addFragmentToStack then hides whatever was shown
 * last and adds or shows the chosen fragment in the content frame. Saving and the back press both
 * go to the health record fragment's saveData prompt, so the activity finishes on its own only
 * when that fragment does not exist.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.fragment.EvaluationFragment;
import com.sylevo.cp365.ui.fragment.HealthRecordFragment;
import com.sylevo.cp365.ui.fragment.ScrollPicFragment;
import com.sylevo.cp365.util.LogUtils;

public class HealthAssessmentArchiveActivity extends BaseActivity {

    private static final String TAG = "DossierUserInfoActivity";

    @Bind(R.id.radiogroup_dossieruserinfo)
    RadioGroup mGroup;
    @Bind(R.id.radio_health_detail_info)
    RadioButton healthArchiveRadio;
    @Bind(R.id.radio_evaluation)
    RadioButton evaluationRadio;
    @Bind(R.id.dossier_content_fr)
    FrameLayout mContentFr;
    @Bind(R.id.bottom_btn_ll)
    LinearLayout bottomBtnLl;

    private String zType = "";
    private String title = "";
    private String orderid = "";
    private String name = "";
    private String sex = "";
    private String age = "";
    /**
     * Report URL extra; when it is non-empty, the assessment tab shows the scroll-picture fragment
     * instead of the evaluation fragment.
     */
    private String YHPGB_URL = "";

    private String archivesId = "";
    private String relationShip = "";
    private String patientId = "";
    HealthRecordFragment mHealthRecordFragment;
    EvaluationFragment mEvaluationFragment;
    ScrollPicFragment mScrollPicFragment;
    AlarmDialog backSaveDataDialog;
    AlarmDialog saveDataDialog;

    /**
     * The fragment currently shown in the content frame. It is null until the first
     * addFragmentToStack call, and that call therefore hides fragments by scanning the manager.
     */
    Fragment lastshowFragment;

    /**
     * Replaced through setmDatas; it starts as an empty DataBean rather than null.
     */
    DossierUserInfoData.DataBean mDatas = new DossierUserInfoData.DataBean();

    /**
     * Bound to the save button. It does nothing until the health record fragment exists, and
     * initView creates that fragment when the record tab is checked.
     */
    @OnClick(R.id.save_btn)
    public void saveData() {
        if (mHealthRecordFragment != null) {
            mHealthRecordFragment.saveData("确定保存档案？", "确定保存", "继续修改");
        }
    }


    public void setmDatas(DossierUserInfoData.DataBean mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment_archive);
        // initDatas must run before initView, because checking the first tab in initView runs the
        // listener, and that listener passes these extras to the fragment factories.
        initDatas();
        initView();

        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void initDatas() {
        final Intent intent = getIntent();
        // getStringExtra returns null for a missing key and replaces the empty-string defaults.
        // TextUtils.isEmpty below treats a null URL and an empty URL alike.
        zType = intent.getStringExtra("zType");
        title = intent.getStringExtra("title");
        orderid = intent.getStringExtra("orderid");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        age = intent.getStringExtra("age");
        YHPGB_URL = intent.getStringExtra("yhpgb_url");

        relationShip = intent.getStringExtra("relationShip");
        archivesId = intent.getStringExtra("archivesId");
        patientId = intent.getStringExtra("patientId");
    }

    @Override
    public void onBackPressed() {
        // While the record fragment exists, the back press becomes its save prompt and super is
        // not called. Otherwise the activity finishes directly.
        if (mHealthRecordFragment != null) {
            mHealthRecordFragment.saveData("是否保存数据？", "是", "否");

        } else {
            finish();
        }


    }

    private void initView() {
        // Fragments are looked up by their class-name tag, the same tag addFragmentToStack uses
        // when adding. After recreation the restored instances are therefore reused instead of
        // being created again.
        mHealthRecordFragment = (HealthRecordFragment) getSupportFragmentManager().findFragmentByTag(HealthRecordFragment.class.getName());
        mEvaluationFragment = (EvaluationFragment) getSupportFragmentManager().findFragmentByTag(EvaluationFragment.class.getName());
        mScrollPicFragment = (ScrollPicFragment) getSupportFragmentManager().findFragmentByTag(ScrollPicFragment.class.getName());

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hideKeyboard();
                switch (checkedId) {
                    case R.id.radio_health_detail_info:
                        //健康档案
                        if (mHealthRecordFragment == null) {
                            mHealthRecordFragment = HealthRecordFragment.newInstance(archivesId, relationShip, name, age, sex, patientId, orderid);
                        }
                        // The bottom save bar is visible only on the record tab; the assessment
                        // branch hides it again.
                        bottomBtnLl.setVisibility(View.VISIBLE);
                        addFragmentToStack(mHealthRecordFragment);

                        break;

                    case R.id.radio_evaluation:

                        bottomBtnLl.setVisibility(View.GONE);
                        //评估报告
                        if (TextUtils.isEmpty(YHPGB_URL)) {
                            if (mEvaluationFragment == null) {
                                mEvaluationFragment = EvaluationFragment.newInstance(zType, title,
                                        orderid, name, sex, age);
                            }
                            addFragmentToStack(mEvaluationFragment);
                        } else {
                            if (mScrollPicFragment == null) {
                                mScrollPicFragment = ScrollPicFragment.newInstance(title, YHPGB_URL);
                            }
                            addFragmentToStack(mScrollPicFragment);
                        }
                        break;
                }
            }
        });

        // Checking the record tab runs the listener above when the button is not already checked,
        // so the record fragment is created and shown during onCreate.
        healthArchiveRadio.setChecked(true);
    }

    /**
     * Returns without a transaction when the requested fragment is already the one shown, so
     * selecting the same tab twice commits nothing.
     */
    private void addFragmentToStack(Fragment childFragment) {
        if (lastshowFragment != null) {
            if (lastshowFragment == childFragment) {
                return;
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (lastshowFragment != null) {
            ft.hide(lastshowFragment);
        } else {
            // With no last-shown fragment, such as on the first call after recreation, every
            // fragment in the content frame except the target is hidden so that restored fragments
            // do not overlap.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != childFragment && fragment.getId() == R.id.dossier_content_fr) {
                    ft.hide(fragment);
                }
            }
        }
        // The class-name tag given on add is what initView's findFragmentByTag relies on. A
        // fragment that is already added is only shown.
        if (!childFragment.isAdded()) {
            LogUtils.LOGD(TAG, "add fragment " + childFragment);
            ft.add(R.id.dossier_content_fr, childFragment, childFragment.getClass().getName());
        } else {
            LogUtils.LOGD(TAG, "show fragment " + childFragment);
            ft.show(childFragment);
        }

        // Recorded before commit, which is asynchronous, so the next call compares against the
        // fragment being shown now.
        lastshowFragment = childFragment;
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
