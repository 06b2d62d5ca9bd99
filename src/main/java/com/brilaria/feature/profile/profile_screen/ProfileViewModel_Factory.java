/*
 * Builds ProfileViewModel instances by combining nineteen injected dependencies with a boolean the
 * caller picks at creation time. A caller hands the factory one provider per dependency through
 * either create overload, and the factory only stores them. Each call to get asks every provider
 * for a value in a fixed order. It passes the results and isSelfTrading to newInstance, the single
 * place that calls the ProfileViewModel constructor. ProfileViewModel_Factory_Impl wraps this
 * class so callers see only a create(boolean) method. No field changes after construction, so one
 * factory can serve any number of get calls.
 */
package com.brilaria.feature.profile.profile_screen;

import com.brilaria.analytics.analytics.interactors.common.CommonAnalyticsInteractor;
import com.brilaria.analytics.analytics.interactors.profile.ProfileAnalyticsInteractor;
import com.brilaria.core.domain.account.repository.AccountBannerObserver;
import com.brilaria.core.domain.account.usecase.GetCurrentAccountVerificationProviderUseCase;
import com.brilaria.core.domain.authorization.usecase.GetJurisdictionCodeUseCase;
import com.brilaria.core.domain.authorization.usecase.GetPrivacyPolicyUrlUseCase;
import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.config.usecase.GetJurisdictionCompanyInfoUseCase;
import com.brilaria.core.domain.deposit_limit.usecase.GetDepositLimitUseCase;
import com.brilaria.core.domain.messages.usecase.GetUnreadMessageCountUseCase;
import com.brilaria.core.domain.user.GetUserContactInformationUseCase;
import com.brilaria.core.domain.user.GetUserCountryOfResidenceUseCase;
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase;
import com.brilaria.core.domain.user.usecase.GetUserIsKycQuestionnaireUseCase;
import com.brilaria.core.domain.user.usecase.GetUserIsVerifiedUseCase;
import com.brilaria.core.domain.user.usecase.GetUserNameUseCase;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.remote_config.FireBaseRemoteConfig;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

/**
 * Holds providers rather than instances, so dependencies are resolved on each get call and not
 * when the factory is built. Whether a provider returns a fresh or a shared object is decided by
 * whoever supplied it, not by this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory {
  // Every field is final and set once in the constructor. The nineteen fields line up one-to-one,
  // in the same order, with the parameters of the constructor, get's argument list, both create
  // overloads and newInstance. Adding or removing a dependency therefore means editing all six
  // places at the same position.
  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  // Unlike the other use-case fields, this name lacks the UseCase suffix. get relies only on its
  // type and position, not on its name.
  private final Provider<GetUserContactInformationUseCase> getUserContactInformationProvider;

  private final Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider;

  private final Provider<GetUnreadMessageCountUseCase> getUnreadMessageCountUseCaseProvider;

  private final Provider<AccountBannerObserver> accountBannerObserverProvider;

  private final Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider;

  private final Provider<GetUserCountryOfResidenceUseCase> getUserCountryOfResidenceUseCaseProvider;

  private final Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider;

  private final Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider;

  private final Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider;

  private final Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider;

  private final Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider;

  private final Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider;

  private final Provider<ProfileAnalyticsInteractor> profileAnalyticsInteractorProvider;

  private final Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider;

  // Despite its name, this field is the provider of a FlavorProvider, not the FlavorProvider
  // itself. The flavorProvider.get() call in get is what yields the FlavorProvider object.
  private final Provider<FlavorProvider> flavorProvider;

  private final Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider;

  // Supplies a function rather than a string. get hands the Function0 on without invoking it, so
  // no locale text is read anywhere in this class.
  private final Provider<Function0<String>> localeProvider;

  private final Provider<Localization> localizationProvider;

  // Stores the providers without null checks. A null provider is not noticed here and only fails
  // with a NullPointerException when get calls it.
  public ProfileViewModel_Factory(Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<GetUserContactInformationUseCase> getUserContactInformationProvider,
      Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider,
      Provider<GetUnreadMessageCountUseCase> getUnreadMessageCountUseCaseProvider,
      Provider<AccountBannerObserver> accountBannerObserverProvider,
      Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider,
      Provider<GetUserCountryOfResidenceUseCase> getUserCountryOfResidenceUseCaseProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider,
      Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider,
      Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider,
      Provider<ProfileAnalyticsInteractor> profileAnalyticsInteractorProvider,
      Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider,
      Provider<FlavorProvider> flavorProvider,
      Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider,
      Provider<Function0<String>> localeProvider, Provider<Localization> localizationProvider) {
    // Plain assignments in declaration order. Nothing is called on the providers yet, so building
    // the factory does no dependency work and cannot fail because a provider is broken.
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.getUserContactInformationProvider = getUserContactInformationProvider;
    this.getUserIsVerifiedUseCaseProvider = getUserIsVerifiedUseCaseProvider;
    this.getUnreadMessageCountUseCaseProvider = getUnreadMessageCountUseCaseProvider;
    this.accountBannerObserverProvider = accountBannerObserverProvider;
    this.getUserIsKycQuestionnaireUseCaseProvider = getUserIsKycQuestionnaireUseCaseProvider;
    this.getUserCountryOfResidenceUseCaseProvider = getUserCountryOfResidenceUseCaseProvider;
    this.getPrivacyPolicyUrlUseCaseProvider = getPrivacyPolicyUrlUseCaseProvider;
    this.getCurrentAccountVerificationProviderUseCaseProvider = getCurrentAccountVerificationProviderUseCaseProvider;
    this.getJurisdictionCodeUseCaseProvider = getJurisdictionCodeUseCaseProvider;
    this.getJurisdictionCompanyInfoUseCaseProvider = getJurisdictionCompanyInfoUseCaseProvider;
    this.getPersonalDataStateUseCaseProvider = getPersonalDataStateUseCaseProvider;
    this.commonAnalyticsInteractorProvider = commonAnalyticsInteractorProvider;
    this.profileAnalyticsInteractorProvider = profileAnalyticsInteractorProvider;
    this.fireBaseRemoteConfigProvider = fireBaseRemoteConfigProvider;
    this.flavorProvider = flavorProvider;
    this.getDepositLimitUseCaseProvider = getDepositLimitUseCaseProvider;
    this.localeProvider = localeProvider;
    this.localizationProvider = localizationProvider;
  }

  // Resolves each of the nineteen providers exactly once per call and appends isSelfTrading as the
  // last argument. Because newInstance always uses new, two calls yield two distinct
  // ProfileViewModel objects. For example, get(true) followed by get(false) gives two view models
  // that differ in isSelfTrading but share any dependency a provider returned both times.
  public ProfileViewModel get(boolean isSelfTrading) {
    // Argument order must match newInstance's parameter list. Every parameter type there is
    // distinct, so a misordered argument fails to compile instead of passing the wrong dependency.
    // Providers are called left to right, so if one throws, the providers after it are never asked
    // and no view model is built.
    return newInstance(getUserNameUseCaseProvider.get(), getUserContactInformationProvider.get(), getUserIsVerifiedUseCaseProvider.get(), getUnreadMessageCountUseCaseProvider.get(), accountBannerObserverProvider.get(), getUserIsKycQuestionnaireUseCaseProvider.get(), getUserCountryOfResidenceUseCaseProvider.get(), getPrivacyPolicyUrlUseCaseProvider.get(), getCurrentAccountVerificationProviderUseCaseProvider.get(), getJurisdictionCodeUseCaseProvider.get(), getJurisdictionCompanyInfoUseCaseProvider.get(), getPersonalDataStateUseCaseProvider.get(), commonAnalyticsInteractorProvider.get(), profileAnalyticsInteractorProvider.get(), fireBaseRemoteConfigProvider.get(), flavorProvider.get(), getDepositLimitUseCaseProvider.get(), localeProvider.get(), localizationProvider.get(), isSelfTrading);
  }

  // Overload for callers holding javax.inject.Provider values. Each one is adapted with
  // Providers.asDaggerProvider into the dagger.internal.Provider type the constructor takes, then
  // passed to the same constructor the other overload uses.
  public static ProfileViewModel_Factory create(
      javax.inject.Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      javax.inject.Provider<GetUserContactInformationUseCase> getUserContactInformationProvider,
      javax.inject.Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider,
      javax.inject.Provider<GetUnreadMessageCountUseCase> getUnreadMessageCountUseCaseProvider,
      javax.inject.Provider<AccountBannerObserver> accountBannerObserverProvider,
      javax.inject.Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider,
      javax.inject.Provider<GetUserCountryOfResidenceUseCase> getUserCountryOfResidenceUseCaseProvider,
      javax.inject.Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      javax.inject.Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider,
      javax.inject.Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider,
      javax.inject.Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider,
      javax.inject.Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      javax.inject.Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider,
      javax.inject.Provider<ProfileAnalyticsInteractor> profileAnalyticsInteractorProvider,
      javax.inject.Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider,
      javax.inject.Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider,
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Wrapping happens once here, not on every get call, so the nineteen adapters live as long as
    // the factory. The argument order mirrors the constructor's parameter order exactly.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(getUserNameUseCaseProvider), Providers.asDaggerProvider(getUserContactInformationProvider), Providers.asDaggerProvider(getUserIsVerifiedUseCaseProvider), Providers.asDaggerProvider(getUnreadMessageCountUseCaseProvider), Providers.asDaggerProvider(accountBannerObserverProvider), Providers.asDaggerProvider(getUserIsKycQuestionnaireUseCaseProvider), Providers.asDaggerProvider(getUserCountryOfResidenceUseCaseProvider), Providers.asDaggerProvider(getPrivacyPolicyUrlUseCaseProvider), Providers.asDaggerProvider(getCurrentAccountVerificationProviderUseCaseProvider), Providers.asDaggerProvider(getJurisdictionCodeUseCaseProvider), Providers.asDaggerProvider(getJurisdictionCompanyInfoUseCaseProvider), Providers.asDaggerProvider(getPersonalDataStateUseCaseProvider), Providers.asDaggerProvider(commonAnalyticsInteractorProvider), Providers.asDaggerProvider(profileAnalyticsInteractorProvider), Providers.asDaggerProvider(fireBaseRemoteConfigProvider), Providers.asDaggerProvider(flavorProvider), Providers.asDaggerProvider(getDepositLimitUseCaseProvider), Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(localizationProvider));
  }

  // Overload for callers that already hold dagger.internal.Provider values, which are passed
  // straight through with no wrapping. The other overload accepts javax.inject.Provider, and this
  // return can be widened to it, so this narrower type is a subtype of that one. When arguments
  // have this static type, Java's overload resolution therefore picks this more specific method.
  public static ProfileViewModel_Factory create(
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<GetUserContactInformationUseCase> getUserContactInformationProvider,
      Provider<GetUserIsVerifiedUseCase> getUserIsVerifiedUseCaseProvider,
      Provider<GetUnreadMessageCountUseCase> getUnreadMessageCountUseCaseProvider,
      Provider<AccountBannerObserver> accountBannerObserverProvider,
      Provider<GetUserIsKycQuestionnaireUseCase> getUserIsKycQuestionnaireUseCaseProvider,
      Provider<GetUserCountryOfResidenceUseCase> getUserCountryOfResidenceUseCaseProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      Provider<GetCurrentAccountVerificationProviderUseCase> getCurrentAccountVerificationProviderUseCaseProvider,
      Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider,
      Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider,
      Provider<ProfileAnalyticsInteractor> profileAnalyticsInteractorProvider,
      Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider,
      Provider<FlavorProvider> flavorProvider,
      Provider<GetDepositLimitUseCase> getDepositLimitUseCaseProvider,
      Provider<Function0<String>> localeProvider, Provider<Localization> localizationProvider) {
    return new ProfileViewModel_Factory(getUserNameUseCaseProvider, getUserContactInformationProvider, getUserIsVerifiedUseCaseProvider, getUnreadMessageCountUseCaseProvider, accountBannerObserverProvider, getUserIsKycQuestionnaireUseCaseProvider, getUserCountryOfResidenceUseCaseProvider, getPrivacyPolicyUrlUseCaseProvider, getCurrentAccountVerificationProviderUseCaseProvider, getJurisdictionCodeUseCaseProvider, getJurisdictionCompanyInfoUseCaseProvider, getPersonalDataStateUseCaseProvider, commonAnalyticsInteractorProvider, profileAnalyticsInteractorProvider, fireBaseRemoteConfigProvider, flavorProvider, getDepositLimitUseCaseProvider, localeProvider, localizationProvider);
  }

  // Builds a view model directly from ready instances, with no providers involved. get routes
  // through here, so both paths call the constructor identically. Arguments are forwarded
  // positionally and unchanged, with isSelfTrading still last.
  public static ProfileViewModel newInstance(GetUserNameUseCase getUserNameUseCase,
      GetUserContactInformationUseCase getUserContactInformation,
      GetUserIsVerifiedUseCase getUserIsVerifiedUseCase,
      GetUnreadMessageCountUseCase getUnreadMessageCountUseCase,
      AccountBannerObserver accountBannerObserver,
      GetUserIsKycQuestionnaireUseCase getUserIsKycQuestionnaireUseCase,
      GetUserCountryOfResidenceUseCase getUserCountryOfResidenceUseCase,
      GetPrivacyPolicyUrlUseCase getPrivacyPolicyUrlUseCase,
      GetCurrentAccountVerificationProviderUseCase getCurrentAccountVerificationProviderUseCase,
      GetJurisdictionCodeUseCase getJurisdictionCodeUseCase,
      GetJurisdictionCompanyInfoUseCase getJurisdictionCompanyInfoUseCase,
      GetPersonalDataStateUseCase getPersonalDataStateUseCase,
      CommonAnalyticsInteractor commonAnalyticsInteractor,
      ProfileAnalyticsInteractor profileAnalyticsInteractor,
      FireBaseRemoteConfig fireBaseRemoteConfig, FlavorProvider flavorProvider,
      GetDepositLimitUseCase getDepositLimitUseCase, Function0<String> locale,
      Localization localization, boolean isSelfTrading) {
    // No checks or defaults are applied. Any null passed in reaches the ProfileViewModel
    // constructor as is.
    return new ProfileViewModel(getUserNameUseCase, getUserContactInformation, getUserIsVerifiedUseCase, getUnreadMessageCountUseCase, accountBannerObserver, getUserIsKycQuestionnaireUseCase, getUserCountryOfResidenceUseCase, getPrivacyPolicyUrlUseCase, getCurrentAccountVerificationProviderUseCase, getJurisdictionCodeUseCase, getJurisdictionCompanyInfoUseCase, getPersonalDataStateUseCase, commonAnalyticsInteractor, profileAnalyticsInteractor, fireBaseRemoteConfig, flavorProvider, getDepositLimitUseCase, locale, localization, isSelfTrading);
  }
}
