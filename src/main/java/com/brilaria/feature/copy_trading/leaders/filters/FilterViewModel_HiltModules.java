/*
 * Registers FilterViewModel with Hilt through two map contributions under the same class-name key:
 * BindsModule adds the FilterViewModel.Factory, and KeyModule adds true for that class.
 * LazyClassKey keys by the class name string rather than a Class object.
 */
package com.brilaria.feature.copy_trading.leaders.filters;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilterViewModel_HiltModules {
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FilterViewModel.class)
    public abstract Object bind(FilterViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private FilterViewModel_HiltModules() {
  }
}
