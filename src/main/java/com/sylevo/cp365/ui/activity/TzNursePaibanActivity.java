/*
 * Shows a multi-week shift schedule and saves the user's chosen time slots. getPbData loads the
 * schedule days, the common places and the server date, then upDateFragment builds seven day pages
 * for the week at weekIndex, and each page holds that day's time list. The arrows move weekIndex
 * by one, slide the page area, and rebuild it after a 150 ms Handler delay. Pages report toggles
 * through pbCallBack, which edits mServerWeekData in place and sets hasFixTime. Saving serializes
 * that list to JSON, and leaving with unsaved edits asks for confirmation first.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyPagerAdapter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.TznursePbPlaceData;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.TzNursePbCallBack;
import com.sylevo.cp365.customview.MyScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.TzNursePbFragment;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 排班
 */
public class TzNursePaibanActivity extends BaseActivity implements TzNursePbCallBack {
    LinearLayout  tznursepbPlaceLl;
    TextView      tznursepbPlaceTv;
    ImageView     tznursepbLeftImg;
    TextView      tznursepbMidTv;
    ImageView     tznursepbRightImg;
    TextView      tznursepbNoticeTv;
    Button        tznursepbBottomBtn;
    TabLayout     tznursepbTab;
    MyScrollViewPager tznursepbViewpager;
    LinearLayout  tznursepbPbLl;


    MyPagerAdapter     myPagerAdapter;
    List<Fragment> mFragmentList = new ArrayList<>();
    List<String>       titleList     = new ArrayList<>();

    /**
     * Holds places in the schedule-response bean type. It is filled from either the schedule
     * response or the places response and passed whole to the place screen.
     */
    ArrayList<TznursePbServerData.PlaceInfoBean> mServerPlaceData      = new ArrayList<>();
    /**
     * Serves only as the carrier for the save request: its week data is set to mServerWeekData
     * just before serialization, and its other fields keep whatever a fresh instance has.
     */
    TznursePbServerData.ArrangeWorkInfoBean      mServerArrangeData    = new TznursePbServerData.ArrangeWorkInfoBean();
    /**
     * Flat list of every loaded day in order. Week w occupies indexes w*7 to w*7+6, which initView
     * and pbCallBack both rely on.
     */
    ArrayList<TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean> mServerWeekData = new ArrayList<>();

    AlarmDialog dialog;
    AlarmDialog saveDialog;

    /**
     * week1 to week5 hold the ready-made title text of each week, and notifyWeekTitleStr picks one
     * by weekIndex.
     */
    String week1;
    String week2;
    String week3;
    String week4;
    String week5;
    int                  weekIndex       = 0;                                  //当前周索引
    SimpleDateFormat     yyyyMmddFormat  = new SimpleDateFormat("yyyyMMdd");    //固定服务器时间格式,取时间用
    SimpleDateFormat     MmddFormat     = new SimpleDateFormat("MM.dd");//取时间用
    /**
     * Reduced to yyyyMMdd so it can be compared as a string with each day's time. If the server
     * date fails to parse, it stays empty and no tab gets the today title.
     */
    String               nowSystemTime  = "";                                           //服务器返回当前系统时间
    int viewPagerNowIndex = 0;    //当前viewpager的页码
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private static final int KEY_BDMAP = 100;                                //地图返回时
    /**
     * Set by any page edit and cleared after a successful save or when the user chooses to
     * discard. onBackPressed checks it.
     */
    boolean hasFixTime = false;  //是否修改过时间表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tznursepb_layout);
        
        getPbData();
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // These durations equal the 150 ms delay in mShowAnimalLeft and mShowAnimalRight, so the
        // slide ends when the handler rebuilds the pages.
        mAppShowLeft.setDuration(150);
        mAppShowRight.setDuration(150);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the pager with one page per day in the range from flashStart up to but not
     * including flashEnd, e.g. 7 to 14 for the second week. If fewer than flashEnd days are
     * loaded, nothing changes and the old pages stay. Each tab title is the weekday name, or the
     * today text for the day matching nowSystemTime, followed by MM.dd on a new line.
     */
    private void initView(final int flashStart, final int flashEnd) {
        if (mServerWeekData.size() >= flashEnd) {
            int maxNowTabIndex = 0;
            mFragmentList.clear();
            titleList.clear();

            for (int i = flashStart; i < flashEnd; i++) {
                TzNursePbFragment nursePbFragment = new TzNursePbFragment();
                try {
                    Date timeDate = yyyyMmddFormat.parse(mServerWeekData.get(i).getTime());
                    String titleStr = "";

                    if (nowSystemTime.equals(mServerWeekData.get(i).getTime())) {
                        titleStr = "今天" + "\n" + MmddFormat.format(timeDate);
                        // i % 7 turns the absolute day index into the tab position within the
                        // week, e.g. day 9 becomes tab 2. If no day matches today, the value stays
                        // 0 and the first tab is shown.
                        maxNowTabIndex = i % 7;
                    } else {
                        titleStr = StringUtil.getWeekTitle(timeDate) + "\n" + MmddFormat.format(timeDate);
                    }

                    titleList.add(titleStr);

                    //给时段集合
                    nursePbFragment.setTimelistBeen(mServerWeekData.get(i).getTimelist(), this);
                    mFragmentList.add(nursePbFragment);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, titleList);
            tznursepbViewpager.setAdapter(myPagerAdapter);
            tznursepbTab.setupWithViewPager(tznursepbViewpager);
            tznursepbTab.setTabMode(TabLayout.MODE_FIXED);
            //设置默认位置的tab为今天
            tznursepbViewpager.setCurrentItem(maxNowTabIndex);
            // pbCallBack uses this value to find the edited day, so it must match the page shown
            // after each rebuild.
            viewPagerNowIndex = maxNowTabIndex;
            // The previous listener is removed before a new one is added, so repeated rebuilds do
            // not stack listeners.
            if (mPageChangeListener != null) {
                tznursepbViewpager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    viewPagerNowIndex = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            tznursepbViewpager.addOnPageChangeListener(mPageChangeListener);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tznursepb_place_ll:
                Intent placeIntent = new Intent(this, TzNursePbPlaceActivity.class);
                // The extra is added only when there are places, so the place screen gets no
                // placeInfo when the list is empty.
                if (mServerPlaceData.size() > 0) {
                    placeIntent.putExtra("placeInfo", mServerPlaceData);
                }
                startActivityForResult(placeIntent, KEY_BDMAP);
                break;
            case R.id.tznursepb_left_img:
                //上周
                if (weekIndex > 0) {
                    weekIndex = weekIndex - 1;
                    tznursepbLeftImg.setImageResource(R.drawable.icon_nursepb_left_black);
                    tznursepbRightImg.setImageResource(R.drawable.icon_nursepb_right_black);
                    mShowAnimalLeft();
                }
                if (weekIndex <= 0) {
                    weekIndex = 0;
                    tznursepbLeftImg.setImageResource(R.drawable.icon_nursepb_left_grey);
                }
                break;
            case R.id.tznursepb_right_img:
                //向右
                if (weekIndex < 4) {
                    weekIndex = weekIndex + 1;
                    tznursepbLeftImg.setImageResource(R.drawable.icon_nursepb_left_black);
                    tznursepbRightImg.setImageResource(R.drawable.icon_nursepb_right_black);
                    mShowAnimalRight();
                }
                if (weekIndex >= 4) {
                    weekIndex = 4;
                    tznursepbRightImg.setImageResource(R.drawable.icon_nursepb_right_grey);
                }

                break;
            case R.id.tznursepb_bottom_btn:
                saveArrange();
                break;
        }
    }

    private void upDateFragment() {
        // Maps the week index to its day range, e.g. weekIndex 3 gives days 21 to 27. It then
        // clears the slide animation and shows the page area that the handler hid.
        initView(weekIndex * 7, (weekIndex + 1) * 7);
        tznursepbPbLl.clearAnimation();
        tznursepbPbLl.setVisibility(View.VISIBLE);
    }

    /**
     * Each animation slides the page area one full width of itself, right for the left arrow and
     * left for the right arrow, with no vertical movement.
     */
    Animation mAppShowLeft  = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
    Animation mAppShowRight = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

    /**
     * Created with the thread that builds the activity, so messages run on that thread. Every
     * message, whatever its content, hides the page area, updates the week title and rebuilds the
     * pages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tznursepbPbLl.setVisibility(View.INVISIBLE);
            //改变标题时间
            notifyWeekTitleStr();
            //更新或者加载viewpager
            upDateFragment();
        }
    };

    public void mShowAnimalLeft() {
        tznursepbPbLl.startAnimation(mAppShowLeft);
        // The delay equals the animation duration, so the rebuild happens once the slide has
        // finished. Each arrow press queues its own rebuild.
        mHandler.sendEmptyMessageDelayed(0, 150);
    }

    public void mShowAnimalRight() {
        tznursepbPbLl.startAnimation(mAppShowRight);
        mHandler.sendEmptyMessageDelayed(0, 150);
    }

    /**
     * 获取服务器排班信息及常用地址
     */
    public void getPbData() {
        bindObservable(mAppClient.getArrangeWork(), new Action1<TznursePbServerData>() {
            @Override
            public void call(TznursePbServerData tznursePbServerData) {
                // Only code "0000" changes anything here. Request errors go to ErrorAction.
                if (tznursePbServerData.getCode().equals("0000")) {
                    //先填充常用地址，再显示
                    if (tznursePbServerData.getIs_add().equals("1")) {
                        tznursepbPlaceTv.setText("已添加");
                    } else {
                        tznursepbPlaceTv.setText("");
                    }
                    try {
                        //服务器返回当前时间
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyyMMdd");
                        SimpleDateFormat preFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
                        nowSystemTime = newFormat.format(preFormat.parse(tznursePbServerData.getSysdate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //常用地址赋值
                    if (tznursePbServerData.getPlace_info() != null && tznursePbServerData.getPlace_info().size() > 0) {
                        mServerPlaceData.clear();
                        mServerPlaceData.addAll(tznursePbServerData.getPlace_info());
                    }
                    //周开始和结束时间
                    if (tznursePbServerData.getWeek_start_end_time() != null) {
                        week1 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek1());
                        week2 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek2());
                        week3 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek3());
                        week4 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek4());
                        week5 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek5());
                        tznursepbMidTv.setText(week1);
                        weekIndex = 0;
                    }
                    //服务器排班信息
                    if (tznursePbServerData.getArrange_work_info().getWeek_data().size() > 0) {
                        mServerWeekData.clear();
                        mServerWeekData.addAll(tznursePbServerData.getArrange_work_info().getWeek_data());
                        //数据赋值完毕开始加载viewpagerfragment布局
                        upDateFragment();
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * 常用地址
     */
    public void getNurseAddress() {
        // Reloads the places after the place screen returns. Each of the five fields is copied
        // from the places-response bean into the schedule-response bean type, so both sources
        // share mServerPlaceData.
        bindObservable(mAppClient.getNurseAddress(), new Action1<TznursePbPlaceData>() {
            @Override
            public void call(TznursePbPlaceData tznursePbPlaceData) {
                if (tznursePbPlaceData.getCode().equals("0000")) {
                    if (tznursePbPlaceData.getIs_add().equals("1")) {
                        tznursepbPlaceTv.setText("已添加");
                    } else {
                        tznursepbPlaceTv.setText("");
                    }

                    if ((tznursePbPlaceData.getPlace_info() != null) && (tznursePbPlaceData.getPlace_info().size() > 0)) {
                        mServerPlaceData.clear();
                        for (TznursePbPlaceData.PlaceInfoBean placeInfoBean : tznursePbPlaceData.getPlace_info()) {
                            TznursePbServerData.PlaceInfoBean sPlaceInfoBean = new TznursePbServerData.PlaceInfoBean();
                            sPlaceInfoBean.setDoorplate(placeInfoBean.getDoorplate());
                            sPlaceInfoBean.setLatitude(placeInfoBean.getLatitude());
                            sPlaceInfoBean.setLongitude(placeInfoBean.getLongitude());
                            sPlaceInfoBean.setAddress(placeInfoBean.getAddress());
                            sPlaceInfoBean.setCitycode(placeInfoBean.getCitycode());
                            mServerPlaceData.add(sPlaceInfoBean);
                        }
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Turns a range written as two yyyyMMdd parts joined by a hyphen into MM.dd-MM.dd followed by
     * the schedule-table suffix. Text without a hyphen, or with a part that fails to parse, is
     * returned unchanged. Only the first two hyphen-separated parts are used.
     */
    public String getTitleWeekStr(String date) {
        String returnStr = "";
        if (date.contains("-")) {
            String startDateStr = date.split("-")[0];
            String endDateStr = date.split("-")[1];

            SimpleDateFormat yyyyMMddSip = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat mmDdSip = new SimpleDateFormat("MM.dd");

            try {
                returnStr = mmDdSip.format(yyyyMMddSip.parse(startDateStr)) + "-" +
                        mmDdSip.format(yyyyMMddSip.parse(endDateStr)) + "排班表";
            } catch (ParseException e) {
                e.printStackTrace();
                returnStr = date;
            }

        } else {
            returnStr = date;
        }
        return returnStr;
    }


    /**
     * 保存排班时间
     */
    private void saveArrange() {
        // The place field's text is the only check for a place, and it is set to empty whenever
        // the last response's is_add was not "1".
        if (TextUtils.isEmpty(tznursepbPlaceTv.getText().toString())) {
            //没有选择常用地址，弹窗提示
            saveDialog = new AlarmDialog(this, 2, new IRespCallBack() {
                @Override
                public boolean callback(int okOrCancel, Object... objects) {
                    // Only flag 0 dismisses this dialog, and the callback always returns false.
                    if (okOrCancel == 0) {
                        saveDialog.dismiss();
                    }
                    return false;
                }
            }, "", "您还没有添加常在地点,请添加至少一个常在地点，以便我们为您分配订单。");
            saveDialog.setStr_okbtn("我知道了");
            saveDialog.show();
        } else {
            //已选择地址
            mServerArrangeData.setWeek_data(mServerWeekData);

            Gson gson = new Gson();
            String infoJsonStr = gson.toJson(mServerArrangeData);
            bindObservable(mAppClient.saveArrangeWork(infoJsonStr), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    // On "0000" the unsaved flag is cleared and the screen closes. The server
                    // message is shown as a toast whether the save succeeded or not.
                    if (baseData.getCode().equals("0000")) {
                        hasFixTime = false;
                        finish();
                    }
                    showToast(baseData.getMessage());
                }
            }, new ErrorAction(this));
        }
    }

    /**
     * 替换标题文字
     */
    public void notifyWeekTitleStr() {
        // default shares the branch of case 0, so any index outside 1 to 4 shows the first week's
        // title.
        switch (weekIndex) {
            default:
            case 0:
                tznursepbMidTv.setText(week1);
                break;
            case 1:
                tznursepbMidTv.setText(week2);
                break;
            case 2:
                tznursepbMidTv.setText(week3);
                break;
            case 3:
                tznursepbMidTv.setText(week4);
                break;
            case 4:
                tznursepbMidTv.setText(week5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the place screen reloads places; any other result keeps the
        // current ones.
        if (requestCode == KEY_BDMAP && (resultCode == RESULT_OK)) {
            getNurseAddress();

        }
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits the confirm dialog is shown instead of leaving. Without them the back
        // press goes straight to the base behaviour.
        if (hasFixTime) {
            dialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int flag, Object... objects) {
                    switch (flag) {
                        case 0:
                            dialog.dismiss();
                            break;
                        // Flag -1 clears hasFixTime and calls onBackPressed again, which now takes
                        // the base path and leaves. Flag 0 only closes the dialog.
                        case -1:
                            hasFixTime = false;
                            dialog.dismiss();
                            onBackPressed();
                            break;
                    }
                    return false;
                }
            }, "", "您还没有保存本次设置,是否要放弃本次设置？");
            dialog.setStr_okbtn("否，点错了");
            dialog.setStr_cancelbtn("是，放弃了");
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void pbCallBack(int timeListIndex, boolean isChecker) {
        // The fragment reports only a slot index, so the day comes from the shown tab plus the
        // week offset, e.g. tab 4 in week 2 is day 18. The day index is checked against the day
        // count, but timeListIndex must already be valid for that day's list.
        int nowSelectWeekIndex = viewPagerNowIndex + weekIndex * 7;
        if (mServerWeekData.size() > nowSelectWeekIndex) {
            //更新本地数据,至是否被选中
            mServerWeekData.get(nowSelectWeekIndex).getTimelist().get(timeListIndex).setArrangechoose(isChecker ? "1" : "0");
        }
        hasFixTime = true;
    }

    @Override
    public void pbCallBack() {
        // Marks the schedule as edited without changing any data here.
        hasFixTime = true;
    }

}
