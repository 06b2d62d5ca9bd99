/*
 * Provides platform services, values read from string resources, and helper objects to the
 * application-wide singleton graph. Most providers take the application Context, so the objects
 * built from it are tied to the application rather than to an Activity. Several Strings are told
 * apart only by qualifier annotations, so each injection site must use the same qualifier for
 * Dagger to find the right value. Providers without @Singleton, such as the asset manager,
 * debounce value, current time, file reader and file authority, run again on each injection.
 */
package com.ixlatec.app.di

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.os.Vibrator

import com.ixlatec.app.R
import com.brilaria.common.di.AppVersionName
import com.brilaria.common.di.FeaturedIdeasEncryptionKey
import com.brilaria.common.di.FileAuthority
import com.brilaria.common.di.ForexPublicBaseUrl
import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.storage.PreferencesStorage
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.instabug.provider.InstabugProvider
import com.brilaria.core.domain.kyc.repository.KycHelper
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.orders.mapper.ClosedOrderMapper
import com.brilaria.core.domain.orders.util.OrderFormatters
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.domain.utils.CalcWrapper
import com.brilaria.core.domain.utils.CodeToFlagConverter
import com.brilaria.core.domain.utils.CurrentTime
import com.brilaria.core.util.CountryIsoCodeUtil
import com.brilaria.core.util.FirebaseInAppMessagingWrapper
import com.brilaria.core.util.io.FileReader
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.core.util.uri.UriConverter
import com.brilaria.data.instabug.InstabugProviderImpl
import com.brilaria.data.kyc.repository.KycHelperImpl
import com.brilaria.data.live_chat.helper.LiveChatHelperImpl
import com.brilaria.data.theme.ThemeManagerImpl
import com.brilaria.data.utils.time.PlatformCurrentTime
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.launcher.utils.FirebaseInAppMessagingHelper
import com.vanniktech.rxpermission.RealRxPermission
import com.vanniktech.rxpermission.RxPermission

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class AndroidModule {

    companion object {
        /**
         * Preferences file name handed to the theme manager's PreferencesStorage; renaming it
         * would leave theme values saved earlier in the old store.
         */
        private const val STORAGE_NAME_THEME = "theme_manager"
    }

    @Provides
    fun assetManager(@ApplicationContext app: Context): AssetManager {
        return app.assets
    }

    /**
     * Unqualified Long binding: any injection of a bare Long in the singleton graph receives 200,
     * and a second unqualified Long provider would be a duplicate binding.
     */
    @Provides
    fun debounceDefault(): Long = 200

    /**
     * PlatformCurrentTime is referenced without a constructor call, so every injection gets that
     * same instance even though this provider is unscoped.
     */
    @Provides
    fun currentTime(): CurrentTime = PlatformCurrentTime

    @Provides
    fun fileReader(@ApplicationContext context: Context): FileReader {
        return FileReader(context)
    }

    @Singleton
    @Provides
    fun uriConverter(): UriConverter = UriConverter

    @Singleton
    @Provides
    fun instabugProvider(
        app: Application,
        sessionRepository: SessionRepository
    ): InstabugProvider {
        // The token is read from string resources when the provider first runs; because of
        // @Singleton that happens once per process.
        val token: String = app.getString(R.string.instabug_token)
        return InstabugProviderImpl(
            app,
            token,
            sessionRepository
        )
    }

    @Singleton
    @Provides
    fun providePhoneNumberUtil(@ApplicationContext context: Context): PhoneNumberUtil {
        // createInstance needs a Context to reach the library's metadata, and @Singleton keeps a
        // single shared instance for the graph.
        return PhoneNumberUtil.createInstance(context)
    }

    @Singleton
    @Provides
    fun provideLocations(@ApplicationContext context: Context): CountryIsoCodeUtil {
        return CountryIsoCodeUtil(context)
    }

    @Singleton
    @Provides
    fun provideFirebaseInAppMessagingHelper(
        schedulers: Schedulers,
        settings: Settings
    ): FirebaseInAppMessagingHelper {
        // The Firebase wrapper is constructed inline instead of taken from the graph, so it cannot
        // be swapped through injection.
        return FirebaseInAppMessagingHelper(
            schedulers = schedulers,
            settings = settings,
            firebaseInAppMessaging = FirebaseInAppMessagingWrapper()
        )
    }

    @Singleton
    @Provides
    fun provideThemeManager(@ApplicationContext context: Context): ThemeManager {
        // The theme manager gets its own PreferencesStorage named by STORAGE_NAME_THEME, which
        // keeps its values apart from other stores.
        return ThemeManagerImpl(
            context,
            PreferencesStorage(
                context,
                STORAGE_NAME_THEME
            )
        )
    }

    @Singleton
    @Provides
    fun provideRxPermission(@ApplicationContext context: Context): RxPermission {
        return RealRxPermission.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideVibrator(
        @ApplicationContext context: Context
    ): Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    @Singleton
    @Provides
    fun provideCodeToFlagConverter(): CodeToFlagConverter {
        return CodeToFlagConverter
    }

    /**
     * The locale arrives as a function rather than a String, so this singleton mapper can read the
     * current locale each time it maps instead of the one present at creation.
     */
    @Singleton
    @Provides
    fun provideClosedOrderMapper(
        calcWrapper: CalcWrapper,
        orderFormatters: OrderFormatters,
        settings: Settings,
        localization: Localization,
        @LocaleQualifier locale: () -> String
    ): ClosedOrderMapper {
        return ClosedOrderMapper(
            calcWrapper,
            orderFormatters,
            settings,
            localization,
            locale
        )
    }

    /**
     * CalcWrapper is also consumed by provideClosedOrderMapper above; Dagger resolves that
     * dependency itself, so declaration order in this class does not matter.
     */
    @Singleton
    @Provides
    fun provideCalcWrapper(settings: Settings): CalcWrapper {
        return CalcWrapper(settings)
    }

    @Singleton
    @Provides
    fun liveChatHelper(
        @LocaleQualifier locale: () -> String,
        app: Application,
        sessionRepository: SessionRepository,
        cache: AccountCache,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): LiveChatHelper {
        // Both chat keys are read from string resources once, since the helper is @Singleton, and
        // passed together with the locale function and IO dispatcher.
        val appKey: String = app.getString(R.string.zoho_live_chat_app_key)
        val accessKey: String = app.getString(R.string.zoho_live_chat_access_key)

        return LiveChatHelperImpl(
            locale,
            app,
            sessionRepository,
            appKey,
            accessKey,
            cache,
            ioDispatcher
        )
    }

    @Singleton
    @Provides
    fun provideKycHelper(
        rxPermission: RxPermission,
        localization: Localization
    ): KycHelper = KycHelperImpl(rxPermission, localization)

    /**
     * The qualifier is the only thing separating this String from the other String bindings here,
     * such as the file authority and version name.
     */
    @ForexPublicBaseUrl
    @Singleton
    @Provides
    fun provideForexPublicBaseUrl(@ApplicationContext context: Context): String {
        return context.getString(R.string.forex_public_api_base_url)
    }

    @AppVersionName
    @Singleton
    @Provides
    fun provideBuildVersion(): String = "6.22.0.debug"

    /**
     * Unscoped, so the resource is read again each time this authority is injected.
     */
    @FileAuthority
    @Provides
    fun provideFileAuthority(@ApplicationContext context: Context): String {
        return context.getString(R.string.file_provider_authority)
    }

    @FeaturedIdeasEncryptionKey
    @Singleton
    @Provides
    fun provideFeaturedIdeasEncryptionKey(@ApplicationContext context: Context): String {
        return context.getString(R.string.featured_ideas_encryption_key)
    }
}
