/*
 * Supplies a CalendarResponseErrorExtractor. On each get() call it takes a Localization from its
 * provider and passes it, with the held CalendarEventsApiModule, to the module's factory method,
 * rejecting a null result.
 */
package com.brilaria.core.network.di.module;

import com.brilaria.core.network.rest.calendar.CalendarResponseErrorExtractor;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CalendarEventsApiModule_ProvideCalendarResponseErrorMessageExtractorFactory implements Factory<CalendarResponseErrorExtractor> {
  private final CalendarEventsApiModule module;

  /**
   * Localization is requested on each get() call, not when this factory is created.
   */
  private final Provider<Localization> localizationProvider;

  public CalendarEventsApiModule_ProvideCalendarResponseErrorMessageExtractorFactory(
      CalendarEventsApiModule module, Provider<Localization> localizationProvider) {
    this.module = module;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public CalendarResponseErrorExtractor get() {
    return provideCalendarResponseErrorMessageExtractor(module, localizationProvider.get());
  }

  public static CalendarEventsApiModule_ProvideCalendarResponseErrorMessageExtractorFactory create(
      CalendarEventsApiModule module, javax.inject.Provider<Localization> localizationProvider) {
    // Adapts the javax.inject provider to dagger.internal.Provider for the constructor.
    return new CalendarEventsApiModule_ProvideCalendarResponseErrorMessageExtractorFactory(module, Providers.asDaggerProvider(localizationProvider));
  }

  public static CalendarEventsApiModule_ProvideCalendarResponseErrorMessageExtractorFactory create(
      CalendarEventsApiModule module, Provider<Localization> localizationProvider) {
    return new CalendarEventsApiModule_ProvideCalendarResponseErrorMessageExtractorFactory(module, localizationProvider);
  }

  public static CalendarResponseErrorExtractor provideCalendarResponseErrorMessageExtractor(
      CalendarEventsApiModule instance, Localization localization) {
    // A null extractor from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarResponseErrorMessageExtractor(localization));
  }
}
