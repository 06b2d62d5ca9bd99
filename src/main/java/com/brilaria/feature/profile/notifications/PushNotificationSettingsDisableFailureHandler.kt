/*
 * Failure callback for push notifications that, on any error, shows the given event type as
 * disabled in the UI.
 */
package com.brilaria.feature.profile.notifications

import com.brilaria.core.domain.notifications.model.NotificationEventType

internal class PushNotificationSettingsDisableFailureHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val eventType: NotificationEventType
) : (Exception, Void?) -> Unit {

    /**
     * The value is fixed at false rather than derived from an attempted state.
     */
    override fun invoke(error: Exception, data: Void?) {
        viewModel.updateSettingsUI(
            eventType = eventType,
            isEnabled = false
        )
    }
}
