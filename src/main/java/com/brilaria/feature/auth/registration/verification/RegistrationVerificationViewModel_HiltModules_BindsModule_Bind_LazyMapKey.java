package com.brilaria.feature.auth.registration.verification;

/**
 * Holds the class name used as the lazy class key of the view model binding.
 */
public final class RegistrationVerificationViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * The fully-qualified class name that provides the map key.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.auth.registration.verification.RegistrationVerificationViewModel";

  /**
   * A reference to the annotated type.
   */
  static RegistrationVerificationViewModel keepFieldType;
}
