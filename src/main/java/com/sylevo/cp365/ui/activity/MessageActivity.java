/*
 * Shows the message centre with the unread count in its title. onCreate takes the count from the
 * caller and adds MessageFragment, and getNOReadmessageNum later fetches the count again for the
 * current account. Both go through showNumber, the only place the title is built.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.MessageFragment;

import rx.functions.Action1;

/**
 * The message centre: hosts MessageFragment and shows the unread count (extra "messageNum" at
 * first, then getNOReadmessageNum) in the title.
 */
public class MessageActivity extends BaseActivity {

    /** A tapped banner, by its id. */
    public interface BannerClickCallBack {
        void calback(String bannerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showNumber(getIntent().getStringExtra("messageNum"));
        // After recreation the fragment manager restores MessageFragment itself, so adding it here
        // as well would stack a second copy in message_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.message_content, new MessageFragment()).commit();
        }
    }

    /** Asks the server for the unread count again (after a message was read). */
    public void getNOReadmessageNum() {
        bindObservable(mAppClient.getNOReadmessageNum(CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        // A null code also fails this check, and any code other than "0000" leaves
                        // the title as it was.
                        if ("0000".equals(feedBackData.code)) {
                            showNumber(feedBackData.allCount);
                        }
                    }
                }, new ErrorAction(this));
    }

    private void showNumber(String number) {
        // Null, empty and exactly "0" give the plain title, while "5" gives the title with "(5)"
        // appended; "00" is not caught and would show "(00)".
        if (TextUtils.isEmpty(number) || "0".equals(number)) {
            setTitle("消息");
        } else {
            setTitle("消息(" + number + ")");
        }
    }
}
