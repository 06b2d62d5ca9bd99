/*
 * Exposes KeyModule's boolean as a Dagger Factory: get() boxes the value of provide(), which
 * delegates to KeyModule.provide() and so always yields true.
 */
package com.brilaria.feature.profile.verification.example;

import dagger.internal.Factory;

public final class VerificationExampleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same stateless instance, created when InstanceHolder is first loaded under
   * Java's class-initialization rules.
   */
  public static VerificationExampleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerificationExampleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VerificationExampleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationExampleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
