/*
 * Lets a nurse review and complete profile sections, manage up to four certificate images, set an
 * avatar and submit everything for verification. On create it reads the launching intent to choose
 * register or edit mode, then loads the user's detail from the server. That detail becomes
 * completed or not-completed rows, a role label and a review-status badge. Certificate images live
 * in urlMap, keyed by slot 0 to 3, and are filled either one at a time by upLoadPic or all at once
 * from the picture-selection screen; updateImg redraws the slots from that map. Avatar picks are
 * uploaded and saved at once, while uploadAllInfo checks the sections and, in register mode,
 * chains the two id-card uploads, the head image upload and the verify call before opening the
 * main screen.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.util.climimg.UniversalImageLoadTool;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NurseCompleteInfoActivity extends BaseActivity {

    public static final String TAG = LogUtils.makeLogTag(NurseCompleteInfoActivity.class);

    @BindView(R.id.rl_personal_head_pic)
    RelativeLayout rlPersonalHeadPic;//头像
    @BindView(R.id.tv_role)
    TextView tvRole;//角色认证
    @BindView(R.id.personal_info_not_completed)
    TextView personal_info_not_completed;
    @BindView(R.id.personal_info_completed_rl)
    RelativeLayout personal_info_completed_rl;
    @BindView(R.id.zhiye_info_completed_rl)
    RelativeLayout zhiye_info_completed_rl;
    @BindView(R.id.zhiye_info_not_completed)
    TextView zhiye_info_not_completed;
    @BindView(R.id.seivices_setting_completed_rl)
    RelativeLayout seivices_setting_completed_rl;
    @BindView(R.id.seivices_setting_not_completed)
    TextView seivices_setting_not_completed;
    @BindView(R.id.skill_service_completed_rl)
    RelativeLayout skill_service_completed_rl;
    @BindView(R.id.skill_service_not_completed)
    TextView skill_service_not_completed;
    @BindView(R.id.personal_introduce_completed_rl)
    RelativeLayout personal_introduce_completed_rl;
    @BindView(R.id.personal_introduce_not_completed)
    TextView personal_introduce_not_completed;
    @BindView(R.id.certefication_add_rl)
    RelativeLayout certefication_add_rl;
    @BindView(R.id.ll_certificate_show)
    LinearLayout ll_certificate_show;
    /**
     * certificate_one to certificate_four only display photos already stored on the server, and
     * only in edit mode. They are separate from the editable img and fr slots below.
     */
    @BindView(R.id.certificate_one)
    ImageView certificate_one;
    @BindView(R.id.certificate_tow)
    ImageView certificate_tow;
    @BindView(R.id.certificate_three)
    ImageView certificate_three;
    @BindView(R.id.certificate_four)
    ImageView certificate_four;
    /**
     * img_one to img_four and fr_one to fr_four are the four editable certificate slots. initData
     * copies them into the img and fr arrays so updateImg can address them by slot index.
     */
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.img_three)
    ImageView img_three;
    @BindView(R.id.img_four)
    ImageView img_four;
    @BindView(R.id.fr_one)
    FrameLayout fr_one;
    @BindView(R.id.fr_two)
    FrameLayout fr_two;
    @BindView(R.id.fr_three)
    FrameLayout fr_three;
    @BindView(R.id.fr_four)
    FrameLayout fr_four;
    /**
     * Add-another tile inside the slot row; updateImg shows it while fewer than four slots are
     * filled.
     */
    @BindView(R.id.img_default)
    ImageView img_default;
    @BindView(R.id.ll_can_add)
    LinearLayout ll_can_add;
    @BindView(R.id.employed_doctor_tip)
    TextView employedDoctorTip;//提示语
    @BindView(R.id.tv_certefication)
    TextView tvCertefication;
    @BindView(R.id.cv_personal_img)
    CircleImageView ciPersonalImg;//头像
    @BindView(R.id.nurseCertification_tv)
    TextView nurseCertificationTv;
    @BindView(R.id.nurseCertification_iv)
    ImageView nurseCertificationIv;
    @BindView(R.id.rl_personal_info_completed)
    RelativeLayout rlPersonalInfoCompleted;
    @BindView(R.id.rl_zhiye_info_completed)
    RelativeLayout rlZhiyeInfoCompleted;
    @BindView(R.id.rl_seivices_setting_completed)
    RelativeLayout rlSeivicesSettingCompleted;
    /**
     * Holds the slot row and is shown instead of certefication_add_rl once urlMap has at least one
     * entry.
     */
    @BindView(R.id.nurse_clickAddPic_ll)
    LinearLayout nurse_clickAddPic_ll;

    /**
     * Request codes let onActivityResult tell apart the certificate camera and album results (100,
     * 101), the avatar camera and album results (200, 201) and the avatar crop result (203).
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CAMERA_HEAD = 200;
    private static final int REQEST_CODE_ALBUM_HEAD = 201;
    private static final int REQEST_CODE_CROP_RESULT = 203;
    /**
     * Request code for SelectZhichengPicActivity, whose result replaces urlMap wholesale from a
     * JSON extra.
     */
    public static final int REQUEST_CODE_SELECT_PIC = 7;

    /**
     * Head image URL read from the server detail. In edit mode without an intent-supplied head
     * picture, uploadAllInfo refuses to submit while this is still empty.
     */
    private String headpicurl = "";
    private String muserid = "";

    /**
     * The launching intent, kept only when it carries verifyUserInfoMap, and forwarded whole to
     * the personal-info and nurse-certification screens; otherwise it stays null and a null extra
     * is forwarded.
     */
    private Intent intentDatas;
    /**
     * Serializable map from the launching intent. The register-mode upload chain reads its
     * useridcardpicurl and useridcardpicurlleft entries, so register mode depends on the caller
     * supplying it.
     */
    HashMap<String, String> verifyUserInfoMap;
    /**
     * Local path of the most recently chosen avatar image, set by the picker callbacks and by the
     * crop and head result branches before the avatar upload.
     */
    String filePaths = "";
    /**
     * Certificate slots: the key 0 to 3 is the slot index and the value is a two-element list with
     * the uploaded remote URL at index 0 and the local file path at index 1. Index 0 feeds
     * myVerifyPicUrl and index 1 feeds the thumbnails in setImag.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<Integer, List<String>>();
    /**
     * Slot-indexed views filled by initData; both arrays have length 4, matching the four keys
     * urlMap may hold.
     */
    private ImageView img[] = new ImageView[4];
    private FrameLayout fr[] = new FrameLayout[4];
    /**
     * Name of the file the camera writes into CommonContract.KEY_FILEPATH. It is set before the
     * camera launches and read back when REQEST_CODE_CAMERA returns, so it must keep its value
     * between those two points.
     */
    String fileName1 = "";
    /**
     * Local head picture path taken from verifyUserInfoMap. When present, doverifyuserinfo uploads
     * it during submission, and dogetUserInfoDetail does not replace the avatar with the server
     * image.
     */
    String userheadpicurl = "";
    /**
     * picUrlList is only read and written through its getter and setter; finishUrlList is cleared
     * at the start of getPicPathUrl.
     */
    ArrayList<String> picUrlList = new ArrayList<>();
    ArrayList<String> finishUrlList = new ArrayList<>();
    /**
     * Starts as an empty entity and is replaced by the server detail in dogetUserInfoDetail, where
     * it becomes null if the response carries no data. The submit checks and the certification
     * routing read from it.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();//用户信息
    /**
     * True when the screen is opened for registration: the avatar row is hidden, at least one
     * certificate is required and submission runs the id-card upload chain. Without the extra it
     * stays false.
     */
    private boolean isRegist;

    /**
     * Check-page code from the server detail. When authentication was rejected it picks the next
     * screen: 0 or 1 the employ-info screen, 2 the credentials screen, 3 the id-card screen.
     */
    private String checkPage; //资质认证后，之前认证的页面标记
    /**
     * Raw user status and role code from the server detail, used to pick the role label and the
     * status badge; role code 002 is the one this screen labels as a nurse.
     */
    private String userState;
    private String roleCode;


    /**
     * Builds the avatar source dialog from photodialog_layout. Each button re-checks permissions
     * at click time; when they are missing it shows an explanation AlarmDialog whose callback
     * requests them and continues to the picker on grant. The one-argument showDialog used
     * elsewhere is a different overload.
     */
    public void showDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);//拍照
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);//相册
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);//取消按钮

        mGalleryButton.setOnClickListener(new View.OnClickListener() {  //相册按钮
            @Override
            public void onClick(View v) {
                // Both permission helpers must report read access before the gallery opens
                // directly; the request path below asks for read and write storage together.
                if (PermissionUtil.hasPermission(NurseCompleteInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && PermissionsUtil.hasPermission(NurseCompleteInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    selectGalleryImage();
                    photoDialog.dismiss();
                } else {
                    final AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                        @Override
                        public boolean callback(final int todo, Object... objects) {
                            if (todo == 0) {
                                PermissionsUtil.requestPermission(NurseCompleteInfoActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permission) {
                                        selectGalleryImage();
                                        photoDialog.dismiss();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permission) {
                                        Toast.makeText(NurseCompleteInfoActivity.this, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                            return true;
                        }
                    }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                    dialog.setStr_cancelbtn("再想想");
                    dialog.setStr_okbtn("确定");
                    dialog.show();
                }

                // The source dialog is dismissed after every gallery click, including when only
                // the explanation was shown, so a later grant opens the gallery with no source
                // dialog left on screen.
                photoDialog.dismiss();
            }
        });

        mTakePicButton.setOnClickListener(new View.OnClickListener() {   //拍照按钮
            @Override
            public void onClick(View v) {
                // Camera capture needs camera plus read and write storage. Unlike the gallery
                // button, this one leaves the source dialog open while the explanation is shown.
                if (PermissionUtil.hasPermission(NurseCompleteInfoActivity.this, Manifest.permission.CAMERA) &&
                        PermissionsUtil.hasPermission(NurseCompleteInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        PermissionsUtil.hasPermission(NurseCompleteInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    takePhoto();
                    photoDialog.dismiss();
                } else {
                    final AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                        @Override
                        public boolean callback(final int todo, Object... objects) {
                            if (todo == 0) {
                                PermissionsUtil.requestPermission(NurseCompleteInfoActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permission) {
                                        takePhoto();
                                        photoDialog.dismiss();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permission) {
                                        Toast.makeText(NurseCompleteInfoActivity.this, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                            return true;
                        }
                    }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                    dialog.setStr_cancelbtn("再想想");
                    dialog.setStr_okbtn("确定");
                    dialog.show();
                }
            }
        });

        photodialog_cancle_btn.setOnClickListener(new View.OnClickListener() {  //取消按钮
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
    }

    /**
     * Opens the camera through PictureSelector with a circular, non-rotatable, zoomable crop and
     * compression, then previews and uploads the result.
     */
    private void takePhoto() {
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(engine)
                .isEnableCrop(true)//是否裁剪
                .circleDimmedLayer(true)
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)//裁剪是否可旋转图片
                .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Prefers the compressed file when compression ran and falls back to the
                        // original path; only the first result entry is read.
                        if (result.get(0).isCompressed()) {
                            filePaths = result.get(0).getCompressPath();
                        } else {
                            filePaths = result.get(0).getPath();
                        }
                        // The preview loads only when a path exists, but uploadPic is called
                        // either way, so the server upload and CompleteUserInfo follow straight
                        // from the pick.
                        if (!TextUtils.isEmpty(filePaths)) {
                            //本地相册
                            Glide.with(getBaseContext())
                                    .load(filePaths)
                                    .centerCrop()
                                    .circleCrop()
                                    .placeholder(-1)
                                    .error(R.drawable.icon_head_default_new)
                                    .into(ciPersonalImg);

                        }
                        uploadPic(filePaths);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same crop and compression setup as takePhoto, but picks from the gallery in single-selection
     * mode with no in-gallery camera button, and its preview caches the decoded resource on disk.
     */
    private void selectGalleryImage() {
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(engine)
                .isEnableCrop(true)//是否裁剪
                .isCamera(false)  //是否显示拍照按钮
                .circleDimmedLayer(true)
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)//裁剪是否可旋转图片
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.get(0).isCompressed()) {
                            filePaths = result.get(0).getCompressPath();
                        } else {
                            filePaths = result.get(0).getPath();
                        }
                        if (!TextUtils.isEmpty(filePaths)) {
                            //本地相册
                            Glide.with(getBaseContext())
                                    .load(filePaths)
                                    .centerCrop()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(-1)
                                    .error(R.drawable.icon_head_default_new)
                                    .into(ciPersonalImg);

                        }
                        //上传
                        uploadPic(filePaths);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }



    /**
     * Forwards the launching intent and the mode flag; nurse certification is the only other child
     * screen here that receives intentDatas.
     */
    void goCompletePersonalInfo() {
        Intent mIntent = new Intent(NurseCompleteInfoActivity.this, CompletePersonalInfoActivity.class);
        mIntent.putExtra("intentDatas", intentDatas);
        mIntent.putExtra("isRegist", isRegist);
        startActivity(mIntent);
    }

    /**
     * Each child screen gets isRegist; they are started without a result request, and the
     * completion rows here are refreshed only by dogetUserInfoDetail, which runs from onCreate.
     */
    void goCompleteSkillService() {
        Intent mIntent = new Intent(NurseCompleteInfoActivity.this, GoodAtServiceActivity.class);
        mIntent.putExtra("isRegist", isRegist);
        startActivity(mIntent);
    }

    void goCompletePersonalIntroduce() {
        Intent mIntent = new Intent(NurseCompleteInfoActivity.this, PersonalIntroduceActivity.class);
        mIntent.putExtra("isRegist", isRegist);
        startActivity(mIntent);
    }

    /**
     * 处理护士认证，按资质认证状态跳转不同页面
     */
    void goCompleteNurseCertification() {
        //资质认证中，点击跳转到资质认证完成页面
        if (TextUtils.equals("资质认证", tvRole.getText().toString().trim())) {
            // The role label is checked first: when it holds the qualification text, the tap
            // always opens CompleteInfoActivity. Otherwise a rejected flag (-1) routes by
            // checkPage, flags 3 and 4 open the employ-info screen, and any other flag opens the
            // nurse certification screen with the launching intent.
            startActivity(new Intent(this, CompleteInfoActivity.class));
            return;
        }

        // userInfo is null only when a successful server reply carried no data; that case skips to
        // the CompleteInfoActivity fallback at the end.
        if (userInfo != null) {
            //资质认证审核驳回
            if ("-1".equals(userInfo.getFlagAuthen())) {
                // Example: flag -1 with checkPage 2 opens EmployCredentialsActivity with type 1. A
                // checkPage outside 0 to 3 opens nothing, but the method still returns below.
                if (TextUtils.equals("1", checkPage) || TextUtils.equals("0", checkPage)) {//认证途径：认证入口
                    Intent intent = new Intent(mContext, EmployInfoActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (TextUtils.equals("2", checkPage)) {
                    //认证途径：职业证书
                    Intent intent = new Intent(mContext, EmployCredentialsActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (TextUtils.equals("3", checkPage)) {
                    //认证途径：身份证
                    Intent intent = new Intent(mContext, EmployIdCardActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                return;
            }

            //资质认证过期状态
            if ("3".equals(userInfo.getFlagAuthen()) || "4".equals(userInfo.getFlagAuthen())) {
                Intent intent = new Intent(mContext, EmployInfoActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                return;
            }

            //其他认证状态跳到护士认证页面
            Intent mIntent = new Intent(NurseCompleteInfoActivity.this, PersonalNurseCertificationActivity.class);
            mIntent.putExtra("intentDatas", intentDatas);
            mIntent.putExtra("isRegist", isRegist);
            startActivity(mIntent);
            return;
        }

        // Reached only when userInfo is null.
        startActivity(new Intent(this, CompleteInfoActivity.class));
    }

    void goCompleteZhiyeInfo() {
        Intent mIntent = new Intent(NurseCompleteInfoActivity.this, CompleteZhiyeInfoActivity.class);
        mIntent.putExtra("isRegist", isRegist);
        startActivity(mIntent);
    }

    void goCompleteSeivicesSetting() {
        Intent mIntent = new Intent(NurseCompleteInfoActivity.this, CompleteSeivicesSettingActivity.class);
        mIntent.putExtra("isRegist", isRegist);
        startActivity(mIntent);
    }

    /**
     * 保存所有信息
     */
    public void uploadAllInfo(View view) {

        // Checks run in a fixed order and stop at the first failure with a toast. In edit mode an
        // avatar is required: either the intent supplied a local head picture or the server detail
        // provided headpicurl.
        if (!isRegist && StringUtil.checkNull(userheadpicurl)) {
            if (StringUtil.checkNull(headpicurl)) {
                showToast("请选择头像");
                return;
            }
        }

        // Register mode needs at least one certificate slot filled.
        if (isRegist) {
            if (urlMap.size() == 0) {
                showToast("请添加职称证明");
                return;
            }
        }
        // Each of the three profile sections counts as complete only when its type flag is exactly
        // 0, the same test that shows the completed rows in dogetUserInfoDetail; a null or empty
        // flag fails.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPersonalType()) || !userInfo.getPersonalType().equals("0")) {
            showToast("请完善个人信息");
            return;
        }
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPracticeType()) || !userInfo.getPracticeType().equals("0")) {
            showToast("请完善执业信息");
            return;
        }
        if (userInfo == null || TextUtils.isEmpty(userInfo.getServerType()) || !userInfo.getServerType().equals("0")) {
            showToast("请完善服务项设置");
            return;
        }
        // The progress dialog opened here is closed by the callback that ends the chosen chain, on
        // success or error.
        showDialog("正在提交数据，请稍后...");
        // Three submit paths: register mode uploads the two id-card images and the head picture
        // before verifying; edit mode with an intent head picture uploads only that picture; edit
        // mode without one sends the verify request directly.
        if (isRegist) {
            getPicPathUrl();
        } else {
            if (!StringUtil.checkNull(userheadpicurl)) {
                doverifyuserinfo("","");
            } else {
                // Direct verify for edit mode. It sends role code 002, the certificate string and
                // status code 4, like getVerifyObservable, but leaves the head image and both
                // id-card arguments empty. The arguments are positional and must keep their order.
                bindObservable(mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount()
                                .userId,
                        "",
                        "",
                        "",
                        "",
                        "002",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        TextUtils.isEmpty(myVerifyPicUrl()) ? "" : myVerifyPicUrl(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "4",
                        "",
                        ""), new Action1<VerifyUserInfo>() {
                    @Override
                    public void call(VerifyUserInfo verifyUserInfo) {
                        closeDialog();
                        // Code 0000 is success: the caller gets RESULT_OK and this screen closes.
                        // Otherwise the server message is shown and the user stays.
                        if (verifyUserInfo.getCode().equals("0000")) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(verifyUserInfo.getMessage());
                        }
                    }
                }, new ErrorAction(NurseCompleteInfoActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
            }
        }
    }

    /**
     * Opens the certificate picker with role code 002; its reply arrives in onActivityResult under
     * REQUEST_CODE_SELECT_PIC.
     */
    public void addPicture(View v) {
        Intent i = new Intent(NurseCompleteInfoActivity.this, SelectZhichengPicActivity.class);
        i.putExtra("roolCode", "002");
        startActivityForResult(i, REQUEST_CODE_SELECT_PIC);
    }

    /**
     * Each delete handler removes one fixed slot index from 0 to 3.
     */
    void deletePicOne() {
        deletePics(0);
    }

    void deletePicTwo() {
        deletePics(1);
    }

    void deletePicThree() {
        deletePics(2);
    }

    void deletePicFour() {
        deletePics(3);
    }


    /**
     * Removing a key leaves the other slots at their indexes, so gaps are allowed. With slots 0, 1
     * and 2 filled, deleting 1 leaves 0 and 2, and the next upLoadPic fills slot 1 first. Removing
     * an absent key changes nothing but still redraws.
     */
    private void deletePics(int num) {
        urlMap.remove(num);
        updateImg();
    }

    /**
     * Order matters: views must be bound before initViewShow touches them, the user id must be
     * read before the detail request, and initData must fill the slot arrays before any updateImg
     * can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_complete_info);
        ButterKnife.bind(this);
        /** 初始化界面 */
        initViewShow();
        // The current account's id is used by the detail request, the avatar save and getUserInfo.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        initData();
        // Loads the server detail that drives every status row, the badge and the stored
        // certificate previews.
        dogetUserInfoDetail(muserid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Maps slot index to view so updateImg, setImag and showImgView can work by index; hideImgView
     * loops over all four frames and needs every entry filled.
     */
    private void initData() {
        img[0] = img_one;
        img[1] = img_two;
        img[2] = img_three;
        img[3] = img_four;

        fr[0] = fr_one;
        fr[1] = fr_two;
        fr[2] = fr_three;
        fr[3] = fr_four;
    }

    //根据intent初始数据
    private void initViewShow() {
        // intentDatas and verifyUserInfoMap are set only when the map extra is present;
        // userheadpicurl is taken only when the map holds a non-empty value for it.
        if (getIntent().hasExtra("verifyUserInfoMap")) {
            intentDatas = getIntent();
            verifyUserInfoMap = new HashMap<String, String>();
            verifyUserInfoMap = (HashMap<String, String>) intentDatas.getSerializableExtra("verifyUserInfoMap");
            if (!StringUtil.checkNull(verifyUserInfoMap.get("userheadpicurl"))){
                userheadpicurl = verifyUserInfoMap.get("userheadpicurl");
            }
        }

        // Without the extra isRegist keeps its field default of false. With it, the default
        // argument true never applies because the extra exists.
        if (getIntent().hasExtra("isRegist")) {
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        }

        // Register mode hides the avatar row and shows the hint and an upload prompt; edit mode
        // does the reverse and shows a shorter caption.
        if (isRegist) {
            getSupportActionBar().setTitle("护士从业信息");
            rlPersonalHeadPic.setVisibility(View.GONE);
            employedDoctorTip.setVisibility(View.VISIBLE);
            tvCertefication.setText("上传您的职称证明图片");
        } else {
            getSupportActionBar().setTitle("个人信息");
            rlPersonalHeadPic.setVisibility(View.VISIBLE);
            employedDoctorTip.setVisibility(View.GONE);
            tvCertefication.setText("证明照片");
        }

    }

    /**
     * 获取用户信息
     */
    private void dogetUserInfoDetail(String userid) {
        // The progress dialog closes in both callbacks. A non-0000 code only shows the server
        // message and leaves the screen as it was.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    // Replaces the empty placeholder entity; from here userInfo reflects the
                    // server, and is null when no data came back.
                    userInfo = userInfoDetailData.getData();
                    if (userInfo != null) {
                        // Cached so goCompleteNurseCertification and the badge logic below can
                        // read them.
                        checkPage = userInfo.getCheckPage();
                        userState = userInfo.getUserStatus();
                        roleCode=userInfo.getRoleCode();
                        // Role label: when status is not 2, a role 002 user whose authentication
                        // flag is 3, 4 or 2 gets the nurse label and everyone else the
                        // qualification label; when status is 2 only the role code decides. The
                        // flag test is a substring match on the text [3, 4, 2], so flag 2 matches
                        // while -1, 0 and 1 do not.
                        if (!TextUtils.equals("2", userState)) {
                            String[] nurseAuthenFlags = new String[]{"3", "4", "2"};
                            if (TextUtils.equals("002", userInfo.getRoleCode()) && Arrays.toString(nurseAuthenFlags).contains(userInfo.getFlagAuthen())) {
                                tvRole.setText("护士认证");
                            } else {
                                tvRole.setText("资质认证");
                            }

                        } else {
                            if (TextUtils.equals("002", userInfo.getRoleCode())) {
                                tvRole.setText("护士认证");
                            } else {

                                tvRole.setText("资质认证");
                            }
                        }

                        // Flag 0 means complete: the completed row shows and the not-completed
                        // text hides; any other value does the opposite.
                        if (userInfo.getPersonalType().equals("0")) {
                            personal_info_completed_rl.setVisibility(View.VISIBLE);//个人信息已完善
                            personal_info_not_completed.setVisibility(View.GONE);
                        } else {
                            personal_info_completed_rl.setVisibility(View.GONE);
                            personal_info_not_completed.setVisibility(View.VISIBLE);
                        }

                        if (userInfo.getPracticeType().equals("0")) {
                            zhiye_info_completed_rl.setVisibility(View.VISIBLE);//执业信息已完善
                            zhiye_info_not_completed.setVisibility(View.GONE);
                        } else {
                            zhiye_info_completed_rl.setVisibility(View.GONE);
                            zhiye_info_not_completed.setVisibility(View.VISIBLE);
                        }
                        if (userInfo.getServerType().equals("0")) {
                            seivices_setting_completed_rl.setVisibility(View.VISIBLE);//服务项已完善
                            seivices_setting_not_completed.setVisibility(View.GONE);
                        } else {
                            seivices_setting_completed_rl.setVisibility(View.GONE);
                            seivices_setting_not_completed.setVisibility(View.VISIBLE);
                        }
                        // These two flags have three states: 0 shows the completed row, 1 shows
                        // the not-completed text, and anything else, null included, hides both.
                        String flag = userInfo.getFlagGoodAtService();
                        if ("0".equals(flag)) {
                            skill_service_completed_rl.setVisibility(View.VISIBLE);//擅长服务已完善
                            skill_service_not_completed.setVisibility(View.GONE);
                        } else if ("1".equals(flag)) {
                            skill_service_completed_rl.setVisibility(View.GONE);
                            skill_service_not_completed.setVisibility(View.VISIBLE);
                        } else {
                            skill_service_completed_rl.setVisibility(View.GONE);
                            skill_service_not_completed.setVisibility(View.GONE);
                        }
                        String flagPersonIntro = userInfo.getFlagPersonIntro();
                        if ("0".equals(flagPersonIntro)) {
                            personal_introduce_completed_rl.setVisibility(View.VISIBLE);//个人简介已完善
                            personal_introduce_not_completed.setVisibility(View.GONE);
                        } else if ("1".equals(flagPersonIntro)) {
                            personal_introduce_completed_rl.setVisibility(View.GONE);
                            personal_introduce_not_completed.setVisibility(View.VISIBLE);
                        } else {
                            personal_introduce_completed_rl.setVisibility(View.GONE);
                            personal_introduce_not_completed.setVisibility(View.GONE);
                        }
                        // Badge: status 0 wins over everything; otherwise role 002 is judged by
                        // the authentication flag and other roles by status. Example: status 1,
                        // role 002, flag 3 shows the expiring text and icon, while status 1 with
                        // another role shows the pending badge.
                        if (TextUtils.equals("0", userState)) {
                            nurseCertificationTv.setText("未认证");
                            nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_reject);
                        } else if (TextUtils.equals("002",roleCode)) {
                            if ("-1".equals(userInfo.getFlagAuthen())) {
                                nurseCertificationTv.setText("审核驳回");
                                nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_reject);
                            } else if ("0".equals(userInfo.getFlagAuthen())) {
                                nurseCertificationTv.setText("待审核");
                                nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_wait);
                            } else if ("1".equals(userInfo.getFlagAuthen())) {
                                nurseCertificationTv.setText("待审核");
                                nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_wait);
                            } else if ("2".equals(userInfo.getFlagAuthen())) {
                                nurseCertificationTv.setText("已认证");
                                nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_already_auth);
                            }else if("3".equals(userInfo.getFlagAuthen())){
                                nurseCertificationTv.setText("证件即将过期");
                                nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_soon_timeout);
                            }else if ("4".equals(userInfo.getFlagAuthen())){
                                nurseCertificationTv.setText("证件已过期");
                                nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_already_timeout);
                            }else {
                                // Unknown flags clear both the text and the icon;
                                // setImageResource(0) removes the drawable.
                                nurseCertificationTv.setText("");
                                nurseCertificationIv.setImageResource(0);
                            }
                        } else if (TextUtils.equals("-1", userState)) {
                            nurseCertificationTv.setText("审核驳回");
                            nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_reject);
                        } else if (TextUtils.equals("1", userState)) {
                            nurseCertificationTv.setText("待审核");
                            nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_wait);
                        } else if (TextUtils.equals("2", userState)) {
                            nurseCertificationTv.setText("已认证");
                            nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_already_auth);
                        } else {
                            nurseCertificationTv.setText("");
                            nurseCertificationIv.setImageResource(0);
                        }
                        // The server avatar is shown only when the intent supplied no head
                        // picture, so a local picture passed in is not replaced; headpicurl is set
                        // here for the submit check.
                        if (StringUtil.checkNull(userheadpicurl)){
                            if (!TextUtils.isEmpty(userInfo.getOverallHeadImg())) {
                                headpicurl = userInfo.getOverallHeadImg();
                                GlideUtil.setNormalImage(getApplication(), userInfo.getOverallHeadImg(), ciPersonalImg, R.drawable.icon_head_default_new, -1);
                            }
                        }


                        // Edit mode only. Stored photos 1 and 2 show in their own views. Photo 4
                        // shows in the fourth view only when photo 3 exists; with photo 3 empty it
                        // moves into the third view. Example: photos 1, 2 and 4 give three visible
                        // views, the third holding photo 4.
                        if (!isRegist) {
                            if (!StringUtil.checkNull(userInfo.getCertificatePhoto1())) {
                                certificate_one.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplication(), userInfo.getCertificatePhoto1(), certificate_one, -1, -1);
                            } else {
                                certificate_one.setVisibility(View.GONE);
                            }
                            if (!StringUtil.checkNull(userInfo.getCertificatePhoto2())) {
                                certificate_tow.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplication(), userInfo.getCertificatePhoto2(), certificate_tow, -1, -1);
                            } else {
                                certificate_tow.setVisibility(View.GONE);
                            }
                            if (!StringUtil.checkNull(userInfo.getCertificatePhoto3())) {
                                certificate_three.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplication(), userInfo.getCertificatePhoto3(), certificate_three, -1, -1);
                                if (!StringUtil.checkNull(userInfo.getCertificatePhoto4())) {
                                    certificate_four.setVisibility(View.VISIBLE);
                                    GlideUtil.setNormalImage(getApplication(), userInfo.getCertificatePhoto4(), certificate_four, -1, -1);
                                }
                            } else {//3 为空
                                if (!StringUtil.checkNull(userInfo.getCertificatePhoto4())) {
                                    certificate_three.setVisibility(View.VISIBLE);
                                    GlideUtil.setNormalImage(getApplication(), userInfo.getCertificatePhoto4(), certificate_three, -1, -1);
                                }
                            }
                        }
                    } else {
                        // A successful reply without data shows the qualification label and the
                        // not-certified badge.
                        tvRole.setText("资质认证");
                        nurseCertificationTv.setText("未认证");
                        nurseCertificationIv.setImageResource(R.drawable.audit_status_circle_reject);
                    }

                } else {
                    showToast(userInfoDetailData.getMessage());
                }
            }
        }, new ErrorAction(NurseCompleteInfoActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // The ErrorAction base handles the throwable first; the dialog is closed
                // afterwards.
                closeDialog();
            }
        });
    }

    public void setPicUrlList(ArrayList<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public ArrayList<String> getPicUrlList() {
        return picUrlList;
    }

    /**
     * Clears finishUrlList and opens a progress dialog, then picks the submit chain by mode;
     * uploadAllInfo calls this only in register mode.
     */
    public void getPicPathUrl() {
        finishUrlList.clear();
        showDialog("请稍后");

        if (!isRegist) {
            doverifyuserinfo("","");
        } else {
            doverifyuseridcardpic();
        }
    }


    /**
     * First link of the register chain: uploads the front id-card image from verifyUserInfoMap and
     * passes its URL on. A non-0000 reply or an error stops the chain and closes the dialog.
     */
    private void doverifyuseridcardpic() {
        bindObservable(mAppClient.uploadPicNew(verifyUserInfoMap.get("useridcardpicurl"), UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                if (TextUtils.equals("0000", uploadPicData.getCode())) {
                    doverifyuseridcardpicLeft(uploadPicData.getUrl());
                } else {
                    closeDialog();
                    showToast("" + uploadPicData.getMessage());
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
     * Second link: uploads the other id-card image under the same upload type, then hands both
     * URLs to doverifyuserinfo. idcardpic is final so the callback can capture it.
     */
    private void doverifyuseridcardpicLeft(final String idcardpic) {
        bindObservable(mAppClient.uploadPicNew(verifyUserInfoMap.get("useridcardpicurlleft"), UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                if (TextUtils.equals("0000", uploadPicData.getCode())) {
                    doverifyuserinfo(idcardpic,uploadPicData.getUrl());
                } else {
                    closeDialog();
                    showToast("" + uploadPicData.getMessage());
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
     * Last link: uploads userheadpicurl, then flatMaps the returned URL into the verify request,
     * so both run as one stream on the io scheduler with results delivered on the main thread.
     */
    private void doverifyuserinfo(String idcardpic,String idcardpicLeft) {
        bindObservable(mAppClient.uploadPicNew(userheadpicurl, UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId())
                .flatMap(new Func1<UploadPicData, Observable<VerifyUserInfo>>() {
                    @Override
                    public Observable<VerifyUserInfo> call(UploadPicData uploadPicData) {
                        // The upload reply's URL goes straight into getVerifyObservable together
                        // with the id-card URLs, which are empty in edit mode.
                        return getVerifyObservable(uploadPicData.getUrl(),idcardpic,idcardpicLeft);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                , new Action1<VerifyUserInfo>() {
                    @Override
                    public void call(VerifyUserInfo verifyUserInfo) {
                        closeDialog();
                        if (verifyUserInfo.getCode().equals("0000")) {
                            // On success the stored account status becomes 1 before the review
                            // notice appears, so the saved account matches the submission before
                            // the user leaves.
                            ContentValues values = new ContentValues();
                            values.put("userStatus", "1");
                            mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                            //审核中
                            reviewingDialog = new AlarmDialog(NurseCompleteInfoActivity.this, 1, new IRespCallBack() {
                                // reviewingDialog is a field because this callback refers to it
                                // while it is still being assigned, which a local variable would
                                // not allow. Closing it refreshes the account through getUserInfo,
                                // then opens MainActivity and finishes.
                                @Override
                                public boolean callback(int todo, Object... objects) {
                                    reviewingDialog.dismiss();
                                    //跳转到首页
                                    getUserInfo();
                                    Intent intent = new Intent(NurseCompleteInfoActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                    return true;
                                }
                            }, "提示", getString(R.string.review_reviewing_text));
                            reviewingDialog.show();
                        } else {
                            showToast(verifyUserInfo.getMessage());
                        }
                    }
                }, new ErrorAction(NurseCompleteInfoActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * Builds the verify request. The argument list is positional: counting the user id as first,
     * the head image URL is fifth and role code 002 is sixth. The certificate string from
     * myVerifyPicUrl, both id-card URLs and status code 4 come later, so any reorder sends values
     * in the wrong fields.
     */
    public Observable<VerifyUserInfo> getVerifyObservable(String headImgUrl,String idcardpic,String idcardpicLeft) {
        return mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId,
                "",
                "",
                "",
                headImgUrl,
                "002",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                TextUtils.isEmpty(myVerifyPicUrl())?"":myVerifyPicUrl(),
                "",
                "",
                "",
                "",
                "",
                "",
                idcardpic,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "4",
                idcardpicLeft,
                "");

    }

    /**
     * Joins the remote URL of each filled slot in slot order, each followed by a comma, and skips
     * entries whose URL is empty. Example: slots 0 and 2 holding a and c give a,c, with the
     * trailing comma kept; an empty map gives an empty string.
     */
    public String myVerifyPicUrl() {
        String url = "";
        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                url = url + ((urlMap.get(i).get(0).equals("")) ? "" : urlMap.get(i).get(0) + ",");
            }
        }
        return url;
    }


    /**
     * Redraws the certificate area from urlMap. It picks the empty prompt or the slot row, shows
     * the add tile while fewer than four slots are used, then hides every frame and re-shows and
     * reloads only the filled ones.
     */
    public void updateImg() {
        if (urlMap.size() > 0) {
            certefication_add_rl.setVisibility(View.GONE);
            nurse_clickAddPic_ll.setVisibility(View.VISIBLE);
        }else{
            certefication_add_rl.setVisibility(View.VISIBLE);
            nurse_clickAddPic_ll.setVisibility(View.GONE);
        }


        // Example: three filled slots keep the add tile; four hide it.
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }
        hideImgView();
        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                setImag(i);
                showImgView(i);
            }
        }
    }

    /**
     * Loads the local file path at index 1, not the remote URL, at high priority with a 10 percent
     * thumbnail first and without using the memory cache.
     */
    private void setImag(int i) {
        Glide.with(this).load(urlMap.get(i).get(1))
                .priority(Priority.HIGH).thumbnail(0.1f).skipMemoryCache(true).into(img[i]);
    }

    public void hideImgView() {
        for (int i = 0; i < fr.length; i++) {
            fr[i].setVisibility(View.GONE);
        }
    }

    public void showImgView(int i) {
        fr[i].setVisibility(View.VISIBLE);
    }


    /**
     * Views of the avatar source dialog, reassigned each time showDialog builds it.
     */
    AlertDialog photoDialog;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    AlarmDialog reviewingDialog;

    /**
     * Uploads one certificate image and stores the pair [remote URL, local path] in the lowest
     * free slot. If all four slots are taken, nothing is stored and the redraw shows the existing
     * four.
     */
    private void upLoadPic(final String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                if (TextUtils.equals("0000", uploadPicData.getCode())) {
                    List<String> picPath = new ArrayList<String>();
                    picPath.add(uploadPicData.getUrl());
                    picPath.add(imgPath);
                    //循环判断添加图到那个位置
                    for (int i = 0; i < 4; i++) {
                        // Example: with slots 0 and 2 filled, the new pair goes to slot 1.
                        if (!urlMap.containsKey(i)) {
                            urlMap.put(i, picPath);
                            break;
                        }
                    }
                    updateImg();
                } else {
                    showToast("" + uploadPicData.getMessage());
                }
                // The progress dialog closes after both success and failure codes.
                closeDialog();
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
     * 上传证明证件
     */
    public void showChoosePicDialog() {

        // Certificate source dialog: item 0 captures with the camera into a new file, item 1 picks
        // from the media store; results arrive as REQEST_CODE_CAMERA or REQEST_CODE_ALBUM.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择拍照");
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent;
                switch (which) {
                    case 0: //拍照
                        // Same pattern as the avatar dialog: with all permissions the action
                        // starts at once, otherwise an explanation dialog requests them and
                        // repeats the same steps on grant.
                        if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) &&
                                PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // The timestamp prefix gives each capture its own file name, of the
                            // form <millis>_yihu.jpg.
                            fileName1 = System.currentTimeMillis() + "_yihu.jpg";// 给相机的图片进行命名
                            // 保存的路径地址
                            File outImage = new File(CommonContract.KEY_FILEPATH, fileName1);
                            // Creates the capture folder when it is missing so the camera app can
                            // write into it.
                            if (!outImage.exists()) {
                                outImage.getParentFile().mkdirs();
                            }

                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri photoUri = Uri.fromFile(outImage);
                            // EXTRA_OUTPUT makes the camera write the full image to this file
                            // instead of returning a thumbnail in the result intent, which is why
                            // the result branch rebuilds the path from fileName1.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                            startActivityForResult(intent, REQEST_CODE_CAMERA);
                        } else {
                            final AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                                @Override
                                public boolean callback(final int todo, Object... objects) {
                                    if (todo == 0) {
                                        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permission) {
                                                fileName1 = System.currentTimeMillis() + "_yihu.jpg";// 给相机的图片进行命名
                                                // 保存的路径地址
                                                File outImage = new File(CommonContract.KEY_FILEPATH, fileName1);
                                                if (!outImage.exists()) {
                                                    outImage.getParentFile().mkdirs();
                                                }

                                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                Uri photoUri = Uri.fromFile(outImage);
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                                startActivityForResult(intent, REQEST_CODE_CAMERA);
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permission) {
                                                Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    }
                                    return true;
                                }
                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            dialog.setStr_cancelbtn("再想想");
                            dialog.setStr_okbtn("确定");
                            dialog.show();
                        }
                        break;
                    case 1: //相册
                        // The album branch checks write and read storage, and on grant requests
                        // the same two.
                        if (PermissionUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                            // 保存的路径地址
                            File outImage = new File(CommonContract.KEY_FILEPATH, fileName1);
                            if (!outImage.exists()) {
                                outImage.getParentFile().mkdirs();
                            }
                            intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQEST_CODE_ALBUM);
                        } else {
                            final AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                                @Override
                                public boolean callback(final int todo, Object... objects) {
                                    if (todo == 0) {
                                        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permission) {
                                                fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                                                // 保存的路径地址
                                                File outImage = new File(CommonContract.KEY_FILEPATH, fileName1);
                                                if (!outImage.exists()) {
                                                    outImage.getParentFile().mkdirs();
                                                }
                                                Intent intent = new Intent(Intent.ACTION_PICK);
                                                intent.setType("image/*");
                                                startActivityForResult(intent, REQEST_CODE_ALBUM);
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permission) {
                                                Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    }
                                    return true;
                                }
                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            dialog.setStr_cancelbtn("再想想");
                            dialog.setStr_okbtn("确定");
                            dialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * 选择证明图片
     */
    void choosePic() {
        showChoosePicDialog();
    }

    /**
     * Any result other than RESULT_OK is ignored, so cancelled pickers leave the state unchanged.
     * Certificate results go to upLoadPic; avatar results go through the crop screen and then
     * uploadPic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {    // 此处的 RESULT_OK 是系统自定义得一个常量
            return;
        }

        String imgPath = "";
        switch (requestCode) {

            // The picker returns the whole slot map as JSON. Gson turns its string keys back into
            // Integer slot indexes, and the old map is replaced, not merged.
            case REQUEST_CODE_SELECT_PIC://选择图片回传
                if (resultCode == RESULT_OK) {
                    String urlMapJson = data.getStringExtra("urlMap");
                    Type type = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    urlMap = gson.fromJson(urlMapJson, type);
                    updateImg();
                }
                break;

            // Result of ClipHeadImgActivity: CropUtil gives the cropped file's path, and nothing
            // happens if that file is gone. Otherwise it is previewed and uploaded as the avatar.
            case REQEST_CODE_CROP_RESULT:    //头像裁剪后
                String fileHead = CropUtil.getRealFilePath();
                if (!new File(fileHead).exists()) {
                    return;
                }
                UniversalImageLoadTool.disPlay("file://" + fileHead, ciPersonalImg, R.drawable.m_testimg);
                Hashtable hashTable = new Hashtable();
                if (fileHead != null) {
                    hashTable.put("sma_image", fileHead);
                    filePaths = fileHead;
                } else {
                    hashTable.put("sma_image", "");
                    filePaths = "";
                }
                uploadPic(filePaths);
                break;

            // Camera avatar: the captured file is sent to ClipHeadImgActivity, whose result
            // arrives as REQEST_CODE_CROP_RESULT.
            case REQEST_CODE_CAMERA_HEAD:
                String file = CameraUtil.getCameraRealFilePath();
                if (!new File(file).exists()) {
                    return;
                }
                filePaths = file;
                Intent intent = new Intent(this, ClipHeadImgActivity.class);
                intent.putExtra("PATH", file);
                startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                break;

            case REQEST_CODE_CAMERA://拍照
                if (resultCode == RESULT_OK) {
                    if (resultCode == RESULT_OK) {
                        // Without mounted external storage the captured file cannot be read back,
                        // so the branch stops.
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //存储卡不可用
                            return;
                        }
                        // Rebuilds the capture path from the same folder and fileName1 used when
                        // the camera was launched.
                        imgPath = CommonContract.KEY_FILEPATH + "/" + fileName1;
                        upLoadPic(imgPath);
                    }
                }
                break;
            case REQEST_CODE_ALBUM: //相册
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Reads the file path from the DATA column of the first row; with no row the
                    // path stays empty. The cursor is closed before the upload starts.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        imgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    upLoadPic(imgPath);
                }
                break;
            // Gallery avatar: resolves the path and sends it to the crop screen. A null cursor
            // shows a not-found toast, and an empty path stops without a message.
            case REQEST_CODE_ALBUM_HEAD:
                if (data != null) {
                    Uri oldUri = data.getData();
                    Cursor cursorHead = getContentResolver().query(oldUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    String path = null;
                    if (cursorHead == null) {
                        showToast("图片未找到");
                        return;
                    }
                    // When several rows come back, the loop keeps the value of the last one.
                    if (cursorHead.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursorHead.moveToFirst()) {
                        do {
                            path = cursorHead.getString(cursorHead.getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursorHead.moveToNext());
                    }
                    cursorHead.close();
                    if (StringUtil.checkNull(path)) {
                        return;
                    }

                    Intent gotoclip = new Intent(this, ClipHeadImgActivity.class);
                    gotoclip.putExtra("PATH", path);
                    startActivityForResult(gotoclip, REQEST_CODE_CROP_RESULT);
                    filePaths = path;

                }
        }
    }


    /**
     * 上传头像
     */
    public void uploadPic(String path) {
        // Avatar upload through uploadPicFile. No progress dialog is shown here.
        bindObservable(mAppClient.uploadPicFile(path, UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                // Only a non-empty returned URL moves on to CompleteUserInfo; otherwise the flow
                // ends here.
                if (!TextUtils.isEmpty(uploadPicData.getUrl())) {
                    CompleteUserInfo(uploadPicData.getUrl());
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
     * 修改用户信息
     */
    public void CompleteUserInfo(String url) {
        // Saves the uploaded avatar URL to the profile right away, independent of uploadAllInfo.
        showDialog("正在联网，请稍后...");
        // Positional request: the user id, type code 7, the avatar URL after twenty empty fields,
        // then 0 near the end; keep this order when editing.
        bindObservable(mAppClient.verifyNurseUserInfo(muserid, "7",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                url, "", "0", ""), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                closeDialog();
                if (verifyUserInfo.getCode().equals("0000")) {
                    showToast("修改成功");
                    // Sets the show_avator_pop preference to true after a successful save.
                    CaiboSetting.setBooleanAttr(NurseCompleteInfoActivity.this, "show_avator_pop", true);
                } else {
                    showToast(verifyUserInfo.getMessage());
                }
            }
        }, new ErrorAction(NurseCompleteInfoActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }


    /**
     * 图片压缩
     */
    public Bitmap adjustImageNew(String imagePath) {

        // Decodes a downscaled bitmap from a file path. inSampleSize 4 cuts each side to a
        // quarter, and RGB_565 uses 2 bytes per pixel, so a 4000 x 3000 photo becomes about 1000 x
        // 750, roughly 1.5 MB. Returns null when the file cannot be opened.
        Bitmap pic1 = null;
        FileInputStream fis = null;
        BitmapFactory.Options opts = null;
        opts = new BitmapFactory.Options();
        // inJustDecodeBounds is set back to false below before decoding, so the call returns
        // pixels rather than only dimensions; inTempStorage gives the decoder a 100 KB scratch
        // buffer.
        opts.inJustDecodeBounds = true;
        opts.inTempStorage = new byte[100 * 1024];
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inSampleSize = 4;
        opts.inJustDecodeBounds = false;
        opts.inInputShareable = true;
        try {
            // The stream is closed in finally whether or not decoding succeeds.
            fis = new FileInputStream(imagePath);
            pic1 = BitmapFactory.decodeStream(fis, null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pic1;
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Runs only for a logged-in user with a known id. On any reply, 0000 or not, and on a
        // network error, the screen ends by setting RESULT_OK, opening MainActivity and finishing.
        if (isLogin() && !TextUtils.isEmpty(muserid)) {
            try {
                bindObservable(mAppClient.getUserInfo(muserid), new Action1<UserData>() {
                            @Override
                            public void call(UserData userData) {
                                if (userData.getCode().equals("0000")) {
                                    // Both branches store the status read from getUser(); the
                                    // first applies when detail data is present, the second when
                                    // only the user is.
                                    if (userData.getUserInfoDetail() != null) {
                                        ContentValues values = new ContentValues();
                                        values.put("userStatus", userData.getUser().getUserStatus());
                                        mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                                    } else if (userData.getUser() != null) {
                                        ContentValues values = new ContentValues();
                                        values.put("userStatus", userData.getUser().getUserStatus());
                                        mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                                    }
                                } else {
                                    showToast(userData.getMessage());
                                }
                                Intent intent = new Intent(NurseCompleteInfoActivity.this, MainActivity.class);
                                setResult(Activity.RESULT_OK);
                                startActivity(intent);
                                finish();
                            }
                        },
                        new ErrorAction(NurseCompleteInfoActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                Intent intent = new Intent(NurseCompleteInfoActivity.this, MainActivity.class);
                                setResult(Activity.RESULT_OK);
                                startActivity(intent);
                                finish();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    public void getReLogin() {
        if (isLogin()) {
            try {
                // Re-login: sends the stored access token, encrypted with DefaultEncryption, plus
                // the saved city code, which defaults to empty.
                bindObservable(mAppClient.getReLogin(DefaultEncryption.Encrypt(CaiboApp.getInstance()
                                .getAccesstoken().getBytes(), "REPLACE_ME_KEY16"),
                        CaiboSetting.getStringAttr(CaiboApp.getContext(), "CITYCODE", "")), new Action1<LoginData>() {
                    @Override
                    public void call(LoginData loginData) {
                        // Only a 0000 reply rebuilds the account and navigates; any other code
                        // leaves the user on this screen, while a network error still goes to
                        // MainActivity.
                        if ("0000".equals(loginData.getCode())) {
                            // The new session id is stored before the account is rebuilt field by
                            // field from the user record.
                            CaiboApp.getInstance().setSessionId(loginData.getSessionId());
                            UserInfo user = loginData.getUser();
                            Account account = new Account();
                            account.userId = user.getUserId()+"";
                            account.userMobile = user.getUserMobile();
                            account.nickName = "";
                            account.trueName = user.getUserRealName();
                            account.userType = user.getUserType();
                            account.userName = user.getUserName();
                            account.userIdCardNo = user.getUserIdCardNo();
                            account.userStatus = user.getUserStatus();
                            // Hospital, department, profession, symptom, avatar and role fields
                            // are copied only when detail data exists; a null profession or
                            // skilled symptom becomes an empty string.
                            if (loginData.getUserInfoDetail() != null) {
                                account.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                                account.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                                account.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                                account.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                                account.professionName = loginData.getUserInfoDetail().getProfessionName() == null ? "" : loginData.getUserInfoDetail().getProfessionName();
                                account.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                                account.hospital = loginData.getUserInfoDetail().getHospital();
                                account.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                                account.skilledSymptom = loginData.getUserInfoDetail().getSkilledSymptom() !=null ? loginData.getUserInfoDetail().getSkilledSymptom() : "";
                                account.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                                account.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                                account.userPartId=user.getUserPartId();

                            }
                            // The account is then saved with addAccount, and the screen moves to
                            // MainActivity with RESULT_OK.
                            account.userAccountStatus = user.getUserAccountStatus();
                              /*保存数据*/
                            mAccountManager.addAccount(account);

                            Intent intent = new Intent(NurseCompleteInfoActivity.this, MainActivity.class);
                            setResult(Activity.RESULT_OK);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new ErrorAction(NurseCompleteInfoActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        Intent intent = new Intent(NurseCompleteInfoActivity.this, MainActivity.class);
                        setResult(Activity.RESULT_OK);
                        startActivity(intent);
                        finish();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }


}
