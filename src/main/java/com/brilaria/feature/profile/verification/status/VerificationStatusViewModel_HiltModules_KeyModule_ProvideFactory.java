/*
 * Supplies the constant true that KeyModule contributes, and exposes it through one shared factory
 * instance.
 */
package com.brilaria.feature.profile.verification.status;

import dagger.internal.Factory;

public final class VerificationStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerificationStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Java class initialization creates InstanceHolder's instance on the first create() call, and
    // every later call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerificationStatusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VerificationStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
