/*
 * Binds the name and phone fields and gives the save button a debounced click that calls saveData.
 * The button is not stored in a field, so unbind has only the two text fields to clear after the
 * base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelecteMergencyContactActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelecteMergencyContactActivity>
		extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.et_rname, "field 'et_name'");
		target.et_name = finder.castView(view, R.id.et_rname, "field 'et_name'");
		view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
		target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
		// The description names only the method, because this view is used solely to attach the
		// listener.
		view = finder.findRequiredView(source, R.id.save_btn, "method 'saveData'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View p0) {
				target.saveData();
			}

		});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		target.et_name = null;
		target.et_phone = null;
	}

}
