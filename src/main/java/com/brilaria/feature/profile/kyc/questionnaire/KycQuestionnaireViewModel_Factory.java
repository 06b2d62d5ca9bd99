/*
 * Builds KycQuestionnaireViewModel instances for Dagger from seven providers. One provider loads
 * KYC data, four save the professional status, financial info, trading experience and beneficial
 * owner steps, one signs, and one finalises the questionnaire. The create overloads store the
 * providers, and the javax.inject variant wraps each one first. get resolves all seven on each
 * call and hands them to newInstance, which calls the view model constructor and can also be used
 * directly with ready objects.
 */
package com.brilaria.feature.profile.kyc.questionnaire;

import com.brilaria.core.domain.kyc.usecase.SaveKycBeneficialOwnerUseCase;
import com.brilaria.core.domain.kyc.usecase.SaveKycFinancialInfoUseCase;
import com.brilaria.core.domain.kyc.usecase.SaveKycProfessionalStatusUseCase;
import com.brilaria.core.domain.kyc.usecase.SaveKycTradingExperienceUseCase;
import com.brilaria.core.domain.kyc.usecase.SignKycUseCase;
import com.brilaria.core.domain.verification.FinaliseKycQuestionnaireUseCase;
import com.brilaria.core.domain.verification.GetKycDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KycQuestionnaireViewModel_Factory implements Factory<KycQuestionnaireViewModel> {
  private final Provider<GetKycDataUseCase> getKycDataUseCaseProvider;

  private final Provider<SaveKycProfessionalStatusUseCase> saveKycProfessionalStatusUseCaseProvider;

  private final Provider<SaveKycFinancialInfoUseCase> saveKycFinancialInfoUseCaseProvider;

  private final Provider<SaveKycTradingExperienceUseCase> saveKycTradingExperienceUseCaseProvider;

  private final Provider<SaveKycBeneficialOwnerUseCase> saveKycBeneficialOwnerUseCaseProvider;

  private final Provider<SignKycUseCase> signKycUseCaseProvider;

  /**
   * Named finaliseKycProvider, unlike the other fields; it is still passed last, in the same
   * position as the constructor parameter.
   */
  private final Provider<FinaliseKycQuestionnaireUseCase> finaliseKycProvider;

  /**
   * Stores the providers without resolving them, so no use case is created until get runs.
   */
  public KycQuestionnaireViewModel_Factory(Provider<GetKycDataUseCase> getKycDataUseCaseProvider,
      Provider<SaveKycProfessionalStatusUseCase> saveKycProfessionalStatusUseCaseProvider,
      Provider<SaveKycFinancialInfoUseCase> saveKycFinancialInfoUseCaseProvider,
      Provider<SaveKycTradingExperienceUseCase> saveKycTradingExperienceUseCaseProvider,
      Provider<SaveKycBeneficialOwnerUseCase> saveKycBeneficialOwnerUseCaseProvider,
      Provider<SignKycUseCase> signKycUseCaseProvider,
      Provider<FinaliseKycQuestionnaireUseCase> finaliseKycProvider) {
    this.getKycDataUseCaseProvider = getKycDataUseCaseProvider;
    this.saveKycProfessionalStatusUseCaseProvider = saveKycProfessionalStatusUseCaseProvider;
    this.saveKycFinancialInfoUseCaseProvider = saveKycFinancialInfoUseCaseProvider;
    this.saveKycTradingExperienceUseCaseProvider = saveKycTradingExperienceUseCaseProvider;
    this.saveKycBeneficialOwnerUseCaseProvider = saveKycBeneficialOwnerUseCaseProvider;
    this.signKycUseCaseProvider = signKycUseCaseProvider;
    this.finaliseKycProvider = finaliseKycProvider;
  }

  @Override
  public KycQuestionnaireViewModel get() {
    // Pulls one value from every provider in field order, from the KYC data loader through to
    // finalisation, and builds a new view model per call. If any provider throws, no view model is
    // created.
    return newInstance(getKycDataUseCaseProvider.get(), saveKycProfessionalStatusUseCaseProvider.get(), saveKycFinancialInfoUseCaseProvider.get(), saveKycTradingExperienceUseCaseProvider.get(), saveKycBeneficialOwnerUseCaseProvider.get(), signKycUseCaseProvider.get(), finaliseKycProvider.get());
  }

  public static KycQuestionnaireViewModel_Factory create(
      javax.inject.Provider<GetKycDataUseCase> getKycDataUseCaseProvider,
      javax.inject.Provider<SaveKycProfessionalStatusUseCase> saveKycProfessionalStatusUseCaseProvider,
      javax.inject.Provider<SaveKycFinancialInfoUseCase> saveKycFinancialInfoUseCaseProvider,
      javax.inject.Provider<SaveKycTradingExperienceUseCase> saveKycTradingExperienceUseCaseProvider,
      javax.inject.Provider<SaveKycBeneficialOwnerUseCase> saveKycBeneficialOwnerUseCaseProvider,
      javax.inject.Provider<SignKycUseCase> signKycUseCaseProvider,
      javax.inject.Provider<FinaliseKycQuestionnaireUseCase> finaliseKycProvider) {
    // Adapts each of the seven javax.inject providers to Dagger's Provider type in the same order.
    // The adapted providers are then passed to the public constructor.
    return new KycQuestionnaireViewModel_Factory(Providers.asDaggerProvider(getKycDataUseCaseProvider), Providers.asDaggerProvider(saveKycProfessionalStatusUseCaseProvider), Providers.asDaggerProvider(saveKycFinancialInfoUseCaseProvider), Providers.asDaggerProvider(saveKycTradingExperienceUseCaseProvider), Providers.asDaggerProvider(saveKycBeneficialOwnerUseCaseProvider), Providers.asDaggerProvider(signKycUseCaseProvider), Providers.asDaggerProvider(finaliseKycProvider));
  }

  public static KycQuestionnaireViewModel_Factory create(
      Provider<GetKycDataUseCase> getKycDataUseCaseProvider,
      Provider<SaveKycProfessionalStatusUseCase> saveKycProfessionalStatusUseCaseProvider,
      Provider<SaveKycFinancialInfoUseCase> saveKycFinancialInfoUseCaseProvider,
      Provider<SaveKycTradingExperienceUseCase> saveKycTradingExperienceUseCaseProvider,
      Provider<SaveKycBeneficialOwnerUseCase> saveKycBeneficialOwnerUseCaseProvider,
      Provider<SignKycUseCase> signKycUseCaseProvider,
      Provider<FinaliseKycQuestionnaireUseCase> finaliseKycProvider) {
    // Passes the Dagger providers straight through; choosing between the two create overloads
    // depends only on the declared Provider type of the arguments.
    return new KycQuestionnaireViewModel_Factory(getKycDataUseCaseProvider, saveKycProfessionalStatusUseCaseProvider, saveKycFinancialInfoUseCaseProvider, saveKycTradingExperienceUseCaseProvider, saveKycBeneficialOwnerUseCaseProvider, signKycUseCaseProvider, finaliseKycProvider);
  }

  /**
   * Parameter order matches the KycQuestionnaireViewModel constructor. Every parameter type is
   * distinct, so swapping two arguments fails to compile rather than silently miswiring a step.
   * Adding a dependency to the view model means updating this method, get, both create overloads
   * and the constructor together.
   */
  public static KycQuestionnaireViewModel newInstance(GetKycDataUseCase getKycDataUseCase,
      SaveKycProfessionalStatusUseCase saveKycProfessionalStatusUseCase,
      SaveKycFinancialInfoUseCase saveKycFinancialInfoUseCase,
      SaveKycTradingExperienceUseCase saveKycTradingExperienceUseCase,
      SaveKycBeneficialOwnerUseCase saveKycBeneficialOwnerUseCase, SignKycUseCase signKycUseCase,
      FinaliseKycQuestionnaireUseCase finaliseKyc) {
    return new KycQuestionnaireViewModel(getKycDataUseCase, saveKycProfessionalStatusUseCase, saveKycFinancialInfoUseCase, saveKycTradingExperienceUseCase, saveKycBeneficialOwnerUseCase, signKycUseCase, finaliseKyc);
  }
}
