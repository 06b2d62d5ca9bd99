/*
 * Exposes KeyModule's constant true as a Factory<Boolean>, with get() boxing it. create() hands
 * out one shared instance from InstanceHolder, which the JVM builds lazily and only once, the
 * first time the holder class is used.
 */
package com.brilaria.feature.profile.verification.upload;

import dagger.internal.Factory;

public final class DocumentUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentUploadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DocumentUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
