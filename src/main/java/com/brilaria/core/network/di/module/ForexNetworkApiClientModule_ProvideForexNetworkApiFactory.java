/*
 * Supplies a ForexNetworkApi.Factory for injection from an OkHttp Call.Factory, an
 * ApiConfigProvider and a MoshiConverterFactory. get() pulls each from its provider and hands
 * them, with the ForexNetworkApiClientModule, to a static method. That method calls the module's
 * provideForexNetworkApi and rejects null. Only providers are held, so none of the three
 * dependencies is requested until get() runs.
 */
package com.brilaria.core.network.di.module;

import com.brilaria.core.domain.config.service.ApiConfigProvider;
import com.brilaria.core.network.retrofit.ForexNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Call;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ForexNetworkApiClientModule_ProvideForexNetworkApiFactory implements Factory<ForexNetworkApi.Factory> {
  private final ForexNetworkApiClientModule module;

  /**
   * Typed as Call.Factory rather than OkHttpClient, so any okhttp3 call factory bound to this type
   * can be supplied to the module.
   */
  private final Provider<Call.Factory> okhttpCallFactoryProvider;

  private final Provider<ApiConfigProvider> apiConfigProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public ForexNetworkApiClientModule_ProvideForexNetworkApiFactory(
      ForexNetworkApiClientModule module, Provider<Call.Factory> okhttpCallFactoryProvider,
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.okhttpCallFactoryProvider = okhttpCallFactoryProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public ForexNetworkApi.Factory get() {
    // Providers are queried in the order call factory, API config, converter. An exception from
    // one prevents the later ones from being called.
    return provideForexNetworkApi(module, okhttpCallFactoryProvider.get(), apiConfigProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static ForexNetworkApiClientModule_ProvideForexNetworkApiFactory create(
      ForexNetworkApiClientModule module,
      javax.inject.Provider<Call.Factory> okhttpCallFactoryProvider,
      javax.inject.Provider<ApiConfigProvider> apiConfigProvider,
      javax.inject.Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, in the constructor's
    // parameter order.
    return new ForexNetworkApiClientModule_ProvideForexNetworkApiFactory(module, Providers.asDaggerProvider(okhttpCallFactoryProvider), Providers.asDaggerProvider(apiConfigProvider), Providers.asDaggerProvider(moshiConverterFactoryProvider));
  }

  public static ForexNetworkApiClientModule_ProvideForexNetworkApiFactory create(
      ForexNetworkApiClientModule module, Provider<Call.Factory> okhttpCallFactoryProvider,
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new ForexNetworkApiClientModule_ProvideForexNetworkApiFactory(module, okhttpCallFactoryProvider, apiConfigProvider, moshiConverterFactoryProvider);
  }

  public static ForexNetworkApi.Factory provideForexNetworkApi(ForexNetworkApiClientModule instance,
      Call.Factory okhttpCallFactory, ApiConfigProvider apiConfigProvider,
      MoshiConverterFactory moshiConverterFactory) {
    // A null ForexNetworkApi.Factory returned by the module raises a NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideForexNetworkApi(okhttpCallFactory, apiConfigProvider, moshiConverterFactory));
  }
}
