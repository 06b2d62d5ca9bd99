/*
 * Builds TradingAnalyticsInteractor instances for Dagger. get() asks the stored provider for a
 * ForexEventSender and passes it to newInstance, so each call constructs a new interactor. The two
 * create overloads differ only in the provider type they accept.
 */
package com.brilaria.analytics.analytics.interactors.trading;

import com.brilaria.analytics.analytics.ForexEventSender;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TradingAnalyticsInteractor_Factory implements Factory<TradingAnalyticsInteractor> {
  private final Provider<ForexEventSender> senderProvider;

  public TradingAnalyticsInteractor_Factory(Provider<ForexEventSender> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public TradingAnalyticsInteractor get() {
    return newInstance(senderProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider so that callers holding either kind can
   * build this factory.
   */
  public static TradingAnalyticsInteractor_Factory create(javax.inject.Provider<ForexEventSender> senderProvider) {
    return new TradingAnalyticsInteractor_Factory(Providers.asDaggerProvider(senderProvider));
  }

  public static TradingAnalyticsInteractor_Factory create(Provider<ForexEventSender> senderProvider) {
    return new TradingAnalyticsInteractor_Factory(senderProvider);
  }

  public static TradingAnalyticsInteractor newInstance(ForexEventSender sender) {
    return new TradingAnalyticsInteractor(sender);
  }
}
