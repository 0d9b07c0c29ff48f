/*
 * Shows the details of one withdrawal order. A caller builds the launch intent with
 * getPersonalDrActivity, which puts the order id under DRAWORDERID; onCreate reads it back into
 * mdraworderid, binds the views and calls getDrawRecordDetail. That method shows a progress
 * dialog, requests the detail through mAppClient, and on code "0000" copies each returned value
 * into its TextView, with an empty string in place of null or empty values. Any other code shows
 * the server message as a toast, and both the success and error paths close the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class PersonalDrawDetailActivity extends BaseActivity {

    /**
     * Extra key written by getPersonalDrActivity and read in onCreate; both sides must use this
     * same key.
     */
    public static String DRAWORDERID = "draw_order_id";

    TextView tikuantime;
    TextView tikuanmoney;
    TextView tikuantype;
    TextView tikuanstutas;
    TextView tikuanbeizhu;
    TextView tikuandingdanhao;
    LinearLayout ll_tikuanreason;
    TextView tv_tikuanreason;

    public String mdraworderid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cashinfodetail);
        ButterKnife.bind(this);
        // getExtras() is called without a null check, so the activity must be started with an
        // intent that carries extras, as getPersonalDrActivity builds.
        mdraworderid = getIntent().getExtras().getString(DRAWORDERID);
        getDrawRecordDetail();
    }

    public static Intent getPersonalDrActivity(Context context, String draworderid) {
        Intent intent = new Intent(context, PersonalDrawDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DRAWORDERID, draworderid);
        intent.putExtras(bundle);
        return intent;
    }

    public void getDrawRecordDetail() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getDrawMoneyDetail(mdraworderid),
                new Action1<DrawDetail>() {
                    @Override
                    public void call(DrawDetail drawDetail) {
                        closeDialog();
                        // Only the exact string "0000" is success; getCode() is dereferenced
                        // directly, so a response without a code fails here.
                        if (drawDetail.getCode().equals("0000")) {
                            tikuantime.setText(!TextUtils.isEmpty(drawDetail.getData().getDrawstart_date())
                                    ? drawDetail.getData().getDrawstart_date() : "");
                            tikuanmoney.setText(!TextUtils.isEmpty(drawDetail.getData().getFee())
                                    ? drawDetail.getData().getFee() : "");
                            tikuantype.setText(!TextUtils.isEmpty(drawDetail.getData().getDraw_type())
                                    ? drawDetail.getData().getDraw_type() : "");
                            tikuanstutas.setText(!TextUtils.isEmpty(drawDetail.getData().getStatus())
                                    ? drawDetail.getData().getStatus() : "");
                            tikuandingdanhao.setText(!TextUtils.isEmpty(drawDetail.getData().getDraw_order_id())
                                    ? drawDetail.getData().getDraw_order_id() : "");

                            // The whole reason row is hidden when there is no check reason, not
                            // just its text, so no empty label is left on screen.
                            if (TextUtils.isEmpty(drawDetail.getData().getOrderCheckReason())) {
                                ll_tikuanreason.setVisibility(View.GONE);
                            } else {
                                ll_tikuanreason.setVisibility(View.VISIBLE);
                                tv_tikuanreason.setText(drawDetail.getData().getOrderCheckReason());
                            }


                        } else {
                            showToast(drawDetail.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The base ErrorAction handles the error first; the dialog has to be
                        // closed here because the success callback does not run on error.
                        super.call(throwable);
                        PersonalDrawDetailActivity.this.closeDialog();
                    }
                });
    }
}
