/*
 * Dagger module that gives its component one shared Retrofit, built on the API host, with Gson for
 * bodies and RxJava 2 call adapters.
 */
package com.ixnonia.publiclib.base.dagger;

import com.ixnonia.publiclib.constant.CommonConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class BaseServiceModule {

    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        // The slash is added because Retrofit rejects a base URL that doesn't end in "/". The host
        // is read once, when the singleton is built.
        return new Retrofit.Builder()
                .baseUrl(CommonConstant.getHostAddress() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
