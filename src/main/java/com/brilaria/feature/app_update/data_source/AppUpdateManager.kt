/*
 * Contract for downloading an update as a progress flow, with separate cancellation.
 */
package com.brilaria.feature.app_update.data_source

import com.brilaria.feature.app_update.model.AppUpdateProgress
import kotlinx.coroutines.flow.Flow

interface AppUpdateManager {
    fun download(updateFrequencyMillis: Long = 1000): Flow<AppUpdateProgress>
    fun cancel()
}
