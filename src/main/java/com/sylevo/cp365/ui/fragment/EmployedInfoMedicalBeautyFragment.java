/*
 * Collects a beautician's or cosmetic doctor's work details for the host CompleteInfoActivity:
 * institution, self-introduction, up to four certificate pictures and an agreement checkbox. On
 * view creation it restores a draft from JSON stored per user id and copies the bound views into
 * slot arrays. Picked or photographed images are uploaded, then kept in urlMap under slots 0 to 3
 * as a list holding the server URL and the local path. updateImg redraws the picture area from
 * that map. When the host's next-step button fires mCallBacl, the form is validated in a fixed
 * order, then merged into the host's map and written back to storage.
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
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.GetInstitutionListActivity;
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

/**
 * 医疗美容信息补录
 */

public class EmployedInfoMedicalBeautyFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * These view fields are filled by the paired ViewBinder and nulled again on unbind.
     */
    Button confirmBtn;
    TextView tv_employed_hospital;
    TextView cuirutishitv;
    CheckBox mCbEmployed_beauty;

    TextView mTvEmployed_protocal;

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
     * Holds a bitmap field that none of the code here assigns.
     */
    Bitmap defaultBit;
    SelecteExperienceDialog mDialog;
    /**
     * Maps a slot index of 0 to 3 to a two-element list: index 0 is the server URL and index 1 is
     * the local file path. The map can have gaps, for example keys 0 and 2 only.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<Integer, List<String>>();
    /**
     * Filled by initData so a slot index can reach its image view and frame directly.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];
    /**
     * Request codes for onActivityResult: 100 takes the camera branch and 101 the album branch.
     */
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CAMERA = 100;
    AlertDialog photoDialog;
    private TextView photodialog_cancle_btn;
    private TextView mTakePicButton, mGalleryButton;
    private Button button;
    /**
     * Request codes for the picture selection screen, the location picker and the institution
     * list.
     */
    public static final int REQUEST_CODE_SELECT_PIC = 7;
    public static final int REQUEST_CODE = 5;//选择位置
    public static final int REQUEST_CODE_HOSP = 6;//选择机构
    /**
     * Role codes compared with the stored userpartid to choose the screen title.
     */
    public static final String COSMETIC = "017";//整形医生
    public static final String BEAUTICIAN = "016";//美容师
    private TextView tv_title;

    /**
     * Province names from ChinaCity, filled in onViewCreated for the wheel adapter.
     */
    List<String> mProviceList = new ArrayList<>();
    ChinaCity chinaCity = new ChinaCity();//中国地区选择类
    SelectProviceWheelAdapter selectProviceAdapter;
    /**
     * Creates an instance with no arguments; all state is loaded later from stored settings in
     * onViewCreated.
     */
    public static  EmployedInfoMedicalBeautyFragment newInstance() {
        return new EmployedInfoMedicalBeautyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as the fragment framework
        // requires.
        View rootView = inflater.inflate(R.layout.fragment_employed_info_medical_beauty, container, false);
        // The next-step button and the title are looked up in the host activity's layout, not in
        // this fragment's own view.
        button = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        tv_title = (TextView) getActivity().findViewById(R.id.completeinfo_title);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Restores the draft in this order: slot arrays, title, experience, institution,
        // introduction, pictures, and finally the text watcher.
        super.onViewCreated(view, savedInstanceState);

        // initData must run before updateImg below, because updateImg indexes the img and fr
        // arrays.
        initData();
        mProviceList = Arrays.asList(chinaCity.getSheng());

        // The draft is a JSON object stored under a key ending in the current account's user id,
        // so each account keeps its own draft.
        String tempUserJsonString = CaiboSetting.
                getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> tempUserMap = completeInfoActivity.jsonToMap(tempUserJsonString);

         // userpartid comes from the stored draft and chooses between the beautician and cosmetic
         // doctor titles; any other value leaves the title unchanged.
         userpartid = tempUserMap.get("userpartid");

        if (userpartid.equals(BEAUTICIAN)) {

            tv_title.setText("美容师从业信息");
        } else if (userpartid.equals(COSMETIC)) {

            tv_title.setText("整形医生从业信息");
        }

        // A stored experience value is shown with the 年 suffix and left-aligned, matching how a
        // chosen institution is displayed.
        if (!StringUtil.checkNull(tempUserMap.get("experienced"))) {
            years = tempUserMap.get("experienced");
            employedTvExperience.setText(years + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }
        // Both the institution id and its display name are restored; only the name is shown, while
        // hospital keeps the id for submission.
        if (!StringUtil.checkNull(tempUserMap.get("institution"))) {
            hospital = tempUserMap.get("institution");
            hospitalName = tempUserMap.get("institutionName");
            tv_employed_hospital.setText(hospitalName);
            tv_employed_hospital.setGravity(Gravity.LEFT);
        }
        // An empty or missing introduction resets both the field and myIntroduction to empty.
        if (!StringUtil.checkNull(tempUserMap.get("introduction"))) {
            myIntroduction = tempUserMap.get("introduction");
            et_my_introduction.setText(myIntroduction);
        } else {
            myIntroduction = "";
            et_my_introduction.setText("");
        }


        // The picture draft is stored under a separate per-user key and parsed by the host into
        // the slot map before the thumbnails are drawn.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            urlMap = completeInfoActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }

        // Decodes the take-photo drawable only to record its width and height in mWidths and
        // mHeights.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();

        // The watcher is attached after the restored text is set, so restoring the draft does not
        // write it straight back to the host.
        initEdittext();
    }


    private void initData() {
        this.img[0] = img_one;
        this.img[1] = img_two;
        this.img[2] = img_three;
        this.img[3] = img_four;
        this.fr[0] = fr_one;
        this.fr[1] = fr_two;
        this.fr[2] = fr_three;
        this.fr[3] = fr_four;


    }

    /**
     * Mirrors the introduction field into myIntroduction and into the host's verification map as
     * the user types.
     */
    private void initEdittext() {


        et_my_introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Only non-empty text is pushed, so clearing the field leaves the last value in
                // the host map; mCallBacl therefore checks the field itself rather than the map.
                if (!TextUtils.isEmpty(charSequence.toString())) {

                    myIntroduction = charSequence.toString();
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                    completeInfoActivity.setVerifyUserInfoData("introduction", myIntroduction);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


    }
    /**
     * Opens the institution list; the chosen id and name come back in onActivityResult under
     * REQUEST_CODE_HOSP.
     */
    public void selectLevel() {

        startActivityForResult(new Intent(getActivity(), GetInstitutionListActivity.class), REQUEST_CODE_HOSP);

    }

    public void checkProtocal() {
    }

    /**
     * Runs when the host's next-step button fires. Checks institution, introduction, pictures and
     * the agreement box in that order, and the first failure only shows a toast.
     */
    @Override
    public void mCallBacl() {
        if (StringUtil.checkNull(tv_employed_hospital.getText().toString())) {
            showToast("请选择机构");
        } else if (TextUtils.isEmpty(et_my_introduction.getText().toString())) {
            showToast("请填写本人简介");
        } else if (urlMap.size() == 0) {
            showToast("请添加职称证明");
        } else if (!mCbEmployed_beauty.isChecked()) {
            showToast("请勾选协议");
        } else {
            //校验成功

            CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
            // The stored draft is loaded into the host map before institution and introduction are
            // overwritten, so keys saved by earlier steps survive.
            HashMap<String, String> map = new HashMap<>();
            String tempUserJsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" +
                    CaiboApp.getInstance().getCurrentAccount().userId, "");
            map = completeInfoActivity.jsonToMap(tempUserJsonString);
            completeInfoActivity.getVerifyUserInfoMap().putAll(map);
            completeInfoActivity.setVerifyUserInfoData("institution", hospital);
            completeInfoActivity.setVerifyUserInfoData("introduction", et_my_introduction.getText().toString());
            completeInfoActivity.setPicUrlList(urlMap);
            // The merged map is written back under the same per-user key that onViewCreated reads,
            // then the host refreshes its view.
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, completeInfoActivity.mapToJson(completeInfoActivity.getVerifyUserInfoMap()));
            completeInfoActivity.updateView();
        }
    }

    /**
     * With no pictures yet, a separate selection screen returns a whole slot map; once any picture
     * exists, the camera or album dialog adds single images.
     */
    public void addPicture(View v) {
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
     * Removes one slot key and leaves the others where they are. For example, deleting slot 1 from
     * {0, 1, 2} leaves {0, 2}, and the next upload fills slot 1 again because upLoadPic takes the
     * lowest free slot.
     */
    private void deletePics(int index) {

        urlMap.remove(index);
        updateImg();
    }

    /**
     * Offers two items, where index 0 is the camera and index 1 is the album.
     */
    public void showChoosePicDialog() {
        /*1.创建AlertDialog.Builder*/

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        /*2.设置Title*/
        builder.setTitle("选择拍照");

        /*3.设置内容*/
        String[] items = new String[]{"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:

                        // If both permissions are already held, the camera opens at once;
                        // otherwise an explanation dialog is shown first.
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)
                                && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            takePhoto();
                        } else {
                            AlarmDialog permissionDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int position, Object... objs) {
                                    // Permission is requested only when the dialog callback
                                    // reports position 0; any other position just closes the
                                    // dialog.
                                    if (position == 0) {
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
                            permissionDialog.setStr_cancelbtn("再想想");
                            permissionDialog.setStr_okbtn("确定");
                            permissionDialog.show();


                        }
                        break;
                    case 1:

                        // The album branch checks the storage permissions, requests them the same
                        // way, and opens the gallery once they are granted.
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {

                            selectGalleryImage();
                        } else {
                            AlarmDialog permissionDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int position, Object... objs) {
                                    if (position == 0) {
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
                            permissionDialog.setStr_cancelbtn("再想想");
                            permissionDialog.setStr_okbtn("确定");
                            permissionDialog.show();

                        }
                        break;
                }
            }
        });

        /*4.设置Cancelable*/
        builder.setCancelable(true);

        //show
        builder.create().show();
    }


    /**
     * Opens the camera for one image with compression turned on; the result goes straight to
     * upLoadPic.
     */
    private void takePhoto() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .circleDimmedLayer(true)    // 设置圆形裁剪框
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)    // 圆圈宽
                .rotateEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> selectedImgs) {
                        String path = "";
                        // Uses the compressed file when the selector produced one, and the
                        // original path otherwise; only the first result item is read.
                        if (selectedImgs.get(0).isCompressed()) {

                            path = selectedImgs.get(0).getCompressPath();
                        } else {
                            path = selectedImgs.get(0).getPath();
                        }

                        upLoadPic(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Single selection mode means at most one image returns, which is why only item 0 is read.
     */
    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .isCamera(false)
                .circleDimmedLayer(true)    // 设置圆形裁剪框
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)    // 圆圈宽
                .rotateEnabled(false)
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> selectedImgs) {

                        String path = "";
                        if (selectedImgs.get(0).isCompressed()) {

                            path = selectedImgs.get(0).getCompressPath();
                        } else {
                            path = selectedImgs.get(0).getPath();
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

    /**
     * Redraws the picture area from urlMap. A non-empty map swaps the add area for the thumbnail
     * row and passes the map to the host. The add tile stays while fewer than four slots are used.
     * All frames are hidden, then each occupied slot is shown; for example, {0, 2} shows frames 0
     * and 2.
     */
    public void updateImg() {
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
            completeInfoActivity.setPicUrlList(urlMap);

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

    private void setImag(int p) {
        // Loads the local path at list index 1 rather than the server URL, with a 10% thumbnail
        // first and the memory cache skipped.
        Glide.with(getActivity()).load(urlMap.get(p).get(1)).priority(Priority.HIGH).thumbnail(0.1f).skipMemoryCache(true).into(img[p]);
    }

    public void hideImgView() {
        for (int i1 = 0; i1 < fr.length; i1++) {
            // Iterates over all four frames, so initData must already have filled fr.
            fr[i1].setVisibility(View.GONE);
        }
    }

    public void showImgView(int i1) {
        fr[i1].setVisibility(View.VISIBLE);
    }


    /**
     * Shows a loading dialog and uploads the file through the app client. Only a response code
     * equal to "0000" stores the result; any other code shows the server message as a toast. Both
     * the success path and the error path close the dialog.
     */
    private void upLoadPic(final String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicFile(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(),
                UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData returns) {

                        if (TextUtils.equals(returns.getCode(), "0000")) {
                            //保存服务器返回的url和本地路径
                            ArrayList<String> urlArrayList = new ArrayList<String>();
                            urlArrayList.add(returns.getUrl());
                            urlArrayList.add(imgPath);
                            // Places the new entry in the lowest free slot from 0 to 3. When all
                            // four slots are used, nothing is stored, but updateImg still runs.
                            for (int i = 0; i < 4; i++) {
                                if (!urlMap.containsKey(i)) {
                                    urlMap.put(i, urlArrayList);
                                    break;
                                }
                            }
                            updateImg();
                        } else {
                            showToast("" + returns.getMessage());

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

    String addressLatitudeLongitude = "";
    String hospital="";
    private  String hospitalName="";
    String userpartid="";


    float mWidths;
    float mHeights;
    /**
     * years holds the experience value restored from the draft; fileName1 is the file name joined
     * to the camera path in the camera branch.
     */
    String years = "";
    String fileName1 = "";
    /**
     * Dispatches on the request code. After every case, apart from the camera branch's early
     * return, the soft keyboard is hidden.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {

            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras default to 0. The coordinates are joined as longitude,
                    // underscore, latitude, so 116.4 and 39.9 become "116.4_39.9".
                    Double lon = intent.getDoubleExtra("Lon", 0);
                    Double lat =intent.getDoubleExtra("Lat", 0);
                    addressLatitudeLongitude = lon+"_"+lat;
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                    completeInfoActivity.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
                    // An empty or missing address is stored as an empty string instead of being
                    // left out.
                    completeInfoActivity.setVerifyUserInfoData("address", !TextUtils.isEmpty(intent.getStringExtra("Address")) ? intent.getStringExtra("Address") : "");

                }
                break;
            case REQUEST_CODE_HOSP:
                if (resultCode == Activity.RESULT_OK) {
                    // Null extras become empty strings, so hospital and the host map never hold
                    // null for the institution.
                    hospital = (intent.getStringExtra("hospital") == null ? "" : intent.getStringExtra("hospital"));//id
                    hospitalName = (intent.getStringExtra("hospitalName") == null ? "" : intent.getStringExtra("hospitalName"));//Name
                    tv_employed_hospital.setText(hospitalName);
                    tv_employed_hospital.setGravity(Gravity.LEFT);
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                    Log.i("hospital",hospital+"!!!!!!!!!!!!!!!!!!!!!");
                    completeInfoActivity.setVerifyUserInfoData("institution", hospital+"");
                    completeInfoActivity.setVerifyUserInfoData("institutionName", hospitalName+"");

                }
                break;
            case REQUEST_CODE_SELECT_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // The selection screen returns the whole map as JSON. The TypeToken makes Gson
                    // decode the keys as Integer slot numbers, and the result replaces urlMap
                    // entirely.
                    String li = intent.getStringExtra("urlMap");
                    Type type = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    urlMap = gson.fromJson(li, type);
                    updateImg();
                }


                break;


            case REQEST_CODE_CAMERA: // 调用相机拍照
                if (resultCode == Activity.RESULT_OK) {
                    // Without mounted external storage the method returns here, which also skips
                    // the keyboard hiding at the end.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        return;
                    }
                    upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
                }
                break;
            case REQEST_CODE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = intent.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // The query asks for all columns; the path is read from the DATA column of the
                    // first row, and the path stays empty when the cursor is null or has no rows.
                    Cursor c = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
                    String imagePath = "";
                    if (c != null && c.moveToFirst()) {
                        // getColumnIndexOrThrow throws when the DATA column is missing from the
                        // result.
                        int columnIndex = c.getColumnIndexOrThrow(filePathColumns[0]);
                        imagePath = c.getString(columnIndex);
                    }
                    if (c != null) {
                        c.close();
                    }
                    upLoadPic(imagePath);
                }
                break;
            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    // Shows the years value as it stands, without the 年 suffix added in
                    // onViewCreated.
                    employedTvExperience.setGravity(Gravity.LEFT);
                    employedTvExperience.setText(years);
                }
                break;
            default:
                break;
        }
        // Hiding the keyboard requires a focused view, because its window token is needed.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private String myIntroduction = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Decodes only the bounds first to read the size, then decodes the pixels with inSampleSize.
     * The default sample size of 2 is replaced only when the image exceeds the display along its
     * longer side.
     */
    public Bitmap adjustImage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int shu = opts.outHeight;
        int heng = opts.outWidth;

        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        int kuan = display.getWidth();
        int gao = display.getHeight();
        opts.inSampleSize = 2;     //越大越模糊
        // Landscape images are compared with the display width and others with its height. For
        // example, a width of 4000 on a 1080 display gives 4000 / 1080 = 3, while 1500 gives 1,
        // which decodes at full size. The decoder rounds sample sizes down to a power of two.
        if (heng > shu) {
            if (heng > kuan)
                opts.inSampleSize = heng / kuan;
        } else {
            if (shu > gao) {
                opts.inSampleSize = shu / gao;
            }
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Each resume hands this fragment to the host as its OnButtonClick, so the host's next-step
     * button reaches mCallBacl.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) requireActivity();
            completeInfoActivity.setButtonClick(this);
        }
    }

    /**
     * Wheel adapter that shows a list of strings, drawing each item's text in the tv_fee view of
     * the item layout.
     */
    class SelectProviceWheelAdapter extends AbstractWheelTextAdapter {
        List<String> list;

        protected SelectProviceWheelAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_select_province, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tv_fee);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {

            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // index must lie between 0 and getItemsCount() minus 1, because it indexes list
            // directly.
            return list.get(index);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }
}
