/*
 * Exposes KeyModule's boolean as a Dagger Factory: get() boxes the value of provide(), which
 * delegates to KeyModule.provide() and therefore always returns true.
 */
package com.brilaria.feature.profile.verification.id;

import dagger.internal.Factory;

public final class DocumentIdSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared stateless instance, created when InstanceHolder is first loaded under
   * Java's class-initialization rules.
   */
  public static DocumentIdSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentIdSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DocumentIdSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentIdSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
