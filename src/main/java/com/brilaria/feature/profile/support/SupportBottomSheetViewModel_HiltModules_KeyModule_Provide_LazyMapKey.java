/*
 * Holds the name string that keys SupportBottomSheetViewModel in the KeyModule map; it must equal
 * the class's full name.
 */
package com.brilaria.feature.profile.support;

public final class SupportBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupportBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.brilaria.feature.profile.support.SupportBottomSheetViewModel";
}
