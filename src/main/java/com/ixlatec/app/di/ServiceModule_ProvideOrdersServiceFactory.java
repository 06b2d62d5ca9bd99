/*
 * Supplies an OrdersService by holding the ServiceModule and one provider for each of its seven
 * dependencies, then resolving all of them on each request and handing them to
 * ServiceModule.provideOrdersService. The two create overloads differ only in whether they accept
 * Dagger's own Provider or javax.inject.Provider; the latter is adapted first, so both lead to the
 * same constructor. The static provideOrdersService method runs the same module call with
 * ready-made instances instead of providers.
 */
package com.ixlatec.app.di;

import com.brilaria.core.domain.orders.repository.OrdersRepository;
import com.brilaria.core.domain.orders.service.OrdersService;
import com.brilaria.core.domain.rate_us.repository.RateUsRepository;
import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.core.domain.statistics.repository.StatisticsRepository;
import com.brilaria.core.network.rest.RestService;
import com.brilaria.core.util.rx.Schedulers;
import com.brilaria.deeplinking.DeepLinkingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceModule_ProvideOrdersServiceFactory implements Factory<OrdersService> {
    private final Provider<DeepLinkingService> deepLinkingServiceProvider;
    private final Provider<OrdersRepository> ordersRepositoryProvider;
    /**
     * The module is held as a plain instance rather than behind a provider, so every get call on
     * this factory goes through the same ServiceModule object.
     */
    private final ServiceModule module;
    private final Provider<RateUsRepository> rateUsRepositoryProvider;
    private final Provider<RestService> restProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<StatisticsRepository> statisticsProvider;

    /**
     * Stores each provider without calling it, so no dependency is created until get runs. The
     * argument order mirrors the module method's parameter order, while the field declarations are
     * sorted by name.
     */
    public ServiceModule_ProvideOrdersServiceFactory(ServiceModule serviceModule, Provider<Schedulers> schedulersProvider, Provider<RestService> restProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<OrdersRepository> ordersRepositoryProvider, Provider<DeepLinkingService> deepLinkingServiceProvider, Provider<StatisticsRepository> statisticsProvider, Provider<RateUsRepository> rateUsRepositoryProvider) {
        this.module = serviceModule;
        this.schedulersProvider = schedulersProvider;
        this.restProvider = restProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.ordersRepositoryProvider = ordersRepositoryProvider;
        this.deepLinkingServiceProvider = deepLinkingServiceProvider;
        this.statisticsProvider = statisticsProvider;
        this.rateUsRepositoryProvider = rateUsRepositoryProvider;
    }

    /**
     * Resolves every provider in the order the module method takes them, so if one provider
     * throws, the later ones are never asked and the module is not called. Nothing is cached here:
     * each call reaches provideOrdersService again, and whether that yields a fresh or a shared
     * OrdersService depends on the module and on any scoping wrapped around this factory.
     */
    @Override // dagger.internal.Provider
    public OrdersService get() {
        ServiceModule serviceModule = this.module;
        Schedulers schedulers = this.schedulersProvider.get();
        RestService restService = this.restProvider.get();
        SessionRepository sessionRepository = this.sessionRepositoryProvider.get();
        OrdersRepository ordersRepository = this.ordersRepositoryProvider.get();
        DeepLinkingService deepLinkingService = this.deepLinkingServiceProvider.get();
        StatisticsRepository statisticsRepository = this.statisticsProvider.get();
        RateUsRepository rateUsRepository = this.rateUsRepositoryProvider.get();
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null OrdersService never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideOrdersService(schedulers, restService, sessionRepository, ordersRepository, deepLinkingService, statisticsRepository, rateUsRepository));
    }

    public static ServiceModule_ProvideOrdersServiceFactory create(ServiceModule serviceModule, Provider<Schedulers> schedulersProvider, Provider<RestService> restProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<OrdersRepository> ordersRepositoryProvider, Provider<DeepLinkingService> deepLinkingServiceProvider, Provider<StatisticsRepository> statisticsProvider, Provider<RateUsRepository> rateUsRepositoryProvider) {
        return new ServiceModule_ProvideOrdersServiceFactory(serviceModule, schedulersProvider, restProvider, sessionRepositoryProvider, ordersRepositoryProvider, deepLinkingServiceProvider, statisticsProvider, rateUsRepositoryProvider);
    }

    /**
     * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the rest of the class
     * works with one Provider type. The resulting factory behaves the same as the one from the
     * other create overload.
     */
    public static ServiceModule_ProvideOrdersServiceFactory create(ServiceModule serviceModule, javax.inject.Provider<Schedulers> schedulersProvider, javax.inject.Provider<RestService> restProvider, javax.inject.Provider<SessionRepository> sessionRepositoryProvider, javax.inject.Provider<OrdersRepository> ordersRepositoryProvider, javax.inject.Provider<DeepLinkingService> deepLinkingServiceProvider, javax.inject.Provider<StatisticsRepository> statisticsProvider, javax.inject.Provider<RateUsRepository> rateUsRepositoryProvider) {
        return new ServiceModule_ProvideOrdersServiceFactory(serviceModule, Providers.asDaggerProvider(schedulersProvider), Providers.asDaggerProvider(restProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(ordersRepositoryProvider), Providers.asDaggerProvider(deepLinkingServiceProvider), Providers.asDaggerProvider(statisticsProvider), Providers.asDaggerProvider(rateUsRepositoryProvider));
    }

    /**
     * Bypasses the providers entirely: the caller supplies dependencies that are already built,
     * and the result goes through the same null check as get.
     */
    public static OrdersService provideOrdersService(ServiceModule instance, Schedulers schedulers, RestService rest, SessionRepository sessionRepository, OrdersRepository ordersRepository, DeepLinkingService deepLinkingService, StatisticsRepository statistics, RateUsRepository rateUsRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrdersService(schedulers, rest, sessionRepository, ordersRepository, deepLinkingService, statistics, rateUsRepository));
    }
}
