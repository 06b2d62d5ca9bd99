/*
 * Failure callback for an internal notification toggle that restores the event type's UI to the
 * opposite of the attempted value on any error.
 */
package com.brilaria.feature.profile.notifications

import com.brilaria.core.domain.notifications.model.NotificationEventType

internal class InternalNotificationSettingsFailureHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val eventType: NotificationEventType,
    private val isEnabled: Boolean
) : (Exception, Void?) -> Unit {
    /**
     * Error and data are unused; a failed disable (false) shows true again.
     */
    override fun invoke(error: Exception, data: Void?) {
        viewModel.updateSettingsUI(
            eventType = eventType,
            isEnabled = !isEnabled
        )
    }
}
