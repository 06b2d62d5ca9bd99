/*
 * Creates FacebookEventLogger objects for Dagger from a provider of the application Context and a
 * provider of the debug flag. Each get reads both providers again and passes the values to
 * newInstance.
 */
package com.brilaria.analytics.analytics.facebook;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FacebookEventLogger_Factory implements Factory<FacebookEventLogger> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Boolean> isDebugProvider;

  public FacebookEventLogger_Factory(Provider<Context> applicationContextProvider,
      Provider<Boolean> isDebugProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public FacebookEventLogger get() {
    // The Boolean from isDebugProvider is unboxed into the primitive parameter, so a null from
    // that provider throws NullPointerException here.
    return newInstance(applicationContextProvider.get(), isDebugProvider.get());
  }

  /**
   * Wraps javax.inject providers as Dagger providers so both create overloads feed the same
   * constructor.
   */
  public static FacebookEventLogger_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<Boolean> isDebugProvider) {
    return new FacebookEventLogger_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(isDebugProvider));
  }

  public static FacebookEventLogger_Factory create(
      Provider<Context> applicationContextProvider, Provider<Boolean> isDebugProvider) {
    return new FacebookEventLogger_Factory(applicationContextProvider, isDebugProvider);
  }

  public static FacebookEventLogger newInstance(Context applicationContext, boolean isDebug) {
    return new FacebookEventLogger(applicationContext, isDebug);
  }
}
