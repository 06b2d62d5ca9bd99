/*
 * Pairs the KeyModule map binding with the fully qualified name of VerificationExampleViewModel,
 * and keepFieldType refers to that type.
 */
package com.brilaria.feature.profile.verification.example;

public final class VerificationExampleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VerificationExampleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.profile.verification.example.VerificationExampleViewModel";
}
