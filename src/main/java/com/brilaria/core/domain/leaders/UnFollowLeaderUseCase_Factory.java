/*
 * Creates UnFollowLeaderUseCase objects by resolving a LeadersRepository provider and a
 * CoroutineDispatcher provider, then passing the results to the use case constructor through
 * newInstance. The providers are only stored at construction, and lookup is deferred to get().
 * Every get() call constructs a new use case.
 */
package com.brilaria.core.domain.leaders;

import com.brilaria.core.domain.leaders.repository.LeadersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class UnFollowLeaderUseCase_Factory implements Factory<UnFollowLeaderUseCase> {
  private final Provider<LeadersRepository> leadersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UnFollowLeaderUseCase_Factory(Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.leadersRepositoryProvider = leadersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UnFollowLeaderUseCase get() {
    // Both providers are asked again on each call, so any sharing of repository or dispatcher
    // across use cases comes from their bindings, not from this factory.
    return newInstance(leadersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UnFollowLeaderUseCase_Factory create(
      javax.inject.Provider<LeadersRepository> leadersRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // javax.inject providers are converted with Providers.asDaggerProvider so both create
    // overloads produce the same stored form.
    return new UnFollowLeaderUseCase_Factory(Providers.asDaggerProvider(leadersRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static UnFollowLeaderUseCase_Factory create(
      Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UnFollowLeaderUseCase_Factory(leadersRepositoryProvider, dispatcherProvider);
  }

  public static UnFollowLeaderUseCase newInstance(LeadersRepository leadersRepository,
      CoroutineDispatcher dispatcher) {
    return new UnFollowLeaderUseCase(leadersRepository, dispatcher);
  }
}
