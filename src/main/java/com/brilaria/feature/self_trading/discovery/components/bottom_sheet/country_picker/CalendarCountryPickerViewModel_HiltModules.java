/*
 * Declares two Dagger modules that use the same class key, CalendarCountryPickerViewModel.
 * BindsModule adds the view model to a map of ViewModel bindings. KeyModule adds a true flag to a
 * second map under that key. Because both maps hold the key, a lookup can confirm the view model
 * is registered before asking for an instance.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarCountryPickerViewModel_HiltModules {
  private CalendarCountryPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarCountryPickerViewModel.class)
    public abstract ViewModel binds(CalendarCountryPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarCountryPickerViewModel.class)
    public static boolean provide() {
      // The value is always true; the entry only marks that the key is present.
      return true;
    }
  }
}
