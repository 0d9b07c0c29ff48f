/*
 * Fills the injected members of a CheckLatestIntentService. The builder must receive both the
 * module and an AppComponent before build. The constructor wraps the AppComponent in a Provider
 * that asks it for a client on every get, and gives that Provider to the service's members
 * injector, which inject then runs on the service passed in.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.CheckLatestIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written like a Dagger-generated component (dagger-compiler is not run): the AppClient comes
 * from the AppComponent, afresh on each injection.
 */
public final class DaggerCheckLatestIntentServiceComponent implements CheckLatestIntentServiceComponent {
  private final MembersInjector<CheckLatestIntentService> membersInjector;

  private DaggerCheckLatestIntentServiceComponent(final Builder builder) {
    Provider<AppClient> appClientProvider = new Provider<AppClient>() {
      @Override
      public AppClient get() {
        // A null client from the AppComponent is rejected with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(builder.appComponent.appClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The injector keeps the Provider rather than a client, so each injection draws its own
    // client.
    this.membersInjector = CheckLatestIntentService_MembersInjector.create(appClientProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CheckLatestIntentService service) {
    membersInjector.injectMembers(service);
  }

  public static final class Builder {
    private CheckNewIntentServiceModule checkNewIntentServiceModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public CheckLatestIntentServiceComponent build() {
      // Both inputs are required, and leaving either unset fails here with an
      // IllegalStateException naming the missing class.
      if (checkNewIntentServiceModule == null) {
        throw new IllegalStateException(CheckNewIntentServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckLatestIntentServiceComponent(this);
    }

    public Builder checkNewIntentServiceModule(CheckNewIntentServiceModule checkNewIntentServiceModule) {
      // A null argument fails at this setter, not later at build.
      this.checkNewIntentServiceModule = Preconditions.checkNotNull(checkNewIntentServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
