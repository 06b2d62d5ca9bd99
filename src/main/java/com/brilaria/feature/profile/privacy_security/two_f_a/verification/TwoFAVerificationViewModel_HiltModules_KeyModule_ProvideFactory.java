/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean> whose get() always returns true.
 * create() hands out one shared instance from InstanceHolder, which the JVM initializes lazily and
 * thread-safely on first access to that nested class.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification;

import dagger.internal.Factory;

public final class TwoFAVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwoFAVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwoFAVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TwoFAVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFAVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
