/*
 * Builds the application's graph of data repositories for Hilt. Each provider takes services that
 * are already bound elsewhere, such as REST and socket clients, session state, preference stores,
 * remote config and mappers. It hands them to the matching implementation and exposes the result
 * under its domain interface. Dagger resolves the providers in dependency order, so repositories
 * built here feed others built here: AccountsRepository goes into BalanceRepository, and
 * UserRepository goes into NotificationsRepository and ProfileVerificationRepository. Most
 * providers are scoped to the singleton component, so each instance is created once on first
 * request and then shared, together with any state it holds. The two unscoped providers behave
 * differently, as noted at each.
 */
package com.ixlatec.app.di

import androidx.biometric.BiometricManager

import com.squareup.moshi.Moshi
import com.brilaria.common.di.AppVersionName
import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.Currency
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.domain.account.recheck.ObserveCanAddDemoFundsUseCase
import com.brilaria.core.domain.account.repository.AccountBannerObserver
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account.usecase.GetAccountDepositActionUseCase
import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.balance.repository.BalanceRepository
import com.brilaria.core.domain.balance.usecase.ObserveFormattedAccountHeaderDataUseCase
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.calendar.repository.EventFiltersRepository
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.domain.config.repository.ConfigRepository
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository
import com.brilaria.core.domain.deposit_limit.repository.DepositLimitRepository
import com.brilaria.core.domain.discovery.repository.TraderCentralRepository
import com.brilaria.core.domain.discovery.usecase.GetLatestNewsForInstrumentUseCase
import com.brilaria.core.domain.historical.repository.HistoricalDataEntryRepository
import com.brilaria.core.domain.in_app_update.repository.InAppUpdateRepository
import com.brilaria.core.domain.instruments.helper.InstrumentIconHelper
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.instruments.repository.InstrumentsService
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import com.brilaria.core.domain.kyc.repository.KycRepository
import com.brilaria.core.domain.language.repository.LanguageRepository
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.domain.maintenance.repository.MaintenanceRepository
import com.brilaria.core.domain.messages.repository.MessagesRepository
import com.brilaria.core.domain.messaging.MessagingHelper
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.preferences.repository.PreferencesRepository
import com.brilaria.core.domain.profile.agreements.repository.AgreementsRepository
import com.brilaria.core.domain.profile.profile_details.repository.ProfileRepository
import com.brilaria.core.domain.promotion.repository.PromotionRepository
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.ssl_certificate.repository.SslCertificateRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.technical_analysis.repository.TechnicalAnalysisComponent
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.transaction_history.repository.BalanceHistoryRepository
import com.brilaria.core.domain.transaction_history.repository.FilterRepository
import com.brilaria.core.domain.transaction_history.repository.TransfersRepository
import com.brilaria.core.domain.two_f_a.repository.TwoFARepository
import com.brilaria.core.domain.two_f_a.repository.TwoFAVerificationRepository
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.domain.user.usecase.GetUserNameUseCase
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import com.brilaria.core.domain.webview.WebViewRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.di.qualifier.ClientQualifier
import com.brilaria.core.network.di.qualifier.LoginLogsInterceptorQualifier
import com.brilaria.core.network.interceptors.LoginLogsInterceptor
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.network.retrofit.ForexNetworkApi
import com.brilaria.core.network.trustmanager.SslCertificateAuthority
import com.brilaria.core.preferences_store.ForexPreferencesStore
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.core.util.dates.DatesHelper
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.account.repository.AccountBannerObserverImpl
import com.brilaria.data.account.repository.AccountsRepositoryImpl
import com.brilaria.data.agreements.repository.AgreementsRepositoryImpl
import com.brilaria.data.analytics.repository.TraderCentralRepositoryImpl
import com.brilaria.data.auth.repository.AuthRepositoryImpl
import com.brilaria.data.auth.storage.AuthorizationStore
import com.brilaria.data.balance.repository.BalanceRepositoryImpl
import com.brilaria.data.calendar.repository.EventFiltersRepositoryImpl
import com.brilaria.data.config.repository.ConfigRepositoryImpl
import com.brilaria.data.copy_rules.repository.CopyRulesRepositoryImpl
import com.brilaria.data.deposit_limit.repository.DepositLimitRepositoryImpl
import com.brilaria.data.di.qualifiers.MarketplaceError
import com.brilaria.data.historical.repository.HistoricalDataEntryRepositoryImpl
import com.brilaria.data.in_app_update.repository.InAppUpdateRepositoryImpl
import com.brilaria.data.instruments.repository.InstrumentsRepositoryImpl
import com.brilaria.data.investment.repository.InvestmentRepositoryImpl
import com.brilaria.data.kyc.repository.KycRepositoryImpl
import com.brilaria.data.language.repository.LanguageRepositoryImpl
import com.brilaria.data.leaders.repository.LeadersRepositoryImpl
import com.brilaria.data.localization.repository.LocalizationRepositoryImpl
import com.brilaria.data.maintenance.mapper.MaintenanceMapper
import com.brilaria.data.maintenance.repository.MaintenanceRepositoryImpl
import com.brilaria.data.messages.mapper.MessageMapper
import com.brilaria.data.messages.repository.MessagesRepositoryImpl
import com.brilaria.data.notifications.repository.NotificationsRepositoryImpl
import com.brilaria.data.orders.repository.OrdersRepositoryImpl
import com.brilaria.data.preferences.repository.PreferencesRepositoryImpl
import com.brilaria.data.profile.repository.ProfileRepositoryImpl
import com.brilaria.data.promotion.repository.PromotionRepositoryImpl
import com.brilaria.data.rate_us.repository.RateUsRepositoryImpl
import com.brilaria.data.session.repository.SessionRepositoryImpl
import com.brilaria.data.ssl_certificate.repository.SslCertificateRepositoryImpl
import com.brilaria.data.technical_analysis.TechnicalAnalysisComponentImpl
import com.brilaria.data.ticker.repository.TicksRepositoryImpl
import com.brilaria.data.transaction_histotry.mapper.BalanceHistoryMapper
import com.brilaria.data.transaction_histotry.mapper.TransactionDataMapper
import com.brilaria.data.transaction_histotry.repository.BalanceHistoryRepositoryImpl
import com.brilaria.data.transaction_histotry.repository.FilterRepositoryImpl
import com.brilaria.data.transaction_histotry.repository.TransfersRepositoryImpl
import com.brilaria.data.two_f_a.repository.mapper.InitiateTwoFAMapper
import com.brilaria.data.two_f_a.repository.repository.TwoFARepositoryImpl
import com.brilaria.data.two_f_a.repository.repository.TwoFAVerificationRepositoryImpl
import com.brilaria.data.user.repository.UserRepositoryImpl
import com.brilaria.data.verification.repository.ProfileVerificationRepositoryImpl
import com.brilaria.data.webview.repository.WebViewRepositoryImpl
import com.brilaria.designsystem.localization.LocalizationRepository
import com.brilaria.remote_config.FireBaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Installed in SingletonComponent, so its scoped bindings live as long as the application
 * component. The providers are instance methods, so Hilt constructs the module itself through its
 * no-argument constructor. A dependency cycle among these bindings is reported by Dagger at
 * compile time, not at run time.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * The repository receives the application-wide coroutine scope, so work it launches there is
     * not tied to the lifetime of any caller. Arguments are passed in the same order as the
     * parameters.
     */
    @Provides
    @Singleton
    fun provideOrdersRepository(
        sessionRepository: SessionRepository,
        notificator: Notificator,
        socketClient: SocketRepository,
        @ApplicationScope appScope: CoroutineScope
    ): OrdersRepository = OrdersRepositoryImpl(
        sessionRepository, notificator, socketClient, appScope
    )

    /**
     * Built only on the shared socket client. Because the binding is a singleton, every consumer
     * of TicksRepository gets the same instance.
     */
    @Provides
    @Singleton
    fun provideTicksRepository(
        socketClient: SocketRepository
    ): TicksRepository = TicksRepositoryImpl(socketClient)

    @Provides
    @Singleton
    fun provideV2InstrumentsRepository(
        instrumentsService: InstrumentsService,
        sessionRepository: SessionRepository,
        socketClient: SocketRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): InstrumentsRepository = InstrumentsRepositoryImpl(
        instrumentsService, socketClient, sessionRepository, dispatcher
    )

    @Provides
    @Singleton
    fun provideAccountsRepository(
        schedulers: Schedulers,
        statistics: StatisticsRepository,
        sessionRepository: SessionRepository,
        fireBaseRemoteConfig: FireBaseRemoteConfig,
        restService: RestService,
        socketClient: SocketRepository,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String
    ): AccountsRepository = AccountsRepositoryImpl(
        schedulers,
        socketClient,
        statistics,
        sessionRepository,
        fireBaseRemoteConfig,
        restService,
        locale
    )

    /**
     * Most providers below take SessionRepository. Since this binding is a singleton wrapping the
     * AccountCache, they all receive this same instance.
     */
    @Provides
    @Singleton
    fun provideSessionRepository(accountCache: AccountCache): SessionRepository =
        SessionRepositoryImpl(accountCache)

    /**
     * The only dependency is Settings; the filters repository is given no network client.
     */
    @Provides
    @Singleton
    fun provideCalendarEventFiltersRepository(settings: Settings): EventFiltersRepository =
        EventFiltersRepositoryImpl(
            settings
        )

    @Provides
    fun provideHistoricalDataEntryRepository(
        schedulers: Schedulers,
        settings: Settings,
        moshi: Moshi,
        accountService: AccountService,
        api: RestService,
        historicalDataDao: HistoricalDataDao
    ): HistoricalDataEntryRepository =
        HistoricalDataEntryRepositoryImpl(
            schedulers,
            settings,
            accountService,
            api,
            historicalDataDao,
            moshi
        )

    /**
     * Exposes the SslCertificateAuthority through the repository interface, with one instance for
     * the application.
     */
    @Provides
    @Singleton
    fun provideSslCertificateRepository(
        sslCertificateAuthority: SslCertificateAuthority
    ): SslCertificateRepository = SslCertificateRepositoryImpl(
        sslCertificateAuthority
    )

    /**
     * Needs only the RestService.
     */
    @Provides
    @Singleton
    fun providePromotionRepository(
        api: RestService
    ): PromotionRepository = PromotionRepositoryImpl(api)

    @Provides
    @Singleton
    fun providesLeadersRepository(
        forexNetworkApi: ForexNetworkApi.Factory,
        sessionRepository: SessionRepository,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        forexNetworkClient: ForexNetworkClient,
        investmentRepository: InvestmentRepository,
        iconHelper: InstrumentIconHelper,
        @Currency currency: String,
        @CurrencySymbol currencySymbol: String
    ): LeadersRepository = LeadersRepositoryImpl(
        forexNetworkApi,
        forexNetworkClient,
        sessionRepository,
        investmentRepository,
        iconHelper,
        locale,
        currency,
        currencySymbol
    )

    /**
     * Unlike the leaders provider, currency comes through GetCurrencyUseCase rather than qualified
     * strings. The locale function is passed last to the constructor, after the use case.
     */
    @Provides
    @Singleton
    fun providesCopyRulesRepository(
        forexNetworkApi: ForexNetworkApi.Factory,
        sessionRepository: SessionRepository,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        forexNetworkClient: ForexNetworkClient,
        getCurrencyUseCase: GetCurrencyUseCase,
    ): CopyRulesRepository = CopyRulesRepositoryImpl(
        forexNetworkApi,
        forexNetworkClient,
        sessionRepository,
        getCurrencyUseCase,
        locale
    )

    /**
     * ProfileVerificationRepository below takes this ConfigRepository, so requesting that
     * repository forces this one to be built first if it does not exist yet. Arguments keep
     * parameter order.
     */
    @Provides
    @Singleton
    fun provideConfigRepository(
        forexNetworkClient: ForexNetworkClient,
        fireBaseRemoteConfig: FireBaseRemoteConfig,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
    ): ConfigRepository = ConfigRepositoryImpl(
        forexNetworkClient,
        fireBaseRemoteConfig,
        locale
    )

    /**
     * Backed only by the preferences store.
     */
    @Provides
    @Singleton
    fun provideRateUsRepository(
        forexPreferencesStore: ForexPreferencesStore,
    ): RateUsRepository = RateUsRepositoryImpl(
        forexPreferencesStore
    )

    /**
     * Arguments are passed as locale, client, then session, matching the parameter order.
     */
    @Provides
    @Singleton
    fun provideTwoFARepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        forexClient: ForexNetworkClient,
        sessionRepository: SessionRepository,
    ): TwoFARepository = TwoFARepositoryImpl(
        locale, forexClient, sessionRepository
    )

    /**
     * The only provider in this module that gives one repository both the network client and
     * ForexPreferencesStore. Arguments are passed in parameter order.
     */
    @Provides
    @Singleton
    fun provideMaintenanceRepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        forexClient: ForexNetworkClient,
        sessionRepository: SessionRepository,
        maintenanceMapper: MaintenanceMapper,
        forexPreferencesStore: ForexPreferencesStore
    ): MaintenanceRepository = MaintenanceRepositoryImpl(
        locale, forexClient, sessionRepository, maintenanceMapper, forexPreferencesStore
    )

    /**
     * Takes remote config alongside the network client and session, in parameter order.
     */
    @Provides
    @Singleton
    fun provideDepositLimitRepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        forexClient: ForexNetworkClient,
        sessionRepository: SessionRepository,
        fireBaseRemoteConfig: FireBaseRemoteConfig,
    ): DepositLimitRepository = DepositLimitRepositoryImpl(
        locale, forexClient, sessionRepository, fireBaseRemoteConfig
    )

    /**
     * Backed only by the preferences store.
     */
    @Provides
    @Singleton
    fun provideLanguageRepository(forexPreferencesStore: ForexPreferencesStore): LanguageRepository =
        LanguageRepositoryImpl(
            forexPreferencesStore
        )

    /**
     * Has no dependencies, so the implementation is built with no arguments. Because it is a
     * singleton, the instance here is the same one LeadersRepository receives.
     */
    @Provides
    @Singleton
    fun provideInvestmentRepository(): InvestmentRepository = InvestmentRepositoryImpl()

    /**
     * Combines the preferences store with the FlavorProvider, passed in parameter order.
     */
    @Provides
    @Singleton
    fun providePreferencesRepository(
        store: ForexPreferencesStore,
        flavorProvider: FlavorProvider
    ): PreferencesRepository =
        PreferencesRepositoryImpl(
            store, flavorProvider,
        )


    /**
     * Constructor order matches parameter order here, with the locale function last.
     */
    @Provides
    @Singleton
    fun provideMessagesRepository(
        forexClient: ForexNetworkClient,
        sessionRepository: SessionRepository,
        messageMapper: MessageMapper,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String
    ): MessagesRepository = MessagesRepositoryImpl(
        forexClient,
        sessionRepository,
        messageMapper,
        locale
    )

    /**
     * The locale function is passed second, between the client and the mapper, although it is the
     * last parameter. It is the only function-typed argument, so a misplacement would fail to
     * compile.
     */
    @Provides
    @Singleton
    fun provideTransfersRepository(
        forexClient: ForexNetworkClient,
        transactionDataMapper: TransactionDataMapper,
        sessionRepository: SessionRepository,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String
    ): TransfersRepository = TransfersRepositoryImpl(
        forexClient, locale, transactionDataMapper, sessionRepository
    )

    /**
     * Wired like the transfers provider but with BalanceHistoryMapper; the locale function again
     * goes second to the constructor.
     */
    @Provides
    @Singleton
    fun provideBalanceHistoryRepository(
        forexClient: ForexNetworkClient,
        balanceHistoryMapper: BalanceHistoryMapper,
        sessionRepository: SessionRepository,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String
    ): BalanceHistoryRepository = BalanceHistoryRepositoryImpl(
        forexClient, locale, balanceHistoryMapper, sessionRepository
    )

    /**
     * Has no dependencies. As a singleton, one FilterRepositoryImpl is shared by everyone who
     * injects FilterRepository, so any state it holds is seen by all of them.
     */
    @Provides
    @Singleton
    fun provideFilterRepository(): FilterRepository = FilterRepositoryImpl()

    /**
     * Depends on UserRepository from provideUserRepository below, as well as MessagingHelper.
     * Arguments are passed in parameter order.
     */
    @Provides
    @Singleton
    fun provideNotificationsRepository(
        forexClient: ForexNetworkClient,
        sessionRepository: SessionRepository,
        userRepository: UserRepository,
        messagingHelper: MessagingHelper,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String
    ): NotificationsRepository = NotificationsRepositoryImpl(
        forexClient, sessionRepository, userRepository, messagingHelper, locale
    )

    /**
     * Takes ConfigRepository and UserRepository from this module, so both are created first if
     * they do not exist yet. The constructor starts with the locale function and puts the network
     * client fourth, so its order differs from the parameters.
     */
    @Provides
    @Singleton
    fun provideProfileVerificationRepository(
        forexClient: ForexNetworkClient,
        sessionRepository: SessionRepository,
        userRepository: UserRepository,
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        fireBaseRemoteConfig: FireBaseRemoteConfig,
        configRepository: ConfigRepository,
        restService: RestService
    ): ProfileVerificationRepository = ProfileVerificationRepositoryImpl(
        locale,
        sessionRepository,
        userRepository,
        forexClient,
        fireBaseRemoteConfig,
        configRepository,
        restService
    )

    /**
     * Arguments are passed in parameter order, with the mapper last.
     */
    @Provides
    @Singleton
    fun provideTwoFAVerificationRepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        forexClient: ForexNetworkClient,
        sessionRepository: SessionRepository,
        initiateTwoFAMapper: InitiateTwoFAMapper
    ): TwoFAVerificationRepository = TwoFAVerificationRepositoryImpl(
        locale,
        forexClient,
        sessionRepository,
        initiateTwoFAMapper
    )

    /**
     * AccountsRepository comes from provideAccountsRepository above, so the balance repository
     * shares that single instance with every other consumer of AccountsRepository.
     */
    @Provides
    @Singleton
    fun provideBalanceRepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        sessionRepository: SessionRepository,
        accountsRepository: AccountsRepository,
        rest: RestService
    ): BalanceRepository = BalanceRepositoryImpl(
        locale,
        sessionRepository,
        accountsRepository,
        rest
    )

    /**
     * Locale, session and client are passed in parameter order.
     */
    @Provides
    @Singleton
    fun provideKycRepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        sessionRepository: SessionRepository,
        forexNetworkClient: ForexNetworkClient
    ): KycRepository = KycRepositoryImpl(locale, sessionRepository, forexNetworkClient)

    /**
     * Needs only remote config.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(
        fireBaseRemoteConfig: FireBaseRemoteConfig
    ): ProfileRepository = ProfileRepositoryImpl(fireBaseRemoteConfig)

    @Provides
    @Singleton
    fun provideAuthRepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        @ClientQualifier client: String,
        @MarketplaceError marketplaceError: String,
        authorizationStore: AuthorizationStore,
        rest: RestService,
        accessManager: AccessManager,
        sessionRepository: SessionRepository,
        settings: Settings,
        accountCache: AccountCache,
        datesHelper: DatesHelper,
        biometricManager: BiometricManager,
        socketRepository: SocketRepository,
        @LoginLogsInterceptorQualifier logging: LoginLogsInterceptor
    ): AuthRepository = AuthRepositoryImpl(
        locale,
        marketplaceError,
        authorizationStore,
        rest,
        accessManager,
        sessionRepository,
        settings,
        accountCache,
        biometricManager,
        datesHelper,
        socketRepository,
        client,
        logging
    )

    @Provides
    @Singleton
    fun provideInAppUpdateRepository(
        fireBaseRemoteConfig: FireBaseRemoteConfig,
        @AppVersionName appVersion: String
    ): InAppUpdateRepository = InAppUpdateRepositoryImpl(fireBaseRemoteConfig, appVersion)

    /**
     * Needs only remote config.
     */
    @Provides
    @Singleton
    fun provideAgreementsRepository(
        fireBaseRemoteConfig: FireBaseRemoteConfig
    ): AgreementsRepository = AgreementsRepositoryImpl(fireBaseRemoteConfig)

    /**
     * Needs only the RestService.
     */
    @Provides
    @Singleton
    fun provideTraderCentralRepository(
        rest: RestService
    ): TraderCentralRepository = TraderCentralRepositoryImpl(rest)

    /**
     * Locale, RestService, session and client are passed in parameter order.
     * NotificationsRepository and ProfileVerificationRepository both receive this same instance.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        @LocaleQualifier locale: @JvmSuppressWildcards () -> String,
        api: RestService,
        sessionRepository: SessionRepository,
        forexNetworkClient: ForexNetworkClient
    ): UserRepository = UserRepositoryImpl(
        locale,
        api,
        sessionRepository,
        forexNetworkClient
    )

    /**
     * Has no dependencies, so the implementation is built with no arguments.
     */
    @Provides
    @Singleton
    fun provideWebViewRepository(): WebViewRepository = WebViewRepositoryImpl()

    /**
     * Built from four use cases rather than repositories, passed in parameter order. As a
     * singleton, every consumer of AccountBannerObserver shares one instance.
     */
    @Provides
    @Singleton
    fun provideAccountsBannerObserver(
        observeFormattedAccountHeaderDataUseCase: ObserveFormattedAccountHeaderDataUseCase,
        getAccountDepositActionUseCase: GetAccountDepositActionUseCase,
        getUserNameUseCase: GetUserNameUseCase,
        observeCanAddDemoFundsUseCase: ObserveCanAddDemoFundsUseCase
    ): AccountBannerObserver = AccountBannerObserverImpl(
        observeFormattedAccountHeaderDataUseCase,
        getAccountDepositActionUseCase,
        getUserNameUseCase,
        observeCanAddDemoFundsUseCase
    )

    /**
     * Built on a single news use case for instruments.
     */
    @Provides
    @Singleton
    fun provideTechnicalAnalysisComponent(
        getLatestNewsForInstrumentUseCase: GetLatestNewsForInstrumentUseCase
    ): TechnicalAnalysisComponent =
        TechnicalAnalysisComponentImpl(getLatestNewsForInstrumentUseCase)

    @Provides
    fun provideLocalizationRepository(localizationRepositoryImpl: LocalizationRepositoryImpl): LocalizationRepository =
        localizationRepositoryImpl


}
