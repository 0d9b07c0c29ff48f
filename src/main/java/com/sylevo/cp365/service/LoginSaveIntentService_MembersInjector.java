/*
 * Supplies the AppClient dependency for LoginSaveIntentService: injectMembers takes one AppClient
 * from the provider and assigns it directly to the service's package-private field.
 */
package com.sylevo.cp365.service;

import com.sylevo.cp365.network.AppClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSaveIntentService_MembersInjector implements MembersInjector<LoginSaveIntentService> {
    private final Provider<AppClient> mAppClientProvider;

    public LoginSaveIntentService_MembersInjector(Provider<AppClient> mAppClientProvider) {
        this.mAppClientProvider = mAppClientProvider;
    }

    public static MembersInjector<LoginSaveIntentService> create(
            Provider<AppClient> mAppClientProvider) {
        return new LoginSaveIntentService_MembersInjector(mAppClientProvider);
    }

    @Override
    public void injectMembers(LoginSaveIntentService instance) {
        // The provider is called on every injection, so each injected service gets whatever
        // instance the provider's scope returns.
        injectMAppClient(instance, mAppClientProvider.get());
    }

    public static void injectMAppClient(LoginSaveIntentService instance, AppClient mAppClient) {
        instance.mAppClient = mAppClient;
    }
}
