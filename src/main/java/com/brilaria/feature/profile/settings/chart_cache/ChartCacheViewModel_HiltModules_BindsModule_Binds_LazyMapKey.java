/*
 * Holds the ChartCacheViewModel fully qualified class name, used as the lazy key for BindsModule's
 * map entry.
 */
package com.brilaria.feature.profile.settings.chart_cache;

public final class ChartCacheViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.profile.settings.chart_cache.ChartCacheViewModel";

  static ChartCacheViewModel keepFieldType;
}
