/*
 * Stores AppUpdateRequestViewModel's fully qualified class name as text for the BindsModule lazy
 * class key.
 */
package com.brilaria.feature.app_update.ui.screen.request;

public final class AppUpdateRequestViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static AppUpdateRequestViewModel keepFieldType;
  public static String lazyClassKeyName = "com.brilaria.feature.app_update.ui.screen.request.AppUpdateRequestViewModel";
}
