/*
 * Registers AppUpdateViewModel in two maps keyed lazily by its class. BindsModule maps the key to
 * the view model itself, typed as ViewModel. The error and request screens bind a factory instead,
 * since this view model needs no runtime argument. KeyModule maps the same key to true.
 */
package com.brilaria.feature.app_update.ui.screen.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppUpdateViewModel_HiltModules {
  private AppUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    public abstract ViewModel binds(AppUpdateViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    public static boolean provide() {
      // The constant true carries no data; the entry exists so the class key appears in this map.
      return true;
    }
  }
}
