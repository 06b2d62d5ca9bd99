package com.brilaria.feature.self_trading.home.widgets;

public final class WidgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the key class referenced so it is not stripped.
  static WidgetViewModel keepFieldType;

  /**
   * Must match WidgetViewModel's fully qualified name and stay in step with the BindsModule key
   * string.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.self_trading.home.widgets.WidgetViewModel";
}
