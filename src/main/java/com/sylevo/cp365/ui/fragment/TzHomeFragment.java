/*
 * Builds and keeps current the home tab for the signed-in account: a header with month income,
 * order count and daily check-in, a switch for taking orders, ad, banner and marquee strips, and
 * one RecyclerView that shows pending orders followed by finished ones. Every server call goes
 * through bindObservable with an Action1 for the reply and an ErrorAction for failures, and
 * replies with code 0000 refill shared lists before the adapters are notified. getUserInfo is the
 * hub: it redraws the header, stores the sign status that getXieyi gates taps on, and, when the
 * lastFreshTime throttle allows, restarts the 60-second Timer whose messages make the handlers
 * Handler reload banners and both order lists. Timers run tasks on their own threads and only post
 * Messages to Handlers, and onPause cancels and nulls both timers. After setup, isOnLine changes
 * only through the StateListener callbacks that follow MainActivity's setOnline and setOffline.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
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
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveHelper;
import com.gelitenight.waveview.library.WaveView;
import com.githang.statusbar.StatusBarCompat;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.KnowledgeInfoData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.SignCoinData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caipiaodata.BannerData;
import com.sylevo.cp365.callback.AlertDialogBtnClickCallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.callback.OnKnowLedgepaoMaDengTvOnclickCallBack;
import com.sylevo.cp365.callback.ScrollViewListener;
import com.sylevo.cp365.callback.UserInfoCallBack;
import com.sylevo.cp365.customview.CCPaoMaDengView;
import com.sylevo.cp365.customview.CircleProgressBar;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.KnowLedgePaoMaDengView;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.SignDialogNew;
import com.sylevo.cp365.customview.TextView45;
import com.sylevo.cp365.customview.WithBitmapDialog;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.NurseSignDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CCMyAccountActivity;
import com.sylevo.cp365.ui.activity.CarouselListActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.ConsentActivity;
import com.sylevo.cp365.ui.activity.EmployInfoActivity;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.MessageActivity;
import com.sylevo.cp365.ui.activity.NurseAuthResultActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;
import com.sylevo.cp365.ui.activity.SignDetailActivity;
import com.sylevo.cp365.ui.activity.TzNursePaibanActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;
import com.sylevo.cp365.ui.activity.WebViewKnowledgeBaseListActivity;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;
import com.sylevo.cp365.ui.activity.extension.ExtensionMainActivity;
import com.sylevo.cp365.ui.activity.listen.MyListenActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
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
 * Implements BaseActivity.Freash so the host can ask for a throttled reload through freash(), and
 * ScrollViewListener so the home scroll view reports its offset to onScroll, which fades the
 * toolbar and slides the start switch aside.
 */
public class TzHomeFragment extends BaseFragment implements BaseActivity.Freash, ScrollViewListener {

    /**
     * Online state is kept per user in CaiboSetting under the key userId + "doctor_status"; when
     * nothing is stored the read falls back to USER_OFFLINE, so a first launch starts with the
     * switch off.
     */
    public static final int USER_OFFLINE = 13;
    public static final int USER_ONLINE = 11;

    public static final String TAG = LogUtils.makeLogTag(TzHomeFragment.class);

    private AllRecyclerAdapter allRecyclerAdapter;
    /**
     * Both lists feed AllRecyclerAdapter as one sequence: pending orders fill positions 0 to
     * makeappointList.size() - 1 and finished orders follow. Each list is cleared and refilled
     * whole by its loader, never merged.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = new ArrayList<>();
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> donemakeappointList = new ArrayList<>();

    /**
     * Entries for the order announcement text; the handler below reads them in turn, and
     * initHomeAppointmentCarousel replaces them and resets page to 0.
     */
    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list = new ArrayList<>();
    private List<HomeAdvertisement.DataEntity> adList = new ArrayList<>();
    private List<YiDianNewsData.DataBean> yiDianNewsList = new ArrayList<>();

    /**
     * timer paces the announcement carousel every 2000 ms; timers paces the 60000 ms reload. A
     * cancelled Timer can't be scheduled again, so each restart builds a new one, and onPause
     * leaves both null until then.
     */
    Timer timer = new Timer();
    Timer timers = new Timer();
    /**
     * Index into list of the next announcement to show, wrapped back to 0 after the last entry.
     */
    int page = 0;

    /**
     * Filled from the current account in onCreateView. userId goes into every server call;
     * mRoleCode picks the row layout in AllRecyclerAdapter and part of the routing in jumpToOrder.
     */
    private String userId = "";
    private String mRoleCode = "";

    /**
     * 预约订单信息刷新
     */

    Handler handlers = new Handler() {
        // Message 1 comes from the timers task, first at once and then every 60000 ms. It reloads
        // banners and both order lists without passing through the freash throttle, and it runs on
        // the looper of the thread that built the fragment, since the Handler uses the no-argument
        // constructor.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getBanners();
                initHomeAppointmentList();
                initHomeDoneAppointmentList();
            }
        }

        ;
    };

    /**
     * 抢单公告信息刷新
     */

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // No messages are sent for an empty list, but the size checks still cover a list
                // that is cleared between the send and this handling.
                if (list == null) {
                    return;
                }
                if (list.size() > 0) {
                    if (page < list.size()) {
                        // Only the time part after the first space is shown: for a value like
                        // "yyyy-MM-dd 09:41:07" the split gives two parts and substring(0, 5)
                        // yields "09:41". A value with no space leaves mm empty, and the time part
                        // must have at least five characters.
                        String scrambleTime = list.get(page).getScrambleTime();
                        String[] split = new String[0];
                        if (!TextUtils.isEmpty(scrambleTime)) {
                            split = scrambleTime.split(" ");
                        }
                        String mm = "";
                        if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                            mm = split[1].substring(0, 5);
                        }
                        String professionName = "";
                        if (!TextUtils.isEmpty(list.get(page).getProfessionName())) {
                            professionName = list.get(page).getProfessionName();
                        }
                        String serviceName = "";
                        if (!TextUtils.isEmpty(list.get(page).getServerName())) {
                            serviceName = list.get(page).getServerName();
                        }
                        String roleName = "";
                        if (!TextUtils.isEmpty(list.get(page).getRoleName())) {
                            roleName = list.get(page).getRoleName();
                        }
                        String service = "";
                        if (!TextUtils.isEmpty(list.get(page).getService())) {
                            service = list.get(page).getService();
                        }
                        String price = "";
                        if (!TextUtils.isEmpty(list.get(page).getPrice())) {
                            price = list.get(page).getPrice();
                        }


                        // The line reads time, server name, the fixed text 抢到, service, price and
                        // 元预约; each missing piece becomes an empty string rather than the text
                        // "null".
                        mainFragmentNoticeTv.setText(mm + serviceName + "抢到" + service + price + "元预约");
                        // The animation is loaded fresh for each message so every new line slides
                        // in from the bottom.
                        mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));
                        // With three entries, successive messages show entries 0, 1, 2, 0, 1 and
                        // so on.
                        ++page;
                        if (page >= list.size())
                            page = 0;
                    }

                }
            }
        }

        ;
    };

    TextView mainFragmentNoticeTv;

    private SignDialogNew signDialog;

    /**
     * Both header taps do nothing unless getXieyi() returns 1; tv_sign checks in through signCoins
     * and tv_had_sign opens SignDetailActivity.
     */
    @OnClick({R.id.tv_sign, R.id.tv_had_sign})
    public void onClick(View v) {
        if (getXieyi() != 1) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_sign:
                signCoins();
                break;
            case R.id.tv_had_sign:
                startActivity(new Intent(getActivity(), SignDetailActivity.class));
                break;
            default:
                break;
        }
    }

    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.messages)
    public TextView mainMessageNum;
    @Bind(R.id.tv_toolbar_message_num)
    public TextView tvToolbarMessageNum;
    @Bind(R.id.tv_coin_text)
    TextView tvCoinText;
    @Bind(R.id.tv_coin_love_text)
    TextView tvCoinLoveText;

    @Bind(R.id.listenIn)
    ImageView listenIn;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;

    @Bind(R.id.fl_top)
    FrameLayout flTop;
    @Bind(R.id.img_lingdang)
    ImageView imgLingdang;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_income_unit)
    TextView tvIncomeUnit;
    @Bind(R.id.tv_income_text)
    TextView tvIncomeText;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_order_unit)
    TextView tvOrderUnit;
    @Bind(R.id.tv_order_text)
    TextView tvOrderText;
    @Bind(R.id.ll_coin)
    public LinearLayout llCoin;
    @Bind(R.id.img_coin)
    ImageView imgCoin;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_had_sign)
    TextView tvHadSign;
    @Bind(R.id.ll_toobar_message)
    LinearLayout llToobarMessage;
    @Bind(R.id.tv_online_state)
    TextView tvOnlineState;
    /**
     * Started while taking orders and stopped otherwise; a tap on it runs the online or offline
     * flow set up in initRecycleViews.
     */
    @Bind(R.id.cb_switch)
    CircleProgressBar cbSwitch;
    /**
     * The frame around the switch; handlerStart and handleStop slide it sideways while the page
     * scrolls, and only while it is visible.
     */
    @Bind(R.id.ll_start_switch)
    FrameLayout llStartSwitch;
    /**
     * Shown while the page is at the very top and hidden once the toolbar appears, so the message
     * entry lives in only one of the two places at a time.
     */
    @Bind(R.id.ll_message)
    LinearLayout llMessage;

    /**
     * The attached host, stored in onAttach and used for rbtn_appointment and mGroup. mainActivity
     * below is the same host, set in initRecycleViews.
     */
    private MainActivity activity;

    @Bind(R.id.rl_adv_container)
    RelativeLayout rlAdvContainer;

    @Bind(R.id.paoMaDengView)
    CCPaoMaDengView paoMaDengView;
    @Bind(R.id.ll_knowledge_new)
    public LinearLayout llKnowledgeNew;
    @Bind(R.id.paoMaDengKonwledge)
    public KnowLedgePaoMaDengView paoMaDengKonwledge;
    @Bind(R.id.layout_health_line)
    LinearLayout mHealthLineaLayout;

    @Bind(R.id.rlBanners)
    RelativeLayout rlBanners;
    @Bind(R.id.llBannerLessThree)
    LinearLayout llBannerLessThree;
    @Bind(R.id.banner_recycler)
    RecyclerView bannerRecycler;
    @Bind(R.id.banner_one)
    ImageView bannerOne;
    @Bind(R.id.banner_tow)
    ImageView bannerTow;

    @Bind(R.id.mHomeScrollView)
    public MGScrollViewForRecycleView mHomeScrollView;

    //原生list（加载预约订单）
    @Bind(R.id.rv_inquiry)
    RecyclerView rvInquiry;
    @Bind(R.id.my_homePtrFrame)
    MyHomePtrFrameLayout myHomePtrFrameLayout;
    //波纹动画
    @Bind(R.id.wave)
    WaveView wave;


    /**
     * Drives the wave animation on wave; started once in initRecycleViews, while the online state
     * only changes the wave's colors.
     */
    public WaveHelper mWaveHelper;
    //首页广告轮播viewpage
    @Bind(R.id.home_vp)
    AutoScrollViewPager homeVp;
    @Bind(R.id.ll_viewpager_dots)
    LinearLayout llViewpagerDots;
    //未审核界面的提示圖片
    @Bind(R.id.iv_review)
    ImageView iv_review;
    //未审核界面的提示文字
    @Bind(R.id.tv_review_tab)
    TextView tv_review_tab;
    //未审核界面的功能按钮提示文字
    @Bind(R.id.tv_review)
    TextView tv_review;
    //未审核界面布局
    @Bind(R.id.ll_review)
    LinearLayout ll_review;
    @Bind(R.id.img_security)
    public ImageView securityIv;
    /**
     * Pager adapter for homeVp, created when the ad list arrives; it is wrapped in
     * InfinitePagerAdapter, so pager positions run past its count.
     */
    private BannerAdapter adapter;
    private MainActivity mainActivity;

    ImageView homeExtensionImg;
    TextView tvAmount;

    /**
     * Horizontal distance for the start switch, measured once on the first scroll and kept for
     * later gestures.
     */
    float movX;

    private String home_message_img;


    /**
     * Keeps the dot row under homeVp in step with the shown ad; the other two callbacks are not
     * needed for that.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {


        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            if (adapter.getCount() == 0) {
                return;
            }
            // Maps the pager position back onto the real ads: with three ads, position 7 selects
            // dot 1.
            position = position % adapter.getCount();
            if (adapter != null && adList.size() > 0) {
                HomeAdvertisement.DataEntity dataEntity = adList.get(position);
                //设置小圆点
                coverflowpointNormal();
                coverflowpointSelected(position);
            }
        }


    }

    /**
     * Rebuilds the dot row from scratch with count unselected dots; a count of 0 or less only
     * clears it. Each dot gets a left margin of 5 scaled by dm.density and truncated to an int.
     */
    public void initcoverflowpoint(int count) {
        llViewpagerDots.removeAllViews();
        while (count > 0) {
            ImageView view = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.leftMargin = (int) (5 * dm.density);

            view.setBackgroundResource(R.drawable.icon_pager_unselect);
            llViewpagerDots.addView(view, params);
            count--;
        }

    }

    /**
     * 选中页按钮的图片
     *
     * @param position
     */
    public void coverflowpointSelected(int position) {
        // Clears every dot before marking one, so exactly one dot is selected afterwards; position
        // must be below the number of dots or getChildAt returns null.
        coverflowpointNormal();
        ImageView imageview = (ImageView) llViewpagerDots.getChildAt(position);
        imageview.setBackgroundResource(R.drawable.icon_pager_select);
    }

    /**
     * 设置无选中状态顏色
     */
    public void coverflowpointNormal() {

        for (int i = 0; i < llViewpagerDots.getChildCount(); i++) {
            ImageView imageview = (ImageView) llViewpagerDots.getChildAt(i);
            imageview.setBackgroundResource(R.drawable.icon_pager_unselect);
        }

    }

    /**
     * True while taking orders. It chooses the icons in the header and the text of the empty-list
     * row, so any change must be followed by a header refresh or an adapter notify.
     */
    public boolean isOnLine = false;

    /**
     * Content of the small banner strip; MyBannerViewAdapter and setBannerClick both read it by
     * index, so it is refilled in place rather than replaced.
     */
    private ArrayList<BannerData.BannarContent> bannerList = new ArrayList<>();
    private MyBannerViewAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homes_layout, container, false);
        ButterKnife.bind(this, view);
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            mRoleCode = CaiboApp.getInstance().getCurrentAccount().userPartId;

            mAdapter = new MyBannerViewAdapter();

            // The banner strip scrolls sideways inside the vertical home scroll view; nested
            // scrolling is off so the strip takes no part in the outer view's scroll, and
            // FullyLinearLayoutManager lays it out.
            FullyLinearLayoutManager linearLayout = new FullyLinearLayoutManager(getActivity());
            linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            bannerRecycler.setLayoutManager(linearLayout);
            bannerRecycler.setHasFixedSize(true);
            bannerRecycler.setNestedScrollingEnabled(false);

            bannerRecycler.setAdapter(mAdapter);

            // Wave, pull-to-refresh, order list, online switch and host listeners are all set up
            // here, so none of them exist when the account is missing.
            initRecycleViews();
        } else {
            userId = "";
            mRoleCode = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHomeScrollView.setScrollViewListener(this);

        // The title is one of two fixed strings, chosen by isPzAccount().
        if (isPzAccount()) {
            tvTitle.setText("优医岛");
        } else {
            tvTitle.setText("医护到家");
        }
    }

    private int alpheTemp;

    /**
     * Slides the switch right so its center lands on the screen's right edge. With a 1080 px
     * screen, the switch's left edge at x 900 and a width of 160, movX is 1080 - 900 - 80 = 100.
     * The offset is measured only while movX is still 0.
     */
    private void handlerStart() {
        if (movX == 0) {
            int[] location = new int[2];
            llStartSwitch.getLocationOnScreen(location);
            int x = location[0];
            movX = getResources().getDisplayMetrics().widthPixels - x - llStartSwitch.getWidth() / 2;
        }

        if (llStartSwitch.getVisibility() == View.VISIBLE) {
            // A 100 ms move kept at its end by fillAfter, so the switch stays shifted until
            // handleStop plays the reverse.
            TranslateAnimation animation = new TranslateAnimation(0f, movX, 0f, 0f);
            animation.setDuration(100);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            llStartSwitch.startAnimation(animation);
        }

    }

    /**
     * A zero-length TranslateAnimation with fillAfter snaps the switch back to its layout place.
     * Pending scroll messages are dropped and isStartScroll is cleared so the next scroll starts a
     * new slide.
     */
    private void handleStop() {
        if (llStartSwitch.getVisibility() == View.VISIBLE) {
            mHandlerForScroll.removeCallbacksAndMessages(null);
            TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, 0f);
            animation.setDuration(100);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            llStartSwitch.startAnimation(animation);
            isStartScroll = false;
        }

    }

    private void initListener() {
        // Taps on the announcement text open CarouselListActivity.
        mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CarouselListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onScroll(int scrollY) {

        // Only the first scroll event of a gesture starts the slide; the flag stays set until
        // handleStop runs.
        if (!isStartScroll) {
            handlerStart();
            isStartScroll = true;
        }

        if (scrollY <= 0) {

            toolbar.setVisibility(View.GONE);
            llMessage.setVisibility(View.VISIBLE);
        } else if (scrollY >= dip2px(getActivity(), 64)) {
            toolbar.setVisibility(View.VISIBLE);
            llMessage.setVisibility(View.INVISIBLE);
            toolbar.setBackgroundColor(Color.parseColor("#f9f9f9"));
            alpheTemp = 255;
            toolbar.getBackground().setAlpha(255);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            llMessage.setVisibility(View.INVISIBLE);
            toolbar.setBackgroundColor(Color.parseColor("#f9f9f9"));
            // Alpha is scrollY over 64 dp times 255, truncated. With density 3.0, 64 dp is 192 px,
            // so scrollY 96 gives 0.5 × 255 = 127.5, set as 127.
            alpheTemp = (int) ((scrollY / (float) dip2px(getActivity(), 64)) * 255f);
            toolbar.getBackground().setAlpha((int) ((scrollY / (float) dip2px(getActivity(), 64)) * 255));

        }

        // Every scroll event restarts the 300 ms stop timer below, so handleStop runs only once
        // scrolling pauses.
        mHandlerForScroll.sendEmptyMessage(0);
    }

    Handler mHandlerForScroll = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Debounce: message 0 drops any pending 1 and posts a new one 300 ms later.
                    // Events at 0, 100 and 200 ms lead to one handleStop at about 500 ms.
                    mHandlerForScroll.removeMessages(1);
                    mHandlerForScroll.sendEmptyMessageDelayed(1, 300);
                    break;
                case 1:
                    //停止滚动后复位
                    handleStop();
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Set by onScroll on the first event and cleared by handleStop, so handlerStart runs once per
     * gesture.
     */
    boolean isStartScroll = false;

    /**
     * One-time setup after the account check: starts the wave, registers this fragment with the
     * host through setFresh, wires the order list and pull-to-refresh, restores the stored online
     * state, and sets the switch, state and knowledge-marquee listeners. The state branch calls
     * toGreen or toGrey, each of which fetches user info, so setup also starts the first header
     * load.
     */
    private void initRecycleViews() {
        mWaveHelper = new WaveHelper(wave);
        wave.setShapeType(WaveView.ShapeType.SQUARE);
        wave.setWaveColor(
                Color.parseColor("#BEFEF9"),
                Color.parseColor("#ffffff"));
        mWaveHelper.start();
        ((BaseActivity) getActivity()).setFresh(this);
        FullyLinearLayoutManager recycleViewManager = new FullyLinearLayoutManager(getActivity());
        recycleViewManager.setOrientation(RecyclerView.VERTICAL);
        // Row taps act only on pending orders; finished rows fall outside the range and are
        // ignored. lastFreshTime is cleared first so the next freash() from the host reloads at
        // once rather than waiting out its 60 s window.
        allRecyclerAdapter = new AllRecyclerAdapter(new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                if (position >= 0 && position < makeappointList.size()) {
                    lastFreshTime = 0;
                    jumpToOrder(position);
                }

            }
        });

        // The list's size changes with both order lists and the empty-row case, so it is not
        // marked fixed size.
        rvInquiry.setHasFixedSize(false);
        rvInquiry.setLayoutManager(recycleViewManager);
        rvInquiry.setFocusable(false);
        rvInquiry.setAdapter(allRecyclerAdapter);
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Delegates to the library's default check of whether the content can be pulled
                // down, so a pull starts only when the content is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Only an account whose cached userStatus equals "2" reloads; any other just ends
                // the refresh animation. Both stamps are zeroed so the first list reply can't
                // close the refresh alone; the second reply, seeing the first one's stamp, does
                // it.
                if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                    // Ad auto-scroll pauses during the refresh; the list callbacks restart it when
                    // the refresh ends or fails.
                    homeVp.stopAutoScroll();
                    timeReFreshUnDoneOrder = 0;
                    timeReFreshDoneOrder = 0;
                    getBanners();
                    initHomeAppointmentList();
                    initHomeDoneAppointmentList();

                    getUserInfo();
                } else {
                    if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                        myHomePtrFrameLayout.refreshComplete();
                    }
                }
            }
        });
        // Restores the switch from the stored state: a stored USER_ONLINE (11) shows green and
        // taking orders; anything else, including the USER_OFFLINE default of 13, shows grey.
        if (USER_ONLINE == CaiboSetting.getIntAttr(getActivity(), userId + "doctor_status", USER_OFFLINE)) {
            isOnLine = true;
            cbSwitch.start();
            tvOnlineState.setText("接单中");
            tvOnlineState.setTextColor(Color.parseColor("#1CC6A3"));
            flTop.setBackgroundResource(R.drawable.home_green_gradient);
            wave.setWaveColor(
                    Color.parseColor("#BEFEF9"),
                    Color.parseColor("#ffffff"));
            toGreen();
        } else {
            isOnLine = false;
            cbSwitch.stop();
            tvOnlineState.setText("去接单");
            tvOnlineState.setTextColor(Color.parseColor("#333333"));
            flTop.setBackgroundResource(R.drawable.home_grey_gradient);
            wave.setWaveColor(
                    Color.parseColor("#F1F1F1"),
                    Color.parseColor("#ffffff"));
            toGrey();
        }

        mainActivity = (MainActivity) getActivity();


        cbSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going offline asks first: the dialog's confirm calls mainActivity.setOffline(),
                // and the page turns grey only when setOfflineSuccess later reports -1.
                if (isOnLine) {                //接单中变为非接单
                    // The dialog is created once and reused, and its text and button listeners are
                    // set again on every show.
                    if (withdrawCoinsDialog == null) {
                        withdrawCoinsDialog = new WithBitmapDialog(getActivity());
                    }

                    withdrawCoinsDialog.showDialog();
                    TextView tipTv = withdrawCoinsDialog.findViewById(R.id.tv_content);
                    tipTv.setText("停止接单后\n将不会给您推送订单信息");
                    tipTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    withdrawCoinsDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            withdrawCoinsDialog.dismiss();                      //点击取消消失
                        }
                    });
                    withdrawCoinsDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            withdrawCoinsDialog.dismiss();
                            mainActivity.setOffline();
                        }
                    });

                } else {
                    // Going online re-reads the user's status from the server first; the callback
                    // runs only when the reply code is 0000, so a failed read leaves the switch
                    // off and shows only the error toast.
                    getUserInfo(new UserInfoCallBack() {
                        @Override
                        public void userStatus(String str) {
                            // Only status "2" continues to the location and permission checks; any
                            // other status gets the complete-your-info prompt that leads to
                            // jumpToAuth.
                            if (TextUtils.equals("2", str)) {
                                // When MainActivity.isOPen reports false, the host's showOpenGps
                                // runs and the flow stops; the user must tap the switch again
                                // afterwards.
                                boolean open = MainActivity.isOPen(mainActivity);
                                if (!open) {
                                    mainActivity.showOpenGps(mainActivity);
                                    return;
                                }
                                // Location permission already held: go on to the coordinate check.
                                // Not held: explain in a dialog, then request both location
                                // permissions.
                                if (PermissionsUtil.hasPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION)) {

                                    //没获取到经纬度的时候先检查是否获取到了电话权限，若没有，先申请权限
                                    String longitude = CaiboSetting.getStringAttr(CaiboApp.getContext(), "LONGTITUDE");
                                    String latitude = CaiboSetting.getStringAttr(CaiboApp.getContext(), "LATITUDE");
                                    // Either stored coordinate containing the text 4.9E-324 routes
                                    // through a phone-state permission check before going online;
                                    // other values go straight to the location step.
                                    if (longitude.contains("4.9E-324") || latitude.contains("4.9E-324")) {
                                        if (!PermissionsUtil.hasPermission(mainActivity, Manifest.permission.READ_PHONE_STATE)) {
                                            AlarmDialog dialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                                @Override
                                                public boolean callback(int id, Object... params) {
                                                    if (id == 0) {
                                                        PermissionsUtil.requestPermission(mainActivity, new PermissionListener() {
                                                            @Override
                                                            public void permissionGranted(@NonNull String[] permissions) {
                                                                // The go-online sequence used in every branch: call
                                                                // the host's initMap, show a blank progress dialog,
                                                                // and wait for onLocationGet, which closes the
                                                                // dialog and calls setOnline. The switch turns green
                                                                // only when setOnlineSuccess reports -1.
                                                                mainActivity.initMap();
                                                                //初始化经纬度
                                                                showDialog("");
                                                                mainActivity.setOnLocationGetListener(new MainActivity.OnLocationGetListener() {
                                                                    @Override
                                                                    public void onLocationGet() {
                                                                        closeDialog();
                                                                        mainActivity.setOnline();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void permissionDenied(@NonNull String[] permissions) {
                                                                // Denial only shows a toast; the switch stays off
                                                                // and nothing is retried.
                                                                showToast("手机状态信息被拒绝，定位不准，会导致无法接单。");

                                                            }
                                                        }, new String[]{Manifest.permission.READ_PHONE_STATE}, true, null);
                                                    }
                                                    return true;
                                                }
                                            }, "", "定位功能需要获取手机状态信息，不授予权限定位不准，会导致无法接单。");
                                            dialog.setStr_cancelbtn("再想想");
                                            dialog.setStr_okbtn("确定");
                                            dialog.show();
                                        } else {
                                            mainActivity.initMap();
                                            //初始化经纬度
                                            showDialog("");
                                            mainActivity.setOnLocationGetListener(new MainActivity.OnLocationGetListener() {
                                                @Override
                                                public void onLocationGet() {
                                                    closeDialog();
                                                    mainActivity.setOnline();
                                                }
                                            });
                                        }
                                    } else {
                                        // Coordinates pass the check, yet initMap still runs and a
                                        // fresh location is awaited before setOnline is called.
                                        mainActivity.initMap();
                                        //初始化经纬度
                                        showDialog("");
                                        mainActivity.setOnLocationGetListener(new MainActivity.OnLocationGetListener() {
                                            @Override
                                            public void onLocationGet() {
                                                closeDialog();
                                                mainActivity.setOnline();
                                            }
                                        });
                                    }

                                } else {
                                    AlarmDialog dialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int id, Object... params) {
                                            if (id == 0) {
                                                // The user agreed in the dialog (id 0), so both
                                                // coarse and fine location are requested; the final
                                                // true and null are passed through to
                                                // PermissionsUtil as they stand.
                                                PermissionsUtil.requestPermission(mainActivity, new PermissionListener() {
                                                    @Override
                                                    public void permissionGranted(@NonNull String[] permissions) {
                                                        mainActivity.initMap();
                                                        showDialog("");
                                                        //初始化经纬度
                                                        mainActivity.setOnLocationGetListener(new MainActivity.OnLocationGetListener() {
                                                            @Override
                                                            public void onLocationGet() {
                                                                closeDialog();
                                                                mainActivity.setOnline();
                                                            }
                                                        });

                                                    }

                                                    @Override
                                                    public void permissionDenied(@NonNull String[] permissions) {
                                                        showToast("定位权限被拒绝，会导致无法接单");
                                                    }
                                                }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION,}, true, null);
                                            }
                                            return true;
                                        }
                                    }, "", "接单功能需要获取您的位置信息，为您提供更好的订单推送服务，定位权限被拒绝，会导致无法接单。");
                                    dialog.setStr_cancelbtn("再想想");
                                    dialog.setStr_okbtn("确定");
                                    dialog.show();

                                }
                            } else {
                                showAlertWith2Btn("如需接单请先完善个人信息", "温馨提示", new AlertDialogBtnClickCallBack() {
                                    @Override
                                    public void onBtnConfirm() {
                                        jumpToAuth();
                                    }
                                });
                            }
                        }
                    });

                }
            }
        });

        // The host reports state changes here. Only result -1 updates the page, and the work is
        // posted to the main looper so views change on the main thread whatever thread delivers
        // the callback.
        mainActivity.setStateChangeListener(new MainActivity.StateListener() {
            @Override
            public void setOfflineSuccess(int result) {
                if (-1 == result) {
                    // isOnLine drops before the post, so a bind that runs in between already sees
                    // the offline state.
                    isOnLine = false;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            cbSwitch.stop();
                            tvOnlineState.setText("去接单");
                            tvOnlineState.setTextColor(Color.parseColor("#333333"));
                            flTop.setBackgroundResource(R.drawable.home_grey_gradient);
                            wave.setWaveColor(
                                    Color.parseColor("#F1F1F1"),
                                    Color.parseColor("#ffffff"));
                            toGrey();
                            // Rebinding is needed because the empty-list row's image and text
                            // depend on isOnLine.
                            if (allRecyclerAdapter != null) {
                                allRecyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            }

            @Override
            public void setOnlineSuccess(int result) {
                if (-1 == result) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the offline path, isOnLine turns true only when the posted
                            // runnable runs.
                            isOnLine = true;
                            cbSwitch.start();
                            tvOnlineState.setText("接单中");
                            tvOnlineState.setTextColor(Color.parseColor("#1CC6A3"));
                            flTop.setBackgroundResource(R.drawable.home_green_gradient);
                            wave.setWaveColor(
                                    Color.parseColor("#BEFEF9"),
                                    Color.parseColor("#ffffff"));
                            toGreen();
                            if (allRecyclerAdapter != null) {
                                allRecyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            }
        });


        // Marquee taps open the tapped item's H5_URL in WebViewKnowledgeBaseListActivity only when
        // getXieyi() returns 1, and log the "home_zsku" analytics event.
        paoMaDengKonwledge.SetOnKnowLedgepaoMaDengTvOnclickCallBack(new OnKnowLedgepaoMaDengTvOnclickCallBack() {
            @Override
            public void onClick(KnowledgeInfoData.DataData.KnowleageListData data) {
                if (getXieyi() == 1) {
                    Intent intent = new Intent(getContext(), WebViewKnowledgeBaseListActivity.class);
                    intent.putExtra("h5_url", data.getH5_URL());
                    getActivity().startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "home_zsku");
                }
            }
        });
    }

    /**
     * Opens CompleteInfoActivity; used by every prompt in this page that asks for missing info.
     */
    public void jumpToAuth() {
        startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
    }

    /**
     * Fetches the user and hands only the userStatus string to the callback, and only on code
     * 0000; any other code does nothing, and a failure shows a toast with no callback.
     */
    private void getUserInfo(UserInfoCallBack userInfoCallBack) {


        bindObservable(mAppClient.getUserInfo(userId),
                new Action1<UserData>() {
                    @Override
                    public void call(UserData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            userInfoCallBack.userStatus(data.getUser().getUserStatus());
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        showToast("请联系客服");

                    }
                });
    }

    /**
     * Gate for taps that need a signed agreement. Unless signInfoStatus is "0" or "3" it returns 1
     * at once. For those two it starts a user fetch and returns 0, so the caller stops, and the
     * reply then shows either a name prompt or the sign dialog. Before the first user reply the
     * status is empty, so it returns 1.
     */
    private int getXieyi() {
        if (signInfoStatus.equals("0") || signInfoStatus.equals("3")) {
            bindObservable(mAppClient.getUserInfo(userId),
                    new Action1<UserData>() {
                        @Override
                        public void call(UserData data) {
                            closeDialog();
                            if (data.getCode().equals("0000")) {

                                String userRealName = data.getUser().getUserRealName();
                                // Without a real name the user is sent to complete their info
                                // before any signing.
                                if (TextUtils.isEmpty(userRealName)) {
                                    showAlertWith2Btn("请完善真实姓名信息", "温馨提示", new AlertDialogBtnClickCallBack() {
                                        @Override
                                        public void onBtnConfirm() {
                                            jumpToAuth();
                                        }
                                    });
                                } else {
                                    // Caches the real name on the current account before the sign
                                    // dialog opens.
                                    CaiboApp.getInstance().getCurrentAccount().trueName = userRealName;
                                    new NurseSignDialog(getActivity(), new IRespCallBack() {
                                        @Override
                                        public boolean callback(int id, Object... params) {
                                            // Records key_sign_dialog_show as "1" before leaving
                                            // for ConsentActivity; the callback returns false.
                                            CaiboSetting.setStringAttr(getActivity().getApplicationContext(), "key_sign_dialog_show",
                                                    "1");
                                            Intent intent = new Intent(getActivity(), ConsentActivity.class);
                                            // ConsentActivity gets zType 028, a title, an empty
                                            // companyId and signType 1.
                                            intent.putExtra("zType", "028");
                                            intent.putExtra("title", "签署协议");
                                            intent.putExtra("companyId", "");
                                            intent.putExtra("signType", 1);
                                            startActivity(intent);
                                            return false;
                                        }
                                    }, "医护人员的权益保障升级，让服务更合规、更安心、更有效！需要您补签协议哦").show();
                                }
                            }
                        }
                    },
                    new ErrorAction(getActivity()) {
                    });

        } else {
            return 1;
        }
        return 0;
    }

    //跳转到订单界面
    private void jumpToOrder(int position) {
        // Routes a pending order by its role code, first match winning: 003 with own role 002
        // opens TzNursePzOrderDetailActivity; 003, 004 and 005 first pass a 30-minute window; 001,
        // 002, 015, 097, 007, 006, 008, 009, 011 and 019 open their detail pages. Other codes do
        // nothing.
        if (makeappointList.get(position).getRoleCode().equals("003") && mRoleCode.equals("002")) {
            Intent intent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
            startActivity(intent);
        } else if (makeappointList.get(position).getRoleCode().equals("003")
                || makeappointList.get(position).getRoleCode().equals("004")
                || makeappointList.get(position).getRoleCode().equals("005")) {
            // Minutes left is 30 minus whole minutes between createTime and sysDate. With a create
            // time of 10:05:30 and a system time of 10:20:00 the gap is 870000 ms, 14 whole
            // minutes, so 16 remain. A ParseException leaves that stamp at 0.
            long longtime = 0;
            try {
                longtime = stringToLong(makeappointList.get(position).getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long createLongTime = 0;
            try {
                createLongTime = stringToLong(makeappointList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int elapsedMinutes = (int) ((longtime - createLongTime) / 1000 / 60);
            int free_time = 30 - elapsedMinutes;

            String num = "";
            if (free_time <= 0) {
                num = "0";
            } else {
                num = free_time + "";
            }

            // Zero or fewer minutes left: the tap does nothing, matching the 过期 label on the row.
            if ("0".equals(num)) {
                return;
            }

            if (makeappointList.get(position).getRoleCode().equals("003")) {
                // Order type 1 opens PzOfferActivity; types 0 and 2, and any other value, open
                // PzConfirmOrderActivity, each with the whole item as the info extra.
                if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && "1".equals(makeappointList.get(position).getOrderType())) {                  //流抢
                    Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                    intent.putExtra("info", makeappointList.get(position));
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && ("0".equals(makeappointList.get(position).getOrderType())
                        || "2".equals(makeappointList.get(position).getOrderType()))) {                                    //手抢及手抢流抢
                    Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                    intent.putExtra("info", makeappointList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                    intent.putExtra("info", makeappointList.get(position));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), OfferActivity.class);
                intent.putExtra("info", makeappointList.get(position));
                startActivity(intent);
            }
        } else if (makeappointList.get(position).getRoleCode().equals("001")) {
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

        } else if (makeappointList.get(position).getRoleCode().equals("002")
                || makeappointList.get(position).getRoleCode().equals("015")
                || makeappointList.get(position).getRoleCode().equals("097")) {
            // The service code must equal one of the genetic codes, so "052" matches but "05" and an
            // empty service code don't.
            if (Arrays.asList("049", "050", "051", "052", "053", "054").contains(makeappointList.get(position).getServiceCode())
                    && !makeappointList.get(position).getRoleCode().equals("015")
                    && !makeappointList.get(position).getRoleCode().equals("097")) {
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
            // Opened for result with code 9999; a RESULT_OK return is handled in onActivityResult
            // by checking the host's appointment tab.
            startActivityForResult(intent, 9999);
        } else if (makeappointList.get(position).getRoleCode().equals("006")) {
            Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
            intent.putExtra("flag", "homepage");
            startActivityForResult(intent, 9999);
        } else if (makeappointList.get(position).getRoleCode().equals("004")
                || makeappointList.get(position).getRoleCode().equals("005")) {
            Intent intent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
            intent.putExtra("flag", "homepage");
            startActivityForResult(intent, 9999);
        } else if (makeappointList.get(position).getRoleCode().equals("008")
                || makeappointList.get(position).getRoleCode().equals("009")) {
            Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
            intent.putExtra("flag", "homepage");
            startActivityForResult(intent, 9999);
        } else if (makeappointList.get(position).getRoleCode().equals("011")) {
            Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
            intent.putExtra("flag", "homepage");
            startActivity(intent);
        } else if (makeappointList.get(position).getRoleCode().equals("019")) {
            Intent intent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
            intent.putExtra("flag", "homepage");
            startActivity(intent);
        }
    }


    /**
     * Recolors the status bar from the state label: #2DC9D8 while it reads 接单中, white otherwise.
     * It reads the label, not isOnLine.
     */
    public void tabSwitch() {
        if (TextUtils.equals("接单中", tvOnlineState.getText().toString().trim())) {
            StatusBarCompat.setStatusBarColor((MainActivity) getActivity(), Color.parseColor("#2DC9D8"));
        } else {
            StatusBarCompat.setStatusBarColor((MainActivity) getActivity(), Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Applies the online look: the bell image comes from the host's getKey_11_image1 URL when set,
     * else the white bell; header texts turn white; the status bar turns #2DC9D8.
     */
    private void toGreen() {
        home_message_img = ((MainActivity) getActivity()).getKey_11_image1();
        if (!TextUtils.isEmpty(home_message_img)) {
            GlideUtil.setMatchImage(getActivity(), home_message_img, imgLingdang, R.drawable.icon_home_message_white, -1);
            imgLingdang.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imgLingdang.setImageResource(R.drawable.icon_home_message_white);
        }
        tvIncome.setTextColor(Color.parseColor("#FFFFFF"));
        tvIncomeUnit.setTextColor(Color.parseColor("#FFFFFF"));
        tvOrderUnit.setTextColor(Color.parseColor("#FFFFFF"));
        tvIncomeText.setTextColor(Color.parseColor("#FFFFFF"));
        viewLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvOrder.setTextColor(Color.parseColor("#FFFFFF"));
        tvOrderText.setTextColor(Color.parseColor("#FFFFFF"));
        tvCoinText.setTextColor(Color.parseColor("#FFFFFF"));
        tvCoinLoveText.setTextColor(Color.parseColor("#FFFFFF"));
        tvSign.setTextColor(Color.parseColor("#FFFFFF"));
        // The sign button's background changes only while it shows the 立即签到 label, so a button
        // showing anything else keeps its current background.
        if (TextUtils.equals("立即签到", tvSign.getText().toString().trim())) {
            tvSign.setBackgroundResource(R.drawable.bg_home_sign);
        }
        tvHadSign.setTextColor(Color.parseColor("#FFFFFF"));

        StatusBarCompat.setStatusBarColor((MainActivity) getActivity(), Color.parseColor("#2DC9D8"));


        // Ends with a user fetch, so each switch to online also refreshes the header and may
        // restart the reload timer.
        getUserInfo();

    }

    /**
     * Mirror of toGreen in grey #666666 with the default bell and a white status bar; it also ends
     * with a user fetch.
     */
    private void toGrey() {
        imgLingdang.setImageResource(R.drawable.icon_home_message);
        tvIncome.setTextColor(Color.parseColor("#666666"));
        tvIncomeUnit.setTextColor(Color.parseColor("#666666"));
        tvOrderUnit.setTextColor(Color.parseColor("#666666"));
        tvIncomeText.setTextColor(Color.parseColor("#666666"));
        viewLine.setBackgroundColor(Color.parseColor("#666666"));
        tvOrder.setTextColor(Color.parseColor("#666666"));
        tvOrderText.setTextColor(Color.parseColor("#666666"));
        tvCoinText.setTextColor(Color.parseColor("#666666"));
        tvCoinLoveText.setTextColor(Color.parseColor("#666666"));
        tvSign.setTextColor(Color.parseColor("#666666"));
        if (TextUtils.equals("立即签到", tvSign.getText().toString().trim())) {
            tvSign.setBackgroundResource(R.drawable.bg_home_sign_grey);
        }
        tvHadSign.setTextColor(Color.parseColor("#666666"));

        StatusBarCompat.setStatusBarColor((MainActivity) getActivity(), Color.parseColor("#FFFFFF"));

        getUserInfo();

    }

    /**
     * 首页预约订单列表
     */
    private void initHomeAppointmentList() {
        // Shows a loading dialog that the completion logic below closes once both list replies are
        // in.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentListData(userId),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData data) {
                        // Pairs with initHomeDoneAppointmentList: each reply stores
                        // SystemClock.currentThreadTimeMillis(), and the one that sees the other's
                        // stamp non-zero and smaller schedules the close. After a pull refresh
                        // both start at 0, so the first reply to arrive skips it.
                        timeReFreshUnDoneOrder = SystemClock.currentThreadTimeMillis();
                        if (timeReFreshUnDoneOrder > timeReFreshDoneOrder && timeReFreshDoneOrder != 0) {
                            // 500 ms later: end the pull refresh if running, close the loading
                            // dialog and restart ad auto-scroll.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                                        myHomePtrFrameLayout.refreshComplete();
                                    }
                                    closeDialog();
                                    homeVp.startAutoScroll();
                                }
                            }, 500);
                        }

                        Log.i(TAG, "查询医护版首页预约列表 = " + data.toString());
                        if (data.getCode().equals("0000") && data.getData() != null) {
                            // The pending list is replaced whole on each successful reply; any
                            // other code leaves the old rows in place.
                            List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderListdata = data.getData().getOrderList();
                            makeappointList.clear();
                            makeappointList.addAll(orderListdata);
                            // Each reply rebinds the whole list, since every row's view type can
                            // switch between the empty row and the role layout.
                            allRecyclerAdapter.notifyDataSetChanged();
                        }

                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        homeVp.startAutoScroll();
                    }
                });
    }

    /**
     * Stamps of the latest pending and finished list replies; 0 means not yet arrived since the
     * last pull refresh.
     */
    long timeReFreshUnDoneOrder = 0;
    long timeReFreshDoneOrder = 0;

    /**
     * 首页完成预约列表
     */
    private void initHomeDoneAppointmentList() {
        // Same pairing as the pending list, but its close runs 3000 ms after the reply instead of
        // 500 ms.
        bindObservable(mAppClient.getHomeDoneAppointmentListData(userId),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData data) {
                        timeReFreshDoneOrder = SystemClock.currentThreadTimeMillis();
                        if (timeReFreshDoneOrder > timeReFreshUnDoneOrder && timeReFreshUnDoneOrder != 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                                        myHomePtrFrameLayout.refreshComplete();
                                    }
                                    closeDialog();
                                    homeVp.startAutoScroll();
                                }
                            }, 3000);
                        }

                        Log.i(TAG, "查询医护版首页已完成预约列表 = " + data.toString());
                        if (data.getCode().equals("0000") && data.getData() != null) {
                            List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderListdata = data.getData().getOrderList();
                            donemakeappointList.clear();
                            donemakeappointList.addAll(orderListdata);
                            allRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        // Failure closes the loading dialog and the pull refresh at once and
                        // restarts ad auto-scroll.
                        closeDialog();
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        homeVp.startAutoScroll();
                    }
                });
    }

    /**
     * 首页抢单公告
     */
    private void initHomeAppointmentCarousel() {
        // Reloads the announcements only when the reply has code 0000 and at least one entry;
        // otherwise the old list and timer keep running.
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId),
                new Action1<HomeAppointmentCarouselData>() {
                    @Override
                    public void call(HomeAppointmentCarouselData data) {
                        Log.i(TAG, "查询首页抢单轮播接口===================================== " + data.toString());
                        if (data.getCode().equals("0000") && data.getData() != null && data.getData().size() > 0) {
                            // Drops queued announcement messages and restarts from entry 0, so
                            // lines from the old list don't show after the swap.
                            handler.removeCallbacksAndMessages(null);
                            page = 0;
                            list.clear();
                            list.addAll(data.getData());
                            Log.i(TAG, list.size() + "");
                            // A cancelled Timer can't be scheduled again, so a new one is built in
                            // both branches.
                            if (timer == null) {
                                timer = new Timer();
                            } else {
                                timer.cancel();
                                timer = new Timer();
                            }
                            if (list.size() > 0) {
                                // First tick at once, then every 2000 ms; each tick only posts
                                // message 1, and the handler does the view work.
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
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                    }
                });
    }

    /**
     * Loads the top ad pager. A 0000 reply with ads builds a new infinite adapter and dot row; a
     * 0000 reply without ads hides the container; other codes change nothing.
     */
    private void initHomeAdList() {
        bindObservable(mAppClient.getHomeAdvertisement(),
                new Action1<HomeAdvertisement>() {
                    @Override
                    public void call(HomeAdvertisement data) {
                        Log.i(TAG, "查询首页广告接口===================================== " + data.toString());
                        if (data.getCode().equals("0000")) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                adList.clear();
                                adList.addAll(data.getData());
                                allRecyclerAdapter.notifyDataSetChanged();
                                // A new BannerAdapter is built on each load and wrapped so the
                                // pager can page past the last ad.
                                adapter = new BannerAdapter(adList, getActivity(), isPzAccount());
                                homeVp.setAdapter(new InfinitePagerAdapter(adapter));
                                homeVp.setOnPageChangeListener(new MyPageChangeListener());
                                homeVp.setInterval(4000);
                                // Hands the pager to the pull-to-refresh layout.
                                myHomePtrFrameLayout.setViewPager(homeVp);
                                // Auto-scroll every 4000 ms only when there are at least two ads;
                                // a single ad stays put.
                                if (adList.size() > 1) {
                                    homeVp.startAutoScroll(4000);
                                }
                                // One dot per real ad; dot 0 is selected to match the pager's
                                // first page.
                                initcoverflowpoint(adList.size());
                                if (adList.size() > 0)
                                    coverflowpointSelected(0);
                                adapter.notifyDataSetChanged();
                            } else {
                                rlAdvContainer.setVisibility(View.GONE);
                            }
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

    @Override
    public void freash() {
        // Host refreshes run at most once per 60000 ms. SystemClock.elapsedRealtime counts
        // wall-clock time since boot. The first call only records the stamp and proceeds. A tap
        // on a pending order sets lastFreshTime back to 0, so the next call always runs.
        if (lastFreshTime == 0) {
            lastFreshTime = SystemClock.elapsedRealtime();
        } else {
            long now = SystemClock.elapsedRealtime();
            if (now - lastFreshTime < 60000) {
                return;
            }
        }

        // Banners reload on every call that passes the throttle; the two order lists only when the
        // cached userStatus equals "2".
        getBanners();

        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {

            initHomeAppointmentList();
            initHomeDoneAppointmentList();
        }
    }

    private void getBanners() {


        // Asks for banners with the argument "10". One banner fills bannerOne alone, two fill
        // bannerOne and bannerTow, three or more switch to the horizontal bannerRecycler; none, or
        // a failure, hides the strip.
        bindObservable(mAppClient.getBanners("10"),
                new Action1<BannerData>() {
                    @Override
                    public void call(BannerData data) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            rlBanners.setVisibility(View.VISIBLE);
                            bannerList.clear();
                            bannerList.addAll(data.getData());
                            if (bannerList.size() == 1) {
                                llBannerLessThree.setVisibility(View.VISIBLE);
                                bannerRecycler.setVisibility(View.GONE);
                                bannerTow.setVisibility(View.GONE);
                                // The URL is kept as the view's tag alongside the image load.
                                bannerOne.setTag(bannerList.get(0).getPIC_URL());
                                GlideUtil.setOneBannerImage(getActivity(), bannerList.get(0).getPIC_URL(), bannerOne, R.drawable.banner_normal_bg, -1);
                            } else if (bannerList.size() == 2) {
                                llBannerLessThree.setVisibility(View.VISIBLE);
                                bannerRecycler.setVisibility(View.GONE);
                                bannerTow.setVisibility(View.VISIBLE);
                                bannerOne.setTag(bannerList.get(0).getPIC_URL());
                                GlideUtil.setTowBannerImage(getActivity(), bannerList.get(0).getPIC_URL(), bannerOne, R.drawable.banner_normal_bg, -1);
                                bannerTow.setTag(bannerList.get(1).getPIC_URL());
                                GlideUtil.setTowBannerImage(getActivity(), bannerList.get(1).getPIC_URL(), bannerTow, R.drawable.banner_normal_bg, -1);
                            } else {
                                llBannerLessThree.setVisibility(View.GONE);
                                bannerRecycler.setVisibility(View.VISIBLE);
                                // Three or more banners: the two fixed images are hidden and the
                                // recycler is rebound from bannerList.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            rlBanners.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        rlBanners.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Holder for one banner image; ButterKnife binds iv_banner from the item layout.
     */
    class MyBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_banner)
        ImageView ivBanner;

        public MyBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyBannerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Using the position as the view type means no two positions share a type, so holders are
         * never reused across positions.
         */
        @Override
        public int getItemViewType(int position) {
            //多个holder布局调用
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
            return new MyBannerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MyBannerViewHolder myHolder = (MyBannerViewHolder) holder;
            final BannerData.BannarContent content = bannerList.get(position);
            // The tag equals the URL just set, so the image loads whenever the URL is non-null and
            // is skipped only for a null URL.
            myHolder.ivBanner.setTag(R.id.image_url, content.getPIC_URL());
            if (myHolder.ivBanner.getTag(R.id.image_url) != null && content.getPIC_URL() != null && myHolder.ivBanner.getTag(R.id.image_url).equals(content.getPIC_URL())) {
                Log.e("banner", "position=" + position + "Tag" + myHolder.ivBanner.getTag(R.id.image_url) + "UrlPic=" + content.getPIC_URL());

                GlideUtil.setBannerListImage(getActivity(), content.getPIC_URL(), myHolder.ivBanner, R.drawable.banner_normal_bg, -1);
            }
            // The listener reads bannerList at click time with the bound position, so a list
            // refilled since the bind opens whatever now sits at that index.
            myHolder.ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBannerClick(bannerList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return bannerList.size();
        }
    }

    /**
     * Acts on JUMP_TYPE: "2" opens ExtensionMainActivity for status "2" users and prompts the rest
     * to complete their info; "3" and "4" open the H5_URL in WebviewCanNotGoBackActivity; any
     * other type does nothing.
     */
    private void setBannerClick(BannerData.BannarContent content) {
        if (TextUtils.equals(content.getJUMP_TYPE(), "2")) {
            getUserInfo(new UserInfoCallBack() {
                @Override
                public void userStatus(String str) {
                    if (TextUtils.equals("2", str)) {
                        ExtensionMainActivity.startAction(getActivity());
                    } else {
                        showAlertWith2Btn("如需接单请先完善个人信息", "温馨提示", new AlertDialogBtnClickCallBack() {
                            @Override
                            public void onBtnConfirm() {
                                jumpToAuth();
                            }
                        });
                    }
                }
            });
        } else if (TextUtils.equals(content.getJUMP_TYPE(), "3")) {
            //打开h5
            String token = "";
            if (CaiboApp.getInstance().getAccesstoken() != null) {
                token = CaiboApp.getInstance().getAccesstoken();
            }
            Intent intent = new Intent(getActivity(), WebviewCanNotGoBackActivity.class);
            // The query is joined with "?", so base B with token T and user U becomes
            // B?token=T&userId=U&sourceMark=1. A missing token becomes an empty value, not the
            // text "null".
            intent.putExtra("h5_url", content.getH5_URL() + "?token=" + token + "&userId=" + getUserId() + "&sourceMark=1");
            startActivity(intent);
        } else if (TextUtils.equals(content.getJUMP_TYPE(), "4")) {
            String token = "";
            if (CaiboApp.getInstance().getAccesstoken() != null) {
                token = CaiboApp.getInstance().getAccesstoken();
            }
            Intent intent = new Intent(getActivity(), WebviewCanNotGoBackActivity.class);
            // Same as type 3 but without sourceMark.
            intent.putExtra("h5_url", content.getH5_URL() + "?token=" + token + "&userId=" + getUserId());
            startActivity(intent);
        }
    }

    /**
     * Sends an accept or ignore for an inquiry order and reloads the pending list whatever code
     * comes back; status "0" with code 0000 also checks the host's rbtn_appointment.
     */
    private void initInquiryGrabOrIgnore(String orderId, String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderId, userId, status),
                new Action1<InquiryGrabOrIgnoreData>() {
                    @Override
                    public void call(InquiryGrabOrIgnoreData data) {
                        closeDialog();
                        Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + data.toString());
                        if (data.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            if ("0".equals(status)) {
                                activity.rbtn_appointment.setChecked(true);
                            }
                            closeDialog();
                        } else {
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
        // Runs as soon as the request is sent, before any reply, so the list is only rebound with
        // its current data.
        allRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Last dialog shown by showHushiDialog; besides showing, it serves as a non-null check before
     * the notify calls below.
     */
    AlarmDialog alarmDialog;

    /**
     * Dismisses the alarmDialog carried by the 3 s message, so each dialog closes its own.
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
     * Shows a type 2 AlarmDialog with the given message and queues message 1 carrying that dialog,
     * so handlerHushi dismisses this very dialog 3000 ms later even if another has been shown
     * since.
     */
    public void showHushiDialog(String message) {
        alarmDialog = new AlarmDialog(getActivity(), 2, new IRespCallBack() {
            @Override
            public boolean callback(int id, Object... params) {
                return true;
            }
        }, "", message);
        alarmDialog.show();
        handlerHushi.sendMessageDelayed(handlerHushi.obtainMessage(1, alarmDialog), 3000);
    }

    /**
     * Sends accept ("0"), ignore ("1") or the status "2" used for role 009 for a pending order.
     * Any reply reloads the pending list; an accepted one whose reply has checkBy "1" also shows
     * the server message.
     */
    private void initOrderGrabOrIgnore(String orderId, String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData data) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + data.toString());
                        if (data.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            // The first two tests together just mean status "0"; data must be
                            // non-null for the checkBy read.
                            if (!"2".equals(status) && "0".equals(status) && "1".equals(data.getData().getCheckBy())) {
                                showHushiDialog(data.getMessage());
                            }
                            closeDialog();
                        } else {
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
        // As in the inquiry call, this notify runs right after the request is sent, and only once
        // some dialog has been shown before.
        if (alarmDialog != null) {
            allRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Variant that sends a price through getOfferPrice_forOrderGh, with three empty extra fields;
     * a 0000 reply always shows the server message in the self-closing dialog.
     */
    private void initOrderGrabOrIgnore(String orderId, String price, String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOfferPrice_forOrderGh(orderId, price, status, "", "", ""),
                new Action1<OfferPrice>() {
                    @Override
                    public void call(OfferPrice data) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + data.toString());
                        if (data.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            showHushiDialog(data.getMessage());
                        } else {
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
        if (alarmDialog != null) {
            allRecyclerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Adapter for the home order list. Each row uses the layout picked by the account's role code,
     * not by the row's own order, and the list shows one fixed empty row when both lists are
     * empty.
     */
    class AllRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * The four view types; any type other than 1, 2 or 4 gets the default layout.
         */
        public final int NURSE_TYPE = 1;
        public final int PZ_TYPE = 2;
        public final int DOCTOR_TYPE = 3;
        public final int NO_ORDER_TYPE = 4;
        private MyClickListener myClickListener;

        public AllRecyclerAdapter(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row shares one type: NURSE_TYPE for account roles 002, 015 and 097, PZ_TYPE
            // for 003, DOCTOR_TYPE for the rest, or NO_ORDER_TYPE when both lists are empty.
            if (makeappointList.size() + donemakeappointList.size() != 0) {
                if (mRoleCode.equals("002") || mRoleCode.equals("015") || mRoleCode.equals("097")) {
                    return NURSE_TYPE;
                } else if (mRoleCode.equals("003")) {
                    return PZ_TYPE;
                } else {
                    return DOCTOR_TYPE;
                }
            }
            return NO_ORDER_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // NO_ORDER_TYPE holders get no click listener, so the empty row ignores taps;
            // DOCTOR_TYPE and unknown types share the default layout.
            switch (viewType) {
                case NURSE_TYPE:
                    holder = new NurseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order_nurse_tz, parent, false), myClickListener);
                    break;
                case PZ_TYPE:
                    holder = new PzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order_pz_tz, parent, false), myClickListener);
                    break;
                case NO_ORDER_TYPE:
                    holder = new NoOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_no_order, parent, false));
                    break;
                case DOCTOR_TYPE:
                default:
                    holder = new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order_tz, parent, false), myClickListener);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is read again here rather than taken from the holder, so each branch casts
            // to the holder class onCreateViewHolder made for that type.
            int holderType = getItemViewType(position);
            if (holderType == NURSE_TYPE) {
                bindNurseView(holder, position);
            } else if (holderType == PZ_TYPE) {
                bindPzView(holder, position);
            } else if (holderType == DOCTOR_TYPE) {
                bindDefaultView(holder, position);
            } else if (holderType == NO_ORDER_TYPE) {
                NoOrderViewHolder noOrder = (NoOrderViewHolder) holder;
                // The empty row tells the two states apart: waiting for orders while online,
                // stopped otherwise.
                if (isOnLine) {
                    noOrder.noOrderImg.setImageResource(R.drawable.item_home_noorderget);
                    noOrder.noOrderTv.setText("正在获取订单...");
                } else {
                    noOrder.noOrderImg.setImageResource(R.drawable.item_home_noorderstop);
                    noOrder.noOrderTv.setText("已经停止接单了");
                }
            }

        }

        @Override
        public int getItemCount() {

            // Both lists empty still gives one row, the empty-list row; otherwise the count is
            // their sum, so 2 pending and 3 finished give 5 rows.
            if (makeappointList.size() + donemakeappointList.size() == 0) {
                return 1;
            } else {
                return makeappointList.size() + donemakeappointList.size();
            }

        }


        /**
         * Binds a nurse-layout row. The pending/finished block sets the badge and buttons first;
         * the later blocks then fill texts and may override the button visibility.
         */
        private void bindNurseView(RecyclerView.ViewHolder holder, int position) {

            final NurseViewHolder nurseViewHolder = (NurseViewHolder) holder;
            final HomeAppointmentListData.HomeAppointmentListItemDetail data;
            if (position >= 0 && position < makeappointList.size()) {
                data = makeappointList.get(position);
                // The return badge shows only when DoctorDoorEndAmount parses to more than 0 and
                // IsInstitutionFlag isn't "1"; a non-null amount must be an integer string or
                // parseInt throws. It reads 多返 + Kdbl + %, so Kdbl 5 gives 多返5%.
                if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0 && !data.getIsInstitutionFlag().equals("1")) {
                    nurseViewHolder.koudian_tv_nurse.setText("多返" + data.getKdbl() + "%");
                    nurseViewHolder.koudian_tv_nurse.setVisibility(View.VISIBLE);
                } else {
                    nurseViewHolder.koudian_tv_nurse.setVisibility(View.GONE);
                }
                nurseViewHolder.img_maked_logo_nurse.setVisibility(View.GONE);
                nurseViewHolder.tvQiangyueSelect_nurse.setVisibility(View.VISIBLE);
                nurseViewHolder.tvHulveSelect_nurse.setVisibility(View.GONE);
            } else {
                // Positions past the pending list index the finished list: with 2 pending orders,
                // position 3 reads finished index 1.
                data = donemakeappointList.get(position - makeappointList.size());
                nurseViewHolder.koudian_tv_nurse.setVisibility(View.GONE);
                nurseViewHolder.img_maked_logo_nurse.setVisibility(View.VISIBLE);
                nurseViewHolder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
            }
            // The accept button routes like a row tap; it is shown only on pending rows, whose
            // positions index makeappointList.
            nurseViewHolder.tvQiangyueSelect_nurse.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    jumpToOrder(position);
                }
            });
            // Ignore asks for confirmation first; only the confirm button (id 0) sends status "1"
            // for this order.
            nurseViewHolder.tvHulveSelect_nurse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlarmDialog dialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
                        @Override
                        public boolean callback(int id, Object... params) {
                            if (id == 0) {
                                initOrderGrabOrIgnore(data.getOrderId(), "1");
                            }
                            return true;
                        }
                    }, "温馨提示", "您是否选择忽略此订单？");
                    dialog.setStr_cancelbtn("再想想");
                    dialog.setStr_okbtn("确定");
                    dialog.show();

                }
            });

            // An order with a mechanism name shows that name in place of the price and earnings
            // views.
            if (TextUtils.isEmpty(data.getMechanismName())) {
                nurseViewHolder.servicePriceTv_nurse.setVisibility(View.VISIBLE);
                nurseViewHolder.tvNurseServiceGetMoney.setVisibility(View.VISIBLE);
                nurseViewHolder.tvJigouTips.setVisibility(View.GONE);
            } else {
                nurseViewHolder.servicePriceTv_nurse.setVisibility(View.GONE);
                nurseViewHolder.tvNurseServiceGetMoney.setVisibility(View.GONE);
                nurseViewHolder.tvJigouTips.setVisibility(View.VISIBLE);
                nurseViewHolder.tvJigouTips.setText(data.getMechanismName());
            }

            // A tip line appears only for role 097 orders that carry a help price.
            if (TextUtils.equals("097", data.getRoleCode()) && !TextUtils.isEmpty(data.getNurseHelpPrice())) {
                nurseViewHolder.tv_help_tips.setVisibility(View.VISIBLE);
                nurseViewHolder.tv_help_tips.setText("小费：" + data.getNurseHelpPrice());
            } else {
                nurseViewHolder.tv_help_tips.setVisibility(View.GONE);
            }


            // Roles 002 and 015 with an extra price show it; the text is cleared when hidden so a
            // recycled row can't show an old value.
            if ((data.getRoleCode().equals("002") || data.getRoleCode().equals("015"))
                    && !TextUtils.isEmpty(data.getExtraPrice())) {
                nurseViewHolder.serviceSpecialNightTipNurse.setText(data.getExtraPrice());
                nurseViewHolder.serviceSpecialNightTipNurse.setVisibility(View.VISIBLE);
            } else {
                nurseViewHolder.serviceSpecialNightTipNurse.setText("");
                nurseViewHolder.serviceSpecialNightTipNurse.setVisibility(View.GONE);
            }

            // Distance is shown in parentheses, so 2.3km becomes (2.3km).
            if (StringUtil.checkNull(data.getDistance())) {
                nurseViewHolder.tvDistance_nurse.setVisibility(View.GONE);
            } else {
                nurseViewHolder.tvDistance_nurse.setVisibility(View.VISIBLE);
                nurseViewHolder.tvDistance_nurse.setText("(" + data.getDistance() + ")");
            }

            // Role 011 shows its sub-service; other roles show the service.
            if (data.getRoleCode().equals("011")) {
                nurseViewHolder.serviceTypeTv_nurse.setText(data.getSubService());
            } else {
                nurseViewHolder.serviceTypeTv_nurse.setText(data.getService());
            }

            nurseViewHolder.tvAddress_nurse.setText(!TextUtils.isEmpty(data.getAddress()) ? data.getAddress() : "");
            // Role 019 replaces the address with the hospital and hides the distance, overriding
            // the two steps above.
            if (data.getRoleCode().equals("019")) {
                nurseViewHolder.tvAddress_nurse.setText(!TextUtils.isEmpty(data.getHospital()) ? data.getHospital() : "");
                nurseViewHolder.tvDistance_nurse.setVisibility(View.GONE);
            }

            nurseViewHolder.tvServiceTimeStart_nurse.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");

            // For roles 002, 015 and 097 a voice order (IsVoice "1") shows 发来语音消息 instead of the
            // description; empty descriptions show 无.
            if (data.getRoleCode().equals("002") || data.getRoleCode().equals("015") || data.getRoleCode().equals("097")) {
                nurseViewHolder.tv_description_nurse.setText(TextUtils.equals("1", data.getIsVoice()) ? "发来语音消息" : (!TextUtils.isEmpty(data.getDescription()) ? data.getDescription() : "无"));
            } else {
                nurseViewHolder.tv_description_nurse.setText(!TextUtils.isEmpty(data.getDescription()) ? data.getDescription() : "无");
            }

            // Order type decides the buttons: "0" shows the special tip and the ignore button,
            // with the accept label from setting nurseOperateSpecial; "1" and "2" hide both and
            // use nurseOperate; any other type hides the accept button as well. An empty stored
            // label falls back to 接受派单.
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                nurseViewHolder.special_tip_nurse.setVisibility(View.VISIBLE);
                nurseViewHolder.tvHulveSelect_nurse.setVisibility(View.VISIBLE);
                String buttonText = CaiboSetting.getStringAttr(getActivity(), "nurseOperateSpecial", "接受派单");
                nurseViewHolder.tvQiangyueSelect_nurse.setText(!TextUtils.isEmpty(buttonText) ? buttonText : "接受派单");
            } else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")
                    || !TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
                nurseViewHolder.special_tip_nurse.setVisibility(View.GONE);
                nurseViewHolder.tvHulveSelect_nurse.setVisibility(View.GONE);
                String buttonText = CaiboSetting.getStringAttr(getActivity(), "nurseOperate", "接受派单");
                nurseViewHolder.tvQiangyueSelect_nurse.setText(!TextUtils.isEmpty(buttonText) ? buttonText : "接受派单");
            } else {
                nurseViewHolder.special_tip_nurse.setVisibility(View.GONE);
                nurseViewHolder.tvHulveSelect_nurse.setVisibility(View.GONE);
                nurseViewHolder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
            }

            // The company tip shows when CompanyId parses to more than 0; a non-empty id must be
            // an integer string.
            if (!TextUtils.isEmpty(data.getCompanyId())
                    && Integer.parseInt(data.getCompanyId()) > 0) {
                nurseViewHolder.tvQiyeTip.setVisibility(View.VISIBLE);
            } else {
                nurseViewHolder.tvQiyeTip.setVisibility(View.GONE);
            }

            // Role 003 shows a department line (Depart1, a space, Depart2) and the profession in
            // 【】 brackets, and the description slot shows the hospital.
            if (data.getRoleCode().equals("003")) {
                nurseViewHolder.nurseDistanceLl.setVisibility(View.GONE);
                nurseViewHolder.departmentLl.setVisibility(View.VISIBLE);
                nurseViewHolder.descriptionImg.setImageResource(R.drawable.home_hospital_icon);
                nurseViewHolder.tv_description_nurse.setText(data.getHospital());
                nurseViewHolder.departmentNurseTv.setText(data.getDepart1() + " " + data.getDepart2());
                String hulibie = TextUtils.isEmpty(data.getProfessionName()) ? "" : "【" + data.getProfessionName() + "】";
                nurseViewHolder.serviceTitleNurseTv.setText(hulibie);
                nurseViewHolder.serviceTitleNurseTv.setVisibility(View.VISIBLE);

                // Role 003 prices get /次 appended before formatting, so 200 becomes 200/次; other
                // roles format the bare price.
                String price = TextUtils.isEmpty(data.getPrice()) ? "" : data.getPrice() + "/次";
                nurseViewHolder.servicePriceTv_nurse.setText(TextUtils.isEmpty(price) ? "" : StringUtil.showDiffSizeStringNew(price));

            } else {
                nurseViewHolder.nurseDistanceLl.setVisibility(View.VISIBLE);
                nurseViewHolder.departmentLl.setVisibility(View.GONE);
                nurseViewHolder.descriptionImg.setImageResource(R.drawable.home_description_img);
                nurseViewHolder.serviceTitleNurseTv.setText("");
                nurseViewHolder.serviceTitleNurseTv.setVisibility(View.GONE);
                nurseViewHolder.servicePriceTv_nurse.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeStringNew(data.getPrice()) : "");
            }
        }

        /**
         * Binds a row for PZ_TYPE accounts: pending/finished state, fixed button styling, routing,
         * texts, order-type labels, and last the 30-minute countdown, which may turn the button
         * into an expired label.
         */
        private void bindPzView(RecyclerView.ViewHolder holder, int position) {

            PzViewHolder pzViewHolder = (PzViewHolder) holder;
            final HomeAppointmentListData.HomeAppointmentListItemDetail data;
            if (position >= 0 && position < makeappointList.size()) {
                data = makeappointList.get(position);
                if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0 && !data.getIsInstitutionFlag().equals("1")) {
                    pzViewHolder.koudian_tv.setText("多返" + data.getKdbl() + "%");
                    pzViewHolder.koudian_tv.setVisibility(View.VISIBLE);
                } else {
                    pzViewHolder.koudian_tv.setVisibility(View.GONE);
                }
                pzViewHolder.img_maked_logo.setVisibility(View.GONE);
                pzViewHolder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                pzViewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                pzViewHolder.right_arrow.setVisibility(View.VISIBLE);
                pzViewHolder.tvDistance.setVisibility(View.VISIBLE);
            } else {
                data = donemakeappointList.get(position - makeappointList.size());
                pzViewHolder.koudian_tv.setVisibility(View.GONE);
                pzViewHolder.img_maked_logo.setVisibility(View.VISIBLE);
                pzViewHolder.tvQiangyueSelect.setVisibility(View.GONE);
                pzViewHolder.right_arrow.setVisibility(View.GONE);
                pzViewHolder.tvDistance.setVisibility(View.GONE);
            }

            // The style is reset on every bind because holders are recycled and the countdown step
            // may have changed them.
            pzViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
            pzViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
            pzViewHolder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Same routing as the role 003 branch of jumpToOrder: type 1 opens
                    // PzOfferActivity, everything else PzConfirmOrderActivity. It doesn't check
                    // the countdown itself; expired rows mark the button not clickable.
                    if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType())) {                  //流抢
                        Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(data.getOrderType()) && ("0".equals(data.getOrderType())
                            || "2".equals(data.getOrderType()))) {                                    //手抢及手抢流抢
                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    }

                }
            });
            // Ignore here is sent at once, without the confirmation the nurse rows ask for.
            pzViewHolder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initOrderGrabOrIgnore(data.getOrderId(), "1");

                }
            });
            if (data.getRoleCode().equals("011")) {
                pzViewHolder.serviceTypeTv.setText(data.getSubService());
            } else {
                pzViewHolder.serviceTypeTv.setText(data.getService());
            }
            // The create time is shown through showMonthDayTM; the service time and distance are
            // shown as given.
            pzViewHolder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");
            pzViewHolder.tvServiceTimeStart.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
            pzViewHolder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");
            pzViewHolder.tv_time_off.setVisibility(View.GONE);
            pzViewHolder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeString(data.getPrice()) : "");
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                pzViewHolder.special_tip.setVisibility(View.VISIBLE);
                pzViewHolder.special_tip.setText("特派");
            } else {
                pzViewHolder.special_tip.setVisibility(View.GONE);
            }
            // Types 0 and 2 label the button 接单, type 1 labels it 报价; only type 0 keeps the ignore
            // button, and every branch hides the price and earnings views.
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                pzViewHolder.tvQiangyueSelect.setText("接单");
                pzViewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                pzViewHolder.servicePriceTv.setVisibility(View.GONE);
                pzViewHolder.tvServiceGetMoney.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
                pzViewHolder.tvQiangyueSelect.setText("接单");
                pzViewHolder.tvHulveSelect.setVisibility(View.GONE);
                pzViewHolder.servicePriceTv.setVisibility(View.GONE);
                pzViewHolder.tvServiceGetMoney.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")) {
                pzViewHolder.tvQiangyueSelect.setText("报价");
                pzViewHolder.tvHulveSelect.setVisibility(View.GONE);
                pzViewHolder.servicePriceTv.setVisibility(View.GONE);
                pzViewHolder.tvServiceGetMoney.setVisibility(View.GONE);
            } else {
                pzViewHolder.tvHulveSelect.setVisibility(View.GONE);
                pzViewHolder.servicePriceTv.setVisibility(View.GONE);
                pzViewHolder.tvServiceGetMoney.setVisibility(View.GONE);
            }

            pzViewHolder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getProfessionName())) {
                pzViewHolder.servicePriceTitleTv.setText(data.getProfessionName());
                pzViewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
            } else {
                pzViewHolder.servicePriceTitleTv.setVisibility(View.GONE);
            }
            pzViewHolder.serviceTimeTitleTv.setText("挂号时间");
            // The description is the address on its own line, then the second department and the
            // doctor name: address A, department D and doctor N give "A\nD     N".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(data.getAddress())) {
                builder.append(data.getAddress() + "\n");
            }
            if (!TextUtils.isEmpty(data.getDepart2())) {
                builder.append(data.getDepart2() + "   ");
            }
            if (!TextUtils.isEmpty(data.getDoctorName())) {
                builder.append("  " + data.getDoctorName());
            }

            pzViewHolder.tvDescriptionContent.setText(builder.toString());

            // Same 30-minute window as jumpToOrder: create time 10:05:30 and system time 10:20:00
            // leave 16 minutes.
            long longtime = 0;
            try {
                longtime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long createLongTime = 0;
            try {
                createLongTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int elapsedMinutes = (int) ((longtime - createLongTime) / 1000 / 60);
            int free_time = 30 - elapsedMinutes;

            String num = "";
            if (free_time <= 0) {
                num = "0";
            } else {
                num = free_time + "";
            }

            // Expired: the button reads 过期 and stops taking clicks; the ignore button and arrow
            // are hidden.
            if ("0".equals(num)) {
                pzViewHolder.tv_time_off.setVisibility(View.GONE);
                pzViewHolder.tvQiangyueSelect.setText("过期");
                pzViewHolder.tvQiangyueSelect.setClickable(false);
                pzViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                pzViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                pzViewHolder.tvHulveSelect.setVisibility(View.GONE);
                pzViewHolder.right_arrow.setVisibility(View.GONE);
            } else {
                pzViewHolder.right_arrow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getOrderType())) {
                    // Type 1 counts down to the quote (报价剩余 N 分钟) and other types to taking the
                    // order (接单剩余 N 分钟); the number is drawn in #FF3B30 at 16 sp. Rows with no
                    // order type show no countdown.
                    if ("1".equals(data.getOrderType())) {
                        TextParser parser = new TextParser();
                        parser.append("报价剩余", getDensityBySP(16), Color.BLACK);
                        parser.append(num + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                        parser.append("分钟", getDensityBySP(16), Color.BLACK);
                        pzViewHolder.tvQiangyueSelect.setClickable(true);
                        pzViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                        pzViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                        parser.parse(pzViewHolder.tv_time_off);
                        pzViewHolder.tv_time_off.setVisibility(View.VISIBLE);
                    } else {
                        TextParser parser = new TextParser();
                        parser.append("接单剩余", getDensityBySP(16), Color.BLACK);
                        parser.append(num + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                        parser.append("分钟", getDensityBySP(16), Color.BLACK);
                        pzViewHolder.tvQiangyueSelect.setClickable(true);
                        pzViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                        pzViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                        parser.parse(pzViewHolder.tv_time_off);
                        pzViewHolder.tv_time_off.setVisibility(View.VISIBLE);
                    }

                } else {
                    pzViewHolder.tv_time_off.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Binds a row for the default layout. Pending/finished state and button actions are set
         * first, then common texts, then a per-role block that can override labels, visibility and
         * the description.
         */
        private void bindDefaultView(RecyclerView.ViewHolder holder, final int position) {
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            final HomeAppointmentListData.HomeAppointmentListItemDetail data;
            if (position >= 0 && position < makeappointList.size()) {
                data = makeappointList.get(position);
                if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0 && !data.getIsInstitutionFlag().equals("1")) {
                    defaultViewHolder.koudian_tv.setText("多返" + data.getKdbl() + "%");
                    defaultViewHolder.koudian_tv.setVisibility(View.VISIBLE);
                } else {
                    defaultViewHolder.koudian_tv.setVisibility(View.GONE);
                }
                defaultViewHolder.img_maked_logo.setVisibility(View.GONE);
                defaultViewHolder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                defaultViewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                defaultViewHolder.right_arrow.setVisibility(View.VISIBLE);
                defaultViewHolder.tvDistance.setVisibility(View.VISIBLE);
            } else {
                data = donemakeappointList.get(position - makeappointList.size());
                defaultViewHolder.koudian_tv.setVisibility(View.GONE);
                defaultViewHolder.img_maked_logo.setVisibility(View.VISIBLE);
                defaultViewHolder.tvQiangyueSelect.setVisibility(View.GONE);
                defaultViewHolder.right_arrow.setVisibility(View.GONE);
                defaultViewHolder.tvDistance.setVisibility(View.GONE);
            }
            // Accept opens OfferActivity for roles 004 and 005, sends status "2" for role 009 and
            // status "0" for every other role.
            defaultViewHolder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                        Intent intent = new Intent(getActivity(), OfferActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    } else if (data.getRoleCode().equals("009")) {
                        initOrderGrabOrIgnore(data.getOrderId(), "2");
                    } else {
                        initOrderGrabOrIgnore(data.getOrderId(), "0");
                    }


                }
            });
            defaultViewHolder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initOrderGrabOrIgnore(data.getOrderId(), "1");

                }
            });
            if (data.getRoleCode().equals("011")) {
                defaultViewHolder.serviceTypeTv.setText(data.getSubService());
            } else {
                defaultViewHolder.serviceTypeTv.setText(data.getService());
            }
            defaultViewHolder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");
            defaultViewHolder.tvServiceTimeStart.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
            defaultViewHolder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");
            defaultViewHolder.tv_time_off.setVisibility(View.GONE);
            // Price, its text and the earnings label all hide when the price is empty.
            defaultViewHolder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeString(data.getPrice()) : "");
            defaultViewHolder.servicePriceTv.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
            defaultViewHolder.tvServiceGetMoney.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                defaultViewHolder.special_tip.setVisibility(View.VISIBLE);
                defaultViewHolder.special_tip.setText("特派");
            } else {
                defaultViewHolder.special_tip.setVisibility(View.GONE);
            }


            // Reset on each bind because the 007, 008 and 009 branches below hide these views on
            // recycled holders.
            defaultViewHolder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
            defaultViewHolder.servicePriceTitleTv.setVisibility(View.GONE);
            defaultViewHolder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
            defaultViewHolder.serviceTimeTitleTv.setText("服务时间");

            defaultViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
            defaultViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
            // Type 0 keeps the ignore button; types 1 and 2 hide it; both show price and earnings.
            // Any other type hides all three.
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                defaultViewHolder.tvQiangyueSelect.setText("接单");
                defaultViewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                defaultViewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                defaultViewHolder.tvServiceGetMoney.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(data.getOrderType()) && (data.getOrderType().equals("2") || data.getOrderType().equals("1"))) {

                defaultViewHolder.tvQiangyueSelect.setText("接单");
                defaultViewHolder.tvHulveSelect.setVisibility(View.GONE);
                defaultViewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                defaultViewHolder.tvServiceGetMoney.setVisibility(View.VISIBLE);
            } else {
                defaultViewHolder.tvHulveSelect.setVisibility(View.GONE);
                defaultViewHolder.servicePriceTv.setVisibility(View.GONE);
                defaultViewHolder.tvServiceGetMoney.setVisibility(View.GONE);
            }


            // Roles 004 and 005 turn the button into 报价, hide distance and ignore, show the
            // patient line and a term (Times weeks for 004, months for 005), then run the
            // 30-minute countdown.
            if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                defaultViewHolder.tvQiangyueSelect.setText("报价");
                defaultViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                defaultViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                defaultViewHolder.tv_time_off.setVisibility(View.VISIBLE);
                defaultViewHolder.tvDistance.setVisibility(View.GONE);
                String age = "";
                if (!TextUtils.isEmpty(data.getUserAge())) {
                    age = data.getUserAge();
                }
                String userSex = "";
                if (!TextUtils.isEmpty(data.getUserSex())) {
                    // Sex "0" shows 男; any other non-empty value shows 女; empty shows nothing.
                    userSex = data.getUserSex().equals("0") ? "男" : "女";
                }
                if (data.getRoleCode().equals("004")) {
                    // Name A, relationship R, sex 男 and age 30 give A(为R预约,男,30岁), followed on the
                    // next line by the description or, when it is empty, 发来语音消息.
                    String userInfo = TextUtils.isEmpty(data.getDescription()) ?
                            data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)\n发来语音消息" :
                            data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)\n" + data.getDescription();
                    defaultViewHolder.tvDescriptionContent.setText(userInfo);
                    defaultViewHolder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "周");
                } else {
                    defaultViewHolder.tvDescriptionContent.setText(data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)\n服务地点 " + data.getAddress());
                    defaultViewHolder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "个月");
                }
                defaultViewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                defaultViewHolder.tvHulveSelect.setVisibility(View.GONE);
                long longtime = 0;
                try {
                    longtime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long createLongTime = 0;
                try {
                    createLongTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int elapsedMinutes = (int) ((longtime - createLongTime) / 1000 / 60);
                int free_time = 30 - elapsedMinutes;

                String num = "";
                if (free_time <= 0) {
                    num = "0";
                } else {
                    num = free_time + "";
                }

                // Expired quotes show 过期, stop taking clicks and lose the arrow.
                if ("0".equals(num)) {
                    defaultViewHolder.tv_time_off.setVisibility(View.GONE);
                    defaultViewHolder.tvQiangyueSelect.setText("过期");
                    defaultViewHolder.tvQiangyueSelect.setClickable(false);
                    defaultViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                    defaultViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                    defaultViewHolder.tvHulveSelect.setVisibility(View.GONE);
                    defaultViewHolder.right_arrow.setVisibility(View.GONE);
                } else {
                    defaultViewHolder.right_arrow.setVisibility(View.VISIBLE);
                    // Role 004, or role 005 with order type 1, shows the quote countdown; other
                    // 005 rows show none.
                    if (data.getRoleCode().equals("004") || (data.getRoleCode().equals("005") && !TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType()))) {
                        TextParser parser = new TextParser();
                        parser.append("报价剩余", getDensityBySP(16), Color.BLACK);
                        parser.append(num + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                        parser.append("分钟", getDensityBySP(16), Color.BLACK);
                        defaultViewHolder.tvQiangyueSelect.setClickable(true);
                        defaultViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                        parser.parse(defaultViewHolder.tv_time_off);
                        defaultViewHolder.tv_time_off.setVisibility(View.VISIBLE);
                    } else {
                        defaultViewHolder.tv_time_off.setVisibility(View.GONE);
                    }
                }
            } else if (data.getRoleCode().equals("001") || data.getRoleCode().equals("002")
                    || data.getRoleCode().equals("015") || data.getRoleCode().equals("011")
                    || data.getRoleCode().equals("097")) {
                // Roles 001, 002, 015, 011 and 097 share the patient line; role 011 skips the
                // description, and a relationship that is empty or "-" leaves out the bracketed
                // part.
                String age = "";
                if (!TextUtils.isEmpty(data.getUserAge())) {
                    age = data.getUserAge();
                }
                String userSex = "";
                if (!TextUtils.isEmpty(data.getUserSex())) {
                    userSex = data.getUserSex().equals("0") ? "男" : "女";
                }
                if (data.getRoleCode().equals("011")) {
                    if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                        defaultViewHolder.tvDescriptionContent.setText(data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)");
                    } else {
                        defaultViewHolder.tvDescriptionContent.setText("" + data.getRealName());
                    }
                } else if (data.getRoleCode().equals("001")) {
                    // Role 001 with service code 004 hides the service-time title.
                    if (data.getServiceCode().equals("004")) {
                        defaultViewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                    }
                    String userInfo = TextUtils.isEmpty(data.getDescription()) ?
                            data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)\n发来语音消息" :
                            data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)\n" + data.getDescription();
                    defaultViewHolder.tvDescriptionContent.setText(userInfo);
                } else if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                    String userInfo = TextUtils.isEmpty(data.getDescription()) ?
                            data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)\n发来语音消息" :
                            data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)\n" + data.getDescription();
                    defaultViewHolder.tvDescriptionContent.setText(userInfo);
                } else {
                    String userInfo = TextUtils.isEmpty(data.getDescription()) ?
                            data.getRealName() + "\n发来语音消息" :
                            data.getRealName() + "\n" + data.getDescription();
                    defaultViewHolder.tvDescriptionContent.setText(userInfo);
                }
            } else if (data.getRoleCode().equals("006")) {
                // Role 006 shows only the service address, prefixed with 服务地点.
                defaultViewHolder.tvDescriptionContent.setText(!TextUtils.isEmpty(data.getAddress()) ? "服务地点 " + data.getAddress() : "");
                defaultViewHolder.tvDescriptionContent.setVisibility(View.VISIBLE);
            } else if (data.getRoleCode().equals("007")) {
                // Role 007 hides the time and distance row and always shows the bracketed patient
                // line.
                defaultViewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                String age = "";
                if (!TextUtils.isEmpty(data.getUserAge())) {
                    age = data.getUserAge();
                }
                String userSex = "";
                if (!TextUtils.isEmpty(data.getUserSex())) {
                    userSex = data.getUserSex().equals("0") ? "男" : "女";
                }
                String userInfo = data.getRealName() + "(为" + data.getRelationship() + "预约," + userSex + "," + age + "岁)"
                        + (TextUtils.isEmpty(data.getDescription()) ? "\n发来语音消息" : "\n" + data.getDescription());
                defaultViewHolder.tvDescriptionContent.setText(userInfo);
            } else if (data.getRoleCode().equals("008") || data.getRoleCode().equals("009")) {
                // Roles 008 and 009 hide the time row, distance and ignore button; 008 labels the
                // button 接单 and 009 labels it 配药.
                defaultViewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                defaultViewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                defaultViewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                defaultViewHolder.tvHulveSelect.setVisibility(View.GONE);
                defaultViewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                defaultViewHolder.tvDistance.setVisibility(View.GONE);
                if (data.getRoleCode().equals("008")) {
                    defaultViewHolder.tvQiangyueSelect.setText("接单");
                } else if (data.getRoleCode().equals("009")) {
                    defaultViewHolder.tvQiangyueSelect.setText("配药");
                }
            }
        }

        /**
         * Row holder for the nurse layout. A tap anywhere on the row reports the holder's position
         * to the shared click listener, which acts only on pending rows.
         */
        class NurseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            RelativeLayout rl_item_nurse;
            LinearLayout llTitle_nurse;
            TextView serviceTypeTv_nurse;
            TextView tvAddress_nurse;
            TextView tvServiceTimeStart_nurse;
            TextView tvQiangyueSelect_nurse;
            TextView tvHulveSelect_nurse;
            ImageView llLine_nurse;

            TextView45 koudian_tv_nurse;
            ImageView img_maked_logo_nurse;
            TextView tvDistance_nurse;
            TextView special_tip_nurse;
            TextView servicePriceTitleTv_nurse;
            TextView servicePriceTv_nurse;
            TextView tvNurseServiceGetMoney;
            ImageView right_arrow_nurse;

            private MyClickListener vhClickListener;

            TextView tv_time_off_nurse;
            TextView tvJigouTips;
            TextView tvQiyeTip;

            LinearLayout timeStartEndDistanceLl_nurse;

            TextView serviceSpecialNightTipNurse;

            LinearLayout departmentLl;
            TextView departmentNurseTv;
            TextView serviceTitleNurseTv;
            ImageView descriptionImg;
            TextView tv_help_tips;
            LinearLayout nurseDistanceLl;
            TextView tv_description_nurse;


            public NurseViewHolder(View view, MyClickListener myClickListener) {
                super(view);

                ButterKnife.bind(this, view);
                this.vhClickListener = myClickListener;
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (vhClickListener != null) {
                    // getPosition() is read at tap time, so it gives the holder's current place in
                    // the list.
                    vhClickListener.myOnclick(v, getPosition());
                }
            }
        }

        /**
         * Row holder for the PZ layout; the whole-row tap works the same way as in the nurse
         * holder.
         */
        class PzViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            RelativeLayout rl_item;
            ImageView llLine;

            TextView tvQiangyueSelect;
            TextView tvHulveSelect;

            ImageView right_arrow;

            TextView serviceTypeTv;
            TextView serviceTimeTitleTv;
            TextView serviceTimeTv;
            TextView servicePriceTitleTv;
            TextView servicePriceTv;
            TextView tvServiceGetMoney;

            TextView special_tip;
            TextView45 koudian_tv;
            ImageView img_maked_logo;
            TextView tv_time_off;

            TextView tvDescriptionContent;
            LinearLayout timeStartEndDistanceLl;
            TextView tvServiceTimeStart;
            TextView tvDistance;

            private MyClickListener vhClickListener;

            public PzViewHolder(View view, MyClickListener myClickListener) {
                super(view);
                ButterKnife.bind(this, view);
                this.vhClickListener = myClickListener;
                view.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                if (vhClickListener != null) {
                    vhClickListener.myOnclick(v, getPosition());
                }
            }
        }

        /**
         * Row holder for the default layout. It also declares the nurse-suffixed fields, but
         * bindDefaultView reads only the unsuffixed ones.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            RelativeLayout rl_item;
            ImageView llLine;
            LinearLayout llTitle;
            TextView serviceTypeTv;

            TextView serviceTimeTv;
            TextView serviceTimeTitleTv;
            TextView45 koudian_tv;
            ImageView img_maked_logo;

            TextView tvQiangyueSelect;
            ImageView right_arrow;
            TextView tv_time_off;

            LinearLayout timeStartEndDistanceLl;

            TextView tvServiceTimeStart;
            TextView tvDistance;
            TextView servicePriceTv;
            TextView servicePriceTitleTv;
            TextView special_tip;
            TextView tvDescriptionContent;
            TextView tvHulveSelect;
            TextView tvServiceGetMoney;


            RelativeLayout rl_item_nurse;
            LinearLayout llTitle_nurse;
            TextView serviceTypeTv_nurse;

            TextView tvAddress_nurse;

            LinearLayout timeStartEndDistanceLl_nurse;
            TextView tvQiangyueSelect_nurse;

            TextView tvHulveSelect_nurse;
            ImageView llLine_nurse;

            TextView45 koudian_tv_nurse;
            ImageView img_maked_logo_nurse;
            TextView tvDistance_nurse;
            TextView special_tip_nurse;
            TextView servicePriceTitleTv_nurse;
            TextView servicePriceTv_nurse;
            TextView tvNurseServiceGetMoney;
            ImageView right_arrow_nurse;
            TextView tvServiceTimeStart_nurse;
            private MyClickListener vhClickListener;

            TextView tv_time_off_nurse;

            TextView tvDescriptionContent_nurse;


            TextView tv_description_nurse;


            TextView departmentNurseTv;
            TextView serviceTitleNurseTv;
            LinearLayout departmentLl;
            ImageView descriptionImg;
            LinearLayout nurseDistanceLl;

            public DefaultViewHolder(View view, MyClickListener myClickListener) {
                super(view);

                ButterKnife.bind(this, view);
                this.vhClickListener = myClickListener;
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (vhClickListener != null) {
                    vhClickListener.myOnclick(v, getPosition());
                }
            }
        }

        /**
         * Holder for the single empty-list row; onBindViewHolder sets its image and text from
         * isOnLine.
         */
        class NoOrderViewHolder extends RecyclerView.ViewHolder {
            ImageView noOrderImg;
            TextView noOrderTv;
            public NoOrderViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-reads user info, which restarts the 60 s refresh that onPause stopped, and
        // reloads the knowledge marquee. The throttle stamp is cleared first, as the host's
        // freash() on this resume has just set it.
        lastFreshTime = 0;
        getUserInfo();
        getKnowleageInfo();
        Log.i("WQQTEST", "onResume");
    }

    /**
     * Sign statuses from the last user reply; signInfoStatus drives getXieyi, and both are also
     * passed to Util.
     */
    private String signInfoStatus = "";
    private String signWithdrawalStatus = "";
    /**
     * Reused confirm dialog for going offline, built on first use.
     */
    private WithBitmapDialog withdrawCoinsDialog;

    /**
     * Refreshes the header from the server on code 0000: listen icon, account fields, sign
     * statuses, review or order-list mode, then, if the throttle allows, the reload timer, income,
     * order count and check-in widgets. A throttled call returns before the income and check-in
     * part, so those keep their old values. Failures are ignored.
     */
    private void getUserInfo() {
        bindObservable(mAppClient.getUserInfo(userId),
                new Action1<UserData>() {
                    @Override
                    public void call(UserData data) {

                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            // Listen flag "1" shows the listen icon and calls the host's
                            // connnectTim; any other value hides the icon.
                            if (TextUtils.equals("1", data.getIsListenFlag())) {
                                listenIn.setVisibility(View.VISIBLE);
                                ((MainActivity) requireActivity()).connnectTim();
                            } else {
                                listenIn.setVisibility(View.GONE);
                            }
                            // Stores the user type in CaiboSetting under key_usertype.
                            CaiboSetting.setStringAttr(getActivity().getApplicationContext(),
                                    "key_usertype", data.getUser().getUserType());
                            // The cached account is updated only when user, status and part id are
                            // all present.
                            if (data.getUser() != null && data.getUser().getUserStatus() != null && data.getUser().getUserPartId() != null) {
                                ContentValues values = new ContentValues();
                                values.put("userStatus", data.getUser().getUserStatus());
                                values.put("userPartId", data.getUser().getUserPartId());
                                mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                            }

                            signInfoStatus = data.getSignInfoStatus();
                            signWithdrawalStatus = data.getSignWithdrawalStatus();
                            Util.setSignStatus(signInfoStatus);
                            Util.setSignWithdrawalStatus(signWithdrawalStatus);

                            // A non-empty check URL for a 002 account switches the page to review
                            // mode: the order list hides, the review block shows the underlined
                            // 护士考核 link, the host's isGuideShow is set false and
                            // showIntegralReward runs.
                            checkUrl = data.getUser().getCheckUrll();
                            CaiboSetting.setStringAttr(getActivity().getApplicationContext(),
                                    "key_checkurl", checkUrl);
                            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null
                                    && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)
                                    && !TextUtils.isEmpty(checkUrl)) {
                                tv_review.setText("护士考核");
                                tv_review.getPaint().setFlags(tv_review.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                tv_review.setVisibility(View.VISIBLE);
                                ll_review.setVisibility(View.VISIBLE);
                                rvInquiry.setVisibility(View.GONE);
                                iv_review.setImageResource(R.drawable.icon_reviewing);
                                if (data.getUserInfoDetail() != null) {
                                    tv_review_tab.setText(data.getUserInfoDetail().getUncheckCopyWriting());
                                }
                                mainActivity.isGuideShow = false;
                                mainActivity.showIntegralReward();
                            } else {
                                ll_review.setVisibility(View.GONE);
                                rvInquiry.setVisibility(View.VISIBLE);
                                llStartSwitch.setVisibility(View.VISIBLE);
                                // Outside review mode, showGuideThree runs once, marked by the
                                // "guide" setting; later calls run showIntegralReward instead.
                                if (TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity(), "guide"))) {
                                    CaiboSetting.setStringAttr(getActivity(), "guide", "guide");
                                    mainActivity.showGuideThree();
                                } else {
                                    mainActivity.showIntegralReward();
                                }

                            }

                            // Throttle: the first call after the stamp is cleared always goes on.
                            // Later calls need 60000 ms to have passed for part id 003 and 15000
                            // ms for any other; with a stamp of 100000 and now 110000, a 002
                            // account returns here.
                            if (lastFreshTime == 0) {
                                lastFreshTime = SystemClock.elapsedRealtime();
                            } else {
                                long now = SystemClock.elapsedRealtime();
                                if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("003")) {
                                    if (now - lastFreshTime < 60000) {
                                        return;
                                    }
                                } else if (now - lastFreshTime < 15000) {
                                    return;
                                }
                            }


                            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null
                                    && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)
                                    && !TextUtils.isEmpty(checkUrl)) {
                            }

                            // The old timer is cancelled and its queued reload messages dropped
                            // before a new 60000 ms timer starts; its first tick runs at once.
                            if (timers != null) {
                                timers.cancel();
                                handlers.removeCallbacksAndMessages(null);
                            }
                            timers = new Timer();
                            timers.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    handlers.sendMessage(message);
                                }

                            }, 0, 60000);
                            // The stamp is set after the timer starts, so the throttle counts from
                            // this restart.
                            lastFreshTime = SystemClock.elapsedRealtime();

                            if (!TextUtils.isEmpty(data.getMonthOrderSumFee())) {
                                double monthOrderSumFee = 0.0;
                                try {
                                    monthOrderSumFee = Double.valueOf(data.getMonthOrderSumFee());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Income: below 1000, two decimals (856.5 gives "856.50"). Between
                                // 1000 and 1,000,000, thousands with "k" (12345.6 gives "12.35k").
                                // Above 1,000,000, tens of thousands with "w" (2,500,000 gives
                                // "250.00w"). Exactly 1000.0 takes the "k" form and exactly
                                // 1000000.0 the "w" form. Unparseable text counts as 0.00.
                                if (1000.0 > monthOrderSumFee) {
                                    tvIncome.setText("" + String.format("%.2f", monthOrderSumFee));
                                } else if (1000.0 <= monthOrderSumFee && 1000000.0 > monthOrderSumFee) {
                                    tvIncome.setText(String.format("%.2f", monthOrderSumFee / 1000.0) + "k");

                                } else if (1000000.0 <= monthOrderSumFee) {
                                    tvIncome.setText(String.format("%.2f", monthOrderSumFee / 10000.0) + "w");
                                }
                            }

                            tvOrder.setText(data.getCountOrder() + "");
                            // Check-in "1" shows the done state with 明日奖励; anything else shows the
                            // sign button with 今日奖励.
                            if (TextUtils.equals("1", data.getIsCheckIn())) {
                                tvCoinText.setText("明日奖励");
                                tvSign.setVisibility(View.GONE);
                                tvHadSign.setVisibility(View.VISIBLE);
                                // TodayJL "0" selects the coin icon and 积分, "1" the heart icon and
                                // 天使值; the icons are colored only while online. Any other value
                                // leaves the icon and label as they were.
                                if (TextUtils.equals("0", data.getTodayJL())) {
                                    if (isOnLine) {
                                        imgCoin.setImageResource(R.drawable.icon_home_coin);
                                    } else {
                                        imgCoin.setImageResource(R.drawable.icon_sign_grey_coin);
                                    }

                                    tvCoinLoveText.setText("积分");
                                }
                                if (TextUtils.equals("1", data.getTodayJL())) {
                                    if (isOnLine) {
                                        imgCoin.setImageResource(R.drawable.icon_sign_red_love);
                                    } else {
                                        imgCoin.setImageResource(R.drawable.icon_sign_grey_love);
                                    }

                                    tvCoinLoveText.setText("天使值");
                                }
                            } else {
                                tvCoinText.setText("今日奖励");
                                tvSign.setVisibility(View.VISIBLE);
                                tvHadSign.setVisibility(View.GONE);

                                if (TextUtils.equals("0", data.getTodayJL())) {
                                    if (isOnLine) {
                                        imgCoin.setImageResource(R.drawable.icon_home_coin);
                                    } else {
                                        imgCoin.setImageResource(R.drawable.icon_sign_grey_coin);
                                    }

                                    tvCoinLoveText.setText("积分");
                                }
                                if (TextUtils.equals("1", data.getTodayJL())) {
                                    if (isOnLine) {
                                        imgCoin.setImageResource(R.drawable.icon_sign_red_love);
                                    } else {
                                        imgCoin.setImageResource(R.drawable.icon_sign_grey_love);
                                    }

                                    tvCoinLoveText.setText("天使值");
                                }
                            }
                        }


                    }
                },
                new ErrorAction(getActivity()) {
                    // Failures are dropped without any message or retry.
                    @Override
                    public void call(Throwable e) {
                    }
                });
    }

    public String checkUrl = "";
    /**
     * Throttle stamp shared by freash, getUserInfo and updateUserState; set from elapsedRealtime
     * when a reload runs, and cleared to 0 by row taps and onResume so the next check passes.
     */
    private long lastFreshTime = 0;

    /**
     * Sets the review block from a status string: "2" shows either the 护士考核 block (002 accounts
     * with copywriting) or the order list, then restarts the reload timer under the same throttle
     * as getUserInfo; "1", "-1" and "0" show their review messages; any other status hides the
     * block.
     */
    private void updateUserState(String status, String checkCopywriting) {
        if (TextUtils.equals("2", status)) {
            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null
                    && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)
                    && !TextUtils.isEmpty(checkCopywriting)) {
                tv_review.setText("护士考核");
                tv_review.getPaint().setFlags(tv_review.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_review.setVisibility(View.VISIBLE);
                ll_review.setVisibility(View.VISIBLE);
                rvInquiry.setVisibility(View.GONE);
                iv_review.setImageResource(R.drawable.icon_reviewing);
                tv_review_tab.setText("为保障患者和医护工作者安全，\n所有护士必须考试合格后才能接单服务");
                llStartSwitch.setVisibility(View.GONE);
            } else {
                ll_review.setVisibility(View.GONE);
                rvInquiry.setVisibility(View.VISIBLE);
                llStartSwitch.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity(), "guide"))) {
                    CaiboSetting.setStringAttr(getActivity(), "guide", "guide");
                    mainActivity.showGuideThree();
                }
            }

            if (lastFreshTime == 0) {
                lastFreshTime = SystemClock.elapsedRealtime();
            } else {
                long now = SystemClock.elapsedRealtime();
                if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("003")) {
                    if (now - lastFreshTime < 60000) {
                        return;
                    }
                } else if (now - lastFreshTime < 15000) {
                    return;
                }
            }

            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null
                    && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)
                    && !TextUtils.isEmpty(checkCopywriting)) {
            }

            if (timers != null) {
                timers.cancel();
                handlers.removeCallbacksAndMessages(null);
            }
            timers = new Timer();
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handlers.sendMessage(message);
                }

            }, 0, 60000);
            lastFreshTime = SystemClock.elapsedRealtime();


        } else if (TextUtils.equals("1", status)) {
            // Status "1": reviewing message; the button shows only for 002 accounts.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_reviewing);
            tv_review_tab.setText("您的资料正在审核中");
            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null
                    && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                tv_review.setText("预约功能介绍");
                tv_review.setVisibility(View.VISIBLE);
            } else {
                tv_review.setVisibility(View.GONE);
            }

        } else if (TextUtils.equals("-1", status)) {
            // Status "-1": failed image and a 去修改 button.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_review_failed);
            tv_review_tab.setText("您的审核未通过，请修改认证资料");
            tv_review.setText("去修改");
            tv_review.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("0", status)) {
            // Status "0": a prompt and a 马上认证 button.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_reviewing);
            tv_review_tab.setText("请先完善信息，通过审核方可提供相关服务。快快认证一下吧");
            tv_review.setText("马上认证");
            tv_review.setVisibility(View.VISIBLE);
        } else {
            ll_review.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.i("WQQTEST", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both timers are stopped and nulled. The carousel timer is recreated on the next carousel
        // load. The refresh timer is recreated by the getUserInfo call of the next onResume.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            activity.mGroup.check(R.id.maintab_rbtn_appointment);
        }
    }

    public void queryOrderFunction() {

        // Chooses where a status goes: "1" opens a fixed intro page, "-1" NurseAuthResultActivity,
        // "2" the page at checkUrl with ?userId= and the account id appended; otherwise, if the
        // cached account's status is "0", EmployInfoActivity. The callback runs only on code 0000.
        getUserInfo(new UserInfoCallBack() {
            @Override
            public void userStatus(String status) {

                if (TextUtils.equals("1", status)) {
                    //显示预约功能介绍
                    Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", "http://m.service.example/Services/yhb/shuoming.shtml");
                    startActivity(intent);
                } else if (TextUtils.equals("-1", status)) {
                    //审核未通过，跳转到认证结果
                    Intent intent = new Intent(getActivity(), NurseAuthResultActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals("2", status)) {
                    Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", checkUrl + "?userId=" + CaiboApp.getInstance().getCurrentAccount().userId);
                    intent.putExtra("title", "护士考核");
                    intent.putExtra("needGoBack", false);
                    startActivity(intent);
                } else if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("0")) {
                    //跳认证
                    Intent intent = new Intent(getActivity(), EmployInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * mHealthLineaLayout is hidden in both branches; for accounts whose cached status isn't "0"
     * the news is still fetched and started in paoMaDengView.
     */
    private void getHomeYiDianNews() {

        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus != null
                && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("0")) {

            //未认证
            mHealthLineaLayout.setVisibility(View.GONE);
        } else {
            mHealthLineaLayout.setVisibility(View.GONE);
            bindObservable(mAppClient.getyidianNews(),
                    new Action1<YiDianNewsData>() {
                        @Override
                        public void call(YiDianNewsData data) {
                            if (data.getCode().equals("0000")) {
                                yiDianNewsList.clear();
                                // A 0000 reply always clears the list, but the marquee is
                                // restarted only when there are items.
                                if (data.getData().size() > 0) {

                                    yiDianNewsList.addAll(data.getData());
                                    paoMaDengView.startWithList(yiDianNewsList);

                                }
                            }
                        }
                    },
                    new ErrorAction(getActivity()) {
                        @Override
                        public void call(Throwable e) {
                            super.call(e);
                        }
                    });
        }
    }

    /**
     * Starts the knowledge marquee only for a 0000 reply with items; the catch means a missing
     * data block just prints a stack trace.
     */
    private void getKnowleageInfo() {
        bindObservable(mAppClient.getKnowleageInfo(),
                new Action1<KnowledgeInfoData>() {
                    @Override
                    public void call(KnowledgeInfoData data) {
                        if (TextUtils.equals("0000", data.getCode())) {
                            try {
                                if (data.getData().getKnowleageList().size() > 0) {
                                    //开始滚动
                                    paoMaDengKonwledge.startWithList(data.getData().getKnowleageList());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                    }
                });
    }

    /**
     * Index guards keep a tap before banners load from reaching setBannerClick.
     */
    void jumpBannerOne() {
        if (bannerList.size() > 0) {
            setBannerClick(bannerList.get(0));
        }
    }

    void jumpBannerTow() {
        if (bannerList.size() > 1) {
            setBannerClick(bannerList.get(1));
        }
    }


    void jumpToPersonalCenter() {
        startActivity(new Intent(getActivity(), MyListenActivity.class));
    }

    void jumpToExtensionCenter() {
        ExtensionMainActivity.startAction(getActivity());
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user must still press call,
     * so no call permission is needed. FLAG_ACTIVITY_NEW_TASK is set on the intent.
     */
    void showSaveDialog() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }


    /**
     * The knowledge entry opens WebViewKnowledgeBaseListActivity and logs home_zsku, only when
     * getXieyi() returns 1.
     */
    @OnClick(R.id.ll_knowledge_new)
    void jumpToKnowledgeList() {

        if (getXieyi() == 1) {
            Intent intent = new Intent(getContext(), WebViewKnowledgeBaseListActivity.class);
            getContext().startActivity(intent);
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "home_zsku");
        }

    }

    public void goToHealthHeadlines() {
    }

    /**
     * Loads account details with arguments "0", "1" and "10" and shows the current amount through
     * formatToSepara followed by 元.
     */
    public void doGetMyAccountDetail() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getAccountDetail(userId, "0", "1", "10"),
                new Action1<MyAccountData>() {
                    @Override
                    public void call(MyAccountData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            tvAmount.setText(StringUtil.formatToSepara(data.getNowAmount()) + "元");

                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    public void goToMyAccount() {
        Intent intent = new Intent(getActivity(), CCMyAccountActivity.class);
        startActivity(intent);
    }

    public void goToKnowledgeBase() {
        startActivity(new Intent(getActivity(), WebViewKnowledgeBaseListActivity.class));
    }

    public void goToSchedule() {
        startActivity(new Intent(getActivity(), TzNursePaibanActivity.class));
    }

    /**
     * Passes the host's message count to MessageActivity, only when getXieyi() returns 1;
     * goMessageTo below does the same without the gate.
     */
    public void goMessage() {
        if (getXieyi() == 1) {
            MainActivity activity = (MainActivity) getActivity();
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            intent.putExtra("messageNum", activity.number);
            startActivity(intent);
        }

    }

    public void goMessageTo() {
        MainActivity activity = (MainActivity) getActivity();
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        intent.putExtra("messageNum", activity.number);
        startActivity(intent);
    }

    /**
     * Checks in, then shows the reward dialog for 3 seconds and refreshes the header. If the reply
     * carries both angles and points, the points text wins because it is set second.
     */
    private void signCoins() {
        showDialog("加载中...");
        bindObservable(mAppClient.ucCheckIn(CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<SignCoinData>() {
                    @Override
                    public void call(SignCoinData data) {
                        closeDialog();
                        if (TextUtils.equals("0000", data.getCode())) {
                            MobclickAgent.onEvent(getActivity(), "home_qd");
                            if (signDialog == null) {
                                signDialog = new SignDialogNew(getActivity());
                            }
                            signDialog.show();

                            if (!TextUtils.isEmpty(data.getData().getAngles())) {
                                signDialog.getTvSignContent().setText("恭喜您获得天使值奖励");
                                signDialog.getTvGetCoinNum().setText("+" + data.getData().getAngles());
                            }
                            if (!TextUtils.isEmpty(data.getData().getPoint())) {
                                signDialog.getTvSignContent().setText("恭喜您获得积分奖励");
                                signDialog.getTvGetCoinNum().setText("+" + data.getData().getPoint());
                            }
                            delayDissmissDialog(signDialog);

                            getUserInfo();
                        }

                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    /**
     * Dismisses the given dialog 3000 ms later through a Handler on the calling thread's looper.
     */
    private void delayDissmissDialog(SignDialogNew signDialog) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                signDialog.dismiss();
            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (signDialog != null) {
            signDialog.dismiss();
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, plus 0.5 gives 26.75, which
     * truncates to 26.
     */
    private int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Truncates instead of rounding: 16 sp at scaledDensity 2.75 gives 44; 15 sp gives 41.25, set
     * as 41.
     */
    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale);
    }

    /**
     * 通过时间字符串解析出时间 long 型
     *
     * @param str
     * @param formatStr
     * @return
     * @throws ParseException
     */
    public static long stringToLong(String str, String formatStr) throws ParseException {
        // Parses with the given pattern and returns epoch milliseconds; text that doesn't fit the
        // pattern throws ParseException to the caller.
        Date date = stringToDate(str, formatStr);
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * 将符合模式的字符串转换成 Date 型
     *
     * @param dateStr
     * @param formatStr
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        // A new SimpleDateFormat per call, in the default locale and time zone; both countdown
        // stamps use the same zone, so their difference doesn't depend on it.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr);
    }


    /**
     * 将 Date 型转换成 long 型
     *
     * @param date
     * @return
     */
    public static long dateToLong(Date date) {
        // Milliseconds since the epoch.
        return date.getTime();
    }


}
