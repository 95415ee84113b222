/*
 * Dagger Factory that hands out BaseModule's DaoSession; each get() calls the module again, and
 * caching is left to DaggerBaseComponent.
 */
package com.ixnonia.publiclib.base.dagger;

import com.ixnonia.publiclib.bean.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final BaseModule module;

  public BaseModule_ProvideDaoSessionFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public DaoSession get() {
    return provideDaoSession(module);
  }

  public static BaseModule_ProvideDaoSessionFactory create(BaseModule module) {
    return new BaseModule_ProvideDaoSessionFactory(module);
  }

  public static DaoSession provideDaoSession(BaseModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null session.
    return Preconditions.checkNotNull(
        instance.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
