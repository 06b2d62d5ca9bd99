/*
 * Produces a marketplace error String for Dagger by passing a Localization, fetched from its
 * provider, to DataModule.provideMarketplaceError. Because get asks the provider each time, the
 * text is built from whatever Localization the provider yields on that call.
 */
package com.brilaria.data.di;

import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataModule_ProvideMarketplaceErrorFactory implements Factory<String> {
  private final DataModule module;

  private final Provider<Localization> localizationProvider;

  public DataModule_ProvideMarketplaceErrorFactory(DataModule module,
      Provider<Localization> localizationProvider) {
    this.module = module;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public String get() {
    // The Localization is resolved before the module call, so a failure in the localization
    // provider stops get before the module runs.
    return provideMarketplaceError(module, localizationProvider.get());
  }

  public static DataModule_ProvideMarketplaceErrorFactory create(DataModule module,
      javax.inject.Provider<Localization> localizationProvider) {
    return new DataModule_ProvideMarketplaceErrorFactory(module, Providers.asDaggerProvider(localizationProvider));
  }

  public static DataModule_ProvideMarketplaceErrorFactory create(DataModule module,
      Provider<Localization> localizationProvider) {
    return new DataModule_ProvideMarketplaceErrorFactory(module, localizationProvider);
  }

  public static String provideMarketplaceError(DataModule instance, Localization localization) {
    // A null message from the module triggers an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceError(localization));
  }
}
