/*
 * Builds DiscoveryCalendarViewModel for Dagger from five dependencies: the calendar-events use
 * case, the events mapper, the date-picker filter mapper, the analytics screen interactor and
 * Localization. The factory stores one provider per dependency. Each get() call pulls one value
 * from every provider and passes them, in a fixed order, to newInstance, which calls the view
 * model constructor. The javax.inject overload of create() wraps each provider before storing it,
 * while the other overload stores the providers unchanged. The date-picker filter mapper provider
 * can be backed by CalendarDatePickerFilterMapper_Factory, so building this view model can also
 * build a fresh mapper.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar;

import com.brilaria.analytics.analytics.interactors.analytics.AnalyticsScreenInteractor;
import com.brilaria.core.domain.calendar.usecase.GetCalendarEventsUseCase;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiscoveryCalendarViewModel_Factory implements Factory<DiscoveryCalendarViewModel> {
  /**
   * The five provider fields are assigned once in the constructor and read on every get() call;
   * none of them is cached.
   */
  private final Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider;

  private final Provider<CalendarEventsMapper> calendarEventsMapperProvider;

  private final Provider<CalendarDatePickerFilterMapper> calendarDatePickerFilterMapperProvider;

  private final Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * The parameter order must match the order that get() and newInstance use. Swapping two
   * parameters of the same type would compile but wire the wrong dependency.
   */
  public DiscoveryCalendarViewModel_Factory(
      Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider,
      Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      Provider<CalendarDatePickerFilterMapper> calendarDatePickerFilterMapperProvider,
      Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider,
      Provider<Localization> localizationProvider) {
    this.getCalendarEventsUseCaseProvider = getCalendarEventsUseCaseProvider;
    this.calendarEventsMapperProvider = calendarEventsMapperProvider;
    this.calendarDatePickerFilterMapperProvider = calendarDatePickerFilterMapperProvider;
    this.analyticsScreenInteractorProvider = analyticsScreenInteractorProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public DiscoveryCalendarViewModel get() {
    // Calls the providers left to right, in constructor order. Every call produces a new view
    // model, and each dependency is as fresh as its provider's scope allows.
    return newInstance(getCalendarEventsUseCaseProvider.get(), calendarEventsMapperProvider.get(), calendarDatePickerFilterMapperProvider.get(), analyticsScreenInteractorProvider.get(), localizationProvider.get());
  }

  public static DiscoveryCalendarViewModel_Factory create(
      javax.inject.Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider,
      javax.inject.Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      javax.inject.Provider<CalendarDatePickerFilterMapper> calendarDatePickerFilterMapperProvider,
      javax.inject.Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Each of the five javax.inject providers is wrapped on its own with
    // Providers.asDaggerProvider before it reaches the constructor.
    return new DiscoveryCalendarViewModel_Factory(Providers.asDaggerProvider(getCalendarEventsUseCaseProvider), Providers.asDaggerProvider(calendarEventsMapperProvider), Providers.asDaggerProvider(calendarDatePickerFilterMapperProvider), Providers.asDaggerProvider(analyticsScreenInteractorProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static DiscoveryCalendarViewModel_Factory create(
      Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider,
      Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      Provider<CalendarDatePickerFilterMapper> calendarDatePickerFilterMapperProvider,
      Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider,
      Provider<Localization> localizationProvider) {
    // Dagger providers are stored directly, with no wrapping.
    return new DiscoveryCalendarViewModel_Factory(getCalendarEventsUseCaseProvider, calendarEventsMapperProvider, calendarDatePickerFilterMapperProvider, analyticsScreenInteractorProvider, localizationProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, in the same argument order the
   * constructor declares.
   */
  public static DiscoveryCalendarViewModel newInstance(
      GetCalendarEventsUseCase getCalendarEventsUseCase, CalendarEventsMapper calendarEventsMapper,
      CalendarDatePickerFilterMapper calendarDatePickerFilterMapper,
      AnalyticsScreenInteractor analyticsScreenInteractor, Localization localization) {
    return new DiscoveryCalendarViewModel(getCalendarEventsUseCase, calendarEventsMapper, calendarDatePickerFilterMapper, analyticsScreenInteractor, localization);
  }
}
