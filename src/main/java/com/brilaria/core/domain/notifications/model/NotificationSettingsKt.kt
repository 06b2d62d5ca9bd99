/*
 * Converts notification settings into subscription events in the same order, flagging email
 * delivery for email-type events; with brings the companion's isEmailType extension into scope.
 */
@file:JvmName("NotificationSettingsKt")

package com.brilaria.core.domain.notifications.model

import com.brilaria.core.domain.user.model.SubscriptionEvent

fun List<NotificationSettings>.toSubscriptions(): List<SubscriptionEvent> {
    return with(NotificationEventType) {
        map {
            SubscriptionEvent(
                event = it.eventType,
                isEnabled = it.isEnabled,
                isEmailDeliveryMethod = it.eventType.isEmailType()
            )
        }
    }
}
