/*
 * Produces SetPrivateLeaderFilterUseCase instances from two providers, one for LeadersRepository
 * and one for CoroutineDispatcher. The providers are kept unresolved until get() is called. At
 * that point both are queried and passed through newInstance, so each get() yields a fresh use
 * case.
 */
package com.brilaria.core.domain.leaders;

import com.brilaria.core.domain.leaders.repository.LeadersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class SetPrivateLeaderFilterUseCase_Factory implements Factory<SetPrivateLeaderFilterUseCase> {
  private final Provider<LeadersRepository> leadersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetPrivateLeaderFilterUseCase_Factory(Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.leadersRepositoryProvider = leadersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetPrivateLeaderFilterUseCase get() {
    // Repository is resolved before dispatcher, matching newInstance's parameter order. Each call
    // queries the providers anew instead of reusing earlier results.
    return newInstance(leadersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetPrivateLeaderFilterUseCase_Factory create(
      javax.inject.Provider<LeadersRepository> leadersRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts both javax.inject providers via Providers.asDaggerProvider so the fields keep the
    // dagger.internal provider type.
    return new SetPrivateLeaderFilterUseCase_Factory(Providers.asDaggerProvider(leadersRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SetPrivateLeaderFilterUseCase_Factory create(
      Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetPrivateLeaderFilterUseCase_Factory(leadersRepositoryProvider, dispatcherProvider);
  }

  public static SetPrivateLeaderFilterUseCase newInstance(LeadersRepository leadersRepository,
      CoroutineDispatcher dispatcher) {
    // Direct constructor call with no caching, usable by callers that already hold both
    // dependencies.
    return new SetPrivateLeaderFilterUseCase(leadersRepository, dispatcher);
  }
}
