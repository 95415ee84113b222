/*
 * Implements BaseComponent by wrapping each module method's factory in DoubleCheck, so Gson,
 * Retrofit and DaoSession are each built on first request and then reused for the component's
 * lifetime. The Builder takes modules or makes default ones and passes them to initialize.
 * initialize only builds the providers, so no object is created until a getter runs.
 */
package com.ixnonia.publiclib.base.dagger;

import com.google.gson.Gson;
import com.ixnonia.publiclib.bean.greendao.DaoSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBaseComponent implements BaseComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private DaggerBaseComponent(BaseModule baseModuleParam, BaseServiceModule baseServiceModuleParam) {
    initialize(baseModuleParam, baseServiceModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no modules set, so both modules are default-constructed.
   */
  public static BaseComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BaseModule baseModuleParam, final BaseServiceModule baseServiceModuleParam) {
    // DoubleCheck caches the first result, but a second DaggerBaseComponent would still build its
    // own Gson, Retrofit and DaoSession.
    this.provideGsonProvider = DoubleCheck.provider(BaseModule_ProvideGsonFactory.create(baseModuleParam));
    this.provideRetrofitProvider = DoubleCheck.provider(BaseServiceModule_ProvideRetrofitFactory.create(baseServiceModuleParam));
    // The database is opened on the first getDaoSession call, not when the component is built.
    this.provideDaoSessionProvider = DoubleCheck.provider(BaseModule_ProvideDaoSessionFactory.create(baseModuleParam));
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    return provideDaoSessionProvider.get();
  }

  public static final class Builder {
    private BaseModule baseModule;

    private BaseServiceModule baseServiceModule;

    private Builder() {
    }

    public Builder baseModule(BaseModule baseModule) {
      // Passing null throws a NullPointerException at once rather than falling back to a default
      // module in build().
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder baseServiceModule(BaseServiceModule baseServiceModule) {
      this.baseServiceModule = Preconditions.checkNotNull(baseServiceModule);
      return this;
    }

    public BaseComponent build() {
      // Unset modules are created with their no-argument constructors, so build() works without
      // any setter calls.
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (baseServiceModule == null) {
        this.baseServiceModule = new BaseServiceModule();
      }
      return new DaggerBaseComponent(baseModule, baseServiceModule);
    }
  }
}
