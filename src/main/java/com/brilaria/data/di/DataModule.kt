/*
 * Hilt module in the singleton component that supplies app-wide strings and services, built from
 * the localization and the application context. All providers except the marketplace error message
 * are scoped as singletons, so they are created once and shared.
 */
package com.brilaria.data.di

import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import com.brilaria.common.di.Currency
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.common.di.Trustpilot
import com.brilaria.data.di.qualifiers.MarketplaceError
import com.brilaria.data.storage.RxPreferencesStorage
import com.brilaria.data.storage.statistics.StatisticsStorage
import com.brilaria.designsystem.localization.Localization
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    /**
     * This provider is unscoped, so the localization lookup runs again on every injection instead
     * of being cached.
     */
    @MarketplaceError
    @Provides
    fun provideMarketplaceError(localization: Localization): String {
        return localization.get("error_marketplace")
    }

    /**
     * The currency code and symbol are fixed strings, and these providers take no locale into
     * account.
     */
    @Currency
    @Provides
    @Singleton
    fun provideCurrency() = "USD"

    @CurrencySymbol
    @Provides
    @Singleton
    fun provideCurrencySymbol() = "$"

    @Trustpilot
    @Provides
    @Singleton
    fun provideTrustpilotUrl(): String {
        return "https://www.trustpilot.com/review/www.trading-app.example"
    }

    @Provides
    @Singleton
    fun provideStatistics(@ApplicationContext context: Context): StatisticsStorage {
        // Statistics are kept in a preferences storage opened under the name "statistics" and
        // wrapped by StatisticsStorage.
        return StatisticsStorage(RxPreferencesStorage(context, "statistics"))
    }

    @Provides
    @Singleton
    fun provideBiometricManager(@ApplicationContext context: Context): BiometricManager {
        // Built from the application context rather than an activity, so the singleton does not
        // hold a screen-level context.
        return BiometricManager.from(context)
    }

    @Provides
    @Singleton
    fun providePackageManager(@ApplicationContext context: Context): PackageManager {
        return context.packageManager
    }
}
