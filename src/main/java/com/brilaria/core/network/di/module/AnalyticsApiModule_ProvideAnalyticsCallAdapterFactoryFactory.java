/*
 * Supplies a Retrofit CallAdapter.Factory for injection by asking the held AnalyticsApiModule for
 * one on every get() call and refusing a null result.
 */
package com.brilaria.core.network.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class AnalyticsApiModule_ProvideAnalyticsCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_ProvideAnalyticsCallAdapterFactoryFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideAnalyticsCallAdapterFactory(module);
  }

  public static AnalyticsApiModule_ProvideAnalyticsCallAdapterFactoryFactory create(
      AnalyticsApiModule module) {
    return new AnalyticsApiModule_ProvideAnalyticsCallAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideAnalyticsCallAdapterFactory(AnalyticsApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null adapter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsCallAdapterFactory());
  }
}
