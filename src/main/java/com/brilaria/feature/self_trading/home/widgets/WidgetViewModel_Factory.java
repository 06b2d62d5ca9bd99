/*
 * Builds WidgetViewModel objects for Dagger from eleven dependencies, each held behind its own
 * provider. Every get() call asks all eleven providers for a value and passes them to newInstance,
 * so each call yields a new view model. Whether the dependencies are shared between view models
 * depends on how each provider is bound, not on this class. The two create overloads differ only
 * in the provider type they accept. newInstance builds the view model from ready values with no
 * providers involved.
 */
package com.brilaria.feature.self_trading.home.widgets;

import com.brilaria.core.domain.calendar.usecase.GetCalendarEventsUseCase;
import com.brilaria.core.domain.home.usecase.GetWidgetOrderStateUseCasse;
import com.brilaria.core.domain.home.usecase.SaveWidgetOrderStateUseCase;
import com.brilaria.core.domain.instruments.usecase.GetFavouriteInstrumentsUseCase;
import com.brilaria.core.domain.instruments.usecase.GetOrderMapUseCase;
import com.brilaria.core.domain.instruments.usecase.SubscribeInstrumentGroupUseCase;
import com.brilaria.core.domain.orders.usecase.ObserveOrdersUseCase;
import com.brilaria.core.domain.ticker.TickProvider;
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUpdateUseCase;
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsMapper;
import com.brilaria.feature.self_trading.shared_data.components.instruments.mapper.InstrumentItemMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WidgetViewModel_Factory implements Factory<WidgetViewModel> {
  /**
   * Every provider field is final and assigned once in the constructor. get() reads them in the
   * same order as the WidgetViewModel constructor parameters.
   */
  private final Provider<SaveWidgetOrderStateUseCase> saveWidgetOrderStateUseCaseProvider;

  private final Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider;

  /**
   * Despite the name, this is a provider of TickProvider values, not a TickProvider itself.
   */
  private final Provider<TickProvider> tickProvider;

  private final Provider<InstrumentItemMapper> instrumentItemMapperProvider;

  private final Provider<SubscribeInstrumentGroupUseCase> subscribeInstrumentGroupUseCaseProvider;

  private final Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider;

  private final Provider<CalendarEventsMapper> calendarEventsMapperProvider;

  private final Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider;

  private final Provider<ObserveOrdersUseCase> observeOrdersUseCaseProvider;

  private final Provider<GetWidgetOrderStateUseCasse> getWidgetOrderStateUseCasseProvider;

  private final Provider<GetFavouriteInstrumentsUseCase> getFavouriteInstrumentsUseCaseProvider;

  /**
   * References are stored as given, with no null check. A null provider fails only later, with a
   * NullPointerException when get() calls it.
   */
  public WidgetViewModel_Factory(
      Provider<SaveWidgetOrderStateUseCase> saveWidgetOrderStateUseCaseProvider,
      Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider, Provider<TickProvider> tickProvider,
      Provider<InstrumentItemMapper> instrumentItemMapperProvider,
      Provider<SubscribeInstrumentGroupUseCase> subscribeInstrumentGroupUseCaseProvider,
      Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider,
      Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider,
      Provider<ObserveOrdersUseCase> observeOrdersUseCaseProvider,
      Provider<GetWidgetOrderStateUseCasse> getWidgetOrderStateUseCasseProvider,
      Provider<GetFavouriteInstrumentsUseCase> getFavouriteInstrumentsUseCaseProvider) {
    this.saveWidgetOrderStateUseCaseProvider = saveWidgetOrderStateUseCaseProvider;
    this.getOrderMapUseCaseProvider = getOrderMapUseCaseProvider;
    this.tickProvider = tickProvider;
    this.instrumentItemMapperProvider = instrumentItemMapperProvider;
    this.subscribeInstrumentGroupUseCaseProvider = subscribeInstrumentGroupUseCaseProvider;
    this.getCalendarEventsUseCaseProvider = getCalendarEventsUseCaseProvider;
    this.calendarEventsMapperProvider = calendarEventsMapperProvider;
    this.observeTicksUpdateUseCaseProvider = observeTicksUpdateUseCaseProvider;
    this.observeOrdersUseCaseProvider = observeOrdersUseCaseProvider;
    this.getWidgetOrderStateUseCasseProvider = getWidgetOrderStateUseCasseProvider;
    this.getFavouriteInstrumentsUseCaseProvider = getFavouriteInstrumentsUseCaseProvider;
  }

  @Override
  public WidgetViewModel get() {
    // Each call invokes get() on all eleven providers, once each, before the view model is built.
    // Unscoped bindings therefore hand every new WidgetViewModel its own dependency objects.
    // Arguments are positional, but since all eleven types differ, a misordered argument fails to
    // compile rather than miswiring silently.
    return newInstance(saveWidgetOrderStateUseCaseProvider.get(), getOrderMapUseCaseProvider.get(), tickProvider.get(), instrumentItemMapperProvider.get(), subscribeInstrumentGroupUseCaseProvider.get(), getCalendarEventsUseCaseProvider.get(), calendarEventsMapperProvider.get(), observeTicksUpdateUseCaseProvider.get(), observeOrdersUseCaseProvider.get(), getWidgetOrderStateUseCasseProvider.get(), getFavouriteInstrumentsUseCaseProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each with Providers.asDaggerProvider so the constructor
   * can store them as Dagger providers. The wrapped providers then behave exactly as if passed to
   * the other overload.
   */
  public static WidgetViewModel_Factory create(
      javax.inject.Provider<SaveWidgetOrderStateUseCase> saveWidgetOrderStateUseCaseProvider,
      javax.inject.Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider,
      javax.inject.Provider<TickProvider> tickProvider,
      javax.inject.Provider<InstrumentItemMapper> instrumentItemMapperProvider,
      javax.inject.Provider<SubscribeInstrumentGroupUseCase> subscribeInstrumentGroupUseCaseProvider,
      javax.inject.Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider,
      javax.inject.Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      javax.inject.Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider,
      javax.inject.Provider<ObserveOrdersUseCase> observeOrdersUseCaseProvider,
      javax.inject.Provider<GetWidgetOrderStateUseCasse> getWidgetOrderStateUseCasseProvider,
      javax.inject.Provider<GetFavouriteInstrumentsUseCase> getFavouriteInstrumentsUseCaseProvider) {
    return new WidgetViewModel_Factory(Providers.asDaggerProvider(saveWidgetOrderStateUseCaseProvider), Providers.asDaggerProvider(getOrderMapUseCaseProvider), Providers.asDaggerProvider(tickProvider), Providers.asDaggerProvider(instrumentItemMapperProvider), Providers.asDaggerProvider(subscribeInstrumentGroupUseCaseProvider), Providers.asDaggerProvider(getCalendarEventsUseCaseProvider), Providers.asDaggerProvider(calendarEventsMapperProvider), Providers.asDaggerProvider(observeTicksUpdateUseCaseProvider), Providers.asDaggerProvider(observeOrdersUseCaseProvider), Providers.asDaggerProvider(getWidgetOrderStateUseCasseProvider), Providers.asDaggerProvider(getFavouriteInstrumentsUseCaseProvider));
  }

  /**
   * Takes providers that are already Dagger providers and passes them straight to the constructor
   * without wrapping.
   */
  public static WidgetViewModel_Factory create(
      Provider<SaveWidgetOrderStateUseCase> saveWidgetOrderStateUseCaseProvider,
      Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider, Provider<TickProvider> tickProvider,
      Provider<InstrumentItemMapper> instrumentItemMapperProvider,
      Provider<SubscribeInstrumentGroupUseCase> subscribeInstrumentGroupUseCaseProvider,
      Provider<GetCalendarEventsUseCase> getCalendarEventsUseCaseProvider,
      Provider<CalendarEventsMapper> calendarEventsMapperProvider,
      Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider,
      Provider<ObserveOrdersUseCase> observeOrdersUseCaseProvider,
      Provider<GetWidgetOrderStateUseCasse> getWidgetOrderStateUseCasseProvider,
      Provider<GetFavouriteInstrumentsUseCase> getFavouriteInstrumentsUseCaseProvider) {
    return new WidgetViewModel_Factory(saveWidgetOrderStateUseCaseProvider, getOrderMapUseCaseProvider, tickProvider, instrumentItemMapperProvider, subscribeInstrumentGroupUseCaseProvider, getCalendarEventsUseCaseProvider, calendarEventsMapperProvider, observeTicksUpdateUseCaseProvider, observeOrdersUseCaseProvider, getWidgetOrderStateUseCasseProvider, getFavouriteInstrumentsUseCaseProvider);
  }

  /**
   * Builds the view model directly from supplied values, without providers. Callers that already
   * hold the dependencies can use it, and get() funnels through it so construction happens in one
   * place.
   */
  public static WidgetViewModel newInstance(SaveWidgetOrderStateUseCase saveWidgetOrderStateUseCase,
      GetOrderMapUseCase getOrderMapUseCase, TickProvider tickProvider,
      InstrumentItemMapper instrumentItemMapper,
      SubscribeInstrumentGroupUseCase subscribeInstrumentGroupUseCase,
      GetCalendarEventsUseCase getCalendarEventsUseCase, CalendarEventsMapper calendarEventsMapper,
      ObserveTicksUpdateUseCase observeTicksUpdateUseCase,
      ObserveOrdersUseCase observeOrdersUseCase,
      GetWidgetOrderStateUseCasse getWidgetOrderStateUseCasse,
      GetFavouriteInstrumentsUseCase getFavouriteInstrumentsUseCase) {
    return new WidgetViewModel(saveWidgetOrderStateUseCase, getOrderMapUseCase, tickProvider, instrumentItemMapper, subscribeInstrumentGroupUseCase, getCalendarEventsUseCase, calendarEventsMapper, observeTicksUpdateUseCase, observeOrdersUseCase, getWidgetOrderStateUseCasse, getFavouriteInstrumentsUseCase);
  }
}
