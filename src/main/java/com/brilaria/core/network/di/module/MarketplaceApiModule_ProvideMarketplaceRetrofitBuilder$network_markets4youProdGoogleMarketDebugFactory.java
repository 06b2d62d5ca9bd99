/*
 * Supplies the Retrofit.Builder for marketplace calls. It gathers five inputs (a Gson converter,
 * an OkHttpClient, a CallAdapter.Factory, a logging Interceptor and a MarketplaceSidInterceptor)
 * and passes them to the module's builder method. get() resolves all five on every call and
 * delegates to the static provide method, which rejects a null result. How the two interceptors
 * relate to the supplied OkHttpClient is decided by the module method, not here. A
 * Retrofit.Builder of this type is also the first input of the class that supplies
 * MarketplaceApi.Factory.
 */
package com.brilaria.core.network.di.module;

import com.brilaria.core.network.interceptors.MarketplaceSidInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MarketplaceApiModule_ProvideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebugFactory implements Factory<Retrofit.Builder> {
  private final MarketplaceApiModule module;

  private final Provider<GsonConverterFactory> converterProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CallAdapter. Factory> callAdapterFactoryProvider;

  /**
   * Typed as the general okhttp3.Interceptor rather than a concrete class, unlike the SID
   * interceptor stored next to it.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  /**
   * A concrete interceptor type, requested separately from the logging interceptor and passed to
   * the module as the last argument.
   */
  private final Provider<MarketplaceSidInterceptor> marketplaceSidInterceptorProvider;

  public MarketplaceApiModule_ProvideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebugFactory(
      MarketplaceApiModule module, Provider<GsonConverterFactory> converterProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter. Factory> callAdapterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<MarketplaceSidInterceptor> marketplaceSidInterceptorProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.marketplaceSidInterceptorProvider = marketplaceSidInterceptorProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Arguments are evaluated left to right, so the converter is requested first and the SID
    // interceptor last. A provider that fails stops every provider after it from being called.
    return provideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebug(module, converterProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), loggingInterceptorProvider.get(), marketplaceSidInterceptorProvider.get());
  }

  public static MarketplaceApiModule_ProvideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebugFactory create(
      MarketplaceApiModule module, javax.inject.Provider<GsonConverterFactory> converterProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<CallAdapter. Factory> callAdapterFactoryProvider,
      javax.inject.Provider<Interceptor> loggingInterceptorProvider,
      javax.inject.Provider<MarketplaceSidInterceptor> marketplaceSidInterceptorProvider) {
    // Every javax.inject.Provider is wrapped with Providers.asDaggerProvider, because the fields
    // only hold dagger.internal.Provider.
    return new MarketplaceApiModule_ProvideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebugFactory(module, Providers.asDaggerProvider(converterProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(callAdapterFactoryProvider), Providers.asDaggerProvider(loggingInterceptorProvider), Providers.asDaggerProvider(marketplaceSidInterceptorProvider));
  }

  public static MarketplaceApiModule_ProvideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebugFactory create(
      MarketplaceApiModule module, Provider<GsonConverterFactory> converterProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter. Factory> callAdapterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<MarketplaceSidInterceptor> marketplaceSidInterceptorProvider) {
    // Overload for callers that already hold dagger.internal.Provider; the providers are stored
    // unchanged.
    return new MarketplaceApiModule_ProvideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebugFactory(module, converterProvider, clientProvider, callAdapterFactoryProvider, loggingInterceptorProvider, marketplaceSidInterceptorProvider);
  }

  public static Retrofit.Builder provideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebug(
      MarketplaceApiModule instance, GsonConverterFactory converter, OkHttpClient client,
      CallAdapter. Factory callAdapterFactory, Interceptor loggingInterceptor,
      MarketplaceSidInterceptor marketplaceSidInterceptor) {
    // The parameter order here must match the module method's signature. A null builder from the
    // module becomes a NullPointerException instead of reaching later injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceRetrofitBuilder$network_markets4youProdGoogleMarketDebug(converter, client, callAdapterFactory, loggingInterceptor, marketplaceSidInterceptor));
  }
}
