/*
 * Fills the injectable fields of an AuthorizationActivity from ten providers that this injector
 * keeps for its whole life. Either create overload builds it: the javax.inject overload first
 * wraps each provider with Providers.asDaggerProvider, so both overloads reach the same
 * constructor. injectMembers then calls get() on every provider and passes each value on. Three
 * values go through ComposeActivity_MembersInjector's static setters, and the other seven go
 * through the static setters in this class, each of which writes one field of the activity
 * directly.
 */
package com.brilaria.feature.auth.authorization;

import androidx.biometric.BiometricManager;

import com.brilaria.common.ComposeActivity_MembersInjector;
import com.brilaria.common.analytics.AnalyticsEventSender;
import com.brilaria.core.domain.app_update.AppUpgradeNotifier;
import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager;
import com.brilaria.core.domain.theme.ThemeManager;
import com.brilaria.core.util.CountryIsoCodeUtil;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.designsystem.localization.LocalizationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuthorizationActivity_MembersInjector implements MembersInjector<AuthorizationActivity> {
  /**
   * Each field holds a provider rather than a value, so every injectMembers call runs get() again.
   * Whether that returns a new object or a shared one depends on how the provider is scoped, not
   * on this class.
   */
  private final Provider<AnalyticsEventSender> analyticsEventSenderProvider;

  private final Provider<Localization> localizationProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CountryIsoCodeUtil> countryIsoCodeUtilProvider;

  private final Provider<FlavorProvider> flavorProvider;

  private final Provider<AppUpgradeNotifier> appUpgradeNotifierProvider;

  /**
   * Only stores the providers and never calls them, so building the injector creates none of the
   * ten dependencies; values are first requested in injectMembers.
   */
  public AuthorizationActivity_MembersInjector(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<CountryIsoCodeUtil> countryIsoCodeUtilProvider,
      Provider<FlavorProvider> flavorProvider,
      Provider<AppUpgradeNotifier> appUpgradeNotifierProvider) {
    this.analyticsEventSenderProvider = analyticsEventSenderProvider;
    this.localizationProvider = localizationProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.countryIsoCodeUtilProvider = countryIsoCodeUtilProvider;
    this.flavorProvider = flavorProvider;
    this.appUpgradeNotifierProvider = appUpgradeNotifierProvider;
  }

  /**
   * Overload for providers that already have Dagger's internal Provider type; it passes them
   * straight to the constructor without wrapping.
   */
  public static MembersInjector<AuthorizationActivity> create(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<CountryIsoCodeUtil> countryIsoCodeUtilProvider,
      Provider<FlavorProvider> flavorProvider,
      Provider<AppUpgradeNotifier> appUpgradeNotifierProvider) {
    return new AuthorizationActivity_MembersInjector(analyticsEventSenderProvider, localizationProvider, localizationRepositoryProvider, biometricManagerProvider, authRepositoryProvider, inAppUpdateManagerProvider, themeManagerProvider, countryIsoCodeUtilProvider, flavorProvider, appUpgradeNotifierProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is adapted with
   * Providers.asDaggerProvider, so the constructor only has to handle the internal type. The
   * adapted providers are passed in the same order as the constructor's ten parameters.
   */
  public static MembersInjector<AuthorizationActivity> create(
      javax.inject.Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<LocalizationRepository> localizationRepositoryProvider,
      javax.inject.Provider<BiometricManager> biometricManagerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      javax.inject.Provider<ThemeManager> themeManagerProvider,
      javax.inject.Provider<CountryIsoCodeUtil> countryIsoCodeUtilProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider,
      javax.inject.Provider<AppUpgradeNotifier> appUpgradeNotifierProvider) {
    return new AuthorizationActivity_MembersInjector(Providers.asDaggerProvider(analyticsEventSenderProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localizationRepositoryProvider), Providers.asDaggerProvider(biometricManagerProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(inAppUpdateManagerProvider), Providers.asDaggerProvider(themeManagerProvider), Providers.asDaggerProvider(countryIsoCodeUtilProvider), Providers.asDaggerProvider(flavorProvider), Providers.asDaggerProvider(appUpgradeNotifierProvider));
  }

  /**
   * Sets the three fields handled by ComposeActivity_MembersInjector first, then the seven
   * AuthorizationActivity fields. The get() calls run one after another, so if one provider
   * throws, every field after it stays unset and the exception reaches the caller.
   */
  @Override
  public void injectMembers(AuthorizationActivity instance) {
    ComposeActivity_MembersInjector.injectAnalyticsEventSender(instance, analyticsEventSenderProvider.get());
    ComposeActivity_MembersInjector.injectLocalization(instance, localizationProvider.get());
    ComposeActivity_MembersInjector.injectLocalizationRepository(instance, localizationRepositoryProvider.get());
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectCountryIsoCodeUtil(instance, countryIsoCodeUtilProvider.get());
    // The flavorProvider field is itself a Provider<FlavorProvider>; its get() returns the
    // FlavorProvider instance that is stored on the activity.
    injectFlavorProvider(instance, flavorProvider.get());
    injectAppUpgradeNotifier(instance, appUpgradeNotifierProvider.get());
  }

  /**
   * Each static setter assigns straight to a field of AuthorizationActivity, so those fields must
   * stay visible from this package. Making one of them private would stop this class from
   * compiling.
   */
  public static void injectBiometricManager(AuthorizationActivity instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }

  public static void injectAuthRepository(AuthorizationActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectInAppUpdateManager(AuthorizationActivity instance,
      InAppUpdateManager inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  public static void injectThemeManager(AuthorizationActivity instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectCountryIsoCodeUtil(AuthorizationActivity instance,
      CountryIsoCodeUtil countryIsoCodeUtil) {
    instance.countryIsoCodeUtil = countryIsoCodeUtil;
  }

  public static void injectFlavorProvider(AuthorizationActivity instance,
      FlavorProvider flavorProvider) {
    instance.flavorProvider = flavorProvider;
  }

  /**
   * Like the other setters, it assigns without any null check, so a null returned by the provider
   * is stored as it is.
   */
  public static void injectAppUpgradeNotifier(AuthorizationActivity instance,
      AppUpgradeNotifier appUpgradeNotifier) {
    instance.appUpgradeNotifier = appUpgradeNotifier;
  }
}
