package com.brilaria.feature.profile.privacy_security.two_f_a;

public final class TwoFAViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed static field keeps TwoFAViewModel referenced alongside its string key.
   */
  static TwoFAViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.brilaria.feature.profile.privacy_security.two_f_a.TwoFAViewModel";
}
