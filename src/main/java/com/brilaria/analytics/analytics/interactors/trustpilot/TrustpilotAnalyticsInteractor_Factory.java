/*
 * Supplies TrustpilotAnalyticsInteractor objects through Dagger. Each get() call pulls a
 * ForexEventSender from the stored provider and hands it to newInstance, which constructs a fresh
 * interactor. Static create overloads accept either a Dagger or a javax.inject provider.
 */
package com.brilaria.analytics.analytics.interactors.trustpilot;

import com.brilaria.analytics.analytics.ForexEventSender;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrustpilotAnalyticsInteractor_Factory implements Factory<TrustpilotAnalyticsInteractor> {
  private final Provider<ForexEventSender> senderProvider;

  public TrustpilotAnalyticsInteractor_Factory(Provider<ForexEventSender> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public TrustpilotAnalyticsInteractor get() {
    return newInstance(senderProvider.get());
  }

  public static TrustpilotAnalyticsInteractor_Factory create(
      javax.inject.Provider<ForexEventSender> senderProvider) {
    // The javax.inject provider is adapted before storing, because the field holds only the Dagger
    // provider type.
    return new TrustpilotAnalyticsInteractor_Factory(Providers.asDaggerProvider(senderProvider));
  }

  public static TrustpilotAnalyticsInteractor_Factory create(
      Provider<ForexEventSender> senderProvider) {
    return new TrustpilotAnalyticsInteractor_Factory(senderProvider);
  }

  public static TrustpilotAnalyticsInteractor newInstance(ForexEventSender sender) {
    return new TrustpilotAnalyticsInteractor(sender);
  }
}
