/*
 * Shows a paged list of the current account's orders that match a keyword from
 * SearchOrderActivity, and opens a detail screen for a tapped order. The activity passes each
 * keyword to searchCallBack, which runs getDataList to reset paging and fetch the first page.
 * Reaching the end of the list calls doLoadMore on mCallBack, which fetches the next page for the
 * same keyword, and a pull-down on mPtrFrameLayout runs getDataList again. Both fetch paths fill
 * orderList, the list shared with mAdapter, and advance mPageNum only when a page has rows. A
 * successful first-page search also records the keyword in the activity's saved history.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.SearchOrderActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;
import com.sylevo.cp365.util.CaiboSetting;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class SearchOrderFragment extends BaseFragment implements SearchOrderActivity.SearchCallBack {

    /**
     * Account part id read in onCreate; it is sent with every search and is the first thing tested
     * when a tapped order picks its detail screen.
     */
    String userPartId = "";
    String userId = "";
    /**
     * Last keyword passed to searchCallBack. When it is empty, both fetch paths clear the list
     * instead of sending a request.
     */
    public String keyWords = "";
    boolean isNeedGetDatas = false;
    /**
     * This same list object is handed to mAdapter in initRecyclerview, so it is cleared and
     * appended in place and never replaced.
     */
    public List<OrderListData.DataEntity> orderList = new ArrayList<>();
    RecyclerView recyclerView;

    public MyOrderRecyclerViewAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Page size sent with each request; a page with fewer rows than this is treated as the last
     * one.
     */
    private static final int PAGECOUNT = 10;
    /**
     * Page number sent with the next request: getDataList sets it to 0, and each non-empty page
     * adds one.
     */
    private int mPageNum = 0;

    /**
     * Value of the "index0" argument; it is sent with every search and checked in onCreate.
     */
    String index = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_order, container, false);
    }

    public List<OrderListData.DataEntity> getOrderList() {
        return orderList;
    }

    /**
     * Clears the rows without notifying mAdapter, so the adapter is not refreshed by this call.
     */
    public void clearOrderList() {
        orderList.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment expects a non-null "index0" argument, because index.equals is called on it
        // two lines later.
        index = getArguments().getString("index0");
        userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        // With index "3" the part id becomes "019" for this fragment, so searches send "019" and
        // every tap reaches the "019" branch that opens TzPzServiceOrderDetailActivity.
        if (index.equals("3")) {
            userPartId = "019";
        }
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits until the view exists, because initRecyclerview uses recyclerView and
        // mPtrFrameLayout.
        initRecyclerview();
    }


    @Override
    public void searchCallBack(boolean isNeedGetDatas, String keyWords) {
        // Stores the activity's keyword and flag, then starts a fresh first-page search straight
        // away.
        this.keyWords = keyWords;
        this.isNeedGetDatas = isNeedGetDatas;
        getDataList();
    }


    /**
     * Starts a new search from page 0. With an empty keyword it sends no request; it only empties
     * the list and ends the refresh.
     */
    private void getDataList() {
        if (!TextUtils.isEmpty(keyWords)) {
            showDialog("加载中...");
            // Resetting before the request makes a pull-down or a new keyword restart at the first
            // page rather than continue from the last one.
            mPageNum = 0;
            bindObservable(mAppClient.searchOrderByKeyWord(keyWords, userPartId, userId, mPageNum + "", PAGECOUNT + "", index), new Action1<OrderListData>() {
                @Override
                public void call(OrderListData orderListData) {
                    // The pull-down indicator and the loading dialog are ended before the server
                    // code is checked, so this happens on every response.
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                    if (isKeyBoradOpen()) {
                        hideKeyboard();
                    }
                    ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.GONE);
                    // Old rows are dropped as soon as any response arrives, so a non-"0000" code
                    // leaves an empty list rather than the previous results.
                    orderList.clear();
                    mAdapter.notifyDataSetChanged();

                    if (orderListData.getCode().equals("0000")) {
                        ((SearchOrderActivity) getActivity()).ll_history.setVisibility(View.GONE);
                        // A keyword is added to history only if it is not already there. At
                        // exactly five entries the oldest, at index 0, is removed first, so
                        // [a,b,c,d,e] plus "f" becomes [b,c,d,e,f]. The list is then saved under
                        // "orderhistorylist" plus userId.
                        boolean isExist = false;
                        for (String historyStr : ((SearchOrderActivity) getActivity()).historyList) {
                            if (keyWords.equals(historyStr)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            if (((SearchOrderActivity) getActivity()).historyList.size() == 5) {
                                ((SearchOrderActivity) getActivity()).historyList.remove(0);
                            }
                            ((SearchOrderActivity) getActivity()).historyList.add(keyWords);
                            CaiboSetting.setObject(getActivity(), ((SearchOrderActivity) getActivity()).historyList, "orderhistorylist" + userId);
                        }

                        // A null or empty data list shows the no-result tip when mPageNum is 0,
                        // then marks loading complete so no further page is requested.
                        if (orderListData.getData() == null || orderListData.getData().size() <= 0) {
                            if (mPageNum == 0) {
                                ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.VISIBLE);
                                ((SearchOrderActivity) getActivity()).searchResultTips.setText("没有您要的内容，换个词试试吧~");
                            } else {
                                ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            mRecyclerViewUtil.onLoadComplete(true);
                            return;
                        }

                        ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.GONE);

                        // For example, 10 rows move mPageNum from 0 to 1 and call
                        // onLoadComplete(false), so another page can load; 7 rows also give 1 but
                        // call onLoadComplete(true), which ends paging.
                        List<OrderListData.DataEntity> datalist = orderListData.getData();
                        if (datalist.size() > 0) {
                            orderList.addAll(datalist);
                            mPageNum++;
                            mAdapter.setData(orderList);
                            // data size < PAGECOUNT loadcomplete so set to true other wise set to false
                            mRecyclerViewUtil.onLoadComplete(orderListData.getData().size() >= PAGECOUNT ? false : true);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-"0000" code is reported to RecyclerViewUtil as a failed load.
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                }
            }, new ErrorAction(getActivity()) {
                @Override
                public void call(Throwable throwable) {
                    // ErrorAction's own handling runs first; then the keyboard, the pull-down
                    // indicator, the loader and the dialog are reset as on a normal response.
                    super.call(throwable);

                    if (isKeyBoradOpen()) {
                        hideKeyboard();
                    }
                    mPtrFrameLayout.refreshComplete();
                    mRecyclerViewUtil.onLoadMoreFailed();
                    closeDialog();
                }
            });
        } else {
            // Same empty-keyword handling as doLoadMore: any rows are cleared and paging is marked
            // complete.
            if (orderList.size() > 0) {
                orderList.clear();
                mAdapter.notifyDataSetChanged();
            }
            mPtrFrameLayout.refreshComplete();
            mRecyclerViewUtil.onLoadComplete(true);
        }
    }

    /**
     * Fetches page mPageNum with the current keyword and appends it after the existing rows.
     * Unlike getDataList, it does not clear the list or touch the history or the result tips.
     */
    private void doLoadMoreData() {
        bindObservable(mAppClient.searchOrderByKeyWord(keyWords, userPartId, userId, mPageNum + "", PAGECOUNT + "", index), new Action1<OrderListData>() {
            @Override
            public void call(OrderListData orderListData) {
                closeDialog();
                mPtrFrameLayout.refreshComplete();
                if (orderListData.getCode().equals("0000")) {
                    // A success code with a null data list counts as the end of the results.
                    if (orderListData.getData() == null) {
                        mRecyclerViewUtil.onLoadComplete(true);
                        return;
                    }
                    List<OrderListData.DataEntity> list = orderListData.getData();
                    // mPageNum moves only for a non-empty page, so after two pages of 10 it is 2
                    // and the next request asks for page "2". An empty page ends paging without
                    // changing it.
                    if (list.size() > 0) {
                        mPageNum++;
                        orderList.addAll(list);
                        mAdapter.setData(orderList);
                        // data size < PAGECOUNT loadcomplete so set to true other wise set to false
                        mRecyclerViewUtil.onLoadComplete(list.size() >= PAGECOUNT ? false : true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                } else {
                    // A non-"0000" code marks the load as failed without changing the rows already
                    // shown.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // After ErrorAction's handling, only the loader and the dialog are updated here.
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }

    /**
     * Hooks that RecyclerViewUtil calls. Only doLoadMore does work, since pull-down refresh goes
     * through the PtrHandler set in initRecyclerview.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void doRefresh() {
            // refreshing is handled by the PtrFrameLayout handler
        }

        @Override
        public void doLoadMore() {
            // With an empty keyword no request is sent; rows are cleared and paging is marked
            // complete, the same as getDataList's empty branch.
            if (!TextUtils.isEmpty(keyWords))
                doLoadMoreData();
            else {
                if (orderList.size() > 0) {
                    orderList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mRecyclerViewUtil.onLoadComplete(true);
            }
        }
    };

    /**
     * This has to run before any search, because getDataList and the callbacks use the mAdapter
     * and mRecyclerViewUtil created here.
     */
    public void initRecyclerview() {

        mAdapter = new MyOrderRecyclerViewAdapter(getActivity(), orderList);
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, recyclerView, mAdapter, true);


        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down is allowed only when PtrDefaultHandler finds the content can be
                // pulled down; the pull then runs getDataList from page 0.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getDataList();
            }
        });
        // Each branch opens one detail activity and passes the tapped order's id as the "orderid"
        // extra. The screen is chosen first by userPartId, then for parts "001", "002" and "003"
        // by the order's role_code1 or servicecode.
        mAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onclick(int position) {
                // Taps are ignored while the list is empty.
                if (orderList.size() > 0) {
                    if ("001".equals(userPartId)) {
                        // The tests run in order, so an order with role_code1 "003" opens
                        // PzOrderDetailActivity even when its servicecode is "004".
                        if (orderList.get(position).getRole_code1().equals("003")) {
                            Intent intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if(orderList.get(position).getServicecode().equals("004")){
                            //家庭检测预约
                            Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        } else {
                            //预约的服务详情
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        }

                    } else if ("004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId)) {
                        Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    } else if ("007".equals(userPartId)) {
                        //海外医疗预约详情
                        Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
                        //购药详情
                        Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }  else if ("003".equals(userPartId)||"002".equals(userPartId)) {
                        Intent intent;
                        if (orderList.get(position).getRole_code1().equals("003")) {
                            if("002".equals(userPartId)){
                                intent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
                            }else{
                                intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                            }
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if("011".equals(orderList.get(position).getRole_code1())){
                            intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if("001".equals(orderList.get(position).getRole_code1())){
                            //预约详情
                            intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if("019".equals(orderList.get(position).getRole_code1())){
                            //陪诊服务
                            intent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if("015".equals(orderList.get(position).getRole_code1())){
                            intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(Arrays.asList("049", "050", "051", "052", "053", "054").contains(orderList.get(position).getServicecode())){
                            //基因检测
                            intent = new Intent(getActivity(), GeneticOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        }else {  //其他的不知道的流程也添加
                            intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                    }
                    //整形美容
                    else if (userPartId.equals("016") || userPartId.equals("017")) {
                        Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }
                    else if (userPartId.equals("019")) {
                        Intent intent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }
                    else {
                        //预约的服务详情
                        Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }

                }
            }
        });


    }
}
