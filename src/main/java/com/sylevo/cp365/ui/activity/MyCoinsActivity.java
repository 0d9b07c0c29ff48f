/*
 * Shows the user's points balance and a paged history of point records, and lets the user turn the
 * balance into account money. getMyIntegralRecord fetches one page through mAppClient. Page 1
 * replaces coinsRecord, later pages requested by RecyclerViewUtil's load-more callback are
 * appended, and every successful response rewrites the balance text. Tapping withdraw reads that
 * text: above 500, a confirm dialog leads to exchangeCoins, which sends the whole balance and
 * reloads page 1 on success. After a record response, a guide overlay appears while a saved
 * setting is empty, and that setting is then filled.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.CoinsRecordAdapter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MyCoinsrecordData;
import com.sylevo.cp365.customview.GuidDialogPersonal;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyCoinsActivity extends BaseActivity {
    TextView tvRule;
    TextView tvCoinsNum;
    TextView tvWithdraw;
    RecyclerView recycleviewCoinsRecord;
    /**
     * Both uses first assign the fixed rules page address before passing it on.
     */
    private String qrH5Url = "";
    /**
     * Every record loaded so far; getpageNum derives the next page from its size, and the adapter
     * receives this list after each page.
     */
    private List<MyCoinsrecordData.DataData.integralListData> coinsRecord = new ArrayList<>();
    private CoinsRecordAdapter coinsRecordAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private GuidDialogPersonal guidDialog;
    private WithdrawCoinsDialog withdrawCoinsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coins);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * MyCoinsActivity$$ViewBinder wires this to tv_rule and tv_withdraw.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule://积分规则
                qrH5Url = "http://m.appsite.example/shop/guize.shtml";
                Intent intentQRHintHtml = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                intentQRHintHtml.putExtra("projectUrl", qrH5Url);
                startActivity(intentQRHintHtml);
                break;
            case R.id.tv_withdraw://提现
                try {
                    // The threshold is checked against the balance as displayed: "500" gets the
                    // notice dialog and "501" the confirm dialog. Text that does not parse as a
                    // number is caught, and no dialog opens.
                    double coins = Double.parseDouble(tvCoinsNum.getText().toString().trim());
                    if (500 >= coins) {
                        showNotDialog();
                    } else {
                        showConvertDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initData() {
        if (getIntent().hasExtra("h5_url")) {
            qrH5Url = getIntent().getStringExtra("h5_url");
        }

        // The response handler uses the adapter and mRecyclerViewUtil that initView creates.
        getMyIntegralRecord("1");
    }

    private void initView() {
        setTitle("我的积分");
        // bringToFront raises tvRule above its siblings in the parent's drawing order.
        tvRule.bringToFront();
        recycleviewCoinsRecord.setLayoutManager(new LinearLayoutManager(mContext));
        coinsRecordAdapter = new CoinsRecordAdapter(mContext);
        recycleviewCoinsRecord.setAdapter(coinsRecordAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, recycleviewCoinsRecord, coinsRecordAdapter, true);
    }

    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        // Refresh requests are ignored; only load-more fetches data.
        @Override
        public void doRefresh() {

        }

        @Override
        public void doLoadMore() {
            // getpageNum picks the next page from how many records are already held.
            getMyIntegralRecord("" + getpageNum());
        }
    };

    private void showGuide() {
        // The guide appears only while the isPersonalCoins setting is empty. Storing the app UUID
        // there at the end stops it from showing again, which matters because every handled record
        // response calls showGuide.
        if (TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "isPersonalCoins", ""))) {
            guidDialog = new GuidDialogPersonal(this);
            guidDialog.showDialog(R.layout.layout_guid_my_coins);

            View view = guidDialog.findViewById(R.id.rl_guide_my_coins_one);
            // The first guide block is aligned right and given the toolbar's height, keeping its
            // width from the existing params.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(view.getLayoutParams());
            llp.gravity = Gravity.RIGHT;
            llp.height = getactionBarToolbar().getHeight();
            view.setLayoutParams(llp);

            ((ImageView) guidDialog.findViewById(R.id.iv_guide_my_coins_five)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guidDialog.dismiss();
                    qrH5Url = "http://m.appsite.example/shop/guize.shtml";
                    Intent intentQRHintHtml = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                    intentQRHintHtml.putExtra("projectUrl", qrH5Url);
                    startActivity(intentQRHintHtml);
                }
            });
            CaiboSetting.setStringAttr(this, "isPersonalCoins", CaiboApp.getInstance().getUUID());
        }
    }

    //查询所有积分
    private void getMyIntegralRecord(String pageNum) {
        showDialog("查询中...");
        bindObservable(
                mAppClient.getMyIntegralRecord(pageNum),
                new Action1<MyCoinsrecordData>() {
                    @Override
                    public void call(MyCoinsrecordData myCoinsrecordData) {
                        closeDialog();
                        if (TextUtils.equals("0000", myCoinsrecordData.getCode())) {
                            // The fractional part is cut at the dot rather than rounded, so 1234.5
                            // is shown as 1234.
                            String coins = myCoinsrecordData.getData().getVirtualChangeIntegral() + "";
                            if (coins.contains(".")) {
                                coins = coins.split("\\.")[0];
                            }
                            tvCoinsNum.setText(coins + "");
                            // Page 1 is a fresh load, so earlier records are discarded before
                            // appending.
                            if (TextUtils.equals("1", pageNum)) {
                                coinsRecord.clear();
                            }
                            coinsRecord.addAll(myCoinsrecordData.getData().getIntegralList());
                            coinsRecordAdapter.setData(coinsRecord);
                            // A page with fewer than 20 records is taken as the last; for example,
                            // 13 records tells RecyclerViewUtil that loading is complete.
                            mRecyclerViewUtil.onLoadComplete(myCoinsrecordData.getData().getIntegralList().size() < 20);
                        } else {
                            showToast(myCoinsrecordData.getMessage());
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                        // Runs after both success and error codes, but not after a network
                        // failure.
                        showGuide();
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        // A network failure also resets the list's loading state.
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                }
        );
    }

    /**
     * The confirm and notice dialogs share one WithdrawCoinsDialog instance, and each show method
     * sets the text and listeners it needs. The success dialog uses its own instance.
     */
    private void showConvertDialog() {
        // The instance is created once and reused. showNotDialog may have hidden the cancel button
        // and divider, so they are made visible again here.
        if (withdrawCoinsDialog == null) {
            withdrawCoinsDialog = new WithdrawCoinsDialog(mContext);
        }
        withdrawCoinsDialog.showDialog();
        TextView tvContent = (TextView) withdrawCoinsDialog.findViewById(R.id.tv_content);
        tvContent.setText("是否将积分转入我的帐户？");
        View cancel = withdrawCoinsDialog.findViewById(R.id.tv_cancel);
        cancel.setVisibility(View.VISIBLE);
        withdrawCoinsDialog.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawCoinsDialog.dismiss();
            }
        });
        View sure = withdrawCoinsDialog.findViewById(R.id.tv_confirm);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange starts and the dialog closes without waiting for the result.
                exchangeCoins();
                withdrawCoinsDialog.dismiss();
            }
        });
    }

    private void showNotDialog() {
        if (withdrawCoinsDialog == null) {
            withdrawCoinsDialog = new WithdrawCoinsDialog(mContext);
        }
        withdrawCoinsDialog.showDialog();
        TextView tvContent = (TextView) withdrawCoinsDialog.findViewById(R.id.tv_content);
        tvContent.setText("积分余额500以上可以提现");
        View cancel = withdrawCoinsDialog.findViewById(R.id.tv_cancel);
        // Only the confirm button remains. Its listener is replaced so that a listener left by
        // showConvertDialog cannot start an exchange.
        cancel.setVisibility(View.GONE);
        View view = withdrawCoinsDialog.findViewById(R.id.view_line);
        view.setVisibility(View.GONE);
        View sure = withdrawCoinsDialog.findViewById(R.id.tv_confirm);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawCoinsDialog.dismiss();
            }
        });
    }

    //兑换账户余额
    private void exchangeCoins() {
        showDialog("提现...");
        bindObservable(
                mAppClient.exchangeIntegral(tvCoinsNum.getText().toString().trim()),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        closeDialog();
                        if (TextUtils.equals("0000", baseData.getCode())) {
                            showWithdrawSucessDialog(baseData.getMessage());
                            // Reloading page 1 refreshes the balance and rebuilds the list from
                            // scratch.
                            getMyIntegralRecord("1");
                        } else {
                            showToast(baseData.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    private void showWithdrawSucessDialog(String msg) {
        // A new instance each time keeps the title set here out of the shared withdrawCoinsDialog,
        // which never sets its own title.
        final WithdrawCoinsDialog sucessDialog = new WithdrawCoinsDialog(mContext);
        sucessDialog.showDialog();
        TextView tvTitle = (TextView) sucessDialog.findViewById(R.id.tv_title);
        tvTitle.setText("恭喜");
        TextView tvContent = (TextView) sucessDialog.findViewById(R.id.tv_content);
        tvContent.setText(msg + "");
        View cancel = sucessDialog.findViewById(R.id.tv_cancel);
        cancel.setVisibility(View.GONE);
        View view = sucessDialog.findViewById(R.id.view_line);
        view.setVisibility(View.GONE);
        View sure = sucessDialog.findViewById(R.id.tv_confirm);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sucessDialog.dismiss();
            }
        });
    }

    private int getpageNum() {
        int num;
        // Only an exact multiple of 20 implies another page: 40 records gives page 3, while 35
        // records, or none, marks loading complete and returns 0.
        if (coinsRecord.size() > 0 && coinsRecord.size() % 20 == 0) {
            num = coinsRecord.size() / 20 + 1;
        } else {
            mRecyclerViewUtil.onLoadComplete(true);
            num = 0;
        }
        return num;
    }
}
