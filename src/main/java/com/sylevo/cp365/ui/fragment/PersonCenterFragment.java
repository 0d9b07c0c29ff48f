/*
 * Shows the signed-in nurse's picture and name and opens one screen per entry on the page.
 * onResume reads the current account, shows its trueName at once, then calls getUserInfo, whose
 * reply replaces the picture, the name and the three strings that the bonus and QR code screens
 * are started with. Those strings start as "" and keep their last values until a reply with code
 * "0000" and a user arrives, so an entry tapped before then passes old or empty values. signCoins
 * reuses one dialog, made on its first success and dismissed in onDestroy.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.SignCoinData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.customview.SignDialogNew;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.MyCoinsActivity;
import com.sylevo.cp365.ui.activity.PersonalAboutUsActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalMyAccountActivity;
import com.sylevo.cp365.ui.activity.PersonalMyloveActivity;
import com.sylevo.cp365.ui.activity.PersonalNurseCertificationActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.ServiceDescriptionActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * The "mine" tab: the nurse's head picture and name, and one entry to each of the nurse's own
 * screens. The profile values the QR code and bonus screens need come from getUserInfo.
 */
public class PersonCenterFragment extends BaseFragment implements View.OnClickListener {

    ImageView headImg;
    TextView nameTv;
    /**
     * Head picture URL last read from getUserInfo; passed to QrCodeActivity as personal_imgurl.
     */
    String mimgurl = "";
    /**
     * Shown name: account.trueName from onResume, replaced by the real name from getUserInfo when
     * that is non-empty.
     */
    String musername = "";
    /**
     * Bonus URL from getUserInfo, sent as h5_url to both the bonus screen and the QR code screen.
     */
    String qrH5Url = "";
    /**
     * recommedCount and myBonus hold getUserInfo's values, with null turned into "".
     */
    String recommedCount = "";
    String myBonus = "";
    private SignDialogNew signDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_center, container, false);
        headImg = (ImageView) view.findViewById(R.id.person_center_head_img);
        nameTv = (TextView) view.findViewById(R.id.person_center_name_tv);
        // The ten entry ids share this fragment as their click listener and onClick tells them
        // apart by id, so a new entry needs both its id here and a branch there.
        int[] entries = {R.id.person_center_setting, R.id.person_center_certification, R.id.person_center_account,
                R.id.person_center_coins, R.id.person_center_love, R.id.person_center_bonuses, R.id.person_center_qrcode,
                R.id.person_center_feedback, R.id.person_center_service, R.id.person_center_about};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // With no current account, the shown name and the fetched values stay as they are.
        if (account != null) {
            musername = TextUtils.isEmpty(account.trueName) ? "" : account.trueName;
            nameTv.setText(musername);
            // This runs on every resume, so the profile is fetched again each time the tab comes
            // back.
            getUserInfo(account.userId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.person_center_setting) {
            Account account = CaiboApp.getInstance().getCurrentAccount();
            // The settings screen gets the account's status, part id, name and id card number,
            // plus an empty last argument.
            startActivity(SettingActivity.getSetting(getActivity(), account.userStatus, account.userPartId,
                    account.trueName, account.userIdCardNo, ""));
        } else if (id == R.id.person_center_certification) {
            startActivity(new Intent(getActivity(), PersonalNurseCertificationActivity.class));
        } else if (id == R.id.person_center_account) {
            startActivity(new Intent(getActivity(), PersonalMyAccountActivity.class));
        } else if (id == R.id.person_center_coins) {
            startActivity(new Intent(getActivity(), MyCoinsActivity.class));
        } else if (id == R.id.person_center_love) {
            startActivity(new Intent(getActivity(), PersonalMyloveActivity.class));
        } else if (id == R.id.person_center_bonuses) {
            // The bonus screen gets qrH5Url and myBonus as they stand now; before getUserInfo
            // answers, both are "".
            Intent intent = new Intent(getActivity(), PersonalBonusesActivity.class);
            intent.putExtra("h5_url", qrH5Url);
            intent.putExtra("myBonus", myBonus);
            startActivity(intent);
        } else if (id == R.id.person_center_qrcode) {
            gotoMyQrCode();
        } else if (id == R.id.person_center_feedback) {
            startActivity(new Intent(getActivity(), PersonalFeedBackActivity.class));
        } else if (id == R.id.person_center_service) {
            startActivity(new Intent(getActivity(), ServiceDescriptionActivity.class));
        } else if (id == R.id.person_center_about) {
            startActivity(new Intent(getActivity(), PersonalAboutUsActivity.class));
        }
    }

    /** The QR code icon of MainActivity's toolbar. */
    public void gotoMyQrCode() {
        Intent intent = new Intent(getActivity(), QrCodeActivity.class);
        intent.putExtra("personal_imgurl", mimgurl);
        intent.putExtra("personal_name", musername);
        intent.putExtra("h5_url", qrH5Url);
        intent.putExtra("recommedCount", recommedCount);
        startActivity(intent);
    }

    /** The sign-in button of MainActivity's toolbar: today's sign-in and its reward. */
    public void signCoins() {
        // Shows a loading dialog until ucCheckIn answers; both the success path and the error path
        // close it.
        showDialog("加载中...");
        bindObservable(mAppClient.ucCheckIn(CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<SignCoinData>() {
                    @Override
                    public void call(SignCoinData data) {
                        closeDialog();
                        // "0000" is the success code; any other code only shows the server's
                        // message as a toast.
                        if (TextUtils.equals("0000", data.getCode())) {
                            if (signDialog == null) {
                                signDialog = new SignDialogNew(getActivity());
                            }
                            signDialog.show();
                            // When both angles and point are non-empty, the point text is set
                            // second and is the one shown; when both are empty, the dialog keeps
                            // its own text.
                            if (!TextUtils.isEmpty(data.getData().getAngles())) {
                                signDialog.getTvSignContent().setText("恭喜您获得天使值奖励");
                                signDialog.getTvGetCoinNum().setText("+" + data.getData().getAngles());
                            }
                            if (!TextUtils.isEmpty(data.getData().getPoint())) {
                                signDialog.getTvSignContent().setText("恭喜您获得积分奖励");
                                signDialog.getTvGetCoinNum().setText("+" + data.getData().getPoint());
                            }
                            // Dismisses the dialog 3000 ms later, through a Handler on the current
                            // thread's looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    signDialog.dismiss();
                                }
                            }, 3000);
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        // super.call handles the error through ErrorAction, and then the loading
                        // dialog is closed.
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    private void getUserInfo(String userId) {
        bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {
            @Override
            public void call(UserData data) {
                // A reply that is not "0000", or that has no user, leaves all fields and views
                // unchanged.
                if (!"0000".equals(data.getCode()) || data.getUser() == null) {
                    return;
                }
                // An empty picture URL or an empty real name keeps the current value and view.
                if (!TextUtils.isEmpty(data.getUser().getUserHeadPicUrl())) {
                    mimgurl = data.getUser().getUserHeadPicUrl();
                    GlideUtil.setNormalImage(getActivity(), mimgurl, headImg, R.drawable.icon_head_default, R.drawable.icon_head_default);
                }
                if (!TextUtils.isEmpty(data.getUser().getUserRealName())) {
                    musername = data.getUser().getUserRealName();
                    nameTv.setText(musername);
                }
                // These three are set on every successful reply, with null becoming "", so an
                // earlier value is cleared when the server omits it.
                qrH5Url = data.getBonusUrl() == null ? "" : data.getBonusUrl();
                recommedCount = data.getRecommedCount() == null ? "" : data.getRecommedCount();
                myBonus = data.getMyBonus() == null ? "" : data.getMyBonus();
            }
        }, new ErrorAction(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is only made after a successful sign-in, so it may still be null here.
        if (signDialog != null) {
            signDialog.dismiss();
        }
    }
}
