/*
 * Shows the current user's bonus records as a paged RecyclerView inside a pull-to-refresh layout.
 * onViewCreated builds the adapter, the RecyclerViewUtil load-more helper and the refresh handler,
 * then loads page 1. Pulling down reloads page 1 and replaces mList, while the load-more callback
 * asks for the page after pageNo and appends it. Pages hold 20 rows, and a shorter page tells
 * RecyclerViewUtil that nothing is left to load. earnList is set by the generated view binder;
 * mPtrFrameLayout is inherited.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class QrTuiGuangFragment extends BaseFragment {
    RecyclerView earnList;
    private MyAdapter mAdapter;
    /**
     * Shared with MyAdapter, which reads positions and size straight from this list.
     */
    public ArrayList<MyBounsData.DataBean> mList = new ArrayList<MyBounsData.DataBean>();

    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * The last page merged into mList, counted from 1; only a load-more that returns rows moves it
     * forward.
     */
    int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_recyclerview_withptrlayout, container, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        dorefreshData();
    }

    //下拉刷新
    private void dorefreshData() {
        // Resetting to 1 here makes the next load-more ask for page 2.
        pageNo = 1;

        bindObservable(mAppClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId,"0",""+pageNo,"20"),
                new Action1<MyBounsData>() {
                    @Override
                    public void call(MyBounsData data) {
                        if(data.getCode().equals("0000")){
                            // The refresh indicator is stopped on every outcome: success, another
                            // code, or a network error.
                            mPtrFrameLayout.refreshComplete();
                            // An empty first page clears mList and marks the end of the list.
                            mList.clear();
                            mList.addAll(data.getData());
                            mAdapter.notifyDataSetChanged();
                            // A full page of 20 passes false so more can load, while 13 rows
                            // passes true and ends paging.
                            mRecyclerViewUtil.onLoadComplete(data.getData().size()<20);
                        }else {
                            showToast(data.getMessage());
                            mPtrFrameLayout.refreshComplete();
                        }

                    }
                }, new ErrorAction(getActivity()){
                    @Override public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                });
    }

    //加载更多操作

    private void doLoadMoreData() {
        // Asks for pageNo+1 without changing pageNo first: with pageNo 1 it asks for page 2, and a
        // failed request leaves pageNo at 1 so a retry asks for page 2 again.
        bindObservable(mAppClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId,"0",""+(pageNo+1),"20"),
                new Action1<MyBounsData>() {
                    @Override
                    public void call(MyBounsData data) {
                        if(data.getCode().equals("0000")){
                            // An empty page does not advance pageNo and ends paging.
                            if (data.getData().size()>0) {
                                mList.addAll(data.getData());
                                mAdapter.notifyDataSetChanged();
                                pageNo++;
                                mRecyclerViewUtil.onLoadComplete(data.getData().size()<20);
                            }else {
                                mRecyclerViewUtil.onLoadComplete(true);
                            }
                        }else {
                            showToast(data.getMessage());
                            // Both a code other than "0000" and a network error report a failed
                            // load-more to RecyclerViewUtil.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }

                    }
                }, new ErrorAction(getActivity()){
                    @Override public void call(Throwable throwable) {
                        super.call(throwable);
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });
    }

    //初始化
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        earnList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        earnList.setAdapter(mAdapter);
        // RecyclerViewUtil calls doLoadMore to fetch the next page; doRefresh is empty because
        // refreshing starts from the PtrHandler below.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doLoadMore() {
                //触发加载更多回调
                doLoadMoreData();
            }
            @Override
            public void doRefresh() {
            }
        }, earnList, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, so
                // dragging in the middle of the list just scrolls it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                dorefreshData();
            }
        });

    }


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MyBounsData.DataBean dataBean = mList.get(position);
            holder.qrEarnName.setText(dataBean.getUserName());
            holder.qrEarnTime.setText(dataBean.getDate());
            // The fee is shown with a leading "+" and a trailing "元", so a fee of 5 reads "+5元".
            holder.qrEarnMoney.setText("+"+dataBean.getBonusFee()+"元");
            GlideUtil.setNormalImage(getActivity(),dataBean.getUserHeadPic(),holder.qrEarnImg,R.drawable.icon_head_default,-1);
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating against the parent without attaching it gives the row the RecyclerView's
            // layout params.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_qrearn_list, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_qr_head_img)
            ImageView qrEarnImg;
            @Bind(R.id.item_qr_earn_username)
            TextView qrEarnName;
            @Bind(R.id.item_qr_earn_time)
            TextView qrEarnTime;
            @Bind(R.id.item_qr_earn_money)
            TextView qrEarnMoney;
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
