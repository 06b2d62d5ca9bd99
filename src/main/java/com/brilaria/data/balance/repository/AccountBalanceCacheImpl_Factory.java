/*
 * Creates AccountBalanceCacheImpl for Dagger from an orders repository, a tick provider, a trade
 * formatter and a coroutine scope. Each dependency arrives as a provider and is resolved only
 * inside get. get passes the four values through newInstance into the constructor in that order.
 */
package com.brilaria.data.balance.repository;

import com.brilaria.core.domain.orders.repository.OrdersRepository;
import com.brilaria.core.domain.ticker.TickProvider;
import com.brilaria.core.domain.trade.TradeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class AccountBalanceCacheImpl_Factory implements Factory<AccountBalanceCacheImpl> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * The field is named after the constructor parameter ticksCache even though its type is
   * TickProvider; both create overloads and newInstance keep that name.
   */
  private final Provider<TickProvider> ticksCacheProvider;

  private final Provider<TradeFormatter> tradeFormatterProvider;

  /**
   * Supplies the CoroutineScope handed to the cache; the cache gets whichever scope instance this
   * provider returns when get runs.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  public AccountBalanceCacheImpl_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<TickProvider> ticksCacheProvider, Provider<TradeFormatter> tradeFormatterProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.ticksCacheProvider = ticksCacheProvider;
    this.tradeFormatterProvider = tradeFormatterProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AccountBalanceCacheImpl get() {
    // Calls the four providers in field order on each invocation, so every get yields a separate
    // AccountBalanceCacheImpl. A provider that throws stops construction before the constructor
    // runs.
    return newInstance(ordersRepositoryProvider.get(), ticksCacheProvider.get(), tradeFormatterProvider.get(), appScopeProvider.get());
  }

  public static AccountBalanceCacheImpl_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider, Provider<TickProvider> ticksCacheProvider,
      Provider<TradeFormatter> tradeFormatterProvider, Provider<CoroutineScope> appScopeProvider) {
    return new AccountBalanceCacheImpl_Factory(ordersRepositoryProvider, ticksCacheProvider, tradeFormatterProvider, appScopeProvider);
  }

  public static AccountBalanceCacheImpl_Factory create(
      javax.inject.Provider<OrdersRepository> ordersRepositoryProvider,
      javax.inject.Provider<TickProvider> ticksCacheProvider,
      javax.inject.Provider<TradeFormatter> tradeFormatterProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider) {
    return new AccountBalanceCacheImpl_Factory(Providers.asDaggerProvider(ordersRepositoryProvider), Providers.asDaggerProvider(ticksCacheProvider), Providers.asDaggerProvider(tradeFormatterProvider), Providers.asDaggerProvider(appScopeProvider));
  }

  public static AccountBalanceCacheImpl newInstance(OrdersRepository ordersRepository,
      TickProvider ticksCache, TradeFormatter tradeFormatter, CoroutineScope appScope) {
    return new AccountBalanceCacheImpl(ordersRepository, ticksCache, tradeFormatter, appScope);
  }
}
