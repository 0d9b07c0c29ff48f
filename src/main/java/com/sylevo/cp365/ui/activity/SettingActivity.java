/*
 * Settings screen with toggles for push and personalised messages, links to password change,
 * home-time setup, service and privacy pages and an about page, and actions for cache clearing,
 * account cancellation and logout. ButterKnife binds the views in onCreate, which also reads the
 * two toggle states from CaiboSetting. Every onResume re-reads CaiboSetting to decide whether the
 * cancellation row is visible. User details arrive as intent extras written by getSetting and read
 * back by initBundle under the same keys. Cancellation, cache clearing and logout first ask for
 * confirmation in an AlertDialog.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.File;

import org.apache.commons.io.FileUtils;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {

    /**
     * Extra keys shared by getSetting and initBundle; a key changed in one place but not the other
     * makes initBundle read null.
     */
    private static final String KEY_DRUGSTORENAME = "drugstorename";
    private static final String KEY_USERREALNAME = "userrealname";
    public static final String KEY_USERSTATUS = "key_userstatus";
    public static final String KEY_USERTYPE = "key_usertype";


    LinearLayout llAboutUs;

    TextView tvHomeTime;

    LinearLayout home_time_setting;

    LinearLayout account_cancellation;

    CheckBox voiceCheckBox;

    CheckBox cb_selfdom_message;

    AlertDialog serveDialog;
    private TextView phone_serve;
    private TextView online_serve;
    private TextView servedialog_cancle_btn;
    private LinearLayout ll_servebtn;

    private String AccountProtocalUrl = "http://m.vendor.example/yhb/project-yhxy.shtml";
    private String AccountProtocalUrl_PZ = "http://m.vendor.example/yhb/message/youyixy.shtml";


    /**
     * Holds the activity itself so dialog listeners and intents can use it as a Context.
     */
    private Context mContext = this;
    private static final String KEY_USERIDCARD = "useridcard";

    AlertDialog.Builder builder;

    private String muserstatus = "", muserpartid = "";
    private String userRealName = "";
    private String userIdCard = "";
    private String drugstoreName = "";
    /**
     * The query string carries a fixed source tag and version value; aboutUs passes the whole
     * address as h5_url to AdWebViewActivity.
     */
    private String h5URL = "http://h5.vendor.example" + "/page/appAboutNurse.jsp?source=" + "android_health_101" + "&version=" + "2.150";

    /**
     * Runs when the message_rl row is tapped, since the check box itself is non-clickable. It
     * flips the box, stores the new value under messagenotify, and resumes or stops JPush to
     * match.
     */
    void setvoice() {
        boolean messageNotify = !voiceCheckBox.isChecked();
        voiceCheckBox.setChecked(messageNotify);
        CaiboSetting.setBooleanAttr(this, "messagenotify", messageNotify);
        if (messageNotify) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }
        Log.i("TAG", "messagenotify = " + voiceCheckBox.isChecked());
    }

    /**
     * Same toggle pattern as setvoice, but it only persists selfdomMessage; nothing else in this
     * class reacts to the value.
     */
    void setSelfdomMessage(){
        boolean selfdomMessage = !cb_selfdom_message.isChecked();
        cb_selfdom_message.setChecked(selfdomMessage);
        CaiboSetting.setBooleanAttr(this, "selfdomMessage", selfdomMessage);
    }

    /**
     * Confirming only opens CancellationAccountActivity. The cancel button passes a null listener,
     * which just closes the dialog.
     */
    void accountCancellation(){
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.common_tips))
                .setMessage("注销之后您将无法再次使用账号登陆，请确认没有在进行的订单，我们也将删除您的全部个人信息。")
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(SettingActivity.this,CancellationAccountActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.common_cancle, null)
                .show();
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // Both toggles default to true when nothing is stored. Focusable and clickable are turned
        // off so a tap reaches the parent row's listener instead of toggling the box directly.
        boolean messageNotify = CaiboSetting.getBooleanAttr(SettingActivity.this, "messagenotify", true);
        voiceCheckBox.setChecked(messageNotify);
        voiceCheckBox.setFocusable(false);
        voiceCheckBox.setClickable(false);

        boolean messageSelfdom = CaiboSetting.getBooleanAttr(SettingActivity.this, "selfdomMessage", true);
        cb_selfdom_message.setChecked(messageSelfdom);
        cb_selfdom_message.setFocusable(false);
        cb_selfdom_message.setClickable(false);

        // Runs after binding and needs the extras written by getSetting.
        initBundle();

    }

    /**
     * Expects getIntent().getExtras() to hold the bundle built by getSetting. Missing keys come
     * back as null and replace the empty-string defaults.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        muserstatus = bundle.getString(KEY_USERSTATUS);
        muserpartid = bundle.getString(KEY_USERTYPE);
        userRealName = bundle.getString(KEY_USERREALNAME);
        userIdCard = bundle.getString(KEY_USERIDCARD);
        drugstoreName = bundle.getString(KEY_DRUGSTORENAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not just once, so a flag stored while another screen was on top
        // takes effect when the user returns. Any value other than "1", including the default "0",
        // hides the row.
        String logoutFlag = CaiboSetting.getStringAttr(this, "logoutFlag","0");
        if("1".equals(logoutFlag)){
            account_cancellation.setVisibility(View.VISIBLE);
        }else {
            account_cancellation.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the launch intent for this screen; all five strings go into one Bundle under the keys
     * initBundle reads.
     */
    public static Intent getSetting(final Context context, String userstatus, String userpartid, String userrealname, String useridcard, String drugstorename) {
        Intent i = new Intent(context, SettingActivity.class);
        Bundle bd = new Bundle();
        bd.putString(KEY_USERSTATUS, userstatus);
        bd.putString(KEY_USERTYPE, userpartid);
        bd.putString(KEY_USERREALNAME, userrealname);
        bd.putString(KEY_USERIDCARD, useridcard);
        bd.putString(KEY_DRUGSTORENAME, drugstorename);
        i.putExtras(bd);
        return i;
    }

    void clickFixPWD() {
        // setClass redirects the intent from getModifyPasswordIntent to ModifyPasswordActivity.
        // Request code 0 comes back to onActivityResult, which only calls super.
        Intent intent = ModifyPasswordActivity.getModifyPasswordIntent("");
        intent.setClass(mContext, ModifyPasswordActivity.class);
        startActivityForResult(intent,0);
    }

    void clickPersonalInfo() {
        Intent intent = new Intent(this, HomeTimeSettingActivity.class);
        // Request code 1122 is not inspected in onActivityResult either.
        startActivityForResult(intent, 1122);
    }

    void clickUserService() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        // Chooses the agreement page by isPzAccount(): AccountProtocalUrl_PZ when it returns true,
        // AccountProtocalUrl otherwise.
        intent.putExtra("projectUrl", isPzAccount() ? AccountProtocalUrl_PZ : AccountProtocalUrl);
        startActivity(intent);
    }

    void clickUserPrivacy() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.vendor.example/hzb/project-yszc-new.shtml");
        startActivity(intent);
    }

    public void aboutUs() {
        Intent intent = new Intent(this,AdWebViewActivity.class);
        intent.putExtra("h5_url",h5URL);
        startActivity(intent);
    }
    void clearCache() {
        showClearDialog();
    }

    //清除缓存的提示框
    private void showClearDialog() {
        // The builder is kept in a field and replaced on each call; the app name in the message
        // also follows isPzAccount().
        builder = new AlertDialog.Builder(mContext);
        String localName = isPzAccount() ? "优医岛" : getResources().getString(R.string.app_name);
        builder.setMessage("确认清空" + localName + "本地的缓存数据?(图片)");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // cacheClear catches its own exceptions, so this handler always goes on to the
                // success toast.
                cacheClear();
                showToast("清除成功");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    //清除缓存
    public void cacheClear() {
        try {
            // Deletes two folders under external storage. cache is removed whenever it exists,
            // while demo/Camera is removed only when the storage state is MEDIA_MOUNTED.
            // FileUtils.deleteDirectory removes a folder with everything inside it. Any exception
            // is caught and printed, so a failure on the first folder skips the second.
            File file = new File(Environment.getExternalStorageDirectory(), "/cache");
            if (file.exists()) {
                FileUtils.deleteDirectory(file);
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dirpath = new File(Environment.getExternalStorageDirectory(), "demo/Camera/");
                if (dirpath.exists()) {
                    FileUtils.deleteDirectory(dirpath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void clickExit() {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.common_tips))
                .setMessage("退出后将错过好多机会，确定退出？")
                .setPositiveButton(R.string.common_confirm_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Local logout runs first. Then the logout request is bound with an empty
                        // success action and ErrorAction for failures, LoginActivity is started
                        // and the APN service is stopped. Because the success action is empty,
                        // nothing here depends on the server's answer.
                        CaiboApp.getInstance().doLogout();
                        bindObservable(mAppClient.doLoginOut(), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData baseData) {

                            }
                        }, new ErrorAction(mContext));
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        CaiboApp.getInstance().stopAPNService();
                    }
                })
                .setNegativeButton(R.string.common_cancle, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
