/*
 * Declares two Dagger modules keyed by the CalendarVolatilityPickerViewModel class. BindsModule
 * adds the view model to a map of ViewModel bindings. KeyModule adds a true flag to a second map
 * under the same key. This lets a lookup check that the key is registered and then fetch the view
 * model's binding.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarVolatilityPickerViewModel_HiltModules {
  private CalendarVolatilityPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarVolatilityPickerViewModel.class)
    public abstract ViewModel binds(CalendarVolatilityPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarVolatilityPickerViewModel.class)
    public static boolean provide() {
      // Always true; this map only records that the key exists.
      return true;
    }
  }
}
