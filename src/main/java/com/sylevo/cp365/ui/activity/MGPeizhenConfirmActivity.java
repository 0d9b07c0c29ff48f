/*
 * Lets the user confirm the visit date and the time-of-day slot for one order. onCreate builds a
 * view model from the intent's orderId; onSelectDate opens a picker whose result, in
 * onActivityResult, fills the date label and the view model. The three select methods act as a
 * radio group, highlighting one option and storing its label as the service time. submit accepts
 * only a non-empty date label, asks for confirmation, then hands off to the view model and closes
 * the screen on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.viewmodel.EGetdataResult;
import com.sylevo.cp365.ui.viewmodel.IGetDataCallback;
import com.sylevo.cp365.ui.viewmodel.MGPeizhenConfirmViewModel;

/**
 * 就诊时间 确认页面
 */

public class MGPeizhenConfirmActivity extends BaseActivity {


    /**
     * The text of this label also serves as the "date chosen" test in submit: it is empty until a
     * picker result arrives.
     */
    TextView tvSelectedDate;

    /**
     * Tags the picker launch so onActivityResult can tell its result apart from others.
     */
    private static final int REQEST_CODE_TIME = 1000;


    /* 选项框*/
    ImageView imAllDay;
    /**
     * Each option is a pair of a background image and a text label; at any moment at most one pair
     * shows the checked background with white text.
     */
    TextView tvAllDay;

    ImageView imMorning;
    TextView tvMorning;

    ImageView imAfternoon;
    TextView tvAfternoon;

    /**
     * Created in onCreate only when an intent is present; it holds the order id, the chosen date
     * and the chosen slot until submit sends them.
     */
    private MGPeizhenConfirmViewModel viewModel;

    /**
     * The picker is opened in TYPE5 mode with the title shown; its result comes back to
     * onActivityResult under REQEST_CODE_TIME, and the custom transition makes it slide up from
     * the bottom.
     */
    protected void onSelectDate() {
        startActivityForResult(AppointmentTimeSelectActivity.getIntent(this, AppointmentTimeSelectActivity.TYPE5, "就诊时间"), REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * Marks all-day as checked and resets the other two, then stores its label; selectMorning and
     * selectAfternoon repeat this with only the checked pair and the stored label changed.
     */
    protected void selectAllDay() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.white));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.black_87));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.black_87));

        // The view model receives the literal display label, not an index, so these strings must
        // match whatever the view model sends on.
        viewModel.setServiceTime("全天");
    }

    protected void selectMorning() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_87));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.white));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.black_87));

        viewModel.setServiceTime("上午");
    }

    protected void selectAfternoon() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_87));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.black_87));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.white));

        viewModel.setServiceTime("下午");
    }

    /**
     * Only the date is checked here; if no option was tapped, the service time is still the empty
     * string set in onCreate.
     */
    protected void submit() {

        tvSelectedDate.getText().toString();

        // After any picker result the label starts with the date prefix and so is never empty;
        // before one it is "" and the else branch shows a toast instead.
        if (!TextUtils.isEmpty(tvSelectedDate.getText().toString())) {

            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("选择的挂号时间是确定挂号的具体时间，用户会在该天去医院就诊，请务必完成服务。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        // Cancel only closes the dialog; nothing is sent.
                        @Override
                        public void onClick(DialogInterface dlg, int which) {

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dlg, int which) {

                            // The activity is passed as the context for the request; the callback
                            // decides whether the screen closes.
                            viewModel.submit(MGPeizhenConfirmActivity.this, new IGetDataCallback() {
                                @Override
                                public void onGetData(EGetdataResult result, Throwable throwable) {
                                    // Only RS_NOERROR shows the success toast and finishes; any
                                    // other result leaves the screen open, with no message from
                                    // this code.
                                    if (result == EGetdataResult.RS_NOERROR) {
                                        Toast.makeText(MGPeizhenConfirmActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                        MGPeizhenConfirmActivity.this.finish();
                                    }
                                }
                            });
                        }
                    })
                    .create().show();

        } else {
            showToast("请选择具体时间!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or another request code leaves the previous date and label unchanged.
        if ((requestCode == REQEST_CODE_TIME) && (resultCode == RESULT_OK)) {
            String time = data.getStringExtra("time");

            // Every hyphen becomes a space, so a value "x-y" is shown and stored as "x y".
            time = time.replace("-", " ");

            // The label gets the date prefix, while the view model receives the unprefixed string.
            tvSelectedDate.setText("日期:" + time);
            viewModel.setServiceDate(time);
        }
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks the views up in the
     * content view it installs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgpeizhen_confirm);


        getSupportActionBar().setTitle("就诊时间确认");


        tvSelectedDate.setText("");


        ButterKnife.bind(this);

        Intent i = getIntent();
        if (i != null) {
            // The order id is read from the "orderId" extra, and the slot starts as the empty
            // string until an option is tapped.
            viewModel = new MGPeizhenConfirmViewModel(i.getStringExtra("orderId"));
            viewModel.setServiceTime("");
        }

    }
}
