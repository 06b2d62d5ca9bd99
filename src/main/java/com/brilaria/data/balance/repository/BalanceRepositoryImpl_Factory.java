/*
 * Builds BalanceRepositoryImpl for Dagger from a locale function, a session repository, an
 * accounts repository and a RestService. The factory stores four providers, and get resolves each
 * of them once per call. get then forwards the results to newInstance, which calls the constructor
 * with the same argument order.
 */
package com.brilaria.data.balance.repository;

import com.brilaria.core.domain.account.repository.AccountsRepository;
import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.core.network.rest.RestService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class BalanceRepositoryImpl_Factory implements Factory<BalanceRepositoryImpl> {
  /**
   * Provides a Kotlin Function0 that returns a String rather than a String itself, so the
   * repository receives a function it can call later instead of a value fixed when it is built.
   */
  private final Provider<Function0<String>> localeProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<RestService> restProvider;

  public BalanceRepositoryImpl_Factory(Provider<Function0<String>> localeProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider, Provider<RestService> restProvider) {
    this.localeProvider = localeProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.restProvider = restProvider;
  }

  @Override
  public BalanceRepositoryImpl get() {
    // Only the Function0 itself is fetched here; this factory does not invoke it during
    // construction.
    return newInstance(localeProvider.get(), sessionRepositoryProvider.get(), accountsRepositoryProvider.get(), restProvider.get());
  }

  public static BalanceRepositoryImpl_Factory create(
      Provider<Function0<String>> localeProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider, Provider<RestService> restProvider) {
    return new BalanceRepositoryImpl_Factory(localeProvider, sessionRepositoryProvider, accountsRepositoryProvider, restProvider);
  }

  /**
   * javax.inject variant of create: each argument goes through Providers.asDaggerProvider, so the
   * same constructor and fields serve both provider types.
   */
  public static BalanceRepositoryImpl_Factory create(
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<AccountsRepository> accountsRepositoryProvider,
      javax.inject.Provider<RestService> restProvider) {
    return new BalanceRepositoryImpl_Factory(Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(accountsRepositoryProvider), Providers.asDaggerProvider(restProvider));
  }

  /**
   * Direct construction path for instances already in hand; get goes through it too, so both paths
   * build the repository the same way.
   */
  public static BalanceRepositoryImpl newInstance(Function0<String> locale,
      SessionRepository sessionRepository, AccountsRepository accountsRepository, RestService rest) {
    return new BalanceRepositoryImpl(locale, sessionRepository, accountsRepository, rest);
  }
}
