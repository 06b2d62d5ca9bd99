/*
 * Exposes KeyModule's boolean binding as a Dagger Factory: get() and the static provide() both
 * delegate to KeyModule.provide(), which returns true, and create() hands out one shared instance
 * because the factory holds no state.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReInvestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReInvestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReInvestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReInvestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReInvestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
