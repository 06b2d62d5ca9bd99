/*
 * Builds CalendarNewsComponent objects for dependency injection. Five providers are held, and each
 * call to get() asks every one of them for a value and passes the values to newInstance, which
 * calls the component's constructor. The factory keeps no state besides these provider references,
 * so each get() makes a new component; whether the dependencies are shared comes only from the
 * providers.
 */
package com.brilaria.feature.self_trading.instrument_card.vm.component;

import com.brilaria.core.domain.calendar.usecase.GetTradingCentralEconomicEventsUseCase;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.utils.CurrentTime;
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class CalendarNewsComponent_Factory implements Factory<CalendarNewsComponent> {
  private final Provider<GetTradingCentralEconomicEventsUseCase> getTradingCentralEconomicEventsUseCaseProvider;

  private final Provider<CalendarEventsMapper> calendarEventsMapperProvider;

  private final Provider<Settings> settingsWrapperProvider;

  /**
   * The provider yields a Kotlin Function0 that returns a String, so the component receives the
   * function itself rather than a locale string read when the factory runs.
   */
  private final Provider<Function0<String>> localeProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public CalendarNewsComponent_Factory(
      Provider<GetTradingCentralEconomicEventsUseCase> getTradingCentralEconomicEventsUseCaseProvider,
      Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      Provider<Settings> settingsWrapperProvider, Provider<Function0<String>> localeProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.getTradingCentralEconomicEventsUseCaseProvider = getTradingCentralEconomicEventsUseCaseProvider;
    this.calendarEventsMapperProvider = calendarEventsMapperProvider;
    this.settingsWrapperProvider = settingsWrapperProvider;
    this.localeProvider = localeProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public CalendarNewsComponent get() {
    // The providers are called afresh on every get(), in the same order as the constructor's
    // parameters.
    return newInstance(getTradingCentralEconomicEventsUseCaseProvider.get(), calendarEventsMapperProvider.get(), settingsWrapperProvider.get(), localeProvider.get(), currentTimeProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider so
   * that they fit the dagger.internal.Provider fields. Apart from that it builds the same factory
   * as the overload below.
   */
  public static CalendarNewsComponent_Factory create(
      javax.inject.Provider<GetTradingCentralEconomicEventsUseCase> getTradingCentralEconomicEventsUseCaseProvider,
      javax.inject.Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      javax.inject.Provider<Settings> settingsWrapperProvider,
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<CurrentTime> currentTimeProvider) {
    return new CalendarNewsComponent_Factory(Providers.asDaggerProvider(getTradingCentralEconomicEventsUseCaseProvider), Providers.asDaggerProvider(calendarEventsMapperProvider), Providers.asDaggerProvider(settingsWrapperProvider), Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(currentTimeProvider));
  }

  public static CalendarNewsComponent_Factory create(
      Provider<GetTradingCentralEconomicEventsUseCase> getTradingCentralEconomicEventsUseCaseProvider,
      Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      Provider<Settings> settingsWrapperProvider, Provider<Function0<String>> localeProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new CalendarNewsComponent_Factory(getTradingCentralEconomicEventsUseCaseProvider, calendarEventsMapperProvider, settingsWrapperProvider, localeProvider, currentTimeProvider);
  }

  /**
   * Callers can use this to build the component from values they already have, without providers.
   * The argument order has to match the CalendarNewsComponent constructor, because newInstance
   * passes the values straight through.
   */
  public static CalendarNewsComponent newInstance(
      GetTradingCentralEconomicEventsUseCase getTradingCentralEconomicEventsUseCase,
      CalendarEventsMapper calendarEventsMapper, Settings settingsWrapper,
      Function0<String> locale, CurrentTime currentTime) {
    return new CalendarNewsComponent(getTradingCentralEconomicEventsUseCase, calendarEventsMapper, settingsWrapper, locale, currentTime);
  }
}
