package com.brilaria.feature.profile.privacy_security.two_f_a.verification;

/**
 * Holds the class name used as the lazy map key for the ViewModel key provider.
 */
public final class TwoFAVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the fully qualified name of TwoFAVerificationViewModel, or the lazy key will
   * not match.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.profile.privacy_security.two_f_a.verification.TwoFAVerificationViewModel";

  static TwoFAVerificationViewModel keepFieldType;
}
