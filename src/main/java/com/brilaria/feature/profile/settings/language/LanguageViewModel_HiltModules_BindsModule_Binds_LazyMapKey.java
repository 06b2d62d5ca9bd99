/*
 * Holds the LanguageViewModel fully qualified class name that serves as BindsModule's lazy map
 * key.
 */
package com.brilaria.feature.profile.settings.language;

public final class LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.profile.settings.language.LanguageViewModel";

  static LanguageViewModel keepFieldType;
}
