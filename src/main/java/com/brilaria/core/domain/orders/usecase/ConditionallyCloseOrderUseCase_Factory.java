/*
 * Provides ConditionallyCloseOrderUseCase objects to Dagger from nine providers: the dispatcher,
 * orders service, session and account repositories, TradeFormatter, CalcWrapper, instruments
 * repository, notificator and orders repository. Unlike the close-order factory, it takes no
 * analytics interactor. Control runs from a create overload into the constructor, which stores the
 * providers. From get() it runs through newInstance into the use case constructor.
 */
package com.brilaria.core.domain.orders.usecase;

import com.brilaria.core.domain.account.repository.AccountsRepository;
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository;
import com.brilaria.core.domain.notificator.Notificator;
import com.brilaria.core.domain.orders.repository.OrdersRepository;
import com.brilaria.core.domain.orders.service.OrdersService;
import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.core.domain.trade.TradeFormatter;
import com.brilaria.core.domain.utils.CalcWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConditionallyCloseOrderUseCase_Factory implements Factory<ConditionallyCloseOrderUseCase> {
  /**
   * Dispatcher provider; the dispatcher is forwarded to the use case as its first argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<TradeFormatter> tradeWrapperProvider;

  /**
   * CalcWrapper sits between the TradeFormatter and the instruments repository in every parameter
   * list here, matching the use case constructor.
   */
  private final Provider<CalcWrapper> calcWrapperProvider;

  private final Provider<InstrumentsRepository> instrumentsRepositoryProvider;

  private final Provider<Notificator> notificatorProvider;

  /**
   * The orders repository is the last argument; OrdersService is a separate dependency passed
   * second.
   */
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * Only stores the providers; none of them is resolved until get() runs.
   */
  public ConditionallyCloseOrderUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TradeFormatter> tradeWrapperProvider, Provider<CalcWrapper> calcWrapperProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<Notificator> notificatorProvider, Provider<OrdersRepository> ordersRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.tradeWrapperProvider = tradeWrapperProvider;
    this.calcWrapperProvider = calcWrapperProvider;
    this.instrumentsRepositoryProvider = instrumentsRepositoryProvider;
    this.notificatorProvider = notificatorProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public ConditionallyCloseOrderUseCase get() {
    // Resolves all nine providers per call, so each use case gets whatever each provider returns
    // at that moment; the factory caches nothing.
    return newInstance(dispatcherProvider.get(), ordersServiceProvider.get(), sessionRepositoryProvider.get(), accountsRepositoryProvider.get(), tradeWrapperProvider.get(), calcWrapperProvider.get(), instrumentsRepositoryProvider.get(), notificatorProvider.get(), ordersRepositoryProvider.get());
  }

  public static ConditionallyCloseOrderUseCase_Factory create(
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<OrdersService> ordersServiceProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<AccountsRepository> accountsRepositoryProvider,
      javax.inject.Provider<TradeFormatter> tradeWrapperProvider,
      javax.inject.Provider<CalcWrapper> calcWrapperProvider,
      javax.inject.Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      javax.inject.Provider<Notificator> notificatorProvider,
      javax.inject.Provider<OrdersRepository> ordersRepositoryProvider) {
    // Each of the nine javax.inject providers is adapted separately with
    // Providers.asDaggerProvider. Adding a dependency means adding it here and, in matching
    // positions, in the other create overload, the constructor, get() and newInstance.
    return new ConditionallyCloseOrderUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(ordersServiceProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(accountsRepositoryProvider), Providers.asDaggerProvider(tradeWrapperProvider), Providers.asDaggerProvider(calcWrapperProvider), Providers.asDaggerProvider(instrumentsRepositoryProvider), Providers.asDaggerProvider(notificatorProvider), Providers.asDaggerProvider(ordersRepositoryProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; no adaptation is needed.
   */
  public static ConditionallyCloseOrderUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TradeFormatter> tradeWrapperProvider, Provider<CalcWrapper> calcWrapperProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<Notificator> notificatorProvider, Provider<OrdersRepository> ordersRepositoryProvider) {
    return new ConditionallyCloseOrderUseCase_Factory(dispatcherProvider, ordersServiceProvider, sessionRepositoryProvider, accountsRepositoryProvider, tradeWrapperProvider, calcWrapperProvider, instrumentsRepositoryProvider, notificatorProvider, ordersRepositoryProvider);
  }

  /**
   * Passes the nine arguments in the order the ConditionallyCloseOrderUseCase constructor expects,
   * so callers with ready instances can skip the providers.
   */
  public static ConditionallyCloseOrderUseCase newInstance(CoroutineDispatcher dispatcher,
      OrdersService ordersService, SessionRepository sessionRepository,
      AccountsRepository accountsRepository, TradeFormatter tradeWrapper, CalcWrapper calcWrapper,
      InstrumentsRepository instrumentsRepository, Notificator notificator,
      OrdersRepository ordersRepository) {
    return new ConditionallyCloseOrderUseCase(dispatcher, ordersService, sessionRepository, accountsRepository, tradeWrapper, calcWrapper, instrumentsRepository, notificator, ordersRepository);
  }
}
