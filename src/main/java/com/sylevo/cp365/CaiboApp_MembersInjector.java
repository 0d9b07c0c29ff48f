/*
 * Dagger members injector that fills the two injected fields of a CaiboApp instance. create or the
 * constructor keeps one provider per field, and injectMembers asks each provider for a value and
 * passes it to the matching static setter, which writes the field directly.
 */
package com.sylevo.cp365;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaiboApp_MembersInjector implements MembersInjector<CaiboApp> {
  private final Provider<AccountManager> mAccountManagerProvider;
  private final Provider<AppClient> mAppClientProvider;

  public CaiboApp_MembersInjector(Provider<AccountManager> mAccountManagerProvider,
      Provider<AppClient> mAppClientProvider) {
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mAppClientProvider = mAppClientProvider;
  }

  public static MembersInjector<CaiboApp> create(Provider<AccountManager> mAccountManagerProvider,
      Provider<AppClient> mAppClientProvider) {
    return new CaiboApp_MembersInjector(mAccountManagerProvider, mAppClientProvider);
  }

  @Override
  public void injectMembers(CaiboApp instance) {
    // Each call asks the providers again, so whether the same AccountManager or AppClient comes
    // back depends on how those providers are scoped.
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMAppClient(instance, mAppClientProvider.get());
  }

  public static void injectMAccountManager(CaiboApp instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMAppClient(CaiboApp instance, AppClient mAppClient) {
    instance.mAppClient = mAppClient;
  }
}
