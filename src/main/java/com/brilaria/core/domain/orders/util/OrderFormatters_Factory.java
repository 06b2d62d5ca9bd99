/*
 * Builds OrderFormatters objects for Dagger's dependency graph. The constructor or either create
 * overload stores six providers. Each get() call then reads one value from every provider in a
 * fixed order: icon helper, trade formatter, accounts repository, ticks, settings, localization.
 * Those values go to newInstance, which calls the OrderFormatters constructor.
 */
package com.brilaria.core.domain.orders.util;

import com.brilaria.core.domain.account.repository.AccountsRepository;
import com.brilaria.core.domain.instruments.helper.InstrumentIconHelper;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.ticker.TickProvider;
import com.brilaria.core.domain.trade.TradeFormatter;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderFormatters_Factory implements Factory<OrderFormatters> {
  /**
   * Providers are held rather than their values, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<InstrumentIconHelper> iconHelperProvider;

  private final Provider<TradeFormatter> tradeProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<TickProvider> ticksProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Localization> localizationProvider;

  public OrderFormatters_Factory(Provider<InstrumentIconHelper> iconHelperProvider,
      Provider<TradeFormatter> tradeProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TickProvider> ticksProvider, Provider<Settings> settingsProvider,
      Provider<Localization> localizationProvider) {
    // No null checks are made; a null provider fails with NullPointerException only once get()
    // calls it.
    this.iconHelperProvider = iconHelperProvider;
    this.tradeProvider = tradeProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.ticksProvider = ticksProvider;
    this.settingsProvider = settingsProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public OrderFormatters get() {
    // Every call builds a new OrderFormatters; whether the six arguments are shared between calls
    // depends on how the supplied providers are scoped.
    return newInstance(iconHelperProvider.get(), tradeProvider.get(), accountsRepositoryProvider.get(), ticksProvider.get(), settingsProvider.get(), localizationProvider.get());
  }

  public static OrderFormatters_Factory create(
      javax.inject.Provider<InstrumentIconHelper> iconHelperProvider,
      javax.inject.Provider<TradeFormatter> tradeProvider,
      javax.inject.Provider<AccountsRepository> accountsRepositoryProvider,
      javax.inject.Provider<TickProvider> ticksProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, since the constructor
    // accepts only dagger.internal.Provider.
    return new OrderFormatters_Factory(Providers.asDaggerProvider(iconHelperProvider), Providers.asDaggerProvider(tradeProvider), Providers.asDaggerProvider(accountsRepositoryProvider), Providers.asDaggerProvider(ticksProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static OrderFormatters_Factory create(Provider<InstrumentIconHelper> iconHelperProvider,
      Provider<TradeFormatter> tradeProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TickProvider> ticksProvider, Provider<Settings> settingsProvider,
      Provider<Localization> localizationProvider) {
    // Providers that are already dagger.internal.Provider are stored as they are, with no
    // wrapping.
    return new OrderFormatters_Factory(iconHelperProvider, tradeProvider, accountsRepositoryProvider, ticksProvider, settingsProvider, localizationProvider);
  }

  public static OrderFormatters newInstance(InstrumentIconHelper iconHelper, TradeFormatter trade,
      AccountsRepository accountsRepository, TickProvider ticks, Settings settings,
      Localization localization) {
    // Skips providers entirely, for callers that already hold the six objects; arguments reach the
    // OrderFormatters constructor in the same order get() supplies them.
    return new OrderFormatters(iconHelper, trade, accountsRepository, ticks, settings, localization);
  }
}
