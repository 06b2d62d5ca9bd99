/*
 * Holds the FaqViewModel class name used as the BindsModule lazy map key.
 */
package com.brilaria.feature.profile.faq;

public final class FaqViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FaqViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.profile.faq.FaqViewModel";
}
