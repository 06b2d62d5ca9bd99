/*
 * Supplies CalendarVolatilityPickerViewModel instances to Dagger through a factory that needs no
 * dependencies. Each get() call returns a new view model, and create() returns one shared factory
 * object.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker;

import dagger.internal.Factory;

public final class CalendarVolatilityPickerViewModel_Factory implements Factory<CalendarVolatilityPickerViewModel> {
  @Override
  public CalendarVolatilityPickerViewModel get() {
    return newInstance();
  }

  public static CalendarVolatilityPickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarVolatilityPickerViewModel newInstance() {
    return new CalendarVolatilityPickerViewModel();
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call and only once, because JVM class
   * initialization runs a single time.
   */
  private static final class InstanceHolder {
    static final CalendarVolatilityPickerViewModel_Factory INSTANCE = new CalendarVolatilityPickerViewModel_Factory();
  }
}
