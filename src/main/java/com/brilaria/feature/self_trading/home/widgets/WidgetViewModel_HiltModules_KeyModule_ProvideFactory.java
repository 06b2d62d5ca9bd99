/*
 * Supplies KeyModule's boolean map entry for WidgetViewModel. get() and provide() both delegate to
 * KeyModule.provide(), which always returns true. A single shared factory instance serves all
 * callers.
 */
package com.brilaria.feature.self_trading.home.widgets;

import dagger.internal.Factory;

public final class WidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates INSTANCE when create() first touches it, and JVM class initialization
   * guarantees exactly one instance even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final WidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
