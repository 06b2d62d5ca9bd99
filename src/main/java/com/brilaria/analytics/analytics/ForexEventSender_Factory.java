/*
 * Builds ForexEventSender objects for Dagger from three logger providers, for Facebook, ZalviVio
 * and Firebase. The constructor or either create overload stores the providers, and each get pulls
 * one logger from every provider and hands them to newInstance. Whether senders share loggers
 * therefore depends on what those providers return. The factory keeps no other state.
 */
package com.brilaria.analytics.analytics;

import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger;
import com.brilaria.analytics.analytics.facebook.FacebookEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForexEventSender_Factory implements Factory<ForexEventSender> {
  private final Provider<FacebookEventLogger> facebookEventLoggerProvider;

  private final Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider;

  private final Provider<FirebaseEventLogger> firebaseEventLoggerProvider;

  public ForexEventSender_Factory(Provider<FacebookEventLogger> facebookEventLoggerProvider,
      Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider,
      Provider<FirebaseEventLogger> firebaseEventLoggerProvider) {
    this.facebookEventLoggerProvider = facebookEventLoggerProvider;
    this.zalviVioEventLoggerProvider = zalviVioEventLoggerProvider;
    this.firebaseEventLoggerProvider = firebaseEventLoggerProvider;
  }

  @Override
  public ForexEventSender get() {
    // Providers are queried in the order Facebook, ZalviVio, Firebase. An exception from any of
    // them propagates before the sender is constructed.
    return newInstance(facebookEventLoggerProvider.get(), zalviVioEventLoggerProvider.get(), firebaseEventLoggerProvider.get());
  }

  /**
   * Wraps javax.inject providers as Dagger's own Provider type so callers holding either kind
   * reach the same constructor; the other overload stores its providers without wrapping.
   */
  public static ForexEventSender_Factory create(
      javax.inject.Provider<FacebookEventLogger> facebookEventLoggerProvider,
      javax.inject.Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider,
      javax.inject.Provider<FirebaseEventLogger> firebaseEventLoggerProvider) {
    return new ForexEventSender_Factory(Providers.asDaggerProvider(facebookEventLoggerProvider), Providers.asDaggerProvider(zalviVioEventLoggerProvider), Providers.asDaggerProvider(firebaseEventLoggerProvider));
  }

  public static ForexEventSender_Factory create(
      Provider<FacebookEventLogger> facebookEventLoggerProvider,
      Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider,
      Provider<FirebaseEventLogger> firebaseEventLoggerProvider) {
    return new ForexEventSender_Factory(facebookEventLoggerProvider, zalviVioEventLoggerProvider, firebaseEventLoggerProvider);
  }

  /**
   * Builds a sender directly from ready loggers with no provider lookup, passing them in the order
   * the ForexEventSender constructor takes them.
   */
  public static ForexEventSender newInstance(FacebookEventLogger facebookEventLogger,
      ZalviVioEventLogger zalviVioEventLogger, FirebaseEventLogger firebaseEventLogger) {
    return new ForexEventSender(facebookEventLogger, zalviVioEventLogger, firebaseEventLogger);
  }
}
