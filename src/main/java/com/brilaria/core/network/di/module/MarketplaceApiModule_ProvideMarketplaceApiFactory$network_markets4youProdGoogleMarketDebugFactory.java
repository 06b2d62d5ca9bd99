/*
 * Supplies a MarketplaceApi.Factory by taking a Retrofit.Builder, a GsonConverterFactory and a
 * CallAdapter.Factory from their providers and passing them to the module method of the same name.
 * get() resolves all three inputs on every call and hands them to the static provide method. That
 * method calls the module and turns a null result into an error, so callers only ever receive a
 * non-null factory. The two create overloads differ only in the provider type they accept.
 */
package com.brilaria.core.network.di.module;

import com.brilaria.core.network.marketplace.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MarketplaceApiModule_ProvideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebugFactory implements Factory<MarketplaceApi.Factory> {
  /**
   * Module object whose provider method builds the result; the static provide method receives it
   * as its first argument.
   */
  private final MarketplaceApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  private final Provider<CallAdapter. Factory> callAdapterFactoryProvider;

  public MarketplaceApiModule_ProvideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebugFactory(
      MarketplaceApiModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<CallAdapter. Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.converterProvider = converterProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public MarketplaceApi.Factory get() {
    // Java evaluates arguments left to right, so the builder is requested first, then the
    // converter, then the call adapter factory. Nothing is cached here, so each call asks every
    // provider again.
    return provideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebug(module, builderProvider.get(), converterProvider.get(), callAdapterFactoryProvider.get());
  }

  public static MarketplaceApiModule_ProvideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebugFactory create(
      MarketplaceApiModule module, javax.inject.Provider<Retrofit.Builder> builderProvider,
      javax.inject.Provider<GsonConverterFactory> converterProvider,
      javax.inject.Provider<CallAdapter. Factory> callAdapterFactoryProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider because the
    // constructor only accepts dagger.internal.Provider.
    return new MarketplaceApiModule_ProvideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebugFactory(module, Providers.asDaggerProvider(builderProvider), Providers.asDaggerProvider(converterProvider), Providers.asDaggerProvider(callAdapterFactoryProvider));
  }

  public static MarketplaceApiModule_ProvideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebugFactory create(
      MarketplaceApiModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<CallAdapter. Factory> callAdapterFactoryProvider) {
    return new MarketplaceApiModule_ProvideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebugFactory(module, builderProvider, converterProvider, callAdapterFactoryProvider);
  }

  public static MarketplaceApi.Factory provideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebug(
      MarketplaceApiModule instance, Retrofit.Builder builder, GsonConverterFactory converter,
      CallAdapter. Factory callAdapterFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // instead of passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceApiFactory$network_markets4youProdGoogleMarketDebug(builder, converter, callAdapterFactory));
  }
}
