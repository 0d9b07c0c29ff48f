/*
 * Supplies the AppClient dependency for CheckLatestIntentService: injectMembers takes one
 * AppClient from the provider and writes it straight into the service's package-private field,
 * which is why that field is not private.
 */
package com.sylevo.cp365.service;

import com.sylevo.cp365.network.AppClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckLatestIntentService_MembersInjector implements MembersInjector<CheckLatestIntentService> {
  private final Provider<AppClient> mAppClientProvider;

  public CheckLatestIntentService_MembersInjector(Provider<AppClient> mAppClientProvider) {
    this.mAppClientProvider = mAppClientProvider;
  }

  public static MembersInjector<CheckLatestIntentService> create(
      Provider<AppClient> mAppClientProvider) {
    return new CheckLatestIntentService_MembersInjector(mAppClientProvider);
  }

  @Override
  public void injectMembers(CheckLatestIntentService instance) {
    // One provider call per injection; whether instances are shared depends on how the provider is
    // scoped.
    injectMAppClient(instance, mAppClientProvider.get());
  }

  public static void injectMAppClient(CheckLatestIntentService instance, AppClient mAppClient) {
    instance.mAppClient = mAppClient;
  }
}
