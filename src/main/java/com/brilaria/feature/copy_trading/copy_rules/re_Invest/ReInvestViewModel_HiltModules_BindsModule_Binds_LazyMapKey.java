/*
 * Holds ReInvestViewModel's qualified class name, the string key for BindsModule's lazy class-key
 * map entry.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest;

public final class ReInvestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReInvestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.copy_trading.copy_rules.re_Invest.ReInvestViewModel";
}
