/*
 * Starts an update download as soon as the view model is created and copies the manager's progress
 * flow into AppUpdateState. Terminal outcomes become one-off actions: a request to install once an
 * APK URI appears, or an error type when the download fails or the connection is lost. The tracked
 * job is the state that cancelUpdate and each terminal branch stop. Those paths also tell the
 * manager to cancel, so its download ends too.
 */
package com.brilaria.feature.app_update.ui.screen.update

import androidx.lifecycle.viewModelScope
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.feature.app_update.data_source.AppUpdateManager
import com.brilaria.feature.app_update.model.AppUpdateErrorType
import com.brilaria.feature.app_update.model.AppUpdateStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class AppUpdateViewModel @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
) : InteractiveStatefulViewModel<AppUpdateState, AppUpdateAction>(
    initialState = AppUpdateState(),
) {

    private var downloadUpdateJob: Job? = null

    init {
        downloadUpdate()
    }

    fun cancelUpdate() {
        downloadUpdateJob?.cancel()
        appUpdateManager.cancel()
        launchAction(AppUpdateAction.UpdateCancelled)
    }

    private fun downloadUpdate() {
        // Cancels any earlier collection and manager download first, so only one download feeds
        // the state.
        downloadUpdateJob?.cancel()
        appUpdateManager.cancel()
        downloadUpdateJob = viewModelScope.launch {
            // collectLatest cancels the handling of an older progress value when a newer one
            // arrives.
            appUpdateManager.download().collectLatest { progress ->
                when (progress.status) {
                    AppUpdateStatus.DOWNLOADING,
                    AppUpdateStatus.PAUSED,
                    AppUpdateStatus.COMPLETED,
                    -> {
                        state = state.copy(
                            downloadedMb = progress.downloadedMb,
                            totalMb = progress.totalMb,
                        )

                        // A non-null URI means the file is ready. The action is emitted before the
                        // job is cancelled, because cancelling the job ends this collection.
                        progress.apkUri?.let { apkUri ->
                            emitAction(AppUpdateAction.AskUserToInstallApk(apkUri))
                            downloadUpdateJob?.cancel()
                        }
                    }

                    // Failure and no-internet also cancel the manager, so no download keeps
                    // running after the error is shown.
                    AppUpdateStatus.FAILED -> {
                        emitAction(AppUpdateAction.Error(AppUpdateErrorType.SOMETHING_WENT_WRONG))
                        downloadUpdateJob?.cancel()
                        appUpdateManager.cancel()
                    }

                    AppUpdateStatus.NO_INTERNET -> {
                        emitAction(AppUpdateAction.Error(AppUpdateErrorType.CONNECTION_FAILED))
                        downloadUpdateJob?.cancel()
                        appUpdateManager.cancel()
                    }

                    AppUpdateStatus.CANCELLED -> {
                        downloadUpdateJob?.cancel()
                    }
                }
            }
        }
    }
}
