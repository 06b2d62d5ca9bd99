package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker;

import dagger.internal.Factory;

/**
 * Adapts KeyModule.provide() to Dagger's Factory interface. get() boxes the true flag into a
 * Boolean, and create() returns one lazily built shared instance.
 */
public final class CalendarCountryPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarCountryPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so this factory and the module always return the same value.
   */
  public static boolean provide() {
    return CalendarCountryPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final CalendarCountryPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarCountryPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
