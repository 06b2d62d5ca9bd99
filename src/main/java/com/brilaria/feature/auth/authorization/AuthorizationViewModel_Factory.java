/*
 * Builds AuthorizationViewModel instances from six providers kept as fields, one of them supplying
 * an Android Context. get() calls each provider once and passes the six values to newInstance, the
 * one place in this class that calls the view model constructor. Of the two create overloads, the
 * javax.inject one wraps every provider with Providers.asDaggerProvider before both reach the same
 * constructor. Nothing else is cached, so each get() is independent of earlier calls.
 */
package com.brilaria.feature.auth.authorization;

import android.content.Context;

import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor;
import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.authorization.usecase.LogoutUseCase;
import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.connection.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuthorizationViewModel_Factory implements Factory<AuthorizationViewModel> {
  private final Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * A Provider<FlavorProvider>; its get() yields the FlavorProvider instance that the view model
   * receives.
   */
  private final Provider<FlavorProvider> flavorProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the six providers and calls none of them, so constructing the factory creates no
   * dependency and needs no Context yet.
   */
  public AuthorizationViewModel_Factory(
      Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FlavorProvider> flavorProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<Context> contextProvider) {
    this.authorizationAnalyticsInteractorProvider = authorizationAnalyticsInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.flavorProvider = flavorProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationViewModel get() {
    // Arguments follow newInstance's parameter order. Because the providers are called on every
    // get(), each call builds a new view model, and its dependencies are new or shared as each
    // provider's scope decides. An exception from any provider stops the build, and no view model
    // is returned.
    return newInstance(authorizationAnalyticsInteractorProvider.get(), authRepositoryProvider.get(), logoutUseCaseProvider.get(), flavorProvider.get(), connectionManagerProvider.get(), contextProvider.get());
  }

  public static AuthorizationViewModel_Factory create(
      javax.inject.Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so the fields always
    // hold the internal Provider type.
    return new AuthorizationViewModel_Factory(Providers.asDaggerProvider(authorizationAnalyticsInteractorProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(logoutUseCaseProvider), Providers.asDaggerProvider(flavorProvider), Providers.asDaggerProvider(connectionManagerProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static AuthorizationViewModel_Factory create(
      Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FlavorProvider> flavorProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<Context> contextProvider) {
    // The providers already have the internal type, so they are stored unchanged.
    return new AuthorizationViewModel_Factory(authorizationAnalyticsInteractorProvider, authRepositoryProvider, logoutUseCaseProvider, flavorProvider, connectionManagerProvider, contextProvider);
  }

  /**
   * Public and static, so a caller that already holds the six values can build the view model
   * directly, without providers or a factory instance.
   */
  public static AuthorizationViewModel newInstance(
      AuthorizationAnalyticsInteractor authorizationAnalyticsInteractor,
      AuthRepository authRepository, LogoutUseCase logoutUseCase, FlavorProvider flavorProvider,
      ConnectionManager connectionManager, Context context) {
    return new AuthorizationViewModel(authorizationAnalyticsInteractor, authRepository, logoutUseCase, flavorProvider, connectionManager, context);
  }
}
