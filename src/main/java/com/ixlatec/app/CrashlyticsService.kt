/*
 * Tags crash reports with the signed-in user's id. The subscription is made in init, so it starts
 * when the singleton is created and watches every session update; only release builds with an
 * active, non-renewal status set the id, and a missing session is logged as an error instead.
 */
package com.ixlatec.app

import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.util.FirebaseCrashlyticsWrapper
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashlyticsService @Inject constructor(
    sessionRepository: SessionRepository,
    crashlytics: FirebaseCrashlyticsWrapper
) {
    init {
        sessionRepository.observeSession()
            .subscribe { sessionInfo ->
                val status = sessionInfo.sessionStatus

                if (!BuildConfig.DEBUG &&
                    status is SessionStatus.Active &&
                    !status.isRenewal) {
                    val session = sessionInfo.session

                    if (session != null) {
                        crashlytics.setUserId(session.user.id.toString())
                    } else {
                        Timber.e("Failed to setUserIdentifier! Session == null")
                    }
                }
            }
    }
}
