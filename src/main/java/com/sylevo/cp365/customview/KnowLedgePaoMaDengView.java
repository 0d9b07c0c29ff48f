/*
 * ViewFlipper that turns a list of knowledge entries into one text view each and flips through
 * them on a timer with loaded in and out animations. The constructor sets the interval and
 * animations once. startWithList rebuilds the children and restarts flipping. Each row's click
 * hands its entry to the callback registered through SetOnKnowLedgepaoMaDengTvOnclickCallBack.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.KnowledgeInfoData;
import com.sylevo.cp365.callback.OnKnowLedgepaoMaDengTvOnclickCallBack;

import java.util.List;

/**
 * 首页知识库公告：和 {@link CCPaoMaDengView} 一样上下轮播标题，点击某条把该条交给回调。
 */
public class KnowLedgePaoMaDengView extends ViewFlipper {

    private Context mContext;

    private OnKnowLedgepaoMaDengTvOnclickCallBack mCallBack;

    /**
     * Milliseconds between flips; it is read only in the constructor.
     */
    private int interval = 5000;

    /**
     * Milliseconds per animation; this overrides whatever duration the animation resources
     * declare.
     */
    private int animDuration = 500;

    /**
     * Interpreted as scaled pixels, because setTextSize(float) uses sp.
     */
    private int textSize = 13;

    public KnowLedgePaoMaDengView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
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

    public void SetOnKnowLedgepaoMaDengTvOnclickCallBack(OnKnowLedgepaoMaDengTvOnclickCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 设置知识列表并开始轮播，多于一条时才翻动。
     */
    public void startWithList(List<KnowledgeInfoData.DataData.KnowleageListData> notices) {
        // Flipping stops first, so a null or empty list leaves the old rows in place but no longer
        // flipping.
        stopFlipping();
        if (notices == null || notices.size() == 0) {
            return;
        }
        removeAllViews();
        for (KnowledgeInfoData.DataData.KnowleageListData notice : notices) {
            addView(createTextView(notice));
        }
        // A single entry stays still instead of flipping back onto itself.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(final KnowledgeInfoData.DataData.KnowleageListData notice) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(notice.getTITLE());
        tv.setTextColor(getResources().getColor(R.color.text_51));
        tv.setTextSize(textSize);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one registered after the list is built
                // still receives clicks.
                if (mCallBack != null) {
                    mCallBack.onClick(notice);
                }
            }
        });
        return tv;
    }
}
