/*
 * Shows the emergency contact stored for the one-tap alarm and offers to add or edit it. Each
 * onResume rereads the stored phone and name and switches the screen between a filled state
 * (number, name and an edit label) and an empty state (an add prompt). Because the read happens on
 * resume, returning from TzHomeSaveLianxiEditActivity shows what it saved. Clicks from the binder
 * arrive in onClick, which opens that editor.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;

/**
 * 一键报警紧急联系人设置
 */
public class TzHomeSaveLianxiActivity extends BaseActivity {

    Toolbar toolbarActionbar;
    TextView savelianxiToplineTv;
    TextView savelianxiAddTv;
    TextView savelianxiPhonenameTv;
    TextView savelianxiEditTv;
    RelativeLayout savelianxiAddRl;

    boolean hasEmergency = false;
    private String emergencymobile = "", emergencycontact = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savelianxi);

        // savelianxiToplineTv is used right after setContentView, so it must already be bound
        // here; the font tag colours the alarm phrase red.
        savelianxiToplineTv.setText(Html.fromHtml("设置后仅在使用<font color='#FF0000'>一键报警</font>情况下，会主动通知紧急联系人"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        emergencymobile = CaiboSetting.getStringAttr(this, "emergencymobile", "");
        emergencycontact = CaiboSetting.getStringAttr(this, "emergencycontact", "");
        // A stored number counts only if it is non-empty, at least three characters long and all
        // digits. For example, "110" passes, while "12" or "138-0000" leave hasEmergency false and
        // the add prompt shown.
        if (TextUtils.isEmpty(emergencymobile)
                || emergencymobile.length() < 3
                || !TextUtils.isDigitsOnly(emergencymobile)) {
            hasEmergency = false;
        } else {
            hasEmergency = true;
        }

        if (hasEmergency) {
            savelianxiPhonenameTv.setVisibility(View.VISIBLE);
            savelianxiPhonenameTv.setText(emergencymobile + " " + emergencycontact);
            savelianxiEditTv.setVisibility(View.VISIBLE);
            savelianxiAddTv.setVisibility(View.GONE);
        } else {
            savelianxiPhonenameTv.setVisibility(View.GONE);
            savelianxiPhonenameTv.setText("");
            savelianxiEditTv.setVisibility(View.GONE);
            savelianxiAddTv.setVisibility(View.VISIBLE);
        }
    }


    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.savelianxi_add_rl:
                // The add row opens the editor only while no contact is set; once one exists,
                // editing goes through the edit label instead.
                if (!hasEmergency) {
                    startActivity(new Intent(this, TzHomeSaveLianxiEditActivity.class));
                }
                break;
            case R.id.savelianxi_edit_tv:
                startActivity(new Intent(this, TzHomeSaveLianxiEditActivity.class));
                break;
        }
    }

}
