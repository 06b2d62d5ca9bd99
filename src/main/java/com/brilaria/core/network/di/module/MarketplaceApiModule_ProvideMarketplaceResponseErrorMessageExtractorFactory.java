/*
 * Produces the MarketplaceResponseErrorExtractor, whose only input is a Localization. get()
 * resolves the Localization on each call and forwards it through the static provide method. That
 * method calls the module and turns a null result into an error at injection time.
 */
package com.brilaria.core.network.di.module;

import com.brilaria.core.network.extractor.MarketplaceResponseErrorExtractor;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MarketplaceApiModule_ProvideMarketplaceResponseErrorMessageExtractorFactory implements Factory<MarketplaceResponseErrorExtractor> {
  private final MarketplaceApiModule module;

  /**
   * Single dependency; a new Localization is requested every time get() runs.
   */
  private final Provider<Localization> localizationProvider;

  public MarketplaceApiModule_ProvideMarketplaceResponseErrorMessageExtractorFactory(
      MarketplaceApiModule module, Provider<Localization> localizationProvider) {
    this.module = module;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public MarketplaceResponseErrorExtractor get() {
    // No caching happens here, so each get() asks the module for a new extractor.
    return provideMarketplaceResponseErrorMessageExtractor(module, localizationProvider.get());
  }

  public static MarketplaceApiModule_ProvideMarketplaceResponseErrorMessageExtractorFactory create(
      MarketplaceApiModule module, javax.inject.Provider<Localization> localizationProvider) {
    // The javax.inject overload wraps the provider with Providers.asDaggerProvider before storing
    // it.
    return new MarketplaceApiModule_ProvideMarketplaceResponseErrorMessageExtractorFactory(module, Providers.asDaggerProvider(localizationProvider));
  }

  public static MarketplaceApiModule_ProvideMarketplaceResponseErrorMessageExtractorFactory create(
      MarketplaceApiModule module, Provider<Localization> localizationProvider) {
    return new MarketplaceApiModule_ProvideMarketplaceResponseErrorMessageExtractorFactory(module, localizationProvider);
  }

  public static MarketplaceResponseErrorExtractor provideMarketplaceResponseErrorMessageExtractor(
      MarketplaceApiModule instance, Localization localization) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceResponseErrorMessageExtractor(localization));
  }
}
