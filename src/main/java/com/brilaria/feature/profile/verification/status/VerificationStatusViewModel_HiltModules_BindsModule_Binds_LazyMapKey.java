/*
 * Holds the lazy map key name for BindsModule's binding, which is the view model's fully qualified
 * class name as a string.
 */
package com.brilaria.feature.profile.verification.status;

public final class VerificationStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static VerificationStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.profile.verification.status.VerificationStatusViewModel";
}
