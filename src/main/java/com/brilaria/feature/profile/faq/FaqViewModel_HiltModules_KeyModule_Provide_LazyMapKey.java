/*
 * Holds the FaqViewModel class name used as the KeyModule lazy map key.
 */
package com.brilaria.feature.profile.faq;

public final class FaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FaqViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.profile.faq.FaqViewModel";
}
