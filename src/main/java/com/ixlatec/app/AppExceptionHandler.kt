package com.ixlatec.app

import com.brilaria.core.domain.statistics.repository.StatisticsRepository

/**
 * Records each uncaught exception in the statistics, then passes it on to the handler that was
 * installed before, which keeps the usual crash handling.
 */
class AppExceptionHandler(
    private val statistics: StatisticsRepository,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        statistics.recordCrash()
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
