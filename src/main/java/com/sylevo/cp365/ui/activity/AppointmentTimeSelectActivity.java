/*
 * Lets the user pick an appointment as a single day, a date range, or a day with start and end
 * hours, on a picker of one to three columns, and returns the choice to the caller. getIntent
 * packs a type and a title. onCreate reads them, createData fills the label lists for that type,
 * and one click listener per column stores that column's current index and label in fields.
 * offsetPostion runs after each tap to keep the columns in order, for example an end that is not
 * before its start. On confirm, clickYesTv turns the stored labels into a display string and
 * timestamps with the help of geTime and getLongTime, then finishes; clickAtNow returns the
 * current moment instead.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.calendar.DateUtil;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickaddress.wheel.widget.views.WheelView;

/**
 * Hands its result back with setResult(RESULT_OK): a "time" label for display and, depending on
 * type, "startTime" and "endTime" strings in yyyy-MM-dd HH:mm:ss form. TYPE5 returns the label
 * alone.
 */
public class AppointmentTimeSelectActivity extends Activity {

  @Bind(R.id.ll_transparent)
  LinearLayout llTransparent;
  @Bind(R.id.time_tv_default)
  TextView timeTvDefault;
  @Bind(R.id.time_ll_default)
  LinearLayout timeLlDefault;
  @Bind(R.id.wv_time_selector)
  WheelView wvTimeSelector;

  /**
   * First-column labels built by createData for the current type; clickYesTv reads them through
   * firstColumIndex.
   */
  private List<String> options1;
  private int currentPosition = -1;
  /**
   * Labels currently chosen in columns one to three, updated by the item click listeners and by
   * offsetPostion.
   */
  private String firstColum = "";
  private String firstColum2 = "";
  private String firstColum3 = "";
  /**
   * TYPE1 holds 2 and TYPE2 holds 1. A caller passing 1 therefore gets the single column of six
   * dates, and a caller passing 2 gets the two-column date range.
   */
  private static final int TYPE1 = 2;
  private static final int TYPE2 = 1;
  private static final int TYPE3 = 3;
  public static final int TYPE4 = 4;
  public static final int TYPE5 = 5;
  public static final int TYPE6 = 6;
  public static final int TYPE7 = 7;
  /**
   * Remains TYPE2 when the launching intent carries no extras.
   */
  private int type = TYPE2;
    private Map<Integer, List<String>> tempMap = new HashMap<>();
    @Bind(R.id.picker_ui_view) PickerUI mPickerUI;
    /**
     * End-hour labels for TYPE3: index 0 is a blank, and index k reads k:00, up to 24:00.
     */
    private List<String>       options3;
    private static final String KEY_TYPE  = "KEY_TYPE";
    private static final String KEY_TITLE = "KEY_TITLE";
    @Bind(R.id.title)                    TextView   title_tv;
    /**
     * Created during field initialisation on the main thread, so its messages run there. Only
     * TYPE6 and TYPE7 send to it: 500 ms after onCreate it moves the second column to
     * secondColumIndex, reading the field when the message runs rather than when it was sent.
     */
    Handler newHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
            mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex);
            mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
            mPickerUI.mPickerUIListView2.getPickerUIAdapter().notifyDataSetChanged();
        }
    };

    /**
     * The exit animation is set after super.finish so that it replaces the default transition; 0
     * means the screen underneath gets no animation.
     */
    @Override
    public void finish() {
        super.finish();
        //关闭窗体动画显示
        this.overridePendingTransition(0, R.anim.trans_uptodown);
    }

    /**
     * Builds the launch intent. type should be one of the TYPE constants, and title goes to the
     * header text view.
     */
    public static Intent getIntent(Context context, int type, String title) {
        Intent intentWhat = new Intent(context, AppointmentTimeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_TITLE, title);
        intentWhat.putExtras(bundle);
        return intentWhat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before title_tv is used, and createData must
        // fill the option lists before any setItems or get(0) below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_time_select);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = getIntent().getExtras().getInt(KEY_TYPE);
            title_tv.setText(getIntent().getStringExtra(KEY_TITLE));
        }
        createData(type);
        // Column one always gets options1. The branches below add the other lists and set how many
        // columns show: two for TYPE1, TYPE5, TYPE6 and TYPE7, three for TYPE3, and one for TYPE2
        // and TYPE4.
        mPickerUI.setItems(this, options1, 1);

        if (type == TYPE1) {
            mPickerUI.setItems(this, options2,2);
            mPickerUI.setColumn(2);
        } else if (type == TYPE4 || type == TYPE2) {
            mPickerUI.setColumn(1);
        }
        if (type == TYPE3) {
            mPickerUI.setItems(this, options3,3);
            mPickerUI.setColumn(3);
        }else if (type == TYPE6) {
            mPickerUI.setItems(this, options2,2);
            mPickerUI.setColumn(2);
        } else if (type == TYPE7) {
            mPickerUI.setItems(this, options2,2);
            mPickerUI.setColumn(2);
        }
        if (type == TYPE5) {
            mPickerUI.setItems(this, options2,2);
            mPickerUI.setColumn(2);
        }
        mPickerUI.setColorTextCenter(R.color.background_picker);
        mPickerUI.setColorTextNoCenter(R.color.background_picker);
        mPickerUI.setBackgroundColorPanel(R.color.background_picker);
        mPickerUI.setLinesColor(getResources().getColor(R.color.background_picker));
        mPickerUI.setItemsClickables(false);
        mPickerUI.setAutoDismiss(false);
        // Built now but applied only by setSettings, after the initial selections have been worked
        // out.
        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withAutoDismiss(false)
                .build();
        mPickerUI.slide(0);
        // The defaults equal the top entry of each list, so confirming without touching a column
        // still yields a label.
        firstColum = options1.get(0);
        // TYPE2 has an empty second list and TYPE4 has none at all, so get(0) would throw for
        // them; they skip the second column.
        if (type != TYPE2 && type != TYPE4) {
            firstColum2 =  options2.get(0);
        }
        if (type == TYPE3) {
            firstColum3 =  options3.get(0);
        }
        // TYPE6 and TYPE7 preselect the next full hour. Example: at 14:20 the hour is 14, so the
        // index becomes 15 and the label "15:00". At 23:xx the index 24 wraps to 0 and the date
        // label moves to the list's second day.
        if (type == TYPE6) {
            secondColumIndex = Integer.valueOf(new SimpleDateFormat("HH").format(new Date()))+1;
            if(secondColumIndex>23){
                secondColumIndex = 0;
                firstColum = options1.get(1);
            }
            firstColum2 = options2.get(secondColumIndex);
            // The scroll is posted through newHandler instead of being done here. The label is
            // already set, so confirming before the message runs still returns this hour.
            newHandler.sendEmptyMessageDelayed(0,500);
        } if (type == TYPE7) {
            secondColumIndex = Integer.valueOf(new SimpleDateFormat("HH").format(new Date()))+1;
            if(secondColumIndex>23){
                secondColumIndex = 0;
                firstColum = options1.get(1);
            }
            firstColum2 = options2.get(secondColumIndex);
            newHandler.sendEmptyMessageDelayed(0,500);
        }
        mPickerUI.setSettings(pickerUISettings);
        // One listener per column. Each records its index and label, then offsetPostion enforces
        // the ordering between columns.
        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override public void onItemClickPickerUI(int which, int position, String valueResult) {
                firstColumIndex = position;
                firstColum = valueResult;
                offsetPostion();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override public void onItemClickPickerUI(int which, int position, String valueResult) {
                secondColumIndex = position;
                firstColum2 = valueResult;
                offsetPostion();
            }
        },new PickerUI.PickerUIItemClickListener() {
            @Override public void onItemClickPickerUI(int which, int position, String valueResult) {
                thirdColumIndex = position;
                firstColum3 = valueResult;
                offsetPostion();
            }
        });
    }

    /**
     * Returns the current moment. "time" is today's MM月dd日 followed by the 今天 marker, and
     * startTime and endTime hold the same yyyy-MM-dd HH:mm:ss timestamp.
     */
    @OnClick(R.id.time_ll_default) void clickAtNow() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        long currentMillis = new Date().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        String result = simpleDateFormat.format(currentMillis);
        result += " 今天";
        SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format2str = sdfProbation.format(currentMillis);
        bundle.putString("time",result);
        bundle.putString("startTime",format2str);
        bundle.putString("endTime",format2str);
        intent.putExtras(bundle);
        AppointmentTimeSelectActivity.this.setResult(RESULT_OK, intent);
        AppointmentTimeSelectActivity.this.finish();
    }

    /**
     * Builds the result from the stored column state. A generic label is built first and then
     * replaced per type. Paths that fail validation show a toast and return without finishing, so
     * the picker stays open.
     */
    @OnClick(R.id.yes_tv) void clickYesTv() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        String typeName = "";
        if (type == TYPE3) {
            typeName = firstColum +"  "+firstColum2+ " - "+firstColum3;
        } else if (type != TYPE2) {
            typeName = firstColum + " - " + firstColum2;
        }else {
            typeName = firstColum;
        }
        // The one-column date types cover the day from 08:00. startTime is the chosen date at
        // 08:00:00, and endTime is 16 hours later, which is midnight at the end of that day.
        if (type == TYPE4 || type == TYPE2) {
            typeName = options1.get(firstColumIndex);
            String time = firstColum;
            // The today entry is rewritten to today's date in the parse pattern. Other labels
            // still parse because SimpleDateFormat.parse(String) ignores trailing text such as the
            // weekday.
            if (time.contains("今天")) {
                SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy年MM月dd日");
                time = sdfProbation.format(new Date().getTime());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            long secondTime = 0;
            try {
                secondTime = sdf.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Midnight of the picked day plus 8 hours.
            secondTime = secondTime + 1000 * 60 * 60 * 8;
            SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format2str = sdfProbation.format(secondTime);
            bundle.putString("startTime", format2str);
            sdfProbation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            secondTime = secondTime +1000 * 60 * 60 * 16;
            format2str = sdfProbation.format(secondTime);
            bundle.putString("endTime", format2str);
        } else if (type == TYPE1) {
            typeName = options1.get(firstColumIndex).substring(0, 6) + " - " + options2.get(secondColumIndex).substring(0, 6);
            // geTime builds the range. A range whose end is already before now is refused with a
            // toast.
            String[] startAndEndTime = geTime();
            if (startAndEndTime==null) {
                return;
            }
            try {
                SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long milliSecond = sdfProbation.parse(startAndEndTime[1]).getTime();
                long currentSecond = new Date().getTime();
                if (currentSecond > milliSecond) {
                    showToast("请选择正确的时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            bundle.putString("startTime", startAndEndTime[0]);
            bundle.putString("endTime", startAndEndTime[1]);
        }  else if (type == TYPE3) {
            // Index 0 is the 立即预约 entry, which returns now as both start and end, as clickAtNow
            // does.
            if (firstColumIndex==0) {
                long currentMillis = new Date().getTime();
                SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format2str = sdfProbation.format(currentMillis);
                bundle.putString("startTime",format2str);
                bundle.putString("endTime",format2str);
                typeName = "立即预约";
            }else {
                // geTime returns null, after showing its own toast, when either hour column is
                // still on its blank entry.
                String[] startAndEndTime = geTime();
                if (startAndEndTime==null) {
                    return;
                }
                typeName = options1.get(firstColumIndex)+" - "+options2.get(secondColumIndex)+" - "+options3.get(thirdColumIndex);
                try {
                    SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long milliSecond = sdfProbation.parse(startAndEndTime[1]).getTime();
                    long currentSecond = new Date().getTime();
                    if (currentSecond > milliSecond) {
                        showToast("请选择正确的时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bundle.putString("startTime", startAndEndTime[0]);
                bundle.putString("endTime", startAndEndTime[1]);
            }
        } else if (type == TYPE6) {
            // TYPE6 returns only startTime. Its label is the date, with today's entry rewritten to
            // a plain date, followed by the hour text.
            typeName = firstColum;
            if (typeName.contains("今天")) {
                SimpleDateFormat ds = new SimpleDateFormat("yyyy年MM月dd日");
                typeName = ds.format(new Date().getTime());
            }
            typeName += " "+options2.get(secondColumIndex);
            bundle.putString("startTime", geTime()[0]);
        } else if (type == TYPE7) {
            // TYPE7 builds startTime straight from the labels, without geTime. For today the
            // result is the current yyyy-MM-dd, then "15:00" and ":00", giving "yyyy-MM-dd
            // 15:00:00".
            String dateName = firstColum;
            firstColum2 = options2.get(secondColumIndex);
            String startHourText = firstColum2;
            int currentYear = DateUtil.getCurrentYeatNow();
            int currentMonth = DateUtil.getCurrentMonthNow();
            DateUtil.getCurrentMonthDay();
            if(dateName.contains("今天")){
                SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy-MM-dd");
                String format2str = sdfProbation.format(new Date().getTime());
                String start = format2str+" "+startHourText+":00";
                bundle.putString("startTime",start);
            }else {
                // Other labels have the form MM月dd日 E, so characters 0-1 hold the month and
                // characters 3-4 hold the day.
                String month = dateName.substring(0,2);
                String day = dateName.substring(3,5);
                // The 30-day list can run into January. When DateUtil's month value is 11 or 12
                // and the label's month is 01, the DateUtil year is raised by one.
                if((currentMonth==12||currentMonth==11)&&month.equals("01")){
                    currentYear +=1;
                }
                String startTime = currentYear+"-"+month+"-"+day+" "+startHourText+":00";
                bundle.putString("startTime", startTime);
            }
        }

        // Every path that reaches this point finishes with RESULT_OK; the earlier returns leave
        // the activity open without a result.
        bundle.putString("time",typeName);
        intent.putExtras(bundle);
        AppointmentTimeSelectActivity.this.setResult(RESULT_OK, intent);
        AppointmentTimeSelectActivity.this.finish();
    }

    /**
     * Turns a day label into a yyyy-MM-dd HH:mm:ss string at midnight of that day in the current
     * year, after rewriting a today label to MM月dd日 E. Unlike getLongTime it never moves to the
     * next year, and a parse failure yields an empty string.
     */
    private String getStartTime(String time){
        if(time.contains("今天")){
            SimpleDateFormat ds = new SimpleDateFormat("MM月dd日 E");
            time = ds.format(new Date().getTime());
        }
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy");
        String y = sdformat.format(new Date());
        String format2str = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 E");
        long secondTime = 0;
        try {
            secondTime = sdf.parse(y+"年"+time).getTime();
            SimpleDateFormat sdfProbation = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format2str = sdfProbation.format(secondTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format2str;
    }
    /**
     * Turns a MM月dd日 E label into epoch milliseconds at local midnight, choosing the year so that
     * a month earlier than the current one falls in the next year. Returns 0 if the final parse
     * fails.
     */
    private long getLongTime(String time){
        if(time.contains("今天")){
            // The today label is rewritten to the same MM月dd日 E shape as the others so that one
            // pattern parses both.
            SimpleDateFormat ds = new SimpleDateFormat("MM月dd日 E");
            time = ds.format(new Date().getTime());
        }
        long secondTime = 0;
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy");
        String y = sdformat.format(new Date());
        SimpleDateFormat smonth = new SimpleDateFormat("MM");
        String currenctMonth = smonth.format(new Date());

        int month = 0;
        SimpleDateFormat schooseMonth = new SimpleDateFormat("MM月dd日");
        try {
            // Only the month is taken from this parse. Date.getMonth is zero-based, hence the +1,
            // and parse ignores the trailing weekday.
            month = schooseMonth.parse(time).getMonth()+1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //大于开始时间 取第二年的时间
        if(Integer.parseInt(currenctMonth)>month){
            // Example: in month 11, a label for month 02 gives 11 > 2, so next year's number is
            // used.
            y = String.valueOf(Integer.parseInt(y)+1);
        }

        // The chosen year is prefixed so that the full label, including its weekday text, matches
        // this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 E");
        try {
            secondTime = sdf.parse(y+"年"+time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  secondTime;
    }
    /**
     * Selected positions in each column. They all start at 0, matching the default labels set in
     * onCreate.
     */
    private int firstColumIndex, secondColumIndex, thirdColumIndex;
    /**
     * Second-column labels. For TYPE1 this is the same list object as options1, for TYPE2 it is
     * empty, and TYPE4 leaves it unset.
     */
    private List<String> options2;

    /**
     * 按当前类型计算所选的开始、结束时间, 预约信息不完整时返回 null
     */
    private String[] geTime() {
        // Each branch reads the labels stored in the fields. TYPE6 and TYPE7 fill only the start
        // slot and leave index 1 null.
        String format2str = "";
        SimpleDateFormat sdfProbation = null;
        String[] startAndEndTime = new String[2];
        // The start is the first label's midnight plus 8 hours. The end is the second label's
        // midnight, moved to 18:00 when that is earlier than the start.
        if(type==TYPE1){
            long startSecondTime = getLongTime(firstColum)+1000*60*60*8;
            sdfProbation = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format2str = sdfProbation.format(startSecondTime);
            startAndEndTime[0] = format2str;
            long endSecondTime = getLongTime(firstColum2);
            // Example: start and end on the same day give a start of 08:00 and an end of 00:00
            // that day, which is earlier, so 18 hours are added and the range runs from 08:00 to
            // 18:00. A later end day keeps its midnight.
            if(endSecondTime<startSecondTime){
                endSecondTime = endSecondTime+1000*60*60*18;
            }
            sdfProbation = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format2str = sdfProbation.format(endSecondTime);
            startAndEndTime[1] = format2str;
        }else if(type==TYPE3){
            // Both hour labels are re-read from the indices because offsetPostion can move the
            // third column without updating firstColum3.
            firstColum2 = options2.get(secondColumIndex);
            String startHourText =firstColum2;
            firstColum3 = options3.get(thirdColumIndex);
            String endHourText =firstColum3;
            // The blank first entry in each hour list means no hour has been chosen yet.
            if(startHourText.equals(" ")||endHourText.equals(" ")){
                showToast("请完善预约信息");
                return null;
            }
            long secondTime = getLongTime(firstColum);
            // Hour labels look like "09:00", so the part before the colon is the hour. A start of
            // "09:00" adds 9 hours to the day's midnight.
            int beginHour = Integer.valueOf(startHourText.split(":")[0]);
            int endHour = Integer.valueOf(endHourText.split(":")[0]);
            sdfProbation = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long addtime = (beginHour)*3600*1000;
            secondTime+=addtime;
            format2str = sdfProbation.format(secondTime);
            startAndEndTime[0] = format2str;



            sdfProbation = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The end is counted from the same midnight, so the last entry, "24:00", lands on
            // midnight of the next day.
            secondTime = getLongTime(firstColum)+(endHour)*3600*1000;
            format2str = sdfProbation.format(secondTime);
            startAndEndTime[1] = format2str;
        }else if(type==TYPE6){
            firstColum2 = options2.get(secondColumIndex);
            String startHourText =firstColum2;
            if(startHourText.equals(" ")||firstColum3.equals(" ")){
                return null;
            }
            long secondTime = 0;
            try {
                // TYPE6 labels are yyyy年MM月dd日, optionally followed by the today marker, which the
                // parse ignores. The label carries its own year, so no year choice is needed.
                secondTime = new SimpleDateFormat("yyyy年MM月dd日").parse(firstColum).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int beginHour = Integer.valueOf(startHourText.split(":")[0]);
            long addtime = (beginHour)*3600*1000;
            secondTime = secondTime+addtime;
            sdfProbation = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format2str = sdfProbation.format(secondTime);
            startAndEndTime[0] = format2str;
        } else if(type==TYPE7){
            firstColum2 = options2.get(secondColumIndex);
            String startHourText =firstColum2;
            if(startHourText.equals(" ")||firstColum3.equals(" ")){
                return null;
            }
            // TYPE7 labels have no year, so getLongTime chooses one before the hour is added.
            long secondTime = getLongTime(firstColum);
            int beginHour = Integer.valueOf(startHourText.split(":")[0]);
            long addtime = (beginHour)*3600*1000;
            secondTime = secondTime+addtime;
            sdfProbation = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format2str = sdfProbation.format(secondTime);
            startAndEndTime[0] = format2str;
        }
        return startAndEndTime;
    }


    /**
     * Called after every column tap. When a rule between columns is broken, it moves the other
     * column's list and stored index to restore the order. The adapter selection and the smooth
     * scroll get the index plus two, while setSelection gets the index itself.
     */
    private void offsetPostion() {
        if (type == TYPE3) {
            // Keeps the end at least one hour after the start: start index k reads (k-1):00 and
            // end index k reads k:00. Example: start index 10 (09:00) with end index 5 (05:00)
            // gives 9 >= 5, so the end moves to index 10, which is 10:00.
            if (secondColumIndex - 1 >= thirdColumIndex) {
                mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex+2);
                mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex+2);
                mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
                thirdColumIndex = secondColumIndex;
            }
        } else if (type == TYPE1) {
            // Keeps the end date from coming before the start date. Both columns share one list,
            // so equal indices mean the same day. Example: start index 5 and end index 3 give 4 >=
            // 3, so the end moves to index 5.
            if (firstColumIndex - 1 >= secondColumIndex) {
                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(firstColumIndex+2);
                mPickerUI.mPickerUIListView2.smoothScrollToPosition(firstColumIndex+2);
                mPickerUI.mPickerUIListView2.setSelection(firstColumIndex);
                secondColumIndex = firstColumIndex;
                firstColum2 = options2.get(secondColumIndex);
            }
        } else  if (type == TYPE6 ||type == TYPE7) {
            // On the today entry, an hour no later than the current one is pushed to the next
            // hour. Example: at 14:xx, choosing index 10 or 14 gives 14 >= index, so the index
            // becomes 15 (15:00). At 23:xx it wraps to 0.
            int currentHour = Integer.valueOf(new SimpleDateFormat("HH").format(new Date()));
            if (firstColumIndex==0&&currentHour>=secondColumIndex) {
                currentHour+=1;
                secondColumIndex = currentHour;
                if(secondColumIndex>23){
                    secondColumIndex = 0;
                }
                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex+2);
                mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex+2);
                mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                firstColum2 = options2.get(secondColumIndex);
            }
        }
    }


    /**
     * Fills the label lists for one type. Each later day is made by adding 24 hours of
     * milliseconds to the running time before formatting.
     */
    private void createData(int type2) {
        if (type2 == TYPE1) {
            options1 = new ArrayList<>();
            long currentTime = new Date().getTime();
            // The day is added before the first format, so the 30 labels start tomorrow; the
            // second column shares this list.
            for (int i = 0; i < 30; i++) {
                //往后加一天
                long timeMillis = currentTime + 1000 * 60 * 60 * 24;
                currentTime = timeMillis;
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                options1.add(sdf.format(timeMillis));
            }
            options2 = options1;
        }if (type2 == TYPE2) {
            // Six labels: today with the 今天 marker, then the next five days with their weekday.
            // The second list stays empty.
            options1 = new ArrayList<>();
            long currentTime = new Date().getTime();
            for (int i = 0; i < 6; i++) {
                if (i == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(currentTime) + "今天");
                    continue;
                }
                //往后加一天
                long timeMillis = currentTime + 1000 * 60 * 60 * 24;
                currentTime = timeMillis;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 E");
                options1.add(sdf.format(timeMillis));
            }
            options2 = new ArrayList<>();
        } else if(type2 == TYPE4) {
            // 30 labels from today, without weekdays; no second list is built.
            options1 = new ArrayList<>();
            long currentTime = new Date().getTime();
            for (int i = 0; i < 30; i++) {
                if (i == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(currentTime) + "今天");
                    continue;
                }
                //往后加一天
                long timeMillis = currentTime + 1000 * 60 * 60 * 24;
                currentTime = timeMillis;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                options1.add(sdf.format(timeMillis));
            }
        } else if (type2 == TYPE6) {
            // The same 30 date labels as TYPE4, followed by an hour list.
            options1 = new ArrayList<>();
            long currentTime = new Date().getTime();
            for (int i = 0; i < 30; i++) {
                if (i == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(currentTime) + "今天");
                    continue;
                }
                //往后加一天
                long timeMillis = currentTime + 1000 * 60 * 60 * 24;
                currentTime = timeMillis;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                options1.add(sdf.format(timeMillis));
            }
            options2 = new ArrayList<>();
            // The first pass is skipped, so 24 labels result, with index k reading k:00,
            // zero-padded below 10.
            for (int i = 0; i < 25; i++) {
                if (i==0) {
                    continue;
                }
                // Example: i = 1 gives "00:00", i = 10 gives "09:00" and i = 11 gives "10:00".
                if (i > 0 && i < 11) {
                    options2.add("0" + (i - 1) + ":00");
                } else {
                    options2.add((i-1) + ":00");
                }
            }
        } else if (type2 == TYPE7) {
            // Today's label is MM月dd日 followed by a space and the marker, and later labels are
            // MM月dd日 E. These are the two shapes clickYesTv and getLongTime handle for TYPE7.
            options1 = new ArrayList<>();
            long currentTime = new Date().getTime();
            for (int i = 0; i < 30; i++) {
                if (i == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    options1.add(sdf.format(currentTime) + " 今天");
                    continue;
                }
                //往后加一天
                long timeMillis = currentTime + 1000 * 60 * 60 * 24;
                currentTime = timeMillis;
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                options1.add(sdf.format(timeMillis));
            }
            options2 = new ArrayList<>();
            for (int i = 0; i < 25; i++) {
                if (i==0) {
                    continue;
                }
                if (i > 0 && i < 11) {
                    options2.add("0" + (i - 1) + ":00");
                } else {
                    options2.add((i-1) + ":00");
                }
            }
        }else if (type2 == TYPE3) {
            // Six labels: the 立即预约 entry, today, then four more days with weekdays.
            options1 = new ArrayList<>();
            long currentTime = new Date().getTime();
            for (int i = 0; i < 6; i++) {
                if (i == 0) {
                    options1.add("立即预约");
                    continue;
                } else if (i == 1) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    options1.add(sdf.format(currentTime) + "今天");
                    continue;
                }
                //往后加一天
                long timeMillis = currentTime + 1000 * 60 * 60 * 24;
                currentTime = timeMillis;
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                options1.add(sdf.format(timeMillis));
            }
            // Start hours: a blank at index 0, then index k reads (k-1):00.
            options2 = new ArrayList<>();
            for (int i = 0; i < 25; i++) {
                if (i==0) {
                    options2.add(" ");
                    continue;
                }
                if (i > 0 && i < 11) {
                    options2.add("0" + (i - 1) + ":00");
                } else {
                    options2.add((i-1) + ":00");
                }
            }
            // End hours: a blank at index 0, then index k reads k:00 up to 24:00, one hour after
            // the start entry at the same index.
            options3 = new ArrayList<>();
            for (int i = 1; i < 26; i++) {
                if (i==1) {
                    options3.add(" ");
                    continue;
                }
                if (i > 1 && i < 11) {
                    options3.add("0" + (i - 1) + ":00");
                } else {
                    options3.add((i-1) + ":00");
                }
            }
        }else if (type2 == TYPE5) {
            // 30 plain MM月dd日 labels from today with no today marker, plus a 24-entry hour list
            // for the second column.
            options1 = new ArrayList<>();
            long currentTime = new Date().getTime();
            for (int i = 0; i < 30; i++) {
                if (i == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    options1.add(sdf.format(currentTime));
                    continue;
                }
                //往后加一天
                long timeMillis = currentTime + 1000 * 60 * 60 * 24;
                currentTime = timeMillis;
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                options1.add(sdf.format(timeMillis));
            }
            options2 = new ArrayList<>();
            for (int i = 0; i < 25; i++) {
                if (i==0) {
                    continue;
                }
                if (i > 0 && i < 11) {
                    options2.add("0" + (i - 1) + ":00");
                } else {
                    options2.add((i-1) + ":00");
                }
            }
            options3 = new ArrayList<>();
            for (int i = 1; i < 26; i++) {
                if (i==1) {
                    options3.add(" ");
                    continue;
                }
                if (i > 1 && i < 11) {
                    options3.add("0" + (i - 1) + ":00");
                } else {
                    options3.add((i-1) + ":00");
                }
            }
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
