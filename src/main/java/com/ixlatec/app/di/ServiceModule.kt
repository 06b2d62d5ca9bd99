/*
 * Builds the app-wide service layer for Hilt: each provider wraps a data-layer implementation
 * behind its domain interface. Every provider except provideLocale is @Singleton, so one instance
 * is shared for the application component's life. provideLocale supplies a () -> String that
 * SessionService, CacheService, CredentialsService and AccountService receive and can call for the
 * current language. Services also depend on one another through the graph: HistoricalDataService
 * needs AccountService, and SessionService needs AuthorizationService, HistoricalDataService and
 * AuthorizationStore. Hilt therefore builds them in dependency order rather than in the order they
 * are written here.
 */
package com.ixlatec.app.di

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.di.SupportedLanguages
import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account.usecase.CreateDemoAccountUseCase
import com.brilaria.core.domain.account.usecase.SwitchAccountUseCase
import com.brilaria.core.domain.authorization.service.AuthorizationService
import com.brilaria.core.domain.authorization.service.CredentialsService
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.cache.service.CacheService
import com.brilaria.core.domain.calendar.service.CalendarEventsService
import com.brilaria.core.domain.chart.storage.SettingsLocalStorage
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.core.domain.config.service.ConfigService
import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.instabug.provider.InstabugProvider
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.instruments.repository.InstrumentsService
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import com.brilaria.core.domain.messaging.MessagingHelper
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.preferences.repository.PreferencesRepository
import com.brilaria.core.domain.profile.usecase.FetchKycAdditionalDocumentsUseCase
import com.brilaria.core.domain.profile.usecase.GetKycDataUseCase
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.domain.verification.repository.KycService
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.di.module.NetworkModule
import com.brilaria.core.network.di.qualifier.ClientQualifier
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.network.retrofit.ForexNetworkApi
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.core.util.FirebaseCrashlyticsWrapper
import com.brilaria.core.util.extension.toBEIso
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.account.service.AccountServiceImpl
import com.brilaria.data.auth.service.AuthorizationServiceImpl
import com.brilaria.data.auth.storage.AuthorizationStore
import com.brilaria.data.cache.service.CacheServiceImpl
import com.brilaria.data.calendar.service.CalendarEventsServiceImpl
import com.brilaria.data.chart.storage.TradingChartSettingsLocalStorage
import com.brilaria.data.config.ApiConfigProviderImpl
import com.brilaria.data.config.service.ConfigServiceImpl
import com.brilaria.data.credentials.service.CredentialsServiceImpl
import com.brilaria.data.di.qualifiers.MarketplaceError
import com.brilaria.data.historical.service.HistoricalDataServiceImpl
import com.brilaria.data.instruments.service.InstrumentsServiceImpl
import com.brilaria.data.kyc.service.KycServiceImpl
import com.brilaria.data.orders.service.OrdersServiceImpl
import com.brilaria.data.session.service.SessionServiceImpl
import com.brilaria.data.session.usecase.RenewMarketPlaceUseCase
import com.brilaria.deeplinking.DeepLinkingService
import com.brilaria.designsystem.localization.Localization
import com.brilaria.remote_config.FireBaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Including RestApiModule and NetworkModule means that installing ServiceModule also brings in
 * their bindings, so provider parameters here can be met from those modules without being listed
 * again.
 */
@Module(
    includes = [RestApiModule::class, NetworkModule::class],
)
@InstallIn(SingletonComponent::class)
class ServiceModule {
    /**
     * Arguments are positional and do not follow this parameter order: zalviVioEventLogger comes
     * right after getKycDataUseCase, and investmentRepository comes before preferencesRepository.
     * Reordering either list without checking the SessionServiceImpl constructor can bind the
     * wrong dependency wherever the types happen to match.
     */
    @Provides
    @Singleton
    fun provideSessionService(
        schedulers: Schedulers,
        sessionRepository: SessionRepository,
        renewMarketPlaceUseCase: RenewMarketPlaceUseCase,
        authorizationService: AuthorizationService,
        statistics: StatisticsRepository,
        instabugProvider: InstabugProvider,
        authorizationStore: AuthorizationStore,
        deepLinkingService: DeepLinkingService,
        accountsRepository: AccountsRepository,
        historicalDataService: HistoricalDataService,
        messagingHelper: MessagingHelper,
        getKycDataUseCase: GetKycDataUseCase,
        rateUsRepository: RateUsRepository,
        preferencesRepository: PreferencesRepository,
        investmentRepository: InvestmentRepository,
        @ApplicationScope coroutineScope: CoroutineScope,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        zalviVioEventLogger: ZalviVioEventLogger,
        fetchKycAdditionalDocumentsUseCase: FetchKycAdditionalDocumentsUseCase,
        forexNetworkApi: ForexNetworkApi.Factory,
        restService: RestService,
        socketClient: SocketRepository,
        @LocaleQualifier locale: () -> String,
    ): SessionService =
        SessionServiceImpl(
            schedulers,
            sessionRepository,
            renewMarketPlaceUseCase,
            authorizationService,
            statistics,
            instabugProvider,
            authorizationStore,
            deepLinkingService,
            accountsRepository,
            historicalDataService,
            messagingHelper,
            getKycDataUseCase,
            zalviVioEventLogger,
            rateUsRepository,
            investmentRepository,
            preferencesRepository,
            coroutineScope,
            dispatcher,
            fetchKycAdditionalDocumentsUseCase,
            forexNetworkApi,
            restService,
            socketClient,
            locale,
        )

    // Uses the app-specific locale if one is set, otherwise the system language when supported, else English.
    @LocaleQualifier
    @Provides
    fun provideLocale(
        @ApplicationContext context: Context,
        @SupportedLanguages supportedLanguages: List<String>,
    ): () -> String {
        // Returns a function, not a String, so the language is worked out again on every call, and
        // callers holding this lambda see a later change to the per-app or system locale without
        // being rebuilt.
        return fun (): String {
            // The default locale is turned into a tag and parsed back so that its language and its
            // country can be read separately.
            val systemLocale = Locale.getDefault().toLanguageTag()
            val systemLocaleLang = Locale.forLanguageTag(systemLocale).language
            // Only Chinese keeps its region: "zh-Hant-TW" gives language "zh" and country "TW", so
            // the tag becomes "zh-TW", while "de-DE" reduces to "de". A "zh" locale with no
            // country yields "zh-".
            val systemLocalTag = if (systemLocaleLang == "zh") systemLocaleLang + "-" + Locale.forLanguageTag(systemLocale).country else systemLocaleLang
            // Supported codes are matched in underscore form, so "zh-TW" is looked up as "zh_TW"
            // but the hyphenated tag is the one kept. Any language missing from the list,
            // including "zh_" from a region-less Chinese locale, falls back to "en".
            val mappedSystemLanguages =
                if (supportedLanguages.contains(systemLocalTag.replace("-", "_")))
                    systemLocalTag
                else "en"
            // The per-app locale is read from the platform LocaleManager on Android 13 and later,
            // and from AppCompat's stored list before that. Only the first entry is used, and an
            // empty list yields null, meaning no app-specific choice.
            val languages =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // getSystemService can return null here, which is also treated as no
                    // app-specific locale.
                    context
                        .getSystemService(LocaleManager::class.java)
                        ?.applicationLocales
                        ?.get(0)
                        ?.toLanguageTag()
                } else {
                    AppCompatDelegate
                        .getApplicationLocales()[0]
                        ?.toLanguageTag()
                }
            // A per-app choice wins over the system language and is used as its full tag without
            // being checked against supportedLanguages. An app locale of "pt-BR" passes through
            // unchanged, while a system locale of "pt-BR" is reduced to "pt" or "en".
            val currentLanguage =
                languages ?: mappedSystemLanguages
            // Both paths end in the same toBEIso conversion, so callers always get its output
            // rather than a raw tag.
            return currentLanguage.toBEIso()
        }
    }

    /**
     * AuthorizationServiceImpl receives two qualified Strings: the client from ClientQualifier and
     * the marketplace error from MarketplaceError. The qualifiers keep Hilt from mixing them up,
     * and both are passed last in the order declared.
     */
    @Provides
    @Singleton
    fun provideAuthorizationService(
        sessionRepository: SessionRepository,
        schedulers: Schedulers,
        restService: RestService,
        cacheService: CacheService,
        cache: AccountCache,
        settings: Settings,
        accessManager: AccessManager,
        zalviVioEventLogger: ZalviVioEventLogger,
        userRepository: UserRepository,
        @ClientQualifier client: String,
        @MarketplaceError marketplaceError: String,
    ): AuthorizationService =
        AuthorizationServiceImpl(
            sessionRepository,
            schedulers,
            restService,
            cacheService,
            cache,
            settings,
            accessManager,
            zalviVioEventLogger,
            userRepository,
            client,
            marketplaceError,
        )

    /**
     * The store is given the application context rather than an Activity context, and
     * SessionService receives this same singleton instance.
     */
    @Provides
    @Singleton
    fun provideAuthorizationStore(
        @ApplicationContext context: Context,
        accessManager: AccessManager,
        firebaseCrashlytics: FirebaseCrashlyticsWrapper,
    ): AuthorizationStore =
        AuthorizationStore(
            context,
            accessManager,
            firebaseCrashlytics,
        )

    /**
     * The API configuration is assembled from the application context, Firebase remote config and
     * the build flavor provider, passed in that order.
     */
    @Provides
    @Singleton
    fun provideApiConfigProvider(
        @ApplicationContext context: Context,
        remoteConfig: FireBaseRemoteConfig,
        flavourProvider: FlavorProvider,
    ): ApiConfigProvider =
        ApiConfigProviderImpl(
            context,
            remoteConfig,
            flavourProvider,
        )

    /**
     * The cache service gets the locale lambda itself rather than a resolved string, so the
     * language is whatever the lambda returns when invoked, not its value at construction.
     */
    @Provides
    @Singleton
    fun provideCacheService(
        @LocaleQualifier locale: () -> String,
        api: RestService,
        cache: AccountCache,
        userRepository: UserRepository,
    ): CacheService =
        CacheServiceImpl(
            locale,
            api,
            cache,
            userRepository,
        )

    /**
     * A fresh MutableSharedFlow with default settings (no replay, no extra buffer) is created
     * here. Because the provider is a singleton, that flow exists once, and no other binding in
     * this graph receives it directly.
     */
    @Provides
    @Singleton
    fun provideTradingChartSettingsLocalStorage(
        settings: Settings,
        schedulers: Schedulers,
    ): SettingsLocalStorage =
        TradingChartSettingsLocalStorage(
            settings,
            schedulers,
            MutableSharedFlow(),
        )

    /**
     * Needs AccountService from this module and is itself needed by SessionService, so it sits
     * between them in the graph. It also takes the historical data DAO and Localization.
     */
    @Provides
    @Singleton
    fun provideHistoricalDataService(
        @ApplicationContext context: Context,
        instrumentsRepository: InstrumentsRepository,
        accountService: AccountService,
        restService: RestService,
        schedulers: Schedulers,
        ordersRepository: OrdersRepository,
        settings: Settings,
        historicalDataDao: HistoricalDataDao,
        localization: Localization,
    ): HistoricalDataService =
        HistoricalDataServiceImpl(
            context,
            instrumentsRepository,
            accountService,
            restService,
            schedulers,
            ordersRepository,
            settings,
            historicalDataDao,
            localization,
        )

    /**
     * The KYC service is the only one here built on ForexNetworkClient instead of RestService.
     */
    @Provides
    @Singleton
    fun provideKycService(api: ForexNetworkClient): KycService = KycServiceImpl(api)

    /**
     * Arguments are positional, and sessionRepository is passed before rest, the reverse of the
     * parameter list; check the OrdersServiceImpl constructor before reordering either.
     */
    @Provides
    @Singleton
    fun provideOrdersService(
        schedulers: Schedulers,
        rest: RestService,
        sessionRepository: SessionRepository,
        ordersRepository: OrdersRepository,
        deepLinkingService: DeepLinkingService,
        statistics: StatisticsRepository,
        rateUsRepository: RateUsRepository,
    ): OrdersService =
        OrdersServiceImpl(
            schedulers,
            sessionRepository,
            rest,
            ordersRepository,
            deepLinkingService,
            statistics,
            rateUsRepository,
        )

    @Provides
    @Singleton
    fun provideInstrumentsService(
        sessionRepository: SessionRepository,
        rest: RestService,
    ): InstrumentsService = InstrumentsServiceImpl(sessionRepository, rest)

    /**
     * Like the cache service, it receives the locale lambda rather than a fixed language, along
     * with Notificator and UserRepository.
     */
    @Provides
    @Singleton
    fun provideCredentialsService(
        @LocaleQualifier locale: () -> String,
        sessionRepository: SessionRepository,
        rest: RestService,
        notificator: Notificator,
        userRepository: UserRepository,
    ): CredentialsService =
        CredentialsServiceImpl(
            locale,
            sessionRepository,
            rest,
            notificator,
            userRepository,
        )

    @Provides
    @Singleton
    fun provideConfigService(rest: RestService): ConfigService = ConfigServiceImpl(rest)

    /**
     * Constructor order differs from the parameter list: context goes second, and
     * deepLinkingService comes before statistics, so check AccountServiceImpl before reordering
     * either.
     */
    @Provides
    @Singleton
    fun provideAccountService(
        @LocaleQualifier locale: () -> String,
        schedulers: Schedulers,
        rest: RestService,
        sessionRepository: SessionRepository,
        accountsRepository: AccountsRepository,
        switchAccountUseCase: SwitchAccountUseCase,
        createDemoAccountUseCase: CreateDemoAccountUseCase,
        statistics: StatisticsRepository,
        @ApplicationContext context: Context,
        deepLinkingService: DeepLinkingService,
        notificator: Notificator,
        localization: Localization,
    ): AccountService =
        AccountServiceImpl(
            locale,
            context,
            schedulers,
            rest,
            sessionRepository,
            accountsRepository,
            switchAccountUseCase,
            createDemoAccountUseCase,
            deepLinkingService,
            statistics,
            notificator,
            localization,
        )

    /**
     * Built from RestService alone.
     */
    @Provides
    @Singleton
    fun provideCalendarEventsService(rest: RestService): CalendarEventsService = CalendarEventsServiceImpl(rest)
}
