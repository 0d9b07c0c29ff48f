/*
 * Shows an assessment form for one order, collects the answers and two signatures, then uploads a
 * screenshot of the form together with the answers. onCreate reads the person's details and a form
 * type from the intent, and initData fetches the questions, fills upData with one entry per
 * question and builds one row per question in LLEvaluationList. Row listeners write each answer
 * into the upData entry at the row's index. Signatures come back through onActivityResult. The
 * user's signature makes the confirm row visible, and confirming screenshots evaluationAgreement,
 * compresses it with Luban, uploads it, and passes the returned URL with upData to
 * updateEvaluationPicFile.
 */
package com.sylevo.cp365.ui.activity;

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

public class EvaluationActivity extends BaseActivity {
    /**
     * Overwritten from the intent in onCreate and sent with the answers in
     * updateEvaluationPicFile.
     */
    String orderid = "";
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
     * Replaced by the server's question list in initData; question i here matches answer i in
     * upData.
     */
    List<EvaluationData.EvaluationInfo> data = new ArrayList<>();
    private String name = "";
    private String sex = "";
    private String age = "";


    /**
     * Opens the signature screen for the patient; the request code tells onActivityResult to show
     * the result in patientSignPic.
     */
    void goSign() {
        Intent mIntent = new Intent(EvaluationActivity.this, SignNameActivity.class);
        startActivityForResult(mIntent, 0x03E9);
    }

    /**
     * Same flow for the user's signature, with a second request code. That result also makes the
     * confirm row visible.
     */
    void goSignUser() {
        Intent mIntent = new Intent(EvaluationActivity.this, SignNameActivity.class);
        startActivityForResult(mIntent, 0x03EA);
    }

    /**
     * Asks for confirmation before uploading. Only the positive button starts the screenshot,
     * compress, upload and save chain; the negative button just closes the dialog so the user can
     * keep filling in the form.
     */
    void goUploadPic() {
        new AlertDialog.Builder(EvaluationActivity.this)
                .setTitle("警告！")
                .setMessage("如果此表未填写完，上传后将受到平台惩罚")
                .setPositiveButton("填写完毕", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The progress dialog stays open through compression, upload and save. It
                        // is closed on each error path and when the save request answers.
                        showDialog("正在上传，请稍后...");
                        // The agreement view's current laid-out height is passed to
                        // ScreenShot.shot, and the path it returns is what Luban loads below.
                        int viewHeight = evaluationAgreement.getHeight();
                        String path = ScreenShot.shot(EvaluationActivity.this, evaluationAgreement, viewHeight);
                        // With ignoreBy(100), Luban leaves images of 100 KB or less uncompressed;
                        // output files go to the directory from CompressUtil.getPath().
                        Luban.with(EvaluationActivity.this).load(path).ignoreBy(100).setTargetDir(CompressUtil.getPath()).filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Only non-empty paths not ending in .gif pass. The check
                                // lower-cases the path first, so "FORM.GIF" is excluded as well.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        }).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Uploads the compressed file under the UPLOADEVALUATIONPIC name
                                // and id. The progress dialog is left open here because
                                // updateEvaluationPicFile closes it once the save answers.
                                bindObservable(mAppClient.uploadPicNewWidth(file, UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getName(),
                                        UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getId()), new Action1<UploadPicData>() {
                                    @Override
                                    public void call(UploadPicData uploadPicData) {
                                        updateEvaluationPicFile(uploadPicData.getUrl());
                                    }
                                }, new ErrorAction(EvaluationActivity.this) {
                                    @Override
                                    public void call(Throwable e) {
                                        // ErrorAction handles the error first; the dialog then has
                                        // to be closed here because the save step that would close
                                        // it never runs.
                                        super.call(e);
                                        closeDialog();
                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failed, so nothing is uploaded; the user is told and
                                // the progress dialog is closed.
                                showToast("上传失败");
                                closeDialog();
                            }
                        }).launch();

                    }

                })
                .setNegativeButton("继续填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);

        // zType picks the question set requested in initData; title becomes the prefix of the
        // action bar title.
        String zType = getIntent().getStringExtra("zType");
        String title = getIntent().getStringExtra("title");
        orderid = getIntent().getStringExtra("orderid");
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        age = getIntent().getStringExtra("age");
        getSupportActionBar().setTitle(title + "用户评估表");

        // The name, sex and age extras are shown behind fixed labels.
        user_name.setText("姓名：" + name);
        user_sex.setText("性别：" + sex);
        user_age.setText("年龄：" + age);
        initData(zType);
    }

    /**
     * Requests the question list for zType and builds the form in two passes over the result. The
     * first pass creates the answers, and the second inflates one row per question and attaches
     * listeners that write into those answers. Load errors go only to ErrorAction, which leaves
     * the form empty.
     */
    public void initData(String zType) {
        bindObservable(mAppClient.getEvaluationInfo(zType), new Action1<EvaluationData>() {
            @Override
            public void call(EvaluationData evaluationData) {
                data = evaluationData.getData();
                // One answer per question, holding the question's subject and an empty reply.
                // Inserting at i keeps upData index-aligned with data, which every row listener
                // relies on.
                for (int i = 0; i < data.size(); i++) {
                    UpData upData2 = new UpData();
                    upData2.setSubject(data.get(i).getSubject());
                    upData2.setReply("");
                    upData.add(i, upData2);
                }
                for (int i = 0; i < data.size(); i++) {
                    EvaluationData.EvaluationInfo item = data.get(i);
                    // The row is inflated against LLEvaluationList for its layout params but not
                    // attached; addView below attaches it at position i.
                    View itemView = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.item_evaluation_list, LLEvaluationList, false);
                    String type = data.get(i).getType();

                    final TextView option_title = itemView.findViewById(R.id.option_title);
                    final LinearLayout option_right_ll = itemView.findViewById(R.id.option_right_ll);
                    final EditText option_right_et = itemView.findViewById(R.id.option_right_et);
                    final RadioGroup option_right_rg2 = itemView.findViewById(R.id.option_right_rg2);
                    final RadioGroup option_right_rg3 = itemView.findViewById(R.id.option_right_rg3);
                    final LinearLayout ll_edit_bottom = itemView.findViewById(R.id.ll_edit_bottom);
                    final EditText options_bottom_et = itemView.findViewById(R.id.options_bottom_et);

                    final RadioButton rg_2_option1 = itemView.findViewById(R.id.rg_2_option1);
                    final RadioButton rg_2_option2 = itemView.findViewById(R.id.rg_2_option2);
                    final RadioButton rg_3_option1 = itemView.findViewById(R.id.rg_3_option1);
                    final RadioButton rg_3_option2 = itemView.findViewById(R.id.rg_3_option2);
                    final RadioButton rg_3_option3 = itemView.findViewById(R.id.rg_3_option3);
                    // type picks which input widgets the row shows: "1" two choices, "2" three
                    // choices, "3" two choices plus a field, "4" a text field. Any other value
                    // leaves the layout's default visibility and adds no listener, so that
                    // question's reply stays "".
                    if (type.equals("1")) {
                        //两项单选
                        option_title.setText(item.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.VISIBLE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.GONE);
                        // The loop variable changes on every pass, so the listener cannot capture
                        // it; the question index travels on the view tag instead. For example, the
                        // third question stores tag 2 and writes to upData.get(2).
                        option_right_rg2.setTag(i);
                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();

                                String res = "";
                                // If checkedId matches neither button, such as -1 after the check
                                // is cleared, the reply becomes "".
                                if (checkedId == rg_2_option1.getId()) {
                                    res = rg_2_option1.getText().toString();
                                } else if (checkedId == rg_2_option2.getId()) {
                                    res = rg_2_option2.getText().toString();
                                }
                                upData.get(Integer.parseInt(option_right_rg2.getTag().toString())).setReply(res);
                            }
                        });
                        // Button labels come from the question's items. Setting text does not
                        // change the check, so the listener above does not fire here.
                        rg_2_option1.setText(item.getItemOne());
                        rg_2_option2.setText(item.getItemTwo());
                    } else if (type.equals("2")) {
                        //三项单选
                        option_title.setText(item.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.GONE);
                        option_right_rg3.setVisibility(View.VISIBLE);
                        ll_edit_bottom.setVisibility(View.GONE);
                        // Same tag scheme as the two-choice case, on the three-button group.
                        option_right_rg3.setTag(i);
                        option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();

                                String res = "";
                                // The reply is the text of whichever of the three buttons is
                                // checked, or "" if none matches.
                                if (checkedId == rg_3_option1.getId()) {
                                    res = rg_3_option1.getText().toString();
                                } else if (checkedId == rg_3_option2.getId()) {
                                    res = rg_3_option2.getText().toString();
                                } else if (checkedId == rg_3_option3.getId()) {
                                    res = rg_3_option3.getText().toString();
                                }
                                upData.get(Integer.parseInt(option_right_rg3.getTag().toString())).setReply(res);
                            }
                        });
                        rg_3_option1.setText(item.getItemOne());
                        rg_3_option2.setText(item.getItemTwo());
                        rg_3_option3.setText(item.getItemThree());
                    } else if (type.equals("3")) {
                        //两项单选+文本输入
                        option_title.setText(item.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.VISIBLE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.VISIBLE);
                        option_right_rg2.setTag(i);
                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();
                                // Type 3 stores "choice text" + " " + "field text", for example
                                // "是" and "abc" give "是 abc". Both this listener and the text
                                // watcher rebuild the whole reply, so whichever fires last sets
                                // both parts. With no choice made, res stays empty and the reply
                                // starts with " ".
                                String res = "";
                                // Reads the group's current check instead of checkedId, matching
                                // the text watcher below, so both build the reply the same way.
                                if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()) {
                                    res = rg_2_option1.getText().toString();
                                } else if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()) {
                                    res = rg_2_option2.getText().toString();
                                }
                                // Like the text watcher path, this caps the field text at 30
                                // characters.
                                String endStr = options_bottom_et.getText().toString();
                                if (endStr.length() > 30) {
                                    endStr = endStr.substring(0, 30);
                                }
                                upData.get(Integer.parseInt(option_right_rg2.getTag().toString())).setReply(res + " " + endStr);
                            }
                        });
                        // The field carries the same question index as the radio group, so the
                        // watcher writes to the same upData entry.
                        options_bottom_et.setTag(i);

                        // Every case only breaks, and returning false lets the EditText still
                        // handle the touch itself for focus, cursor and keyboard.
                        options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        break;
                                }
                                return false;
                            }
                        });

                        options_bottom_et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Rebuilds the full reply from the current check and the new text,
                                // so typing does not lose the chosen option.
                                String res = "";
                                if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()) {
                                    res = rg_2_option1.getText().toString();
                                } else if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()) {
                                    res = rg_2_option2.getText().toString();
                                }

                                String endStr;
                                // Text is capped at 30 characters; a 40-character entry stores its
                                // first 30, giving the choice text, a space, then those 30.
                                if (s.toString().length() > 30) {
                                    endStr = s.toString().substring(0, 30);
                                } else {
                                    endStr = s.toString();
                                }
                                upData.get(Integer.parseInt(options_bottom_et.getTag().toString())).setReply(res + " " + endStr);
                            }
                        });
                        rg_2_option1.setText(item.getItemOne());
                        rg_2_option2.setText(item.getItemTwo());
                    } else if (type.equals("4")) {
                        //文本输入
                        option_title.setText(item.getSubject());
                        // Type 4 uses only the right-hand text field; the radio groups and bottom
                        // field are hidden.
                        option_right_ll.setVisibility(View.VISIBLE);
                        option_right_rg2.setVisibility(View.GONE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.GONE);

                        // The question index rides on this field's tag for the watcher, as in the
                        // other branches.
                        option_right_et.setTag(i);
                        option_right_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        break;

                                }
                                return false;
                            }
                        });

                        option_right_et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                String endStr;
                                // The same 30-character cap as type 3 applies.
                                if (s.toString().length() > 30) {
                                    endStr = s.toString().substring(0, 30);
                                } else {
                                    endStr = s.toString();
                                }
                                // A text-only answer stores just the capped text, with no choice
                                // prefix or space.
                                upData.get(Integer.parseInt(option_right_et.getTag().toString())).setReply(endStr);
                            }
                        });
                    }

                    // Inserting at index i keeps the rows in the same order as data and upData.
                    LLEvaluationList.addView(itemView, i);
                }

            }

        }, new ErrorAction(this) {
            @Override
            public void call(Throwable e) {
                super.call(e);
            }
        });
    }

    /**
     * Answers sent with the screenshot. Entry i belongs to question i, and each entry's reply is
     * updated in place by its row's listener.
     */
    List<UpData> upData = new ArrayList<>();

    /**
     * Saves the order id, the uploaded image URL and all answers in one request. The progress
     * dialog is closed on every outcome.
     */
    public void updateEvaluationPicFile(String url) {
        bindObservable(mAppClient.saveYHpgb(orderid, url, upData), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                // Only code "0000" counts as success. Then the caller gets RESULT_OK and the
                // screen closes; any other code just closes the dialog and leaves the form open.
                if (baseData.getCode().equals("0000")) {
                    showToast("上传成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable e) {
                super.call(e);
                // After ErrorAction has run, the user also gets a failure toast, and the dialog is
                // closed so the form can be retried.
                showToast("上传失败");
                closeDialog();
            }
        });

    }

    /**
     * Routes a signature result by request code: the first code fills the patient's image, the
     * second the user's. A cancelled result or a missing filepath extra leaves the screen
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0x03E9) {
            if (resultCode == RESULT_OK) {
                Bitmap b;
                if (data.getStringExtra("filepath") != null) {
                    String path = data.getStringExtra("filepath");
                    b = BitmapFactory.decodeFile(path);
                    // The decoded bitmap is rotated by the degree ImageUtils reports for the file,
                    // so the signature is shown in its intended orientation.
                    int rotation = ImageUtils.getBitmapDegree(path);
                    Bitmap bm = ImageUtils.rotateBitmapByDegree(b, rotation);
                    // The tap-to-sign text is hidden and the image takes its place.
                    evaluation_patient_sign.setVisibility(View.GONE);
                    patientSignPic.setVisibility(View.VISIBLE);
                    patientSignPic.setImageBitmap(bm);
                }
            }
        }
        if (requestCode == 0x03EA) {
            if (resultCode == RESULT_OK) {
                Bitmap b;
                if (data.getStringExtra("filepath") != null) {
                    String path = data.getStringExtra("filepath");
                    b = BitmapFactory.decodeFile(path);
                    int rotation = ImageUtils.getBitmapDegree(path);
                    Bitmap bm = ImageUtils.rotateBitmapByDegree(b, rotation);
                    evaluation_user_sign.setVisibility(View.GONE);
                    userSignPic.setVisibility(View.VISIBLE);
                    userSignPic.setImageBitmap(bm);
                    // The confirm row appears only after the user's signature returns, not after
                    // the patient's.
                    ll_evaluation_sign_sure.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Nothing is added to the default back behaviour.
        super.onBackPressed();
    }

    /**
     * RecyclerView adapter that builds the same question rows as initData. It records answers in
     * editorValue under keys made from the answer kind and the row position.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<EvaluationData.EvaluationInfo> mlist;
        /**
         * Keys are "option2" or "option3" plus the position for choices, and "edit" or "edit2"
         * plus the field's tag for text. For example, a two-choice answer at position 4 is stored
         * under "option24".
         */
        public Map<String, Object> editorValue = new HashMap<>();// 存储编辑框内容

        /**
         * Position of the last bottom field the user touched, set when the finger lifts; -1 until
         * any field is touched.
         */
        private Integer index = -1;  //记录正在输入的文本框的索引


        public MyAdapter(List<EvaluationData.EvaluationInfo> mlist, Context mContext) {
            this.mlist = mlist;
            this.mContext = mContext;
            UpData upData2 = new UpData();
            for (int i = 0; i < mlist.size(); i++) {
                upData2.setReply("");
                upData2.setReply("");
                upData.add(i, upData2);
            }
        }

        Context mContext;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same row layout as initData, inflated against the parent for its layout
            // params and left unattached, as RecyclerView requires.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_list, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Holds each row's widgets, looked up once per row view so later binds do not search the
         * view tree again.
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

            public ViewHolder(View view) {
                super(view);
                this.option_title = view.findViewById(R.id.option_title);
                this.option_right_ll = view.findViewById(R.id.option_right_ll);
                this.option_right_et = view.findViewById(R.id.option_right_et);
                this.option_right_rg2 = view.findViewById(R.id.option_right_rg2);
                this.option_right_rg3 = view.findViewById(R.id.option_right_rg3);
                this.ll_edit_bottom = view.findViewById(R.id.ll_edit_bottom);
                this.options_bottom_et = view.findViewById(R.id.options_bottom_et);

                this.rg_2_option1 = view.findViewById(R.id.rg_2_option1);
                this.rg_2_option2 = view.findViewById(R.id.rg_2_option2);
                this.rg_3_option1 = view.findViewById(R.id.rg_3_option1);
                this.rg_3_option2 = view.findViewById(R.id.rg_3_option2);
                this.rg_3_option3 = view.findViewById(R.id.rg_3_option3);
            }
        }

        /**
         * Shows and hides widgets by type, the same way as initData. Check listeners are replaced
         * on each bind, so a reused holder reports the position it is bound to now.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {


            final EvaluationData.EvaluationInfo item = mlist.get(position);
            final UpData upitem = upData.get(position);
            String type = item.getType();

            if (type.equals("1")) {
                //两项单选
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.VISIBLE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();

                        RadioButton r = findViewById(checkedId);
                        String k = r.getText().toString();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + r.getText().toString());
                        // The chosen button's text is stored under "option2" plus the position;
                        // the three-choice branch uses "option3" instead.
                        editorValue.put("option2" + position, r.getText().toString());
                    }
                });
                holder.rg_2_option1.setText(item.getItemOne());
                holder.rg_2_option2.setText(item.getItemTwo());
            } else if (type.equals("2")) {
                //三项单选
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.GONE);
                holder.option_right_rg3.setVisibility(View.VISIBLE);
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();
                        RadioButton r = findViewById(checkedId);
                        String k = r.getText().toString();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + r.getText().toString());
                        editorValue.put("option3" + position, r.getText().toString());
                    }
                });
                holder.rg_3_option1.setText(item.getItemOne());
                holder.rg_3_option2.setText(item.getItemTwo());
                holder.rg_3_option3.setText(item.getItemThree());
            } else if (type.equals("3")) {
                //两项单选+文本输入
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.VISIBLE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.VISIBLE);

                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();
                        RadioButton r = findViewById(checkedId);
                        String k = r.getText().toString();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + r.getText().toString());
                        editorValue.put("option2" + position, r.getText().toString());
                    }
                });

                // The row position is stored on the field so the touch listener and watcher can
                // read it later.
                holder.options_bottom_et.setTag(position);

                holder.options_bottom_et.setOnTouchListener(new View.OnTouchListener() {

                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Recorded only on ACTION_UP, and false is returned so the field still
                            // takes focus and shows the cursor.
                            index = (Integer) view.getTag();
                        }
                        return false;
                    }
                });

                class MyTextWatcher implements TextWatcher {

                    private ViewHolder mViewHolder;

                    public MyTextWatcher(ViewHolder mViewHolder) {
                        this.mViewHolder = mViewHolder;
                    }

                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        String endStr;
                        if (str.length() > 30) {
                            endStr = str.substring(0, 30);
                        } else {
                            endStr = str;
                        }
                        // Text capped at 30 characters is stored under "edit" plus the field's
                        // tag, e.g. "edit3" for position 3.
                        editorValue.put("edit" + mViewHolder.options_bottom_et.getTag(), endStr);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                }
                holder.options_bottom_et.addTextChangedListener(new MyTextWatcher(holder));

                holder.rg_2_option1.setText(item.getItemOne());
                holder.rg_2_option2.setText(item.getItemTwo());
            } else if (type.equals("4")) {
                //文本输入
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.VISIBLE);
                holder.option_right_rg2.setVisibility(View.GONE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Every case only breaks, and returning false leaves touch handling to the
                        // field.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_UP:
                                break;

                        }
                        return false;
                    }
                });

                class MyTextWatcher implements TextWatcher {

                    private ViewHolder mViewHolder;

                    public MyTextWatcher(ViewHolder mViewHolder) {
                        this.mViewHolder = mViewHolder;
                    }

                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        String endStr;
                        if (str.length() > 30) {
                            endStr = str.substring(0, 30);
                        } else {
                            endStr = str;
                        }
                        // Text-only answers use the "edit2" prefix and the same 30-character cap.
                        editorValue.put("edit2" + mViewHolder.option_right_et.getTag(), endStr);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                }
                holder.option_right_et.addTextChangedListener(new MyTextWatcher(holder));
            }
            // Each bind resets that position's reply to "" and copies the question's subject into
            // its upData entry.
            upData.get(position).setReply("");
            upData.get(position).setSubject(mlist.get(position).getSubject());
        }

        @Override
        public int getItemCount() {
            // One row per question in the list passed to the constructor.
            return mlist.size();
        }
    }
}
