/*
 * Pairs the BindsModule map binding with DocumentIdSelectionViewModel's fully qualified name, and
 * keepFieldType refers to that type.
 */
package com.brilaria.feature.profile.verification.id;

public final class DocumentIdSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DocumentIdSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.profile.verification.id.DocumentIdSelectionViewModel";
}
