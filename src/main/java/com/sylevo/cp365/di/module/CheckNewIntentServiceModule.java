package com.sylevo.cp365.di.module;

import com.sylevo.cp365.service.CheckLatestIntentService;

import dagger.Module;

/**
 * Dagger module tied to the single service given at construction.
 */
@Module
public class CheckNewIntentServiceModule {
    private final CheckLatestIntentService mService;

    public CheckNewIntentServiceModule(CheckLatestIntentService service) {
        mService = service;
    }
}
