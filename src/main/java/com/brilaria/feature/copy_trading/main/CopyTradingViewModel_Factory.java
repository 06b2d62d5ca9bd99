/*
 * Supplies CopyTradingViewModel instances to Dagger. It holds one provider per constructor
 * dependency and resolves none of them until get() is called. Both create overloads end in the
 * same constructor; the javax.inject variant first wraps each provider with
 * Providers.asDaggerProvider, so the fields hold a single provider type. newInstance is the one
 * place that calls the view model constructor, so get() and any caller that already holds the five
 * dependencies build it with the same argument order.
 */
package com.brilaria.feature.copy_trading.main;

import com.brilaria.core.domain.authorization.usecase.LogoutUseCase;
import com.brilaria.core.domain.connection.ConnectionManager;
import com.brilaria.core.domain.maintenance.usecase.GetMaintenanceInfoUseCase;
import com.brilaria.core.domain.preferences.usecase.SetCurrentTradingMethodUseCase;
import com.brilaria.core.domain.verification.FetchUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CopyTradingViewModel_Factory implements Factory<CopyTradingViewModel> {
  /**
   * Providers are kept unresolved, so building the factory creates no use case or connection
   * manager; each is fetched only inside get().
   */
  private final Provider<SetCurrentTradingMethodUseCase> setCurrentTradingMethodUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FetchUserUseCase> fetchUserUseCaseProvider;

  private final Provider<GetMaintenanceInfoUseCase> getMaintenanceInfoUseCaseProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public CopyTradingViewModel_Factory(
      Provider<SetCurrentTradingMethodUseCase> setCurrentTradingMethodUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchUserUseCase> fetchUserUseCaseProvider,
      Provider<GetMaintenanceInfoUseCase> getMaintenanceInfoUseCaseProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.setCurrentTradingMethodUseCaseProvider = setCurrentTradingMethodUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
    this.getMaintenanceInfoUseCaseProvider = getMaintenanceInfoUseCaseProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public CopyTradingViewModel get() {
    // Calls each provider once per get(), left to right, and passes the results straight to
    // newInstance. This factory caches nothing, so whether two calls yield the same objects
    // depends only on how each provider is scoped.
    return newInstance(setCurrentTradingMethodUseCaseProvider.get(), logoutUseCaseProvider.get(), fetchUserUseCaseProvider.get(), getMaintenanceInfoUseCaseProvider.get(), connectionManagerProvider.get());
  }

  public static CopyTradingViewModel_Factory create(
      javax.inject.Provider<SetCurrentTradingMethodUseCase> setCurrentTradingMethodUseCaseProvider,
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<FetchUserUseCase> fetchUserUseCaseProvider,
      javax.inject.Provider<GetMaintenanceInfoUseCase> getMaintenanceInfoUseCaseProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider) {
    // Adapts javax.inject providers to Dagger's Provider type one by one, keeping the order of the
    // five arguments unchanged.
    return new CopyTradingViewModel_Factory(Providers.asDaggerProvider(setCurrentTradingMethodUseCaseProvider), Providers.asDaggerProvider(logoutUseCaseProvider), Providers.asDaggerProvider(fetchUserUseCaseProvider), Providers.asDaggerProvider(getMaintenanceInfoUseCaseProvider), Providers.asDaggerProvider(connectionManagerProvider));
  }

  public static CopyTradingViewModel_Factory create(
      Provider<SetCurrentTradingMethodUseCase> setCurrentTradingMethodUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchUserUseCase> fetchUserUseCaseProvider,
      Provider<GetMaintenanceInfoUseCase> getMaintenanceInfoUseCaseProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Takes Dagger providers as they are, with no wrapping, and forwards them to the constructor.
    return new CopyTradingViewModel_Factory(setCurrentTradingMethodUseCaseProvider, logoutUseCaseProvider, fetchUserUseCaseProvider, getMaintenanceInfoUseCaseProvider, connectionManagerProvider);
  }

  public static CopyTradingViewModel newInstance(
      SetCurrentTradingMethodUseCase setCurrentTradingMethodUseCase, LogoutUseCase logoutUseCase,
      FetchUserUseCase fetchUserUseCase, GetMaintenanceInfoUseCase getMaintenanceInfoUseCase,
      ConnectionManager connectionManager) {
    // Argument order follows the view model constructor; the five types are all distinct, so a
    // swapped pair fails to compile.
    return new CopyTradingViewModel(setCurrentTradingMethodUseCase, logoutUseCase, fetchUserUseCase, getMaintenanceInfoUseCase, connectionManager);
  }
}
