/*
 * Dagger module that keeps the activity passed to its constructor in a final field.
 */
package com.sylevo.cp365.di.module;

import android.app.Activity;

import com.sylevo.cp365.ui.activity.BaseActivity;

import dagger.Module;

@Module
public class ActivityModule {

	private final Activity activity;

	public ActivityModule(BaseActivity activity) {
		this.activity = activity;
	}
}
