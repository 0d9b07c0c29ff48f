/*
 * Lets the user draw a signature and returns it to the calling screen as an image file. onCreate
 * fills the heading from the optional "topStr" extra and, for a nurse signature, shows the user's
 * name as a guide. The cancel button clears the pad. The confirm button checks camera and storage
 * permissions, asks the user to confirm, captures the signature area with ScreenShot.shot, and
 * finishes with RESULT_OK and the file path under "filepath". The static flag
 * CaiboApp.isSingatureName decides whether anything counts as signed; this screen reads it and
 * resets it to false but never sets it to true.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.SignatureView;
import com.sylevo.cp365.util.ScreenShot;

public class SignNameActivity extends BaseActivity{
    @Bind(R.id.consent_user_sign_top)
    TextView topSignTv;
    @Bind(R.id.consent_user_sign)
    SignatureView consent_user_sign;
    @Bind(R.id.ll_consent_sign_sure)
    LinearLayout ll_consent_sign_sure;
    @Bind(R.id.consent_sign_cancle)
    TextView consent_sign_cancle;
    @Bind(R.id.consent_sign_sure)
    TextView consent_sign_sure;
    @Bind(R.id.user_sign_guild)
    TextView user_sign_guild;
    @Bind(R.id.consent_user_sign_rl)
    RelativeLayout consent_user_sign_rl;

    // 签名截图保存后的文件路径
    String agreementFile="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are used right after setContentView, so they must already be bound when
        // it returns.
        setContentView(R.layout.activity_sign_name);
        getSupportActionBar().setTitle("电子签字");
        // The heading keeps the layout's own text when no "topStr" extra is passed.
        if (getIntent().hasExtra("topStr")){
            topSignTv.setText(getIntent().getStringExtra("topStr"));
        }
        // Only a heading containing 护士签名 (nurse signature) shows the user's name, in fake bold, as
        // a guide above the pad; a missing extra is caught by the null check first.
        if (getIntent().getStringExtra("topStr")!=null&&getIntent().getStringExtra("topStr").contains("护士签名")){
            user_sign_guild.setText(getUserName());
            user_sign_guild.getPaint().setFakeBoldText(true);
        }
    }
    /**
     * Resets the signed flag and clears the pad but stays on the screen, so the user can sign
     * again.
     */
    @OnClick(R.id.consent_sign_cancle)
    void goCancle(){
        CaiboApp.isSingatureName=false;
        consent_user_sign.clear();
    }
    @OnClick(R.id.consent_sign_sure)
    void makeSure(){
        // All three permissions must already be held to go straight to the dialog; if any one is
        // missing, the request below runs the same flow once they are granted.
        if (PermissionUtil.hasPermission(this, Manifest.permission.CAMERA)&&
                PermissionsUtil.hasPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)&&
                PermissionUtil.hasPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){

            // With the flag false, nothing counts as signed, and the user only sees the 您还没有签名
            // (not signed yet) alert.
            if (CaiboApp.isSingatureName) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("重要提醒")
                        .setMessage("确定保存电子签名吗？保存后不可修改！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                CaiboApp.isSingatureName=false;
                                // The flag is cleared and the button row hidden before the
                                // capture; the captured area is the signature layout at its
                                // current on-screen height.
                                ll_consent_sign_sure.setVisibility(View.GONE);
                                int height = consent_user_sign_rl.getHeight();
                                // ScreenShot.shot returns the path of the saved image, which
                                // becomes the "filepath" extra the caller reads after RESULT_OK.
                                agreementFile = ScreenShot.shot(SignNameActivity.this, consent_user_sign_rl, height);
                                Intent intent= new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("filepath", agreementFile);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK,intent);
                                SignNameActivity.this.finish();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancelling the dialog leaves the flag set, so pressing confirm again
                            // reopens the dialog.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                builder.show();
            } else {
                showAlert("您还没有签名", "提示");
            }
        }else {
            PermissionsUtil.requestPermission(this,
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {

                            // This granted path repeats the dialog above step for step, so a
                            // change to the save flow has to be made in both places.
                            if (CaiboApp.isSingatureName) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SignNameActivity.this).setTitle("重要提醒")
                                        .setMessage("确定保存电子签名吗？保存后不可修改！")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                CaiboApp.isSingatureName=false;
                                                ll_consent_sign_sure.setVisibility(View.GONE);
                                                int height = consent_user_sign_rl.getHeight();
                                                agreementFile = ScreenShot.shot(SignNameActivity.this, consent_user_sign_rl, height);
                                                Intent intent= new Intent();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("filepath", agreementFile);
                                                intent.putExtras(bundle);
                                                setResult(RESULT_OK,intent);
                                                SignNameActivity.this.finish();
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                builder.show();
                            } else {
                                showAlert("您还没有签名", "提示");
                            }

                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            Toast.makeText(SignNameActivity.this, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        }

    }



    /**
     * Leaving by back sets no result, so the caller receives RESULT_CANCELED and no file path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
