/*
 * Builds the SessionService by resolving twenty-three dependencies and passing them to
 * ServiceModule.provideSessionService. They include a Schedulers object, a Kotlin CoroutineScope
 * and CoroutineDispatcher, and a Function0 that yields the locale string, alongside repositories,
 * use cases, network pieces and loggers. A factory is built once through one of the create
 * overloads, which store the providers without resolving them. Each later get call resolves all of
 * them in the module's parameter order and then calls the module. The static provideSessionService
 * method offers the same construction to callers that already hold the instances.
 */
package com.ixlatec.app.di;

import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger;
import com.brilaria.core.domain.account.repository.AccountsRepository;
import com.brilaria.core.domain.authorization.service.AuthorizationService;
import com.brilaria.core.domain.historical.service.HistoricalDataService;
import com.brilaria.core.domain.instabug.provider.InstabugProvider;
import com.brilaria.core.domain.investment.repository.InvestmentRepository;
import com.brilaria.core.domain.messaging.MessagingHelper;
import com.brilaria.core.domain.preferences.repository.PreferencesRepository;
import com.brilaria.core.domain.profile.usecase.FetchKycAdditionalDocumentsUseCase;
import com.brilaria.core.domain.profile.usecase.GetKycDataUseCase;
import com.brilaria.core.domain.rate_us.repository.RateUsRepository;
import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.core.domain.session.service.SessionService;
import com.brilaria.core.domain.statistics.repository.StatisticsRepository;
import com.brilaria.core.network.rest.RestService;
import com.brilaria.core.network.retrofit.ForexNetworkApi;
import com.brilaria.core.sockets.SocketRepository;
import com.brilaria.core.util.rx.Schedulers;
import com.brilaria.data.auth.storage.AuthorizationStore;
import com.brilaria.data.session.usecase.RenewMarketPlaceUseCase;
import com.brilaria.deeplinking.DeepLinkingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Because it implements Factory<SessionService>, the graph calls get whenever a SessionService is
 * needed. Any caching lies outside this class, which keeps no reference to what it returns.
 */
public final class ServiceModule_ProvideSessionServiceFactory implements Factory<SessionService> {
    private final Provider<AccountsRepository> accountsRepositoryProvider;
    private final Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider;
    private final Provider<AuthorizationService> authorizationServiceProvider;
    private final Provider<AuthorizationStore> authorizationStoreProvider;
    /**
     * Supplies the CoroutineDispatcher separately from the CoroutineScope in
     * coroutineScopeProvider. The two are resolved one after the other in get and reach the module
     * as distinct arguments.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<DeepLinkingService> deepLinkingServiceProvider;
    private final Provider<FetchKycAdditionalDocumentsUseCase> fetchKycAdditionalDocumentsUseCaseProvider;
    /**
     * This provider yields ForexNetworkApi.Factory, not an API object, so the module receives a
     * factory and decides for itself when to build from it.
     */
    private final Provider<ForexNetworkApi.Factory> forexNetworkApiProvider;
    private final Provider<GetKycDataUseCase> getKycDataUseCaseProvider;
    private final Provider<HistoricalDataService> historicalDataServiceProvider;
    /**
     * Named instabugProvider, yet it holds a Provider<InstabugProvider>. The get method declares a
     * local of the same name, which is why the field is read there as this.instabugProvider.
     */
    private final Provider<InstabugProvider> instabugProvider;
    private final Provider<InvestmentRepository> investmentRepositoryProvider;
    /**
     * Provides a Function0<String> rather than a String, so the locale is not computed in this
     * class. The module receives the function, and the string is produced only when that function
     * is invoked.
     */
    private final Provider<Function0<String>> localeProvider;
    /**
     * Supplies the CoroutineScope handed to the module; the factory itself never launches work in
     * it.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * Held directly rather than through a provider, so every get call uses this same ServiceModule
     * instance.
     */
    private final ServiceModule module;
    private final Provider<MessagingHelper> messagingHelperProvider;
    private final Provider<PreferencesRepository> preferencesRepositoryProvider;
    private final Provider<RateUsRepository> rateUsRepositoryProvider;
    private final Provider<RenewMarketPlaceUseCase> renewMarketPlaceUseCaseProvider;
    private final Provider<RestService> restServiceProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    /**
     * Named for a socket client but typed as Provider<SocketRepository>. The get method stores its
     * value in a local named socketRepository and passes it where the module expects socketClient.
     */
    private final Provider<SocketRepository> socketClientProvider;
    private final Provider<StatisticsRepository> statisticsProvider;

    /**
     * The parameter order follows provideSessionService's argument list, not the alphabetical
     * field order, and both create overloads rely on this order by position. Since all
     * twenty-three provider types differ, swapping two arguments would fail to compile rather than
     * silently mis-wire. No dependency is resolved here.
     */
    public ServiceModule_ProvideSessionServiceFactory(ServiceModule serviceModule, Provider<Schedulers> schedulersProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<RenewMarketPlaceUseCase> renewMarketPlaceUseCaseProvider, Provider<AuthorizationService> authorizationServiceProvider, Provider<StatisticsRepository> statisticsProvider, Provider<InstabugProvider> instabugProvider, Provider<AuthorizationStore> authorizationStoreProvider, Provider<DeepLinkingService> deepLinkingServiceProvider, Provider<AccountsRepository> accountsRepositoryProvider, Provider<HistoricalDataService> historicalDataServiceProvider, Provider<MessagingHelper> messagingHelperProvider, Provider<GetKycDataUseCase> getKycDataUseCaseProvider, Provider<RateUsRepository> rateUsRepositoryProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<InvestmentRepository> investmentRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider, Provider<FetchKycAdditionalDocumentsUseCase> fetchKycAdditionalDocumentsUseCaseProvider, Provider<ForexNetworkApi.Factory> forexNetworkApiProvider, Provider<RestService> restServiceProvider, Provider<SocketRepository> socketClientProvider, Provider<Function0<String>> localeProvider) {
        this.module = serviceModule;
        this.schedulersProvider = schedulersProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.renewMarketPlaceUseCaseProvider = renewMarketPlaceUseCaseProvider;
        this.authorizationServiceProvider = authorizationServiceProvider;
        this.statisticsProvider = statisticsProvider;
        this.instabugProvider = instabugProvider;
        this.authorizationStoreProvider = authorizationStoreProvider;
        this.deepLinkingServiceProvider = deepLinkingServiceProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.historicalDataServiceProvider = historicalDataServiceProvider;
        this.messagingHelperProvider = messagingHelperProvider;
        this.getKycDataUseCaseProvider = getKycDataUseCaseProvider;
        this.rateUsRepositoryProvider = rateUsRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.investmentRepositoryProvider = investmentRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.zalviVioEventLoggerProvider = zalviVioEventLoggerProvider;
        this.fetchKycAdditionalDocumentsUseCaseProvider = fetchKycAdditionalDocumentsUseCaseProvider;
        this.forexNetworkApiProvider = forexNetworkApiProvider;
        this.restServiceProvider = restServiceProvider;
        this.socketClientProvider = socketClientProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Resolves the providers strictly in the listed order before calling the module. An exception
     * from any of them stops the sequence, so later dependencies are never requested and the
     * module is not reached. For example, if accountsRepositoryProvider, the ninth, throws, the
     * fourteen providers after it stay untouched.
     */
    @Override // dagger.internal.Provider
    public SessionService get() {
        // Copied to a local only for the final call; the module reference never changes because
        // the field is final.
        ServiceModule serviceModule = this.module;
        Schedulers schedulers = this.schedulersProvider.get();
        SessionRepository sessionRepository = this.sessionRepositoryProvider.get();
        RenewMarketPlaceUseCase renewMarketPlaceUseCase = this.renewMarketPlaceUseCaseProvider.get();
        AuthorizationService authorizationService = this.authorizationServiceProvider.get();
        StatisticsRepository statisticsRepository = this.statisticsProvider.get();
        // The local shares the field's name, hence the explicit this. on the right. Without it,
        // the initializer would read the local being declared and fail to compile.
        InstabugProvider instabugProvider = this.instabugProvider.get();
        AuthorizationStore authorizationStore = this.authorizationStoreProvider.get();
        DeepLinkingService deepLinkingService = this.deepLinkingServiceProvider.get();
        AccountsRepository accountsRepository = this.accountsRepositoryProvider.get();
        HistoricalDataService historicalDataService = this.historicalDataServiceProvider.get();
        MessagingHelper messagingHelper = this.messagingHelperProvider.get();
        GetKycDataUseCase getKycDataUseCase = this.getKycDataUseCaseProvider.get();
        RateUsRepository rateUsRepository = this.rateUsRepositoryProvider.get();
        PreferencesRepository preferencesRepository = this.preferencesRepositoryProvider.get();
        InvestmentRepository investmentRepository = this.investmentRepositoryProvider.get();
        // The scope and the dispatcher come from separate providers, and this factory does not
        // relate one to the other; both are passed through as received.
        CoroutineScope coroutineScope = this.coroutineScopeProvider.get();
        CoroutineDispatcher coroutineDispatcher = this.dispatcherProvider.get();
        ZalviVioEventLogger zalviVioEventLogger = this.zalviVioEventLoggerProvider.get();
        FetchKycAdditionalDocumentsUseCase fetchKycAdditionalDocumentsUseCase = this.fetchKycAdditionalDocumentsUseCaseProvider.get();
        ForexNetworkApi.Factory forexNetworkApi = this.forexNetworkApiProvider.get();
        RestService restService = this.restServiceProvider.get();
        SocketRepository socketRepository = this.socketClientProvider.get();
        // Only the function object is fetched; no locale string exists until something downstream
        // invokes it.
        Function0<String> locale = this.localeProvider.get();
        // Arguments are passed by position in the module's parameter order. The null check turns a
        // null result from provideSessionService into a NullPointerException here rather than at
        // the first use of the session service.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideSessionService(schedulers, sessionRepository, renewMarketPlaceUseCase, authorizationService, statisticsRepository, instabugProvider, authorizationStore, deepLinkingService, accountsRepository, historicalDataService, messagingHelper, getKycDataUseCase, rateUsRepository, preferencesRepository, investmentRepository, coroutineScope, coroutineDispatcher, zalviVioEventLogger, fetchKycAdditionalDocumentsUseCase, forexNetworkApi, restService, socketRepository, locale));
    }

    /**
     * Used when the caller already has dagger.internal.Provider instances; it only forwards them
     * to the constructor in the same order and resolves nothing.
     */
    public static ServiceModule_ProvideSessionServiceFactory create(ServiceModule serviceModule, Provider<Schedulers> schedulersProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<RenewMarketPlaceUseCase> renewMarketPlaceUseCaseProvider, Provider<AuthorizationService> authorizationServiceProvider, Provider<StatisticsRepository> statisticsProvider, Provider<InstabugProvider> instabugProvider, Provider<AuthorizationStore> authorizationStoreProvider, Provider<DeepLinkingService> deepLinkingServiceProvider, Provider<AccountsRepository> accountsRepositoryProvider, Provider<HistoricalDataService> historicalDataServiceProvider, Provider<MessagingHelper> messagingHelperProvider, Provider<GetKycDataUseCase> getKycDataUseCaseProvider, Provider<RateUsRepository> rateUsRepositoryProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<InvestmentRepository> investmentRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider, Provider<FetchKycAdditionalDocumentsUseCase> fetchKycAdditionalDocumentsUseCaseProvider, Provider<ForexNetworkApi.Factory> forexNetworkApiProvider, Provider<RestService> restServiceProvider, Provider<SocketRepository> socketClientProvider, Provider<Function0<String>> localeProvider) {
        return new ServiceModule_ProvideSessionServiceFactory(serviceModule, schedulersProvider, sessionRepositoryProvider, renewMarketPlaceUseCaseProvider, authorizationServiceProvider, statisticsProvider, instabugProvider, authorizationStoreProvider, deepLinkingServiceProvider, accountsRepositoryProvider, historicalDataServiceProvider, messagingHelperProvider, getKycDataUseCaseProvider, rateUsRepositoryProvider, preferencesRepositoryProvider, investmentRepositoryProvider, coroutineScopeProvider, dispatcherProvider, zalviVioEventLoggerProvider, fetchKycAdditionalDocumentsUseCaseProvider, forexNetworkApiProvider, restServiceProvider, socketClientProvider, localeProvider);
    }

    /**
     * Adapts every javax.inject.Provider through Providers.asDaggerProvider before construction,
     * so callers holding the standard interface get a factory that behaves the same as the one
     * from the other overload. All twenty-three must be wrapped, and each wrapper forwards its get
     * to the provider it wraps.
     */
    public static ServiceModule_ProvideSessionServiceFactory create(ServiceModule serviceModule, javax.inject.Provider<Schedulers> schedulersProvider, javax.inject.Provider<SessionRepository> sessionRepositoryProvider, javax.inject.Provider<RenewMarketPlaceUseCase> renewMarketPlaceUseCaseProvider, javax.inject.Provider<AuthorizationService> authorizationServiceProvider, javax.inject.Provider<StatisticsRepository> statisticsProvider, javax.inject.Provider<InstabugProvider> instabugProvider, javax.inject.Provider<AuthorizationStore> authorizationStoreProvider, javax.inject.Provider<DeepLinkingService> deepLinkingServiceProvider, javax.inject.Provider<AccountsRepository> accountsRepositoryProvider, javax.inject.Provider<HistoricalDataService> historicalDataServiceProvider, javax.inject.Provider<MessagingHelper> messagingHelperProvider, javax.inject.Provider<GetKycDataUseCase> getKycDataUseCaseProvider, javax.inject.Provider<RateUsRepository> rateUsRepositoryProvider, javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider, javax.inject.Provider<InvestmentRepository> investmentRepositoryProvider, javax.inject.Provider<CoroutineScope> coroutineScopeProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<ZalviVioEventLogger> zalviVioEventLoggerProvider, javax.inject.Provider<FetchKycAdditionalDocumentsUseCase> fetchKycAdditionalDocumentsUseCaseProvider, javax.inject.Provider<ForexNetworkApi.Factory> forexNetworkApiProvider, javax.inject.Provider<RestService> restServiceProvider, javax.inject.Provider<SocketRepository> socketClientProvider, javax.inject.Provider<Function0<String>> localeProvider) {
        return new ServiceModule_ProvideSessionServiceFactory(serviceModule, Providers.asDaggerProvider(schedulersProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(renewMarketPlaceUseCaseProvider), Providers.asDaggerProvider(authorizationServiceProvider), Providers.asDaggerProvider(statisticsProvider), Providers.asDaggerProvider(instabugProvider), Providers.asDaggerProvider(authorizationStoreProvider), Providers.asDaggerProvider(deepLinkingServiceProvider), Providers.asDaggerProvider(accountsRepositoryProvider), Providers.asDaggerProvider(historicalDataServiceProvider), Providers.asDaggerProvider(messagingHelperProvider), Providers.asDaggerProvider(getKycDataUseCaseProvider), Providers.asDaggerProvider(rateUsRepositoryProvider), Providers.asDaggerProvider(preferencesRepositoryProvider), Providers.asDaggerProvider(investmentRepositoryProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(zalviVioEventLoggerProvider), Providers.asDaggerProvider(fetchKycAdditionalDocumentsUseCaseProvider), Providers.asDaggerProvider(forexNetworkApiProvider), Providers.asDaggerProvider(restServiceProvider), Providers.asDaggerProvider(socketClientProvider), Providers.asDaggerProvider(localeProvider));
    }

    /**
     * Skips all providers: the caller passes built instances, so the cost and order of building
     * them is the caller's concern. The null check on the module's result still applies.
     */
    public static SessionService provideSessionService(ServiceModule instance, Schedulers schedulers, SessionRepository sessionRepository, RenewMarketPlaceUseCase renewMarketPlaceUseCase, AuthorizationService authorizationService, StatisticsRepository statistics, InstabugProvider instabugProvider, AuthorizationStore authorizationStore, DeepLinkingService deepLinkingService, AccountsRepository accountsRepository, HistoricalDataService historicalDataService, MessagingHelper messagingHelper, GetKycDataUseCase getKycDataUseCase, RateUsRepository rateUsRepository, PreferencesRepository preferencesRepository, InvestmentRepository investmentRepository, CoroutineScope coroutineScope, CoroutineDispatcher dispatcher, ZalviVioEventLogger zalviVioEventLogger, FetchKycAdditionalDocumentsUseCase fetchKycAdditionalDocumentsUseCase, ForexNetworkApi.Factory forexNetworkApi, RestService restService, SocketRepository socketClient, Function0<String> locale) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionService(schedulers, sessionRepository, renewMarketPlaceUseCase, authorizationService, statistics, instabugProvider, authorizationStore, deepLinkingService, accountsRepository, historicalDataService, messagingHelper, getKycDataUseCase, rateUsRepository, preferencesRepository, investmentRepository, coroutineScope, dispatcher, zalviVioEventLogger, fetchKycAdditionalDocumentsUseCase, forexNetworkApi, restService, socketClient, locale));
    }
}
