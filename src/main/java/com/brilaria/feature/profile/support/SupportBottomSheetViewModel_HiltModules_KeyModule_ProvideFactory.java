/*
 * Exposes the KeyModule marker as a Dagger factory. Both get() and provide() return the true value
 * from KeyModule, and create() hands out one shared, stateless instance.
 */
package com.brilaria.feature.profile.support;

import dagger.internal.Factory;

public final class SupportBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final SupportBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
