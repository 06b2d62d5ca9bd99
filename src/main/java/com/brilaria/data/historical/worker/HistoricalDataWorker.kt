/*
 * Runs historical-price caching as a one-off WorkManager job. start enqueues it under a unique
 * name, stop cancels it, and both first ask WorkManager whether that unique work is running or
 * enqueued. doWork needs sessionService and historicalDataService to be set before it runs. It
 * calls startCache only when there is enough free internal memory and the session is Active, and
 * any other case ends in failure.
 */
package com.brilaria.data.historical.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.util.Memory
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * A [Worker] implementation to handle the caching of historical prices
 */
class HistoricalDataWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    /**
     * These are null until assigned from outside, which the factory does. If either is still null,
     * doWork fails.
     */
    var sessionService: SessionService? = null
    var historicalDataService: HistoricalDataService? = null

    override fun doWork(): Result {
        return try {
            Timber.d("HistoricalDataService doWork")
            // The threshold is 5 * 1024 * 1024 = 5,242,880 bytes of free internal memory.
            if (Memory.availableInternalMemorySize < MIN_FREE_MEMORY_IN_BYTES) {
                Timber.e("HistoricalDataService Worker failed to cache historical data too low memory space")
                return Result.failure()
            }

            // Copying the properties into locals lets the null checks smart-cast them.
            val sessionSrc = sessionService
            val historicalSrc = historicalDataService

            if (sessionSrc == null || historicalSrc == null) {
                Timber.e("HistoricalDataService worker not initialized")
                Result.failure()
            } else if (sessionSrc.observeSession().blockingFirst().sessionStatus is SessionStatus.Active) {
                Timber.d("HistoricalDataService Worker checked")
                historicalSrc.startCache()
                Result.success()
            } else {
                Timber.d("HistoricalDataService worker session is not active")
                Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e, "HistoricalDataService worker failed to start")
            Result.failure()
        }
    }

    companion object {
        private const val MIN_FREE_MEMORY_IN_BYTES = 5 * 1024 * 1024

        /**
         * networkType becomes the only constraint on the request.
         */
        fun start(context: Context, networkType: NetworkType) {

            // If the check itself fails it reports false, so enqueuing goes ahead. The KEEP policy
            // below still leaves any unfinished existing work in place.
            if (isWorkScheduled(context)) {
                return
            }

            // The linear backoff starts from 1 second.
            val request = OneTimeWorkRequest.Builder(HistoricalDataWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(networkType)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1,
                    TimeUnit.SECONDS
                )
                .build()

            // The unique name must match the one used by stop and isWorkScheduled.
            WorkManager.getInstance(context).beginUniqueWork(
                "Cache-Historical-Data",
                ExistingWorkPolicy.KEEP,
                request
            ).enqueue()

            Timber.d("HistoricalDataService worker is enqueued")
        }

        /**
         * If the status check fails, it returns false here and nothing is cancelled.
         */
        fun stop(context: Context) {

            if (isWorkScheduled(context).not()) {
                return
            }

            WorkManager.getInstance(context).cancelUniqueWork("Cache-Historical-Data")
            Timber.d("HistoricalDataService worker is stopped")
        }

        /**
         * statuses.get() blocks the calling thread until WorkManager answers.
         */
        private fun isWorkScheduled(context: Context): Boolean {
            val instance = WorkManager.getInstance(context)
            val statuses: ListenableFuture<List<WorkInfo>> = instance.getWorkInfosForUniqueWork(
                "Cache-Historical-Data"
            )
            try {
                var running = false
                // The last reported state decides
                statuses.get().forEach { status ->
                    running = (status.state == WorkInfo.State.RUNNING) or
                            (status.state == WorkInfo.State.ENQUEUED)
                }
                return running
            } catch (e: Throwable) {
                Timber.e(e, "HistoricalDataService Failed to check work for scheduling")
                return false
            }
        }
    }
}
