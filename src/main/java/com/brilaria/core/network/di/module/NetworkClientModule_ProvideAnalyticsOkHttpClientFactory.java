/*
 * Supplies the OkHttpClient named for analytics by passing a logging Interceptor and a
 * ChuckerInterceptor to the module's provideAnalyticsOkHttpClient. get() resolves both
 * interceptors on every call and delegates to the static provide method, which rejects a null
 * client. Unlike the forex client factory in this package, it takes no SslCertificateAuthority.
 */
package com.brilaria.core.network.di.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkClientModule_ProvideAnalyticsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkClientModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  /**
   * ChuckerInterceptor comes from the Chucker library, which records HTTP traffic so it can be
   * inspected inside the app.
   */
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkClientModule_ProvideAnalyticsOkHttpClientFactory(NetworkClientModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor is requested before the Chucker one. Each call builds a new client
    // through the module, because nothing here caches it.
    return provideAnalyticsOkHttpClient(module, loggingInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static NetworkClientModule_ProvideAnalyticsOkHttpClientFactory create(
      NetworkClientModule module, javax.inject.Provider<Interceptor> loggingInterceptorProvider,
      javax.inject.Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Wraps both javax.inject providers so the constructor can store them as
    // dagger.internal.Provider.
    return new NetworkClientModule_ProvideAnalyticsOkHttpClientFactory(module, Providers.asDaggerProvider(loggingInterceptorProvider), Providers.asDaggerProvider(chuckerInterceptorProvider));
  }

  public static NetworkClientModule_ProvideAnalyticsOkHttpClientFactory create(
      NetworkClientModule module, Provider<Interceptor> loggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkClientModule_ProvideAnalyticsOkHttpClientFactory(module, loggingInterceptorProvider, chuckerInterceptorProvider);
  }

  public static OkHttpClient provideAnalyticsOkHttpClient(NetworkClientModule instance,
      Interceptor loggingInterceptor, ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsOkHttpClient(loggingInterceptor, chuckerInterceptor));
  }
}
