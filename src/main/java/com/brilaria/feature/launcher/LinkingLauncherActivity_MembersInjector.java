/*
 * Fills the injectable fields of a LinkingLauncherActivity from thirteen providers held since
 * construction. injectMembers resolves every provider once per call and assigns the results. The
 * first three values go through ComposeActivity_MembersInjector's setters, and the rest go through
 * this class's own static setters. Each setter is a single field assignment, so it can be called
 * on its own without an injector instance, the same way this class calls the ComposeActivity ones.
 * Both create overloads build the same injector; the javax.inject variant wraps each provider with
 * Providers.asDaggerProvider first.
 */
package com.brilaria.feature.launcher;

import com.brilaria.common.ComposeActivity_MembersInjector;
import com.brilaria.common.analytics.AnalyticsEventSender;
import com.brilaria.common.di.VersionName;
import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager;
import com.brilaria.core.domain.messaging.MessagingHelper;
import com.brilaria.core.domain.session.service.SessionService;
import com.brilaria.core.domain.webview.WebViewRepository;
import com.brilaria.deeplinking.DeepLinkingService;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.designsystem.localization.LocalizationRepository;
import com.brilaria.feature.launcher.utils.FirebaseInAppMessagingHelper;
import com.brilaria.remote_config.FireBaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LinkingLauncherActivity_MembersInjector implements MembersInjector<LinkingLauncherActivity> {
  /**
   * Feeds a field that ComposeActivity_MembersInjector assigns rather than this class, as do the
   * localization and localization repository providers below it.
   */
  private final Provider<AnalyticsEventSender> analyticsEventSenderProvider;

  private final Provider<Localization> localizationProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider;

  private final Provider<DeepLinkingService> deepLinkingServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<String> versionNameProvider;

  /**
   * Holds a Provider of FlavorProvider. injectMembers calls get() on it, so the activity receives
   * the FlavorProvider instance, not this wrapper.
   */
  private final Provider<FlavorProvider> flavorProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  private final Provider<MessagingHelper> messagingHelperProvider;

  /**
   * The field name keeps the spelling "firebaseRemoteConfig", and the setter and the activity
   * field use the same spelling. Renaming one means renaming all three.
   */
  private final Provider<FireBaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Every parameter has a different type, so the compiler rejects a swapped pair. No argument is
   * checked for null here.
   */
  public LinkingLauncherActivity_MembersInjector(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider,
      Provider<DeepLinkingService> deepLinkingServiceProvider,
      Provider<SessionService> sessionServiceProvider, Provider<String> versionNameProvider,
      Provider<FlavorProvider> flavorProvider, Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<MessagingHelper> messagingHelperProvider,
      Provider<FireBaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.analyticsEventSenderProvider = analyticsEventSenderProvider;
    this.localizationProvider = localizationProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.firebaseInAppMessagingHelperProvider = firebaseInAppMessagingHelperProvider;
    this.deepLinkingServiceProvider = deepLinkingServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.versionNameProvider = versionNameProvider;
    this.flavorProvider = flavorProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.messagingHelperProvider = messagingHelperProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Forwards Dagger providers unchanged to the constructor; callers see only the MembersInjector
   * interface.
   */
  public static MembersInjector<LinkingLauncherActivity> create(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider,
      Provider<DeepLinkingService> deepLinkingServiceProvider,
      Provider<SessionService> sessionServiceProvider, Provider<String> versionNameProvider,
      Provider<FlavorProvider> flavorProvider, Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<MessagingHelper> messagingHelperProvider,
      Provider<FireBaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new LinkingLauncherActivity_MembersInjector(analyticsEventSenderProvider, localizationProvider, localizationRepositoryProvider, inAppUpdateManagerProvider, authRepositoryProvider, firebaseInAppMessagingHelperProvider, deepLinkingServiceProvider, sessionServiceProvider, versionNameProvider, flavorProvider, webViewRepositoryProvider, messagingHelperProvider, firebaseRemoteConfigProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider in the same order, so both
   * overloads yield an equivalent injector.
   */
  public static MembersInjector<LinkingLauncherActivity> create(
      javax.inject.Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<LocalizationRepository> localizationRepositoryProvider,
      javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider,
      javax.inject.Provider<DeepLinkingService> deepLinkingServiceProvider,
      javax.inject.Provider<SessionService> sessionServiceProvider,
      javax.inject.Provider<String> versionNameProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider,
      javax.inject.Provider<WebViewRepository> webViewRepositoryProvider,
      javax.inject.Provider<MessagingHelper> messagingHelperProvider,
      javax.inject.Provider<FireBaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new LinkingLauncherActivity_MembersInjector(Providers.asDaggerProvider(analyticsEventSenderProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localizationRepositoryProvider), Providers.asDaggerProvider(inAppUpdateManagerProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(firebaseInAppMessagingHelperProvider), Providers.asDaggerProvider(deepLinkingServiceProvider), Providers.asDaggerProvider(sessionServiceProvider), Providers.asDaggerProvider(versionNameProvider), Providers.asDaggerProvider(flavorProvider), Providers.asDaggerProvider(webViewRepositoryProvider), Providers.asDaggerProvider(messagingHelperProvider), Providers.asDaggerProvider(firebaseRemoteConfigProvider));
  }

  /**
   * Resolves each provider exactly once per call. Nothing is cached, so a second call resolves all
   * thirteen again and overwrites every field. If a provider throws, the fields after it stay
   * unassigned, while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(LinkingLauncherActivity instance) {
    // The first three values go through ComposeActivity_MembersInjector, which knows how to set
    // those fields, before any of this class's own setters run.
    ComposeActivity_MembersInjector.injectAnalyticsEventSender(instance, analyticsEventSenderProvider.get());
    ComposeActivity_MembersInjector.injectLocalization(instance, localizationProvider.get());
    ComposeActivity_MembersInjector.injectLocalizationRepository(instance, localizationRepositoryProvider.get());
    injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectFirebaseInAppMessagingHelper(instance, firebaseInAppMessagingHelperProvider.get());
    injectDeepLinkingService(instance, deepLinkingServiceProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectVersionName(instance, versionNameProvider.get());
    injectFlavorProvider(instance, flavorProvider.get());
    injectWebViewRepository(instance, webViewRepositoryProvider.get());
    injectMessagingHelper(instance, messagingHelperProvider.get());
    // No setter reads another field, so reordering these lines changes only the order in which the
    // providers are resolved.
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  /**
   * Writes straight to the activity field, so that field must be visible from this package. There
   * is no null check: a null argument is stored as is.
   */
  public static void injectInAppUpdateManager(LinkingLauncherActivity instance,
      InAppUpdateManager inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  public static void injectAuthRepository(LinkingLauncherActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectFirebaseInAppMessagingHelper(LinkingLauncherActivity instance,
      FirebaseInAppMessagingHelper firebaseInAppMessagingHelper) {
    instance.firebaseInAppMessagingHelper = firebaseInAppMessagingHelper;
  }

  public static void injectDeepLinkingService(LinkingLauncherActivity instance,
      DeepLinkingService deepLinkingService) {
    instance.deepLinkingService = deepLinkingService;
  }

  public static void injectSessionService(LinkingLauncherActivity instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  @VersionName
  public static void injectVersionName(LinkingLauncherActivity instance, String versionName) {
    instance.versionName = versionName;
  }

  public static void injectFlavorProvider(LinkingLauncherActivity instance,
      FlavorProvider flavorProvider) {
    instance.flavorProvider = flavorProvider;
  }

  public static void injectWebViewRepository(LinkingLauncherActivity instance,
      WebViewRepository webViewRepository) {
    instance.webViewRepository = webViewRepository;
  }

  public static void injectMessagingHelper(LinkingLauncherActivity instance,
      MessagingHelper messagingHelper) {
    instance.messagingHelper = messagingHelper;
  }

  /**
   * Like every setter here, it only assigns one field and returns nothing. Calling it again simply
   * replaces the stored FireBaseRemoteConfig.
   */
  public static void injectFirebaseRemoteConfig(LinkingLauncherActivity instance,
      FireBaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
