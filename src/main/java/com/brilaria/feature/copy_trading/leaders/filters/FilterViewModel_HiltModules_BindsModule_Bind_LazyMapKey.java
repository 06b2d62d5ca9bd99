package com.brilaria.feature.copy_trading.leaders.filters;

// Lazy map key for the FilterViewModel binding, referenced by class name.
public final class FilterViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * Keeps a reference to the FilterViewModel type; it is never assigned here.
   */
  static FilterViewModel keepFieldType;

  /**
   * Must equal FilterViewModel's fully qualified name, so moving or renaming that class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel";
}
