/*
 * Lets a user gather up to maxSize images of medical waste from the camera or gallery, shows them
 * in a two-column grid with a trailing add cell, and on save uploads each local file in turn. It
 * then records the server URLs against the order and confirms the visit. Local paths wait in
 * urlList and move to picUrls as server URLs once each upload succeeds, so a retry after a failure
 * resumes from the first unsent file. The chain postImg, addNurseServiceRecord, affirmDoorMethod
 * runs one request at a time, and the progress dialog opened in onClick is closed by whichever
 * step ends the chain.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.DoubleClickUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.util.ArrayList;

import rx.functions.Action1;

public class MedicalWasteUploadActivity extends BaseActivity {

    /**
     * Set by the generated view binder and cleared by its unbind; onCreate uses it right after
     * setContentView.
     */
    RecyclerView recycleView;

    private MedicalWasteUploadAdapter mAdapter;
    /**
     * These defaults are replaced in onCreate by getStringExtra, which gives null for an extra the
     * intent lacks.
     */
    private String orderid = "";
    private String goSize = "";
    private String companyId = "";
    /**
     * Cap on local images; once urlList holds this many, the grid drops its add cell, and that
     * cell is the only way to open selectPhoto.
     */
    public int maxSize = 10;
    /**
     * Local file paths picked but not yet uploaded; postImg removes them from the front one by
     * one.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Server URLs from successful uploads, sent all at once to addNurseServiceRecord.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    private final int IMG_CAMERA = 100;
    private final int IMG_ALBUM = 200;
    /**
     * Matched in onRequestPermissionsResult, where a grant opens the camera activity for an
     * IMG_CAMERA result.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * Handles only the save button: ignores a repeat press within 800 ms, refuses when nothing is
     * picked or uploaded, and otherwise opens the progress dialog and starts the chain.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.save_sure) {
            if (DoubleClickUtils.isDoubleClick(800)) {
                return;
            }
            if (urlList.isEmpty() && picUrls.isEmpty()) {
                showToast("请先选择图片");
                return;
            }
            showDialog("上传中...");
            // An empty urlList with a non-empty picUrls means every file is already on the server
            // and the chain stopped after the uploads, so only the record step is repeated.
            if (urlList.isEmpty()) {
                addNurseServiceRecord(picUrls);
            } else {
                postImg();
            }
        }
    }

    /**
     * The three extra keys must match those read in onCreate; companyId is later parsed as an
     * integer in affirmDoorMethod.
     */
    public static Intent getMyIntent(Context context, String orderid, String size, String companyId) {
        Intent intent = new Intent(context, MedicalWasteUploadActivity.class);
        intent.putExtra("orderid", orderid);
        intent.putExtra("goSize", size);
        intent.putExtra("companyId", companyId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_waste_upload);
        getSupportActionBar().setTitle("上传医疗垃圾");
        orderid = getIntent().getStringExtra("orderid");
        goSize = getIntent().getStringExtra("goSize");
        companyId = getIntent().getStringExtra("companyId");
        mAdapter = new MedicalWasteUploadAdapter();
        // The adapter reads urlList directly, so every change to that list must be followed by
        // notifyDataSetChanged.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleView.setAdapter(mAdapter);

    }


    /**
     * Adds at most one image path per result; cancelled results and unknown request codes leave
     * urlList unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case IMG_CAMERA:
                    // The camera writes to a path kept by CameraUtil, so the path is read from
                    // there rather than from data; if no file exists there, nothing was saved and
                    // the result is dropped.
                    String realFilePath = CameraUtil.getRealFilePath();
                    File file = new File(realFilePath);
                    if (!file.exists()) {
                        return;
                    }
                    urlList.add(realFilePath);
                    mAdapter.notifyDataSetChanged();
                    break;
                case IMG_ALBUM:
                    String filePath = null;
                    if (data != null) {
                        Uri originalUri = data.getData(); //获得图片的uri
                        //用content模式获取图片路径，添加到urlList
                        Cursor cursor = mContext.getContentResolver().query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor == null) {
                            showToast("图片未找到");
                        } else {
                            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            // Keeps the path from the last row; a missing DATA column or an empty
                            // cursor leaves filePath null.
                            if (dataIndex >= 0 && cursor.moveToFirst()) {
                                do {
                                    filePath = cursor.getString(dataIndex);
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            // A path that StringUtil.checkNull rejects is skipped without telling
                            // the user.
                            if (StringUtil.checkNull(filePath)) {
                                return;
                            }
                            urlList.add(filePath);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Uploads the first local file and, on code 0000, moves its URL into picUrls, removes it from
     * urlList and recurses until urlList is empty, then posts the record. With three files a, b,
     * c: upload a leaves [b, c], b leaves [c], c leaves [], then addNurseServiceRecord gets three
     * URLs. A non-0000 code or an error closes the dialog and stops, leaving the unsent files in
     * urlList.
     */
    private void postImg() {
        bindObservable(mAppClient.uploadOriginalPic(new File(urlList.get(0)), UpLoadServiceEnmu.UPLOADMEDICALWASTE.getName(), UpLoadServiceEnmu.UPLOADMEDICALWASTE.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                if (TextUtils.equals("0000", uploadPicData.getCode())) {
                    Log.i("url", uploadPicData.getUrl());
                    picUrls.add(uploadPicData.getUrl());
                    // The file is removed only after the server accepts it, so a failed file stays
                    // first in line for the next save.
                    if (urlList.size() > 0) {
                        urlList.remove(0);
                        if (urlList.size() > 0) {
                            postImg();
                        } else {
                            addNurseServiceRecord(picUrls);
                        }
                    }
                } else {
                    closeDialog();
                    showToast("" + uploadPicData.getMessage());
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
     * Sends the order id, goSize, the fixed value "2" and the passed URL list; only code 0000
     * continues to affirmDoorMethod, which then takes over closing the dialog, while any other
     * code or an error closes it here.
     */
    private void addNurseServiceRecord(ArrayList<String> picUrls) {
        bindObservable(mAppClient.addNurseServiceRecord(orderid, goSize, "2", picUrls), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (TextUtils.equals("0000", baseData.getCode())) {
                    affirmDoorMethod();
                } else {
                    showToast(baseData.getMessage());
                    closeDialog();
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
     * Chooses the confirm call by companyId: a value above zero uses doorForCompany with the
     * current user id, while null, empty or a value of zero or less uses affirmDoor. For example
     * "12" takes the company call and "0" the plain one. Either way the dialog closes on reply,
     * and only code 0000 clears the stored order value, returns RESULT_OK and finishes.
     */
    private void affirmDoorMethod() {
        if (!TextUtils.isEmpty(companyId) && Integer.parseInt(companyId) > 0) {
            bindObservable(mAppClient.doorForCompany(orderid, getUserId_2()), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        showToast("图片上传完毕");
                        // Resets the string stored under this order's key to empty once the visit
                        // is confirmed.
                        CaiboSetting.setStringAttr(mContext.getApplicationContext(), "yihu" + orderid, "");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }, new ErrorAction(mContext) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                }
            });

        } else {
            bindObservable(mAppClient.affirmDoor(orderid), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        showToast("图片上传完毕");
                        CaiboSetting.setStringAttr(mContext.getApplicationContext(), "yihu" + orderid, "");
                        setResult(Activity.RESULT_OK);
                        finish();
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
    }


    /**
     * Shows one cell per local image and, while urlList is below maxSize, a trailing add cell at
     * index urlList.size().
     */
    class MedicalWasteUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_waste_upload, viewGroup, false);
            return new MyClubCardViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MyClubCardViewHolder medicalWasteUploadViewHolder = (MyClubCardViewHolder) viewHolder;
            // The add cell exists only when the count exceeds urlList.size(), and it sits in the
            // last position; with 3 paths the count is 4 and position 3 is the add cell. Its time
            // text is made invisible, so the cell still keeps that space.
            if (getItemCount() > urlList.size() && position == urlList.size()) {
                medicalWasteUploadViewHolder.ivImg.setImageResource(R.drawable.icon_medical_img_add);
                medicalWasteUploadViewHolder.tvPicTime.setVisibility(View.INVISIBLE);
            } else {
                medicalWasteUploadViewHolder.tvPicTime.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(urlList.get(position)).into(medicalWasteUploadViewHolder.ivImg);
            }

            // Every cell gets a listener, but only the add cell reacts; the check uses the
            // position captured when the cell was bound.
            medicalWasteUploadViewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItemCount() > urlList.size() && position == urlList.size()) {
                        selectPhoto();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // With 0 paths this gives 1 (the add cell alone), with 9 it gives 10, and with 10 it
            // gives 10 with no add cell.
            return urlList.size() == maxSize ? urlList.size() : urlList.size() + 1;
        }
    }

    /**
     * On a grant in the first result, this opens EmployAuthCameraActivity with a "from" extra and
     * waits for an IMG_CAMERA result, so onActivityResult reads the path from CameraUtil. A denial
     * only shows a toast, and other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                    intent.putExtra("from", "from");
                    startActivityForResult(intent, IMG_CAMERA);
                } else {
                    showToast("您需要开启权限,并重启应用");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * Offers camera or gallery. Each choice checks its permissions and either starts the picker at
     * once or requests them and starts the same intent when they are granted; a denial only shows
     * a toast.
     */
    public void selectPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("选择拍照");
        String[] s = new String[]{"拍照", "相册"};
        builder.setItems(s, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //照相
                        if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) && PermissionUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startActivityForResult(CameraUtil.getCameraIntent(), IMG_CAMERA);
                        } else {
                            // The camera's missing permissions are first explained in an
                            // AlarmDialog; callback type 0 starts the request, and any other type
                            // does nothing but return true.
                            AlarmDialog dialog2 = new AlarmDialog(mContext, 0, new IRespCallBack() {
                                public boolean callback(int type, Object... objects) {
                                    switch (type) {
                                        case 0:
                                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                                @Override
                                                public void permissionGranted(@NonNull String[] permissions) {
                                                    startActivityForResult(CameraUtil.getCameraIntent(), IMG_CAMERA);
                                                }

                                                @Override
                                                public void permissionDenied(@NonNull String[] permissions) {
                                                    Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();

                                                }
                                            }, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                            break;
                                    }
                                    return true;
                                }
                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            dialog2.setStr_cancelbtn("再想想");
                            dialog2.setStr_okbtn("确定");
                            dialog2.show();
                        }
                        break;
                    case 1:
                        //相册
                        if (PermissionUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // Picks from the external-storage image collection. The result is
                            // resolved to a file path in onActivityResult.
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, IMG_ALBUM);
                        } else {
                            // The gallery goes straight to the permission request with no
                            // explanation dialog, asking only for the two storage permissions.
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, IMG_ALBUM);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                }
                            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                        }

                        break;
                }
            }
        });
        // Dismissing the chooser starts nothing and leaves urlList unchanged.
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    /**
     * Holds one grid cell; its constructor fills ivImg and tvPicTime through the generated binder
     * for this class.
     */
    class MyClubCardViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        TextView tvPicTime;


        public MyClubCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
