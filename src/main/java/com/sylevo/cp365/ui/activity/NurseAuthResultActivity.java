/*
 * Shows the result of a user's professional certification review and offers the next step.
 * onCreate reads the launch type, registers the activity and requests fresh user details from the
 * server. It then starts the push service and draws the screen from intent extras; when the server
 * reply arrives, it overwrites the same state fields and redraws. userState, checkPage, checkUrl,
 * roleCode and practiceRemark are shared between the drawing methods and onClick, which uses them
 * to choose where the right button leads. Push alerts reaching onEventMainThread play a sound and
 * reload the details, sometimes after showing a coin dialog first.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.customview.SignDialogNew;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.util.ActivityMangerUtil;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.ShowGetCoinsDialog;

import rx.functions.Action1;

public class NurseAuthResultActivity extends BaseActivity {

    @Bind(R.id.tv_exit)
    TextView tvExit;

    @Bind(R.id.img_auth_state)
    ImageView imgAuthState;
    @Bind(R.id.tv_auth_state)
    TextView tvAuthState;
    @Bind(R.id.tv_detail_text)
    TextView tvDetailText;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    @Bind(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;

    /**
     * Launch mode from the "type" extra, 0 when absent. 1 hides the exit view. Only 0 makes the
     * left button open MainActivity before finishing.
     */
    private int type;
    private String servicePhone;
    /**
     * The values drawn are "-1", "1" and "2". Any other value, or null, leaves the layout as
     * inflated.
     */
    private String userState;//审核状态
    /**
     * Picks the form reFillInfo opens: "0" or "1", "2" or "3". Any other value opens nothing.
     */
    private String checkPage;
    private String practiceRemark = "";
    private String checkUrl;
    /**
     * Starts as "002", the value every nurse branch compares against. An intent extra or the
     * server reply can replace it.
     */
    private String roleCode = "002";
    @Bind(R.id.tv_service_telephone)
    TextView tvServiceTelephone;
    private WithdrawCoinsDialog withdrawCoinsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_auth_result);
        ButterKnife.bind(this);
        // Read before any drawing, so the exit view is already hidden for type 1.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvExit.setVisibility(View.GONE);
        }
        ActivityMangerUtil.addActivity(this);
        // getNurseInfo only starts an asynchronous request, so initData below still draws first
        // from the intent extras. The server reply later redraws with its own values.
        getNurseInfo();
        updatePushConnect();
        initData();
        initView();
    }

    @OnClick({R.id.tv_exit, R.id.tv_left_btn, R.id.tv_right_btn, R.id.tv_service_telephone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit:
                // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking
                // another copy. This screen is not finished here.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.tv_left_btn:
                // MainActivity is opened only for type 0. In both types the screen then finishes.
                if (type == 0) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_right_btn:
                // Nurse role: status "2" leads to the exam page and finishes. Any other status
                // goes to the form chosen by checkPage and leaves this screen open.
                if (roleCode.equals("002")) {//护士
                    if (TextUtils.equals("2", userState)) {
                        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                        // The exam URL gets the current user id appended. For example, checkUrl
                        // "exam" with userId 42 gives "exam?userId=42".
                        intent.putExtra("projectUrl", checkUrl + "?userId=" + CaiboApp.getInstance().getCurrentAccount().userId);
                        intent.putExtra("needGoBack", false);
                        intent.putExtra("title", "护士考试");
                        intent.putExtra("fromNurseAuthResult", "fromNurseAuthResult");
                        startActivity(intent);
                        finish();
                    } else {
                        reFillInfo();
                    }
                } else {//非护士
                    // Other roles choose the target by the label that nurseAuthfail or
                    // nurseAuthPass put on the button, so changing those labels changes this
                    // branch. In the waiting state the button row is hidden, so neither branch is
                    // reachable then.
                    if (tvRightBtn.getText().equals("修改信息")) {//审核失败
                        Intent intent = new Intent(mContext, CompleteInfoActivity.class);
                        intent.putExtra("roleCode", roleCode);
                        startActivity(intent);
                        finish();
                    } else if (tvRightBtn.getText().equals("审核通过")) {//通过
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                }
                break;
            case R.id.tv_service_telephone:
                // servicePhone comes from settings with "" as its default, so the dialer can open
                // with no number filled in.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
        }
    }

    private void initData() {
        // Stored setting, empty string when absent.
        servicePhone = CaiboSetting.getStringAttr(mContext, "serviceMobile", "");
        // Each field is replaced only when its extra is present. Otherwise the defaults (roleCode
        // "002", practiceRemark "", others null) remain.
        if (getIntent().hasExtra("userState")) {
            userState = getIntent().getStringExtra("userState");
        }
        if (getIntent().hasExtra("checkPage")) {
            checkPage = getIntent().getStringExtra("checkPage");
        }
        if (getIntent().hasExtra("practiceRemark")) {
            practiceRemark = getIntent().getStringExtra("practiceRemark");
        }
        if (getIntent().hasExtra("checkUrl")) {
            checkUrl = getIntent().getStringExtra("checkUrl");
        }
        if (getIntent().hasExtra("roleCode")) {
            roleCode = getIntent().getStringExtra("roleCode");
        }

        // userState holds one value, so at most one of the three states is drawn. An unmatched
        // value leaves the layout unchanged.
        if (TextUtils.equals("-1", userState)) {
            nurseAuthfail();
        }
        if (TextUtils.equals("1", userState)) {
            nurseAuthWait();
        }
        if (TextUtils.equals("2", userState)) {
            nurseAuthPass();
        }
    }

    private void initView() {
        setTitle("职业认证");
        // Draws the exit view above its siblings in the same parent.
        tvExit.bringToFront();
        getactionBarToolbar().setNavigationIcon(null);
    }

    /**
     * Rejected state: only the right button is shown, labelled for editing, along with the service
     * phone. The remark appears only for the "002" role and is left-aligned.
     */
    private void nurseAuthfail() {
        imgAuthState.setImageResource(R.drawable.img_nurse_auth_fail);
        tvAuthState.setText("审核驳回");
        tvAuthState.setTextColor(Color.parseColor("#FF9500"));
        if (roleCode.equals("002")) {
            tvDetailText.setText(practiceRemark);
        } else {
            tvDetailText.setText("");
        }

        tvDetailText.setGravity(Gravity.LEFT);
        llBottomBtn.setVisibility(View.VISIBLE);
        tvLeftBtn.setVisibility(View.GONE);
        tvRightBtn.setText("修改信息");

        tvServiceTelephone.setVisibility(View.VISIBLE);
    }

    /**
     * Waiting state: the whole button row is hidden, leaving the phone link as the only action.
     */
    private void nurseAuthWait() {
        imgAuthState.setImageResource(R.drawable.img_nurse_auth_wait);
        tvAuthState.setText("审核中...");
        tvAuthState.setTextColor(Color.parseColor("#1CC6A3"));
        if (roleCode.equals("002")) {
            tvDetailText.setText(practiceRemark);
        } else {
            tvDetailText.setText("");
        }
        tvDetailText.setGravity(Gravity.CENTER_HORIZONTAL);
        llBottomBtn.setVisibility(View.GONE);

        tvServiceTelephone.setVisibility(View.VISIBLE);
    }

    /**
     * Passed state: the "002" role gets both buttons and the exam label. Other roles get a single
     * button whose label onClick checks. The phone link is hidden.
     */
    private void nurseAuthPass() {
        imgAuthState.setImageResource(R.drawable.img_nurse_auth_pass);
        tvAuthState.setText("审核通过");
        tvAuthState.setTextColor(Color.parseColor("#1CC6A3"));
        if (roleCode.equals("002")) {
            tvDetailText.setText(practiceRemark);
        } else {
            tvDetailText.setText("");
        }

        tvDetailText.setGravity(Gravity.CENTER_HORIZONTAL);
        llBottomBtn.setVisibility(View.VISIBLE);
        if (roleCode.equals("002")) {
            tvLeftBtn.setVisibility(View.VISIBLE);
            tvRightBtn.setText("去考试");
        } else {
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("审核通过");
        }

        tvServiceTelephone.setVisibility(View.GONE);

        // Runs on every draw of the passed state. When both the intent extras and the server reply
        // say "2", the request is therefore sent twice.
        updateCheckPassFlag();//调用修改checkPassFlag接口
    }

    private void getNurseInfo() {
        // The dialog stays until either the success or the error callback closes it.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(getUserId_2()),
                new Action1<UserInfoDetailData>() {
                    @Override
                    public void call(UserInfoDetailData data) {
                        closeDialog();
                        // Only code "0000" updates the state. Any other code just shows the server
                        // message and keeps the current layout.
                        if (data.getCode().equals("0000")) {
                            practiceRemark = data.getData().getUserStatusRemark();
                            userState = data.getData().getUserStatus();
                            checkPage = data.getData().getCheckPage();
                            checkUrl = data.getData().getCheckUrl();
                            roleCode = data.getData().getRoleCode();

                            // The choice uses the status from the reply, the same value just
                            // stored in userState, and calls the same three drawing methods as
                            // initData.
                            if (TextUtils.equals("-1", data.getData().getUserStatus())) {//-1审核驳回
                                nurseAuthfail();
                            }
                            if (TextUtils.equals("1", data.getData().getUserStatus())) {//1待审核
                                nurseAuthWait();
                            }
                            if (TextUtils.equals("2", data.getData().getUserStatus())) {//2通过
                                nurseAuthPass();
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * A failure is only reported by a toast; the screen's state is not changed.
     */
    private void updateCheckPassFlag() {
        showDialog("");
        bindObservable(mAppClient.updateCheckPassFlag(),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        closeDialog();
                        if (!TextUtils.equals("0000", data.getCode())) {
                            // The concatenation turns a null message into the text "null" instead
                            // of failing.
                            showToast("" + data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * Opens the form that matches checkPage. "0" and "1" both go to the basic-info form with the
     * authpage extra. This screen is not finished, so returning shows it again.
     */
    private void reFillInfo() {
        if (TextUtils.equals("1", checkPage) || TextUtils.equals("0", checkPage)) {//基本信息页面
            Intent intent = new Intent(mContext, EmployInfoActivity.class);
            intent.putExtra("authpage", "authpage");
            startActivity(intent);
        } else if (TextUtils.equals("2", checkPage)) {//证件信息页面
            startActivity(new Intent(mContext, EmployCredentialsActivity.class));
        } else if (TextUtils.equals("3", checkPage)) {//身份证信息页面
            startActivity(new Intent(mContext, EmployIdCardActivity.class));
        }
    }


    /**
     * Created on the first coin alert and reused for later ones.
     */
    private SignDialogNew signDialogNew;
    public void onEventMainThread(ShowAlertEvnet event) {
        // Both values come from extras on the intent carried by the event.
        String uri = event.getIntent().getStringExtra("uri");
        String message = event.getIntent().getStringExtra("message");
        // For "002": a message containing the rejection phrase reloads at once. Otherwise uri is
        // parsed as coin JSON; a non-empty integral shows the coin dialog and delays the reload by
        // 1000 ms, while an empty one reloads at once. Other roles always reload at once.
        if (roleCode.equals("002")) {
            if (message.contains("申请未通过")) {
                sound();
                getNurseInfo();
            } else {
                try {
                    ShowGetCoinsDialog.CoinData coinData = new Gson().fromJson(uri, ShowGetCoinsDialog.CoinData.class);
                    // Example: an integral of "" or null reloads straight away, while "10" shows
                    // "+10" in the dialog before the delayed reload.
                    if (TextUtils.isEmpty(coinData.getIntegral())) {
                        sound();
                        getNurseInfo();
                    } else {
                        if (signDialogNew == null) {
                            signDialogNew = new SignDialogNew(mContext);
                        }
                        // The dialog is shown before its parts are filled, and this call path
                        // never dismisses it.
                        signDialogNew.show();
                        signDialogNew.getImgTopTitle().setImageResource(R.drawable.img_give_coin);
                        signDialogNew.getTvSignContent().setText("" + coinData.getMessage());
                        signDialogNew.getTvGetCoinNum().setText("+" + coinData.getIntegral());
                        signDialogNew.getImgGetCoinType().setImageResource(R.drawable.icon_sign_dialog_coin);
                        // new Handler() binds to the calling thread's looper, so the delayed sound
                        // and reload run on the thread that handled the event.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sound();
                                getNurseInfo();
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    sound();
                    getNurseInfo();
                    e.printStackTrace();
                }
            }
        } else {
            sound();
            getNurseInfo();
        }
    }


    /**
     * Each call creates its own player and releases it in the completion listener, so overlapping
     * sounds do not share a player.
     */
    private void sound() {
        MediaPlayer mp = MediaPlayer.create(mContext, Uri.parse("android.resource://" + getPackageName() + "/2131689483"));
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }


    /**
     * Runs only for logged-in users. A null nickname is passed as an empty string.
     */
    private void updatePushConnect() {
        if (isLogin()) {
            ServiceManager manager = new ServiceManager(CaiboApp.getContext());
            manager.startService(getUserId_2(), CaiboApp.getInstance().getCurrentAccount().nickName == null ? ""
                    : CaiboApp.getInstance().getCurrentAccount().nickName);
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
