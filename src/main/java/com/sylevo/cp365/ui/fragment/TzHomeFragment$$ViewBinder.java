/*
 * Connects TzHomeFragment's view fields and click handlers to the views of a layout, as a
 * ButterKnife-style binder. bind runs the parent binder first, then looks up each required view by
 * resource id, casts it to its field's type and stores it on the target. For some views it also
 * installs a debouncing click listener that calls a no-argument method on the target; tv_sign and
 * tv_had_sign instead forward the clicked view to target.onClick. A few views get only a listener
 * and never become fields. unbind runs the parent's unbind and then sets each field that bind
 * assigned back to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gelitenight.waveview.library.WaveView;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CCPaoMaDengView;
import com.sylevo.cp365.customview.CircleProgressBar;
import com.sylevo.cp365.customview.KnowLedgePaoMaDengView;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.util.recyclerutil.MGScrollViewForRecycleView;

/**
 * The generic bound T extends TzHomeFragment lets every field and handler be reached directly on
 * target. Extending BaseFragment$$ViewBinder lets the parent bind and unbind the fields that sit
 * on the base fragment.
 */
public class TzHomeFragment$$ViewBinder<T extends TzHomeFragment> extends BaseFragment$$ViewBinder<T> {
    /**
     * source is the object the finder searches, such as the fragment's root view. target is final
     * because each anonymous listener below captures it and calls back into it after bind has
     * returned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the base-class fields are set before any field here,
        // and a missing base view fails before this class looks up its own views.
        super.bind(finder, target, source);
        // findRequiredView throws instead of returning null when the id is absent, with the
        // description string in the message. castView then casts to the field's type and reports a
        // wrong widget type using the same description. For example, if cb_switch were a plain
        // TextView, binding would fail here naming field 'cbSwitch', rather than failing later on
        // first use.
        target.cbSwitch = (CircleProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.cb_switch, "field 'cbSwitch'"), R.id.cb_switch, "field 'cbSwitch'");
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvOnlineState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online_state, "field 'tvOnlineState'"), R.id.tv_online_state, "field 'tvOnlineState'");
        target.llStartSwitch = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_start_switch, "field 'llStartSwitch'"), R.id.ll_start_switch, "field 'llStartSwitch'");
        target.wave = (WaveView) finder.castView((View) finder.findRequiredView(source, R.id.wave, "field 'wave'"), R.id.wave, "field 'wave'");
        target.mainMessageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_message_num, "field 'mainMessageNum'"), R.id.main_message_num, "field 'mainMessageNum'");
        // A view that becomes a field and also gets a handler is looked up once and held in a
        // local. Its description names both the field and the method, so a missing ll_message
        // reports both llMessage and goMessage.
        View messageView = (View) finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'goMessage'");
        // The cast takes a narrower description that names only the field, because only the field
        // needs the wider type; the listener below uses the plain View.
        target.llMessage = (LinearLayout) finder.castView(messageView, R.id.ll_message, "field 'llMessage'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap calls goMessage once and not twice.
        messageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is ignored here; the target method takes no argument, so it
                // cannot tell which view fired it.
                target.goMessage();
            }
        });
        target.tvToolbarMessageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_message_num, "field 'tvToolbarMessageNum'"), R.id.tv_toolbar_message_num, "field 'tvToolbarMessageNum'");
        // A second message entry, on the toolbar, is bound in the same way but runs its own
        // handler, goMessageTo. That keeps the two taps apart even though both views lead to
        // messages.
        View toolbarMessageView = (View) finder.findRequiredView(source, R.id.ll_toobar_message, "field 'llToobarMessage' and method 'goMessageTo'");
        target.llToobarMessage = (LinearLayout) finder.castView(toolbarMessageView, R.id.ll_toobar_message, "field 'llToobarMessage'");
        toolbarMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMessageTo();
            }
        });
        target.toolbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.flTop = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_top, "field 'flTop'"), R.id.fl_top, "field 'flTop'");
        target.tvIncome = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'"), R.id.tv_income, "field 'tvIncome'");
        target.tvIncomeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_income_text, "field 'tvIncomeText'"), R.id.tv_income_text, "field 'tvIncomeText'");
        target.tvOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
        target.tvOrderText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_text, "field 'tvOrderText'"), R.id.tv_order_text, "field 'tvOrderText'");
        target.tvCoinText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coin_text, "field 'tvCoinText'"), R.id.tv_coin_text, "field 'tvCoinText'");
        target.imgCoin = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_coin, "field 'imgCoin'"), R.id.img_coin, "field 'imgCoin'");
        target.tvCoinLoveText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coin_love_text, "field 'tvCoinLoveText'"), R.id.tv_coin_love_text, "field 'tvCoinLoveText'");
        // There is no castView step here, because the field's declared type is View and the
        // looked-up view can be stored as it is.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.imgLingdang = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_lingdang, "field 'imgLingdang'"), R.id.img_lingdang, "field 'imgLingdang'");
        target.paoMaDengKonwledge = (KnowLedgePaoMaDengView) finder.castView((View) finder.findRequiredView(source, R.id.pao_ma_deng_konwledge, "field 'paoMaDengKonwledge'"), R.id.pao_ma_deng_konwledge, "field 'paoMaDengKonwledge'");
        target.llKnowledgeNew = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_knowledge_new, "field 'llKnowledgeNew'"), R.id.ll_knowledge_new, "field 'llKnowledgeNew'");
        target.llCoin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coin, "field 'llCoin'"), R.id.ll_coin, "field 'llCoin'");
        // tv_sign and tv_had_sign both route to the single method onClick. That method receives
        // the clicked view, so it must branch on v's id or identity to know which of the two was
        // tapped.
        View signView = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
        target.tvSign = (TextView) finder.castView(signView, R.id.tv_sign, "field 'tvSign'");
        signView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v through is what lets onClick tell tv_sign from tv_had_sign; the other
                // handlers in this method take no argument.
                target.onClick(v);
            }
        });
        // This is bound exactly like tv_sign and shares the same target method. Changing onClick's
        // signature therefore affects both listeners.
        View hadSignView = (View) finder.findRequiredView(source, R.id.tv_had_sign, "field 'tvHadSign' and method 'onClick'");
        target.tvHadSign = (TextView) finder.castView(hadSignView, R.id.tv_had_sign, "field 'tvHadSign'");
        hadSignView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIncomeUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'"), R.id.tv_income_unit, "field 'tvIncomeUnit'");
        target.tvOrderUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_unit, "field 'tvOrderUnit'"), R.id.tv_order_unit, "field 'tvOrderUnit'");
        // The field name securityIv differs from the id iv_security_switch. The description
        // strings use the field name, so error messages name the field and not the id.
        View securityView = (View) finder.findRequiredView(source, R.id.iv_security_switch, "field 'securityIv' and method 'showSaveDialog'");
        target.securityIv = (ImageView) finder.castView(securityView, R.id.iv_security_switch, "field 'securityIv'");
        securityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSaveDialog();
            }
        });
        View extensionView = (View) finder.findRequiredView(source, R.id.home_extension_img, "field 'homeExtensionImg' and method 'jumpToExtensionCenter'");
        target.homeExtensionImg = (ImageView) finder.castView(extensionView, R.id.home_extension_img, "field 'homeExtensionImg'");
        extensionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpToExtensionCenter();
            }
        });
        View listenInView = (View) finder.findRequiredView(source, R.id.listen_in, "field 'listenIn' and method 'jumpToPersonalCenter'");
        target.listenIn = (ImageView) finder.castView(listenInView, R.id.listen_in, "field 'listenIn'");
        listenInView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpToPersonalCenter();
            }
        });
        target.rlBanners = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_banners, "field 'rlBanners'"), R.id.rl_banners, "field 'rlBanners'");
        target.llBannerLessThree = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_banner_less_three, "field 'llBannerLessThree'"), R.id.ll_banner_less_three, "field 'llBannerLessThree'");
        // The two banner images each get their own handler, jumpBannerOne and jumpBannerTow. Both
        // are looked up unconditionally, so both ids must exist in the layout even when a banner
        // is not shown.
        View bannerOneView = (View) finder.findRequiredView(source, R.id.banner_one, "field 'bannerOne' and method 'jumpBannerOne'");
        target.bannerOne = (ImageView) finder.castView(bannerOneView, R.id.banner_one, "field 'bannerOne'");
        bannerOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpBannerOne();
            }
        });
        View bannerTowView = (View) finder.findRequiredView(source, R.id.banner_tow, "field 'bannerTow' and method 'jumpBannerTow'");
        target.bannerTow = (ImageView) finder.castView(bannerTowView, R.id.banner_tow, "field 'bannerTow'");
        bannerTowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpBannerTow();
            }
        });
        // bannerRecycler, rvInquiry and the pull-to-refresh and scroll containers are only stored
        // here. Adapters, layout managers and refresh handlers are not set by this binder.
        target.bannerRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.banner_recycler, "field 'bannerRecycler'"), R.id.banner_recycler, "field 'bannerRecycler'");
        target.myHomePtrFrameLayout = (MyHomePtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'"), R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
        // The field rvInquiry is bound from the id fragment_main_recycleView; the names do not
        // match, so look up by id when tracing layout changes.
        target.rvInquiry = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'rvInquiry'"), R.id.fragment_main_recycleView, "field 'rvInquiry'");
        target.mainFragmentNoticeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'"), R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
        target.homeVp = (AutoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.homepage_vp_home_advertisement, "field 'homeVp'"), R.id.homepage_vp_home_advertisement, "field 'homeVp'");
        target.llViewpagerDots = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'"), R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
        target.rlAdvContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.adv_container, "field 'rlAdvContainer'"), R.id.adv_container, "field 'rlAdvContainer'");
        target.mHomeScrollView = (MGScrollViewForRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.home_scrollview, "field 'mHomeScrollView'"), R.id.home_scrollview, "field 'mHomeScrollView'");
        target.iv_review = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.review_iv, "field 'iv_review'"), R.id.review_iv, "field 'iv_review'");
        target.tv_review_tab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.review_tab_tv, "field 'tv_review_tab'"), R.id.review_tab_tv, "field 'tv_review_tab'");
        // Here the handler name queryOrderFunction differs from the field name tv_review. The
        // description lists both, so a missing review_tv reports both names.
        View reviewView = (View) finder.findRequiredView(source, R.id.review_tv, "field 'tv_review' and method 'queryOrderFunction'");
        target.tv_review = (TextView) finder.castView(reviewView, R.id.review_tv, "field 'tv_review'");
        reviewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.queryOrderFunction();
            }
        });
        target.ll_review = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.review_ll, "field 'll_review'"), R.id.review_ll, "field 'll_review'");
        target.paoMaDengView = (CCPaoMaDengView) finder.castView((View) finder.findRequiredView(source, R.id.pao_ma_deng, "field 'paoMaDengView'"), R.id.pao_ma_deng, "field 'paoMaDengView'");
        // The health headlines container is both stored as mHealthLineaLayout and made clickable.
        // Because of that, unbind clears its field while the listener stays attached.
        View healthHeadlinesView = (View) finder.findRequiredView(source, R.id.health_headlines_ll, "field 'mHealthLineaLayout' and method 'goToHealthHeadlines'");
        target.mHealthLineaLayout = (LinearLayout) finder.castView(healthHeadlinesView, R.id.health_headlines_ll, "field 'mHealthLineaLayout'");
        healthHeadlinesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToHealthHeadlines();
            }
        });
        ((View) finder.findRequiredView(source, R.id.pao_ma_deng_title_tv, "method 'jumpToKnowledgeList'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This and the three handlers that follow are on views that are looked up only to
                // attach a listener. No field holds them, and unbind has nothing to clear for
                // them, yet each id is still required and bind throws if any is missing.
                target.jumpToKnowledgeList();
            }
        });
        ((View) finder.findRequiredView(source, R.id.my_account_ll, "method 'goToMyAccount'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMyAccount();
            }
        });
        ((View) finder.findRequiredView(source, R.id.knowledge_base_ll, "method 'goToKnowledgeBase'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToKnowledgeBase();
            }
        });
        ((View) finder.findRequiredView(source, R.id.schedule_ll, "method 'goToSchedule'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the last lookup in bind. An exception from any earlier lookup stops bind
                // there, so views after the failing one get neither their field nor their
                // listener.
                target.goToSchedule();
            }
        });
    }

    /**
     * This reverses the field assignments made in bind so the fragment stops referring to views of
     * a layout that may be discarded. It only nulls fields; it does not remove the click listeners
     * set in bind.
     */
    @Override
    public void unbind(T target) {
        // The parent's unbind runs first, matching the order used in bind, and clears the
        // base-class fields.
        super.unbind(target);
        // Each field assigned in bind is cleared here. After unbind, code in the fragment that
        // reads one of these fields sees null until bind runs again.
        target.cbSwitch = null;
        target.tvAmount = null;
        target.tvOnlineState = null;
        target.llStartSwitch = null;
        target.wave = null;
        target.mainMessageNum = null;
        target.llMessage = null;
        target.tvToolbarMessageNum = null;
        target.llToobarMessage = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.flTop = null;
        target.tvIncome = null;
        target.tvIncomeText = null;
        target.tvOrder = null;
        target.tvOrderText = null;
        target.tvCoinText = null;
        target.imgCoin = null;
        target.tvCoinLoveText = null;
        target.viewLine = null;
        target.imgLingdang = null;
        target.paoMaDengKonwledge = null;
        target.llKnowledgeNew = null;
        target.llCoin = null;
        target.tvSign = null;
        target.tvHadSign = null;
        target.tvIncomeUnit = null;
        target.tvOrderUnit = null;
        target.securityIv = null;
        target.homeExtensionImg = null;
        target.listenIn = null;
        target.rlBanners = null;
        target.llBannerLessThree = null;
        target.bannerOne = null;
        target.bannerTow = null;
        target.bannerRecycler = null;
        target.myHomePtrFrameLayout = null;
        target.rvInquiry = null;
        target.mainFragmentNoticeTv = null;
        target.homeVp = null;
        target.llViewpagerDots = null;
        target.rlAdvContainer = null;
        target.mHomeScrollView = null;
        target.iv_review = null;
        target.tv_review_tab = null;
        target.tv_review = null;
        target.ll_review = null;
        target.paoMaDengView = null;
        // When a binding is added to bind, its field must also be nulled here; the four
        // listener-only views have no field and so appear only in bind.
        target.mHealthLineaLayout = null;
    }
}
