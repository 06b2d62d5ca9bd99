/*
 * Builds FlavorProviderImpl objects for Dagger: create wraps or keeps a Boolean provider, and each
 * get call reads a fresh flag from it and passes that flag to newInstance.
 */
package com.brilaria.data.build_flavor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FlavorProviderImpl_Factory implements Factory<FlavorProviderImpl> {
  private final Provider<Boolean> isDebugProvider;

  public FlavorProviderImpl_Factory(Provider<Boolean> isDebugProvider) {
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public FlavorProviderImpl get() {
    // The provider's Boolean is unboxed into newInstance's primitive parameter, so a null from the
    // provider throws a NullPointerException here.
    return newInstance(isDebugProvider.get());
  }

  public static FlavorProviderImpl_Factory create(javax.inject.Provider<Boolean> isDebugProvider) {
    return new FlavorProviderImpl_Factory(Providers.asDaggerProvider(isDebugProvider));
  }

  public static FlavorProviderImpl_Factory create(Provider<Boolean> isDebugProvider) {
    return new FlavorProviderImpl_Factory(isDebugProvider);
  }

  public static FlavorProviderImpl newInstance(boolean isDebug) {
    return new FlavorProviderImpl(isDebug);
  }
}
