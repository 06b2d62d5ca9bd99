/*
 * Provides the application's core singletons: build and version facts, settings storage, the app
 * state manager, error logging, connectivity and notification helpers. Several String and Boolean
 * values are told apart only by qualifier annotations. Settings is created here and also read into
 * the @SettingUseLocalTime Boolean. AppStateManager gathers the session, account, orders and ticks
 * services into one object built with the application Context.
 */
package com.ixlatec.app.di

import android.content.Context
import android.os.Build

import com.ixlatec.app.AppStateManager
import com.ixlatec.app.BuildConfig
import com.ixlatec.app.R
import com.ixlatec.app.remote_notification.RemoteNotificationHelper
import com.ixlatec.app.utils.getPackageInfo
import com.brilaria.analytics.analytics.firebase.FirebaseErrorLogger
import com.brilaria.common.AppSessionManager
import com.brilaria.common.di.ZalviVioKey
import com.brilaria.common.di.IsDebugType
import com.brilaria.common.di.SettingUseLocalTime
import com.brilaria.common.di.VersionName
import com.brilaria.common.di.VersionReleaseName
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.connection.provider.ConnectionProvider
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.util.FirebaseCrashlyticsWrapper
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.build_flavor.FlavorProviderImpl
import com.brilaria.data.connection.provider.ConnectionProviderImpl
import com.brilaria.data.localization.repository.LocalizationRepositoryImpl
import com.brilaria.data.logger.FirebaseErrorLoggerImpl
import com.brilaria.data.storage.settings.SettingsImpl
import com.brilaria.designsystem.localization.Localization

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Singleton
    @Provides
    @IsDebugType
    fun provideIsDebug(): Boolean = BuildConfig.DEBUG

    @Singleton
    @Provides
    fun provideIsShare4You(
        @IsDebugType isDebug: Boolean
    ):  FlavorProvider = FlavorProviderImpl(isDebug)

    @Singleton
    @VersionName
    @Provides
    fun provideVersionName(@ApplicationContext context: Context): String {
        // versionName is nullable on PackageInfo, so a missing value throws here on first creation
        // instead of passing null to String consumers.
        return context.getPackageInfo().versionName
            ?: throw Exception("Could not retrieve version name from package manager")
    }

    @Singleton
    @VersionReleaseName
    @Provides
    fun provideReleaseVersionName(): String = Build.VERSION.RELEASE

    @Singleton
    @ZalviVioKey
    @Provides
    fun provideZalviVioKey(@ApplicationContext context: Context): String {
        // Read through context.resources; the @ZalviVioKey qualifier keeps this String apart from
        // the other qualified Strings.
        return context.resources.getString(R.string.zalvivio_dev_key)
    }

    @Singleton
    @Provides
    fun provideSettings(@ApplicationContext context: Context): Settings {
        return SettingsImpl(context)
    }

    @Singleton
    @SettingUseLocalTime
    @Provides
    fun provideSettingsIsUseLocalTime(settings: Settings): Boolean {
        // The value is read once on first request and then held by @Singleton, so consumers of
        // this Boolean see the setting as it was at creation, not later changes made through
        // Settings.
        return settings.useLocalTime
    }

    @Singleton
    @Provides
    fun provideAppStateManager(
        @ApplicationContext context: Context,
        schedulers: Schedulers,
        sessionService: SessionService,
        accountService: AccountService,
        ordersService: OrdersService,
        ticksManager: TicksManager,
        ticksRepository: TicksRepository
    ): AppStateManager {
        // Every service passed here must itself be bound somewhere in the singleton graph, or the
        // component fails to compile.
        return AppStateManager(
            context,
            schedulers,
            sessionService,
            accountService,
            ordersService,
            ticksManager,
            ticksRepository
        )
    }

    @Singleton
    @Provides
    fun provideFirebaseErrorLogger(
        firebaseCrashlyticsWrapper: FirebaseCrashlyticsWrapper
    ): FirebaseErrorLogger = FirebaseErrorLoggerImpl(firebaseCrashlyticsWrapper)

    @Provides
    @Singleton
    fun provideConnectionProvider(
        @ApplicationContext context: Context,
        schedulers: Schedulers,
        appSessionManager: AppSessionManager
    ): ConnectionProvider {
        return ConnectionProviderImpl(context, schedulers, appSessionManager)
    }

    @Provides
    @Singleton
    fun provideRemoteNotificationHelper(@ApplicationContext context: Context) = RemoteNotificationHelper(context)

    /**
     * Unscoped, and it returns the injected LocalizationRepositoryImpl typed as Localization, so
     * whether callers share one instance depends on how LocalizationRepositoryImpl is scoped.
     */
    @Provides
    fun provideLocalization(
        localizationRepositoryImpl: LocalizationRepositoryImpl
    ): Localization = localizationRepositoryImpl
}
