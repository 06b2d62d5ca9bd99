/*
 * Supplies a TradingCentralCalendarEventsApi by passing a Context, an OkHttpClient, a
 * GsonConverterFactory and a CallAdapter.Factory to TradingCentralCalendarEventsApiModule. An
 * instance is built through one of the two create overloads. Then get() resolves the four
 * providers in argument order and calls the static provide method. That method forwards to the
 * module and rejects a null result with a NullPointerException. No result is stored, so every
 * get() call yields a fresh call into the module.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.network.rest.calendar.TradingCentralCalendarEventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory implements Factory<TradingCentralCalendarEventsApi> {
  private final TradingCentralCalendarEventsApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  /**
   * Typed CallAdapter.Factory, the same type the trader-room and calendar call-adapter factories
   * in this package supply. Which of those bindings arrives here is decided by how the graph wires
   * this provider, not by this class.
   */
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(
      TradingCentralCalendarEventsApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public TradingCentralCalendarEventsApi get() {
    // Resolves context, client, converter and callAdapterFactory in that order. If, say,
    // clientProvider throws, only context has been fetched, and neither the remaining providers
    // nor the module are called.
    return provideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebug(module, contextProvider.get(), clientProvider.get(), converterProvider.get(), callAdapterFactoryProvider.get());
  }

  public static TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory create(
      TradingCentralCalendarEventsApiModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<GsonConverterFactory> converterProvider,
      javax.inject.Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider, so the fields share one
    // type with the other overload's arguments.
    return new TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(converterProvider), Providers.asDaggerProvider(callAdapterFactoryProvider));
  }

  public static TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory create(
      TradingCentralCalendarEventsApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    // Stores the dagger.internal.Provider arguments unchanged. Their order must match the
    // constructor, since they are matched by position.
    return new TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(module, contextProvider, clientProvider, converterProvider, callAdapterFactoryProvider);
  }

  public static TradingCentralCalendarEventsApi provideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebug(
      TradingCentralCalendarEventsApiModule instance, Context context, OkHttpClient client,
      GsonConverterFactory converter, CallAdapter.Factory callAdapterFactory) {
    // Can also be called directly with ready values. checkNotNullFromProvides throws a
    // NullPointerException when the module returns null, so callers never receive a null API
    // object.
    return Preconditions.checkNotNullFromProvides(instance.provideTradingCentralCalendarEventsApi$network_markets4youProdGoogleMarketDebug(context, client, converter, callAdapterFactory));
  }
}
