/*
 * Supplies an okhttp3 Call.Factory, rather than a full OkHttpClient, from a debug flag, a trade
 * room Interceptor, an SslCertificateAuthority and a ChuckerInterceptor. get() resolves these on
 * every call and passes them to the static provide method. That method unboxes the flag, calls the
 * module's provideOkHttpCallFactory and rejects a null result. What the flag switches on or off is
 * decided inside the module method.
 */
package com.brilaria.core.network.di.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilaria.core.network.trustmanager.SslCertificateAuthority;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Call;
import okhttp3.Interceptor;

public final class NetworkClientModule_ProvideOkHttpCallFactoryFactory implements Factory<Call.Factory> {
  private final NetworkClientModule module;

  /**
   * Holds a boxed Boolean, while the static provide method takes a primitive boolean.
   */
  private final Provider<Boolean> isDebugProvider;

  private final Provider<Interceptor> tradeRoomInterceptorProvider;

  private final Provider<SslCertificateAuthority> sslCertificateAuthorityProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkClientModule_ProvideOkHttpCallFactoryFactory(NetworkClientModule module,
      Provider<Boolean> isDebugProvider, Provider<Interceptor> tradeRoomInterceptorProvider,
      Provider<SslCertificateAuthority> sslCertificateAuthorityProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.isDebugProvider = isDebugProvider;
    this.tradeRoomInterceptorProvider = tradeRoomInterceptorProvider;
    this.sslCertificateAuthorityProvider = sslCertificateAuthorityProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public Call.Factory get() {
    // isDebugProvider.get() is unboxed to boolean when passed to the static method. A null Boolean
    // therefore throws a NullPointerException before any other provider is asked or the module
    // runs.
    return provideOkHttpCallFactory(module, isDebugProvider.get(), tradeRoomInterceptorProvider.get(), sslCertificateAuthorityProvider.get(), chuckerInterceptorProvider.get());
  }

  public static NetworkClientModule_ProvideOkHttpCallFactoryFactory create(
      NetworkClientModule module, javax.inject.Provider<Boolean> isDebugProvider,
      javax.inject.Provider<Interceptor> tradeRoomInterceptorProvider,
      javax.inject.Provider<SslCertificateAuthority> sslCertificateAuthorityProvider,
      javax.inject.Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Wraps all four javax.inject providers, including the Boolean one, as
    // dagger.internal.Provider.
    return new NetworkClientModule_ProvideOkHttpCallFactoryFactory(module, Providers.asDaggerProvider(isDebugProvider), Providers.asDaggerProvider(tradeRoomInterceptorProvider), Providers.asDaggerProvider(sslCertificateAuthorityProvider), Providers.asDaggerProvider(chuckerInterceptorProvider));
  }

  public static NetworkClientModule_ProvideOkHttpCallFactoryFactory create(
      NetworkClientModule module, Provider<Boolean> isDebugProvider,
      Provider<Interceptor> tradeRoomInterceptorProvider,
      Provider<SslCertificateAuthority> sslCertificateAuthorityProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkClientModule_ProvideOkHttpCallFactoryFactory(module, isDebugProvider, tradeRoomInterceptorProvider, sslCertificateAuthorityProvider, chuckerInterceptorProvider);
  }

  /**
   * Takes isDebug as a primitive, so a direct caller can pass true or false without a provider.
   * For example, passing false sends false straight to the module method.
   */
  public static Call.Factory provideOkHttpCallFactory(NetworkClientModule instance,
      boolean isDebug, Interceptor tradeRoomInterceptor,
      SslCertificateAuthority sslCertificateAuthority, ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null
    // Call.Factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCallFactory(isDebug, tradeRoomInterceptor, sslCertificateAuthority, chuckerInterceptor));
  }
}
