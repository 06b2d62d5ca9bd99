package com.brilaria.core.domain.notifications.model

/**
 * The user's notification settings and whether push notifications are available to him.
 */
data class NotificationSettingsResult(
    val settings: List<NotificationSettings>,
    val canPush: Boolean,
)
