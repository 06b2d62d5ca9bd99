package com.brilaria.feature.launcher.utils

import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.util.FirebaseInAppMessagingWrapper
import com.brilaria.core.util.rx.Schedulers
import kotlinx.coroutines.rx2.asFlowable

class FirebaseInAppMessagingHelper(
    private val schedulers: Schedulers,
    private val settings: Settings,
    private val firebaseInAppMessaging: FirebaseInAppMessagingWrapper,
) {

    /**
     * Forwards every emitted disabled flag, so suppression follows the setting for as long as the
     * flow keeps emitting.
     */
    fun setUpForLogged() {
        val inAppMessagesDisabledFlow = settings.disableInappMessagesFlow

        inAppMessagesDisabledFlow
            .asFlowable()
            .subscribeOn(schedulers.io())
            .subscribe{
                firebaseInAppMessaging.setMessagesSuppressed(it)
            }
    }

    /**
     * Suppresses unconditionally, whatever the setting holds.
     */
    fun setUpDisabled() {
        firebaseInAppMessaging.setMessagesSuppressed(true)
    }
}
