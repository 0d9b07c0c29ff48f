/*
 * Pager adapter for the home banner that builds one full-size ImageView per page on demand from
 * the advertisement list. Each page shows the entry's picture and, when tapped, opens
 * CompleteInfoProjectIntroductionActivity with the entry's page address, title and sharing fields.
 * Pages are added to and removed from the container directly, and no pager state is saved or
 * restored.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.util.GlideUtil;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<HomeAdvertisement.DataEntity> mList;
    Context mContext;
    /**
     * Chooses which placeholder is shown while banner pictures load.
     */
    boolean isPzAccount = false;

    public BannerAdapter(List<HomeAdvertisement.DataEntity> list, Context context, boolean isPzAccount) {
        this.mList = list;
        this.mContext = context;
        this.isPzAccount = isPzAccount;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(mContext);
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(mParams);
        HomeAdvertisement.DataEntity adv = mList.get(position);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The placeholder depends on isPzAccount, while setBackgroud below always uses the normal
        // one.
        GlideUtil.setNormalImage(mContext, mList.get(position).getPic_url(), iv, isPzAccount ? R.drawable.banner_bg_pz : R.drawable.banner_normal_bg, -1);
        // The position stored as the tag is what the click handler uses to find the entry again.
        iv.setTag(position);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                // Addresses containing the video-show path get "?userId=" plus the current
                // account's id appended, or nothing after the equals sign when no account is
                // signed in; with user id 42 the address gains "?userId=42". Other addresses pass
                // through unchanged.
                intent.putExtra("projectUrl", mList.get(((int) v.getTag())).getH5_url().contains("/nurseTest/videoShow.jsp") ? mList.get(((int) v.getTag())).getH5_url() + "?userId="
                        + (CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId) : mList.get(((int) v.getTag())).getH5_url());
                intent.putExtra("title", adv.getName());
                intent.putExtra("shareH5Url", adv.getShare_url());
                intent.putExtra("shareName", adv.getShare_title());
                intent.putExtra("shareContent", adv.getRemark());
                intent.putExtra("sharePic", adv.getShare_icon());
                mContext.startActivity(intent);
                MobclickAgent.onEvent(mContext, "home_banner");
            }
        });
        container.addView(iv, mParams);
        return iv;
    }

    public void setBackgroud(ImageView iv,HomeAdvertisement.DataEntity adv){
        GlideUtil.setNormalImage(mContext, adv.getPic_url(), iv, R.drawable.banner_normal_bg, -1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null leaves the pager no adapter state to restore later.
        return null;
    }

    public interface OnBannarSelectListener {
        void onBannarSelect();
    }
}
