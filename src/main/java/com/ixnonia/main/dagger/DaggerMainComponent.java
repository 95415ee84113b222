/*
 * Builds MainComponent instances through a builder that must be given a BaseComponent before
 * build() is called.
 */
package com.ixnonia.main.dagger;

import com.ixnonia.main.plugin.AppUpdateModule;
import com.ixnonia.publiclib.base.dagger.BaseComponent;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  private DaggerMainComponent(BaseComponent baseComponentParam) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppUpdateModule appUpdateModule) {}

  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    @Deprecated
    public Builder mainModule(MainModule mainModule) {
      Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // A null argument fails here with a NullPointerException instead of at build time.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public MainComponent build() {
      // If baseComponent was never set, build() throws an IllegalStateException naming
      // BaseComponent.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new DaggerMainComponent(baseComponent);
    }
  }
}
