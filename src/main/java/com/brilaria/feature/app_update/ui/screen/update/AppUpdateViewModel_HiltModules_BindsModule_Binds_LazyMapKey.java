/*
 * Stores AppUpdateViewModel's fully qualified class name as text for the BindsModule lazy key.
 */
package com.brilaria.feature.app_update.ui.screen.update;

public final class AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppUpdateViewModel keepFieldType;
  public static String lazyClassKeyName = "com.brilaria.feature.app_update.ui.screen.update.AppUpdateViewModel";
}
