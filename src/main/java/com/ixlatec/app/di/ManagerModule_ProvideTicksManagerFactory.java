/*
 * Creates the TicksManager binding from an AccountBalanceCache and a CoroutineScope. It passes
 * both to ManagerModule.provideTicksManager. get() resolves the two providers in order and calls
 * the static provideTicksManager, which forwards them to the module and rejects null.
 */
package com.ixlatec.app.di;

import com.brilaria.core.domain.balance.repository.AccountBalanceCache;
import com.brilaria.core.domain.ticker.TicksManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class ManagerModule_ProvideTicksManagerFactory implements Factory<TicksManager> {
  private final ManagerModule module;

  private final Provider<AccountBalanceCache> accountBalanceCacheProvider;

  /**
   * Supplies the CoroutineScope handed to the module along with the balance cache; which scope is
   * bound is decided outside this class.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public ManagerModule_ProvideTicksManagerFactory(ManagerModule module,
      Provider<AccountBalanceCache> accountBalanceCacheProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.accountBalanceCacheProvider = accountBalanceCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TicksManager get() {
    // The cache provider is read before the scope provider, and both are read on each call, so
    // repeated calls ask the module again.
    return provideTicksManager(module, accountBalanceCacheProvider.get(), scopeProvider.get());
  }

  public static ManagerModule_ProvideTicksManagerFactory create(ManagerModule module,
      javax.inject.Provider<AccountBalanceCache> accountBalanceCacheProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider before passing them to the
    // constructor.
    return new ManagerModule_ProvideTicksManagerFactory(module, Providers.asDaggerProvider(accountBalanceCacheProvider), Providers.asDaggerProvider(scopeProvider));
  }

  public static ManagerModule_ProvideTicksManagerFactory create(ManagerModule module,
      Provider<AccountBalanceCache> accountBalanceCacheProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ManagerModule_ProvideTicksManagerFactory(module, accountBalanceCacheProvider, scopeProvider);
  }

  public static TicksManager provideTicksManager(ManagerModule instance,
      AccountBalanceCache accountBalanceCache, CoroutineScope scope) {
    // A null TicksManager from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideTicksManager(accountBalanceCache, scope));
  }
}
