/*
 * Assembles CloseOrderUseCase instances for Dagger from seven providers: the coroutine dispatcher,
 * the orders service, the session and account repositories, a TradeFormatter, the notificator and
 * an orders analytics interactor. The factory is built through one of the two create overloads and
 * keeps the providers in final fields. On each get() it resolves all seven and passes them to
 * newInstance. No provider is resolved before get() is called, so building the factory does not
 * touch any of these dependencies.
 */
package com.brilaria.core.domain.orders.usecase;

import com.brilaria.analytics.analytics.interactors.orders.OrdersAnalyticsInteractor;
import com.brilaria.core.domain.account.repository.AccountsRepository;
import com.brilaria.core.domain.notificator.Notificator;
import com.brilaria.core.domain.orders.service.OrdersService;
import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.core.domain.trade.TradeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CloseOrderUseCase_Factory implements Factory<CloseOrderUseCase> {
  /**
   * Dispatcher handed to the use case; this factory only passes it along.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * Supplies the TradeFormatter that newInstance passes as the use case's fifth argument.
   */
  private final Provider<TradeFormatter> tradeWrapperProvider;

  private final Provider<Notificator> notificatorProvider;

  /**
   * Supplies the analytics interactor, the seventh and last argument to the use case constructor.
   */
  private final Provider<OrdersAnalyticsInteractor> ordersAnalyticsInteractorProvider;

  public CloseOrderUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TradeFormatter> tradeWrapperProvider, Provider<Notificator> notificatorProvider,
      Provider<OrdersAnalyticsInteractor> ordersAnalyticsInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.tradeWrapperProvider = tradeWrapperProvider;
    this.notificatorProvider = notificatorProvider;
    this.ordersAnalyticsInteractorProvider = ordersAnalyticsInteractorProvider;
  }

  @Override
  public CloseOrderUseCase get() {
    // All seven providers are resolved on every call, in declaration order. A provider that throws
    // stops construction before the use case exists.
    return newInstance(dispatcherProvider.get(), ordersServiceProvider.get(), sessionRepositoryProvider.get(), accountsRepositoryProvider.get(), tradeWrapperProvider.get(), notificatorProvider.get(), ordersAnalyticsInteractorProvider.get());
  }

  public static CloseOrderUseCase_Factory create(
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<OrdersService> ordersServiceProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<AccountsRepository> accountsRepositoryProvider,
      javax.inject.Provider<TradeFormatter> tradeWrapperProvider,
      javax.inject.Provider<Notificator> notificatorProvider,
      javax.inject.Provider<OrdersAnalyticsInteractor> ordersAnalyticsInteractorProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory stores only
    // Dagger Provider instances.
    return new CloseOrderUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(ordersServiceProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(accountsRepositoryProvider), Providers.asDaggerProvider(tradeWrapperProvider), Providers.asDaggerProvider(notificatorProvider), Providers.asDaggerProvider(ordersAnalyticsInteractorProvider));
  }

  /**
   * Takes Dagger providers as they are and passes them straight to the constructor.
   */
  public static CloseOrderUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TradeFormatter> tradeWrapperProvider, Provider<Notificator> notificatorProvider,
      Provider<OrdersAnalyticsInteractor> ordersAnalyticsInteractorProvider) {
    return new CloseOrderUseCase_Factory(dispatcherProvider, ordersServiceProvider, sessionRepositoryProvider, accountsRepositoryProvider, tradeWrapperProvider, notificatorProvider, ordersAnalyticsInteractorProvider);
  }

  /**
   * Forwards its seven arguments unchanged and in the same order to the CloseOrderUseCase
   * constructor, for callers that already have the instances.
   */
  public static CloseOrderUseCase newInstance(CoroutineDispatcher dispatcher,
      OrdersService ordersService, SessionRepository sessionRepository,
      AccountsRepository accountsRepository, TradeFormatter tradeWrapper, Notificator notificator,
      OrdersAnalyticsInteractor ordersAnalyticsInteractor) {
    return new CloseOrderUseCase(dispatcher, ordersService, sessionRepository, accountsRepository, tradeWrapper, notificator, ordersAnalyticsInteractor);
  }
}
