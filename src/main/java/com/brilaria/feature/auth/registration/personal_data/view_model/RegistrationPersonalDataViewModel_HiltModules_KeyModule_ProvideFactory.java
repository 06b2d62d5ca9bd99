/*
 * Supplies KeyModule's boolean marker as a Dagger Factory. create returns one shared instance held
 * in a nested holder class, which is initialised on first use. get boxes the result of
 * KeyModule.provide, which is always true.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model;

import dagger.internal.Factory;

public final class RegistrationPersonalDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationPersonalDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationPersonalDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RegistrationPersonalDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationPersonalDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
