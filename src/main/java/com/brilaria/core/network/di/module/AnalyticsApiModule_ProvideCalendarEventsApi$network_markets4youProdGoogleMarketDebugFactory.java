/*
 * Builds an AnalyticsApi for injection from four dependencies: a Context, an OkHttpClient, a
 * SimpleXmlConverterFactory and a CallAdapter.Factory. Each one is pulled from its own provider
 * when get() runs. The pulled values and the module go to the static provide method, which calls
 * the module's matching method and rejects null. The two create overloads differ only in the
 * provider type they accept, and the javax.inject one wraps each provider before storing it.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.network.rest.analytics.AnalyticsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class AnalyticsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory implements Factory<AnalyticsApi> {
  private final AnalyticsApiModule module;

  /**
   * Providers are stored rather than values, so nothing is requested from them at construction and
   * each get() fetches its dependencies again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SimpleXmlConverterFactory> converterProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public AnalyticsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(
      AnalyticsApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<SimpleXmlConverterFactory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public AnalyticsApi get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // client, converter, call adapter. If a provider throws, the later ones are not queried and no
    // API is built.
    return provideCalendarEventsApi$network_markets4youProdGoogleMarketDebug(module, contextProvider.get(), clientProvider.get(), converterProvider.get(), callAdapterFactoryProvider.get());
  }

  public static AnalyticsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory create(
      AnalyticsApiModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<SimpleXmlConverterFactory> converterProvider,
      javax.inject.Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    // Each javax.inject.Provider is adapted by Providers.asDaggerProvider because the constructor
    // stores only dagger.internal.Provider. The arguments must follow the constructor's parameter
    // order.
    return new AnalyticsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(converterProvider), Providers.asDaggerProvider(callAdapterFactoryProvider));
  }

  public static AnalyticsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory create(
      AnalyticsApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<SimpleXmlConverterFactory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new AnalyticsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(module, contextProvider, clientProvider, converterProvider, callAdapterFactoryProvider);
  }

  public static AnalyticsApi provideCalendarEventsApi$network_markets4youProdGoogleMarketDebug(
      AnalyticsApiModule instance, Context context, OkHttpClient client,
      SimpleXmlConverterFactory converter, CallAdapter.Factory callAdapterFactory) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarEventsApi$network_markets4youProdGoogleMarketDebug(context, client, converter, callAdapterFactory));
  }
}
