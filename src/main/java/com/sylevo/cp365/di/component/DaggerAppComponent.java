package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.AppClient_Factory;

import dagger.internal.Factory;

/**
 * Written like a Dagger-generated component (dagger-compiler is not run). Each appClient() call
 * gives a new AppClient, as AppClient is unscoped.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Factory<AppClient> appClientProvider;

  private DaggerAppComponent(Builder builder) {
    this.appClientProvider = AppClient_Factory.create();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return builder().build();
  }

  @Override
  public AppClient appClient() {
    return appClientProvider.get();
  }

  public static final class Builder {
    private Builder() {
    }

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
