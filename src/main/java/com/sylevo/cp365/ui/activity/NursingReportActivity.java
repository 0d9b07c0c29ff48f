/*
 * Shows a patient's nursing report as a scrolling questionnaire: a blank template to fill in and
 * save, or, when a reportId extra is passed, a stored report in read-only form. onCreate reads the
 * intent, then initData fetches the template or the stored report and flattens its grouped
 * questions into mDataList as one synthetic title row per group followed by that group's
 * questions. The inner adapter renders that flat list, and its holders write every typed answer
 * and radio choice back into the same rows. saveData regroups mDataList under its title rows,
 * serializes the result with Gson and posts it to the server.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PatientNurseReportData;
import com.sylevo.cp365.caibodata.PatientNurseReportDataData;
import com.sylevo.cp365.caibodata.PatientNurseUpReportDataData;
import com.sylevo.cp365.customview.CCRadioGroup;
import com.sylevo.cp365.customview.CiciFullyLinearLayoutManager;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NursingReportActivity extends BaseActivity {
    public static final String TAG = LogUtils.makeLogTag(BaseActivity.class);

    RecyclerView mRecyclerView;
    TextView tvPatientName;
    TextView tvPatientSex;
    TextView tvPatientAge;
    TextView tvWritePerson;
    LinearLayout llBottomBtn;

    NursingReportAdapter mAdapter;

    /**
     * mList holds the groups as received. mDataList is the flat list that the adapter shows and
     * edits, and that saveData reads back.
     */
    private ArrayList<PatientNurseReportDataData.DataBean> mList = new ArrayList<>();

    /**
     * Replaced by the fetched template or the parsed stored report; saveData copies its code and
     * message into the upload.
     */
    private PatientNurseReportDataData mData = new PatientNurseReportDataData();

    private ArrayList<PatientNurseReportDataData.DataBean.ContentBean> mDataList = new ArrayList<>();

    /**
     * Rebuilt from scratch on every saveData call.
     */
    PatientNurseUpReportDataData uploadData;

    PatientNurseUpReportDataData.DataBean.ContentBean uploadItemData;

    /**
     * These ids are read from the intent in edit mode and sent with the save request. In view mode
     * they stay empty.
     */
    private String patientId = "";

    private String muserId = "";

    private String orderId = "";

    private String archivesId = "";

    /**
     * Edit mode takes this from the intent; view mode replaces it with the sign name stored in the
     * report.
     */
    private String signName = "";

    private String reportCont = "";

    private String docId = "";

    private String patientName = "";

    private String patientSex = "";

    private String patientAge = "";

    /**
     * A non-empty reportId switches the whole screen into read-only view mode: initIntent hides
     * the save bar, initData loads the stored report, and every holder disables its inputs.
     */
    private String reportId= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nursing_report);
        // Passed to savePatientNurseReport alongside the patient and order ids.
        muserId = CaiboApp.getInstance().getCurrentAccount().userId;

        // initIntent must run before initData because it sets reportId, which decides which
        // request initData sends. It also writes to the bound views, so both calls follow
        // setContentView.
        initIntent();
        initData();

    }

    /**
     * Chooses the mode from the intent. With a reportId, only that id is read and the save bar is
     * hidden. Otherwise the save bar is shown and the ids needed for saving are read, along with
     * the sign name shown as the writer.
     */
    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("reportId")){
            reportId = mIntent.getStringExtra("reportId");
            llBottomBtn.setVisibility(View.GONE);
        }else {
            llBottomBtn.setVisibility(View.VISIBLE);
            patientId = mIntent.getStringExtra("patientId");
            archivesId = mIntent.getStringExtra("archivesId");
            signName = mIntent.getStringExtra("signName");
            docId = mIntent.getStringExtra("docId");
            orderId = mIntent.getStringExtra("orderId");
            tvWritePerson.setText(signName);
        }
        // The patient header is filled in both modes, with fixed Chinese captions in front and a
        // years suffix after the age.
        patientName = getIntent().getStringExtra("patientName");
        patientSex = getIntent().getStringExtra("patientSex");
        patientAge = getIntent().getStringExtra("patientAge");
        tvPatientName.setText("姓名："+patientName);
        tvPatientSex.setText("性别："+patientSex);
        tvPatientAge.setText("年龄："+patientAge+"岁");
    }

    /**
     * Turns the flat list back into groups. Example: rows [title A, q1, q2, title B, q3] become
     * [{A, [q1, q2]}, {B, [q3]}]. It then sends the JSON as reportCont together with the ids, and
     * closes the screen on success.
     */
    public void saveData(){
        uploadData = new PatientNurseUpReportDataData();
        uploadData.setCode(mData.getCode());
        uploadData.setMessage(mData.getMessage());
        // Cleared so that a repeated save does not append the groups a second time.
        uploadDataList.clear();
        for (int i = 0 ; i<mDataList.size();i++){
            // Title rows carry the type androidTitle followed by their group's question count, as
            // built in initData.
            if (mDataList.get(i).getType().contains("androidTitle")){
                //如果是标题
                Integer.parseInt(mDataList.get(i).getType().replace("androidTitle",""));
                // Each title row starts a fresh content list and attaches it to the new group at
                // once. Question rows after it are appended to that list until the next title, so
                // they land in that group.
                uploadItemDataList = new ArrayList<>();
                uploadContentData = new PatientNurseUpReportDataData.DataBean();
                uploadContentData.setTitle(mDataList.get(i).getAndroidTitle());
                uploadContentData.setContent(uploadItemDataList);
                uploadDataList.add(uploadContentData);
                // The group list is attached only when a title is met. If mDataList holds no title
                // row, the upload carries just the code and message.
                uploadData.setData(uploadDataList);
            }else {
                // Copies every field of the question row, including the answers that the holders
                // wrote back while the user edited.
                uploadItemData = new PatientNurseUpReportDataData.DataBean.ContentBean();
                uploadItemData.setSubject(mDataList.get(i).getSubject());
                uploadItemData.setAnswerCont(mDataList.get(i).getAnswerCont());
                uploadItemData.setAnswerSelect(mDataList.get(i).getAnswerSelect());
                uploadItemData.setDefaultCont(mDataList.get(i).getDefaultCont());
                uploadItemData.setType(mDataList.get(i).getType());
                uploadItemData.setUnit(mDataList.get(i).getUnit());
                uploadItemData.setSelect(mDataList.get(i).getSelect());
                uploadItemData.setLimit(mDataList.get(i).getLimit());
                uploadItemData.setLimitType(mDataList.get(i).getLimitType());
                uploadItemDataList.add(uploadItemData);
            }
        }
        // The whole structure goes to the server as a single JSON string in the reportCont
        // parameter.
        reportCont = gson.toJson(uploadData);
        bindObservable(mAppClient.savePatientNurseReport(patientId, muserId, orderId, archivesId,
                docId ,signName ,reportCont),new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                // Only code 0000 counts as success: the caller gets RESULT_OK and the screen
                // closes. Any other code leaves the screen open with the answers intact.
                if (baseData.getCode().equals("0000")){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        },new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Working state for saveData. uploadItemDataList always refers to the content list of the
     * group most recently started, so question rows are added to that group.
     */
    PatientNurseUpReportDataData.DataBean uploadContentData = new PatientNurseUpReportDataData.DataBean();
    List<PatientNurseUpReportDataData.DataBean.ContentBean> uploadItemDataList = new ArrayList<>();
    List<PatientNurseUpReportDataData.DataBean> uploadDataList = new ArrayList<>();

    /**
     * One Gson instance both parses the stored report's content and serializes the upload.
     */
    Gson gson = new Gson();

    /**
     * Sends one of two requests depending on reportId and fills mDataList from the response. Both
     * branches flatten the groups the same way, close the loading dialog on any successful
     * response, and build the adapter only when the code is 0000.
     */
    private void initData() {
        showDialog("正在加载，请稍后...");
        // View mode: load the stored report by its id.
        if (!TextUtils.isEmpty(reportId)){
            mRecyclerView.setLayoutManager(new CiciFullyLinearLayoutManager(this));
            bindObservable(mAppClient.getPatientNurseReport(reportId), new Action1<PatientNurseReportData>() {
                @Override
                public void call(PatientNurseReportData reportData) {
                    closeDialog();
                    mList.clear();
                    if (reportData.getCode().equals("0000")){
                        // The stored report keeps its content as a JSON string in the same shape
                        // as the template. It is parsed into PatientNurseReportDataData and then
                        // flattened exactly like a fresh template.
                        mData = gson.fromJson(reportData.getData().getReportCont(), new TypeToken<PatientNurseReportDataData>() {}.getType());
                        mList.addAll(mData.getData());
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            PatientNurseReportDataData.DataBean.ContentBean titleData = new PatientNurseReportDataData.DataBean.ContentBean();
                            // Example: a group with 3 questions gives a title row typed
                            // androidTitle3, followed by its 3 question rows.
                            titleData.setType("androidTitle"+mList.get(i).getContent().size());
                            titleData.setAndroidTitle(mList.get(i).getTitle());
                            mDataList.add(titleData);
                            mDataList.addAll(mList.get(i).getContent());
                            // The sign name is the same on every pass; it replaces the header's
                            // writer text in view mode.
                            signName = reportData.getData().getSignName();
                            tvWritePerson.setText(signName);
                        }
                        // The adapter is created only after mDataList is complete, so the
                        // per-position view types are derived from the full list.
                        mAdapter = new NursingReportAdapter(NursingReportActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            },new ErrorAction(this){
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }else {
            // Edit mode: fetch the blank template. mData keeps it so that saveData can copy its
            // code and message.
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            bindObservable(mAppClient.getPatientNurseReportData(), new Action1<PatientNurseReportDataData>() {
                @Override
                public void call(PatientNurseReportDataData data) {
                    closeDialog();
                    mDataList.clear();
                    if (data.getCode().equals("0000")){
                        mData = data;
                        mList.addAll(data.getData());
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            PatientNurseReportDataData.DataBean.ContentBean titleData = new PatientNurseReportDataData.DataBean.ContentBean();
                            titleData.setType("androidTitle"+mList.get(i).getContent().size());
                            titleData.setAndroidTitle(mList.get(i).getTitle());
                            mDataList.add(titleData);
                            mDataList.addAll(mList.get(i).getContent());
                        }
                        mAdapter = new NursingReportAdapter(NursingReportActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            },new ErrorAction(this){
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }

    }

    /**
     * Renders mDataList one row per position. A title row gets a heading. Other rows get a
     * fill-in-the-blank field with a unit, a single input field, or a choice block with radio
     * buttons and an optional text field. In edit mode, each holder writes answers straight into
     * its row.
     */
    public class NursingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * These are the four layout categories. onCreateViewHolder derives one of them from each
         * position through getItemType.
         */
        public static final int TYPE_SERVICELIST = 0XFF01;
        public static final int TYPE_THREESERVICELIST = 0xFF02;
        public static final int TYPE_HOTSERVICELIST = 0xFF03;
        public static final int TYPE_TITLE = 0XFF04;

        Context context;

        public NursingReportAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the item position, see getItemViewType
            switch (getItemType(viewType)) {
                case TYPE_THREESERVICELIST:
                    return new HolderTypeThreeService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_choice, parent, false));
                case TYPE_SERVICELIST:
                    return new HolderTypeService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_blanks, parent, false));
                case TYPE_HOTSERVICELIST:
                    return new HolderTypeHotService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_input, parent, false));
                case TYPE_TITLE:
                    return new HolderTypeTitleService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_title, parent, false));
            }

            // getItemType returns only the four constants above, so this fallback is not reached.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class, which onCreateViewHolder chose from the row's
            // type.
            if (holder instanceof HolderTypeService) {
                bindTypeService((HolderTypeService) holder, position);
            } else if (holder instanceof HolderTypeThreeService) {
                bindTypeThreeService((HolderTypeThreeService) holder, position);
            } else if (holder instanceof HolderTypeTitleService) {
                bindTypeTitleService((HolderTypeTitleService) holder, position);
            } else if (holder instanceof HolderTypeHotService) {
                bindTypeHotService((HolderTypeHotService)holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Maps a row's type string to a category. Title rows contain androidTitle, type 1 is a
         * blank with a unit, type 5 is a single input, and everything else is a choice block.
         */
        public int getItemType(int position) {
            if (mDataList.get(position).getType().contains("androidTitle")){//标题
                return TYPE_TITLE;
            }else if (mDataList.get(position).getType().equals("1")){//输入框
                return TYPE_SERVICELIST;
            }else if (mDataList.get(position).getType().equals("5")){
                return TYPE_HOTSERVICELIST;
            }else if (mDataList.get(position).getType().equals("2") ||
                    mDataList.get(position).getType().equals("3")) {
                return TYPE_THREESERVICELIST;
            }else if (mDataList.get(position).getType().equals("4")){
               return TYPE_THREESERVICELIST;
            }

            // Types 2, 3 and 4, and any type not listed, all use the choice layout;
            // HolderTypeThreeService decides which parts of it to show.
            return TYPE_THREESERVICELIST;
        }


        private void bindTypeService(HolderTypeService holder, int position) {
            holder.setData(position);
        }

        private void bindTypeThreeService(HolderTypeThreeService holder, int position) {
            holder.setData(position);
        }

        private void bindTypeTitleService(HolderTypeTitleService holder, int position) {
            holder.tvBigTitle.setText(mDataList.get(position).getAndroidTitle());
        }

        private void bindTypeHotService(HolderTypeHotService holder, int position) {
            holder.setData(position);
        }

        /**
         * Returning the position makes every row its own view type, so RecyclerView keeps a
         * separate holder pool for each position. A holder is therefore only rebound to the
         * position it was created for, which lets each setData skip rebinding.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class HolderTypeTitleService extends RecyclerView.ViewHolder {
            @Bind(R.id.big_title_tv)
            TextView tvBigTitle;

            public HolderTypeTitleService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        /**
         * Shows a subject with radio options laid out three per row, a free text field, or both.
         * Checked options and typed text are stored back into the row as answerSelect and
         * answerCont.
         */
        public class HolderTypeThreeService extends RecyclerView.ViewHolder implements CCRadioGroup.OnCheckedChangeListener, TextWatcher {
            @Bind(R.id.mRadioGroup)
            CCRadioGroup mGroup;
            @Bind(R.id.small_title_tv)
            TextView tvSmallTitle;
            @Bind(R.id.normal_et)
            EditText etChoiceInput;

            /**
             * -1 means not yet bound, so the first setData call always proceeds.
             */
            private int dataIndex = -1;


            public HolderTypeThreeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mGroup.setOnCheckedChangeListener(this);
                etChoiceInput.addTextChangedListener(this);
            }

            public void setData(int position) {
                // Skips the rebuild when rebound to the same row, so the existing buttons and
                // typed text stay as they are.
                if (dataIndex == position) {
                    return;
                }
                // Set before any setText below, because the TextWatcher registered in the
                // constructor writes into mDataList at dataIndex whenever the text changes.
                dataIndex = position;

                tvSmallTitle.setText(mDataList.get(position).getSubject());
                etChoiceInput.setHint(mDataList.get(position).getDefaultCont());
                mGroup.removeAllViews();
                // Type 2 shows only the text field, type 4 shows the radio options plus the text
                // field, and other types show only the radio options.
                if (mDataList.get(position).getType().equals("2")) {
                    mGroup.setVisibility(View.GONE);
                    etChoiceInput.setVisibility(View.VISIBLE);
                }else {
                    mGroup.setVisibility(View.VISIBLE);
                    etChoiceInput.setVisibility(View.GONE);
                    if (mDataList.get(position).getType().equals("4")){
                        etChoiceInput.setVisibility(View.VISIBLE);
                    }
                }

                // Limit type 1 allows digits, 2 allows decimals and 3 allows multi-line text. Any
                // other value keeps the field's current input type.
                if (mDataList.get(position).getLimitType().equals("1")){//数字
                    etChoiceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if (mDataList.get(position).getLimitType().equals("2")){//小数
                    etChoiceInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }else if (mDataList.get(position).getLimitType().equals("3")){//文字
                    etChoiceInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }

                // Example: a limit of "20" caps the field at 20 characters. An empty limit leaves
                // the filters unchanged.
                if (!TextUtils.isEmpty(mDataList.get(position).getLimit())){
                    int limit = Integer.parseInt(mDataList.get(position).getLimit());
                    etChoiceInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(limit) });
                }

                if (!TextUtils.isEmpty(reportId)){//有id为查看报告
                    etChoiceInput.setEnabled(false);
                    // In read-only mode, the text field appears only when a stored answer exists,
                    // overriding the type-based visibility set above.
                    if (!TextUtils.isEmpty(mDataList.get(position).getAnswerCont()) && mDataList.get(position).getAnswerCont().length() > 0) {
                        etChoiceInput.setText(mDataList.get(position).getAnswerCont());
                        etChoiceInput.setVisibility(View.VISIBLE);
                    }else {
                        etChoiceInput.setVisibility(View.GONE);
                    }
                    etChoiceInput.setSingleLine(false);
                }else {
                    etChoiceInput.setEnabled(true);
                    etChoiceInput.setSingleLine(true);
                }

                // The rows needed are the option count divided by three, rounded up. Example: 7
                // options give 2 with remainder 1, so 3 rows and 9 slots, of which slots 8 and 9
                // stay hidden.
                int length = mDataList.get(position).getSelect().size();
                int total = mDataList.get(position).getSelect().size() / 3;
                if (mDataList.get(position).getSelect().size() % 3 > 0) {
                    total++;
                }
                // -1 matches no tag, so no button starts checked when there is no stored choice.
                int answerSelect = -1;
                if (!TextUtils.isEmpty(mDataList.get(position).getAnswerSelect())){
                    answerSelect = Integer.parseInt(mDataList.get(position).getAnswerSelect());
                }

                // three radio buttons per row; unused slots in the last row stay invisible
                for (int i = 1, k = 1; i <= total; i++) {
                    LinearLayout.LayoutParams mParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout = new LinearLayout(context);
                    layout.setLayoutParams(mParams1);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setPadding(0, 12, 0, 0);
                    // k keeps counting across rows, so it numbers the slots 1, 2, 3, and so on
                    // through the whole grid.
                    for (int j = 1; j <= 3; j++, k++) {
                        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        RadioButton button = new RadioButton(context);
                        button.setBackgroundResource(R.color.white);
                        button.setButtonDrawable(R.drawable.radio_check);
                        button.setPadding(10, 0, 0, 0);
                        button.setLayoutParams(mParams);
                        // The tag is the zero-based option index. A stored answerSelect is matched
                        // against it here, and onCheckedChanged stores it as the new answer.
                        button.setTag(k - 1);
                        if (k - 1== answerSelect) {
                            button.setChecked(true);
                        } else {
                            button.setChecked(false);
                        }
                        if (!TextUtils.isEmpty(reportId)){
                            button.setEnabled(false);
                        }else {
                            button.setEnabled(true);
                        }

                        // Slots past the option count still take space but stay invisible, so the
                        // last row keeps three equal columns.
                        if (k <= length) {
                            button.setText(mDataList.get(position).getSelect().get(k - 1));
                            button.setVisibility(View.VISIBLE);
                        } else {
                            button.setVisibility(View.INVISIBLE);
                        }

                        layout.addView(button);
                    }
                    mGroup.addView(layout);
                }
            }

            /**
             * Records the chosen option's zero-based index as a string on the bound row, which
             * saveData later copies into the upload.
             */
            @Override
            public void onCheckedChanged(CCRadioGroup group, RadioButton radioButton) {
                mDataList.get(dataIndex).setAnswerSelect(radioButton.getTag()+"");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDataList.get(dataIndex).setAnswerCont(s.toString());
            }
        }


        /**
         * Shows a subject, its unit and one text field for a type 1 row. A stored answer is
         * restored into the field, and edits are written back as answerCont.
         */
        public class HolderTypeService extends RecyclerView.ViewHolder
                implements TextWatcher {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_unit)
            TextView tvUnit;
            @Bind(R.id.et_value)
            EditText etValue;

            /**
             * Starts at 0, not -1. After flattening, position 0 is always a title row, so a fresh
             * holder of this class never matches it and always binds.
             */
            private int dataIndex;

            public HolderTypeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                etValue.addTextChangedListener(this);
            }

            public void setData(int position) {
                if (dataIndex == position) {
                    return;
                }
                dataIndex = position;

                tvName.setText(mDataList.get(position).getSubject());
                tvUnit.setText(mDataList.get(position).getUnit());

                // An empty stored answer leaves the field as inflated, with its layout hint.
                if (!TextUtils.isEmpty(mDataList.get(dataIndex).getAnswerCont()) && mDataList.get(dataIndex).getAnswerCont().length() > 0) {
                    etValue.setText(mDataList.get(dataIndex).getAnswerCont());
                }

                if (mDataList.get(position).getLimitType().equals("1")){//数字
                    etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if (mDataList.get(position).getLimitType().equals("2")){//小数
                    etValue.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }else if (mDataList.get(position).getLimitType().equals("3")){//文字
                    etValue.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }

                if (!TextUtils.isEmpty(mDataList.get(position).getLimit())){
                    int limit = Integer.parseInt(mDataList.get(position).getLimit());
                    etValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(limit) });
                }

                // Read-only: the field is disabled, its hint is cleared and it may wrap. Edit mode
                // keeps it on one line.
                if (!TextUtils.isEmpty(reportId)){
                    etValue.setEnabled(false);
                    etValue.setHint("");
                    etValue.setSingleLine(false);
                }else {
                    etValue.setEnabled(true);
                    etValue.setSingleLine(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit overwrites the row's answerCont, so saveData sends whatever text was
                // last typed.
                mDataList.get(dataIndex).setAnswerCont(editable.toString());
            }
        }

        /**
         * Shows a subject and a single input for a type 5 row. A stored answer is restored into
         * the field, and edits are written back as answerCont.
         */
        public class HolderTypeHotService extends RecyclerView.ViewHolder
                implements TextWatcher {
            @Bind(R.id.tv_input_title)
            TextView tvInputTitle;
            @Bind(R.id.et_input)
            EditText etInput;
            @Bind(R.id.view_bottom)
            View viewBottom;

            private int dataIndex = -1;

            public HolderTypeHotService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                etInput.addTextChangedListener(this);
            }

            public void setData(int position) {
                if (dataIndex == position) {
                    return;
                }
                dataIndex = position;
                if (mDataList.get(position).getType().equals("5")){
                    tvInputTitle.setText(mDataList.get(position).getSubject());
                }

                // The bottom view is shown only under the last row of the whole list.
                if(position == mDataList.size()-1){
                    viewBottom.setVisibility(View.VISIBLE);
                }else {
                    viewBottom.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mDataList.get(dataIndex).getAnswerCont()) && mDataList.get(dataIndex).getAnswerCont().length() > 0) {
                    etInput.setText(mDataList.get(dataIndex).getAnswerCont());
                }

                if (mDataList.get(position).getLimitType().equals("1")){//数字
                    etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if (mDataList.get(position).getLimitType().equals("2")){//小数
                    etInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }else if (mDataList.get(position).getLimitType().equals("3")){//文字
                    etInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }

                if (!TextUtils.isEmpty(mDataList.get(position).getLimit())){
                    int limit = Integer.parseInt(mDataList.get(position).getLimit());
                    etInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(limit) });
                }
                // Read-only mode disables the field, clears its hint and allows wrapping; edit
                // mode re-enables it on a single line.
                if (!TextUtils.isEmpty(reportId)){
                    etInput.setEnabled(false);
                    etInput.setHint("");
                    etInput.setSingleLine(false);
                }else {
                    etInput.setEnabled(true);
                    etInput.setSingleLine(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the row's answerCont in step with the field, so saveData sends the latest
                // text.
                mDataList.get(dataIndex).setAnswerCont(s.toString());
            }
        }

    }
}
