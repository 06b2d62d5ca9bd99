/*
 * Supplies CalendarCountryPickerViewModel instances to Dagger through a factory that needs no
 * dependencies. Each get() call builds a new view model, while create() always returns the same
 * shared factory object.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker;

import dagger.internal.Factory;

public final class CalendarCountryPickerViewModel_Factory implements Factory<CalendarCountryPickerViewModel> {
  @Override
  public CalendarCountryPickerViewModel get() {
    return newInstance();
  }

  public static CalendarCountryPickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarCountryPickerViewModel newInstance() {
    return new CalendarCountryPickerViewModel();
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first reads it, and JVM class initialization
   * ensures it is built once, even across threads.
   */
  private static final class InstanceHolder {
    static final CalendarCountryPickerViewModel_Factory INSTANCE = new CalendarCountryPickerViewModel_Factory();
  }
}
