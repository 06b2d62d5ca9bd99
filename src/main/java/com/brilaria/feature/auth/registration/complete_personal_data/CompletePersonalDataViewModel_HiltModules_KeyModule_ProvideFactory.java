/*
 * Supplies the Boolean for KeyModule's map entry by delegating to KeyModule.provide, which always
 * returns true. create() hands out one shared instance, the InstanceHolder's INSTANCE, which the
 * JVM builds once, on first access to the holder class.
 */
package com.brilaria.feature.auth.registration.complete_personal_data;

import dagger.internal.Factory;

public final class CompletePersonalDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompletePersonalDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompletePersonalDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompletePersonalDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompletePersonalDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
