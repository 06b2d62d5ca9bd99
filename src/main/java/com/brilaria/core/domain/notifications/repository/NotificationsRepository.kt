/*
 * Contract for notification settings: linking the push registration token, updating the locale,
 * reading settings, subscribing to and unsubscribing from push events, and saving the internal,
 * email and SMS setting lists.
 */
package com.brilaria.core.domain.notifications.repository

import com.brilaria.core.domain.notifications.model.NotificationEventType
import com.brilaria.core.domain.notifications.model.NotificationSettings
import com.brilaria.core.domain.notifications.model.NotificationSettingsResult

interface NotificationsRepository {
    suspend fun linkFcmRegistrationToken()

    suspend fun updateLocale(appLanguage: String)

    suspend fun getNotifications(): NotificationSettingsResult

    suspend fun getPushNotifications(): List<NotificationSettings>

    /**
     * Returns an Int that SubscribeToPushNotificationUseCase hands to its caller.
     */
    suspend fun subscribeToPushNotification(eventType: NotificationEventType): Int

    suspend fun unsubscribeFromPushNotification(eventId: Int)

    suspend fun saveInternalSettings(settings: List<NotificationSettings>)

    suspend fun saveEmailSettings(settings: List<NotificationSettings>)

    suspend fun saveSmsSettings(settings: List<NotificationSettings>)

}
