/*
 * Binds the views of the bank-withdrawal screen to the fields of its activity, and clears those
 * fields again. It does this after the parent binder has handled the base-class fields. bind()
 * looks up each view by resource id in the source, casts it to the field's type and stores it on
 * the target. unbind() nulls the same fields in the same order, so the activity holds no view
 * references once it is unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The generic bound lets any subclass of the activity reuse this binder and delegate the inherited
 * fields to the base binder.
 */
public class InternetBankDrawActivity$$ViewBinder<T extends InternetBankDrawActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Binding must run before the activity touches any of these fields. The activity calls
     * ButterKnife.bind(this) right after setContentView for this reason.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class fields are bound first, so the subclass fields below are added on top of an
        // already bound parent.
        super.bind(finder, target, source);

        View view;

        // With ButterKnife, findRequiredView fails with an error naming the field when the id is
        // missing from the inflated layout. A layout change that drops one of these ids breaks
        // binding at screen start, not later at use.
        view = finder.findRequiredView(source, R.id.username, "field 'username'");
        target.username = (TextView) finder.castView(view, R.id.username, "field 'username'");

        view = finder.findRequiredView(source, R.id.userbalance, "field 'userbalance'");
        target.userbalance = (TextView) finder.castView(view, R.id.userbalance, "field 'userbalance'");

        view = finder.findRequiredView(source, R.id.canbalance, "field 'canbalance'");
        target.canbalance = (TextView) finder.castView(view, R.id.canbalance, "field 'canbalance'");

        view = finder.findRequiredView(source, R.id.getfreemoney, "field 'getfreemoney'");
        target.getfreemoney = (TextView) finder.castView(view, R.id.getfreemoney, "field 'getfreemoney'");

        view = finder.findRequiredView(source, R.id.freemoney_ll, "field 'freemoneyLl'");
        target.freemoneyLl = (LinearLayout) finder.castView(view, R.id.freemoney_ll, "field 'freemoneyLl'");

        view = finder.findRequiredView(source, R.id.mtixian_inputbankfullname, "field 'mtixianInputbankfullname'");
        target.mtixianInputbankfullname = (AppCompatEditText) finder.castView(view, R.id.mtixian_inputbankfullname, "field 'mtixianInputbankfullname'");

        // This divider is kept as a plain View with no cast, because the field's declared type is
        // View.
        view = finder.findRequiredView(source, R.id.mtixian_kaihuhangdivder, "field 'mtixianKaihuhangdivder'");
        target.mtixianKaihuhangdivder = view;

        view = finder.findRequiredView(source, R.id.displaycandrawmoney_bankfullname, "field 'displaycandrawmoneyBankfullname'");
        target.displaycandrawmoneyBankfullname = (LinearLayout) finder.castView(view, R.id.displaycandrawmoney_bankfullname, "field 'displaycandrawmoneyBankfullname'");

        view = finder.findRequiredView(source, R.id.mtixian_inputdrawmoney, "field 'mtixianInputdrawmoney'");
        target.mtixianInputdrawmoney = (AppCompatEditText) finder.castView(view, R.id.mtixian_inputdrawmoney, "field 'mtixianInputdrawmoney'");

        view = finder.findRequiredView(source, R.id.displaycandrawmoney, "field 'displaycandrawmoney'");
        target.displaycandrawmoney = (LinearLayout) finder.castView(view, R.id.displaycandrawmoney, "field 'displaycandrawmoney'");

        // The layout id and the field name differ here: the banklist_ll id is cast to a ListView
        // and stored in banklistlv.
        view = finder.findRequiredView(source, R.id.banklist_ll, "field 'banklistlv'");
        target.banklistlv = (ListView) finder.castView(view, R.id.banklist_ll, "field 'banklistlv'");

        view = finder.findRequiredView(source, R.id.mtixian_addbankcard_btn, "field 'mAddbankcardBtn'");
        target.mAddbankcardBtn = (Button) finder.castView(view, R.id.mtixian_addbankcard_btn, "field 'mAddbankcardBtn'");

        view = finder.findRequiredView(source, R.id.mtixian_addcardnum_alertinfo, "field 'mtixianAddcardnumAlertinfo'");
        target.mtixianAddcardnumAlertinfo = (TextView) finder.castView(view, R.id.mtixian_addcardnum_alertinfo, "field 'mtixianAddcardnumAlertinfo'");

        view = finder.findRequiredView(source, R.id.mtixian_commit, "field 'mtixianCommit'");
        target.mtixianCommit = (Button) finder.castView(view, R.id.mtixian_commit, "field 'mtixianCommit'");

        view = finder.findRequiredView(source, R.id.tishtv, "field 'tishtv'");
        target.tishtv = (TextView) finder.castView(view, R.id.tishtv, "field 'tishtv'");

        view = finder.findRequiredView(source, R.id.tishibtn, "field 'tishibtn'");
        target.tishibtn = (ImageView) finder.castView(view, R.id.tishibtn, "field 'tishibtn'");

        view = finder.findRequiredView(source, R.id.tishi_relative, "field 'tishiRelative'");
        target.tishiRelative = (RelativeLayout) finder.castView(view, R.id.tishi_relative, "field 'tishiRelative'");

        view = finder.findRequiredView(source, R.id.tixian_all_lin, "field 'tixianAllLin'");
        target.tixianAllLin = (LinearLayout) finder.castView(view, R.id.tixian_all_lin, "field 'tixianAllLin'");

        view = finder.findRequiredView(source, R.id.mtixian_scrollview, "field 'mtixian_scrollview'");
        target.mtixian_scrollview = (ScrollView) finder.castView(view, R.id.mtixian_scrollview, "field 'mtixian_scrollview'");

        // The button that finishes the success screen is not among these bindings. The activity
        // looks it up itself after a successful withdrawal inflates it.
        view = finder.findRequiredView(source, R.id.ll_draw_money, "field 'll_draw_money'");
        target.ll_draw_money = (LinearLayout) finder.castView(view, R.id.ll_draw_money, "field 'll_draw_money'");
    }

    /**
     * Nulls every field that bind() set, after the parent has released its own fields.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.username = null;
        target.userbalance = null;
        target.canbalance = null;
        target.getfreemoney = null;
        target.freemoneyLl = null;
        target.mtixianInputbankfullname = null;
        target.mtixianKaihuhangdivder = null;
        target.displaycandrawmoneyBankfullname = null;
        target.mtixianInputdrawmoney = null;
        target.displaycandrawmoney = null;
        target.banklistlv = null;
        target.mAddbankcardBtn = null;
        target.mtixianAddcardnumAlertinfo = null;
        target.mtixianCommit = null;
        target.tishtv = null;
        target.tishibtn = null;
        target.tishiRelative = null;
        target.tixianAllLin = null;
        target.mtixian_scrollview = null;
        target.ll_draw_money = null;
    }
}
