/*
 * Supplies a TraderRoomApi.Factory to the dependency graph by taking eleven dependencies from
 * providers and passing them to TraderRoomApiModule, which builds the result. An instance is made
 * through one of the two create overloads. Each get() call then resolves every provider in
 * argument order and hands the values to the static provide method. That method forwards them to
 * the module and rejects a null result, so get() either returns a non-null factory or throws.
 * Nothing is cached here, so every get() call runs the module method again with freshly resolved
 * inputs.
 */
package com.brilaria.core.network.di.module;

import com.brilaria.core.domain.config.service.ApiConfigProvider;
import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.core.network.interceptors.CacheRequestInterceptor;
import com.brilaria.core.network.interceptors.LoginLogsInterceptor;
import com.brilaria.core.network.rest.traderroom.TraderRoomApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TraderRoomApiModule_ProvideTraderRoomApi$network_markets4youProdGoogleMarketDebugFactory implements Factory<TraderRoomApi.Factory> {
  /**
   * Receiver for the provide method on every get(). It is set once in the constructor and never
   * replaced, so all values built by this factory come from the same module object.
   */
  private final TraderRoomApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  /**
   * Has the same type as converterProvider. The two are told apart only by their position in the
   * constructor, create and provide calls. Swapping them still compiles and silently exchanges the
   * two converters handed to the module.
   */
  private final Provider<GsonConverterFactory> nullableConverterProvider;

  private final Provider<Interceptor> traderRoomRequestInterceptorProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<CacheRequestInterceptor> cacheInterceptorProvider;

  private final Provider<ApiConfigProvider> apiConfigProvider;

  /**
   * Shares the Interceptor type with traderRoomRequestInterceptorProvider. As with the two
   * converter providers, only argument position keeps them apart, and the compiler cannot catch a
   * mix-up.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LoginLogsInterceptor> loginLogsInterceptorProvider;

  /**
   * Only stores the providers and does not call them. No dependency is resolved until get(), so
   * building this factory has no effect on the objects it will later request.
   */
  public TraderRoomApiModule_ProvideTraderRoomApi$network_markets4youProdGoogleMarketDebugFactory(
      TraderRoomApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<GsonConverterFactory> nullableConverterProvider,
      Provider<Interceptor> traderRoomRequestInterceptorProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Cache> cacheProvider,
      Provider<CacheRequestInterceptor> cacheInterceptorProvider,
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginLogsInterceptor> loginLogsInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.nullableConverterProvider = nullableConverterProvider;
    this.traderRoomRequestInterceptorProvider = traderRoomRequestInterceptorProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.cacheProvider = cacheProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loginLogsInterceptorProvider = loginLogsInterceptorProvider;
  }

  @Override
  public TraderRoomApi.Factory get() {
    // Providers are called left to right before the module is reached, and an exception from any
    // of them means the module method never runs. For example, if cacheProvider throws, client,
    // converter, nullableConverter, traderRoomRequestInterceptor and callAdapterFactory have
    // already been fetched. The remaining five providers are not called.
    return provideTraderRoomApi$network_markets4youProdGoogleMarketDebug(module, clientProvider.get(), converterProvider.get(), nullableConverterProvider.get(), traderRoomRequestInterceptorProvider.get(), callAdapterFactoryProvider.get(), cacheProvider.get(), cacheInterceptorProvider.get(), apiConfigProvider.get(), loggingInterceptorProvider.get(), sessionRepositoryProvider.get(), loginLogsInterceptorProvider.get());
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances. They are stored
   * exactly as given, with no wrapping.
   */
  public static TraderRoomApiModule_ProvideTraderRoomApi$network_markets4youProdGoogleMarketDebugFactory create(
      TraderRoomApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<GsonConverterFactory> nullableConverterProvider,
      Provider<Interceptor> traderRoomRequestInterceptorProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Cache> cacheProvider,
      Provider<CacheRequestInterceptor> cacheInterceptorProvider,
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginLogsInterceptor> loginLogsInterceptorProvider) {
    return new TraderRoomApiModule_ProvideTraderRoomApi$network_markets4youProdGoogleMarketDebugFactory(module, clientProvider, converterProvider, nullableConverterProvider, traderRoomRequestInterceptorProvider, callAdapterFactoryProvider, cacheProvider, cacheInterceptorProvider, apiConfigProvider, loggingInterceptorProvider, sessionRepositoryProvider, loginLogsInterceptorProvider);
  }

  /**
   * Overload for javax.inject.Provider inputs. Providers.asDaggerProvider adapts each of the
   * eleven, so the fields keep the single dagger.internal.Provider type whichever overload is
   * used.
   */
  public static TraderRoomApiModule_ProvideTraderRoomApi$network_markets4youProdGoogleMarketDebugFactory create(
      TraderRoomApiModule module, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<GsonConverterFactory> converterProvider,
      javax.inject.Provider<GsonConverterFactory> nullableConverterProvider,
      javax.inject.Provider<Interceptor> traderRoomRequestInterceptorProvider,
      javax.inject.Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      javax.inject.Provider<Cache> cacheProvider,
      javax.inject.Provider<CacheRequestInterceptor> cacheInterceptorProvider,
      javax.inject.Provider<ApiConfigProvider> apiConfigProvider,
      javax.inject.Provider<Interceptor> loggingInterceptorProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<LoginLogsInterceptor> loginLogsInterceptorProvider) {
    return new TraderRoomApiModule_ProvideTraderRoomApi$network_markets4youProdGoogleMarketDebugFactory(module, Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(converterProvider), Providers.asDaggerProvider(nullableConverterProvider), Providers.asDaggerProvider(traderRoomRequestInterceptorProvider), Providers.asDaggerProvider(callAdapterFactoryProvider), Providers.asDaggerProvider(cacheProvider), Providers.asDaggerProvider(cacheInterceptorProvider), Providers.asDaggerProvider(apiConfigProvider), Providers.asDaggerProvider(loggingInterceptorProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(loginLogsInterceptorProvider));
  }

  /**
   * Static entry point that works from ready values rather than providers, so code that already
   * has the dependencies can use it without building a factory. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so null never reaches whoever asked for the
   * TraderRoomApi.Factory.
   */
  public static TraderRoomApi.Factory provideTraderRoomApi$network_markets4youProdGoogleMarketDebug(
      TraderRoomApiModule instance, OkHttpClient client, GsonConverterFactory converter,
      GsonConverterFactory nullableConverter, Interceptor traderRoomRequestInterceptor,
      CallAdapter.Factory callAdapterFactory, Cache cache,
      CacheRequestInterceptor cacheInterceptor, ApiConfigProvider apiConfigProvider,
      Interceptor loggingInterceptor, SessionRepository sessionRepository,
      LoginLogsInterceptor loginLogsInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideTraderRoomApi$network_markets4youProdGoogleMarketDebug(client, converter, nullableConverter, traderRoomRequestInterceptor, callAdapterFactory, cache, cacheInterceptor, apiConfigProvider, loggingInterceptor, sessionRepository, loginLogsInterceptor));
  }
}
