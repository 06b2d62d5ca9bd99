/*
 * Adapts FilterViewModel_Factory to the FilterViewModel.Factory interface. Each create(query) call
 * is forwarded to the delegate's get(query), which builds a new view model per call.
 */
package com.brilaria.feature.copy_trading.leaders.filters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FilterViewModel_Factory_Impl implements FilterViewModel.Factory {
  private final FilterViewModel_Factory delegateFactory;

  FilterViewModel_Factory_Impl(FilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FilterViewModel create(String query) {
    return delegateFactory.get(query);
  }

  /**
   * Both static methods wrap one adapter in InstanceFactory, so every get() on the returned
   * provider yields that same adapter. They differ only in the declared provider type.
   */
  public static Provider<FilterViewModel.Factory> create(FilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FilterViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FilterViewModel.Factory> createFactoryProvider(
      FilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FilterViewModel_Factory_Impl(delegateFactory));
  }
}
