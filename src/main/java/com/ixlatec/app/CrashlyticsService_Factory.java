/*
 * Builds CrashlyticsService objects from a SessionRepository and a FirebaseCrashlyticsWrapper,
 * implementing Dagger's Factory interface. The providers are kept in final fields. Each get()
 * resolves both and hands them to newInstance, so every call constructs a new CrashlyticsService.
 */
package com.ixlatec.app;

import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.core.util.FirebaseCrashlyticsWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CrashlyticsService_Factory implements Factory<CrashlyticsService> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<FirebaseCrashlyticsWrapper> crashlyticsProvider;

  public CrashlyticsService_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FirebaseCrashlyticsWrapper> crashlyticsProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashlyticsService get() {
    // sessionRepositoryProvider.get() runs first, because Java evaluates arguments left to right.
    return newInstance(sessionRepositoryProvider.get(), crashlyticsProvider.get());
  }

  public static CrashlyticsService_Factory create(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<FirebaseCrashlyticsWrapper> crashlyticsProvider) {
    return new CrashlyticsService_Factory(Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(crashlyticsProvider));
  }

  public static CrashlyticsService_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FirebaseCrashlyticsWrapper> crashlyticsProvider) {
    return new CrashlyticsService_Factory(sessionRepositoryProvider, crashlyticsProvider);
  }

  public static CrashlyticsService newInstance(SessionRepository sessionRepository,
      FirebaseCrashlyticsWrapper crashlytics) {
    // Callers that already hold both dependencies can use this directly, with no providers
    // involved.
    return new CrashlyticsService(sessionRepository, crashlytics);
  }
}
