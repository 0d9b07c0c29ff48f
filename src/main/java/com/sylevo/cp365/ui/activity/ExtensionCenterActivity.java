/*
 * Shows the extension center screen. After the layout is set, it requests consent text from the
 * app client. When the result code is "0000", the head and body of that response go into the two
 * text views. The three jump methods each start another screen and are reached only through the
 * click listeners the binder attaches. The text view fields must be bound before the response
 * arrives, because the success callback writes to them.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ConsentData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class ExtensionCenterActivity extends BaseActivity {

    Toolbar toolbarActionbar;
    ImageView extensionTopImg;
    ImageView extensionMidImg;
    ImageView extensionBottomImg;
    TextView extensionHeadTv;
    TextView extensionContentTv;

    /**
     * Called from the mid image click and opens the QR code screen on top of this one.
     */
    void jumpToExtensionQrCode(){
        Intent intent = new Intent(this,ExtensionQrCodeActivity.class);
        startActivity(intent);
    }

    void jumpToExtensionService(){
        Intent intent = new Intent(this,ExtensionServiceActivity.class);
        startActivity(intent);
    }

    void jumpToExtensionInfo(){
        Intent intent = new Intent(this,ExtensionInfoActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_center);
        initData();
    }

    private void initData(){
        // The request is sent with "999" and two empty strings. A response whose code is not
        // "0000" leaves the text views as the layout defines them. Errors get only ErrorAction's
        // own handling, because the override just calls super.
        bindObservable(mAppClient.getConsentInfo("999","",""),new Action1<ConsentData>() {
            @Override
            public void call(ConsentData consentData) {
                if (consentData.getCode().equals("0000")){
                    extensionHeadTv.setText(consentData.getData().getHead());
                    extensionContentTv.setText(consentData.getData().getBody());
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

}
