/*
 * Collects a nurse's employment details inside CompleteInfoActivity: hospital, department,
 * practice start date, specialty text, optional education and award text, and up to four photos.
 * Picker activities and an EventBus hospital event fill in the selections through onActivityResult
 * and onEventMainThread. Text watchers copy each edit into the activity's verify-info map as it is
 * typed. Photos come from a camera or gallery picker, are uploaded one at a time, and are kept in
 * urlMap keyed by slot 0 to 3; updateImg redraws the photo area from that map. When the activity
 * fires its button callback, the fragment validates the required fields, pushes everything to the
 * activity, and merges it into the per-user JSON in CaiboSetting, which onViewCreated reads back
 * on the next visit.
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
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.AddHospitaleEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.PracticingTimeWheelViewActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortCanAddActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements CompleteInfoActivity.OnButtonClick so the host can trigger validation and saving
 * through mCallBacl. Every getActivity() cast below assumes the host is a CompleteInfoActivity.
 */
public class EmployedInfoNurseFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {


    @BindView(R.id.employed_nurse_ll_edu)
    LinearLayout employedNurseLlEdu;
    @BindView(R.id.employed_nurse_checkedone)
    ImageView employedNurseCheckedone;
    @BindView(R.id.employed_nurse_ll_res)
    LinearLayout employedNurseLlRes;
    @BindView(R.id.employed_nurse_checkedtwo)
    ImageView employedNurseCheckedtwo;
    @BindView(R.id.employed_nurse_et_edu)
    EditText employedNurseEtEdu;
    @BindView(R.id.employed_nurse_et_res)
    EditText employedNurseEtRes;

    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.img_three)
    ImageView img_three;
    @BindView(R.id.img_four)
    ImageView img_four;
    @BindView(R.id.img_default)
    ImageView img_default;

    @BindView(R.id.employed_addpicll)
    LinearLayout employedAddpicll;
    @BindView(R.id.employed_clickaddpicll)
    LinearLayout employedClickaddpicll;
    @BindView(R.id.employed_select_one)
    TextView employedNurseSelectone;
    @BindView(R.id.employed_select_two)
    TextView employedNurseSelectTwo;
    @BindView(R.id.employed_tv_hospital)
    TextView employedNurseTvHospital;
    @BindView(R.id.employed_tv_department)
    TextView employedNurseTvDepartment;
    @BindView(R.id.employed_nurse_et_goodat)
    EditText employedNurseEtGoodat;
    @BindView(R.id.employed_nurse_rl_worktime)
    RelativeLayout employedNurseRlWorktime;
    @BindView(R.id.employed_nurse_tv_worktime)
    TextView employedNurseTVWorktime;
    @BindView(R.id.employed_nurses_tv_worktime)
    TextView employedNursesTVWorktime;
    @BindView(R.id.fr_one)
    FrameLayout fr_one;
    @BindView(R.id.fr_two)
    FrameLayout fr_two;
    @BindView(R.id.fr_three)
    FrameLayout fr_three;
    @BindView(R.id.fr_four)
    FrameLayout fr_four;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;


    /**
     * Working copies of the form values, all empty until a picker, a watcher or the restore in
     * onViewCreated fills them. hospital holds the id from the picker or event, and department
     * holds the picker's "department" extra. The matching display names live only in the
     * TextViews.
     */
    String goodat = "";
    String edubackground = "";
    String winning = "";
    String hospital = "";
    String department = "";
    /**
     * practiceTime is the dash-separated date built in onActivityResult. worktime is the display
     * text joined from the three picker columns.
     */
    String practiceTime = "";
    String worktime = "";


    AlertDialog photoDialog;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    /**
     * Handled by the camera-file and content-URI branches of onActivityResult.
     */
    private final static int REQEST_CODE_CAMERA = 100;
    private final static int REQEST_CODE_ALBUM = 101;

    /**
     * 选择识别图片
     */
    public static final int REQUEST_CODE_SELECT_PIC = 7;
    private final static int TYPE_ONE = 1;
    /**
     * TYPE_DATE is passed to the picker as its mode in selectWorktime.
     */
    private final static int TYPE_DATE = 4;

    String fileName1 = "";

    /**
     * Pixel size of the take-photo drawable, measured once at the end of onViewCreated.
     */
    float mWidths;
    float mHeights;
    Bitmap defaultBit;
    /**
     * Photo slots: key 0 to 3 is the frame index, and the value is [uploaded URL, local file
     * path]. Deleting a photo removes its key without shifting the others, so keys can have gaps
     * such as {0, 2}. A new upload takes the lowest free key.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();
    /**
     * Picker columns built by initTimeData: the years from 1975 through the current year, twelve
     * months, and the day count of the current month.
     */
    ArrayList<String> YearTimeList = new ArrayList<String>();
    ArrayList<String> MonthTimeList = new ArrayList<String>();
    ArrayList<String> DayTimeList = new ArrayList<String>();
    /**
     * The current*Index fields are the picker's selected positions; they are passed into the
     * picker and replaced by its result. times is the last index of the year list, the current
     * year minus 1975.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    int currentYearIndex;
    int currentMonthIndex;
    int currentDayIndex;
    int times;


    public EmployedInfoNurseFragment() {
    }

    public static EmployedInfoNurseFragment newInstance() {
        return new EmployedInfoNurseFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_employed_info_nurse, container, false);
        // Registered here and unregistered in onDestroy, so AddHospitaleEvent posts reach
        // onEventMainThread between those two calls.
        EventBus.getDefault().register(this);


        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before the restore below, because updateImg reads the img and fr
        // arrays that it fills.
        initData();
        initTimeData();

        // Restores a previous save. bindButton writes this per-user JSON under the same key, and
        // jsonToMap turns it back into a string map.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        HashMap<String, String> map = ((CompleteInfoActivity) getActivity()).jsonToMap(jsonString);
        // A hospitalName of exactly "," counts as unset. The id comes from the saved map, while
        // the shown name is read from the activity's in-memory verify map.
        if (!StringUtil.checkNull(map.get("hospitalName")) && !map.get("hospitalName").equals(",")) {
            hospital = map.get("hospital");
            employedNurseSelectone.setVisibility(View.GONE);
            employedNurseTvHospital.setVisibility(View.VISIBLE);
            employedNurseTvHospital.setText(((CompleteInfoActivity) getActivity()).getVerifyUserInfoMap().get("hospitalName"));
        }
        if (!StringUtil.checkNull(map.get("departmentName"))) {
            department = map.get("department");
            employedNurseSelectTwo.setVisibility(View.GONE);
            employedNurseTvDepartment.setVisibility(View.VISIBLE);
            employedNurseTvDepartment.setText(((CompleteInfoActivity) getActivity()).getVerifyUserInfoMap().get("departmentName"));
        }
        // Only goodat is restored into its EditText; the education and award fields start empty.
        if (!StringUtil.checkNull(map.get("goodat"))) {
            goodat = map.get("goodat");
            employedNurseEtGoodat.setText(goodat);
        }
        // Saved photo slots are kept under a separate per-user key, and jsonToList parses them
        // into the same slot-map shape.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            urlMap = ((CompleteInfoActivity) getActivity()).jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }

        // Hides the soft keyboard as soon as the user drags the scroll view. Returning false
        // leaves the touch to the ScrollView, so scrolling still works.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_MOVE && getActivity().getCurrentFocus() != null) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                return false;
            }
        });


        // On every change, each of the three watchers copies the full current text into its field
        // and into the activity's verify map. The activity therefore always has the latest input,
        // even before the form is submitted.
        employedNurseEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                goodat = s.toString();
                ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("goodat", goodat);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        employedNurseEtEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edubackground = s.toString();
                ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("edubackground", edubackground);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        employedNurseEtRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                winning = s.toString();
                ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("winning", winning);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Decodes the take-photo drawable only to record its width and height.
        Bitmap bitmaps = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmaps.getWidth();
        mHeights = bitmaps.getHeight();
    }


    /**
     * Index i of img and fr matches urlMap key i. The frame wraps the image and is the view that
     * gets shown or hidden.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];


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
     * Request code 1111 is handled in onActivityResult, which shows the returned hospital name and
     * stores its id.
     */
    public void selectHospital(View view) {
        startActivityForResult(new Intent(getActivity(), SearchHospitalSortCanAddActivity.class), 1111);
    }

    /**
     * Request code 2222 returns the department name and value to onActivityResult.
     */
    public void selectDepartment(View view) {
        startActivityForResult(new Intent(getActivity(), ChooseTechOffActivity.class), 2222);
    }


    /**
     * The start date can be chosen only after a department is set. The picker opens on the stored
     * indexes, so reopening it keeps the last choice, and its result comes back under 9999.
     */
    public void selectWorktime(View view) {
        if (!StringUtil.checkNull(department)) {
            startActivityForResult(PracticingTimeWheelViewActivity.getPickViewActivityDate(getActivity(), TYPE_DATE, "开始执业时间", YearTimeList, MonthTimeList, DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex), 9999);
            getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        } else {
            showToast("请先选择科室");
        }
    }

    /**
     * Toggles the education section and swaps the arrow icon; resContent does the same for the
     * awards section.
     */
    @OnClick(R.id.employed_nurse_iv_edu)
    public void eduContent(View view) {
        if (employedNurseLlEdu.getVisibility() == View.GONE) {
            employedNurseLlEdu.setVisibility(View.VISIBLE);
            employedNurseCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedNurseLlEdu.setVisibility(View.GONE);
            employedNurseCheckedone.setImageResource(R.drawable.spread_btn);
        }

    }

    @OnClick(R.id.employed_nurse_iv_res)
    public void resContent(View view) {
        if (employedNurseLlRes.getVisibility() == View.GONE) {
            employedNurseLlRes.setVisibility(View.VISIBLE);
            employedNurseCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedNurseLlRes.setVisibility(View.GONE);
            employedNurseCheckedtwo.setImageResource(R.drawable.spread_btn);
        }

    }

    /**
     * Tapping a shown photo deletes its slot at once, with no confirmation.
     */
    @OnClick(R.id.img_one)
    void deletePicOne() {
        deletePics(0);
    }

    @OnClick(R.id.img_two)
    void deletePicTwo() {
        deletePics(1);
    }

    @OnClick(R.id.img_three)
    void deletePicThree() {
        deletePics(2);
    }

    @OnClick(R.id.img_four)
    void deletePicFour() {
        deletePics(3);
    }

    /**
     * Map.remove takes an Object, so i is boxed to an Integer and matches the slot key. A key that
     * is not present leaves the map unchanged.
     */
    private void deletePics(int i) {
        urlMap.remove(i);
        updateImg();
    }


    /**
     * Offers the camera or the gallery. Before either one opens, the needed permissions are
     * checked; if any is missing, an AlarmDialog explains why before the system request is made.
     */
    public void showChoosePicDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        String[] items = {"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                switch (which) {
                    case 0:
                        // Checks camera and read-storage. If either is missing, the request made
                        // from the explanation dialog asks for camera and write-storage.
                        if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA) || !PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            AlarmDialog dialog1 = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int event, Object... object) {
                                    // Only event 0 from the AlarmDialog starts the system request,
                                    // and the callback returns true for every event. Once
                                    // permission is granted the camera opens; a denial only shows
                                    // a toast.
                                    if (event == 0) {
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

                            dialog1.setStr_cancelbtn("再想想");
                            dialog1.setStr_okbtn("确定");
                            dialog1.show();
                        } else {
                            takePhoto();
                        }
                        break;
                    case 1:

                        // The gallery branch checks write-storage and read-storage and requests
                        // the same pair.
                        if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            AlarmDialog dialog1 = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int event, Object... object) {
                                    if (event == 0) {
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

                            dialog1.setStr_cancelbtn("再想想");
                            dialog1.setStr_okbtn("确定");
                            dialog1.show();
                        } else {
                            selectGalleryImage();
                        }
                        break;
                }
            }
        });

        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Opens the camera with cropping off and compression on. Only the first result is read: its
     * compressed path is used if the library compressed the shot, otherwise the original path, and
     * that file is uploaded.
     */
    private void takePhoto() {
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(engine)
                .isEnableCrop(false)// 是否裁剪 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .setCropDimmedColor(0x33000000)// 设置裁剪背景色值
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .showCropFrame(false)     // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isCompress(true)// 是否压缩 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String url = "";
                        if (result.get(0).isCompressed()) {
                            url = result.get(0).getCompressPath();
                        } else {
                            url = result.get(0).getPath();
                        }
                        upLoadPic(url);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Gallery picking with selectionMode(PictureConfig.SINGLE) and isCamera(false) allows one image at a time and
     * shows no camera tile. Only result.get(0) is read.
     */
    private void selectGalleryImage() {
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(engine)
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCamera(false)//是否显示相机按钮
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .setCropDimmedColor(0x33000000)// 设置裁剪背景色值
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .selectionMode(PictureConfig.SINGLE)// 单选
                .showCropFrame(false)     // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isCompress(true)// 是否压缩 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String url = "";
                        // Same choice as in the camera flow: the compressed path if compression
                        // ran, otherwise the original path.
                        if (result.get(0).isCompressed()) {
                            url = result.get(0).getCompressPath();
                        } else {
                            url = result.get(0).getPath();
                        }
                        upLoadPic(url);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * All three add buttons of the populated layout open the camera-or-gallery choice.
     */
    @OnClick({R.id.employed_click_addpic_two, R.id.employed_addpic_three, R.id.employed_clickaddpicll})
    void choosePic() {
        showChoosePicDialog();
    }


    /**
     * With no photos yet, the empty-state button opens SelectZhichengPicActivity instead, and its
     * result replaces urlMap as a whole. Once photos exist, this button behaves like the other add
     * buttons.
     */
    @OnClick(R.id.employed_addpicll)
    public void addPicture(View view) {
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent intent1 = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent1, REQUEST_CODE_SELECT_PIC);
        }
    }

    /**
     * Redraws the photo area from urlMap: it switches the layout, shows or hides the default add
     * tile, then draws each occupied slot. A non-empty map is also handed to the activity; an
     * empty map is not pushed from here.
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

        // The add tile stays visible while any slot is free. For example, keys {0, 2} give a size
        // of 2, so the tile shows; with all four slots filled it hides.
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }

        // All frames are hidden first so that a deleted slot disappears; then only keys present in
        // 0 to 3 are shown and loaded.
        hideImgView();
        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                setImag(i);
                showImgView(i);
            }
        }

    }

    /**
     * Loads element 1 of the slot, the local file path, not the uploaded URL. The memory cache is
     * skipped for every load, and a 10% thumbnail is shown first.
     */
    private void setImag(int m) {
        Glide.with(getActivity())
                .load(urlMap.get(m).get(1)).priority(Priority.HIGH)
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .into(img[m]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requires initData to have filled fr.
     */
    public void hideImgView() {
        for (int i = 0; i < fr.length; i++) {
            fr[i].setVisibility(View.GONE);
        }
    }

    public void showImgView(int i) {
        fr[i].setVisibility(View.VISIBLE);
    }


    /**
     * Uploads one local file under the UPLOADZIZHIZHENGMING name and id. On code "0000" it stores
     * [URL, path] in the lowest free slot from 0 to 3; if all four are taken, the upload still
     * happens but nothing is added. Any other code shows the server message, and request errors go
     * through ErrorAction. The loading dialog is closed on both paths.
     */
    private void upLoadPic(String fileName) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicFile(fileName, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                if (TextUtils.equals("0000", uploadPicData.getCode())) {
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add(uploadPicData.getUrl());
                    arrayList.add(fileName);
                    // Example: with keys {0, 1, 3} present, the loop stops at i = 2 and fills that
                    // slot.
                    for (int i = 0; i < 4; i++) {
                        if (!urlMap.containsKey(i)) {
                            urlMap.put(i, arrayList);
                            break;
                        }
                    }
                    updateImg();
                } else {
                    showToast(uploadPicData.getMessage() + "");
                }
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

    /**
     * Every branch checks RESULT_OK, so a cancelled picker leaves the state unchanged. The
     * keyboard is hidden after each result unless the camera branch returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the slots as JSON under "urlMap". Gson parses the string
                    // keys back to Integer, and the parsed map replaces the whole current map.
                    String urlMapStr = data.getStringExtra("urlMap");

                    urlMap = new Gson().fromJson(urlMapStr, new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType());
                    updateImg();
                }
                break;
            // Same update as onEventMainThread: show the name, keep the id, and push both to the
            // activity.
            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    employedNurseSelectone.setVisibility(View.GONE);
                    employedNurseTvHospital.setVisibility(View.VISIBLE);
                    employedNurseTvHospital.setText(data.getStringExtra("hospitalName"));
                    hospital = data.getStringExtra("hospital");
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("hospitalName", data.getStringExtra("hospitalName"));
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("hospital", hospital);
                }
                break;
            case 2222:
                if (resultCode == Activity.RESULT_OK) {
                    employedNurseSelectTwo.setVisibility(View.GONE);
                    employedNurseTvDepartment.setVisibility(View.VISIBLE);
                    // A missing department name is shown as empty text rather than null.
                    employedNurseTvDepartment.setText(data.getStringExtra("departmentName") == null ? "" : data.getStringExtra("departmentName"));
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("departmentName", data.getStringExtra("departmentName"));
                    department = data.getStringExtra("department");
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("department", department);
                }
                break;
            case 9999:
                if (resultCode == Activity.RESULT_OK) {
                    employedNurseTVWorktime.setVisibility(View.GONE);
                    employedNursesTVWorktime.setVisibility(View.VISIBLE);
                    // The default year index, times - (currentYear - 2012), works out to 37 for
                    // any current year, which is the position of "2012年" in YearTimeList. The
                    // month and day indexes default to 0.
                    int Year = data.getIntExtra(("firstIndex"), times - (currentYear - 2012));
                    int Month = data.getIntExtra(("secondIndex"), 0);
                    int Day = data.getIntExtra(("thirdIndex"), 0);

                    String Years = data.getStringExtra(("firstColum"));
                    String Months = data.getStringExtra(("secondColum"));
                    String Days = data.getStringExtra(("thirdColum"));

                    // Stored so that the next selectWorktime opens the picker on this choice.
                    currentYearIndex = Year;
                    currentMonthIndex = Month;
                    currentDayIndex = Day;

                    worktime = Years + Months + Days;

                    employedNursesTVWorktime.setText(worktime);
                    // The indexes are zero-based, so one is added and single digits get a leading
                    // zero. Example: Years "Y年", Month 2, Day 9 gives "Y-03-10". Month 8 gives
                    // "09" and Month 9 gives "10".
                    practiceTime = Years.replace("年", "") + "-" + (Month < 9 ? "0" + (Month + 1) : Month + 1) + "-" + (Day < 9 ? "0" + (Day + 1) : Day + 1);
                    ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("practiceTime", practiceTime);
                    LogUtils.LOGD("practiceTime", practiceTime);
                }
                break;
            // Uploads the file at CommonContract.KEY_FILEPATH plus "/" plus fileName1, but only
            // when external storage is mounted. Otherwise the return skips the keyboard hiding at
            // the end.
            case REQEST_CODE_CAMERA:// 拍照返回
                if (resultCode == Activity.RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
                    } else {
                        return;
                    }
                }
                break;
            // Resolves the content URI through the MediaStore DATA column of its first row and
            // uploads that path. Whenever a cursor comes back the upload starts, even if the
            // cursor had no rows.
            case REQEST_CODE_ALBUM: {// 获取到相册图片
                if (resultCode == Activity.RESULT_OK) {
                    String picPath = "";
                    Uri uri = data.getData();
                    Cursor cursor = getActivity().getContentResolver().query(uri,
                            null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int index_data = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            picPath = cursor.getString(index_data);
                        }
                        cursor.close();

                        upLoadPic(picPath);
                    }
                }
                break;
            }
        }
        // Hides any soft keyboard still attached to the focused view after returning from a
        // picker.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The OnButtonClick entry point; it only delegates to bindButton.
     */
    @Override
    public void mCallBacl() {
        bindButton();

    }

    /**
     * Validates in a fixed order: hospital, department, start date, specialty, then at least one
     * photo. It stops at the first missing item with a toast. The three selections are checked
     * through their TextViews' text, not through the id fields.
     */
    private void bindButton() {
        if (StringUtil.checkNull(employedNurseTvHospital.getText().toString())) {
            showToast("请选择医院");
            return;
        }
        if (StringUtil.checkNull(employedNurseTvDepartment.getText().toString())) {
            showToast("请选择科室");
            return;
        }
        if (StringUtil.checkNull(employedNursesTVWorktime.getText().toString())) {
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
        // Pushes every field to the activity, then re-reads the saved per-user JSON and overwrites
        // only these eight keys. Any other keys already stored there survive the save.
        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> params = new HashMap<>();
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        HashMap<String, String> map = completeInfoActivity.jsonToMap(jsonString);
        completeInfoActivity.setVerifyUserInfoData("hospital", hospital);
        completeInfoActivity.setVerifyUserInfoData("department", department);
        completeInfoActivity.setVerifyUserInfoData("goodat", goodat);
        completeInfoActivity.setVerifyUserInfoData("edubackground", edubackground);
        completeInfoActivity.setVerifyUserInfoData("winning", winning);
        completeInfoActivity.setVerifyUserInfoData("practiceTime", practiceTime);
        completeInfoActivity.setPicUrlList(urlMap);
        map.put("hospital", hospital);
        map.put("hospitalName", employedNurseTvHospital.getText().toString());
        map.put("department", department);
        map.put("departmentName", employedNurseTvDepartment.getText().toString());
        map.put("goodat", goodat);
        map.put("edubackground", edubackground);
        map.put("winning", winning);
        map.put("practiceTime", practiceTime);
        CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId,
                completeInfoActivity.mapToJson(map));
        // After saving, asks the activity to refresh and logs the reg_inauguration analytics
        // event.
        completeInfoActivity.updateView();
        MobclickAgent.onEvent(getActivity(), "reg_inauguration");

    }

    /**
     * Builds the picker lists from the current calendar. times = currentYear - 1975, so the year
     * list has times + 1 entries from "1975年" to the current year, and currentYearIndex = 37
     * points at "2012年".
     */
    public void initTimeData() {

        Calendar c = Calendar.getInstance();

        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        times = currentYear - 1975;
        currentYearIndex = times - (currentYear - 2012);
        currentMonthIndex = 0;
        currentDayIndex = 0;

        for (int i = 0; i <= times; i++) {
            YearTimeList.add((1975 + (i)) + "年");
        }
        for (int i = 1; i <= 12; i++) {
            MonthTimeList.add((i) + "月");
        }
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. The day list
        // follows the current month's length only, for example 30 entries in April.
        boolean leap = (currentYear % 4 == 0 && currentYear % 100 != 0)
                || (currentYear % 400 == 0);
        int maxDay = 0;
        switch (currentMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
            case 2:
                maxDay = leap ? 29 : 28;
                break;
        }
        for (int i = 1; i <= maxDay; i++) {
            DayTimeList.add((i) + "日");
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. It applies
     * the event's hospital name and id the same way as the 1111 result.
     */
    public void onEventMainThread(AddHospitaleEvent event) {
        employedNurseSelectone.setVisibility(View.GONE);
        employedNurseTvHospital.setVisibility(View.VISIBLE);
        employedNurseTvHospital.setText(event.getHospitalName());
        hospital = event.getHospitalId();
        ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("hospitalName", event.getHospitalName());
        ((CompleteInfoActivity) getActivity()).setVerifyUserInfoData("hospital", hospital);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    /**
     * First reads only the image bounds, then decodes with a sample size taken from the longer
     * side against the matching screen side. Example: a 4000x3000 photo on a 1080-wide screen
     * gives 4000 / 1080 = 3; a 1500-wide photo gives 1. A photo no larger than the screen keeps
     * the default of 2.
     */
    public Bitmap adjustImage(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);

        int photoWidth = opts.outWidth;
        int photoHeight = opts.outHeight;

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        opts.inSampleSize = 2;
        if (photoWidth > photoHeight) {
            if (photoWidth > screenWidth)
                opts.inSampleSize = photoWidth / screenWidth;
        } else {
            if (photoHeight > screenHeight)
                opts.inSampleSize = photoHeight / screenHeight;
        }

        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * Decodes in one pass with a fixed sample size of 4 and RGB_565. inJustDecodeBounds is set to
     * true but switched back to false a few lines later, so a full bitmap is returned. An
     * IOException, including a missing file, is printed and the method returns null;
     * try-with-resources closes the stream.
     */
    public Bitmap adjustImageNew(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap smallBitmap = null;
        opts.inJustDecodeBounds = true;
        opts.inTempStorage = new byte[100 * 1024];
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inSampleSize = 4;// 这个值是个参考值
        opts.inJustDecodeBounds = false;
        opts.inInputShareable = true;
        try (FileInputStream in = new FileInputStream(filePath)) {
            smallBitmap = BitmapFactory
                    .decodeStream(in, null, opts);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return smallBitmap;

    }

}
