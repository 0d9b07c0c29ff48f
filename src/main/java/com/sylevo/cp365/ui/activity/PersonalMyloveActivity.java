/*
 * Shows the user's love-value totals and a list of love-value records, and lets the user open an
 * exchange dialog. onCreate binds the views, fills mlist with ten sample records, reads the
 * current account's user id and starts a network request. That request's success handler writes
 * the total, monthly gained and monthly exchanged values into three text views. The list adapter
 * is built on mlist, and the request result updates only the text views, not the list. The
 * exchange dialog is created on the first click and reused after that.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyLoveInfoAdapter;
import com.sylevo.cp365.caibodata.exclution.LoveData;
import com.sylevo.cp365.caipiaodata.MyLoveInfoData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ExchageLovenumDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 我的爱心值界面
 */
public class PersonalMyloveActivity extends BaseActivity {

    /**
     * The view fields are set by the view binder during ButterKnife.bind in onCreate; they are
     * null before that and again after unbind.
     */
    Toolbar toolbarActionbar;
    CircleImageView personalImg;
    TextView myloveNum;
    Button personalExchagebtn;
    TextView getlovenum;
    TextView exchangenum;
    RecyclerView mylovedetailList;

    /**
     * Shares mlist, so records added to that list show after notifyDataSetChanged.
     */
    MyLoveInfoAdapter mAdapter;
    ArrayList<MyLoveInfoData> mlist = new ArrayList<>();
    /**
     * Empty until onCreate reads the current account's id.
     */
    String muserid = "";
    public ExchageLovenumDialog mloveDialog;
    /**
     * Return value of the dialog callback: true after confirm, false after close, starting at
     * true.
     */
    boolean isClose = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylove);
        // Must follow setContentView, since binding looks views up in the inflated layout; the
        // fields used below and in the network callback are null until this runs.
        ButterKnife.bind(this);
        // Runs before the adapter is built, so the list already holds ten rows when it is first
        // shown.
        TestData();
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // The request is asynchronous, so the text views may be filled after the adapter below is
        // already attached.
        doGetLoveInfo(muserid);

        mAdapter = new MyLoveInfoAdapter(this, mlist);
        mylovedetailList.setLayoutManager(new LinearLayoutManager(mylovedetailList
                .getContext()));
        mylovedetailList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends ten records to mlist. Odd i gives a year built from i, e.g. i = 3 yields "2013-09-13
     * 08:10:00", type "103", gained "+3" and exchanged "-60". Even i always gives 2015, e.g. i = 4
     * yields "2015-09-14 08:10:00". Each call adds ten more, since the list is never cleared.
     */
    void TestData() {

        MyLoveInfoData mdata;
        for (int i = 0; i < 10; i++) {
            mdata = new MyLoveInfoData();
            if (i % 2 == 0) {
                mdata.operationTime = "2015-09-1" + i + " 08:10:00";
            } else {
                mdata.operationTime = "201" + i + "-09-1" + i + " 08:10:00";
            }

            mdata.handletype = "" + (100 + i);
            mdata.getlovenum = "+" + i;
            mdata.exchangelovenum = "-" + i * 20;
            mlist.add(mdata);
        }
    }

    void doExchage() {
        // showLoveExchageDialog creates mloveDialog when it is null, so calling it first keeps
        // show from running on a null dialog.
        showLoveExchageDialog();
        mloveDialog.show();
    }

    public void doGetLoveInfo(String userid) {

            // The progress dialog is closed in both the success and the error handler.
            showDialog("正在联网，请稍后...");

            bindObservable(mAppClient.getLoveListInfo(userid), new Action1<LoveData>() {
                @Override
                public void call(LoveData loveData) {
                    closeDialog();

                    // The total goes in the large counter; the monthly in and out values go in the
                    // two smaller ones.
                    myloveNum.setText(loveData.getAllJF());
                    getlovenum.setText(loveData.getMonthInJF());
                    exchangenum.setText(loveData.getMonthOutJF());
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    // ErrorAction's own handling runs before the progress dialog is closed; the
                    // text views keep whatever they showed before.
                    super.call(throwable);
                    closeDialog();
                }
            });
        }

    /**
     * 兑换爱心值
     */
    void showLoveExchageDialog() {
        // Created once and kept, so later clicks reuse the same dialog and callback.
        if (mloveDialog == null) {
            mloveDialog = new ExchageLovenumDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(final int callBackType, Object... params) {
                    // 点确认按钮
                    if (callBackType == 0) {
                        params[0].toString();
                        mloveDialog.dismiss();
                        isClose = true;
                    }
                    // 点关闭按钮
                    else if (callBackType == -1) {
                        mloveDialog.dismiss();
                        isClose = false;
                    }
                    // For callback types other than 0 and -1 nothing changes, and the last value
                    // set by confirm or close is returned.
                    return isClose;
                }

            });
        }
    }
}
