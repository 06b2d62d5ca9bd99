/*
 * Holds the name string that keys TransactionHistoryViewModel in the KeyModule map; it must equal
 * the class's full name exactly.
 */
package com.brilaria.feature.profile.transaction_history;

public final class TransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransactionHistoryViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.brilaria.feature.profile.transaction_history.TransactionHistoryViewModel";
}
