/*
 * Holds the SettingsViewModel class name that serves as KeyModule's lazy map key.
 */
package com.brilaria.feature.profile.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.brilaria.feature.profile.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
