/*
 * Supplies the class-name string that keys the BindsModule map entry, and a field typed as
 * LoginHelpViewModel keeps that type referenced.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels;

public final class LoginHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginHelpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.auth.login.recovery.viewmodels.LoginHelpViewModel";
}
