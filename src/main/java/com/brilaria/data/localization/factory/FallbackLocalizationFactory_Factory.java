/*
 * Builds FallbackLocalizationFactory objects for Dagger from three providers: Context, a
 * kotlinx.serialization Json instance and a CoroutineDispatcher. Every get call reads all three
 * providers, in that order, and passes the values to newInstance, which calls the constructor. The
 * static create overloads accept either javax.inject or Dagger providers, and the former are
 * wrapped first.
 */
package com.brilaria.data.localization.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class FallbackLocalizationFactory_Factory implements Factory<FallbackLocalizationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Provider of the coroutine dispatcher that reaches the constructor as its ioDispatcher
   * argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FallbackLocalizationFactory_Factory(Provider<Context> contextProvider,
      Provider<Json> jsonProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FallbackLocalizationFactory get() {
    return newInstance(contextProvider.get(), jsonProvider.get(), ioDispatcherProvider.get());
  }

  public static FallbackLocalizationFactory_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Json> jsonProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each of the three providers is wrapped separately with Providers.asDaggerProvider, keeping
    // the argument order the constructor expects.
    return new FallbackLocalizationFactory_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static FallbackLocalizationFactory_Factory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FallbackLocalizationFactory_Factory(contextProvider, jsonProvider, ioDispatcherProvider);
  }

  public static FallbackLocalizationFactory newInstance(Context context, Json json,
      CoroutineDispatcher ioDispatcher) {
    return new FallbackLocalizationFactory(context, json, ioDispatcher);
  }
}
