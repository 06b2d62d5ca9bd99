/*
 * Gives KeyModule's entry the same key string as BindsModule's, so both map entries share one key.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis;

public final class TechnicalAnalysisDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.self_trading.analytics_news.technical_analysis.TechnicalAnalysisDetailsViewModel";

  static TechnicalAnalysisDetailsViewModel keepFieldType;
}
