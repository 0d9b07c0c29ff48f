package com.sylevo.cp365.di.module;

import com.sylevo.cp365.service.LoginSaveIntentService;

import dagger.Module;

/**
 * Dagger module tied to the single service given at construction.
 */
@Module
public class LoginSaveIntentServiceModule {
    private final LoginSaveIntentService mService;

    public LoginSaveIntentServiceModule(LoginSaveIntentService service) {
        mService = service;
    }
}
