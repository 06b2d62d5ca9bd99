/*
 * Provides the app's single Notificator, a snackbar-based implementation that draws on instrument
 * data, user settings, trade formatting and localized strings.
 */
package com.ixlatec.app.di

import android.content.Context

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.data.notificator.SnackbarNotificator
import com.brilaria.designsystem.localization.Localization

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class NotificationsModule {
    @Provides
    @Singleton
    fun provideNotificator(
        @ApplicationContext context: Context,
        instrumentsRepository: InstrumentsRepository,
        settings: Settings,
        tradeFormatter: TradeFormatter,
        localization: Localization,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): Notificator = SnackbarNotificator(
        context,
        instrumentsRepository,
        settings,
        tradeFormatter,
        localization,
        dispatcher
    )
}
