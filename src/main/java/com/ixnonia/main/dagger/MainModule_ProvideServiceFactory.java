/*
 * Adapts MainModule.provideService into a Factory: each get() takes a Retrofit from the provider
 * and hands it to the module.
 */
package com.ixnonia.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideServiceFactory implements Factory<MainService> {
  private final MainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideServiceFactory(MainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainService get() {
    // The provider is queried on every get(), so any caching or scoping has to come from whatever
    // wraps this factory.
    return provideService(module, retrofitProvider.get());
  }

  public static MainModule_ProvideServiceFactory create(MainModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static MainService provideService(MainModule instance, Retrofit retrofit) {
    // A null result from the module fails with a NullPointerException and this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
