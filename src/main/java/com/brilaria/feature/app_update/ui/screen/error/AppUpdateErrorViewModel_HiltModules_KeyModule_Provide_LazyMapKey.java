/*
 * Stores AppUpdateErrorViewModel's fully qualified class name as text for the KeyModule lazy class
 * key.
 */
package com.brilaria.feature.app_update.ui.screen.error;

public final class AppUpdateErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppUpdateErrorViewModel keepFieldType;
  public static String lazyClassKeyName = "com.brilaria.feature.app_update.ui.screen.error.AppUpdateErrorViewModel";
}
