/*
 * Shows an image captcha and closes with RESULT_OK once the server accepts the typed answer. On
 * creation it fetches a key and an image address through AppClient, decodes the address and loads
 * the image. The OK button sends that key with the typed text to checkVerify. A rejected answer or
 * a failed request shakes the panel, shows the error text and fetches a fresh captcha, which
 * replaces the stored key. Network calls run on a new thread, and their results are handled on the
 * main thread, where the fields and views are touched.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CheckVerifyData;
import com.sylevo.cp365.caibodata.VerifyData;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TzAuthCodeNewActivity extends Activity {

    @Bind(R.id.validation_code)
    ImageView validationCode;
    @Bind(R.id.validation_code_ll)
    LinearLayout validationCodeLl;
    @Bind(R.id.validation_code_errortv)
    TextView validationCodeErrorTv;
    @Bind(R.id.validation_code_et)
    EditText validationCodeEt;
    @Bind(R.id.validation_code_bottomcancletv)
    Button validationCodeBottomcancletv;
    @Bind(R.id.validation_code_bottomoktv)
    Button validationCodeBottomoktv;
    @Bind(R.id.validation_refresh)
    ImageView validationRefresh;
    @Bind(R.id.tz_authcode_tv_top)
    TextView tzAuthcodeTvTop;
    @Bind(R.id.tz_authcode_tv_mid)
    TextView tzAuthcodeTvMid;
    @Bind(R.id.tz_authcode_rl)
    RelativeLayout tz_authcode_rl;
    private String inputContent = "";
    /**
     * Key from the latest successful fetch, sent with the answer in checkVerifyCode; each
     * successful refresh overwrites it.
     */
    private String verifyKey = "";
    /**
     * URL-encoded image address as the server sent it; it is decoded as UTF-8 before loading.
     */
    private String verifyImageUrl = "";
    private String verifyResult = "";
    private WithdrawCoinsDialog withdrawCoinsDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tz_authcode_new_layout);
        // Binding has to happen before initData, because its callbacks write into the bound views.
        ButterKnife.bind(this);
        initData();


    }

    private void initData() {
        getValidationData();
    }

    private void getValidationData() {
        Map<String, Object> map = new Hashtable<>();
        map.put("needLogin", false);
        AppClient.getInstance().getVerify()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VerifyData>() {
                               @Override
                               public void call(VerifyData verifyData) {
                                   // Any code other than "0000" is ignored, leaving the previous
                                   // key and image in place.
                                   if (verifyData.getCode().equals("0000")) {
                                       verifyKey = verifyData.getData().getKey();
                                       verifyImageUrl = verifyData.getData().getImgUrl();
                                       try {
                                           // A decoding failure is only printed, so the image view
                                           // keeps its previous picture even though the new key is
                                           // already stored.
                                           GlideUtil.setNormalImage(TzAuthCodeNewActivity.this.getApplicationContext(), URLDecoder.decode(verifyImageUrl, "utf-8"), validationCode, -1, -1);
                                       } catch (UnsupportedEncodingException e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
                           },
                        new ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }


    private void checkVerifyCode() {

        AppClient.getInstance().checkVerify(verifyKey, verifyResult)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CheckVerifyData>() {


                               @Override
                               public void call(CheckVerifyData checkVerifyData) {
                                   // Success needs both the "0000" code and a true data flag; a
                                   // "0000" reply with false data is handled as a wrong answer.
                                   if (checkVerifyData.getCode().equals("0000") && checkVerifyData.isData()) {

                                       setResult(RESULT_OK);
                                       TzAuthCodeNewActivity.this.finish();


                                   } else {
                                       //验证码校验失败 重新输入验证码;
                                       showNewVerifyCode();

                                   }
                               }
                           },
                        new ErrorAction(this) {
                            @Override
                            public void call(Throwable err) {
                                // After the shared ErrorAction handling, a failed check also
                                // fetches a new captcha, just as a rejected answer does.
                                super.call(err);
                                showNewVerifyCode();
                            }
                        });
    }

    private void showNewVerifyCode() {
        shakeAnimal();
        validationCodeErrorTv.setVisibility(View.VISIBLE);
        // The error text is never hidden again by a refresh or a new fetch; it stays visible until
        // the screen closes.
        getValidationData();
    }

    @OnClick({R.id.validation_code_bottomcancletv, R.id.validation_code_bottomoktv, R.id.validation_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.validation_code_bottomcancletv:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            case R.id.validation_code_bottomoktv:

                // The typed text is sent as is, empty included; no local check is made before the
                // request.
                verifyResult = validationCodeEt.getText().toString();
                checkVerifyCode();

                break;
            case R.id.validation_refresh:
                getValidationData();
                break;
        }
    }

    /**
     * Slides the panel 7 pixels left over 50 ms and reverses twice, so the move runs left, back,
     * left in 150 ms before the view returns to its place. The overshoot interpolator carries each
     * pass slightly past its end point.
     */
    public void shakeAnimal() {
        TranslateAnimation animation = new TranslateAnimation(0f, -7f, 0f, 0f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(50);
        animation.setRepeatCount(2);
        animation.setRepeatMode(Animation.REVERSE);
        tz_authcode_rl.startAnimation(animation);
    }
}
