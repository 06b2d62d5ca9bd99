/*
 * Registers AppUpdateRequestViewModel in two maps keyed lazily by its class. BindsModule maps the
 * key to the view model's Factory interface rather than to a view model, because the view model
 * needs an update type when it is built; KeyModule maps the same key to true.
 */
package com.brilaria.feature.app_update.ui.screen.request;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppUpdateRequestViewModel_HiltModules {
  private AppUpdateRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppUpdateRequestViewModel.class)
    public abstract Object bind(AppUpdateRequestViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppUpdateRequestViewModel.class)
    public static boolean provide() {
      // The constant true carries no data; the entry exists so the class key appears in this map.
      return true;
    }
  }
}
