/*
 * Stores the view model's fully qualified name as the lazy map key string, alongside a typed field
 * that keeps the CalendarVolatilityPickerViewModel class referenced.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker;

public final class CalendarVolatilityPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CalendarVolatilityPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker.CalendarVolatilityPickerViewModel";
}
