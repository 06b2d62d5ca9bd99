/*
 * Holds the string key used by KeyModule.provide. It names the same class as the BindsModule key,
 * so both map entries share one key.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model;

public final class RegistrationPersonalDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel";

  // Keeps a reference to the key class.
  static RegistrationPersonalDataViewModel keepFieldType;
}
