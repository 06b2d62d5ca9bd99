/*
 * Keeps the class-name string for the KeyModule map entry next to a typed field that refers to
 * CalendarCountryPickerViewModel.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker;

public final class CalendarCountryPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CalendarCountryPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker.CalendarCountryPickerViewModel";
}
