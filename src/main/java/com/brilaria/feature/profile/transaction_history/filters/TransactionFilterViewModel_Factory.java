/*
 * Builds TransactionFilterViewModel instances from four providers, one for each constructor
 * argument. The providers are stored when the factory is constructed. Each get() call reads one
 * value from every provider and hands the values to newInstance, which calls the view model
 * constructor. The two create overloads differ only in the provider type they accept: javax.inject
 * providers are adapted through Providers.asDaggerProvider, and Dagger providers are passed
 * through as they are.
 */
package com.brilaria.feature.profile.transaction_history.filters;

import androidx.lifecycle.SavedStateHandle;

import com.brilaria.core.domain.transaction_history.uscase.GetAccountsUseCase;
import com.brilaria.core.domain.transaction_history.uscase.GetTransactionHistoryFiltersUseCase;
import com.brilaria.core.domain.transaction_history.uscase.UpdateTransactionHistoryFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransactionFilterViewModel_Factory implements Factory<TransactionFilterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider;

  private final Provider<UpdateTransactionHistoryFiltersUseCase> updateFiltersUseCaseProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  public TransactionFilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider,
      Provider<UpdateTransactionHistoryFiltersUseCase> updateFiltersUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getFiltersUseCaseProvider = getFiltersUseCaseProvider;
    this.updateFiltersUseCaseProvider = updateFiltersUseCaseProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
  }

  @Override
  public TransactionFilterViewModel get() {
    // Each call builds a new view model. The providers are read left to right in
    // constructor-parameter order, so any work their get() calls do happens in that order.
    return newInstance(savedStateHandleProvider.get(), getFiltersUseCaseProvider.get(), updateFiltersUseCaseProvider.get(), getAccountsUseCaseProvider.get());
  }

  public static TransactionFilterViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider,
      javax.inject.Provider<UpdateTransactionHistoryFiltersUseCase> updateFiltersUseCaseProvider,
      javax.inject.Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    // The constructor accepts only dagger.internal.Provider, so each javax.inject provider is
    // wrapped here first. This lets callers that hold the older provider type still obtain a
    // factory.
    return new TransactionFilterViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getFiltersUseCaseProvider), Providers.asDaggerProvider(updateFiltersUseCaseProvider), Providers.asDaggerProvider(getAccountsUseCaseProvider));
  }

  public static TransactionFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTransactionHistoryFiltersUseCase> getFiltersUseCaseProvider,
      Provider<UpdateTransactionHistoryFiltersUseCase> updateFiltersUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    // These providers already have the type the constructor expects, so they are stored without
    // wrapping.
    return new TransactionFilterViewModel_Factory(savedStateHandleProvider, getFiltersUseCaseProvider, updateFiltersUseCaseProvider, getAccountsUseCaseProvider);
  }

  // Static, so a view model can be built from dependencies that are already resolved, without any
  // providers. get() also goes through this method, which keeps a single construction path.
  public static TransactionFilterViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTransactionHistoryFiltersUseCase getFiltersUseCase,
      UpdateTransactionHistoryFiltersUseCase updateFiltersUseCase,
      GetAccountsUseCase getAccountsUseCase) {
    return new TransactionFilterViewModel(savedStateHandle, getFiltersUseCase, updateFiltersUseCase, getAccountsUseCase);
  }
}
