/*
 * Builds WorkManager workers by reflection from the requested class name, calling the class's
 * (Context, WorkerParameters) constructor and then passing the instance to the injector. When the
 * class cannot be loaded, WorkManager's finished work is pruned and the worker class given to this
 * factory is built instead. Any other failure also falls back to that class. Null is returned only
 * if the fallback fails too.
 */
package com.brilaria.core.util

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import timber.log.Timber

abstract class AbstractWorkerFactory<W : ListenableWorker>(
    private val worker: Class<out W>,
    private val injector: (W) -> Unit,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // asSubclass throws ClassCastException for a class that is not a ListenableWorker, so that
        // case takes the general catch below and the fallback path.
        return try {
            val workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
            getWorkerInstance(workerClass, appContext, workerParameters)
        } catch (ex: ClassNotFoundException) {
            Timber.e(ex, "Worker class not found: $workerClassName. Pruning old workers.")
            pruneOldWorkers(appContext)
            fallbackWorker(appContext, workerParameters)
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to create worker: $workerClassName")
            fallbackWorker(appContext, workerParameters)
        }
    }

    private fun fallbackWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker? {
        return try {
            getWorkerInstance(worker, appContext, workerParameters)
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to create fallback worker")
            null
        }
    }

    /**
     * A failure to prune is only logged, so createWorker still goes on to build the fallback
     * worker.
     */
    private fun pruneOldWorkers(context: Context): Any =
        try {
            WorkManager.getInstance(context).pruneWork()
        } catch (e: Exception) {
            Timber.e(e, "Failed to prune WorkManager jobs")
        }

    /**
     * The worker class needs a constructor taking exactly (Context, WorkerParameters), or
     * getDeclaredConstructor throws and the callers' catches take over. A ClassCastException from
     * the injector is only logged, and the worker is still returned without injection.
     */
    private fun getWorkerInstance(
        workerClass: Class<out ListenableWorker>,
        appContext: Context,
        workerParameters: WorkerParameters,
    ) =
        workerClass
            .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(appContext, workerParameters)
            .also {
                try {
                    injector(it as W)
                } catch (ex: ClassCastException) {
                    Timber.w(ex, "Worker ${workerClass.name} was not injected")
                }
            }
}
