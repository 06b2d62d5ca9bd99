/*
 * Exposes the String returned by DataModule.provideCurrencySymbol as a Dagger binding, calling the
 * module afresh for every get.
 */
package com.brilaria.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCurrencySymbolFactory implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvideCurrencySymbolFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCurrencySymbol(module);
  }

  public static DataModule_ProvideCurrencySymbolFactory create(DataModule module) {
    return new DataModule_ProvideCurrencySymbolFactory(module);
  }

  public static String provideCurrencySymbol(DataModule instance) {
    // checkNotNullFromProvides rejects a null symbol with an exception, so consumers never receive
    // null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencySymbol());
  }
}
