/*
 * Shows a dialog that offers taking a photo or picking one from the album, with a tips panel whose
 * title and sample image depend on a type string. The constructor inflates the layout, binds the
 * views, shows one of two panels by type, and fills both panels' first tip line with two-colour
 * HTML text sized from the screen's font scale. The camera, album and cancel views report 0, 1 or
 * 2 through the IRespCallBack passed in. The first two check the needed permissions first and then
 * dismiss the dialog.
 */
package com.sylevo.cp365.dialog;

import android.Manifest;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.HtmlFontUtil;

public class SelectEmployedPicDialog extends BaseDialog {

    private Context mContext;
    private IRespCallBack mCallBack;
    public DisplayMetrics dm;
    @Bind(R.id.zhiyezheng_tv)
    TextView tv_zhiyezheng;

    @Bind(R.id.zhiyezheng_center_ll)
    LinearLayout ll_zhiyezheng;

    @Bind(R.id.zhiyezheng_first_tv)
    TextView tv_zhiyezheng_first;

    @Bind(R.id.zhiyezheng_iv)
    ImageView iv_zhiyezheng;

    @Bind(R.id.zigezheng_tv)
    TextView tv_zigezheng;

    @Bind(R.id.zigezheng_center_ll)
    LinearLayout ll_zigezheng;

    @Bind(R.id.zigezheng_first_tv)
    TextView tv_zigezheng_first;

    @Bind(R.id.zigezheng_iv)
    ImageView iv_zigezheng;


    /**
     * type must be non-null, because type.equals is called on it directly; a value outside the
     * five handled strings leaves both panels as the layout declares them.
     */
    public SelectEmployedPicDialog(Context context, IRespCallBack callBack, String type) {
        super(context);

        setCanceledOnTouchOutside(false);

        setRootView(R.layout.dialog_select_employed_pic);

        setContentView(getRootView());

        // Binding must come after setContentView so the views exist, and before the visibility
        // changes below that dereference the bound fields.
        ButterKnife.bind(this);
        mCallBack = callBack;
        mContext = context;

        // The three strings in this test share the first panel, and zigezheng and gongpai use the
        // second; each branch hides the other panel and its title.
        if (!type.equals("zhiyezheng") && !type.equals("yiyuanpinshu") && !type.equals("ziyezhengbiangeng")) {
            if (type.equals("zigezheng") || type.equals("gongpai")) {//资格证

                ll_zhiyezheng.setVisibility(View.GONE);
                tv_zhiyezheng.setVisibility(View.GONE);
                ll_zigezheng.setVisibility(View.VISIBLE);

                tv_zigezheng.setVisibility(View.VISIBLE);
                if (type.equals("zigezheng")) {
                    tv_zigezheng.setText("资格证拍摄技巧");
                    iv_zigezheng.setImageResource(R.drawable.icon_employed_b);
                } else {
                    tv_zigezheng.setText("工牌拍摄技巧");
                    iv_zigezheng.setImageResource(R.drawable.icon_employed_d);
                }
            }
        } else {
            ll_zhiyezheng.setVisibility(View.VISIBLE);
            tv_zhiyezheng.setVisibility(View.VISIBLE);
            ll_zigezheng.setVisibility(View.GONE);
            tv_zigezheng.setVisibility(View.GONE);

            if (type.equals("zhiyezheng")) {
                tv_zhiyezheng.setText("执业证拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.icon_employed_a);
            } else if (type.equals("ziyezhengbiangeng")) {
                tv_zhiyezheng.setText("变更及延续拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.guild_nurse_biangeng);
            } else {
                tv_zhiyezheng.setText("医院聘书拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.icon_employed_c);
            }

        }


        // Both first-tip lines get the same text whichever panel is shown: a white part followed
        // by an orange part, each at 15 sp converted to pixels by getDensityBySP.
        tv_zhiyezheng_first.setText(new HtmlFontUtil().toHtmlFormat(new HtmlFontUtil().getHtmlStr("#ffffff", getDensityBySP(15), "1、确保重要信息区域") + new HtmlFontUtil().getHtmlStr("#e8890f", getDensityBySP(15), "拍摄清晰")));
        tv_zigezheng_first.setText(new HtmlFontUtil().toHtmlFormat(new HtmlFontUtil().getHtmlStr("#ffffff", getDensityBySP(15), "1、确保重要信息区域") + new HtmlFontUtil().getHtmlStr("#e8890f", getDensityBySP(15), "拍摄清晰")));
    }

    private void initDensity() {
        dm = mContext.getResources().getDisplayMetrics();
    }

    /**
     * Converts a size in sp to whole pixels by scaling with the current font scale and truncating.
     * For example, 15 at a scaledDensity of 1.5 gives 22.5, which the cast cuts to 22. The display
     * metrics are re-read on every call.
     */
    protected int getDensityBySP(int i) {
        initDensity();
        return (int) (i * dm.scaledDensity);
    }

    @OnClick(R.id.camera_tv)
    public void takePhoto() {

        // Camera, read and write storage must all be granted before the callback gets 0. When any
        // is missing, an explanation dialog appears first, and the system request runs only if the
        // user confirms it with code 0.
        if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) &&
                PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            mCallBack.callback(0);

            SelectEmployedPicDialog.this.dismiss();

        } else {

            AlarmDialog photoDialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                @Override
                public boolean callback(int code, Object... args) {
                    if (code == 0) {
                        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permission) {

                                mCallBack.callback(0);
                                SelectEmployedPicDialog.this.dismiss();
                            }

                            @Override
                            public void permissionDenied(String[] permission) {
                                Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                            }
                        }, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        );
                    }
                    // The explanation dialog's callback returns true for every code, including the
                    // choice that skips the request.
                    return true;
                }
            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
            photoDialog.setStr_cancelbtn("再想想");
            photoDialog.setStr_okbtn("确定");
            photoDialog.show();
        }


    }

    @OnClick(R.id.album_tv)
    public void selectFromAlbum() {
        // Album access needs both storage permissions. Unlike takePhoto, a missing one triggers
        // the system request at once with no explanation dialog, and the callback gets 1 only
        // after they are granted.
        if (PermissionUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            mCallBack.callback(1);

            SelectEmployedPicDialog.this.dismiss();

        } else {

            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {

                    mCallBack.callback(1);
                    SelectEmployedPicDialog.this.dismiss();
                }

                @Override
                public void permissionDenied(String[] permission) {
                    Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );

        }

    }

    /**
     * Overrides the dialog's cancel without calling super, so this method only reports 2 to the
     * callback and leaves any dismissing to the callback's owner.
     */
    @Override
    @OnClick(R.id.cancel_tv)
    public void cancel() {

        mCallBack.callback(2);
    }


}
