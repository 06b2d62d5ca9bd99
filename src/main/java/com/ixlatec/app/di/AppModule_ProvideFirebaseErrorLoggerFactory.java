/*
 * Supplies a FirebaseErrorLogger that AppModule.provideFirebaseErrorLogger builds from a
 * FirebaseCrashlyticsWrapper obtained through the stored provider. get() routes through the static
 * provideFirebaseErrorLogger, which also rejects a null result. create() has overloads for
 * javax.inject and dagger.internal providers.
 */
package com.ixlatec.app.di;

import com.brilaria.analytics.analytics.firebase.FirebaseErrorLogger;
import com.brilaria.core.util.FirebaseCrashlyticsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideFirebaseErrorLoggerFactory implements Factory<FirebaseErrorLogger> {
  private final AppModule module;

  private final Provider<FirebaseCrashlyticsWrapper> firebaseCrashlyticsWrapperProvider;

  public AppModule_ProvideFirebaseErrorLoggerFactory(AppModule module,
      Provider<FirebaseCrashlyticsWrapper> firebaseCrashlyticsWrapperProvider) {
    this.module = module;
    this.firebaseCrashlyticsWrapperProvider = firebaseCrashlyticsWrapperProvider;
  }

  @Override
  public FirebaseErrorLogger get() {
    // The wrapper is fetched anew on each call and the module method runs again, so this class
    // itself keeps no logger instance.
    return provideFirebaseErrorLogger(module, firebaseCrashlyticsWrapperProvider.get());
  }

  public static AppModule_ProvideFirebaseErrorLoggerFactory create(AppModule module,
      javax.inject.Provider<FirebaseCrashlyticsWrapper> firebaseCrashlyticsWrapperProvider) {
    // Adapting with Providers.asDaggerProvider lets the single constructor accept only
    // dagger.internal providers.
    return new AppModule_ProvideFirebaseErrorLoggerFactory(module, Providers.asDaggerProvider(firebaseCrashlyticsWrapperProvider));
  }

  public static AppModule_ProvideFirebaseErrorLoggerFactory create(AppModule module,
      Provider<FirebaseCrashlyticsWrapper> firebaseCrashlyticsWrapperProvider) {
    return new AppModule_ProvideFirebaseErrorLoggerFactory(module, firebaseCrashlyticsWrapperProvider);
  }

  public static FirebaseErrorLogger provideFirebaseErrorLogger(AppModule instance,
      FirebaseCrashlyticsWrapper firebaseCrashlyticsWrapper) {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseErrorLogger(firebaseCrashlyticsWrapper));
  }
}
