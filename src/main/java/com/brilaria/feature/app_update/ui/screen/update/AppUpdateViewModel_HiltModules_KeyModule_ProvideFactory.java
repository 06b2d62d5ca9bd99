/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. Both get() and the static provide()
 * forward to the module method, so the value is always true, and create() shares one instance.
 */
package com.brilaria.feature.app_update.ui.screen.update;

import dagger.internal.Factory;

public final class AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppUpdateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
