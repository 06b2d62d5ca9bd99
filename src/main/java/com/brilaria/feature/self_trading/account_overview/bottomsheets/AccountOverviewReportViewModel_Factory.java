/*
 * Builds AccountOverviewReportViewModel instances for Dagger from a single provider of
 * GetAccountOverviewReportUseCase. Each get() call pulls a use case from that provider and hands
 * it to newInstance, which calls the view model's constructor. The two create overloads differ
 * only in provider type: a javax.inject provider is wrapped with Providers.asDaggerProvider, while
 * a Dagger provider is stored as is.
 */
package com.brilaria.feature.self_trading.account_overview.bottomsheets;

import com.brilaria.core.domain.account_overview.usecase.GetAccountOverviewReportUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountOverviewReportViewModel_Factory implements Factory<AccountOverviewReportViewModel> {
  private final Provider<GetAccountOverviewReportUseCase> getAccountOverviewReportUseCaseProvider;

  public AccountOverviewReportViewModel_Factory(
      Provider<GetAccountOverviewReportUseCase> getAccountOverviewReportUseCaseProvider) {
    this.getAccountOverviewReportUseCaseProvider = getAccountOverviewReportUseCaseProvider;
  }

  @Override
  public AccountOverviewReportViewModel get() {
    // The provider is queried on every call, so whether the use case is shared or new depends on
    // how its binding is scoped.
    return newInstance(getAccountOverviewReportUseCaseProvider.get());
  }

  public static AccountOverviewReportViewModel_Factory create(
      javax.inject.Provider<GetAccountOverviewReportUseCase> getAccountOverviewReportUseCaseProvider) {
    return new AccountOverviewReportViewModel_Factory(Providers.asDaggerProvider(getAccountOverviewReportUseCaseProvider));
  }

  public static AccountOverviewReportViewModel_Factory create(
      Provider<GetAccountOverviewReportUseCase> getAccountOverviewReportUseCaseProvider) {
    return new AccountOverviewReportViewModel_Factory(getAccountOverviewReportUseCaseProvider);
  }

  public static AccountOverviewReportViewModel newInstance(
      GetAccountOverviewReportUseCase getAccountOverviewReportUseCase) {
    return new AccountOverviewReportViewModel(getAccountOverviewReportUseCase);
  }
}
