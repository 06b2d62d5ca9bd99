/*
 * Exposes the String from DataModule.provideTrustpilotUrl as a Dagger binding that needs nothing
 * but the module itself.
 */
package com.brilaria.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideTrustpilotUrlFactory implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvideTrustpilotUrlFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideTrustpilotUrl(module);
  }

  public static DataModule_ProvideTrustpilotUrlFactory create(DataModule module) {
    return new DataModule_ProvideTrustpilotUrlFactory(module);
  }

  public static String provideTrustpilotUrl(DataModule instance) {
    // The URL is not cached; each call re-invokes the module, and a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustpilotUrl());
  }
}
