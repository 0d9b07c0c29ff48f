/*
 * Shows the user's account balance, a paged list of account entries and a rotating news banner.
 * onCreate sets up the adapter and a RecyclerViewUtil whose callback routes pull-to-refresh to
 * doGetMyAccountDetail, which loads page 1 and replaces the list. Load-more goes to doMoreData,
 * which fetches the next page and appends it. The banner is driven by a Timer that posts a message
 * to the main-thread handler; each message shows one news title and points the banner click at
 * that item's URL. onPause cancels the timer, and onResume fetches the news again, which builds a
 * new timer.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyAccountDetailAdapter;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class PersonalMyAccountActivity extends BaseActivity {

    /**
     * Page size sent with each account-detail request; a page shorter than this tells
     * RecyclerViewUtil there is no more data.
     */
    public static final byte PAGECOUNT = 10;
    public static final String TAG = LogUtils.makeLogTag(PersonalMyAccountActivity.class);
    TextView myaccountBalance;
    Button myaccountDrawmoney;
    ImageView myaccountDrawmoneyArrowtip;
    LinearLayout myaccountShowlistLl;
    RecyclerView myaccountListRecyclerview;
    MyAccountDetailAdapter mAdapter;
    /**
     * False while the list is shown, which is the starting state. OpenListShow sets it true when
     * it hides the list.
     */
    boolean isexpand = false;
    private AlphaAnimation mHideAnimation = null;
    private AlphaAnimation mShowAnimation = null;
    LinearLayout user_status_ll;
    TextView myaccount_tips;
    RelativeLayout rl_news_rolling;
    ArrayList<MyAccountData.ListBean> maccountlist = new ArrayList<>();
    List<NewsRollingData.DataBean> newsrollinglist = new ArrayList<NewsRollingData.DataBean>();
    RecyclerViewUtil mRecyclerViewUtil;
    Timer timer = new Timer();
    String usertype = "";
    String muserid = "";
    String nowAmount = "";
    /**
     * Last page loaded. A refresh resets it to 1, and it advances only after a load-more succeeds,
     * so a failed load-more asks for the same page again.
     */
    int mPageNum = 0;
    /**
     * Index of the next news item to show; the timer thread reads it and the handler writes it on
     * the main thread.
     */
    int page = 0;

    /**
     * With 3 news items, messages carrying 0, 1 and 2 show those items. The next message carries
     * 3, which equals the list size and wraps to 0. The index comes from arg1, as the timer thread
     * read it when posting.
     */
    Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                page = msg.arg1;
                if (page == newsrollinglist.size()) {
                    page = 0;
                }
                if (newsrollinglist.size() > 0 && (page < newsrollinglist.size())) {
                    myaccount_tips.setText(newsrollinglist.get(page).getNEWS_NAME());
                    myaccount_tips.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in));
                    final String url = newsrollinglist.get(page).getANDROID_URL();
                    newsrollinglist.get(page).getNEWS_NAME();
                    // The listener is replaced on every tick, so a tap opens the URL of the item
                    // currently shown.
                    rl_news_rolling.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            Intent intent = new Intent(getBaseContext(), CompleteInfoProjectIntroductionActivity.class);
                            intent.putExtra("projectUrl", url);
                            startActivity(intent);
                        }
                    });
                }
                page++;
            }
        }
    };
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override public void doRefresh() {
            doGetMyAccountDetail();
        }

        @Override public void doLoadMore() {
            doMoreData();
        }
    };

    void JumptoDrawmoeny() {
        Intent _nextIntent = new Intent(PersonalMyAccountActivity.this, InternetBankDrawActivity.class);
        startActivity(_nextIntent);
    }

    /**
     * Toggles the detail list. When isexpand is false, the list is hidden and the arrow switches
     * to up; when it is true, the list is shown with the down arrow.
     */
    void OpenListShow() {
        if (isexpand) {
            myaccountDrawmoneyArrowtip.setImageResource(R.drawable.my_account_downarrow_img);

            myaccountListRecyclerview.setVisibility(View.VISIBLE);

            isexpand = false;
        } else {
            myaccountDrawmoneyArrowtip.setImageResource(R.drawable.my_account_uparrow_img);
            myaccountListRecyclerview.setVisibility(View.GONE);

            isexpand = true;
        }
    }

    void JumpDrawDetail() {
        Intent detailIntent = new Intent(this, PersonalDrawmoneyRecordActivity.class);
        startActivity(detailIntent);
    }

    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_account);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的账户");
        user_status_ll.setVisibility(View.VISIBLE);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        usertype = CaiboApp.getInstance().getCurrentAccount().userPartId;
        mAdapter = new MyAccountDetailAdapter(this, maccountlist);
        // RecyclerViewUtil receives mCallBack, so its refresh and load-more gestures call back
        // into doGetMyAccountDetail and doMoreData.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, myaccountListRecyclerview, mAdapter, true);
        myaccountListRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        doGetMyAccountDetail();
        doGetNewsRollingData();
    }

    public void doGetNewsRollingData() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getNewsRolling(usertype), new Action1<NewsRollingData>() {
            @Override public void call(NewsRollingData newsRollingData) {
                closeDialog();
                if (newsRollingData.getCode().equals("0000")) {
                    // Drops any queued banner messages before new data is scheduled, so ticks from
                    // an earlier schedule do not land in between.
                    handler.removeCallbacksAndMessages(null);
                    if ((newsRollingData.getData() != null) && (newsRollingData.getData().size() > 0)) {
                        newsrollinglist.addAll(newsRollingData.getData());
                        Log.i(TAG, newsrollinglist.size() + "");
                        // onPause nulls the timer after cancelling it, because a cancelled
                        // java.util.Timer cannot schedule again; a fresh one is made here.
                        if (timer == null) {
                            timer = new Timer();
                        }
                        if (newsrollinglist.size() > 0) {
                            // First tick after 50 ms, then every 7500 ms. The task runs on the
                            // timer's own thread and only posts a message, so the view changes
                            // happen in the handler on the main thread.
                            timer.schedule(new TimerTask() {
                                @Override public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.arg1 = page;
                                    if (newsrollinglist.size() > 0) {
                                        handler.sendMessage(message);
                                    }
                                }
                            }, 50, 7500);
                        }
                    } else {
                        // With an empty or missing news list, the whole banner is hidden.
                        rl_news_rolling.setVisibility(View.GONE);
                    }
                } else {
                    showToast(newsRollingData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    public void doGetMyAccountDetail() {
        showDialog("正在联网，请稍后...");
        // A refresh always restarts from page 1, whatever load-more reached before.
        mPageNum = 1;

        bindObservable(mAppClient.getAccountDetail(muserid, "0", mPageNum + "", PAGECOUNT + ""), new Action1<MyAccountData>() {
            @Override public void call(MyAccountData myAccountData) {
                closeDialog();
                if (myAccountData.getCode().equals("0000")) {
                    // The balance is formatted to two decimals, so a value of 12.5 is shown as
                    // ￥12.50.
                    nowAmount = String.format("%.2f", Double.valueOf(myAccountData.getNowAmount()));
                    if (!TextUtils.isEmpty(nowAmount)) {
                        myaccountBalance.setText("￥" + nowAmount);
                    }
                    // Refresh replaces the list contents rather than appending to them.
                    maccountlist.clear();
                    maccountlist.addAll(myAccountData.getList());
                    // A short page ends paging: 7 entries tells the util no more pages exist,
                    // while 10 allows another load-more request.
                    mRecyclerViewUtil.onLoadComplete(myAccountData.getList().size() < PAGECOUNT);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(myAccountData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    public void doMoreData() {
        showDialog("正在联网，请稍后...");
        // Requests the page after mPageNum without changing the counter; the counter moves only on
        // a "0000" reply.
        bindObservable(mAppClient.getAccountDetail(muserid, "0", (mPageNum + 1) + "", PAGECOUNT + ""), new Action1<MyAccountData>() {
            @Override public void call(MyAccountData myAccountData) {
                closeDialog();
                if (myAccountData.getCode().equals("0000")) {
                    mPageNum++;
                    nowAmount = myAccountData.getNowAmount();
                    maccountlist.addAll(myAccountData.getList());
                    mRecyclerViewUtil.onLoadComplete(myAccountData.getList().size() < PAGECOUNT);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(myAccountData.getMessage());
                    // The failure is reported to RecyclerViewUtil on both the error-code path and
                    // the exception path below.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    private void addAccountInfoList(MyAccountData accountData) {

        for (MyAccountData.ListBean bean : accountData.getList()) {
            maccountlist.add(bean);
        }
    }

    @Override protected void onPause() {
        // Stops banner ticks while the screen is not in front. Messages already queued in the
        // handler are still processed.
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Refetches the news on every resume, which reschedules the banner on a new timer after
        // onPause cancelled the old one.
        doGetNewsRollingData();
    }

}
