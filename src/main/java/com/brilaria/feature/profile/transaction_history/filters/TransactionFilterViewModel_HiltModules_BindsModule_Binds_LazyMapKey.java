package com.brilaria.feature.profile.transaction_history.filters;

/**
 * Generated lazy string for the map key of Binds.
 */
public final class TransactionFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here. It keeps the view model type referenced next to the string key.
   */
  static TransactionFilterViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name exactly, or the lazy key will not match
   * the class.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.profile.transaction_history.filters.TransactionFilterViewModel";
}
