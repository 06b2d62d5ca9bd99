/*
 * Supplies EventFiltersRepositoryImpl objects to Dagger from a Settings provider. Each get call
 * asks the provider for Settings and hands it to newInstance, so whether repositories share one
 * Settings depends on how that provider is scoped.
 */
package com.brilaria.data.calendar.repository;

import com.brilaria.core.domain.storage.settings.repository.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EventFiltersRepositoryImpl_Factory implements Factory<EventFiltersRepositoryImpl> {
  private final Provider<Settings> settingsProvider;

  public EventFiltersRepositoryImpl_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EventFiltersRepositoryImpl get() {
    return newInstance(settingsProvider.get());
  }

  /**
   * Converts a javax.inject provider to Dagger's own Provider type with
   * Providers.asDaggerProvider, then builds the factory exactly as the other create overload does.
   */
  public static EventFiltersRepositoryImpl_Factory create(javax.inject.Provider<Settings> settingsProvider) {
    return new EventFiltersRepositoryImpl_Factory(Providers.asDaggerProvider(settingsProvider));
  }

  public static EventFiltersRepositoryImpl_Factory create(Provider<Settings> settingsProvider) {
    return new EventFiltersRepositoryImpl_Factory(settingsProvider);
  }

  public static EventFiltersRepositoryImpl newInstance(Settings settings) {
    return new EventFiltersRepositoryImpl(settings);
  }
}
