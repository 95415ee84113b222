/*
 * Exposes the app-wide singletons, one shared Gson, greenDAO DaoSession and Retrofit, assembled
 * from BaseModule and BaseServiceModule.
 */
package com.ixnonia.publiclib.base.dagger;

import com.google.gson.Gson;
import com.ixnonia.publiclib.bean.greendao.DaoSession;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {BaseModule.class, BaseServiceModule.class})
public interface BaseComponent {

    Gson getGson();

    DaoSession getDaoSession();

    Retrofit getRetrofit();
}
