/*
 * Supplies the CalendarEventsApi for injection from five dependencies: a Context, an OkHttpClient,
 * a CallAdapter.Factory, an Interceptor and a GsonConverterFactory. get() resolves all five from
 * their providers. The static provide method then passes them with the CalendarEventsApiModule to
 * the module's method of the same name and returns the result only if it is not null. This class
 * does not choose which adapter factory or interceptor is bound; it takes whatever its providers
 * give.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.network.rest.calendar.CalendarEventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CalendarEventsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory implements Factory<CalendarEventsApi> {
  private final CalendarEventsApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Typed only as CallAdapter.Factory, so this provider accepts any bound adapter factory; which
   * one the module receives depends on the binding connected here.
   */
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Fetched as a plain okhttp3 Interceptor and passed separately from the OkHttpClient, so the
   * module receives both and decides how the interceptor is used.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  public CalendarEventsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(
      CalendarEventsApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<GsonConverterFactory> converterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public CalendarEventsApi get() {
    // Arguments are evaluated left to right: context, client, call adapter factory, interceptor,
    // converter. An exception from any provider aborts the call before the module is reached.
    return provideCalendarEventsApi$network_markets4youProdGoogleMarketDebug(module, contextProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), loggingInterceptorProvider.get(), converterProvider.get());
  }

  public static CalendarEventsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory create(
      CalendarEventsApiModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      javax.inject.Provider<Interceptor> loggingInterceptorProvider,
      javax.inject.Provider<GsonConverterFactory> converterProvider) {
    // Each javax.inject provider is converted with Providers.asDaggerProvider before being stored,
    // in the same positional order as the constructor.
    return new CalendarEventsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(callAdapterFactoryProvider), Providers.asDaggerProvider(loggingInterceptorProvider), Providers.asDaggerProvider(converterProvider));
  }

  public static CalendarEventsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory create(
      CalendarEventsApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<GsonConverterFactory> converterProvider) {
    return new CalendarEventsApiModule_ProvideCalendarEventsApi$network_markets4youProdGoogleMarketDebugFactory(module, contextProvider, clientProvider, callAdapterFactoryProvider, loggingInterceptorProvider, converterProvider);
  }

  public static CalendarEventsApi provideCalendarEventsApi$network_markets4youProdGoogleMarketDebug(
      CalendarEventsApiModule instance, Context context, OkHttpClient client,
      CallAdapter.Factory callAdapterFactory, Interceptor loggingInterceptor,
      GsonConverterFactory converter) {
    // checkNotNullFromProvides turns a null API from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarEventsApi$network_markets4youProdGoogleMarketDebug(context, client, callAdapterFactory, loggingInterceptor, converter));
  }
}
