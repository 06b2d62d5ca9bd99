/*
 * Assembles the Notificator binding from six dependencies: a Context, an instruments repository,
 * settings, a trade formatter, localization and a coroutine dispatcher. get() reads each provider
 * in that order and passes the values, with the module instance, to the static provideNotificator.
 * That method delegates to NotificationsModule.provideNotificator and rejects a null result. The
 * two create overloads let callers pass either javax.inject providers, which are adapted first, or
 * Dagger providers, which are stored directly.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.core.domain.instruments.repository.InstrumentsRepository;
import com.brilaria.core.domain.notificator.Notificator;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.trade.TradeFormatter;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationsModule_ProvideNotificatorFactory implements Factory<Notificator> {
  private final NotificationsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InstrumentsRepository> instrumentsRepositoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<TradeFormatter> tradeFormatterProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * Supplies the CoroutineDispatcher passed to the module as the last argument; the choice of
   * dispatcher is made by whoever binds it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NotificationsModule_ProvideNotificatorFactory(NotificationsModule module,
      Provider<Context> contextProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<Settings> settingsProvider, Provider<TradeFormatter> tradeFormatterProvider,
      Provider<Localization> localizationProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.instrumentsRepositoryProvider = instrumentsRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.tradeFormatterProvider = tradeFormatterProvider;
    this.localizationProvider = localizationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Notificator get() {
    // All six providers are read on every call, in the argument order shown, and the module method
    // runs again each time. Any failure thrown by one provider stops the call before the ones
    // after it are read.
    return provideNotificator(module, contextProvider.get(), instrumentsRepositoryProvider.get(), settingsProvider.get(), tradeFormatterProvider.get(), localizationProvider.get(), dispatcherProvider.get());
  }

  public static NotificationsModule_ProvideNotificatorFactory create(NotificationsModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<TradeFormatter> tradeFormatterProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts each of the six javax.inject providers individually, in the same order as the
    // constructor parameters.
    return new NotificationsModule_ProvideNotificatorFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(instrumentsRepositoryProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(tradeFormatterProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static NotificationsModule_ProvideNotificatorFactory create(NotificationsModule module,
      Provider<Context> contextProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<Settings> settingsProvider, Provider<TradeFormatter> tradeFormatterProvider,
      Provider<Localization> localizationProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Dagger-typed providers need no adaptation and are handed straight to the constructor.
    return new NotificationsModule_ProvideNotificatorFactory(module, contextProvider, instrumentsRepositoryProvider, settingsProvider, tradeFormatterProvider, localizationProvider, dispatcherProvider);
  }

  public static Notificator provideNotificator(NotificationsModule instance, Context context,
      InstrumentsRepository instrumentsRepository, Settings settings,
      TradeFormatter tradeFormatter, Localization localization, CoroutineDispatcher dispatcher) {
    // Passes the arguments to the module in the same order it receives them, and
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificator(context, instrumentsRepository, settings, tradeFormatter, localization, dispatcher));
  }
}
