/*
 * Assembles the AppStateManager from seven dependencies: a Context, Schedulers, and the session,
 * account, orders, ticks-manager and ticks-repository services. Each dependency sits behind its
 * own provider, and get() resolves all seven in parameter order. It passes them to
 * AppModule.provideAppStateManager through the static method of the same name, which rejects a
 * null result. Two create overloads build the factory, one adapting javax.inject providers and one
 * taking dagger.internal providers as they are.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.ixlatec.app.AppStateManager;
import com.brilaria.core.domain.account.repository.AccountService;
import com.brilaria.core.domain.orders.service.OrdersService;
import com.brilaria.core.domain.session.service.SessionService;
import com.brilaria.core.domain.ticker.TicksManager;
import com.brilaria.core.domain.ticker.repository.TicksRepository;
import com.brilaria.core.util.rx.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideAppStateManagerFactory implements Factory<AppStateManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<TicksManager> ticksManagerProvider;

  private final Provider<TicksRepository> ticksRepositoryProvider;

  /**
   * The constructor only stores the providers and resolves no dependency until get() is called, so
   * building this factory does not force any dependency to be created early.
   */
  public AppModule_ProvideAppStateManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<TicksManager> ticksManagerProvider,
      Provider<TicksRepository> ticksRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.ticksManagerProvider = ticksManagerProvider;
    this.ticksRepositoryProvider = ticksRepositoryProvider;
  }

  @Override
  public AppStateManager get() {
    // Java evaluates these arguments left to right, so contextProvider is asked first and
    // ticksRepositoryProvider last. If any of them throws, the later ones are not asked and the
    // module method is not called. Every call repeats all seven lookups.
    return provideAppStateManager(module, contextProvider.get(), schedulersProvider.get(), sessionServiceProvider.get(), accountServiceProvider.get(), ordersServiceProvider.get(), ticksManagerProvider.get(), ticksRepositoryProvider.get());
  }

  public static AppModule_ProvideAppStateManagerFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Schedulers> schedulersProvider,
      javax.inject.Provider<SessionService> sessionServiceProvider,
      javax.inject.Provider<AccountService> accountServiceProvider,
      javax.inject.Provider<OrdersService> ordersServiceProvider,
      javax.inject.Provider<TicksManager> ticksManagerProvider,
      javax.inject.Provider<TicksRepository> ticksRepositoryProvider) {
    // Each of the seven javax.inject providers is wrapped separately with
    // Providers.asDaggerProvider, in the same order as the constructor's arguments. Because every
    // provider has a distinct type parameter, the compiler rejects any two entries that are
    // swapped.
    return new AppModule_ProvideAppStateManagerFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(schedulersProvider), Providers.asDaggerProvider(sessionServiceProvider), Providers.asDaggerProvider(accountServiceProvider), Providers.asDaggerProvider(ordersServiceProvider), Providers.asDaggerProvider(ticksManagerProvider), Providers.asDaggerProvider(ticksRepositoryProvider));
  }

  public static AppModule_ProvideAppStateManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<TicksManager> ticksManagerProvider,
      Provider<TicksRepository> ticksRepositoryProvider) {
    return new AppModule_ProvideAppStateManagerFactory(module, contextProvider, schedulersProvider, sessionServiceProvider, accountServiceProvider, ordersServiceProvider, ticksManagerProvider, ticksRepositoryProvider);
  }

  /**
   * Can be called without a factory instance when all seven objects are already at hand, and
   * performs the same module call and null check that get() uses.
   */
  public static AppStateManager provideAppStateManager(AppModule instance, Context context,
      Schedulers schedulers, SessionService sessionService, AccountService accountService,
      OrdersService ordersService, TicksManager ticksManager, TicksRepository ticksRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateManager(context, schedulers, sessionService, accountService, ordersService, ticksManager, ticksRepository));
  }
}
