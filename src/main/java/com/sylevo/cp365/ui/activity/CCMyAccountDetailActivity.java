/*
 * Shows account records page by page. doGetMyAccountDetail loads page 1 and replaces the list, and
 * doMoreData requests page mPageNum + 1 and appends it. RecyclerViewUtil triggers both through its
 * refresh and load-more callbacks. mPageNum advances only after a successful load-more, so a
 * failed request is retried for the same page. A page shorter than PAGECOUNT tells
 * RecyclerViewUtil that no further pages remain.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyAccountDetailAdapter;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class CCMyAccountDetailActivity extends BaseActivity {

    private Context mContext = this;

    RecyclerView myaccountListRecyclerview;
    ArrayList<MyAccountData.ListBean> maccountlist = new ArrayList<MyAccountData.ListBean>();


    MyAccountDetailAdapter mAdapter;

    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Matches the page size "10" sent with each request. For example, a page of 7 records passes
     * true to onLoadComplete, which marks the end of the list.
     */
    public static final byte PAGECOUNT = 10;
    int mPageNum = 0;
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
            doGetMyAccountDetail();
        }

        @Override
        public void doLoadMore() {

            doMoreData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_my_account_detail);
        mAdapter = new MyAccountDetailAdapter(mContext, maccountlist);
        // The RecyclerView field is used here immediately after setContentView, so it must already
        // be bound at this point.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, myaccountListRecyclerview, mAdapter, true);
        myaccountListRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        doGetMyAccountDetail();
    }

    public void doGetMyAccountDetail() {
        showDialog("正在联网，请稍后...");
        // Reset before the request, so a refresh always starts again from page 1.
        mPageNum = 1;
        bindObservable(mAppClient.getAccountDetail(getUserId_2(), "0", "" + mPageNum, "10"), new Action1<MyAccountData>() {
            @Override
            public void call(MyAccountData myaccountdata) {
                closeDialog();
                if (myaccountdata.getCode().equals("0000")) {
                    // Cleared and refilled so a refresh replaces earlier pages instead of
                    // appending to them.
                    maccountlist.clear();
                    maccountlist.addAll(myaccountdata.getList());
                    mRecyclerViewUtil.onLoadComplete(myaccountdata.getList().size() < PAGECOUNT);
                    mAdapter.notifyDataSetChanged();

                } else {
                    showToast(myaccountdata.getMessage());
                }
            }
        }, new ErrorAction(CCMyAccountDetailActivity.this) {

            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

    }

    public void doMoreData() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getAccountDetail(getUserId_2(), "0", "" + (mPageNum + 1), "10"), new Action1<MyAccountData>() {
            @Override
            public void call(MyAccountData myaccountdata) {
                closeDialog();
                if (myaccountdata.getCode().equals("0000")) {
                    // Advanced only on success. With mPageNum at 1, the request asks for "2" and
                    // mPageNum becomes 2 once that page arrives.
                    mPageNum += 1;
                    maccountlist.addAll(myaccountdata.getList());
                    mRecyclerViewUtil.onLoadComplete(myaccountdata.getList().size() < PAGECOUNT);
                    mAdapter.notifyDataSetChanged();

                } else {
                    showToast(myaccountdata.getMessage());
                    // Both failure paths report onLoadMoreFailed and leave mPageNum unchanged, so
                    // the next load-more asks for the same page again.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(CCMyAccountDetailActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });

    }
}
