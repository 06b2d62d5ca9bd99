/*
 * Supplies an ApiRequestSigner for injection. get() takes a Context from its provider and passes
 * it, with the held CalendarEventsApiModule, to a static method that asks the module to build the
 * signer and rejects a null one.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.network.rest.calendar.ApiRequestSigner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CalendarEventsApiModule_ProvideApiRequestSigner$network_markets4youProdGoogleMarketDebugFactory implements Factory<ApiRequestSigner> {
  private final CalendarEventsApiModule module;

  private final Provider<Context> contextProvider;

  public CalendarEventsApiModule_ProvideApiRequestSigner$network_markets4youProdGoogleMarketDebugFactory(
      CalendarEventsApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    // The Context is requested only inside get(), not at construction, so each signer is built
    // with whatever Context the provider returns at that moment.
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiRequestSigner get() {
    return provideApiRequestSigner$network_markets4youProdGoogleMarketDebug(module, contextProvider.get());
  }

  public static CalendarEventsApiModule_ProvideApiRequestSigner$network_markets4youProdGoogleMarketDebugFactory create(
      CalendarEventsApiModule module, javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider into the dagger.internal type that the constructor expects.
    return new CalendarEventsApiModule_ProvideApiRequestSigner$network_markets4youProdGoogleMarketDebugFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CalendarEventsApiModule_ProvideApiRequestSigner$network_markets4youProdGoogleMarketDebugFactory create(
      CalendarEventsApiModule module, Provider<Context> contextProvider) {
    return new CalendarEventsApiModule_ProvideApiRequestSigner$network_markets4youProdGoogleMarketDebugFactory(module, contextProvider);
  }

  public static ApiRequestSigner provideApiRequestSigner$network_markets4youProdGoogleMarketDebug(
      CalendarEventsApiModule instance, Context context) {
    // A null signer from the module leads to a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestSigner$network_markets4youProdGoogleMarketDebug(context));
  }
}
