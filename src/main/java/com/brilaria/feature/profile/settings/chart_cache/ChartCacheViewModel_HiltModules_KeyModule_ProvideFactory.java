/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean, with get() boxing the value
 * from provide().
 */
package com.brilaria.feature.profile.settings.chart_cache;

import dagger.internal.Factory;

public final class ChartCacheViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChartCacheViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChartCacheViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on the first create() call, so all callers share one
   * instance.
   */
  private static final class InstanceHolder {
    static final ChartCacheViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartCacheViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
