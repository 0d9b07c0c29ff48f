/*
 * Login screen that inflates its layout, binds the form views through ButterKnife and sends every
 * bound click through one handler, which first reports the click to VdsAgent and then dispatches
 * by view id.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;

public class NewLoginActivity extends BaseActivity {

    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    @Bind(R.id.img_qq)
    ImageView imgQq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);

        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_login, R.id.img_qq, R.id.img_weixin, R.id.tv_to_register})
    public void onClick(View view) {
        // Runs before the switch, so every bound click is reported whatever its id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_to_register:
                goNewActivity(NewRegisterActivity.class);
                break;
        }
    }
}
