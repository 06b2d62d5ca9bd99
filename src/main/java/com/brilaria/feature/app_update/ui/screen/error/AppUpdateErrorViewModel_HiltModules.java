/*
 * Registers AppUpdateErrorViewModel in two maps keyed lazily by its class. BindsModule maps the
 * key to the view model's Factory interface rather than to a view model, because the view model
 * needs an error type when it is built; KeyModule maps the same key to true.
 */
package com.brilaria.feature.app_update.ui.screen.error;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppUpdateErrorViewModel_HiltModules {
  private AppUpdateErrorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppUpdateErrorViewModel.class)
    public abstract Object bind(AppUpdateErrorViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppUpdateErrorViewModel.class)
    public static boolean provide() {
      // The constant true carries no data; the entry exists so the class key appears in this map.
      return true;
    }
  }
}
