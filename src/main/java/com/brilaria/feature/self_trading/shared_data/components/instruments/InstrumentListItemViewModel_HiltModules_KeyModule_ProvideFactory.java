/*
 * Supplies the boolean map value from KeyModule.provide to the graph. One shared instance, created
 * on first use of InstanceHolder, serves every create() call, and get() always returns true.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments;

import dagger.internal.Factory;

public final class InstrumentListItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstrumentListItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstrumentListItemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class only when INSTANCE is first read, so the single instance
   * is built once and only if needed.
   */
  private static final class InstanceHolder {
    static final InstrumentListItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstrumentListItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
