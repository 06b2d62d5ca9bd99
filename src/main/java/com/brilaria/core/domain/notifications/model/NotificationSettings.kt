/*
 * Pairs an event type with its enabled flag and an optional id.
 */
package com.brilaria.core.domain.notifications.model

data class NotificationSettings(
    val eventType: NotificationEventType,
    val isEnabled: Boolean,
    val id: Int? = null
)
