/*
 * Holds ReInvestViewModel's qualified class name, the string key for KeyModule's lazy class-key
 * boolean entry.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest;

public final class ReInvestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReInvestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.copy_trading.copy_rules.re_Invest.ReInvestViewModel";
}
