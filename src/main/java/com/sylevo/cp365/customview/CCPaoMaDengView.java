/*
 * Vertically flipping notice ticker: a ViewFlipper whose children are one TextView per news item,
 * each opening its URL in a web page screen when tapped. The constructor sets the flip interval
 * and loads the in and out animations once. startWithList, or setNotices followed by start,
 * rebuilds the children from the current list.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动View动画的公告  类似跑马灯，只不过跑马灯效果为左右滚动。
 */

public class CCPaoMaDengView extends ViewFlipper {

    private Context mContext;


    private List<YiDianNewsData.DataBean> notices;


    /**
     * Milliseconds between flips. It is read only in init, so changing it later has no effect.
     */
    private int interval = 5000;

    /**
     * Milliseconds, applied to both animations and overriding the duration in the anim resources.
     */
    private int animDuration = 500;

    /**
     * Passed to setTextSize(float), which treats it as sp.
     */
    private int textSize = 13;

    private int textColor = 0x333333;

    public CCPaoMaDengView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;

        // notices is still null at construction, so this always starts with an empty list.
        if (notices == null) {
            notices = new ArrayList<>();
        }

        setFlipInterval(interval);



        // 进入动画
        Animation in = AnimationUtils.loadAnimation(mContext, R.anim.anim_cc_pao_ma_deng_in);
        in.setDuration(animDuration);
        setInAnimation(in);

        // 退出动画
        Animation out = AnimationUtils.loadAnimation(mContext, R.anim.anim_cc_pao_ma_deng_out);
        out.setDuration(animDuration);
        setOutAnimation(out);

    }


    /**
     * 设置公告列表，并执行
     *
     * @param notices 公告列表
     */
    public void startWithList(List<YiDianNewsData.DataBean> notices) {
        setNotices(notices);
        start();
    }


    /**
     * 在设好公告列表后，执行
     *
     * @return true if execute success
     */
    public boolean start() {
        // Stops any running flip before rebuilding, so old and new children are never animated
        // together.
        stopFlipping();

        // A null or empty list returns false and leaves the existing children untouched.
        if (notices == null || notices.size() == 0) {
            return false;
        }

        removeAllViews();


        for (YiDianNewsData.DataBean notice:notices){
            addView(createTextView(notice.getYidian_title(), notice.getYidian_url()));
        }

        // A single notice is shown without flipping.
        if (notices.size()>1){
            startFlipping();
        }
        return true;
    }

    /**
     * create TextView for single ViewFlipper
     *
     * @param text 公告内容
     * @return view
     */
    private TextView createTextView(String text, final String url) {

        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Long titles are cut to two lines with a trailing ellipsis.
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(text);

        tv.setTextColor(getResources().getColor(R.color.text_51));
        tv.setTextSize(textSize);


        // 点击事件，启动网页
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is captured per view, so each child opens its own item.
                Intent intent = new Intent(getContext(), WebviewCanNotGoBackActivity.class);
                intent.putExtra("h5_url",url);
                intent.putExtra("title", "健康头条");
                getContext().startActivity(intent);
            }
        });

        return tv;
    }


    public List<YiDianNewsData.DataBean> getNotices() {
        return notices;
    }

    /**
     * 设置公告list 内容
     *
     * @param notices 公告内容
     */
    public void setNotices(List<YiDianNewsData.DataBean> notices) {
        // Only stores the reference; start must be called afterwards to rebuild the views.
        this.notices = notices;
    }
}
