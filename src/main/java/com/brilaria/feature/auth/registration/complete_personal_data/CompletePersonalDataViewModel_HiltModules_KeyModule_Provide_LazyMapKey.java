/*
 * Holds the fully qualified name of CompletePersonalDataViewModel as a String, the lazy class key
 * of the entry added by KeyModule's provide method.
 */
package com.brilaria.feature.auth.registration.complete_personal_data;

public final class CompletePersonalDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.auth.registration.complete_personal_data.CompletePersonalDataViewModel";

  static CompletePersonalDataViewModel keepFieldType;
}
