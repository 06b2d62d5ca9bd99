/*
 * Carries the same key string as the BindsModule key holder, so both map entries use one identical
 * key.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments;

public final class InstrumentListItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InstrumentListItemViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItemViewModel";
}
