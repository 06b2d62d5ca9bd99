/*
 * Creates WorkManager workers for the app by handing each request to the factory registered for
 * its worker class. The requested class name is matched against the fully qualified names of
 * LoginWorker and HistoricalDataWorker; any other name yields null, and WorkManager then falls
 * back to its default way of creating the worker.
 */
package com.ixlatec.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.brilaria.core.domain.authorization.worker.LoginWorker
import com.brilaria.core.domain.authorization.worker_factory.LoginWorkerFactory
import com.brilaria.core.util.AbstractWorkerFactory
import com.brilaria.data.historical.worker.HistoricalDataWorker
import com.brilaria.data.historical.worker.HistoricalDataWorkerFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseWorkerFactory @Inject constructor(
    private val loginWorkerFactory: LoginWorkerFactory,
    private val historicalDataWorkerFactory: HistoricalDataWorkerFactory
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerFactory: AbstractWorkerFactory<*>? = when (workerClassName) {
            LoginWorker::class.qualifiedName -> loginWorkerFactory
            HistoricalDataWorker::class.qualifiedName -> historicalDataWorkerFactory
            else -> null
        }

        return workerFactory?.createWorker(
            appContext, workerClassName, workerParameters
        )
    }
}
