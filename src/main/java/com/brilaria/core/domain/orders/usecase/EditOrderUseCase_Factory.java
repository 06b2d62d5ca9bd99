/*
 * Creates EditOrderUseCase objects for Dagger from just two providers, a CoroutineDispatcher and
 * an OrdersService. The factory stores both at construction. get() resolves them and hands the
 * values to newInstance, which calls the use case constructor.
 */
package com.brilaria.core.domain.orders.usecase;

import com.brilaria.core.domain.orders.service.OrdersService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditOrderUseCase_Factory implements Factory<EditOrderUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  public EditOrderUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ordersServiceProvider = ordersServiceProvider;
  }

  @Override
  public EditOrderUseCase get() {
    // Resolves both providers on each call and builds a new use case every time.
    return newInstance(dispatcherProvider.get(), ordersServiceProvider.get());
  }

  public static EditOrderUseCase_Factory create(
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<OrdersService> ordersServiceProvider) {
    // javax.inject providers are first converted with Providers.asDaggerProvider.
    return new EditOrderUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(ordersServiceProvider));
  }

  public static EditOrderUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrdersService> ordersServiceProvider) {
    return new EditOrderUseCase_Factory(dispatcherProvider, ordersServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static EditOrderUseCase newInstance(CoroutineDispatcher dispatcher,
      OrdersService ordersService) {
    return new EditOrderUseCase(dispatcher, ordersService);
  }
}
