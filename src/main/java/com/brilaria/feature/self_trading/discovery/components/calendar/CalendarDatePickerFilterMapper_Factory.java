/*
 * Builds CalendarDatePickerFilterMapper instances for Dagger from one Localization dependency.
 * Each get() call asks the stored provider for a Localization and passes it to a new mapper. The
 * two create() overloads take either a javax.inject or a Dagger provider, and both end up storing
 * a Dagger provider.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar;

import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CalendarDatePickerFilterMapper_Factory implements Factory<CalendarDatePickerFilterMapper> {
  /**
   * The factory holds the provider rather than a Localization, so each mapper gets whatever the
   * provider returns at the time it is built.
   */
  private final Provider<Localization> localizationProvider;

  public CalendarDatePickerFilterMapper_Factory(Provider<Localization> localizationProvider) {
    this.localizationProvider = localizationProvider;
  }

  @Override
  public CalendarDatePickerFilterMapper get() {
    // Each call builds a new mapper, so separate mappers may get separate Localization objects,
    // depending on how the provider is scoped.
    return newInstance(localizationProvider.get());
  }

  public static CalendarDatePickerFilterMapper_Factory create(
      javax.inject.Provider<Localization> localizationProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so the constructor's Dagger
    // Provider type is satisfied.
    return new CalendarDatePickerFilterMapper_Factory(Providers.asDaggerProvider(localizationProvider));
  }

  public static CalendarDatePickerFilterMapper_Factory create(
      Provider<Localization> localizationProvider) {
    // Passes an existing Dagger provider through as it is, without wrapping.
    return new CalendarDatePickerFilterMapper_Factory(localizationProvider);
  }

  /**
   * Lets code build the mapper directly from a Localization, without going through a provider.
   */
  public static CalendarDatePickerFilterMapper newInstance(Localization localization) {
    return new CalendarDatePickerFilterMapper(localization);
  }
}
