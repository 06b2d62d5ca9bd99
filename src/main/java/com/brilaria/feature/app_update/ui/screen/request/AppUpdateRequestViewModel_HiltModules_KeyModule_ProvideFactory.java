/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. Both get() and the static provide()
 * forward to the module method, so the value is always true, and create() hands out one shared
 * instance.
 */
package com.brilaria.feature.app_update.ui.screen.request;

import dagger.internal.Factory;

public final class AppUpdateRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppUpdateRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppUpdateRequestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AppUpdateRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppUpdateRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
