/*
 * Collects a doctor's employment details: hospital, department, treated symptoms, practice start
 * date, title level, free-text fields and up to four certificate pictures. Each choice comes back
 * from a picker activity through onActivityResult, or from an EventBus event, and is shown in the
 * view and copied into the host CompleteInfoActivity's verify-info map as it changes. When the
 * view is created, a JSON draft stored under a per-user key restores earlier values and pictures,
 * and the title levels are fetched from the server. When the host's button calls mCallBacl,
 * bindButton checks the form, writes every value to the host, saves the map as the new draft and
 * refreshes the host.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.AddHospitaleEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoSymptomActivity;
import com.sylevo.cp365.ui.activity.PracticingTimeWheelViewActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortCanAddActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class EmployedInfoDoctorFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    ScrollView mScrollView;
    RelativeLayout employedDoctorRlHospital;
    TextView employedDoctorTvSelectone;
    TextView employedDocorTvHospital;
    RelativeLayout employedDoctorRlDepartment;
    ImageView employedDoctorCheckedone;
    TextView employedDoctorTvSelecttwo;
    TextView employedDocorTvDepartment;
    LinearLayout serviceSettingLlDepartment;
    RelativeLayout employedDoctorRlSymptom;
    ImageView employedDoctorCheckedtwo;
    TextView employedDoctorTvSelectthree;
    TextView employedDocorTvSymptom;
    RelativeLayout employedDoctorRlWorktime;
    TextView employedDoctorTVWorktime;
    TextView employedDocorTVWorktime;
    EditText employedDoctorEtGoodat;
    RelativeLayout employedDoctorRlLevel;
    TextView employedDoctorTVLevel;
    TextView employedDocorTVLevel;
    ImageView employedDoctorIvSelectpictures;
    EditText employedDoctorEtEdu;
    EditText employedDoctorEtRes;
    LinearLayout employedAddpicll;
    LinearLayout employedClickaddpicll;
    TextView employedInfoTvSearchresult;
    LinearLayout employedDoctorLlEdu;
    LinearLayout employedDoctorLlRes;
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
     * Title entries from the server. LevelList holds their names at the same positions, so a
     * picker index into LevelList also indexes this list.
     */
    ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<>();

    int currentYear;
    int currentMonth;
    int currentDay;

    /**
     * Number of years after 1975 up to the current year. YearTimeList has times + 1 entries.
     */
    int times;

    /**
     * Draft values restored in onViewCreated from the per-user JSON stored by bindButton.
     */
    HashMap<String, String> map = new HashMap<>();

    String goodat = "";
    String edubackground = "";
    String winning = "";
    String hospital = "";
    String department = "";
    String treatment = "";
    String departmentId = "";
    String treatmentName = "";
    String hospitalName = "";
    String zhicheng = "";
    String zhicheng_code = "";
    String practiceTime = "";

    String worktime = "";

    /**
     * Position of the chosen level in LevelList and titleList. It stays 0 until the level picker
     * returns.
     */
    int zhicheng_index = 0;

    /**
     * Wheel positions reopened by the next date picker. After a pick they hold the last choice, so
     * the picker reopens where it was left.
     */
    int currentYearIndex;
    int currentMonthIndex;
    int currentDayIndex;

    ArrayList<String> YearTimeList = new ArrayList<>();
    ArrayList<String> MonthTimeList = new ArrayList<>();
    ArrayList<String> DayTimeList = new ArrayList<>();
    ArrayList<String> LevelList = new ArrayList<>();
    private static final int TYPE_ONE = 1;
    private static final int TYPE_DATE = 4;
    private static final int GET_CODE = 0;

    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;

    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;

    AlertDialog photoDialog;
    Bitmap defaultBit;
    float mWidths;
    float mHeights;

    int REQEST_CODE_TIME = 2;

    /**
     * 多张图片
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();
    public static final int REQUEST_CODE_SELECT_PIC = 7;
    /**
     * Views for slots 0 to 3, filled by initData so an index here matches a urlMap key.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];

    String fileName1 = "";

    public static EmployedInfoDoctorFragment newInstance() {
        return new EmployedInfoDoctorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment registers with EventBus here but unregisters only in onDestroy, so hospital
        // events keep arriving until the fragment itself is destroyed.
        View view = inflater.inflate(R.layout.fragment_employed_info_doctor, container, false);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before updateImg below. Otherwise the img and fr arrays would still
        // hold nulls when a saved draft is drawn.
        initData();
        initTimeData();
        LogUtils.LOGD("TAG","onViewCreated");

        // The draft key is the fixed prefix plus the current account's userId, the same key
        // bindButton writes to. With no draft the empty string is passed to jsonToMap.
        String userdata = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
        map = mActivity.jsonToMap(userdata);
        if (!StringUtil.checkNull(map.get("goodat"))) {
            goodat = map.get("goodat");
            employedDoctorEtGoodat.setText(goodat);
        }
        if (!StringUtil.checkNull(map.get("hospitalName"))) {
            hospital = map.get("hospital");
            hospitalName = map.get("hospitalName");
            employedDoctorTvSelectone.setVisibility(View.GONE);
            employedDocorTvHospital.setVisibility(View.VISIBLE);
            employedDocorTvHospital.setText(hospitalName);
        }
        // The displayed department name comes from the host's map, not from the stored draft.
        // departmentId is not restored, so selectSymptom stays blocked until a department is
        // chosen again in this session.
        if (!StringUtil.checkNull(map.get("departmentName"))) {
            department = map.get("department");
            employedDoctorTvSelecttwo.setVisibility(View.GONE);
            employedDocorTvDepartment.setVisibility(View.VISIBLE);
            employedDocorTvDepartment.setText(mActivity.getVerifyUserInfoMap().get("departmentName"));
        }
        if (!StringUtil.checkNull(map.get("treatmentName"))) {
            treatment = map.get("treatment");
            employedDoctorTvSelectthree.setVisibility(View.GONE);
            employedDocorTvSymptom.setVisibility(View.VISIBLE);
            treatmentName = mActivity.getVerifyUserInfoMap().get("treatmentName");
            employedDocorTvSymptom.setText(mActivity.getVerifyUserInfoMap().get("treatmentName"));
        }
        // Saved pictures use a second per-user key. When found, the slot map is rebuilt and drawn
        // without uploading again.
        String urlString = CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        if (!StringUtil.checkNull(urlString)) {
            urlMap = mActivity.jsonToList(urlString);
            updateImg();
        }
        showDialog("正在联网，请稍后...");

        // Fetches the title levels. On the success code "0000", titleList and LevelList are
        // rebuilt in the same order, which keeps zhicheng_index valid for both. Any other code
        // shows the server message, and the lists stay as they were.
        bindObservable(mAppClient.getDoctorServiceData("001", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData otherServiceData) {
                        closeDialog();
                        if ("0000".equals(otherServiceData.getCode())) {
                            titleList.clear();
                            titleList.addAll(otherServiceData.getData().getTitle());
                            LevelList.clear();
                            for (int i = 0; i < titleList.size(); i++) {
                                LevelList.add(i, titleList.get(i).getTitle_name());
                            }
                        } else {
                            showToast(otherServiceData.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });

        // Hides the soft keyboard while the scroll view is dragged. Returning false lets the
        // ScrollView still handle the move and scroll.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // Each keystroke updates the field and the host's map at once, so the host sees the latest
        // text even if bindButton never runs.
        employedDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                goodat = charSequence.toString();
                CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
                mActivity.setVerifyUserInfoData("goodat", goodat);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        employedDoctorEtEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edubackground = charSequence.toString();
                CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
                mActivity.setVerifyUserInfoData("edubackground", edubackground);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        employedDoctorEtRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                winning = charSequence.toString();
                CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
                mActivity.setVerifyUserInfoData("winning", winning);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Decodes the take-photo drawable only to record its pixel width and height.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();

    }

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
     * Checks are made in a fixed order and stop at the first empty one with a toast. Level,
     * hospital, department, symptom and work time are read from the label texts; goodat is read
     * from the field; at least one picture slot is required.
     */
    private void bindButton() {
        if (StringUtil.checkNull(employedDocorTVLevel.getText().toString())) {
            showToast("请选择级别");
            return;
        }
        if (StringUtil.checkNull(employedDocorTvHospital.getText().toString())) {
            showToast("请选择医院");
            return;
        }
        if (StringUtil.checkNull(employedDocorTvDepartment.getText().toString())) {
            showToast("请选择科室");
            return;
        }
        if (StringUtil.checkNull(employedDocorTvSymptom.getText().toString())) {
            showToast("请选择治疗症状");
            return;
        }
        if (StringUtil.checkNull(employedDocorTVWorktime.getText().toString())) {
            showToast("请选择开始执业时间");
            return;
        }
        if (StringUtil.checkNull(goodat)) {
            showToast("请输入擅长内容");
            return;
        }
        if (urlMap.size() == 0) {
            showToast("请添加职称证明");
            return;
        }
        CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> resultMap = new HashMap<>();
        String userdata = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        // This local map shadows the field. It is read from the stored draft; the activity's map
        // is what gets written back at the end.
        HashMap<String, String> map = mActivity.jsonToMap(userdata);
        // Every value is written again here, including ones the pickers already set, so the host's
        // map matches the fragment's fields before it is saved.
        mActivity.setVerifyUserInfoData("hospital", hospital);
        mActivity.setVerifyUserInfoData("hospitalName", hospitalName);
        mActivity.setVerifyUserInfoData("department", department);
        mActivity.setVerifyUserInfoData("treatment", treatment != null ? treatment : "");
        mActivity.setVerifyUserInfoData("treatmentName", treatmentName);
        // Maps the chosen level to its code. This needs titleList to have been loaded with more
        // than zhicheng_index entries, which the level check above depends on, since the level
        // label is only filled from the picker built from that list.
        zhicheng_code = titleList.get(zhicheng_index).getTitle_code();
        mActivity.setVerifyUserInfoData("userzhicheng",zhicheng_code);
        mActivity.setVerifyUserInfoData("goodat", goodat);
        mActivity.setVerifyUserInfoData("edubackground", edubackground);
        mActivity.setVerifyUserInfoData("practiceTime", practiceTime);
        mActivity.setVerifyUserInfoData("winning", winning);
        mActivity.setPicUrlList(urlMap);
        // Saves the host's whole map as JSON under the same per-user key that onViewCreated reads.
        // The next time this screen opens it restores from it.
        CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mActivity.mapToJson(mActivity.getVerifyUserInfoMap()));
        mActivity.updateView();
    }

    public void selectLevel(View view) {
        // Request code 8888 sends the picked name and index back to onActivityResult.
        Intent mIntent = PracticingTimeWheelViewActivity.getPickViewActivityOne(getActivity(), TYPE_ONE, "医生级别", LevelList);
        startActivityForResult(mIntent, 8888);
        getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    public void selectHospital(View view) {
        startActivityForResult(new Intent(getActivity(), SearchHospitalSortCanAddActivity.class), 1111);
    }

    public void selectDepartment(View view) {
        startActivityForResult(new Intent(getActivity(), ChooseTechOffActivity.class), 2222);
    }

    public void selectSymptom(View view) {
        // Symptoms are chosen per department, so departmentId must be set first. The current
        // treatment is passed so the picker can show it.
        if (!StringUtil.checkNull(departmentId)) {
            startActivityForResult(CompleteInfoSymptomActivity.getCompleteinfoIntent(getActivity(), treatment, departmentId), 3333);
        } else {
            showToast("请选择科室");
        }

    }

    public void selectWorktime(View view) {
        // The practice date can only be chosen after symptoms. Because a new department clears
        // treatment, the order department, symptom, date is enforced each time.
        if (!StringUtil.checkNull(treatment)) {
            Intent pickViewActivityDate = PracticingTimeWheelViewActivity.getPickViewActivityDate(getActivity(), TYPE_DATE, "开始执业时间",
                    YearTimeList, MonthTimeList, DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(pickViewActivityDate, 9999);
            getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        } else {
            showToast("请先选择治疗症状");
        }

    }

    /**
     * Toggles the education section and swaps the arrow icon. resContent below does the same for
     * the awards section.
     */
    public void eduContent(View view) {
        if (employedDoctorLlEdu.getVisibility() == View.GONE) {
            employedDoctorLlEdu.setVisibility(View.VISIBLE);
            employedDoctorCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedDoctorLlEdu.setVisibility(View.GONE);
            employedDoctorCheckedone.setImageResource(R.drawable.spread_btn);
        }
    }

    public void resContent(View view) {
        if (employedDoctorLlRes.getVisibility() == View.GONE) {
            employedDoctorLlRes.setVisibility(View.VISIBLE);
            employedDoctorCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedDoctorLlRes.setVisibility(View.GONE);
            employedDoctorCheckedtwo.setImageResource(R.drawable.spread_btn);
        }
    }

    /**
     * With no pictures, a separate activity returns a whole slot map as JSON under
     * REQUEST_CODE_SELECT_PIC. With at least one picture, more are added one at a time through the
     * camera or gallery dialog.
     */
    public void addPicture(View view) {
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

    private void deletePics(int i) {
        // The int is boxed to an Integer key, so this removes the slot by its key. The other slots
        // keep their keys, and the gap is refilled by the next upload's lowest-free-slot search.
        urlMap.remove(i);
        updateImg();
    }

    public void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        String[] items = {"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera and item 1 the gallery, in the order of the items array.
                switch (which) {
                    //相机
                    case 0:
                        // Both permissions must already be held to open the camera directly.
                        // Otherwise an explanation dialog is shown first, and the system request
                        // is made only when that dialog calls back with code 0.
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            takePhoto();
                        } else {
                            AlarmDialog alarmDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int code, Object... eobj) {
                                    switch (code) {
                                        case 0:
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
                    //相册
                    case 1:
                        // The gallery is opened directly when both storage permissions are held.
                        // Otherwise the same explain-then-request flow asks for WRITE and READ
                        // external storage.
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            selectGalleryImage();
                        } else {
                            AlarmDialog alarmDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int code, Object... eobj) {
                                    switch (code) {
                                        case 0:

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
                    default:
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    private void takePhoto() {
        GlideEngine engine = GlideEngine.createGlideEngine();
        // Opens the library's camera screen for a single image with cropping off and compression
        // on. Only the first result is used, and the compressed file is preferred when the library
        // made one.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(engine)
                .isEnableCrop(false)// 是否裁剪
                .circleDimmedLayer(true)    //是否圆形裁剪
                .setCropDimmedColor(0x33000000)  //设置裁剪背景色值
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .showCropFrame(false)    //是否显示裁剪边框
                .showCropGrid(false)    //是否显示裁剪网格线
                .isCompress(true)   //是否压缩
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path;
                        if (result.get(0).isCompressed()) {
                            path = result.get(0).getCompressPath();
                        } else {
                            path = result.get(0).getPath();
                        }
                        upLoadPic(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void selectGalleryImage() {
        GlideEngine engine = GlideEngine.createGlideEngine();
        // Same as takePhoto but picks one existing image from the gallery: SINGLE selection mode
        // with the in-gallery camera hidden.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(engine)
                .isEnableCrop(false)// 是否裁剪
                .isCamera(false)
                .circleDimmedLayer(true)    //是否圆形裁剪
                .setCropDimmedColor(0x33000000)  //设置裁剪背景色值
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)    //是否显示裁剪边框
                .showCropGrid(false)    //是否显示裁剪网格线
                .isCompress(true)   //是否压缩
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path;
                        if (result.get(0).isCompressed()) {
                            path = result.get(0).getCompressPath();
                        } else {
                            path = result.get(0).getPath();
                        }
                        upLoadPic(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    void choosePic() {
        showChoosePicDialog();
    }

    public void updateImg() {
        // With at least one picture, the empty-state layout is swapped for the pictures layout and
        // the current slots are pushed to the host. With none, the empty-state layout returns.
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
            mActivity.setPicUrlList(urlMap);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }

        // The add tile stays visible while fewer than four slots are used. For example, three
        // pictures keep it shown and four hide it.
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }

        // All frames are hidden first, then only the used keys 0 to 3 are shown again. A deleted
        // slot therefore disappears, and keys outside 0 to 3 are never drawn.
        hideImgView();

        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                setImag(i);
                showImgView(i);
            }
        }

    }

    private void setImag(int index) {
        // Loads list item 1, the local file path that upLoadPic stores, with a small thumbnail
        // first. The memory cache is skipped so a slot reused for a new picture does not show the
        // old one.
        Glide.with(getActivity())
                .load(urlMap.get(index).get(1))
                .priority(Priority.HIGH)
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .into(img[index]);
    }

    public void hideImgView() {
        for (int i = 0; i < fr.length; i++) {
            fr[i].setVisibility(View.GONE);
        }
    }

    public void showImgView(int index) {
        fr[index].setVisibility(View.VISIBLE);
    }

    private void upLoadPic(String imagePath) {
        showDialog("加载中...");
        // Uploads the file for the certificate service named by the enum. On the success code
        // "0000" the slot list is built as URL then local path and placed in the lowest free key 0
        // to 3. If all four are taken the upload is dropped but the view is still refreshed.
        bindObservable(
                mAppClient.uploadPicFile(imagePath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        if (TextUtils.equals("0000", uploadPicData.getCode())) {
                            List<String> list = new ArrayList<>();
                            list.add(uploadPicData.getUrl());
                            list.add(imagePath);
                            for (int i = 0; i < 4; i++) {
                                if (!urlMap.containsKey(i)) {
                                    urlMap.put(i, list);
                                    break;
                                }
                            }

                            updateImg();
                        } else {
                            showToast(uploadPicData.getMessage() + "");
                        }
                        // The loading dialog is closed on both the success and the error-message
                        // branch. The error action closes it too, so it never stays open after a
                        // reply.
                        closeDialog();
                    }
                }, new ErrorAction(getActivity()) {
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
        // The picture activity returns the complete slot map as JSON. The TypeToken makes Gson
        // build Integer keys, so it replaces urlMap as a whole rather than merging into it.
        if (requestCode == REQUEST_CODE_SELECT_PIC && resultCode == Activity.RESULT_OK) {
            String str = data.getStringExtra("urlMap");
            Type type = new TypeToken<HashMap<Integer, List<String>>>() {
            }.getType();
            urlMap = new Gson().fromJson(str, type);
            updateImg();
        } else if (requestCode == REQEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            // 选取图片的返回值
            Uri selectedImageUri = data.getData();
            String selectedImagePath = "";

            // Resolves the gallery URI to a file path through the "_data" column. If the column is
            // missing or the cursor is empty, the path stays empty and that empty path is passed
            // to upLoadPic.
            Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, null, null, null, null);
            if (cursor != null) {
                if (cursor.getColumnIndex("_data") >= 0 && cursor.moveToFirst()) {
                    selectedImagePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
                cursor.close();
            }
            upLoadPic(selectedImagePath);

        } else if (requestCode == REQEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Without mounted external storage this returns early, which also skips the keyboard
            // hiding at the end of the method.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }

            String filepath = CommonContract.KEY_FILEPATH + "/" + fileName1;

            upLoadPic(filepath);
        } else if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            employedDoctorTvSelecttwo.setVisibility(View.GONE);
            employedDocorTvDepartment.setVisibility(View.VISIBLE);
            employedDocorTvDepartment.setText(data.getStringExtra("departmentName"));
            LogUtils.LOGD("TAG", data.getStringExtra("departmentName"));
            CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
            mActivity.setVerifyUserInfoData("departmentName", data.getStringExtra("departmentName"));
            department = data.getStringExtra("department");
            mActivity.setVerifyUserInfoData("department", department);
            departmentId = data.getStringExtra("departmentId");
            employedDocorTvSymptom.setText("");
            treatment = "";
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            employedDoctorTvSelectone.setVisibility(View.GONE);
            employedDocorTvHospital.setVisibility(View.VISIBLE);
            employedDocorTvHospital.setText(data.getStringExtra("hospitalName"));
            hospitalName = data.getStringExtra("hospitalName");
            hospital = data.getStringExtra("hospital");
            CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
            mActivity.setVerifyUserInfoData("hospitalName", data.getStringExtra("hospitalName"));
            mActivity.setVerifyUserInfoData("hospital", hospital);
        } else if (requestCode == 3333 && resultCode == Activity.RESULT_OK) {
            employedDoctorTvSelectthree.setVisibility(View.GONE);
            employedDocorTvSymptom.setVisibility(View.VISIBLE);
            String sym = data.getStringExtra("treatmentName");
            treatmentName = sym.equals("无") ? "" : sym.substring(0, sym.length() - 1);
            employedDocorTvSymptom.setText(treatmentName);
            treatment = data.getStringExtra("treatment");
            CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
            mActivity.setVerifyUserInfoData("treatmentName", data.getStringExtra("treatmentName").equals("无") ? "" :
                    data.getStringExtra("treatmentName").substring(0, data.getStringExtra("treatmentName").length() - 1));
            mActivity.setVerifyUserInfoData("treatment", treatment);
        } else if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            employedDoctorTVLevel.setVisibility(View.GONE);
            employedDocorTVLevel.setVisibility(View.VISIBLE);
            zhicheng = data.getStringExtra("firstColum");
            employedDocorTVLevel.setText(zhicheng);
            // The picker's index into LevelList; bindButton later uses it to read the title code
            // from titleList.
            zhicheng_index = data.getIntExtra("firstIndex", 0);
            LogUtils.LOGD("TAG",worktime);
        } else if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            employedDoctorTVWorktime.setVisibility(View.GONE);
            employedDocorTVWorktime.setVisibility(View.VISIBLE);
            // The default index works out to 2012 - 1975 = 37 for any current year, since times -
            // (currentYear - 2012) reduces to that. Position 37 in YearTimeList is the entry for
            // 2012.
            int firstIndex = data.getIntExtra("firstIndex", times - (currentYear - 2012));
            int secondIndex = data.getIntExtra("secondIndex", 0);
            int thirdIndex = data.getIntExtra("thirdIndex", 0);
            String firstColum = data.getStringExtra("firstColum");
            String secondColum = data.getStringExtra("secondColum");
            String thirdColum = data.getStringExtra("thirdColum");
            currentYearIndex = firstIndex;
            currentMonthIndex = secondIndex;
            currentDayIndex = thirdIndex;
            worktime = firstColum + secondColum + thirdColum;
            employedDocorTVWorktime.setText(worktime);
            // Builds a yyyy-MM-dd string from the year text with its suffix removed and the
            // zero-based month and day indexes plus one. For example, secondIndex 2 and thirdIndex
            // 9 give "-03-10", and indexes 9 and above are not padded.
            practiceTime = firstColum.replace("年", "") + "-" + (secondIndex < 9 ? "0" + (secondIndex + 1) : secondIndex + 1) + "-" + (thirdIndex < 9 ? "0" + (thirdIndex + 1) : thirdIndex + 1);
            CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
            mActivity.setVerifyUserInfoData("practiceTime", practiceTime);
            LogUtils.LOGD("practiceTime",practiceTime);
        }

        // Runs after every result, including cancelled ones, so the keyboard is not left open when
        // a picker closes.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void mCallBacl() {
        bindButton();
    }

    public void initTimeData() {
        // Clears the lists first, so calling this again does not append a second copy of each
        // list.
        if (YearTimeList.size() > 0 || MonthTimeList.size() > 0 || DayTimeList.size() > 0) {
            YearTimeList.clear();
            MonthTimeList.clear();
            DayTimeList.clear();
        }
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        times = currentYear - 1975;
        // Starts the year wheel at index 37, the 2012 entry, with month and day at their first
        // entries.
        currentYearIndex = times - (currentYear - 2012);
        currentMonthIndex = 0;
        currentDayIndex = 0;
        // The year list runs from 1975 up to the current year inclusive, giving times + 1 entries.
        for (int i = 0; i <= times; i++) {
            YearTimeList.add(1975 + i + "年");
        }
        for (int i = 1; i <= 12; i++) {
            MonthTimeList.add(i + "月");
        }
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. February then has 29
        // days.
        boolean leapYear = (currentYear % 4 == 0 && currentYear % 100 != 0) || (currentYear % 400 == 0);
        int daysInMonth = 0;
        switch (currentMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            case 2:
                daysInMonth = leapYear ? 29 : 28;
                break;
        }
        // The day list length follows the device's current month and year, not the month chosen in
        // the picker.
        for (int i = 1; i <= daysInMonth; i++) {
            DayTimeList.add(i + "日");
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread. A hospital added
     * elsewhere fills the label and the host's map the same way the 1111 result does.
     */
    public void onEventMainThread(AddHospitaleEvent e) {
        employedDoctorTvSelectone.setVisibility(View.GONE);
        employedDocorTvHospital.setVisibility(View.VISIBLE);
        hospitalName = e.getHospitalName();
        hospital = e.getHospitalId();
        employedDocorTvHospital.setText(hospitalName);
        CompleteInfoActivity mActivity = (CompleteInfoActivity) getActivity();
        mActivity.setVerifyUserInfoData("hospitalName", hospitalName);
        mActivity.setVerifyUserInfoData("hospital", hospital);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads only the image bounds first, then decodes with a sample size from the larger side
     * against the screen. For example, a 4000 by 3000 image on a 1080-wide screen gives 4000 /
     * 1080 = 3. BitmapFactory rounds that down to the nearest power of two, which is 2. An image
     * that already fits keeps the default of 2.
     */
    public Bitmap adjustImage(String filePath) {
        Display display;
        int dw; //屏幕宽
        int dh;//屏幕高
        //1。创建图片工场类
        BitmapFactory.Options options = new BitmapFactory.Options();
        //2。设置只获取大小信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        //3。获取大小信息
        int w = options.outWidth;//获取图片原始宽度
        int h = options.outHeight;//获取图片原始高度
        display = getActivity().getWindowManager().getDefaultDisplay();
        dw = display.getWidth();
        dh = display.getHeight();

        int s = 2; //缩放倍数，默认缩小一倍
        //4。计算需要缩放比例
        if (w > h) {
            if (w > dw) {
                s = w / dw;
            }
        } else {
            if (h > dh) {
                s = h / dh;
            }
        }
        options.inSampleSize = s;
        options.inJustDecodeBounds = false; //取完需要的信息后，需要将它设置为false，否则不会出图片
        return BitmapFactory.decodeFile(filePath, options);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the host's button handler each time it resumes, so the host
        // calls the fragment now on screen. The null check skips this when the fragment is not
        // attached.
        if (getActivity() != null) {
            CompleteInfoActivity mActivity = (CompleteInfoActivity) requireActivity();
            mActivity.setButtonClick(this);
        }
    }
}
