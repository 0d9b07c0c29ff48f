/*
 * Shows a paged list of extension services for the current account and lets the user copy or share
 * each one. getExtensionInfo loads the first page, resetting offset and clearing the list, and
 * runs on create and on each pull-to-refresh; doLoadMoreData, driven by RecyclerViewUtil's
 * load-more callback, appends later pages. Both read and write the shared offset counter and
 * orderList, which the inner adapter renders directly. A page is requested from offset *
 * LIMIT_NUMBER for LIMIT_NUMBER rows.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ExtensionServiceInfo;
import com.sylevo.cp365.customview.ExtensionDialog;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ExtensionServiceActivity extends BaseActivity {

    /**
     * Page size for each request; a reply with a full 20 rows passes false to onLoadComplete,
     * while a shorter one passes true.
     */
    private final static int LIMIT_NUMBER = 20;
    /**
     * The refresh hook does nothing here; reloading from the top goes through the PtrHandler set
     * in initRecyclerview, and only load-more is forwarded to doLoadMoreData.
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
    RecyclerView mRecyclerview;
    /**
     * Counts pages already appended, not rows; the request start is offset * LIMIT_NUMBER, so
     * after two pages offset is 2 and the next call asks for rows from 40.
     */
    private int offset = 0;
    /**
     * Backs the adapter directly: every change to it is followed by notifyDataSetChanged so the
     * RecyclerView stays in step with its size.
     */
    private List<ExtensionServiceInfo.DataBean> orderList = new ArrayList<>();
    RecyclerViewUtil mRecyclerViewUtil;
    LinearLayout ll_order_no_message;
    private ExtensionServiceAdapter mAdapter;
    private String userId = "";
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_service);
        // initView must come before initData, because the first reply uses mAdapter and
        // mRecyclerViewUtil, which initRecyclerview creates.
        initView();
        initData();
    }

    private void initData() {
        // A current account must exist here, since its userId and userMobile are read directly.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        phone = CaiboApp.getInstance().getCurrentAccount().userMobile;
        getExtensionInfo();
    }


    private void initView() {
        initRecyclerview();
    }

    /**
     * Appends the next page to orderList. Only code "0000" changes the list. offset moves on only
     * when a non-empty page arrives, so a failed reply is retried from the same start.
     */
    public void doLoadMoreData() {
        bindObservable(mAppClient.extensionServiceInfo(offset * LIMIT_NUMBER, LIMIT_NUMBER, userId), new Action1<ExtensionServiceInfo>() {
            @Override
            public void call(ExtensionServiceInfo mExtensionServiceInfo) {
                if (!mExtensionServiceInfo.getCode().equals("0000")) {
                    mRecyclerViewUtil.onLoadMoreFailed();
                } else {
                    List<ExtensionServiceInfo.DataBean> extensionInfoList = mExtensionServiceInfo.getData();
                    if (extensionInfoList != null) {
                        // A non-null but empty list leaves offset and the list as they were, and
                        // marks the last page.
                        if (extensionInfoList.size() > 0) {
                            offset++;
                            orderList.addAll(extensionInfoList);
                            // Example: a page of 20 rows passes false, keeping load-more active; a
                            // page of 13 rows passes true.
                            mRecyclerViewUtil.onLoadComplete(extensionInfoList.size() >= LIMIT_NUMBER ? false : true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerViewUtil.onLoadComplete(true);
                        }
                    } else {
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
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

    public void initRecyclerview() {
        mAdapter = new ExtensionServiceAdapter();
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mRecyclerview, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list content can be pulled down, that is, when
                // it is scrolled to its top.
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
        // Resetting offset first makes the request ask for rows 0 to 19, whatever was loaded
        // before.
        offset = 0;
        bindObservable(mAppClient.extensionServiceInfo(offset * LIMIT_NUMBER, LIMIT_NUMBER, userId), new Action1<ExtensionServiceInfo>() {
            @Override
            public void call(ExtensionServiceInfo mExtensionServiceInfo) {
                // Ends the pull-to-refresh animation and clears the old rows before looking at the
                // code, so any reply, even one whose code is not "0000", leaves the list empty
                // until new rows are added.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                ll_order_no_message.setVisibility(View.GONE);
                orderList.clear();
                mAdapter.notifyDataSetChanged();
                if (!mExtensionServiceInfo.getCode().equals("0000")) {
                    ll_order_no_message.setVisibility(View.VISIBLE);
                } else {
                    List<ExtensionServiceInfo.DataBean> extensionInfoList = mExtensionServiceInfo.getData();
                    if (extensionInfoList != null && mExtensionServiceInfo.getData().size() > 0) {
                        ll_order_no_message.setVisibility(View.GONE);
                        if (extensionInfoList.size() > 0) {
                            // After the first page is added offset becomes 1, so the next
                            // load-more asks for rows from 20.
                            orderList.addAll(extensionInfoList);
                            offset++;
                            mRecyclerViewUtil.onLoadComplete(mExtensionServiceInfo.getData().size() >= LIMIT_NUMBER ? false : true);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // With offset still 0 from the reset above, an empty or null page shows
                        // the empty-state view; in either case load-more is marked finished.
                        if (offset == 0) {
                            ll_order_no_message.setVisibility(View.VISIBLE);
                        } else {
                            ll_order_no_message.setVisibility(View.GONE);
                        }
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                // A failed request is reported to RecyclerViewUtil as a failed load-more, and
                // since the clearing step runs only on a reply, the old rows stay shown.
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public class ExtensionServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ExtensionViewHolder(LayoutInflater.from(ExtensionServiceActivity.this).inflate(R.layout.item_extension_service_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ExtensionViewHolder mViewHolder = (ExtensionViewHolder) holder;
            // Only the first row shows the title view, as a header above the list; recycled
            // holders get it hidden again at other positions.
            mViewHolder.extensionServiceTitleTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            final ExtensionServiceInfo.DataBean dataBean = orderList.get(position);

            mViewHolder.extensionServiceNameTv.setText(dataBean.getSERVICE_NAME());
            mViewHolder.extensionServiceWinTv.setText("赚￥".concat(dataBean.getCOMMISSION()));
            mViewHolder.extensionServicePriceTv.setText(dataBean.getPRICE().concat("元"));

            // Falls back to the hot picture when PIC is null or empty; the chosen value is reused
            // for the share dialog below.
            String PIC = TextUtils.isEmpty(dataBean.getPIC())?dataBean.getHOTPIC():dataBean.getPIC();


            GlideUtil.setNormalImage(ExtensionServiceActivity.this,PIC,mViewHolder.extensionServiceImg,-1,-1 );
            mViewHolder.extensionServiceCopytextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is the detail followed directly by the url, with no
                        // separator; if anything in this block throws, the empty catch skips the
                        // toast and no message is shown.
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", dataBean.getDETAIL().concat(dataBean.getUrl())));
                        showToast("复制成功");

                    } catch (Exception e) {

                    }
                }
            });
            mViewHolder.extensionServiceShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ExtensionDialog(ExtensionServiceActivity.this,PIC,dataBean.getSERVICE_NAME(),dataBean.getDESCRIP(),dataBean.getPRICE(),dataBean.getBATCH_NUMBER(),dataBean.getROLE_CODE(),dataBean.getFIRSVCODE(),dataBean.getSCDSVCODE()).show();

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from orderList, so it is 0 before the first reply and after
            // a first-page reply whose code is not "0000".
            return orderList.size();
        }


        class ExtensionViewHolder extends RecyclerView.ViewHolder {

            TextView extensionServiceTitleTv;
            ImageView extensionServiceImg;
            TextView extensionServiceNameTv;
            TextView extensionServiceWinTv;
            TextView extensionServicePriceTv;
            TextView extensionServiceUnitTv;
            Button extensionServiceCopytextBtn;
            Button extensionServiceShareBtn;

            public ExtensionViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills these fields through the generated ExtensionViewHolder
                // binder, so the item layout must contain every bound id.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
