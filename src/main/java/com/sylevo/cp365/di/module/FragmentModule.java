/*
 * Dagger module that keeps the fragment passed to its constructor in a final field.
 */
package com.sylevo.cp365.di.module;

import androidx.fragment.app.Fragment;

import dagger.Module;

@Module
public class FragmentModule {
	private final Fragment mFragment;

	public FragmentModule(Fragment fragment) {
		mFragment = fragment;
	}
}
