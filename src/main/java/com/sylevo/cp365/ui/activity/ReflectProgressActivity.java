/*
 * Shows the progress of one withdrawal order. onCreate reads the drawOrderId extra, and
 * getReflectProgress fetches the order, then fills the header views and a RecyclerView timeline.
 * The timeline always starts with three rows built locally and appends the server's process
 * records unless the order failed. The header status comes from the overall status when no records
 * were appended and from the last record otherwise; that choice also decides whether the
 * failure-reason and change-card rows are visible. The two click handlers read state left by that
 * response: reson for the dialog and progressData for the order id.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ReflectProgressAdapter;
import com.sylevo.cp365.caibodata.ReflectProgressData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class ReflectProgressActivity extends BaseActivity {

    TextView bank_reflect;

    TextView number_reflect;

    TextView status_reflect;

    TextView reflect_to_bank_card;

    TextView reflect_creat_time;

    ImageView bank_image_reflect;

    /**
     * Tapping this row opens ShowResonFailDialog; it is made visible only when the current status
     * is a failure.
     */
    RelativeLayout reflect_fail_reason;

    RecyclerView recycleViewReflect;

    /**
     * Shown only when the latest process record has status "2", so the user can change the card
     * for this order.
     */
    RelativeLayout reflect_modify_bank;

    /**
     * Stays null until a response with code "0000" arrives, and modifyBank reads it without a
     * check.
     */
    private ReflectProgressData progressData;

    /**
     * Failure message shown by ShowResonFailDialog; it is empty until a failure status is seen, so
     * the dialog can open with blank text.
     */
    String reson = "";

    void ShowResonFailDialog() {        //提现失败原因查看
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // over the window that show() created and the findViewById calls below can find its views.
        final AlertDialog mReminderPopAlertDialog = new AlertDialog.Builder(this)
                .show();
        mReminderPopAlertDialog.getWindow().setContentView(R.layout.resondialog_layout);
        WindowManager.LayoutParams layoutParams = mReminderPopAlertDialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mReminderPopAlertDialog.getWindow().setAttributes(layoutParams);
        // Outside touches no longer close the dialog; the "i_know" button dismisses it.
        mReminderPopAlertDialog.setCanceledOnTouchOutside(false);
        LinearLayout mLinearLayout = (LinearLayout) mReminderPopAlertDialog.findViewById(R.id.reson_dialog);
        mLinearLayout.setBackgroundResource(R.drawable.corner_reson_dialog);

        TextView reson_fail = (TextView) mReminderPopAlertDialog.findViewById(R.id.reson_fail);
        TextView i_know = (TextView) mReminderPopAlertDialog.findViewById(R.id.i_know);

        reson_fail.setText(reson);
        i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReminderPopAlertDialog.dismiss();
            }
        });
    }

    void modifyBank() {     //修改银行卡
        Intent intent = new Intent(mContext, InternetBankDrawActivity.class);
        // Throws if tapped before a successful response, because progressData is still null then.
        intent.putExtra("drawOrderId", progressData.getData().getDrawOrderId());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reflect_progress);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("提现进度");

        String drawOrderId = getIntent().getStringExtra("drawOrderId");
        Log.i("drawOrderId", "+++++++++++++++++++++++" + drawOrderId);

        // A null drawOrderId is passed straight through to the request.
        getReflectProgress(drawOrderId);

    }

    public void getReflectProgress(String drawOrderId) {
        // The progress dialog is closed on both the success and the error path below.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getReflectProgress(drawOrderId), new Action1<ReflectProgressData>() {
            @Override
            public void call(ReflectProgressData reflectProgressData) {
                closeDialog();
                // Any other code only closes the dialog and leaves every view unchanged.
                if (reflectProgressData.getCode().equals("0000")) {
                    progressData = reflectProgressData;
                    ArrayList<ReflectProgressData.TxBean> txList = new ArrayList<ReflectProgressData.TxBean>();

                    String desc = "";
                    // Status must be non-null, since every comparison calls equals on it; statuses
                    // outside 0 to 3 and -1 to -3 leave desc as "".
                    if (reflectProgressData.getData().getStatus().equals("0") ||
                            reflectProgressData.getData().getStatus().equals("1") ||
                            reflectProgressData.getData().getStatus().equals("2")) {
                        // For example, a predictDate of P gives the text 预计P前, meaning expected
                        // before P.
                        desc = "预计" + reflectProgressData.getData().getPredictDate() + "前";
                    } else if (reflectProgressData.getData().getStatus().equals("3")) {
                        // An approved order shows its end date, or falls back to the predicted
                        // date when the end date is empty.
                        desc = !TextUtils.isEmpty(reflectProgressData.getData().getDrawEndDate()) ? reflectProgressData.getData().getDrawEndDate() : reflectProgressData.getData().getPredictDate();
                    } else if (reflectProgressData.getData().getStatus().equals("-1") ||
                            reflectProgressData.getData().getStatus().equals("-2") ||
                            reflectProgressData.getData().getStatus().equals("-3")) {
                        desc = reflectProgressData.getData().getDrawEndDate();
                    }
                    // The first two rows both use the start date and carry the fixed status codes
                    // 7 and 8; the third row carries the overall status with the date text chosen
                    // above.
                    txList.add(new ReflectProgressData.TxBean(reflectProgressData.getData().getDrawStartDate(), "", "7", ""));
                    txList.add(new ReflectProgressData.TxBean(reflectProgressData.getData().getDrawStartDate(), "", "8", ""));
                    txList.add(new ReflectProgressData.TxBean(desc, "", reflectProgressData.getData().getStatus(), ""));
                    // Failed orders stop at the three local rows, so their header always comes
                    // from the overall status.
                    if (!reflectProgressData.getData().getStatus().equals("-1") &&
                            !reflectProgressData.getData().getStatus().equals("-2") &&
                            !reflectProgressData.getData().getStatus().equals("-3") &&
                            reflectProgressData.getData().getProcessTxList() != null &&
                            !reflectProgressData.getData().getProcessTxList().isEmpty()) {
                        txList.addAll(reflectProgressData.getData().getProcessTxList());
                    }

                    ReflectProgressAdapter mAdapter = new ReflectProgressAdapter(mContext, txList);
                    recycleViewReflect.setLayoutManager(new LinearLayoutManager(mContext));
                    recycleViewReflect.setAdapter(mAdapter);

                    bank_reflect.setText(reflectProgressData.getData().getBankName());
                    //账户详情界面接口由后台定义的类型到android显示银行图标的对照
                    setBankImage(bank_image_reflect, reflectProgressData.getData().getBankNo());
                    number_reflect.setText(reflectProgressData.getData().getFee());
                    reflect_to_bank_card.setText(reflectProgressData.getData().getWithdrawTo());
                    reflect_creat_time.setText(reflectProgressData.getData().getDrawStartDate());

                    // The three local rows are always present, so a size of 3 means no process
                    // records were appended. For example, status "3" with two records gives a size
                    // of 5, and the header then uses txList.get(4).
                    if (txList.size() <= 3) {//没有后续处理记录，按总状态显示
                        if (reflectProgressData.getData().getStatus().equals("0") ||
                                reflectProgressData.getData().getStatus().equals("1") ||
                                reflectProgressData.getData().getStatus().equals("2")) {
                            //处理中
                            status_reflect.setText("处理中");
                            status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_doing));
                            reflect_fail_reason.setVisibility(View.GONE);
                        } else if (reflectProgressData.getData().getStatus().equals("3")) {
                            //审核通过
                            status_reflect.setText("审核成功");
                            status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_success));
                            reflect_fail_reason.setVisibility(View.GONE);
                        } else if (reflectProgressData.getData().getStatus().equals("-1") ||
                                reflectProgressData.getData().getStatus().equals("-2") ||
                                reflectProgressData.getData().getStatus().equals("-3")) {
                            //提现失败
                            status_reflect.setText("提现失败");
                            status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_fail));
                            reflect_fail_reason.setVisibility(View.VISIBLE);
                            reson = reflectProgressData.getData().getWdFailureMsg();
                        }
                        // With no process records the change-card row is always hidden, even for a
                        // failed order.
                        reflect_modify_bank.setVisibility(View.GONE);
                    } else {
                        //显示最新状态
                        status_reflect.setText(txList.get(txList.size() - 1).getTxDesc());

                        // A last-record status other than "0", "1" or "2" sets the text but keeps
                        // the previous colour and row visibility.
                        if (txList.get(txList.size() - 1).getStatus().equals("0")) {
                            status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_doing));
                            reflect_fail_reason.setVisibility(View.GONE);
                            reflect_modify_bank.setVisibility(View.GONE);
                        } else if (txList.get(txList.size() - 1).getStatus().equals("1")) {
                            status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_success));
                            reflect_fail_reason.setVisibility(View.GONE);
                            reflect_modify_bank.setVisibility(View.GONE);
                        } else if (txList.get(txList.size() - 1).getStatus().equals("2")) {
                            status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_fail));
                            reflect_fail_reason.setVisibility(View.VISIBLE);
                            reson = txList.get(txList.size() - 1).getWdFailureMsg();
                            reflect_modify_bank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // super.call handles the error first; closing the dialog afterwards keeps the
                // loading indicator from staying on screen.
                super.call(throwable);
                closeDialog();
            }
        });

    }

    /**
     * Maps the bank code to an icon by setting the view's background; an unknown code leaves the
     * background unchanged.
     */
    public void setBankImage(View view, String bankNo) {
        if (bankNo.equals("102")) {
            view.setBackgroundResource(R.drawable.bank_icbc_normal);
        } else if (bankNo.equals("103")) {
            view.setBackgroundResource(R.drawable.bank_abc_normal);
        } else if (bankNo.equals("105")) {
            view.setBackgroundResource(R.drawable.bank_ccb_normal);
        } else if (bankNo.equals("308")) {
            view.setBackgroundResource(R.drawable.bank_cmbzs_normal);
        } else if (bankNo.equals("301")) {
            view.setBackgroundResource(R.drawable.bank_bc_normal);
        } else if (bankNo.equals("309")) {
            view.setBackgroundResource(R.drawable.bank_cib_normal);
        } else if (bankNo.equals("305")) {
            view.setBackgroundResource(R.drawable.bank_cmb_normal);
        } else if (bankNo.equals("304")) {
            view.setBackgroundResource(R.drawable.bank_ceb_normal);
        } else if (bankNo.equals("310")) {
            view.setBackgroundResource(R.drawable.bank_spdb_normal);
        } else if (bankNo.equals("306")) {
            view.setBackgroundResource(R.drawable.bank_gdb_normal);
        } else if (bankNo.equals("104")) {
            view.setBackgroundResource(R.drawable.bank_boc_normal);
        } else if (bankNo.equals("403")) {
            view.setBackgroundResource(R.drawable.bank_psbc_normal);
        } else if (bankNo.equals("302")) {
            view.setBackgroundResource(R.drawable.bank_zx_normal);
        } else if (bankNo.equals("304")) {
            view.setBackgroundResource(R.drawable.bank_hb_normal);
        } else if (bankNo.equals("201")) {
            view.setBackgroundResource(R.drawable.bank_cdb_normal);
        } else if (bankNo.equals("307")) {
            view.setBackgroundResource(R.drawable.bank_pab_normal);
        } else if (bankNo.equals("202")) {
            view.setBackgroundResource(R.drawable.bank_eibc_normal);
        }
    }
}
