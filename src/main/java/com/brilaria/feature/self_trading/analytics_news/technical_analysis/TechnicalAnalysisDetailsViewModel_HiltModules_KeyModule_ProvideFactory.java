/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>, so get always returns a boxed true.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis;

import dagger.internal.Factory;

public final class TechnicalAnalysisDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TechnicalAnalysisDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TechnicalAnalysisDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class creates the single instance on the first create() call, when the JVM
   * initializes the class.
   */
  private static final class InstanceHolder {
    static final TechnicalAnalysisDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TechnicalAnalysisDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
