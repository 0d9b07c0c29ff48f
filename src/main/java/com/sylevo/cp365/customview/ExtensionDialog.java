/*
 * Full-screen dialog that shows a service's image, name, description, price and note, together
 * with a QR code image fetched from a URL built from the current account, session id and service
 * codes. Both constructors inflate the same layout, fill the string fields and build mQrPath
 * before calling initView and then initData. That order matters because initData writes into the
 * views that initView looks up. The save button snapshots the top area to an image and closes the
 * dialog.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ExtensionServiceInfoData;
import com.sylevo.cp365.dialog.BaseDialog;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ScreenShot;

public class ExtensionDialog extends BaseDialog {

    ImageView dialogServiceImg;
    TextView extensionServiceNameTv;
    TextView extensionServiceDescriptionTv;
    TextView extensionServicePriceTv;
    TextView dialogBottomTv;
    ImageView dialogBottomQrcodeImg;
    Button dialogBottomSaveBtn;
    Context mContext;
    private String mQrCodePath = "http://app.example/qRCodeImage?";
    private String mQrPath = "";
    private String mServiceImg = "";
    private String mServiceName = "";
    private String mDescriptionStr = "";
    private String mPriceStr = "";
    private String comment;

    public ExtensionDialog(Context context, ExtensionServiceInfoData.DataBean itemInfo) {
        super(context, R.style.Dialog_Fullscreen);
        setRootView(R.layout.extensiondialog_layout);
        setContentView(getRootView());
        setCanceledOnTouchOutside(true);
        mContext = context;
        // Falls back to the HOTPIC image when PIC is empty.
        mServiceImg = TextUtils.isEmpty(itemInfo.getPIC()) ? itemInfo.getHOTPIC() : itemInfo.getPIC();
        mServiceName = itemInfo.getSERVICE_NAME();
        mDescriptionStr = itemInfo.getDESCRIP();
        mPriceStr = itemInfo.getPRICE();
        comment = itemInfo.getCOMMENT();
        String scdsvcode = "";
        if (!TextUtils.isEmpty(itemInfo.getSERVICE_ID())) {
            scdsvcode = itemInfo.getSERVICE_ID();
        }
        // Requires a logged-in account. String.concat throws NullPointerException on a null
        // argument, so the user id, sid, mobile and every item code here must be non-null. The
        // recommender phone is the current user's own mobile.
        mQrPath = mQrCodePath.concat("userid=").concat(CaiboApp.getInstance().getCurrentAccount().userId).concat("&sid=").concat(CaiboApp.getInstance().getSid()).concat("&mobile=").concat(CaiboApp.getInstance().getCurrentAccount().userMobile).concat("&type=").concat("6").concat("&rolecode=").concat(itemInfo.getROLE_CODE()).concat("&firsvcode=").concat(itemInfo.getFIRSVCODE()).concat("&scdsvcode=").concat("").concat("&batchNumber=").concat(itemInfo.getBATCH_NUMBER()).concat("&Recommenduserphone=").concat(CaiboApp.getInstance().getCurrentAccount().userMobile);
        initView();
        initData();
    }

    /**
     * Takes the display values and codes directly; a blank second service code becomes an empty
     * string. comment is never set here, so the bottom text view shows nothing.
     */
    public ExtensionDialog(Context context, String serviceImg, String serviceName, String descriptionStr, String priceStr, String batchNumber, String roleCode, String firstServiceCode, String secondServiceCode) {
        super(context, R.style.Dialog_Fullscreen);
        setRootView(R.layout.extensiondialog_layout);
        setContentView(getRootView());
        setCanceledOnTouchOutside(true);
        mContext = context;
        mServiceImg = serviceImg;
        mServiceName = serviceName;
        mDescriptionStr = descriptionStr;
        mPriceStr = priceStr;
        String scdsvcode = "";
        if (!TextUtils.isEmpty(secondServiceCode)) {
            scdsvcode = secondServiceCode;
        }
        mQrPath = mQrCodePath.concat("userid=").concat(CaiboApp.getInstance().getCurrentAccount().userId).concat("&sid=").concat(CaiboApp.getInstance().getSid()).concat("&mobile=").concat(CaiboApp.getInstance().getCurrentAccount().userMobile).concat("&type=").concat("6").concat("&rolecode=").concat(roleCode).concat("&firsvcode=").concat(firstServiceCode).concat("&scdsvcode=").concat(scdsvcode).concat("&batchNumber=").concat(batchNumber).concat("&Recommenduserphone=").concat(CaiboApp.getInstance().getCurrentAccount().userMobile);
        initView();
        initData();
    }

    private void initData() {
        GlideUtil.setNormalImage(mContext, mServiceImg, dialogServiceImg,-1,-1);
        GlideUtil.setNormalImage(mContext, mQrPath, dialogBottomQrcodeImg,-1,-1);
        extensionServiceNameTv.setText(mServiceName);
        extensionServiceDescriptionTv.setText(mDescriptionStr);
        extensionServicePriceTv.setText(mPriceStr);
        dialogBottomTv.setText(comment);
    }

    RelativeLayout topLl;
    private void initView() {
        dialogServiceImg = (ImageView) findViewById(R.id.dialog_service_img);
        extensionServiceNameTv = (TextView) findViewById(R.id.extension_service_name_tv);
        extensionServiceDescriptionTv = (TextView) findViewById(R.id.extension_service_description_tv);
        extensionServicePriceTv = (TextView) findViewById(R.id.extension_service_price_tv);
        dialogBottomTv = (TextView) findViewById(R.id.dialog_bottom_tv);
        dialogBottomQrcodeImg = (ImageView) findViewById(R.id.dialog_bottom_qrcode_img);
        topLl = (RelativeLayout)findViewById(R.id.top_ll);
        dialogBottomSaveBtn = (Button) findViewById(R.id.dialog_bottom_save_btn);
        dialogBottomSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top area's background is swapped to plain white only for the capture, then
                // restored to the rounded drawable after the shot.
                topLl.setBackground(mContext.getResources().getDrawable(R.drawable.white));
                int topLlHeight = topLl.getHeight();
                // Captures topLl at its current laid-out height, so it must already be measured. A
                // non-empty path counts as success; on failure no message appears, but the dialog
                // still closes.
                String shotPath = ScreenShot.shot(mContext, topLl, topLlHeight);
                if (!TextUtils.isEmpty(shotPath)) {
                    Toast.makeText(mContext, "保存相册成功", Toast.LENGTH_SHORT).show();
                }
                topLl.setBackground(mContext.getResources().getDrawable(R.drawable.white_25corners));
                ExtensionDialog.this.dismiss();
            }
        });
    }
}
