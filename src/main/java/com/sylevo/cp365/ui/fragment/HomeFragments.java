/*
 * Runs the caregiver home screen: an advertisement banner with page dots, a one-line ticker that
 * cycles through recent grab notices, and one pull-to-refresh list of pending and already-grabbed
 * orders and inquiries. onResume loads the ads and wires the list. For accounts whose userStatus
 * is "2", it also starts a 60-second timer whose messages reload the ticker data and both order
 * lists; onPause cancels that timer and the ticker timer. The network callbacks refill four shared
 * lists, and the adapter treats them as one row space in a fixed order, which both the row click
 * routing and onBindViewHolder depend on. Grab and ignore buttons post an order or inquiry id with
 * a status code, then reload the pending list.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.TextView45;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CarouselListActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

//抢单
public class HomeFragments extends BaseFragment implements BaseActivity.Freash {

    public static final String TAG = LogUtils.makeLogTag(HomeFragments.class);
    /**
     * Pending inquiries. In the adapter their rows come right after the pending orders, so a row
     * maps back to this list by subtracting makeappointList.size().
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = new ArrayList<>();
    /**
     * Pending orders. They fill the first rows of the list, so a row position below
     * makeappointList.size() indexes this list directly.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = new ArrayList<>();
    /**
     * Already-grabbed inquiries, placed last, after the done orders.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> doneinquiryList = new ArrayList<>();
    /**
     * Already-grabbed orders, placed after the pending inquiries. With 2 pending orders, 1 pending
     * inquiry and 3 done orders, row 4 reads index 4 - (2 + 1) = 1 here.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> donemakeappointList = new ArrayList<>();
    /**
     * Ticker entries from the carousel request. On each two-second tick, handler reads the entry
     * at page from this list.
     */
    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list = new ArrayList<>();
    private List<HomeAdvertisement.DataEntity> adList = new ArrayList<>();
    /**
     * Drives the ticker. A new instance is made each time carousel data arrives, because a
     * cancelled Timer cannot schedule again; onPause cancels it and sets it to null.
     */
    Timer timer = new Timer();
    /**
     * Drives the 60-second reload that onResume starts for status "2" accounts. It is cancelled
     * and set to null in onPause.
     */
    Timer timers = new Timer();
    /**
     * Index of the next ticker entry to show. It is reset to 0 when new carousel data arrives and
     * wraps back to 0 after the last entry.
     */
    int page = 0;
    /**
     * Host activity captured in onAttach. The inquiry grab callback and onActivityResult reach the
     * appointment tab controls through it.
     */
    private MainActivity activity;
    /**
     * Sent with every list, carousel and grab request. onResume sets it from the current account,
     * or to empty before redirecting to login.
     */
    private String userId = "";
    @Bind(R.id.rlv_inquiry)
    RecyclerView rvInquiry;

    /**
     * Built anew in each onResume of a logged-in user. The network callbacks call
     * notifyDataSetChanged on it after changing the shared lists, so they depend on onResume
     * having assigned it.
     */
    private AllRecyclerAdapter allRecyclerAdapter;
    @Bind(R.id.main_fragment_notice_tv)
    TextView mainFragmentNoticeTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homes_layout, container, false);
        // Binds the @Bind fields to the inflated view; onDestroyView releases them again.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Tapping the ticker line opens the full carousel list screen.
     */
    private void initListener() {
        mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到轮播列表页面
                Intent intent = new Intent(getActivity(), CarouselListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Registers this fragment as the activity's refresh target. It then builds the list adapter
     * with the row click routing and sets the pull-to-refresh handler. It runs on every onResume
     * of a logged-in user, so each resume installs a new adapter instance over the same four
     * lists.
     */
    private void initRecycleViews() {
        ((BaseActivity) getActivity()).setFresh(this);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allRecyclerAdapter = new AllRecyclerAdapter(new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                // Row clicks follow the adapter's order. Positions below makeappointList.size()
                // are pending orders, and the next inquiryList.size() positions are pending
                // inquiries. Taps on already-grabbed rows fail both tests and do nothing.
                if (position >= 0 && position < makeappointList.size()) {//预约订单
                    // Roles 003, 004 and 005 are quote-type orders with a 30-minute window. A tap
                    // on an expired row is ignored, which matches the grey "过期" button drawn in
                    // onBindViewHolder.
                    if (makeappointList.get(position).getRoleCode().equals("003") || makeappointList.get(position).getRoleCode().equals("004") || makeappointList.get(position).getRoleCode().equals("005")) {
                        // If a timestamp fails to parse, its value stays 0 because the
                        // ParseException is caught and only printed.
                        long sysDateMillis = 0;
                        try {
                            sysDateMillis = stringToLong(makeappointList.get(position).getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long createTimeMillis = 0;
                        try {
                            createTimeMillis = stringToLong(makeappointList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Minutes left = 30 minus the whole minutes between creation and server
                        // time. Created 10:00:00 with server time 10:12:30 gives 750000 ms, and
                        // 750000 / 1000 / 60 = 12 by integer division, so t = 18. At 30 or more
                        // elapsed minutes t is 0 or below, o becomes "0" and the tap is dropped.
                        int t = 30 - (int) ((sysDateMillis - createTimeMillis) / 1000 / 60);
                        String o = t <= 0 ? "0" : "" + t;
                        if ("0".equals(o)) return;
                            // Doctors with orderType "1" (quote) open the quote screen; any other
                            // value, including an empty one, opens the confirm screen. The other
                            // roles in this group open OfferActivity. All of these screens receive
                            // the whole item under "info" rather than just an id.
                            if (makeappointList.get(position).getRoleCode().equals("003")) {//医生跳转到细节
                            if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && "1".equals(makeappointList.get(position).getOrderType())) {
                                Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                                intent.putExtra("info", makeappointList.get(position));
                                startActivity(intent);
                            } else if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && ("0".equals(makeappointList.get(position).getOrderType()) || "2".equals(makeappointList.get(position).getOrderType()))) {
                                Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                intent.putExtra("info", makeappointList.get(position));
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                intent.putExtra("info", makeappointList.get(position));
                                startActivity(intent);
                            }
                            } else {//医生以外跳转到细节
                                Intent intent = new Intent(getActivity(), OfferActivity.class);
                                intent.putExtra("info", makeappointList.get(position));
                                startActivity(intent);
                            }
                    } else if (makeappointList.get(position).getRoleCode().equals("001")) {//家政
                        if (makeappointList.get(position).getServiceCode().equals("004")) {//母婴护理
                            Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        }
                    } else if (makeappointList.get(position).getRoleCode().equals("002") || makeappointList.get(position).getRoleCode().equals("015")) {//护工
                        // The service code must equal one of the genetic codes. Role 015 is
                        // excluded, so 015 always
                        // opens the nurse detail.
                        if (Arrays.asList("049", "050", "051", "052", "053", "054").contains(makeappointList.get(position).getServiceCode()) && !"015".equals(makeappointList.get(position).getRoleCode())) {//基因
                            Intent intent = new Intent(getActivity(), GeneticOrderDetailActivity.class);
                            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                            startActivity(intent);
                        } else {//护工
                            Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        }

                    } else if (makeappointList.get(position).getRoleCode().equals("007")) {//出国就医
                        // Roles 007, 006 and 008/009 start their detail screen with request code
                        // 9999. When such a screen returns RESULT_OK, onActivityResult switches
                        // the host to the appointment tab.
                        Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    } else if (makeappointList.get(position).getRoleCode().equals("006")) {
                        Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    } else if (makeappointList.get(position).getRoleCode().equals("004") || makeappointList.get(position).getRoleCode().equals("005")) {
                        Intent intent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    } else if (makeappointList.get(position).getRoleCode().equals("008") || makeappointList.get(position).getRoleCode().equals("009")) {//药店订单
                        Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    } else if (makeappointList.get(position).getRoleCode().equals("011")) {//体检详情
                        Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivity(intent);
                    } else if (makeappointList.get(position).getRoleCode().equals("016") || makeappointList.get(position).getRoleCode().equals("017")) {//医疗美容
                        Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivity(intent);

                    }
                } else if (position >= makeappointList.size() && position < (makeappointList.size() + inquiryList.size())) {//问诊
                    Intent intent = new Intent(getActivity(), ConsultationDetailActivity.class);
                    intent.putExtra("orderid", inquiryList.get(position - makeappointList.size()).getOrderId());
                    intent.putExtra("flag", "homepage");
                    startActivity(intent);
                }
            }
        });
        rvInquiry.setHasFixedSize(false);
        rvInquiry.setLayoutManager(fullyLinearLayoutManager);
        rvInquiry.setAdapter(allRecyclerAdapter);


        // The pull gesture starts only when the content can be pulled down, as decided by the
        // library's default check.
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only accounts whose userStatus is "2" reload the lists. For anyone else the
                // refresh header is closed at once, because no request would close it.
                if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                    // Both requests end the refresh in their callbacks, so the header closes when
                    // the first of them answers, success or error.
                    initHomeAppointmentList();
                    initHomeDoneAppointmentList();
                } else {
                    if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {//结束刷新
                        myHomePtrFrameLayout.refreshComplete();
                    }
                }
            }
        });
    }


    /**
     * Loads pending orders and inquiries into makeappointList and inquiryList. Every callback,
     * success or error, ends a running pull-to-refresh and closes the loading dialog.
     */
    private void initHomeAppointmentList() {//查询医护版首页预约列表
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentListData(userId),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData detail) {
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {//结束刷新
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                        Log.i(TAG, "查询医护版首页预约列表 = " + detail.toString());

                        // Code "0000" marks success. Any other code shows the server message in a
                        // toast and leaves the lists as they were.
                        if (detail.getCode().equals("0000")) {
                            if (detail.getData() != null) {
                                HomeAppointmentListData.HomeAppointmentListItem d = detail.getData();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = d.getOrderList();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = d.getInquiryList();
                                // The shared fields are cleared and refilled rather than
                                // reassigned, because the adapter and the click listener read
                                // these same list objects. The local variables of the same name
                                // shadow the fields, hence the HomeFragments.this prefix.
                                HomeFragments.this.inquiryList.clear();
                                HomeFragments.this.makeappointList.clear();
                                HomeFragments.this.inquiryList.addAll(inquiryList);
                                HomeFragments.this.makeappointList.addAll(makeappointList);
                                // A single notify covers all four lists, since one adapter draws
                                // them all.
                                allRecyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            closeDialog();
                            showToast(detail.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {//结束刷新
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                    }
                });
    }


    /**
     * Loads already-grabbed orders and inquiries into the done lists, which the adapter appends
     * after the pending rows. Unlike the pending load, a non-"0000" code here shows no toast.
     */
    private void initHomeDoneAppointmentList() {//查询医护版首页已完成预约列表
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeDoneAppointmentListData(userId),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData detail) {
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {//结束刷新
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                        Log.i(TAG, "查询医护版首页已完成预约列表 = " + detail.toString());

                        if (detail.getCode().equals("0000")) {
                            if (detail.getData() != null) {
                                HomeAppointmentListData.HomeAppointmentListItem d = detail.getData();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = d.getOrderList();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = d.getInquiryList();
                                HomeFragments.this.doneinquiryList.clear();
                                HomeFragments.this.donemakeappointList.clear();
                                HomeFragments.this.doneinquiryList.addAll(inquiryList);
                                HomeFragments.this.donemakeappointList.addAll(makeappointList);
                                allRecyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            closeDialog();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {//结束刷新
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                    }
                });
    }


    /**
     * Loads the ticker entries and restarts the two-second ticker timer over them. It runs from
     * freash and from each 60-second reload tick.
     */
    private void initHomeAppointmentCarousel() {//查询首页抢单轮播接口
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId),
                new Action1<HomeAppointmentCarouselData>() {
                    @Override
                    public void call(HomeAppointmentCarouselData detail) {
                        closeDialog();
                        Log.i(TAG, "查询首页抢单轮播接口===================================== " + detail.toString());

                        if (detail.getCode().equals("0000")) {
                            // If the data list is empty or missing, the previous entries and the
                            // running timer are kept.
                            if (detail.getData() != null && detail.getData().size() > 0) {
                                // Queued ticker messages are removed before page is reset, so no
                                // tick queued for the old data is handled against the new list.
                                handler.removeCallbacksAndMessages(null);
                                page = 0;
                                list.clear();
                                list.addAll(detail.getData());
                                Log.i(TAG, "" + list.size());
                                // A cancelled Timer cannot be rescheduled, so the old one is
                                // cancelled and replaced. After onPause the field is null and a
                                // timer is simply created.
                                if (timer == null) {
                                    timer = new Timer();
                                } else {
                                    timer.cancel();
                                    timer = new Timer();
                                }
                                if (list.size() > 0) {
                                    // The task runs on the Timer thread, so it only posts a
                                    // message, and handler updates the TextView. The first tick
                                    // fires at once, then one follows every 2000 ms. arg1 carries
                                    // page, but handler reads the field itself.
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.arg1 = page;
                                            if (list.size() > 0) handler.sendMessage(message);
                                        }
                                    }, 0, 2000);
                                }
                            }
                        } else {
                            showToast(detail.getMessage());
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
     * Receives the 60-second ticks from timers and reloads the ticker data and both order lists. A
     * Handler created without a Looper argument delivers on the thread that created it, which here
     * is the thread constructing the fragment.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initHomeAppointmentCarousel();//查询首页抢单轮播
                initHomeAppointmentList();//查询医护版首页预约列表
                initHomeDoneAppointmentList();//查询医护版首页已完成预约列表
            }
        }
    };
    /**
     * Shows one ticker entry per tick and advances page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (list == null) return;
                // The page < list.size() test keeps a queued tick from reading past the end of a
                // list that has shrunk since.
                if (list.size() > 0 && page < list.size()) {
                    String scrambleTime = list.get(page).getScrambleTime();
                    String[] timeParts;
                    // scrambleTime is split on a space so that the second part is the time of day;
                    // "08:15:30" becomes "08:15". An empty value, or one without a space, gives no
                    // time prefix.
                    if (TextUtils.isEmpty(scrambleTime)) {
                        timeParts = new String[0];
                    } else {
                        timeParts = scrambleTime.split(" ");
                    }

                    String startTime = timeParts.length < 2 || TextUtils.isEmpty(timeParts[1]) ? "" : timeParts[1].substring(0, 5);
                    String professionName = TextUtils.isEmpty(list.get(page).getProfessionName()) ? "" : list.get(page).getProfessionName();
                    String serverName = TextUtils.isEmpty(list.get(page).getServerName()) ? "" : list.get(page).getServerName();
                    String roleName = TextUtils.isEmpty(list.get(page).getRoleName()) ? "" : list.get(page).getRoleName();
                    String service = TextUtils.isEmpty(list.get(page).getService()) ? "" : list.get(page).getService();
                    String price = TextUtils.isEmpty(list.get(page).getPrice()) ? "" : list.get(page).getPrice();
                    // The line joins time, server name, "抢到", service, price and "元预约". With time
                    // "08:15", service S and price "200" it reads "08:15" + name + "抢到" + S +
                    // "200元预约". Empty fields drop out as empty strings.
                    mainFragmentNoticeTv.setText(startTime + serverName + "抢到" + service + price + "元预约");
                    // A fresh push-in animation is set for each entry, so every new line slides in
                    // from the bottom.
                    mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));
                    // With three entries, page goes 0, 1, 2 and then wraps back to 0.
                    page = page + 1;
                    if (page >= list.size()) {
                        page = 0;
                    }
                }
            }
        }
    };

    /**
     * Rebuilds the banner dots. It removes the old ones, then adds pointCount unselected dots,
     * each with a left margin of 5 times the density factor. Three ads give three dots.
     */
    public void initcoverflowpoint(int pointCount) {
        llViewpagerDots.removeAllViews();
        for (int i = pointCount; i > 0; i--) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = (int) (5 * dm.density);
            imageView.setBackgroundResource(R.drawable.icon_pager_unselect);
            llViewpagerDots.addView(imageView, layoutParams);
        }
    }

    /**
     * Marks one dot as selected after resetting every dot. index is a dot position, so callers
     * reduce pager positions into 0..count-1 first.
     */
    public void coverflowpointSelected(int index) {
        coverflowpointNormal();
        ((ImageView) llViewpagerDots.getChildAt(index)).setBackgroundResource(R.drawable.icon_pager_select);
    }

    /**
     * Resets every dot in the container to the unselected drawable.
     */
    public void coverflowpointNormal() {
        for (int i = 0; i < llViewpagerDots.getChildCount(); i++) {
            ((ImageView) llViewpagerDots.getChildAt(i)).setBackgroundResource(R.drawable.icon_pager_unselect);
        }
    }


    /**
     * Loads the banner ads. Unlike the other loads, it runs for every account and shows no loading
     * dialog.
     */
    private void initHomeAdList() {//查询首页广告列表

        bindObservable(mAppClient.getHomeAdvertisement(),
                new Action1<HomeAdvertisement>() {
                    @Override
                    public void call(HomeAdvertisement detail) {
                        Log.i(TAG, "查询首页广告接口===================================== " + detail.toString());

                        if (detail.getCode().equals("0000")) {
                            if (detail.getData() != null && detail.getData().size() > 0) {
                                // adList is refilled in place, and the banner adapter created
                                // below is built over it.
                                adList.clear();
                                adList.addAll(detail.getData());
                                allRecyclerAdapter.notifyDataSetChanged();

                                adapter = new BannerAdapter(adList, getActivity(), false);
                                // The banner adapter is wrapped in an infinite pager adapter.
                                // Pager positions therefore run past the ad count, and the page
                                // listener reduces them with a modulo.
                                homeVp.setAdapter(new InfinitePagerAdapter(adapter));
                                homeVp.setOnPageChangeListener(new MyPageChangeListener());
                                homeVp.setInterval(4000);
                                myHomePtrFrameLayout.setViewPager(homeVp);
                                // Auto-scroll every 4000 ms starts only when there is more than
                                // one ad; a single ad stays still.
                                if (adList.size() > 1)
                                    homeVp.startAutoScroll(4000);
                                // The dots are rebuilt for the new ad count and the first one is
                                // marked, matching the pager's starting ad.
                                initcoverflowpoint(adList.size());
                                if (adList.size() > 0)
                                    coverflowpointSelected(0);

                                adapter.notifyDataSetChanged();

                            } else {
                                // A successful reply with no ads hides the whole banner area. A
                                // reply with another code changes nothing.
                                rlAdvContainer.setVisibility(View.GONE);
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

    @Bind(R.id.ptr_root)
    MyHomePtrFrameLayout myHomePtrFrameLayout;

    private BannerAdapter adapter;

    @Bind(R.id.vp_views)
    AutoScrollViewPager homeVp;
    @Bind(R.id.ll_viewpager_dots)
    LinearLayout llViewpagerDots;
    @Bind(R.id.rl_adv_container)
    RelativeLayout rlAdvContainer;

    /**
     * Refresh hook the activity calls through BaseActivity.Freash once setFresh has registered
     * this fragment. After the throttle, status "2" accounts reload the ticker and both lists, and
     * every account reloads the ads.
     */
    @Override
    public void freash() {
        // Every call that goes through sets lastFreshTime. Later calls are measured against the
        // last accepted call, so for 3000 ms after it every refresh request is dropped.
        // SystemClock.elapsedRealtime counts wall-clock time since boot.
        if (lastFreshTime == 0) {
            // The first call only records the time, so the first refresh is not throttled.
            lastFreshTime = SystemClock.elapsedRealtime();
        } else {
            long currentTime = SystemClock.elapsedRealtime();
            // Example: after a call accepted at 10000 ms, a call at 12500 ms is dropped (2500 <
            // 3000). A call at 13000 ms runs and becomes the new reference.
            if ((currentTime - lastFreshTime) < 3000) {
                return;
            }
            lastFreshTime = currentTime;
        }
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            initHomeAppointmentCarousel();//查询首页抢单轮播
            initHomeAppointmentList();//查询医护版首页预约列表
            initHomeDoneAppointmentList();//查询医护版首页已完成预约列表
        }

        initHomeAdList();//查询首页广告列表
    }

    /**
     * 0 means no refresh has been accepted yet.
     */
    private long lastFreshTime = 0;

    /**
     * Posts a grab ("0") or an ignore ("1") for an inquiry. The pending list is reloaded whether
     * the server accepts the action or rejects it.
     */
    private void initInquiryGrabOrIgnore(String orderid, String status) {//问诊订单抢约、忽略接口
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderid, userId, status),
                new Action1<InquiryGrabOrIgnoreData>() {
                    @Override
                    public void call(InquiryGrabOrIgnoreData detail) {
                        closeDialog();
                        Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + detail.toString());

                        if (detail.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            // After a successful grab, the host switches its radio group to the
                            // appointment tab.
                            if ("0".equals(status))
                                activity.rbtn_appointment.setChecked(true);
                            closeDialog();
                        } else {
                            showToast(detail.getMessage());
                            initHomeAppointmentList();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
        // This notify runs right after the request is bound, not from its callbacks, so it redraws
        // the lists as they are before the reply.
        allRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Latest notice dialog shown by showHushiDialog. initOrderGrabOrIgnore checks it for null.
     */
    AlarmDialog alarmDialog;

    /**
     * The dialog closes itself 3000 ms after it is shown. Each delayed message carries its own
     * dialog, so it dismisses that one.
     */
    public void showHushiDialog(String str) {
        // A type-2 dialog with an empty title and the server message as text. Its callback returns
        // true for any event.
        alarmDialog = new AlarmDialog(getActivity(), 2, new IRespCallBack() {
            @Override
            public boolean callback(int flag, Object... obj) {
                return true;
            }
        }, "", str);
        alarmDialog.show();
        handlerHushi.sendMessageDelayed(handlerHushi.obtainMessage(1, alarmDialog), 3000);
    }

    /**
     * Handles only what == 1, whose obj is the AlarmDialog that showHushiDialog queued.
     */
    Handler handlerHushi = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ((AlarmDialog) msg.obj).dismiss();
            }
        }
    };

    /**
     * Posts an order action: "0" grabs, "1" ignores, and "2" is sent for role 009 rows. On success
     * the pending list reloads, and a grab whose reply data has checkBy "1" also shows the server
     * message in a self-closing notice dialog. On a non-"0000" code the message is toasted and the
     * list is reloaded as well.
     */
    private void initOrderGrabOrIgnore(String orderid, String status) {//预约订单抢约、忽略接口
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderid, userId, status),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData detail) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + detail.toString());

                        if (detail.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            if (!"2".equals(status))
                                if ("0".equals(status) && "1".equals(detail.getData().getCheckBy())) {
                                    showHushiDialog(detail.getMessage());
                                }
                            closeDialog();
                        } else {
                            showToast(detail.getMessage());
                            initHomeAppointmentList();

                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
        // Runs right after the request is bound. It only notifies once a notice dialog has been
        // shown at least once in this fragment.
        if (null != alarmDialog)
            allRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Because of this cast, the fragment can only be attached to MainActivity; any other host
        // throws ClassCastException here.
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. The view fields must not be
        // touched after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        // On every resume it loads the ads. It then either sets userId and rebuilds the list
        // wiring, or, with no account, clears userId, opens login and finishes the host. Status
        // "2" accounts also get a new 60-second reload timer.
        super.onResume();
        initHomeAdList();//查询首页广告列表
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            initRecycleViews();
            initListener();
        } else {
            userId = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            //        进入前台刷新数据
            if (timers != null) {
                // timers is null after onPause. Otherwise the running timer is cancelled first, so
                // two reload loops do not run at once.
                timers.cancel();
            }
            timers = new Timer();
            // Delay 0 makes the first reload fire right away, then one follows every 60000 ms. The
            // task only posts to handlers, which does the work on its own thread.
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handlers.sendMessage(message);
                }
            }, 0, 60000);
        }


        Log.i("WQQTEST", "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("WQQTEST", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both timers stop while the fragment is not in front. Setting them to null tells onResume
        // and the carousel callback to create new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timers != null) {
            timers.cancel();
            timers = null;
        }
        Log.i("WQQTEST", "onPause");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999 is the request code the row clicks use for several detail screens. A RESULT_OK
        // return switches the host's tab group to the appointment tab.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            activity.mGroup.check(R.id.maintab_rbtn_appointment);
        }
    }

    /**
     * 将dip值转换为px值
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将sp值转换为px值
     */
    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // This truncates without rounding: 10 sp at scaledDensity 2.75 gives 27.5, stored as 27
        // px.
        return (int) (spValue * fontScale);
    }

    /**
     * 字符串转换为Long
     */
    public static long stringToLong(String str, String format) throws ParseException {
        // Returns milliseconds since the epoch for str read with format. Unparseable text makes
        // SimpleDateFormat.parse throw ParseException, which the callers in this class catch,
        // keeping 0.
        Date dt = stringToDate(str, format);
        if (dt == null) {
            return 0;
        }
        return dateToLong(dt);
    }

    /**
     * 字符串转换为日期
     */
    public static Date stringToDate(String str, String format) throws ParseException {
        // A new SimpleDateFormat is made per call with the default locale and time zone. Both
        // timestamps of a row are read the same way, so their difference does not depend on the
        // zone offset.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(str);
    }

    /**
     * 日期转换为Long
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Keeps the dots in step with the infinite banner as pages change.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // A zero count returns early, which also keeps the modulo below from dividing by zero.
            if (adapter.getCount() == 0) {
                return;
            }
            // Pager positions grow past the ad count. With 3 ads, position 7 maps to dot 7 % 3 =
            // 1.
            int index = position % adapter.getCount();
            if (adapter != null && adList.size() > 0) {
                HomeAdvertisement.DataEntity entity = adList.get(index);
                coverflowpointNormal();
                coverflowpointSelected(index);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }


    /**
     * One adapter over four lists placed back to back: pending orders, pending inquiries, done
     * orders, done inquiries. With sizes 2, 1, 3 and 1, rows 0-1 are pending orders, row 2 is a
     * pending inquiry, rows 3-5 are done orders and row 6 is a done inquiry.
     */
    class AllRecyclerAdapter extends RecyclerView.Adapter {
        private MyClickListener myClickListener;

        public AllRecyclerAdapter(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same item layout. The holder forwards row taps to the listener
            // built in initRecycleViews.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_fragment_layout, parent, false);
            return new ViewHolder(view, myClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are recycled, so each branch below sets the visibility, text and listeners
            // it depends on instead of relying on a fresh layout.
            if (position >= 0 && position < makeappointList.size() + inquiryList.size() + doneinquiryList.size() + donemakeappointList.size()) {

                final ViewHolder viewHolder = (ViewHolder) holder;

                // All three cases set the same colour, so every row's divider is black_10.
                switch (position % 3) {
                    case 0:
                        viewHolder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                        break;
                    case 1:
                        viewHolder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                        break;
                    case 2:
                        viewHolder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                        break;
                }

                // This branch covers pending orders and done orders. A done order's index is
                // position minus the counts of pending orders and pending inquiries.
                if (position >= 0 && position < makeappointList.size() || (position >= makeappointList.size() + inquiryList.size() && position < makeappointList.size() + inquiryList.size() + donemakeappointList.size())) {//预约订单
                    final HomeAppointmentListData.HomeAppointmentListItemDetail data;
                    if (position >= 0 && position < makeappointList.size()) {
                        data = makeappointList.get(position);
                        // The rebate tag "多返" plus kdbl plus "%" shows only for pending orders
                        // whose doctorDoorEndAmount is non-empty and parses to a number above 0.
                        // Done orders hide it.
                        if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0) {
                            viewHolder.koudian_tv.setText("多返" + data.getKdbl() + "%");
                            viewHolder.koudian_tv.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.koudian_tv.setVisibility(View.GONE);
                        }
                    } else {
                        data = donemakeappointList.get(position - (makeappointList.size() + inquiryList.size()));
                        viewHolder.koudian_tv.setVisibility(View.GONE);
                    }

                    // Grab button: roles 004 and 005 open the offer screen with the whole item,
                    // and doctors are routed by orderType as in the row click. Other roles post
                    // the action directly, with status "2" for role 009 and "0" for the rest.
                    viewHolder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {//抢约
                        @Override
                        public void onClick(View v) {
                            if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                                Intent intent = new Intent(getActivity(), OfferActivity.class);
                                intent.putExtra("info", data);
                                startActivity(intent);
                            } else if (data.getRoleCode().equals("003")) {//医生跳转到细节
                                if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType())) {
                                    Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                                    intent.putExtra("info", data);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(data.getOrderType()) && ("0".equals(data.getOrderType()) || "2".equals(data.getOrderType()))) {
                                    Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                    intent.putExtra("info", data);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                    intent.putExtra("info", data);
                                    startActivity(intent);
                                }
                            } else {//其他直接抢约
                                if (data.getRoleCode().equals("009")) {//配药，不接单
                                    initOrderGrabOrIgnore(data.getOrderId(), "2");
                                } else
                                    initOrderGrabOrIgnore(data.getOrderId(), "0");
                            }
                        }
                    });
                    // Ignore posts status "1" for the same order id and then reloads the pending
                    // list.
                    viewHolder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {//忽略
                        @Override
                        public void onClick(View v) {
                            initOrderGrabOrIgnore(data.getOrderId(), "1");
                        }
                    });
                    // orderType "0" marks a directed order, which is tagged "特派".
                    if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                        viewHolder.special_tip.setVisibility(View.VISIBLE);
                        viewHolder.special_tip.setText("特派");
                    } else {
                        viewHolder.special_tip.setVisibility(View.GONE);
                    }
                    viewHolder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);

                    // Exam and medical beauty roles show the sub-service name; the other roles
                    // show the service name.
                    if (data.getRoleCode().equals("011") || data.getRoleCode().equals("016") || data.getRoleCode().equals("017"))//体检服务
                        viewHolder.serviceTypeTv.setText(data.getSubService());
                    else
                        viewHolder.serviceTypeTv.setText(data.getService());

                    viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                    viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                    viewHolder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
                    // Button state follows orderType: "0" shows "接单" with ignore, "2" shows "抢约"
                    // without ignore, and "1" shows "报价" for doctors and "抢约" for others. Any
                    // other value hides ignore and price. The role branches below may overwrite
                    // the label, and done rows hide the buttons further down.
                    if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                        viewHolder.tvQiangyueSelect.setText("接单");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                        viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
                        viewHolder.tvQiangyueSelect.setText("抢约");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")) {
                        if (data.getRoleCode().equals("003")) {//医生抢约显示 报价
                            viewHolder.tvQiangyueSelect.setText("报价");
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            viewHolder.servicePriceTv.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvQiangyueSelect.setText("抢约");
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTv.setVisibility(View.GONE);
                    }
                    // Doctor rows: the title shows the profession when present. The description
                    // puts the hospital on its own line, followed by the two departments and the
                    // doctor name.
                    if (data.getRoleCode().equals("003")) {//医生
                        if (!TextUtils.isEmpty(data.getProfessionName())) {
                            viewHolder.servicePriceTitleTv.setText(data.getProfessionName());
                            viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        }
                        viewHolder.serviceTimeTitleTv.setText("挂号时间");//医生显示挂号时间

                        StringBuilder remarks = new StringBuilder();
                        if (!TextUtils.isEmpty(data.getHospital())) {
                            remarks = remarks.append(data.getHospital() + "\n");
                        }
                        if (!TextUtils.isEmpty(data.getDepart1())) {
                            remarks = remarks.append(data.getDepart1() + "   ");
                        }

                        if (!TextUtils.isEmpty(data.getDepart2())) {
                            remarks = remarks.append(data.getDepart2() + "   ");
                        }
                        if (!TextUtils.isEmpty(data.getDoctorName())) {
                            remarks = remarks.append("医生  " + data.getDoctorName());
                        }
                        viewHolder.tvDescriptionContent.setText(remarks.toString());

                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);
                        viewHolder.img_distance.setVisibility(View.GONE);
                        viewHolder.tv_orderid.setText("预约号 " + data.getOrderId());
                        viewHolder.tv_orderid.setVisibility(View.GONE);

                        long sysDateMillis = 0;
                        try {
                            sysDateMillis = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long createTimeMillis = 0;
                        try {
                            createTimeMillis = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Same 30-minute window as the row click. When o is "0", the button
                        // becomes a grey, unclickable "过期" and ignore is hidden.
                        int t = 30 - (int) ((sysDateMillis - createTimeMillis) / 1000 / 60);

                        String o = t <= 0 ? "0" : "" + t;
                        if ("0".equals(o)) {
                            viewHolder.tv_time_off.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect.setText("过期");//过期
                            viewHolder.tvQiangyueSelect.setClickable(false);//过期
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));//过期
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);//过期
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        } else {
                            // Only quote-state doctor orders show the countdown. With t = 18 it
                            // reads "报价剩余18分钟", with the number in red.
                            if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType())) {//报价状态
                                TextParser textParser = new TextParser();
                                textParser.append("报价剩余", getDensityBySP(16), Color.BLACK);
                                textParser.append(o, getDensityBySP(16), Color.parseColor("#FF3B30"));
                                textParser.append("分钟", getDensityBySP(16), Color.BLACK);
                                viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                textParser.parse(viewHolder.tv_time_off);
                                viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.tv_time_off.setVisibility(View.GONE);
                            }
                        }
                    } else if (data.getRoleCode().equals("001") || data.getRoleCode().equals("002") || data.getRoleCode().equals("011") || data.getRoleCode().equals("016") || data.getRoleCode().equals("017")) {
                        // Household, carer, exam and beauty rows use a description made of the
                        // requester name, then a bracket with relation, sex and age, then the
                        // text. "发来语音消息" stands in when there is no text.
                        viewHolder.servicePriceTitleTv.setText("服务费");
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        String userage;
                        if (!TextUtils.isEmpty(data.getUserAge())) {
                            userage = data.getUserAge();
                        } else {
                            userage = "";
                        }
                        String usersex;
                        if (!TextUtils.isEmpty(data.getUserSex())) {
                            // Sex code "0" shows 男, and any other non-empty code shows 女.
                            usersex = data.getUserSex().equals("0") ? "男" : "女";
                        } else {
                            usersex = "";
                        }
                        String s;
                        if (data.getRoleCode().equals("002") || data.getRoleCode().equals("016") || data.getRoleCode().equals("017")) {
                            // A relationship of "-" counts as missing, which drops the bracket for
                            // roles 002, 016 and 017, and likewise for 011 below.
                            if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                                if (TextUtils.isEmpty(data.getDescription())) {
                                    s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n发来语音消息";
                                } else {
                                    s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n" + data.getDescription();
                                }
                            } else {
                                if (TextUtils.isEmpty(data.getDescription())) {
                                    s = data.getRealName() + "\n发来语音消息";
                                } else {
                                    s = data.getRealName() + "\n" + data.getDescription();
                                }
                            }
                        } else if (data.getRoleCode().equals("011")) {
                            if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                                s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)";
                            } else {
                                s = "" + data.getRealName();
                            }
                        } else {//家政
                            // Household service "004" hides the time title; other household
                            // services show it.
                            if (data.getServiceCode().equals("004")) {
                                viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                            } else {
                                viewHolder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(data.getDescription())) {
                                s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n发来语音消息";
                            } else {
                                s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n" + data.getDescription();
                            }
                        }
                        viewHolder.tvDescriptionContent.setText(s);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                    } else if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                        // Roles 004 and 005 are quote orders: the button reads "报价", ignore is
                        // hidden, and the same 30-minute countdown as for doctor rows applies.
                        viewHolder.tvQiangyueSelect.setText("报价");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);

                        long sysDateMillis = 0;
                        try {
                            sysDateMillis = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long createTimeMillis = 0;
                        try {
                            createTimeMillis = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        int t = 30 - (int) ((sysDateMillis - createTimeMillis) / 1000 / 60);
                        String o = t <= 0 ? "0" : "" + t;

                        if ("0".equals(o)) {
                            viewHolder.tv_time_off.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect.setText("过期");//过期
                            viewHolder.tvQiangyueSelect.setClickable(false);//过期
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));//过期
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);//过期
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        } else {
                            TextParser textParser = new TextParser();
                            textParser.append("报价剩余", getDensityBySP(16), Color.BLACK);
                            textParser.append(o, getDensityBySP(16), Color.parseColor("#FF3B30"));
                            textParser.append("分钟", getDensityBySP(16), Color.BLACK);
                            viewHolder.tvQiangyueSelect.setClickable(true);
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            textParser.parse(viewHolder.tv_time_off);
                            viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(data.getProfessionName())) {
                            viewHolder.professionTv.setText(data.getProfessionName());
                        }
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");//其他不是医生
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                        String userage;
                        if (!TextUtils.isEmpty(data.getUserAge())) {
                            userage = data.getUserAge();
                        } else {
                            userage = "";
                        }
                        String usersex;
                        if (!TextUtils.isEmpty(data.getUserSex())) {
                            usersex = data.getUserSex().equals("0") ? "男" : "女";
                        } else {
                            usersex = "";
                        }
                        // Role 004 shows times with a week suffix and a description, while 005
                        // shows months and the service address instead. A times value of "3" gives
                        // "3周" or "3个月"; an empty value gives empty text.
                        if (data.getRoleCode().equals("004")) {
                            String s;
                            if (TextUtils.isEmpty(data.getDescription())) {
                                s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n发来语音消息";
                            } else {
                                s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n" + data.getDescription();
                            }
                            viewHolder.tvDescriptionContent.setText(s);

                            viewHolder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "周");
                            viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                        } else {
                            String s;
                            s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n服务地点 " + data.getAddress();

                            viewHolder.tvDescriptionContent.setText(s);

                            viewHolder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "个月");
                            viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                        }
                    } else if (data.getRoleCode().equals("006")) {
                        // Role 006 shows only the service address as the description, or empty
                        // text when there is no address.
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        viewHolder.tvDescriptionContent.setText(TextUtils.isEmpty(data.getAddress()) ? "" : "服务地点 " + data.getAddress());
                        viewHolder.tvDescriptionContent.setVisibility(View.VISIBLE);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                    } else if (data.getRoleCode().equals("007")) {//出国就医
                        // Role 007 hides the time and distance row. It uses the same
                        // name-and-bracket description with the voice fallback.
                        viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        String userage = !TextUtils.isEmpty(data.getUserAge()) ? data.getUserAge() : "";
                        String usersex = !TextUtils.isEmpty(data.getUserSex()) ? (data.getUserSex().equals("0") ? "男" : "女") : "";
                        String s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)"
                                + (TextUtils.isEmpty(data.getDescription()) ? "\n发来语音消息" : "\n" + data.getDescription());
                        viewHolder.tvDescriptionContent.setText(s);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                    } else if (data.getRoleCode().equals("008")) {
                        // Role 008 is shown as a delivery with consignee name and address and a
                        // "抢约" button, and its time row is hidden.
                        viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setText("抢约");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.GONE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                        viewHolder.tvDescriptionContent.setText("收货人      " + data.getConsigneeName() + "\n" + "收货地址  " + data.getConsigneeAddress());
                    } else if (data.getRoleCode().equals("009")) {//配药，不接单
                        // Role 009 gets a "配药" button whose grab click posts status "2"; it has no
                        // ignore button.
                        viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setText("配药");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.GONE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                        viewHolder.tvDescriptionContent.setText("收货人      " + data.getConsigneeName() + "\n" + "收货地址  " + data.getConsigneeAddress());
                    }

                    // Fields shared by every order row: the price is formatted by
                    // StringUtil.showDiffSizeString and the creation time by showMonthDayTM, with
                    // empty values shown as empty text.
                    viewHolder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeString(data.getPrice()) : "");
                    viewHolder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");
                    viewHolder.tvServiceTimeStart.setText(TextUtils.isEmpty(data.getServiceTime()) ? "" : data.getServiceTime());
                    viewHolder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");
                    // Done orders hide both buttons, the countdown, the arrow and the distance,
                    // and show the grabbed stamp. Pending ones show the button and the arrow, and
                    // hide the distance for roles 003, 008 and 009.
                    if (position >= makeappointList.size() + inquiryList.size() && position < makeappointList.size() + inquiryList.size() + donemakeappointList.size()) {//已抢约的预约
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setVisibility(View.VISIBLE);
                        viewHolder.right_arrow.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setImageResource(R.drawable.icon_qiangyue_bg);
                        viewHolder.tvDistance.setVisibility(View.GONE);
                    } else {
                        if (data.getRoleCode().equals("009"))//配药，不接单
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        if (data.getRoleCode().equals("003") || data.getRoleCode().equals("009") || data.getRoleCode().equals("008"))
                            viewHolder.tvDistance.setVisibility(View.GONE);
                        else
                            viewHolder.tvDistance.setVisibility(View.VISIBLE);
                        viewHolder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                        viewHolder.img_maked_logo.setVisibility(View.GONE);
                        viewHolder.right_arrow.setVisibility(View.VISIBLE);
                    }
                    // A doctor quote order with service code "001" hides the price. Otherwise the
                    // price shows only when it is non-empty.
                    if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType()) && !TextUtils.isEmpty(data.getRoleCode()) && "003".equals(data.getRoleCode()) && !TextUtils.isEmpty(data.getServiceCode()) && "001".equals(data.getServiceCode())) {
                        viewHolder.servicePriceTv.setVisibility(View.GONE);
                    } else {
                        viewHolder.servicePriceTv.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
                    }


                } else if ((position >= makeappointList.size() && position < makeappointList.size() + inquiryList.size()) || (position >= makeappointList.size() + inquiryList.size() + donemakeappointList.size() && position < makeappointList.size() + inquiryList.size() + donemakeappointList.size() + doneinquiryList.size())) {//问诊
                    // For inquiry rows, the pending index is position minus the pending order
                    // count. The done index is position minus the counts of pending orders,
                    // pending inquiries and done orders.
                    viewHolder.koudian_tv.setVisibility(View.GONE);
                    final HomeAppointmentListData.HomeAppointmentListItemDetail data;
                    if (position >= makeappointList.size() && position < makeappointList.size() + inquiryList.size()) {
                        data = inquiryList.get(position - makeappointList.size());
                    } else {
                        data = doneinquiryList.get(position - (makeappointList.size() + inquiryList.size() + donemakeappointList.size()));

                    }

                    // Grab posts inquiry status "0"; the ignore listener below posts "1".
                    viewHolder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {//抢约
                        @Override
                        public void onClick(View v) {
                            initInquiryGrabOrIgnore(data.getOrderId(), "0");
                        }
                    });
                    viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);

                    viewHolder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {//忽略
                        @Override
                        public void onClick(View v) {
                            initInquiryGrabOrIgnore(data.getOrderId(), "1");
                        }
                    });

                    if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                        viewHolder.special_tip.setVisibility(View.VISIBLE);
                        viewHolder.special_tip.setText("特派");
                    } else {
                        viewHolder.special_tip.setVisibility(View.GONE);
                    }


                    String userage;
                    if (!TextUtils.isEmpty(data.getUserAge())) {
                        userage = data.getUserAge();
                    } else {
                        userage = "";
                    }
                    String usersex;
                    if (!TextUtils.isEmpty(data.getUserSex())) {
                        usersex = data.getUserSex().equals("0") ? "男" : "女";
                    } else {
                        usersex = "";
                    }
                    String s;
                    // Inquiries hide the time, price, profession, distance, title and countdown
                    // views. They show a fixed "在线问诊" type and a "抢约" button.
                    viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                    viewHolder.servicePriceTv.setVisibility(View.GONE);
                    viewHolder.professionTv.setVisibility(View.GONE);
                    viewHolder.servicedistance_ll.setVisibility(View.GONE);
                    viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                    viewHolder.tv_time_off.setVisibility(View.GONE);
                    viewHolder.servicePriceTitleTv.setVisibility(View.GONE);

                    viewHolder.tvQiangyueSelect.setText("抢约");
                    viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                    viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));

                    viewHolder.serviceTypeTv.setText("在线问诊");
                    // The description uses the same name, relation, sex and age bracket as order
                    // rows, with "发来语音消息" when there is no text.
                    if (TextUtils.isEmpty(data.getDescription())) {
                        s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n发来语音消息";
                    } else {
                        s = data.getRealName() + "(为" + data.getRelationship() + "预约," + usersex + "," + userage + "岁)" + "\n" + data.getDescription();
                    }
                    viewHolder.tvDescriptionContent.setText(s);


                    viewHolder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? (data.getPrice()) : "");
                    viewHolder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");


                    viewHolder.tvServiceTimeStart.setText(!TextUtils.isEmpty(data.getServiceTime()) ? (data.getServiceTime()) : "");
                    viewHolder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");
                    // Done inquiries show the answered stamp instead of the buttons. Pending ones
                    // show only the grab button, since ignore is hidden in both cases.
                    if (position >= makeappointList.size() + inquiryList.size() + donemakeappointList.size() && position < makeappointList.size() + inquiryList.size() + donemakeappointList.size() + doneinquiryList.size()) {//已抢答问诊
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setVisibility(View.VISIBLE);
                        viewHolder.right_arrow.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setImageResource(R.drawable.icon_qiangda_bg);
                    } else {
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                        viewHolder.img_maked_logo.setVisibility(View.GONE);
                        viewHolder.right_arrow.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            // The total of the four lists, matching the ranges that onBindViewHolder and the row
            // click check.
            return inquiryList.size() + makeappointList.size() + doneinquiryList.size() + donemakeappointList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type, so every row is built from item_main_fragment_layout.
            return 0;
        }

        /**
         * Holds the item views bound by ButterKnife and sends taps on the whole row to the click
         * listener.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.ll_line)
            ImageView llLine;
            @Bind(R.id.koudian_tv)
            TextView45 koudian_tv;
            @Bind(R.id.service_type_tv)
            TextView serviceTypeTv;
            @Bind(R.id.professionTv)
            TextView professionTv;
            @Bind(R.id.service_price_tv)
            TextView servicePriceTv;
            @Bind(R.id.special_tip)
            TextView special_tip;
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.service_time_tv)
            TextView serviceTimeTv;
            @Bind(R.id.service_price_title_tv)
            TextView servicePriceTitleTv;
            @Bind(R.id.service_time_title_tv)
            TextView serviceTimeTitleTv;
            @Bind(R.id.tv_description_content)
            TextView tvDescriptionContent;
            @Bind(R.id.img_maked_logo)
            ImageView img_maked_logo;
            @Bind(R.id.time_start_end_distance_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;
            @Bind(R.id.ll_title)
            LinearLayout llTitle;


            @Bind(R.id.tv_orderid)
            TextView tv_orderid;//预约号
            @Bind(R.id.img_distance)
            ImageView img_distance;//服务距离图标
            @Bind(R.id.vh_serviceloction_distance_ll)
            LinearLayout servicedistance_ll;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.tv_time_off)
            TextView tv_time_off;
            private MyClickListener vhClickListener;

            public ViewHolder(@NonNull View itemView, MyClickListener myClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.vhClickListener = myClickListener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (vhClickListener != null) {
                    // getPosition gives the row position, which the listener maps back to the
                    // pending lists.
                    vhClickListener.myOnclick(v, getPosition());
                }
            }
        }

        /**
         * A second holder type with time, icon, title and remarks views. It forwards whole-row
         * taps to its listener the same way.
         */
        class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.img_icon)
            ImageView img_icon;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_remarks)
            TextView tv_remarks;
            @Bind(R.id.indexview)
            View indexview;
            private MyClickListener myClickListener;

            public ViewHolders(@NonNull View itemView, MyClickListener myClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.myClickListener = myClickListener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.myOnclick(v, getPosition());
                }
            }
        }
    }
}
