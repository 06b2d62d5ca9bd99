package com.brilaria.feature.self_trading.home.widgets;

public final class WidgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the key class referenced so it is not stripped.
  static WidgetViewModel keepFieldType;

  /**
   * Must equal WidgetViewModel's fully qualified name, so change it whenever the class is moved or
   * renamed.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.self_trading.home.widgets.WidgetViewModel";
}
