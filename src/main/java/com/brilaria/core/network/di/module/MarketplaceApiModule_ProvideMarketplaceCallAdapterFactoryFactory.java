/*
 * Builds the CallAdapter.Factory for marketplace calls from four inputs: an
 * RxJava2CallAdapterFactory, an Android Context, a MarketplaceResponseErrorExtractor and an
 * ApiExceptionHelper. get() fetches all four from their providers on each call and passes them,
 * with the stored module, to the static provideMarketplaceCallAdapterFactory. That static method
 * calls the module and rejects a null result. How the extractor and helper shape errors is decided
 * inside the module method, not in this class.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.network.exceptions.ApiExceptionHelper;
import com.brilaria.core.network.extractor.MarketplaceResponseErrorExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class MarketplaceApiModule_ProvideMarketplaceCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final MarketplaceApiModule module;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The field is named for a message extractor, but its type is MarketplaceResponseErrorExtractor.
   * The constructor and both create overloads take their parameters in the same order, so any
   * reordering has to be applied to all three.
   */
  private final Provider<MarketplaceResponseErrorExtractor> errorMessageExtractorProvider;

  private final Provider<ApiExceptionHelper> apiExceptionHelperProvider;

  public MarketplaceApiModule_ProvideMarketplaceCallAdapterFactoryFactory(
      MarketplaceApiModule module,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Context> contextProvider,
      Provider<MarketplaceResponseErrorExtractor> errorMessageExtractorProvider,
      Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    this.module = module;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.contextProvider = contextProvider;
    this.errorMessageExtractorProvider = errorMessageExtractorProvider;
    this.apiExceptionHelperProvider = apiExceptionHelperProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // Providers are queried in parameter order: adapter factory, context, extractor, then helper.
    // Nothing here stores the result, so every get() produces a new call to the module method.
    return provideMarketplaceCallAdapterFactory(module, rxJava2CallAdapterFactoryProvider.get(), contextProvider.get(), errorMessageExtractorProvider.get(), apiExceptionHelperProvider.get());
  }

  public static MarketplaceApiModule_ProvideMarketplaceCallAdapterFactoryFactory create(
      MarketplaceApiModule module,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MarketplaceResponseErrorExtractor> errorMessageExtractorProvider,
      javax.inject.Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    // Wraps each javax.inject.Provider so it can be stored as a dagger.internal.Provider.
    return new MarketplaceApiModule_ProvideMarketplaceCallAdapterFactoryFactory(module, Providers.asDaggerProvider(rxJava2CallAdapterFactoryProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorMessageExtractorProvider), Providers.asDaggerProvider(apiExceptionHelperProvider));
  }

  public static MarketplaceApiModule_ProvideMarketplaceCallAdapterFactoryFactory create(
      MarketplaceApiModule module,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Context> contextProvider,
      Provider<MarketplaceResponseErrorExtractor> errorMessageExtractorProvider,
      Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    // Overload for callers that already hold dagger.internal.Provider instances; they are stored
    // without wrapping.
    return new MarketplaceApiModule_ProvideMarketplaceCallAdapterFactoryFactory(module, rxJava2CallAdapterFactoryProvider, contextProvider, errorMessageExtractorProvider, apiExceptionHelperProvider);
  }

  public static CallAdapter.Factory provideMarketplaceCallAdapterFactory(MarketplaceApiModule instance,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, Context context,
      MarketplaceResponseErrorExtractor errorMessageExtractor,
      ApiExceptionHelper apiExceptionHelper) {
    // A null return from the module method becomes a NullPointerException here, so no null adapter
    // factory reaches Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceCallAdapterFactory(rxJava2CallAdapterFactory, context, errorMessageExtractor, apiExceptionHelper));
  }
}
