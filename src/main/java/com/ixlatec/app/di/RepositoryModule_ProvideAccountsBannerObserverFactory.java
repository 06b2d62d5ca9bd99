/*
 * Supplies the AccountBannerObserver binding by combining four use cases through
 * RepositoryModule.provideAccountsBannerObserver. The use cases cover formatted account header
 * data, the deposit action, the user name and whether demo funds can be added. get() resolves the
 * four providers in that fixed order and calls the static provideAccountsBannerObserver. That
 * method forwards them to the module and refuses a null observer. The class holds only the module
 * and the providers, so every get() builds its result through the module again.
 */
package com.ixlatec.app.di;

import com.brilaria.core.domain.account.recheck.ObserveCanAddDemoFundsUseCase;
import com.brilaria.core.domain.account.repository.AccountBannerObserver;
import com.brilaria.core.domain.account.usecase.GetAccountDepositActionUseCase;
import com.brilaria.core.domain.balance.usecase.ObserveFormattedAccountHeaderDataUseCase;
import com.brilaria.core.domain.user.usecase.GetUserNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideAccountsBannerObserverFactory implements Factory<AccountBannerObserver> {
  private final RepositoryModule module;

  /**
   * Provides the use case that observes formatted account header data; it is the first argument
   * the module receives.
   */
  private final Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider;

  private final Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  private final Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider;

  public RepositoryModule_ProvideAccountsBannerObserverFactory(RepositoryModule module,
      Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider,
      Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider) {
    this.module = module;
    this.observeFormattedAccountHeaderDataUseCaseProvider = observeFormattedAccountHeaderDataUseCaseProvider;
    this.getAccountDepositActionUseCaseProvider = getAccountDepositActionUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.observeCanAddDemoFundsUseCaseProvider = observeCanAddDemoFundsUseCaseProvider;
  }

  @Override
  public AccountBannerObserver get() {
    // Each call resolves the four use cases in order: header data, deposit action, user name,
    // demo-funds check. It then asks the module for an observer, with no caching between calls.
    return provideAccountsBannerObserver(module, observeFormattedAccountHeaderDataUseCaseProvider.get(), getAccountDepositActionUseCaseProvider.get(), getUserNameUseCaseProvider.get(), observeCanAddDemoFundsUseCaseProvider.get());
  }

  public static RepositoryModule_ProvideAccountsBannerObserverFactory create(
      RepositoryModule module,
      javax.inject.Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider,
      javax.inject.Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider,
      javax.inject.Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      javax.inject.Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider) {
    // Each javax.inject.Provider is converted with Providers.asDaggerProvider so that the
    // constructor and fields deal only with Dagger's Provider type.
    return new RepositoryModule_ProvideAccountsBannerObserverFactory(module, Providers.asDaggerProvider(observeFormattedAccountHeaderDataUseCaseProvider), Providers.asDaggerProvider(getAccountDepositActionUseCaseProvider), Providers.asDaggerProvider(getUserNameUseCaseProvider), Providers.asDaggerProvider(observeCanAddDemoFundsUseCaseProvider));
  }

  public static RepositoryModule_ProvideAccountsBannerObserverFactory create(
      RepositoryModule module,
      Provider<ObserveFormattedAccountHeaderDataUseCase> observeFormattedAccountHeaderDataUseCaseProvider,
      Provider<GetAccountDepositActionUseCase> getAccountDepositActionUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<ObserveCanAddDemoFundsUseCase> observeCanAddDemoFundsUseCaseProvider) {
    // This overload is used when the providers are already Dagger-typed, and it passes them
    // through unchanged.
    return new RepositoryModule_ProvideAccountsBannerObserverFactory(module, observeFormattedAccountHeaderDataUseCaseProvider, getAccountDepositActionUseCaseProvider, getUserNameUseCaseProvider, observeCanAddDemoFundsUseCaseProvider);
  }

  public static AccountBannerObserver provideAccountsBannerObserver(RepositoryModule instance,
      ObserveFormattedAccountHeaderDataUseCase observeFormattedAccountHeaderDataUseCase,
      GetAccountDepositActionUseCase getAccountDepositActionUseCase,
      GetUserNameUseCase getUserNameUseCase,
      ObserveCanAddDemoFundsUseCase observeCanAddDemoFundsUseCase) {
    // The module receives the use cases in the same order as the parameters here. If it returns
    // null, checkNotNullFromProvides throws rather than letting a null observer be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsBannerObserver(observeFormattedAccountHeaderDataUseCase, getAccountDepositActionUseCase, getUserNameUseCase, observeCanAddDemoFundsUseCase));
  }
}
