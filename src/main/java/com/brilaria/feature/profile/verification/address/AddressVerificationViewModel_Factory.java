/*
 * Builds AddressVerificationViewModel instances from five providers: a locale function, three
 * verification use cases and Localization. The providers are captured at construction. Each get()
 * reads every provider once and passes the values to newInstance, which calls the view model
 * constructor with the same argument order. Callers holding javax.inject providers use the first
 * create overload, which wraps them with Providers.asDaggerProvider. Callers holding Dagger
 * providers use the second overload, which stores them directly.
 */
package com.brilaria.feature.profile.verification.address;

import com.brilaria.core.domain.verification.FetchFatcaAddressUseCase;
import com.brilaria.core.domain.verification.SaveFatcaAddressUseCase;
import com.brilaria.core.domain.verification.ShouldShowTinNumberUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddressVerificationViewModel_Factory implements Factory<AddressVerificationViewModel> {
  // Supplies a Function0<String>, a no-argument Kotlin function, rather than a string. The view
  // model receives the function itself, so the locale string is produced whenever the view model
  // invokes it, not when the factory runs.
  private final Provider<Function0<String>> localeProvider;

  private final Provider<SaveFatcaAddressUseCase> saveFatcaAddressUseCaseProvider;

  private final Provider<FetchFatcaAddressUseCase> fetchFatcaAddressUseCaseProvider;

  private final Provider<ShouldShowTinNumberUseCase> shouldShowTinNumberUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  public AddressVerificationViewModel_Factory(Provider<Function0<String>> localeProvider,
      Provider<SaveFatcaAddressUseCase> saveFatcaAddressUseCaseProvider,
      Provider<FetchFatcaAddressUseCase> fetchFatcaAddressUseCaseProvider,
      Provider<ShouldShowTinNumberUseCase> shouldShowTinNumberUseCaseProvider,
      Provider<Localization> localizationProvider) {
    this.localeProvider = localeProvider;
    this.saveFatcaAddressUseCaseProvider = saveFatcaAddressUseCaseProvider;
    this.fetchFatcaAddressUseCaseProvider = fetchFatcaAddressUseCaseProvider;
    this.shouldShowTinNumberUseCaseProvider = shouldShowTinNumberUseCaseProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public AddressVerificationViewModel get() {
    // Each call builds a new view model. The providers are read in constructor-parameter order:
    // locale, save, fetch, TIN check, localization.
    return newInstance(localeProvider.get(), saveFatcaAddressUseCaseProvider.get(), fetchFatcaAddressUseCaseProvider.get(), shouldShowTinNumberUseCaseProvider.get(), localizationProvider.get());
  }

  public static AddressVerificationViewModel_Factory create(
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<SaveFatcaAddressUseCase> saveFatcaAddressUseCaseProvider,
      javax.inject.Provider<FetchFatcaAddressUseCase> fetchFatcaAddressUseCaseProvider,
      javax.inject.Provider<ShouldShowTinNumberUseCase> shouldShowTinNumberUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Wraps each javax.inject provider, because the constructor accepts only
    // dagger.internal.Provider.
    return new AddressVerificationViewModel_Factory(Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(saveFatcaAddressUseCaseProvider), Providers.asDaggerProvider(fetchFatcaAddressUseCaseProvider), Providers.asDaggerProvider(shouldShowTinNumberUseCaseProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static AddressVerificationViewModel_Factory create(
      Provider<Function0<String>> localeProvider,
      Provider<SaveFatcaAddressUseCase> saveFatcaAddressUseCaseProvider,
      Provider<FetchFatcaAddressUseCase> fetchFatcaAddressUseCaseProvider,
      Provider<ShouldShowTinNumberUseCase> shouldShowTinNumberUseCaseProvider,
      Provider<Localization> localizationProvider) {
    // These providers already have the constructor's type, so they are passed through unchanged.
    return new AddressVerificationViewModel_Factory(localeProvider, saveFatcaAddressUseCaseProvider, fetchFatcaAddressUseCaseProvider, shouldShowTinNumberUseCaseProvider, localizationProvider);
  }

  public static AddressVerificationViewModel newInstance(Function0<String> locale,
      SaveFatcaAddressUseCase saveFatcaAddressUseCase,
      FetchFatcaAddressUseCase fetchFatcaAddressUseCase,
      ShouldShowTinNumberUseCase shouldShowTinNumberUseCase, Localization localization) {
    // Static construction path shared by get() and by any caller that already holds the five
    // dependencies.
    return new AddressVerificationViewModel(locale, saveFatcaAddressUseCase, fetchFatcaAddressUseCase, shouldShowTinNumberUseCase, localization);
  }
}
