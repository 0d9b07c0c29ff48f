/*
 * Binds the eight views of the withdrawal-detail screen to fields of the activity by layout id,
 * after the base binder binds its own views, and unbind clears the same fields. Every field goes
 * through findRequiredView, so a layout lacking any of these ids makes bind throw instead of
 * leaving a field null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalDrawDetailActivity$$ViewBinder<T extends PersonalDrawDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so views declared in BaseActivity are set before this screen's
    // fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tikuantime, "field 'tikuantime'");
    target.tikuantime = finder.castView(view, R.id.tikuantime, "field 'tikuantime'");
    view = finder.findRequiredView(source, R.id.tikuanmoney, "field 'tikuanmoney'");
    target.tikuanmoney = finder.castView(view, R.id.tikuanmoney, "field 'tikuanmoney'");
    view = finder.findRequiredView(source, R.id.tikuantype, "field 'tikuantype'");
    target.tikuantype = finder.castView(view, R.id.tikuantype, "field 'tikuantype'");
    // The id and the field are spelled differently here; the description string names the Java
    // field, so a binding error points at tikuanstutas.
    view = finder.findRequiredView(source, R.id.tikuanstatue, "field 'tikuanstutas'");
    target.tikuanstutas = finder.castView(view, R.id.tikuanstatue, "field 'tikuanstutas'");
    view = finder.findRequiredView(source, R.id.tikuanbeizhu, "field 'tikuanbeizhu'");
    target.tikuanbeizhu = finder.castView(view, R.id.tikuanbeizhu, "field 'tikuanbeizhu'");
    view = finder.findRequiredView(source, R.id.tikuandingdanhao, "field 'tikuandingdanhao'");
    target.tikuandingdanhao = finder.castView(view, R.id.tikuandingdanhao, "field 'tikuandingdanhao'");
    view = finder.findRequiredView(source, R.id.ll_tikuanreason, "field 'll_tikuanreason'");
    target.ll_tikuanreason = finder.castView(view, R.id.ll_tikuanreason, "field 'll_tikuanreason'");
    view = finder.findRequiredView(source, R.id.tv_tikuanreason, "field 'tv_tikuanreason'");
    target.tv_tikuanreason = finder.castView(view, R.id.tv_tikuanreason, "field 'tv_tikuanreason'");
  }

  @Override public void unbind(T target) {
    // Dropping these references after the base unbind lets the activity stop holding its views;
    // afterwards the fields must not be touched until bind runs again.
    super.unbind(target);

    target.tikuantime = null;
    target.tikuanmoney = null;
    target.tikuantype = null;
    target.tikuanstutas = null;
    target.tikuanbeizhu = null;
    target.tikuandingdanhao = null;
    target.ll_tikuanreason = null;
    target.tv_tikuanreason = null;
  }
}
