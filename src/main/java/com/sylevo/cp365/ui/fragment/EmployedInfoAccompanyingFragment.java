/*
 * Builds the employment-details step of the profile-completion flow for an accompanying-care
 * worker: education, specialty, awards, years of practice, a list of registered hospitals and up
 * to four licence photos. Values restored from the per-user JSON in CaiboSetting fill the form,
 * and edits are pushed into the host CompleteInfoActivity's verify map as they happen. Hospitals
 * come back from a search activity and are kept as two parallel comma-joined strings of names and
 * ids, with one removable row per entry. Photos are picked or shot through PictureSelector,
 * uploaded, and stored in numbered slots 0–3. onResume registers the fragment with the activity,
 * so its next-step button runs bindButton, which saves everything and advances.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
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
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements CompleteInfoActivity.OnButtonClick so the host's next-step button can delegate to
 * mCallBacl once onResume has called setButtonClick.
 */
public class EmployedInfoAccompanyingFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    //上传文件相关常量定义
    private final static int REQEST_CODE_CAMERA = 100;
    private final static int REQEST_CODE_ALBUM = 101;

    /**
     * Request code for SelectZhichengPicActivity. Its result carries the whole photo map as JSON,
     * which replaces urlMap.
     */
    public static final int REQUEST_CODE_SELECT_PIC = 7;

    /**
     * Request code for SearchHospitalSortActivity. Its result adds one hospital entry.
     */
    private static final int REQUEST_CODE = 0;

    /**
     * Inputs for specialty, education and awards. Only the first two push their text to the
     * activity as it is typed.
     */
    EditText employedAccEtGoodat, employedAccEtEdu, employedAccEtRes;
    Button confirmBtn;
    RelativeLayout employedAccRlEdu, employedAccRlRes, employedAccRlExperience;
    ImageView employedAccompanyingCheckedone, employedAccompanyingCheckedtwo, employedAccCheckedHosIv;
    /**
     * Form values held between edits. hospitalName and hospital are index-aligned comma-joined
     * lists in which each entry ends with a comma, newest first; for example, names "B,A," pair
     * with ids "34,12,".
     */
    String goodat = "", edubackground = "", winning = "", years = "", hospitalName = "", hospital = "";
    LinearLayout employedAccLlEdu, employedAccLlRes, selectHosLl, deleteHospitalLl, employedAddpicll,  employedClickaddpicll;
    TextView employedTvExperience;
    RelativeLayout hosaddRl, employedHosRl;
    SelecteExperienceDialog mDialog;
    private ArrayList<String> hospitalList = new ArrayList<>();
    /**
     * Collapsed height used by showHos. It stays 0 unless something else assigns it.
     */
    int  add_height = 0;
    /**
     * Width and height in pixels of the take-photo drawable, read once in onViewCreated.
     */
    float mHeights, mWidths;
    String hospitalNameData = "";
    ScrollView mScrollView;
    /**
     * Photo slots: the key is the slot 0–3, and the value is a two-item list of the uploaded URL
     * at index 0 and the local file path at index 1. Deleting a key leaves a gap that the next
     * upload fills.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();

    /**
     * Slot-indexed views paired with urlMap keys: img[i] shows the picture and fr[i] is its
     * container, toggled by showImgView and hideImgView.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];
    Bitmap defaultBit;
    ImageView img_one, img_two, img_three, img_four;
    FrameLayout fr_one, fr_two, fr_three, fr_four;
    ImageView img_default;
    Button button;
    HorizontalListView mHllist;
    private TextView mTakePicButton;
    private TextView mGalleryButton;

    AlertDialog photoDialog;
    private TextView photodialog_cancle_btn;
    /**
     * File name joined to CommonContract.KEY_FILEPATH when a REQEST_CODE_CAMERA result arrives. It
     * stays empty here.
     */
    String fileName1 = "";
    LinearLayout experienceLl;


    public static EmployedInfoAccompanyingFragment newInstance() {
        return new EmployedInfoAccompanyingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_employed_info_accompanying, container, false);
        // The next-step button belongs to the host activity's layout, so it is looked up on the
        // activity and not on the inflated view.
        button = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // The saved draft is keyed by the current account's userId, so each account restores only
        // its own data.
        String info = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        HashMap<String, String> infoMap = ((CompleteInfoActivity) getActivity()).jsonToMap(info);
        // The education text is set before its TextWatcher is attached further down, so restoring
        // it does not push the value back to the activity.
        if (!StringUtil.checkNull(infoMap.get("edubackground"))) {
            edubackground = infoMap.get("edubackground");
            employedAccEtEdu.setText(edubackground);
        }
        // Hospitals are restored from two keys: names from "hospitalNameAcc" and ids from
        // "registerHospital". Both strings are reset and replaced wholesale.
        if (!StringUtil.checkNull(infoMap.get("hospitalNameAcc"))) {
            hospitalName = "";
            hospital = "";
            hospitalName = infoMap.get("hospitalNameAcc");
            hospital = infoMap.get("registerHospital");
            String[] hospitalNames = hospitalName.split(",");
            String[] hospitals = hospital.split(",");
            // Rows are built only when the name and id lists split to the same count. Otherwise
            // the strings are kept but no rows are shown.
            if (hospitalNames.length == hospitals.length) {
                for (int i = 0; i < hospitalNames.length; i++) {
                    final View hosView = View.inflate(getActivity(), R.layout.fragment_acc_deletehos_item, null);
                    TextView textView = (TextView) hosView.findViewById(R.id.employed_acc_item_hospitalname_tv);
                    final ImageView deleteIv = (ImageView) hosView.findViewById(R.id.employed_acc_deletehos_iv);
                    textView.setText(hospitalNames[i]);
                    // The id travels as the row's tag, so the delete handler can remove the
                    // matching id without relying on position.
                    textView.setTag(hospitals[i]);
                    deleteHospitalLl.addView(hosView);
                    // Deleting removes the entry from both joined strings through removeEntry,
                    // writes both back to the activity map, then drops the row, keeping the
                    // strings, the map and the rows in step.
                    deleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                            hospitalName = removeEntry(hospitalName, textView.getText().toString());
                            hospital = removeEntry(hospital, String.valueOf(textView.getTag()));
                            activity.setVerifyUserInfoData("hospitalNameAcc", hospitalName);
                            activity.setVerifyUserInfoData("registerHospital", hospital);
                            deleteHospitalLl.removeView(hosView);
                        }
                    });
                }
            }
        }
        // Dragging the scroll view hides the soft keyboard when a view has focus.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE && getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });
        employedAccEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Specialty is stored locally and pushed to the activity map on every keystroke.
                goodat = s.toString();
                ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("goodat", goodat);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        employedAccEtEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Education is mirrored the same way, under the "edubackground" key.
                edubackground = s.toString();
                ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("edubackground", edubackground);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        employedAccEtRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Awards text is only kept in the field and reaches the activity map in
                // bindButton.
                winning = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The drawable is decoded only to read its pixel size into mWidths and mHeights.
        Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);

        mWidths = bit.getWidth();
        mHeights = bit.getHeight();
    }

    // 关联照片控件数组
    private void initData() {
        // Copies the individual view fields into the slot arrays. It runs first in onViewCreated,
        // so the arrays hold whatever those fields reference at that moment.
        img[0] = img_one;
        img[1] = img_two;
        img[2] = img_three;
        img[3] = img_four;
        fr[0] = fr_one;
        fr[1] = fr_two;
        fr[2] = fr_three;
        fr[3] = fr_four;
    }

    /**
     * 显示隐藏医院列表
     *
     * @param view
     */

    public void showHos(View view) {
        // Toggles the hospital list: while its height is at or below add_height it expands to
        // wrap_content and shows the close icon; otherwise it is clamped back to add_height.
        if (selectHosLl.getHeight() <= add_height) {
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            selectHosLl.setLayoutParams(pm);
            employedAccCheckedHosIv.setImageResource(R.drawable.list_close_btn);
        } else {
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    add_height);
            selectHosLl.setLayoutParams(pm);
            employedAccCheckedHosIv.setImageResource(R.drawable.spread_btn);
        }
    }

    public void addHospital(View view) {
        Intent intent = new Intent();
        // The extra tells the search screen which caller opened it. The chosen hospital returns
        // through onActivityResult under REQUEST_CODE.
        intent.putExtra("PzPersonalDetail", "PzPersonalDetail");
        intent.setClass(getActivity(), SearchHospitalSortActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 根据是否填写医院信息，保存数据并进入下一步
     */
    private void bindButton() {
        // A hospital string of just "," counts as empty here, as does any value that
        // StringUtil.checkNull flags.
        if (!StringUtil.checkNull(hospital) && !",".equals(hospital)) {
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            HashMap<String, String> gettxtMap = new HashMap<String, String>();
            String json = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
            HashMap<String, String> userDataMap = activity.jsonToMap(json);
            // The saved draft is merged into the activity map first, so keys this step does not
            // edit survive. This fragment's values then overwrite their own keys.
            activity.getVerifyUserInfoMap().putAll(userDataMap);
            activity.setVerifyUserInfoData("registerHospital", hospital);
            activity.setVerifyUserInfoData("hospitalNameAcc", hospitalName);
            activity.setVerifyUserInfoData("goodat", goodat);
            activity.setVerifyUserInfoData("edubackground", edubackground);
            activity.setVerifyUserInfoData("winning", winning);
            // The photo slots are handed over as the live map, not as a copy.
            activity.setPicUrlList(urlMap);
            // The merged map is written back as JSON under the same per-user key that
            // onViewCreated reads, so leaving and returning restores this step.
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, activity.mapToJson(activity.getVerifyUserInfoMap()));
            // Only called after the save, so the next step works from the stored draft.
            activity.updateView();
        } else {
            showToast("请至少选择一个医院");

        }
    }

    @Override
    public void mCallBacl() {
        // Entry point for the host's next-step button, registered in onResume.
        bindButton();
    }

    /**
     * 选择执业年限
     *
     * @param view
     */
    public void selectExperience(View view) {

        // The dialog is built once and reused, so its window setup below runs only on the first
        // call.
        if (mDialog == null) {
            mDialog = new SelecteExperienceDialog(getActivity(), new ICallBack() {
                @Override
                public void callback(int id, Object... obj) {
                    switch (id) {
                        // Id 1234 carries the chosen number of years in obj[0]. The label gets the
                        // "年" suffix, while the map stores the bare value under "experienced".
                        case 1234:
                            years = obj[0].toString();
                            employedTvExperience.setText(obj[0] + "年");
                            ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("experienced", years);
                            employedTvExperience.setGravity(Gravity.LEFT);
                            mDialog.dismiss();
                            break;
                    }

                }
            }, R.style.MyDialogStyleBottom);
            // The window is pinned to the bottom at full width with no decor padding, so it opens
            // as a bottom sheet.
            Window win = mDialog.getWindow();
            win.setGravity(Gravity.BOTTOM);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);

        }
        mDialog.show();
        // The keyboard is hidden after the dialog shows, so it does not cover the picker.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 教育背景
     *
     * @param view
     */
    public void eduContent(View view) {
        // Toggles the education section between GONE and VISIBLE and swaps the arrow icon to
        // match.
        if (employedAccLlEdu.getVisibility() == View.GONE) {
            employedAccLlEdu.setVisibility(View.VISIBLE);
            employedAccompanyingCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedAccLlEdu.setVisibility(View.GONE);
            employedAccompanyingCheckedone.setImageResource(R.drawable.spread_btn);
        }

    }

    /**
     * 获奖经历
     *
     * @param view
     */
    public void resContent(View view) {
        // Toggles the awards section the same way.
        if (employedAccLlRes.getVisibility() == View.GONE) {
            employedAccLlRes.setVisibility(View.VISIBLE);
            employedAccompanyingCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedAccLlRes.setVisibility(View.GONE);
            employedAccompanyingCheckedtwo.setImageResource(R.drawable.spread_btn);
        }

    }

    /**
     * 添加照片
     *
     * @param view
     */
    public void addPicture(View view) {
        // With no photos yet, the full picker screen opens and returns the whole map. Once any
        // slot is filled, a single extra photo is added through the camera or gallery dialog.
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
        }
    }

    //删除第一张
    void deletePicOne() {
        deletePics(0);
    }

    //删除第二张
    void deletePicTwo() {
        deletePics(1);
    }

    //删除第三张
    void deletePicThree() {
        deletePics(2);
    }

    //删除第四张
    void deletePicFour() {
        deletePics(3);
    }

    /**
     * Removes by slot key (the int is boxed), so other slots keep their numbers. With slots 0, 1
     * and 2 filled, deleting 1 leaves 0 and 2, and the next upload fills 1.
     */
    private void deletePics(int position) {
        urlMap.remove(position);
        updateImg();
    }

    /**
     * Removes the first whole entry equal to entry from a comma-joined list whose entries each end
     * with a comma, and returns the list unchanged when it is absent.
     */
    private String removeEntry(String joined, String entry) {
        // The leading comma lets the first entry match the same ",entry," pattern as the others,
        // so "12" cannot match inside "112".
        String padded = "," + joined;
        int index = padded.indexOf("," + entry + ",");
        if (index < 0) {
            return joined;
        }
        // Example: joined "34,12," and entry "12" give padded ",34,12," and index 3;
        // substring(1,4) is "34," and substring(7) is "", so the result is "34,". Removing the
        // only entry of "12," returns "".
        return padded.substring(1, index + 1) + padded.substring(index + entry.length() + 2);
    }

    public void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera and item 1 is the gallery.
                switch (which) {
                    case 0:
                        // When the permissions are already held, the action starts at once.
                        // Otherwise an explanation dialog comes first, and the runtime request
                        // runs only after it is confirmed.
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            takePhoto();
                        } else {
                            AlarmDialog dialog1 = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int requestType, Object... params) {
                                    // requestType 0 is the confirm button of AlarmDialog. Any
                                    // other type just closes it.
                                    if (requestType == 0) {
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permissions) {
                                                // The photo starts only after the grant callback, so
                                                // the camera never opens before permission is given.
                                                takePhoto();
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
                        // Same flow for the gallery, with storage permissions.
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            selectGalleryImage();
                        } else {
                            AlarmDialog dialog1 = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int requestType, Object... params) {
                                    if (requestType == 0) {
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permissions) {
                                                selectGalleryImage();
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
     * 开启拍照
     */
    private void takePhoto() {
        // Camera capture without cropping, with compression on, delivered through the callback and
        // not through onActivityResult.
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
                        String image;
                        // Only the first result is used. The compressed file is preferred when
                        // compression happened, otherwise the original path is uploaded.
                        if (result.get(0).isCompressed()) {
                            image = result.get(0).getCompressPath();
                        } else {
                            image = result.get(0).getPath();
                        }
                        upLoadPic(image);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 打开相册选择
     */
    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        // Gallery in single-select mode with the in-gallery camera turned off, so the result list
        // holds at most one image.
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
                        String image;
                        // Same path choice as takePhoto before uploading.
                        if (result.get(0).isCompressed()) {
                            image = result.get(0).getCompressPath();
                        } else {
                            image = result.get(0).getPath();
                        }
                        upLoadPic(image);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    void choosePic() {
        showChoosePicDialog();
    }

    /**
     * 已选执业证照照片展示
     */
    public void updateImg() {
        // The empty-state add area and the thumbnail strip are mutually exclusive, chosen by
        // whether any slot is filled.
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }
        // The add tile stays visible until all four slots are used.
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }
        // All frames are hidden first, so a slot deleted since the last call disappears. Only
        // slots still present in urlMap are shown again.
        hideImgView();
        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                setImag(i);
                showImgView(i);
            }
        }
    }

    private void setImag(int i) {
        // Loads the local file (index 1 of the slot list), not the server URL, skipping the memory
        // cache so a slot reused for a new file is not shown from a cached image.
        Glide.with(getActivity())
                .load("file://" + urlMap.get(i).get(1))
                .priority(Priority.HIGH)
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .into(img[i]);
    }

    public void hideImgView() {
        // Hides every container regardless of slot contents; updateImg then re-shows the filled
        // ones.
        for (int i = 0; i < fr.length; i++) {
            fr[i].setVisibility(View.GONE);
        }
    }

    public void showImgView(int position) {
        fr[position].setVisibility(View.VISIBLE);
    }

    /**
     * 上传照片
     *
     * @param path
     */
    private void upLoadPic(String path) {
        // A progress dialog covers the upload. Both the success and error callbacks close it.
        showDialog("加载中...");
        bindObservable(
                mAppClient.uploadPicNew(path, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        // "0000" is the success code. Any other code shows the server message and
                        // leaves the slots unchanged.
                        if (TextUtils.equals("0000", uploadPicData.getCode())) {
                            // Slot value layout: index 0 is the returned URL and index 1 is the
                            // local path used for the thumbnail.
                            ArrayList<String> urllist = new ArrayList<>();
                            urllist.add(uploadPicData.getUrl());
                            urllist.add(path);
                            // Fills the lowest free slot. If all four are taken the loop ends
                            // without storing the upload.
                            for (int i = 0; i < 4; i++) {
                                if (!urlMap.containsKey(i)) {
                                    urlMap.put(i, urllist);
                                    break;
                                }
                            }
                            updateImg();

                        } else {
                            showToast("" + uploadPicData.getMessage());
                        }
                        closeDialog();
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                // Cancelled searches leave the list untouched.
                if (resultCode == Activity.RESULT_OK) {
                    final CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                    // The check matches whole entries of the joined name string, so a name that
                    // is already an entry is reported as added and not inserted.
                    if (("," + hospitalName).contains("," + data.getStringExtra("hospitalName") + ",")) {
                        showToast("已添加");
                    }
                    else if(hospital.split(",").length==30){
                        showToast("最多添加30所医院");
                    }
                    else {
                        final View hosView = View.inflate(getActivity(), R.layout.fragment_acc_deletehos_item, null);
                        TextView textView = (TextView) hosView.findViewById(R.id.employed_acc_item_hospitalname_tv);
                        final ImageView deleteIv = (ImageView) hosView.findViewById(R.id.employed_acc_deletehos_iv);
                        textView.setText(data.getStringExtra("hospitalName"));
                        textView.setTag(data.getStringExtra("hospital"));
                        // New entries are prepended: from an empty list, adding id 12 gives "12,",
                        // then adding 34 gives "34,12,". The row is inserted at index 0 to keep
                        // the same order.
                        hospital = data.getStringExtra("hospital") + "," + hospital;
                        hospitalName = data.getStringExtra("hospitalName") + "," + hospitalName;
                        deleteHospitalLl.addView(hosView, 0);
                        deleteIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CompleteInfoActivity clickActivity = (CompleteInfoActivity) getActivity();
                                // Removal strips the first entry equal to the text from the joined strings.
                                // With "34,12,", deleting "12" leaves "34,". The view is then
                                // dropped and the activity map updated, so all three stay in step.
                                hospitalName = removeEntry(hospitalName, textView.getText().toString());
                                hospital = removeEntry(hospital, String.valueOf(textView.getTag()));
                                clickActivity.setVerifyUserInfoData("hospitalNameAcc", hospitalName);
                                clickActivity.setVerifyUserInfoData("registerHospital", hospital);
                                deleteHospitalLl.removeView(hosView);
                            }
                        });
                        // Both joined strings are written to the activity map right away, not only
                        // in bindButton.
                        activity.setVerifyUserInfoData("hospitalNameAcc", hospitalName);
                        activity.setVerifyUserInfoData("registerHospital", hospital);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_PIC:
                //接收从选择执业证件照界面返回的数据
                if (resultCode == Activity.RESULT_OK) {
                    String urlMapstr = data.getStringExtra("urlMap");
                    Type type = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    // The returned JSON replaces the whole map, including slots filled through
                    // single uploads before.
                    urlMap = new Gson().fromJson(urlMapstr, type);
                    updateImg();
                }
                break;

            case REQEST_CODE_CAMERA:
                //拍照返回
                if (resultCode == Activity.RESULT_OK) {
                    // Without mounted external storage the method returns here, which also skips
                    // the keyboard hiding at the end.
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        return;
                    }
                    // The capture path is rebuilt from CommonContract.KEY_FILEPATH and fileName1.
                    String imgPath = CommonContract.KEY_FILEPATH + "/" + fileName1;
                    upLoadPic(imgPath);
                }
                break;
            case REQEST_CODE_ALBUM:
                //相册选择图片后返回
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // Resolves the content URI to a file path through the MediaStore DATA column.
                    Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    String albumPath = "";
                    // When the query returns no row, the path stays empty and the upload is still
                    // attempted with "".
                    if (cursor != null && cursor.moveToFirst()) {
                        albumPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    upLoadPic(albumPath);
                }


                break;
            default:
                break;

        }
        // Runs after every handled result, so the keyboard is closed when returning from another
        // screen.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Decodes a file scaled to roughly screen size in two passes: first only the bounds, then the
     * pixels with a sample size.
     */
    public Bitmap adjustImage(String imgPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Two is the floor when the image fits the screen: an 800×600 photo on a 1080×1920 display
        // is still decoded at half size.
        opts.inSampleSize = 2;

        // The larger image side is compared with the matching screen side. A 4000×3000 photo on a
        // 1080-wide screen gives 4000/1080 = 3, which BitmapFactory treats as a power of two.
        if (outWidth > outHeight) {
            if (outWidth > width) {
                opts.inSampleSize = outWidth / width;
            }
        } else {

            if (outHeight > height) {
                opts.inSampleSize = outHeight / height;
            }
        }
        // The second pass decodes the pixels with the chosen sample size.
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, opts);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume, so this fragment is the handler whenever it is in
        // front. requireActivity is reached only after the null check.
        if (getActivity() != null) {
            ((CompleteInfoActivity) requireActivity()).setButtonClick(this);
        }
    }
}
