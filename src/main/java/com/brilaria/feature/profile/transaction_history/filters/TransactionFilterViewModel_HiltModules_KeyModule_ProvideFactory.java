/*
 * Exposes KeyModule.provide() as a Factory<Boolean>; get() returns that constant true boxed as a
 * Boolean.
 */
package com.brilaria.feature.profile.transaction_history.filters;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransactionFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance. The nested InstanceHolder class is initialized by the
    // JVM only on first use, so the instance is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TransactionFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
