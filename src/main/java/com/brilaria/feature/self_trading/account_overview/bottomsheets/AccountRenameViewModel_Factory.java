/*
 * Supplies AccountRenameViewModel to Dagger from three providers, for SetAccountNameUseCase,
 * GetAccountNameUseCase and Localization. get() resolves all three and passes them to newInstance,
 * which forwards them in the same order to the view model constructor. Callers obtain the factory
 * through either create overload, and the javax.inject one first adapts each provider with
 * Providers.asDaggerProvider.
 */
package com.brilaria.feature.self_trading.account_overview.bottomsheets;

import com.brilaria.core.domain.account.usecase.SetAccountNameUseCase;
import com.brilaria.core.domain.account_overview.usecase.GetAccountNameUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountRenameViewModel_Factory implements Factory<AccountRenameViewModel> {
  private final Provider<SetAccountNameUseCase> setMyAccountNameUseCaseProvider;

  private final Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  public AccountRenameViewModel_Factory(
      Provider<SetAccountNameUseCase> setMyAccountNameUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<Localization> localizationProvider) {
    this.setMyAccountNameUseCaseProvider = setMyAccountNameUseCaseProvider;
    this.getAccountNameUseCaseProvider = getAccountNameUseCaseProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public AccountRenameViewModel get() {
    // Each get() returns a new view model and resolves the three providers from left to right, so
    // a provider that throws stops construction before the constructor runs.
    return newInstance(setMyAccountNameUseCaseProvider.get(), getAccountNameUseCaseProvider.get(), localizationProvider.get());
  }

  public static AccountRenameViewModel_Factory create(
      javax.inject.Provider<SetAccountNameUseCase> setMyAccountNameUseCaseProvider,
      javax.inject.Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Each argument is wrapped on its own, so the resulting factory behaves the same as one built
    // with the Dagger-typed overload below.
    return new AccountRenameViewModel_Factory(Providers.asDaggerProvider(setMyAccountNameUseCaseProvider), Providers.asDaggerProvider(getAccountNameUseCaseProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static AccountRenameViewModel_Factory create(
      Provider<SetAccountNameUseCase> setMyAccountNameUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<Localization> localizationProvider) {
    return new AccountRenameViewModel_Factory(setMyAccountNameUseCaseProvider, getAccountNameUseCaseProvider, localizationProvider);
  }

  /**
   * Takes dependencies that already exist and skips the providers entirely.
   */
  public static AccountRenameViewModel newInstance(SetAccountNameUseCase setMyAccountNameUseCase,
      GetAccountNameUseCase getAccountNameUseCase, Localization localization) {
    return new AccountRenameViewModel(setMyAccountNameUseCase, getAccountNameUseCase, localization);
  }
}
