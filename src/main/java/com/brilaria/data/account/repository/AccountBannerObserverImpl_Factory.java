/*
 * Constructs AccountBannerObserverImpl for Dagger from four use cases: formatted account header
 * data, the account deposit action, the user name, and whether demo funds can be added. The
 * factory holds one provider per use case and resolves all four only when get is called. It passes
 * them to newInstance in a fixed order that must match the AccountBannerObserverImpl constructor.
 * The two create overloads differ only in the provider type they accept, and the javax.inject
 * variant wraps each argument before storing it.
 */
package com.brilaria.data.account.repository;

import com.brilaria.core.domain.account.recheck.ObserveCanAddDemoFundsUseCase;
import com.brilaria.core.domain.account.usecase.GetAccountDepositActionUseCase;
import com.brilaria.core.domain.balance.usecase.ObserveFormattedAccountHeaderDataUseCase;
import com.brilaria.core.domain.user.usecase.GetUserNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountBannerObserverImpl_Factory implements Factory<AccountBannerObserverImpl> {
  private final Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider;

  private final Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  private final Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory does not yet construct any
   * use case; that cost, and any failure, is deferred to get.
   */
  public AccountBannerObserverImpl_Factory(
      Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider,
      Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider) {
    this.observeFormattedAccountHeaderDataUseCaseProvider = observeFormattedAccountHeaderDataUseCaseProvider;
    this.getAccountDepositActionUseCaseProvider = getAccountDepositActionUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.observeCanAddDemoFundsUseCaseProvider = observeCanAddDemoFundsUseCaseProvider;
  }

  @Override
  public AccountBannerObserverImpl get() {
    // Each get calls every provider once, left to right. A new observer may therefore receive new
    // or shared use case instances, depending on how each provider is scoped, and an exception
    // from any provider stops construction.
    return newInstance(observeFormattedAccountHeaderDataUseCaseProvider.get(), getAccountDepositActionUseCaseProvider.get(), getUserNameUseCaseProvider.get(), observeCanAddDemoFundsUseCaseProvider.get());
  }

  public static AccountBannerObserverImpl_Factory create(
      Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider,
      Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider) {
    return new AccountBannerObserverImpl_Factory(observeFormattedAccountHeaderDataUseCaseProvider, getAccountDepositActionUseCaseProvider, getUserNameUseCaseProvider, observeCanAddDemoFundsUseCaseProvider);
  }

  public static AccountBannerObserverImpl_Factory create(
      javax.inject.Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider,
      javax.inject.Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider,
      javax.inject.Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      javax.inject.Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider) {
    return new AccountBannerObserverImpl_Factory(Providers.asDaggerProvider(observeFormattedAccountHeaderDataUseCaseProvider), Providers.asDaggerProvider(getAccountDepositActionUseCaseProvider), Providers.asDaggerProvider(getUserNameUseCaseProvider), Providers.asDaggerProvider(observeCanAddDemoFundsUseCaseProvider));
  }

  /**
   * Lets callers build the observer directly from instances they already hold, bypassing the
   * providers. get also goes through here, so both paths construct the observer the same way.
   */
  public static AccountBannerObserverImpl newInstance(
      ObserveFormattedAccountHeaderDataUseCase observeFormattedAccountHeaderDataUseCase,
      GetAccountDepositActionUseCase getAccountDepositActionUseCase,
      GetUserNameUseCase getUserNameUseCase,
      ObserveCanAddDemoFundsUseCase observeCanAddDemoFundsUseCase) {
    return new AccountBannerObserverImpl(observeFormattedAccountHeaderDataUseCase, getAccountDepositActionUseCase, getUserNameUseCase, observeCanAddDemoFundsUseCase);
  }
}
