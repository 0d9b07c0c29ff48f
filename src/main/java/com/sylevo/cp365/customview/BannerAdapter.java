/*
 * Feeds a ViewPager an effectively endless banner carousel: getCount reports Integer.MAX_VALUE,
 * and every position is folded onto the supplied view and data lists with position % size. When a
 * slot's data entry has state "1" and the context is an Activity, instantiateItem builds a fresh
 * FrameLayout and asks the ad SDK to fill it. Otherwise it reuses the caller's pre-built view,
 * detaches it from any old parent and attaches a click listener that opens the detail screen. Both
 * lists are indexed with the same modulo, so dataList needs at least as many entries as viewList.
 */
package com.sylevo.cp365.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mosads.adslib.MosCustomAD;
import com.mosads.adslib.MosCustomADListener;
import com.mosads.adslib.MosTADSize;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private int size;
    private List<View> viewList;
    private Context mContext;
    private List<HomeAdvertisement.DataEntity> dataList = new ArrayList<>();
    private final int cacheCount = 4;
    MessageActivity.BannerClickCallBack bannerClickCallBack;

    public BannerAdapter(Context mContext, List<View> data, List<HomeAdvertisement.DataEntity> list, MessageActivity.BannerClickCallBack bannerClickCallBack) {
        this.viewList = data;
        this.dataList = list;
        this.mContext = mContext;
        this.bannerClickCallBack = bannerClickCallBack;
        // size is captured once from viewList, so later changes to the list length are not seen,
        // and an empty list makes every position % size throw ArithmeticException.
        size = viewList.size();
    }


    @Override
    public int getCount() {
        // The pager never reaches an end; real content repeats every size positions.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Ad frames are created per position and are never in viewList, so they are always
        // removed. The reusable banner views are removed only when more than cacheCount (4) exist;
        // with four or fewer they stay attached until instantiateItem detaches them.
        if (!viewList.contains(object)) {
            container.removeView((View) object);
        } else if (viewList.size() > cacheCount) {
            container.removeView(viewList.get(position % size));
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Example: with size 3, position 7 reads dataList[1]; if its state is "1", an ad slot is
        // shown there instead of viewList[1]. The Activity check guards the cast the ad
        // constructor needs.
        if ("1".equals(dataList.get(position % size).getState()) && mContext instanceof Activity) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Loading is asynchronous: the empty frame is returned at once and filled later in
            // onLoadViews.
            MosCustomAD mosCustomAD = new MosCustomAD((Activity) mContext, "T1", "", getADSize(), new MosCustomADListener() {
                @Override
                public void onLoadViews(List<View> list) {
                    Log.i("AdsLog", "onLoadExpressViews");
                    // Only a single returned view is used; any other count leaves the frame empty.
                    if (list.size() == 1) {
                        frameLayout.addView(list.get(0));
                    }
                }

                @Override
                public void onADError(AdError adError) {
                    Log.i("AdsLog", String.format("createCustomT1Stlye onNoAD，eCode = %d, eMsg = %s", adError.getErrorCode(), adError.getErrorMsg()));
                }

                @Override
                public void onADClick() {
                    super.onADClick();
                    // Ad clicks report this slot's banner id, and only when a callback was
                    // supplied.
                    if (bannerClickCallBack != null && dataList.get(position % size) != null) {
                        bannerClickCallBack.calback(dataList.get(position % size).getBanner_id());
                    }
                }
            });
            mosCustomAD.load(1);
            container.addView(frameLayout, params);
            return frameLayout;
        }

        // One view object serves every position with the same index, so it must leave its previous
        // container before addView, which throws for a child that already has a parent.
        ViewGroup parent = (ViewGroup) viewList.get(position % size).getParent();
        if (parent != null) {
            parent.removeView(viewList.get(position % size));
        }
        viewList.get(position % size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                String url = "";
                // Example: an android_url containing the video-show path gets "?userId=" plus the
                // logged-in user's id appended, or nothing after "=" when no account exists; any
                // other URL is passed unchanged.
                url = dataList.get(position % size).getAndroid_url().contains("/nurseTest/videoShow.jsp") ? dataList.get(position % size).getAndroid_url() + "?userId=" + (CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId) : dataList.get(position % size).getAndroid_url();

                intent.putExtra("projectUrl", url);
                intent.putExtra("title", dataList.get(position % size).getName());
                intent.putExtra("shareH5Url", dataList.get(position % size).getShare_url());
                intent.putExtra("shareName", dataList.get(position % size).getShare_title());
                intent.putExtra("shareContent", dataList.get(position % size).getRemark());
                intent.putExtra("sharePic", dataList.get(position % size).getShare_icon());
                mContext.startActivity(intent);
                bannerClickCallBack.calback(dataList.get(position % size).getBanner_id());
                //友盟
                MobclickAgent.onEvent(mContext, "home_banner");
            }
        });
        container.addView(viewList.get(position % size));
        return viewList.get(position % size);
    }

    private MosTADSize getADSize() {
        // -1 and -2 are numerically equal to MATCH_PARENT and WRAP_CONTENT.
        return new MosTADSize(-1,
                -2);
    }
}
