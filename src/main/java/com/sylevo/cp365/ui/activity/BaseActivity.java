/*
 * Every screen that extends this class gets, from onCreate, the shared AppClient and
 * AccountManager, its density and a registration on the default EventBus, and it becomes
 * currActivity. The setContentView overrides then look up the toolbar and run ButterKnife binding,
 * so bound fields and getactionBarToolbar are ready only after a subclass sets its layout.
 * Requests started through bindObservable live in one CompositeSubscription that onDestroy ends,
 * together with the EventBus registration, both dialogs and the currActivity reference. The
 * account getters read the app's current account and turn a missing account or field into an empty
 * string.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.customview.ImageLogoAnimationDialog;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.tencent.imsdk.TIMConversationType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: the AppClient and account store, requests bound to the screen's
 * life, the progress dialog and toasts, the toolbar (R.id.toolbar_actionbar, when the layout has
 * one) and the EventBus registration (every screen closes on CloseActivityEvent).
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The request code openGPSSettings uses, so onActivityResult can tell that call's result
     * apart.
     */
    public static final int GPS_REQUEST_CODE = 10;

    /** The screen created or resumed last. */
    public static BaseActivity currActivity;

    /** A screen the host can ask to reload. */
    public interface Freash {
        /**
         * Called from onResume of the screen it was set on.
         */
        void freash();
    }

    /**
     * Both are copied from the CaiboApp instance in onCreate and are null before it runs.
     */
    public AppClient mAppClient;
    public AccountManager mAccountManager;
    protected Context mContext;
    protected HtmlFontUtil mFontUtil = new HtmlFontUtil();
    /** The screen's density (pixels per dp). */
    protected float density;
    /** Bound by BaseActivity$$ViewBinder when the layout has R.id.ptrframelayout. */
    public PtrFrameLayout mPtrFrameLayout;

    /**
     * Holds each bindObservable request; after onDestroy unsubscribes it, RxJava unsubscribes any
     * request added later at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Toolbar mToolbar;
    /**
     * Created on first use and then reused, so its cancelable flag carries over between calls.
     */
    private ProgressDialog mProgressDialog;
    private ImageLogoAnimationDialog mImageLogoDialog;
    private Freash mFreash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        currActivity = this;
        density = getResources().getDisplayMetrics().density;
        mAppClient = CaiboApp.getInstance().mAppClient;
        mAccountManager = CaiboApp.getInstance().mAccountManager;
        // Registration pairs with unregister in onDestroy; onEventMainThread below is the handler
        // EventBus finds on every subclass.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume, so returning to an earlier screen makes it current again.
        currActivity = this;
        // onResume also follows onCreate, so a Freash set in onCreate runs on first display as
        // well as on every return.
        if (mFreash != null) {
            mFreash.freash();
        }
    }

    /** The screen part to reload each time this screen comes back to the front. */
    public void setFresh(Freash freash) {
        mFreash = freash;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first means no request result reaches onNext or onError once the screen is
        // destroyed.
        mSubscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
        // Open dialogs are dismissed so none outlives the window it belongs to.
        closeDialog();
        closeImageLogoDialog();
        // Cleared only if this screen is still current: when an older screen is destroyed after a
        // newer one resumed, the newer one stays.
        if (currActivity == this) {
            currActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so findViewById searches the layout just set.
        afterSetContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView();
    }

    private void afterSetContentView() {
        // Null when the layout has no such view, and getactionBarToolbar then returns null too.
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        // Binding runs the generated binder of the runtime class, such as
        // BoundPhoneActivity$$ViewBinder, whose bind first calls BaseActivity$$ViewBinder for
        // mPtrFrameLayout.
        ButterKnife.bind(this);
    }

    /** The layout's R.id.toolbar_actionbar, or null. */
    public Toolbar getactionBarToolbar() {
        return mToolbar;
    }

    /**
     * By the EventBus naming rule this runs on the main thread; because every live screen is
     * registered, one posted CloseActivityEvent finishes them all.
     */
    public void onEventMainThread(CloseActivityEvent event) {
        finish();
    }

    /**
     * Runs the request on an IO thread and delivers its result or error on the main thread,
     * unless this screen is destroyed first.
     */
    public <T> void bindObservable(Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        // The subscription is kept so onDestroy can end it; subscribing here starts the request.
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void showDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // Reset to true on every call, because showDialogCannotCancel turns it off on the shared
        // dialog.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /** A progress dialog the back key does not close; closeDialog() closes it. */
    public void showDialogCannotCancel() {
        showDialog(getString(R.string.inloading));
        // Must follow showDialog, which has just set cancelable back to true.
        mProgressDialog.setCancelable(false);
    }

    public void closeDialog() {
        // Does nothing when no dialog was made or it is already hidden, so onDestroy can call it
        // unconditionally.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showImageLogoDialog() {
        if (mImageLogoDialog == null) {
            mImageLogoDialog = new ImageLogoAnimationDialog(this);
        }
        if (!isFinishing()) {
            mImageLogoDialog.show();
        }
    }

    public void closeImageLogoDialog() {
        if (mImageLogoDialog != null && mImageLogoDialog.isShowing()) {
            mImageLogoDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showAlert(String content, String title) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(content)
                .setPositiveButton(R.string.common_confirm, null).show();
    }

    /** Asks before dialing calleeMobile. */
    public void showDailDialog(final String calleeMobile, final String callerMobile, final String orderId) {
        new AlertDialog.Builder(this).setMessage("是否拨打电话？" + calleeMobile)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getSaveCall(callerMobile, calleeMobile, orderId);
                    }
                })
                .setNegativeButton(R.string.common_cancle, null).show();
    }

    /** Opens the dialer on calleeMobile. */
    public void getSaveCall(String callerMobile, String calleeMobile, String orderId) {
        // ACTION_DIAL fills the number into the dialer and leaves the call to the user, so no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + calleeMobile)));
    }

    /**
     * Opens the chat with the user id; name and head picture go where the chat screen reads them.
     */
    public void startTimChat(String userId, String userName, String headUrl) {
        CaiboSetting.setStringAttr(this, "mey_mheadurl", headUrl);
        CaiboSetting.setStringAttr(this, "mey_musername", userName);
        ChatActivity.navToChat(this, userId, TIMConversationType.C2C);
    }

    /** Would sign in to the IM service; the IM stand-in keeps its messages in memory and needs no sign-in. */
    public void connnectTim() {
    }

    public int getDensityBySP(int sp) {
        // Truncates: sp 15 at scaledDensity 1.5 gives 22.5, returned as 22.
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity);
    }

    public int dip2px(int dp) {
        // Adding 0.5 before the cast rounds to nearest: dp 3 at density 1.5 gives 4.5 + 0.5 = 5.0,
        // returned as 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isLogin() {
        return CaiboApp.getInstance().isLogin();
    }

    private Account account() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // With no current account an empty Account is used, so the getters below never need a null
        // check on the account.
        return account == null ? new Account() : account;
    }

    public String getUserId_2() {
        return nonNull(account().userId);
    }

    /** The real name of the logged-in user. */
    public String getUserName() {
        return nonNull(account().trueName);
    }

    public String getUserIdCardNo() {
        return nonNull(account().userIdCardNo);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /** An escort (part "003") account. */
    public boolean isPzAccount() {
        // Constant-first equals also returns false when userPartId is null.
        return "003".equals(account().userPartId);
    }

    /** Logs out here and on the server. */
    public void logOut() {
        // Local logout runs first and does not wait for the server; the server call's result and
        // error are both ignored.
        CaiboApp.getInstance().doMGLogout();
        bindObservable(mAppClient.doLoginOut(), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    public void goNewActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void hideKeyboard() {
        // No focused view means no window token, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public boolean isKeyBoradOpen() {
        return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).isActive();
    }

    public void showOrhideKeyBoard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public boolean checkGPSIsOpen() {
        // GPS only; isOPen below also accepts network location.
        return ((LocationManager) getSystemService(LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Opens the location settings; the result comes back with GPS_REQUEST_CODE. */
    public void openGPSSettings() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE);
    }

    /** Whether GPS or network location is on. */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void showOpenGps(Activity activity) {
        showOpenGps(activity, "定位服务未开启，请在设置中打开定位服务。");
    }

    public void showOpenGps(final Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the passed activity rather than this screen, and plain
                        // startActivity, so no result comes back, unlike openGPSSettings.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.common_cancle, null).show();
    }

    /** The report draft as text (Java serialization, Base64), for the settings. */
    public String serialize(ReportResultData.DataBean data) throws IOException {
        return toText(data);
    }

    public ReportResultData.DataBean deSerialization(String text) throws IOException, ClassNotFoundException {
        // The cast fails with ClassCastException when the text holds another type, such as a
        // PatientNurseReportNew.
        return (ReportResultData.DataBean) fromText(text);
    }

    public String serializeReportNew(MakeAppointmentDetailData.DataEntity.PatientNurseReportNew data) throws IOException {
        return toText(data);
    }

    public MakeAppointmentDetailData.DataEntity.PatientNurseReportNew deSerializationReportNew(String text)
            throws IOException, ClassNotFoundException {
        return (MakeAppointmentDetailData.DataEntity.PatientNurseReportNew) fromText(text);
    }

    private static String toText(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        // close flushes the stream's buffered block data, so it must come before toByteArray or
        // the bytes come out incomplete.
        out.close();
        // NO_WRAP keeps the text on one line with no newlines.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Object fromText(String text) throws IOException, ClassNotFoundException {
        byte[] bytes;
        try {
            bytes = Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 makes decode throw IllegalArgumentException; it is rethrown as
            // IOException so callers handle one checked type.
            throw new IOException(e);
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        // The stream is closed even when readObject throws, for example ClassNotFoundException for
        // an unknown class.
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
