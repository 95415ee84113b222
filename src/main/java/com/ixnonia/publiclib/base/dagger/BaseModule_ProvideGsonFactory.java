/*
 * Dagger Factory for BaseModule's Gson; get() goes through the static method, which calls the
 * module anew each time.
 */
package com.ixnonia.publiclib.base.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideGsonFactory implements Factory<Gson> {
  private final BaseModule module;

  public BaseModule_ProvideGsonFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static BaseModule_ProvideGsonFactory create(BaseModule module) {
    return new BaseModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(BaseModule instance) {
    // A null Gson from the module is turned into a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
