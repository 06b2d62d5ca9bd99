/*
 * Registers WidgetViewModel with Hilt under its class key in two maps. BindsModule adds the
 * injected instance to a map of ViewModel. KeyModule adds the value true to a boolean map under
 * the same key.
 */
package com.brilaria.feature.self_trading.home.widgets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetViewModel_HiltModules {
  /**
   * The private constructor stops the outer holder class from being instantiated; only its nested
   * modules are used.
   */
  private WidgetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WidgetViewModel.class)
    public abstract ViewModel binds(WidgetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
