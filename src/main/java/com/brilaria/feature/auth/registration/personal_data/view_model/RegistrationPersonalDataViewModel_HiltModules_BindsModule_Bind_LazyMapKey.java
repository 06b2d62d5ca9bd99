/*
 * Holds the string form of the map key used by BindsModule.bind. It equals the view model's fully
 * qualified class name, which LazyClassKey uses in place of the Class object.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model;

public final class RegistrationPersonalDataViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel";

  // Keeps a reference to the key class.
  static RegistrationPersonalDataViewModel keepFieldType;
}
