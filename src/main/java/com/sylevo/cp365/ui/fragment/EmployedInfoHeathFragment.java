/*
 * Collects the user's level, years of experience, address with coordinates, introduction text and
 * up to four uploaded pictures, and hands them to the hosting CompleteInfoActivity. onViewCreated
 * restores earlier values from a JSON string kept in CaiboSetting under a per-user key. The
 * pickers (level and map activities, the experience dialog, the picture selector) write their
 * results into this fragment's fields and into the activity's verify-user-info map. Pictures live
 * in urlMap, keyed by slot 0 to 3, and updateImg redraws the four slots from it. onResume
 * registers the fragment with the activity, so the activity's next-step button calls mCallBacl,
 * which validates the inputs, merges them into the stored JSON and calls the activity's
 * updateView.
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaiduMapActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SelectLevelActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;

import rx.functions.Action1;

public class EmployedInfoHeathFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * These four codes are compared with the stored userpartid in onViewCreated to pick the page
     * title. Any other code leaves the title as the activity set it.
     */
    public static final String PUBLIC_YINGYANGSHI = "012";
    public static final String HEALTH_ANMOSHI = "013";
    public static final String HEALTH_GUANLISHI = "014";
    public static final String REHABILITATION_ZHILIAOSHI = "015";
    /**
     * Request codes matched by the camera and album branches of onActivityResult.
     */
    private static final int REQEST_CODE_CAMERA = 100;//相机拍照
    private static final int REQEST_CODE_ALBUM = 101;//图片库选择

    /**
     * Looked up in onCreateView from the activity's layout, not from the fragment's own view.
     */
    private Button button;
    /**
     * These view fields are left package-private because the generated binder in the same package
     * assigns them directly; making them private would stop it compiling.
     */
    Button confirmBtn;
    HorizontalListView mHllist;
    TextView tv_employed_level;
    TextView employedCareTvNowaddress;
    TextView cuirutishitv;
    TextView employedTvExperience;
    EditText et_my_introduction;

    LinearLayout experiencecareLl;
    LinearLayout employedAddpicll;
    LinearLayout employedClickaddpicll;
    ImageView img_default;
    ImageView img_one;
    ImageView img_two;
    ImageView img_three;
    ImageView img_four;
    FrameLayout fr_one;
    FrameLayout fr_two;
    FrameLayout fr_three;
    FrameLayout fr_four;

    /**
     * Set in onViewCreated to the pixel width and height of the employed_info_takephotos drawable.
     */
    float mHeights;
    float mWidths;
    /**
     * Replaced in onViewCreated by Arrays.asList over chinaCity.getSheng(). That is a fixed-size
     * view of the array, so add or remove on it throws.
     */
    List<String> mProviceList = new ArrayList<>();
    SelectProviceWheelAdapter selectProviceAdapter;
    SelecteExperienceDialog mDialog;
    ChinaCity chinaCity = new ChinaCity();
    /**
     * Saved as longitude, underscore, latitude. For example, a map result with Lon 121.5 and Lat
     * 31.2 gives "121.5_31.2".
     */
    String addressLatitudeLongitude = "";
    /**
     * level holds the code that is sent to the activity and restored from storage; levelName is
     * the text shown in tv_employed_level.
     */
    String level = "";//技师级别编号
    private String levelName = "";//技师级别
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    AlertDialog photoDialog;
    String userpartid = "";
    private String myIntroduction = "";
    /**
     * Holds the bare number of years as a string. The view shows it with the 年 suffix added, so
     * the two differ, and mCallBacl sends this value rather than the text.
     */
    String years = "";
    private TextView tv_title;
    /**
     * Maps a picture slot 0 to 3 to a list. When upLoadPic fills an entry, item 0 is the uploaded
     * URL and item 1 is the local path; an entry from the existing-picture activity holds whatever
     * lists its JSON contains. An empty map blocks submission in mCallBacl.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();
    /**
     * Filled by initData so that slot numbers can index the picture views and their frames. Both
     * arrays hold nulls until initData runs.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];
    Bitmap defaultBit;
    private TextView photodialog_cancle_btn;

    public static EmployedInfoHeathFragment newInstance() {
        return new EmployedInfoHeathFragment();
    }

    /**
     * Inflates without attaching to container, since the fragment manager attaches the returned
     * view. It then takes the next-step button and the title from the activity, so the activity's
     * layout must already contain them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_health, container, false);
        button = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        tv_title = (TextView) getActivity().findViewById(R.id.completeinfo_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData copies the bound views into the slot arrays. It must run before updateImg
        // below, which indexes those arrays.
        initData();
        mProviceList = Arrays.asList(chinaCity.getSheng());
        // Saved data sits under a per-user key; for example, "completeinfouserdata" followed by
        // user id 42 gives "completeinfouserdata42".
        String userdata = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> userdataMap = mActivity.jsonToMap(userdata);

        // The title branch below calls equals on this value, so the stored record must contain
        // userpartid.
        userpartid = userdataMap.get("userpartid");

        if (userpartid.equals(PUBLIC_YINGYANGSHI)) {
            tv_title.setText("公共营养师从业信息");
        } else if (userpartid.equals(HEALTH_ANMOSHI)) {
            tv_title.setText("保健按摩师从业信息");
        } else if (userpartid.equals(HEALTH_GUANLISHI)) {
            tv_title.setText("健康管理师从业信息");
        } else if (userpartid.equals(REHABILITATION_ZHILIAOSHI)) {
            tv_title.setText("康复治疗师从业信息");
        }
        // Each saved value is shown only when StringUtil.checkNull does not flag it, and a filled
        // text view switches to left gravity.
        if (!StringUtil.checkNull(userdataMap.get("address"))) {
            employedCareTvNowaddress.setText(userdataMap.get("address"));
            employedCareTvNowaddress.setGravity(Gravity.LEFT);
            // Coordinates are restored only together with a present address.
            addressLatitudeLongitude = userdataMap.get("addressLatitudeLongitude");
        }

        if (!StringUtil.checkNull(userdataMap.get("experienced"))) {
            years = userdataMap.get("experienced");
            employedTvExperience.setText(years + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }

        if (!StringUtil.checkNull(userdataMap.get("level"))) {
            level = userdataMap.get("level");
            levelName = userdataMap.get("levelName");
            tv_employed_level.setText(levelName);
            tv_employed_level.setGravity(Gravity.LEFT);
        }

        // Unlike the fields above, the introduction is written in both branches, which clears any
        // text left in the box.
        if (!StringUtil.checkNull(userdataMap.get("introduction"))) {
            myIntroduction = userdataMap.get("introduction");
            et_my_introduction.setText(myIntroduction);
        } else {
            myIntroduction = "";
            et_my_introduction.setText("");
        }
        // Pictures are stored under their own per-user key. The JSON is read twice, once for the
        // check and once for jsonToList, and updateImg then shows the result.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            urlMap = mActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }
        // The drawable is decoded only to read its size into mWidths and mHeights.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();

        // The text watcher is attached last, so the setText calls above do not fire it and do not
        // write back into the activity's map.
        initEdittext();
    }

    /**
     * Maps slot numbers 0 to 3 onto the bound picture views and frames. Every caller that indexes
     * img or fr depends on this having run after binding.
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

    /**
     * my introduction
     */
    private void initEdittext() {
        et_my_introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns early, so clearing the box leaves myIntroduction and the
                // activity's introduction entry at their last non-empty value. mCallBacl reads the
                // box itself and still rejects an empty one.
                if (TextUtils.isEmpty(s.toString())) return;
                myIntroduction = s.toString();
                ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("introduction", myIntroduction);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * select level
     */
    public void selectLevel() {
        // Passes the current level code to the picker. The chosen code and name come back through
        // the REQUEST_CODE_LEVEL branch of onActivityResult.
        startActivityForResult(SelectLevelActivity.getLevelIntent(getActivity(), userpartid, level), REQUEST_CODE_LEVEL);
    }


    /**
     * Request codes for the map (5), level (6) and existing-picture (7) activities, matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 5;
    public static final int REQUEST_CODE_LEVEL = 6;
    public static final int REQUEST_CODE_SELECT_PIC = 7;//从已有职称照片界面选择职称照

    /**
     * 选择常驻地址
     */
    public void selectAddress() {
        // When either location permission is missing, the GPS state is checked first. If GPS is
        // off, the settings screen opens and nothing else happens; otherwise both permissions are
        // requested, the map opens only on grant, and a denial does nothing. When both permissions
        // are already held, the map opens at once without a GPS check. The result returns through
        // the REQUEST_CODE branch.
        if ((!PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) || !PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION))) {
            CompleteInfoActivity activity = ((CompleteInfoActivity) getActivity());
            if (!activity.checkGPSIsOpen()) {
                activity.openGPSSettings();
                return;
            }
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }

                @Override
                public void permissionDenied(String[] permissions) {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }

    }

    /**
     * Runs when the activity's button is pressed while this fragment is registered. Inputs are
     * checked in the order level, experience, address, introduction, pictures, and the first empty
     * one shows a toast and stops. The first three checks read the displayed text, not the backing
     * fields.
     */
    @Override
    public void mCallBacl() {
        if (StringUtil.checkNull(tv_employed_level.getText().toString())) {
            showToast("请选择级别");
            return;
        }
        if (StringUtil.checkNull(employedTvExperience.getText().toString())) {
            showToast("请选择从业经验");
            return;
        }
        if (StringUtil.checkNull(employedCareTvNowaddress.getText())) {
            showToast("请选择住址");
            return;
        }
        if (TextUtils.isEmpty(et_my_introduction.getText().toString())) {
            showToast("请填写本人简介");
            return;
        }

        if (urlMap.size() == 0) {
            showToast("请添加职称证明");
            return;
        }
        HashMap hashMap = new HashMap<>();
        CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
        hashMap = mActivity.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
        // Stored values go into the activity's map first, so the five entries set below overwrite
        // any stale copies of the same keys.
        mActivity.getVerifyUserInfoMap().putAll(hashMap);//设置用户数据到对象中
        mActivity.setVerifyUserInfoData("experienced", years);
        mActivity.setVerifyUserInfoData("level", level);
        mActivity.setVerifyUserInfoData("address", employedCareTvNowaddress.getText().toString());
        mActivity.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
        mActivity.setVerifyUserInfoData("introduction", et_my_introduction.getText().toString());
        mActivity.setPicUrlList(urlMap);
        // Copying the activity's map back lets its entries win over stored ones, and keys set
        // elsewhere, such as levelName from onActivityResult, reach storage this way. For example,
        // a stored level "A" and a new pick "B" save "B".
        hashMap.putAll(mActivity.getVerifyUserInfoMap());
        CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mActivity.mapToJson(hashMap));
        // updateView is called only after the merged map has been saved.
        mActivity.updateView();
    }

    /**
     * 选择从业经验
     */
    public void selectExperience(View view) {
        // The dialog is built once and reused on later taps. Its window is pinned to the bottom at
        // full width with zero decor padding.
        if (mDialog == null) {
            mDialog = new SelecteExperienceDialog(getActivity(), new ICallBack() {
                @Override
                public void callback(int myCode, Object... params) {
                    // Code 1234 is the dialog's selection result, and params[0] is the years
                    // value. For example, 3 shows "3年", stores "3" in years and in the activity
                    // map, and then closes the dialog.
                    if (myCode == 1234) {
                        years = params[0].toString();
                        employedTvExperience.setText(params[0].toString() + "年");
                        ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("experienced", years);//设置所选择的经验值
                        employedTvExperience.setGravity(Gravity.LEFT);
                        mDialog.dismiss();
                    }
                }


            }, R.style.MyDialogStyleBottom);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        mDialog.show();
        // Hides the keyboard after showing the dialog. When no view has focus, getCurrentFocus
        // returns null, and the resulting exception is caught and printed instead of crashing.
        try {
            InputMethodManager manager = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加职称证明图片
     */
    public void addPicture(View view) {
        // With pictures already present, the tap offers camera or album. With none, it opens the
        // existing-picture activity, whose result replaces urlMap in onActivityResult.
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            startActivityForResult(new Intent(getActivity(), SelectZhichengPicActivity.class), REQUEST_CODE_SELECT_PIC);
        }
    }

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
     * Map.remove takes an Object, so index is boxed and removes that slot's key while other slots
     * keep their numbers. For example, keys {0,1,2} minus 1 leave {0,2}, frames 0 and 2 stay
     * shown, and the next upload fills slot 1 first.
     */
    private void deletePics(int index) {
        urlMap.remove(index);
        updateImg();
    }

    /**
     * 展示对于的图片按钮
     */
    public void showChoosePicDialog() {
        // Item 0 opens the camera and item 1 the album. When the needed permissions are held, the
        // picker opens directly. Otherwise an AlarmDialog explains why, and only its confirm
        // result (code 0) triggers the permission request, which opens the picker on grant or
        // shows a toast on denial.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        String items[] = new String[]{"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            takePhoto();
                        } else {
                            AlarmDialog alarmDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int myCode, Object... params) {
                                    if (myCode == 0) {
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(String[] permissions) {
                                                takePhoto();
                                            }

                                            @Override
                                            public void permissionDenied(String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                    return true;
                                }
                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            alarmDialog.setStr_cancelbtn("再想想");
                            alarmDialog.setStr_okbtn("确定");
                            alarmDialog.show();
                        }
                        break;
                    case 1:
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            selectGalleryImage();
                        } else {
                            AlarmDialog alarmDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int myCode, Object... params) {
                                    if (myCode == 0) {
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(String[] permissions) {
                                                selectGalleryImage();
                                            }

                                            @Override
                                            public void permissionDenied(String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    }
                                    return true;
                                }
                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            alarmDialog.setStr_cancelbtn("再想想");
                            alarmDialog.setStr_okbtn("确定");
                            alarmDialog.show();
                        }
                        break;
                }

            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Opens the camera through PictureSelector with cropping off and compression on. The
        // callback takes the first returned item and uploads it; cancel does nothing.
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(EmployedInfoHeathFragment.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)// 设置圆圈欲裁剪部分的宽度
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .showCropFrame(false)// 是否显示裁剪边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia localMedia = result.get(0);
                        // Uploads the compressed file when compression produced one, otherwise the
                        // original path.
                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                        upLoadPic(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Follows the same flow as takePhoto but from the gallery, in single-selection mode with the
     * in-gallery camera tile turned off.
     */
    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(EmployedInfoHeathFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .isCamera(false)
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)// 设置圆圈欲裁剪部分的宽度
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .selectionMode(PictureConfig.SINGLE)// 单选
                .showCropFrame(false)// 是否显示裁剪边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia localMedia = result.get(0);
                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                        upLoadPic(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Bound to img_default, the add tile that shows while fewer than four pictures exist.
     */
    void choosePic() {
        showChoosePicDialog();
    }

    /**
     * Joined to CommonContract.KEY_FILEPATH to form the upload path in the camera branch of
     * onActivityResult.
     */
    String fileName1 = "";

    /**
     * Redraws the picture area from urlMap. An empty map shows the placeholder layout; a non-empty
     * one shows the picture row and passes the map to the activity. The add tile shows while there
     * are fewer than four entries. All frames are hidden, then those with a key are loaded and
     * shown; for example, keys {0,2} show frames 0 and 2 plus the add tile.
     */
    public void updateImg() {
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            ((CompleteInfoActivity) getActivity()).setPicUrlList(urlMap);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }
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

    private void setImag(int i) {
        List<String> list = urlMap.get(i);
        // Loads item 1 of the slot's list, which is the local path for uploaded pictures. It loads
        // with high priority, shows a 10% thumbnail first and skips the memory cache.
        Glide.with(getActivity()).load(list.get(1)).priority(Priority.HIGH).thumbnail(0.1f).skipMemoryCache(true).into(img[i]);
    }

    /**
     * Every frame is hidden before updateImg shows the filled ones, so a deleted slot does not
     * stay visible.
     */
    public void hideImgView() {
        for (int i = 0; i < fr.length; i++) {
            fr[i].setVisibility(View.GONE);
        }
    }

    public void showImgView(int index) {
        fr[index].setVisibility(View.VISIBLE);
    }


    /**
     * Uploads the file and shows a progress dialog, which both the success and the error callback
     * close. On code "0000", the list [returned URL, local path] goes into the lowest free slot;
     * if all four slots are taken nothing is stored, yet updateImg still runs. Any other code
     * shows the server message.
     */
    private void upLoadPic(String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicFile(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData data) {
                String code = data.getCode();
                if (TextUtils.equals("0000", code)) {
                    List<String> list = new ArrayList<>();
                    list.add(data.getUrl());
                    list.add(imgPath);
                    // For example, keys {0,1,3} put the new picture in slot 2.
                    for (int i = 0; i < 4; i++) {
                        if (!urlMap.containsKey(i)) {
                            urlMap.put(i, list);
                            break;
                        }
                    }
                    updateImg();
                } else {
                    showToast(data.getMessage() + "");
                }
                closeDialog();

            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // The inherited ErrorAction handling runs before the dialog closes.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Handles results by request code, then hides the keyboard if a view has focus. Results other
     * than RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing Address extra becomes "" both in the view and in the activity map.
                    employedCareTvNowaddress.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    employedCareTvNowaddress.setGravity(Gravity.LEFT);
                    // Missing coordinates default to 0.0, giving "0.0_0.0".
                    addressLatitudeLongitude = data.getDoubleExtra("Lon", 0.0) + "_" + data.getDoubleExtra("Lat", 0.0);
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("address", !TextUtils.isEmpty(data.getStringExtra("Address")) ? data.getStringExtra("Address") : "");
                }
                break;
            case REQUEST_CODE_LEVEL:

                if (resultCode == Activity.RESULT_OK) {
                    // Null extras become "", so level and levelName are never null after this
                    // branch.
                    level = data.getStringExtra("title_code") == null ? "" : data.getStringExtra("title_code");
                    levelName = data.getStringExtra("title_name") == null ? "" : data.getStringExtra("title_name");
                    tv_employed_level.setText(levelName);
                    tv_employed_level.setGravity(Gravity.LEFT);
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("level", level);
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("levelName", levelName);
                }
                break;
            case REQEST_CODE_ALBUM://从相册选择
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();//获取系统返回的照片的Uri
                    // Reads the file path from the first row of the query. With no cursor or no
                    // row, the path is "" and is still passed to upLoadPic.
                    Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    String imagePath = cursor != null && cursor.moveToFirst()
                            ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : "";
                    if (cursor != null) {
                        cursor.close();
                    }
                    upLoadPic(imagePath);
                }
                break;
            case REQEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {//拍照成功后返回
                    String state = Environment.getExternalStorageState();
                    if (!state.equals(Environment.MEDIA_MOUNTED)) {
                        // Returning here also skips the keyboard hiding at the end of the method.
                        return;
                    }
                    upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
                }
                break;

            case REQUEST_CODE_SELECT_PIC://已有职称证照片返回
                if (resultCode == Activity.RESULT_OK) {
                    // The TypeToken keeps the generic types, so Gson turns JSON keys such as "0"
                    // into Integer keys. containsKey(i) in updateImg and upLoadPic would not match
                    // string keys.
                    Type type = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();

                    String urlMapStr = data.getStringExtra("urlMap");
                    // The parsed map replaces urlMap as a whole rather than merging into it.
                    urlMap = new Gson().fromJson(urlMapStr, type);
                    updateImg();
                }
                break;
            // Code 1111 shows years without the suffix that the experience dialog adds.
            case 1111:
                if (resultCode == Activity.RESULT_OK) {//返回从业经验年限
                    employedTvExperience.setGravity(Gravity.LEFT);
                    employedTvExperience.setText(years);
                }
                break;
        }
        if (getActivity().getCurrentFocus() != null)
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * A wheel adapter over a list of strings. Each item uses item_select_province with its text in
     * tv_fee, getItemText returns list[index], and the count is the list size.
     */
    class SelectProviceWheelAdapter extends AbstractWheelTextAdapter {

        List<String> list;

        protected SelectProviceWheelAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_select_province, NO_RESOURCE, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tv_fee);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second decodes with a sample
     * size chosen from them. The default is 2; if the longer side exceeds the matching screen
     * side, the sample size becomes their integer quotient. For example, 4000x3000 on a 1080-wide
     * screen gives 4000/1080 = 3. A square image takes the height branch.
     */
    public Bitmap adjustImage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int screenW = display.getWidth();
        int screenH = display.getHeight();
        opts.inSampleSize = 2;//设置缩放比例
        if (width > height) {
            if (width > screenW)
                opts.inSampleSize = width / screenW;
        } else {
            if (height > screenH)
                opts.inSampleSize = height / screenH;
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Registers this fragment as the activity's button handler each time it resumes, so the shared
     * next-step button goes to whichever fragment resumed last. requireActivity is reached only
     * after the null check.
     */
    @Override
    public void onResume() {
        super.onResume();
        //重写该方法，只是为了在显示这块时，调用底部按钮请求

        if (getActivity() != null) {
            CompleteInfoActivity activity = (CompleteInfoActivity) requireActivity();
            activity.setButtonClick(this);
        }


    }
}
