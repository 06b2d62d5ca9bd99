/*
 * Holds the fully qualified name of RegistrationCreateAccountViewModel as a String, the lazy class
 * key of the entry added by KeyModule's provide method.
 */
package com.brilaria.feature.auth.registration.create_account;

public final class RegistrationCreateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.auth.registration.create_account.RegistrationCreateAccountViewModel";

  static RegistrationCreateAccountViewModel keepFieldType;
}
