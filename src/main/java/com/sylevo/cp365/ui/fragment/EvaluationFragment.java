/*
 * Shows an evaluation questionnaire for one order, collects the answers, and uploads the form as a
 * screenshot along with the answers. newInstance stores the order and patient details in
 * arguments. onViewCreated reads them back and fetches the questions for the zType key, then
 * builds one row per question. The listeners on each row write that row's answer into the upData
 * entry at the same index. Two signatures are captured through SignNameActivity and shown in
 * place. The user signature also reveals the confirm button, which screenshots, compresses and
 * uploads the form before posting the answers and finishing the host activity.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.UpData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.SignNameActivity;
import com.sylevo.cp365.util.CompressUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description :评估单界面
 */
public class EvaluationFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and initBundle, which reads them.
     * Changing one key means changing both places.
     */
    public static final String ORDERID = "orderid";
    public static final String TITLE = "title";
    public static final String ZTYPE = "zType";
    public static final String NAME = "name";
    public static final String SEX = "sex";
    public static final String AGE = "age";
    /**
     * View fields filled in by the generated ViewBinder. They are null before binding and after
     * unbind.
     */
    TextView evaluation_patient_sign;
    TextView evaluation_user_sign;
    LinearLayout ll_evaluation_sign_sure;
    TextView evaluation_sign_sure;
    TextView user_name;
    TextView user_sex;
    TextView user_age;
    LinearLayout evaluationAgreement;
    ImageView patientSignPic;
    ImageView userSignPic;
    RecyclerView evaluationList;
    LinearLayout LLEvaluationList;
    private MyAdapter mAdapter;

    /**
     * Order id that updateEvaluationPicFile sends with the picture URL and the answers.
     */
    private String orderid = "";
    /**
     * Questions returned by the server. initData replaces this list, and row i of the form is
     * built from element i.
     */
    List<EvaluationData.EvaluationInfo> data = new ArrayList<>();
    private String zType = "";
    private String title = "";
    private String name = "";
    private String sex = "";
    private String age = "";
    /**
     * Answers to send, held at the same index as data. Each entry has the question's subject and a
     * reply string that the row listeners overwrite.
     */
    List<UpData> upData = new ArrayList<>();//需要上传的数据

    /**
     * Request code 1001 makes onActivityResult show the returned picture as the patient signature.
     */
    void goSign() {
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Request code 1002 sends the result to the user signature branch, which also reveals the
     * confirm bar.
     */
    void goSignUser() {
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Asks the user to confirm before uploading. Only the positive button starts the chain:
     * screenshot, then compress, then upload the picture, then updateEvaluationPicFile. Each
     * failure along the way closes the progress dialog.
     */
    void goUploadPic() {
        new AlertDialog.Builder(getActivity()).setTitle("警告！").setMessage("如果此表未填写完，上传后将受到平台惩罚")
                .setPositiveButton("填写完毕", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();
                        showDialog("正在上传，请稍后...");
                        // Uses the container's measured height, so the screenshot covers the whole
                        // agreement and its list of questions, not only the part that is visible
                        // on screen.
                        int realHeight = evaluationAgreement.getHeight();
                        String filePath = ScreenShot.shot(getActivity(), evaluationAgreement, realHeight);
                        // Luban leaves files below 100 KB uncompressed and writes its output to
                        // CompressUtil's directory. The result reaches onSuccess or onError below.
                        Luban.with(getActivity()).load(filePath).ignoreBy(100).setTargetDir(CompressUtil.getPath()).filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIF files are left out of compression.
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {}

                                    @Override
                                    public void onSuccess(File file) {

                                        // Uploads the compressed file under the evaluation-picture
                                        // service name and id. The URL the server returns becomes
                                        // the input to the next step.
                                        bindObservable(mAppClient.uploadPicNewWidth(file, UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getName(), UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getId()), new Action1<UploadPicData>() {
                                            @Override
                                            public void call(UploadPicData data) {
                                                // The progress dialog stays open here.
                                                // updateEvaluationPicFile closes it once the answers
                                                // have been posted.
                                                updateEvaluationPicFile(data.getUrl());
                                            }
                                        }, new ErrorAction(getActivity()) {
                                            @Override
                                            public void call(Throwable throwable) {
                                                super.call(throwable);
                                                // ErrorAction reports the failure first. The
                                                // progress dialog is then closed so the screen is
                                                // not left blocked.
                                                closeDialog();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Compression failed, so nothing is uploaded and no
                                        // answers are sent.
                                        closeDialog();
                                        showToast("上传失败");
                                    }
                                }).launch();
                    }
                })
                .setNegativeButton("继续填写", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The user keeps editing. No upload or dialog state changes.
                        dialog.dismiss();
                    }
                })
                .show();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is given, so the root's layout parameters from the XML are not resolved
        // against a container.
        return inflater.inflate(R.layout.fragment_evaluation, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initBundle must run first because initData needs the zType it reads.
        initBundle();
        initData(zType);
    }

    /**
     * Puts all six values into the arguments, so they survive re-creation of the fragment and are
     * read back in initBundle.
     */
    public static EvaluationFragment newInstance(String zType, String title, String orderid, String name, String sex, String age) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putString(ZTYPE, zType);
        args.putString(TITLE, title);
        args.putString(ORDERID, orderid);
        args.putString(NAME, name);
        args.putString(SEX, sex);
        args.putString(AGE, age);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Needs arguments set through newInstance, since getArguments is used without a null check. It
     * writes to the bound name, sex and age views, so those must already be bound when it runs.
     */
    public void initBundle() {
        Bundle bundle = this.getArguments();
        zType = bundle.getString(ZTYPE);
        title = bundle.getString(TITLE);
        orderid = bundle.getString(ORDERID);
        name = bundle.getString(NAME);
        sex = bundle.getString(SEX);
        age = bundle.getString(AGE);

        user_name.setText("姓名：" + name);
        user_sex.setText("性别：" + sex);
        user_age.setText("年龄：" + age);
    }


    /**
     * key is the evaluation type sent to getEvaluationInfo. On success the form rows are built
     * inside LLEvaluationList. On failure only ErrorAction's handling runs and no rows appear.
     */
    public void initData(String key) {
        bindObservable(mAppClient.getEvaluationInfo(key), new Action1<EvaluationData>() {
            @Override
            public void call(EvaluationData evaluationData) {
                // Replaces the question list with the server's list. All later indexing is by
                // position in this list.
                data = evaluationData.getData();
                // Creates a blank answer for each question before any row exists, so every row
                // listener later finds an entry at its own index. A question the user never
                // answers is sent with reply "".
                for (int i = 0; i < data.size(); i++) {
                    UpData u = new UpData();
                    u.setSubject(data.get(i).getSubject());
                    u.setReply("");
                    upData.add(i, u);
                }

                // Builds one row per question from the same item layout. Only the widgets for that
                // question's type are made visible.
                for (int i = 0; i < data.size(); i++) {
                    final EvaluationData.EvaluationInfo info = data.get(i);
                    // Inflated with the list as parent but not attached, so the row gets the
                    // list's layout parameters and is added at index i at the end of the loop.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_evaluation_list, LLEvaluationList, false);
                    String type = data.get(i).getType();
                    TextView option_title = view.findViewById(R.id.option_title);//标题
                    LinearLayout option_right_ll = view.findViewById(R.id.option_right_ll);//文本编辑区域LinearLayout
                    final EditText option_right_et = view.findViewById(R.id.option_right_et);//文本编辑区域EditText
                    final RadioGroup option_right_rg2 = view.findViewById(R.id.option_right_rg2);//两个选择radiogroup
                    final RadioGroup option_right_rg3 = view.findViewById(R.id.option_right_rg3);//三个选择radiogroup
                    LinearLayout ll_edit_bottom = view.findViewById(R.id.ll_edit_bottom);//两个选择后文本编辑区域
                    final EditText options_bottom_et = view.findViewById(R.id.options_bottom_et);//两个选择后文本编辑

                    final RadioButton rg_2_option1;
                    final RadioButton rg_2_option2;
                    final RadioButton rg_3_option1;
                    final RadioButton rg_3_option2;
                    final RadioButton rg_3_option3;
                    rg_2_option1 = view.findViewById(R.id.rg_2_option1);//两个选项
                    rg_2_option2 = view.findViewById(R.id.rg_2_option2);

                    rg_3_option1 = view.findViewById(R.id.rg_3_option1);//3个选项
                    rg_3_option2 = view.findViewById(R.id.rg_3_option2);
                    rg_3_option3 = view.findViewById(R.id.rg_3_option3);

                    // Type "1" is a question with two choices. The reply is the text of the chosen
                    // radio button.
                    if (type.equals("1")) {
                        option_title.setText(info.getSubject());//标题
                        option_right_ll.setVisibility(View.GONE);//文本编辑区域LinearLayout
                        option_right_rg2.setVisibility(View.VISIBLE);//两个选择radiogroup
                        option_right_rg3.setVisibility(View.GONE);//三个选择radiogroup
                        ll_edit_bottom.setVisibility(View.GONE);

                        // The row index is stored on the group. The listener reads it back to pick
                        // the upData entry, so the answer lands at the question's position.
                        option_right_rg2.setTag(i);//radiogroup的tag

                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup rg, int checkedId) {

                                // A choice is made by tapping, so any open keyboard from a text
                                // row is closed.
                                hideKeyboard();

                                String reply = "";
                                // checkedId is -1 when the group is cleared. Neither branch then
                                // matches and the reply is set to "".
                                if (checkedId == rg_2_option1.getId()) {
                                    reply = rg_2_option1.getText().toString();
                                } else if (checkedId == rg_2_option2.getId()) {
                                    reply = rg_2_option2.getText().toString();
                                }

                                upData.get(Integer.parseInt(option_right_rg2.getTag().toString())).setReply(reply);
                            }
                        });
                        rg_2_option1.setText(info.getItemOne());//选项一
                        rg_2_option2.setText(info.getItemTwo());//选项二
                    } else if (type.equals("2")) {
                        option_title.setText(info.getSubject());
                        option_right_ll.setVisibility(View.GONE);//文本编辑区域LinearLayout
                        option_right_rg2.setVisibility(View.GONE);//两个选择radiogroup
                        option_right_rg3.setVisibility(View.VISIBLE);//三个选择radiogroup
                        ll_edit_bottom.setVisibility(View.GONE);

                        option_right_rg3.setTag(i);//radiogroup的tag

                        option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup rg, int checkedId) {

                                hideKeyboard();

                                String reply = "";
                                if (checkedId == rg_3_option1.getId()) {
                                    reply = rg_3_option1.getText().toString();
                                } else if (checkedId == rg_3_option2.getId()) {
                                    reply = rg_3_option2.getText().toString();
                                } else if (checkedId == rg_3_option3.getId()) {
                                    reply = rg_3_option3.getText().toString();
                                }

                                upData.get(Integer.parseInt(option_right_rg3.getTag().toString())).setReply(reply);
                            }
                        });
                        rg_3_option1.setText(info.getItemOne());
                        rg_3_option2.setText(info.getItemTwo());
                        rg_3_option3.setText(info.getItemThree());
                    } else if (type.equals("3")) {
                        option_title.setText(info.getSubject());
                        option_right_ll.setVisibility(View.GONE);//文本编辑区域LinearLayout
                        option_right_rg2.setVisibility(View.VISIBLE);//两个选择radiogroup
                        option_right_rg3.setVisibility(View.GONE);//三个选择radiogroup
                        ll_edit_bottom.setVisibility(View.VISIBLE);

                        option_right_rg2.setTag(i);//radiogroup的tag

                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup rg, int checkedId) {

                                hideKeyboard();

                                // Stays empty when nothing is checked, e.g. no choice and note
                                // "abc" gives " abc".
                                String reply = "";
                                // Reads the group's current selection rather than checkedId, the
                                // same way the text watcher does, so both paths produce identical
                                // replies.
                                if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()) {
                                    reply = rg_2_option1.getText().toString();
                                } else if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()) {
                                    reply = rg_2_option2.getText().toString();
                                }

                                String note = options_bottom_et.getText().toString();
                                // The note is limited to its first 30 characters. For example, a
                                // 35-character note keeps characters 0 to 29, and with choice "A"
                                // the reply becomes "A " followed by those 30 characters.
                                if (note.length() > 30) {
                                    note = note.substring(0, 30);
                                }
                                upData.get(Integer.parseInt(option_right_rg2.getTag().toString())).setReply(reply + " " + note);
                            }
                        });


                        // Stores the row index on the note field, so the watcher below can find
                        // this question's upData entry.
                        options_bottom_et.setTag(i);//EditText的tag
                        // Returns false so the touch is not consumed and the EditText still takes
                        // focus and shows the keyboard.
                        options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                int action = event.getAction();
                                switch (action) {
                                    case MotionEvent.ACTION_UP:
                                        break;
                                }
                                return false;
                            }
                        });


                        // Declared inside the loop, so each instance captures the final widgets of
                        // its own row.
                        class MyTextWatcher implements TextWatcher {
                            public MyTextWatcher() {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The current choice is looked up again on each edit. With no
                                // choice made the reply begins with a single space.
                                String reply = "";
                                if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()) {
                                    reply = rg_2_option1.getText().toString();
                                } else if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()) {
                                    reply = rg_2_option2.getText().toString();
                                }
                                int length = s.toString().length();
                                String temp = "";
                                if (length > 30) {
                                    temp = s.toString().substring(0, 30);
                                } else {
                                    temp = s.toString();
                                }
                                // For example, choice "B" with note "ok" is stored as "B ok". A
                                // note cleared to empty is stored as "B ".
                                upData.get(Integer.parseInt(options_bottom_et.getTag().toString())).setReply(reply + " " + temp);

                            }
                        }

                        options_bottom_et.addTextChangedListener(new MyTextWatcher());
                        rg_2_option1.setText(info.getItemOne());
                        rg_2_option2.setText(info.getItemTwo());
                    } else if (type.equals("4")) {
                        option_title.setText(info.getSubject());
                        option_right_ll.setVisibility(View.VISIBLE);//文本编辑区域LinearLayout
                        option_right_rg2.setVisibility(View.GONE);//两个选择radiogroup
                        option_right_rg3.setVisibility(View.GONE);//三个选择radiogroup
                        ll_edit_bottom.setVisibility(View.GONE);

                        option_right_et.setTag(i);//EditText的tag

                        option_right_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                int action = event.getAction();
                                switch (action) {
                                    case MotionEvent.ACTION_UP:
                                        break;
                                }
                                return false;
                            }
                        });


                        class MyTextWatcher implements TextWatcher {
                            public MyTextWatcher() {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                int length = s.toString().length();
                                String temp = "";
                                if (length > 30) {
                                    temp = s.toString().substring(0, 30);
                                } else {
                                    temp = s.toString();
                                }
                                // Unlike type "3", no choice and no space are added. For example,
                                // "fine" is stored as "fine".
                                upData.get(Integer.parseInt(option_right_et.getTag().toString())).setReply(temp);
                            }
                        }

                        option_right_et.addTextChangedListener(new MyTextWatcher());
                    }
                    // A question whose type matches none of the four branches still gets a row in
                    // its default state, but no listeners. Its reply stays "".
                    LLEvaluationList.addView(view, i);
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // No rows are built and upData stays empty, so a later upload would send no
                // answers.
                super.call(throwable);

            }
        });

    }


    /**
     * RecyclerView adapter for the same item layout. It keeps answers in editorValue by key and
     * does not use the per-row listeners of initData.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        List<EvaluationData.EvaluationInfo> mlist;
        Context mContext;
        /**
         * Answers keyed by a prefix plus a position or tag: "option2" or "option3" plus position
         * for choices, "edit" or "edit2" plus the EditText tag for text.
         */
        public Map<String, Object> editorValue = new HashMap<String, Object>();// 将获取到EditText中的值放到map处理
        /**
         * Position of the last type "3" note field released by a touch. It is -1 until one is
         * touched.
         */
        private Integer index = -1;


        /**
         * Adds one upData entry per item at positions 0 to size-1, inserting into the fragment's
         * shared list.
         */
        public MyAdapter(List<EvaluationData.EvaluationInfo> mlist, Context mContext) {
            this.mlist = mlist;
            this.mContext = mContext;

            UpData u = new UpData();
            for (int i = 0; i < mlist.size(); i++) {

                u.setReply("");
                u.setReply("");

                upData.add(i, u);
            }
        }


        /**
         * Looks up the row's widgets once when the holder is created, so binding a recycled row
         * only sets text, visibility and listeners.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView option_title;
            private LinearLayout option_right_ll;
            private EditText option_right_et;
            private RadioGroup option_right_rg2;
            private RadioGroup option_right_rg3;
            private LinearLayout ll_edit_bottom;
            private EditText options_bottom_et;

            private RadioButton rg_2_option1;
            private RadioButton rg_2_option2;
            private RadioButton rg_3_option1;
            private RadioButton rg_3_option2;
            private RadioButton rg_3_option3;

            public ViewHolder(View itemView) {
                super(itemView);
                option_title = itemView.findViewById(R.id.option_title);//标题
                option_right_ll = itemView.findViewById(R.id.option_right_ll);//文本编辑区域LinearLayout
                option_right_et = itemView.findViewById(R.id.option_right_et);//文本编辑区域EditText
                option_right_rg2 = itemView.findViewById(R.id.option_right_rg2);//两个选择radiogroup
                option_right_rg3 = itemView.findViewById(R.id.option_right_rg3);//三个选择radiogroup
                ll_edit_bottom = itemView.findViewById(R.id.ll_edit_bottom);//两个选择后文本编辑区域
                options_bottom_et = itemView.findViewById(R.id.options_bottom_et);//两个选择后文本编辑

                rg_2_option1 = itemView.findViewById(R.id.rg_2_option1);//两个选项
                rg_2_option2 = itemView.findViewById(R.id.rg_2_option2);

                rg_3_option1 = itemView.findViewById(R.id.rg_3_option1);//3个选项
                rg_3_option2 = itemView.findViewById(R.id.rg_3_option2);
                rg_3_option3 = itemView.findViewById(R.id.rg_3_option3);
            }
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            final EvaluationData.EvaluationInfo info = mlist.get(position);
            final UpData updata = upData.get(position);
            final String type = info.getType();

            if (type.equals("1")) {
                holder.option_title.setText(info.getSubject());//标题
                holder.option_right_ll.setVisibility(View.GONE);//文本编辑区域LinearLayout
                holder.option_right_rg2.setVisibility(View.VISIBLE);//两个选择radiogroup
                holder.option_right_rg3.setVisibility(View.GONE);//三个选择radiogroup
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {

                        hideKeyboard();
                        // Finds the checked button by id in the activity's view tree and stores
                        // its text.
                        RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedId);
                        String option = radioButton.getText().toString().trim();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + radioButton.getText().toString());

                        // Type "1" and type "3" choices share the "option2" prefix, so one key per
                        // position holds the choice.
                        editorValue.put("option2" + position, radioButton.getText().toString());

                    }
                });

                holder.rg_2_option1.setText(info.getItemOne());//选项一
                holder.rg_2_option2.setText(info.getItemTwo());//选项二
            } else if (type.equals("2")) {
                holder.option_title.setText(info.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);//文本编辑区域LinearLayout
                holder.option_right_rg2.setVisibility(View.GONE);//两个选择radiogroup
                holder.option_right_rg3.setVisibility(View.VISIBLE);//三个选择radiogroup
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {

                        hideKeyboard();
                        RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedId);
                        String option = radioButton.getText().toString().trim();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + radioButton.getText().toString());

                        editorValue.put("option3" + position, radioButton.getText().toString());
                    }
                });
                holder.rg_3_option1.setText(info.getItemOne());
                holder.rg_3_option2.setText(info.getItemTwo());
                holder.rg_3_option3.setText(info.getItemThree());
            } else if (type.equals("3")) {
                holder.option_title.setText(info.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);//文本编辑区域LinearLayout
                holder.option_right_rg2.setVisibility(View.VISIBLE);//两个选择radiogroup
                holder.option_right_rg3.setVisibility(View.GONE);//三个选择radiogroup
                holder.ll_edit_bottom.setVisibility(View.VISIBLE);

                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {

                        hideKeyboard();
                        RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedId);
                        String option = radioButton.getText().toString().trim();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + radioButton.getText().toString());

                        editorValue.put("option2" + position, radioButton.getText().toString());
                    }
                });

                // The position is stored on the note field, both for the touch listener and for
                // the watcher's "edit" key.
                holder.options_bottom_et.setTag(position);
                holder.options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_UP:
                                // Records which note row was last touched. Returning false lets
                                // the EditText handle the touch as usual.
                                index = (Integer) v.getTag();
                                break;
                        }
                        return false;
                    }
                });

                // Holds the holder rather than the position, so the key comes from the field's tag
                // at the time of the edit.
                class MyTextWatcher implements TextWatcher {
                    private ViewHolder mViewHolder;

                    public MyTextWatcher(ViewHolder holder) {
                        mViewHolder = holder;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String temp = s.toString();
                        int length = temp.length();
                        if (length > 30) {
                            temp = temp.substring(0, 30);
                        }
                        // Text longer than 30 characters is cut to its first 30 before it is
                        // stored under "edit" plus the tag.
                        editorValue.put("edit" + mViewHolder.options_bottom_et.getTag(), temp);
                    }
                }

                holder.options_bottom_et.addTextChangedListener(new MyTextWatcher(holder));
                holder.rg_2_option1.setText(info.getItemOne());
                holder.rg_2_option2.setText(info.getItemTwo());
            } else if (type.equals("4")) {
                holder.option_title.setText(info.getSubject());
                holder.option_right_ll.setVisibility(View.VISIBLE);//文本编辑区域LinearLayout
                holder.option_right_rg2.setVisibility(View.GONE);//两个选择radiogroup
                holder.option_right_rg3.setVisibility(View.GONE);//三个选择radiogroup
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_UP:
                                break;
                        }
                        return false;
                    }
                });


                class MyTextWatcher implements TextWatcher {
                    private ViewHolder mViewHolder;

                    public MyTextWatcher(ViewHolder holder) {
                        mViewHolder = holder;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String temp = s.toString();
                        int length = temp.length();
                        if (length > 30) {
                            temp = temp.substring(0, 30);
                        }
                        // Free-text answers are stored under "edit2" followed by option_right_et's
                        // tag, cut to 30 characters like the notes.
                        editorValue.put("edit2" + mViewHolder.option_right_et.getTag(), temp);
                    }
                }

                holder.option_right_et.addTextChangedListener(new MyTextWatcher(holder));
            }
            // Runs for every bound row, so rebinding a position clears the reply saved in upData
            // for it.
            upData.get(position).setReply("");
            upData.get(position).setSubject(mlist.get(position).getSubject());

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }
    }


    /**
     * Posts the order id, the uploaded picture URL and all answers. The progress dialog is closed
     * on both outcomes before anything else happens.
     */
    public void updateEvaluationPicFile(String url) {
        bindObservable(mAppClient.saveYHpgb(orderid, url, upData), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                closeDialog();
                // Only response code "0000" counts as success. It returns RESULT_OK to the host
                // activity and finishes it. Any other code just closes the dialog and leaves the
                // form open.
                if (data.getCode().equals("0000")) {
                    showToast("上传成功");
                    Intent intent = new Intent();
                    getActivity().setResult(getActivity().RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                showToast("上传失败");
                closeDialog();
            }
        });
    }

    /**
     * Request code 1001 fills the patient signature and 1002 fills the user signature. Any other
     * code, a result that is not OK, or a missing "filepath" extra leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // The result code is checked first, so the Intent is read only when the result is
                // OK.
                if (resultCode == getActivity().RESULT_OK && data.getStringExtra("filepath") != null) {
                    String oringinalPath = data.getStringExtra("filepath");
                    Bitmap bitmap = BitmapFactory.decodeFile(oringinalPath);
                    // The rotation angle comes from ImageUtils reading the saved file. The bitmap
                    // is then turned by that angle before it is shown, so the signature appears
                    // upright.
                    int degree = ImageUtils.getBitmapDegree(oringinalPath);
                    //将图片纠正到正确方向
                    bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);

                    evaluation_patient_sign.setVisibility(View.GONE);
                    patientSignPic.setVisibility(View.VISIBLE);
                    patientSignPic.setImageBitmap(bitmap);
                }
                break;
            case 1002:
                if (resultCode == getActivity().RESULT_OK && data.getStringExtra("filepath") != null) {
                    String oringinalPath = data.getStringExtra("filepath");
                    Bitmap bitmap = BitmapFactory.decodeFile(oringinalPath);
                    int degree = ImageUtils.getBitmapDegree(oringinalPath);
                    //将图片纠正到正确方向
                    bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);

                    evaluation_user_sign.setVisibility(View.GONE);
                    userSignPic.setVisibility(View.VISIBLE);
                    userSignPic.setImageBitmap(bitmap);
                    // Only the user signature reveals the confirm bar, so the upload button
                    // becomes reachable after that signature is captured, whether or not the
                    // patient has signed.
                    ll_evaluation_sign_sure.setVisibility(View.VISIBLE);
                }
                break;
        }

    }
}
