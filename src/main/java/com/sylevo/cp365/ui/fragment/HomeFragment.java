/*
 * Shows, inside MainActivity, a list of pending orders and inquiries that the user can grab or
 * ignore, above a one-line notice built from carousel items. Two network calls feed the screen.
 * The list request fills onLineAppointUnhandleList, which OnLineAppointAdapter reads directly. The
 * carousel request fills list, and a Timer thread walks list every 2 seconds by posting to
 * handler. A second Timer posts to handlers every 60 seconds to reload the list; onResume starts
 * it and onPause cancels both timers.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * Implements BaseActivity.Freash so the host can call freash(); initRecycleView registers this
 * fragment through setFresh.
 */
public class HomeFragment extends BaseFragment implements BaseActivity.Freash {
    public static final String TAG = LogUtils.makeLogTag(HomeFragment.class);
    public static String DATE_FORMAT ="yyyy-MM-dd";
    /**
     * Pattern for the sysDate and createTime strings that the 30-minute offer countdown parses,
     * both in the tap handler and in onBindViewHolder.
     */
    public static  String TIME_FORMAT ="yyyy-MM-dd HH:mm:ss";

    /**
     * Set in onAttach. The grab callbacks use it to check rbtn_appointment after a successful grab
     * with status 0.
     */
    private MainActivity activity;

    @Bind(R.id.main_fragment_recycle_view)
    RecyclerView fragmentMainRecycleView;
    @Bind(R.id.main_notice_ll)
    LinearLayout mainNoticeLl;
    @Bind(R.id.main_fragment_notice_tv)
    TextView mainFragmentNoticeTv;
    @Bind(R.id.recyclerviewUtil)
    RecyclerViewUtil recyclerViewUtil;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Carousel items. initRecycleView replaces this with a new empty list and
     * initHomeAppointmentCarousel refills it. The Timer thread reads its size while the main
     * thread clears and refills it.
     */
    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list;
    HtmlFontUtil mFontUtil;
    private View rootView;
    DisplayMetrics dm;
    private boolean isOffered = false;
    /**
     * Handles only message 1, which calls onLoadComplete(false) on recyclerViewUtil; messages with
     * any other what are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    recyclerViewUtil.onLoadComplete(false);
                    break;
            }
        }
    };
    /**
     * Read once when the fragment instance is built, so every list, carousel and grab request from
     * this instance uses the account that was current at that moment.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    /**
     * Drives the carousel ticks. onPause cancels and nulls it, and the next carousel response with
     * data creates a new one.
     */
    Timer timer = new Timer();
    /**
     * Drives the 60-second list reload. onPause cancels and nulls it, and onResume replaces it.
     */
    Timer timers = new Timer();

    private boolean isInquiryList = true;
    /**
     * Index of the carousel item for the next tick. The Timer thread advances it, and the main
     * thread resets it to 0 when new carousel data arrives.
     */
    int page = 0;
    /**
     * Receives the 60-second reload tick from timers. A no-argument Handler binds to the Looper of
     * the thread that builds the fragment, so the reload and adapter setup run there and not on
     * the Timer thread.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initHomeAppointmentList();
                    if (mOnLineAppointAdapter == null) {
                        initRecycleView();
                    }
                    break;
            }
        }
    };

    /**
     * Turns a carousel tick into notice text. arg1 holds the page value captured when the tick was
     * sent. The item shown is two steps past it, wrapping at the end, and some ticks change
     * nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Example with 4 items: arg1 0 gives pages 1 and shows item 2, and arg1 1
                    // shows item 3. arg1 2 gives pages 3, which fails the size-1 test below, so
                    // the text stays. arg1 3 wraps pages to 0 and shows item 1.
                    int pages = msg.arg1 + 1;
                    if (pages == list.size()) {
                        pages = 0;
                    }

                    // With one item, pages always ends at 0, and 0 < 0 fails, so that item is
                    // never shown. With two items, only item 1 is shown, on every other tick.
                    if (list != null && pages < list.size() - 1) {
                        int pages1 = pages + 1;
                        if (pages1 == list.size()) {
                            pages1 = 0;
                        }
                        if (list.size() > 0 && pages1<list.size()) {
                            String scrambleTime = list.get(pages1).getScrambleTime();
                            // Stays an empty array when scrambleTime is empty, so the length check
                            // below leaves the time prefix blank.
                            String as[] = new String[0];
                            if (!TextUtils.isEmpty(scrambleTime)) {
                                as = scrambleTime.split(" ");
                            }
                            // keep only HH:mm of the time part
                            String str = "";
                            if (as.length > 1 && !TextUtils.isEmpty(as[1])) {
                                // substring(0, 5) needs the part after the first space to have at
                                // least five characters.
                                str = as[1].substring(0, 5);
                            }
                            String professionName = list.get(pages1).getProfessionName();
                            String serverName = list.get(pages1).getServerName();
                            String roleName = list.get(pages1).getRoleName();
                            String service = list.get(pages1).getService();
                            String price = list.get(pages1).getPrice();
                            // The parts are joined with no separators. A getter that returns null
                            // shows up as the text null, because Java string concatenation prints
                            // null that way.
                            mainFragmentNoticeTv.setText(str + professionName + serverName + roleName + "抢到" + service + price + "预约");
                            // Attaches a freshly loaded push_bottom_in animation on every text
                            // update.
                            mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));
                        }

                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout parameters from the fragment's container are
        // applied to the root view.
        rootView = inflater.inflate(R.layout.fragment_home_layout, null);
        ButterKnife.bind(this, rootView);
        // initRecycleView must run before any list response arrives, because the callback writes
        // into the list and adapter it creates. The list is requested again in onResume and again
        // by the first immediate 60-second tick.
        initRecycleView();
        initHomeAppointmentList();
        return rootView;
    }

    /**
     * Called from onCreateViewHolder, so dm and mFontUtil are rebuilt once for each row holder
     * created.
     */
    private void initDensity() {
        dm = getActivity().getResources().getDisplayMetrics();
        mFontUtil = new HtmlFontUtil();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity; any other activity makes this cast throw
        // ClassCastException.
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // init RecyclerView
    private void initRecycleView() {
        // Pull-to-refresh reloads only the list. The carousel is not requested again here.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initHomeAppointmentList();
            }
        });
        ((BaseActivity) getActivity()).setFresh(this);
        // This also replaces the carousel list with a new empty one. Carousel ticks then send
        // nothing until initHomeAppointmentCarousel fills it again. The 60 second reload in
        // onResume runs this method only while no adapter exists.
        list = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter keeps this same list object. Later clear and addAll calls in
        // initHomeAppointmentList therefore change what it shows without a new adapter.
        onLineAppointUnhandleList = new ArrayList<>();
        // Item taps use the position to index onLineAppointUnhandleList. An item whose price,
        // serviceTime, distance and roleCode are all null counts as an inquiry, the same test
        // onBindViewHolder uses, and opens ConsultationDetailActivity.
        mOnLineAppointAdapter = new OnLineAppointAdapter(onLineAppointUnhandleList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                if (onLineAppointUnhandleList.get(position).getPrice() == null && onLineAppointUnhandleList.get(position).getServiceTime() == null &&
                        onLineAppointUnhandleList.get(position).getDistance() == null && onLineAppointUnhandleList.get(position).getRoleCode() == null
                        ) {
                    Intent intent = new Intent(getActivity(), ConsultationDetailActivity.class);
                    intent.putExtra("orderid", onLineAppointUnhandleList.get(position).getOrderId());
                    intent.putExtra("flag", "homepage");
                    startActivity(intent);
                } else {
                    // For the two service names compared here, OfferActivity opens only while the
                    // 30-minute window is still open. The window starts at createTime and is
                    // measured against the server's sysDate. Any other service opens
                    // MakeAppointmentDetailActivity.
                    if (onLineAppointUnhandleList.get(position).getService().equals("排队挂号") ||
                            onLineAppointUnhandleList.get(position).getService().equals("陪诊挂号")) {
                        // A date that fails to parse leaves its long at 0. If both dates fail, the
                        // difference is 0 and all 30 minutes remain.
                        Date sysDate = null;
                        long sysDatelong = 0;
                        try {
                            sysDate = stringToDate(onLineAppointUnhandleList.get(position).getSysDate(), TIME_FORMAT);
                            sysDatelong = dateToLong(sysDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Date creatTime = null;
                        long creatTimelong = 0;
                        try {
                            creatTime = stringToDate(onLineAppointUnhandleList.get(position).getCreateTime(), TIME_FORMAT);
                            creatTimelong = dateToLong(creatTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        int time = 30;

                        // Example: createTime 10:05:00 and sysDate 10:20:40 on the same day are
                        // 940 seconds apart, which integer division turns into 15 minutes, leaving
                        // 15, so the offer screen opens. Thirty or more elapsed minutes give 0.
                        int minutes = time - (int) ((sysDatelong - creatTimelong) / 1000 / 60);
                        String str;
                        if (minutes <= 0) {
                            str = "0";
                        } else {
                            str = minutes + "";
                        }
                        // the offer window has expired
                        if ("0".equals(str)) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), OfferActivity.class);
                        intent.putExtra("info", onLineAppointUnhandleList.get(position));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", onLineAppointUnhandleList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivity(intent);
                    }
                }

            }
        });
        fragmentMainRecycleView.setAdapter(mOnLineAppointAdapter);
        fragmentMainRecycleView.setLayoutManager(mLayoutManager);
        // Tells RecyclerView that content changes do not change its own size, so it can skip
        // measuring itself again on each update.
        fragmentMainRecycleView.setHasFixedSize(true);

    }

    @Override
    public void freash() {
        // lastFreshTime is set on every refresh that runs. A call within 3000 ms of the last
        // refresh is dropped. SystemClock.elapsedRealtime counts time since boot.
        long now = SystemClock.elapsedRealtime();
        // The first call only records the time and then goes on to refresh.
        if (lastFreshTime == 0) {
            lastFreshTime = now;
        } else {
            if (now - lastFreshTime < 3000) {
                return;
            }
            lastFreshTime = now;
        }
        // Unlike pull-to-refresh, this reloads both the carousel and the list.
        initHomeAppointmentCarousel();
        initHomeAppointmentList();
    }

    /**
     * 0 means that no refresh has run yet.
     */
    private long lastFreshTime = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Both timers have already been cancelled in onPause, which
        // runs before this.
        ButterKnife.unbind(this);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. Text
     * that does not match the pattern from its start throws ParseException.
     */
    public static Date stringToDate(String string, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(string);

    }

    /**
     * Returns milliseconds since the epoch; a null date throws NullPointerException.
     */
    public static long dateToLong(Date date1) {
        return date1.getTime();
    }

    /**
     * Returns 0 when the parse result is null. Parse errors still propagate as ParseException.
     */
    public static long stringToLong(String string, String format) throws ParseException {
        Date date = stringToDate(string, format);
        if (date == null) {
            return 0L;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * Returns, as text, how many minutes the HH:mm time st1 is later than st2. If st1 has the
     * smaller hour, the result is 0 without looking at minutes. Otherwise both times become
     * fractional hours, and a positive difference is scaled back to minutes and rounded half up.
     */
    public static String getTwoHour(String st1, String st2) {
        String[] hourMinute1 = null;
        String hourMinute2[] = null;
        hourMinute1 = st1.split(":");
        hourMinute2 = st2.split(":");
        // Each input needs a colon with numeric parts on both sides. Otherwise split leaves too
        // few parts, or parseInt and parseDouble throw.
        if (Integer.parseInt(hourMinute1[0]) < Integer.parseInt(hourMinute2[0])) {
            return "0";
        } else {
            // Example: 10:45 and 09:30 give 10.75 and 9.5 hours, a difference of 1.25, so the
            // result is 75. With equal hours, 09:10 against 09:40 gives a negative difference and
            // 0.
            double h = Double.parseDouble(hourMinute1[0]) + Double.parseDouble(hourMinute1[1]) / 60;
            double y = Double.parseDouble(hourMinute2[0]) + Double.parseDouble(hourMinute2[1]) / 60;
            double x = h - y;
            if (x > 0) {
                double z = x * 60;
                BigDecimal bigDecimal = new BigDecimal(z);
                // Rounding to scale 0 absorbs the floating error from dividing by 60, so a value a
                // hair below a whole minute comes out as that minute.
                return (int) bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
            }
            return "0";
        }
    }

    /**
     * 查询首页预约列表
     */
    private void initHomeAppointmentList() {
        // Both callbacks close the loading dialog. A code other than 0000 shows the server message
        // and leaves the current rows unchanged.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentListData(userId),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData data) {
                        closeDialog();
                        // mSwipeRefreshLayout is reset only on this success path; the error
                        // callback does not touch it.
                        mSwipeRefreshLayout.setRefreshing(false);
                        Log.i(TAG, "查询医护版首页预约列表 = " + data.toString());
                        if (data.getCode().equals("0000")) {
                            if (data.getData() != null) {
                                // This local list shadows the carousel field of the same name,
                                // which is left untouched.
                                HomeAppointmentListData.HomeAppointmentListItem list = data.getData();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderlist = list.getOrderList();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquirylist = list.getInquiryList();
                                // Orders go first, then inquiries. Both sub-lists must be
                                // non-null, since ArrayList.addAll throws on null. Because the
                                // adapter reads this same list, notifyDataSetChanged is enough to
                                // redraw.
                                onLineAppointUnhandleList.clear();
                                onLineAppointUnhandleList.addAll(orderlist);
                                onLineAppointUnhandleList.addAll(inquirylist);
                                mOnLineAppointAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        // ErrorAction's own handling runs first, then the dialog closes.
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    private void initHomeAppointmentCarousel() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId),
                new Action1<HomeAppointmentCarouselData>() {
                    @Override
                    public void call(HomeAppointmentCarouselData data) {
                        closeDialog();
                        Log.i(TAG, "查询首页抢单轮播接口===================================== " + data.toString());
                        if (data.getCode().equals("0000")) {
                            // An empty or missing data list leaves the previous items and any
                            // running ticks in place.
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Drops queued ticks for the old items before the list is
                                // replaced, and page restarts at the first item.
                                handler.removeCallbacksAndMessages(null);
                                page = 0;
                                list.clear();
                                list.addAll(data.getData());

                                Log.i(TAG, list.size() + "");

                                // After onPause the timer is null, so a response that arrives
                                // after a pause builds a new one.
                                if (timer == null) {
                                    timer = new Timer();
                                }
                                if (list.size() > 0) {
                                    // Runs on the Timer thread every 2000 ms, starting at once.
                                    // Each response with data adds one more task to the same
                                    // timer, and earlier tasks keep ticking until onPause cancels
                                    // the timer.
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            // The message carries page as it was before this step,
                                            // then page advances modulo the size; with 3 items it
                                            // goes 0, 1, 2, 0.
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.arg1 = page;
                                            // The size check prevents a modulo by zero after
                                            // initRecycleView has swapped in an empty list.
                                            if (list.size()>0) {
                                                handler.sendMessage(msg);
                                                page = (page + 1) % list.size();

                                            }
                                        }
                                    }, 0, 2000);
                                }
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    /**
     * 问诊订单抢约、忽略接口
     *
     * @param bookingId
     */
    private void initInquiryGrabOrIgnore(String bookingId, String processStatus) {
        // The row's tvQiangyueSelect button passes processStatus 0 and tvHulveSelect passes 1.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(bookingId, userId, processStatus),
                new Action1<InquiryGrabOrIgnoreData>() {
                    @Override
                    public void call(InquiryGrabOrIgnoreData data) {
                        closeDialog();
                        Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + data.toString());
                        // On 0000 the list reloads, and for status 0 rbtn_appointment on
                        // MainActivity is checked. On any other code the message is shown and the
                        // list still reloads, so the rows follow the server either way.
                        if (data.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            if ("0".equals(processStatus)) {
                                activity.rbtn_appointment.setChecked(true);
                            }
                            closeDialog();
                        } else {
                            showToast(data.getMessage());
                            initHomeAppointmentList();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }
                });
        // Runs right after the request starts, before any response, so it only redraws the current
        // rows.
        mOnLineAppointAdapter.notifyDataSetChanged();
    }

    /**
     * 预约订单抢约、忽略接口
     *
     * @param bookingId
     */
    private void initOrderGrabOrIgnore(String bookingId, String processStatus) {
        // Same flow as initInquiryGrabOrIgnore, but calls the order endpoint. The row buttons call
        // it for orders that are not roleCode 003, and for ignoring any order.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(bookingId, userId, processStatus),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData data) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + data.toString());
                        if (data.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            if ("0".equals(processStatus)) {
                                activity.rbtn_appointment.setChecked(true);
                            }

                            closeDialog();
                        } else {
                            showToast(data.getMessage());
                            initHomeAppointmentList();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }
                });
        mOnLineAppointAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> onLineAppointUnhandleList;
    private OnLineAppointAdapter mOnLineAppointAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Both loads start on every resume, including the first one that follows onCreateView.
        initHomeAppointmentCarousel();
        initHomeAppointmentList();
        if (timers == null) {
            timers = new Timer();
        }
        timers=new Timer();
        // Every 60 seconds, handlers reloads the list, building the adapter only if none exists.
        // The first run is immediate.
        timers.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handlers.sendMessage(msg);
            }
        },0,60*1000);
        Log.i("DEVTEST", "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("DEVTEST", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops every carousel task at once, including tasks added by repeated
        // responses. Nulling the field lets the next carousel response create a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // onResume creates the reload timer again.
        if (timers != null) {
            timers.cancel();
            timers = null;
        }
        Log.i("DEVTEST", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("DEVTEST", "onDestroy");
    }

    /**
     * Binds rows from onLineAppointUnhandleList. Each row is either an inquiry or an order, and an
     * order with roleCode 003 gets a quote layout with a countdown.
     */
    class OnLineAppointAdapter extends RecyclerView.Adapter<OnLineAppointAdapter.ViewHolder> {
        private CountDownTimer timer;
        private List<HomeAppointmentListData.HomeAppointmentListItemDetail> onLineAppointList;

        private MyClickListener myClickListener;

        public OnLineAppointAdapter(List<HomeAppointmentListData.HomeAppointmentListItemDetail> onLineAppointList, MyClickListener myClickListener) {
            this.onLineAppointList = onLineAppointList;
            this.myClickListener = myClickListener;
        }

        @Override
        public OnLineAppointAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View v =
                    LayoutInflater.from(getActivity())
                            .inflate(R.layout.item_main_fragment_layout, parent, false);
            ViewHolder holder = new ViewHolder(v, myClickListener, timer);
            initDensity();

            return holder;
        }

        @Override
        public void onBindViewHolder(OnLineAppointAdapter.ViewHolder holder, int position) {
            // The stripe colour repeats every three rows; for example, position 4 gives 1, which
            // is blue.
            int p = position % 3;
            switch (p) {
                case 0:
                    holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.line_green));
                    break;
                case 1:
                    holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.line_blue));
                    break;
                case 2:
                    holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.line_yellow));
                    break;
            }
            final HomeAppointmentListData.HomeAppointmentListItemDetail homeAppointmentListItemDetail = onLineAppointList.get(position);
            boolean isInquery = true;
            // Any one of the four fields being non-null makes the row an order. Only all four null
            // makes it an inquiry, which matches the tap rule in initRecycleView.
            if (homeAppointmentListItemDetail.getPrice() != null ||
                    homeAppointmentListItemDetail.getServiceTime() != null ||
                    homeAppointmentListItemDetail.getDistance() != null ||
                    homeAppointmentListItemDetail.getRoleCode() != null

                    ) {

                isInquery = false;

            } else {

                isInquery = true;
            }
            final boolean finalIsInquery = isInquery;
            // setOnClickListener also makes the view clickable. That undoes a setClickable(false)
            // left on this reused holder by an expired quote row.
            holder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalIsInquery) {
                        initInquiryGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "0");

                    } else {
                        // Orders with roleCode 003 open OfferActivity with the item instead of
                        // calling the order endpoint.
                        if ("003".equals(homeAppointmentListItemDetail.getRoleCode())) {
                            Intent intent = new Intent(getActivity(), OfferActivity.class);
                            intent.putExtra("info", homeAppointmentListItemDetail);
                            startActivity(intent);
                        } else {
                            initOrderGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "0");
                        }
                    }
                    // Runs right after the request or activity start, not after the response.
                    closeDialog();
                }
            });

            holder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalIsInquery) {
                        initInquiryGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "1");
                    } else {
                        initOrderGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "1");
                    }
                }
            });


            String sex = "男";
            String age = null;
            // Holders are reused for both row kinds, so the branches set visibility explicitly on
            // the views the other branches change.
            if (isInquery) {
                // An empty age or sex becomes blank text. Sex 0 maps to the first label, and any
                // other non-empty value maps to the second.
                if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserAge())) {
                    age = homeAppointmentListItemDetail.getUserAge();
                } else {
                    age = "";
                }
                if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserSex())) {
                    if (homeAppointmentListItemDetail.getUserSex().equals("0")) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }
                } else {
                    sex = "";
                }

                holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                holder.servicePriceTv.setVisibility(View.GONE);
                holder.professionTv.setVisibility(View.GONE);
                holder.servicedistance_ll.setVisibility(View.GONE);
                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                holder.tv_time_off.setVisibility(View.GONE);
                holder.servicePriceTitleTv.setVisibility(View.GONE);
                holder.tv_orderid.setVisibility(View.GONE);
                holder.tv_voice.setVisibility(View.VISIBLE);
                holder.tvQiangyueSelect.setText("抢答");
                holder.serviceTypeTv.setText("在线问诊");
                holder.tvDescriptionContent.setText(homeAppointmentListItemDetail.getRealName() + "(" + homeAppointmentListItemDetail.getRelationship() + "," + age + "岁," + sex + ")" + homeAppointmentListItemDetail.getDescription());
                if (homeAppointmentListItemDetail.getIsVoice() != null) {
                    holder.tv_voice.setText(homeAppointmentListItemDetail.getIsVoice().equals("0") ? "" : "发来语音消息");

                }
            } else {
                // Shows the order views that the inquiry branch hides, and relabels the grab
                // button.
                holder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
                holder.tv_voice.setVisibility(View.VISIBLE);
                holder.tvQiangyueSelect.setText("接单");
                holder.serviceTypeTv.setText(homeAppointmentListItemDetail.getService());
                holder.servicePriceTv.setVisibility(View.VISIBLE);
                holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
                boolean checkStatus = "0".equals(homeAppointmentListItemDetail.getCheckStatus()) ? true : false;

                if ("003".equals(homeAppointmentListItemDetail.getRoleCode())) {
                    holder.tv_voice.setVisibility(View.GONE);
                    holder.tvQiangyueSelect.setText("报价");


                    holder.serviceTimeTitleTv.setText("挂号时间");
                    holder.servicePriceTitleTv.setVisibility(View.GONE);
                    holder.servicePriceTv.setVisibility(View.GONE);

                    // Joins hospital and departments with spaces and puts the doctor name on a new
                    // line, skipping any empty part.
                    final StringBuilder sf = new StringBuilder();
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getHospital())) {
                        sf.append(homeAppointmentListItemDetail.getHospital() + "    ");
                    }
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDepart1())) {
                        sf.append(homeAppointmentListItemDetail.getDepart1() + " ");
                    }
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDepart2())) {
                        sf.append(homeAppointmentListItemDetail.getDepart2() + "    ");
                    }
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDoctorName())) {
                        sf.append("\n医生:" + homeAppointmentListItemDetail.getDoctorName());
                    }
                    holder.tvDescriptionContent.setText(sf.toString());


                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getProfessionName())) {
                        holder.professionTv.setText(homeAppointmentListItemDetail.getProfessionName());
                    }

                    holder.professionTv.setVisibility(View.VISIBLE);

                    holder.servicedistance_ll.setVisibility(View.VISIBLE);
                    holder.tvDistance.setVisibility(View.GONE);
                    holder.img_distance.setVisibility(View.GONE);

                    holder.tv_orderid.setText("预约号" + homeAppointmentListItemDetail.getOrderId());
                    holder.tv_orderid.setVisibility(View.VISIBLE);


                    // Same 30-minute window as the tap handler in initRecycleView: remaining
                    // minutes are 30 minus the whole minutes from createTime to sysDate, and
                    // unparsable dates count as 0.
                    Date sysDate = null;
                    long sysDatelong = 0;
                    try {
                        sysDate = stringToDate(homeAppointmentListItemDetail.getSysDate(), TIME_FORMAT);
                        sysDatelong = dateToLong(sysDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Date creatTime = null;
                    long creatTimelong = 0;
                    try {
                        creatTime = stringToDate(homeAppointmentListItemDetail.getCreateTime(), TIME_FORMAT);
                        creatTimelong = dateToLong(creatTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    int time = 30;

                    int minutes = time - (int) ((sysDatelong - creatTimelong) / 1000 / 60);
                    String str;
                    if (minutes <= 0) {
                        str = "0";
                    } else {
                        str = minutes + "";
                    }
                    // An expired quote hides the countdown, relabels the button and makes it
                    // unclickable until the holder is bound again.
                    if ("0".equals(str)) {
                        holder.tv_time_off.setVisibility(View.GONE);
                        holder.tvQiangyueSelect.setText("已过期");
                        holder.tvQiangyueSelect.setClickable(false);
                    } else {
                        // Builds the countdown from three styled pieces: label and unit at 12sp in
                        // black, and the number at 16sp in #FF3B30, with sizes taken from
                        // getDensityBySP.
                        TextParser parser1 = new TextParser();
                        parser1.append("报价剩余", getDensityBySP(12), Color.BLACK);
                        parser1.append(str + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                        parser1.append("分钟", getDensityBySP(12), Color.BLACK);
                        parser1.parse(holder.tv_time_off);
                        holder.tv_time_off.setVisibility(View.VISIBLE);


                    }


                } else {
                    holder.servicePriceTitleTv.setText("服务费");
                    holder.serviceTimeTitleTv.setText("服务时间");

                    holder.professionTv.setVisibility(View.GONE);
                    holder.tv_time_off.setVisibility(View.GONE);
                    // Same age and sex rules as the inquiry branch.
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserAge())) {
                        age = homeAppointmentListItemDetail.getUserAge();
                    } else {
                        age = "";
                    }
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserSex())) {
                        if (homeAppointmentListItemDetail.getUserSex().equals("0")) {
                            sex = "男";
                        } else {
                            sex = "女";
                        }
                    } else {
                        sex = "";
                    }
                    holder.tvDescriptionContent.setText(homeAppointmentListItemDetail.getRealName() + "(" + homeAppointmentListItemDetail.getRelationship()+ "," + age + "岁," + sex + ")"  + homeAppointmentListItemDetail.getDescription()
                    );
                    // Unlike the inquiry branch, a null isVoice here also gives empty text.
                    holder.tv_voice.setText(homeAppointmentListItemDetail.getIsVoice() == null || homeAppointmentListItemDetail.getIsVoice().equals("0") ? "" : "发来语音消息");
                    holder.servicedistance_ll.setVisibility(View.VISIBLE);
                    holder.tvDistance.setVisibility(View.VISIBLE);
                    holder.img_distance.setVisibility(View.VISIBLE);
                    holder.tv_orderid.setVisibility(View.GONE);

                }
            }


            // These fields are set for every row kind, and null or empty values become empty text.
            // serviceTimeTv shows createTime, while tvServiceTimeStart shows serviceTime.
            holder.servicePriceTv.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getPrice()) ? homeAppointmentListItemDetail.getPrice() : "");
            holder.serviceTimeTv.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getCreateTime()) ? homeAppointmentListItemDetail.getCreateTime() : "");
            holder.tvServiceTimeStart.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getServiceTime()) ? homeAppointmentListItemDetail.getServiceTime() : "");
            holder.tvDistance.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getDistance()) ? homeAppointmentListItemDetail.getDistance() : "");


        }

        @Override
        public int getItemCount() {
            // Reads the current size of the shared list, so it follows the clear and addAll calls
            // in initHomeAppointmentList.
            return onLineAppointList.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.img_ll)
            LinearLayout llTitle;
            @Bind(R.id.tv_service_type)
            TextView serviceTypeTv;
            @Bind(R.id.tv_service_price)
            TextView servicePriceTv;
            @Bind(R.id.tv_service_time)
            TextView serviceTimeTv;
            @Bind(R.id.tv_content)
            TextView tvDescriptionContent;/*描述内容*/
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;/*抢约选中*/
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;   /*忽略选中*/

            @Bind(R.id.tv_time_off)
            TextView tv_time_off;

            @Bind(R.id.time_start_end_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.profession_tv)
            TextView professionTv;
            @Bind(R.id.servicedistance_ll)
            LinearLayout servicedistance_ll;
            @Bind(R.id.ll_vertical_line)
            ImageView llLine;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.img_distance)
            ImageView img_distance;

            @Bind(R.id.tv_voice)
            TextView tv_voice;

            @Bind(R.id.tv_service_price_title)
            TextView servicePriceTitleTv;
            @Bind(R.id.tv_service_time_title)
            TextView serviceTimeTitleTv;

            @Bind(R.id.tv_orderid)
            TextView tv_orderid;

            private MyClickListener vhClickListener;
            private CountDownTimer timer;

            public ViewHolder(View itemView, MyClickListener vhClickListener, CountDownTimer timer) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.vhClickListener = vhClickListener;
                this.timer = timer;
                // The whole row is the tap target. onClick passes the holder's position to the
                // fragment's MyClickListener, which indexes onLineAppointUnhandleList with it.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A holder built without a listener ignores taps.
                if (vhClickListener != null) {
                    vhClickListener.myOnclick(v, getPosition());
                }
            }
        }
    }

}
