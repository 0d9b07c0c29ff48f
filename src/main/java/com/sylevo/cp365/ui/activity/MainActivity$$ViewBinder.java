/*
 * Connects the main screen's views to a MainActivity (or subclass) and later releases them. bind
 * looks up each view by resource id in the source, checks its class, and stores it in a field of
 * the target. For three of those views it also attaches a click handler that calls a no-argument
 * method on the target. unbind clears the same fields. Both methods call the BaseActivity binder
 * first, so these fields must not be read before bind has run, and they read as null after unbind
 * until bind runs again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets the same binder serve MainActivity subclasses. Every field written below
 * must be declared on MainActivity with a type that accepts the cast used for it.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class is bound first, so a view missing from the base layout fails before any
        // field here is assigned.
        super.bind(finder, target, source);
        // findRequiredView throws rather than returning null when the id is not found, and
        // castView throws when the view is not the expected class. The quoted field name is the
        // text used in that error, so it should match the field being assigned.
        target.imgMyQrCode = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_my_qr_code, "field 'imgMyQrCode'"), R.id.img_my_qr_code, "field 'imgMyQrCode'");
        target.tvMallShop = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_mall_shop, "field 'tvMallShop'"), R.id.tv_mall_shop, "field 'tvMallShop'");
        target.mGroup = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.maintab_rgroup, "field 'mGroup'"), R.id.maintab_rgroup, "field 'mGroup'");
        target.rbtn_home = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.maintab_rbtn_home, "field 'rbtn_home'"), R.id.maintab_rbtn_home, "field 'rbtn_home'");
        target.rbtn_appointment = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.maintab_rbtn_appointment, "field 'rbtn_appointment'"), R.id.maintab_rbtn_appointment, "field 'rbtn_appointment'");
        target.btn_demander = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.maintab_rbtn_demander, "field 'btn_demander'"), R.id.maintab_rbtn_demander, "field 'btn_demander'");
        target.rbtn_mine = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.maintab_rbtn_mine, "field 'rbtn_mine'"), R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
        target.mainContent = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.main_content, "field 'mainContent'"), R.id.main_content, "field 'mainContent'");
        // There is no castView step because the field is a plain View, so a view of any class with
        // this id is accepted.
        target.viewLineTop = (View)finder.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
        target.ivDotStatus = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_dot_status, "field 'ivDotStatus'"), R.id.iv_dot_status, "field 'ivDotStatus'");
        target.tvDotStatus = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dot_status, "field 'tvDotStatus'"), R.id.tv_dot_status, "field 'tvDotStatus'");
        target.llUserStatus = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_user_status, "field 'llUserStatus'"), R.id.ll_user_status, "field 'llUserStatus'");
        target.rl_message = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'"), R.id.rl_message, "field 'rl_message'");
        target.mine_setting = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_setting, "field 'mine_setting'"), R.id.mine_setting, "field 'mine_setting'");
        target.orderRightSearch = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.order_right_search_iv, "field 'orderRightSearch'"), R.id.order_right_search_iv, "field 'orderRightSearch'");
        target.orderRightCalendarIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.order_right_calendar_iv, "field 'orderRightCalendarIv'"), R.id.order_right_calendar_iv, "field 'orderRightCalendarIv'");
        target.mainOrdercalendarLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.main_ordercalendar_ll, "field 'mainOrdercalendarLl'"), R.id.main_ordercalendar_ll, "field 'mainOrdercalendarLl'");
        target.message_right_tv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.message_right_tv, "field 'message_right_tv'"), R.id.message_right_tv, "field 'message_right_tv'");
        target.rl_message_number = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_message_number, "field 'rl_message_number'"), R.id.rl_message_number, "field 'rl_message_number'");
        target.tv_message_number = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_message_number, "field 'tv_message_number'"), R.id.tv_message_number, "field 'tv_message_number'");
        target.make_appointment_ll_selector = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.make_appointment_ll_selector, "field 'make_appointment_ll_selector'"), R.id.make_appointment_ll_selector, "field 'make_appointment_ll_selector'");
        target.make_appointment_tv_not_handle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.make_appointment_tv_not_handle, "field 'make_appointment_tv_not_handle'"), R.id.make_appointment_tv_not_handle, "field 'make_appointment_tv_not_handle'");
        target.make_appointment_tv_have_handle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.make_appointment_tv_have_handle, "field 'make_appointment_tv_have_handle'"), R.id.make_appointment_tv_have_handle, "field 'make_appointment_tv_have_handle'");
        target.toolbarActionbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'"), R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        target.mMessageNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.main_message_num, "field 'mMessageNum'"), R.id.main_message_num, "field 'mMessageNum'");
        target.bottomLoveLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_love_ll, "field 'bottomLoveLl'"), R.id.bottom_love_ll, "field 'bottomLoveLl'");
        target.loveImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.love_img, "field 'loveImg'"), R.id.love_img, "field 'loveImg'");
        // The lookup is kept in a local so one find both fills the field and receives the
        // listener. The description names the method as well, so an error for a missing view
        // points at both uses.
        View view = (View)finder.findRequiredView(source, R.id.main_guide_rl, "field 'rl_main_guide' and method 'clickMainGuide'");
        target.rl_main_guide = (RelativeLayout)finder.castView(view, R.id.main_guide_rl, "field 'rl_main_guide'");
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
        // run once more after a handled click. A fast double tap therefore calls clickMainGuide
        // only once. target is declared final so this anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view v is not passed on, because clickMainGuide takes no arguments.
                target.clickMainGuide();
            }
        });
        // The local is reused for the next clickable view. The view found above keeps its
        // listener, because setOnClickListener was already called on that object.
        view = (View)finder.findRequiredView(source, R.id.main_order_guide_rl, "field 'rl_main_order_guide' and method 'clickMainOrderGuide'");
        target.rl_main_order_guide = (RelativeLayout)finder.castView(view, R.id.main_order_guide_rl, "field 'rl_main_order_guide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Because the debounce state is shared across all these listeners, a tap here
                // right after a tap on the main guide is also ignored.
                target.clickMainOrderGuide();
            }
        });
        // These three layouts are only stored and get no listener. Their ids must still be present
        // in the inflated layout, or bind throws at this point.
        target.guild_frist = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.guild_frist, "field 'guild_frist'"), R.id.guild_frist, "field 'guild_frist'");
        target.guild_second = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.guild_second, "field 'guild_second'"), R.id.guild_second, "field 'guild_second'");
        target.guild_third = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.guild_third, "field 'guild_third'"), R.id.guild_third, "field 'guild_third'");
        // This is the third and last view that gets both a field and a click handler. Its
        // description string names goMessage for the error message.
        view = (View)finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'goMessage'");
        target.llMessage = (LinearLayout)finder.castView(view, R.id.ll_message, "field 'llMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // goMessage runs on the main thread, inside the click dispatch, when a debounced
                // tap is accepted.
                target.goMessage();
            }
        });
        // Fields are assigned in order, so an exception on any earlier line leaves this field and
        // every later one unset.
        target.updateImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.update_img, "field 'updateImg'"), R.id.update_img, "field 'updateImg'");
    }

    /**
     * unbind is the reverse of bind for field references only. It runs the base unbind first and
     * then sets each field assigned above back to null.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Setting the field to null drops the activity's reference to the view, so the view
        // hierarchy is no longer held through this field.
        target.imgMyQrCode = null;
        target.tvMallShop = null;
        target.mGroup = null;
        target.rbtn_home = null;
        target.rbtn_appointment = null;
        target.btn_demander = null;
        target.rbtn_mine = null;
        target.mainContent = null;
        target.viewLineTop = null;
        target.ivDotStatus = null;
        target.tvDotStatus = null;
        target.llUserStatus = null;
        target.rl_message = null;
        target.mine_setting = null;
        target.orderRightSearch = null;
        target.orderRightCalendarIv = null;
        target.mainOrdercalendarLl = null;
        target.message_right_tv = null;
        target.rl_message_number = null;
        target.tv_message_number = null;
        target.make_appointment_ll_selector = null;
        target.make_appointment_tv_not_handle = null;
        target.make_appointment_tv_have_handle = null;
        target.toolbarActionbar = null;
        target.mMessageNum = null;
        target.bottomLoveLl = null;
        target.loveImg = null;
        // This field and the two click-bound ones at 112 and 116 are cleared here like any plain
        // field.
        target.rl_main_guide = null;
        target.rl_main_order_guide = null;
        target.guild_frist = null;
        target.guild_second = null;
        target.guild_third = null;
        target.llMessage = null;
        // Any field added to bind needs a matching line here, or the activity keeps referencing
        // that view after unbind.
        target.updateImg = null;
    }
}
