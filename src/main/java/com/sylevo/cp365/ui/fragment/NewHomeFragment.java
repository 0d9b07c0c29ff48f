/*
 * Runs the home tab: an advertisement banner with dot indicators, a one-line notice that cycles
 * through recent grab records, and one list of pending appointment orders followed by finished
 * ones, with buttons that grab, ignore or quote on an order. onResume loads the banner and, for an
 * account whose userStatus is "2", starts the notice carousel and a 60-second timer whose message
 * reloads both order lists; pull-to-refresh and freash() start the same loads. The network
 * callbacks replace the shared lists makeappointList, donemakeappointList, list and adList, and
 * AllRecyclerAdapter and the two Handlers read them on the main thread. onPause cancels both
 * timers and sets them to null, so onResume and the carousel load create new ones.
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
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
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
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;
import com.sylevo.cp365.util.recyclerutil.MGScrollViewForRecycleView;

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

/**
 * Implements BaseActivity.Freash so the host activity can call freash(); initRecycleViews
 * registers this fragment through setFresh, so that hook is only wired when an account exists at
 * creation.
 */
public class NewHomeFragment extends BaseFragment implements BaseActivity.Freash {

    public static final String TAG = LogUtils.makeLogTag(NewHomeFragment.class);

    /**
     * Holds every order row. AllRecyclerAdapter puts pending rows first and finished rows after
     * them, and the click listener in initRecycleViews maps a row position back to a list entry.
     */
    @Bind(R.id.rv_inquiry)
    RecyclerView rvInquiry;
    /**
     * Pull-to-refresh container. Its PtrHandler reloads both order lists. The refresh is ended by
     * the finished-list callback after a 3-second delay, or at once by an error callback, and
     * initHomeAdList passes the banner pager to it through setViewPager.
     */
    @Bind(R.id.ptrFrameLayout)
    MyHomePtrFrameLayout myHomePtrFrameLayout;
    /**
     * Rewritten by handler about every 2 seconds with the next carousel entry. A tap opens
     * CarouselListActivity no matter which entry is showing.
     */
    @Bind(R.id.main_fragment_notice_tv)
    TextView mainFragmentNoticeTv;
    /**
     * Banner pager. Auto-scroll stops when a pull-to-refresh starts and restarts when the refresh
     * ends or a list request fails, so the banner does not move while the list reloads.
     */
    @Bind(R.id.home_vp)
    AutoScrollViewPager homeVp;
    /**
     * One ImageView dot per advertisement, rebuilt by initcoverflowpoint and highlighted by
     * coverflowpointSelected.
     */
    @Bind(R.id.ll_viewpager_dots)
    LinearLayout llViewpagerDots;
    /**
     * Hidden when the advertisement response succeeds with no items.
     */
    @Bind(R.id.rl_adv_container)
    RelativeLayout rlAdvContainer;
    /**
     * Review-status panel. onResume shows it for userStatus "1" (under review) and "-1" (rejected)
     * and hides it otherwise; ll_review, iv_review, tv_review_tab and tv_review are all set there.
     */
    @Bind(R.id.ll_review)
    LinearLayout ll_review;

    @Bind(R.id.iv_review)
    ImageView iv_review;
    @Bind(R.id.tv_review_tab)
    TextView tv_review_tab;
    @Bind(R.id.tv_review)
    TextView tv_review;
    private AllRecyclerAdapter allRecyclerAdapter;
    private BannerAdapter adapter;
    /**
     * The host cast to MainActivity in onAttach. onActivityResult and initInquiryGrabOrIgnore
     * reach its tab widgets through it.
     */
    private MainActivity activity;

    public MGScrollViewForRecycleView mHomeScrollView;


    /**
     * Read only by the row click handler, for positions after the pending orders; nothing shown
     * here fills it.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = new ArrayList();
    /**
     * Pending orders from initHomeAppointmentList. They fill rows 0 to size-1 and are replaced in
     * full on each successful response.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = new ArrayList();

    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> doneinquiryList = new ArrayList();
    /**
     * Finished orders from initHomeDoneAppointmentList. They are drawn after the pending rows, so
     * getItemCount is the sum of both sizes.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> donemakeappointList = new ArrayList();

    /**
     * Entries of the grab notice carousel. It is replaced only when a carousel response brings at
     * least one item, so an empty response keeps the previous entries cycling.
     */
    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list = new ArrayList<>();
    /**
     * Advertisements behind the banner. MyPageChangeListener indexes it with the page position
     * modulo the adapter count.
     */
    private List<HomeAdvertisement.DataEntity> adList = new ArrayList<>();

    /**
     * timer drives the notice every 2 seconds and timers drives the 60-second list reload. Both
     * start as live Timers and are recreated after onPause cancels them, because a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    Timer timer = new Timer();
    Timer timers = new Timer();
    /**
     * Index of the next carousel entry to show. handler advances it and wraps it to 0; a new
     * carousel response resets it to 0.
     */
    int page = 0;

    /**
     * Inflates and binds the layout, then either reads the account's ids and wires the list and
     * listeners, or opens LoginActivity and finishes the host when no account is logged in. No
     * data is requested here; onResume and freash() start the loads.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_homes_layout, container, false);
        ButterKnife.bind(this, mainView);
        if (null != CaiboApp.getInstance().getCurrentAccount()) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            mRoleCode = CaiboApp.getInstance().getCurrentAccount().userPartId;
            initRecycleViews();
            initListener();
        } else {
            // Both ids are set to empty strings rather than left null, because mRoleCode.equals is
            // called while routing and binding rows.
            userId = "";
            mRoleCode = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
        return mainView;
    }

    private void initListener() {
        mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CarouselListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Registers this fragment for freash(), builds the adapter with its position-based click
     * routing, and installs the pull-to-refresh handler. It must run after ButterKnife.bind, since
     * it uses rvInquiry and myHomePtrFrameLayout.
     */
    private void initRecycleViews() {
        ((BaseActivity) getActivity()).setFresh(this);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Routes a tap by the pending order's role code. The branches are tested from top to
        // bottom and the first match wins, so role "003" seen by a user whose role is "002" opens
        // TzNursePzOrderDetailActivity before the general "003"/"004"/"005" branch is tried. Taps
        // on finished rows fall outside both ranges checked here and open nothing.
        allRecyclerAdapter = new AllRecyclerAdapter(new MyClickListener() {
            @Override
            public void myOnclick(View v, final int position) {
                if (position >= 0 && position < makeappointList.size()) {
                    if (makeappointList.get(position).getRoleCode().equals("003") && mRoleCode.equals("002")) {
                        Intent intent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        startActivity(intent);
                    } else if (makeappointList.get(position).getRoleCode().equals("003") || makeappointList.get(position).getRoleCode().equals("004") || makeappointList.get(position).getRoleCode().equals("005")) {
                        // If either timestamp fails to parse, the stack trace is printed and that
                        // value stays 0. With both at 0 the elapsed time is 0 and the row counts
                        // as 30 minutes from expiry.
                        long sysTime = 0;
                        try {
                            sysTime = stringToLong(makeappointList.get(position).getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long createTime = 0;
                        try {
                            createTime = stringToLong(makeappointList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Minutes left in a 30-minute window after creation. Integer division
                        // drops partial minutes. Example: created at 10:05:30, server time
                        // 10:20:00 gives 870000 ms, then 870 s, then 14 min, so l = 16 and s =
                        // "16". At 30 or more minutes l is 0 or less, s becomes "0" and the tap
                        // opens nothing.
                        int l = 30 - (int) ((sysTime - createTime) / 1000 / 60);
                        String s = l <= 0 ? "0" : l + "";
                        if (!"0".equals(s)) {
                            if (makeappointList.get(position).getRoleCode().equals("003")) {
                                // For role "003", orderType "1" opens PzOfferActivity. "0", "2",
                                // an empty value and any other value all open
                                // PzConfirmOrderActivity.
                                if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && "1".equals(makeappointList.get(position).getOrderType())) {
                                    Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                                    intent.putExtra("info", makeappointList.get(position));
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && ("0".equals(makeappointList.get(position).getOrderType()) || "2".equals(makeappointList.get(position).getOrderType()))) {
                                    Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                    intent.putExtra("info", makeappointList.get(position));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                    intent.putExtra("info", makeappointList.get(position));
                                    startActivity(intent);
                                }
                            } else {
                                // Roles "004" and "005" open OfferActivity. The whole row item is
                                // passed as the "info" extra, so the item type must be
                                // Serializable or Parcelable for putExtra to accept it.
                                Intent intent = new Intent(getActivity(), OfferActivity.class);
                                intent.putExtra("info", makeappointList.get(position));
                                startActivity(intent);
                            }
                        }
                    } else if (makeappointList.get(position).getRoleCode().equals("001")) {
                        // Role "001" rows with service code "004" open
                        // HomeetMakeAppointmentDetailActivity, and every other service code opens
                        // MakeAppointmentDetailActivity. Both pass the flag "homepage".
                        if (makeappointList.get(position).getServiceCode().equals("004")) {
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

                    } else if (makeappointList.get(position).getRoleCode().equals("002") || makeappointList.get(position).getRoleCode().equals("015")) {
                        // The service code must equal one of the genetic codes. A
                        // 015 row never opens the genetic detail screen, even when its code is
                        // listed.
                        if (Arrays.asList("049", "050", "051", "052", "053", "054").contains(makeappointList.get(position).getServiceCode())
                                && !makeappointList.get(position).getRoleCode().equals("015")) {
                            Intent intent = new Intent(getActivity(), GeneticOrderDetailActivity.class);
                            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        }

                    } else if (makeappointList.get(position).getRoleCode().equals("007")) {
                        Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        // Request code 9999 lets onActivityResult switch the host to the
                        // appointment tab when this screen returns RESULT_OK. The screens opened
                        // with plain startActivity do not report back.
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
                    } else if (makeappointList.get(position).getRoleCode().equals("008") ||
                            makeappointList.get(position).getRoleCode().equals("009")) {
                        Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    } else if (makeappointList.get(position).getRoleCode().equals("011")) {
                        Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivity(intent);
                    }
                } else if (position >= makeappointList.size() && position < (makeappointList.size() + inquiryList.size())) {
                    Intent intent = new Intent(getActivity(), ConsultationDetailActivity.class);
                    intent.putExtra("orderid", inquiryList.get(position - makeappointList.size()).getOrderId());
                    intent.putExtra("flag", "homepage");
                    startActivity(intent);
                }
            }
        });
        // Row count changes on every reload, so the RecyclerView is not told that its size is
        // fixed.
        rvInquiry.setHasFixedSize(false);
        rvInquiry.setLayoutManager(fullyLinearLayoutManager);
        rvInquiry.setAdapter(allRecyclerAdapter);
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, so a
                // downward swipe inside a scrolled list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only an account whose userStatus is "2" reloads. Any other state ends the
                // refresh at once, because none of the callbacks that would end it are started.
                if (null != CaiboApp.getInstance().getCurrentAccount() && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                    homeVp.stopAutoScroll();
                    // The loading dialog opened here is closed by the finished-list success
                    // callback after its 3-second delay, or by either list's error callback.
                    showDialog("正在加载，请稍后...");
                    initHomeAppointmentList();
                    initHomeDoneAppointmentList();
                } else {
                    if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                        myHomePtrFrameLayout.refreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Replaces the pending orders when the response code is "0000" and has data, or shows the
     * server message otherwise. The success path does not end the pull-to-refresh;
     * initHomeDoneAppointmentList ends it, so the two calls are made as a pair. A failed request
     * ends the refresh here and restarts the banner.
     */
    private void initHomeAppointmentList() {
        bindObservable(mAppClient.getHomeAppointmentListData(userId), new Action1<HomeAppointmentListData>() {
            @Override
            public void call(HomeAppointmentListData homeAppointmentListData) {
                Log.i(TAG, "查询医护版首页预约列表 = " + homeAppointmentListData.toString());
                if (homeAppointmentListData.getCode().equals("0000")) {
                    if (homeAppointmentListData.getData() != null) {
                        List<HomeAppointmentListData.HomeAppointmentListItemDetail> applyList = homeAppointmentListData.getData().getOrderList();
                        // clear, addAll and notifyDataSetChanged run together, because
                        // onBindViewHolder reads makeappointList directly and must not see a list
                        // that the adapter has not been told about.
                        makeappointList.clear();
                        makeappointList.addAll(applyList);
                        allRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(homeAppointmentListData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                    myHomePtrFrameLayout.refreshComplete();
                }
                if (homeVp != null) homeVp.startAutoScroll();
            }
        });
    }

    /**
     * On any response, whatever its code, schedules the end of the refresh, the dialog close and
     * the banner restart 3 seconds later. It then replaces the finished orders when the code is
     * "0000". A non-"0000" code leaves the old finished rows in place with no message.
     */
    private void initHomeDoneAppointmentList() {
        bindObservable(mAppClient.getHomeDoneAppointmentListData(userId), new Action1<HomeAppointmentListData>() {
            @Override
            public void call(HomeAppointmentListData homeAppointmentListData) {
                // new Handler() binds to the Looper of the thread running this callback. The
                // 3-second wait keeps the spinner and dialog on screen until the pending-list
                // request has probably returned as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The null checks matter because onDestroyView may unbind these views
                        // during the 3-second wait.
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                        if (homeVp != null) homeVp.startAutoScroll();
                    }
                }, 3000);

                Log.i(TAG, "查询医护版首页已完成预约列表 = " + homeAppointmentListData.toString());
                if (homeAppointmentListData.getCode().equals("0000")) {
                    if (homeAppointmentListData.getData() != null) {
                        List<HomeAppointmentListData.HomeAppointmentListItemDetail> applyList = homeAppointmentListData.getData().getOrderList();
                        donemakeappointList.clear();
                        donemakeappointList.addAll(applyList);
                        allRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                    myHomePtrFrameLayout.refreshComplete();
                }
                if (homeVp != null) homeVp.startAutoScroll();
            }
        });
    }

    /**
     * Set in onCreateView. userId goes into every request, and mRoleCode is compared with "002" to
     * choose the nurse row layout and the nurse routing.
     */
    private String userId = "";
    private String mRoleCode = "";

    /**
     * Shows a loading dialog, fetches carousel entries and, on a non-empty success, restarts the
     * notice cycle from the first entry. The dialog is closed on every response or error. A "0000"
     * response with no entries keeps the old list and timer running.
     */
    private void initHomeAppointmentCarousel() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId), new Action1<HomeAppointmentCarouselData>() {
            @Override
            public void call(HomeAppointmentCarouselData homeAppointmentCarouselData) {
                closeDialog();
                Log.i(TAG, "查询首页抢单轮播接口===================================== " + homeAppointmentCarouselData.toString());
                if (homeAppointmentCarouselData.getCode().equals("0000")) {
                    if (homeAppointmentCarouselData.getData() != null && homeAppointmentCarouselData.getData().size() > 0) {
                        // Drops any messages that the old timer already queued, so the restarted
                        // cycle begins cleanly at page 0.
                        handler.removeCallbacksAndMessages(null);
                        page = 0;
                        list.clear();
                        list.addAll(homeAppointmentCarouselData.getData());
                        Log.i(TAG, list.size() + "");
                        // A cancelled Timer rejects new schedules, so a fresh Timer is always made
                        // here. The null branch covers the case after onPause has set timer to
                        // null.
                        if (timer == null) {
                            timer = new Timer();
                        } else {
                            timer.cancel();
                            timer = new Timer();
                        }

                        if (list.size() > 0) {
                            // The task runs on the Timer's own thread and only sends a message, so
                            // the TextView is changed on the thread that owns handler. The first
                            // tick runs at once and the rest follow every 2000 ms. arg1 carries
                            // page, but handler reads the page field itself.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.arg1 = page;
                                    if (list.size() > 0) {
                                        handler.sendMessage(message);
                                    }
                                }
                            }, 0, 2000);

                        }

                    }
                } else {
                    showToast(homeAppointmentCarouselData.getMessage());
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
     * Handles the 60-second tick from the timer started in onResume by reloading both order lists.
     * Calling both keeps the refresh end and the dialog close in the finished-list callback
     * working.
     */
    Handler handlers = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initHomeAppointmentList();
                    initHomeDoneAppointmentList();
                    break;
            }

        }
    };

    /**
     * Shows carousel entry page in the notice view with a slide-in animation, then moves page to
     * the next entry. The size check skips ticks that arrive when page no longer fits the list.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (list == null) {
                        return;
                    }
                    if (list.size() > 0 && page < list.size()) {
                        String startTime = "";
                        // Takes the first five characters after the first space of the grab time.
                        // Example: a value whose part after the space is 09:15:42 shows 09:15.
                        // With no space, or nothing after it, startTime stays empty.
                        String time = list.get(page).getScrambleTime();
                        String[] splitTime = {};
                        if (!TextUtils.isEmpty(time)) {
                            splitTime = time.split(" ");
                        }
                        if (splitTime.length > 1 && !TextUtils.isEmpty(splitTime[1])) {
                            startTime = splitTime[1].substring(0, 5);
                        }
                        String serviceName = "";
                        if (!TextUtils.isEmpty(list.get(page).getProfessionName())) {
                            serviceName = list.get(page).getProfessionName();
                        }
                        String serviceRoleName = "";
                        if (!TextUtils.isEmpty(list.get(page).getServerName())) {
                            serviceRoleName = list.get(page).getServerName();
                        }
                        String serviceRole = "";
                        if (!TextUtils.isEmpty(list.get(page).getRoleName())) {
                            serviceRole = list.get(page).getRoleName();
                        }

                        String serviceInfo = "";
                        if (!TextUtils.isEmpty(list.get(page).getService())) {
                            serviceInfo = list.get(page).getService();
                        }
                        String servicePrice = "";
                        if (!TextUtils.isEmpty(list.get(page).getPrice())) {
                            servicePrice = list.get(page).getPrice();
                        }
                        // The notice joins, in order, the time, the server name, a fixed phrase,
                        // the service, the price and a closing phrase. Any missing field becomes
                        // an empty string instead of "null".
                        mainFragmentNoticeTv.setText(startTime + serviceRoleName + "抢到" + serviceInfo + servicePrice + "元预约");
                        mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));
                        // Wraps around the list. With 3 entries the shown sequence is 0, 1, 2, 0,
                        // 1, and so on.
                        page++;
                        if (page >= list.size()) {
                            page = 0;
                        }
                    }
                    break;
            }

        }
    };


    /**
     * The cast requires a MainActivity host; any other activity throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null. Callbacks that arrive later check
        // myHomePtrFrameLayout and homeVp for null before using them.
        ButterKnife.unbind(this);
    }

    /**
     * The throttle uses SystemClock.elapsedRealtime(), which counts wall-clock time since boot.
     */
    private long lastFreshTime = 0;
    /**
     * Reloads the carousel and both order lists for an account whose userStatus is "2". Example of
     * the throttle: calls at 10000, 11500 and 13500 ms since boot. The first runs and stores
     * 10000, the second is 1500 ms later and is dropped, and the third is 3500 ms later, so it
     * runs and stores 13500.
     */
    @Override
    public void freash() {

        // The first call records the time and continues. Later calls are dropped while less than
        // 3000 ms have passed since the last call that ran.
        if (lastFreshTime == 0) {
            lastFreshTime = SystemClock.elapsedRealtime();
        } else {
            if (SystemClock.elapsedRealtime() - lastFreshTime < 3000) {
                return;
            }
            lastFreshTime = SystemClock.elapsedRealtime();
        }
        if (null != CaiboApp.getInstance().getCurrentAccount() && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            initHomeAppointmentCarousel();
            initHomeAppointmentList();
            initHomeDoneAppointmentList();
        }
    }

    /**
     * Reloads the banner on every resume, then sets up the screen by userStatus. Status "2" starts
     * the carousel and a 60-second list reload whose first tick fires at once; "1" and "-1" show
     * the review panel; any other status or a missing account hides it. Status "2" lists load only
     * through the timer, so the first list request goes out right after resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        initHomeAdList();

        if (null != CaiboApp.getInstance().getCurrentAccount() && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            initHomeAppointmentCarousel();
            ll_review.setVisibility(View.GONE);
            // The old Timer is cancelled before it is replaced, so two reload cycles never run
            // side by side after repeated resumes.
            if (timers != null) {
                timers.cancel();
            }
            timers = new Timer();
            // The task runs on the Timer thread and only posts to handlers, which reloads the
            // lists on that Handler's thread.
            timers.schedule(new TimerTask() {
                @Override
                public void run() {


                    Message message = new Message();
                    message.what = 1;

                    handlers.sendMessage(message);

                }
            }, 0, 60 * 1000);

        } else if (null != CaiboApp.getInstance().getCurrentAccount() && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("1")) {
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_reviewing);
            tv_review_tab.setText("您的资料正在审核中");
            // The feature-introduction link text appears only when the account's userPartId is
            // "002"; other roles see just the status line.
            if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("002")) {
                tv_review.setText("预约功能介绍");
                tv_review.setVisibility(View.VISIBLE);
            } else {
                tv_review.setVisibility(View.GONE);
            }
        } else if (null != CaiboApp.getInstance().getCurrentAccount() && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("-1")) {
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_review_failed);
            tv_review_tab.setText("您的审核未通过，请修改认证资料");
            tv_review.setText("去修改");
            tv_review.setVisibility(View.VISIBLE);
        } else {
            ll_review.setVisibility(View.GONE);
        }

        Log.i("WQQTEST", "onResume");
    }


    /**
     * Only logs; timers are stopped in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.i("WQQTEST", "onStop");

    }

    /**
     * Cancelling stops further ticks, but messages already posted to handler or handlers are still
     * delivered. Setting the fields to null makes onResume and the carousel load build new Timers.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Reacts only to request code 9999, used by the detail screens opened for roles "007", "006",
     * "004"/"005" and "008"/"009". RESULT_OK switches the host's tab group to the appointment tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            activity.mGroup.check(R.id.maintab_rbtn_appointment);
        }
    }

    /**
     * Sends a status "1" account to the project introduction page with a URL extra, and a status
     * "-1" account to CompleteInfoActivity. Any other status does nothing. The current account is
     * read without a null check, so callers need a logged-in account.
     */
    public void queryOrderFunction() {
        if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("1")) {
            Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", "http://m.clinic.example/Services/guide/shuoming.shtml");
            startActivity(intent);
        } else if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("-1")) {
            startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
        }
    }

    /**
     * Clears and rebuilds the indicator row with pointCount unselected dots, each centred
     * horizontally with a left margin of 5 times the density value read here, cast to int. A count
     * of 0 leaves the row empty.
     */
    public void initcoverflowpoint(int pointCount) {
        llViewpagerDots.removeAllViews();
        for (int i = pointCount; i > 0; i--) {
            ImageView imageView = new ImageView(getActivity());

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            linearParams.gravity = Gravity.CENTER_HORIZONTAL;

            linearParams.leftMargin = (int) (5 * dm.density);

            imageView.setBackgroundResource(R.drawable.icon_pager_unselect);

            llViewpagerDots.addView(imageView, linearParams);

        }
    }

    /**
     * Resets every dot and then highlights one. position must be below the number of dots, or
     * getChildAt returns null and the cast view cannot be styled.
     */
    public void coverflowpointSelected(int position) {

        coverflowpointNormal();
        ImageView imageView = (ImageView) llViewpagerDots.getChildAt(position);
        imageView.setBackgroundResource(R.drawable.icon_pager_select);
    }

    /**
     * Resets every dot in the row to the unselected drawable; coverflowpointSelected runs it first
     * so only one dot stays highlighted.
     */
    public void coverflowpointNormal() {
        for (int i = 0; i < llViewpagerDots.getChildCount(); i++) {
            ImageView imageView = (ImageView) llViewpagerDots.getChildAt(i);
            imageView.setBackgroundResource(R.drawable.icon_pager_unselect);
        }
    }

    /**
     * On a "0000" response with items, replaces adList, builds a fresh BannerAdapter wrapped in an
     * InfinitePagerAdapter, sets a 4000 ms interval, and rebuilds the dots with the first one
     * selected. An empty success hides the banner container, and a non-"0000" code changes
     * nothing.
     */
    private void initHomeAdList() {
        bindObservable(mAppClient.getHomeAdvertisement(), new Action1<HomeAdvertisement>() {
            @Override
            public void call(HomeAdvertisement homeAdvertisement) {
                Log.i(TAG, "查询首页广告接口===================================== " + homeAdvertisement.toString());
                if (homeAdvertisement.getCode().equals("0000")) {
                    if (homeAdvertisement.getData() != null && homeAdvertisement.getData().size() > 0) {
                        adList.clear();
                        adList.addAll(homeAdvertisement.getData());
                        allRecyclerAdapter.notifyDataSetChanged();
                        adapter = new BannerAdapter(adList, getActivity(), false);
                        homeVp.setAdapter(new InfinitePagerAdapter(adapter));
                        homeVp.setOnPageChangeListener(new MyPageChangeListener());
                        homeVp.setInterval(4000);
                        myHomePtrFrameLayout.setViewPager(homeVp);
                        // A single advertisement does not auto-scroll, so it stays put instead of
                        // cycling to itself.
                        if (adList.size() > 1) {
                            homeVp.startAutoScroll(4000); // 开始自动滚动
                        }

                        initcoverflowpoint(adList.size());
                        if (adList.size() > 0) {
                            coverflowpointSelected(0);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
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


    /**
     * Keeps the dots in step with the banner. The infinite adapter reports large positions, and
     * the real index is the position modulo the real adapter count.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stops a modulo by zero when the real adapter is empty.
            if (adapter.getCount() == 0) {
                return;
            }
            // Example: with 3 advertisements, page position 7 maps to 7 % 3 = 1, the second dot.
            int newPosition = position % adapter.getCount();

            if (adapter != null && adList.size() > 0) {
                HomeAdvertisement.DataEntity ad = adList.get(newPosition);

                coverflowpointNormal();
                coverflowpointSelected(newPosition);
            }
        }

    }


    /**
     * Uses one row layout for every position. Each row holds a general block and a nurse block,
     * and onBindViewHolder shows one of them. Rows 0 to makeappointList.size()-1 are pending
     * orders and the rest are finished ones.
     */
    class AllRecyclerAdapter extends RecyclerView.Adapter {
        private MyClickListener myClickListener;

        public AllRecyclerAdapter(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }

        @Override
        public int getItemViewType(int position) {

            return 0;
        }

        @Override
        public int getItemCount() {
            return makeappointList.size() + donemakeappointList.size();//未完成预约订单+是已完成预约订单
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_home_fragment_layout, viewGroup, false);
            return new ViewHolder(v, myClickListener);
        }

        /**
         * Holders are recycled, so every visibility, text, colour and listener that one case
         * changes is set again in the other cases. A row keeps nothing from the order it showed
         * before, and a change to one branch needs a matching reset in the others.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (position >= 0 && position < (makeappointList.size() + donemakeappointList.size())) {
                ViewHolder viewHolder = (ViewHolder) holder;
                if ((position >= 0 && position < makeappointList.size()) || (position >= makeappointList.size() && position < (makeappointList.size() + donemakeappointList.size()))) {//预约订单
                    final HomeAppointmentListData.HomeAppointmentListItemDetail data;
                    if (position >= 0 && position < makeappointList.size()) {
                        data = makeappointList.get(position);
                        // The nurse block is used when either the row's role or the logged-in
                        // user's role is "002". Pending nurse rows show the grab button and hide
                        // the ignore button.
                        if (data.getRoleCode().equals("002") || mRoleCode.equals("002")) {//看护
                            viewHolder.rl_item.setVisibility(View.GONE);
                            viewHolder.rl_item_nurse.setVisibility(View.VISIBLE);
                            // The bonus badge shows only when the end-amount text is non-empty,
                            // parses as an integer above 0, and the institution flag is not "1".
                            // Integer.parseInt throws NumberFormatException on text that is not a
                            // whole number. Example: amount "12" with kdbl "5" shows the badge
                            // with 5 in it.
                            if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0 && !data.getIsInstitutionFlag().equals("1")) {
                                viewHolder.koudian_tv_nurse.setText("多返" + data.getKdbl() + "%");
                                viewHolder.koudian_tv_nurse.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.koudian_tv_nurse.setVisibility(View.GONE);
                            }

                            viewHolder.img_maked_logo_nurse.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect_nurse.setVisibility(View.VISIBLE);
                            viewHolder.tvHulveSelect_nurse.setVisibility(View.GONE);
                        } else {
                            viewHolder.rl_item.setVisibility(View.VISIBLE);
                            viewHolder.rl_item_nurse.setVisibility(View.GONE);
                            if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0) {
                                viewHolder.koudian_tv.setText("多返" + data.getKdbl() + "%");
                                viewHolder.koudian_tv.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.koudian_tv.setVisibility(View.GONE);
                            }
                            viewHolder.img_maked_logo.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                            viewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                            viewHolder.right_arrow.setVisibility(View.VISIBLE);
                            viewHolder.tvDistance.setVisibility(View.VISIBLE);
                        }
                    } else {
                        data = donemakeappointList.get(position - (makeappointList.size() + inquiryList.size()));
                        // Finished rows show the completed logo and hide the badge and grab
                        // button, and in the general block also the arrow and distance.
                        if (data.getRoleCode().equals("002") || mRoleCode.equals("002")) {//看护
                            viewHolder.rl_item.setVisibility(View.GONE);
                            viewHolder.rl_item_nurse.setVisibility(View.VISIBLE);
                            viewHolder.koudian_tv_nurse.setVisibility(View.GONE);
                            viewHolder.img_maked_logo_nurse.setVisibility(View.VISIBLE);
                            viewHolder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
                        } else {
                            viewHolder.rl_item.setVisibility(View.VISIBLE);
                            viewHolder.rl_item_nurse.setVisibility(View.GONE);
                            viewHolder.koudian_tv.setVisibility(View.GONE);
                            viewHolder.img_maked_logo.setVisibility(View.VISIBLE);
                            viewHolder.tvQiangyueSelect.setVisibility(View.GONE);
                            viewHolder.right_arrow.setVisibility(View.GONE);
                            viewHolder.tvDistance.setVisibility(View.GONE);
                        }
                    }
                    // The listeners capture this row's data. In the nurse block, role "003" calls
                    // the three-argument overload with userId as its operation argument and an
                    // empty scan type; other roles send operation "0". Ignore always sends "1".
                    if (data.getRoleCode().equals("002") || mRoleCode.equals("002")) {//看护
                        viewHolder.tvQiangyueSelect_nurse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getRoleCode().equals("003")) {
                                    initOrderGrabOrIgnore(data.getOrderId(), userId, "");
                                } else {
                                    initOrderGrabOrIgnore(data.getOrderId(), "0");
                                }
                            }
                        });
                        viewHolder.tvHulveSelect_nurse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOrderGrabOrIgnore(data.getOrderId(), "1");
                            }
                        });
                        viewHolder.serviceTypeTv_nurse.setText(data.getService());
                        // Distance is hidden when StringUtil.checkNull reports it, and is
                        // otherwise shown in parentheses.
                        if (StringUtil.checkNull(data.getDistance())) {
                            viewHolder.tvDistance_nurse.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvDistance_nurse.setVisibility(View.VISIBLE);
                            viewHolder.tvDistance_nurse.setText("(" + data.getDistance() + ")");
                        }
                        viewHolder.tvAddress_nurse.setText(!TextUtils.isEmpty(data.getAddress()) ? data.getAddress() : "");
                        viewHolder.tvServiceTimeStart_nurse.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
                        viewHolder.tv_description_nurse.setText(TextUtils.isEmpty(data.getDescription()) ? "发来语音消息" : data.getDescription());
                        // orderType "0" shows the special tip with one button label, and "1" or
                        // "2" show the other label. An empty or any other orderType hides both
                        // action buttons.
                        if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                            //特派单标识
                            viewHolder.special_tip_nurse.setVisibility(View.VISIBLE);
                            viewHolder.tvQiangyueSelect_nurse.setText("接单");
                        } else if ((!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")) || (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2"))) {
                            viewHolder.special_tip_nurse.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect_nurse.setText("抢约");
                        } else {
                            viewHolder.special_tip_nurse.setVisibility(View.GONE);
                            viewHolder.tvHulveSelect_nurse.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
                        }
                        // Role "003" swaps the distance line for hospital and department lines and
                        // shows the price with a per-visit suffix before
                        // StringUtil.showDiffSizeStringNew formats it. Other roles show the plain
                        // price.
                        if (data.getRoleCode().equals("003")) {
                            viewHolder.nurseDistanceLl.setVisibility(View.GONE);
                            viewHolder.departmentLl.setVisibility(View.VISIBLE);
                            viewHolder.descriptionImg.setImageResource(R.drawable.home_hospital_icon);
                            viewHolder.tv_description_nurse.setText(data.getHospital());
                            viewHolder.departmentNurseTv.setText(data.getDepart1() + " " + data.getDepart2());
                            String serviceTypeStr = TextUtils.isEmpty(data.getProfessionName()) ? "" : "【" + data.getProfessionName() + "】";
                            viewHolder.serviceTitleNurseTv.setText(serviceTypeStr);
                            viewHolder.serviceTitleNurseTv.setVisibility(View.VISIBLE);
                            String servicePrice = TextUtils.isEmpty(data.getPrice()) ? "" : data.getPrice() + "/次";
                            viewHolder.servicePriceTv_nurse.setText(!TextUtils.isEmpty(servicePrice) ? StringUtil.showDiffSizeStringNew(servicePrice) : "");
                        } else {
                            viewHolder.nurseDistanceLl.setVisibility(View.VISIBLE);
                            viewHolder.departmentLl.setVisibility(View.GONE);
                            viewHolder.descriptionImg.setImageResource(R.drawable.home_description_img);
                            viewHolder.serviceTitleNurseTv.setText("");
                            viewHolder.serviceTitleNurseTv.setVisibility(View.GONE);
                            viewHolder.servicePriceTv_nurse.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeStringNew(data.getPrice()) : "");
                        }

                    } else {
                        // General grab button: roles "004"/"005" open OfferActivity, "003" chooses
                        // its screen by orderType as in the row click routing, "009" sends
                        // operation "2", and every other role sends "0".
                        viewHolder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                                    Intent intent = new Intent(getActivity(), OfferActivity.class);
                                    intent.putExtra("info", data);
                                    startActivity(intent);
                                } else if (data.getRoleCode().equals("003")) {
                                    if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType())) {
                                        Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                                        intent.putExtra("info", data);
                                        startActivity(intent);
                                    } else if (!TextUtils.isEmpty(data.getOrderType()) && ("0".equals(data.getOrderType()) || "2".equals(data.getOrderType()))) {
                                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                        intent.putExtra("info", data);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                        intent.putExtra("info", data);
                                        startActivity(intent);
                                    }

                                } else if (data.getRoleCode().equals("009")) {
                                    initOrderGrabOrIgnore(data.getOrderId(), "2");
                                } else {
                                    initOrderGrabOrIgnore(data.getOrderId(), "0");
                                }

                            }
                        });
                        viewHolder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOrderGrabOrIgnore(data.getOrderId(), "1");
                            }
                        });


                        // Role "011" shows its sub-service name in the type line; all others show
                        // the service name.
                        if (data.getRoleCode().equals("011")) {
                            viewHolder.serviceTypeTv.setText(data.getSubService());
                        } else {
                            viewHolder.serviceTypeTv.setText(data.getService());
                        }
                        viewHolder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");
                        viewHolder.tvServiceTimeStart.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
                        viewHolder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");
                        viewHolder.tv_time_off.setVisibility(View.GONE);

                        viewHolder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeString(data.getPrice()) : "");
                        // Role "003" with orderType "1" and service code "001" hides the price.
                        // The order-type block below sets these views again, and the last
                        // assignment is what appears.
                        if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType()) && !TextUtils.isEmpty(data.getRoleCode()) && "003".equals(data.getRoleCode())
                                && !TextUtils.isEmpty(data.getServiceCode()) && "001".equals(data.getServiceCode())) {
                            viewHolder.servicePriceTv.setVisibility(View.GONE);
                            viewHolder.tvServiceGetMoney.setVisibility(View.GONE);
                        } else {
                            viewHolder.servicePriceTv.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
                            viewHolder.tvServiceGetMoney.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                            //特派单标识
                            viewHolder.special_tip.setVisibility(View.VISIBLE);
                            viewHolder.special_tip.setText("特派");
                        } else {
                            viewHolder.special_tip.setVisibility(View.GONE);
                        }
                        viewHolder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        // The button colours are reset here because expired rows turn the button
                        // grey, and a recycled holder would keep that style.
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                        // Button label by orderType: "0" shows the accept label with ignore and
                        // price visible, "2" the grab label with price only, and "1" the quote
                        // label for role "003" (price hidden) or the grab label otherwise. Any
                        // other orderType hides ignore and price.
                        if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                            viewHolder.tvQiangyueSelect.setText("接单");
                            viewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                            viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                            viewHolder.tvServiceGetMoney.setVisibility(View.VISIBLE);

                        } else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
                            viewHolder.tvQiangyueSelect.setText("抢约");
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                            viewHolder.tvServiceGetMoney.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")) {
                            if (data.getRoleCode().equals("003")) {
                                viewHolder.tvQiangyueSelect.setText("报价");
                                viewHolder.tvHulveSelect.setVisibility(View.GONE);
                                viewHolder.servicePriceTv.setVisibility(View.GONE);
                                viewHolder.tvServiceGetMoney.setVisibility(View.GONE);
                            } else {
                                viewHolder.tvQiangyueSelect.setText("抢约");
                                viewHolder.tvHulveSelect.setVisibility(View.GONE);
                                viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                                viewHolder.tvServiceGetMoney.setVisibility(View.VISIBLE);
                            }

                        } else {
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            viewHolder.servicePriceTv.setVisibility(View.GONE);
                            viewHolder.tvServiceGetMoney.setVisibility(View.GONE);
                        }
                        // Roles "003", "004" and "005" carry the 30-minute quote window. The
                        // description and titles are set first, then the window decides between
                        // the countdown and the expired style.
                        if (data.getRoleCode().equals("003") || data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                            if (data.getRoleCode().equals("003")) {
                                if (!TextUtils.isEmpty(data.getProfessionName())) {
                                    viewHolder.servicePriceTitleTv.setText(data.getProfessionName());
                                    viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                                }
                                viewHolder.serviceTimeTitleTv.setText("服务时间");
                                // Builds up to three parts, each added only when present: hospital
                                // then a line break, the two departments separated by spaces, then
                                // the doctor's name.
                                StringBuilder stringBuilder = new StringBuilder();
                                if (!TextUtils.isEmpty(data.getHospital())) {
                                    stringBuilder.append(data.getHospital() + "\n");
                                }
                                if (!TextUtils.isEmpty(data.getDepart1())) {
                                    stringBuilder.append(data.getDepart1() + "   ");
                                }
                                if (!TextUtils.isEmpty(data.getDepart2())) {
                                    stringBuilder.append(data.getDepart2() + "   ");
                                }
                                if (!TextUtils.isEmpty(data.getDoctorName())) {
                                    stringBuilder.append("医生  " + data.getDoctorName());
                                }
                                viewHolder.tvDescriptionContent.setText(stringBuilder.toString());
                            } else {
                                // Roles "004" and "005" always get the quote label and the
                                // countdown line, replace distance with the window, and show no
                                // ignore button.
                                viewHolder.tvQiangyueSelect.setText("报价");

                                viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                                viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));

                                viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                                viewHolder.tvDistance.setVisibility(View.GONE);
                                String age = "";
                                if (!TextUtils.isEmpty(data.getUserAge())) {
                                    age = data.getUserAge();
                                }
                                String sex = "";
                                if (!TextUtils.isEmpty(data.getUserSex())) {
                                    // Sex code "0" maps to one label and any other non-empty code
                                    // to the other. An empty code leaves an empty string.
                                    sex = data.getUserSex().equals("0") ? "男" : "女";
                                }
                                if (data.getRoleCode().equals("004")) {
                                    String description = TextUtils.isEmpty(data.getDescription()) ?
                                            data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" :
                                            data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
                                    viewHolder.tvDescriptionContent.setText(description);
                                    // The count from getTimes is shown with a weeks unit for role
                                    // "004" and a months unit for role "005", or left empty when
                                    // missing.
                                    String serviceQuantity = TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "周";
                                    viewHolder.servicePriceTitleTv.setText(serviceQuantity);
                                } else {
                                    viewHolder.tvDescriptionContent.setText(data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n服务地点 " + data.getAddress());
                                    String serviceQuantity = TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "个月";
                                    viewHolder.servicePriceTitleTv.setText(serviceQuantity);
                                }
                                viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                                viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            }

                            // Same window as in the click routing. Example: created 25 minutes 10
                            // seconds before server time gives 25 whole minutes, so 5 minutes
                            // remain and s = "5". A parse failure leaves that time at 0.
                            long sysTime = 0;
                            try {
                                sysTime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long createTime = 0;
                            try {
                                createTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            int l = 30 - (int) ((sysTime - createTime) / 1000 / 60);
                            final String s = l <= 0 ? "0" : l + "";

                            // When the window has passed, the button shows the expired label,
                            // becomes unclickable and turns grey, and the countdown and ignore
                            // button are hidden. setClickable(true) in the other branch restores
                            // recycled holders.
                            if ("0".equals(s)) {
                                viewHolder.tv_time_off.setVisibility(View.GONE);
                                viewHolder.tvQiangyueSelect.setText("过期");
                                viewHolder.tvQiangyueSelect.setClickable(false);
                                viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));
                                viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);
                                viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            } else {
                                // The red minute count appears for roles "004" and "005", and for
                                // role "003" only when orderType is "1". TextParser builds the
                                // three-part text with the remaining minutes in red and applies it
                                // to tv_time_off.
                                if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005") || (data.getRoleCode().equals("003") && !TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType()))) {
                                    TextParser tp = new TextParser();
                                    tp.append("报价剩余", getDensityBySP(16), Color.BLACK);
                                    tp.append(s, getDensityBySP(16), Color.parseColor("#FF3B30"));
                                    tp.append("分钟", getDensityBySP(16), Color.BLACK);
                                    viewHolder.tvQiangyueSelect.setClickable(true);
                                    viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                                    tp.parse(viewHolder.tv_time_off);
                                    viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.tv_time_off.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Roles outside "003"/"004"/"005": "006" shows the service address,
                            // "007" shows patient details and hides the time row, "008"/"009" hide
                            // the time row and set their own button labels, and "001"/"002"/"011"
                            // build the patient description.
                            if (data.getRoleCode().equals("006")) {
                                viewHolder.tvDescriptionContent.setText(TextUtils.isEmpty(data.getAddress()) ? "" : "服务地点 " + data.getAddress());
                                viewHolder.tvDescriptionContent.setVisibility(View.VISIBLE);
                            } else if (data.getRoleCode().equals("007")) {
                                viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                                String age = !TextUtils.isEmpty(data.getUserAge()) ? data.getUserAge() : "";
                                String sex = !TextUtils.isEmpty(data.getUserSex()) ? (data.getUserSex().equals("0") ? "男" : "女") : "";
                                String description = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + (TextUtils.isEmpty(data.getDescription()) ? "\n发来语音消息" : "\n" + data.getDescription());
                                viewHolder.tvDescriptionContent.setText(description);
                            } else if (data.getRoleCode().equals("008") || data.getRoleCode().equals("009")) {
                                viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);

                                viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                                viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));

                                viewHolder.tvHulveSelect.setVisibility(View.GONE);
                                viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                                viewHolder.tvDistance.setVisibility(View.GONE);
                                if (data.getRoleCode().equals("008")) {
                                    viewHolder.tvQiangyueSelect.setText("抢约");
                                } else if (data.getRoleCode().equals("009")) {
                                    viewHolder.tvQiangyueSelect.setText("配药");
                                }
                            } else if (data.getRoleCode().equals("001") || data.getRoleCode().equals("002") || data.getRoleCode().equals("011")) {
                                String age = !TextUtils.isEmpty(data.getUserAge()) ? data.getUserAge() : "";
                                String sex = !TextUtils.isEmpty(data.getUserSex()) ? (data.getUserSex().equals("0") ? "男" : "女") : "";
                                String description = "";
                                // For role "002", an empty relationship or "-" drops the bracketed
                                // suffix and shows just the name. A missing description shows the
                                // voice-message line instead.
                                if (data.getRoleCode().equals("002")) {
                                    if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                                        description = TextUtils.isEmpty(data.getDescription()) ?
                                                data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" :
                                                data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
                                    } else {
                                        description = TextUtils.isEmpty(data.getDescription()) ?
                                                data.getRealName() + "\n发来语音消息" :
                                                data.getRealName() + "\n" + data.getDescription();
                                    }
                                    viewHolder.tvDescriptionContent.setText(description);
                                } else if (data.getRoleCode().equals("011")) {
                                    // For role "011" the description field is not used: the text
                                    // is the real name, with the bracketed relationship, sex and
                                    // age added only when the relationship is set and not "-".
                                    if (TextUtils.isEmpty(data.getRelationship()) || data.getRelationship().equals("-")) {
                                        description = TextUtils.isEmpty(data.getDescription()) ?
                                                ("") + data.getRealName() :
                                                ("") + data.getRealName();
                                    } else {
                                        description = TextUtils.isEmpty(data.getDescription()) ?
                                                (data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)") :
                                                (data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)");
                                    }
                                    viewHolder.tvDescriptionContent.setText(description);
                                } else {
                                    // Role "001" rows with service code "004" hide the
                                    // service-time title. This reaches here for role "001", since
                                    // "002" and "011" are handled above.
                                    if (data.getServiceCode().equals("004")) {
                                        viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                                    }
                                    description = TextUtils.isEmpty(data.getDescription()) ?
                                            data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" :
                                            data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
                                    viewHolder.tvDescriptionContent.setText(description);
                                }


                            }
                        }

                    }

                }

            }
        }

        /**
         * Binds both the general and the nurse view sets from one layout. A tap anywhere on the
         * row reports the holder's position to the click listener, which routes it by position.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @Bind(R.id.rl_item)
            RelativeLayout rl_item;
            @Bind(R.id.llLine)
            ImageView llLine;
            @Bind(R.id.llTitle)
            LinearLayout llTitle;
            @Bind(R.id.serviceTypeTv)
            TextView serviceTypeTv;
            @Bind(R.id.serviceTimeTv)
            TextView serviceTimeTv;
            @Bind(R.id.special_tip)
            TextView special_tip;
            @Bind(R.id.tvDescriptionContent)
            TextView tvDescriptionContent;

            @Bind(R.id.timeStartEndDistanceLl)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.servicePriceTitleTv)
            TextView servicePriceTitleTv;
            @Bind(R.id.serviceTimeTitleTv)
            TextView serviceTimeTitleTv;

            @Bind(R.id.tvServiceTimeStart)
            TextView tvServiceTimeStart;

            @Bind(R.id.tvDistance)
            TextView tvDistance;
            @Bind(R.id.tvServiceGetMoney)
            TextView tvServiceGetMoney;
            @Bind(R.id.servicePriceTv)
            TextView servicePriceTv;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.tv_time_off)
            TextView tv_time_off;
            @Bind(R.id.tvQiangyueSelect)
            TextView tvQiangyueSelect;
            @Bind(R.id.tvTongyiSelect)
            TextView tvHulveSelect;

            @Bind(R.id.img_maked_logo)
            ImageView img_maked_logo;
            @Bind(R.id.koudian_tv)
            TextView45 koudian_tv;
            @Bind(R.id.rl_item_nurse)
            RelativeLayout rl_item_nurse;
            @Bind(R.id.llTitle_nurse)
            LinearLayout llTitle_nurse;
            @Bind(R.id.serviceTypeTv_nurse)
            TextView serviceTypeTv_nurse;
            @Bind(R.id.timeStartEndDistanceLl_nurse)
            LinearLayout timeStartEndDistanceLl_nurse;
            @Bind(R.id.tvDistance_nurse)
            TextView tvDistance_nurse;
            @Bind(R.id.tvAddress_nurse)
            TextView tvAddress_nurse;
            @Bind(R.id.nurseDistanceLl)
            LinearLayout nurseDistanceLl;
            @Bind(R.id.departmentLl)
            LinearLayout departmentLl;
            @Bind(R.id.descriptionImg)
            ImageView descriptionImg;
            @Bind(R.id.departmentNurseTv)
            TextView departmentNurseTv;
            @Bind(R.id.serviceTitleNurseTv)
            TextView serviceTitleNurseTv;
            @Bind(R.id.tv_time_off_nurse)
            TextView tv_time_off_nurse;
            @Bind(R.id.servicePriceTv_nurse)
            TextView servicePriceTv_nurse;
            @Bind(R.id.tvNurseServiceGetMoney)
            TextView tvNurseServiceGetMoney;
            @Bind(R.id.servicePriceTitleTv_nurse)
            TextView servicePriceTitleTv_nurse;
            @Bind(R.id.tvServiceTimeStart_nurse)
            TextView tvServiceTimeStart_nurse;
            @Bind(R.id.llLine_nurse)
            ImageView llLine_nurse;
            @Bind(R.id.tvDescriptionContent_nurse)
            TextView tvDescriptionContent_nurse;
            @Bind(R.id.special_tip_nurse)
            TextView special_tip_nurse;
            @Bind(R.id.img_maked_logo_nurse)
            ImageView img_maked_logo_nurse;
            @Bind(R.id.tvQiangyueSelect_nurse)
            TextView tvQiangyueSelect_nurse;
            @Bind(R.id.tvTongyiSelect_nurse)
            TextView tvHulveSelect_nurse;
            @Bind(R.id.koudian_tv_nurse)
            TextView45 koudian_tv_nurse;
            @Bind(R.id.tv_description_nurse)
            TextView tv_description_nurse;
            @Bind(R.id.right_arbrow)
            ImageView right_arrow_nurse;


            private MyClickListener vhClickListener;

            public ViewHolder(View v, MyClickListener myListener) {
                super(v);
                ButterKnife.bind(this, v);
                vhClickListener = myListener;
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (vhClickListener != null) {
                    // getPosition can be -1 when the row has just been removed. The listener's
                    // range checks ignore such positions.
                    vhClickListener.myOnclick(v, this.getPosition());
                }
            }
        }

        /**
         * Binds a simpler title, time and remarks layout and forwards taps the same way as
         * ViewHolder; onCreateViewHolder in this adapter does not create it.
         */
        class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.firstline)
            View indexview;
            @Bind(R.id.img_icon)
            ImageView img_icon;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_remarks)
            TextView tv_remarks;


            private MyClickListener myClickListener;

            public ViewHolders(View v, MyClickListener myClickListener) {
                super(v);
                ButterKnife.bind(this, v);
                this.myClickListener = myClickListener;
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.myOnclick(v, this.getPosition());
                }
            }
        }
    }

    /**
     * Shows an AlarmDialog with the server message and queues a message that dismisses it 3000 ms
     * later. The callback only returns true, so the dialog triggers no further action.
     */
    public void showHushiDialog(String alarmString) {
        alarmDialog = new AlarmDialog(getActivity(), 2, new IRespCallBack() {
            @Override
            public boolean callback(int api_id, Object... params) {
                return true;
            }
        }, "", alarmString);
        alarmDialog.show();
        // The dialog travels as the message object, so each delayed message dismisses the dialog
        // it came with, even after alarmDialog points to a newer one.
        handlerHushi.sendMessageDelayed(handlerHushi.obtainMessage(1, alarmDialog), 3000);
    }

    /**
     * Last dialog shown. Once it is non-null, the grab and quote calls refresh the list as soon as
     * their request is sent.
     */
    AlarmDialog alarmDialog;
    Handler handlerHushi = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ((AlarmDialog) msg.obj).dismiss();
            }
        }
    };

    /**
     * Sends a grab, ignore or other operation code for an order, then reloads the pending list
     * whether or not the server accepts it, so the row reflects the server state. On success,
     * operation "0" with checkBy "1" in the response data also shows the auto-closing dialog; the
     * data object is read without a null check.
     */
    private void initOrderGrabOrIgnore(String orderId, String operation) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, operation), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    initHomeAppointmentList();
                    if ("0".equals(operation) && "1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                        showHushiDialog(orderGrabOrIgnoreData.getMessage());
                    }
                    closeDialog();
                } else {
                    showToast(orderGrabOrIgnoreData.getMessage());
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
        // Runs right after the request is subscribed, before any response, and only once a dialog
        // has been shown at least once.
        if (alarmDialog != null) {
            allRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 报价接单
     */
    private void initOrderGrabOrIgnore(String orderId, String operation, String scanType) {
        // The quote-accept overload sends the order id, the operation and the scan type to
        // getOfferPrice_forOrderGh with three empty strings. Every success shows the dialog; both
        // success and failure reload the pending list.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOfferPrice_forOrderGh(orderId, operation, scanType, "", "", ""), new Action1<OfferPrice>() {
            @Override
            public void call(OfferPrice offerPrice) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + offerPrice.toString());
                if (offerPrice.getCode().equals("0000")) {
                    initHomeAppointmentList();
                    showHushiDialog(offerPrice.getMessage());
                } else {
                    showToast(offerPrice.getMessage());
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
        if (alarmDialog != null) {
            allRecyclerAdapter.notifyDataSetChanged();
        }
    }


    private void initInquiryGrabOrIgnore(String orderId, String operation) {
        // Works like the order grab call but for inquiry orders. On success, operation "0" also
        // checks the host's appointment tab button, so the host must be the MainActivity stored by
        // onAttach.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderId, userId, operation), new Action1<InquiryGrabOrIgnoreData>() {
            @Override
            public void call(InquiryGrabOrIgnoreData inquiryGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + inquiryGrabOrIgnoreData.toString());
                if (inquiryGrabOrIgnoreData.getCode().equals("0000")) {
                    initHomeAppointmentList();
                    if ("0".equals(operation)) {
                        activity.rbtn_appointment.setChecked(true);
                    }
                    closeDialog();
                } else {
                    showToast(inquiryGrabOrIgnoreData.getMessage());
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
        // Redraws the list immediately, before the response, with no dialog condition.
        allRecyclerAdapter.notifyDataSetChanged();

    }

    /**
     * dp转px
     */
    private int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5 px, where plain truncation would give 4.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px
     */
    private int sp2px(Context context, float spValue) {
        // Truncates without rounding. Example: 15 sp at a scaled density of 1.1 gives 16.5, so 16
        // px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale);
    }

    /**
     * Converts a timestamp text to epoch milliseconds. The row code passes the pattern yyyy-MM-dd
     * HH:mm:ss for both the server time and the creation time. Text that does not match throws
     * ParseException to the caller, which treats the value as 0.
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        // A new SimpleDateFormat is made on each call, using the default locale and time zone.
        // Both times in a window check are parsed with the same zone, so their difference does not
        // depend on it.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    /**
     * Milliseconds since the epoch; subtracting two of these gives the elapsed time used for the
     * 30-minute window.
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }
}
