/*
 * Records BindsModule's lazy map key as a fully qualified class-name string, plus a field typed
 * with that class.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis;

public final class TechnicalAnalysisDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.self_trading.analytics_news.technical_analysis.TechnicalAnalysisDetailsViewModel";

  static TechnicalAnalysisDetailsViewModel keepFieldType;
}
