/*
 * Shows a user's account balances, a rotating news strip and a two-page income pager. onCreate
 * reads the user type and starts two requests: one for the news list and one for the account
 * detail. onResume checks the back-end review status of the ID card images each time the screen
 * returns. For the news strip, a Timer posts a message every 7.5 seconds to a main-thread Handler,
 * which shows the next item and retargets the strip's click. The account detail fills the balance
 * texts, the frozen-fee extras and the income pages. The stored review status and
 * Util.getSignStatus together decide what the withdraw button does. onDestroy cancels the timer
 * and drops queued messages.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.BackInfoData;
import com.sylevo.cp365.caibodata.MyAccountIncomeMoneyData;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.NurseSignDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class CCMyAccountActivity extends BaseActivity {

    private Context mContext = this;
    AutoScrollViewPager mViewpager;
    RelativeLayout rl_news_rolling;

    TextView myaccount_tips;
    TextView accountTotalMoneyTv;
    TextView canUseMoneyTv;
    TextView freezeMoneyTv;

    TextView incomeMoneyTipTv;
    TextView incomeMoneyTv;

    /**
     * Filled by doGetNewsRollingData. It is read both on the Timer thread and by the handler on
     * the main thread.
     */
    List<NewsRollingData.DataBean> newsrollinglist = new ArrayList<NewsRollingData.DataBean>();

    private MyAccountBannerAdapter bannerAdapter;
    ArrayList<MyAccountIncomeMoneyData> bannerList = new ArrayList<>();
    Timer timer = new Timer();
    MyAccountIncomeMoneyData myAccountIncomeMoneyData;
    /**
     * Index of the next news item to show. The timer task copies it into arg1, and the handler
     * writes it back after each display.
     */
    int page = 0;

    private String userType = "";
    //后台验证的状态
    private String backInfoImgType = "";
    private String backInfoImgTips = "";

    /**
     * Has no explicit Looper, so it uses the looper of the creating thread. That is the main
     * thread, because the activity is constructed there, so handleMessage can touch views safely.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                page = msg.arg1;
                // Wraps around at the end of the list. For example, with 3 items, arg1 = 3 becomes
                // page 0 and the first item shows again.
                if (page == newsrollinglist.size()) {
                    page = 0;
                }

                if (newsrollinglist.size() > 0 && page < newsrollinglist.size()) {
                    myaccount_tips.setText(newsrollinglist.get(page).getNEWS_NAME());
                    myaccount_tips.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in));
                    // The URL is captured per tick, so tapping the strip opens the item currently
                    // on screen and not a later one.
                    final String url = newsrollinglist.get(page).getANDROID_URL();//项目连接
                    String title = newsrollinglist.get(page).getNEWS_NAME();
                    //跳转到项目说明页面
                    rl_news_rolling.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(getBaseContext(), CompleteInfoProjectIntroductionActivity.class);
                            i.putExtra("projectUrl", url);
                            startActivity(i);
                        }
                    });
                }
                // Advanced after display. Showing item 2 of 3 leaves page at 3, and the next tick
                // wraps it to 0 at the check above.
                page++;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_my_account);
        // Read before the news request because the news request uses it as its parameter.
        userType = CaiboApp.getInstance().getCurrentAccount().userPartId;
        doGetNewsRollingData();
        doGetMyAccountDetail();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so the status is fresh after the user returns from
        // BackInfoActivity.
        getBackIdCardImgInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops future ticks. Clearing the handler drops ticks already
        // queued, so nothing updates the views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //判断后台返回的状态
    private void getBackIdCardImgInfo() {
        bindObservable(mAppClient.backIdCardImgInfo(getUserId_2()), new Action1<BackInfoData>() {
            @Override
            public void call(BackInfoData data) {
                // "0000" is the success code. Any other code, or a null status or tips string,
                // leaves the previous values in place.
                if (data.getCode().equals("0000")) {
                    backInfoImgType = data.getData().getStatus();
                    backInfoImgTips = data.getData().getResult();
                    // Statuses "2" and "4" show the server's tips text in a dialog. Its confirm
                    // button opens BackInfoActivity.
                    if (backInfoImgType.equals("2") || backInfoImgType.equals("4")) {
                        //进行提示弹框
                        AlarmDialog mAlarmDialog = new AlarmDialog(CCMyAccountActivity.this, 2, new IRespCallBack() {
                            @Override
                            public boolean callback(int what, Object... objs) {
                                Intent i = new Intent(CCMyAccountActivity.this, BackInfoActivity.class);
                                startActivity(i);
                                return true;
                            }
                        }, "", backInfoImgTips);
                        mAlarmDialog.setStr_okbtn("立即补充");
                        mAlarmDialog.show();
                    }
                }
            }
        }, new ErrorAction(CCMyAccountActivity.this) {
            @Override
            public void call(Throwable e) {
                super.call(e);
            }
        });
    }

    public void goToMyAccountDetail() {
        startActivity(new Intent(mContext, CCMyAccountDetailActivity.class));
    }

    void JumptoCanDrawMoneyDetail() {
    }

    /**
     * Set only by a successful doGetMyAccountDetail response. Until then both are null and are
     * passed to CCFreezeMoneyActivity as null extras.
     */
    private String freezeFeeRemark;
    private String FreezeFee;

    void JumptoFreezeMoney() {
        Intent intent = new Intent(mContext, CCFreezeMoneyActivity.class);
        intent.putExtra("freezeFeeRemark", freezeFeeRemark);
        intent.putExtra("FreezeFee", FreezeFee);
        startActivity(intent);
    }

    void JumpDrawDetail() {
        startActivity(new Intent(mContext, PersonalDrawmoneyRecordActivity.class));
    }

    /**
     * The checks run in order. Review status "2" or "4" asks the user to supply information, and
     * "3" only shows the tips. Otherwise the sign status decides: "2" opens bank withdrawal, "0"
     * or "3" prompts signing, and "1" shows a pending notice. Any other sign status does nothing.
     */
    void JumptoDrawmoeny() {
        //资质未通过跳转
        if (backInfoImgType.equals("2")||backInfoImgType.equals("4")){
            //进行提示弹框
            AlarmDialog mAlarmDialog = new AlarmDialog(CCMyAccountActivity.this, 2, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... objs) {
                    Intent i = new Intent(CCMyAccountActivity.this, BackInfoActivity.class);
                    startActivity(i);
                    return true;
                }
            }, "", backInfoImgTips);
            mAlarmDialog.setStr_okbtn("立即补充");
            mAlarmDialog.show();
            return;
        }
        // The dialog callback does nothing here, so confirming only closes the notice and the
        // withdrawal flow stops.
        if (backInfoImgType.equals("3")){
            //进行提示弹框
            AlarmDialog mAlarmDialog = new AlarmDialog(CCMyAccountActivity.this, 2, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... objs) {
                    return true;
                }
            }, "", backInfoImgTips);
            mAlarmDialog.setStr_okbtn("知道了");
            mAlarmDialog.show();
            return;
        }
        // Util.getSignStatus is read again in each branch, so these comparisons use up to four
        // separate reads.
        if (Util.getSignStatus().equals("2")) {//是否已经签订协议
            //进入互联网银行客户端
            Intent i = new Intent(mContext, InternetBankDrawActivity.class);
            startActivity(i);

        } else if (Util.getSignStatus().equals("0") || Util.getSignStatus().equals("3")) {
            //未签字
            final NurseSignDialog mNurseSignDialog = new NurseSignDialog(CCMyAccountActivity.this, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... objs) {
                    Intent mIntent = new Intent(CCMyAccountActivity.this, ConsentActivity.class);
                    // These extras are passed to ConsentActivity as they stand.
                    mIntent.putExtra("zType", "028");
                    mIntent.putExtra("title", "签署协议");
                    mIntent.putExtra("companyId", "");
                    mIntent.putExtra("signType", 1);
                    startActivity(mIntent);
                    return false;
                }
            }, "医护人员的权益保障升级，让服务更合规、更安心、更有效！需要您补签协议哦");
            mNurseSignDialog.show();

        } else if (Util.getSignStatus().equals("1")) {//审核中
            final NurseSignDialog mNurseSignDialog = new NurseSignDialog(CCMyAccountActivity.this, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... objs) {
                    return false;
                }
            }, "审核中，请耐心等待");
            mNurseSignDialog.setOkBtn("知道了");
            mNurseSignDialog.show();

        }

    }

    public void doGetNewsRollingData() {

        // The progress dialog is closed in both the success path and the error path.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getNewsRolling(userType), new Action1<NewsRollingData>() {
            @Override
            public void call(NewsRollingData newsrollingdata) {
                closeDialog();
                if (newsrollingdata.getCode().equals("0000")) {
                    //请求网络成功
                    handler.removeCallbacksAndMessages(null);//清除所有消息
                    if (newsrollingdata.getData() != null && newsrollingdata.getData().size() > 0) {
                        // New items are appended to the existing list. This method is called once,
                        // from onCreate.
                        newsrollinglist.addAll(newsrollingdata.getData());

                        if (timer == null) {
                            timer = new Timer();
                        }
                        if (newsrollinglist.size() > 0) {
                            // The task runs on the Timer's own thread. First it fires after 50 ms,
                            // then every 7500 ms. It only posts a message, and the handler does
                            // the view work.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {

                                    android.os.Message message = new android.os.Message();
                                    message.what = 1;
                                    message.arg1 = page;
                                    if (newsrollinglist.size() > 0) {
                                        handler.sendMessage(message);
                                    }

                                }
                            }, 50, 7500);
                        }

                    } else {
                        // If the list is empty or missing, the news strip is hidden and no timer
                        // task is scheduled.
                        rl_news_rolling.setVisibility(View.GONE);
                    }

                } else {
                    showToast(newsrollingdata.getMessage());
                }

            }
        }, new ErrorAction(CCMyAccountActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

    }

    public void doGetMyAccountDetail() {
        showDialog("正在联网，请稍后...");
        // The page argument is "1" and the size argument is "10", the same position and size
        // CCMyAccountDetailActivity uses for its first page.
        bindObservable(mAppClient.getAccountDetail(getUserId_2(), "0", "1", "10"), new Action1<MyAccountData>() {
            @Override
            public void call(MyAccountData myaccountdata) {
                closeDialog();
                if (myaccountdata.getCode().equals("0000")) {
                    accountTotalMoneyTv.setText(StringUtil.formatToSepara(myaccountdata.getNowAmount()));
                    canUseMoneyTv.setText(StringUtil.formatToSepara(myaccountdata.getAbleUseFee()));
                    freezeMoneyTv.setText(StringUtil.formatToSepara(myaccountdata.getFreezeFee()));
                    freezeFeeRemark = myaccountdata.getFreezeFeeRemark();
                    // The raw frozen-fee value is kept unformatted for the CCFreezeMoneyActivity
                    // extra, while the text view shows the formatted form.
                    FreezeFee = myaccountdata.getFreezeFee();

                    // Builds two pager entries: today's income first, then this month's. Each
                    // entry gets its own object so the second does not overwrite the first.
                    myAccountIncomeMoneyData = new MyAccountIncomeMoneyData();
                    myAccountIncomeMoneyData.setIncomeMoneyTip("今日收入(元)");
                    myAccountIncomeMoneyData.setIncomeMoney(myaccountdata.getDailySumFee());
                    bannerList.add(myAccountIncomeMoneyData);
                    myAccountIncomeMoneyData = new MyAccountIncomeMoneyData();
                    myAccountIncomeMoneyData.setIncomeMoneyTip("本月收入(元)");
                    myAccountIncomeMoneyData.setIncomeMoney(myaccountdata.getMonthSumFee());
                    bannerList.add(myAccountIncomeMoneyData);
                    // initViewPager creates bannerAdapter, so it must run before
                    // notifyDataSetChanged. Otherwise bannerAdapter would still be null.
                    initViewPager();
                    bannerAdapter.notifyDataSetChanged();
                } else {
                    showToast(myaccountdata.getMessage());
                }
            }
        }, new ErrorAction(CCMyAccountActivity.this) {

            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

    }

    private void initViewPager() {
        bannerAdapter = new MyAccountBannerAdapter(this);
        // The banner adapter is wrapped in InfinitePagerAdapter before being handed to the pager.
        mViewpager.setAdapter(new InfinitePagerAdapter(bannerAdapter));
        mViewpager.addOnPageChangeListener(new MyPageChangeListener());
        // With the two entries built above, the starting item is (2 - 1) * 100 + 1 = 101.
        mViewpager.setCurrentItem(((bannerList.size() - 1) * 100) + 1);
        // The pager auto-scrolls every 2000 ms, and each scroll animation is slowed by a factor of
        // 3.5.
        mViewpager.setInterval(2000L);
        mViewpager.setScrollDurationFactor(3.5);
        mViewpager.startAutoScroll();

    }

    /**
     * Reads the enclosing activity's bannerList directly. Each page inflates
     * item_my_account_banner and shows one entry's tip and formatted amount.
     */
    public class MyAccountBannerAdapter extends PagerAdapter {
        Context mContext;

        public MyAccountBannerAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the inflated root view as
            // the page's key object.
            return view == object;
        }

        @Override
        public int getCount() {
            return bannerList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View root = LayoutInflater.from(mContext).inflate(R.layout.item_my_account_banner, container, false);
            // The activity fields are overwritten on every inflate, so afterwards they point at
            // the most recently created page.
            incomeMoneyTipTv = root.findViewById(R.id.income_money_tip_tv);
            incomeMoneyTv = root.findViewById(R.id.income_money_tv);
            incomeMoneyTipTv.setText(bannerList.get(position).getIncomeMoneyTip());
            incomeMoneyTv.setText(StringUtil.formatToSepara(bannerList.get(position).getIncomeMoney()));
            container.addView(root);
            return root;
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same root view that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returns no state, so the pages are rebuilt from bannerList rather than restored.
            return null;
        }
    }

    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    }


}
