/*
 * Dagger Factory for the Retrofit instance from BaseServiceModule, whose provideRetrofit runs once
 * per get() call.
 */
package com.ixnonia.publiclib.base.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class BaseServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BaseServiceModule module;

  public BaseServiceModule_ProvideRetrofitFactory(BaseServiceModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static BaseServiceModule_ProvideRetrofitFactory create(BaseServiceModule module) {
    return new BaseServiceModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(BaseServiceModule instance) {
    // Rejects a null Retrofit with a NullPointerException that carries this message;
    // DaggerBaseComponent wraps this factory, so the module call normally happens once.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
