/*
 * Fills the injected members of a LoginSaveIntentService. build checks that both the module and an
 * AppComponent were supplied. The constructor wraps the AppComponent in a Provider that calls
 * appClient on every get, then passes that Provider to the service's members injector, which
 * inject runs on the service passed in.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written like a Dagger-generated component (dagger-compiler is not run): the AppClient comes
 * from the AppComponent, afresh on each injection.
 */
public final class DaggerLoginSaveIntentServiceComponent implements LoginSaveIntentServiceComponent {
  private final MembersInjector<LoginSaveIntentService> membersInjector;

  private DaggerLoginSaveIntentServiceComponent(final Builder builder) {
    Provider<AppClient> appClientProvider = new Provider<AppClient>() {
      @Override
      public AppClient get() {
        // A null client from the AppComponent is rejected with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(builder.appComponent.appClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The injector holds the Provider, not a client, so each injection asks the AppComponent
    // again.
    this.membersInjector = LoginSaveIntentService_MembersInjector.create(appClientProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoginSaveIntentService service) {
    membersInjector.injectMembers(service);
  }

  public static final class Builder {
    private LoginSaveIntentServiceModule loginSaveIntentServiceModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public LoginSaveIntentServiceComponent build() {
      // Both inputs are required, and a missing one fails here with an IllegalStateException
      // naming its class.
      if (loginSaveIntentServiceModule == null) {
        throw new IllegalStateException(LoginSaveIntentServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginSaveIntentServiceComponent(this);
    }

    public Builder loginSaveIntentServiceModule(LoginSaveIntentServiceModule loginSaveIntentServiceModule) {
      // Null arguments are rejected right away at this setter.
      this.loginSaveIntentServiceModule = Preconditions.checkNotNull(loginSaveIntentServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
