/*
 * Builds ActiveAccountsTabViewModel instances for Dagger from two providers, one for the accounts
 * use case and one for localization. The providers are stored at construction, and each get() call
 * asks both for a value and hands them to newInstance, which runs the view model's constructor.
 * The create overloads accept either javax.inject or Dagger providers and wrap the javax.inject
 * ones, so both paths end in the same constructor.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.active_accounts;

import com.brilaria.core.domain.leaders.GetOtherAccountsUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActiveAccountsTabViewModel_Factory implements Factory<ActiveAccountsTabViewModel> {
  private final Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  public ActiveAccountsTabViewModel_Factory(
      Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider,
      Provider<Localization> localizationProvider) {
    this.getOtherAccountsUseCaseProvider = getOtherAccountsUseCaseProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public ActiveAccountsTabViewModel get() {
    // Both providers are read on every call rather than once, so each get() returns a new view
    // model built from whatever instances the providers yield at that moment.
    return newInstance(getOtherAccountsUseCaseProvider.get(), localizationProvider.get());
  }

  public static ActiveAccountsTabViewModel_Factory create(
      javax.inject.Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new ActiveAccountsTabViewModel_Factory(
        Providers.<GetOtherAccountsUseCase>asDaggerProvider(getOtherAccountsUseCaseProvider),
        Providers.<Localization>asDaggerProvider(localizationProvider));
  }

  public static ActiveAccountsTabViewModel_Factory create(
      Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider,
      Provider<Localization> localizationProvider) {
    return new ActiveAccountsTabViewModel_Factory(getOtherAccountsUseCaseProvider, localizationProvider);
  }

  public static ActiveAccountsTabViewModel newInstance(
      GetOtherAccountsUseCase getOtherAccountsUseCase, Localization localization) {
    return new ActiveAccountsTabViewModel(getOtherAccountsUseCase, localization);
  }
}
