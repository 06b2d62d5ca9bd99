/*
 * Holds the lazy map key name for KeyModule's provide binding; it names the same view model class
 * as the BindsModule key.
 */
package com.brilaria.feature.profile.verification.status;

public final class VerificationStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static VerificationStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.profile.verification.status.VerificationStatusViewModel";
}
