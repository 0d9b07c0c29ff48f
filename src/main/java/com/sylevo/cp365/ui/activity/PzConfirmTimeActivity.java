/*
 * Lets the user pick a new visit date for an order and edit the SMS text that goes with it, then
 * sends both through updatePeizhenServiceDate. initIntent reads the order details from the
 * launching Intent, formats the date and fills a message template. onSelectDate opens
 * AppointmentTimeSelectActivity, and onActivityResult rebuilds the template with the returned
 * time. Three flags work together: isModifyDate makes the text watcher skip the program's own
 * setText, isChangedMessage records a real edit, and isSelectGhDate records a picked date. submit
 * needs a picked date and a real edit before it shows a confirm dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import rx.functions.Action1;

public class PzConfirmTimeActivity extends BaseActivity
{
    TextView    tvSelectedDate;
    EditText    etMessage;
    AlarmDialog confirmDialog;
    AlarmDialog messageContentDialog;

    /**
     * This request code is matched in onActivityResult to recognise the time picker's result.
     */
    private static final int REQEST_CODE_TIME     = 1000;

    private String           orderId              = "";
    private String           ghDate               = "";
    /**
     * The server expects the yyyy-MM-dd HH:mm:ss form; a date read from the Intent has no time, so
     * it becomes 00:00:00.
     */
    private String           ghDateForServer      = "";
    /**
     * This starts as the display date from the Intent and is overwritten with the picked time in
     * yyyy年MM月dd日 HH:mm form; it is sent as the second argument of the update call.
     */
    private String           ghOldDate            = "";
    private String           doctorName           = "";
    private String           hospitalName         = "";
    private String           messageData          = "";
    private String           doctorNameStr        = "";
    private String           price               = "";


    private boolean          isChangedMessage     = false;
    private boolean          isSelectGhDate       = false;
    private boolean          isModifyDate = false;

    protected void onSelectDate()
    {
        startActivityForResult(AppointmentTimeSelectActivity.getIntent(this, AppointmentTimeSelectActivity.TYPE6,
                "挂号时间"),
                REQEST_CODE_TIME);
        // It runs right after the start call, so the picker screen uses these enter and exit
        // animations.
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }


    protected void submit()
    {
        if (!isSelectGhDate || TextUtils.isEmpty(tvSelectedDate.getText().toString())) {
            showToast("请修改就诊时间");
            return;
        }
        // isChangedMessage is reset when the template is rewritten, so an earlier edit does not
        // satisfy this check after a new date is picked.
        if (!isChangedMessage || TextUtils.isEmpty(etMessage.getText().toString())) {
            showToast("请修改短信内容");
            return;
        }
        // length counts chars, so a 9-character message is rejected and a 10-character message
        // passes.
        if (etMessage.getText().toString().length() < 10) {
            showToast("短信内容不得少于10个字");
            return;
        }

        confirmDialog = new AlarmDialog(this, 1, new IRespCallBack()
        {
            @Override public boolean callback(int id, Object... args)
            {
                // Only id 0 sends the request; every id returns true.
                if (id == 0) {
                    bindObservable(mAppClient.updatePeizhenServiceDate(orderId, ghOldDate, "", etMessage.getText().toString(), ghDateForServer),
                            new Action1<BaseData>()
                            {
                                @Override public void call(BaseData baseData)
                                {
                                    // Only code "0000" shows success and closes the screen; any
                                    // other code leaves the screen open with no message.
                                    if (baseData.getCode().equals("0000")) {
                                        showToast("提交成功");
                                        finish();
                                    }
                                }
                            }, new ErrorAction(PzConfirmTimeActivity.this)
                            {
                                @Override public void call(Throwable throwable)
                                {
                                    super.call(throwable);
                                }
                            });
                }

                return true;
            }
        }, "", "请仔细核对并修改短信内容，确保发给用户的短信正确");
        confirmDialog.show();
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pz_confirm_time);

        // initIntent runs before the watcher is attached, so its setText does not count as a user
        // edit.
        initIntent();
        initTextChangedListener();
    }

    private void initTextChangedListener()
    {
        etMessage.addTextChangedListener(new TextWatcher()
        {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text change from the program's own setText clears the flag once, so
                // isChangedMessage stays false until the next real edit.
                if (isModifyDate) {
                    isModifyDate = false;
                }
                else {
                    isChangedMessage = true;
                    etMessage.setTextColor(getResources().getColor(R.color.text_34));
                    // The dialog is rebuilt on each change while the length stays at 200 or more;
                    // typing a 201st character opens another one.
                    if (s.toString().length()>=200) {
                        messageContentDialog = new AlarmDialog(PzConfirmTimeActivity.this, 2, new IRespCallBack()
                        {
                            @Override public boolean callback(int id, Object... args)
                            {
                                if (id == 0) {
                                    messageContentDialog.dismiss();
                                }
                                return true;
                            }
                        }, "", "短信内容不得超过200字");
                        messageContentDialog.setStr_okbtn("我知道了");
                        messageContentDialog.show();
                    }
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override public void afterTextChanged(Editable s)
            {

            }
        });
    }


    private void initIntent()
    {
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat tvDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        hospitalName = intent.getStringExtra("hospitalName");
        // doctorName falls back to "" so the template never shows the text "null" for a missing
        // doctor.
        doctorName = intent.getStringExtra("doctorName") == null ? "" : intent.getStringExtra("doctorName");
        ghDate = intent.getStringExtra("confirmTime");
        price = intent.getStringExtra("price");
        // If a ParseException occurs, ghDate keeps the raw Intent text and the two server and old
        // fields stay empty.
        try {
            ghDateForServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(yyyymmdd.parse(ghDate));
            ghDate = tvDateFormat.format(yyyymmdd.parse(ghDate));
            ghOldDate = ghDate;
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        tvSelectedDate.setText(ghDate);
        // Only the hospital, doctor and date change; the sequence number, pickup hours and window
        // are fixed in the text.
        messageData = "您已成功预约【" + hospitalName + "】的【" + doctorName + "】号，" +
                "顺序号是【23】，就诊日期为【" + ghDate + "】，" +
                "请携带预约时使用的有效身份证件原件于【7:00-8:00】取号，" +
                "取号地点：【取号大厅1号窗口】。具体费用以取号当天医院收取为准。" +
                "如不能按时就诊，请在就诊前【一个工作日 14:00】前取消，以免爽约影响今后预约。";

        etMessage.setText(messageData);
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQEST_CODE_TIME) {
            // A cancelled picker leaves all flags and text as they were.
            if (RESULT_OK == resultCode) {
                isSelectGhDate = true;
                // isModifyDate is set before setText below, so the onTextChanged call it triggers
                // is ignored.
                isModifyDate = true;
                isChangedMessage = false;
                // The picker returns the time in yyyy年MM月dd日 HH:mm form, which is the pattern both
                // parses below expect.
                ghDate = data.getStringExtra("time");
                try {
                    ghDateForServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(ghDate));
                    // Parsing and formatting with the same pattern gives the picked time back in
                    // the same form, so ghOldDate ends up equal to the new time.
                    ghOldDate = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(ghDate));
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
                tvSelectedDate.setText(ghDate);
                tvSelectedDate.setTextColor(getResources().getColor(R.color.text_34));

                messageData = "您已成功预约【" + hospitalName + "】的【" + doctorName + "】号，" +
                        "顺序号是【23】，就诊日期为【" + ghDate + "】，" +
                        "请携带预约时使用的有效身份证件原件于【7:00-8:00】取号，" +
                        "取号地点：【取号大厅1号窗口】。具体费用以取号当天医院收取为准。" +
                        "如不能按时就诊，请在就诊前【一个工作日 14:00】前取消，以免爽约影响今后预约。";

                // This rewrite is why submit requires a new edit after each date pick.
                etMessage.setText(messageData);
            }

        }
    }

}
