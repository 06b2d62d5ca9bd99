package com.brilaria.feature.profile.verification.upload;

/**
 * Holds the class name used as a lazy map key.
 */
public final class DocumentUploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DocumentUploadViewModel keepFieldType;

  /**
   * This must match the binds module's key string so both maps use one key.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.profile.verification.upload.DocumentUploadViewModel";
}
