/*
 * Keeps the in-app message suppression flag in step with a setting. A signed-in session follows
 * the setting's flow, and any other state forces suppression on. The one disposable field holds
 * the live subscription, and every setup path disposes it first.
 */
package com.brilaria.feature.launcher.utils

import android.content.Context
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.util.FirebaseInAppMessagingWrapper
import com.brilaria.core.util.rx.Schedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.asFlowable

class FirebaseInAppMessagingHelper(
    private val schedulers: Schedulers,
    private val settings: Settings,
    private val firebaseInAppMessaging: FirebaseInAppMessagingWrapper,
) {

    private var disposable: Disposable? = null

    fun setUpForLogged() {
        val inAppMessagesDisabledFlow = settings.disableInappMessagesFlow

        // Disposing the old subscription first stops repeated calls from stacking subscriptions
        // that would each push values.
        disposable?.dispose()
        disposable = inAppMessagesDisabledFlow
            .asFlowable()
            .subscribeOn(schedulers.io())
            .subscribe{
                // Each emitted boolean from the disable setting is passed straight through, so
                // true suppresses messages.
                firebaseInAppMessaging.setMessagesSuppressed(it)
            }
    }

    fun setUpDisabled() {
        disposable?.dispose()
        // Nulling the field leaves nothing for a later setup or close to dispose twice.
        disposable = null
        firebaseInAppMessaging.setMessagesSuppressed(true)
    }

    /**
     * Logged-in users get in-app messages as their setting says; everyone else gets none.
     */
    fun initialise(isAuthorized: Boolean, context: Context) {
        if (isAuthorized) {
            setUpForLogged()
        } else {
            setUpDisabled()
        }
    }

    /**
     * Stops following the setting and suppresses all in-app messages.
     */
    fun close() {
        disposable?.dispose()
        disposable = null
        setUpDisabled()
    }
}
