/*
 * Dagger factory for KeyModule's boolean map entry. create returns one shared instance that
 * InstanceHolder builds on first access, and get delegates to KeyModule.provide, which always
 * returns true.
 */
package com.brilaria.feature.profile.faq;

import dagger.internal.Factory;

public final class FaqViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaqViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaqViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FaqViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
