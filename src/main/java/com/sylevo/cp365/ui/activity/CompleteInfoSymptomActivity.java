/*
 * Lets the user pick symptoms for a department and hands the chosen ids and names back to the
 * caller. onCreate reads a comma-separated id list and a department id from the extras, fetches
 * that department's symptoms, and flags the entries whose id was already chosen. It then splits
 * the entries into type-1 entries and all others, and shows each group in its own TagFlowLayout
 * with the flagged entries preselected. The two click listeners share commCount, otherCount and
 * each entry's isCheck flag to keep the combined selection at 20 or fewer, and they reset each
 * layout's max select count after every tap. The confirm menu item collects every flagged entry
 * into the result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SymptomData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class CompleteInfoSymptomActivity extends BaseActivity {

    TagFlowLayout commonFlowlayout, otherFlowlayout;
    /**
     * Type-1 entries of symptom in server order; click positions in the common layout index into
     * this list.
     */
    ArrayList<SymptomData.DataEntity> commonSymptom = new ArrayList<>();
    /**
     * All entries whose disease type is not 1; click positions in the other layout index into this
     * list.
     */
    ArrayList<SymptomData.DataEntity> otherSymptom = new ArrayList<>();
    /**
     * The full server list. It holds the same entry objects as the two sublists, so its isCheck
     * flags are the ones read on confirm.
     */
    ArrayList<SymptomData.DataEntity> symptom = new ArrayList<>();
    /**
     * Ids passed in by the caller as strings, matched against each entry's id in
     * restoreSelectedData.
     */
    ArrayList<String> selectedtreatment = new ArrayList<>();
    String departmentId = "", treatmentName = "", treatmentId = "";
    private TagAdapter<SymptomData.DataEntity> mAdapter;
    /**
     * Number of checked entries in each layout. The click listeners keep their sum at 20 or fewer,
     * and the sum sets both layouts' max select counts.
     */
    int commCount = 0, otherCount = 0;
    private TagAdapter<SymptomData.DataEntity> otherAdapter;


    private static final String KEY_TREATMENT = "TREATMENT";


    /**
     * Builds the launch intent. The two keys must match the ones read in onCreate, and treatment
     * is a comma-separated list of ids such as "3,7".
     */
    public static Intent getCompleteinfoIntent(Context context, String treatment, String departmentId) {
        Intent intent = new Intent(context, CompleteInfoSymptomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TREATMENT, treatment);
        bundle.putString("departmentId", departmentId);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom);
        setTitle("治疗症状");
        // Provisional cap for each layout before the data arrives; it is replaced by the
        // cross-limited caps once the counts are known.
        commonFlowlayout.setMaxSelectCount(20);
        otherFlowlayout.setMaxSelectCount(20);

        // Reads the values packed by getCompleteinfoIntent.
        Bundle bundle = getIntent().getExtras();
        String treatment = bundle.getString(KEY_TREATMENT);
        departmentId = bundle.getString("departmentId");
        // treatment is split only when StringUtil.checkNull does not flag it. Tokens are kept as
        // they are, so "3, 7" yields " 7", which never equals an id string.
        if (!StringUtil.checkNull(treatment)) {
            selectedtreatment.addAll(Arrays.asList(treatment.split(",")));
        }


        // The dialog is closed in both the success callback and the error callback.
        showDialog("正在联网，请稍后...");

        //获取疾病列表
        bindObservable(mAppClient.getSymptomData(departmentId), new Action1<SymptomData>() {
                    @Override
                    public void call(SymptomData symptomData) {
                        closeDialog();
                        // Any code other than "0000" skips the rebuild and shows the server's
                        // message instead.
                        if (symptomData.getCode().equals("0000")) {
                            // Clearing all three lists first keeps a repeated response from
                            // appending duplicate entries.
                            commonSymptom.clear();
                            symptom.clear();
                            otherSymptom.clear();
                            symptom.addAll(symptomData.getData());
                            // Flags must be restored before the split below, because the split
                            // reads isCheck to build the preselected positions.
                            restoreSelectedData(symptom);

                            List<Integer> commonPosList = new ArrayList<>();
                            List<Integer> otherPosList = new ArrayList<>();
                            // j and k count positions within each sublist, not within symptom. For
                            // types [1, 2, 1] with the last entry checked, that entry is recorded
                            // at common index 1 (j), although its index in symptom is 2.
                            int j = 0, k = 0;
                            for (int i = 0; i < symptom.size(); i++) {
                                if (symptom.get(i).getDiseaseType() == 1) {
                                    commonSymptom.add(symptom.get(i));
                                    if (symptom.get(i).isCheck) {
                                        LogUtils.LOGD("commonTAG", "---commonIndex-----" + j);
                                        commonPosList.add(j);
                                    }
                                    j++;
                                } else {
                                    otherSymptom.add(symptom.get(i));
                                    if (symptom.get(i).isCheck) {
                                        LogUtils.LOGD("commonTAG", "----otherSymptomIndex----" + k);
                                        otherPosList.add(k);
                                    }
                                    k++;
                                }
                            }
                            LogUtils.LOGD("TAG", "-----symptom------" + symptom.size());

                            // Each tag is a TextView inflated from symptom_tv that shows the
                            // disease name. The adapter is kept in mAdapter so the preselection
                            // can be applied next.
                            commonFlowlayout.setAdapter(mAdapter = new TagAdapter<SymptomData.DataEntity>(commonSymptom) {
                                @Override
                                public View getView(FlowLayout parent, int position, SymptomData.DataEntity dataEntities) {
                                    TextView tv = (TextView) LayoutInflater.from(CompleteInfoSymptomActivity.this).inflate(R.layout.symptom_tv,
                                            commonFlowlayout, false);
                                    LogUtils.LOGD("TAG", "-------dataEntities------" + dataEntities.getDiseaseName());
                                    tv.setText(dataEntities.getDiseaseName());
                                    return tv;
                                }
                            });
                            // setSelectedList takes int values, so the Integer list is unboxed by
                            // hand. For preselected common positions 0 and 3, b is {0, 3} and
                            // commCount becomes 2.
                            Integer[] a = new Integer[commonPosList.size()];
                            commonPosList.toArray(a);
                            int[] b = new int[commonPosList.size()];
                            for (int i = 0; i < a.length; i++) {
                                b[i] = a[i];
                            }
                            commCount = b.length;
                            mAdapter.setSelectedList(b);

                            // Builds the tag views for the entries that are not type 1, in the
                            // same way as the common layout.
                            otherFlowlayout.setAdapter(otherAdapter = new TagAdapter<SymptomData.DataEntity>(otherSymptom) {
                                @Override
                                public View getView(FlowLayout parent, int position, SymptomData.DataEntity dataEntities) {
                                    TextView tv = (TextView) LayoutInflater.from(CompleteInfoSymptomActivity.this).inflate(R.layout.symptom_tv,
                                            otherFlowlayout, false);
                                    LogUtils.LOGD("TAG", "-------dataEntities------" + dataEntities.getDiseaseName());
                                    tv.setText(dataEntities.getDiseaseName());
                                    return tv;
                                }
                            });
                            Integer[] c = new Integer[otherPosList.size()];
                            otherPosList.toArray(c);
                            int[] d = new int[otherPosList.size()];
                            for (int i = 0; i < c.length; i++) {
                                d[i] = c[i];
                            }
                            otherCount = d.length;
                            otherAdapter.setSelectedList(d);

                            // Each layout may hold only what the other leaves free. With 5 common
                            // and 3 other preselected, common gets 17 and other gets 15.
                            commonFlowlayout.setMaxSelectCount(20 - otherCount);
                            otherFlowlayout.setMaxSelectCount(20 - commCount);
                            commonFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    // With 20 other entries already chosen, no common tap may add
                                    // one. The tapped tag is unchecked and the counts stay
                                    // unchanged.
                                    if ((20 - otherCount) == 0) {
                                        showToast("症状最多可选20个");
                                        ((TagView) commonFlowlayout.getChildAt(position)).setChecked(false);
                                        return true;
                                    }


                                    // Exactly one slot is left (otherCount is 19). A tap toggles
                                    // the tapped entry, and checking it clears isCheck on every
                                    // other common entry, so commCount ends at 0 or 1.
                                    if ((20 - otherCount) == 1) {
                                        SymptomData.DataEntity dataEntity = commonSymptom.get(position);
                                        if (dataEntity.isCheck) {
                                            dataEntity.isCheck = false;
                                            commCount = 0;
                                        } else {
                                            dataEntity.isCheck = true;
                                            commCount = 1;
                                            for (int i = 0; i < commonSymptom.size(); i++) {
                                                if (i != position) {
                                                    dataEntity = commonSymptom.get(i);
                                                    if (dataEntity.isCheck) {
                                                        dataEntity.isCheck = false;

                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Normal case: unchecking frees a slot, while checking is
                                        // refused with a toast when the combined count is already
                                        // 20.
                                        if (commonSymptom.get(position).isCheck) {
                                            commonSymptom.get(position).isCheck = false;
                                            commCount--;
                                        } else {
                                            if (((otherCount + commCount) >= 20)) {
                                                showToast("症状最多可选20个");
                                                return true;
                                            } else {
                                                commonSymptom.get(position).isCheck = true;
                                                commCount++;
                                            }
                                        }
                                    }


                                    // Hands the other layout whatever capacity the common
                                    // selection now leaves.
                                    otherFlowlayout.setMaxSelectCount(20 - commCount);
                                    return true;
                                }
                            });
                            // Selection state lives in isCheck and is kept by the click listener,
                            // so this callback does nothing.
                            commonFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {
                                }
                            });

                            otherFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    // Mirror of the common guard: with 20 common entries chosen,
                                    // the tapped other tag is unchecked and nothing else changes.
                                    if ((20 - commCount) == 0) {
                                        showToast("症状最多可选20个");
                                        ((TagView) otherFlowlayout.getChildAt(position)).setChecked(false);
                                        return true;
                                    }

                                    // Unlike the common listener, the toggle and the
                                    // combined-limit check run first, and the single-slot case is
                                    // handled afterwards.
                                    if (otherSymptom.get(position).isCheck) {
                                        otherSymptom.get(position).isCheck = false;
                                        otherCount--;
                                    } else {
                                        if (((otherCount + commCount) >= 20)) {
                                            showToast("症状最多可选20个");
                                            return true;
                                        } else {
                                            otherSymptom.get(position).isCheck = true;
                                            otherCount++;
                                        }
                                    }

                                    // When commCount is 19, only one other entry may stay flagged,
                                    // so every entry except the tapped one loses its isCheck flag.
                                    if (20 - commCount == 1) {
                                        SymptomData.DataEntity dataEntity;
                                        for (int i = 0; i < otherSymptom.size(); i++) {
                                            if (i != position) {
                                                dataEntity = otherSymptom.get(i);
                                                if (dataEntity.isCheck) {
                                                    dataEntity.isCheck = false;

                                                }
                                            }
                                        }
                                    }
                                    // Passes the capacity left by the other selection back to the
                                    // common layout.
                                    commonFlowlayout.setMaxSelectCount(20 - otherCount);

                                    return true;
                                }
                            });
                            otherFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {
                                }
                            });

                        } else {
                            showToast(symptomData.getMessage());
                            LogUtils.LOGD("TAG", symptomData.getMessage());
                        }
                    }
                }
                , new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction reports the failure, and the dialog still has to be closed
                        // here.
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }


    /**
     * 恢复已经选中的症状
     */
    private void restoreSelectedData(ArrayList<SymptomData.DataEntity> dataEntityArrayList) {
        // With no incoming ids nothing is flagged. Ids are compared as strings, so a diseaseId of
        // 7 matches the token "7".
        if (selectedtreatment.size() != 0) {
            SymptomData.DataEntity dataEntity;
            for (Iterator<SymptomData.DataEntity> iterator = dataEntityArrayList.iterator(); iterator.hasNext(); ) {
                dataEntity = iterator.next();
                String id = String.valueOf(dataEntity.getDiseaseId());
                if (selectedtreatment.contains(id)) {
                    dataEntity.isCheck = true;
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The confirm item's title is set as HTML text in black, sized by getDensityBySP(16).
        getMenuInflater().inflate(R.menu.menu_ensure, menu);
        MenuItem item = menu.findItem(R.id.symptom_ensure_tv);
        item.setTitle(new HtmlFontUtil().toHtmlFormat(new HtmlFontUtil().getHtmlStr("#000000",
                getDensityBySP(16), "确定")));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the confirm item builds a result; any other item falls through to the superclass.
        if (item.getItemId() == R.id.symptom_ensure_tv) {
            String treatment = "";
            String treatmentname = "";
            // Each checked entry is prepended, so the strings come out in reverse list order with
            // a trailing separator. Checked ids 5 then 9 give "9,5,", and names A then B give
            // "B、A、". With nothing checked, both strings stay empty.
            for (int i = 0; i < symptom.size(); i++) {
                if (symptom.get(i).isCheck) {
                    treatment = symptom.get(i).getDiseaseId() + "," + treatment;
                    treatmentname = symptom.get(i).getDiseaseName() + "、" + treatmentname;
                }
            }

            // When the list has no type-1 entries, the name string is set to "无" whatever else was
            // checked.
            if (commonSymptom.size() == 0) {
                treatmentname = "无";
            }

            Intent intent = new Intent();
            LogUtils.LOGD("TAG", treatment);
            // The ids go under the key "treatment" and the joined names under "treatmentName".
            intent.putExtra("treatment", treatment);
            intent.putExtra("treatmentName", treatmentname);
            setResult(RESULT_OK, intent);
            // setResult is called before finish so that the result is delivered to the caller.
            finish();

        }
        return super.onOptionsItemSelected(item);

    }
}
