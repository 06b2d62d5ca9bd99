/*
 * Builds ProfileDetailsViewModel objects for Dagger from nine use-case providers, one per
 * constructor argument. The factory is made through one of two static create overloads, the first
 * adapting javax.inject providers with Providers.asDaggerProvider, and the constructor only stores
 * them. Each get() then resolves every provider and passes the results to newInstance, the single
 * call site of the ViewModel constructor. The factory holds no mutable state. Each get() yields a
 * new ViewModel whose use cases are new or shared according to each provider's scope.
 */
package com.brilaria.feature.profile.profile_details;

import com.brilaria.core.domain.account.usecase.GetCurrentAccountVerificationProviderUseCase;
import com.brilaria.core.domain.authorization.usecase.IsCountryForSmsRegistrationAvailableUseCase;
import com.brilaria.core.domain.deposit_limit.usecase.GetDepositLimitUseCase;
import com.brilaria.core.domain.profile.profile_details.usecase.ObserveProfileDetailsProofStatusesUseCase;
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase;
import com.brilaria.core.domain.user.usecase.GetUserIsKycQuestionnaireUseCase;
import com.brilaria.core.domain.user.usecase.GetUserIsVerifiedUseCase;
import com.brilaria.core.domain.verification.FetchDocumentsAndUserUseCase;
import com.brilaria.core.domain.verification.ObserveUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * As a Factory<ProfileDetailsViewModel>, it can be handed to code that only knows the Factory
 * type; that code calls get() and never sees the nine providers or their order.
 */
public final class ProfileDetailsViewModel_Factory implements Factory<ProfileDetailsViewModel> {
  /**
   * Providers are kept rather than use-case objects, so nothing is built until a ViewModel is
   * requested, and each request can receive a fresh or a scoped instance.
   */
  private final Provider<ObserveProfileDetailsProofStatusesUseCase> observeProfileDetailsProofStatusesUseCaseProvider;

  private final Provider<FetchDocumentsAndUserUseCase> fetchDocumentsAndUserUseCaseProvider;

  private final Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider;

  private final Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider;

  private final Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider;

  private final Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider;

  private final Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider;

  /**
   * Assigns the nine fields and invokes no provider. No null check is made, so a null provider
   * only shows up as a NullPointerException when get() first dereferences it.
   */
  public ProfileDetailsViewModel_Factory(
      Provider<ObserveProfileDetailsProofStatusesUseCase> observeProfileDetailsProofStatusesUseCaseProvider,
      Provider<FetchDocumentsAndUserUseCase> fetchDocumentsAndUserUseCaseProvider,
      Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider,
      Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider,
      Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider) {
    this.observeProfileDetailsProofStatusesUseCaseProvider = observeProfileDetailsProofStatusesUseCaseProvider;
    this.fetchDocumentsAndUserUseCaseProvider = fetchDocumentsAndUserUseCaseProvider;
    this.getCurrentAccountVerificationProviderUseCaseProvider = getCurrentAccountVerificationProviderUseCaseProvider;
    this.getDepositLimitUseCaseProvider = getDepositLimitUseCaseProvider;
    this.getUserIsKycQuestionnaireUseCaseProvider = getUserIsKycQuestionnaireUseCaseProvider;
    this.getPersonalDataStateUseCaseProvider = getPersonalDataStateUseCaseProvider;
    this.getUserIsVerifiedUseCaseProvider = getUserIsVerifiedUseCaseProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.isCountryForSmsRegistrationAvailableUseCaseProvider = isCountryForSmsRegistrationAvailableUseCaseProvider;
  }

  @Override
  public ProfileDetailsViewModel get() {
    // Arguments are evaluated left to right: the proof-statuses provider is asked first and the
    // SMS-registration country provider last. If any provider throws, the later ones are not
    // called and no ViewModel is returned. Because the nine parameter types all differ, an
    // argument placed in the wrong slot fails to compile rather than silently swapping
    // dependencies.
    return newInstance(observeProfileDetailsProofStatusesUseCaseProvider.get(), fetchDocumentsAndUserUseCaseProvider.get(), getCurrentAccountVerificationProviderUseCaseProvider.get(), getDepositLimitUseCaseProvider.get(), getUserIsKycQuestionnaireUseCaseProvider.get(), getPersonalDataStateUseCaseProvider.get(), getUserIsVerifiedUseCaseProvider.get(), observeUserUseCaseProvider.get(), isCountryForSmsRegistrationAvailableUseCaseProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type one by one, in constructor order, so
   * the fields have a single provider type whichever overload built the factory.
   */
  public static ProfileDetailsViewModel_Factory create(
      javax.inject.Provider<ObserveProfileDetailsProofStatusesUseCase> observeProfileDetailsProofStatusesUseCaseProvider,
      javax.inject.Provider<FetchDocumentsAndUserUseCase> fetchDocumentsAndUserUseCaseProvider,
      javax.inject.Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider,
      javax.inject.Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider,
      javax.inject.Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider,
      javax.inject.Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      javax.inject.Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider,
      javax.inject.Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      javax.inject.Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider) {
    // Each wrapper is created once here, when the factory is built, not on every get().
    return new ProfileDetailsViewModel_Factory(Providers.asDaggerProvider(observeProfileDetailsProofStatusesUseCaseProvider), Providers.asDaggerProvider(fetchDocumentsAndUserUseCaseProvider), Providers.asDaggerProvider(getCurrentAccountVerificationProviderUseCaseProvider), Providers.asDaggerProvider(getDepositLimitUseCaseProvider), Providers.asDaggerProvider(getUserIsKycQuestionnaireUseCaseProvider), Providers.asDaggerProvider(getPersonalDataStateUseCaseProvider), Providers.asDaggerProvider(getUserIsVerifiedUseCaseProvider), Providers.asDaggerProvider(observeUserUseCaseProvider), Providers.asDaggerProvider(isCountryForSmsRegistrationAvailableUseCaseProvider));
  }

  /**
   * Overload for Dagger providers, which need no adapting and go straight to the constructor.
   */
  public static ProfileDetailsViewModel_Factory create(
      Provider<ObserveProfileDetailsProofStatusesUseCase> observeProfileDetailsProofStatusesUseCaseProvider,
      Provider<FetchDocumentsAndUserUseCase> fetchDocumentsAndUserUseCaseProvider,
      Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider,
      Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider,
      Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider) {
    return new ProfileDetailsViewModel_Factory(observeProfileDetailsProofStatusesUseCaseProvider, fetchDocumentsAndUserUseCaseProvider, getCurrentAccountVerificationProviderUseCaseProvider, getDepositLimitUseCaseProvider, getUserIsKycQuestionnaireUseCaseProvider, getPersonalDataStateUseCaseProvider, getUserIsVerifiedUseCaseProvider, observeUserUseCaseProvider, isCountryForSmsRegistrationAvailableUseCaseProvider);
  }

  /**
   * Takes resolved use cases and builds the ViewModel without any provider, so it can be called
   * with hand-made instances. get() also routes through it, which keeps exactly one place that
   * must track the ViewModel's constructor.
   */
  public static ProfileDetailsViewModel newInstance(
      ObserveProfileDetailsProofStatusesUseCase observeProfileDetailsProofStatusesUseCase,
      FetchDocumentsAndUserUseCase fetchDocumentsAndUserUseCase,
      GetCurrentAccountVerificationProviderUseCase getCurrentAccountVerificationProviderUseCase,
      GetDepositLimitUseCase getDepositLimitUseCase,
      GetUserIsKycQuestionnaireUseCase getUserIsKycQuestionnaireUseCase,
      GetPersonalDataStateUseCase getPersonalDataStateUseCase,
      GetUserIsVerifiedUseCase getUserIsVerifiedUseCase, ObserveUserUseCase observeUserUseCase,
      IsCountryForSmsRegistrationAvailableUseCase isCountryForSmsRegistrationAvailableUseCase) {
    // Nothing is cached: every call returns a new ViewModel, even when the same use-case instances
    // are passed twice.
    return new ProfileDetailsViewModel(observeProfileDetailsProofStatusesUseCase, fetchDocumentsAndUserUseCase, getCurrentAccountVerificationProviderUseCase, getDepositLimitUseCase, getUserIsKycQuestionnaireUseCase, getPersonalDataStateUseCase, getUserIsVerifiedUseCase, observeUserUseCase, isCountryForSmsRegistrationAvailableUseCase);
  }
}
