/*
 * Screen where the user turns a location-sharing setting on or off with a checkbox, keeping the
 * choice in local settings under openPositionStatus and sending it to the server. initView
 * restores the checkbox from the stored value, onClick reacts to taps, and mCallBack finishes the
 * switch-off path once the bottom dialog answers. openPositionStatus reads the checkbox rather
 * than the stored string, so the box must be set before each call.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.TzHomeSavePlaceBottomDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

public class TzhomeSavePlaceActivity extends BaseActivity {


    Toolbar toolbarActionbar;
    CheckBox saveplaceCheckCb;
    TextView saveplaceMoreTv;
    private String AccountProtocalUrl = "http://m.provider.example/yhb/project-yhxy.shtml";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saveplace);
        initView();

        // When isOPen reports false, a prompt asks the user to enable location permission in the
        // system settings; the screen still loads either way.
        if (!isOPen(this)) {
            showOpenGps(this, "您需要打开定位权限，才可以获取定位信息，请到设置》应用》权限管理》位置信息中开启【医护到家】定位服务。");
        }

    }

    private void initView() {
        String openPositionStatus = CaiboSetting.getStringAttr(TzhomeSavePlaceActivity.this, "openPositionStatus", "");
        // Only the exact value "1" checks the box; a missing, empty or any other stored value
        // leaves it unchecked.
        if (!TextUtils.isEmpty(openPositionStatus) && openPositionStatus.equals("1")) {
            saveplaceCheckCb.setChecked(true);
        } else {
            saveplaceCheckCb.setChecked(false);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveplace_more_tv:
                Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", AccountProtocalUrl);
                startActivity(intent);
                break;
            case R.id.saveplace_check_cb:

                // A CheckBox toggles before its click listener runs, so an unchecked state here
                // means the user just tried to turn it off. The box is re-checked at once and the
                // change waits for the dialog's answer, while turning it on is saved and sent
                // immediately.
                if (!saveplaceCheckCb.isChecked()) {
                    saveplaceCheckCb.setChecked(true);
                    new TzHomeSavePlaceBottomDialog(this, mCallBack).showDialog();

                } else {
                    CaiboSetting.setStringAttr(TzhomeSavePlaceActivity.this, "openPositionStatus", "1");
                    openPositionStatus();
                }
            default:
                break;
        }
    }

    IRespCallBack mCallBack = new IRespCallBack() {
        @Override
        public boolean callback(int id, Object... params) {
            // Only callback id 0 confirms switching off: the box is cleared, "0" is stored and the
            // new state is sent; any other id leaves the box checked and nothing is saved.
            if (id == 0) {
                saveplaceCheckCb.setChecked(false);
                CaiboSetting.setStringAttr(TzhomeSavePlaceActivity.this, "openPositionStatus", "0");
                openPositionStatus();
            }
            return false;
        }
    };

    public void openPositionStatus() {
        // Sends "1" or "0" from the current checkbox state; a successful reply is ignored and
        // errors go to ErrorAction.
        bindObservable(mAppClient.openPosition(saveplaceCheckCb.isChecked() ? "1" : "0"), new Action1<BaseData>() {

            @Override
            public void call(BaseData data) {
            }
        }, new ErrorAction(this));
    }

}
