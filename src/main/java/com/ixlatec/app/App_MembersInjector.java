/*
 * Fills the dependency fields of an already constructed App through Dagger's MembersInjector
 * contract. Providers for twenty-two dependencies are passed in once, through a create overload or
 * the constructor, and kept in final fields. Each injectMembers call then reads them in a fixed
 * order. Fifteen dependencies reach App as dagger.Lazy wrappers, so nothing behind them is built
 * until App calls get(). The remaining seven are obtained at once and stored as plain objects.
 * Each static injectX method writes one App field and can also be called on its own.
 */
package com.ixlatec.app;

import androidx.biometric.BiometricManager;

import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger;
import com.brilaria.common.di.ApplicationScope;
import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.connection.ConnectionManager;
import com.brilaria.core.domain.instabug.provider.InstabugProvider;
import com.brilaria.core.domain.language.repository.LanguageRepository;
import com.brilaria.core.domain.live_chat.LiveChatHelper;
import com.brilaria.core.domain.notifications.repository.NotificationsRepository;
import com.brilaria.core.domain.rate_us.repository.RateUsRepository;
import com.brilaria.core.domain.statistics.repository.StatisticsRepository;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.theme.ThemeManager;
import com.brilaria.core.domain.webview.WebViewRepository;
import com.brilaria.core.network.rest.RestService;
import com.brilaria.core.sockets.SocketLifecycleCoordinator;
import com.brilaria.designsystem.localization.LocalizationRepository;
import com.brilaria.feature.launcher.utils.FirebaseInAppMessagingHelper;
import com.brilaria.remote_config.FireBaseRemoteConfig;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

/**
 * One injector can serve any number of App instances, because it keeps only providers and never a
 * resolved dependency in its own fields.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Each provider field is set only in the constructor. restProvider through
   * notificationRepositoryProvider are read only inside DoubleCheck.lazy, so their get() runs
   * later, when App first uses the matching Lazy.
   */
  private final Provider<RestService> restProvider;

  private final Provider<InstabugProvider> instabugProvider;

  private final Provider<StatisticsRepository> statisticsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<LiveChatHelper> liveChatHelperProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<RateUsRepository> rateUsRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider;

  private final Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NotificationsRepository> notificationRepositoryProvider;

  /**
   * From here to baseWorkerFactoryProvider, injectMembers calls the providers directly. Each of
   * these dependencies is therefore obtained while App is being injected, and a failure in any of
   * them stops injection before the later fields are set.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FlavorProvider> flavorProvider;

  private final Provider<SocketLifecycleCoordinator> socketLifecycleCoordinatorProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  private final Provider<BaseWorkerFactory> baseWorkerFactoryProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates no
   * dependency. Both create overloads rely on this parameter order.
   */
  public App_MembersInjector(Provider<RestService> restProvider,
      Provider<InstabugProvider> instabugProvider, Provider<StatisticsRepository> statisticsProvider,
      Provider<Settings> settingsProvider,
      Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<RateUsRepository> rateUsRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider,
      Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationsRepository> notificationRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<FlavorProvider> flavorProvider,
      Provider<SocketLifecycleCoordinator> socketLifecycleCoordinatorProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<BaseWorkerFactory> baseWorkerFactoryProvider) {
    this.restProvider = restProvider;
    this.instabugProvider = instabugProvider;
    this.statisticsProvider = statisticsProvider;
    this.settingsProvider = settingsProvider;
    this.firebaseInAppMessagingHelperProvider = firebaseInAppMessagingHelperProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.liveChatHelperProvider = liveChatHelperProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.rateUsRepositoryProvider = rateUsRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.zalviVioEventLoggerProvider = zalviVioEventLoggerProvider;
    this.fireBaseRemoteConfigProvider = fireBaseRemoteConfigProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.flavorProvider = flavorProvider;
    this.socketLifecycleCoordinatorProvider = socketLifecycleCoordinatorProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.appScopeProvider = appScopeProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.baseWorkerFactoryProvider = baseWorkerFactoryProvider;
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances; they are passed
   * through unchanged.
   */
  public static MembersInjector<App> create(Provider<RestService> restProvider,
      Provider<InstabugProvider> instabugProvider, Provider<StatisticsRepository> statisticsProvider,
      Provider<Settings> settingsProvider,
      Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<RateUsRepository> rateUsRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider,
      Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationsRepository> notificationRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<FlavorProvider> flavorProvider,
      Provider<SocketLifecycleCoordinator> socketLifecycleCoordinatorProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<BaseWorkerFactory> baseWorkerFactoryProvider) {
    // All twenty-two provider types differ, so swapping two arguments here fails to compile
    // instead of injecting the wrong object.
    return new App_MembersInjector(restProvider, instabugProvider, statisticsProvider, settingsProvider, firebaseInAppMessagingHelperProvider, themeManagerProvider, liveChatHelperProvider, biometricManagerProvider, rateUsRepositoryProvider, languageRepositoryProvider, localizationRepositoryProvider, zalviVioEventLoggerProvider, fireBaseRemoteConfigProvider, authRepositoryProvider, notificationRepositoryProvider, appStateManagerProvider, flavorProvider, socketLifecycleCoordinatorProvider, connectionManagerProvider, appScopeProvider, webViewRepositoryProvider, baseWorkerFactoryProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped by
   * Providers.asDaggerProvider, so the constructor receives only the dagger.internal.Provider type
   * it declares.
   */
  public static MembersInjector<App> create(
      javax.inject.Provider<RestService> restProvider,
      javax.inject.Provider<InstabugProvider> instabugProvider,
      javax.inject.Provider<StatisticsRepository> statisticsProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelperProvider,
      javax.inject.Provider<ThemeManager> themeManagerProvider,
      javax.inject.Provider<LiveChatHelper> liveChatHelperProvider,
      javax.inject.Provider<BiometricManager> biometricManagerProvider,
      javax.inject.Provider<RateUsRepository> rateUsRepositoryProvider,
      javax.inject.Provider<LanguageRepository> languageRepositoryProvider,
      javax.inject.Provider<LocalizationRepository> localizationRepositoryProvider,
      javax.inject.Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider,
      javax.inject.Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<NotificationsRepository> notificationRepositoryProvider,
      javax.inject.Provider<AppStateManager> appStateManagerProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider,
      javax.inject.Provider<SocketLifecycleCoordinator> socketLifecycleCoordinatorProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<WebViewRepository> webViewRepositoryProvider,
      javax.inject.Provider<BaseWorkerFactory> baseWorkerFactoryProvider) {
    // The arguments are adapted one by one, in the same order as the constructor parameters.
    return new App_MembersInjector(Providers.asDaggerProvider(restProvider), Providers.asDaggerProvider(instabugProvider), Providers.asDaggerProvider(statisticsProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(firebaseInAppMessagingHelperProvider), Providers.asDaggerProvider(themeManagerProvider), Providers.asDaggerProvider(liveChatHelperProvider), Providers.asDaggerProvider(biometricManagerProvider), Providers.asDaggerProvider(rateUsRepositoryProvider), Providers.asDaggerProvider(languageRepositoryProvider), Providers.asDaggerProvider(localizationRepositoryProvider), Providers.asDaggerProvider(zalviVioEventLoggerProvider), Providers.asDaggerProvider(fireBaseRemoteConfigProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(appStateManagerProvider), Providers.asDaggerProvider(flavorProvider), Providers.asDaggerProvider(socketLifecycleCoordinatorProvider), Providers.asDaggerProvider(connectionManagerProvider), Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(webViewRepositoryProvider), Providers.asDaggerProvider(baseWorkerFactoryProvider));
  }

  /**
   * Sets all twenty-two fields of instance in the order below. It only assigns fields and never
   * constructs App, so instance must already exist. Example: after a call, App.rest holds a Lazy
   * whose first get() calls restProvider.get(); every later get() on that same Lazy returns the
   * cached RestService without calling the provider again.
   */
  @Override
  public void injectMembers(App instance) {
    // DoubleCheck.lazy makes a new wrapper on each call, so the cached value belongs to the Lazy
    // given to this instance. Calling injectMembers again replaces the field with a fresh wrapper
    // whose first get() asks the provider once more.
    injectRest(instance, DoubleCheck.lazy(restProvider));
    injectInstabugProvider(instance, DoubleCheck.lazy(instabugProvider));
    injectStatistics(instance, DoubleCheck.lazy(statisticsProvider));
    injectSettings(instance, DoubleCheck.lazy(settingsProvider));
    injectFirebaseInAppMessagingHelper(instance, DoubleCheck.lazy(firebaseInAppMessagingHelperProvider));
    injectThemeManager(instance, DoubleCheck.lazy(themeManagerProvider));
    injectLiveChatHelper(instance, DoubleCheck.lazy(liveChatHelperProvider));
    injectBiometricManager(instance, DoubleCheck.lazy(biometricManagerProvider));
    injectRateUsRepository(instance, DoubleCheck.lazy(rateUsRepositoryProvider));
    injectLanguageRepository(instance, DoubleCheck.lazy(languageRepositoryProvider));
    injectLocalizationRepository(instance, DoubleCheck.lazy(localizationRepositoryProvider));
    injectZalviVioEventLogger(instance, DoubleCheck.lazy(zalviVioEventLoggerProvider));
    injectFireBaseRemoteConfig(instance, DoubleCheck.lazy(fireBaseRemoteConfigProvider));
    injectAuthRepository(instance, DoubleCheck.lazy(authRepositoryProvider));
    injectNotificationRepository(instance, DoubleCheck.lazy(notificationRepositoryProvider));
    // From this step on, get() runs immediately. AppStateManager and the six dependencies after it
    // are therefore obtained during injection rather than on first use.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectFlavorProvider(instance, flavorProvider.get());
    injectSocketLifecycleCoordinator(instance, socketLifecycleCoordinatorProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectWebViewRepository(instance, webViewRepositoryProvider.get());
    // This is the final provider call, so a failure here leaves every earlier field already set on
    // instance.
    injectBaseWorkerFactory(instance, baseWorkerFactoryProvider.get());
  }

  /**
   * Like every injectX method below, this assigns the field directly with no null check. App's
   * field must be reachable from this package, and a null argument is stored as is.
   */
  public static void injectRest(App instance, Lazy<RestService> rest) {
    instance.rest = rest;
  }

  public static void injectInstabugProvider(App instance,
      Lazy<InstabugProvider> instabugProvider) {
    instance.instabugProvider = instabugProvider;
  }

  public static void injectStatistics(App instance,
      Lazy<StatisticsRepository> statistics) {
    instance.statistics = statistics;
  }

  public static void injectSettings(App instance, Lazy<Settings> settings) {
    instance.settings = settings;
  }

  public static void injectFirebaseInAppMessagingHelper(App instance,
      Lazy<FirebaseInAppMessagingHelper> firebaseInAppMessagingHelper) {
    instance.firebaseInAppMessagingHelper = firebaseInAppMessagingHelper;
  }

  public static void injectThemeManager(App instance, Lazy<ThemeManager> themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectLiveChatHelper(App instance, Lazy<LiveChatHelper> liveChatHelper) {
    instance.liveChatHelper = liveChatHelper;
  }

  public static void injectBiometricManager(App instance,
      Lazy<BiometricManager> biometricManager) {
    // Storing the Lazy rather than a BiometricManager means none is requested until App calls
    // get() on it.
    instance.biometricManager = biometricManager;
  }

  public static void injectRateUsRepository(App instance,
      Lazy<RateUsRepository> rateUsRepository) {
    instance.rateUsRepository = rateUsRepository;
  }

  public static void injectLanguageRepository(App instance,
      Lazy<LanguageRepository> languageRepository) {
    instance.languageRepository = languageRepository;
  }

  public static void injectLocalizationRepository(App instance,
      Lazy<LocalizationRepository> localizationRepository) {
    instance.localizationRepository = localizationRepository;
  }

  public static void injectZalviVioEventLogger(App instance,
      Lazy<ZalviVioEventLogger> zalviVioEventLogger) {
    instance.zalviVioEventLogger = zalviVioEventLogger;
  }

  public static void injectFireBaseRemoteConfig(App instance,
      Lazy<FireBaseRemoteConfig> fireBaseRemoteConfig) {
    instance.fireBaseRemoteConfig = fireBaseRemoteConfig;
  }

  public static void injectAuthRepository(App instance,
      Lazy<AuthRepository> authRepository) {
    // The injected wrapper is stored as is, so App sees the same Lazy object that injectMembers
    // built.
    instance.authRepository = authRepository;
  }

  public static void injectNotificationRepository(App instance,
      Lazy<NotificationsRepository> notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  /**
   * From here on, the setters take resolved objects instead of Lazy wrappers, matching the direct
   * get() calls in injectMembers.
   */
  public static void injectAppStateManager(App instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  public static void injectFlavorProvider(App instance, FlavorProvider flavorProvider) {
    instance.flavorProvider = flavorProvider;
  }

  public static void injectSocketLifecycleCoordinator(App instance,
      SocketLifecycleCoordinator socketLifecycleCoordinator) {
    instance.socketLifecycleCoordinator = socketLifecycleCoordinator;
  }

  public static void injectConnectionManager(App instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  /**
   * App receives the scope object itself, so it can use it right after injection without any get()
   * call.
   */
  @ApplicationScope
  public static void injectAppScope(App instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectWebViewRepository(App instance,
      WebViewRepository webViewRepository) {
    instance.webViewRepository = webViewRepository;
  }

  public static void injectBaseWorkerFactory(App instance,
      BaseWorkerFactory baseWorkerFactory) {
    // This is the last write made by injectMembers. Once it returns, every field the injector
    // handles has been assigned.
    instance.baseWorkerFactory = baseWorkerFactory;
  }
}
