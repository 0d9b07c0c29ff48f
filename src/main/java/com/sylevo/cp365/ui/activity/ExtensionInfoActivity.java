/*
 * Lists the current account's extension records in a paged RecyclerView with pull-to-refresh.
 * getExtensionInfo reloads from the first page, and it runs on create and on each pull. It resets
 * offset and replaces orderList. doLoadMoreData is reached through RecyclerViewUtil's load-more
 * callback; it requests the page at offset and appends it. offset counts pages received, and each
 * request starts at offset * LIMIT_NUMBER. The adapter reads orderList directly, so every change
 * to the list is followed by notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ExtensionInfo;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ExtensionInfoActivity extends BaseActivity {

    RecyclerView mRecyclerview;

    LinearLayout ll_order_no_message;

    /**
     * Bound to the extension button; closes this screen and returns to the previous one.
     */
    void jumpToExtension(){
        finish();
    }

    /**
     * Refresh is driven by the PtrHandler set in initRecyclerview, which calls getExtensionInfo.
     * Only load-more requests come through this callback.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void doRefresh() {

        }

        @Override
        public void doLoadMore() {
            doLoadMoreData();
        }
    };
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Page size, and also the end test: a page with fewer than 20 rows tells RecyclerViewUtil that
     * nothing more follows.
     */
    private static final int LIMIT_NUMBER = 20;
    /**
     * Number of pages appended so far. For example, 2 means the next load-more asks for rows
     * starting at index 40.
     */
    private int offset = 0;
    private List<ExtensionInfo.DataBean> orderList = new ArrayList<>();
    private ExtensionInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_service);
        // initView must run before initData, because the response handlers use mAdapter and
        // mRecyclerViewUtil, which initRecyclerview creates.
        initView();
        initData();
    }

    /**
     * Both are read from the current account in initData before the first request is sent.
     */
    private String userId = "";
    private String phone = "";

    private void initData() {
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        phone = CaiboApp.getInstance().getCurrentAccount().userMobile;
        getExtensionInfo();
    }

    private void initView() {
        initRecyclerview();
    }

    public void initRecyclerview() {
        mAdapter = new ExtensionInfoAdapter();
        // Passing mCallBack here is how load-more requests reach doLoadMoreData.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mRecyclerview, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts when PtrDefaultHandler finds the content scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getExtensionInfo();
            }
        });
    }

    private void getExtensionInfo() {
        showDialog("正在加载,请稍后");
        // Resetting offset makes the request start at index 0, so the response replaces the list
        // instead of extending it.
        offset = 0;
        bindObservable(mAppClient.extensionInfo(offset * LIMIT_NUMBER, LIMIT_NUMBER, userId), new Action1<ExtensionInfo>() {
            @Override
            public void call(ExtensionInfo extensionInfo) {
                // Whatever the code, the refresh indicator and dialog are closed and the old rows
                // are cleared first. So a failing code leaves an empty list.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                ll_order_no_message.setVisibility(View.GONE);
                orderList.clear();
                mAdapter.notifyDataSetChanged();
                if (extensionInfo.getCode().equals("0000")) {
                    if (extensionInfo.getData() != null && extensionInfo.getData().size() > 0) {
                        ll_order_no_message.setVisibility(View.GONE);
                    } else {
                        // An empty page with offset 0 shows the empty-state view. Passing true to
                        // onLoadComplete marks the list as ended, so no load-more follows.
                        if (offset == 0) {
                            ll_order_no_message.setVisibility(View.VISIBLE);
                        } else {
                            ll_order_no_message.setVisibility(View.GONE);
                        }
                        mRecyclerViewUtil.onLoadComplete(true);
                        return;
                    }
                    List<ExtensionInfo.DataBean> lists = extensionInfo.getData();
                    if (lists.size() > 0) {
                        orderList.addAll(lists);
                        // Example: 20 rows set offset to 1 and pass false, so the next load-more
                        // asks from index 20. 7 rows pass true, which ends paging.
                        offset++;
                        mRecyclerViewUtil.onLoadComplete(extensionInfo.getData().size() < LIMIT_NUMBER);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A code other than "0000" shows the empty-state view over the already cleared
                    // list.
                    ll_order_no_message.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // After ErrorAction's own handling, the pull indicator is stopped and
                // RecyclerViewUtil is told the load failed.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }


    /**
     * Unlike a refresh, this shows no dialog and never clears orderList; it only appends. The
     * start index is offset * LIMIT_NUMBER, so offset 1 asks for rows from index 20.
     */
    public void doLoadMoreData() {
        bindObservable(mAppClient.extensionInfo(offset * LIMIT_NUMBER, LIMIT_NUMBER, userId), new Action1<ExtensionInfo>() {
            @Override
            public void call(ExtensionInfo extensionInfo) {
                if (extensionInfo.getCode().equals("0000")) {
                    // A null or empty page ends paging with onLoadComplete(true). A code other
                    // than "0000" is reported as a failed load, not as the end.
                    if (extensionInfo.getData() != null) {
                        List<ExtensionInfo.DataBean> lists = extensionInfo.getData();
                        if (lists.size() > 0) {
                            offset++;
                            orderList.addAll(lists);
                            mRecyclerViewUtil.onLoadComplete(lists.size() < LIMIT_NUMBER);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerViewUtil.onLoadComplete(true);
                        }
                    } else {
                        mRecyclerViewUtil.onLoadComplete(true);
                        return;
                    }
                } else {
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds one row for each orderList entry, all inflated from the same item layout.
     */
    public class ExtensionInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            return new ExtensionViewHolder(LayoutInflater.from(ExtensionInfoActivity.this).inflate(R.layout.item_extension_layout,parent, false));
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
            ExtensionViewHolder extensionViewHolder = (ExtensionViewHolder)holder;
            // Only the row at position 0 shows the title block, so the header appears once above
            // all the records.
            extensionViewHolder.titleLl.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ExtensionInfo.DataBean info = orderList.get(position);
            extensionViewHolder.contentPhoneTv.setText(info.getEXTENSION_MOBILE());
            // A USER_TYPE of "1" is shown as 护士, and any other value as 用户.
            extensionViewHolder.contentUserTypeTv.setText(info.getUSER_TYPE().equals("1") ? "护士" : "用户");
            extensionViewHolder.contentTimeTv.setText(info.getCREATE_DATE());
            extensionViewHolder.contentStatusTv.setText(info.getSTATUS());
            // A status of "成功" uses the text_313131 colour; every other status uses color_00C291.
            extensionViewHolder.contentStatusTv.setTextColor(info.getSTATUS().equals("成功") ? getResources().getColor(R.color.text_313131) : getResources().getColor(R.color.color_00C291));
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        /**
         * The constructor binds the row's fields through ButterKnife, which fills all six from the
         * item view.
         */
        class ExtensionViewHolder extends RecyclerView.ViewHolder{

            LinearLayout titleLl;
            TextView contentPhoneTv;
            TextView contentUserTypeTv;
            TextView contentTimeTv;
            TextView contentStatusTv;
            LinearLayout contentLl;

            public ExtensionViewHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }
}
