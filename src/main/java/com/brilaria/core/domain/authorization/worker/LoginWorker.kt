/*
 * Runs post-login work in the background through WorkManager. start enqueues one
 * network-constrained request, and doWork then links the FCM registration token, sends the device
 * language and installs the user properties. Both dependency fields must be set on the worker
 * before doWork runs, or it fails without a retry. Any exception in these steps asks for a retry.
 */
package com.brilaria.core.domain.authorization.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.brilaria.core.domain.firebase.FirebaseUserProperties
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import java.util.Locale
import timber.log.Timber

class LoginWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    var notificationsRepository: NotificationsRepository? = null

    var firebaseUserProperties: FirebaseUserProperties? = null

    override suspend fun doWork(): Result {
        // Without its dependencies the work cannot run at all
        val notificationsRepository = notificationsRepository ?: return Result.failure()
        val firebaseUserProperties = firebaseUserProperties ?: return Result.failure()
        return try {

            notificationsRepository.linkFcmRegistrationToken()
            // Only the language code of the default locale is sent, for example "en" for en_US,
            // with no region.
            val language = Locale.getDefault().language
            notificationsRepository.updateLocale(language)
            firebaseUserProperties.install()

            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failure due execution LoginWorker")
            Result.retry()
        }
    }

    companion object {
        fun start(context: Context) {
            // KEEP under this unique name leaves a login job that is already pending or running in
            // place, so repeated calls do not queue duplicates.
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "Login-Data",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(LoginWorker::class.java)
                        .setConstraints(
                            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                        )
                        .build()
                ).enqueue()
        }
    }
}
