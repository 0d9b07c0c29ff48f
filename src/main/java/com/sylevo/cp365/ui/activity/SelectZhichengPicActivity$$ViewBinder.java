/*
 * Binds the activity's top tip TextView and its four slot ImageViews from the inflated layout, and
 * gives each of the four images a debounced click that calls the matching select method on the
 * activity. bind runs the base binder first so the views it handles are set before these. unbind
 * undoes the same five fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectZhichengPicActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectZhichengPicActivity>
		extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// findRequiredView fails when the id is absent from the layout, and the quoted description
		// names the field in that error.
		view = finder.findRequiredView(source, R.id.top_tv, "field 'tv_top_tips'");
		target.tv_top_tips = finder.castView(view, R.id.top_tv, "field 'tv_top_tips'");
		// One lookup serves both the field and the click handler, which is why the description
		// names both.
		view = finder.findRequiredView(source, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao' and method 'selectZhiyezhao'");
		target.iv_zhiyezhao = finder.castView(view, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
		// starts one picker flow.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View p0) {
				target.selectZhiyezhao();
			}

		});
		view = finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng' and method 'selectZigezheng'");
		target.iv_zigezheng = finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View p0) {
				target.selectZigezheng();
			}

		});
		view = finder.findRequiredView(source, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu' and method 'selectYiyuanpinshu'");
		target.iv_yiyuanpinshu = finder.castView(view, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View p0) {
				target.selectYiyuanpinshu();
			}

		});
		view = finder.findRequiredView(source, R.id.gongpai_iv, "field 'iv_gongpai' and method 'selectGongpai'");
		target.iv_gongpai = finder.castView(view, R.id.gongpai_iv, "field 'iv_gongpai'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View p0) {
				target.selectGongpai();
			}

		});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		// Clearing the fields drops the activity's references to views of a layout that is no
		// longer bound.
		target.tv_top_tips = null;
		target.iv_zhiyezhao = null;
		target.iv_zigezheng = null;
		target.iv_yiyuanpinshu = null;
		target.iv_gongpai = null;
	}

}
