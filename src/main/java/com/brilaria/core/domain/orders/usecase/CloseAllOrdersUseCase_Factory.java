/*
 * Produces CloseAllOrdersUseCase objects on demand for Dagger, with the same three kinds of
 * dependency as the pending-order cancel factory: a CoroutineDispatcher, an OrdersService and a
 * Notificator. Providers are stored at construction and resolved in get(). The resulting values go
 * to newInstance, which is where the use case's constructor is called.
 */
package com.brilaria.core.domain.orders.usecase;

import com.brilaria.core.domain.notificator.Notificator;
import com.brilaria.core.domain.orders.service.OrdersService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CloseAllOrdersUseCase_Factory implements Factory<CloseAllOrdersUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<Notificator> notificatorProvider;

  public CloseAllOrdersUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<Notificator> notificatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.notificatorProvider = notificatorProvider;
  }

  @Override
  public CloseAllOrdersUseCase get() {
    // Calls get() on every provider in constructor-argument order each time, so two calls yield
    // two separate use case objects.
    return newInstance(dispatcherProvider.get(), ordersServiceProvider.get(), notificatorProvider.get());
  }

  public static CloseAllOrdersUseCase_Factory create(
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<OrdersService> ordersServiceProvider,
      javax.inject.Provider<Notificator> notificatorProvider) {
    // Overload for javax.inject providers; each one is wrapped into Dagger's Provider type first.
    return new CloseAllOrdersUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(ordersServiceProvider), Providers.asDaggerProvider(notificatorProvider));
  }

  public static CloseAllOrdersUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<Notificator> notificatorProvider) {
    return new CloseAllOrdersUseCase_Factory(dispatcherProvider, ordersServiceProvider, notificatorProvider);
  }

  /**
   * Positional arguments must stay in the order dispatcher, service, notificator to match the use
   * case constructor.
   */
  public static CloseAllOrdersUseCase newInstance(CoroutineDispatcher dispatcher,
      OrdersService ordersService, Notificator notificator) {
    return new CloseAllOrdersUseCase(dispatcher, ordersService, notificator);
  }
}
