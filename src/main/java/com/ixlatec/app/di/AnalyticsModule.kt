/*
 * Binds three analytics interfaces to concrete classes in the application-wide singleton
 * component, so each injection of ZalviVioEventLogger, StatisticsRepository or
 * AnalyticsEventSender receives the class named by the matching method's parameter.
 */
package com.ixlatec.app.di

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.data.logger.ZalviVioEventLoggerImpl
import com.brilaria.data.statistics.repository.StatisticsRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsModule {

    @Binds
    fun bindZalviVioEventLogger(zalviVioEventLoggerImpl: ZalviVioEventLoggerImpl): ZalviVioEventLogger

    @Binds
    fun bindStatisticsRepository(statisticsRepositoryImpl: StatisticsRepositoryImpl): StatisticsRepository

    @Binds
    fun bindAnalyticsEventSender(forexEventSender: ForexEventSender): AnalyticsEventSender
}
