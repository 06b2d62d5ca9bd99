/*
 * Creates CancelPendingOrderUseCase objects for Dagger from three providers: a
 * CoroutineDispatcher, an OrdersService and a Notificator. The constructor keeps the providers,
 * and get() resolves them and forwards the values to newInstance. The create overloads build the
 * factory from either javax.inject or Dagger providers.
 */
package com.brilaria.core.domain.orders.usecase;

import com.brilaria.core.domain.notificator.Notificator;
import com.brilaria.core.domain.orders.service.OrdersService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelPendingOrderUseCase_Factory implements Factory<CancelPendingOrderUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<Notificator> notificatorProvider;

  public CancelPendingOrderUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<Notificator> notificatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.notificatorProvider = notificatorProvider;
  }

  @Override
  public CancelPendingOrderUseCase get() {
    // A fresh use case is constructed on each call. The dispatcher is only passed along, and
    // nothing here runs work on it.
    return newInstance(dispatcherProvider.get(), ordersServiceProvider.get(), notificatorProvider.get());
  }

  public static CancelPendingOrderUseCase_Factory create(
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<OrdersService> ordersServiceProvider,
      javax.inject.Provider<Notificator> notificatorProvider) {
    // Adapting with Providers.asDaggerProvider lets callers that hold javax.inject.Provider
    // instances reuse the same constructor.
    return new CancelPendingOrderUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(ordersServiceProvider), Providers.asDaggerProvider(notificatorProvider));
  }

  public static CancelPendingOrderUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<Notificator> notificatorProvider) {
    return new CancelPendingOrderUseCase_Factory(dispatcherProvider, ordersServiceProvider, notificatorProvider);
  }

  /**
   * Builds the use case directly from ready instances, skipping the providers.
   */
  public static CancelPendingOrderUseCase newInstance(CoroutineDispatcher dispatcher,
      OrdersService ordersService, Notificator notificator) {
    return new CancelPendingOrderUseCase(dispatcher, ordersService, notificator);
  }
}
