package com.brilaria.feature.profile.transaction_history.filters;

/**
 * Generated lazy string for the map key of Provides.
 */
public final class TransactionFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransactionFilterViewModel keepFieldType;

  /**
   * Same name as the binds key; both must match the view model's class name.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.profile.transaction_history.filters.TransactionFilterViewModel";
}
