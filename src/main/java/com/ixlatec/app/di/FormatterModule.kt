/*
 * Supplies date and balance formatters to the singleton graph; both balance formatters wrap the
 * TradeFormatter bound elsewhere.
 */
package com.ixlatec.app.di

import com.brilaria.core.domain.balance.formatter.BalanceEquityFormatter
import com.brilaria.core.domain.balance.formatter.BalanceFormatter
import com.brilaria.core.domain.messages.mapper.MessagesDateFormatter
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.util.dates.DatesHelper
import com.brilaria.designsystem.localization.Localization

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import org.threeten.bp.format.DateTimeFormatter

@Module
@InstallIn(SingletonComponent::class)
class FormatterModule {

    @Singleton
    @Provides
    fun timeFormatter(): DateTimeFormatter {
        // Unqualified DateTimeFormatter binding: any injection of a bare DateTimeFormatter
        // receives the ISO format that writes a local date-time followed by its UTC offset.
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }

    @Singleton
    @Provides
    fun provideMessagesDateFormatter(datesHelper : DatesHelper): MessagesDateFormatter {
        return MessagesDateFormatter(datesHelper)
    }

    @Singleton
    @Provides
    fun provideBalanceEquityFormatter(tradeFormatter: TradeFormatter) : BalanceEquityFormatter {
        return BalanceEquityFormatter(tradeFormatter)
    }

    /**
     * Unlike the other formatters here this one is unscoped, so each injection builds a new
     * BalanceFormatter.
     */
    @Provides
    fun provideBalanceFormatter(
        tradeFormatter: TradeFormatter,
        localization: Localization,
    ): BalanceFormatter {
        return BalanceFormatter(tradeFormatter, localization)
    }
}
