/*
 * Builds TransactionHistoryViewModel instances for Dagger from four stored use-case providers.
 * get() resolves all four and passes them to newInstance, which calls the view model constructor
 * with them in the same order. The create overloads take either javax.inject or Dagger providers,
 * and wrap each javax.inject one before storing it.
 */
package com.brilaria.feature.profile.transaction_history;

import com.brilaria.core.domain.account.usecase.LoadAccountOverviewUseCase;
import com.brilaria.core.domain.transaction_history.uscase.GetBalanceHistoryUseCase;
import com.brilaria.core.domain.transaction_history.uscase.GetTransactionHistoryFiltersUseCase;
import com.brilaria.core.domain.transaction_history.uscase.GetTransferTransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  /**
   * Each provider field is read only in get(), so a null provider surfaces there as a
   * NullPointerException rather than at construction.
   */
  private final Provider<GetTransferTransactionUseCase> getTransferTransactionUseCaseProvider;

  private final Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider;

  private final Provider<GetBalanceHistoryUseCase> getBalanceHistoryUseCaseProvider;

  private final Provider<LoadAccountOverviewUseCase> loadAccountOverviewUseCaseProvider;

  public TransactionHistoryViewModel_Factory(
      Provider<GetTransferTransactionUseCase> getTransferTransactionUseCaseProvider,
      Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider,
      Provider<GetBalanceHistoryUseCase> getBalanceHistoryUseCaseProvider,
      Provider<LoadAccountOverviewUseCase> loadAccountOverviewUseCaseProvider) {
    this.getTransferTransactionUseCaseProvider = getTransferTransactionUseCaseProvider;
    this.getFiltersUseCaseProvider = getFiltersUseCaseProvider;
    this.getBalanceHistoryUseCaseProvider = getBalanceHistoryUseCaseProvider;
    this.loadAccountOverviewUseCaseProvider = loadAccountOverviewUseCaseProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order transfer,
    // filters, balance history, account overview. Calling get() twice asks each provider twice and
    // yields two distinct view models.
    return newInstance(getTransferTransactionUseCaseProvider.get(), getFiltersUseCaseProvider.get(), getBalanceHistoryUseCaseProvider.get(), loadAccountOverviewUseCaseProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      javax.inject.Provider<GetTransferTransactionUseCase> getTransferTransactionUseCaseProvider,
      javax.inject.Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider,
      javax.inject.Provider<GetBalanceHistoryUseCase> getBalanceHistoryUseCaseProvider,
      javax.inject.Provider<LoadAccountOverviewUseCase> loadAccountOverviewUseCaseProvider) {
    // Argument order follows the constructor; the four types differ, so swapping any two fails to
    // compile rather than binding the wrong use case.
    return new TransactionHistoryViewModel_Factory(Providers.asDaggerProvider(getTransferTransactionUseCaseProvider), Providers.asDaggerProvider(getFiltersUseCaseProvider), Providers.asDaggerProvider(getBalanceHistoryUseCaseProvider), Providers.asDaggerProvider(loadAccountOverviewUseCaseProvider));
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<GetTransferTransactionUseCase> getTransferTransactionUseCaseProvider,
      Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider,
      Provider<GetBalanceHistoryUseCase> getBalanceHistoryUseCaseProvider,
      Provider<LoadAccountOverviewUseCase> loadAccountOverviewUseCaseProvider) {
    // Dagger providers are stored as given, with no wrapping.
    return new TransactionHistoryViewModel_Factory(getTransferTransactionUseCaseProvider, getFiltersUseCaseProvider, getBalanceHistoryUseCaseProvider, loadAccountOverviewUseCaseProvider);
  }

  /**
   * This method is static and needs no providers, so callers that already hold the four use cases
   * can build the view model directly without a factory instance.
   */
  public static TransactionHistoryViewModel newInstance(
      GetTransferTransactionUseCase getTransferTransactionUseCase,
      GetTransactionHistoryFiltersUseCase getFiltersUseCase,
      GetBalanceHistoryUseCase getBalanceHistoryUseCase,
      LoadAccountOverviewUseCase loadAccountOverviewUseCase) {
    return new TransactionHistoryViewModel(getTransferTransactionUseCase, getFiltersUseCase, getBalanceHistoryUseCase, loadAccountOverviewUseCase);
  }
}
