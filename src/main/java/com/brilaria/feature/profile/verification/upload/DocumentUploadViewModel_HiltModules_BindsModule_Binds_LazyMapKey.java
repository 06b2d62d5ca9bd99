package com.brilaria.feature.profile.verification.upload;

/**
 * Holds the class name used as a lazy map key.
 */
public final class DocumentUploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DocumentUploadViewModel keepFieldType;

  /**
   * This must equal the view model's fully qualified class name, or the key won't match.
   */
  public static String lazyClassKeyName = "com.brilaria.feature.profile.verification.upload.DocumentUploadViewModel";
}
