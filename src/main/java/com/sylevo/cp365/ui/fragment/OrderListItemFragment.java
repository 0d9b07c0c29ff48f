/*
 * Shows one type of the signed-in user's orders as a paged list, with pull-to-refresh, load-more
 * and a placeholder when nothing comes back. newInstance stores the type in the arguments, and
 * onViewCreated reads it along with the account's userId and userPartId. initRecyclerview then
 * wires the adapter, the refresh handler and the click routing. getMakeAppointmentData reloads
 * page one and doLoadMoreData appends the next page; both share offset and orderList, and the
 * adapter renders orderList. Loading starts from pull-to-refresh, from the fragment being
 * unhidden, from onResume after that, or from the search callback, never from view creation alone.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * Implementing SearchCallBack lets OrderListFragment make this list reload its first page.
 */
public class OrderListItemFragment extends BaseFragment implements OrderListFragment.SearchCallBack {

    /**
     * Argument key under which newInstance stores the order type and onViewCreated reads it back.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Page size.
     */
    private static final int LIMIT_NUMBER = 10;///预约列表LIST长度
    /**
     * Filled by the generated view binder from R.id.include_recyclerview and nulled on unbind, so
     * it is usable only between those calls.
     */
    RecyclerView mRecyclerview;
    LinearLayout ll_order_no_message;//没有对应类型的订单

    /**
     * Created in initRecyclerview with the same orderList instance, which the load paths later
     * clear and refill in place.
     */
    private MyOrderRecyclerViewAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Count of pages loaded so far, with each request skipping offset * LIMIT_NUMBER rows: the
     * second page asks for rows from 10 and the third from 20. It is reset to 0 on every
     * first-page reload and rises only when a page returns rows.
     */
    private int offset = 0;
    /**
     * Order type sent with every request, taken from the KEY_TYPE argument.
     */
    private String type = "";
    /**
     * Decides which detail screen a tapped order opens, and stays empty when no account is signed
     * in.
     */
    private String userPartId = "";
    /**
     * Shared by both load paths and the click handler; the index passed to onclick refers to this
     * list.
     */
    private List<OrderListData.DataEntity> orderList = new ArrayList<>();
    /**
     * Sent as the user in each order request, and stays empty when there is no current account.
     */
    private String userId = "";
    /**
     * recyclerview加载更多回调
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void doLoadMore() {
            doLoadMoreData();
        }

        // Pull-to-refresh reloads through the PtrHandler set in initRecyclerview, not through this
        // callback.
        @Override
        public void doRefresh() {

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflaterLay, ViewGroup container, Bundle savedInstanceState) {
        return inflaterLay.inflate(R.layout.fragment_order_list_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a current account both ids keep their empty defaults. Requests then go out with
        // an empty user, and taps fall through to the last branch of the click routing.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        }
        // Relies on the arguments Bundle that newInstance sets.
        type = getArguments().getString(KEY_TYPE);
        initRecyclerview();
    }

    /**
     * Putting the type in the arguments lets it survive the framework recreating the fragment.
     */
    public static OrderListItemFragment newInstance(String params) {
        OrderListItemFragment fragment = new OrderListItemFragment();
        Bundle bundles = new Bundle();
        bundles.putString(KEY_TYPE, params);
        fragment.setArguments(bundles);
        return fragment;
    }

    public void initRecyclerview() {
        mAdapter = new MyOrderRecyclerViewAdapter(getActivity(), orderList);
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mRecyclerview, mAdapter, true);

        // mPtrFrameLayout comes from BaseFragment. A pull starts only when the list content is at
        // its top, and each started refresh reloads page one.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMakeAppointmentData();
            }
        });

        mAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onclick(int i) {
                // Ignores taps while the list is empty, for example right after a reload has
                // cleared it.
                if (orderList.size() > 0) {
                    // Routing checks userPartId first, then for some roles the order's role_code1
                    // or servicecode; every branch passes the order id as the "orderid" extra. For
                    // example, userPartId "003" with role_code1 "011" opens
                    // MedicallyExamOrderDetailActivity.
                    if ("001".equals(userPartId)) {

                        // For userPartId "001", role_code1 "003" is tested before servicecode
                        // "004", so it wins when both match.
                        if (orderList.get(i).getRole_code1().equals("003")) {
                            Intent intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        } else if (orderList.get(i).getServicecode().equals("004")) {
                            Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        }
                    } else if ("004".equals(userPartId) || "005".equals(userPartId)
                            || "006".equals(userPartId)) {
                        Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(i).getOrder_id());
                        startActivity(intent);

                    } else if ("007".equals(userPartId)) {

                        Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(i).getOrder_id());
                        startActivity(intent);
                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
                        Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(i).getOrder_id());
                        startActivity(intent);

                    } else if ("003".equals(userPartId) || "002".equals(userPartId)
                            || "015".equals(userPartId)) {
                        // These checks run in order, so any role_code1 match beats the genetic
                        // servicecode list. An order with role_code1 "015" and servicecode "049"
                        // opens NurseMakeAppointmentDetailActivity.
                        if (orderList.get(i).getRole_code1().equals("003")) {
                            Intent intent;
                            if ("002".equals(userPartId) || "097".equals(userPartId)) {
                                intent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
                            } else {
                                intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                            }

                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        } else if ("011".equals(orderList.get(i).getRole_code1())) {
                            Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        } else if ("001".equals(orderList.get(i).getRole_code1())) {
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        } else if ("019".equals(orderList.get(i).getRole_code1())) {
                            Intent intent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        } else if ("015".equals(orderList.get(i).getRole_code1())) {
                            Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        } else if (Arrays.asList("049", "050", "051", "052", "053", "054").contains(orderList.get(i).getServicecode())) {//基因订单
                            Intent intent = new Intent(getActivity(), GeneticOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);

                        } else {
                            // Any other role_code1 and service code falls back to the nurse
                            // appointment screen.
                            Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(i).getOrder_id());
                            startActivity(intent);
                        }

                    } else if (userPartId.equals("016") || userPartId.equals("017")) {
                        Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(i).getOrder_id());
                        startActivity(intent);

                    } else {
                        // Unlisted userPartId values, including the empty default, open the
                        // generic appointment detail.
                        Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(i).getOrder_id());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * 初始化第一页数据
     */
    private void getMakeAppointmentData() {

        // Nothing is requested or shown while mAppClient is null.
        if (mAppClient == null) return;

        showDialog("正在加载,请稍后");
        // Reset before the request is built, so page one starts at row 0.
        offset = 0;
        bindObservable(mAppClient.getOrderListData(userId, type, offset * LIMIT_NUMBER, LIMIT_NUMBER), new Action1<OrderListData>() {
            @Override
            public void call(OrderListData data) {
                // The refresh indicator and dialog close before any result check, so they end on
                // every response, including non-"0000" codes.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                ll_order_no_message.setVisibility(View.GONE);
                // Old rows are dropped on every response, so a non-"0000" code leaves the list
                // empty with the placeholder shown.
                orderList.clear();
                mAdapter.notifyDataSetChanged();
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        ll_order_no_message.setVisibility(View.GONE);
                        List<OrderListData.DataEntity> appointList = data.getData();
                        if (appointList.size() > 0) {
                            orderList.addAll(appointList);
                            // offset becomes 1, so the next load-more asks for rows from 10.
                            offset++;
                            mAdapter.setData(orderList);
                            // A short page (fewer than LIMIT_NUMBER rows) means no further pages, so
                            // load-more is switched off.
                            mRecyclerViewUtil.onLoadComplete(data.getData().size() < LIMIT_NUMBER);
                            mAdapter.notifyDataSetChanged();

                        }
                    } else {
                        // offset rises only when rows arrive, so 0 means no page has produced rows
                        // yet and the placeholder is shown.
                        if (offset == 0) {//第一页
                            ll_order_no_message.setVisibility(View.VISIBLE);
                        } else {
                            ll_order_no_message.setVisibility(View.GONE);
                        }
                        // An empty or null result also ends paging.
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                } else {
                    ll_order_no_message.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable e) {
                super.call(e);
                // The pull animation is ended and load-more is marked failed, so the list is not
                // left in a loading state.
                mPtrFrameLayout.refreshComplete();
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();

            }
        });
    }


    /**
     * 加载更多
     */
    public void doLoadMoreData() {
        // Uses the current offset without resetting it, so with offset 2 it asks for 10 rows from
        // row 20. No loading dialog is shown for these page loads.
        bindObservable(mAppClient.getOrderListData(userId, type, offset * LIMIT_NUMBER, LIMIT_NUMBER), new Action1<OrderListData>() {
            @Override
            public void call(OrderListData data) {
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null) {
                        List<OrderListData.DataEntity> appointList = data.getData();
                        if (appointList.size() > 0) {
                            // offset rises only on a non-empty page, so a retry after an empty or
                            // failed load asks for the same rows again.
                            offset++;
                            orderList.addAll(appointList);
                            mAdapter.setData(orderList);
                            mRecyclerViewUtil.onLoadComplete(appointList.size() < LIMIT_NUMBER);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            mRecyclerViewUtil.onLoadComplete(true);
                        }
                    } else {
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                } else {
                    // A non-"0000" code counts as a failure rather than the end of the list,
                    // unlike an empty or null page.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable e) {
                // Like the first-page handler, this lets ErrorAction handle the error before
                // load-more is marked failed.
                super.call(e);
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();

            }
        });
    }

    /**
     * 是否在onResume时刷新数据
     */
    boolean isRefreshData = false;

    @Override
    public void onResume() {
        super.onResume();
        // isRefreshData stays false until the fragment is first unhidden, so a resume before that
        // loads nothing.
        if (isRefreshData) {
            getMakeAppointmentData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//未隐藏，刷新数据
            // The flag makes later onResume calls reload while the fragment stays visible, and
            // hiding clears it so a hidden fragment does not reload on resume.
            isRefreshData = true;
            getMakeAppointmentData();
        } else {
            isRefreshData = false;
        }
    }

    @Override
    public void searchCallBack() {
        // A search restarts from page one, using this fragment's type.
        getMakeAppointmentData();
    }
}
