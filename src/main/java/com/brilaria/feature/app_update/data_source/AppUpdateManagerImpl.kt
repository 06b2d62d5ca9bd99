/*
 * Singleton implementation that downloads nothing: each download call returns a flow that emits
 * one FAILED progress and then completes.
 */
package com.brilaria.feature.app_update.data_source

import com.brilaria.feature.app_update.model.AppUpdateProgress
import com.brilaria.feature.app_update.model.AppUpdateStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Singleton
class AppUpdateManagerImpl @Inject constructor() : AppUpdateManager {

    // No download is performed; a single failed progress is reported.
    override fun download(
        updateFrequencyMillis: Long
    ): Flow<AppUpdateProgress> {
        // Sizes stay at zero and the URI stays null from the AppUpdateProgress defaults, and
        // updateFrequencyMillis is ignored.
        return flowOf(AppUpdateProgress(status = AppUpdateStatus.FAILED))
    }

    override fun cancel() {

    }

}
