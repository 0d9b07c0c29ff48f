/*
 * Collects report pictures in a grid of nine slots, from the camera, the gallery or a list passed
 * in, and saves them against an order. Chosen paths live in picLocalList in slot order, while
 * bitmals holds one bitmap or null per slot. updateImg compacts bitmals to the front and redraws,
 * and ShowOrHideView shows rows, tiles and delete icons from the count. Saving asks for
 * confirmation, uploads each local path, keeps http and https entries as they are and counts
 * finished items in uploadNum. When the count reaches the list size, doSaveData joins the URLs and
 * saveReport sends them with orderId.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BloodTestUploadActivity extends BaseActivity {

    /**
     * Built anew by each showChoosePicDialog call; the permission callbacks dismiss whichever
     * dialog this field holds when they run.
     */
    AlertDialog photoDialog;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    /**
     * Request codes that onActivityResult matches to tell a camera result from a gallery result.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    /**
     * The three rows of the grid; ShowOrHideView shows the second and third according to the
     * picture count and never changes the first.
     */
    LinearLayout upLoadLl1;
    LinearLayout upLoadLl2;
    LinearLayout upLoadLl3;
    /**
     * Set by the view binder with nine elements each, where index i is slot i in bitmals and
     * picUrlList.
     */
    ImageView[] mImageViewList;
    RelativeLayout[] mRelativeLayoutList;
    ImageView[] mImageViewDeleteList;
    /**
     * Placeholder drawn in empty slots; its width and height, kept in mWidths and mHeights, are
     * the target size for the sample sizes computed in onActivityResult.
     */
    Bitmap defaultBit;
    int mWidths;
    int mHeights;
    /**
     * Nine entries created in initView, one per slot, and filled with uploaded URLs during a save;
     * a slot that produced no URL stays empty.
     */
    ArrayList<String> picUrlList = new ArrayList<>();
    /**
     * Local file paths or http/https URLs of the chosen pictures in slot order; its size is the
     * picture count that drives the layout and saving.
     */
    ArrayList<String> picLocalList = new ArrayList<>();
    /**
     * One bitmap per slot, null for an empty slot; after updateImg all non-null entries sit at the
     * front.
     */
    ArrayList<Bitmap> bitmals = new ArrayList<>();
    /**
     * Scratch list that updateImg reuses to gather the non-null bitmaps.
     */
    ArrayList<Bitmap> bitmalsTemp = new ArrayList<>();
    String fileName1 = "";
    /**
     * Items finished during a save: successful uploads, failed uploads and entries that were
     * already URLs.
     */
    int uploadNum = 0;

    /**
     * Hold the nine slot URLs for the join in doSaveData.
     */
    String pic1 = "";
    String pic2 = "";
    String pic3 = "";
    String pic4 = "";
    String pic5 = "";
    String pic6 = "";
    String pic7 = "";
    String pic8 = "";
    String pic9 = "";

    /**
     * 删除图片
     */
    void delePic1(ImageView view) {
        // The slot index comes from the view's tag, so each delete icon must carry its slot number
        // as its tag; a missing or non-numeric tag throws here.
        int indes = Integer.parseInt(view.getTag().toString());
        deleteImg(indes);
    }

    /**
     * 选择图片（添加图片或显示图片）
     */
    void choosePic(ImageView view) {
        // Walks mImageViewList and counts up until it reaches the clicked view by identity, so
        // tapping upload_img3 stops at picIndex 2; a view not in the array does nothing.
        int picIndex = 0;
        for (ImageView imgview : mImageViewList) {
            if (imgview == view) {
                // An empty slot opens the add dialog; a filled slot opens the viewer at that
                // index.
                if (bitmals.get(picIndex) == null) {//添加图片
                    showChoosePicDialog();
                } else {//显示图片
                    showPic(picIndex);
                }
                break;
            }
            picIndex++;
        }
    }

    /**
     * 保存图片
     */
    void savePic() {
        // Flag 0 from the dialog runs saveAfterConfirm and any other flag does nothing; the
        // callback returns true either way.
        AlarmDialog ad = new AlarmDialog(this,1, new IRespCallBack() {
            @Override
            public boolean callback(int flag, Object... obj) {
                if (flag==0){
                    saveAfterConfirm();
                }
                return true;
            }
        },"","请确定报告文件已全部选定，一但保存便不可再修改了");
        ad.show();
    }

    /**
     * 确定保存以后的操作
     */
    private void saveAfterConfirm(){
        // Reset so a repeated save counts from zero and sends no URL left from an earlier attempt.
        uploadNum = 0;
        for (int i = 0; i < picUrlList.size(); i++) {
            picUrlList.set(i, "");
        }
        // With no pictures nothing is uploaded and doSaveData never runs.
        if (picLocalList.size() == 0) {
            showToast("请选择图片");
        } else {
            showDialog("上传中...");

            for (int i = 0; i < picLocalList.size(); i++) {
                // Entries that are already web URLs are not uploaded again; they count as done at
                // once and are copied straight into their slot.
                if (picLocalList.get(i).startsWith("http://") || picLocalList.get(i).startsWith("https://")) {
                    uploadNum++;
                    picUrlList.set(i, picLocalList.get(i));
                    // If every entry is a URL, the last one reaches the total here and doSaveData
                    // runs inside this loop. Example: two URLs and one local path leave uploadNum
                    // at 2 after the loop, and the upload's callback raises it to 3 and saves.
                    if (uploadNum == picLocalList.size()) {
                        doSaveData();
                    }
                } else {
                    // finalI pins the slot for this upload, so the URL lands in its own slot
                    // whatever order the responses arrive in.
                    int finalI = i;
                    bindObservable(mAppClient.uploadPicFile(picLocalList.get(i), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId())
                            , new Action1<UploadPicData>() {
                                @Override
                                public void call(UploadPicData uploadPicData) {
                                    uploadNum++;
                                    String picUrl = "";
                                    // A null or empty URL in the response leaves the slot empty,
                                    // and appendData then drops it.
                                    if (!StringUtil.checkNull(uploadPicData.getUrl())) {
                                        picUrl = uploadPicData.getUrl();
                                    }
                                    picUrlList.set(finalI, picUrl);

                                    if (uploadNum == picLocalList.size()) {
                                        doSaveData();
                                    }
                                }
                            }, new ErrorAction(this) {
                                @Override
                                public void call(Throwable throwable) {
                                    // A failed upload still counts so the save is not blocked;
                                    // that slot stays "", which appendData then skips.
                                    uploadNum++;
                                    if (uploadNum == picLocalList.size()) {
                                        doSaveData();
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Sent with the report; taken from the orderId extra and left empty when the intent has none.
     */
    String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData: the image loads started in initData write bitmaps by
        // slot index, and that needs the nine entries initView adds.
        setContentView(R.layout.activity_bloodupload);
        initView();
        initData();
    }

    private void initView() {

        // Decoding the placeholder here sets mWidths and mHeights before any picture is scaled.
        defaultBit = BitmapFactory.decodeResource(getResources(), R.drawable.upload_report_bg);
        mWidths = defaultBit.getWidth();
        mHeights = defaultBit.getHeight();

        // List.set fails on an index past the end, so both lists get their nine slots up front and
        // every later write uses set.
        bitmals.add(0, null);
        bitmals.add(1, null);
        bitmals.add(2, null);
        bitmals.add(3, null);
        bitmals.add(4, null);
        bitmals.add(5, null);
        bitmals.add(6, null);
        bitmals.add(7, null);
        bitmals.add(8, null);

        picUrlList.add(0, "");
        picUrlList.add(1, "");
        picUrlList.add(2, "");
        picUrlList.add(3, "");
        picUrlList.add(4, "");
        picUrlList.add(5, "");
        picUrlList.add(6, "");
        picUrlList.add(7, "");
        picUrlList.add(8, "");
    }

    private void initData() {
        // Entry i of piclist loads into slot i; more than nine entries would run past the
        // nine-element view array.
        if (getIntent().hasExtra("piclist")) {
            ArrayList<String> pictxt = getIntent().getStringArrayListExtra("piclist");
            picLocalList.addAll(pictxt);
            for (int i = 0; i < picLocalList.size(); i++) {
                showNetImg(picLocalList.get(i), mImageViewList[i], i);
            }
        }
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }
    }

    public void showChoosePicDialog() {
        // The layout is placed on the window after show(), and the findViewById lookups below run
        // against that layout.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.include_choosepic_layout);
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(params);
        // Touching outside does not close the dialog; the cancel button or a granted action
        // dismisses it.
        photoDialog.setCanceledOnTouchOutside(false);

        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);

        mGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both storage permissions must already be granted to open the gallery at once.
                // Otherwise an explanation dialog comes first, and the system request follows only
                // when that dialog returns flag 0.
                if (PermissionUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    selectGalleryImage();
                    photoDialog.dismiss();
                } else {
                    AlarmDialog ad = new AlarmDialog(mContext, 0, new IRespCallBack() {
                        @Override
                        public boolean callback(int flag, Object... args) {
                            if (flag == 0) {
                                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                    // Granting leads to the same path as the branch above; denial
                                    // only shows a toast and leaves the choose dialog open.
                                    @Override
                                    public void permissionGranted(@NonNull String[] permission) {
                                        selectGalleryImage();
                                        photoDialog.dismiss();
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
                    ad.setStr_cancelbtn("再想想");
                    ad.setStr_okbtn("确定");
                    ad.show();
                }
            }
        });

        mTakePicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path needs the camera permission and both storage permissions, and it
                // requests all three together when any one is missing.
                if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    takePhoto();
                    photoDialog.dismiss();
                } else {
                    AlarmDialog ad = new AlarmDialog(mContext, 0, new IRespCallBack() {
                        @Override
                        public boolean callback(int flag, Object... args) {
                            if (flag == 0) {
                                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permission) {
                                        takePhoto();
                                        photoDialog.dismiss();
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
                    ad.setStr_cancelbtn("再想想");
                    ad.setStr_okbtn("确定");
                    ad.show();
                }
            }
        });

        photodialog_cancle_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
    }


    /**
     * 拍照
     */
    private void takePhoto() {
        // Opens the camera through PictureSelector for images without cropping and with
        // compression; the result arrives in onResult below.
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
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
                        String path = "";
                        // Only the first result is read; the compressed file is used when one was
                        // produced, otherwise the original path.
                        if (result.get(0).isCompressed()) {
                            path =result.get(0).getCompressPath();
                        }else {
                            path = result.get(0).getPath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            // The slot index is taken when the load starts: the position this
                            // path is about to take in picLocalList.
                            final int slot = picLocalList.size();
                            // Loads the file as a Bitmap, and DiskCacheStrategy.RESOURCE caches
                            // the decoded result on disk; the slot shows the placeholder until
                            // onResourceReady.
                            Glide.with(getBaseContext()).asBitmap().load(path)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // Example: with two pictures already chosen, slot is 2
                                            // and the bitmap fills the third tile; updateImg then
                                            // compacts and redraws.
                                            bitmals.set(slot, resource);
                                            updateImg();
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                        }

                        // The path is appended at once, before the bitmap arrives, so the count
                        // and layout update immediately and onResourceReady fills the slot later.
                        picLocalList.add(path);
                        updateImg();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 打开相册
     */
    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        // Same flow as takePhoto but from the gallery; PictureConfig.SINGLE limits the result to
        // one image.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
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
                        String path = "";
                        if (result.get(0).isCompressed()) {
                            path =result.get(0).getCompressPath();
                        }else {
                            path = result.get(0).getPath();
                        }
                        // An empty path starts no load, but it is still appended below and counts
                        // as a picture.
                        if (!TextUtils.isEmpty(path)) {
                            final int slot = picLocalList.size();
                            Glide.with(getBaseContext()).asBitmap().load(path)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            bitmals.set(slot, resource);
                                            updateImg();
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                        }

                        picLocalList.add(path);
                        updateImg();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照返回
        if (requestCode == REQEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Two-pass decode: with inJustDecodeBounds the first pass only reads the size into
            // outWidth and outHeight, and the second pass decodes at a reduced sample size.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            Bitmap bitmap1;
            // The camera's output file comes from CameraUtil; if that file does not exist, nothing
            // is added.
            String realFilePath = CameraUtil.getRealFilePath();
            File file = new File(realFilePath);
            if (!file.exists()) {
                return;
            }
            fileName1 = realFilePath;

            BitmapFactory.decodeFile(fileName1, opts);
            int minSideLength = mWidths;
            // The sample size is the larger whole-number ratio of the photo to the placeholder
            // width, used for both sides. Example: a 3000x4000 photo and a 300-pixel placeholder
            // give max(10, 13) = 13; an image smaller than the placeholder gives 0, which is
            // raised to 1.
            int initialSize = Math.max(opts.outWidth / minSideLength,
                    opts.outHeight / minSideLength);
            if (initialSize < 1)
                initialSize = 1;

            opts.inJustDecodeBounds = false;// 设置'true'为只解码，不获取内存
            opts.inSampleSize = initialSize;
            bitmap1 = BitmapFactory.decodeFile(fileName1, opts);
            // Applies the rotation that ImageUtils reports for the file before the bitmap is
            // stored.
            bitmap1 = ImageUtils.rotateBitmapByDegree(bitmap1, ImageUtils.getBitmapDegree(fileName1));
            picLocalList.add(fileName1);

            // Adding the path first makes size minus one the new picture's slot; with two pictures
            // already present, the bitmap lands in slot 2.
            bitmals.set(picLocalList.size() - 1, bitmap1);
            updateImg();
        } else if (requestCode == REQEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {//如果是从sd卡获取
            Uri originaluri = null;
            System.out.println("data2-->" + data);
            originaluri = data.getData();
            ContentResolver resolver = getContentResolver();
            String[] proj = {MediaStore.Images.Media.DATA};
            // Looks up the file path behind the returned URI through the DATA column; that path is
            // stored and used for the rotation lookup.
            Cursor cursor = resolver.query(originaluri, proj, null, null, null);

            if (cursor == null) {
                showToast("图片未找到！");
                return;
            }

            String fileName = null;
            // If the cursor has several rows, the last row's path is kept; with no rows, fileName
            // stays null.
            if (cursor.moveToFirst()) {
                do {
                    fileName = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                } while (cursor.moveToNext());
            }
            cursor.close();


            // Without a URI, the bitmap is read from the extras under the key data.
            if (originaluri == null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    picLocalList.add(fileName);
                    bitmals.set(picLocalList.size() - 1, bitmap);
                    updateImg();
                }
            } else {
                // If the URI cannot be opened, the exception is caught and no picture is added.
                try {
                    Bitmap originalBit;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    // The stream is opened twice because the bounds pass consumes the first one;
                    // here the width ratio uses mWidths and the height ratio uses mHeights.
                    BitmapFactory.decodeStream(resolver.openInputStream(originaluri), null, opts);
                    int initialSize = Math.max(opts.outWidth / mWidths,
                            opts.outHeight / mHeights);
                    if (initialSize < 1)
                        initialSize = 1;

                    opts.inJustDecodeBounds = false;// 设置'true'为只解码，不获取内存
                    opts.inSampleSize = initialSize;
                    Rect r = new Rect(0, 0, mWidths, mHeights);

                    originalBit = BitmapFactory.decodeStream(resolver.openInputStream(originaluri), r, opts);
                    originalBit = ImageUtils.rotateBitmapByDegree(originalBit, ImageUtils.getBitmapDegree(fileName));
                    picLocalList.add(fileName);
                    bitmals.set(picLocalList.size() - 1, originalBit);
                    updateImg();
                } catch (FileNotFoundException e) {
                }
            }
        }
    }


    public void deleteImg(int index) {
        // Clears the slot's bitmap and removes its path, which shifts the later paths down;
        // updateImg then compacts bitmals the same way so the two lists stay aligned. Example: for
        // pictures a, b, c, deleting 1 leaves bitmaps a, c and paths a, c. An index at or past the
        // picture count makes remove throw.
        bitmals.set(index, null);
        picLocalList.remove(index);
        updateImg();
    }

    public void updateImg() {
        // Gathers the non-null bitmaps in slot order.
        bitmalsTemp.clear();
        for (Bitmap bitmap : bitmals) {
            if (bitmap != null) {
                bitmalsTemp.add(bitmap);
            }
        }

        // Rewrites the nine slots with the gathered bitmaps first and nulls after, so a, null, c
        // becomes a, c, null; when every slot is null there is nothing to move and the rewrite is
        // skipped.
        if (bitmalsTemp.size() > 0) {
            for (int i = 0; i < 9; i++) {
                if (i <= bitmalsTemp.size() - 1) {
                    bitmals.set(i, bitmalsTemp.get(i));
                } else {
                    bitmals.set(i, null);
                }
            }
        }

        for (int i = 0; i < 9; i++) {
            // Redraws every tile, using the placeholder for empty slots.
            mImageViewList[i].setImageBitmap(bitmals.get(i) == null ? defaultBit : bitmals.get(i));
        }

        ShowOrHideView();
    }

    private void ShowOrHideView() {
        // Rows follow the picture count: up to two shows only the first row, three to five adds
        // the second, and six or more shows all three.
        if (picLocalList.size() > 2 && picLocalList.size() <= 5) {
            upLoadLl2.setVisibility(View.VISIBLE);
            upLoadLl3.setVisibility(View.GONE);
        } else if (picLocalList.size() > 5) {
            upLoadLl2.setVisibility(View.VISIBLE);
            upLoadLl3.setVisibility(View.VISIBLE);
        } else {
            upLoadLl2.setVisibility(View.GONE);
            upLoadLl3.setVisibility(View.GONE);
        }

        for (int i = 0; i < 9; i++) {
            // Slots 0 through the count are shown, one more than the number of pictures, so the
            // next free tile is available for adding; the rest are INVISIBLE and keep their space.
            // Example: two pictures show slots 0, 1 and 2.
            if (i <= picLocalList.size()) {
                mRelativeLayoutList[i].setVisibility(View.VISIBLE);

                // A delete icon appears only where the slot already has a bitmap, so a picture
                // whose load has not finished shows no icon.
                if (bitmals.get(i) != null) {
                    mImageViewDeleteList[i].setVisibility(View.VISIBLE);
                } else {
                    mImageViewDeleteList[i].setVisibility(View.INVISIBLE);
                }
            } else {
                mRelativeLayoutList[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    //获取网络图片图片
    private void showNetImg(String srcUrl, ImageView imgView, int index) {
        // Glide puts the loaded bitmap into the tile itself, and the listener also stores it in
        // bitmals so choosePic treats the slot as filled and the delete icon appears. Returning
        // false in both callbacks keeps Glide's own handling, and a failed load leaves the slot
        // null.
        Glide.with(this).asBitmap()
                .load(srcUrl)
                .placeholder(R.drawable.ic_default_for_list1)
                .error(-1)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        bitmals.set(index, resource);
                        ShowOrHideView();
                        return false;
                    }
                }).into(imgView);
    }

    void showPic(int i) {
        // The viewer receives the whole path list and the tapped index.
        Intent intent = new Intent(this, DossierPhotoActivity.class);
        intent.putStringArrayListExtra("picLocalList", picLocalList);
        intent.putExtra("nowIndex", i);
        this.startActivity(intent);
    }

    /**
     * Closes the progress dialog, then joins the nine slot URLs with commas, skipping empty ones.
     * Example: "a","","b" gives "a,b".
     */
    public void doSaveData() {
        closeDialog();
        pic1 = picUrlList.get(0);
        pic2 = picUrlList.get(1);
        pic3 = picUrlList.get(2);
        pic4 = picUrlList.get(3);
        pic5 = picUrlList.get(4);
        pic6 = picUrlList.get(5);
        pic7 = picUrlList.get(6);
        pic8 = picUrlList.get(7);
        pic9 = picUrlList.get(8);

        StringBuilder sb1 = new StringBuilder();
        // pic1 is appended unconditionally; when it is empty the builder stays empty, so the next
        // value gets no leading comma. Example: empty, a, b gives a,b.
        sb1.append(pic1);
        appendData(sb1, pic2);
        appendData(sb1, pic3);
        appendData(sb1, pic4);
        appendData(sb1, pic5);
        appendData(sb1, pic6);
        appendData(sb1, pic7);
        appendData(sb1, pic8);
        appendData(sb1, pic9);

        saveReport(orderId, sb1.toString());
    }

    /**
     * Adds each non-empty value, with a comma before it when the builder is not empty, and
     * returns the same builder.
     */
    public StringBuilder appendData(StringBuilder sb, String pic) {
        if (!TextUtils.isEmpty(pic)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(pic);
        }
        return sb;
    }

    public void saveReport(String orderId, String reportContent) {
        // orderId is empty when the intent carried none.
        bindObservable(mAppClient.saveReport(orderId, reportContent), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                // Only code "0000" shows success, sets RESULT_OK and finishes.
                if (data.getCode().equals("0000")) {
                    showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(data.getMessage());
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Failures are passed to ErrorAction's own handling.
                super.call(throwable);
            }
        });
    }
}
