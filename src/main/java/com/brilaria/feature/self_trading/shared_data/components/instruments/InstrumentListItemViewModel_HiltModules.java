/*
 * Registers InstrumentListItemViewModel in two class-keyed maps. BindsModule adds its Factory
 * under the class key, and KeyModule adds true under the same key.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstrumentListItemViewModel_HiltModules {
  private InstrumentListItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InstrumentListItemViewModel.class)
    public abstract Object bind(InstrumentListItemViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InstrumentListItemViewModel.class)
    public static boolean provide() {
      // The value is always true, so this entry only marks that the key is present.
      return true;
    }
  }
}
