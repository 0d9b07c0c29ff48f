/*
 * Lists the current user's withdrawal records in pages of PAGECOUNT rows. onCreate hides three
 * header sections, builds CashInfoAdapter over maccountlist, hands it with mCallBack to
 * RecyclerViewUtil, then loads the first page. RecyclerViewUtil calls doRefresh and doLoadMore,
 * which map to doGetDrawRecords (offset "0", replaces the list, sets mPageNum to 1) and doMoreData
 * (offset mPageNum * PAGECOUNT, appends). The adapter holds maccountlist itself, so each load
 * changes the list in place and then calls notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.CashInfoAdapter;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class PersonalDrawmoneyRecordActivity extends BaseActivity {


    TextView myaccountBalance;
    Button myaccountDrawmoney;
    ImageView myaccountDrawmoneyArrowtip;
    RelativeLayout myaccount_showtitle;
    RelativeLayout news_rolling;
    LinearLayout myaccountShowlistLl;
    RecyclerView myaccountListRecyclerview;
    /**
     * Sent as the count of each request and compared with the returned size to see whether a page
     * came back short.
     */
    public static final byte PAGECOUNT = 10;


    /**
     * The adapter holds this same instance, so it is cleared and filled, never reassigned.
     */
    ArrayList<DrawRecords.DataEntity> maccountlist = new ArrayList<>();

    CashInfoAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    String muserid = "";
    String nowAmount = "";
    /**
     * Count of pages loaded so far; doMoreData multiplies it by PAGECOUNT to get the next offset.
     */
    int mPageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        myaccount_showtitle.setVisibility(View.GONE);
        myaccountShowlistLl.setVisibility(View.GONE);
        news_rolling.setVisibility(View.GONE);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;

        mAdapter = new CashInfoAdapter(PersonalDrawmoneyRecordActivity.this, maccountlist);
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, myaccountListRecyclerview, mAdapter, true);
        myaccountListRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        doGetDrawRecords();
    }

    public void doGetDrawRecords() {
        showDialog("正在联网，请稍后...");
        // Reset before the request, so a refresh restarts paging and the following load-more asks
        // for offset 10.
        mPageNum = 1;
        bindObservable(mAppClient.getDrawMoneyRecords(muserid, "0", "" + PAGECOUNT),
                new Action1<DrawRecords>() {
                    @Override
                    public void call(DrawRecords records) {
                        closeDialog();
                        if (records.getCode().equals("0000")) {
                            // On an empty first page only a toast is shown: the list keeps its old
                            // rows and onLoadComplete is not called.
                            if (records.getData().size() == 0)
                                showToast("暂无相关数据");
                            else {
                                maccountlist.clear();
                                maccountlist.addAll(records.getData());
                                // Passes true when the page is shorter than PAGECOUNT, for example
                                // 7 rows gives true and 10 rows gives false.
                                mRecyclerViewUtil.onLoadComplete(records.getData().size() < PAGECOUNT);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(records.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        PersonalDrawmoneyRecordActivity.this.closeDialog();
                    }
                });
    }

    public void doMoreData() {
        showDialog("正在联网，请稍后...");
        // With mPageNum 2 this sends offset "20" and count "10"; both numbers go out as strings.
        bindObservable(mAppClient.getDrawMoneyRecords(muserid, "" + mPageNum * PAGECOUNT, "" + PAGECOUNT),
                new Action1<DrawRecords>() {
                    @Override
                    public void call(DrawRecords records) {
                        closeDialog();
                        // mPageNum advances as soon as any response arrives, before the code is
                        // checked.
                        mPageNum++;
                        if (records.getCode().equals("0000")) {
                            maccountlist.addAll(records.getData());
                            mRecyclerViewUtil.onLoadComplete(records.getData().size() < PAGECOUNT);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(records.getMessage());
                            // A non-"0000" code reports a failed load-more to RecyclerViewUtil,
                            // and the list keeps its current rows.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        PersonalDrawmoneyRecordActivity.this.closeDialog();
                    }
                });
    }


    /**
     * Links RecyclerViewUtil to this activity: pull-to-refresh reloads from the first page and
     * scrolling to the end fetches the next one.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
            doGetDrawRecords();
        }

        @Override
        public void doLoadMore() {
            doMoreData();
        }
    };

}
