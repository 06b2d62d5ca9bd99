/*
 * Creates HistoricalDataWorker instances for WorkManager with the injected services already set.
 */
package com.brilaria.data.historical.worker

import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.util.AbstractWorkerFactory
import javax.inject.Inject

/**
 * The lambda assigns both services onto each worker, which is what keeps doWork from failing on a
 * null service.
 */
class HistoricalDataWorkerFactory @Inject constructor(
    private val historicalDataService: HistoricalDataService,
    private val sessionService: SessionService
) : AbstractWorkerFactory<HistoricalDataWorker>(HistoricalDataWorker::class.java, { worker ->
    worker.historicalDataService = historicalDataService
    worker.sessionService = sessionService
})
