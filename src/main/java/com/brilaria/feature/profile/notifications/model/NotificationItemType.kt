package com.brilaria.feature.profile.notifications.model

/**
 * The channel a notification setting is delivered through.
 */
enum class NotificationItemType {
    INTERNAL,
    PUSH,
    EMAIL,
    SMS,
}
