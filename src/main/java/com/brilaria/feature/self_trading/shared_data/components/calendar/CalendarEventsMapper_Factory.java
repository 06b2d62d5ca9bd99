/*
 * Supplies CalendarEventsMapper objects to the dependency graph. Four providers are kept in
 * fields, and each get() reads one value from each and hands them to newInstance, which calls the
 * constructor. The two create overloads build the factory from javax.inject or Dagger providers,
 * and both end with the same field types. Nothing is cached, so every get() builds a new mapper
 * and queries all four providers again.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar;

import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.utils.CodeToFlagConverter;
import com.brilaria.core.domain.utils.CurrentTime;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class CalendarEventsMapper_Factory implements Factory<CalendarEventsMapper> {
  /**
   * The locale arrives as a Function0 returning a String, so the mapper receives a function to
   * call later rather than one fixed string.
   */
  private final Provider<Function0<String>> localeProvider;

  private final Provider<Settings> settingsWrapperProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<CodeToFlagConverter> codeToFlagConverterProvider;

  public CalendarEventsMapper_Factory(Provider<Function0<String>> localeProvider,
      Provider<Settings> settingsWrapperProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<CodeToFlagConverter> codeToFlagConverterProvider) {
    this.localeProvider = localeProvider;
    this.settingsWrapperProvider = settingsWrapperProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.codeToFlagConverterProvider = codeToFlagConverterProvider;
  }

  @Override
  public CalendarEventsMapper get() {
    // The values are read in constructor argument order, once per call, so each mapper gets
    // whatever each provider returns at that moment.
    return newInstance(localeProvider.get(), settingsWrapperProvider.get(), currentTimeProvider.get(), codeToFlagConverterProvider.get());
  }

  public static CalendarEventsMapper_Factory create(
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<Settings> settingsWrapperProvider,
      javax.inject.Provider<CurrentTime> currentTimeProvider,
      javax.inject.Provider<CodeToFlagConverter> codeToFlagConverterProvider) {
    // asDaggerProvider adapts each javax.inject provider to Dagger's Provider type so the
    // constructor takes one kind of provider.
    return new CalendarEventsMapper_Factory(Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(settingsWrapperProvider), Providers.asDaggerProvider(currentTimeProvider), Providers.asDaggerProvider(codeToFlagConverterProvider));
  }

  public static CalendarEventsMapper_Factory create(Provider<Function0<String>> localeProvider,
      Provider<Settings> settingsWrapperProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<CodeToFlagConverter> codeToFlagConverterProvider) {
    return new CalendarEventsMapper_Factory(localeProvider, settingsWrapperProvider, currentTimeProvider, codeToFlagConverterProvider);
  }

  /**
   * Static, so code that already holds the four values can build a mapper without any providers.
   */
  public static CalendarEventsMapper newInstance(Function0<String> locale, Settings settingsWrapper,
      CurrentTime currentTime, CodeToFlagConverter codeToFlagConverter) {
    return new CalendarEventsMapper(locale, settingsWrapper, currentTime, codeToFlagConverter);
  }
}
