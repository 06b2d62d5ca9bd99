/*
 * Dagger factory for the Boolean from KeyModule.provide(). get() always returns true. create()
 * hands out one shared instance.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a;

import dagger.internal.Factory;

public final class TwoFAViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwoFAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwoFAViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class sets up INSTANCE on the first create() call, using ordinary JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final TwoFAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFAViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
