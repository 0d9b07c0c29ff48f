/*
 * Shows whether the emergency-contact phone and the position-privacy option are set, and opens the
 * screens that change them. Its view fields are filled by TzHomeSaveCenterActivity$$ViewBinder,
 * whose listeners send row clicks to onClick. Each onResume reloads the stored values from
 * CaiboSetting and restyles the two status labels, so returning from a settings screen shows the
 * new state.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;

public class TzHomeSaveCenterActivity extends BaseActivity {

    Toolbar toolbarActionbar;
    TextView savecenterLianxirenTv;
    TextView savecenterSettingTv;
    RelativeLayout savecenterLianxirenRl;
    TextView savecenterBaoxianTv;
    TextView savecenterBaoxianSettingTv;
    RelativeLayout savecenterBaoxianRl;
    TextView savecenterPlaceTv;
    TextView savecenterPlaceSettingTv;
    RelativeLayout savecenterPlaceRl;
    String emergencycontact ;//紧急联系人
    String emergencymobile;//紧急联系人手机

    String openPositionStatus;//开启位置隐私

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tzsavecenter);

    }

    /**
     * 判断当前账户是否 设置了 紧急联系人 电话
     */
    private void initView() {

        emergencycontact = CaiboSetting.getStringAttr(this, "emergencycontact", "");
        emergencymobile = CaiboSetting.getStringAttr(this, "emergencymobile", "");
        openPositionStatus = CaiboSetting.getStringAttr(this, "openPositionStatus", "");

        // Only a value of three or more characters, all digits, counts as set: "12" or "+12345"
        // shows 未设置 (not set), while "12345" shows 已设置 (set).
        if (TextUtils.isEmpty(emergencymobile) || emergencymobile.length() <= 2 || !TextUtils.isDigitsOnly(emergencymobile)) {
            savecenterSettingTv.setText("未设置");
            savecenterSettingTv.setBackgroundResource(R.drawable.savecenter_red_bg);
            savecenterSettingTv.setTextColor(getResources().getColor(R.color.text_all_red));
        } else {
            savecenterSettingTv.setText("已设置");
            savecenterSettingTv.setBackgroundResource(R.drawable.savecenter_green_bg);
            savecenterSettingTv.setTextColor(getResources().getColor(R.color.text_all_green));
        }

        // Only the exact string "1" counts as enabled; "0", an empty value or any other text gets
        // the red not-set style.
        if (TextUtils.isEmpty(openPositionStatus) || !openPositionStatus.equals("1")) {
            savecenterPlaceSettingTv.setText("未设置");
            savecenterPlaceSettingTv.setBackgroundResource(R.drawable.savecenter_red_bg);
            savecenterPlaceSettingTv.setTextColor(getResources().getColor(R.color.text_all_red));
        } else {
            savecenterPlaceSettingTv.setText("已设置");
            savecenterPlaceSettingTv.setBackgroundResource(R.drawable.savecenter_green_bg);
            savecenterPlaceSettingTv.setTextColor(getResources().getColor(R.color.text_all_green));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here instead of in onCreate picks up changes made on the screens opened from
        // onClick; it needs the views bound before the first resume.
        initView();
    }

    public void onClick(View v) {
        // The click goes to VdsAgent first and is then dispatched by view id; ids other than the
        // three rows are ignored.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.savecenter_lianxiren_rl:
                startActivity(new Intent(this, TzHomeSaveLianxiActivity.class));
                break;
            case R.id.savecenter_baoxian_rl:
                // The savecenterBaoxianRl row opens a fixed web page in
                // WebviewCanNotGoBackActivity, passed under the "h5_url" extra.
                Intent intent = new Intent(this, WebviewCanNotGoBackActivity.class);
                intent.putExtra("h5_url", "http://m.homecare.example/Services/bx/homeServiceBx.shtml");
                startActivity(intent);
                break;
            case R.id.savecenter_place_rl:
                startActivity(new Intent(this, TzhomeSavePlaceActivity.class));
                break;
            default:
                break;
        }
    }
}
