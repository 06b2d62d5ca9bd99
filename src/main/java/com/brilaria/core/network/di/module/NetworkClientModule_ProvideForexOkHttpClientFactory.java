/*
 * Supplies the OkHttpClient named for forex by passing a logging Interceptor, a ChuckerInterceptor
 * and an SslCertificateAuthority to the module's provideForexOkHttpClient. get() resolves all
 * three on every call and delegates to the static provide method, which rejects a null client. It
 * takes the same two interceptors as the analytics client factory and adds the certificate
 * authority, so any certificate handling is set up by the module method.
 */
package com.brilaria.core.network.di.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilaria.core.network.trustmanager.SslCertificateAuthority;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkClientModule_ProvideForexOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkClientModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Extra dependency compared with the analytics client. It is passed to the module unchanged as
   * the third argument.
   */
  private final Provider<SslCertificateAuthority> sslCertificateAuthorityProvider;

  public NetworkClientModule_ProvideForexOkHttpClientFactory(NetworkClientModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<SslCertificateAuthority> sslCertificateAuthorityProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.sslCertificateAuthorityProvider = sslCertificateAuthorityProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked in order: logging, Chucker, then certificate authority. If an earlier
    // one throws, the later ones are never requested.
    return provideForexOkHttpClient(module, loggingInterceptorProvider.get(), chuckerInterceptorProvider.get(), sslCertificateAuthorityProvider.get());
  }

  public static NetworkClientModule_ProvideForexOkHttpClientFactory create(NetworkClientModule module,
      javax.inject.Provider<Interceptor> loggingInterceptorProvider,
      javax.inject.Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      javax.inject.Provider<SslCertificateAuthority> sslCertificateAuthorityProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider to fit the
    // constructor's dagger.internal.Provider parameters.
    return new NetworkClientModule_ProvideForexOkHttpClientFactory(module, Providers.asDaggerProvider(loggingInterceptorProvider), Providers.asDaggerProvider(chuckerInterceptorProvider), Providers.asDaggerProvider(sslCertificateAuthorityProvider));
  }

  public static NetworkClientModule_ProvideForexOkHttpClientFactory create(NetworkClientModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<SslCertificateAuthority> sslCertificateAuthorityProvider) {
    // Overload for dagger.internal.Provider inputs, stored without wrapping.
    return new NetworkClientModule_ProvideForexOkHttpClientFactory(module, loggingInterceptorProvider, chuckerInterceptorProvider, sslCertificateAuthorityProvider);
  }

  public static OkHttpClient provideForexOkHttpClient(NetworkClientModule instance,
      Interceptor loggingInterceptor, ChuckerInterceptor chuckerInterceptor,
      SslCertificateAuthority sslCertificateAuthority) {
    // A null client returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideForexOkHttpClient(loggingInterceptor, chuckerInterceptor, sslCertificateAuthority));
  }
}
