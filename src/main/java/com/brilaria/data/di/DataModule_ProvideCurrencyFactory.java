/*
 * Exposes the String returned by DataModule.provideCurrency as a Dagger binding; the module is
 * kept and asked again on each get call.
 */
package com.brilaria.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCurrencyFactory implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvideCurrencyFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCurrency(module);
  }

  public static DataModule_ProvideCurrencyFactory create(DataModule module) {
    return new DataModule_ProvideCurrencyFactory(module);
  }

  public static String provideCurrency(DataModule instance) {
    // A null currency from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrency());
  }
}
