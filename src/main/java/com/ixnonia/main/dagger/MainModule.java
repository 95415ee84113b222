/*
 * Supplies MainService by letting Retrofit implement the annotated interface, with one instance
 * per ActivityScope component.
 */
package com.ixnonia.main.dagger;

import com.ixnonia.publiclib.bean.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MainModule {

    @ActivityScope
    @Provides
    public MainService provideService(Retrofit retrofit) {
        return retrofit.create(MainService.class);
    }

}
