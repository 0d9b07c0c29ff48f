/*
 * Runs the app's main screen: a bottom bar of four radio tabs that swaps fragments in one
 * container, plus the work that runs while a user is signed in. onCreate sends a visitor with no
 * account to the login screen. Otherwise it restores the saved online, mute or offline state,
 * loads remote tab icons and colours, checks for updates, starts the push, background and audio
 * services and retries pending audio uploads. Push alerts arrive as EventBus events on the main
 * thread and become dialogs whose buttons route by the jumpId, msg_type and orderType fields of
 * their JSON payload. A one-shot Baidu location fix saves coordinates in CaiboSetting, and
 * setOnline later sends them with the online-status request, which calls the listener from
 * setStateChangeListener without a null check.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AppElementsData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.IMMessageNotificationData;
import com.sylevo.cp365.caibodata.IsHaveArrangeWorkData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.GuidDialog;
import com.sylevo.cp365.customview.IntegralRewardDialog;
import com.sylevo.cp365.customview.ShowADDialog;
import com.sylevo.cp365.customview.SignDialogNew;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.IsHaveArrangeWorkDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.events.DownloadIconsBean;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.events.MessageNotifyEvent;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.AudioService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.fragment.MessageFragment;
import com.sylevo.cp365.ui.fragment.OrderListFragment;
import com.sylevo.cp365.ui.fragment.PatientFragment;
import com.sylevo.cp365.ui.fragment.PersonCenterFragment;
import com.sylevo.cp365.ui.fragment.ShopMallFragment;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.MGPatchDownloadUtil;
import com.sylevo.cp365.util.ShowGetCoinsDialog;
import com.sylevo.cp365.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainActivity extends BaseActivity {
    /**
     * Name of the folder under external storage that holds the image loader's disk cache.
     */
    public static final String APP_NAME = "doctorcare";
    /**
     * Value stored in type when the personal-centre tab is shown; the home tab stores 0 instead.
     */
    public static final int TYPSONALCENTER = 1;
    /**
     * Message code handled by mHandler; it triggers setOnline on the main thread.
     */
    public static final int TYONLINESTATUS = 0;
    public static final String TAG = LogUtils.makeLogTag(MainActivity.class);
    /**
     * Both paths are built when the class loads; the cache folder itself is created lazily by
     * getImageLoaderCacheDir.
     */
    private static final File WHISPER_EXT_DIR = new File(Environment
            .getExternalStorageDirectory() + "/" + APP_NAME);
    private static final File WHISPER_EXT_DIR_PIC_CACHE = new File(
            WHISPER_EXT_DIR, ".imageloaderCache");
    /**
     * The three user states, saved per user under userId + "doctor_status" by showUserStatus and
     * read back by initDatas.
     */
    public static final int USER_ONLINE = 11;
    public static final int USER_MUTE = 12;
    public static final int USER_OFFLINE = 13;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is static, so it
     * survives a new MainActivity instance in the same process.
     */
    private static long DOUBLE_CLICK_TIME = 0;
    /**
     * Tab fragments are created lazily on first selection and then kept, so switching tabs hides
     * and shows them instead of rebuilding them.
     */
    private TzHomeFragment homeFragment;
    private MessageFragment messageFragment;
    private PatientFragment patientFragment;
    private ShopMallFragment shopMallFragment;
    PersonCenterFragment personalFragment;
    RadioButton rbtn_mine;
    RadioButton btn_demander;
    public RadioButton rbtn_home;
    public RadioButton rbtn_appointment;
    public RadioGroup mGroup;
    public LinearLayout make_appointment_ll_selector;
    public TextView mine_setting;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    public TextView tv_message_number;
    public RelativeLayout rl_message_number;
    @BindView(R.id.order_right_search)
    ImageView orderRightSearch;
    @BindView(R.id.order_right_calendar_iv)
    ImageView orderRightCalendarIv;
    @BindView(R.id.main_ordercalendar_ll)
    LinearLayout mainOrdercalendarLl;
    @BindView(R.id.iv_dot_status)
    ImageView ivDotStatus;
    @BindView(R.id.tv_dot_status)
    TextView tvDotStatus;
    @BindView(R.id.ll_user_status)
    LinearLayout llUserStatus;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    LinearLayout bottomLoveLl;
    LinearLayout guild_frist;
    LinearLayout guild_second;
    LinearLayout guild_third;
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.tv_mall_shop)
    TextView tvMallShop;
    @BindView(R.id.message_right_tv)
    TextView message_right_tv;
    @BindView(R.id.imgMyQrCode)
    ImageView imgMyQrCode;
    @BindView(R.id.view_line_top)
    View viewLineTop;

    @BindView(R.id.love_img)
    ImageView loveImg;

    @BindView(R.id.update_img)
    ImageView updateImg;
    /**
     * Fragment currently visible in main_content; addFragmentToStack hides it before showing the
     * next one and uses it to ignore repeated selections.
     */
    Fragment lastshowFragment;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.rl_main_guide)
    RelativeLayout rl_main_guide;
    @BindView(R.id.rl_main_order_guide)
    RelativeLayout rl_main_order_guide;

    /**
     * The two guide overlays run in sequence: dismissing the main guide reveals the order guide,
     * and dismissing that one ends the sequence.
     */
    void clickMainGuide() {
        rl_main_guide.setVisibility(View.GONE);
        rl_main_order_guide.setVisibility(View.VISIBLE);
    }

    void clickMainOrderGuide() {
        rl_main_order_guide.setVisibility(View.GONE);
    }

    public OrderListFragment orderListFragment;
    /**
     * expandableType and t are only stored here; this class never reads them itself, and other
     * screens use the getters and setters below.
     */
    private String expandableType = "0";
    private int t = 0;
    /**
     * Set once a download of the update package has been queued, so later presses of the update
     * button only show a toast.
     */
    public boolean ISUPDATEDOWN = false;
    private final int REQUEST_LOCATION_PERMISSIONS = 123;
    /**
     * Dialogs are kept in fields so their own callbacks can dismiss them.
     */
    VersionUpdateDialog versionUpdateDialog;
    AlarmDialog reviewingDialog;
    ReviewinitialDialog reviewinitialDialog;
    /**
     * Tab marker: 0 after the home tab is shown, TYPSONALCENTER after the personal-centre tab.
     */
    int type = 0;

    public String getExpandableType() {

        return expandableType;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setExpandableType(String expandableType) {
        this.expandableType = expandableType;
    }


    /**
     * Order matters here. A default city is saved before the map is initialised, and the layout is
     * bound before any view field is touched. A missing account ends the activity before any user
     * field is read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no city yet, Beijing with city code "131" is used and written both to the app
        // object and to CaiboSetting, so later reads of CITY and CITYCODE find a value.
        if (CaiboApp.getInstance().city == null || CaiboApp.getInstance().city.length() == 0) {
            CaiboApp.getInstance().city = "北京市";
            CaiboApp.getInstance().setCityCode("131");
            CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", CaiboApp.getInstance().city);
            CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", "131");
        }
        CaiboApp.getInstance().initMap();
        checkPatch();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Without a signed-in account only the login screen opens; returning here skips every
        // service, request and listener set up below.
        if (CaiboApp.getInstance().getCurrentAccount() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // userId also keys the saved online state and is sent with every online and offline
        // request; userPartId selects which order toolbar and detail screens are used.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        // Set when launched from the splash screen; doOtherJump may replace this screen with a
        // profile or review-result screen, depending on the account.
        if (getIntent().hasExtra("isSplashSuccess")) {
            doOtherJump();
        }
        initDatas();
        // Tab icons and colours are requested on every launch; until they arrive the buttons keep
        // their layout styling.
        getAppElements();

        // hasupdate is written by doUpdate and is true only after the server reported no newer
        // version, so the update marker stays visible until that is confirmed.
        if (!CaiboSetting.getBooleanAttr(this, "hasupdate")) {
            updateImg.setVisibility(View.VISIBLE);
        } else {
            updateImg.setVisibility(View.GONE);
        }
        // Universal Image Loader is a process-wide singleton; it is configured only once, with a
        // disk cache under external storage.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader(this, null);
        }
        // Each case below sets most of the shared toolbar widgets itself, so a new toolbar widget
        // has to be handled in every case, or it keeps whatever state the previous tab left it in.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.maintab_rbtn_home:
                        // On the home tab the status selector is hidden only for accounts whose
                        // userStatus is "2"; for other accounts it keeps its previous visibility.
                        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                            llUserStatus.setVisibility(View.GONE);
                        }
                        toolbarActionbar.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        llMessage.setVisibility(View.VISIBLE);
                        mine_setting.setVisibility(View.GONE);
                        imgMyQrCode.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        message_right_tv.setVisibility(View.GONE);
                        mainOrdercalendarLl.setVisibility(View.GONE);
                        // Rebuilds the options menu so it can follow the newly visible tab.
                        invalidateOptionsMenu();
                        if (homeFragment == null) {
                            homeFragment = new TzHomeFragment();
                        }
                        type = 0;
                        addFragmentToStack(homeFragment);
                        break;
                    case R.id.maintab_rbtn_appointment:
                        StatusBarCompat.setStatusBarColor(MainActivity.this, Color.parseColor("#1CC6A3"));
                        toolbarActionbar.setVisibility(View.VISIBLE);
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.GONE);
                        imgMyQrCode.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        message_right_tv.setVisibility(View.GONE);
                        mainOrdercalendarLl.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(userPartId) && (userPartId.equals("002") || userPartId.equals("003"))) {
                            orderRightSearch.setVisibility(View.GONE);
                            orderRightCalendarIv.setVisibility(View.GONE);
                        } else {
                            orderRightSearch.setVisibility(View.GONE);
                            orderRightCalendarIv.setVisibility(View.GONE);
                        }
                        // These listeners are set again on every selection of the tab; each call
                        // replaces the previous listener, so they do not pile up.
                        orderRightSearch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getApplicationContext(), SearchOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                        orderRightCalendarIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getApplicationContext(), OrderCalendarActivity.class);
                                startActivity(intent);
                            }
                        });
                        getSupportActionBar().setTitle("");
                        tvMallShop.setVisibility(View.GONE);
                        if (orderListFragment == null) {
                            orderListFragment = new OrderListFragment();
                        }
                        addFragmentToStack(orderListFragment);
                        break;
                    // The shop tab needs a signed-in user; otherwise only the login screen opens
                    // and the visible fragment is not switched.
                    case R.id.maintab_rbtn_demander:
                        if(isLogin()){
                            StatusBarCompat.setStatusBarColor(MainActivity.this, Color.parseColor("#1CC6A3"));
                            toolbarActionbar.setVisibility(View.GONE);
                            llUserStatus.setVisibility(View.GONE);
                            rl_message.setVisibility(View.GONE);
                            llMessage.setVisibility(View.GONE);
                            mine_setting.setVisibility(View.GONE);
                            imgMyQrCode.setVisibility(View.GONE);
                            make_appointment_ll_selector.setVisibility(View.GONE);
                            mainOrdercalendarLl.setVisibility(View.GONE);
                            message_right_tv.setVisibility(View.GONE);
                            getSupportActionBar().setTitle("");
                            tvMallShop.setVisibility(View.VISIBLE);
                            if (shopMallFragment == null) {
                                shopMallFragment = new ShopMallFragment();
                            }
                            addFragmentToStack(shopMallFragment);
                        }else {
                            Intent intent = new Intent(currActivity, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    // The QR-code and settings buttons call into personalFragment, which is
                    // created just above, so their listeners never see a null fragment.
                    case R.id.maintab_rbtn_mine:
                        StatusBarCompat.setStatusBarColor(MainActivity.this, Color.parseColor("#1CC6A3"));
                        toolbarActionbar.setVisibility(View.GONE);
                        if (personalFragment == null) {
                            personalFragment = new PersonCenterFragment();
                        }
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        message_right_tv.setVisibility(View.GONE);
                        mainOrdercalendarLl.setVisibility(View.GONE);
                        imgMyQrCode.setVisibility(View.VISIBLE);
                        imgMyQrCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalFragment.gotoMyQrCode();
                            }
                        });
                        mine_setting.setVisibility(View.VISIBLE);

                        mine_setting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalFragment.signCoins();
                            }
                        });
                        getSupportActionBar().setTitle("我的");
                        invalidateOptionsMenu();
                        type = TYPSONALCENTER;
                        addFragmentToStack(personalFragment);
                        break;
                }

            }
        });
        // The popup must exist before llUserStatus can open it through popClick.
        initPopupwindow();
        llUserStatus.setOnClickListener(popClick);
        doUpdate();
        getIsHaveArrangeWord();
        // Checking the home button fires the listener registered above, which adds homeFragment to
        // main_content; the listener has to be set first or no fragment would be shown at start.
        rbtn_home.setChecked(true);
        // status is taken from the account, or "" when there is none.
        status = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userStatus;
        updatePushConnect();
        checkurl = CaiboSetting.getStringAttr(getApplicationContext(), "key_checkurl", "");
        if (isLogin()) {
            // startCheckNew runs only for a signed-in user.
            CaiboApp.getInstance().startCheckNew();
        }
        // BackGroundService is started here, then AudioService is started and bound through
        // bindServiceConnection; unbinding happens in onDestroy.
        startService(new Intent(this, com.sylevo.cp365.service.BackGroundService.class));
        bindServiceConnection();
        // Retries uploads of recordings listed under key_audio_list_up; the list entries double as
        // file names in the cache folder.
        checkUpdateAudio();
    }

    /**
     * Reads a JSON array of strings from key_audio_list_up and uploads each entry that splits into
     * exactly five parts. A missing or empty setting leaves the list empty, and the method does
     * nothing.
     */
    private void checkUpdateAudio() {
        String contentMicroList = CaiboSetting.getStringAttr(this, "key_audio_list_up");
        ArrayList<String> orderListArray = new ArrayList<>();
        if (!TextUtils.isEmpty(contentMicroList)) {
            // Gson with the raw ArrayList class fills the list with the array's values; JSON
            // strings come back as Java Strings, which the loop below expects.
            orderListArray.addAll(new Gson().fromJson(contentMicroList, orderListArray.getClass()));
        }
        LogUtils.LOGE("checkUpdateAudio", "orderListArray==" + orderListArray);

        if (orderListArray.size() > 0) {
            for (int i = 0; i < orderListArray.size(); i++) {
                String listStr = orderListArray.get(i);
                LogUtils.LOGE("checkUpdateAudio", "listStr==" + listStr);

                if (!TextUtils.isEmpty(listStr)) {
                    // entry format: rongId_orderId_goSize_duration_suffix
                    String[] list = listStr.split("_");
                    LogUtils.LOGE("checkUpdateAudio", "list.lenth==" + list.length);
                    // Only entries with exactly five parts are used. Example: "r7_1024_2_15_a.amr"
                    // gives rongId r7, orderId 1024, goSize 2 and duration 15. An underscore
                    // inside any field changes the count, and that entry is skipped.
                    if (list.length == 5) {
                        String rong_id = list[0];
                        String orderid = list[1];
                        String goSize = list[2];
                        String duration = list[3];
                        if (!TextUtils.isEmpty(orderid) && !TextUtils.isEmpty(goSize)) {
                            // The file is looked up by the whole entry text under the app cache
                            // path.
                            String audiopath = CaiboApp.getCachePath(CaiboApp.getContext()) + File.separator + orderListArray.get(i);
                            LogUtils.LOGE("checkUpdateAudio", "audiopath==" + audiopath);
                            uploadAudioFile(orderid, goSize, audiopath, rong_id);
                        }
                    }
                }
            }
        }


    }

    /**
     * Uploads one recording tagged with the chat id. The service record is written and the local
     * file deleted only when the response has code "0000" and a non-empty URL, so a failed upload
     * leaves the file where it was.
     */
    private void uploadAudioFile(String orderid, String goSize, String audiopath, String rong_id) {
        bindObservable(mAppClient.uploadAudio(new File(audiopath), "上传录音", rong_id), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                // "0000" is the success code these response handlers compare against.
                if (uploadPicData.getCode().equals("0000") && !TextUtils.isEmpty(uploadPicData.getUrl())) {

                    addNurseServiceRecord(orderid, goSize, uploadPicData.getUrl());
                    // The delete does not wait for the service-record request started just above;
                    // that request runs on its own.
                    File file = new File(audiopath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }, new ErrorAction(mContext));
    }

    /**
     * Attaches the uploaded URL to the order as a service record of type "1" with the given
     * goSize. Both the result and any error are ignored.
     */
    private void addNurseServiceRecord(String orderid, String goSize, String url) {
        ArrayList<String> mediaUrlList;
        mediaUrlList = new ArrayList<>();
        mediaUrlList.add(url);
        bindObservable(mAppClient.addNurseServiceRecord(orderid, goSize, "1", mediaUrlList), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Starting the service before binding keeps it running after unbindService in onDestroy. The
     * bind hands the instance to sc, and isServiceBound records it so onDestroy knows to unbind.
     */
    private void bindServiceConnection() {
        Intent intent = new Intent(mContext, AudioService.class);
        mContext.startService(intent);
        mContext.bindService(intent, sc, Context.BIND_AUTO_CREATE);
        isServiceBound = true;
    }

    /**
     * Lets onDestroy unbind only when bindServiceConnection actually bound, and only once.
     */
    private boolean isServiceBound = false;


    /**
     * Publishes the bound AudioService in the static CaiboApp.audioService for code elsewhere, and
     * sets it back to null when the connection drops.
     */
    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 在Activity与Service建立关联时调用
            CaiboApp.audioService = ((AudioService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 在Activity与Service断开关联时调用
            CaiboApp.audioService = null;
        }
    };

    /**
     * Switches tabs through the radio button, so the same listener runs as for a user tap.
     */
    public void checkPersonalCenter() {
        rbtn_mine.setChecked(true);
    }

    public String getKey_10_image1() {
        return key_10_image1;
    }

    public String getKey_11_image1() {
        return key_11_image1;
    }

    public String getKey_12_image1() {
        return key_12_image1;
    }

    /**
     * Image URLs for element keys 10, 11 and 12; they stay null until getAppElements succeeds, so
     * callers of the getters must expect null.
     */
    private String key_10_image1;
    private String key_11_image1;
    private String key_12_image1;

    /**
     * Requests the elements with keys 5, 6, 7, 8, 10, 11 and 12. Keys 5 to 8 supply a normal and a
     * selected icon for each of the four tabs, key 14 supplies the tab text colours, and keys 10
     * to 12 are only stored for the getters. Errors go to ErrorAction.
     */
    public void getAppElements() {
        bindObservable(mAppClient.getAppElements("5,6,7,8,10,11,12"), new Action1<AppElementsData>() {
            @Override
            public void call(AppElementsData appElementsData) {
                if (appElementsData.getCode().equals("0000")) {
                    AppElementsData.ElementBean elementBean = appElementsData.getData();
                    if (elementBean != null) {
                        // Index layout: 2n is the normal icon and 2n+1 the selected icon of tab n,
                        // in the order home, appointment, demander, mine.
                        // onEventMainThread(DownloadIconsBean) reads drawables back by these same
                        // indexes.
                        SparseArray<String> urls = new SparseArray<>();
                        urls.append(0, elementBean.getKey_5_image1());
                        urls.append(1, elementBean.getKey_5_image2());
                        urls.append(2, elementBean.getKey_6_image1());
                        urls.append(3, elementBean.getKey_6_image2());
                        urls.append(4, elementBean.getKey_7_image1());
                        urls.append(5, elementBean.getKey_7_image2());
                        urls.append(6, elementBean.getKey_8_image1());
                        urls.append(7, elementBean.getKey_8_image2());
                        GlideUtil.downloadImageList(MainActivity.this, urls);
                        // Both colours must be present. color2 is used for checked or selected
                        // text and color1 otherwise. ColorStateList picks the first state set that
                        // matches, so the checked and selected entries must come before the
                        // negated ones.
                        if (!TextUtils.isEmpty(elementBean.getKey_14_color1()) && !TextUtils.isEmpty(elementBean.getKey_14_color2())) {
                            int[][] states = new int[][]{
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{android.R.attr.state_selected},
                                    new int[]{-android.R.attr.state_checked},
                                    new int[]{-android.R.attr.state_selected},
                            };

                            // Color.parseColor throws IllegalArgumentException on text it cannot
                            // read, for example a hex value without its leading #.
                            int[] colors = new int[]{
                                    Color.parseColor(elementBean.getKey_14_color2()),
                                    Color.parseColor(elementBean.getKey_14_color2()),
                                    Color.parseColor(elementBean.getKey_14_color1()),
                                    Color.parseColor(elementBean.getKey_14_color1())
                            };
                            ColorStateList myList = new ColorStateList(states, colors);
                            rbtn_home.setTextColor(myList);
                            rbtn_appointment.setTextColor(myList);
                            btn_demander.setTextColor(myList);
                            rbtn_mine.setTextColor(myList);
                        }
                        key_10_image1 = elementBean.getKey_10_image1();
                        key_11_image1 = elementBean.getKey_11_image1();
                        key_12_image1 = elementBean.getKey_12_image1();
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
     * Loads the user's profile and may replace this screen according to roleCode and userStatus.
     * Role "002" opens EmployInfoActivity for status "0", and NurseAuthResultActivity for "1" or
     * "-1" when verifyPassTimes is "0". Any other role opens CompleteInfoActivity for "0" and
     * NurseAuthResultActivity for "1" or "-1", both with roleCode. Every other status keeps this
     * screen.
     */
    private void doOtherJump() {
        bindObservable(mAppClient.getUserInfoDetail(getUserId_2()), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    // A missing role code becomes "", so the comparisons below never see null.
                    String roleCode = "";
                    if (!TextUtils.isEmpty(userInfoDetailData.getData().getRoleCode())) {
                        roleCode = userInfoDetailData.getData().getRoleCode();
                    }
                    if (roleCode.equals("002")) {

                        if (TextUtils.equals("0", userInfoDetailData.getData().getUserStatus())) {
                            Intent intent = new Intent(mContext, EmployInfoActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ((TextUtils.equals("1", userInfoDetailData.getData().getUserStatus())
                                || TextUtils.equals("-1", userInfoDetailData.getData().getUserStatus()))
                                && CaiboSetting.getStringAttr(MainActivity.this, "verifyPassTimes").equals("0")) {
                            Intent intent = new Intent(mContext, NurseAuthResultActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        if (TextUtils.equals("0", userInfoDetailData.getData().getUserStatus())) {
                            Intent intent = new Intent(mContext, CompleteInfoActivity.class);
                            intent.putExtra("roleCode", roleCode);
                            startActivity(intent);
                            finish();
                        } else if (TextUtils.equals("1", userInfoDetailData.getData().getUserStatus())
                                || TextUtils.equals("-1", userInfoDetailData.getData().getUserStatus())) {
                            Intent intent = new Intent(mContext, NurseAuthResultActivity.class);
                            intent.putExtra("roleCode", roleCode);
                            startActivity(intent);
                            finish();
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
     * Starts the push connection for the signed-in user, passing "" when the account has no
     * nickname.
     */
    private void updatePushConnect() {
        if (isLogin()) {
            ServiceManager serviceManager = new ServiceManager(CaiboApp.getContext());
            serviceManager.startService(userId, CaiboApp.getInstance().getCurrentAccount().nickName == null ? "" : CaiboApp.getInstance().getCurrentAccount().nickName);
        }
    }

    /**
     * 简单的修复流程
     */
    void checkPatch() {
        //在ui线程运行即可
        new MGPatchDownloadUtil(this).checkPatch();
    }

    /**
     * Views for the handled and unhandled counters, plus the state read by showUserStatus and
     * startOnlineThread.
     */
    public TextView make_appointment_tv_have_handle;
    public TextView make_appointment_tv_not_handle;
    private boolean isVoice = true;
    /**
     * True for online and mute, false for offline; startOnlineThread checks it before sending
     * TYONLINESTATUS.
     */
    private boolean isOnline = true;
    private StateListener stateListener;
    public boolean ifhavenewmessage = false;

    /**
     * Only a true value forces the menu to be rebuilt; clearing the flag waits for the next menu
     * refresh.
     */
    public void setIfhavenewmessage(boolean havenew) {
        ifhavenewmessage = havenew;
        if (havenew) {
            invalidateOptionsMenu();
        }
    }


    /**
     * Request code 1 returns a "from" extra naming the tab to show. doc_home and pz select home,
     * doc_demander selects the shop tab and doc_appoint the order tab. Each case also refreshes
     * homeFragment, which exists once onCreate has selected the home tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int rsultCode, Intent data) {
        super.onActivityResult(requestCode, rsultCode, data);
        if (requestCode == 1) {
            if (data != null && data.hasExtra("from")) {
                String from = data.getStringExtra("from");
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("doc_home")) {
                        mGroup.check(R.id.maintab_rbtn_home);
                        homeFragment.freash();
                    } else if (from.equals("doc_demander")) {
                        mGroup.check(R.id.maintab_rbtn_demander);
                        homeFragment.freash();
                    } else if (from.equals("pz")) {
                        mGroup.check(R.id.maintab_rbtn_home);
                        homeFragment.freash();
                    } else if (from.equals("doc_appoint")) {
                        mGroup.check(R.id.maintab_rbtn_appointment);
                        homeFragment.freash();
                    }
                }
            }
        }

    }

    @Override
    public void showAlert(String content, String title) {
        super.showAlert(content, title);
    }

    /**
     * Runs on every return to the screen. It reloads the server config and the update marker, may
     * jump to the home tab, reloads the unread count and logs out if the session was lost.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppClient.getInstance().getServerConfig();
        Log.i("WQQ", "activityResume");
        if (!CaiboSetting.getBooleanAttr(this, "hasupdate")) {
            updateImg.setVisibility(View.VISIBLE);
        } else {
            updateImg.setVisibility(View.GONE);
        }
        // getIntent keeps returning the launch intent, so a "homepageChecked" extra selects the
        // home tab on every resume, not only the first.
        if (getIntent().hasExtra("checkedId") && getIntent().getStringExtra("checkedId").equals("homepageChecked")) {
            mGroup.check(R.id.maintab_rbtn_home);
            homeFragment.freash();
        }
        getNewMessageNum();
        // A lost login is cleaned up through doLogout, while this screen stays open.
        if (!CaiboApp.getInstance().isLogin()) {
            CaiboApp.getInstance().doLogout();
        }
    }


    /**
     * When the running activity receives a new intent carrying orderId and msgType, that order's
     * detail is opened, with an empty orderType.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("orderId") && intent.hasExtra("msgType")) {
            getDetailInfo(intent.getStringExtra("orderId"), intent.getStringExtra("msgType"), "");
        }
    }

    /**
     * Runs only for a signed-in user with status "2", part id "002" and an empty checkurl. When
     * the server reports anything but "1" for arranged work, a dialog opens that cannot be closed
     * by tapping outside. Its dismissal calls showIntegralReward, so the reward popup follows it
     * instead of overlapping it.
     */
    private void getIsHaveArrangeWord() {
        if (CaiboApp.getInstance().isLogin()
                && CaiboApp.getInstance().getCurrentAccount().userStatus != null
                && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")
                && CaiboApp.getInstance().getCurrentAccount().userPartId != null
                && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)
                && TextUtils.isEmpty(checkurl)) {
            bindObservable(mAppClient.isHaveArrangeWork(), new Action1<IsHaveArrangeWorkData>() {
                @Override
                public void call(IsHaveArrangeWorkData resultData) {
                    if (resultData.getCode().equals("0000")) {
                        if (!resultData.getIs_have_arrange_work().equals("1")) {
                            isHaveArrangeWorkDialog = new IsHaveArrangeWorkDialog(MainActivity.this);
                            isHaveArrangeWorkDialog.setCanceledOnTouchOutside(false);
                            isHaveArrangeWorkDialog.show();
                            isHaveArrangeWorkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    showIntegralReward();
                                }
                            });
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
    }

    /**
     * city and city_code mirror the saved CITY and CITYCODE settings and are overwritten by the
     * location listener; city_code is also sent by getReLogin.
     */
    String city = "";
    String city_code = "";
    /**
     * Profile values copied from the current account by initDatas; each stays "" when the account
     * value is empty.
     */
    private String roleProfessionCode = "";
    private String hospitalId = "";
    private String roleCode = "";
    private String departmentId = "";
    private String userPartId;
    private String status;
    /**
     * Starting value only; initDatas replaces it with the saved status, defaulting to
     * USER_OFFLINE.
     */
    private int doctor_status = USER_ONLINE;//在线状态
    private String userId = "";
    private String checkurl = "";

    /**
     * Restores the saved state. A saved online or mute value sends TYONLINESTATUS, so setOnline
     * repeats the server call, and mute also sets selectWant to 1 so the success path shows mute.
     * A saved offline value is only displayed, with no request.
     */
    private void initDatas() {
        // Example: userId "42" reads the key "42doctor_status", and a stored 12 leads to setOnline
        // followed by showUserStatus(USER_MUTE).
        doctor_status = CaiboSetting.getIntAttr(this, userId + "doctor_status", USER_OFFLINE);
        if (doctor_status != USER_OFFLINE) {
            mHandler.sendEmptyMessage(TYONLINESTATUS);
            if (doctor_status == USER_MUTE) {
                selectWant = 1;
            }
        } else {
            showUserStatus(USER_OFFLINE);
        }

        city = CaiboSetting.getStringAttr(this, "CITY", "");
        city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().roleProfessionCode)) {
                roleProfessionCode = CaiboApp.getInstance().getCurrentAccount().roleProfessionCode;
            }
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().hospital)) {
                hospitalId = CaiboApp.getInstance().getCurrentAccount().hospital;
            }
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                roleCode = CaiboApp.getInstance().getCurrentAccount().userPartId;
            }
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().departmentsId)) {
                departmentId = CaiboApp.getInstance().getCurrentAccount().departmentsId;
            }
        }
        // A location fix is requested here only when neither city nor city code is saved and no
        // fix has arrived yet.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(city_code) && !havaInitMap) {
            initMap();
        }
    }

    /**
     * havaInitMap becomes true after the first usable fix; haveShowGpsDialog limits the GPS prompt
     * to once per activity instance.
     */
    private boolean havaInitMap = false;
    private boolean haveShowGpsDialog = false;

    /**
     * When coarse location is already granted, only the GPS check runs. Otherwise the permission
     * request is made only while key_is_first is still false; after that first attempt this method
     * does nothing for an ungranted permission.
     */
    public void chekPositionPermision() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            checkGpsOpen();
        } else {
            // the permission is requested only once
            if (!CaiboSetting.getBooleanAttr(this, "key_is_first", false)) {
                // The flag is written before the request, so an ignored or denied prompt still
                // counts as the single attempt.
                CaiboSetting.setBooleanAttr(this, "key_is_first", true);
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        //判断用户是否打开gps
                        checkGpsOpen();
                        // On grant, both the GPS check and a fresh location fix run.
                        initMap();
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        showToast("定位权限被拒绝，会导致无法接单");
                    }
                }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, false, null);
            }

        }
    }

    /**
     * isOPen and showOpenGps are inherited; the prompt appears at most once per activity instance.
     */
    public void checkGpsOpen() {
        if (!isOPen(this) && !haveShowGpsDialog) {
            showOpenGps(this);
            haveShowGpsDialog = true;
        }
    }

    private IsHaveArrangeWorkDialog isHaveArrangeWorkDialog;
    private IntegralRewardDialog integralRewardDialog;

    @BindView(R.id.main_msg_num)
    TextView mMessageNum;

    /**
     * Opens the message list with the last count text from getNewMessageNum, which may be "", "0",
     * a number up to 99, or "...".
     */
    @OnClick(R.id.rl_message_number)
    public void goMessage() {
        Intent intent = new Intent(mContext, MessageActivity.class);
        intent.putExtra("messageNum", number);
        startActivity(intent);
    }

    /**
     * The dialog is created once and reused. Callback code 9 closes it and opens
     * CompleteInfoActivity, and 10 only closes it. Code 11 opens the dialer with the number in the
     * first argument and leaves the dialog open.
     */
    public void showReviewInitialDialog() {
        if (reviewinitialDialog == null) {
            reviewinitialDialog = new ReviewinitialDialog(this, new ICallBack() {
                @Override
                public void callback(int what, Object... args) {
                    if (what == 9) {
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(MainActivity.this, CompleteInfoActivity.class);
                        startActivity(intent);
                    } else if (what == 10) {
                        reviewinitialDialog.dismiss();
                    } else if (what == 11) {
                        String phone = args[0].toString();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only fills in the number; the user still places the call.
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
        }
        reviewinitialDialog.show();
    }

    /**
     * Reacts to the account's review status, which must not be null. Status "2" selects the home
     * tab and shows the success dialog the first time, tracked by isneedshowverifydialog; later
     * calls run doUpdate instead. Any other status selects the personal tab, and "-1" also shows
     * the failure dialog.
     */
    public void showNotifyDialog() {
        status = CaiboApp.getInstance().getCurrentAccount().userStatus;
        if (status.equals("2")) { // 通过
            rbtn_home.setChecked(true);
            if (!CaiboSetting.getBooleanAttr(this, "isneedshowverifydialog")) {
                CaiboSetting.setBooleanAttr(this, "isneedshowverifydialog", true);
                showReviewingDialog("success", "审核通过", getResources().getString(R.string.review_success_text));
            } else {
                doUpdate();
            }
        } else {
            rbtn_mine.setChecked(true);
            if (status.equals("-1")) { // 拒绝
                showReviewingDialog("failed", "提示", getResources().getString(R.string.review_failed_text));
            }
        }
    }

    /**
     * Any previous dialog is closed and replaced, so at most one review dialog is on screen. mark
     * 0 is the confirm button: a "success" dialog only closes, while a "failed" one opens
     * CompleteInfoActivity and finishes this screen. mark -1 only closes.
     */
    public void showReviewingDialog(final String type,final String title,final String text){
        if (reviewingDialog != null) {
            reviewingDialog.dismiss();
            reviewingDialog = null;
        }
        if (reviewingDialog == null) {
            reviewingDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int mark, Object... args) {
                    if (mark == 0) {
                        reviewingDialog.dismiss();
                        if (type.equals("success")) { // 通过

                        } else if (type.equals("failed")) { // 拒绝
                            Intent intent = new Intent(MainActivity.this, CompleteInfoActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else if (mark == -1) {
                        reviewingDialog.dismiss();
                    }
                    return false;
                }
            }, title, text);

            reviewingDialog.show();
        }
    }

    /**
     * Builds each tab's top icon from the downloaded drawables. When a tab's selected icon is
     * missing, its normal icon serves both states; when its normal icon is missing, the tab keeps
     * its current icon. Example: drawables at 0 and 1 give the home tab icon 1 when checked and
     * icon 0 otherwise.
     */
    public void onEventMainThread(DownloadIconsBean iconsBean) {
        SparseArray<Drawable> colorDrawableList = iconsBean.getList();
        if (colorDrawableList != null) {
            Log.i("icons", colorDrawableList.size() + "");
            StateListDrawable sd = new StateListDrawable();
            if (colorDrawableList.get(0) != null) {
                if (colorDrawableList.get(1) != null) {
                    // Entries are matched in insertion order, so the selected and checked entries
                    // must come before the negated ones, or the normal icon would always win.
                    sd.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(1));
                    sd.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(1));
                } else {
                    sd.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(0));
                    sd.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(0));
                }
                sd.addState(new int[]{-android.R.attr.state_selected}, colorDrawableList.get(0));
                sd.addState(new int[]{-android.R.attr.state_checked}, colorDrawableList.get(0));
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; otherwise it would have empty bounds.
                sd.setBounds(0, 0, sd.getMinimumWidth(), sd.getMinimumHeight());
                rbtn_home.setCompoundDrawables(null, sd, null, null);
            }

            StateListDrawable sd2 = new StateListDrawable();
            if (colorDrawableList.get(2) != null) {
                if (colorDrawableList.get(3) != null) {
                    sd2.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(3));
                    sd2.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(3));
                } else {
                    sd2.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(2));
                    sd2.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(2));
                }
                sd2.addState(new int[]{-android.R.attr.state_selected}, colorDrawableList.get(2));
                sd2.addState(new int[]{-android.R.attr.state_checked}, colorDrawableList.get(2));

                sd2.setBounds(0, 0, sd2.getMinimumWidth(), sd2.getMinimumHeight());
                rbtn_appointment.setCompoundDrawables(null, sd2, null, null);
            }

            StateListDrawable sd3 = new StateListDrawable();
            if (colorDrawableList.get(4) != null) {
                if (colorDrawableList.get(5) != null) {
                    sd3.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(5));
                    sd3.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(5));
                } else {
                    sd3.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(4));
                    sd3.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(4));
                }
                sd3.addState(new int[]{-android.R.attr.state_selected}, colorDrawableList.get(4));
                sd3.addState(new int[]{-android.R.attr.state_checked}, colorDrawableList.get(4));
                sd3.setBounds(0, 0, sd3.getMinimumWidth(), sd3.getMinimumHeight());
                btn_demander.setCompoundDrawables(null, sd3, null, null);
            }

            StateListDrawable sd4 = new StateListDrawable();
            if (colorDrawableList.get(6) != null) {
                if (colorDrawableList.get(7) != null) {
                    sd4.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(7));
                    sd4.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(7));
                } else {
                    sd4.addState(new int[]{android.R.attr.state_selected}, colorDrawableList.get(6));
                    sd4.addState(new int[]{android.R.attr.state_checked}, colorDrawableList.get(6));
                }
                sd4.addState(new int[]{-android.R.attr.state_selected}, colorDrawableList.get(6));
                sd4.addState(new int[]{-android.R.attr.state_checked}, colorDrawableList.get(6));
                sd4.setBounds(0, 0, sd4.getMinimumWidth(), sd4.getMinimumHeight());
                rbtn_mine.setCompoundDrawables(null, sd4, null, null);
            }

        }
    }

    /**
     * Set by MessageNotifyEvent; action dialogs for jumpId "12" and "26" appear only while it is
     * true.
     */
    boolean isShowNotifyDialog = false;

    /**
     * Handles a push alert. Every event refreshes the unread count, and events whose action is
     * "notify_message_data" stop there. Other events play the bundled sound unless the isVoice
     * extra is false, confirm receipt, then take one path. A coin payload shows the sign dialog,
     * an empty payload shows a plain alert, and any other payload becomes a JSON map that drives
     * logout, events, badges, an ad popup, an action dialog and a read report.
     */
    public void onEventMainThread(ShowAlertEvnet evnet) {
        getNewMessageNum();
        if (!evnet.getIntent().getAction().equals("notify_message_data")) {
            final Intent intent = evnet.getIntent();
            final String message = intent.getStringExtra("message");
            String title = intent.getStringExtra("title");
            final String packetId = intent.getStringExtra("packetId");
            final String from = intent.getStringExtra("from");
            final String createTime = intent.getStringExtra("createTime");
            final String extraJson = intent.getStringExtra("uri");
            if (evnet.getIntent().getBooleanExtra("isVoice", true)) {
                // The completion listener releases the player, so each alert frees its own
                // MediaPlayer once the sound ends.
                MediaPlayer player = MediaPlayer.create(mContext, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notify));
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }

            // Receipt is reported here for every handled alert, and again from the action dialog's
            // positive button.
            final ServiceManager serviceManager = new ServiceManager(this);
            serviceManager.feedBack(packetId, from);
            LogUtils.LOGD("Notification", extraJson);
            // 金币栏目
            try {
                // A payload with a non-empty integral field is a coin reward: the dialog shows its
                // message and "+" plus the amount. Returning skips the map, the action dialog and
                // the read report. A null or unparsable payload throws here, is caught, and
                // handling continues below.
                ShowGetCoinsDialog.CoinData coinData = new Gson().fromJson(extraJson, ShowGetCoinsDialog.CoinData.class);
                if (!TextUtils.isEmpty(coinData.getIntegral())) {

                    if (signDialog == null) {
                        signDialog = new SignDialogNew(mContext);
                    }
                    // The sign dialog is created once and reused; it is shown before its text
                    // views are filled.
                    signDialog.show();
                    signDialog.getTvSignContent().setText(coinData.getMessage() + "");
                    signDialog.getTvGetCoinNum().setText("+" + coinData.getIntegral());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (extraJson != null && extraJson.length() != 0) {
                // Gson fills a raw HashMap with Strings, Doubles, Booleans, lists and nested maps,
                // so a numeric JSON value becomes a Double whose text ends in ".0". For example,
                // orderType 0 becomes "0.0", the value the positive-button routing compares
                // against.
                HashMap map = new Gson().fromJson(extraJson, HashMap.class);
                String tempJumpId = "";
                if (map.get("jumpId") != null) {
                    tempJumpId = map.get("jumpId").toString();
                }
                final String jumpId = tempJumpId;
                final String content = message;
                final String msgType = map.get("msg_type") != null ? map.get("msg_type").toString() : "";
                // system002 and system003 sign the user out at once, before any dialog; system005
                // and system013 post events for other screens to react to.
                if (msgType.equals("system002") || msgType.equals("system003")) {
                    CaiboApp.getInstance().doMGLogout();
                }
                if (msgType.equals("system005")) {
                    EventBus.getDefault().post(new UpdateMessageEvent());
                }
                final String positiveButtonText;
                final String negativeButtonText;
                // doctor010 alerts get "got it" and "view details" buttons; all other alerts get
                // confirm and cancel.
                if (msgType.equals("doctor010")) {
                    negativeButtonText = "知道了";
                    positiveButtonText = "查看详情";
                } else {
                    positiveButtonText = "确定";
                    negativeButtonText = "取消";
                }

                if (msgType.equals("system013")) {
                    EventBus.getDefault().post(new IMMessageNotificationData());
                }
                // jumpId "9", or "0" together with msg_type doctor014, reloads the user profile
                // through getUserInfo, which in turn refreshes homeFragment.
                if (jumpId.equals("0")) {
                    if (msgType.equals("doctor014")) {
                        getUserInfo();
                    }
                } else if (jumpId.equals("9")) {
                    getUserInfo();
                }

                try {
                    // unreadMessages sets the launcher badge and posts the count in
                    // UpdateMessageEvent. Text that parseInt cannot read throws
                    // NumberFormatException, which is caught so the rest of the alert still runs.
                    if (map.get("unreadMessages") != null) {
                        int number = Integer.parseInt(map.get("unreadMessages").toString());
                        boolean badgeApplied = ShortcutBadger.applyCount(this, number);
                        EventBus.getDefault().post(new UpdateMessageEvent(number));
                        Log.i(TAG, "###############" + badgeApplied + "+++++++++++" + number);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    // jumpId "20" shows an ad image from picUrl, and tapping it opens webUrl in
                    // CompleteInfoProjectIntroductionActivity. The raw map value is compared, so
                    // only the JSON string "20" matches. webUrl and picUrl are fields, so a
                    // payload without them reuses an earlier ad's values.
                    if (map.get("jumpId") != null && map.get("jumpId").equals("20")) {
                        if (map.get("url") != null) {
                            webUrl = map.get("url").toString();
                        }
                        if (map.get("picUrl") != null) {
                            picUrl = map.get("picUrl").toString();
                        }
                        if (showADDialog == null) {
                            showADDialog = new ShowADDialog(mContext);
                        }
                        showADDialog.showDialog(R.layout.dialog_show_ad, 0, 0);
                        ImageView imgContent = (ImageView) showADDialog.findViewById(R.id.img_content);
                        Glide.with(mContext).load(picUrl).into(imgContent);
                        imgContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                                intent.putExtra("projectUrl", webUrl);
                                intent.putExtra("title", "推荐活动");
                                startActivity(intent);
                                showADDialog.dismiss();
                            }
                        });
                        showADDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showADDialog.dismiss();
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The action dialog needs a popupId that is present, non-empty and not "0". Alerts
                // with jumpId "12" or "26" are also held back unless isShowNotifyDialog is true.
                // Example: popupId "5" with jumpId "12" shows only after a MessageNotifyEvent
                // enabled dialogs, while popupId "0" never shows one.
                if (map.get("popupId") != null && !TextUtils.isEmpty(map.get("popupId").toString()) && !map.get("popupId").toString().equals("0")
                        && !((map.get("jumpId") != null && map.get("jumpId").equals("12") && !isShowNotifyDialog))
                        && !((map.get("jumpId") != null && map.get("jumpId").equals("26") && !isShowNotifyDialog))) {

                    // The builder uses BaseActivity.currActivity, so the dialog appears on
                    // whichever screen is in front.
                    AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.currActivity)
                            .setTitle(title).setMessage(message)
                            .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    serviceManager.feedBack(packetId, from);
                                    dialog.dismiss();

                                    // The payload is parsed again when the button is pressed;
                                    // missing fields become "", so the string comparisons below
                                    // never see null.
                                    HashMap finalMap = new Gson().fromJson(extraJson, HashMap.class);
                                    String orderType = finalMap.get("orderType") != null ? finalMap.get("orderType").toString() : "";
                                    String jumpId = finalMap.get("jumpId") != null ? finalMap.get("jumpId").toString() : "";
                                    String msgId = finalMap.get("msg_id") != null ? finalMap.get("msg_id").toString() : "";
                                    String msgType = finalMap.get("msg_type") != null ? finalMap.get("msg_type").toString() : "";
                                    String orderId = finalMap.get("orderId") != null ? finalMap.get("orderId").toString() : "";
                                    String url = finalMap.get("url") != null ? finalMap.get("url").toString() : "";
                                    // Routes by jumpId when present: 1 order detail; 3 message
                                    // detail; 4 web page; 6 and 15 log out to the login screen,
                                    // with 6 also posting CloseActivityEvent; 8 account; 9 home
                                    // tab; 11 promotion centre; 12 chat or order detail; 13 change
                                    // password; 14 find password; 19 mall order page. Values 0, 2,
                                    // 5, 7 and 10 only close the dialog.
                                    if (!StringUtil.checkNull(jumpId)) {
                                        if (jumpId.equals("1")) { // 跳转到订单详情
                                            if (orderId.length() > 0) {
                                                getDetailInfo(orderId, msgType, orderType);
                                            }
                                        } else if (jumpId.equals("0")) {
                                        } else if (jumpId.equals("2")) {
                                        } else if (jumpId.equals("3")) {
                                            Intent intent = new Intent(MainActivity.this, MessageDetailActivity.class);
                                            intent.putExtra("msgId", msgId);
                                            intent.putExtra("orderType", orderType);
                                            intent.putExtra("orderId", orderId);
                                            intent.putExtra("msgType", msgType);
                                            intent.putExtra("content",content);
                                            intent.putExtra("time",createTime);
                                            startActivity(intent);
                                        } else if (jumpId.equals("4")) {
                                            if (!StringUtil.checkNull(url)) {
                                                Intent intent = new Intent(MainActivity.this, CompleteInfoProjectIntroductionActivity.class);
                                                intent.putExtra("projectUrl", url);
                                                startActivity(intent);
                                            }
                                        } else if (jumpId.equals("6")) {//跳转登录，本地用户信息已经删除
                                            CaiboApp.getInstance().doLogout();
                                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            EventBus.getDefault().post(new CloseActivityEvent());
                                        } else if (jumpId.equals("7")) {
                                        } else if (jumpId.equals("8")) {
                                            Intent intent = new Intent(MainActivity.this, CCMyAccountActivity.class);
                                            startActivity(intent);
                                        } else if (jumpId.equals("11")) {
                                            Intent intent = new Intent(MainActivity.this, ExtensionCenterActivity.class);
                                            intent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
                                            intent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);
                                            startActivity(intent);
                                        } else if (jumpId.equals("12")) {
                                            // For system013 the payload is read as a chat notice:
                                            // the sender is saved through CaiboSetting with
                                            // orderType "5", and then the chat opens. Other jumpId
                                            // "12" alerts open the order detail.
                                            if (TextUtils.equals("system013", (String) finalMap.get("msg_type"))) {
                                                IMMessageNotificationData data = new Gson().fromJson(extraJson, IMMessageNotificationData.class);
                                                ChatRongYunData chatRongYunData = new ChatRongYunData();
                                                chatRongYunData.setReciverUserId(data.getSendUserId());
                                                chatRongYunData.setReciverUserHeadPic(data.getUserHeadPic());
                                                chatRongYunData.setOrderId("");
                                                chatRongYunData.setReciverUserName(data.getSendUserName());
                                                chatRongYunData.setOrderType("5");
                                                CaiboSetting.setObject(MainActivity.this, chatRongYunData);
                                                //开启聊天页面
                                                startTimChat(data.getSendUserId(), data.getSendUserName(), data.getUserHeadPic());
                                            } else {
                                                getDetailInfo(orderId, msgType, orderType);
                                            }
                                        } else if (jumpId.equals("13")) {//跳转修改密码。
                                            Intent intent = ModifyPasswordActivity.getModifyPasswordIntent("");
                                            intent.setClass(MainActivity.this, ModifyPasswordActivity.class);
                                            // Started for a result with request code 0, which
                                            // onActivityResult does not act on.
                                            startActivityForResult(intent, 0);
                                        } else if (jumpId.equals("14")) {//跳转到找回密码
                                            Intent intent = new Intent(MainActivity.this, FindPasswordConfirmActivity.class);
                                            startActivity(intent);
                                        } else if (jumpId.equals("15")) {//跳转到登录页面，保留本地用户信息
                                            CaiboApp.getInstance().doLogout();
                                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        } else if (jumpId.equals("5")) {
                                        } else if (jumpId.equals("9")) {
                                            //首页
                                            mGroup.check(R.id.maintab_rbtn_home);
                                        } else if (jumpId.equals("10")) {
                                        } else if (jumpId.equals("19")) {
                                            if (!TextUtils.isEmpty(orderId)) {
                                                // A signed-out user stays on the current screen and
                                                // nothing opens.
                                                if (!isLogin()) {
                                                    return;
                                                }
                                                // The mall page address carries the order id, the
                                                // session id and the screen height in pixels from
                                                // getScreenHeight.
                                                String h5_url = "http://h5.shop.example/page/mall/orderDetails.jsp?orderId=" + orderId + "&source=" + CaiboApp.getInstance().getSid()
                                                        + "&screenheight=" + getScreenHeight();

                                                Intent intent = new Intent(MainActivity.this, MallWebActivity.class);
                                                intent.putExtra("h5_url", h5_url);
                                                startActivity(intent);
                                            } else {
                                                showToast("订单号为空");
                                            }
                                        }
                                    } else {
                                        // Without jumpId, routing falls back to msg_type and
                                        // orderType. system004 opens the shop tab, and orderType
                                        // "1" opens the order unless the type is system005.
                                        // doctor004 shows home, "0.0" the shop tab, "2" the
                                        // message detail and "3" its URL; system002 and system003
                                        // log out. A doctor010 alert then also opens
                                        // MakeAppointmentDetailActivity, whatever its orderType.
                                        if (msgType.equals("system004")) {
                                            mGroup.check(R.id.maintab_rbtn_demander);
                                        } else {
                                            if (orderType.equals("1")) { // 待接单
                                                if (orderId.length() > 0 && !msgType.equals("system005")) {
                                                    getDetailInfo(orderId, msgType, orderType);
                                                }
                                            } else if (msgType.equals("doctor004")) {
                                                mGroup.check(R.id.maintab_rbtn_home);
                                                homeFragment.freash();
                                            } else if (orderType.equals("0.0")) { // 需求
                                                mGroup.check(R.id.maintab_rbtn_demander);
                                            } else if (orderType.equals("2")) { // 提醒
                                                Intent intent = new Intent(MainActivity.this, MessageDetailActivity.class);
                                                intent.putExtra("msgId", msgId);
                                                intent.putExtra("orderType", orderType);
                                                intent.putExtra("orderId", orderId);
                                                intent.putExtra("msgType", msgType);
                                                intent.putExtra("content",content);
                                                intent.putExtra("time",createTime);
                                                startActivity(intent);
                                            } else if (orderType.equals("3")) { // 提醒
                                                if (!StringUtil.checkNull(url)) {
                                                    Intent intent = new Intent(MainActivity.this, CompleteInfoProjectIntroductionActivity.class);
                                                    intent.putExtra("projectUrl", url);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                if (msgType.equals("system002") || msgType.equals("system003")) {
                                                    // 账号被冻结||删除
                                                    CaiboApp.getInstance().doLogout();
                                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                                    startActivity(intent);
                                                } else if (msgType.equals("system004")) {
                                                    mGroup.check(R.id.maintab_rbtn_demander);
                                                }
                                            }
                                            if (msgType.equals("doctor010")) {
                                                Intent intent = new Intent(MainActivity.this, MakeAppointmentDetailActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            });
                    builder.setNegativeButton(negativeButtonText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // The negative button also logs out for jumpId "6" and "15",
                                    // so those alerts sign the user out whichever button is
                                    // pressed. With no jumpId, system002 and system003 do the
                                    // same.
                                    if (!jumpId.equals("")) {
                                        if (jumpId.equals("6") || jumpId.equals("15")) {//跳转登录，本地用户信息已经删除
                                            CaiboApp.getInstance().doLogout();
                                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            EventBus.getDefault().post(new CloseActivityEvent());
                                        }
                                    } else {
                                        if (msgType.equals("system002") || msgType.equals("system003")) {
                                            // 账号被冻结||删除
                                            CaiboApp.getInstance().doLogout();
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                    builder.show();
                }

                // logout notifications are not reported back as read
                if (!((map.get("jumpId") != null && map.get("jumpId").toString().equals("6"))
                        || (map.get("jumpId") != null && map.get("jumpId").toString().equals("15"))
                        || (map.get("msg_type") != null && map.get("msg_type").toString().equals("system002"))
                        || (map.get("msg_type") != null && map.get("msg_type").toString().equals("system003")))) {
                    // String.valueOf turns a missing msg_id into the text "null"; the result and
                    // any error of this read report are both ignored.
                    AppClient.getInstance().bindObservable(AppClient.getInstance().getUpdateMessageForNotify(String.valueOf(map.get("msg_id"))),
                            this, new Action1<FeedBackData>() {
                                @Override
                                public void call(FeedBackData resultData) {

                                }
                            }, new ErrorAction(this) {
                                @Override
                                public void call(Throwable throwable) {
                                }
                            });
                }
            } else {
                // A payload-free alert uses the inherited alert dialog and reports receipt a
                // second time.
                showAlert(message, title);
                serviceManager.feedBack(packetId, from);
            }
        }
    }

    /**
     * Loads one order and opens the detail screen chosen by its roleType, and for some roles by
     * its service code or the user's part id. An order assigned to another user is refused with
     * the server's message. Screens started for a result use request code 9999, which
     * onActivityResult does not act on.
     */
    private void getDetailInfo(final String orderid, final String msgType, final String orderType) {
        showDialog("获取订单详情");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        closeDialog();
                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            // 是否属于自己处理的单子
                            // 查询到的订单serverUserId字段为空为正常
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId())) {
                                // An empty serverUserId passes; a non-empty one must equal this
                                // user's id, otherwise the method stops after the toast.
                                if (TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId())
                                        || !makeAppointmentDetailData.getData().getServerUserId().equals(userId)) {
                                    showToast(makeAppointmentDetailData.getMessage());
                                    return;
                                }
                            }
                            String roleType = makeAppointmentDetailData.getData().getRoleType();
                            // Roles 003 to 005: a doctor004 alert shows and refreshes the home
                            // tab. Otherwise role 003 opens PzOrderDetailActivity, or
                            // TzNursePzOrderDetailActivity for part id "002", and roles 004 and
                            // 005 open HyOrderDetailNewActivity.
                            if (roleType.equals("003") || roleType.equals("004") || roleType.equals("005")) {
                                if (msgType.equals("doctor004")) {//跳转到首页
                                    if (mGroup.getCheckedRadioButtonId() != R.id.maintab_rbtn_home) {
                                        mGroup.check(R.id.maintab_rbtn_home);
                                    }
                                    homeFragment.freash();
                                } else {
                                    if (roleType.equals("003")) {
                                        Intent intent;
                                        if (!"002".equals(CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                                            intent = new Intent(MainActivity.this, PzOrderDetailActivity.class);
                                        } else {
                                            intent = new Intent(MainActivity.this, TzNursePzOrderDetailActivity.class);
                                        }
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("flag", "homepage");
                                        startActivityForResult(intent, 9999);
                                    } else {
                                        Intent intent = new Intent(MainActivity.this, HyOrderDetailNewActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("flag", "homepage");
                                        startActivityForResult(intent, 9999);
                                    }
                                }
                            } else if (roleType.equals("001")) {
                                // Role 001: service code "004" opens
                                // HomeetMakeAppointmentDetailActivity, and any other code opens
                                // MakeAppointmentDetailActivity.
                                if (makeAppointmentDetailData.getData().getServiceCode().equals("004")) {
                                    Intent intent = new Intent(MainActivity.this, HomeetMakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("flag", "homepage");
                                    startActivityForResult(intent, 9999);
                                } else {
                                    Intent intent = new Intent(MainActivity.this, MakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("flag", "homepage");
                                    startActivityForResult(intent, 9999);
                                }
                            } else if (roleType.equals("002") || roleType.equals("015") || roleType.equals("097")) {
                                // Service codes 049 to 054 open the genetic order screen, but only
                                // for role 002; roles 015 and 097 always use the nurse appointment
                                // screen.
                                if (Arrays.asList("049", "050", "051", "052", "053", "054").contains(makeAppointmentDetailData.getData().getServiceCode()) && !roleType.equals("015") && !roleType.equals("097")) {
                                    Intent nurseMakeAppointmentDetailIntent;
                                    nurseMakeAppointmentDetailIntent = new Intent(MainActivity.this, GeneticOrderDetailActivity.class);
                                    nurseMakeAppointmentDetailIntent.putExtra("orderid", orderid);
                                    startActivity(nurseMakeAppointmentDetailIntent);
                                } else {
                                    Intent nurseMakeAppointmentDetailIntent = new Intent(MainActivity.this, NurseMakeAppointmentDetailActivity.class);
                                    nurseMakeAppointmentDetailIntent.putExtra("orderid", orderid);
                                    nurseMakeAppointmentDetailIntent.putExtra("flag", "homepage");
                                    startActivity(nurseMakeAppointmentDetailIntent);
                                }
                            } else if (roleType.equals("006")) {
                                // Role 006 opens the nurse screen for part id "002" and
                                // HycOrderDetailActivity for everyone else.
                                if (CaiboApp.getInstance().getCurrentAccount() != null &&
                                        "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                                    Intent nurseMakeAppointmentDetailIntent = new Intent(MainActivity.this, NurseMakeAppointmentDetailActivity.class);
                                    nurseMakeAppointmentDetailIntent.putExtra("orderid", orderid);
                                    nurseMakeAppointmentDetailIntent.putExtra("flag", "homepage");
                                    startActivityForResult(nurseMakeAppointmentDetailIntent, 9999);
                                } else {
                                    Intent intent = new Intent(MainActivity.this, HycOrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("flag", "homepage");
                                    startActivityForResult(intent, 9999);
                                }
                            } else if (roleType.equals("011")) {
                                Intent intent = new Intent(MainActivity.this, MedicallyExamOrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);
                            } else if (roleType.equals("016") || roleType.equals("017")) {
                                Intent intent = new Intent(MainActivity.this, MedicalBeautyOrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures show the throwable's message directly and do not go through
                        // ErrorAction; the loading dialog is not closed on this path.
                        showToast(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Built during activity construction on the main thread, so its messages run there;
     * TYONLINESTATUS is the only code it handles.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TYONLINESTATUS:
                    setOnline();
                    break;
            }
        }
    };

    /**
     * Shows one tab fragment in main_content and keeps the others alive but hidden. Asking for the
     * fragment already visible does nothing. A fragment is added the first time and shown
     * afterwards. On show, homeFragment and personalFragment get onResume called directly, because
     * hide and show do not run the fragment lifecycle.
     */
    public void addFragmentToStack(Fragment fragment) {
        if (lastshowFragment != null && lastshowFragment == fragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (lastshowFragment != null) {
            ft.hide(lastshowFragment);
        }
        if (!fragment.isAdded()) {
            LogUtils.LOGD(TAG, "add fragment " + fragment);
            ft.add(R.id.main_content, fragment);
        } else {
            LogUtils.LOGD(TAG, "show fragment " + fragment);
            ft.show(fragment);
            if (fragment == homeFragment) {
                homeFragment.onResume();
            } else if (fragment == orderListFragment) {
            } else if (fragment == personalFragment) {
                personalFragment.onResume();
            }
        }
        // homeFragment's wave animation runs only while home is visible. Any exception, for
        // instance when homeFragment has not been created yet, is caught and printed so the switch
        // still commits.
        if (fragment != homeFragment) {
            try {
                homeFragment.mWaveHelper.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                homeFragment.mWaveHelper.start();
                homeFragment.tabSwitch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lastshowFragment = fragment;
        // commitAllowingStateLoss lets a switch commit even after the state was saved, where
        // commit would throw; such a switch can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Dialogs for the first-run tour; showGuideThree creates all four, so it must run before any
     * other step.
     */
    private GuidDialog guidDialog1;
    private GuidDialog guidDialog2;
    private GuidDialog guidDialog3;
    private GuidDialog guidDialog4;

    /**
     * Second step of the tour. The highlight image is moved down to homeFragment.llKnowledgeNew's
     * top, so it sits over that view. The next step is posted on llCoin, so it runs after the
     * current click has been handled.
     */
    private void showGuidOne() {
        guidDialog1.showDialog(R.layout.layout_guid_one);
        ImageView imgTarget = (ImageView) guidDialog1.findViewById(R.id.img_target_view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgTarget.getLayoutParams());
        params.setMargins(0, homeFragment.llKnowledgeNew.getTop(), 0, 0);
        imgTarget.setLayoutParams(params);
        ImageView imgKnowBtn = (ImageView) guidDialog1.findViewById(R.id.img_know_btn);
        imgKnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidDialog1.dismiss();
                homeFragment.llCoin.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideTwo();
                    }
                });
            }
        });
    }

    /**
     * Third step: picks the online or offline picture from homeFragment.isOnLine, aligns it with
     * llCoin's top, and continues with showGuideFour.
     */
    private void showGuideTwo() {
        guidDialog2.showDialog(R.layout.layout_guid_two);
        ImageView imgTarget = (ImageView) guidDialog2.findViewById(R.id.img_target_view);
        if (homeFragment.isOnLine) {
            imgTarget.setImageResource(R.drawable.img_guide_two_online);
        } else {
            imgTarget.setImageResource(R.drawable.img_guide_two_offline);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgTarget.getLayoutParams());
        params.setMargins(0, homeFragment.llCoin.getTop(), 0, 0);
        imgTarget.setLayoutParams(params);
        ImageView imgOrderBtn = (ImageView) guidDialog2.findViewById(R.id.img_order_btn);
        imgOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidDialog2.dismiss();
                homeFragment.securityIv.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideFour();
                    }
                });
            }
        });
    }

    /**
     * Last step: closing it clears isGuideShow and then tries the integral reward popup that was
     * held back during the tour.
     */
    private void showGuideFour() {
        guidDialog4.showDialog(R.layout.layout_guid_four);
        ImageView imgTarget = (ImageView) guidDialog4.findViewById(R.id.img_security_btn);
        imgTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidDialog4.dismiss();
                isGuideShow = false;
                showIntegralReward();
            }
        });
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; returns 0 when the resource is
     * not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean isGuideShow = false;

    /**
     * Starts the first-run tour in the order three, one, two, four, each step opened from the
     * previous step's button. isGuideShow stays true until step four closes, which keeps
     * showIntegralReward from opening over the tour.
     */
    public void showGuideThree() {
        isGuideShow = true;
        if (guidDialog4 == null) {
            guidDialog4 = new GuidDialog(mContext);
        }
        if (guidDialog3 == null) {
            guidDialog3 = new GuidDialog(mContext);
        }
        if (guidDialog2 == null) {
            guidDialog2 = new GuidDialog(mContext);
        }
        if (guidDialog1 == null) {
            guidDialog1 = new GuidDialog(mContext);
        }
        guidDialog3.showDialog(R.layout.layout_guid_three);
        ImageView imgTarget = (ImageView) guidDialog3.findViewById(R.id.img_order_target);
        if (homeFragment.isOnLine) {
            imgTarget.setImageResource(R.drawable.img_on_order);
        } else {
            imgTarget.setImageResource(R.drawable.img_off_order);
        }
        ImageView imgKnowBtn = (ImageView) guidDialog3.findViewById(R.id.img_know_btn);
        imgKnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidDialog3.dismiss();
                homeFragment.llKnowledgeNew.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuidOne();
                    }
                });

            }
        });
    }

    /**
     * Set before the ad request, so the reward popup is requested at most once per activity
     * instance, even when that request fails.
     */
    private boolean hasGetIntegralRewardDialog = false;

    //显示隐藏的赏金弹框
    public void showIntegralReward() {
        // Skipped while the tour or the arrange-work dialog is showing; the end of the tour and
        // that dialog's dismissal both call this method again.
        if (isGuideShow) {
            return;
        }
        if (hasGetIntegralRewardDialog) {
            return;
        }
        if (isHaveArrangeWorkDialog != null && isHaveArrangeWorkDialog.isShowing()) {
            return;
        }
        // Setting the flag before the request also blocks calls that arrive while the request is
        // still running.
        hasGetIntegralRewardDialog = true;
        // Requests interstitial data with the arguments "5", "0" and "3". A non-empty list opens
        // IntegralRewardDialog, and a code other than "0000" shows the server message.
        bindObservable(mAppClient.getADSInterstitial("5", "0", "3"), new Action1<HomeScreenAdData>() {
            @Override
            public void call(HomeScreenAdData baseData) {
                closeDialog();
                if ("0000".equals(baseData.getCode())) {
                    if (baseData.getData() != null && !baseData.getData().isEmpty()) {
                        integralRewardDialog = new IntegralRewardDialog(MainActivity.this, baseData.getData());
                        integralRewardDialog.show();
                    }
                } else {
                    showToast("" + baseData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                closeDialog();
            }
        });
    }

    /**
     * Global loader setup: five threads at priority 3, newest task first, and a weak memory cache
     * sized 30 * 1024 * 1024 = 31,457,280 bytes. Only one size of each image is kept in memory;
     * disk files get MD5 names in an unlimited cache in the external folder.
     */
    private void initImageLoader(Context context, DisplayImageOptions defaultOptions) {
        if (defaultOptions == null) {
            defaultOptions = buildImageOptions(context);
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPoolSize(5).defaultDisplayImageOptions(defaultOptions)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(30 * 1024 * 1024)
                .discCache(new UnlimitedDiscCache(getImageLoaderCacheDir())).build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * Creates the cache folder when it is missing and returns it either way.
     */
    private File getImageLoaderCacheDir() {

        if (!WHISPER_EXT_DIR_PIC_CACHE.exists()) {
            WHISPER_EXT_DIR_PIC_CACHE.mkdirs();
        }
        return WHISPER_EXT_DIR_PIC_CACHE;
    }

    /**
     * One placeholder serves while loading, for empty URIs and on failure; EXIF orientation is
     * applied, and images are cached in memory and on disk.
     */
    private DisplayImageOptions buildImageOptions(Context context) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_default_for_list1)
                .showImageForEmptyUri(R.drawable.ic_default_for_list1)
                .showImageOnFail(R.drawable.ic_default_for_list1)
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisc(true).build();

    }

    /**
     * isVoice follows the status: true for online, false for mute and offline.
     */
    private void turnOnVoice(boolean b) {
        isVoice = b;
    }

    // 打开在线状态线程
    private void startOnlineThread() {
        // Sends the online request through mHandler only while isOnline is true.
        if (isOnline) {
            mHandler.sendEmptyMessage(TYONLINESTATUS);
        }
    }

    /**
     * Reports the user online with the device id, the IP address and the last coordinates saved by
     * the location listener ("" before any fix). Only users with status "2" are reported. On
     * success the listener is told, the retry counter resets, and the badge shows mute or online
     * according to selectWant. setStateChangeListener must be called before a success arrives.
     */
    public void setOnline() {
        String longtitude = CaiboSetting.getStringAttr(MainActivity.this, "LONGTITUDE", "");
        String latitude = CaiboSetting.getStringAttr(MainActivity.this, "LATITUDE", "");
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            bindObservable(mAppClient.setOnlineStatus(userId, getDeviceId_2(), longtitude, latitude, getIpAddress()),
                    new Action1<ResultData>() {
                        @Override
                        public void call(ResultData networkMessageHolder) {
                            closeDialog();
                            if ("0000".equals(networkMessageHolder.getCode())) {
                                stateListener.setOnlineSuccess(-1);
                                queryCount = 0;
                                if (selectWant == 1) {
                                    showUserStatus(USER_MUTE);
                                } else if (selectWant == 0) {
                                    showUserStatus(USER_ONLINE);
                                }
                            } else {
                                showToast("" + networkMessageHolder.getMessage());
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            closeDialog();
                            // retry up to three times, 30 seconds apart
                            if (queryCount < 3) {
                                // Trace: failures at queryCount 0, 1 and 2 each schedule another
                                // attempt 30,000 ms later and raise the count first. A failure at
                                // count 3 shows the re-login toast instead, so there are at most
                                // four attempts; a success resets the count to 0.
                                Handler handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        queryCount++;
                                        setOnline();
                                    }
                                };
                                handler.postDelayed(runnable, 1000 * 30);
                            } else if (queryCount >= 3) {
                                showToast("设置在线状态失败，请重新登录");
                            }
                        }
                    });
        }
    }

    /**
     * Retry counter for setOnline, shared by all calls, so a retry still pending from an earlier
     * call counts toward the same limit.
     */
    private int queryCount = 0;

    /**
     * Reports the user offline behind a loading dialog. On success the listener is told and the
     * badge and saved state switch to offline; otherwise the server message is shown.
     */
    public void setOffline() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.setOfflineStatus(userId, getDeviceId_2()), new Action1<ResultData>() {
            @Override
            public void call(ResultData resultData) {
                closeDialog();
                if ("0000".equals(resultData.getCode())) {
                    stateListener.setOfflineSuccess(-1);
                    showUserStatus(USER_OFFLINE);

                } else {
                    showToast(resultData.getMessage());
                }
            }
        },
        new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * The listener receives online and offline results; both callbacks get -1 as numberTimes.
     */
    public void setStateChangeListener(StateListener listener) {
        stateListener = listener;
    }

    /**
     * Callbacks for the status changes made by setOnline and setOffline.
     */
    public interface StateListener {
        void setOnlineSuccess(int numberTimes);

        void setOfflineSuccess(int numberTimes);
    }

    /**
     * Location client and listener, replaced with new instances on each initMap call.
     */
    LocationClient mLocClient = null;
    MyLocationListenner myListener = null;

    /**
     * The listener is called after each usable location fix has been saved to settings.
     */
    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        this.onLocationGetListener = onLocationGetListener;
    }

    private OnLocationGetListener onLocationGetListener;

    public interface OnLocationGetListener {
        void onLocationGet();
    }

    /**
     * Full-screen status picker created by initPopupwindow and toggled from llUserStatus.
     */
    private PopupWindow mPopupWindow;


    /**
     * Unbinds AudioService if bindServiceConnection bound it; the service was also started, so
     * unbinding alone does not stop it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isServiceBound) {
            mContext.unbindService(sc);
            isServiceBound = false;
        }
    }

    /**
     * Requests one location fix. Privacy consent is set before the client is built, and an
     * exception from either step is caught and printed; the client is configured only when one
     * exists. The options ask for GPS with address data in bd09ll coordinates.
     */
    public void initMap() {
        // Observable.just with observeOn moves the work to the main thread, so callers such as the
        // permission callback can use it from any thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                LogUtils.LOGD(TAG, "initMap");
                myListener = new MyLocationListenner();
                try {
                    LocationClient.setAgreePrivacy(true);
                    mLocClient = new LocationClient(CaiboApp.getInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mLocClient != null) {
                    mLocClient.registerLocationListener(myListener);
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);// 打开gps
                    option.setIsNeedAddress(true);
                    option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
                    option.setCoorType("bd09ll"); // 设置坐标类型
                    // A 1000 ms interval would repeat fixes, but the listener stops the client on
                    // its first callback, so each start yields a single result.
                    option.setScanSpan(1000);
                    mLocClient.setLocOption(option);
                    mLocClient.start();
                }
            }
        });

    }

    /**
     * Handles a fix: stops the client and ignores the fix when there is no account or no usable
     * coordinates. Otherwise it saves longitude and latitude as strings, stores the city and city
     * code when present, marks the map as initialised and notifies onLocationGetListener.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mLocClient.stop();
            if (CaiboApp.getInstance().getCurrentAccount() == null) {
                return;
            }

            if (location == null) {
                return;
            }
            // Double.MIN_VALUE in either coordinate is treated as no fix.
            if (location == null || location.getLatitude() == Double.MIN_VALUE
                    || location.getLongitude() == Double.MIN_VALUE) {
                return;
            }
            String lonAndLan = String.format("纬度：%f 经度：%f", location.getLatitude(), location.getLongitude());

            // String.valueOf of a double is never empty, so both coordinates are always saved once
            // a fix passes the checks above; for example, 116.4 is stored as "116.4".
            if (!TextUtils.isEmpty(String.valueOf(location.getLongitude()))) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
            }
            if (!TextUtils.isEmpty(String.valueOf(location.getLatitude()))) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
            }
            // The fields take the fix's city values even when they are empty, but only non-empty
            // values are written to settings.
            city = location.getCity();
            city_code = location.getCityCode();

            havaInitMap = true;
            if (!TextUtils.isEmpty(city)) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
            }
            if (!TextUtils.isEmpty(city_code)) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);
            }

            if (onLocationGetListener != null) {
                onLocationGetListener.onLocationGet();
            }
        }
    }

    /**
     * 监听back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits only when pressed twice within 2000 ms. Example: a press at 10,000 ms shows
        // the toast and stores 10,000, and a press at 11,500 ms, 1,500 ms later, exits. A second
        // press at 12,500 ms would instead show the toast again and restart the window.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - DOUBLE_CLICK_TIME) > 2000) {
                showToast(getString(R.string.double_click_exit));
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                //清除本地存储的单例信息
                Account.verifyPassTimes = "";

                // Analytics is told the process is ending before finish and System.exit end it.
                MobclickAgent.onKillProcess(getApplicationContext());
                finish();
                System.exit(0);


            }
            // Back is always consumed here, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server about the app's version "2.150". isUpdate "0" hides the update marker and
     * saves hasupdate as true. "2" is a forced update, shown in a dialog that does not close on
     * outside taps. Any other value saves hasupdate false, shows the marker, and opens an optional
     * dialog unless that exact version was ignored before.
     */
    void doUpdate() {
        // Cleared at the start of every check; it is set again only when the server demands a
        // forced update.
        isNeedForceUpdate = false;

        bindObservable(mAppClient.getUpdate("2.150"), new Action1<UpdateData>() {
            @Override
            public void call(UpdateData updateData) {
                if (updateData.getCode().equals("0000")) {
                    if (updateData != null) {
                        if (updateData.getIsUpdate().equals("0")) {//不需要升级
                            updateImg.setVisibility(View.GONE);
                            CaiboSetting.setBooleanAttr(MainActivity.this, "hasupdate", true);
                        } else {
                            if (updateData.getIsUpdate().equals("2")) {//强制升级
                                isNeedForceUpdate = true;
                                // The release notes become numbered lines. Example: entries "Fix
                                // A" and "Fix B" give "1.Fix A\n2.Fix B\n".
                                StringBuilder line = new StringBuilder("");
                                if (updateData.getInfo() != null) {
                                    int j = 0;
                                    for (UpdateData.UpdateInfo infoData : updateData.getInfo()) {
                                        j++;
                                        line.append(j + ".");
                                        line.append(infoData.getLine() + "\n");
                                    }
                                }
                                showVersionUpdateDialog(updateData, line, false);
                            } else {
                                CaiboSetting.setBooleanAttr(MainActivity.this, "hasupdate", false);
                                updateImg.setVisibility(View.VISIBLE);
                                StringBuilder line = new StringBuilder("");
                                if (updateData.getInfo() != null) {
                                    int j = 0;
                                    for (UpdateData.UpdateInfo infoData : updateData.getInfo()) {
                                        j++;
                                        line.append(j + ".");
                                        line.append(infoData.getLine() + "\n");
                                    }
                                }
                                // isignoreversion is written when the user dismisses an optional
                                // dialog, so only a different version string brings the dialog
                                // back.
                                if (!CaiboSetting.getStringAttr(MainActivity.this, "isignoreversion", "")
                                        .equals(updateData.getVersion())) {
                                    //如果不是已经忽略过一次的版本更新则可以弹框
                                    showVersionUpdateDialog(updateData, line, true);
                                }
                            }

                        }
                    } else {
                        showToast("检测失败");
                    }
                }
            }
        },
        new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * 版本升级弹框
     *
     * @param updateData
     */
    private void showVersionUpdateDialog(final UpdateData updateData, final StringBuilder line, final boolean isCancleShow) {
        // markId 0 is the update button and queues one download into the public Downloads folder.
        // ISUPDATEDOWN then stays true, so later presses only show a toast. markId -1 closes the
        // dialog and, for an optional update ("1"), records its version as ignored. The optional
        // dialog also closes on download and on outside taps; the forced one stays open.
        versionUpdateDialog = new VersionUpdateDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int markId, Object... objects) {
                if (markId == 0) {
                    if (updateData.getIsUpdate().equals("2")) {//强制升级
                        isNeedForceUpdate = false;
                    }

                    if (isCancleShow) {
                        versionUpdateDialog.dismiss();
                    }

                    if (!ISUPDATEDOWN) {
                        LogUtils.LOGD("showVersionUpdateDialog", "111111111111111111111");
                        ISUPDATEDOWN = true;
                        String add = updateData.getAdd();
                        // The file name is the URL's last path segment; for example,
                        // ".../files/app.apk" becomes "app.apk".
                        String apkName = add.substring(add.lastIndexOf("/") + 1);
                        LogUtils.LOGD("showVersionUpdateDialog", apkName);
                        File appDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(appDir + "/" + apkName);
                        LogUtils.LOGD("showVersionUpdateDialog", "222222222222222222222222222");
                        LogUtils.LOGD("showVersionUpdateDialog", "5555555555555555555555555555555");
                        // get download service and enqueue file
                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateData.getAdd()));
                        request.setDestinationUri(Uri.fromFile(file));
                        LogUtils.LOGD("showVersionUpdateDialog", "6666666666666666666666666666");

                        // Set the MIME type on the request
                        request.setMimeType(MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(updateData.getAdd())));
                        LogUtils.LOGD("showVersionUpdateDialog", "7777777777777777777777777777");

                        // The system notification stays visible during the download and after it
                        // completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        manager.enqueue(request);
                        LogUtils.LOGD("showVersionUpdateDialog", "8888888888888888888888888888888");
                    } else {
                        showToast("已下载，请安装");
                    }

                } else if (markId == -1) {
                    LogUtils.LOGD("showVersionUpdateDialog", "9999999999999999999999999999999999");
                    if (updateData.getIsUpdate().equals("1")) {
                        LogUtils.LOGD("showVersionUpdateDialog", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                        CaiboSetting.setStringAttr(MainActivity.this, "isignoreversion", updateData.getVersion());
                    }
                    versionUpdateDialog.dismiss();
                }
                LogUtils.LOGD("showVersionUpdateDialog", "bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
                return true;
            }
        }, updateData.getTitle(), line.toString(), isCancleShow);
        if (isCancleShow) {
            versionUpdateDialog.setCanceledOnTouchOutside(true);
        } else {
            versionUpdateDialog.setCanceledOnTouchOutside(false);
        }
        versionUpdateDialog.show();
    }

    boolean isNeedForceUpdate = false;

    /**
     * Shows the love image, fades it out with the alphaexit animation over 1500 ms, then hides it
     * and switches to the order tab.
     */
    public void showLoveAn() {
        loveImg.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.alphaexit);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loveImg.setVisibility(View.GONE);
                rbtn_appointment.setChecked(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.setDuration(1500);
        loveImg.setAnimation(anim);

    }

    /**
     * Last unread-count text shown on the badges and passed to MessageActivity by goMessage.
     */
    public String number="";
    /**
     * Hides homeFragment's two badges, then loads the unread total. A count above 99 shows "..."
     * with 12 px of bottom padding, 1 to 99 shows the number, and "0" or empty hides the badges.
     * Exceptions from the parse or from homeFragment are caught and printed. The loading dialog
     * closes on both success and error.
     */
    public void getNewMessageNum() {
        showDialog("正在加载，请稍后...");
        if (homeFragment != null) {
                                homeFragment.mainMessageNum.setVisibility(View.GONE);
                                homeFragment.tvToolbarMessageNum.setVisibility(View.GONE);
                            }
        bindObservable(mAppClient.getNOReadmessageNum(userId), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData feedBackData) {
                closeDialog();
                if (feedBackData.code.equals("0000")) {
                    try {
                        if (!TextUtils.isEmpty(feedBackData.allCount) && !feedBackData.allCount.equals("0")) {
                            homeFragment.mainMessageNum.setVisibility(View.VISIBLE);
                            homeFragment.tvToolbarMessageNum.setVisibility(View.VISIBLE);
                            // Example: "100" is above 99 and shows "..."; "99" is shown as it is.
                            if (99 < Integer.parseInt(feedBackData.allCount)) {
                                number = "...";
                                homeFragment.mainMessageNum.setPadding(0,0,0,12);
                                homeFragment.tvToolbarMessageNum.setPadding(0,0,0,12);
                            } else {
                                number = feedBackData.allCount;
                            }
                            homeFragment.mainMessageNum.setText(number);
                            homeFragment.tvToolbarMessageNum.setText(number);
                        } else {
                            number="0";
                            homeFragment.mainMessageNum.setVisibility(View.GONE);
                            homeFragment.tvToolbarMessageNum.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Signs in again with the stored access token, encrypted by DefaultEncryption, and the current
     * city code. On "0000" it saves the new session id and stores a fresh Account built from the
     * response, with nickName set to "". homeFragment is refreshed whether the request succeeds or
     * fails.
     */
    public void getReLogin() {
        if (isLogin()) {
            try {
                    bindObservable(mAppClient.getReLogin(DefaultEncryption
                            .Encrypt(CaiboApp.getInstance().getAccesstoken().getBytes(), "YOUR_AES_KEY_16B"), city_code),
                            new Action1<LoginData>() {
                                @Override
                                public void call(LoginData loginData) {
                                    if ("0000".equals(loginData.getCode())) {
                                        CaiboApp.getInstance().setSessionId(loginData.getSessionId());
                                        UserInfo userInfo = loginData.getUser();
                                        Account account = new Account();
                                        account.userId = userInfo.getUserId() + "";
                                        account.userMobile = userInfo.getUserMobile();
                                        account.nickName = "";
                                        account.trueName = userInfo.getUserRealName();
                                        account.userType = userInfo.getUserType();
                                        account.userName = userInfo.getUserName();
                                        account.userIdCardNo = userInfo.getUserIdCardNo();
                                        account.userStatus = userInfo.getUserStatus();
                                        if (loginData.getUserInfoDetail() != null) {
                                            account.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                                            account.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                                            account.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                                            account.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                                            account.professionName = loginData.getUserInfoDetail().getProfessionName() == null ? "" : loginData.getUserInfoDetail().getProfessionName();
                                            account.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                                            account.hospital = loginData.getUserInfoDetail().getHospital();
                                            account.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                                            account.skilledSymptom = loginData.getUserInfoDetail().getSkilledSymptom() != null ? loginData.getUserInfoDetail().getSkilledSymptom() : "";
                                            account.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                                            account.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                                            account.userPartId = userInfo.getUserPartId();
                                        }
                                        account.userAccountStatus = userInfo.getUserAccountStatus();
                                        // The detail fields, including userPartId, are filled only
                                        // when the response carries profile details; otherwise
                                        // they keep the values Account starts with.
                                        mAccountManager.addAccount(account);
                                    }
                                    if (homeFragment != null) {
                                        homeFragment.onResume();
                                    }

                                }
                            },
                            new ErrorAction(this) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                    if (homeFragment != null) {
                                        homeFragment.onResume();
                                    }
                                }
                            });
                } catch (Exception e){
                    e.printStackTrace();
                }
        }
    }

    /**
     * Reloads the signed-in user's profile. The stored account's userStatus is updated first, then
     * a full Account is rebuilt from the response and stored the same way getReLogin does. A code
     * other than "0000" shows the server message, and homeFragment is refreshed in every outcome.
     */
    public void getUserInfo() {
        if (isLogin() && !TextUtils.isEmpty(userId)) {
            try {
                bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {
                    @Override
                    public void call(UserData baseData) {
                        if (baseData.getCode().equals("0000")) {
                            if (baseData.getUser() != null) {
                                ContentValues values = new ContentValues();
                                values.put("userStatus", baseData.getUser().getUserStatus());
                                mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                                UserData.UserEntity userInfo = baseData.getUser();
                                Account account = new Account();
                                account.userId = userInfo.getUserId() + "";
                                account.userMobile = userInfo.getUserMobile();
                                account.nickName = "";
                                account.trueName = userInfo.getUserRealName();
                                account.userType = userInfo.getUserType();
                                account.userName = userInfo.getUserName();
                                account.userIdCardNo = userInfo.getUserIdCardNo();
                                account.userStatus = userInfo.getUserStatus();
                                if (baseData.getUserInfoDetail() != null) {
                                    account.hospitalName = baseData.getUserInfoDetail().getHospitalName();
                                    account.firstDepartmentId = baseData.getUserInfoDetail().getFirstDepartmentId();
                                    account.secondDepartmentId = baseData.getUserInfoDetail().getSecondDepartmentId();
                                    account.firstDepartmentName = baseData.getUserInfoDetail().getFirstDepartmentName();
                                    account.professionName = baseData.getUserInfoDetail().getProfessionName() == null ? "" : baseData.getUserInfoDetail().getProfessionName();
                                    account.secondDepartmentName = baseData.getUserInfoDetail().getSecondDepartmentName();
                                    account.hospital = baseData.getUserInfoDetail().getHospital();
                                    account.departmentsId = baseData.getUserInfoDetail().getDepartmentsId();
                                    account.skilledSymptom = baseData.getUserInfoDetail().getSkilledSymptom() != null ? baseData.getUserInfoDetail().getSkilledSymptom() : "";
                                    account.overallHeadImg = baseData.getUserInfoDetail().getOverallHeadImg();
                                    account.roleProfessionCode = baseData.getUserInfoDetail().getRoleProfessionCode();
                                    account.userPartId = userInfo.getUserPartId();
                                }
                                account.userAccountStatus = userInfo.getUserAccountStatus();
                                mAccountManager.addAccount(account);
                            }
                        } else {
                            showToast(baseData.getMessage());
                        }

                        if (homeFragment != null) {
                            homeFragment.onResume();
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (homeFragment != null) {
                            homeFragment.onResume();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Forced sign-out: shows the message, logs out, opens the login screen and closes this one.
     */
    public void onEventMainThread(JumpLoginEvent event) {
        showToast(event.getMessage());
        CaiboApp.getInstance().doMGLogout();
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        MainActivity.this.finish();
    }

    /**
     * State for the reusable ad popup, whose link and picture carry over between alerts, and for
     * the reusable coin dialog.
     */
    private ShowADDialog showADDialog;
    private String webUrl;
    private String picUrl;
    private SignDialogNew signDialog;

    /**
     * Records whether action dialogs for jumpId "12" and "26" may be shown.
     */
    public void onEventMainThread(MessageNotifyEvent event) {
        isShowNotifyDialog = event.isNeedShowDialog();
    }

    /**
     * Shared by the picker rows, the picker's backdrop and the status button. From offline,
     * choosing online or mute calls setOnline, and selectWant tells the success path which badge
     * to show; between online and mute only the local state changes. Example: from online, tapping
     * mute shows mute with no request; from offline, it sends setOnline first.
     */
    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.home_status_online:
                    selectWant = 0;
                    dismissPopupWindow();
                    if (user_status_type == USER_OFFLINE) {
                        setOnline();
                    } else {
                        if (user_status_type == USER_MUTE) {
                            showUserStatus(USER_ONLINE);
                        }
                    }
                    break;
                case R.id.home_status_mute:
                    // Mute is handled only for users with status "2"; for anyone else the tap does
                    // nothing and the popup stays open.
                    if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                        selectWant = 1;
                        dismissPopupWindow();
                        if (user_status_type == USER_OFFLINE) {
                            setOnline();
                        } else {
                            // 在线-静音
                            if (user_status_type == USER_ONLINE) {
                                showUserStatus(USER_MUTE);
                            }
                        }
                    }
                    break;
                case R.id.home_status_offline:
                    dismissPopupWindow();
                    // Already offline: the tap only closes the popup.
                    if (user_status_type == USER_OFFLINE) {
                        return;
                    }
                    setOffline();
                    break;
                // rl_root fills the full-screen popup, so a tap outside the rows closes it.
                case R.id.rl_root:
                    dismissPopupWindow();
                    break;
                case R.id.ll_user_status:
                    // Toggles the picker, anchored below viewLineTop.
                    if (mPopupWindow != null && !mPopupWindow.isShowing()) {

                        mPopupWindow.showAsDropDown(viewLineTop);
                    } else {
                        dismissPopupWindow();
                    }

                    break;
            }
        }
    };
    /**
     * Rows of the status picker; they forward their clicks to popClick.
     */
    private RelativeLayout rlHomeStatusOffline;
    private RelativeLayout rlHomeStatusMute;
    private RelativeLayout rlHomeStatusOnline;
    private RelativeLayout rlRoot;
    /**
     * Mode to show when setOnline succeeds: 0 for online, 1 for mute.
     */
    private int selectWant = 0;

    /**
     * Inflates the picker and wraps it in a full-screen PopupWindow created as focusable, so it
     * receives key events such as back while open.
     */
    private void initPopupwindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_home_status_set_layout, null);
        rlHomeStatusOnline = (RelativeLayout) popView.findViewById(R.id.home_status_online);
        rlHomeStatusMute = (RelativeLayout) popView.findViewById(R.id.home_status_mute);
        rlHomeStatusOffline = (RelativeLayout) popView.findViewById(R.id.home_status_offline);
        rlRoot = (RelativeLayout) popView.findViewById(R.id.rl_root);
        rlHomeStatusOnline.setOnClickListener(popClick);
        rlHomeStatusMute.setOnClickListener(popClick);
        rlHomeStatusOffline.setOnClickListener(popClick);
        rlRoot.setOnClickListener(popClick);
        mPopupWindow = new PopupWindow(
                popView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
    }

    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static final int MSGONLINECODE = 100;
    /**
     * Displayed state; popClick compares against it to choose between a server request and a local
     * change.
     */
    private int user_status_type = USER_ONLINE;

    /**
     * Applies a status: stores it in user_status_type and in CaiboSetting under userId +
     * "doctor_status", then sets the dot icon, the label and isVoice. isOnline is true for online
     * and mute and false for offline. Any other value changes nothing.
     */
    private void showUserStatus(int type) {
        switch (type) {
            case USER_ONLINE:
                user_status_type = USER_ONLINE;
                isOnline = true;
                CaiboSetting.setIntAttr(this, userId + "doctor_status", USER_ONLINE);
                ivDotStatus.setImageResource(R.drawable.home_on_line);
                tvDotStatus.setText("在线");
                turnOnVoice(true);
                break;
            case USER_MUTE:
                user_status_type = USER_MUTE;
                isOnline = true;
                CaiboSetting.setIntAttr(this, userId + "doctor_status", USER_MUTE);
                ivDotStatus.setImageResource(R.drawable.home_mute);
                tvDotStatus.setText("静音");
                turnOnVoice(false);
                break;
            case USER_OFFLINE:
                isOnline = false;
                user_status_type = USER_OFFLINE;
                CaiboSetting.setIntAttr(this, userId + "doctor_status", USER_OFFLINE);
                ivDotStatus.setImageResource(R.drawable.home_off_line);
                tvDotStatus.setText("离线");
                turnOnVoice(false);
                break;
        }

    }


    /**
     * 获取设备ID
     * 已适配android6.0
     * return
     */
    private String getDeviceId_2() {
        // Uses the telephony device id when READ_PHONE_STATE is granted and the id is non-empty.
        // Every other case, including a SecurityException, falls back to Build.SERIAL.
        String deviceId = "";
        if (PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                try
                {
                    if (!TextUtils.isEmpty(tm.getDeviceId())) {
                        deviceId = tm.getDeviceId();
                    } else {
                        deviceId = Build.SERIAL;
                    }
                } catch (SecurityException e)
                {
                    deviceId = Build.SERIAL;
                }
            } else {
                deviceId = Build.SERIAL;
            }
        } else {
            deviceId = Build.SERIAL;
        }
        return deviceId;
    }

    /**
     * 获取ip地址
     * return
     */
    private String getIpAddress() {
        String ipAddress = getWifiIpAddress();
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = getGprsIpAddress();
            if (TextUtils.isEmpty(ipAddress)) {
                ipAddress = "0.0.0.0";
            }
        }
        return ipAddress;
    }


    /**
     * Returns the first address on any interface that is not loopback, which may be IPv4 or IPv6,
     * or null when none is found or the interfaces cannot be listed.
     */
    private String getGprsIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }

    /**
     * 获取手机wifi网络IP地址
     *
     * @return
     */
    private String getWifiIpAddress() {
        // Returns "" when Wi-Fi is off, so the caller moves on to the other interfaces.
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            return intToIp(ipAddress);
        } else {
            return "";
        }
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }
}
