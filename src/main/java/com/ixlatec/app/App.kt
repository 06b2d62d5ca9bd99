/*
 * Sets up app-wide services when the process starts and keeps some of them running for the life of
 * the process. Hilt fills the injected fields inside super.onCreate(), so only Firebase and
 * ThreeTen start before that call. Most dependencies are wrapped in Lazy, so each one is built at
 * its first get(). Long-running work goes into the application-scoped coroutine scope: the
 * language, theme and remote-config flows are collected there without end, and one-shot jobs run
 * there too. The class also gives WorkManager a configuration that uses the injected worker
 * factory.
 */
package com.ixlatec.app

import android.app.Application
import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.core.os.LocaleListCompat
import androidx.work.Configuration
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.jakewharton.threetenabp.AndroidThreeTen
import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.common.crash_activity.CustomCrashActivity
import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.connection.ConnectionManager
import com.brilaria.core.domain.instabug.provider.InstabugProvider
import com.brilaria.core.domain.language.repository.LanguageRepository
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.notifications.model.NotificationEventType
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.domain.utils.Dates
import com.brilaria.core.domain.utils.extension.canUseBiometrics
import com.brilaria.core.domain.webview.WebViewRepository
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.sockets.SocketLifecycleCoordinator
import com.brilaria.core.util.FirebaseAppWrapper
import com.brilaria.core.util.FirebaseCrashlyticsWrapper
import com.brilaria.designsystem.localization.LocalizationRepository
import com.brilaria.feature.launcher.LinkingLauncherActivity
import com.brilaria.feature.launcher.utils.FirebaseInAppMessagingHelper
import com.brilaria.remote_config.FireBaseRemoteConfig
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

@HiltAndroidApp(Application::class)
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var themeManager: Lazy<ThemeManager>

    @Inject
    lateinit var settings: Lazy<Settings>

    @Inject
    lateinit var zalviVioEventLogger: Lazy<ZalviVioEventLogger>

    @Inject
    lateinit var localizationRepository: Lazy<LocalizationRepository>

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var socketLifecycleCoordinator: SocketLifecycleCoordinator

    @Inject
    lateinit var rest: Lazy<RestService>

    @Inject
    lateinit var baseWorkerFactory: BaseWorkerFactory

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var flavorProvider: FlavorProvider

    @Inject
    lateinit var instabugProvider: Lazy<InstabugProvider>

    @Inject
    lateinit var liveChatHelper: Lazy<LiveChatHelper>

    @Inject
    lateinit var firebaseInAppMessagingHelper: Lazy<FirebaseInAppMessagingHelper>

    @Inject
    lateinit var languageRepository: Lazy<LanguageRepository>

    @Inject
    lateinit var rateUsRepository: Lazy<RateUsRepository>

    @Inject
    @ApplicationScope
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var authRepository: Lazy<AuthRepository>

    @Inject
    lateinit var fireBaseRemoteConfig: Lazy<FireBaseRemoteConfig>

    @Inject
    lateinit var notificationRepository: Lazy<NotificationsRepository>

    @Inject
    lateinit var statistics: Lazy<StatisticsRepository>

    @Inject
    lateinit var biometricManager: Lazy<BiometricManager>

    @Inject
    lateinit var webViewRepository: WebViewRepository

    override fun onCreate() {
        FirebaseAppWrapper.initializeApp(this)
        AndroidThreeTen.init(this)
        // Injection of the lateinit fields happens inside this call. Reading any of them before it
        // would throw UninitializedPropertyAccessException.
        super.onCreate()

        // Initialize class that keeps track of our app's state
        appStateManager.init()

        // The coordinator, the connection manager and the event logger start before any later step
        // that may need them.
        socketLifecycleCoordinator.startObserving()

        connectionManager.startConnectionManager(this)

        zalviVioEventLogger.get().init()

        configureCustomActivityOnCrash()

        // Used for debugging web views with Chrome DevTools
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)

        // Plants the Timber tree and installs the crash and Rx handlers. Timber calls made before
        // this point have no tree to log to.
        onConfigure()

        statistics.get().recordApplicationLaunch()

        // Notify Web View availability
        try {
            // Building a WebView throws when the system WebView provider is disabled or missing.
            // The instance is only a probe, so it is destroyed at once and just the outcome is
            // reported.
            val webView = WebView(applicationContext)
            webView.destroy()
            onWebViewInitialized(true)
        } catch (ex: Exception) {
            onWebViewInitialized(false)
            Timber.w(ex, "User has disabled WebView")
        }

        setupFirebaseRemoteConfig()

        // The push-unsubscribe observer runs only for this flavor.
        if (flavorProvider.isMarkets4You()) {
            setUpPushNotifications()
        }

        instabugProvider.get().setUp()

        initLiveChat()

        firebaseInAppMessagingHelper.get().setUpDisabled()

        Fresco.initialize(this)

        setUpLanguage()

        themeManager.get().initTheme()

        setInstabugTheme()

        configureLiveChatVisitor()

        onAppLaunched()

        // This check can only turn fingerprint login off, never on. If the user had it enabled but
        // the device can no longer use biometrics, the flag is reset to false. If the user had it
        // disabled, it stays untouched.
        if (authRepository.get().getAuthData().useFingerprint) {
            authRepository.get().setUseFingerprint(biometricManager.get().canUseBiometrics())
        }
    }

    private fun configureCustomActivityOnCrash() {
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .trackActivities(true)
            .errorActivity(CustomCrashActivity::class.java)
            .restartActivity(LinkingLauncherActivity.getActivityClass())
            .apply()
    }

    private fun onAppLaunched() = appScope.launch {
        rateUsRepository.get().onAppLaunched()
    }

    private fun initLiveChat() {
        appScope.launch {
            // Suspends until hasConnection first emits true, so live chat is set up once a
            // connection exists. If no connection ever appears, the coroutine waits for as long as
            // the scope lives.
            connectionManager.hasConnection.filter { it }.first()
            liveChatHelper.get().setUp()
        }
    }

    private fun onConfigure() {
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(CrashlyticsTimberTree(FirebaseCrashlyticsWrapper()))
        }

        // Captures whatever default handler is present at this point and passes it to
        // AppExceptionHandler together with the statistics repository.
        Thread.setDefaultUncaughtExceptionHandler(
            AppExceptionHandler(
                statistics.get(),
                Thread.getDefaultUncaughtExceptionHandler()
            )
        )

        setUpRxJavaErrorHandlers()
        // Allows vector drawables to be loaded from resources on older platform versions through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(
            true
        )
    }

    private fun setUpLanguage() {
        // Runs on the main dispatcher, and every emission of the current language reapplies the
        // locale, including the first one.
        appScope.launch(context = Dispatchers.Main) {
            languageRepository.get()
                .getCurrentLanguageFlow()
                .collect {
                    if (it == null) {
                        // An empty locale list makes AppCompat fall back to the system locale.
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
                    } else {
                        // Stored codes use an underscore, but language tags need a hyphen. For
                        // example, "pt_BR" becomes "pt-BR" before parsing.
                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.forLanguageTags(it.replace("_", "-"))
                        )
                    }
                    // Reads back the locale AppCompat now reports. When the list is empty, get(0)
                    // is null and the default locale is used instead.
                    instabugProvider.get()
                        .setLocale(
                            AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
                        )
                    // Date helpers are invalidated and localized strings fetched again after every
                    // language change.
                    Dates.invalidate()
                    localizationRepository.get().fetch()
                }
        }
    }

    private fun setUpPushNotifications() {
        appScope.launch {
            fireBaseRemoteConfig.get().updatedKeysFlow.collect {
                // Acts only on emissions whose value is false while a user is authorized. It maps
                // the emitted event type to a notification event and takes the first push
                // notification with that type. It then unsubscribes by that notification's id. If
                // nothing matches, nothing is sent.
                if (it.value.not() && authRepository.get().isUserAuthorized()) {
                    notificationRepository.get().getPushNotifications()
                        .find { notification ->
                            notification.eventType == with(NotificationEventType) {
                                it.eventType.toNotificationEvent()
                            }
                        }
                        ?.id
                        ?.let { notificationId ->
                            notificationRepository.get().unsubscribeFromPushNotification(
                                notificationId
                            )
                        }
                }
            }
        }
    }

    /**
     * Each theme emitted by ThemeManager is pushed to Instabug for as long as the app scope lives.
     */
    private fun setInstabugTheme() = appScope.launch {
        themeManager.get().themeFlow().collect {
            Timber.d("Setting instabug theme to $it")
            instabugProvider.get().setTheme(it)
        }
    }

    private fun configureLiveChatVisitor() = appScope.launch {
        liveChatHelper.get().configureLiveChatVisitor()
    }

    private fun setupFirebaseRemoteConfig() = appScope.launch {
        fireBaseRemoteConfig.get().setUp()
    }

    private fun setUpRxJavaErrorHandlers() {
        // Installs a global RxJava error handler. Undeliverable errors are logged through their
        // cause. IO, socket and interrupt errors are dropped. Null-pointer, illegal-argument and
        // illegal-state errors go to the current thread's handler. Everything else is logged as a
        // warning.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            when (throwable) {
                is UndeliverableException -> Timber.w(
                    throwable.cause,
                    "Undeliverable exception received, not sure what to do"
                )
                is IOException, is SocketException, is InterruptedException -> {
                    // ignored
                }
                is NullPointerException, is IllegalArgumentException -> {
                    // Without a handler set on the thread itself, Java returns the thread's
                    // ThreadGroup, which passes the error on to the default handler installed in
                    // onConfigure. The safe call swallows the error only when this returns null,
                    // which happens for a terminated thread.
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                        Thread.currentThread(),
                        throwable
                    )
                }
                is IllegalStateException -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
                else -> {
                    Timber.w(throwable, "Uncaught exception received, not sure what to do")
                }
            }
        }
    }

    /**
     * The probe result from onCreate is handed to the repository on the app scope rather than on
     * the startup thread.
     */
    private fun onWebViewInitialized(isWebViewEnabled: Boolean) {
        appScope.launch {
            webViewRepository.onWebViewInitialized(isWebViewEnabled)
        }
    }

    /**
     * A new configuration is built on each read. It gives WorkManager the injected factory so that
     * workers can be created with their dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(baseWorkerFactory)
            .build()

    companion object {

        // Casts the application context. This throws ClassCastException if the running Application
        // is not this class.
        @JvmStatic
        fun from(context: Context): App =
            context.applicationContext as App
    }
}
