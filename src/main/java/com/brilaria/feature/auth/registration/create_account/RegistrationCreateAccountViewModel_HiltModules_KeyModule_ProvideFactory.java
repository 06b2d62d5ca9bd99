/*
 * Supplies the Boolean for KeyModule's map entry by delegating to KeyModule.provide, which always
 * returns true. create() returns one shared instance, the InstanceHolder's INSTANCE, which the JVM
 * creates once, on first access to the holder class.
 */
package com.brilaria.feature.auth.registration.create_account;

import dagger.internal.Factory;

public final class RegistrationCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationCreateAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RegistrationCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
