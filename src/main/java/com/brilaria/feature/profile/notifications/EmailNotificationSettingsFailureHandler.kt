/*
 * Failure callback for an email notification toggle that, on any error, puts the event type's UI
 * back to the opposite of the attempted value.
 */
package com.brilaria.feature.profile.notifications

import com.brilaria.core.domain.notifications.model.NotificationEventType

internal class EmailNotificationSettingsFailureHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val eventType: NotificationEventType,
    private val isEnabled: Boolean
) : (Exception, Void?) -> Unit {

    /**
     * The error and data are ignored; a failed enable (true) shows false.
     */
    override fun invoke(error: Exception, data: Void?) {
        viewModel.updateSettingsUI(
            eventType = eventType,
            isEnabled = !isEnabled
        )
    }
}
