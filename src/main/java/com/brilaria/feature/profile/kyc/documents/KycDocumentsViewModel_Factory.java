/*
 * Builds KycDocumentsViewModel instances for Dagger from three providers: ConfirmDocumentsUseCase,
 * GetKycAdditionalDocumentsUseCase and Localization. The create overloads store the providers, and
 * the javax.inject variant wraps each one first. get resolves all three on every call, and
 * newInstance performs the construction, so callers holding the objects can skip the providers.
 */
package com.brilaria.feature.profile.kyc.documents;

import com.brilaria.core.domain.verification.ConfirmDocumentsUseCase;
import com.brilaria.core.domain.verification.GetKycAdditionalDocumentsUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KycDocumentsViewModel_Factory implements Factory<KycDocumentsViewModel> {
  private final Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider;

  private final Provider<GetKycAdditionalDocumentsUseCase> getKycAdditionalDocumentsUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  public KycDocumentsViewModel_Factory(
      Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider,
      Provider<GetKycAdditionalDocumentsUseCase> getKycAdditionalDocumentsUseCaseProvider,
      Provider<Localization> localizationProvider) {
    this.confirmDocumentsUseCaseProvider = confirmDocumentsUseCaseProvider;
    this.getKycAdditionalDocumentsUseCaseProvider = getKycAdditionalDocumentsUseCaseProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public KycDocumentsViewModel get() {
    // Resolves the providers in the order confirm documents, additional documents, localization,
    // which matches the view model constructor, and returns a new view model on each call.
    return newInstance(confirmDocumentsUseCaseProvider.get(), getKycAdditionalDocumentsUseCaseProvider.get(), localizationProvider.get());
  }

  public static KycDocumentsViewModel_Factory create(
      javax.inject.Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider,
      javax.inject.Provider<GetKycAdditionalDocumentsUseCase> getKycAdditionalDocumentsUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Wraps each javax.inject provider into Dagger's Provider type, keeping the same argument
    // order.
    return new KycDocumentsViewModel_Factory(Providers.asDaggerProvider(confirmDocumentsUseCaseProvider), Providers.asDaggerProvider(getKycAdditionalDocumentsUseCaseProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static KycDocumentsViewModel_Factory create(
      Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider,
      Provider<GetKycAdditionalDocumentsUseCase> getKycAdditionalDocumentsUseCaseProvider,
      Provider<Localization> localizationProvider) {
    return new KycDocumentsViewModel_Factory(confirmDocumentsUseCaseProvider, getKycAdditionalDocumentsUseCaseProvider, localizationProvider);
  }

  /**
   * The argument order follows the KycDocumentsViewModel constructor; because the three parameter
   * types differ, a reordering fails to compile instead of wiring the wrong dependency.
   */
  public static KycDocumentsViewModel newInstance(ConfirmDocumentsUseCase confirmDocumentsUseCase,
      GetKycAdditionalDocumentsUseCase getKycAdditionalDocumentsUseCase,
      Localization localization) {
    return new KycDocumentsViewModel(confirmDocumentsUseCase, getKycAdditionalDocumentsUseCase, localization);
  }
}
