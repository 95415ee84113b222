/*
 * Declares a component that draws on BaseComponent and MainModule, is marked ActivityScope, and
 * injects into AppUpdateModule.
 */
package com.ixnonia.main.dagger;

import com.ixnonia.main.plugin.AppUpdateModule;
import com.ixnonia.publiclib.base.dagger.BaseComponent;
import com.ixnonia.publiclib.bean.dagger.ActivityScope;

import dagger.Component;

@Component(modules = MainModule.class, dependencies = BaseComponent.class)
@ActivityScope
public interface MainComponent {

    void inject(AppUpdateModule updateModule);

}
