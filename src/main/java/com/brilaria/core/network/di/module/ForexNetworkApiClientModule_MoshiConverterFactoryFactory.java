/*
 * Supplies a MoshiConverterFactory. Each get() obtains a Moshi instance from its provider and asks
 * the ForexNetworkApiClientModule to turn it into a converter factory, which must not be null.
 */
package com.brilaria.core.network.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ForexNetworkApiClientModule_MoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final ForexNetworkApiClientModule module;

  private final Provider<Moshi> moshiProvider;

  public ForexNetworkApiClientModule_MoshiConverterFactoryFactory(
      ForexNetworkApiClientModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // The Moshi instance is fetched at call time, so the converter is built from whatever Moshi
    // the provider returns then.
    return moshiConverterFactory(module, moshiProvider.get());
  }

  public static ForexNetworkApiClientModule_MoshiConverterFactoryFactory create(
      ForexNetworkApiClientModule module, javax.inject.Provider<Moshi> moshiProvider) {
    // Wraps the javax.inject provider so it can be stored as a dagger.internal.Provider.
    return new ForexNetworkApiClientModule_MoshiConverterFactoryFactory(module, Providers.asDaggerProvider(moshiProvider));
  }

  public static ForexNetworkApiClientModule_MoshiConverterFactoryFactory create(
      ForexNetworkApiClientModule module, Provider<Moshi> moshiProvider) {
    return new ForexNetworkApiClientModule_MoshiConverterFactoryFactory(module, moshiProvider);
  }

  public static MoshiConverterFactory moshiConverterFactory(ForexNetworkApiClientModule instance,
      Moshi moshi) {
    // Rejects a null converter factory from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.moshiConverterFactory(moshi));
  }
}
