/*
 * Shows an about screen with fixed version and sid strings, and switches to an alternate logo and
 * text when isPzAccount() is true. Its check-update button, wired by the generated ViewBinder,
 * runs doUpdate. doUpdate sends the current version to getUpdate and then does one of three
 * things: it shows an up-to-date alert, or it builds a numbered change list and opens a
 * VersionUpdateDialog as forced or optional. Confirming the dialog queues the APK with
 * DownloadManager into a public external-storage folder. Each successful check also records a
 * "hasupdate" flag through CaiboSetting.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

public class PersonalAboutUsActivity extends BaseActivity {
    /**
     * The ViewBinder assigns these fields directly, so they must stay non-private and keep the
     * types it casts to.
     */
    TextView versionIdNew;
    ImageView person_about_img;
    TextView person_about_tv;
    LinearLayout person_about_ll;
    LinearLayout person_aboutrongyu_ll;
    TextView sessionIdNew;

    /**
     * This is the version string sent to getUpdate and shown on screen. The up-to-date alert reads
     * its version from CaiboApp instead.
     */
    String versionname = "";//当前版本号
    String sid = "";
    VersionUpdateDialog versionUpdateDialog;
    /**
     * Set true when the server demands a forced update and cleared once the user confirms the
     * download.
     */
    boolean isNeedForceUpdate = false;

     /**
      * Called by the binder's debounced click listener on the check-update button.
      */
     void doClickUpdate() {
        doUpdate();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // Must follow setContentView so the views exist, and must precede the setText calls below,
        // which would otherwise hit null fields.
        ButterKnife.bind(this);
        sid = "90001100004";
        versionname = "2.150";

        versionIdNew.setText(versionname);
        sessionIdNew.setText(sid);


        // In this mode the logo and description are swapped, and both linear sections are hidden.
        if (isPzAccount()) {
            person_about_img.setImageResource(R.drawable.my_logo_img_pz);
            person_about_tv.setText("康伴行，旨在于为用户提供快捷、放心的就医服务，专注于为行动不便的老年人、孕妇、儿童等提供医院的就诊陪护、专车接送等周边服务。");
            person_about_ll.setVisibility(View.GONE);
            person_aboutrongyu_ll.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    void doUpdate() {
        showDialog("正在检测，请稍后");
        // bindObservable receives the getUpdate request together with a success action and an
        // error action, and ErrorAction handles any failure.
        bindObservable(mAppClient.getUpdate(versionname), new Action1<UpdateData>() {
            @Override
            public void call(UpdateData updateData) {
                // The wait dialog is closed first, so it disappears on every success branch,
                // including the failure toasts.
                closeDialog();
                String code = updateData.getCode();
                // Only the code "0000" counts as a successful check. Any other code just shows a
                // failure toast.
                if (code.equals("0000")) {
                    if (updateData != null) {
                        // "0" means no update is needed and sets hasupdate to true. "2" forces an
                        // update, and every other value offers an optional one. Both update
                        // branches set hasupdate to false.
                        if (updateData.getIsUpdate().equals("0")) {
                            // 不需要检测更新
                            showAlert("当前版本:"
                                    + CaiboApp.getInstance().getVersionName() + ",\n已是最新版,无需更新!",
                                    "软件更新");
                            CaiboSetting.setBooleanAttr(PersonalAboutUsActivity.this, "hasupdate", true);
                        } else if (updateData.getIsUpdate().equals("2")) {
                            // 强制更新
                            CaiboSetting.setBooleanAttr(PersonalAboutUsActivity.this, "hasupdate", false);
                            isNeedForceUpdate = true;
                            // The info lines are numbered from 1, one per line. For lines "A" and
                            // "B" the text becomes "1.A\n2.B\n". A null info list leaves it empty.
                            StringBuilder updateInfo = new StringBuilder("");
                            if (updateData.getInfo() != null) {
                                int i = 0;
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    i++;
                                    updateInfo.append(i).append(".");
                                    updateInfo.append(info.getLine()).append("\n");
                                }
                            }
                            // Passing false makes the dialog a forced one that an outside touch
                            // cannot dismiss.
                            showVersionUpdateDialog(updateData, updateInfo, false);
                        } else {
                            // 会问升级
                            CaiboSetting.setBooleanAttr(PersonalAboutUsActivity.this, "hasupdate", false);
                            StringBuilder updateInfo = new StringBuilder("");
                            if (updateData.getInfo() != null) {
                                int i = 0;
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    i++;
                                    updateInfo.append(i).append(".");
                                    updateInfo.append(info.getLine()).append("\n");
                                }
                            }
                            showVersionUpdateDialog(updateData, updateInfo, true);
                        }
                    } else {
                        showToast("检测失败");
                    }
                } else {
                    showToast("检测失败");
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
     * The callback treats nResult 0 as confirm and -1 as dismiss. Any other result does nothing
     * but return true.
     */
    private void showVersionUpdateDialog(final UpdateData updateData, final StringBuilder updateInfo, boolean flag) {
        versionUpdateDialog = new VersionUpdateDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int nResult, Object... params) {
                if (nResult == 0) {
                    // Only a forced update clears isNeedForceUpdate, because only that path set
                    // it.
                    if (updateData.getIsUpdate().equals("2")) {
                        isNeedForceUpdate = false;
                    }
                    versionUpdateDialog.dismiss();
                    // The file name is the part of the address after the last "/", so
                    // "x/y/app.apk" gives "app.apk". With no "/", lastIndexOf returns -1, so the
                    // name is the whole address.
                    String apkName = updateData.getAdd().substring(updateData.getAdd().lastIndexOf("/") + 1);
                    File parentDirectory = Environment.getExternalStoragePublicDirectory("samplecorp");
                    File apkFile = new File(parentDirectory, apkName);
                    // An old file with the same name is deleted before downloading. If the file is
                    // absent, the folder is created instead.
                    if (apkFile.exists()) {
                        apkFile.delete();
                    } else {
                        parentDirectory.mkdirs();
                    }
                    DownloadManager dmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateData.getAdd()));
                    // This uses the same folder and name as apkFile above, so the deletion targets
                    // exactly the file that will be downloaded.
                    request.setDestinationInExternalPublicDir("samplecorp", apkName);
                    LogUtils.LOGD("apkUrl", "old:"+updateData.getAdd());
                    LogUtils.LOGD("apkUrl", "new:"+apkName);
                    request.setMimeType("application/vnd.android.package-archive");
                    // The system notification stays visible during the download and after it
                    // completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    dmanager.enqueue(request);
                } else if (nResult == -1) {
                    versionUpdateDialog.dismiss();
                }
                return true;
            }
        }, updateData.getTitle(), new String(updateInfo.toString()), flag);
        // Only an optional update can be cancelled by touching outside the dialog.
        if (flag) {
            versionUpdateDialog.setCanceledOnTouchOutside(true);
        } else {
            versionUpdateDialog.setCanceledOnTouchOutside(false);
        }
        versionUpdateDialog.show();
    }




}
