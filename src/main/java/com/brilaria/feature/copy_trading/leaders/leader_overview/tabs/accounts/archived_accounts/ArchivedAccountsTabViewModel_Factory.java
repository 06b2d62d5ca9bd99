/*
 * Supplies ArchivedAccountsTabViewModel instances to Dagger in the same way as the active-accounts
 * factory. Two final provider fields are set once by the constructor, get() pulls one value from
 * each and passes them to newInstance, and create overloads accept both provider kinds.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.archived_accounts;

import com.brilaria.core.domain.leaders.GetOtherAccountsUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ArchivedAccountsTabViewModel_Factory implements Factory<ArchivedAccountsTabViewModel> {
  private final Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  public ArchivedAccountsTabViewModel_Factory(
      Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider,
      Provider<Localization> localizationProvider) {
    this.getOtherAccountsUseCaseProvider = getOtherAccountsUseCaseProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public ArchivedAccountsTabViewModel get() {
    return newInstance(getOtherAccountsUseCaseProvider.get(), localizationProvider.get());
  }

  /**
   * javax.inject providers are adapted with Providers.asDaggerProvider so that the stored fields
   * keep a single Dagger Provider type.
   */
  public static ArchivedAccountsTabViewModel_Factory create(
      javax.inject.Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new ArchivedAccountsTabViewModel_Factory(
        Providers.<GetOtherAccountsUseCase>asDaggerProvider(getOtherAccountsUseCaseProvider),
        Providers.<Localization>asDaggerProvider(localizationProvider));
  }

  public static ArchivedAccountsTabViewModel_Factory create(
      Provider<GetOtherAccountsUseCase> getOtherAccountsUseCaseProvider,
      Provider<Localization> localizationProvider) {
    return new ArchivedAccountsTabViewModel_Factory(getOtherAccountsUseCaseProvider, localizationProvider);
  }

  /**
   * Argument order must match the view model constructor, with the use case first and localization
   * second. Callers that already hold instances can use this without any providers.
   */
  public static ArchivedAccountsTabViewModel newInstance(
      GetOtherAccountsUseCase getOtherAccountsUseCase, Localization localization) {
    return new ArchivedAccountsTabViewModel(getOtherAccountsUseCase, localization);
  }
}
