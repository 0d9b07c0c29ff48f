/*
 * Drives the first step of a profile-completion screen: collects a head photo, real name, ID
 * number, sex, emergency contact and up to three ID-card photos, restoring earlier entries from a
 * per-user JSON string kept in CaiboSetting. Photos come from PictureSelector's camera or gallery
 * behind permission prompts; each result is kept as a local file path and shown in its image view,
 * with userIdCardType choosing the card slot. The activity calls mCallBacl through the handler
 * registered in onResume; it validates inputs in order, then asks the server whether the ID number
 * is free, and only a success reply copies the values into the activity's map.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SelecteAgeDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SelecteMergencyContactActivity;
import com.sylevo.cp365.ui.activity.ShowLocalPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import rx.functions.Action1;

/**
 * Views are assigned by the ViewBinder and carry no access modifier so that binder can set them.
 * Implementing OnButtonClick lets the host activity reach mCallBacl once onResume has registered
 * this fragment.
 */
public class CompleteInfoStep1Fragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    Button completeinfoStep1MaleTv;
    Button completeinfoStep1FemaleTv;
    CircleImageView completeinfoStep1IvFemale;
    MyAutoCompleteTextView completeInfoStep1EtUsername;
    MyAutoCompleteTextView completeInfoStep1EtIdcard;
    TextView tv_male;
    TextView tv_female;
    TextView tv_emergency_contract;
    ImageView iv_id_card;
    ImageView iv_id_card_left;
    ImageView iv_id_card_back;
    ImageView iv_delete;
    ImageView iv_delete_left;
    ImageView delete_back_iv;
    TextView tv_left_tips;
    TextView tv_hand_tips;
    TextView tv_back_tips;
    RelativeLayout rl_idcard_back;
    private SelecteAgeDialog mDialog;

    /**
     * Pixel width and height of icon_identity_bg, read once in onViewCreated.
     */
    float mHeights;
    float mWidths;

    String username = "";
    String idcard = "";
    String sexid = "0";// 0:男 | 1:女

    /**
     * Set when a head photo is restored from saved data or comes back from the crop screen. The
     * PictureSelector head-photo paths leave it unchanged, and mCallBacl checks userheadpicurl
     * rather than this flag.
     */
    private boolean isSelectedPhoto = false;
    /**
     * Local file path of the head photo; an empty string means none is chosen, and mCallBacl
     * refuses to continue until it is filled.
     */
    String userheadpic = "";

    String userheadpicurl = "";

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on the code before
     * anything else, so every value here must stay distinct, including the contact picker's 0 and
     * the ID-card codes 10 and 11 below.
     */
    private static final int REQEST_CODE_CAMERA = 100;// 拍照
    private static final int REQEST_CODE_ALBUM = 101;// 图片
    private static final int REQUEST_CODE_SELECT_EMERGENCY_CONTRACT = 0;
    private static final int REQEST_CODE_CROP_RESULT = 103;// 裁切

    private String contractName = "";
    private String contractPhone = "";

    AlarmDialog alarmDialog;

    /**
     * File name under CommonContract.KEY_FILEPATH where the PHOTO_LIBRARY_RESULT branch writes its
     * decoded image; that joined path becomes the slot's stored path.
     */
    private String captureFile = "";
    static final int CAMERA_RESULT = 10;
    static final int PHOTO_LIBRARY_RESULT = 11;
    /**
     * Local paths of the three ID-card photos, matched to iv_id_card, iv_id_card_left and
     * iv_id_card_back. An empty string marks an empty slot, which the tap handlers, the restore
     * code and mCallBacl all test with TextUtils.isEmpty.
     */
    private String useridcardpicurl = "";
    private String userIdcardpicurlLeft = "";
    private boolean isIdCardReg = true;
    private boolean ISGOSERVE = true;
    private String useridcardpicurlBack = "";
    /**
     * Which card slot the next camera or gallery result fills: 0 for iv_id_card, 1 for the left
     * slot, 2 for the back slot. The select methods set it before opening the chooser, and a
     * result arriving while it holds any other value is dropped.
     */
    private int userIdCardType = 0;
    Bitmap defaultBit;


    /**
     * Rejects an insertion whose whole text parses as an int by returning an empty replacement.
     * Typing 5 or pasting 123 is blocked, while a, 1a or a lone minus sign pass because parseInt
     * throws on them. A deletion arrives as an empty source, which also fails to parse and so is
     * kept.
     */
    InputFilter filterNumber = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (isInteger(source.toString())) {
                return "";
            }
            return source;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_complete_info_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Decoded only to read the drawable's width and height; the bitmap itself is not kept.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_identity_bg);
        mWidths = bmp.getWidth();
        mHeights = bmp.getHeight();

//        1.首先判断本地有没有数据
        String userData =
                CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> map = activity.jsonToMap(userData);

        // Male is the default selection, matching sexid's initial "0"; restored data may override
        // it below.
        tv_male.setSelected(true);
        tv_female.setSelected(false);

        // Switch type 6 is the only case that shows the back-of-card slot, and mCallBacl demands a
        // back photo only while that slot is visible.
        if (activity.getSwitchType() == 6) {
            rl_idcard_back.setVisibility(View.VISIBLE);
        } else {
            rl_idcard_back.setVisibility(View.GONE);
        }

        // Restoring runs only when the saved map has at least two entries. With one entry or none,
        // every field keeps its default and the tip and delete-icon visibility set below is
        // skipped, leaving the layout's own values.
        if (map.size() > 1) {
            // Name, ID number, sex and head photo are restored together, and only when a real name
            // was saved. Any usersex other than "0" selects female.
            if (!StringUtil.checkNull(map.get("userrealname"))) {
                sexid = map.get("usersex");
                userheadpicurl = map.get("userheadpicurl");
                completeInfoStep1EtUsername.setText(map.get("userrealname"));
                completeInfoStep1EtIdcard.setText(map.get("useridcard"));
                if (sexid.equals("0")) {
                    tv_male.setSelected(true);
                    tv_female.setSelected(false);
                } else {
                    tv_male.setSelected(false);
                    tv_female.setSelected(true);
                }
                // adjustImageNew decodes the saved head photo at a quarter of its size; a null
                // result clears the head image.
                completeinfoStep1IvFemale.setImageBitmap(adjustImageNew(userheadpicurl));
                isSelectedPhoto = true;
            }

            // Each card slot is restored the same way. A path that no longer decodes is dropped
            // and the slot is reset to the add placeholder, so mCallBacl asks for that photo again
            // instead of accepting a stale path. With no saved path, the tip shows and the delete
            // icon hides.
            if (!TextUtils.isEmpty(map.get("useridcardpicurl"))) {
                useridcardpicurl = map.get("useridcardpicurl");
                Bitmap bit = adjustImageNew(useridcardpicurl);
                if (bit == null) {
                    iv_id_card.setImageResource(R.drawable.icon_identity_add_bg);
                    useridcardpicurl = "";
                    tv_hand_tips.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_id_card.setImageBitmap(bit);
                    tv_hand_tips.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);
                }
            } else {
                tv_hand_tips.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(map.get("useridcardpicurlleft"))) {
                userIdcardpicurlLeft = map.get("useridcardpicurlleft");
                Bitmap bit = adjustImageNew(userIdcardpicurlLeft);
                if (bit == null) {
                    iv_id_card_left.setImageResource(R.drawable.icon_identity_add_bg);
                    userIdcardpicurlLeft = "";
                    tv_left_tips.setVisibility(View.VISIBLE);
                    iv_delete_left.setVisibility(View.GONE);
                } else {
                    iv_id_card_left.setImageBitmap(bit);
                    tv_left_tips.setVisibility(View.GONE);
                    iv_delete_left.setVisibility(View.VISIBLE);
                }
            } else {
                tv_left_tips.setVisibility(View.VISIBLE);
                iv_delete_left.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(map.get("useridcardpicurlback"))) {
                useridcardpicurlBack = map.get("useridcardpicurlback");
                Bitmap bit = adjustImageNew(useridcardpicurlBack);
                if (bit == null) {
                    iv_id_card_back.setImageResource(R.drawable.icon_identity_add_bg);
                    useridcardpicurlBack = "";
                    tv_back_tips.setVisibility(View.VISIBLE);
                    delete_back_iv.setVisibility(View.GONE);
                } else {
                    iv_id_card_back.setImageBitmap(bit);
                    tv_back_tips.setVisibility(View.GONE);
                    delete_back_iv.setVisibility(View.VISIBLE);
                }
            } else {
                tv_back_tips.setVisibility(View.VISIBLE);
                delete_back_iv.setVisibility(View.GONE);
            }

            // The contact is restored only when a name was saved. The label joins name and phone
            // with four spaces, just as the picker result in onActivityResult does.
            if (!TextUtils.isEmpty(map.get("emergencyContact"))) {
                contractName = map.get("emergencyContact");
                contractPhone = map.get("emergencyMobile");
                tv_emergency_contract.setText(contractName + "    " + contractPhone);
            }

        }
        // Any edit to the ID number re-enables the server check, so after a rejected number the
        // user can correct it and submit again.
        completeInfoStep1EtIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ISGOSERVE = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Whole-integer insertions are rejected first, then the name is capped at five characters.
        completeInfoStep1EtUsername.setFilters(new InputFilter[]{filterNumber, new InputFilter.LengthFilter(5)});
    }

    /**
     * sexid is the value mCallBacl's success path stores as usersex; each selector selects its own
     * view and deselects the other, so exactly one is selected.
     */
    public void selectMale(View view) {
        tv_male.setSelected(true);
        tv_female.setSelected(false);
        sexid = "0";
    }

    public void selectFemale(View view) {
        tv_male.setSelected(false);
        tv_female.setSelected(true);
        sexid = "1";
    }

    /**
     * Head-photo chooser. Item 0 is the camera and needs camera plus both storage permissions;
     * item 1 is the gallery and needs both storage permissions. When any is missing, an
     * explanation dialog comes first, and the permissions are requested only when its callback
     * reports code 0. A grant continues to the same picker; a denial shows a toast and nothing
     * else changes.
     */
    public void selectPhoto() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)
                                && PermissionUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                && PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            takeHeadPhoto();
                        } else {
                            final AlarmDialog dialog1 = new AlarmDialog(getActivity(), 0, new IRespCallBack() {

                                @Override
                                public boolean callback(int requestCode, Object... args) {
                                    if (requestCode == 0) {
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(String[] permissions) {
                                                takeHeadPhoto();
                                            }

                                            @Override
                                            public void permissionDenied(String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                    return true;
                                }

                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            dialog1.setStr_cancelbtn("再想想");
                            dialog1.setStr_okbtn("确定");
                            dialog1.show();
                        }
                        break;
                    case 1:
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            selectHeadGalleryImage();
                        } else {
                            final AlarmDialog dialog1 = new AlarmDialog(getActivity(), 0, new IRespCallBack() {

                                @Override
                                public boolean callback(int requestCode, Object... args) {
                                    if (requestCode == 0) {
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(String[] permissions) {
                                                selectHeadGalleryImage();
                                            }

                                            @Override
                                            public void permissionDenied(String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                                    }
                                    return true;
                                }

                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            dialog1.setStr_cancelbtn("再想想");
                            dialog1.setStr_okbtn("确定");
                            dialog1.show();
                        }
                        break;
                }

            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Opens the camera through PictureSelector with cropping under a circular dimmed layer and
     * compression on. The compressed path is preferred over the original and stored in
     * userheadpicurl. When that path is not empty, Glide loads it circle-cropped into the head
     * view, showing m_testimg while loading or on error.
     */
    private void takeHeadPhoto() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(true)
                .circleDimmedLayer(true)
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first returned item is used; cancelling leaves userheadpicurl
                        // untouched.
                        if (result.get(0).isCompressed()) {
                            userheadpicurl = result.get(0).getCompressPath();
                        } else {
                            userheadpicurl = result.get(0).getPath();
                        }
                        if (!TextUtils.isEmpty(userheadpicurl)) {
                            // DiskCacheStrategy.RESOURCE caches the transformed image, so
                            // reloading the same path reuses the circle-cropped result.
                            Glide.with(requireActivity())
                                    .load(userheadpicurl)
                                    .centerCrop()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.m_testimg)
                                    .error(R.drawable.m_testimg)
                                    .into(completeinfoStep1IvFemale);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same flow as takeHeadPhoto but from the gallery, with single selection and no camera tile,
     * so only one image is expected back.
     */
    private void selectHeadGalleryImage() {

        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(true)
                .isCamera(false)
                .circleDimmedLayer(true)
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.get(0).isCompressed()) {
                            userheadpicurl = result.get(0).getCompressPath();
                        } else {
                            userheadpicurl = result.get(0).getPath();
                        }
                        if (!TextUtils.isEmpty(userheadpicurl)) {
                            Glide.with(requireActivity())
                                    .load(userheadpicurl)
                                    .centerCrop()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.m_testimg)
                                    .error(R.drawable.m_testimg)
                                    .into(completeinfoStep1IvFemale);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The current name and phone go into the picker's intent. Its reply arrives in
     * onActivityResult under code 0 and updates both the label and the activity's map.
     */
    public void selectEmergencyContract() {
        startActivityForResult(SelecteMergencyContactActivity.getSelectEmergencyIntent
                (getActivity(), contractName, contractPhone), REQUEST_CODE_SELECT_EMERGENCY_CONTRACT);
    }

    /**
     * The three delete handlers share one shape. An AlarmDialog of type 1 asks for confirmation,
     * and only callback code 0 resets the slot to the add placeholder, clears its path, shows its
     * tip and hides its delete icon. Clearing the path is what makes the next tap on the slot open
     * the chooser rather than the viewer.
     */
    public void deleteIdcardPhotoBack() {

        alarmDialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {

            @Override
            public boolean callback(int requestCode, Object... args) {
                if (requestCode == 0) {
                    iv_id_card_back.setImageResource(R.drawable.icon_identity_add_bg);
                    useridcardpicurlBack = "";
                    tv_back_tips.setVisibility(View.VISIBLE);
                    delete_back_iv.setVisibility(View.GONE);
                }
                return true;
            }

        }, "", "删除此照片?");
        alarmDialog.show();
    }

    /**
     * Clears the slot that userIdCardType 0 fills, after the same confirmation.
     */
    public void deleteIdcardPhoto() {

        alarmDialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {

            @Override
            public boolean callback(int requestCode, Object... args) {
                if (requestCode == 0) {
                    iv_id_card.setImageResource(R.drawable.icon_identity_add_bg);
                    useridcardpicurl = "";
                    tv_hand_tips.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.GONE);
                }
                return true;
            }

        }, "", "删除此照片?");
        alarmDialog.show();
    }

    /**
     * Clears the left slot, the one userIdCardType 1 fills, after the same confirmation.
     */
    public void deleteIdcardPhotoLeft() {

        alarmDialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {

            @Override
            public boolean callback(int requestCode, Object... args) {
                if (requestCode == 0) {
                    iv_id_card_left.setImageResource(R.drawable.icon_identity_add_bg);
                    userIdcardpicurlLeft = "";
                    tv_left_tips.setVisibility(View.VISIBLE);
                    iv_delete_left.setVisibility(View.GONE);
                }
                return true;
            }

        }, "", "删除此照片?");
        alarmDialog.show();
    }

    /**
     * A filled slot opens ShowLocalPicActivity with its path in the url extra. An empty slot
     * records 0 in userIdCardType before the chooser opens, so the later result lands in
     * iv_id_card.
     */
    public void selectIdcardPhoto() {
        if (!TextUtils.isEmpty(useridcardpicurl)) {
            Intent intent = new Intent(getActivity(), ShowLocalPicActivity.class);
            intent.putExtra("url", useridcardpicurl);
            startActivity(intent);
        } else {
            userIdCardType = 0;
            showChoosePicDialog();
        }
    }

    /**
     * Same as selectIdcardPhoto for the left slot, recording 1 before the chooser.
     */
    public void selecIdCardPhotoLeft() {
        if (!TextUtils.isEmpty(userIdcardpicurlLeft)) {
            Intent intent = new Intent(getActivity(), ShowLocalPicActivity.class);
            intent.putExtra("url", userIdcardpicurlLeft);
            startActivity(intent);
        } else {
            userIdCardType = 1;
            showChoosePicDialog();
        }
    }

    /**
     * Same as selectIdcardPhoto for the back slot, recording 2 before the chooser.
     */
    public void selecIdCardPhotoBack() {
        if (!TextUtils.isEmpty(useridcardpicurlBack)) {
            Intent intent = new Intent(getActivity(), ShowLocalPicActivity.class);
            intent.putExtra("url", useridcardpicurlBack);
            startActivity(intent);
        } else {
            userIdCardType = 2;
            showChoosePicDialog();
        }
    }

    /**
     * ID-card chooser. The camera item checks CAMERA and READ_EXTERNAL_STORAGE; if either is
     * missing, it asks through an explanation dialog for CAMERA and WRITE_EXTERNAL_STORAGE. The
     * gallery item calls selectGalleryImage directly. userIdCardType must already be set by the
     * caller, because the pickers read it only when their result comes back.
     */
    public void showChoosePicDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)
                                && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            takePhoto();
                        } else {
                            final AlarmDialog dialog1 = new AlarmDialog(getActivity(), 0, new IRespCallBack() {

                                @Override
                                public boolean callback(int requestCode, Object... args) {
                                    if (requestCode == 0) {
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(String[] permissions) {
                                                takePhoto();
                                            }

                                            @Override
                                            public void permissionDenied(String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                    return true;
                                }

                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            dialog1.setStr_cancelbtn("再想想");
                            dialog1.setStr_okbtn("确定");
                            dialog1.show();
                        }
                        break;
                    case 1:
                        selectGalleryImage();
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Camera capture for an ID-card slot, with cropping off and compression on. The compressed
     * path is preferred. Glide decodes it as a bitmap into the slot chosen by userIdCardType; that
     * slot's tip hides, its delete icon shows and its path field takes the file path.
     */
    private void takePhoto() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .circleDimmedLayer(true)
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String cameraRealFilePath = "";
                        if (result.get(0).isCompressed()) {
                            cameraRealFilePath = result.get(0).getCompressPath();
                        } else {
                            cameraRealFilePath = result.get(0).getPath();
                        }

                        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(requireActivity())
                                .asBitmap()
                                .load(cameraRealFilePath);
                        // userIdCardType is read when the result arrives, not when the picker
                        // opened; a value outside 0 to 2 discards the photo without touching any
                        // slot.
                        if (userIdCardType == 0) {
                            bitmapRequestBuilder.into(iv_id_card);
                            tv_hand_tips.setVisibility(View.GONE);
                            iv_delete.setVisibility(View.VISIBLE);
                            useridcardpicurl = cameraRealFilePath;
                        } else if (userIdCardType == 1) {
                            bitmapRequestBuilder.into(iv_id_card_left);
                            tv_left_tips.setVisibility(View.GONE);
                            iv_delete_left.setVisibility(View.VISIBLE);
                            userIdcardpicurlLeft = cameraRealFilePath;
                        } else if (userIdCardType == 2) {
                            bitmapRequestBuilder.into(iv_id_card_back);
                            tv_back_tips.setVisibility(View.GONE);
                            delete_back_iv.setVisibility(View.VISIBLE);
                            useridcardpicurlBack = cameraRealFilePath;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Gallery counterpart of takePhoto with single selection and no camera tile; the result
     * handling is the same, slot by slot.
     */
    private void selectGalleryImage() {

        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .isCamera(false)
                .circleDimmedLayer(true)
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String cameraRealFilePath = "";
                        if (result.get(0).isCompressed()) {
                            cameraRealFilePath = result.get(0).getCompressPath();
                        } else {
                            cameraRealFilePath = result.get(0).getPath();
                        }

                        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(requireActivity())
                                .asBitmap()
                                .load(cameraRealFilePath);
                        if (userIdCardType == 0) {
                            bitmapRequestBuilder.into(iv_id_card);
                            tv_hand_tips.setVisibility(View.GONE);
                            iv_delete.setVisibility(View.VISIBLE);
                            useridcardpicurl = cameraRealFilePath;
                        } else if (userIdCardType == 1) {
                            bitmapRequestBuilder.into(iv_id_card_left);
                            tv_left_tips.setVisibility(View.GONE);
                            iv_delete_left.setVisibility(View.VISIBLE);
                            userIdcardpicurlLeft = cameraRealFilePath;
                        } else if (userIdCardType == 2) {
                            bitmapRequestBuilder.into(iv_id_card_back);
                            tv_back_tips.setVisibility(View.GONE);
                            delete_back_iv.setVisibility(View.VISIBLE);
                            useridcardpicurlBack = cameraRealFilePath;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Dispatches results from activities started with startActivityForResult, first on requestCode
     * and then on RESULT_OK. The PHOTO_LIBRARY_RESULT branch is the exception and tests RESULT_OK
     * inside. A cancelled result changes nothing in any branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Head photo from the camera. The file at CameraUtil's path must exist; it is then sent to
        // ClipHeadImgActivity in the PATH extra, and the cropped image returns under
        // REQEST_CODE_CROP_RESULT.
        if (requestCode == REQEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            String cameraRealFilePath = CameraUtil.getCameraRealFilePath();
            if (!new File(cameraRealFilePath).exists()) {
                return;
            }
            userheadpicurl = cameraRealFilePath;
            Intent cropIntent = new Intent(getActivity(), ClipHeadImgActivity.class);
            cropIntent.putExtra("PATH", cameraRealFilePath);
            startActivityForResult(cropIntent, REQEST_CODE_CROP_RESULT);
        } else if (requestCode == REQEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String realFilePath = null;
                Uri uri = data.getData();
                // The gallery Uri is resolved to a file path through the MediaStore DATA column. A
                // null cursor shows a toast; an absent column or empty cursor leaves the path
                // null, and the method returns without cropping.
                final Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);

                if (null == cursor) {
                    showToast("图片未找到");
                    return;
                }
                if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                    // The loop keeps the value from the last row; for a single-image Uri that is
                    // its only row.
                    do {
                        realFilePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (StringUtil.checkNull(realFilePath)) {
                    return;
                }

                Intent cropIntent = new Intent(getActivity(), ClipHeadImgActivity.class);
                cropIntent.putExtra("PATH", realFilePath);
                startActivityForResult(cropIntent, REQEST_CODE_CROP_RESULT);
                userheadpicurl = realFilePath;
            }
        } else if (requestCode == REQEST_CODE_CROP_RESULT && resultCode == Activity.RESULT_OK) {
            // The cropped head image is read back from CropUtil's path, and a missing file leaves
            // the previous photo in place. Otherwise the image is shown at quarter size and its
            // path becomes userheadpicurl.
            String realFilePath = CropUtil.getRealFilePath();
            if (!new File(realFilePath).exists()) {
                return;
            }
            completeinfoStep1IvFemale.setImageBitmap(adjustImageNew(realFilePath));

            isSelectedPhoto = true;
            Hashtable hashtable = new Hashtable();
            if (realFilePath != null) {
                hashtable.put("sma_image",
                        realFilePath);
                userheadpicurl = realFilePath;
            } else {
                hashtable.put("sma_image",
                        "");
                userheadpicurl = "";
            }
        } else if (requestCode == CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            String photoPath = CameraUtil.getCameraRealFilePath();
            if (!new File(photoPath).exists()) {
                return;
            }
            BitmapFactory.Options op = new BitmapFactory.Options();

            // first pass only reads the size, used to pick a sample size of at most 1024px
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoPath, op);
            // For a 4000x3000 photo, 4000/1024 is 3 and 3000/1024 is 2 in integer division, so
            // scale is 3. The decoder rounds that down to the power of two 2, giving 2000x1500. An
            // 800x600 photo gives 0, clamped to 1, so it decodes at full size.
            int width = op.outWidth;
            int height = op.outHeight;
            int scale = Math.max((width / 1024), (height / 1024));
            if (scale < 1) {
                scale = 1;
            }
            op.inJustDecodeBounds = false;
            op.inSampleSize = scale;

            Bitmap imgBitmap = BitmapFactory.decodeFile(photoPath, op);

            // Only the in-memory bitmap is rotated by the degree ImageUtils reads for the file;
            // the stored path still names the original file on disk.
            int degree = ImageUtils.getBitmapDegree(photoPath);
            imgBitmap = ImageUtils.rotateBitmapByDegree(imgBitmap, degree);

            if (userIdCardType == 0) {
                iv_id_card.setImageBitmap(imgBitmap);
                tv_hand_tips.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                useridcardpicurl = photoPath;
            } else if (userIdCardType == 1) {
                iv_id_card_left.setImageBitmap(imgBitmap);
                tv_left_tips.setVisibility(View.GONE);
                iv_delete_left.setVisibility(View.VISIBLE);
                userIdcardpicurlLeft = photoPath;
            } else if (userIdCardType == 2) {
                iv_id_card_back.setImageBitmap(imgBitmap);
                tv_back_tips.setVisibility(View.GONE);
                delete_back_iv.setVisibility(View.VISIBLE);
                useridcardpicurlBack = photoPath;
            }

        } else if (requestCode == PHOTO_LIBRARY_RESULT) {
            if (resultCode == Activity.RESULT_OK) {

                System.out.println("data2-->" + data);
                Uri uri = data.getData();

                ContentResolver cr = getActivity().getContentResolver();
                try {

                    BitmapFactory.Options op = new BitmapFactory.Options();
                    op.inJustDecodeBounds = true;
                    // The Uri is opened twice because the bounds-only pass consumes the first
                    // stream. The sample size follows the same 1024 division and clamp as the
                    // camera branch.
                    BitmapFactory.decodeStream(cr.openInputStream(uri), null, op);
                    int width = op.outWidth;
                    int height = op.outHeight;
                    int scale = Math.max((width / 1024), (height / 1024));
                    if (scale < 1) {
                        scale = 1;
                    }
                    op.inJustDecodeBounds = false;
                    op.inSampleSize = scale;

                    Rect frame = new Rect(0, 0, 1024, 1024);
                    Bitmap photoPic = BitmapFactory.decodeStream(cr.openInputStream(uri), frame, op);

                    // The decoded image is written to KEY_FILEPATH/captureFile and its degree is
                    // read from that written file. The rotated bitmap then overwrites the same
                    // file, so the stored path names the rotated copy while the slot view shows
                    // photoPic as decoded.
                    ImageUtilities.saveBitMaptoFile(photoPic, CommonContract.KEY_FILEPATH + "/" + captureFile, Bitmap.CompressFormat.JPEG);
                    int bitmapDegree = ImageUtils.getBitmapDegree(CommonContract.KEY_FILEPATH + "/" + captureFile);
                    Bitmap bitmap = ImageUtils.rotateBitmapByDegree(photoPic, bitmapDegree);
                    ImageUtilities.saveBitMaptoFile(bitmap, CommonContract.KEY_FILEPATH + "/" + captureFile, Bitmap.CompressFormat.JPEG);

                    Bitmap.createScaledBitmap(bitmap, 300, 186, true);

                    // Slot routing matches the camera branch; if opening the Uri throws
                    // FileNotFoundException, the catch below leaves every slot unchanged.
                    if (userIdCardType == 0) {
                        iv_id_card.setImageBitmap(photoPic);
                        tv_hand_tips.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.VISIBLE);
                        useridcardpicurl = CommonContract.KEY_FILEPATH + "/" + captureFile;
                    } else if (userIdCardType == 1) {
                        iv_id_card_left.setImageBitmap(photoPic);
                        tv_left_tips.setVisibility(View.GONE);
                        iv_delete_left.setVisibility(View.VISIBLE);
                        userIdcardpicurlLeft = CommonContract.KEY_FILEPATH + "/" + captureFile;
                    } else if (userIdCardType == 2) {
                        iv_id_card_back.setImageBitmap(photoPic);
                        tv_back_tips.setVisibility(View.GONE);
                        delete_back_iv.setVisibility(View.VISIBLE);
                        useridcardpicurlBack = CommonContract.KEY_FILEPATH + "/" + captureFile;
                    }

                } catch (FileNotFoundException e) {
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_EMERGENCY_CONTRACT && resultCode == Activity.RESULT_OK) {
            // The contact picker returns name and phone extras. They update the label and go into
            // the activity's map at once, while the other inputs reach that map only after a
            // successful ID check.
            contractName = data.getStringExtra("name");
            contractPhone = data.getStringExtra("phone");
            tv_emergency_contract.setText(contractName + "    " + contractPhone);
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            activity.setVerifyUserInfoData("emergencyContact", contractName);
            activity.setVerifyUserInfoData("emergencyMobile", contractPhone);
        }
    }

    private CompleteInfoActivity getCompleteInfoActivity() {
        return (CompleteInfoActivity) getActivity();
    }

    /**
     * Validates the step in a fixed order and stops at the first failure with a toast. The order
     * is: head photo, name, ID number present, ID number accepted by StringUtil.verifyIdentity,
     * emergency contact label, front card photo, left card photo, and the back photo only when its
     * slot is visible. Passing every check sends the ID number and the current user id to
     * verifyIdentityIsReg.
     */
    @Override
    public void mCallBacl() {
//        1.先进行校验数据控件的值
        if (StringUtil.checkNull(userheadpicurl)) {
            showToast("请上传头像");
            return;
        }

        if (StringUtil.checkNull(completeInfoStep1EtUsername.getText().toString())) {
            showToast("请输入姓名");
            return;
        }

        if (StringUtil.checkNull(completeInfoStep1EtIdcard.getText().toString())) {
            showToast("请输入身份证号");
            return;
        }
        if (!StringUtil.verifyIdentity(completeInfoStep1EtIdcard.getText().toString())) {
            showToast("请输入正确的身份证号");
            return;
        }
        // The contact check reads the label text, so a contact counts whether it was restored from
        // saved data or returned by the picker.
        if (StringUtil.checkNull(tv_emergency_contract.getText().toString())) {
            showToast("请添加紧急联系人");
            return;
        }
        if (TextUtils.isEmpty(useridcardpicurl)) {
            showToast("请上传身份证正面近照");
            return;
        }
        if (TextUtils.isEmpty(userIdcardpicurlLeft)) {
            showToast("请上传人物手持身份证正面照片");
            return;
        }
        if (rl_idcard_back.getVisibility() == View.VISIBLE && TextUtils.isEmpty(useridcardpicurlBack)) {
            showToast("请上传身份证背面近照");
            return;
        }


        verifyIdentityIsReg(completeInfoStep1EtIdcard.getText().toString(), CaiboApp.getInstance().getCurrentAccount().userId);
    }

    /**
     * ISGOSERVE allows one request at a time. It is reset to true by a "0000" reply or an edit to
     * the ID field, or by a network error so a repeat submit retries. After any other reply it
     * stays false, so a repeat submit sends nothing and shows the already-registered toast only
     * while isIdCardReg is still true.
     */
    private void verifyIdentityIsReg(String idCard, String userId) {
        if (ISGOSERVE) {
            ISGOSERVE = false;
            bindObservable(mAppClient.selectIdCard(idCard, userId), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    // On code 0000, the previously saved draft is loaded and merged into the
                    // activity's map first. This step's values then overwrite their own keys, so
                    // keys saved by other steps survive in the activity's map. The result is
                    // written back to settings under the same per-user key.
                    if (baseData.getCode().equals("0000")) {
                        isIdCardReg = false;
                        ISGOSERVE = true;
                        CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                        HashMap userData = new HashMap<String, String>();
                        userData = activity.jsonToMap(CaiboSetting.getStringAttr(getActivity(),
                                "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
                        activity.getVerifyUserInfoMap().putAll(userData);
                        activity.setVerifyUserInfoData("userrealname", completeInfoStep1EtUsername.getText().toString());
                        activity.setVerifyUserInfoData("useridcard", completeInfoStep1EtIdcard.getText().toString());
                        activity.setVerifyUserInfoData("usersex", sexid);
                        activity.setVerifyUserInfoData("userheadpicurl", userheadpicurl);
                        activity.setVerifyUserInfoData("useridcardpicurl", useridcardpicurl);
                        activity.setVerifyUserInfoData("useridcardpicurlleft", userIdcardpicurlLeft);
                        activity.setVerifyUserInfoData("useridcardpicurlback", useridcardpicurlBack);
                        activity.setVerifyUserInfoData("emergencyContact", contractName);
                        activity.setVerifyUserInfoData("emergencyMobile", contractPhone);
                        CaiboSetting.setStringAttr(getActivity(),
                                "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, activity.mapToJson(userData));
                        // updateView and the analytics event run only on success; any other code
                        // shows the server's message.
                        activity.updateView();
                        MobclickAgent.onEvent(getActivity(), "reg_baseinfo");

                    } else {
                        showToast(baseData.getMessage());
                    }

                }
            }, new ErrorAction(getActivity()) {
                @Override
                public void call(Throwable throwable) {
                    // The flag is reset before the base error action runs, so a failed request
                    // does not block the next submit.
                    ISGOSERVE = true;
                    super.call(throwable);
                }
            });
        } else {
            if (isIdCardReg) {
                showToast("该身份证号已注册过，请核对。");
            }
        }
    }


    /**
     * Decodes a file at a quarter of its width and height in RGB_565, two bytes per pixel; a
     * 4000x3000 photo becomes 1000x750, about 1.5 MB. Returns null when the file cannot be opened
     * or read, or when BitmapFactory cannot decode it. The try-with-resources closes the stream in
     * every case.
     */
    public Bitmap adjustImageNew(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inTempStorage = new byte[1024 * 100];
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inSampleSize = 4;
        options.inJustDecodeBounds = false;
        options.inInputShareable = true;
        Bitmap bitmap = null;
        try (FileInputStream in = new FileInputStream(filePath)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * True for any text Integer.parseInt accepts, such as "42", "-7" or "+3". False for "", "3.5",
     * "abc" and values beyond the int range such as "2147483648", which throw
     * NumberFormatException.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume makes this fragment the activity's button handler again
        // after another step has held it; the null check skips registration when the fragment is
        // not attached.
        if (getActivity() != null) {
            ((CompleteInfoActivity) requireActivity()).setButtonClick(this);
        }
    }


}
