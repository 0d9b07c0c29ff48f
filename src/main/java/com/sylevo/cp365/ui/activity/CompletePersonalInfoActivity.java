/*
 * Lets the signed-in user complete identity verification: real name, sex, ID number, age, a photo
 * of the front of the ID card and a photo holding it. onCreate first applies prefilled values from
 * the launching intent, then fetches the server profile. Non-empty server values override the
 * intent's, and the profile's authentication flag decides which fields stay editable and whether
 * the bottom submit area shows. Photos come from a camera screen or the gallery through goSelect
 * and onActivityResult, which keep local paths in fields. On submit, veryPicture picks the files
 * to upload, postImg uploads them one at a time and records the returned URLs, and summitData
 * sends the verification and finishes with RESULT_OK on success.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UpdateImgData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.XiaoMiALBUM;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class CompletePersonalInfoActivity extends BaseActivity {

    @Bind(R.id.nurse_name_et)
    EditText nurse_name_et;
    @Bind(R.id.nurse_name_tv)
    TextView nurse_name_tv;
    @Bind(R.id.nurse_sex_rl)
    RelativeLayout nurse_sex_rl;
    @Bind(R.id.nurse_sex_iv)
    ImageView nurse_sex_iv;
    @Bind(R.id.nurse_sex_tv)
    TextView nurse_sex_tv;
    @Bind(R.id.nurse_idcard_et)
    EditText nurse_idcard_et;
    @Bind(R.id.nurse_idcard_tv)
    TextView nurse_idcard_tv;
    @Bind(R.id.nurse_age_et)
    EditText nurse_age_et;
    @Bind(R.id.tv_nurse_age)
    TextView tv_nurse_age;
    @Bind(R.id.ll_float_select_photo)
    LinearLayout llFloatSelectPhoto;
    @Bind(R.id.tv_flot_title)
    TextView tvFlotTitle;
    @Bind(R.id.img_float_eg_photo)
    ImageView imgFloatEgPhoto;
    @Bind(R.id.img_id_card_photo)
    ImageView imgIdCardPhoto;
    @Bind(R.id.img_id_card_photo_hold)
    ImageView imgIdCardPhotoHold;
    @Bind(R.id.sv_camera)
    View svCamera;
    @Bind(R.id.sv_id_info)
    View svIdInfo;
    @Bind(R.id.ll_complete_btn)
    LinearLayout rlBottomBtn;
    @Bind(R.id.ll_camera_hold)
    LinearLayout llCameraHold;
    @Bind(R.id.rl_photo_hold)
    RelativeLayout rlPhotoHold;
    @Bind(R.id.tv_re_camera)
    TextView recameraTv;
    @Bind(R.id.tv_re_camera_hold)
    TextView recameraHoldTv;
    @Bind(R.id.ll_complete_personal_info_alert)
    View alertView;

    /**
     * Picker entries. The index the picker returns becomes the sex code, so index 0 must stay the
     * entry shown for code "0".
     */
    private ArrayList<String> sexData = new ArrayList<>();

    /**
     * These are filled from the intent or the server. summitData reads the name and ID number from
     * the views instead of these fields.
     */
    private String relaName = "";
    private String sex = "";
    private String idCard = "";
    private int age;
    /**
     * Holds prefilled values from the launching intent under "userrealname", "usersex" and
     * "useridcard". The profile callback checks it to decide whether to hide a field the server
     * left empty. It is set to a fresh empty map before any lookup, so the lookups never run on a
     * null map.
     */
    HashMap<String, String> verifyUserInfoMap;
    private boolean isRegist;
    private String from = "";
    /**
     * idCardImg and idCardHoldImg hold URLs returned by uploads made on this screen. The ...path
     * fields hold local file paths from the camera or gallery; they start null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String idCardImg = "";
    private String idCardImgpath;
    private String idCardHoldImg = "";
    private String idCardHoldImgpath;
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result. The sex
     * picker uses the literal 1111 and the permission request uses REQUEST_PHONE_PERMISSIONS.
     */
    private final int IMG_CAMERA = 100;
    private final int IMG_ALBUM = 200;
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * userInfo starts as an empty entity so goSelect and veryPicture can call its image getters
     * before the profile response has been handled.
     */
    private String muserid = "";
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_personal_info);
        ButterKnife.bind(this);
        // A current account must exist here. Its userId drives the profile fetch, while summitData
        // reads the account again at submit time.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // Intent values are applied before the profile request, so the server response, handled
        // afterwards, overwrites them wherever it has its own value.
        initIntentData();
        initSelectData();
        dogetUserInfoDetail(muserid);
        // Editing the ID number recomputes and shows the age once the text is a valid ID. Text
        // shorter than 15 characters, or text that fails verifyIdentity, leaves the previous age
        // shown.
        nurse_idcard_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 15) {
                    if (StringUtil.verifyIdentity(s.toString())) {
                        // The derived age goes into the age field and a read-only label that
                        // replaces the editable age box.
                        age = StringUtil.getAgeByIDCard(s.toString().trim());
                        nurse_age_et.setVisibility(View.GONE);
                        tv_nurse_age.setVisibility(View.VISIBLE);
                        tv_nurse_age.setText(age + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills positions 0 and 1 so they line up with the sex codes used elsewhere: code "0" is shown
     * with entry 0's text, and a picked index is stored directly as the code.
     */
    private void initSelectData() {
        sexData.add(0, "男");
        sexData.add(1, "女");
        Gson gson = new Gson();
    }

    /**
     * Reads an optional nested Intent under "intentDatas". Each prefilled value that passes
     * checkNull is copied into its field, and a read-only TextView replaces the editable control.
     * Without that nested intent, every control keeps the visibility the layout gives it.
     */
    private void initIntentData() {
        verifyUserInfoMap = new HashMap<>();
        Intent intent = getIntent();

        if (getIntent().hasExtra("intentDatas") && getIntent().getParcelableExtra("intentDatas") != null) {
            Intent intentDatas = getIntent().getParcelableExtra("intentDatas");
            if (intentDatas.getSerializableExtra("verifyUserInfoMap") != null) {
                verifyUserInfoMap = (HashMap<String, String>) intentDatas.getSerializableExtra("verifyUserInfoMap");
            }

            if (!StringUtil.checkNull(verifyUserInfoMap.get("userrealname"))) {
                relaName = verifyUserInfoMap.get("userrealname");
                nurse_name_et.setVisibility(View.GONE);
                nurse_name_tv.setVisibility(View.VISIBLE);
                nurse_name_tv.setText(verifyUserInfoMap.get("userrealname"));
            }
            if (!StringUtil.checkNull(verifyUserInfoMap.get("usersex"))) {
                sex = verifyUserInfoMap.get("usersex");
                nurse_sex_rl.setClickable(false);
                nurse_sex_iv.setVisibility(View.GONE);
                nurse_sex_tv.setVisibility(View.VISIBLE);
                // "0" displays the first sex entry; any other non-empty code displays the second.
                nurse_sex_tv.setText(verifyUserInfoMap.get("usersex").equals("0") ? "男" : "女");
            }
            if (!StringUtil.checkNull(verifyUserInfoMap.get("useridcard"))) {
                idCard = verifyUserInfoMap.get("useridcard");
                // The age is derived from the ID number instead of being read from the intent, and
                // the age box is locked together with the ID.
                age = StringUtil.getAgeByIDCard(verifyUserInfoMap.get("useridcard"));

                nurse_idcard_et.setVisibility(View.GONE);
                nurse_idcard_tv.setVisibility(View.VISIBLE);
                nurse_idcard_tv.setText(verifyUserInfoMap.get("useridcard"));

                nurse_age_et.setVisibility(View.GONE);
                tv_nurse_age.setVisibility(View.VISIBLE);
                tv_nurse_age.setText(age + "");

            }

        }

        // isRegist changes only when the extra is present; otherwise it keeps its default false.
        if (getIntent().hasExtra("isRegist")) {
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        }
    }

    /**
     * The single click handler for every view the binder wires, dispatched on view id. The chooser
     * overlay sets from and its title text first. tv_camera and tv_album then start a capture
     * whose result onActivityResult matches to a slot by that title, so the overlay has to be
     * opened before either is tapped.
     */
    void goSelect(final View v) {
        switch (v.getId()) {
            case R.id.img_id_card_photo:
                String idcardpath = "";
                // Chooses the image to show in this order: a local path picked on this screen,
                // then the URL of an upload made here, then the server's stored image. With none
                // of them nothing opens. For example, after uploading a new photo both idCardImg
                // and idCardImgpath are set, and the local path is the one shown.
                if (!TextUtils.isEmpty(idCardImg) && !TextUtils.isEmpty(idCardImgpath)) {
                    idcardpath = idCardImgpath;
                } else if (!TextUtils.isEmpty(idCardImg)) {
                    idcardpath = idCardImg;
                } else if (!TextUtils.isEmpty(idCardImgpath)) {
                    idcardpath = idCardImgpath;
                } else if (!TextUtils.isEmpty(userInfo.getPositiveIdCardImg())) {
                    idcardpath = userInfo.getPositiveIdCardImg();
                } else {
                    return;
                }
                lookPhoto(idcardpath);
                break;
            case R.id.img_id_card_photo_hold:
                // Uses the same order as the front photo, applied to the held-ID image fields.
                String idcardpathhold = "";
                if (!TextUtils.isEmpty(idCardHoldImg) && !TextUtils.isEmpty(idCardHoldImgpath)) {
                    idcardpathhold = idCardHoldImgpath;
                } else if (!TextUtils.isEmpty(idCardHoldImg)) {
                    idcardpathhold = idCardHoldImg;
                } else if (!TextUtils.isEmpty(idCardHoldImgpath)) {
                    idcardpathhold = idCardHoldImgpath;
                } else if (!TextUtils.isEmpty(userInfo.getIdcardImg())) {
                    idcardpathhold = userInfo.getIdcardImg();
                } else {
                    return;
                }
                lookPhoto(idcardpathhold);
                break;
            case R.id.completeInfo_btn_nextstep:

                veryPicture();
                break;
            // The retake buttons open the same overlay as the camera tiles. The title string set
            // here is what onActivityResult later compares against, so the two strings must stay
            // identical.
            case R.id.tv_re_camera:
                from = "idCard";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("身份证正面照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card);
                break;
            case R.id.tv_re_camera_hold:
                from = "idCardHold";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("手持身份证照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card_hold);
                break;
            case R.id.tv_cancel:
                llFloatSelectPhoto.setVisibility(View.GONE);
                break;
            // A gallery pick relies on the title already set on the overlay to decide which slot
            // gets the image.
            case R.id.tv_album:
                Intent jintent = new Intent(Intent.ACTION_PICK,
                        null);
                jintent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(jintent, IMG_ALBUM);
                break;
            case R.id.img_camera:
                from = "idCard";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("身份证正面照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card);
                break;
            case R.id.img_camera_hold:
                from = "idCardHold";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("手持身份证照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card_hold);
                break;
            // Passes the slot kept in from. The field keeps that slot so that a later permission
            // grant can relaunch the camera with the same value.
            case R.id.tv_camera:
                openCamera(from);
                break;
            case R.id.nurse_sex_rl:
                // Request code 1111 is handled in onActivityResult, which stores the picked index
                // as the sex code.
                Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityOne(CompletePersonalInfoActivity.this, 1, "性别", sexData);
                startActivityForResult(intent, 1111);
                break;
            default:
                break;
        }
    }

    /**
     * Decides what to upload before submitting. When the server already has both images, only
     * replacements picked here are uploaded; with none, the submit goes straight through with
     * idCardImg and idCardHoldImg. Otherwise the front photo must come from this screen or the
     * server, then the held photo likewise, and each missing one stops with a toast. Every path
     * that reaches postImg adds at least one entry. Example: the server has only the front image
     * and the user took a held photo, so the list holds one "idCardhold" entry.
     */
    private void veryPicture() {
        List<UpdateImgData> filePaths = new ArrayList<>();
        String summitIdCardImg = "";
        String summitIdCardHoldImg = "";
        if (!TextUtils.isEmpty(userInfo.getPositiveIdCardImg()) &&
                !TextUtils.isEmpty(userInfo.getIdcardImg())) {
            if (!TextUtils.isEmpty(idCardImgpath) || !TextUtils.isEmpty(idCardHoldImgpath)) {
                if (!TextUtils.isEmpty(idCardImgpath)) {
                    // The tags "idCard" and "idCardhold" must match the strings postImg compares
                    // when choosing which URL field to fill.
                    filePaths.add(new UpdateImgData("idCard", idCardImgpath));
                }
                if (!TextUtils.isEmpty(idCardHoldImgpath)) {
                    filePaths.add(new UpdateImgData("idCardhold", idCardHoldImgpath));
                }
                postImg(filePaths);
            } else {
                // These are the URLs recorded by uploads on this screen; with no upload they keep
                // their initial empty strings.
                summitIdCardImg = idCardImg;
                summitIdCardHoldImg = idCardHoldImg;
                summitData(summitIdCardImg, summitIdCardHoldImg);
            }
        } else if (TextUtils.isEmpty(idCardImgpath) && TextUtils.isEmpty(userInfo.getPositiveIdCardImg())) {
            showToast("请选择身份证照片");
        } else {
            if (TextUtils.isEmpty(idCardHoldImgpath) && TextUtils.isEmpty(userInfo.getIdcardImg())) {
                showToast("请上传手持身份证照片");
            } else {
                if (!TextUtils.isEmpty(idCardImgpath)) {
                    filePaths.add(new UpdateImgData("idCard", idCardImgpath));
                }
                if (!TextUtils.isEmpty(idCardHoldImgpath)) {
                    filePaths.add(new UpdateImgData("idCardhold", idCardHoldImgpath));
                }
                postImg(filePaths);
            }
        }
    }

    /**
     * Uploads the head of the list and records the returned URL in the field matching its tag. It
     * then removes the head and recurses on the rest, so uploads run strictly one at a time and
     * summitData runs after the last. A code other than "0000" shows the server message and stops
     * the chain, leaving later entries unsent; a transport error goes to ErrorAction and also
     * stops it. Example with two entries: upload idCard, set idCardImg, recurse, upload
     * idCardhold, set idCardHoldImg, toast, submit.
     */
    private void postImg(final List<UpdateImgData> filePaths) {
        // Each recursive call shows the dialog again, and every response path closes it.
        showDialog("上传...");
        bindObservable(mAppClient.uploadOriginalPic(new File(filePaths.get(0).getFilepath()),
                UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData picData) {
                        closeDialog();
                        if (TextUtils.equals("0000", picData.getCode())) {
                            Log.i("url", picData.getUrl());
                            if (TextUtils.equals("idCard", filePaths.get(0).getImgType()))
                                idCardImg = picData.getUrl();
                            if (TextUtils.equals("idCardhold", filePaths.get(0).getImgType()))
                                idCardHoldImg = picData.getUrl();

                            if (filePaths.size() > 0) {
                                filePaths.remove(0);
                                // The recursion continues only while entries remain, so the next
                                // call's get(0) always has an element.
                                if (filePaths.size() > 0) {
                                    postImg(filePaths);
                                } else {
                                    showToast("上传身份证完毕");
                                    summitData(idCardImg, idCardHoldImg);
                                }
                            }
                        } else {
                            showToast(picData.getMessage() + "");
                        }
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });


    }

    /**
     * Sends the verification with the user id, the literal "3", the name and ID number, and the
     * two image URLs, with the held-ID URL placed before the front-ID URL. The name and ID come
     * from the TextView when it is non-empty, else from the EditText, and the other positions are
     * empty strings or "0". The sex and age shown on this screen are not among the arguments.
     * Success sets RESULT_OK and finishes; any other code shows the server message.
     */
    private void summitData(String summitIdCardImg, String summitIdCardHoldImg) {

        bindObservable(mAppClient.verifyNurseUserInfo(CaiboApp.getInstance().getCurrentAccount().userId,
                "3", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                TextUtils.isEmpty(nurse_name_tv.getText().toString().trim()) ? nurse_name_et.getText().toString().trim() : nurse_name_tv.getText().toString().trim(),
                TextUtils.isEmpty(nurse_idcard_tv.getText().toString().trim()) ? nurse_idcard_et.getText().toString().trim() : nurse_idcard_tv.getText().toString().trim(),
                "",
                "", "",
                summitIdCardHoldImg, summitIdCardImg, "", "", "0", ""), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo data) {
                if (data.getCode().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();

                } else {
                    showToast(data.getMessage());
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
     * Fetches the profile and adapts the form to its authentication flag, acting only on "1" and
     * "2". For each item, a server value fills and locks the field. When the server lacks it but
     * the intent map supplied it, the intent's display is kept; when both lack it, flag "1" hides
     * the field and flag "2" shows it for editing. Age has no intent entry and is derived from the
     * ID number when the server gives none.
     */
    private void dogetUserInfoDetail(String muserid) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(muserid), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData detailData) {
                closeDialog();
                if (detailData.getCode().equals("0000")) {
                    // When the response carries no data, the method stops here and the form keeps
                    // the state initIntentData gave it.
                    userInfo = detailData.getData();
                    if (userInfo == null) {
                        return;
                    }
                    String flagAuthen = userInfo.getFlagAuthen();
                    // With flag "1", every text item ends up read-only or hidden.
                    if ("1".equals(flagAuthen)) {

                        if (!StringUtil.checkNull(userInfo.getUserRealName())) {
                            relaName = userInfo.getUserRealName();
                            nurse_name_et.setVisibility(View.GONE);
                            nurse_name_tv.setVisibility(View.VISIBLE);
                            nurse_name_tv.setText(userInfo.getUserRealName());
                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("userrealname"))) {
                            nurse_name_et.setVisibility(View.GONE);
                            nurse_name_tv.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(userInfo.getUserSex())) {
                            sex = userInfo.getUserSex();
                            nurse_sex_rl.setClickable(false);
                            nurse_sex_iv.setVisibility(View.GONE);
                            nurse_sex_tv.setVisibility(View.VISIBLE);
                            nurse_sex_tv.setText(userInfo.getUserSex().equals("0") ? "男" : "女");
                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("usersex"))) {
                            nurse_sex_rl.setClickable(false);
                            nurse_sex_iv.setVisibility(View.GONE);
                            nurse_sex_tv.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(userInfo.getIdCardNo())) {
                            idCard = userInfo.getIdCardNo();
                            nurse_idcard_et.setVisibility(View.GONE);
                            nurse_idcard_tv.setVisibility(View.VISIBLE);
                            nurse_idcard_tv.setText(userInfo.getIdCardNo());
                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("useridcard"))) {
                            nurse_idcard_et.setVisibility(View.GONE);
                            nurse_idcard_tv.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(userInfo.getAge())) {
                            nurse_age_et.setVisibility(View.GONE);
                            tv_nurse_age.setVisibility(View.VISIBLE);
                            String userage = "";
                            // A zero or negative server age is shown as a blank label.
                            userage = TextUtils.isEmpty(userInfo.getAge()) || Integer.parseInt(userInfo.getAge()) <= 0 ? "" : userInfo.getAge();
                            tv_nurse_age.setText(userage + "");
                        } else {
                            if (!StringUtil.checkNull(userInfo.getIdCardNo())) {

                                // With no server age, the age is derived from the ID number set
                                // just above, and a non-positive result is shown blank.
                                int userageCard = StringUtil
                                        .getAgeByIDCard(idCard);
                                String userage = "";
                                userage = TextUtils.isEmpty(userageCard + "") || userageCard <= 0 ? "" : userageCard + "";

                                nurse_age_et.setVisibility(View.GONE);
                                tv_nurse_age.setVisibility(View.VISIBLE);
                                tv_nurse_age.setText(userage + "");
                            } else {
                                nurse_age_et.setVisibility(View.GONE);
                                tv_nurse_age.setVisibility(View.GONE);
                            }
                        }
                        // A stored front image swaps the capture tile for the ID info panel and
                        // hides the retake option; without one, the capture tile stays visible.
                        if (!TextUtils.isEmpty(userInfo.getPositiveIdCardImg())) {
                            imgIdCardPhoto.setImageResource(R.drawable.img_place_nurse_auth_photo);
                            Glide.with(mContext).load(userInfo.getPositiveIdCardImg()).placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo).into(imgIdCardPhoto);
                            svCamera.setVisibility(View.GONE);
                            svIdInfo.setVisibility(View.VISIBLE);
                            rlBottomBtn.setVisibility(View.GONE);
                            recameraTv.setVisibility(View.GONE);
                        } else {
                            svCamera.setVisibility(View.VISIBLE);
                            svIdInfo.setVisibility(View.GONE);
                            rlBottomBtn.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(userInfo.getIdcardImg())) {
                            imgIdCardPhotoHold.setImageResource(R.drawable.img_place_nurse_auth_photo);
                            Glide.with(mContext).load(userInfo.getIdcardImg()).placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo).into(imgIdCardPhotoHold);
                            llCameraHold.setVisibility(View.GONE);
                            rlPhotoHold.setVisibility(View.VISIBLE);
                            recameraHoldTv.setVisibility(View.GONE);
                        } else {
                            llCameraHold.setVisibility(View.VISIBLE);
                            rlPhotoHold.setVisibility(View.GONE);
                        }
                        // This overrides whatever the image branches set, so with flag "1" this
                        // method never shows the submit area.
                        rlBottomBtn.setVisibility(View.GONE);
                    }
                    // With flag "2", items the server lacks stay editable. Age counts toward
                    // perfectCount when it can be derived from the ID number. Example: name, sex
                    // and ID present, age absent, both images present gives 3 + 1 + 2 = 6, so the
                    // submit area is hidden.
                    if ("2".equals(flagAuthen)) {

                        // number of the six items already known from the server
                        int perfectCount = 0;
                        if (!StringUtil.checkNull(userInfo.getUserRealName())) {
                            perfectCount += 1;
                            relaName = userInfo.getUserRealName();
                            nurse_name_et.setVisibility(View.GONE);
                            nurse_name_tv.setVisibility(View.VISIBLE);
                            nurse_name_tv.setText(userInfo.getUserRealName());
                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("userrealname"))) {
                            nurse_name_et.setVisibility(View.VISIBLE);
                            nurse_name_tv.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(userInfo.getUserSex())) {
                            perfectCount += 1;
                            sex = userInfo.getUserSex();
                            nurse_sex_rl.setClickable(false);
                            nurse_sex_iv.setVisibility(View.GONE);
                            nurse_sex_tv.setVisibility(View.VISIBLE);
                            nurse_sex_tv.setText(userInfo.getUserSex().equals("0") ? "男" : "女");
                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("usersex"))) {
                            // Unlike flag "1", the sex row stays tappable here so the picker can
                            // be opened.
                            nurse_sex_rl.setClickable(true);
                            nurse_sex_iv.setVisibility(View.VISIBLE);
                            nurse_sex_tv.setVisibility(View.GONE);

                        }
                        if (!StringUtil.checkNull(userInfo.getIdCardNo())) {
                            perfectCount += 1;
                            idCard = userInfo.getIdCardNo();
                            nurse_idcard_et.setVisibility(View.GONE);
                            nurse_idcard_tv.setVisibility(View.VISIBLE);
                            nurse_idcard_tv.setText(userInfo.getIdCardNo());
                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("useridcard"))) {
                            nurse_idcard_et.setVisibility(View.VISIBLE);
                            nurse_idcard_tv.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(userInfo.getAge())) {
                            perfectCount += 1;
                            nurse_age_et.setVisibility(View.GONE);
                            tv_nurse_age.setVisibility(View.VISIBLE);
                            String userage = "";
                            userage = TextUtils.isEmpty(userInfo.getAge()) || Integer.parseInt(userInfo.getAge()) <= 0 ? "" : userInfo.getAge();
                            tv_nurse_age.setText(userage + "");
                        } else {
                            if (!StringUtil.checkNull(userInfo.getIdCardNo())) {
                                perfectCount += 1;
                                int userage = 0;

                                userage = StringUtil
                                        .getAgeByIDCard(idCard);
                                String userAge = "";
                                userAge = TextUtils.isEmpty(userage + "") || userage <= 0 ? "" : userage + "";

                                nurse_age_et.setVisibility(View.GONE);
                                tv_nurse_age.setVisibility(View.VISIBLE);
                                tv_nurse_age.setText(userAge + "");
                            } else {
                                nurse_age_et.setVisibility(View.VISIBLE);
                                tv_nurse_age.setVisibility(View.GONE);
                            }
                        }
                        if (!TextUtils.isEmpty(userInfo.getPositiveIdCardImg())) {
                            perfectCount += 1;
                            imgIdCardPhoto.setImageResource(R.drawable.img_place_nurse_auth_photo);
                            Glide.with(mContext).load(userInfo.getPositiveIdCardImg()).placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo).into(imgIdCardPhoto);
                            svCamera.setVisibility(View.GONE);
                            svIdInfo.setVisibility(View.VISIBLE);
                            // The submit area is shown here, but the perfectCount check below has
                            // the final say.
                            rlBottomBtn.setVisibility(View.VISIBLE);
                            recameraTv.setVisibility(View.GONE);
                        } else {
                            svCamera.setVisibility(View.VISIBLE);
                            svIdInfo.setVisibility(View.GONE);
                            rlBottomBtn.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(userInfo.getIdcardImg())) {
                            perfectCount += 1;
                            imgIdCardPhotoHold.setImageResource(R.drawable.img_place_nurse_auth_photo);
                            Glide.with(mContext).load(userInfo.getIdcardImg()).placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo).into(imgIdCardPhotoHold);
                            llCameraHold.setVisibility(View.GONE);
                            rlPhotoHold.setVisibility(View.VISIBLE);
                            recameraHoldTv.setVisibility(View.GONE);
                        } else {
                            llCameraHold.setVisibility(View.VISIBLE);
                            rlPhotoHold.setVisibility(View.GONE);
                        }
                        // With all six items known there is nothing left to complete, so the
                        // submit area is hidden; any gap shows it.
                        if (perfectCount == 6) {
                            rlBottomBtn.setVisibility(View.GONE);
                        } else {
                            rlBottomBtn.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showToast(detailData.getMessage());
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
     * Handles camera, gallery and sex-picker results. For photos, the overlay title picks the
     * slot. The front-ID title stores idCardImgpath and reveals the ID info panel and submit area;
     * the held-ID title stores idCardHoldImgpath and shows its preview. A title matching neither
     * leaves both slots unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case IMG_CAMERA:
                    String filePath = data.getStringExtra("filePath");
                    if (TextUtils.equals("身份证正面照", tvFlotTitle.getText().toString().trim())) {
                        idCardImgpath = filePath;
                        Glide.with(mContext).load("file://" + filePath).into(imgIdCardPhoto);
                        svCamera.setVisibility(View.GONE);
                        svIdInfo.setVisibility(View.VISIBLE);
                        rlBottomBtn.setVisibility(View.VISIBLE);
                        llFloatSelectPhoto.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals("手持身份证照", tvFlotTitle.getText().toString().trim())) {
                        idCardHoldImgpath = filePath;
                        llFloatSelectPhoto.setVisibility(View.GONE);
                        llCameraHold.setVisibility(View.GONE);
                        rlPhotoHold.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("file://" + filePath).into(imgIdCardPhotoHold);
                    }
                    break;
                case IMG_ALBUM://相册
                    try {
                        String filePath1 = "";
                        // Turns the gallery result into a content URI and reads the file path from
                        // its DATA column. Any exception along the way is printed and the pick is
                        // ignored.
                        Uri selectedImage = XiaoMiALBUM.geturi(data, this);
                        String[] filePatah = {MediaStore.Images.Media.DATA};
                        Cursor c = getContentResolver().query(selectedImage,
                                filePatah, null, null, null);
                        try {
                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePatah[0]);
                            filePath1 = c.getString(columnIndex);
                        } finally {
                            if (c != null) {
                                c.close();
                            }
                        }
                        if (TextUtils.equals("身份证正面照", tvFlotTitle.getText().toString().trim())) {
                            idCardImgpath = filePath1;
                            Glide.with(mContext).load("file://" + filePath1).into(imgIdCardPhoto);
                            svCamera.setVisibility(View.GONE);
                            svIdInfo.setVisibility(View.VISIBLE);
                            rlBottomBtn.setVisibility(View.VISIBLE);
                            llFloatSelectPhoto.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals("手持身份证照", tvFlotTitle.getText().toString().trim())) {
                            idCardHoldImgpath = filePath1;
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            llCameraHold.setVisibility(View.GONE);
                            rlPhotoHold.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://" + filePath1).into(imgIdCardPhotoHold);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The picker's "firstIndex" becomes the sex code, defaulting to 0 when absent.
                // Index 0 displays the first entry of sexData, matching the order set in
                // initSelectData.
                case 1111:
                    String sexName = data.getStringExtra("firstColum");
                    int sexIndex = data.getIntExtra("firstIndex", 0);
                    sex = "" + sexIndex;
                    nurse_sex_iv.setVisibility(View.GONE);
                    nurse_sex_tv.setVisibility(View.VISIBLE);
                    nurse_sex_tv.setText(sexIndex == 0 ? "男" : "女");
                    break;
            }
        }
    }

    /**
     * Opens LookPictureActivity with either a local path or a URL under the "photo" extra,
     * whichever goSelect chose.
     */
    private void lookPhoto(String path) {
        Intent intent = new Intent(mContext, LookPictureActivity.class);
        intent.putExtra("photo", path);
        startActivity(intent);
    }

    /**
     * On Android 6.0 and later, the camera screen starts only when storage-write and camera
     * permissions are both granted; otherwise the missing ones are requested and
     * onRequestPermissionsResult relaunches. Earlier versions launch directly. The slot name
     * travels to the camera screen as the "from" extra.
     */
    private void openCamera(String from) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }

            if (permission.size() == 0) {
                Intent intent2 = new Intent(mContext,
                        EmployAuthCameraActivity.class);
                intent2.putExtra("from", from);
                startActivityForResult(intent2, IMG_CAMERA);
            } else {
                requestPermissions(permission.toArray(new String[permission.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            Intent intent2 = new Intent(mContext,
                    EmployAuthCameraActivity.class);
            intent2.putExtra("from", from);
            startActivityForResult(intent2, IMG_CAMERA);
        }
    }

    /**
     * Relaunches the camera only when every requested permission was granted. An empty result
     * array, as after an interrupted request, counts as denied. It reads the field from, which
     * goSelect set before calling openCamera, so the capture goes to the same slot.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Intent intent2 = new Intent(mContext,
                            EmployAuthCameraActivity.class);
                    intent2.putExtra("from", from);
                    startActivityForResult(intent2, IMG_CAMERA);
                } else {
                    showToast("您需要开启权限,并重启应用");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
