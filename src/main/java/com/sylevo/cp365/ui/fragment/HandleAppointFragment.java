/*
 * Lists a user's appointment orders and, for part id "001", consultation orders in an expandable
 * list, showing either pending ("0") or finished ("1") orders as chosen by the "TYPE" argument.
 * When the view is created it reads the current account, then requests the order counts, the first
 * appointment page and, for "001" only, the first consultation page. Each first-page response
 * replaces the matching list and hands it to the adapter. Pull-to-refresh and some resumes repeat
 * that first-page fetch, while scrolling near the end requests further pages and appends them,
 * using the current list size as the offset. A tap on a child row picks a detail activity from the
 * part id, the group and item fields, and sends the order id with an "unhandle" or "handle" flag.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyExpandableListViewAdapter;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.MakeAppointmentListItemData;
import com.sylevo.cp365.caibodata.OrderCountData;
import com.sylevo.cp365.callback.AutoLoadListerner;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 处理预约
 */
public class HandleAppointFragment extends BaseFragment {
    /**
     * Log tag for the Log.i calls that record each page response and the offset it was requested
     * with.
     */
    public static final String TAG = LogUtils.makeLogTag(HandleAppointFragment.class);

    /**
     * Both are set in init. Every network callback calls a method on adapter, so init has to run
     * before any response is handled; onViewCreated calls it in the same pass, right after it
     * issues the requests.
     */
    private ExpandableListView listView;
    private MyExpandableListViewAdapter adapter;
    /**
     * Group labels for the adapter, chosen in init by userPartId. Only doctorParent has two
     * groups. For part id "001" the click handlers treat group 0 as consultations and group 1 as
     * appointments, which matches the order of these labels.
     */
    private String[] doctorParent = {"在线问诊", "预约上门"};
    private String[] nurseParent = {"预约上门"};
    private String[] hugongParent = {"名医挂号"};
    private String[] deliverymedicalParent = {"送药到家"};

    /**
     * Yy lists hold appointment items and Wz lists hold consultation items; "unhandle" lists are
     * filled when type is "0" and "handle" lists when type is "1", so one fragment instance only
     * ever fills one pair.
     */
    private List<MakeAppointmentListItemData.MakeAppointmentItem> handleYyList = new ArrayList<>();
    private List<MakeAppointmentListItemData.MakeAppointmentItem> unhandleYyList = new ArrayList<>();
    private List<InterrogationListItemData.InterrogationItem> handleWzList = new ArrayList<>();
    private List<InterrogationListItemData.InterrogationItem> unhandleWzList = new ArrayList<>();
    /**
     * One entry is appended per successful count response and nothing here clears it, so each
     * further call of initOrderCountByNet adds another entry.
     */
    private List<OrderCountData.OrderCount> orderCountList = new ArrayList<>();

    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String KEY_TYPE = "TYPE";
    /**
     * Decides which pair of lists is filled, which click listener init installs, and the flag
     * value sent to detail screens.
     */
    private String type = "0";//0 待处理| 1 已完成
    /**
     * Copied from the current account; reset to empty strings when no account is present.
     */
    private String userPartId = "";
    private String userId = "";
    /**
     * Page size, sent as a string with every list request.
     */
    private static final String LIMIT_NUMBER = "10";

    /**
     * Factory that stores the type in the arguments. onCreate reads the arguments without a null
     * check, so the fragment needs to be created this way.
     */
    public static HandleAppointFragment newInstance(String type) {
        HandleAppointFragment fragment = new HandleAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 待处理已处理预约订单的偏移量
     */
    private int makeAppointmentOffset = 0;
    /**
     * Offsets for first-page requests. Nothing in this class assigns them after they are declared,
     * so refreshes always ask for offset 0. Load-more uses the list sizes instead.
     */
    private int makeAppointmentHandledOffset = 0;

    /**
     * 待处理已处理问诊订单的偏移量
     */
    private int interrogationOffset = 0;
    private int interrogationHandledOffset = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the bundle set by newInstance. An instance created without arguments would fail
        // here.
        type = getArguments().getString(KEY_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_appoint_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ExpandableListView) view.findViewById(R.id.expandablelistview);

        // With no logged-in account, nothing is loaded and the login screen is opened instead.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
            userId = CaiboApp.getInstance().getCurrentAccount().userId;

            // An account with an empty part id gets neither an adapter nor a pull-to-refresh
            // handler. In that case the first doRefresh builds the adapter through init.
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId)) {

                // The requests go out before init builds the adapter; their callbacks depend on
                // init having run by the time they are delivered.
                initOrderCountByNet();
                getMakeAppointmentData(type);
                // Only part id "001" has the consultation group, so only it requests
                // consultations.
                if (userPartId.equals("001")) {
                    getInterrogationListItemData(type);
                }

                init(type);

                // 下拉刷新
                mPtrFrameLayout.setPtrHandler(new PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // Allows a pull only when the default check says the content is scrolled
                        // to its top, so a downward drag in the middle of the list still scrolls.
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        // A pull reloads the first page of every list this user has.
                        doRefresh();
                    }
                });

                // Expands each group as the loop reaches it, so child rows appear without a tap on
                // the group header.
                for (int i = 0; i < listView.getCount(); i++) {
                    listView.expandGroup(i);
                }


            }
        } else {
            // Clears the ids so later calls do not reuse values from an earlier account.
            userPartId = "";
            userId = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initOrderCountByNet() {
        // The loading dialog is closed in both the success and the error callback, so it does not
        // stay on screen after a failed request.
        showDialog(getResources().getString(R.string.inloading));
        bindObservable(mAppClient.getOrderCountData(
                userId),
                new Action1<OrderCountData>() {
                    @Override
                    public void call(OrderCountData orderCountData) {
                        closeDialog();
                        // "0000" is the success code checked by every callback here. Any other
                        // code returns silently.
                        if (orderCountData.getCode().equals("0000")) {
                            //返回数据封装
                            Log.i(TAG, "orderCountData" + orderCountData.toString());
                            // The count object is appended to the same list the adapter received
                            // in init, then the adapter is told to redraw.
                            orderCountList.add(orderCountData.getData());
                            adapter.notifyDataSetChanged();


                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // super.call runs ErrorAction's own handling first; the dialog is then
                        // closed here.
                        super.call(throwable);
                        closeDialog();
                    }
                });

    }

    /**
     * 根据类型请求预约单
     *
     * @param type
     */
    private void getMakeAppointmentData(final String type) {
        showDialog(getResources().getString(R.string.inloading));

        // A type other than "0" or "1" leaves the offset at 0.
        int offset = 0;
        if ("0".equals(type)) {
            offset = makeAppointmentOffset;
        } else if ("1".equals(type)) {
            offset = makeAppointmentHandledOffset;
        }

        // Copied into a final local so the anonymous callback can include the requested offset in
        // its log line.
        final int finalOffset = offset;
        bindObservable(mAppClient.getMakeAppointmentListData(
                userId,
                type,//0 待处理| 1 已完成
                offset + "",
                LIMIT_NUMBER),
                new Action1<MakeAppointmentListItemData>() {
                    @Override
                    public void call(MakeAppointmentListItemData makeAppointmentListItemData) {
                        // Stops the pull-to-refresh indicator. This also runs when the request
                        // came from onViewCreated or onResume and no pull was in progress.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        // On a non-success code or null data, the lists and the screen keep their
                        // previous content.
                        if (makeAppointmentListItemData.getCode().equals("0000")
                                && makeAppointmentListItemData.getData() != null) {
                            //返回数据封装
                            List<MakeAppointmentListItemData.MakeAppointmentItem> data = makeAppointmentListItemData.getData();

                            //未处理预约订单
                            if ("0".equals(type)) {
                                if (data.size() >= 0) {
                                    // Clearing before addAll replaces any earlier pages. For
                                    // example, after two load-more calls have built 20 items, a
                                    // refresh that returns 10 items leaves exactly those 10.
                                    unhandleYyList.clear();
                                    Log.i(TAG, "查预未完成预约订单 = " + makeAppointmentListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    unhandleYyList.addAll(data);
                                    // The consultation list of the same state goes along as well,
                                    // so the adapter always receives both lists for the current
                                    // type.
                                    adapter.setData(type, unhandleYyList, unhandleWzList);
                                }

                                //已处理预约订单
                            } else if ("1".equals(type)) {
                                if (data.size() >= 0) {
                                    handleYyList.clear();
                                    Log.i(TAG, "查预已完成预约订单 = " + makeAppointmentListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    handleYyList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                // Runs only for a type other than "0" or "1", and shows the
                                // server's message text.
                                showToast(makeAppointmentListItemData.getMessage());
                            }


                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // The indicator is also stopped on failure, so a failed pull does not
                        // leave the header spinning.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                });

    }

    /**
     * 根据类型请求问诊单
     *
     * @param type
     */
    private void getInterrogationListItemData(final String type) {
        // Same flow as getMakeAppointmentData, but for consultation orders; only part id "001"
        // calls it.
        showDialog(getResources().getString(R.string.inloading));
        int offset = 0;
        if ("0".equals(type)) {
            offset = interrogationOffset;
        } else if ("1".equals(type)) {
            offset = interrogationHandledOffset;
        }

        final int finalOffset = offset;
        bindObservable(mAppClient.getInterrogationListData(
                userId,
                type,//0 待处理| 1 已完成
                offset + "",
                LIMIT_NUMBER),
                new Action1<InterrogationListItemData>() {
                    @Override
                    public void call(InterrogationListItemData interrogationListItemData) {
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        if (interrogationListItemData.getCode().equals("0000")
                                && interrogationListItemData.getData() != null) {
                            //返回数据封装
                            List<InterrogationListItemData.InterrogationItem> data = interrogationListItemData.getData();

                            //未处理问诊订单
                            if ("0".equals(type)) {
                                // Like the appointment refresh, an empty page here still clears
                                // the previous consultations from the screen.
                                if (data.size() >= 0) {
                                    unhandleWzList.clear();
                                    Log.i(TAG, "查询未完成问诊订单 = " + interrogationListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    unhandleWzList.addAll(data);
                                    // The current appointment list is passed along so that a
                                    // consultation update does not drop the appointment rows from
                                    // the adapter.
                                    adapter.setData(type, unhandleYyList, unhandleWzList);
                                }
                                //已处理问诊订单
                            } else if ("1".equals(type)) {
                                if (data.size() >= 0) {
                                    handleWzList.clear();
                                    Log.i(TAG, "查询已完成问诊订单 = " + interrogationListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    handleWzList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                showToast(interrogationListItemData.getMessage());
                            }
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        // Closes the dialog and stops the pull indicator on failure, in the
                        // reverse order from the appointment error path; neither depends on the
                        // other.
                        mPtrFrameLayout.refreshComplete();
                    }
                });

    }

    /**
     * Called by the AutoLoadListerner that init installs as the scroll listener. The string
     * argument is not used; each call starts one load-more round.
     */
    AutoLoadListerner.AutoLoadCallBack callBack = new AutoLoadListerner.AutoLoadCallBack() {

        @Override
        public void execute(String s) {
            doLoadmore();
        }
    };

    /**
     * Builds the adapter over the lists for the given type and installs the matching click
     * listener. Calling it again replaces both the adapter and the listeners.
     */
    private void init(final String type) {
        String[] parent;

        // Part id selects the group labels. For example, "008" or "009" gives one delivery group,
        // while any part id not listed here falls back to nurseParent.
        if ("001".equals(userPartId)) {
            parent = doctorParent;

        } else if ("002".equals(userPartId)) {
            parent = nurseParent;

        } else if ("003".equals(userPartId)) {
            parent = hugongParent;

        } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
            parent = deliverymedicalParent;

        } else {
            parent = nurseParent;

        }
        // "0" gets the pending lists and the "unhandle" listener; every other value, not just "1",
        // gets the finished lists.
        if ("0".equals(type)) {
            adapter = new MyExpandableListViewAdapter(parent, orderCountList, getActivity(), type, unhandleYyList, unhandleWzList);
            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // With no account the login screen is started and the activity finished, but
                    // the routing below still runs for this click.
                    if (CaiboApp.getInstance().getCurrentAccount() == null) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    if ("001".equals(userPartId)) {

                        // childPosition is used directly as an index into the list, so the
                        // adapter's rows under each group must be in the same order as these
                        // lists.
                        if (groupPosition == 0 && unhandleWzList.size() > 0) {

                            Intent intent = new Intent(getActivity(), ConsultationDetailActivity.class);
                            intent.putExtra("orderid", unhandleWzList.get(childPosition).getOrder_id());
                            // The whole consultation item is passed as well as its id, so the
                            // detail screen receives the item as it was in the list.
                            intent.putExtra("data", unhandleWzList.get(childPosition));
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else if (groupPosition == 1 && unhandleYyList.size() > 0) {


                            // For a doctor's appointment, role_code1 "003" is checked before the
                            // service name and sends the order to PzOrderDetailActivity.
                            if (unhandleYyList.get(childPosition).getRole_code1().equals("003")) {
                                Intent intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                startActivity(intent);
                            } else {

                                // An exact match on the service name text selects the home-care
                                // detail screen; any other name uses the general appointment
                                // detail screen.
                                if (unhandleYyList.get(childPosition).getService_name().equals("居家养老")) {
                                    Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                    intent.putExtra("flag", "unhandle");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                    intent.putExtra("flag", "unhandle");
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Shown when the tapped group is neither 0 nor 1, or when the list for
                            // that group is empty.
                            showToast("error!");
                        }
                    } else if ("004".equals(userPartId) || "005".equals(userPartId)) {
                        // For pending orders, part ids "004" and "005" open
                        // HyOrderDetailNewActivity, while the finished listener sends them to
                        // HycOrderDetailActivity together with "006".
                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("006".equals(userPartId)) {
                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }

                    } else if ("007".equals(userPartId)) {
                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
                        if (unhandleYyList.size() > 0) {

                            Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("003".equals(userPartId) || "002".equals(userPartId)) {
                        if (unhandleYyList.size() > 0) {
                            // The same label as the single group in hugongParent decides between
                            // the PzOrderDetailActivity screen and the nurse appointment screen.
                            if (unhandleYyList.get(childPosition).getService_name().equals("名医挂号")) {
                                Intent intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                startActivity(intent);
                            }
                        } else {
                            showToast("error!");
                        }

                    } else if ("011".equals(userPartId)) {
                        if (unhandleYyList.size() > 0) {

                            Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("016".equals(userPartId) || "017".equals(userPartId)) {
                        if (unhandleYyList.size() > 0) {

                            Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }

                    } else {
                        // Part ids that none of the branches above name open the general
                        // appointment detail screen.
                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    }

                    // Returning true tells ExpandableListView that this listener has handled the
                    // click.
                    return true;
                }
            });
        } else {
            // Finished-order adapter. Its listener sends "handle" as the flag so that the detail
            // screens can tell the two states apart.
            adapter = new MyExpandableListViewAdapter(parent, orderCountList, getActivity(), type, handleYyList, handleWzList);//"已处理"
            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {


                    // Unlike the pending listener, this one does not check for a logged-in account
                    // before routing.
                    if ("001".equals(userPartId)) {

                        if (groupPosition == 0 && handleWzList.size() > 0) {

                            Intent intent = new Intent(getActivity(), ConsultationDetailActivity.class);
                            intent.putExtra("orderid", handleWzList.get(childPosition).getOrder_id());
                            intent.putExtra("data", handleWzList.get(childPosition));//返回数据
                            intent.putExtra("flag", "handle");
                            startActivity(intent);
                        } else if (groupPosition == 1 && handleYyList.size() > 0) {

                            if (handleYyList.get(childPosition).getRole_code1().equals("003")) {
                                Intent intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                startActivity(intent);
                            } else {
                                if (handleYyList.get(childPosition).getService_name().equals("居家养老")) {
                                    Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                    intent.putExtra("flag", "handle");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                    intent.putExtra("flag", "handle");
                                    startActivity(intent);
                                }
                            }
                        } else {
                            showToast("error!");
                        }
                    } else if ("004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId)) {

                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("007".equals(userPartId)) {
                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("003".equals(userPartId) || "002".equals(userPartId)) {
                        if (handleYyList.size() > 0) {
                            if (handleYyList.get(childPosition).getService_name().equals("名医挂号")) {
                                Intent intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                startActivity(intent);
                            }
                        } else {
                            showToast("error!");
                        }
                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("011".equals(userPartId)) {
                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("016".equals(userPartId) || "017".equals(userPartId)) {
                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else {
                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    }

                    // Returns false, so the click is reported as not handled and
                    // ExpandableListView continues with its own click handling after the detail
                    // screen is started.
                    return false;
                }
            });
        }
        // The adapter is set only after the click listener is in place, and it replaces any
        // adapter from an earlier init call.
        listView.setAdapter(adapter);

        // Scrolling near the end of the list triggers callBack and so doLoadmore.
        listView.setOnScrollListener(new AutoLoadListerner(callBack));
    }

    /**
     * Reads the current account without a null check, so it needs a logged-in account. It
     * refreshes userPartId but keeps the userId captured earlier.
     */
    public void doLoadmore() {
        if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

            getMakeAppointmentDataMore(type);

            if (userPartId.equals("001")) {
                getInterrogationListItemDataMore(type);
            }
        }
    }

    /**
     * Re-reads both ids so that a change of account between resumes is used for the next requests.
     */
    public void doRefresh() {

        if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            // Covers the case where onViewCreated skipped init because the part id was empty at
            // that time.
            if (adapter == null) {
                init(type);
            }

            getMakeAppointmentData(type);
            if (userPartId.equals("001")) {
                getInterrogationListItemData(type);
            }

            // Runs right after the requests are issued, so it redraws the current lists; the new
            // rows appear when the callbacks call setData.
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onResume() {
        // A logged-out user is sent to the login screen and the host activity is closed.
        if (CaiboApp.getInstance().getCurrentAccount() == null) {
            userPartId = "";
            userId = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
            // super.onResume must still be called on this early return, because Android requires
            // every onResume override to call it.
            super.onResume();
            return;
        }

        // A stored false triggers a full refresh and then sets the flag to true, so later resumes
        // skip the refresh until other code sets the flag to false again.
        if (!CaiboSetting.getBooleanAttr(getActivity(), "refresh_appointment")) {

            doRefresh();
            CaiboSetting.setBooleanAttr(getActivity(), "refresh_appointment", true);
        }
        super.onResume();
    }

    /**
     * Appends the next appointment page. The offset is the number of items already loaded, so 10
     * pending items give offset "10" with limit "10" and ask for items 10 to 19.
     */
    private void getMakeAppointmentDataMore(final String type) {
        showDialog(getResources().getString(R.string.inloading));

        int offset = 0;
        if ("0".equals(type)) {
            offset = unhandleYyList.size();
        } else if ("1".equals(type)) {
            offset = handleYyList.size();
        }
        final int finalOffset = offset;
        bindObservable(mAppClient.getMakeAppointmentListData(
                userId,
                type,//0 待处理| 1 已完成
                offset + "",
                LIMIT_NUMBER),
                new Action1<MakeAppointmentListItemData>() {
                    @Override
                    public void call(MakeAppointmentListItemData makeAppointmentListItemData) {
                        // Unlike the first-page fetch, this does not call refreshComplete, because
                        // a load-more never starts the pull indicator.
                        closeDialog();
                        if (makeAppointmentListItemData.getCode().equals("0000")
                                && makeAppointmentListItemData.getData() != null) {
                            //返回数据封装
                            List<MakeAppointmentListItemData.MakeAppointmentItem> data = makeAppointmentListItemData.getData();

                            //未处理预约订单
                            if ("0".equals(type)) {
                                if (data.size() >= 0) {
                                    Log.i(TAG, "查预未完成预约订单更多 = " + makeAppointmentListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    // Appends without clearing, so the existing rows keep their
                                    // positions and the new page follows them.
                                    unhandleYyList.addAll(data);
                                    adapter.setData(type, unhandleYyList, unhandleWzList);
                                }

                                //已处理预约订单
                            } else if ("1".equals(type)) {
                                if (data.size() >= 0) {
                                    Log.i(TAG, "查预已完成预约订单更多 = " + makeAppointmentListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    handleYyList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                showToast(makeAppointmentListItemData.getMessage());
                            }


                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });

    }

    /**
     * Appends the next consultation page, using the size of the consultation list for the current
     * type as the offset.
     */
    private void getInterrogationListItemDataMore(final String type) {
        showDialog(getResources().getString(R.string.inloading));
        int offset = 0;
        if ("0".equals(type)) {
            offset = unhandleWzList.size();
        } else if ("1".equals(type)) {
            offset = handleWzList.size();
        }

        final int finalOffset = offset;
        bindObservable(mAppClient.getInterrogationListData(
                userId,
                type,//0 待处理| 1 已完成
                offset + "",
                LIMIT_NUMBER),
                new Action1<InterrogationListItemData>() {
                    @Override
                    public void call(InterrogationListItemData interrogationListItemData) {
                        closeDialog();
                        if (interrogationListItemData.getCode().equals("0000")
                                && interrogationListItemData.getData() != null) {
                            //返回数据封装
                            List<InterrogationListItemData.InterrogationItem> data = interrogationListItemData.getData();

                            //未处理问诊订单
                            if ("0".equals(type)) {
                                // An empty page skips setData and the log line, so reaching the
                                // end leaves the adapter untouched.
                                if (data.size() > 0) {
                                    Log.i(TAG, "查询未完成问诊订单更多 = " + interrogationListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    unhandleWzList.addAll(data);
                                    adapter.setData(type, unhandleYyList, unhandleWzList);
                                }
                                //已处理问诊订单
                            } else if ("1".equals(type)) {
                                if (data.size() > 0) {
                                    Log.i(TAG, "查询已完成问诊订单更多 = " + interrogationListItemData.toString()
                                            + " , offset = " + finalOffset);

                                    handleWzList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                showToast(interrogationListItemData.getMessage());
                            }
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // super.call handles the error first and the dialog is closed afterwards;
                        // the lists keep everything loaded before the failed page.
                        closeDialog();
                    }
                });

    }


}
