/*
 * Decides once, at construction, whether and how the app should be updated, and exposes the
 * outcome through updateStatus for the UI to observe. The init block asks Google Play for update
 * info and combines it with the use case's force/optional flags, the remote-config URL, the
 * install source and the build flavor. With those it either launches a Play update flow or
 * publishes a manual, skip or other state. The host activity must call setup to supply the result
 * launcher and onDestroy to release it. Play's install-state callbacks and onResume then move a
 * running flexible or immediate update toward completion.
 */
package com.brilaria.data.in_app_update.manager

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.IsDebugType
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.in_app_update.GetAppUpdateInfoUseCase
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.remote_config.FireBaseRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class InAppUpdateManagerImpl(
    @ApplicationContext private val context: Context,
    getAppUpdateInfoUseCase: GetAppUpdateInfoUseCase,
    @ApplicationScope private val appScope: CoroutineScope,
    @IsDebugType private val isDebug: Boolean,
    private val remoteConfig: FireBaseRemoteConfig,
    private val flavorProvider: FlavorProvider,
) :
    InstallStateUpdatedListener,
    InAppUpdateManager {

    /**
     * Creating the manager lazily means a debug build never builds it during init.
     */
    private val appUpdateManagerDelegate = lazy {
        AppUpdateManagerFactory.create(context)
    }

    private val appUpdateManager: AppUpdateManager
        get() = appUpdateManagerDelegate.value

    /**
     * Records the type of the last started flow; onResume and the result callback branch on it.
     */
    private var currentType = AppUpdateType.IMMEDIATE
    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Prevents registering this listener twice when setup runs after init has already registered
     * it.
     */
    private var listenerRegistered = false

    /**
     * Stays null until the first decision is published, so observers can tell "not decided yet"
     * from SKIP.
     */
    private val _updateStatus: MutableStateFlow<UpdateState?> =
        MutableStateFlow(null)

    override val updateStatus: StateFlow<UpdateState?> = _updateStatus.asStateFlow()

    /**
     * Debug builds skip every Play check and publish SKIP immediately.
     */
    init {
        if (isDebug) {
            setUpdateStatus(UpdateState.SKIP)
        } else {
            appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener {
                    val appUpdateInfo = getAppUpdateInfoUseCase.invoke()

                    val playStoreHasUpdate = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

                    val hasUrlToUpdateByThemself = remoteConfig.forceUpdateUrl.isNotBlank()

                    val installedFromGooglePlay = isAppInstalledFromGooglePlay()

                    val isSideload = flavorProvider.isSideload

                    // Branch order matters: a forced update wins over an optional one. Play-based
                    // updates win over manual ones. For example, Play reporting UPDATE_AVAILABLE
                    // with isForceUpdate true starts an IMMEDIATE flow whatever the remote-config
                    // URL says.
                    when {
                        playStoreHasUpdate && appUpdateInfo.isForceUpdate -> {
                            startUpdate(it, AppUpdateType.IMMEDIATE)
                        }

                        playStoreHasUpdate && appUpdateInfo.isOptionalUpdate -> {
                            startUpdate(it, AppUpdateType.FLEXIBLE)
                        }

                        // manual updates
                        !playStoreHasUpdate && appUpdateInfo.isForceUpdate && hasUrlToUpdateByThemself && !installedFromGooglePlay && isSideload -> {
                            setUpdateStatus(UpdateState.MANUAL_FORCE_UPDATE)
                        }

                        // A manual state is published only when Play has no update, the
                        // remote-config URL is non-blank, the installer is not Play and the flavor
                        // is sideload. Failing any one of these falls through to SKIP.
                        !playStoreHasUpdate && appUpdateInfo.isOptionalUpdate && hasUrlToUpdateByThemself && !installedFromGooglePlay && isSideload -> {
                            setUpdateStatus(UpdateState.MANUAL_OPTIONAL_UPDATE)
                        }

                        else -> {
                            setUpdateStatus(UpdateState.SKIP)
                        }
                    }
                }
                .addOnFailureListener {
                    // A failed Play query is treated as "no update" rather than left undecided.
                    setUpdateStatus(UpdateState.SKIP)
                }

            appUpdateManager.registerListener(this)
            listenerRegistered = true
        }
    }

    /**
     * Any exception from the package manager, such as an unknown package, yields false.
     */
    private fun isAppInstalledFromGooglePlay(): Boolean {
        return runCatching {
            val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val info = context.packageManager.getInstallSourceInfo(context.packageName)
                // On API 30+, the installing package is preferred, and the initiating package is
                // used when it is null.
                info.installingPackageName ?: info.initiatingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }

            // The Play Store's package name.
            installerPackageName == "com.android.vending"
        }.getOrDefault(false)
    }

    /**
     * Emitting inside appScope means the state update runs as a coroutine, not synchronously in
     * the caller.
     */
    private fun setUpdateStatus(update: UpdateState) = appScope.launch {
        _updateStatus.emit(update)
    }

    override fun setup(activity: FragmentActivity) {
        // Re-registers only after onDestroy cleared the flag; debug builds never listen.
        if (!isDebug && !listenerRegistered) {
            appUpdateManager.registerListener(this)
            listenerRegistered = true
        }
        // Only a cancelled result emits a state: CANCELLED for a flexible flow and CLOSE_APP
        // otherwise. AndroidX requires this registration before the activity reaches STARTED.
        activityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED && currentType == AppUpdateType.FLEXIBLE) {
                setUpdateStatus(UpdateState.CANCELLED)
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                setUpdateStatus(UpdateState.CLOSE_APP)
            }
        }
    }

    private fun startUpdate(info: AppUpdateInfo, type: Int) {
        // Without a launcher from setup, no flow starts, but currentType is still updated below.
        activityResultLauncher?.let {
            appUpdateManager.startUpdateFlowForResult(
                info,
                it,
                AppUpdateOptions.newBuilder(type).build(),
            )
        }

        currentType = type
    }

    // Checks that the update is not stalled during 'onResume()'.
    // However, you should execute this check at all entry points into the app.
    override fun onResume() {
        // If a flexible download finished while the app was in the background, it is installed
        // now. An interrupted immediate flow is restarted.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { info ->
            if (currentType == AppUpdateType.FLEXIBLE) {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    flexibleUpdateDownloadCompleted()
                }
            } else if (currentType == AppUpdateType.IMMEDIATE) {
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    startUpdate(info, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    private fun flexibleUpdateDownloadCompleted() {
        appUpdateManager.completeUpdate()
    }

    /**
     * Only DOWNLOADING and DOWNLOADED are handled; other install statuses are ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                // Checks the current value so that repeated progress callbacks do not launch a new
                // coroutine each time.
                if (_updateStatus.value != UpdateState.IN_PROGRESS) setUpdateStatus(UpdateState.IN_PROGRESS)
            }
            InstallStatus.DOWNLOADED -> {
                // FINISHED is queued before asking Play to install the downloaded update.
                setUpdateStatus(UpdateState.FINISHED)
                flexibleUpdateDownloadCompleted()
            }
        }
    }

    /**
     * Clearing the flag and launcher lets a later setup call register both again.
     */
    override fun onDestroy() {
        appUpdateManager.unregisterListener(this)
        listenerRegistered = false

        activityResultLauncher?.unregister()
        activityResultLauncher = null
    }
}
