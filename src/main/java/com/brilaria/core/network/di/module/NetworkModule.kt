/*
 * Supplies the network layer's app-wide objects through Hilt: the marketplace client string, an
 * empty key store and the certificate authority built on it, an HTTP logging interceptor, the REST
 * service, a Chucker interceptor and the upgrade notifier. The key store provider feeds the
 * certificate authority through the SSLCertificatesKeyStore qualifier, so both share one instance.
 * The REST service is assembled from many injected API objects and handed out behind a proxy.
 */
package com.brilaria.core.network.di.module

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilaria.core.domain.app_update.AppUpgradeNotifier
import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.core.network.BuildConfig
import com.brilaria.core.network.R
import com.brilaria.core.network.di.qualifier.ClientQualifier
import com.brilaria.core.network.di.qualifier.InterceptorLogging
import com.brilaria.core.network.di.qualifier.SSLCertificatesKeyStore
import com.brilaria.core.network.marketplace.DefaultMarketplaceApiQualifier
import com.brilaria.core.network.marketplace.MarketplaceApi
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.network.rest.RestServiceProxy
import com.brilaria.core.network.rest.RestServiceRetrofitImpl
import com.brilaria.core.network.rest.analytics.AnalyticsApi
import com.brilaria.core.network.rest.calendar.ApiRequestSigner
import com.brilaria.core.network.rest.calendar.CalendarEventsApi
import com.brilaria.core.network.rest.calendar.TradingCentralCalendarEventsApi
import com.brilaria.core.network.rest.historical.HistoricalDataApi
import com.brilaria.core.network.rest.historical.HistoricalDataDemoApi
import com.brilaria.core.network.rest.historical.HistoricalDataRealApi
import com.brilaria.core.network.rest.traderroom.TraderRoomApi
import com.brilaria.core.network.trustmanager.SslCertificateAuthority
import com.brilaria.core.network.util.AppUpgradeNotifierImpl
import com.brilaria.core.network.util.TimeZoneUtcFactory
import com.brilaria.remote_config.model.di.FirebaseRemoteConfigModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module(includes = [FirebaseRemoteConfigModule::class])
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Read from string resources with the application context, so the value stays the same for the
     * app's whole lifetime.
     */
    @ClientQualifier
    @Provides
    @Singleton
    fun provideClientQualifier(@ApplicationContext context: Context): String =
        context.getString(R.string.marketplace_api_client)

    @SSLCertificatesKeyStore
    @Provides
    @Singleton
    fun provideKeystore(): KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        // A KeyStore must be loaded before use; passing null for both stream and password creates
        // an empty store rather than reading one.
        load(null, null)
    }

    @Provides
    @Singleton
    fun provideSslCertificateAuthority(
        apiConfigProvider: ApiConfigProvider,
        @SSLCertificatesKeyStore keyStore: KeyStore
        ): SslCertificateAuthority = SslCertificateAuthority(keyStore, apiConfigProvider)

    /**
     * Each log line is forwarded to Timber at info level.
     */
    @InterceptorLogging
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): Interceptor = HttpLoggingInterceptor {
        Timber.i(it)
    }.apply {
        // Outside debug builds the level is left at the interceptor's default of NONE, so nothing
        // is logged; in debug builds BODY logs headers and bodies.
        if (BuildConfig.DEBUG) {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * The two HistoricalDataApi arguments are told apart only by their qualifiers, so swapping
     * them would route demo and real data the wrong way. Arguments are passed to
     * RestServiceRetrofitImpl by position, and analyticsApi goes after defaultMarketPlaceApi, not
     * in parameter order. That order must match the constructor.
     */
    @Provides
    @Singleton
    internal fun provideRestService(
        traderApi: TraderRoomApi.Factory,
        marketFactory: MarketplaceApi.Factory,
        calendarApi: CalendarEventsApi,
        analyticsApi: AnalyticsApi,
        signer: ApiRequestSigner,
        @HistoricalDataDemoApi historicalDemoApi: HistoricalDataApi,
        @HistoricalDataRealApi historicalRealApi: HistoricalDataApi,
        apiConfigProvider: ApiConfigProvider,
        @DefaultMarketplaceApiQualifier defaultMarketPlaceApi: MarketplaceApi,
        tradingCentralCalendarEventsApi: TradingCentralCalendarEventsApi,
        timeZoneUtcFactory: TimeZoneUtcFactory
    ): RestService = RestServiceProxy.of(
        RestServiceRetrofitImpl(
            traderApi,
            marketFactory,
            calendarApi,
            signer,
            historicalDemoApi,
            historicalRealApi,
            apiConfigProvider,
            defaultMarketPlaceApi,
            analyticsApi,
            tradingCentralCalendarEventsApi,
            timeZoneUtcFactory
        )
    )

    /**
     * Built with the application context, so the singleton does not hold a reference to an
     * activity.
     */
    @Provides
    @Singleton
    fun provideChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor =
        ChuckerInterceptor(context)

    @Provides
    @Singleton
    fun provideAppUpgradeNotifier(): AppUpgradeNotifier =
        AppUpgradeNotifierImpl()

}
