/*
 * Shows the current account's extension records in one list under three radio tabs: orders, users
 * and nurses. Checking a tab sets checkType, resets that tab's offset to 0 and calls
 * extensionOrder or extensionInfo. Their success handlers either replace the adapter data and the
 * tab's mirror list at offset 0, or append to both. The load-more callback reads the current tab's
 * mirror list to pick the next offset and calls the same request again. checkType is shared state
 * that each reply checks, so a reply for a tab that is no longer selected is dropped.
 */
package com.sylevo.cp365.ui.activity.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExtensionOrderListAdapter;
import com.sylevo.cp365.caibodata.ExtensionOrderData;
import com.sylevo.cp365.caibodata.ExtensionUserAndNurseData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;
import com.sylevo.cp365.util.GetPageNumUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ExtensionOrderListActivity extends BaseActivity {

    /**
     * Values of checkType, one per tab; they are also passed to the adapter's setData and addData
     * with each batch of rows.
     */
    private final int ORDER = 1;
    private final int USER = 2;
    private final int NURSE = 3;
    RadioButton rbOrder;
    RadioButton rbUser;
    RadioButton rbNurse;
    RadioGroup radiogroup;
    LinearLayout llFormHead;
    RecyclerView recycleview;
    PtrFrameLayout ptrframelayout;
    LinearLayout orderNoMessageLl;
    private int checkType;
    /**
     * Page size sent as the limit of every request and compared with each reply's size before
     * onLoadComplete is called.
     */
    private static final int LIMIT_NUMBER = 20;
    private ExtensionOrderListAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Each tab keeps its own offset, so paging one tab leaves the others alone; checking a tab
     * resets its offset to 0, which makes the next reply replace rather than append.
     */
    private int offsetOrder = 0;
    private int offsetUser = 0;
    private int offsetNurse = 0;

    /**
     * Mirror lists of the rows each tab has shown; doLoadMore derives the next offset from them,
     * and a reply at offset 0 clears the list before adding.
     */
    private List<ExtensionOrderData.DataBean> extensionOrderList = new ArrayList<>();
    private List<ExtensionUserAndNurseData.DataBean> extensionUserList = new ArrayList<>();
    private List<ExtensionUserAndNurseData.DataBean> extensionNurseList = new ArrayList<>();


    public static void startAction(Context context) {
        Intent starter = new Intent(context, ExtensionOrderListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_order_list);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mAdapter=new ExtensionOrderListAdapter(currActivity);
        // mCallBack is handed to RecyclerViewUtil; nothing in this class calls its doRefresh or
        // doLoadMore directly.
        mRecyclerViewUtil=new RecyclerViewUtil(mCallBack,recycleview,mAdapter,true);
        ptrframelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrframelayout.refreshComplete();// 刷新按钮，马上结束
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets checkType and the offset before the request because
                // extensionInfo reads them and the reply handlers compare against checkType; the
                // form header is shown only on the user and nurse tabs.
                switch (checkedId){
                    case R.id.rb_order:
                        checkType=ORDER;
                        offsetOrder=0;
                        extensionOrder();
                        llFormHead.setVisibility(View.GONE);
                        recycleview.setBackgroundColor(Color.parseColor("#DAF8EC"));
                        break;
                    case R.id.rb_user:
                        checkType=USER;
                        offsetUser=0;
                        // Type "2" asks for user rows and "1" for nurse rows, per extensionInfo's
                        // documented values.
                        extensionInfo("2");
                        llFormHead.setVisibility(View.VISIBLE);
                        recycleview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                    case R.id.rb_nurse:
                        checkType=NURSE;
                        offsetNurse=0;
                        extensionInfo("1");
                        llFormHead.setVisibility(View.VISIBLE);
                        recycleview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                    default:break;
                }
            }
        });

        // Checking the order tab after the listener is attached fires onCheckedChanged, which
        // sends the first request; done before setOnCheckedChangeListener, nothing would load when
        // the screen opens.
        radiogroup.check(R.id.rb_order);

    }


    RecyclerViewUtil.RecyclerCallBack mCallBack=new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {

        }

        @Override
        public void doLoadMore() {
            // Each branch stops while its mirror list is empty or the helper returns 0. Otherwise
            // the tab's offset becomes that result minus one and the request is sent again; a
            // result of 1 gives offset 0, which the reply handler treats as a first load and
            // replaces the list.
            switch (checkType){
                case ORDER:
                    if (extensionOrderList.size()<=0)return;

                    GetPageNumUtil<ExtensionOrderData.DataBean> mGetPageNumUtil0=new GetPageNumUtil<>();
                    int pageNum0=mGetPageNumUtil0.getPageNum(extensionOrderList,LIMIT_NUMBER);

                    if (pageNum0==0)return;

                    offsetOrder=pageNum0-1;
                    extensionOrder();
                    break;

                case USER:
                    if (extensionUserList.size()<=0)return;

                    GetPageNumUtil<ExtensionUserAndNurseData.DataBean> mGetPageNumUtil1=new GetPageNumUtil<>();
                    int pageNum1=mGetPageNumUtil1.getPageNum(extensionUserList,LIMIT_NUMBER);

                    if (pageNum1==0)return;

                    offsetUser=pageNum1-1;
                    extensionInfo("2");
                    break;

                case NURSE:
                    if (extensionNurseList.size()<=0)return;

                    GetPageNumUtil<ExtensionUserAndNurseData.DataBean> mGetPageNumUtil2=new GetPageNumUtil<>();
                    int pageNum2=mGetPageNumUtil2.getPageNum(extensionNurseList,LIMIT_NUMBER);

                    if (pageNum2==0)return;

                    offsetNurse=pageNum2-1;
                    extensionInfo("1");
                    break;
            }

        }
    };

    private void extensionOrder(){

        // User id and mobile come from the current account on each call, and offsetOrder is read
        // now, so it must be set before calling.
        bindObservable(mAppClient.extensionOrder(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userMobile, String.valueOf(offsetOrder), String.valueOf(LIMIT_NUMBER)),
                new Action1<ExtensionOrderData>() {
                    @Override
                    public void call(ExtensionOrderData data) {
                        // This guard only checks that the order tab is still selected when the
                        // reply arrives.
                        if (checkType!=ORDER)return;
                        if (data.getCode().equals("0000")){
                            List<ExtensionOrderData.DataBean> dataList= data.getData();
                            if (dataList==null)return;
                            // At offset 0 the reply replaces the adapter data and switches between
                            // the list and the empty layout; clearing the mirror list here makes
                            // the addAll below leave only this page in it.
                            if (offsetOrder ==0){
                                if (dataList.size()>0){
                                    ptrframelayout.setVisibility(View.VISIBLE);
                                    orderNoMessageLl.setVisibility(View.GONE);
                                }else {
                                    ptrframelayout.setVisibility(View.GONE);
                                    orderNoMessageLl.setVisibility(View.VISIBLE);
                                }
                                mAdapter.setData(dataList,checkType);
                                extensionOrderList.clear();
                            }else {
                                mAdapter.addData(dataList,checkType);
                            }
                            // Passes true when the reply is shorter than a page, e.g. 13 rows
                            // against the limit of 20; exactly 20 rows passes false.
                            mRecyclerViewUtil.onLoadComplete(dataList.size()<LIMIT_NUMBER);

                            extensionOrderList.addAll(dataList);
                        }else {
                            showToast(data.getMessage());
                            // Any other code shows the server's message and reports a failed load
                            // to the list, the same as a thrown error below.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });

    }


    /**
     * 接单用户和接单护士共用一个接口
     * @param type 1：接单护士信息  2：接单用户信息
     */
    private void extensionInfo(String type) {

        // The offset stays empty unless checkType is USER or NURSE; the listener and doLoadMore
        // call this method only from those two tabs.
        String  offset="";
        if (USER==checkType) offset=String.valueOf(offsetUser);
         offset=NURSE==checkType?String.valueOf(offsetNurse):offset;

        // The tab in effect at request time is captured, so a reply that arrives after a tab
        // switch is ignored, including a switch between user and nurse, which share this endpoint.
        final int requestType=checkType;
        bindObservable(mAppClient.extensionInfo(CaiboApp.getInstance().getCurrentAccount().userId, type, offset, String.valueOf(LIMIT_NUMBER)),
                new Action1<ExtensionUserAndNurseData>() {
                    @Override
                    public void call(ExtensionUserAndNurseData data) {
                        if (requestType!=checkType)return;
                        if (data.getCode().equals("0000")){
                            List<ExtensionUserAndNurseData.DataBean> dataList= data.getData();
                            if (dataList==null)return;
                            // The current tab's own offset decides between replacing and
                            // appending, as in extensionOrder.
                            if ((USER==checkType ? offsetUser : offsetNurse) ==0){
                                if (dataList.size()>0){
                                    ptrframelayout.setVisibility(View.VISIBLE);
                                    orderNoMessageLl.setVisibility(View.GONE);
                                }else {
                                    ptrframelayout.setVisibility(View.GONE);
                                    orderNoMessageLl.setVisibility(View.VISIBLE);
                                }
                                mAdapter.setData(dataList,checkType);
                                if (USER==checkType)extensionUserList.clear();
                                if (NURSE==checkType)extensionNurseList.clear();
                            }else {
                                mAdapter.addData(dataList,checkType);
                            }
                            mRecyclerViewUtil.onLoadComplete(dataList.size()<LIMIT_NUMBER);

                            // Only the selected tab's mirror list receives the rows, after any
                            // clear at offset 0 above.
                            if (USER==checkType)extensionUserList.addAll(dataList);
                            if (NURSE==checkType)extensionNurseList.addAll(dataList);
                        }else {
                            showToast(data.getMessage());
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction's own handling runs first, then the list is told the load
                        // failed.
                        super.call(throwable);
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });

    }


    public void onViewClicked(View view) {
        // The binder wires both of these ids to this method; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.img_bonus_explain:
                Intent intent = new Intent(currActivity, WebviewCanNotGoBackActivity.class);
                // Opens the commission explanation page in a web view, passing its address and a
                // title as extras.
                intent.putExtra("h5_url", "https://m.nursing-app.example/nurseTask/commission.html");
                intent.putExtra("title", "佣金说明");
                startActivity(intent);
                break;
            case R.id.extension_btn:
                finish();
                break;
        }
    }
}
